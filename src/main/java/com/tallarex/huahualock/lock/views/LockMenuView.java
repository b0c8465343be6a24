/*
 * Builds the lock screen's menu panel of image buttons and check boxes, each sized from the screen
 * width against a 720-pixel-wide design. A click records a named analytics event and then passes
 * an integer action code to the MenuActionListener set by setOnTypeListener. The torch is the
 * exception: this view switches it itself, either by broadcast or through the camera held in
 * AppConfig. updateItemState syncs the collect and lock-now boxes with a Content item. Move events
 * are left unconsumed, while the other touch actions are taken by the menu.
 */
package com.tallarex.huahualock.lock.views;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.display.ScreenSize;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.Logger;

public class LockMenuView extends LinearLayout implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	private ImageView nextImage, lastImage, clockImage, calculatorImage,
			cameraImage, shareImage, lockSettingImage;
	private LinearLayout lineA, lineB, lineC, lineD, lineE;

	public interface MenuActionListener {
		public void onAction(int type);
	}

	private LinearLayout line1Layout, line2Layout, line3Layout;
	private Context context;
	/**
	 * 点亮当前
	 */
	private CheckBox lockNowCheck;
	/**
	 * 收集图片
	 */
	private CheckBox collectCheck;
	/**
	 * 手电筒
	 */
	private CheckBox torchCheck;
	private LayoutInflater inflater;
	/**
	 * It receives the action codes from onClick and is called without a null check, so
	 * setOnTypeListener must run before any menu click.
	 */
	private MenuActionListener menuListener;

	public LockMenuView(Context context) {
		super(context);
		this.context = context;
		inflater = LayoutInflater.from(context);
		initViews();
	}

	private void initViews() {
		View v = inflater.inflate(R.layout.view_menu, null);
		nextImage = (ImageView) v.findViewById(R.id.nextimg);
		lastImage = (ImageView) v.findViewById(R.id.lastimg);
		lockNowCheck = (CheckBox) v.findViewById(R.id.locknowImg);
		collectCheck = (CheckBox) v.findViewById(R.id.collectImg);
		shareImage = (ImageView) v.findViewById(R.id.shareImg);
		lockSettingImage = (ImageView) v.findViewById(R.id.locksettingImg);
		torchCheck = (CheckBox) v.findViewById(R.id.torchImg);
		clockImage = (ImageView) v.findViewById(R.id.clockImg);
		calculatorImage = (ImageView) v.findViewById(R.id.calculatorImg);
		cameraImage = (ImageView) v.findViewById(R.id.cameraImg);
		line1Layout = (LinearLayout) v.findViewById(R.id.line1);
		line2Layout = (LinearLayout) v.findViewById(R.id.line2);
		line3Layout = (LinearLayout) v.findViewById(R.id.line3);
		// Every size scales a 720-pixel design value by the screen width. On a 1080-pixel-wide
		// screen the first row gets 78*1080/720 = 117 px of left padding and 256*1080/720 = 384 px
		// of right padding.
		line1Layout.setPadding((int) (ScreenSize.width * 78.0F / 720.0F), 0,
				(int) (ScreenSize.width * 256.0F / 720.0F), 0);
		line2Layout.setPadding((int) (ScreenSize.width * 68.0F / 720.0F), 0,
				(int) (ScreenSize.width * 68.0F / 720.0F), 0);
		line3Layout.setPadding((int) (ScreenSize.width * 80.0F / 720.0F), 0,
				(int) (ScreenSize.width * 80.0F / 720.0F), 0);

		// The arrow images are squares of 72/720 of the width with 14/720 padding at top and
		// bottom. At width 720 that is a 72 px box with 14 px padding, which leaves 44 px for the
		// drawn arrow.
		nextImage.getLayoutParams().width = (int) (ScreenSize.width * 72.0F / 720.0F);
		nextImage.getLayoutParams().height = (int) (ScreenSize.width * 72.0F / 720.0F);
		nextImage.setPadding(0, (int) (ScreenSize.width * 14.0F / 720.0F), 0,
				(int) (ScreenSize.width * 14.0F / 720.0F));
		lastImage.getLayoutParams().width = (int) (ScreenSize.width * 72.0F / 720.0F);
		lastImage.getLayoutParams().height = (int) (ScreenSize.width * 72.0F / 720.0F);
		lastImage.setPadding(0, (int) (ScreenSize.width * 14.0F / 720.0F), 0,
				(int) (ScreenSize.width * 14.0F / 720.0F));

		// The lock-now, collect, share and settings icons use the smaller 44/720 size, while
		// torch, clock, calculator and camera use 72/720.
		lockNowCheck.getLayoutParams().width = (int) (ScreenSize.width * 44.0F / 720.0F);
		lockNowCheck.getLayoutParams().height = (int) (ScreenSize.width * 44.0F / 720.0F);

		collectCheck.getLayoutParams().width = (int) (ScreenSize.width * 44.0F / 720.0F);
		collectCheck.getLayoutParams().height = (int) (ScreenSize.width * 44.0F / 720.0F);

		shareImage.getLayoutParams().width = (int) (ScreenSize.width * 44.0F / 720.0F);
		shareImage.getLayoutParams().height = (int) (ScreenSize.width * 44.0F / 720.0F);
		lockSettingImage.getLayoutParams().width = (int) (ScreenSize.width * 44.0F / 720.0F);
		lockSettingImage.getLayoutParams().height = (int) (ScreenSize.width * 44.0F / 720.0F);
		torchCheck.getLayoutParams().width = (int) (ScreenSize.width * 72.0F / 720.0F);
		torchCheck.getLayoutParams().height = (int) (ScreenSize.width * 72.0F / 720.0F);
		clockImage.getLayoutParams().width = (int) (ScreenSize.width * 72.0F / 720.0F);
		clockImage.getLayoutParams().height = (int) (ScreenSize.width * 72.0F / 720.0F);
		calculatorImage.getLayoutParams().width = (int) (ScreenSize.width * 72.0F / 720.0F);
		calculatorImage.getLayoutParams().height = (int) (ScreenSize.width * 72.0F / 720.0F);
		cameraImage.getLayoutParams().width = (int) (ScreenSize.width * 72.0F / 720.0F);
		cameraImage.getLayoutParams().height = (int) (ScreenSize.width * 72.0F / 720.0F);

		nextImage.setOnClickListener(this);
		lastImage.setOnClickListener(this);
		// The check boxes get both listeners: clicks drive the menu actions, while
		// onCheckedChanged matches no id and does nothing.
		lockNowCheck.setOnCheckedChangeListener(this);
		lockNowCheck.setOnClickListener(this);
		shareImage.setOnClickListener(this);
		collectCheck.setOnCheckedChangeListener(this);
		collectCheck.setOnClickListener(this);
		lockSettingImage.setOnClickListener(this);
		torchCheck.setOnClickListener(this);
		clockImage.setOnClickListener(this);
		calculatorImage.setOnClickListener(this);
		cameraImage.setOnClickListener(this);
		// PassThroughTouchListener returns false, so touches on the panel still reach onTouchEvent
		// below.
		this.setOnTouchListener(new PassThroughTouchListener(this));
		// Both dimensions are MATCH_PARENT, so the inflated menu fills this panel.
		addView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
	}

	/**
	 * 禁止外部滑动而引起的menu移动
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int action = event.getAction();
		if (action == MotionEvent.ACTION_MOVE)
		{
			// A drag is not consumed here; every other action returns true and is taken by the
			// menu.
			return false;
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		// Action codes by view id are lastimg 1, nextimg 2, locknowImg 4, collectImg 5, shareImg
		// 6, locksettingImg 7, clockImg 9, calculatorImg 10 and cameraImg 11. torchImg sends no
		// code and is toggled in this view instead.
		switch (v.getId()) {
			case R.id.nextimg:
				com.umeng.analytics.MobclickAgent.onEvent(context, "clickMenuNext");
				menuListener.onAction(2);
				break;
			case R.id.lastimg:
				com.umeng.analytics.MobclickAgent.onEvent(context, "clickMenuLast");
				menuListener.onAction(1);
				break;
			case R.id.locknowImg:
				com.umeng.analytics.MobclickAgent.onEvent(context, "clickNail");
				menuListener.onAction(4);
				break;
			case R.id.collectImg:
				com.umeng.analytics.MobclickAgent.onEvent(context, "clickMenuCollect");
				menuListener.onAction(5);
				break;
			case R.id.shareImg:
				com.umeng.analytics.MobclickAgent.onEvent(context, "clickMenuShare");
				menuListener.onAction(6);
				break;
			case R.id.locksettingImg:
				com.umeng.analytics.MobclickAgent.onEvent(context, "clickMenuSetting");
				menuListener.onAction(7);
				break;
			case R.id.torchImg:
				com.umeng.analytics.MobclickAgent.onEvent(context, "clickMenuTorch");
				toggleFlash();
				break;
			case R.id.clockImg:
				com.umeng.analytics.MobclickAgent.onEvent(context, "clickMenuClock");
				menuListener.onAction(9);
				break;
			case R.id.calculatorImg:
				com.umeng.analytics.MobclickAgent.onEvent(context, "clickMenuCalculator");
				menuListener.onAction(10);
				break;
			case R.id.cameraImg:
				com.umeng.analytics.MobclickAgent.onEvent(context, "clickCamera");
				menuListener.onAction(11);
			default:
				break;
		}

	}

	public void setOnTypeListener(MenuActionListener mListener) {
		menuListener = mListener;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
			default:
				break;
		}

	}

	public void updateItemState(Content content) {

		Logger.log(content.getFav() + "fav time");
		// A fav value of 0 marks the item as not collected; any other value checks the collect
		// box.
		if (content.getFav() == 0L) {
			collectCheck.setChecked(false);
		} else {
			collectCheck.setChecked(true);
		}
		// Lock-now is checked only when this content matches the lock paper saved in
		// PreferenceStore. Calling setChecked on either box fires onCheckedChanged, which ignores
		// it.
		if (content.isSameAs(PreferenceStore.getInstance().getLockPaper(context))) {
			Logger.log("equals");
			lockNowCheck.setChecked(true);
		} else {
			lockNowCheck.setChecked(false);
		}

	}

	/**
	 * 打开或者关闭手电筒
	 */
	private void toggleFlash() {
		String str = Build.VERSION.RELEASE;
		// Only a release string of exactly "5.0" takes the broadcast path; "5.0.1" or "5.1" go
		// through the Camera API below.
		if (str.equals("5.0")) {
			// Both paths use AppConfig.flagScreenLocked as the torch-on flag. It lives in a shared
			// static, so the next click turns the torch off.
			if (!AppConfig.flagScreenLocked) {
				Intent intentStart = new Intent();
				intentStart.setAction("android.intent.action.ONOFF_FLASH")
						.putExtra("ONOFF_FLASH", true);
				context.sendBroadcast(intentStart);
				AppConfig.flagScreenLocked = true;
			} else {
				Intent intentStart = new Intent();
				intentStart.setAction("android.intent.action.ONOFF_FLASH")
						.putExtra("ONOFF_FLASH", false);
				context.sendBroadcast(intentStart);
				AppConfig.flagScreenLocked = false;
			}

		} else {
			if (!AppConfig.flagScreenLocked) {
				try {
					// Opening the camera, setting FLASH_MODE_TORCH and starting the preview lights
					// the torch. The flag becomes true only after all of these steps succeed.
					AppConfig.camera = Camera.open();
					AppConfig.cameraParameters = AppConfig.camera
							.getParameters();
					AppConfig.cameraParameters
							.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
					AppConfig.camera
							.setParameters(AppConfig.cameraParameters);
					AppConfig.camera.startPreview();
					AppConfig.flagScreenLocked = true;
				} catch (Exception ex) {
					ex.printStackTrace();
					// If any step throws, a camera that did open is released and nulled, and the
					// flag stays false, so the next click tries to open it again.
					if (AppConfig.camera != null) {
						AppConfig.camera.release();
						AppConfig.camera = null;
					}
				}
			} else {
				try {
					// Turning the torch off reuses the parameters and camera stored when it came
					// on, then stops the preview and releases the camera. The flag is cleared only
					// if no step throws.
					AppConfig.cameraParameters
							.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
					AppConfig.camera
							.setParameters(AppConfig.cameraParameters);
					AppConfig.camera.stopPreview();
					AppConfig.camera.release();
					AppConfig.flagScreenLocked = false;
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}
}
