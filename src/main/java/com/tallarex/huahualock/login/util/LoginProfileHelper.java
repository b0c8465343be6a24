/*
 * Runs the login and profile network flow and copies the server's answers into PreferenceStore.
 * login() sends a GET built from credentials and device details. LoginResponseListener stores the
 * reply via saveLoginInfo and calls requestProfile, whose reply ProfileResponseListener passes to
 * applyProfile and sendProfileUpdatedBroadcast. For social logins, prepareSocialProfile must run
 * before updateProfile, which sends only when userInfo is non-empty. The optional listener is told
 * when the profile or update step ends.
 */
package com.tallarex.huahualock.login.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import org.xutils.x;
import org.xutils.http.RequestParams;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.net.RequestBuilder;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.DeviceInfo;
import com.tallarex.huahualock.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginProfileHelper {
    /**
     * Package-visible so the response listeners and LoginHandler can read preferences, show toasts
     * and send broadcasts with it.
     */
    Context context;
    OnFinishedListener listener;
    /**
     * Written only by prepareSocialProfile; while null, updateProfile sends nothing.
     */
    private HashMap<String, Object> userInfo;
    /**
     * Created with the helper, so the helper must be constructed on a thread that has a Looper, or
     * the Handler constructor throws.
     */
    private Handler handler = new LoginHandler(this);

    public LoginProfileHelper(Context context) {
        this.context = context;
    }

    public LoginProfileHelper(Context context, OnFinishedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void login(String username, String password, String login_type) {
        RequestParams httpRequest = new RequestParams(buildLoginUrl(username, password, login_type, context));
        // the request URL carries the password, so it is not logged
        Logger.log("REQ:Login");
        // The reply arrives asynchronously; LoginResponseListener continues the flow from there.
        x.http().get(httpRequest, new LoginResponseListener(this));
    }

    /**
     * Concatenates base URL, login path and a query string of credentials and device fields, then
     * returns what RequestBuilder.signRequest makes of it. If a put fails, the exception is
     * printed and the URL uses whatever fields were added before it.
     */
    private static String buildLoginUrl(String username, String password, String login_type,Context context) {
        StringBuffer authStr = new StringBuffer("");
        JSONObject requestBody = new JSONObject();
        StringBuffer loginUrl = authStr.append(ApiUrls.httpsBaseUrl).append(
                ApiUrls.loginPath);
        try {
            requestBody.put("password", password);
            requestBody.put("login_type", login_type);
            requestBody.put("user_name", username);
            requestBody.put("imei", DeviceInfo.getImei(context));
            requestBody.put("client_version", AppUtils.getVersionCode(context));
            requestBody.put("manufacturer",DeviceInfo.getManufacturer());
            requestBody.put("model", DeviceInfo.getModel());
            requestBody.put("os_language",DeviceInfo.getLanguage(context));
            requestBody.put("os_version", DeviceInfo.getSdkVersion());
            requestBody.put("client_channel_id", "unknown");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringBuffer stringBuilder = loginUrl.append(AppUtils.buildQueryString(requestBody));
        return RequestBuilder.signRequest(stringBuilder);
    }

    /**
     * Each field is stored only when present. hhid and phone_id go through getInt, so a
     * non-numeric value throws and stops the later fields. For example, a bad phone_id leaves
     * login_type unsaved while hhid is already stored.
     */
    void saveLoginInfo(JSONObject data) {
        try {
            if (data.has("hhid")) {
                int hhid = data.getInt("hhid");
                PreferenceStore.getInstance().setHhid(context,hhid);
            }
            if (data.has("phone_id")) {
                // The int is turned into a string and back into an Integer, so the stored value
                // equals the parsed int.
                String phoneId = data.getInt("phone_id") + "";
                PreferenceStore.getInstance().setPhoneId(context,Integer.valueOf(phoneId));
            }
            if (data.has("login_type")) {
                String loginType = data.getString("login_type");
                PreferenceStore.getInstance().setCurLoginType(context, loginType);

            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (e.getMessage() != null)
                Logger.error("JSONException " + e.getMessage());
        }
    }

    public void requestProfile(int hhid, String phonenum) {
        RequestParams httpRequest = new RequestParams(buildProfileUrl(hhid));
        Logger.log("REQ:Profile URL:" + httpRequest.toString());
        x.http().get(httpRequest, new ProfileResponseListener(this));
    }

    /**
     * The query carries only hhid, and the result is signed the same way as the login URL.
     */
    private static String buildProfileUrl(int hhid) {
        StringBuffer authStr = new StringBuffer("");
        JSONObject requestBody = new JSONObject();
        StringBuffer profileUrl = authStr.append(ApiUrls.httpsBaseUrl).append(ApiUrls.profileDetailPath);
        try {
            requestBody.put("hhid", hhid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        profileUrl.append(AppUtils.buildQueryString(requestBody));
        Log.e("ww_detail_req", profileUrl.toString());
        return RequestBuilder.signRequest(profileUrl);
    }

    /**
     * Fields are applied only when the reply's hhid equals the stored one; a reply without hhid,
     * or for another hhid, only logs the local value. Each present field overwrites its
     * preference. A type mismatch in getInt or getString throws, so later fields are left
     * untouched.
     */
    final void applyProfile(JSONObject data) {
        try {
            if (data.has("hhid") && (data.getInt("hhid") == Integer.valueOf(PreferenceStore.getInstance().getHhid(context)))) {
                if (data.has("tel")) {
                    String tel = data.getString("tel");
                    PreferenceStore.getInstance().setPhoneNum(context,tel);
                }
                if (data.has("qq")) {
                    String qq = data.getString("qq");
                    PreferenceStore.getInstance().setQqOpenId(context,qq);
                }
                if (data.has("wechat")) {
                    String wechat = data.getString("wechat");
                    PreferenceStore.getInstance().setWechatUnionId(context,wechat);
                }
                if (data.has("weibo")) {
                    String weibo = data.getString("weibo");
                    PreferenceStore.getInstance().setWeiboId(context,weibo);
                }
                if (data.has("headicon")) {
                    String headicon = data.getString("headicon");
                    PreferenceStore.getInstance().setHeadIconUrl(context,headicon);
                }
                if (data.has("gender")) {
                    int gender = data.getInt("gender");
                    PreferenceStore.getInstance().setGender(context,gender);
                }
                if (data.has("nickname")) {
                    String nickname = data.getString("nickname");
                    PreferenceStore.getInstance().setNickName(context,nickname);
                }
                if (data.has("follow_num")) {
                    int follow_num = data.getInt("follow_num");
                    PreferenceStore.getInstance().setFollowNum(context, follow_num);
                }
                if (data.has("messages")) {
                    int messages = data.getInt("messages");
                    PreferenceStore.getInstance().setMessagesNum(context, messages);
                }
                if (data.has("fav")) {
                    int fav = data.getInt("fav");
                    PreferenceStore.getInstance().setFavNum(context, fav);
                }
                if (data.has("role")) {
                  int role=data.getInt("role");
                    PreferenceStore.getInstance().setRole(context,role);
                }
                if (data.has("auth")) {
                    // Stored as true only for the exact string Y; any other value stores false.
                    boolean auth=data.getString("auth").equals("Y");
                    PreferenceStore.getInstance().setAuth(context,auth);
                }
                if (data.has("level")) {
                    int level = data.getInt("level");
                    PreferenceStore.getInstance().setLevel(context, level);
                }
            } else {
                Logger.log("receive local hhid:" + PreferenceStore.getInstance().getHhid(context) );
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (e.getMessage() != null)
                Logger.error("JSONException " + e.getMessage());
        }
    }

    /**
     * Turns each userInfo value into a string inside a JSON object, URL-encodes it as UTF-8 and
     * sends it as user_info alongside login_type. If encoding fails, the request still goes out
     * with only login_type.
     */
    public void updateProfile(String login_type) {
        JSONObject json = new JSONObject();
        HashMap<String, Object> params = new HashMap<String, Object>();
        if (userInfo != null && !userInfo.isEmpty()) {
            try {
                params.put("login_type", login_type);
                Iterator iter = userInfo.keySet().iterator();
                while (iter.hasNext()) {
                    String key = (String) iter.next();
                    json.put(key, "" + userInfo.get(key).toString());
                }
                params.put("user_info", URLEncoder.encode(json.toString(),"UTF-8"));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            RequestParams httpRequest = new RequestParams(buildUpdateUrl(params));
            Logger.log("REQ:UpdateProfile URL:" + httpRequest);
            x.http().get(httpRequest, new UpdateProfileResponseListener(this));
        }
    }

    /**
     * Appends key=value& for every entry, with no further encoding, then cuts the last character.
     * For example, the two entries from updateProfile yield updatePath followed by
     * login_type=...&user_info=..., in HashMap order. updateProfile always adds login_type first,
     * so there is a trailing '&' to drop.
     */
    private String buildUpdateUrl(HashMap<String, Object> params) {
        StringBuffer stringBuffer = new StringBuffer("");
        stringBuffer.append(ApiUrls.httpsBaseUrl);
        stringBuffer.append(ApiUrls.updatePath);
        JSONObject key_json = new JSONObject();
        Iterator iter = params.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            stringBuffer.append(key + "=" + (String) params.get(key) + "&");
        }
        // drop the trailing '&'
        String realstuffer = stringBuffer.substring(0,
                stringBuffer.length() - 1);
        return realstuffer;
    }

    /**
     * Rebuilds userInfo from the social SDK's map, renaming keys per platform and skipping empty
     * values. For platforms other than WEIXIN, SINA and QQ, userInfo stays empty, so a later
     * updateProfile sends nothing.
     */
    public void prepareSocialProfile(
            SHARE_MEDIA social_media,
            String nickname, Map<String, String> info) {
        userInfo = new HashMap<String, Object>();
        if (social_media == SHARE_MEDIA.WEIXIN) {
            if (!TextUtils.isEmpty(info.get("unionid"))) {
                String unionid = info.get("unionid");
                userInfo.put("union_id", unionid);
            }
            if (!TextUtils.isEmpty(info.get("openid"))) {
                String openid = info.get("openid").toString();
                userInfo.put("openid", openid);
            }
            if (!TextUtils.isEmpty(info.get("headimgurl"))) {
                String url = info.get("headimgurl");
                userInfo.put("headimgurl", url);
            }
            if (!TextUtils.isEmpty(info.get("nickname"))) {
                String nick = info.get("nickname");
                userInfo.put("nickname", nick);
            }
            if (!TextUtils.isEmpty(info.get("sex"))) {
                String sex = info.get("sex");
                userInfo.put("sex", sex);
            }
        } else if (social_media == SHARE_MEDIA.SINA) {
            if (!TextUtils.isEmpty(info.get("uid"))) {
                String uid = info.get("uid");
                userInfo.put("id_str", uid);
            }
            if (!TextUtils.isEmpty(info.get("profile_image_url"))) {
                String url = info.get("profile_image_url");
                userInfo.put("profile_image_url", url);
            }
            if (!TextUtils.isEmpty(info.get("screen_name"))) {
                String name = info.get("screen_name");
                userInfo.put("screen_name", name);
            }
        } else if (social_media == SHARE_MEDIA.QQ) {
            // Stored even when nickname is null or empty, unlike the map-derived entries.
            userInfo.put("openid",nickname);
            if (false == TextUtils.isEmpty(info.get("profile_image_url"))) {
                String url = info.get("profile_image_url");
                userInfo.put("figureurl_qq_1", url);
            }
            if (false == TextUtils.isEmpty(info.get("screen_name"))) {
                String nick = info.get("screen_name");
                userInfo.put("nickname", nick);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (String key : info.keySet()) {
            sb.append(key + "=" + info.get(key) + "\r\n");
            // SINA passes gender through as a string. For QQ, two specific values become 1 and 2
            // and anything else becomes 0, stored as an Integer that updateProfile later
            // stringifies.
            if (key.equals("gender") && !TextUtils.isEmpty(info.get(key))) {
                if (social_media == SHARE_MEDIA.SINA) {
                    userInfo.put("gender", info.get(key));
                } else if (social_media == SHARE_MEDIA.QQ) {
                    if (info.get(key).equals("男")) {
                        userInfo.put("gender", 1);
                    } else if (info.get(key).equals("女")) {
                        userInfo.put("gender", 2);
                    } else userInfo.put("gender", 0);
                }
            }
        }

    }
    /**
     * Sent after a profile reply has been handled, whether or not applyProfile accepted its hhid.
     */
    final void sendProfileUpdatedBroadcast() {
        Intent intent = new Intent();
        intent.setAction("tallarex.action.ProfileUpdateFinished");
        context.sendBroadcast(intent);
    }

    /**
     * Invoked by the profile and update response listeners when their step ends.
     */
    public interface OnFinishedListener {
        void onFinished();
    }
}
