/*
 * Click handler for GuideView's floating window row. It asks AppUtils to open the floating window
 * permission screen, then swaps that row's checkbox to the badge drawable.
 */
package com.tallarex.huahualock.main;

import android.view.View;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.utils.AppUtils;

class FloatingWindowClickListener implements View.OnClickListener {
    final GuideView owner;

    FloatingWindowClickListener(GuideView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openFloatWindowPermission(owner.context);
        owner.floatingWindowCheckBox.setBackgroundResource(R.drawable.ic_setting_badge_selected);
    }
}
