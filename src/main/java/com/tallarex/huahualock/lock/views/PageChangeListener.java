/*
 * Reacts to the wallpaper pager settling on a page. It records the index, applies the lock style,
 * reloads weather if it is stale, and refreshes notifications. It then restarts the page's clock
 * and pushes the content and any loaded weather to the views. The scroll callbacks have empty
 * bodies.
 */
package com.tallarex.huahualock.lock.views;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ScreenLockView outer;

    PageChangeListener(ScreenLockView outer) {
        this.outer = outer;
    }

    //当界面滑动时
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onPageSelected(int position) {//当界面选定位置时执行的方法
        // Every later lookup uses currentIndex modulo wallpapers.size(), so a pager position
        // larger than the list still maps to an existing page.
        outer.currentIndex = position;
        // A nonzero stored lock style overrides every wallpaper; a stored 0 means each wallpaper's
        // own layout value is used.
        if (PreferenceStore.getInstance().getLockStyle(outer.context) != 0) {
            outer.pages.get(outer.currentIndex % outer.wallpapers.size()).setLockStyle(PreferenceStore.getInstance().getLockStyle(outer.context));//设置pages样式
        } else {
            Logger.log("" + outer.wallpapers.get(outer.currentIndex % outer.wallpapers.size()).getLayout());
            outer.pages.get(outer.currentIndex % outer.wallpapers.size()).setLockStyle(outer.wallpapers.get(outer.currentIndex % outer.wallpapers.size()).getLayout());
        }

        //更新天气，10分钟更新一次
        if (System.currentTimeMillis() >= PreferenceStore.getInstance().getLastWeatherTime(outer.context) + 10 * 60 * 1000 || outer.extraView == null) {
            outer.getWeather();
        }

        outer.refreshNotifications();

        outer.pages.get(outer.currentIndex % outer.wallpapers.size()).smoothBack();

        outer.pages.get(outer.currentIndex % outer.wallpapers.size()).startClock();//开始刷新时间显示

        outer.typeView.setContent(outer.wallpapers.get(outer.currentIndex % outer.wallpapers.size()));

        // Weather is applied only if a loader exists and already holds data; otherwise the pages
        // keep what they had.
        if (outer.extraView != null && outer.extraView.getWeather() != null) {
            outer.celebrateView.updateWeather(outer.extraView.getWeather());
            outer.pages.get(outer.currentIndex % outer.wallpapers.size()).setWeather(outer.extraView.getWeather());//刷界面时，更新天气数据
        }

        AppUtils.hideKeyboard(outer.context, outer);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
