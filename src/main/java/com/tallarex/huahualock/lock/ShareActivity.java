/*
 * Registers the app with the Weibo, Weixin and Tencent SDKs, then starts one share of the saved
 * image. Weixin shares go through Umeng's ShareAction, Qzone through Tencent publishToQzone, and
 * Weibo through weiboApi.sendRequest. The activity finishes itself in onPause, right after sending
 * to Weibo, in onNewIntent after passing a Weibo reply to handleWeiboResponse, and on Weibo
 * response codes 0 to 2. onActivityResult forwards results to UMShareAPI so that Umeng can deliver
 * its share callbacks.
 */
package com.tallarex.huahualock.lock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.tallarex.huahualock.utils.Logger;

import java.io.File;
import java.util.ArrayList;

/**
 * Short-lived share screen. The "type" extra picks Qzone (1), Weibo (2), Weixin (3) or Weixin
 * Circle (4), and other values share nothing. The image is always <external
 * storage>/tallarex/share.jpg.
 */
public class ShareActivity extends Activity implements IWeiboHandler.Response {

	private final String wxAppId = "YOUR_WECHAT_APP_ID";
	private IWeiboShareAPI weiboApi;
	private IWXAPI wxApi;
	private Tencent tencent;
	private Uri imageUri;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		weiboApi =  WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
		weiboApi.registerApp();

		wxApi = WXAPIFactory.createWXAPI(this, wxAppId, true);
		wxApi.registerApp(wxAppId);

		tencent = Tencent.createInstance("YOUR_QQ_APP_ID",getApplicationContext());       	
		imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/tallarex/share.jpg"));	
		switch (getIntent().getIntExtra("type", 0)) {
		case 1:
			Logger.log("sharetoqzone");
			shareToQzone();
			break;

		case 2:
			shareToWeibo();
			break;
		case 3:
			shareToWeixin();
			break;
		case 4:
			shareToWeixinCircle();
			break;

		}
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);
	}


	@Override
	public void onPause() {
		// Finishing on pause means that switching to the sharing app closes this screen.
		finish();
		super.onPause();

		MobclickAgent.onPause(this);
	}


	public void shareToWeixin(){
		Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath() + "/tallarex/share.jpg");	    
		// The bitmap is stretched to exactly 400x800 whatever its aspect ratio, while the Weixin
		// Circle share sends the full-size decode.
		bitmap = Bitmap.createScaledBitmap(bitmap, 400, 800, true);
		UMImage image = new UMImage(this,bitmap);
		new ShareAction(this)
		.setPlatform(SHARE_MEDIA.WEIXIN)
		.withMedia(image)
		.share();
	}	
	public void shareToWeixinCircle(){
		UMImage image = new UMImage(this,BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath() + "/tallarex/share.jpg"));	    
	

		// Only the Circle share registers UmengShareListener; the plain Weixin share sets no
		// callback.
		new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
		.setCallback(new UmengShareListener(this))
		.withMedia(image)
		.share();

	}

	public void shareToQq(){
		Bundle params = new Bundle();
		params.putInt("req_type", 5);
		params.putString("imageLocalUrl",Environment.getExternalStorageDirectory().getPath() + "/tallarex/share.jpg");
		tencent.shareToQQ(ShareActivity.this, params,new QqShareFinishListener(this));       	     	

	}
	private ImageObject buildWeiboImage() {
		ImageObject imageObject = new ImageObject();
		Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath() + "/tallarex/share.jpg");	    
		imageObject.setImageObject(bitmap);
		// Recycling here requires that the ImageObject already holds its own image data once
		// setImageObject returns.
		bitmap.recycle();
		return imageObject;
	}
	private void shareToWeibo(){

		// 初始化微博的分享消息
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		weiboMessage.imageObject = buildWeiboImage();
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		request.multiMessage = weiboMessage;
		// The current time in milliseconds gives the request a transaction id.
		request.transaction = String.valueOf(System.currentTimeMillis());
		weiboApi.sendRequest(this, request);		
		finish();
	}
	private void shareToQzone(){    	
		Bundle params = new Bundle();
		params.putInt("req_type", 3);	        
		ArrayList<String> imageUrls = new ArrayList<String>();
		imageUrls.add(Environment.getExternalStorageDirectory().getPath() + "/tallarex/share.jpg");
		params.putStringArrayList("imageUrl", imageUrls);
		tencent.publishToQzone(ShareActivity.this, params, new QqShareLogListener(this));

	}	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		try{
			// An exception from the Umeng forwarding is only logged, so the activity keeps
			// running.
			UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
		}catch (Exception e) {
			Logger.log(e.toString());
		}


	}
	// 微博
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		weiboApi.handleWeiboResponse(intent, this);
		finish();
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		// Codes 0, 1 and 2 all close the screen; any other code leaves it open.
		switch (baseResp.errCode) {
		case 0:

			finish();
			break;
		case 1:

			finish();
			break;
		case 2:

			finish();
			break;
		}
	}

}
