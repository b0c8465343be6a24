/*
 * Fills a SelectionDetail from the detail response and then refreshes that detail's list. The raw
 * body is stored first, and the first element of the JSON array supplies the share title, praise
 * count, praise flag and owner data. onFinished, which xUtils calls once the request ends,
 * notifies the adapter.
 */
package com.tallarex.huahualock.selections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.xutils.common.Callback;

import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.Logger;

class DetailCallback implements Callback.CommonCallback<String> {
    final SelectionDetail detail;

    DetailCallback(SelectionDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onSuccess(String s) {
        detail.setRawResponse(s);
        try
        {
            JSONObject json = new JSONArray(s).getJSONObject(0);  // top json object
            detail.setShareTitle(json.getString("t_360"));
            detail.setPraised(json.getInt("praised"));
            // Only the string "0" means not praised; any other value, such as "1", sets true.
            if (json.getString("user_praised").equals("0")) {
                detail.setUserPraised(false);
            } else {
                detail.setUserPraised(true);
            }

            if(!json.getJSONObject("own_info").equals("")) {
                detail.setOwnUserId(json.getJSONObject("own_info").getInt("user_id"));
                detail.setOwnName(json.getJSONObject("own_info").getString("name"));
                detail.setOwnIcon(ApiUrls.httpsBaseUrl + json.getJSONObject("own_info").getString("icon"));

            }

        } catch (JSONException e) {
            // A parse error keeps the fields already set before the failing key; nothing is rolled
            // back.
            Logger.log(e.toString());
        }


    }

    @Override
    public void onError(Throwable throwable, boolean b) {
        Logger.log("error" + throwable.toString());
    }

    @Override
    public void onCancelled(Callback.CancelledException requestError) {
        Logger.log("cancel" + requestError.toString());
    }

    @Override
    public void onFinished() {
        // Needs the detail's RecyclerView and its adapter to be set by the time the request ends.
        detail.getRecyclerView().getAdapter().notifyDataSetChanged();
    }
}
