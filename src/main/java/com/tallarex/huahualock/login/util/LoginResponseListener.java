/*
 * Handles the asynchronous reply to login(). On success it parses the JSON, treats a non-zero
 * status as logged in, and stores the data object via saveLoginInfo. It then toasts success and
 * requests the profile, or toasts failure. Network errors show a fixed toast, cancel and finish
 * only log, and a parse failure is printed with no toast at all.
 */
package com.tallarex.huahualock.login.util;

import org.xutils.common.Callback;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseListener implements Callback.CommonCallback<String> {
    final LoginProfileHelper owner;

    LoginResponseListener(LoginProfileHelper profilehelp)
    {
        owner=profilehelp;
    }
    @Override
    public void onSuccess(String response) {
        Logger.log("ACK:Login URL:" + response);
        try {
            boolean loggedIn = false;
            JSONObject dataresult = new JSONObject(
                    response);
            if (null != dataresult) {
                // A non-zero status is the success case here. A missing status or data key throws
                // before any toast is shown.
                if (dataresult.getInt("status") != 0)
                {
                    JSONObject datajson = (JSONObject) dataresult
                            .getJSONObject("data");
                    owner.saveLoginInfo(datajson);
                    loggedIn = true;
                    Logger.log("ACK:Login SAVE HHID:" + PreferenceStore.getInstance().getHhid(owner.context));
                }
            }
            // Both conditions are needed: hhid is read back from PreferenceStore after
            // saveLoginInfo, and a value of 0 still counts as failure.
            if(loggedIn && PreferenceStore.getInstance().getHhid(owner.context)!=0)
            {
                AppUtils.showToast(
                        owner.context,
                        owner.context.getString(R.string.login_success), true,
                        false);
                // The success toast comes before the profile request; ProfileResponseListener
                // handles its reply.
                owner.requestProfile(Integer.valueOf(PreferenceStore.getInstance().getHhid(owner.context)),PreferenceStore.getInstance().getPhoneNum(owner.context));
            }
            else
            {
                AppUtils.showToast(
                        owner.context,
                        owner.context.getString(R.string.login_fail), true,
                        false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable, boolean b) {
        Logger.log("ACK:Login ERROR.Throwable:" + throwable.toString());
        AppUtils.showToast(owner.context, "连接超时，请检查网络连接状况", true,
                false);
    }

    @Override
    public void onCancelled(Callback.CancelledException requestError) {
        Logger.log("ACK:Login Cancel.");
    }

    @Override
    public void onFinished() {
        Logger.log("ACK:Login onFinished.");
    }
}
