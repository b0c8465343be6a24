/*
 * Holds praise and comment counts as text, default "0", with a title and subtitle.
 */
package com.tallarex.huahualock.userdetail;

public class CountInfo {
	public String praiseCount = "0";
	public String commentCount = "0";
	public String title = "";
	public String subtitle = "";
}
