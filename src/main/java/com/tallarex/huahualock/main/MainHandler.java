/*
 * Runs MainActivity's actions from messages. what 0 toggles the sliding menu, what 1 opens a
 * screen chosen by the clicked view id carried in arg1, and what 2 clears the activity's
 * exitPending flag. Account screens open only when the stored hhid is positive and otherwise
 * redirect to LoginActivity, while the three menu items need no check. Any other what or arg1
 * value is ignored.
 */
package com.tallarex.huahualock.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.diy.DIYActivity;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.login.LoginActivity;
import com.tallarex.huahualock.login.UserActivity;
import com.tallarex.huahualock.main.settings.AboutHuaHuaActivity;
import com.tallarex.huahualock.main.settings.SettingsActivity;
import com.tallarex.huahualock.userdetail.ActivityFavorite;
import com.tallarex.huahualock.userdetail.ActivityFollow;
import com.tallarex.huahualock.userdetail.ActivityUserMessages;

class MainHandler extends Handler {
    final MainActivity mainActivity;

    /**
     * Uses the no-argument Handler constructor, so messages run on the looper of the thread that
     * creates this handler.
     */
    MainHandler(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        Intent intent = null;
        switch (msg.what) {
            case 0:
                mainActivity.slidingMenu.toggle();
                break;
            case 1:
                // The sender must put an R.id value in arg1; what only selects this branch.
                switch (msg.arg1) {
                    case R.id.iv_photo:
                        // A stored hhid above 0 counts as signed in. The same value goes out as
                        // artistId, so UserActivity opens on the current user, and only this path
                        // adds NEW_TASK.
                        if (PreferenceStore.getInstance().getHhid(mainActivity.context) > 0) {
                            intent = new Intent(mainActivity.context, UserActivity.class);
                            intent.putExtra("artistId", PreferenceStore.getInstance().getHhid(mainActivity.context));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mainActivity.startActivity(intent);
                        } else {
                            // Each of the four account entries falls back to this same
                            // LoginActivity launch when signed out.
                            intent = new Intent(mainActivity.context, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                            mainActivity.startActivity(intent);
                        }
                        break;
                    case R.id.rl_message:
                        if (PreferenceStore.getInstance().getHhid(mainActivity.context) > 0) {
                            intent = new Intent(mainActivity.context, ActivityUserMessages.class);
                            mainActivity.startActivity(intent);
                        } else {
                            intent = new Intent(mainActivity.context, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                            mainActivity.startActivity(intent);
                        }
                        break;
                    case R.id.rl_store:
                        if (PreferenceStore.getInstance().getHhid(mainActivity.context) > 0) {
                            intent = new Intent(mainActivity.context, ActivityFavorite.class);
                            mainActivity.startActivity(intent);
                        } else {
                            intent = new Intent(mainActivity.context, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                            mainActivity.startActivity(intent);
                        }
                        break;
                    case R.id.rl_attention:
                        if (PreferenceStore.getInstance().getHhid(mainActivity.context) > 0) {
                            intent = new Intent(mainActivity.context, ActivityFollow.class);
                            mainActivity.startActivity(intent);
                        } else {
                            intent = new Intent(mainActivity.context, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                            mainActivity.startActivity(intent);
                        }
                        break;
                    // The DIY, settings and about entries open without any sign-in check.
                    case R.id.rl_item1:
                        intent = new Intent(mainActivity.context, DIYActivity.class);
                        mainActivity.startActivity(intent);
                        break;
                    case R.id.rl_item2:
                        intent = new Intent(mainActivity.context, SettingsActivity.class);
                        mainActivity.startActivity(intent);
                        break;
                    case R.id.rl_item3:
                        intent = new Intent(mainActivity.context, AboutHuaHuaActivity.class);
                        mainActivity.startActivity(intent);
                        break;
                }
                break;
            case 2:
                // Only clears the flag; whoever posts this message sets, through its delay, how
                // long exitPending stays true.
                mainActivity.exitPending = false;
                break;
        }
    }
}
