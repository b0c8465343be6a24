/*
 * Drives the loading display of ActivityShowWeb: when a page finishes with no earlier error,
 * loadProcessBar is hidden and the web view is shown, and on an error the activity's loading flag
 * is set, progressBar is hidden and a failure message appears.
 */
package com.tallarex.huahualock.main;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tallarex.huahualock.R;

class WebPageClient extends WebViewClient {
	final ActivityShowWeb activity;

	WebPageClient(ActivityShowWeb act) {
		activity = act;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// loading works here as an error flag: once onReceivedError sets it to true, later page
		// finishes leave the web view hidden, so the failure text stays in view.
		if (!this.activity.loading) {
			this.activity.loadProcessBar.setVisibility(View.GONE);
			this.activity.webView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// Setting the flag before changing the views keeps a following onPageFinished from showing
		// the failed page over the failure message.
		this.activity.loading = true;
		this.activity.progressBar.setVisibility(View.GONE);
		this.activity.loadText.setVisibility(View.VISIBLE);
		this.activity.loadText.setText(R.string.loading_fail);
	}
}
