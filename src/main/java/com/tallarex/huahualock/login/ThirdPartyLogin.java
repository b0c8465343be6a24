/*
 * Wraps the Umeng share API for third-party sign-in. authorize checks that the QQ or WeChat client
 * is present, then starts OAuth with an OauthVerifyListener, which writes the user id back into
 * userId, calls fetchPlatformInfo and logs in through loginApi. The context must be an Activity,
 * because each call into the share API other than UMShareAPI.get casts it.
 */
package com.tallarex.huahualock.login;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.login.util.LoginProfileHelper;

import java.util.Map;

public class ThirdPartyLogin {

    /**
     * Set by OauthVerifyListener after a successful authorization; null until then.
     */
    String userId ;
    Context context ;
    public static String  wechatPackageName = "com.tencent.mm" ;
    UMShareAPI shareApi;
    LoginProfileHelper loginApi;
    /**
     * One listener is shared by all deleteAuthorize calls, since it holds no per-call state.
     */
    private UMAuthListener deleteAuthListener = new DeleteAuthListener(this);
    public ThirdPartyLogin(Context context){
        this.context = context ;
        this.shareApi = UMShareAPI.get(context);
        this.loginApi = new LoginProfileHelper(context);
    }

    public UMShareAPI getShareApi(){
        return shareApi ;
    }
    /**
     * WeChat reports unionid and other platforms uid; a missing key returns null.
     */
    public String getUserId(SHARE_MEDIA type, Map<String,String> data){
        if(type.equals(SHARE_MEDIA.WEIXIN)){
            return data.get("unionid");
        }
        return data.get("uid");
    }

    public void authorize(SHARE_MEDIA type){
        // QQ is checked through the share API and WeChat by package name; other platforms skip
        // both checks and go straight to OAuth.
        if (type == SHARE_MEDIA.QQ && (! shareApi.isInstall((Activity) context, type)) ) {
            AppUtils.showToast(context, "请安装QQ客户端", false, false);
            return ;
        }else if (type == SHARE_MEDIA.WEIXIN && (! AppUtils.isPackageInstalled(context,wechatPackageName))){
            AppUtils.showToast(context ,"请安装微信客户端",false,false);
            return ;
        }
        shareApi.doOauthVerify((Activity) context, type, new OauthVerifyListener(this));
    }

    public void deleteAuthorize(SHARE_MEDIA type){
        shareApi.deleteOauth((Activity) context, type, deleteAuthListener);
    }

    void fetchPlatformInfo(String uid, SHARE_MEDIA type){
        // The uid is handed to ThirdLoginUserInfoListener along with this helper, so the profile
        // result can be tied to it.
        shareApi.getPlatformInfo((Activity) context, type, new ThirdLoginUserInfoListener(this,uid));
    }

}
