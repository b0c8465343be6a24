/*
 * Serializable user record that round-trips through JSON, with toString writing snake-case keys
 * and fromJson reading them back. Only reserved1 and reserved2 are left out of the JSON, and they
 * have no accessors.
 */
package com.tallarex.huahualock.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo implements java.io.Serializable {
	private int id;
	private String name;
	private String icon;
	private String sns;
	private int role;
	private int reserved1;
	private int reserved2;
	private String level;
	private String email;
	private String des;
	
	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getIcon() {
		return icon;
	}
	public String getSns() {
		return sns;
	}
	public int getRole() {
		return role;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setSns(String sns) {
		this.sns = sns;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public void setRole(int role) {
		this.role = role;
	}
	public String getLevel(){
		return this.level;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getEmail() {
		return this.email;
	}
	public void setDes(String des) {
		this.des = des;
	}
	public String getDes() {
		return this.des;
	}
	@Override 
	public String toString(){
		// JSONObject.put with a null value removes the key, so a null name, icon, sns, level or
		// email is absent from the output and fromJson would then throw on it.
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", id);
			json.put("name", name);
			json.put("icon", icon);
			json.put("sns", sns);
			json.put("level", level);
			json.put("email", email);
			json.put("role", role);
			json.put("des", des);
		} catch (JSONException e) {
			// A failed put is only printed, and the partly filled object is still returned.
			e.printStackTrace();
		}
		
		return json.toString();
	}
	
	public static UserInfo fromJson(String json) throws JSONException{
		UserInfo user = new UserInfo();
		JSONObject obj = new JSONObject(json);
		
		// user_id, name, icon, sns, level and email are required and throw JSONException when
		// missing, while optInt and optString let role default to 0 and des to an empty string.
		user.setId(obj.getInt("user_id"));
		user.setName(obj.getString("name"));
		user.setIcon(obj.getString("icon"));
		user.setSns(obj.getString("sns"));
		user.setLevel(obj.getString("level"));
		user.setEmail(obj.getString("email"));
		user.setRole(obj.optInt("role"));
		user.setDes(obj.optString("des"));
		
		return user;
	}
}
