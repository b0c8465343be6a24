/*
 * Starts a social-login authorization picked by the "login" string extra of the launching intent,
 * using a Umeng UMSocialService obtained per instance by passing "com.umeng.share" to the SDK.
 * onCreate builds objects from the SDK's short-named classes and passes the matched platform and a
 * ShareAuthListener to the service through loginPlatform. It then builds more such objects in
 * initSocialLogin. onActivityResult forwards each result to the object the service returns for its
 * request code, if there is one.
 */
package com.tallarex.huahualock.umenglogin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.umeng.socialize.bean.p;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.j;
import com.umeng.socialize.sso.l;
import com.umeng.socialize.sso.v;
import com.tallarex.huahualock.BaseActivity;

public class UmengLoginActivity extends BaseActivity {
	private  UMSocialService socialService =  com.umeng.socialize.controller.a_2.a("com.umeng.share");
	
	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		Log.e("mController", "mController");
		socialService.c().a(new j());
		new l(UmengLoginActivity.this, "YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY").i();
		// The "login" extra is required, since it is logged and compared without a null check.
		// Matching ignores case, so "QQ" and "qq" take the same branch. Any other value skips
		// authorization and only runs initSocialLogin.
		String login=getIntent().getStringExtra("login");
		Log.e("login", login);
		if(login.equalsIgnoreCase("weibo")){
			loginPlatform(p.SINA);//新浪微博授权
		}else if(login.equalsIgnoreCase("qq")){
			loginPlatform(p.QQ);//QQ授权
		}else if(login.equalsIgnoreCase("weixin")){
			loginPlatform(p.WEIXIN);//微信授权
		}
		
		initSocialLogin();
	}
	private void initSocialLogin() {
		socialService.c().a(new j());
		  //初始化QQ授权
		  initSsoLogin();
		  //初始化微信授权
		  initWeixinLogin();

	}
	 private void initSsoLogin() { 
		 //qq
	     l qqSsoHandler = new l(UmengLoginActivity.this, "YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY");
	     qqSsoHandler.d("http://www.umeng.com");
	     qqSsoHandler.i(); 
	     //qq空间登录
	     com.umeng.socialize.sso.c qZoneSsoHandler = new com.umeng.socialize.sso.c(UmengLoginActivity.this, "YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY");
	     qZoneSsoHandler.i(); 
	 } 
	 //初始化微信授权
	 private void initWeixinLogin() {
	        com.umeng.socialize.weixin.a.a_2 wxHandler = new com.umeng.socialize.weixin.a.a_2(UmengLoginActivity.this, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
	        wxHandler.i();
	        com.umeng.socialize.weixin.a.a_2 circleHandler = new com.umeng.socialize.weixin.a.a_2(UmengLoginActivity.this, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
	         circleHandler.d(true);
	        circleHandler.i();
	    }
	 //开始授权
	 private void loginPlatform(p media) {
	        socialService.a(this, media, new ShareAuthListener(this));//登录授权
	 }
	 
	 private void loginPlatformWithCallback(p media) {
		 socialService.a(this, media, new  CallbackListener(this));//登录授权
	 }
	 
	 private void loginPlatformWithListener(p media) {
		 socialService.a(this, media, new  ListenerWithPlatform(this,media));//登录授权
	 }
	 
	 
	 /**
	  * finish only schedules the activity's teardown, so the second log runs right after it,
	  * before onDestroy.
	  */
	 protected void exitActivity(){
		 Log.e("我跳！", "start");
		 this.finish();
		 Log.e("我跳！", "over");
	 }
	 
	 @Override
	    protected void onActivityResult(int aRequestCode, int aResultCode, Intent aIntent) {
	        super.onActivityResult(aRequestCode, aResultCode, aIntent);
	        // The service looks up an object by request code. When it returns null nothing
	        // matches, and the result is dropped after the super call.
	        v ssoHandler = socialService.c()
	                .a(aRequestCode);
	        if (ssoHandler != null) {
	            ssoHandler.a(aRequestCode, aResultCode, aIntent);
	        }
	 }
}
