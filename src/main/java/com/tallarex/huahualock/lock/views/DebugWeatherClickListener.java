/*
 * Toggles the weather popup next to the tapped weather view, choosing its animation and position
 * from a layout number. That number is the stored layout type when it is non-zero, otherwise the
 * current item's layout. Unlike WeatherClickListener, it logs each choice, sends no analytics
 * event and shows the popup only when a location holder exists.
 */
package com.tallarex.huahualock.lock.views;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.display.ScreenSize;

class DebugWeatherClickListener implements LockScreenView2.OnWeatherClickListener {

    final LockScreenView host;

    DebugWeatherClickListener(LockScreenView host) {

        this.host = host;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onWeatherClick(View view) {

        if (host.locationHolder != null) {
            host.cardView.hideViewsByStyle();
        }

        // A tap on a showing popup closes it. Without a location holder, the popup is dismissed
        // instead of shown.
        if (host.weatherPopup.isShowing() || host.locationHolder == null)
            host.weatherPopup.dismiss();
        else {
            int i;
            if (PreferenceStore.getInstance().getLayoutParamsType(host.context) != 0) {
                i = PreferenceStore.getInstance().getLayoutParamsType(host.context);
            }
            else {
                i = host.currentItem.getLayout();
            }
            if (i == 1) {
                Log.e("tj", "i" + i);
                host.weatherPopup.setAnimationStyle(R.style.PopupAnimation_layout1);
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                Log.e("tj", location[0] +"tj"+ location[1]);
                // Layout 1 right-aligns the popup with the view and places it just below. A view
                // at x=600 and 200 wide, with a 300-wide popup, puts the popup's left edge at 500.
                host.weatherPopup.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() - host.weatherPopup.getWidth(),
                        location[1] + view.getHeight());
            } else if (i == 2) {
                Log.e("tj", "i" + i);
                host.weatherPopup.setAnimationStyle(R.style.PopupAnimation_layout2);
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // Layout 2 places the popup above the view, lifted by a further tenth of the
                // screen height; on a 1920-pixel-high screen that is 192 pixels.
                host.weatherPopup.showAtLocation(view, Gravity.NO_GRAVITY, location[0], (int) (location[1] - host.weatherPopup.getHeight() - ScreenSize.height/10f));
            } else {
                Log.e("tj", "i" + i);
                host.weatherPopup.setAnimationStyle(R.style.PopupAnimation_layout1);
                // Any other layout number, including 0 from both sources, drops the popup below
                // the view with default alignment.
                host.weatherPopup.showAsDropDown(view);
            }
        }
    }
}
