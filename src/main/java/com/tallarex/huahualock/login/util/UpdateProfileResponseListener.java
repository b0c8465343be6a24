package com.tallarex.huahualock.login.util;

import b.b.b.a_2;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateProfileResponseListener implements a_2.e<String> {
    final LoginProfileHelper owner;

    UpdateProfileResponseListener(LoginProfileHelper profilehelp)
    {
        owner=profilehelp;
    }
    @Override
    public void a(String response) {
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
                        + PreferenceStore.getInstance().getNickname(owner.context)
                        + "\n phonenum:"
                        + PreferenceStore.getInstance().getTel(owner.context));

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
    public void a(Throwable throwable, boolean b) {
        Logger.log("ACK:UpdateProfile ERROR.Throwable:" + throwable.toString());
    }

    @Override
    public void a(a_2.d requestError) {
        Logger.log("ACK:UpdateProfile Cancel.");
    }

    @Override
    public void a() {
        Logger.log("ACK:UpdateProfile onFinished.");
    }
}
