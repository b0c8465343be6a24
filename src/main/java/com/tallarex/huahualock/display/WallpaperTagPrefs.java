/*
 * Stores wallpaper tag data, thumbnail summaries and wallpaper JSON as raw strings in four
 * SharedPreferences files, with one getter/setter pair per key, and is reached through a lazily
 * created instance. Each call opens its file from the given Context and writes with a synchronous
 * commit. Nothing is cached in the object except the file names.
 */
package com.tallarex.huahualock.display;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class WallpaperTagPrefs {
	
	private String tagsPrefsName;
	private String tagsNamePrefsName;
	private String tagsIdPrefsName;
	private String jsonPrefsName;
	private static WallpaperTagPrefs instance;
	
	public WallpaperTagPrefs() {
		// This is the same file name as PreferenceStore's wallpaper-tags file; the two classes use
		// different keys inside it.
		tagsPrefsName = "wallpapertags";
		tagsNamePrefsName = "wallpaperTagsData_name";
		tagsIdPrefsName = "wallpaperTagsData_ID";
		// This equals the literal used by saveWallpaperJson and loadWallpaperJson. As a result,
		// setWallpaperJsonData and saveWallpaperJson write the same key in the same file.
		jsonPrefsName = "wallpaperJsonData";
	}
	
	/**
	 * Synchronized so that concurrent first calls cannot create two instances.
	 */
	public synchronized static WallpaperTagPrefs getInstance() {
		if (instance == null) {
			instance = new WallpaperTagPrefs();
		}
		return instance;
	}

	public void setWallpaperTagsJson(Context context, String tagsData) {
		Editor editor = context.getSharedPreferences(tagsPrefsName, 0).edit();
		editor.putString("wallpaparTagsJson", tagsData);
		editor.commit();
	}

	public String getWallpaperTagsJson(Context context) {
		// Returns "" when no tag JSON has been stored.
		return context.getSharedPreferences(tagsPrefsName, 0).getString("wallpaparTagsJson", "");
	}

	public void setTagsName(Context context, String tagsNameStr) {
		Editor editor = context.getSharedPreferences(tagsNamePrefsName, 0).edit();
		editor.putString("wallpaperTagsData_name", tagsNameStr);
		editor.commit();
	}
	
	public String getTagsName(Context context) {
		return context.getSharedPreferences(tagsNamePrefsName, 0).getString("wallpaperTagsData_name", "");
	}

	public void setTagsId(Context context, String tagsIDStr) {
		Editor editor = context.getSharedPreferences(tagsIdPrefsName, 0).edit();
		editor.putString("wallpaperTagsData_ID", tagsIDStr);
		editor.commit();
	}
	
	public String getTagsId(Context context) {
		return context.getSharedPreferences(tagsIdPrefsName, 0).getString("wallpaperTagsData_ID", "");
	}

	/**
	 * 各图集缩略图地址，Arrays.toString的形式"[,a,,b,, ,c,]"
	 */
	public void saveThumbSummaries(Context context, String thumbSummaries) {
		// Shares the tags file with setWallpaperTagsJson under a different key, so writing one
		// leaves the other intact.
		Editor editor = context.getSharedPreferences(tagsPrefsName, 0).edit();
		editor.putString("thumbSummaries", thumbSummaries);
		editor.commit();
	}

	public String getThumbSummaries(Context context) {
		return context.getSharedPreferences(tagsPrefsName, 0).getString("thumbSummaries", "");
	}

	public void setWallpaperJsonData(Context context, String levelPapersJson) {
		Editor editor = context.getSharedPreferences(jsonPrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putString("wallpaperJsonData", levelPapersJson);
		editor.commit();
	}

	public String getWallpaperJsonData(Context context) {
		return context.getSharedPreferences(jsonPrefsName, Context.MODE_MULTI_PROCESS).getString("wallpaperJsonData", "");
	}

	public void saveWallpaperJson(Context context, String json) {
		// Writes the same file and key as setWallpaperJsonData, so whichever of the two runs last
		// decides what both getters return.
		Editor jsEditor = context.getSharedPreferences("wallpaperJsonData", Context.MODE_MULTI_PROCESS).edit();
		jsEditor.putString("wallpaperJsonData", json);
		jsEditor.commit();
	}

	public String loadWallpaperJson(Context context) {
		SharedPreferences jsShaf = context.getSharedPreferences("wallpaperJsonData", Context.MODE_MULTI_PROCESS);
		// Returns "" when neither this method's writer nor setWallpaperJsonData has stored
		// anything.
		String jsonStr = jsShaf.getString("wallpaperJsonData", "");
		
		return jsonStr;
	}

}
