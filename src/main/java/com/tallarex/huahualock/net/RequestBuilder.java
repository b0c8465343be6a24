/*
 * Builds signed GET URLs for the wallpaper server. Each builder appends a path from ApiUrls to the
 * HTTPS base URL, adds parameters through toQueryString or by hand, and passes the buffer to
 * signRequest. signRequest hashes the whole URL built so far with hashWithSalt and appends that
 * hash as the cpu parameter. The signature must therefore be the last thing added, because
 * anything appended afterwards is not covered by it.
 */
package com.tallarex.huahualock.net;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import com.tallarex.huahualock.utils.DeviceInfo;
import com.tallarex.huahualock.utils.Logger;

public class RequestBuilder {

    private String manufacturerKey = "manufacturer";

    private String modelKey = "model";

    private String osLanguageKey = "os_language";

    private String osVersionKey = "os_version";

    private String channelIdKey = "client_channel_id";

    private String isTmpKey = "is_tmp";

    private String pageSizeKey = "page_size";

    private String pageKey = "page";

    /**
     * 拼接按标签查询请求
     *
     * @param _userId      用户ID
     * @param _count       数量
     * @param _tags        标签
     * @param _packageName 包名
     * @return 拼凑好的http请求url
     */
    public String buildSearchUrl(int _userId, int _count, String _tags,
                                 String _packageName) {
        StringBuffer searchUrl = new StringBuffer("").append(
                ApiUrls.httpsBaseUrl).append(ApiUrls.wallpaperByTagPath);
        JSONObject bodyJson = new JSONObject();
        try {
            // Zero or negative numbers and empty strings are left out; for example,
            // buildSearchUrl(0, 10, "sky", null) yields only count=10 and tags=sky.
            if (_count > 0)
                bodyJson.put("count", _count);
            if (_userId > 0)
                bodyJson.put("user_id", _userId);
            if (!TextUtils.isEmpty(_tags))
                bodyJson.put("tags", _tags);
            if (!TextUtils.isEmpty(_packageName))
                bodyJson.put("packagename", _packageName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        searchUrl.append(toQueryString(bodyJson));
        return signRequest(searchUrl);
    }

    /**
     * 拼接点赞接口
     *
     * @return 拼凑好的http请求url
     */
    public String buildPraiseUrl(int _userId, int _phoneId, String _telephoneNum, int _wallpaperId, String _city) {
        StringBuffer searchUrl = new StringBuffer("");
        searchUrl.append(ApiUrls.httpsBaseUrl);
        searchUrl.append(ApiUrls.praisePath);
        JSONObject bodyJson = new JSONObject();
        try {
            // The same omission rule applies here: values that are zero, negative or empty don't
            // appear in the query.
            if (_userId > 0)
                bodyJson.put("user_id", _userId);
            if (_phoneId > 0)
                bodyJson.put("phone_id", _phoneId);
            if (!TextUtils.isEmpty(_telephoneNum))
                bodyJson.put("phone_num", _telephoneNum);
            if (_wallpaperId > 0)
                bodyJson.put("wallpaper_id", _wallpaperId);
            if (!TextUtils.isEmpty(_city))
                bodyJson.put("city", _city);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        searchUrl.append(toQueryString(bodyJson));
        Logger.debug("send praise请求" + searchUrl);
        return signRequest(searchUrl);
    }

    /**
     * 获取所有标签请求
     *
     * @return 拼凑好的http请求url
     */
    public String buildWallpaperTagUrl() {
        StringBuffer searchUrl = new StringBuffer("");
        searchUrl.append(ApiUrls.httpsBaseUrl);
        searchUrl.append(ApiUrls.baseTagsPath);
        // The language comes from DeviceInfo, not from getLanguage below, and when it is empty no
        // lang parameter is added.
        if (!TextUtils.isEmpty(DeviceInfo.getLanguageTag()))
            searchUrl.append("lang=" + DeviceInfo.getLanguageTag());
        Logger.debug("发送获取壁纸标签请求" + searchUrl);
        return signRequest(searchUrl);
    }

    /**
     * 拼接联系我们
     *
     * @return 拼凑好的http请求url
     */
    public String buildContactUrl(int _userId, String _user_type, String _contact_info) {
        StringBuffer searchUrl = new StringBuffer("").append(
                ApiUrls.httpsBaseUrl).append(ApiUrls.feedbackPath);
        // These values are concatenated as given; the UTF-8 encoding that toQueryString applies is
        // not used here.
        searchUrl.append("context=" + _user_type);
        searchUrl.append("&user_id=" + _userId);
        searchUrl.append("&contact=" + _contact_info);
        return signRequest(searchUrl);
    }

    /**
     * 获取语言
     *
     * @return 语言字符串
     */
    public static String getLanguage() {
        // Maps the default locale to a server language name: zh-CN gives an empty string, zh-TW
        // gives TRADITIONAL_CHINESE, and en and fr give ENGLISH and FRENCH. Anything else, such as
        // zh-HK or de, returns the bare language code.
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String lCountry = locale.getCountry();
        lCountry = lCountry.toLowerCase();
        String lan = language;
        if ("zh".equals(language)) {
            if ("cn".equals(lCountry))
                lan = "";
            else if ("tw".equals(lCountry))
                lan = "TRADITIONAL_CHINESE";
        } else if ("en".equals(language)) {
            lan = "ENGLISH";
        } else if ("fr".equals(language)) {
            lan = "FRENCH";
        }
        return lan;
    }

    /**
     * 把json转成请求串
     */
    public static String toQueryString(JSONObject param) {
        StringBuffer sbSign = new StringBuffer("");
        // Null or empty input returns an empty string.
        if (param != null && param.length() > 0) {
            Iterator<?> ite = param.keys();
            int index = 0;
            while (ite.hasNext()) {
                String key = ite.next().toString();
                Logger.debug("income key " + key);
                String value = "";
                try {
                    // Values are URL-encoded in UTF-8 but keys are not, so a tags value of "a b"
                    // becomes tags=a+b.
                    value = param.getString(key);
                    try {
                        value = URLEncoder.encode(value, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // The & separator depends on the count of pairs already added, so a key whose
                    // getString fails is dropped without leaving a stray separator.
                    if (index == 0)
                        sbSign.append(key + "=" + value);
                    else
                        sbSign.append("&" + key + "=" + value);
                    index++;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Logger.trace(key + " -- " + value);
            }
        }
        String sign = sbSign.toString();
        return sign;
    }

    /**
     * 添加签名
     */
    public static String signRequest(StringBuffer param) {
        // The signed text includes the base URL and path, not just the query parameters.
        String sign = param.toString();
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("cpu", hashWithSalt(sign));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 将签名后的参数加入请求信息
        param.append("&");
        param.append(toQueryString(paramJson));
        return param.toString();
    }

    /**
     * 直接对字符串加盐值进行加密
     *
     * @return 加密后的md5
     */
    public static String hashWithSalt(String source) {
        String result = source;
        try {
            // Hashes twice: the MD5 of the source, with a fixed salt appended, is hashed again. If
            // MD5 is unavailable, the source is returned unchanged.
            result = Md5Util.md5(Md5Util.md5(source) + "YOUR_SIGN_SALT");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }
}
