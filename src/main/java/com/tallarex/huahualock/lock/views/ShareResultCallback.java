/*
 * Handles the result of the peici input panel shown over the blurred background. Every path hides
 * timerView and releases the blurred bitmap. OK stores the typed text as the current content's
 * user match and shows it. Random clears the match and shows the content's own text, and cancel
 * only returns to the lock views.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

import com.tallarex.huahualock.display.PreferenceStore;

//配词输入面板的回调
class ShareResultCallback implements InputView.InputCallback {
    final ScreenLockView outer;

    ShareResultCallback(ScreenLockView outer) {
        this.outer = outer;
    }

    @Override
    public void onOk(String peici) {
        outer.timerView.setVisibility(View.GONE);
        outer.timerView.setBackGroud(null);
        // The bitmap is recycled after timerView drops it as its background, so the view never
        // draws a freed bitmap.
        outer.blurredBackground.recycle();
        outer.blurredBackground=null;
        outer.timerView.setVisibility(View.GONE);
        // The content's toString serves as the key under which saveContent stores the updated
        // content.
        String id = outer.wallpapers.get(outer.currentIndex % outer.wallpapers.size()).toString();//当前界面的content
        outer.wallpapers.get(outer.currentIndex % outer.wallpapers.size()).setUserMatch(peici);//设置content UserMatch
        PreferenceStore.getInstance().saveContent(outer.context, id, outer.wallpapers.get(outer.currentIndex % outer.wallpapers.size()));//保存content
        outer.pages.get(outer.currentIndex % outer.wallpapers.size()).setPeiciText(peici);//设置lock view 分享文字
        outer.showLockViews();
    }

    @Override
    public void onRandom() {
        outer.timerView.setVisibility(View.GONE);
        outer.timerView.setBackGroud(null);
        outer.blurredBackground.recycle();
        outer.blurredBackground=null;
        String id = outer.wallpapers.get(outer.currentIndex % outer.wallpapers.size()).toString();//当前界面的content
        // An empty user match puts the content back to its own text, which the next lines save and
        // show on the page.
        outer.wallpapers.get(outer.currentIndex % outer.wallpapers.size()).setUserMatch("");
        PreferenceStore.getInstance().saveContent(outer.context, id, outer.wallpapers.get(outer.currentIndex % outer.wallpapers.size()));
        outer.pages.get(outer.currentIndex % outer.wallpapers.size()).setPeiciText(outer.wallpapers.get(outer.currentIndex % outer.wallpapers.size()).getText());
    }

    @Override
    public void onCancel() {
    	outer.timerView.setVisibility(View.GONE);
		outer.timerView.setBackGroud(null);//清空background图
		outer.blurredBackground.recycle();//释放bitmap资源
		outer.blurredBackground=null;
        outer.showLockViews();
    }
}
