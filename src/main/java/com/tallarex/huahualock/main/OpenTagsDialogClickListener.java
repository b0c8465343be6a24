/*
 * Negative-button listener of GuideView's confirmation dialog. It repeats DoneClickListener's
 * direct path: start ChoseWallpaperTagsActivity with CLEAR_TOP and back_btn set to normalStart,
 * then post message 3 to the owner's handler.
 */
package com.tallarex.huahualock.main;

import android.content.DialogInterface;
import android.content.Intent;

import com.tallarex.huahualock.main.settings.ChoseWallpaperTagsActivity;

class OpenTagsDialogClickListener implements DialogInterface.OnClickListener {
    final GuideView owner;

    OpenTagsDialogClickListener(GuideView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent =  new Intent(owner.context, ChoseWallpaperTagsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("back_btn", "normalStart");
        owner.context.startActivity(intent);
        owner.handler.sendEmptyMessageDelayed(3, 0);
    }
}
