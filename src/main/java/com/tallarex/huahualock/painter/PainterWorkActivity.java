/*
 * Shows one work's detail page in a WebView, built from a base page URL plus a query string
 * carrying the stored hhid and the work id from the imgid extra. A receiver registered in onCreate
 * and removed in onDestroy reloads that page on profile-update or logout broadcasts, so it matches
 * the new login state. The page calls back into the app through the JavaScriptinterface object
 * exposed as magicTouchApi, which opens preview, login, share and comment screens or closes the
 * activity.
 */
package com.tallarex.huahualock.painter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.lock.PreViewActivity;
import com.tallarex.huahualock.lock.ShareImageLoader;
import com.tallarex.huahualock.login.LoginActivity;
import com.tallarex.huahualock.login.UserCommentActivity;
import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PainterWorkActivity extends BaseActivity {

    Context context;
    WebView webView;
    private BroadcastReceiver receiver;//登录或退出时刷新
    /**
     * Id of the shown work; 0 when the intent has no imgid extra.
     */
    int workId;
    public static final String DETAIL_URL= ApiUrls.localWebBaseUrl + "html/shuhua_detail.html?";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        workId = getIntent().getIntExtra("imgid", 0);
        setContentView(R.layout.activity_painter_work);

        webView = (WebView) findViewById(R.id.wv_painter_work);
        receiver =new PainterWorkReceiver(PainterWorkActivity.this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("tallarex.action.ProfileUpdateFinished");
        intentFilter.addAction("tallarex.action.UserLogoutSuccess");
        // From Android 13 a runtime-registered receiver can be marked not exported, so only
        // broadcasts from this app or the system reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }

        //参数拼接
        StringBuffer paramSb = new StringBuffer("");
        // hhid and imgId become the query parameters; a JSONException only skips the remaining
        // puts and the URL is still loaded.
        JSONObject Jobject = new JSONObject();
        try {
            int hhid= PreferenceStore.getInstance().getHhid(context);
            Jobject.put("hhid", hhid);
            Jobject.put("imgId", workId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        paramSb.append(DETAIL_URL).append(AppUtils.buildQueryString(Jobject));
        Log.e("web",paramSb.toString());
        webView.loadUrl(paramSb.toString());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new PainterWebClient(PainterWorkActivity.this));
        // The page's script reaches the nested interface's annotated methods under the name
        // magicTouchApi.
        webView.addJavascriptInterface(new JavaScriptinterface(context), "magicTouchApi");//creating the interface
    }
    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Paired with the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }
    /**
     * Rebuilds the URL with the hhid stored now, so after a login or logout the page is fetched
     * with the new value; called by PainterWorkReceiver.
     */
    public void reloadPage(){
        StringBuffer paramSb = new StringBuffer("");
        JSONObject Jobject = new JSONObject();
        try {
            Jobject.put("hhid", PreferenceStore.getInstance().getHhid(context));
            Jobject.put("imgId", workId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        paramSb.append(DETAIL_URL).append(AppUtils.buildQueryString(Jobject));
        Log.e("web", paramSb.toString());
        webView.loadUrl(paramSb.toString());
    }

    public class JavaScriptinterface {
        private Context mContext;

        public JavaScriptinterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void showPreview(String wallpaper_id) {
            // A null or empty id is ignored.
            if (TextUtils.isEmpty(wallpaper_id)) return;
            Intent intent = new Intent(mContext, PreViewActivity.class);
            intent.putExtra("wallpaper_id", wallpaper_id);
            mContext.startActivity(intent);

        }

        @JavascriptInterface
        public void login(){
            AppUtils.showToast(mContext,"未登录，请先注册/登录",false,false);
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }
        @JavascriptInterface
        public void share(String contentJson) {
            try {
                // Only the id of the parsed Content is passed to ShareImageLoader; malformed JSON
                // is caught and printed.
                Content wallpaper = Content.fromJson(contentJson);
                ShareImageLoader shareLoader=new ShareImageLoader(wallpaper.getId(),mContext);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        @JavascriptInterface
        public void comment(String picId) {
            Intent intent = new Intent(mContext, UserCommentActivity.class);
            // picId must be a decimal integer string; otherwise Integer.valueOf throws
            // NumberFormatException.
            intent.putExtra("picId",Integer.valueOf(picId));
            mContext.startActivity(intent);
        }
        @JavascriptInterface
        public void finish() {
            ((Activity)mContext).finish();
        }
    }
}
