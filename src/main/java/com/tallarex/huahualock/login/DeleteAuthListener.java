/*
 * Receives the outcome of ThirdPartyLogin.deleteAuthorize and reports each of its three outcomes
 * as a short toast on the helper's context; nothing else changes, so the caller gets no result
 * back.
 */
package com.tallarex.huahualock.login;

import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class DeleteAuthListener implements UMAuthListener {
    final ThirdPartyLogin helper ;
    DeleteAuthListener(ThirdPartyLogin helper){
        this.helper = helper;
    }
    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // The toast is shown on helper.context, which must still be a usable context when the
        // callback arrives.
        Toast.makeText(helper.context, "delete Authorize succeed", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        Toast.makeText(helper.context, "delete Authorize fail", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        Toast.makeText(helper.context, "delete Authorize cancel", Toast.LENGTH_SHORT)
                .show();
    }
}
