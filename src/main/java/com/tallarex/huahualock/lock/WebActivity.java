/*
 * Hosts one WebPageView built from the ThirdViewIndex extra and turns the back key into navigation
 * inside that view instead of closing the activity.
 */
package com.tallarex.huahualock.lock;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.lock.view.WebPageView;
import com.tallarex.util.AppLog;

public class WebActivity extends BaseActivity
{
    
    private WebPageView webView;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        String lockerIndex = getIntent().getExtras().getString("ThirdViewIndex");
        loadPage(lockerIndex);
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        webView = null;
    }
    
    /**
     * Loads the page with the given index.
     * 
     * @param index
     *            page index
     */
    public void loadPage(String index)
    {
        // Each call replaces the whole content view with a new WebPageView for the given index.
        webView = null;
        webView = new WebPageView(this, index);
        AppLog.debug("尝试加载页面" + index);
        setContentView(webView);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (webView != null)
            {
                webView.goBack();
            }
            // Back is not passed to super, and every other key returns true without reaching super
            // either.
            return false;
        }
        return true;
    }
}
