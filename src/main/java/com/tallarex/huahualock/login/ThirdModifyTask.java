/*
 * Runnable that uploads the profile's testFile as the new head image. It sends third_type "hh" and
 * a user_info JSON holding the stored hhID as parameters, and attaches the file as body part
 * headimg. It then posts through xUtils, with ThirdModifyCallback handling the reply. Any
 * exception is printed and swallowed, so no callback runs if it fails before the post.
 */
package com.tallarex.huahualock.login;

import android.util.Log;

import org.xutils.x;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.Logger;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;

class ThirdModifyTask implements Runnable {
    final ProfileActivity activity;

    ThirdModifyTask(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            HashMap temp = new HashMap();
            String third_type = "hh";
            String uid = String.valueOf(PreferenceStore.getInstance().getHhid(activity.context));
            temp.put("hhID", uid);
            JSONObject json = new JSONObject();
            String hhUserInfo = "";
            try {
                Set<String> keys = temp.keySet();
                // Each value becomes a string in the JSON, e.g. an hhid of 42 yields
                // {"hhID":"42"}. If this step throws, user_info is sent as the empty string.
                for (String key : keys) {
                    Object obj = temp.get(key);
                    json.put(key, "" + obj.toString());
                }
                hhUserInfo = json.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String pathUrl = ApiUrls.httpsBaseUrl + "/api_login/third_modify?";
            org.xutils.http.RequestParams request = new org.xutils.http.RequestParams(pathUrl);
            Logger.log(request.getUri());
            request.addParameter("third_type", (Object) third_type);
            request.addParameter("user_info", (Object) hhUserInfo);
            request.addBodyParameter("headimg", activity.testFile, null);
            Log.i("tj", hhUserInfo);
            x.http().post(request, new ThirdModifyCallback(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
