/*
 * Search button handler for MainActivity. It records a clickSeach analytics event, then starts
 * SearchAllActivity.
 */
package com.tallarex.huahualock.main;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.pictures.SearchAllActivity;
import com.umeng.analytics.MobclickAgent;

class SearchClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    SearchClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(mainActivity.context, "clickSeach");
        Intent intent = new Intent();
        intent.setClass(mainActivity.context, SearchAllActivity.class);
        // The launch goes through the clicked view's context; mainActivity.context only supplies
        // the package for setClass.
        v.getContext().startActivity(intent);
    }
}
