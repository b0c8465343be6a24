/*
 * Handles the server reply to the head-image upload posted by ThirdModifyTask. A reply whose
 * status is "1" has its headimgurl saved in PreferenceStore and shown in the profile's headImage;
 * any other status changes nothing. The upload file testFile is deleted in every callback, so it
 * is removed whatever the outcome.
 */
package com.tallarex.huahualock.login;

import android.util.Log;

import org.xutils.x;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.AppUtils;

import org.json.JSONObject;

class ThirdModifyCallback implements org.xutils.common.Callback.CommonCallback<String> {
    final ThirdModifyTask task;

    ThirdModifyCallback(ThirdModifyTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String responseInfo) {
        Log.i("tj", responseInfo);
        // A body that is not JSON, or that lacks status or headimgurl, throws here and is only
        // printed, leaving the stored URL as it was.
        try {
            JSONObject resultJson = new JSONObject(responseInfo);
            Log.i("tj", responseInfo);
            if (resultJson.get("status").toString().equals("1")) {
                String headimgurl = resultJson.get("headimgurl").toString();
                PreferenceStore.getInstance().setHeadIconUrl(task.activity, headimgurl);
                x.image().bind(task.activity.headImage,
                        AppUtils.toFullImageUrl(PreferenceStore.getInstance().getHeadIconUrl(task.activity.context)), task.activity.avatarOptions);
                task.activity.testFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable error, boolean isOnCallback) {
        Log.i("tj", "error" + error.toString());
        task.activity.testFile.delete();
    }

    @Override
    public void onCancelled(org.xutils.common.Callback.CancelledException error) {
        task.activity.testFile.delete();
    }

    @Override
    public void onFinished() {
        task.activity.testFile.delete();
    }
}
