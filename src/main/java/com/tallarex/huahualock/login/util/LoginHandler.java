/*
 * Handler, bound to the Looper of the thread that creates it, that reacts to login message codes
 * on behalf of a LoginProfileHelper. A login reply stores the login data. It then either asks the
 * helper to upload the prepared social profile, or fetches the profile and shows a success toast.
 * A profile reply is applied and broadcast, and two codes show a failure toast. The codes that
 * read msg.obj expect a JSONObject there.
 */
package com.tallarex.huahualock.login.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

import org.json.JSONObject;

class LoginHandler extends Handler {
    final LoginProfileHelper owner;

    LoginHandler(LoginProfileHelper profilehelp)
    {
        owner=profilehelp;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1288:
                Log.e("ww_login","upload success");
                break;
            case 1537:
                Logger.trace("rcv LOGIN LOGIN_ACK" + msg.obj);
                // Saved before branching so requestProfile below reads the hhid just stored; an
                // obj that is not a JSONObject throws on this cast.
                owner.saveLoginInfo((JSONObject)
                        msg.obj);
                JSONObject data = (JSONObject) msg.obj;
                // An absent need_more counts as false, so the profile fetch branch runs.
                if (data.optBoolean("need_more")) {
                    owner.updateProfile(data.optString("login_type"));
                } else
                {
                    owner.requestProfile(Integer.valueOf(PreferenceStore.getInstance().getHhid(owner.context)),null);
                    AppUtils.showToast(owner.context,
                            owner.context
                                    .getString(R.string.login_success),
                            true, false);
                }
                break;
            case 1538:
                Logger.trace("rcv LOGIN PROFILE_DETAIL_ACK"
                        + msg.obj);
                JSONObject data_profile = (JSONObject) msg.obj;
                owner.applyProfile(data_profile);
                Logger.trace("hhid:"
                        + PreferenceStore.getInstance().getHhid(owner.context)
                        + "\n nickname:"
                        + PreferenceStore.getInstance().getNickName(owner.context)
                        + "\n phonenum:"
                        + PreferenceStore.getInstance().getPhoneNum(owner.context));
                owner.sendProfileUpdatedBroadcast();
                break;
            case 1281:
            case 1282:
                // Codes 1281 and 1282 share this toast and then fall through into default, which
                // only breaks.
                AppUtils.showToast(owner.context,
                        owner.context.getString(R.string.login_fail),
                        true, false);
            default:
                break;
        }
    }
}
