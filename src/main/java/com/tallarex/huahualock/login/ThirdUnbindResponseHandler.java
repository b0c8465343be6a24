/*
 * Applies the server's answer to an unbind request. Status 1 with delstatus 1 clears the
 * platform's label and its stored account id, then refreshes the bind state. Status 1 with any
 * other delstatus sends the user to RegisterActivity to set a password and closes the binding
 * screen. Any other status, or a network error, shows a failure toast.
 */
package com.tallarex.huahualock.login;

import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

import org.xutils.common.Callback;

import org.json.JSONObject;

class ThirdUnbindResponseHandler implements Callback.CommonCallback<String> {
    final ThirdUnbindAuthListener parent;
    final SHARE_MEDIA platform;

    ThirdUnbindResponseHandler(ThirdUnbindAuthListener parent, SHARE_MEDIA platform) {
        this.parent = parent;
        this.platform = platform;
    }


    public void onSuccess(String responseString) {

        Logger.log(responseString);

        try {

            JSONObject result = new JSONObject(responseString);
            // Both fields are compared as text. A missing status or delstatus throws, and the
            // exception is only printed, so the user sees no toast.
            if (result.get("status").toString().equals("1")) {
                if (result.get("delstatus").toString().equals("1")) {
                    Log.e("tj", result.get("delstatus").toString());
                    // The platform passed in when the request was sent picks the label and the
                    // PreferenceStore entry. The stored id is set to an empty string.
                    if (platform == SHARE_MEDIA.QQ) {

                        parent.activity.qqBindText.setText("");
                        PreferenceStore.getInstance().setQqOpenId(parent.activity, "");
                    } else if (platform == SHARE_MEDIA.SINA) {

                        parent.activity.wbBindText.setText("");
                        PreferenceStore.getInstance().setWeiboId(parent.activity, "");
                    } else if (platform == SHARE_MEDIA.WEIXIN) {

                        parent.activity.wxBindText.setText("");
                        PreferenceStore.getInstance().setWechatUnionId(parent.activity, "");
                    }

                    AppUtils.showToast(parent.activity, "解绑成功", true, false);


                    parent.activity.refreshBindState();
                } else {
                    // The account has no password yet: ask the user to set one first
                    AppUtils.showToast(parent.activity, parent.activity.context.getString(R.string.reg_prompt_password), true, false);


                    // The extras pass the set-password title and an isSetPsd flag of true to
                    // RegisterActivity. Finishing afterwards takes the binding screen off the back
                    // stack.
                    Intent intent = new Intent(parent.activity, RegisterActivity.class);
                    intent.putExtra("strTitle", parent.activity.context.getString(R.string.settings_password_set));
                    intent.putExtra("isSetPsd", true);
                    parent.activity.startActivity(intent);
                    parent.activity.finish();

                }
            } else {

                AppUtils.showToast(parent.activity, "解绑失败", true, false);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onError(Throwable e, boolean arg1) {
        AppUtils.showToast(parent.activity, "解绑失败", true, false);
    }

    public void onCancelled(Callback.CancelledException e) {


    }

    @Override
    public void onFinished() {

    }
}
