/*
 * Builds, once at construction, a styled text that puts a coloured "zhaizu: " prefix before the
 * given content.
 */
package com.tallarex.huahualock.login;

import android.text.Html;
import android.text.Spanned;

public class ZhaizuLabel {
	private Spanned text;

	public ZhaizuLabel(String content) {
		text = Html.fromHtml("<font color='#4A766E'>zhaizu: </font>" + content);
	}

	public Spanned getText() {
		return text;
	}

}
