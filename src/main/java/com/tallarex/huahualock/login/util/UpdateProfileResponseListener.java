/*
 * Handles the reply to updateProfile(). A non-zero status means the reply's data object is applied
 * via applyProfile; otherwise only the stored hhid is logged. The owner's OnFinishedListener is
 * called after any successful response, whatever its content. It is not called on error or cancel,
 * and this listener sends no profile broadcast.
 */
package com.tallarex.huahualock.login.util;

import org.xutils.common.Callback;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateProfileResponseListener implements Callback.CommonCallback<String> {
    final LoginProfileHelper owner;

    UpdateProfileResponseListener(LoginProfileHelper profilehelp)
    {
        owner=profilehelp;
    }
    @Override
    public void onSuccess(String response) {
        Logger.log("ACK:UpdateProfile URL:" + response);
        try {
            JSONObject dataresult = new JSONObject(
                    response);
            if (null != dataresult
                    && dataresult.getInt("status") != 0) {
                JSONObject datajson = (JSONObject) dataresult
                        .getJSONObject("data");
                owner.applyProfile(datajson);
                Logger.log("ACK:UpdateProfile success。hhid:"
                        + PreferenceStore.getInstance().getHhid(owner.context)
                        + "\n nickname:"
                        + PreferenceStore.getInstance().getNickName(owner.context)
                        + "\n phonenum:"
                        + PreferenceStore.getInstance().getPhoneNum(owner.context));

            } else {
                Logger.log("ACK:UpdateProfile same。hhid:"
                        + PreferenceStore.getInstance().getHhid(owner.context));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (owner.listener != null) {
            owner.listener.onFinished();
        }
    }

    @Override
    public void onError(Throwable throwable, boolean b) {
        // Only logs; unlike ProfileResponseListener, an error here does not call the owner's
        // OnFinishedListener.
        Logger.log("ACK:UpdateProfile ERROR.Throwable:" + throwable.toString());
    }

    @Override
    public void onCancelled(Callback.CancelledException requestError) {
        Logger.log("ACK:UpdateProfile Cancel.");
    }

    @Override
    public void onFinished() {
        Logger.log("ACK:UpdateProfile onFinished.");
    }
}
