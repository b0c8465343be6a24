/*
 * Handles the reply to requestProfile(). A reply with a data object is applied through
 * applyProfile and the stored values are logged. Whatever was parsed, the profile-updated
 * broadcast goes out and the owner's OnFinishedListener, if any, is called. Errors and
 * cancellation skip the broadcast but still call onFinished, so a caller waiting on it is released
 * in all three paths.
 */
package com.tallarex.huahualock.login.util;

import org.xutils.common.Callback;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileResponseListener implements Callback.CommonCallback<String> {
    final LoginProfileHelper owner;

    ProfileResponseListener(LoginProfileHelper profilehelp)
    {
        owner=profilehelp;
    }
    @Override
    public void onSuccess(String response) {
        Logger.log("ACK:Profile URL:" + response);
        try {
            JSONObject dataresult = new JSONObject(
                    response);
            // A reply without data skips applying but not the broadcast below. A response string
            // that is not JSON throws, is printed, and also reaches the broadcast.
            if (null != dataresult
                    && dataresult.has("data")) {
                JSONObject datajson = (JSONObject) dataresult
                        .getJSONObject("data");
                owner.applyProfile(datajson);
                Logger.log("hhid:"
                        + PreferenceStore.getInstance().getHhid(owner.context)
                        + "\n nickname:"
                        + PreferenceStore.getInstance().getNickName(owner.context)
                        + "\n phonenum:"
                        + PreferenceStore.getInstance().getPhoneNum(owner.context));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the try block, so a failed parse still broadcasts and notifies.
        owner.sendProfileUpdatedBroadcast();
        if (owner.listener != null) {
            owner.listener.onFinished();
        }
    }

    @Override
    public void onError(Throwable throwable, boolean b) {
        Logger.log("ACK:Profile ERROR.Throwable:" + throwable.toString());
        if (owner.listener != null) {
            owner.listener.onFinished();
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException requestError) {
        Logger.log("ACK:Profile Cancel.");
        if (owner.listener != null) {
            owner.listener.onFinished();
        }
    }

    @Override
    public void onFinished() {
        Logger.log("ACK:Profile onFinished.");
    }
}
