/*
 * Turns the stored user profile from PreferenceStore into a JSON string. buildParams first
 * collects the values into a map, then copies each one into a JSONObject as text, so the id and
 * gender are sent as strings.
 */
package com.tallarex.huahualock.login;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

import com.tallarex.huahualock.display.PreferenceStore;

public class ParamBuilder {
    private Context context;

    public ParamBuilder(Context context) {
        this.context = context;
    }

    String jsonResult;


    /*
        Builds a JSON object of the stored user profile (id, nickname, gender, head image)
        when called with "hh"; any other source gives an empty object.
    */
    public String buildParams(String from, Context context) {
        Log.e("tj", "setting");
        HashMap<String, Object> params = new HashMap<String, Object>();

        String nickName = PreferenceStore.getInstance().getNickName(context);
        int gender = PreferenceStore.getInstance().getGender(context);
        String strIcon = PreferenceStore.getInstance().getHeadIconUrl(context);

        if (from.equals("hh")) {

            // The id is put even when it is 0. Nickname and head image are skipped when they are
            // empty.
            params.put("hhID", PreferenceStore.getInstance().getHhid(context));
            if (!TextUtils.isEmpty(nickName))
                params.put("nickname", nickName);
            params.put("gender", gender);
            if (!TextUtils.isEmpty(strIcon))
                params.put("headimgurl", strIcon);

        }

        JSONObject arguments = new JSONObject();

        try {
            for (String key : params.keySet()) {
                // Every value becomes a string, so gender 1 is written as "1", not 1.
                String value = "" + params.get(key).toString();

                arguments.put(key, value);
            }
            jsonResult = arguments.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // jsonResult is a field, so if building fails, the string from an earlier call (or null)
        // is returned.
        return jsonResult;
    }

}
