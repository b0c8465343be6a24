/*
 * Settings screen for customizing the lock screen: the user picks one of four layout styles, turns
 * on random wallpapers, or supplies a wallpaper from the camera or the gallery. The chosen layout
 * index (0 to 3) and the random-wallpaper switch live in PreferenceStore, and updateSelection
 * redraws both from there in initViews and again in every onResume. Taking or picking a photo
 * starts another activity with request code 101 or 102. onActivityResult then wraps the resulting
 * file path in a Content object, hands it to LockdateActivity and closes this screen. The camera's
 * target path is held in capturePath and survives recreation through the saved-instance Bundle.
 */
package com.tallarex.huahualock.main.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.lock.LockdateActivity;
import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import com.umeng.analytics.MobclickAgent;

/**
 * 自定义相关功能
 * 
 */
public class CustomLockScreenActivity extends BaseActivity implements
		View.OnClickListener {
	private RelativeLayout takePicLayout, selectPicLayout, randomPicLayout,
			setPeiciLayout, randomPeiciLayout;
	private Button pic0Button, pic1Button, pic2Button, pic3Button;
	private RelativeLayout rootLayout;
	private View view;
	private RelativeLayout extraLayout;
	private CheckBox checkBoxB, checkBoxA;
	private EditText editText;
	private Button extraButton;
	private PopupWindow popupWindow;
	private TextView textView1, textView2, textView3, textView4;

	/**
	 * Absolute path of the file the camera is told to write to. It is set just before the capture
	 * intent starts and read back when request 101 returns; it stays empty until a capture is
	 * started.
	 */
	private String capturePath = "";
	private Context context;
	private CheckBox checkBox;
	ImageView lockSwitchImage, bottomImage;
	private LayoutInflater inflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Restores the pending camera target when the activity is recreated, for example after
			// the system destroyed it while the camera app was in front; onSaveInstanceState
			// writes this key.
			capturePath = savedInstanceState.getString("capturePath", "");
		}

		context = this;

		inflater = LayoutInflater.from(this);

		// 根布局
		rootLayout = (RelativeLayout) inflater.inflate(
				R.layout.layout_custom_lock_screen, null);
		setContentView(rootLayout);

		initViews();

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this); // UMeng统计页面统计
	}

	private void initViews() {

		// Header bar: the left view acts as the back button handled in onClick, and the right view
		// is hidden.
		findViewById(R.id.tv_left).setBackgroundResource(R.drawable.selector_back);
		findViewById(R.id.tv_left).setOnClickListener(this);
		findViewById(R.id.tv_right).setVisibility(View.GONE);
		((TextView) findViewById(R.id.tv_name)).setText(R.string.slidingmenu_diy);

		RelativeLayout pic0_layout = (RelativeLayout) findViewById(R.id.rl_pic0);
		RelativeLayout pic1_layout = (RelativeLayout) findViewById(R.id.rl_pic1);
		RelativeLayout pic2_layout = (RelativeLayout) findViewById(R.id.rl_pic2);
		RelativeLayout pic3_layout = (RelativeLayout) findViewById(R.id.rl_pic3);

		// Each layout tile gets its preview drawable; the btn_pic0 to btn_pic3 buttons carry the
		// selection frame for tiles 0 to 3.
		AppUtils.setBackgroundFromResource(context, pic0_layout, R.drawable.pic_layout_random,
				false);
		AppUtils.setBackgroundFromResource(context, pic1_layout, R.drawable.pic_layout1,
				false);
		AppUtils.setBackgroundFromResource(context, pic2_layout, R.drawable.pic_layout2,
				false);
		AppUtils.setBackgroundFromResource(context, pic3_layout, R.drawable.pic_layout3,
				false);

		pic0Button = (Button) findViewById(R.id.btn_pic0);
		pic1Button = (Button) findViewById(R.id.btn_pic1);
		pic2Button = (Button) findViewById(R.id.btn_pic2);
		pic3Button = (Button) findViewById(R.id.btn_pic3);

		pic0Button.setOnClickListener(this);
		pic1Button.setOnClickListener(this);
		pic2Button.setOnClickListener(this);
		pic3Button.setOnClickListener(this);

		takePicLayout = (RelativeLayout) findViewById(R.id.take_pic);
		selectPicLayout = (RelativeLayout) findViewById(R.id.select_pic);
		randomPicLayout = (RelativeLayout) findViewById(R.id.random_pic);
		// On/off indicator for the random-wallpaper setting, redrawn by updateSelection and by the
		// random_pic click.
		lockSwitchImage = (ImageView) findViewById(R.id.imageView6);

		takePicLayout.setOnClickListener(this);
		selectPicLayout.setOnClickListener(this);
		randomPicLayout.setOnClickListener(this);

		setPeiciLayout = (RelativeLayout) findViewById(R.id.set_peici);
		randomPeiciLayout = (RelativeLayout) findViewById(R.id.random_peici);
		setPeiciLayout.setOnClickListener(this);
		randomPeiciLayout.setOnClickListener(this);

		bottomImage = (ImageView) findViewById(R.id.imageView2_4);

		// Draws the stored state here; onResume calls this again, so on first display it runs
		// twice.
		updateSelection();
	}

	/**
	 * Puts the selection frame on the one button whose index matches the stored layout type and
	 * makes the other three transparent. A stored value outside 0 to 3 matches no branch and
	 * leaves all four backgrounds as they were.
	 */
	private void updateSelection() {
		int selected = PreferenceStore.getInstance().getLayoutParamsType(context);
		if (selected == 0) {
			AppUtils.setBackgroundFromResource(context, pic0Button, R.drawable.pic_selected,
					false);
			pic1Button.setBackgroundColor(Color.TRANSPARENT);
			pic2Button.setBackgroundColor(Color.TRANSPARENT);
			pic3Button.setBackgroundColor(Color.TRANSPARENT);
		} else if (PreferenceStore.getInstance().getLayoutParamsType(context) == 1) {
			pic0Button.setBackgroundColor(Color.TRANSPARENT);
			AppUtils.setBackgroundFromResource(context, pic1Button, R.drawable.pic_selected,
					false);
			pic2Button.setBackgroundColor(Color.TRANSPARENT);
			pic3Button.setBackgroundColor(Color.TRANSPARENT);

		} else if (PreferenceStore.getInstance().getLayoutParamsType(context) == 2) {
			pic0Button.setBackgroundColor(Color.TRANSPARENT);
			pic1Button.setBackgroundColor(Color.TRANSPARENT);
			AppUtils.setBackgroundFromResource(context, pic2Button, R.drawable.pic_selected,
					false);
			pic3Button.setBackgroundColor(Color.TRANSPARENT);
		} else if (PreferenceStore.getInstance().getLayoutParamsType(context) == 3) {
			pic0Button.setBackgroundColor(Color.TRANSPARENT);
			pic1Button.setBackgroundColor(Color.TRANSPARENT);
			pic2Button.setBackgroundColor(Color.TRANSPARENT);
			AppUtils.setBackgroundFromResource(context, pic3Button, R.drawable.pic_selected,
					false);
		}

		// The icon shows off only when the store reports random wallpaper as off; every other
		// state shows on.
		if (PreferenceStore.getInstance().isRandomWallpaperOff(context)) {
			lockSwitchImage.setImageResource(R.drawable.use_lock_off);
		} else {
			lockSwitchImage.setImageResource(R.drawable.use_lock_on);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Re-reads preferences so that changes made while this screen was hidden appear when it
		// returns.
		updateSelection();
		MobclickAgent.onResume(this); // UMeng页面统计
	}

	// 从照相机或相册中获取返回的图片（102：相册，101：拍照）
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Gallery result: it needs RESULT_OK and a result Intent, and its URI is turned into a
		// file path by AppUtils.getPathFromUri.
		if (requestCode == 102 && resultCode == RESULT_OK
				&& data != null) {
			Uri selectedImageUri = data.getData();

			if (selectedImageUri != null) {
				// path为相册中图片的路径
				String imagePath = AppUtils.getPathFromUri(context, selectedImageUri);

				// Type 0, the local path and the default caption (defaultPeici) make up the same
				// Content shape that the camera branch builds; it travels to LockdateActivity as a
				// Serializable under the key "wallpaper".
				Content wallpaper = new Content();

				wallpaper.setType(0);
				wallpaper.setLocalUrl(imagePath);
				wallpaper.setText(context
						.getString(R.string.defaultPeici));

				Bundle extraBundle = new Bundle();
				extraBundle.putSerializable("wallpaper", wallpaper);
				startActivity(new Intent().setClass(this, LockdateActivity.class).putExtras(
						extraBundle));
				// finish removes this screen from the back stack, so going back from
				// LockdateActivity skips it.
				finish();

				Logger.debug("获取图片成功 path=" + imagePath);

			} else {
				Logger.debug("获取相册图片失败");
			}

		} else if (requestCode == 101
				&& resultCode == RESULT_OK) {

			Content wallpaper = new Content();

			wallpaper.setType(0);
			wallpaper.setLocalUrl(capturePath);
			wallpaper.setText(context.getString(R.string.defaultPeici));

			Bundle extraBundle = new Bundle();
			extraBundle.putSerializable("wallpaper", wallpaper);
			startActivity(new Intent().setClass(this, LockdateActivity.class).putExtras(
					extraBundle));
			finish();

		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the pending camera path across recreation; onCreate reads it back under the same
		// key.
		outState.putString("capturePath", capturePath);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_left:
			finish();
			break;
		// Each layout button stores its index from 0 to 3 and redraws the four frames the way
		// updateSelection does, so the screen updates without reading preferences again.
		case R.id.btn_pic0:
			PreferenceStore.getInstance().setLayoutParamsType(context, 0);

			AppUtils.setBackgroundFromResource(context, pic0Button, R.drawable.pic_selected,
					false);
			pic1Button.setBackgroundColor(Color.TRANSPARENT);
			pic2Button.setBackgroundColor(Color.TRANSPARENT);
			pic3Button.setBackgroundColor(Color.TRANSPARENT);
			break;
		case R.id.btn_pic1:
			PreferenceStore.getInstance().setLayoutParamsType(context, 1);
			pic0Button.setBackgroundColor(Color.TRANSPARENT);
			AppUtils.setBackgroundFromResource(context, pic1Button, R.drawable.pic_selected,
					false);
			pic2Button.setBackgroundColor(Color.TRANSPARENT);
			pic3Button.setBackgroundColor(Color.TRANSPARENT);
			break;
		case R.id.btn_pic2:
			PreferenceStore.getInstance().setLayoutParamsType(context, 2);
			pic0Button.setBackgroundColor(Color.TRANSPARENT);
			pic1Button.setBackgroundColor(Color.TRANSPARENT);
			AppUtils.setBackgroundFromResource(context, pic2Button, R.drawable.pic_selected,
					false);
			pic3Button.setBackgroundColor(Color.TRANSPARENT);
			break;
		case R.id.btn_pic3:
			PreferenceStore.getInstance().setLayoutParamsType(context, 3);
			pic0Button.setBackgroundColor(Color.TRANSPARENT);
			pic1Button.setBackgroundColor(Color.TRANSPARENT);
			pic2Button.setBackgroundColor(Color.TRANSPARENT);
			AppUtils.setBackgroundFromResource(context, pic3Button, R.drawable.pic_selected,
					false);
			break;

		case R.id.take_pic:
			// A capture starts only when external storage is mounted; otherwise a toast is shown
			// and nothing is launched.
			String status = Environment.getExternalStorageState();
			if (status.equals(Environment.MEDIA_MOUNTED)) {
				// The file name is the current time formatted as year, month, day, an underscore,
				// then 12-hour hour, minutes and seconds, followed by .jpg.
				String filename = DateFormat.format("yyyyMMdd_hhmmss",
						Calendar.getInstance(Locale.CHINA)) + ".jpg";

				File path = new File(Environment.getExternalStorageDirectory()
						.getPath() + "/tallarex/huahualock/wallpaper/");
				// mkdirs creates the whole wallpaper folder chain under external storage when it
				// is missing and leaves an existing folder unchanged.
				path.mkdirs();
				File file = null;
				try {
					file = new File(path.getPath() + File.separator + filename);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Remembered before launching so that onActivityResult can build the wallpaper
				// from it.
				this.capturePath = file.getAbsolutePath();

				Intent cameraIntent = new Intent(
						android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
				// EXTRA_OUTPUT makes the camera app write the full image to this file URI, which
				// is why the 101 result carries no image data.
				cameraIntent
						.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
				cameraIntent.putExtra(
						android.provider.MediaStore.EXTRA_VIDEO_QUALITY, 1);
				startActivityForResult(cameraIntent, 101);

			} else {
				Toast.makeText(context, R.string.settings_no_sdcard,
						Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.select_pic:
			pickImage();
			break;

		// This row only switches random wallpaper on; when it is already on, a toast says so and
		// the setting is left unchanged.
		case R.id.random_pic:
			if (PreferenceStore.getInstance().isRandomWallpaperOff(context)) {
				PreferenceStore.getInstance().enableRandomWallpaper(context);
				lockSwitchImage.setImageResource(R.drawable.use_lock_on);

			} else {
				Toast.makeText(context,
						R.string.settings_radom_wallpaper_opened,
						Toast.LENGTH_SHORT).show();
			}
			break;

		}

	}

	/**
	 * 打开相册选取图片
	 */
	public void pickImage() {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		startActivityForResult(intent, 102);
	}

}
