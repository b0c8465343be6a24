/*
 * Runs after the user authorizes a platform in order to unbind it. It sends a GET to third_unbind
 * with the platform code and the stored hhid. ThirdUnbindResponseHandler, given this listener and
 * the platform, handles the reply. Authorization errors and cancellation do nothing.
 */
package com.tallarex.huahualock.login;

import org.xutils.x;
import org.xutils.http.RequestParams;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.net.ApiUrls;

import java.util.Map;

class ThirdUnbindAuthListener implements UMAuthListener {
    final ThirdBindActivity activity;

    ThirdUnbindAuthListener(ThirdBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(SHARE_MEDIA thirdPlatForm, int i, Map<String, String> stringStringMap) {
        RequestParams request = new RequestParams(ApiUrls.httpsBaseUrl + "/api_login/third_unbind?");
        // QQ, WeChat and Sina map to qq, wx and wb; any other platform sends no third_type.
        if (thirdPlatForm == SHARE_MEDIA.QQ) {
            request.addParameter("third_type", (Object) "qq");
        } else if (thirdPlatForm == SHARE_MEDIA.WEIXIN) {
            request.addParameter("third_type", (Object) "wx");
        } else if (thirdPlatForm == SHARE_MEDIA.SINA) {
            request.addParameter("third_type", (Object) "wb");
        }

        request.addParameter("user_id", Integer.valueOf(PreferenceStore.getInstance().getHhid(this.activity)));
        x.http().get(request, new ThirdUnbindResponseHandler(this, thirdPlatForm));
    }

    @Override
    public void onError(SHARE_MEDIA thirdPlatForm, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA thirdPlatForm, int i) {

    }
}
