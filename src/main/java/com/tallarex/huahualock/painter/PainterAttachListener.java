/*
 * Reloads the painter list when the painter view's root is attached to a window, but only while no
 * loader result has arrived yet.
 */
package com.tallarex.huahualock.painter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.tallarex.huahualock.display.PreferenceStore;

import org.json.JSONArray;
import org.json.JSONException;

class PainterAttachListener implements View.OnAttachStateChangeListener {
    final PainterView owner;

    PainterAttachListener(PainterView owner) {
        this.owner = owner;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        Log.e("ww_tag",PreferenceStore.getInstance().getPaintListInfo(owner.context));

        // Once PainterDataListener has cleared firstLoad, attaching again does nothing.
        if (owner.adapter.firstLoad) {
            // A cached list, if present, is parsed and shown first so the grid has content while
            // the fresh request at offset 0 runs; a JSONException skips the replace but the
            // adapter is still notified.
            if(!TextUtils.isEmpty( PreferenceStore.getInstance().getPaintListInfo(owner.context))) {
                try {
                    JSONArray jArray = new JSONArray(PreferenceStore.getInstance().getPaintListInfo(owner.context));
                    if (jArray != null){
                        owner.adapter.painterMsg.replacePhotographers(jArray);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                owner.adapter.notifyDataSetChanged();
            }
            owner.adapter.painterMsg.requestPaintings(null, null, "level", 0, PreferenceStore.getInstance().getHhid(owner.context));
        }
    }
    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
