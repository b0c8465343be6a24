/*
 * Toggles the celebrate popup when weather on a page is clicked. If the popup is hidden, it shows
 * it with an animation and position chosen by the effective lock style. If it is showing, it
 * dismisses it.
 */
package com.tallarex.huahualock.lock.views;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;

//点击时切换弹窗的显示
class PopupToggleListener implements LockScreenView2.OnWeatherClickListener {
    final ScreenLockView.PageAdapter outer;

    PopupToggleListener(ScreenLockView.PageAdapter outer) {
        this.outer = outer;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onWeatherClick(View view) {
        if (!outer.screenLock.celebratePopup.isShowing()) {

            // The effective style is the stored lock style when nonzero, otherwise the current
            // wallpaper's layout, the same rule PageChangeListener uses.
            int lockStyle = PreferenceStore.getInstance().getLockStyle(outer.screenLock.context) != 0 ? PreferenceStore.getInstance().getLockStyle(outer.screenLock.context) : outer.screenLock.wallpapers.get(outer.screenLock.currentIndex % outer.screenLock.wallpapers.size()).getLayout();
            // Style 2 opens the popup above the clicked view; every other style drops it down
            // below the view.
            if (lockStyle != 2) {
                outer.screenLock.celebratePopup.setAnimationStyle(R.style.PopupAnimation_layout1);
                outer.screenLock.celebratePopup.showAsDropDown(view);//dropdown
            } else {//2
                outer.screenLock.celebratePopup.setAnimationStyle(R.style.PopupAnimation_layout2);
                int[] location = new int[2];
                view.getLocationOnScreen(location);//view在屏幕上的位置
                // The popup's top goes at the view's top minus the popup height: a view at y=800
                // and a popup height of 300 give y=500, right above the view.
                outer.screenLock.celebratePopup.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - outer.screenLock.celebratePopup.getHeight());
            }

        } else {
            outer.screenLock.celebratePopup.dismiss();
        }
    }
}
