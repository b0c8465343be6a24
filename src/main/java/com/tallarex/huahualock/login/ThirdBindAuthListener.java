/*
 * Receives the result of third-party authorization on the binding screen and asks the server to
 * link that account to the signed-in user. The platform's account id is stored in the activity's
 * defaultText. It is then sent with a platform code and the stored hhid to third_bind.
 * ThirdBindResponseHandler gets the reply and later reads defaultText and the platform field kept
 * here.
 */
package com.tallarex.huahualock.login;

import android.util.Log;

import org.xutils.x;
import org.xutils.http.RequestParams;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.Logger;

import java.util.Map;

class ThirdBindAuthListener implements UMAuthListener {
    final ThirdBindActivity activity;
    final SHARE_MEDIA platform;

    ThirdBindAuthListener(ThirdBindActivity activity, SHARE_MEDIA platform) {
        this.activity = activity;
        this.platform = platform;
    }

    public void onComplete(SHARE_MEDIA platform, int arg1, Map<String, String> arg2) {

        Log.i("tj", "successs");
        // WeChat accounts are identified by unionid, and QQ and Weibo by uid. The value goes
        // through the activity so the response handler can save it.
        if (this.platform == SHARE_MEDIA.WEIXIN) {
            this.activity.defaultText = ((String) arg2.get("unionid"));
        } else {
            this.activity.defaultText = ((String) arg2.get("uid"));

        }


        Log.i("tj", "currentUID+--->" + this.activity.defaultText);
        Log.i("tj", arg2.keySet().toString());


        RequestParams request = new RequestParams(ApiUrls.httpsBaseUrl + "/api_login/third_bind?");
        Logger.log(request.getUri());
        request.addParameter("openid", (Object) activity.defaultText);
        // This uses the callback's platform argument, not the field, to pick the code qq, wx or
        // wb. Any other platform sends no third_type.
        if (platform == SHARE_MEDIA.QQ) {
            request.addParameter("third_type", (Object) "qq");
        } else if (platform == SHARE_MEDIA.WEIXIN) {
            request.addParameter("third_type", (Object) "wx");
        } else if (platform == SHARE_MEDIA.SINA) {
            request.addParameter("third_type", (Object) "wb");
        }

        request.addParameter("user_id", Integer.valueOf(PreferenceStore.getInstance().getHhid(activity)));
        x.http().get(request, new ThirdBindResponseHandler(this));

        // This runs as soon as the request is queued; the response handler refreshes again after a
        // successful reply.
        activity.refreshBindState();


    }

    public void onCancel(SHARE_MEDIA arg1, int arg2) {

        Log.i("tj", "cancle");
    }

    public void onError(SHARE_MEDIA arg1, int arg2, Throwable arg3) {

        Log.e("tj", "error");
    }
}
