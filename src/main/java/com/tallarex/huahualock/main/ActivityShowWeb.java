/*
 * Opens one URL in a WebView and keeps the WebView hidden while the loading bar shows;
 * WebPageClient receives this activity and decides when to reveal the page.
 */
package com.tallarex.huahualock.main;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.R;

/**
 * Shows the page given in the "url" extra. The loading bar stays until WebPageClient reports the
 * page finished; a load error leaves the loading_fail text in its place.
 */
public class ActivityShowWeb extends BaseActivity {
	/** Set by WebPageClient when loading failed, so the page is not revealed afterwards. */
	boolean loading = false;
	View loadProcessBar;
	WebView webView;
	View progressBar;
	TextView loadText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_web);
		findViewById(R.id.tv_left).setOnClickListener(new CloseClickListener(this));
		loadProcessBar = findViewById(R.id.load_process_bar);
		progressBar = findViewById(R.id.progressBar1);
		loadText = (TextView) findViewById(R.id.loadText);
		webView = (WebView) findViewById(R.id.webView);
		// Stays hidden until the page finishes, so a half-loaded or failed page is never shown.
		webView.setVisibility(View.INVISIBLE);
		webView.setWebViewClient(new WebPageClient(this));
		// Loading starts last, after the client is set, so the first page events reach
		// WebPageClient.
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
