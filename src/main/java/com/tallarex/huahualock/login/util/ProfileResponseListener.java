package com.tallarex.huahualock.login.util;

import b.b.b.a_2;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileResponseListener implements a_2.e<String> {
    final LoginProfileHelper owner;

    ProfileResponseListener(LoginProfileHelper profilehelp)
    {
        owner=profilehelp;
    }
    @Override
    public void a(String response) {
        Logger.log("ACK:Profile URL:" + response);
        try {
            JSONObject dataresult = new JSONObject(
                    response);
            if (null != dataresult
                    && dataresult.has("data")) {
                JSONObject datajson = (JSONObject) dataresult
                        .getJSONObject("data");
                owner.applyProfile(datajson);
                Logger.log("hhid:"
                        + PreferenceStore.getInstance().getHhid(owner.context)
                        + "\n nickname:"
                        + PreferenceStore.getInstance().getNickname(owner.context)
                        + "\n phonenum:"
                        + PreferenceStore.getInstance().getTel(owner.context));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        owner.sendProfileUpdatedBroadcast();
        if (owner.listener != null) {
            owner.listener.onFinished();
        }
    }

    @Override
    public void a(Throwable throwable, boolean b) {
        Logger.log("ACK:Profile ERROR.Throwable:" + throwable.toString());
    }

    @Override
    public void a(a_2.d requestError) {
        Logger.log("ACK:Profile Cancel.");
    }

    @Override
    public void a() {
        Logger.log("ACK:Profile onFinished.");
    }
}
