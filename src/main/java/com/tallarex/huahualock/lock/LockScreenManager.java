/*
 * Process-wide singleton that shows the lock screen as a full-screen system-alert overlay and
 * removes it. showLock disables the system keyguard, creates the lock view once (later calls
 * advance it to its next item) and adds it to the window manager only when not yet attached.
 * hideLock removes it. The attached flag tracks whether the view is in the window, and both
 * methods set AppConfig.flagUpdating to match.
 */
package com.tallarex.huahualock.lock;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.tallarex.huahualock.lock.views.LockScreenView;
import com.tallarex.huahualock.utils.AppConfig;

public class LockScreenManager {

    private static LockScreenManager instance;
    private Context context;
    private WindowManager windowManager;
    private LockScreenView lockView;
    private KeyguardManager keyguardManager;
    private KeyguardManager.KeyguardLock keyguardLock;
    private WindowManager.LayoutParams layoutParams;
    private boolean attached;
    private final String tag = "KeyGuardTest";


    private LockScreenManager(Context context) {
        this.context = context;
        init();
    }

    /**
     * The first caller's context is kept for the singleton's lifetime; contexts passed on later
     * calls are ignored.
     */
    public static synchronized LockScreenManager getInstance(Context context) {
        if (null == instance) {
            instance = new LockScreenManager(context);
        }
        return instance;
    }

    private void init() {
        attached = false;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // A system-alert window draws above other apps. MATCH_PARENT with in-screen and fullscreen
        // flags makes it cover the whole display.
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public synchronized void showLock() {
        // Logged-in or debug mode skips the lock entirely, and the keyguard is left untouched.
        if (AppConfig.flagLoggedIn || AppConfig.flagDebug) {
            return;
        }
        keyguardManager = (KeyguardManager) context.getApplicationContext().getSystemService(
                Context.KEYGUARD_SERVICE);
        // A new KeyguardLock is obtained on each call and used to disable the system keyguard.
        keyguardLock = keyguardManager.newKeyguardLock(tag);
        keyguardLock.disableKeyguard();
        if (lockView == null) {
            lockView = new LockScreenView(context);
        } else {
            // On repeat calls the existing view advances to its next item instead of being
            // rebuilt.
            lockView.nextItem();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            lockView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        // The attached flag stops the same view from being added to the window manager twice.
        if (!attached) {
            layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            windowManager.addView(lockView, layoutParams);
        }
        attached = true;
        AppConfig.flagUpdating = true;
    }

    /**
     * Refreshes the view whenever it exists, even while it is not attached.
     */
    public void refresh() {
        if (lockView != null) {
            lockView.refresh();
        }
    }

    public synchronized void hideLock() {
        // The view is removed only when attached, so calling this twice or before showLock just
        // resets the flags.
        if (null != windowManager && attached) {
            lockView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            windowManager.removeView(lockView);
        }
        attached = false;
        AppConfig.flagUpdating = false;
    }

    /**
     * Advances the view only while it is shown, unlike refresh.
     */
    public void updateView() {
        if (lockView != null && attached) {
            lockView.nextItem();
        }
    }

    public boolean isShowing() {
        return attached;
    }

}
