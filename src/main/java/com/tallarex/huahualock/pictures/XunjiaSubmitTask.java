/*
 * Sends the inquiry as an AdviceFeedack stream request. The URL is built from the stored user id,
 * the content and the phone number, and the request is given the activity's handler and context.
 * Any exception is only printed.
 */
package com.tallarex.huahualock.pictures;

import android.os.Looper;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.net.ApiRequest;
import com.tallarex.huahualock.net.RequestBuilder;
import com.tallarex.huahualock.net.RequestType;

class XunjiaSubmitTask implements Runnable {
    final XunjiaActivity activity;
    final String content;
    final String phoneNumber;

    XunjiaSubmitTask(XunjiaActivity activity, String content, String phoneNumber) {
        this.activity = activity;
        this.content = content;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void run() {
        // Looper.prepare throws if the thread already has a Looper, so run expects a thread that
        // does not have one yet.
        Looper.prepare();
        try {
            ApiRequest request = new ApiRequest(new RequestBuilder().buildContactUrl(PreferenceStore.getInstance().getUserId(this.activity.context), this.content, this.phoneNumber), this.activity.handler, this.activity.context);
            request.requestStream(RequestType.AdviceFeedack);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
