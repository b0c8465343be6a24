/*
 * Serializable praise record for one text, written to and read from JSON under the same four keys
 * by toString and fromJson.
 */
package com.tallarex.huahualock.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class WordsPraiseInfo implements java.io.Serializable {
	private int textId;
	private String lang;
	private long praisedTime;
	private int praiseCount;
	
	public int getTextId() {
		return textId;
	}
	public void setTextId(int textId) {
		this.textId = textId;
	}
	public String getLang() {
		return lang;
	}
	public void setLang(String lang) {
		this.lang = lang;
	}
	public long getPraisedTime() {
		return praisedTime;
	}
	public void setPraisedTime(long praisedText) {
		this.praisedTime = praisedText;
	}
	public int getPraiseCount() {
		return praiseCount;
	}
	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}
	
	/**
	 * praisedTime comes from "praised_time" and praiseCount from "praise", the keys toString
	 * writes. All four keys are required.
	 */
	public static WordsPraiseInfo fromJson(String json) throws JSONException{
		WordsPraiseInfo info = new WordsPraiseInfo();
		JSONObject obj = new JSONObject(json);
		
		info.setLang(obj.getString("lang"));
		info.setPraisedTime(obj.getLong("praised_time"));
		info.setPraiseCount(obj.getInt("praise"));
		info.setTextId(obj.getInt("text_id"));
		
		return info;
	}
	
	@Override 
	public String toString(){
		// JSONObject.put with a null lang removes the key, so such output makes fromJson throw on
		// the required "lang".
		JSONObject json = new JSONObject();
		try {
			json.put("lang", lang);
			json.put("text_id", textId);
			json.put("praised_time", praisedTime);
			json.put("praise", praiseCount);
		} catch (JSONException e) {
			// A failed put is only printed, and the partly filled object is still returned.
			e.printStackTrace();
		}
		
		return json.toString();
	}
}
