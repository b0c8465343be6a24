/*
 * Carries out lock-screen menu commands for a ScreenLockView, chosen by an integer action code.
 * Codes 1 and 2 page the wallpaper pager. Code 4 toggles the saved wallpaper and shows a popup,
 * and code 5 sends a request about the current wallpaper. Codes 6, 7, 9, 10 and 11 launch an
 * outside activity and then call handleUnlock. It reads the host's fields directly and stores
 * state through PreferenceStore; other codes, such as 3 or 8, do nothing.
 */
package com.tallarex.huahualock.lock.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.view.Gravity;

import org.xutils.x;
import org.xutils.http.RequestParams;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.main.AppContext;
import com.tallarex.huahualock.main.settings.SettingsActivity;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.AppUtils;

import java.io.File;

class MenuActionHandler implements LockMenuView.MenuActionListener {
    private final ScreenLockView host;

    MenuActionHandler(ScreenLockView screenLockView) {
        this.host = screenLockView;
    }

    @Override
    public void onAction(int action) {
        switch (action) {
            case 1: // previous wallpaper
                // Moves one page back without animation (false); a wallpaper refresh follows only
                // when isTimeToRefresh reports that one is due.
                host.viewPager.setCurrentItem(
                        host.viewPager.getCurrentItem() - 1, false);
                if (host.loveDatePopup.isShowing()) {
                    host.loveDatePopup.dismiss();
                }
                if (AppUtils.isTimeToRefresh(host.context)) {
                    AppContext.getInstance().refreshWallpapers();
                }
                break;
            case 2: // next wallpaper
                if (host.loveDatePopup.isShowing()) {
                    host.loveDatePopup.dismiss();
                }
                // Moves one page forward, again without a smooth scroll.
                host.viewPager.setCurrentItem(
                        host.viewPager.getCurrentItem() + 1, false);
                if (AppUtils.isTimeToRefresh(host.context)) {
                    AppContext.getInstance().refreshWallpapers();
                }
                break;
            case 7: // settings
                host.mainPopup.dismiss();
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(host.context, SettingsActivity.class);
                // The intent is started here, then the device unlocks through the host.
                host.context.startActivity(intent);
                host.handleUnlock();
                break;
            case 6: // share a screenshot
                // The screenshot is taken before the share intent, which expects the image at
                // tallarex/share.jpg on external storage.
                host.takeScreenshot();
                Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/tallarex/share.jpg"));
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The send intent is wrapped in a chooser titled by R.string.share, and the host
                // unlocks right after the chooser is started.
                host.context.startActivity(Intent.createChooser(shareIntent, host.context.getString(R.string.share)));
                host.handleUnlock();
                break;
            case 5: // report the current wallpaper for the user
                if (host.loveDatePopup.isShowing()) {
                    host.loveDatePopup.dismiss();
                }
                // Sends user_id and w_id as GET parameters; the reply goes to a
                // WeatherLoadCallback built with this handler.
                RequestParams loveRequest = new RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.wallpaperFavPath);
                loveRequest.addParameter("user_id", Integer.valueOf(PreferenceStore.getInstance().getUserId(host.context)));
                // The index wraps by the list size: currentIndex 7 with 5 wallpapers gives item 2.
                // An empty list makes the modulo throw ArithmeticException.
                loveRequest.addParameter("w_id", Integer.valueOf(((Content) host.wallpapers.get(host.currentIndex % host.wallpapers.size())).getId()));
                x.http().get(loveRequest, new WeatherLoadCallback(this));
                break;
            case 4: // toggle the saved wallpaper
                // When the current wallpaper matches the saved content, the saved content and the
                // celebrate flag are cleared, an open popup is dismissed, and the method returns
                // without showing the popup.
                if (((Content) host.wallpapers.get(host.currentIndex % host.wallpapers.size()))
                        .isSameAs(PreferenceStore.getInstance().getSavedContent(host.context))) {
                    PreferenceStore.getInstance().clearSavedContent(host.context);
                    PreferenceStore.getInstance().clearCelebrateFlag(host.context);
                    if (host.loveDatePopup.isShowing()) {
                        host.loveDatePopup.dismiss();
                    }
                    return;
                }
                PreferenceStore.getInstance().saveContent(host.context,
                        (Content) host.wallpapers.get(host.currentIndex % host.wallpapers.size()));
                // 259200000 ms = 3 × 24 × 3600 × 1000, so the snooze ends 72 hours from now.
                PreferenceStore.getInstance().setSnoozeUntil(host.context, System.currentTimeMillis() + 259200000L);
                // Resets the three check boxes so only the first is checked, before the popup
                // appears centered on the lock root view.
                host.firstCheckBox.setChecked(true);
                host.secondCheckBox.setChecked(false);
                host.thirdCheckBox.setChecked(false);
                host.loveDatePopup.showAtLocation(host.lockRootView, Gravity.CENTER, 0, 0);
                break;
            case 9: // alarm clock
                // Each launcher branch dismisses mainPopup first; FLAG_ACTIVITY_NEW_TASK is needed
                // because the host's context may not be an Activity.
                host.mainPopup.dismiss();
                Intent alarmIntent = new Intent(AlarmClock.ACTION_SET_ALARM)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                host.context.startActivity(alarmIntent);
                host.handleUnlock();
                break;
            case 10: // calculator
                host.mainPopup.dismiss();
                // Targets the calculator by explicit package and class name, so startActivity
                // throws ActivityNotFoundException where that component is absent.
                Intent calculatorIntent = new Intent()
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setClassName("com.android.calculator2",
                                "com.android.calculator2.Calculator");
                host.context.startActivity(calculatorIntent);
                host.handleUnlock();
                break;
            case 11: // camera
                host.mainPopup.dismiss();
                // No EXTRA_OUTPUT is supplied, and handleUnlock runs right after the camera is
                // started.
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                host.context.startActivity(cameraIntent);
                host.handleUnlock();
                break;
            default:
                break;
        }
    }
}
