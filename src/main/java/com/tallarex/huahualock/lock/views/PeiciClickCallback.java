/*
 * On a tap on the card's text, it logs an analytics event and hides the lock views. It then shows
 * finishView over a freshly captured blurred background, prefilled with the item's user text;
 * InputCallback later hides it and releases the bitmap.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class PeiciClickCallback implements LockScreenView2.OnPeiciClickListener {

    final LockScreenView host;

    PeiciClickCallback(LockScreenView host) {

        this.host = host;
    }

    @Override
    public void onPeiciClick() {

        MobclickAgent.onEvent(host.getContext(), "clickPeici");
        host.hideViews();
        host.captureBlur();
        // captureBlur must run before setBackGroud below, since that call reads blurredBackground.
        host.finishView.setHintText(host.currentItem.getUserMatch());
        host.finishView.setBackGroud(host.blurredBackground);
        host.finishView.setVisibility(View.VISIBLE);
    }
}
