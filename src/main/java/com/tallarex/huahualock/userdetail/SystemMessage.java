/*
 * Four public string fields, each empty until set, so none is ever null.
 */
package com.tallarex.huahualock.userdetail;

/**
 * One system notice, as NoticeListView parses it from get_system_message. createdAt is the
 * reply's dateline.
 */
public class SystemMessage {
	public String id = "";
	public String createdAt = "";
	public String title = "";
	public String url = "";
}
