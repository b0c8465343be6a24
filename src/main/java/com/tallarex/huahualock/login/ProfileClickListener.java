/*
 * Routes taps on the profile screen by view id. Most entries start another activity and finish the
 * profile, the gender row opens a popup, and logout asks for confirmation first. Leaving through
 * the top-bar back button also starts a worker thread. That thread runs ProfileSyncRunnable, which
 * calls syncThirdPartyInfo to post user info to the third_modify endpoint, and
 * ThirdModifyCallback2 handles the reply. The helper listeners hold this object as owner and reach
 * the activity's views and popup fields through it.
 */
package com.tallarex.huahualock.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.xutils.x;
import org.xutils.http.RequestParams;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

class ProfileClickListener implements View.OnClickListener{
	final ProfileActivity activity;
	/**
	 * Created once in the constructor and reused for every back tap; each tap starts a fresh
	 * Thread on it.
	 */
	private Runnable refreshTask;
    ProfileClickListener(ProfileActivity profileActivity) {
        activity = profileActivity;
        refreshTask = new ProfileSyncRunnable(this);
    }
	
	@Override
	public void onClick(View v) {
		switch(v.getId())
		   {
		   case R.id.headimg:
				Log.e("tj","changeheadimage");
				v.showContextMenu();
				break;
		   case R.id.nick_name_layout:
				Log.e("tj","changenickname");
		    	Intent imageIntent = new Intent(activity,SettingNickActivity.class);
		    	activity.startActivity(imageIntent);
		    	activity.finish();
		    	
		    	break;
		   case R.id.sex_choose:
			   // The full-screen overlay is added on every tap. Android refuses to add a view that
			   // already has a parent, so the overlay must be removed before the row is tapped
			   // again.
			   activity.profileLayout.addView(activity.overlayView, new LinearLayout.LayoutParams(AppConfig.screenWidth,AppConfig.screenHeight)); 
			   Log.i("tj",""+activity.overlayView.getWidth());
			   Log.i("tj", "add view");
			   showSexPopup(activity.sexLayout);
			   break;
		   case R.id.telTxt:
			   AppUtils.showToast(activity, "暂时未开通，后期添加", true, false);
			   break;
		   case R.id.thirdbindLl:
			   Log.e("ww_profile", "thirdbindLl");
			   openThirdBind();
			   break;
		   case R.id.ll_changePassWord:
			   Log.e("ww_profile", "changePassWord");
			   Intent intent1 = new Intent(activity, RegisterActivity.class);
			   intent1.putExtra("strTitle","更改密码");
			   intent1.putExtra("resetPsd",true);
			   activity.startActivity(intent1);
			   activity.finish();
			   break;
		   case R.id.ll_logout:
			   Log.e("ww_profile", "logout");

			   AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
			   // The dialog is cancelable, so back also closes it without logging out. Only the
			   // positive button clears the login profile.
			   builder.setTitle(R.string.reminder).setMessage(R.string.logout_or_not).setCancelable(true)
					   .setPositiveButton(R.string.ensure, new LogoutConfirmListener(this))
					   .setNegativeButton(R.string.cancel,  new CancelLogoutListener(this)).show();
			   break;
		   case R.id.topbar_left:
			   Log.e("tj","in");
		       activity.intent = new Intent(activity.context, UserActivity.class);
			   activity.intent.putExtra("artistId",PreferenceStore.getInstance().getHhid(activity.context));
			   activity.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			   activity.startActivity(activity.intent);
			   activity.overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
			   activity.finish();
			   // The sync thread starts after finish(), so the post happens while the screen is
			   // closing and its outcome reaches only the log.
			   new Thread(refreshTask).start();
			   break;
		   }
	}
	/**
	 * Runs on the worker thread started by the top-bar case. It builds the "hh" parameter string
	 * from the activity and hands it to postThirdModify.
	 */
	final void syncThirdPartyInfo()
	{
		ParamBuilder builder = new ParamBuilder(activity);
		builder.buildParams("hh",activity);
		Log.e("tj", "hh");
		Log.e("tj",builder.buildParams("hh",activity));
		postThirdModify("hh",builder.buildParams("hh",activity));
		Log.e("tj","updata");
    }
	private void postThirdModify(String thirdType, String param1)
    {
        try
        {
            // The request is built and sent inside try, so an exception during setup is printed
            // instead of ending the worker thread.
            RequestParams request = new RequestParams(ApiUrls.httpsBaseUrl+"/api_login/third_modify?");
            Logger.log(request.getUri());
            request.addParameter("third_type", (Object) "hh");
            Log.e("tj",thirdType);
            request.addBodyParameter("user_info", param1.toString());
            // x.http().get is asynchronous, and ThirdModifyCallback2 examines the JSON reply.
            x.http().get(request, new ThirdModifyCallback2(this));

        } catch (Exception ee)
        {
            ee.printStackTrace();
        }
    }
	private void openThirdBind()
	    {
	        Intent intent = new Intent(activity,ThirdBindActivity.class);
	        activity.startActivity(intent);
	        activity.finish();
	    }
	private void showSexPopup(View parent){
		activity.rootView = LayoutInflater.from(activity.context).inflate(R.layout.sex_popupwindow, null);
		
		// The popup is focusable and 80% of the screen wide. For example, a 1080 px screen gives
		// 1080*8/10 = 864 px, and multiplying first avoids early truncation.
		activity.popupWindow = new PopupWindow(activity.rootView,AppConfig.screenWidth*8/10, ViewGroup.LayoutParams.WRAP_CONTENT,true);
		activity.popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.white_bg));
		activity.popupWindow.showAtLocation(activity.sexLayout, Gravity.CENTER, 0, 0);
		activity.popupWindow.setTouchable(true);
		
		RadioGroup group = (RadioGroup)activity.rootView.findViewById(R.id.segroup);
		final RadioButton btnWoman  =(RadioButton) activity.rootView.findViewById(R.id.female_select);
		RadioButton btnMan  =(RadioButton) activity.rootView.findViewById(R.id.male_select);
		// A stored code of 2 preselects female; any other value preselects male.
		if(PreferenceStore.getInstance().getGender(activity) == 2)
		{
			btnWoman.setChecked(true);
		}
		else
		{
			btnMan.setChecked(true);
		}
		// The listener is attached after the preselection, so setting the initial check does not
		// write the gender back to preferences.
		group.setOnCheckedChangeListener(new GenderChangeListener(this,btnWoman));

		activity.popupWindow.setTouchInterceptor(new PopupTouchListener(this));
		activity.popupWindow.setOnDismissListener(new PopupDismissListener(this));
	}

}
