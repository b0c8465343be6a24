/*
 * Click handler for GuideView's notification bar row. It opens this app's details settings through
 * AppUtils with a device-specific hint string, then marks the row's checkbox with the badge
 * drawable.
 */
package com.tallarex.huahualock.main;

import android.view.View;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.utils.AppUtils;

class NotificationBarClickListener implements View.OnClickListener {
    final GuideView owner;

    NotificationBarClickListener(GuideView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openAppDetailsSettings(owner.context, R.string.starting_inself_mx4);
        owner.notificationBarCheckBox.setBackgroundResource(R.drawable.ic_setting_badge_selected);
    }
}
