/*
 * Keeps navigation of the work-detail page inside its WebView and logs page completion and load
 * errors.
 */
package com.tallarex.huahualock.painter;

import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PainterWebClient extends WebViewClient {
    final PainterWorkActivity activity;

    PainterWebClient(PainterWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        handler.cancel(); // 证书校验失败时不继续加载
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Each link is loaded in this same WebView, and returning true stops the system from
        // handing it to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.e("web","onPageFinished");
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The default handling still runs; the log only marks that an error occurred.
        super.onReceivedError(view, errorCode, description, failingUrl);
        Log.e("web","onReceivedError");
    }
}
