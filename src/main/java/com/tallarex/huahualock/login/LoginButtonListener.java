/*
 * Dispatches taps on the login screen by view id. The three social icons start third-party
 * authorization through the activity's ssoHandler, and the login and register buttons open their
 * own activities. Ids that match no case do nothing.
 */
package com.tallarex.huahualock.login;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.tallarex.huahualock.R;

class LoginButtonListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginButtonListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            // Each social case differs only in the SHARE_MEDIA platform handed to authorize.
            case R.id.imageWeiBo:
                Log.e("ww_login", "imageWeiBo");
                activity.ssoHandler.authorize(com.umeng.socialize.bean.SHARE_MEDIA.SINA);
                break;
            case R.id.imageQQ:
                Log.e("ww_login", "imageQQ");
                activity.ssoHandler.authorize(com.umeng.socialize.bean.SHARE_MEDIA.QQ);
                break;
            case R.id.imageWeChat:
                Log.e("ww_login", "imageWeChat");
                activity.ssoHandler.authorize(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN);
                break;
            // The debug image only logs and has no other effect.
            case R.id.imageView:
                Log.e("ww_login", "debug_button");
                break;
            case R.id.login_button:
                Log.e("ww_login", "login_button");
                Intent intent2 = new Intent(activity.context, RegularLoginActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent2);
                break;
            case R.id.register_button:
                Log.e("ww_login", "register_button");
                Intent intent3 = new Intent(activity.context, RegisterActivity.class);
                // RegisterActivity also serves the profile's change-password entry. Here it gets
                // the sign-in title and bFindPwd false, while that entry passes resetPsd true
                // instead.
                intent3.putExtra("strTitle", activity.context.getString(R.string.reg_sign_in));
                intent3.putExtra("bFindPwd", false);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent3);
                break;
        }
    }
}
