package com.tallarex.huahualock.lock.views;

import org.json.JSONException;
import org.json.JSONObject;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.AppUtils;

import b.b.b.a_2;

/**
 * Handles the favorite request result. Errors and the other callbacks are ignored.
 */
class ActionResponseListener implements a_2.e<String> {

    final MenuActionListener host;

    ActionResponseListener(MenuActionListener host) {

        this.host = host;
    }

    @Override
    public void a(Throwable error, boolean shouldRetry) {

    }

    @Override
    public void a(String json) {

        // The item's string form is captured before setFav changes it, so saveContent gets both
        // the old and the updated forms.
        String tempText = host.host.currentItem.toString();

        try {
            JSONObject object = new JSONObject(json);
            // Statuses 1 and 2 differ only in the value sent with the favorite update. Any other
            // status changes nothing.
            if (object.optInt("status") == 1) {
                host.host.currentItem.setFav(System.currentTimeMillis());
                PreferenceStore.getInstance().saveContent(host.host.context, tempText, host.host.currentItem);
                AppUtils.sendFavoriteUpdate(host.host.context, host.host.currentItem.getId() + "", "1");
                // If the updated item is also the saved one, it is saved again in its new form.
                if (host.host.currentItem.isSameAs(PreferenceStore.getInstance().getSavedContent(host.host.context))) {
                    PreferenceStore.getInstance().saveContent(host.host.context, host.host.currentItem);
                }
            } else if (object.optInt("status") == 2) {
                host.host.currentItem.setFav(System.currentTimeMillis());
                PreferenceStore.getInstance().saveContent(host.host.context, tempText, host.host.currentItem);
                AppUtils.sendFavoriteUpdate(host.host.context, host.host.currentItem.getId() + "", "2");
                if (host.host.currentItem.isSameAs(PreferenceStore.getInstance().getSavedContent(host.host.context))) {
                    PreferenceStore.getInstance().saveContent(host.host.context, host.host.currentItem);
                }
            }
        } catch (JSONException e) {
            // A parse error is only printed, and the item keeps its state.
            e.printStackTrace();
        }
    }

    @Override
    public void a(a_2.d e) {

    }

    @Override
    public void a() {

    }
}
