/*
 * Parses the detail JSON for one item into the fields of its PostDetailView and then builds the
 * view's sections in a fixed order. The reply is an array whose first element holds the picture
 * keys, texts, counters, praise and collect state, and an own_info author object. Parsing stops at
 * the first missing or mistyped key. The section-building calls after the try block always run, so
 * they use whatever fields were set before the failure together with any earlier values.
 */
package com.tallarex.huahualock.selections.detail;

import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.xutils.common.Callback;

class DetailLoadCallback implements Callback.CommonCallback<String> {
    final PostDetailView owner;

    DetailLoadCallback(PostDetailView view) {
        owner = view;
    }

    @Override
    public void onSuccess(String s) {
        Logger.debug((new StringBuilder()).append("success NUMBER 2").append(s).toString());
        try {
            // The raw reply is kept in title. PreviewClickListener ignores clicks while title is
            // empty, so previews become possible only after this line runs.
            owner.title = s;
            JSONObject obj = (new JSONArray(s)).getJSONObject(0);
            // The nested src_info.t_720 value is preferred when present.
            if (obj.optJSONObject("src_info") != null && obj.optJSONObject("src_info").opt("t_720") != null) {
                owner.pictureUrl = AppUtils.buildPictureUrl(obj.optJSONObject("src_info").getString("t_720"));
            }
            // Falls back to the top-level t_720 only when no URL is set yet. getString throws when
            // that key is absent, which ends parsing and skips every field below.
            if (owner.pictureUrl == null && obj.getString("t_720") != null) {
                owner.pictureUrl = AppUtils.buildPictureUrl(obj.getString("t_720"));
            }
            owner.description = obj.getString("text");
            owner.extra = obj.getString("text_editor");
            owner.unusedIndex = obj.getInt("fav");
            // The text's id and praise counters come from the first element of the text_id array,
            // not from the top-level object.
            JSONObject obj2 = obj.getJSONArray("text_id").getJSONObject(0);
            owner.unusedNumber = obj2.getInt("text_id");
            owner.praiseCount = obj2.getInt("praise");
            owner.unusedPosition = obj2.getInt("praised_time");
            // A praised_time of 0 means the text is not praised, and any other value marks it
            // praised. TextPraiseClickListener checks this flag to skip repeat requests.
            if (owner.unusedPosition != 0) {
                owner.praised = true;
            } else {
                owner.praised = false;
            }
            // A fav value of 0 clears collected, and any non-zero value sets it.
            if (owner.unusedIndex == 0) {
                owner.collected = false;
            } else {
                owner.collected = true;
            }
            // user_praised counts as liked only when its string is longer than three characters.
            // For example, "0" and "1" both read as not liked. WallpaperPraiseClickListener sends
            // nothing while liked is true.
            if (obj.getString("user_praised").length() > 3 && !obj.getString("user_praised").equals("0")) {
                owner.liked = true;
            } else {
                owner.liked = false;
            }
            // likeCount and messageCount come from the top-level praised and comment_num values,
            // which are separate from the text's own praise counter.
            owner.likeCount = obj.getInt("praised");
            owner.messageCount = obj.getInt("comment_num");
            // The author block is read only when own_info's JSON text is non-empty. getJSONObject
            // throws if the key is missing or is not an object.
            if (!obj.getJSONObject("own_info").toString().equals("")) {
                owner.unusedCount = obj.getJSONObject("own_info").getInt("user_id");
                owner.authorName = obj.getJSONObject("own_info").getString("name");
                owner.unusedRank = obj.getJSONObject("own_info").getInt("level");
                owner.authorBadge = obj.getJSONObject("own_info").getString("auth");
                owner.unusedFlag = obj.getJSONObject("own_info").getInt("followed");
                owner.authorAvatarKey = obj.getJSONObject("own_info").getString("icon");
                // The avatar URL is the icon value appended directly to ApiUrls.baseUrl with no
                // separator added, while authorAvatarKey keeps the bare value.
                owner.authorAvatarUrl = (new StringBuilder()).append(ApiUrls.baseUrl).append(obj.getJSONObject("own_info").getString("icon")).toString();
            }
        } catch (JSONException e) {
            Logger.debug((new StringBuilder()).append("SA MERELIPOPETTE").append(e.toString()).toString());
        }
        // This runs even after a parse failure. Author info is applied first, then the picture,
        // text, action bar and divider sections are added, and click listeners are bound last.
        PostDetailView.updateAuthorInfo(owner, owner.authorBadge, owner.unusedRank, owner.unusedFlag);
        owner.addPictureSection();
        owner.addTextSection();
        owner.addActionBar();
        owner.addBottomDivider();
        owner.bindClickListeners();
    }

    @Override
    public void onError(Throwable throwable, boolean flag) {
        Logger.debug((new StringBuilder()).append("error").append(throwable.toString()).toString());
    }

    @Override
    public void onCancelled(Callback.CancelledException requesterror) {
        Logger.debug((new StringBuilder()).append("cancel").append(requesterror.toString()).toString());
    }

    @Override
    public void onFinished() {
    }
}
