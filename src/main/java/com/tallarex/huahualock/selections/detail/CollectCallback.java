/*
 * Handles the server reply to a collect request sent by CollectClickListener. It reaches through
 * that listener to its PostDetailView, sets the collection button's drawable and shows a short
 * toast. Errors and cancellations are only logged.
 */
package com.tallarex.huahualock.selections.detail;

import android.widget.Toast;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import org.xutils.common.Callback;

class CollectCallback implements Callback.CommonCallback<String> {
    /**
     * The listener that sent the request; its own owner field is the detail view whose button and
     * context are changed on success.
     */
    final CollectClickListener owner;

    CollectCallback(CollectClickListener listener) {
        owner = listener;
    }

    @Override
    public void onSuccess(String s) {
        Logger.debug((new StringBuilder()).append("success fav").append(s).toString());
        try {
            // A status of 1 shows the selected drawable, and any other status, such as 0, shows
            // the unselected one, so the reply alone decides which state the button takes. A body
            // that is not JSON or has no status key throws JSONException, and the button is left
            // unchanged.
            if ((new JSONObject(s)).getInt("status") == 1) {
                owner.owner.collectionButton.setBackgroundResource(R.drawable.collection_sel);
                Toast.makeText(owner.owner.context, "\u6536\u85cf\u6210\u529f", 0).show();
            } else {
                owner.owner.collectionButton.setBackgroundResource(R.drawable.collection_nor);
                Toast.makeText(owner.owner.context, "\u5df2\u53d6\u6d88\u6536\u85cf", 0).show();
            }
        } catch (JSONException jsonexception) {
            Logger.debug("Error in Fav");
        }
    }

    @Override
    public void onError(Throwable throwable, boolean flag) {
        Logger.debug((new StringBuilder()).append("error").append(throwable.toString()).toString());
    }

    @Override
    public void onCancelled(Callback.CancelledException requesterror) {
        Logger.debug((new StringBuilder()).append("cancel").append(requesterror.toString()).toString());
    }

    @Override
    public void onFinished() {
    }
}
