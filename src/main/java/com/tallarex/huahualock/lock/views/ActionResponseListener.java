/*
 * Handles the string reply to the favorite request that MenuActionListener sends for the current
 * lock-screen item. It reaches that item through host.host, which is the menu listener's
 * LockScreenView. A parsed status of 1 or 2 updates the item's favorite mark, rewrites its stored
 * wallpaper entry and sends the favorite update. When the item matches the stored lock paper, that
 * copy is rewritten too. Error, cancel and finish callbacks do nothing, so a failed request leaves
 * the item unchanged.
 */
package com.tallarex.huahualock.lock.views;

import org.json.JSONException;
import org.json.JSONObject;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.AppUtils;
import org.xutils.common.Callback;


class ActionResponseListener implements Callback.CommonCallback<String> {

    /**
     * Menu listener whose own host gives access to the lock screen's current item and context.
     */
    final MenuActionListener host;

    ActionResponseListener(MenuActionListener host) {

        this.host = host;
    }

    @Override
    public void onError(Throwable error, boolean shouldRetry) {

    }

    @Override
    public void onSuccess(String json) {

        // The item's string form is captured before setFav changes it, so replaceWallpaper gets both
        // the old and the updated forms.
        String tempText = host.host.currentItem.toString();

        try {
            JSONObject object = new JSONObject(json);
            // Status 1 marks the item favorited and 2 clears the mark. Any other status changes
            // nothing.
            if (object.optInt("status") == 1) {
                // setFav stores the current time in milliseconds as the favorite mark; the
                // status-2 branch stores 0 instead.
                host.host.currentItem.setFav(System.currentTimeMillis());
                PreferenceStore.getInstance().replaceWallpaper(host.host.context, tempText, host.host.currentItem);
                AppUtils.sendFavoriteUpdate(host.host.context, host.host.currentItem.getId() + "", "1");
                // The lock paper is written by its own call, so when it refers to this item it is
                // rewritten and keeps the same favorite mark as the list entry.
                if (host.host.currentItem.isSameAs(PreferenceStore.getInstance().getLockPaper(host.host.context))) {
                    PreferenceStore.getInstance().setLockPaper(host.host.context, host.host.currentItem);
                }
            } else if (object.optInt("status") == 2) {
                host.host.currentItem.setFav(0);
                PreferenceStore.getInstance().replaceWallpaper(host.host.context, tempText, host.host.currentItem);
                AppUtils.sendFavoriteUpdate(host.host.context, host.host.currentItem.getId() + "", "2");
                if (host.host.currentItem.isSameAs(PreferenceStore.getInstance().getLockPaper(host.host.context))) {
                    PreferenceStore.getInstance().setLockPaper(host.host.context, host.host.currentItem);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged. Parsing comes before every update, so nothing has
            // changed at this point.
            e.printStackTrace();
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {

    }

    @Override
    public void onFinished() {

    }
}
