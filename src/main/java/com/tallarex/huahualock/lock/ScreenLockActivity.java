/*
 * Full-screen lock activity that draws over the system keyguard and passes most of its work to a
 * ScreenHandler, which it feeds integer message codes. On creation it requests device-admin rights
 * for AdminReceiver, builds the handler, registers a receiver for two app-defined broadcasts and
 * posts a first delayed message. On resume it starts ScreenLockService when the stored switch
 * allows it. On destruction it tears this down in a fixed order and, in preview mode, sends the
 * stored preview result back to LockDialog.handler. Back and volume keys are handled here rather
 * than by the framework.
 */
package com.tallarex.huahualock.lock;

import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.lock.core.LockDialog;
import com.tallarex.huahualock.settings.AppSettings;
import com.tallarex.huahualock.thirdview.WebShowActivity;
import com.tallarex.util.AppGlobals;
import com.tallarex.util.AppLog;

public class ScreenLockActivity extends BaseActivity
{
    private DevicePolicyManager policyManager;
    
    private ComponentName adminComponent;
    
    /**
     * Created in initHandler and set to null in onDestroy; sendDelayedMessage checks for null, so
     * messages posted before creation or after destruction are dropped.
     */
    private ScreenHandler screenHandler;
    
    private int pendingState = Integer.MIN_VALUE;
    
    /**
     * Registered in registerScreenReceiver and unregistered in onDestroy; those two calls must
     * stay paired or the registration outlives the activity.
     */
    private BroadcastReceiver screenStateReceiver = new ScreenStateReceiver(
                                                          this);
    
    private BroadcastReceiver lockEventReceiver = new LockEventReceiver(this);
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Show above the system keyguard and dismiss it
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        
        // Defaults to false when the launching intent has no is_preview extra; onDestroy reads the
        // global flag again to decide whether to send back a preview result.
        AppGlobals.isPreview = getIntent().getBooleanExtra("is_preview", false);
        initComponents();
        AppGlobals.isLocking = false;
    }
    
    private void initComponents()
    {
        initAdmin();
        initHandler();
        registerScreenReceiver();
        // Must come after initHandler, because sendDelayedMessage does nothing while screenHandler
        // is null.
        sendDelayedMessage(4102);
    }
    
    private void registerScreenReceiver()
    {
        // The filter holds only the two app-defined actions below, not a system screen broadcast.
        IntentFilter userPresentFilter = new IntentFilter();
        userPresentFilter.addAction("action.refreshFriend");
        userPresentFilter.addAction("action.screen_on");
        
        this.registerReceiver(screenStateReceiver, userPresentFilter);
    }
    
    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Older releases need the keyguard window type to stay above the lock screen
        if (Build.VERSION.SDK_INT <= 8)
        {
            try
            {
                this.getWindow().setType(
                        WindowManager.LayoutParams.TYPE_KEYGUARD);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            catch (Error e)
            {
                e.printStackTrace();
            }
            
        }
    }
    
    /**
     * Returns the package name of the current home launcher.
     */
    public String getHomePackageName()
    {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Resolves the activity that would answer a plain HOME intent and reports its package.
        String pckName = intent.resolveActivity(getPackageManager()).getPackageName();
        Log.i("ScreenObserver", "pckname = " + pckName);
        return pckName;
    }
    
    final void notifyNotBackground()
    {
        // Sent at once, unlike sendDelayedMessage, which waits 100 ms.
        screenHandler.sendEmptyMessage(4103);
        AppLog.debug("!isBackground");
    }
    
    private void initAdmin()
    {
        this.adminComponent = new ComponentName(this, AdminReceiver.class);
        policyManager = (DevicePolicyManager) this.getSystemService(DEVICE_POLICY_SERVICE);
        requestDeviceAdmin();
    }
    
    private void initHandler()
    {
        screenHandler = new ScreenHandler(this);
    }
    
    public void sendDelayedMessage(int what)
    {
        if (screenHandler != null)
        {
            // Each code reaches the handler about 100 ms after it is posted; initComponents uses
            // this for its first message.
            screenHandler.sendEmptyMessageDelayed(what, 100L);
            AppLog.debug("发送数据包" + what);
        }
    }
    
    private void requestDeviceAdmin()
    {
        // Opens the system screen that asks the user to activate AdminReceiver, with LockScreen as
        // the explanation; this happens every time the activity is created.
        Intent intent_admin = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent_admin.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                adminComponent);
        intent_admin.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                "LockScreen");
        this.startActivity(intent_admin);
        
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        com.umeng.a.g.a(this);
        AppLog.debug("Activity ----- onPause");
    }
    
    /*
     * Starts the screen service if it is not running yet.
     */
    private void startScreenService()
    {
        // The static instance field serves as the running check, so repeated resumes start the
        // service only while that field is null.
        if (ScreenLockService.instance == null)
        {
            AppLog.debug("ScreenObserverService called.");
            Intent intent = new Intent(this, ScreenLockService.class);
            this.startService(intent);
        }
    }
    
    public void closeScreen()
    {
        this.finish();
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        com.umeng.a.g.b(this);
        AppLog.debug("ScreenLockActivity ----- onResume");
        
        
        // Defaults to true, so the service also starts when the setting was never stored; the cast
        // expects a Boolean to be stored under this key.
        if ((Boolean)AppSettings.getInstance().getValue(this, "Screen_ON_Or_OFF", true)) {
            startScreenService();
        }
    }
    
    @Override
    protected void onDestroy()
    {
        this.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // The handler gets message 4101 and the lock view content is released before stop;
        // screenHandler is set to null only after super.onDestroy, so these calls must come first.
        screenHandler.sendEmptyMessage(4101);
        screenHandler.lockView.content.release();
        screenHandler.stop();
        super.onDestroy();
        screenHandler = null;
        unregisterReceiver(screenStateReceiver);
        AppLog.info("ScreenLockActivity ----- screenactivity finish");
        AppGlobals.isLocking = false;
        if (AppGlobals.isPreview)
        {
            // The result is forwarded only when LockDialog.handler exists and the stored preview
            // result is non-empty; only in that case is isPreview cleared and WebShowActivity sent
            // message 3.
            if (LockDialog.handler != null
                    && !TextUtils.isEmpty(AppSettings.getInstance().getPreviewResult(this)))
            {
                Message msg = LockDialog.handler.obtainMessage();
                msg.obj = AppSettings.getInstance().getPreviewResult(this);
                LockDialog.handler.sendMessage(msg);
                AppGlobals.isPreview = false;
                if (WebShowActivity.messageHandler != null)
                {
                    WebShowActivity.messageHandler.sendEmptyMessage(3);
                }
            }
        }
        System.gc();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean result = false;
        
        // Back and both volume keys skip super.onKeyDown and return false, so the framework's
        // default handling for them never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // The back key is swallowed on the lock screen
        }
        else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
        {
            AudioManager mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
            // Lowers the music volume by one step; flags 5 is FLAG_SHOW_UI plus FLAG_PLAY_SOUND,
            // so the volume panel appears as it changes.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            - 1, 5);
        }
        else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
        {
            AudioManager mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
            // Same as volume down but one step up, for example index 7 becomes 8.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            + 1, 5);
        }
        else
        {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
    
}
