/*
 * Carries out lock-screen menu actions selected by the number passed to onAction. Numbers 1 and 2
 * step backward or forward through host.itemList with wraparound and apply the new current item.
 * Number 5 sends the favorite request that ActionResponseListener answers, and 4 toggles whether
 * the current item is the stored lock paper. Numbers 6, 7, 9, 10 and 11 store an Intent in
 * host.launchIntent and call unlock; UnlockCallback and SecondUnlockCallback start that Intent
 * after unlocking and then clear it. Other numbers do nothing.
 */
package com.tallarex.huahualock.lock.views;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Build;
import android.os.Handler;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.main.settings.SettingsActivity;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.Logger;

import java.io.File;

import org.xutils.x;
import org.xutils.http.RequestParams;

class MenuActionListener implements LockMenuView.MenuActionListener {

    /**
     * Lock screen whose item list, index, popups, check boxes and launchIntent these actions read
     * and change.
     */
    final LockScreenView host;

    MenuActionListener(LockScreenView host) {

        this.host = host;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onAction(int resId) {
        switch (resId) {
            case 1:
                // Stepping back from index 0 wraps to the last item; in a 5-item list, 0 becomes
                // 4.
                if (host.itemIndex == 0)
                    host.itemIndex = host.itemList.size() - 1;
                else
                    host.itemIndex--;
                // skip items of type 40 and 80, unless every item is one
                int skippedBack = 0;
                // The skip counter limits the loop to one pass over the list, so a list of only
                // these types ends where the first step landed. Example: 5 items, items 3 and 4 of
                // those types, starting at index 0. The first step gives 4, then the skips pass 3
                // and land on 2, which is applied.
                while (skippedBack < host.itemList.size() && (host.itemList.get(host.itemIndex % host.itemList.size()).getType() == 40 || host.itemList.get(host.itemIndex % host.itemList.size()).getType() == 80)) {
                    skippedBack++;
                    if (host.itemIndex == 0)
                        host.itemIndex = host.itemList.size() - 1;
                    else
                        host.itemIndex--;
                }
                Logger.log("pos" + host.itemIndex);
                host.currentItem = host.itemList.get(host.itemIndex);
                Logger.log("type" + host.currentItem.getType());
                host.applyItem(host.currentItem);
                break;
            case 2:
                // Forward stepping wraps from the last index to 0 and skips the same types with
                // the same one-pass limit.
                if (host.itemIndex == host.itemList.size() - 1)
                    host.itemIndex = 0;
                else
                    host.itemIndex++;
                int skipped = 0;
                // Example: a 4-item list whose item 0 has type 80, starting at index 3. The step
                // wraps to 0 and one skip lands on 1.
                while (skipped < host.itemList.size() && (host.itemList.get(host.itemIndex % host.itemList.size()).getType() == 40 || host.itemList.get(host.itemIndex % host.itemList.size()).getType() == 80)) {
                    skipped++;
                    if (host.itemIndex == host.itemList.size() - 1)
                        host.itemIndex = 0;
                    else
                        host.itemIndex++;
                }
                Logger.log("pos" + host.itemIndex);
                host.currentItem = host.itemList.get(host.itemIndex);
                Logger.log("type" + host.currentItem.getType());
                host.applyItem(host.currentItem);
                break;
            case 5:
                if (host.checkBoxPopup.isShowing())
                    host.checkBoxPopup.dismiss();

                // The request carries the stored user id and the item id. The reply arrives later
                // in ActionResponseListener, which changes the item only for a status of 1 or 2.
                RequestParams favRequest = new RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.wallpaperFavPath);
                favRequest.addParameter("user_id", PreferenceStore.getInstance().getHhid(host.context));
                favRequest.addParameter("w_id", host.currentItem.getId());
                Logger.log(favRequest.toString());

                x.http().get(favRequest,
                        new ActionResponseListener(this));
                break;
            case 6:
                host.menuPopup.dismiss();
                host.onShareDone();
                // The toast is posted 20 ms later through a Handler on the current thread's
                // Looper, so it is shown on a later pass of the message loop, after the menu
                // dismiss above.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        host.toastPopup.showAtLocation(host.rootLayout, Gravity.CENTER, 0, 0);
                    }
                }, 20);

                // The chooser for the saved share.jpg opens after the unlock, like the launches below.
                host.launchIntent = Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM,
                        Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/tallarex/share.jpg"))), host.context.getString(R.string.share));
                // Starting an activity from a non-Activity Context requires
                // FLAG_ACTIVITY_NEW_TASK, which each launch Intent in this switch sets.
                host.launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                host.unlock();
                break;
            case 7:
                host.menuPopup.dismiss();
                host.launchIntent = new Intent();
                host.launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                host.launchIntent
                        .setClass(host.context, SettingsActivity.class);

                host.unlock();
                break;
            case 9:
                host.menuPopup.dismiss();
                host.launchIntent = new Intent(AlarmClock.ACTION_SET_ALARM);
                host.launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                host.unlock();
                break;
            case 10:
                host.menuPopup.dismiss();
                host.launchIntent = new Intent();
                host.launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                host.launchIntent.setClassName("com.android.calculator2", "com.android.calculator2.Calculator");

                host.unlock();
                break;
            case 11:
                host.menuPopup.dismiss();
                host.launchIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                host.launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // NO_HISTORY keeps the capture activity out of the back stack once the user leaves
                // it.
                host.launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                host.unlock();
                break;
            case 4:
                // Choosing the current lock paper again clears it and its end time. Another item
                // becomes the lock paper for three days (3 × 24 × 3,600,000 = 259,200,000 ms). The
                // duration popup then opens with the three-day box checked, and the Snooze
                // listeners can change that choice.
                if (host.currentItem.isSameAs(PreferenceStore.getInstance().getLockPaper(host.context))) {
                    PreferenceStore.getInstance().clearLockPaper(host.context);
                    PreferenceStore.getInstance().clearEndTime(host.context);
                    if (host.checkBoxPopup.isShowing())
                        host.checkBoxPopup.dismiss();
                } else {
                    PreferenceStore.getInstance().setLockPaper(host.context, host.currentItem);
                    PreferenceStore.getInstance().setEndTime(host.context, System.currentTimeMillis() + 3 * 24 * 3600000L);
                    host.firstCheckBox.setChecked(true);
                    host.secondCheckBox.setChecked(false);
                    host.thirdCheckBox.setChecked(false);
                    host.checkBoxPopup.showAtLocation(host.rootLayout, Gravity.CENTER, 0, 0);
                    host.cardView.setVerticalTV(View.GONE);
                }
                break;
        }
    }
}
