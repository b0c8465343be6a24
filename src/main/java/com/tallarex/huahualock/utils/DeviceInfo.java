/*
 * Stateless static helpers that read device identifiers, build fields and locale facts from system
 * services, settings, Build and a reflected system property. Nothing is cached, so each call
 * queries afresh.
 */
package com.tallarex.huahualock.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.Locale;

public class DeviceInfo {
	public static String getImei(Context context) {
		TelephonyManager m = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return m.getDeviceId();
	}
	
	public static String getModel() {
		return Build.MODEL;
	}
	
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}	
	
	public static boolean isXiaomi() {
		return Build.MANUFACTURER.toLowerCase().contains("xiaomi");
	}
	
	public static String getManufacturer(){
		return Build.MANUFACTURER;
	}
	
	public static String getLanguage(Context context){
		// Uses the context's resource configuration, whereas getLanguageTag uses the JVM default
		// locale, so the two can differ.
		Configuration configuration = context.getResources().getConfiguration();
		Locale locale = configuration.locale; 
		String language = locale.getLanguage();
		return language;
	}
	
	public static String getAndroidId(Context context){
		String androidId = android.provider.Settings.System.getString(context.getContentResolver(), "android_id"); 
		return androidId;
	}
	
	public static String getSerialNumber() {
		String serial = null;
		// SystemProperties.get is reached through reflection; any failure leaves serial null,
		// while an absent property yields "unknown".
		try {
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class, String.class);
			serial = (String) (get.invoke(c, "ro.serialno", "unknown"));
		} catch (Exception ignored) {
		}
		return serial;
	}
	
	public static String getLanguageTag(){
		Locale locale = Locale.getDefault();
		String language = locale.getLanguage();
		String country = locale.getCountry().toLowerCase();
		String lang = language;
		// Only zh, en and fr are mapped, with country lowercased first: zh-CN gives an empty
		// string, zh-TW gives TRADITIONAL_CHINESE, other zh countries keep "zh", and any other
		// language returns its own code, e.g. "de".
		if("zh".equals(language)){
			if("cn".equals(country)){
				lang = "";
			}else if("tw".equals(country)){
				lang = "TRADITIONAL_CHINESE";
			}
		}else if("en".equals(language)){
			lang = "ENGLISH";
		}else if("fr".equals(language)){
			lang = "FRENCH";
		}
		return lang;
	}
}
