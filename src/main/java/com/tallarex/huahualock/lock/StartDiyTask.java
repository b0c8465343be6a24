/*
 * Opens the DIY activity from the lock-date activity, then finishes every activity held in
 * DIYActivity.activityStack.
 */
package com.tallarex.huahualock.lock;

import android.app.Activity;
import android.content.Intent;

import com.tallarex.huahualock.diy.DIYActivity;

class StartDiyTask implements Runnable {

    final ApplyLockClickListener clickListener;



    StartDiyTask(ApplyLockClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(clickListener.activity, DIYActivity.class);
        clickListener.activity.startActivity(intent);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Finishing starts immediately after the start request, within the same run.
        for (Activity activity : DIYActivity.activityStack) {
            activity.finish();
        }
    }
}
