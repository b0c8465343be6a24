/*
 * Shows whether QQ, Weibo and WeChat accounts are linked, and lets the user link or unlink each
 * one through UMShareAPI. onCreate looks up the views and sets the top bar. refreshBindState then
 * reads the stored ids from PreferenceStore, sets each row's label and bound flag, and installs
 * the row click listeners. verifyOauth starts authorization only when the platform's app is
 * installed. showUnbindDialog asks for confirmation before unbindOauth deletes an authorization.
 */
package com.tallarex.huahualock.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.utils.AppUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class ThirdBindActivity extends BaseActivity {
    /**
     * Set by refreshBindState. True means the stored id is present and is neither empty nor the
     * text "null".
     */
    boolean wxBound;
    boolean qqBound;
    boolean wbBound;
    private TextView titleText;
    private ImageView topbarRight;
    private LinearLayout wxBindLayout;
    private LinearLayout wbBindLayout;
    private LinearLayout qqBindLayout;
    private ImageView topbarLeft;
    TextView wxBindText;
    private ImageView wxRightArrow;
    TextView qqBindText;
    private ImageView wbRightArrow;
    TextView wbBindText;
    private ImageView qqRightArrow;
    String defaultText = "";
    Context context = this;
    private String accessToken;
    private String wbOpenId;
    // wechat info
    private String wxOpenId;
    // qq info
    private String qqOpenId;
    private HashMap<String, Object> extraInfo = new HashMap<String, Object>();
    private JSONObject userInfo = new JSONObject();
    private boolean bindingInProgress = false;
    private UMShareAPI shareApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thirdbind);

        // Obtained before any OAuth call, because verifyOauth, unbindOauth and onActivityResult
        // all use it.
        shareApi = UMShareAPI.get(this);

        // Order matters: initTopBar and refreshBindState use views that bindViews looks up, and
        // they would throw NullPointerException if run first.
        bindViews();
        initTopBar();
        refreshBindState();
    }

    /**
     * Asks for confirmation. Only the positive button's ThirdUnbindConfirmListener receives the
     * platform; the cancel listener gets just the activity.
     */
    final void showUnbindDialog(final com.umeng.socialize.bean.SHARE_MEDIA platform) {
        new AlertDialog.Builder(this).setTitle(R.string.reminder)
                .setMessage(R.string.unbind_for_sure).setCancelable(true)
                .setPositiveButton(R.string.ensure, new ThirdUnbindConfirmListener(this, platform))
                .setNegativeButton(R.string.cancel, new ThirdBindCancelListener(this)).show();
    }

    /**
     * Removes the stored UMShareAPI authorization for the platform and reports the result to
     * ThirdUnbindAuthListener.
     */
    final void unbindOauth(final com.umeng.socialize.bean.SHARE_MEDIA platform) {
        shareApi.deleteOauth(this, platform, new ThirdUnbindAuthListener(this));
    }

    /**
     * Authorization needs the platform's app on the device. If isInstall is false, only a toast is
     * shown and no auth listener runs.
     */
    final void verifyOauth(final com.umeng.socialize.bean.SHARE_MEDIA platform) {
        if (!shareApi.isInstall(this, platform)) {
            AppUtils.showToast(this, "未安装APP", true, false);
        } else {

            shareApi.doOauthVerify(this, platform, new ThirdBindAuthListener(this, platform));
        }
    }

    /**
     * Re-reads all three ids on every call, so calling it again after a bind or unbind updates the
     * labels and flags. An id of null, "" or the text "null" counts as unbound and clears the
     * label.
     */
    final void refreshBindState() {
        qqOpenId = PreferenceStore.getInstance().getQqOpenId(ThirdBindActivity.this);
        wbOpenId = PreferenceStore.getInstance().getWeiboId(ThirdBindActivity.this);
        wxOpenId = PreferenceStore.getInstance().getWechatUnionId(ThirdBindActivity.this);
        Log.i("tj", "qq" + qqOpenId);
        if (qqOpenId != null && !qqOpenId.equals("") && !qqOpenId.equals("null")) {
            qqBound = true;
            qqBindText.setText("已绑定");
        } else {
            qqBindText.setText("");
            qqBound = false;
        }
        Log.i("tj", "wb" + wbOpenId);
        if (wbOpenId != null && !wbOpenId.equals("") && !wbOpenId.equals("null")) {
            wbBound = true;
            wbBindText.setText("已绑定");
        } else {
            wbBound = false;
            wbBindText.setText("");
        }
        Log.i("tj", "wx" + wxOpenId);
        if (wxOpenId != null && !wxOpenId.equals("") && !wxOpenId.equals("null")) {
            wxBound = true;
            wxBindText.setText("已绑定");
        } else {
            wxBound = false;
            wxBindText.setText("");
        }
        // A View holds one click listener, so each refresh replaces the row listeners rather than
        // adding more.
        qqBindLayout.setOnClickListener(new QqBindClickListener(this));
        wxBindLayout.setOnClickListener(new WeixinBindClickListener(this));
        wbBindLayout.setOnClickListener(new WeiboBindClickListener(this));
    }

    private void bindViews() {
        titleText = (TextView) findViewById(R.id.topbar_center);
        topbarRight = (ImageView) findViewById(R.id.topbar_right);
        wbBindText = (TextView) findViewById(R.id.wbbindTxt);
        wbRightArrow = (ImageView) findViewById(R.id.wb_right);
        qqBindText = (TextView) findViewById(R.id.qqbindTxt);
        qqRightArrow = (ImageView) findViewById(R.id.qq_right);
        wxRightArrow = (ImageView) findViewById(R.id.wx_right);
        wxBindText = (TextView) findViewById(R.id.wxbindTxt);
        topbarLeft = (ImageView) findViewById(R.id.topbar_left);
        wxBindLayout = (LinearLayout) findViewById(R.id.wxbindLl);
        wbBindLayout = (LinearLayout) findViewById(R.id.wbbindLl);
        qqBindLayout = (LinearLayout) findViewById(R.id.qqbindLl);

    }

    private void initTopBar() {
        topbarRight.setVisibility(View.GONE);
        titleText.setText("第三方账号绑定");
        // The top-bar back arrow uses ProfileOpenClickListener, while the system back key goes
        // through onBackPressed.
        topbarLeft.setOnClickListener(new ProfileOpenClickListener(this));
    }

    /**
     * Besides the default back handling, this starts ProfileActivity, so going back from this
     * screen opens the profile.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(this, ProfileActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * UMShareAPI must be given the activity result so that an authorization started by
     * doOauthVerify can report to its listener. Without this call the bind flow gets no result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        shareApi.onActivityResult(requestCode, resultCode, data);
    }
}
