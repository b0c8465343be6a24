/*
 * Applies a confirmed peici. It hides timerView, stores the text as the current content's user
 * match under its toString key, and shows it on the current page. Then it releases the blurred
 * background and restores the lock views, the same steps as ShareResultCallback.onOk.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

import com.tallarex.huahualock.display.PreferenceStore;

//确认配词后的响应事件
class ShareSuccessCallback implements InputView.TickListener {
    final ScreenLockView outer;

    ShareSuccessCallback(ScreenLockView outer) {
        this.outer = outer;
    }

    @Override
    public void onTick(String peici) {
        outer.timerView.setVisibility(View.GONE);
        String id = outer.wallpapers.get(outer.currentIndex % outer.wallpapers.size()).toString();//当前页面的content
        outer.wallpapers.get(outer.currentIndex % outer.wallpapers.size()).setUserMatch(peici);
        PreferenceStore.getInstance().saveContent(outer.context, id, outer.wallpapers.get(outer.currentIndex % outer.wallpapers.size()));
        outer.pages.get(outer.currentIndex % outer.wallpapers.size()).setPeiciText(peici);
        // The background is detached before the bitmap is recycled on the next line.
        outer.timerView.setBackGroud(null);
        outer.blurredBackground.recycle();
        outer.blurredBackground=null;
        outer.showLockViews();
    }
}
