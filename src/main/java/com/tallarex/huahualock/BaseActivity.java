/*
 * Base for the app's screens. It requests a translucent status bar on KitKat and later, and keeps
 * ActivityStack in step by adding the activity on create and removing it on destroy. A view set
 * with setKeyListenerView sees each Back key press first. keyHandled then decides whether the
 * activity also handles that press.
 */
package com.tallarex.huahualock;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.tallarex.huahualock.utils.Logger;

public class BaseActivity extends Activity {
	private View keyListenerView;
	private boolean active = true;
	/**
	 * Defaults to true, so the activity handles Back as usual until setKeyHandled or
	 * setKeyListenerView changes it.
	 */
	private boolean keyHandled = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        active = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            this.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

		ActivityStack.getInstance().addActivity(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		ActivityStack.getInstance().removeActivity(this);
	}
	
	/**
	 * Logs msg and closes this screen; context is the screen or service that reports it.
	 */
	protected void logAndFinish(Context context, String msg) {
		Logger.error(msg);
		finish();
	}
	
	public boolean isActive() {
		return active;
	}
	
	public void setActive(boolean active) {
		this.active = active;
	}
	
	public void setKeyHandled(boolean handled) {
		keyHandled = handled;
	}
	
	public void setKeyListenerView(boolean handled, View view) {
		keyHandled = handled;
		keyListenerView = view;
	}
	
	/**
	 * With a listener view and keyHandled false, this returns false without calling super, so the
	 * activity's own Back handling is skipped; with keyHandled true, the view and the activity
	 * both handle the press.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 如果点击返回键
		if (keyCode == KeyEvent.KEYCODE_BACK && keyListenerView != null) {
			keyListenerView.onKeyDown(keyCode, event);
			if (!keyHandled) {
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
