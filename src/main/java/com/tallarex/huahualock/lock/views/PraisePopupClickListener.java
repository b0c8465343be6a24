/*
 * Toggles the share popup for the current item when the like control is tapped, after logging an
 * analytics event. The layout number is picked as in the weather listeners: the stored layout type
 * when it is non-zero, otherwise the item's own layout. Layout 2 gets its own animation and
 * offset.
 */
package com.tallarex.huahualock.lock.views;

import android.view.Gravity;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.display.ScreenSize;

class PraisePopupClickListener implements LockScreenView2.OnLikeClickListener {

    final LockScreenView host;

    PraisePopupClickListener(LockScreenView host) {

        this.host = host;
    }

    @Override
    public void onLikeClick(View view) {

        MobclickAgent.onEvent(host.getContext(), "clickPraise");
        // The item is bound to the share view on every tap, including a tap that only closes the
        // popup.
        host.shareView.bindWork(host.currentItem);
        if (!host.sharePopup.isShowing()) {
            int i;
            if (PreferenceStore.getInstance().getLayoutParamsType(host.context) != 0) {
                i = PreferenceStore.getInstance().getLayoutParamsType(host.context);
            }
            else {
                i = host.currentItem.getLayout();
            }
            // Layout 2 lifts the centered popup by a tenth of the screen height, for example 192
            // pixels on a 1920-pixel screen; every other number centers it exactly.
            if (i != 2) {
                host.sharePopup.setAnimationStyle(R.style.PopupAnimation_layout3);
                host.sharePopup.showAtLocation(host.rootLayout, Gravity.CENTER, 0, 0);
            } else {
                host.sharePopup.setAnimationStyle(R.style.PopupAnimation_layout2);
                host.sharePopup.showAtLocation(host.rootLayout, Gravity.CENTER, 0, (int) (-ScreenSize.height / 10f));
            }
        } else {
            host.sharePopup.dismiss();
        }
    }
}
