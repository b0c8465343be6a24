/*
 * Click handler shared by GuideView's clear-lock row and its notification row. It picks its action
 * by comparing the stored title with the clear-lock string.
 */
package com.tallarex.huahualock.main;

import android.view.View;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.utils.AppUtils;

class ClearLockClickListener implements View.OnClickListener{
    final GuideView owner;
    final String title;

    ClearLockClickListener(GuideView owner, String title) {
        this.owner = owner;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        // The comparison ignores case, the same way addSettingItem decides which checkbox to
        // create, so both resolve the same row from the same title. Any other title is treated as
        // the notification row.
        if (title.equalsIgnoreCase(owner.context.getString(R.string.starting_clear_sys_lock))){
            // On the manufacturer that GuideView special-cases, the developer settings screen
            // opens instead of the lock settings.
            if (owner.deviceManufacturer.equals("Xiaomi")) {
                AppUtils.openDevelopmentSettings(owner.context);
            }else {
                AppUtils.openLockSettings(owner.context);
            }
            owner.clearLockCheckBox.setBackgroundResource(R.drawable.ic_setting_badge_selected);
        }else{
            owner.openNotificationListenerSettings();
            owner.notifyCheckBox.setBackgroundResource(R.drawable.ic_setting_badge_selected);
        }
    }
}
