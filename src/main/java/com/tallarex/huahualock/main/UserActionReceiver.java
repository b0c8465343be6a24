/*
 * Receives broadcasts with the app's own action strings and brings MainActivity's user header and
 * content pages up to date. Profile updates, logout and the setting action refresh the user info,
 * and follow, favorite and praise changes pass an id and a status to the pages showing them.
 * Unlisted actions are ignored.
 */
package com.tallarex.huahualock.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tallarex.huahualock.display.PreferenceStore;

class UserActionReceiver extends BroadcastReceiver {
    final MainActivity mainActivity;

    UserActionReceiver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("tallarex.action.ProfileUpdateFinished")) {
            mainActivity.refreshUserInfo();
            mainActivity.selectionPage.refresh();
        } else if (action.equals("tallarex.action.UserLogoutSuccess")) {
            mainActivity.refreshUserInfo();
            mainActivity.selectionPage.refresh();
            // Logout also blanks the stored nickname and head icon URL, after the two refresh
            // calls above.
            PreferenceStore.getInstance().setNickName(context, "");
            PreferenceStore.getInstance().setHeadIconUrl(context, "");
        } else if (action.equals("tallarex.action.UpdateFollowInfo")) {
            // The selection page takes follow_id and status as strings. The painter and
            // photographer pages get them through Integer.valueOf, which throws
            // NumberFormatException for a missing or non-numeric extra.
            mainActivity.selectionPage.updateFollowStatus(intent.getStringExtra("follow_id"), intent.getStringExtra("status"));
            mainActivity.painterPage.updateFollowStatus(Integer.valueOf(intent.getStringExtra("follow_id")).intValue(), Integer.valueOf(intent.getStringExtra("status")).intValue());
            mainActivity.photographerPage.updatePraiseState(Integer.valueOf(intent.getStringExtra("follow_id")).intValue(), Integer.valueOf(intent.getStringExtra("status")).intValue());
            // The count is turned into a String with + "" because setText(int) would treat the
            // number as a string resource id.
            mainActivity.attentionCountText.setText(PreferenceStore.getInstance().getFollowNum(context) + "");
        } else if (action.equals("tallarex.action.UpdateFavoriteInfo")) {
            mainActivity.selectionPage.updateFavStatus(intent.getStringExtra("favorite_id"), intent.getStringExtra("status"));
        } else if (action.equals("tallarex.action.UpdatePraisedInfo")) {
            mainActivity.selectionPage.updatePraiseTime(intent.getStringExtra("image_id"), intent.getStringExtra("status"));
        } else if (action.equals("tallarex.action.UpdateWordsPraisedInfo")) {
            mainActivity.selectionPage.updateWordsPraiseTime(intent.getStringExtra("text_id"), intent.getStringExtra("status"));
        } else if (action.equals("tallarex.action.Setting")) {
            mainActivity.refreshUserInfo();
        }
    }
}
