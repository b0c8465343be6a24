/*
 * Toggles the weather popup beside the tapped weather view and records an analytics event for each
 * tap. It shows the popup when a location holder or a stored weather value exists. Animation and
 * position come from the stored layout type, or from the current item's layout when that type is
 * 0. Layout 1 places the popup right-aligned below the view, layout 2 above it, and any other
 * value drops it below.
 */
package com.tallarex.huahualock.lock.views;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.display.ScreenSize;

class WeatherClickListener implements LockScreenView2.OnWeatherClickListener {

    final LockScreenView host;

    WeatherClickListener(LockScreenView host) {

        this.host = host;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onWeatherClick(View view) {
        MobclickAgent.onEvent(host.getContext(), "clickWeather");

        if (host.locationHolder != null) {
            host.cardView.hideViewsByStyle();
        }

        // A tap on a showing popup closes it. With neither weather source present, the popup is
        // dismissed instead of shown.
        if (host.weatherPopup.isShowing() || (host.locationHolder == null && host.weather == null)) {
            host.weatherPopup.dismiss();
        }
        else {
            int i;
            if (PreferenceStore.getInstance().getLayoutParamsType(host.context) != 0) {
                i = PreferenceStore.getInstance().getLayoutParamsType(host.context);
            }
            else {
                i = host.currentItem.getLayout();
            }
            // Views are hidden by style on every show, including when only the weather field is
            // set and locationHolder is null.
            host.cardView.hideViewsByStyle();
            if (i == 1) {
                host.weatherPopup.setAnimationStyle(R.style.PopupAnimation_layout1);
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // Example: a view at x=600 and 200 wide, with a 300-wide popup, puts the popup's
                // left edge at 500, so both right edges meet.
                host.weatherPopup.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() - host.weatherPopup.getWidth(),
                        location[1] + view.getHeight());
            } else if (i == 2) {
                host.weatherPopup.setAnimationStyle(R.style.PopupAnimation_layout2);
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // Example: a view at y=1500, a 400-high popup and a 1920-high screen give y = 1500
                // − 400 − 192 = 908.
                host.weatherPopup.showAtLocation(view, Gravity.NO_GRAVITY, location[0], (int) (location[1] - host.weatherPopup.getHeight() - ScreenSize.height / 10f));
            } else {
                host.weatherPopup.setAnimationStyle(R.style.PopupAnimation_layout1);
                host.weatherPopup.showAsDropDown(view);
            }
        }
    }
}
