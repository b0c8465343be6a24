/*
 * Done-button handler for GuideView. On the special-cased manufacturer or model it asks for
 * confirmation through showMessageDialog with a device-specific message; otherwise it opens the
 * tags screen at once.
 */
package com.tallarex.huahualock.main;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.main.settings.ChoseWallpaperTagsActivity;

class DoneClickListener implements View.OnClickListener{
    final GuideView owner;

    DoneClickListener(GuideView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.deviceManufacturer.equals("Xiaomi")){
            owner.showMessageDialog(R.string.starting_xiaomi_title);
        }else if (owner.deviceModel.equals("MX4")){
            owner.showMessageDialog(R.string.starting_meizu_title);
        }else{
            Intent intent =  new Intent(owner.context, ChoseWallpaperTagsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("back_btn", "normalStart");
            owner.context.startActivity(intent);
            // Message 3 is queued with no delay on the owner's handler, so it is handled after
            // this click returns. OpenTagsDialogClickListener ends the same way.
            owner.handler.sendEmptyMessageDelayed(3, 0);
        }
    }
}
