/*
 * Shows one line of text from the "SettingCont" extra on a translucent black full-screen layout
 * that closes on any tap. When it is destroyed, it writes a flag to PreferenceStore. The flag is
 * "noSystemLock" when the text equals the chose_no_systemlock string, ignoring case, and
 * "systemLock" otherwise.
 */
package com.tallarex.huahualock;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.AppUtils;

public class DialogActivity extends Activity {

	private Context context;
	private LinearLayout layout;
	private int thirdViewIndex;
	private String settingContent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		context = this;
		// The starting intent must carry extras or the next line fails with a null Bundle; a
		// missing "ThirdViewIndex" reads as 0.
		Bundle bundle = getIntent().getExtras();
		thirdViewIndex = bundle.getInt("ThirdViewIndex");
		settingContent = bundle.getString("SettingCont");
		buildLayout(thirdViewIndex);
	}
	
	private void buildLayout(int thirdViewIndex) {
		
		layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setBackgroundColor(Color.BLACK);
		// Alpha 170 of 255 makes the black background about two-thirds opaque.
		layout.getBackground().setAlpha(170); 
		setContentView(layout);
		
		TextView textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(Color.WHITE);
		// The size is converted from 33 dp to pixels and passed in px units, so the framework does
		// not scale it a second time.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.dpToPx(context, 33));
		layout.addView(textView);
		textView.setText(settingContent);
		
		layout.setOnClickListener(new OnClickListener() {					
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			settingContent = intent.getStringExtra("openorclosecontent");
		}
	};
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// A null settingContent fails equalsIgnoreCase and so records "systemLock".
		if (context.getString(R.string.chose_no_systemlock).equalsIgnoreCase(settingContent)) {
			PreferenceStore.getInstance().putValue(context, "noSystemLock", true);
		}else {
			PreferenceStore.getInstance().putValue(context, "systemLock", true);
		}
	}
	
}
