/*
 * Trust list row handler. Versions below 7 open a combined trust and auto-start screen, while 7
 * and above, including the default when no version was read, open only the auto-start screen. The
 * row's checkbox is marked either way.
 */
package com.tallarex.huahualock.main;

import android.view.View;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.utils.AppUtils;

class TrustListClickListener implements View.OnClickListener {
    final GuideView owner;

    TrustListClickListener(GuideView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.miuiVersionCode < 7) {
            AppUtils.openTrustAndAutoStartSettings(owner.context);
        }else {
            AppUtils.openAutoStartSettings(owner.context);
        }
        owner.trustListCheckBox.setBackgroundResource(R.drawable.ic_setting_badge_selected);
    }
}
