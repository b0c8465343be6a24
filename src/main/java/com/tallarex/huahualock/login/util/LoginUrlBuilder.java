/*
 * Builds a login URL from the base URL and login path followed by a query string of credentials
 * and device details. It returns the plain string without calling RequestBuilder.signRequest.
 */
package com.tallarex.huahualock.login.util;

import android.content.Context;

import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginUrlBuilder {
	public static String buildLoginRequest(String username, String password,
			String login_type, Context context) {
		StringBuffer authStr = new StringBuffer("");
		JSONObject requestBody = new JSONObject();
		StringBuffer loginUrl = authStr.append(ApiUrls.httpsBaseUrl).append(
				ApiUrls.loginPath);
		// A failed put is printed and the query uses only the fields added before it. A failure on
		// user_name, for example, leaves all fields out.
		try {
			requestBody.put("user_name", username);
			requestBody.put("password", password);
			requestBody.put("login_type", login_type);
			requestBody.put("imei", DeviceInfo.getImei(context));
			requestBody.put("client_version", AppUtils.getVersionCode(context));
			requestBody.put("manufacturer", DeviceInfo.getManufacturer());
			requestBody.put("model", DeviceInfo.getModel());
			requestBody.put("os_language", DeviceInfo.getLanguage(context));
			requestBody.put("os_version", DeviceInfo.getSdkVersion());
			requestBody.put("client_channel_id", "unknown");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		StringBuffer stringBuilder = loginUrl.append(AppUtils
				.buildQueryString(requestBody));
		return stringBuilder.toString();
	}
}
