/*
 * Applies the server's answer to a bind request sent by ThirdBindAuthListener. A status of 1 marks
 * the matching platform as bound on screen, saves the account id from the activity's defaultText
 * in PreferenceStore, shows a success toast and refreshes the bind state. Any other status, or a
 * network error, shows a failure toast.
 */
package com.tallarex.huahualock.login;

import org.json.JSONObject;

import org.xutils.common.Callback;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

class ThirdBindResponseHandler implements Callback.CommonCallback<String> {
    final ThirdBindAuthListener parent;

    ThirdBindResponseHandler(ThirdBindAuthListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String responseString) {
        Logger.log(responseString);
        try {
            JSONObject result = new JSONObject(responseString);
            // status is compared as text, so both a numeric 1 and the string "1" count as success.
            // A missing status or a non-JSON reply throws, and the exception is only printed, so
            // no toast appears.
            if (result.get("status").toString().equals("1")) {

                // The platform comes from the auth listener that sent the request. It decides
                // which label and which PreferenceStore entry are updated.
                if (parent.platform == SHARE_MEDIA.QQ) {

                    parent.activity.qqBindText.setText("已绑定");
                    PreferenceStore.getInstance().setQqOpenId(parent.activity, parent.activity.defaultText);
                } else if (parent.platform == SHARE_MEDIA.SINA) {

                    parent.activity.wbBindText.setText("已绑定");
                    PreferenceStore.getInstance().setWeiboId(parent.activity, parent.activity.defaultText);
                } else if (parent.platform == SHARE_MEDIA.WEIXIN) {

                    parent.activity.wxBindText.setText("已绑定");
                    PreferenceStore.getInstance().setWechatUnionId(parent.activity, parent.activity.defaultText);
                }

                AppUtils.showToast(parent.activity, "绑定成功", true, false);


                parent.activity.refreshBindState();
            } else {

                AppUtils.showToast(parent.activity, "绑定失败", true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e, boolean arg1) {

        AppUtils.showToast(parent.activity, "绑定失败", true, false);
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {

    }

    @Override
    public void onFinished() {

    }
}
