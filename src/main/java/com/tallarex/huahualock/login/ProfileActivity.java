/*
 * Shows the logged-in user's stored profile and replaces the head image. The context menu on the
 * head image starts the camera or the gallery, and onActivityResult sends either result to
 * cropHeadImage. The crop result, or the uncropped copy when no crop screen exists, starts
 * ThirdModifyTask on a new thread. captureFile and testFile carry the image between these steps
 * and are saved across recreation, since the activity can be destroyed while another app is in
 * front.
 */
package com.tallarex.huahualock.login;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.xutils.image.ImageOptions;
import org.xutils.x;

import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The own profile: head image, hhid, nickname, gender and phone from the stored login profile.
 * Every row goes to one ProfileClickListener. A new head image is taken with the camera or picked
 * from the gallery, cropped square into testFile and uploaded by ThirdModifyTask.
 */
public class ProfileActivity extends BaseActivity {
	/**
	 * The request codes double as the context-menu item ids, so the chosen item id is also the
	 * request code of the activity it starts.
	 */
	static final int REQUEST_CAMERA = 1;
	static final int REQUEST_GALLERY = 2;
	static final int REQUEST_CROP = 3;

	Context context;
	Intent intent;
	ViewGroup profileLayout;
	View overlayView;
	View sexLayout;
	View rootView;
	PopupWindow popupWindow;
	TextView genderText;
	ImageView headImage;
	ImageOptions avatarOptions;
	File testFile;
	private File captureFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the paths saved in onSaveInstanceState; without them, a result that arrives
		// after recreation would meet a null file.
		if (savedInstanceState != null && savedInstanceState.getString("captureFile") != null) {
			captureFile = new File(savedInstanceState.getString("captureFile"));
		}
		if (savedInstanceState != null && savedInstanceState.getString("testFile") != null) {
			testFile = new File(savedInstanceState.getString("testFile"));
		}
		context = this;
		setContentView(R.layout.activity_profile);
		profileLayout = (ViewGroup) findViewById(R.id.profile_layout);
		sexLayout = findViewById(R.id.sex_choose);
		genderText = (TextView) findViewById(R.id.genderTxt);
		headImage = (ImageView) findViewById(R.id.headimg);
		// Dims the screen behind the gender popup; ProfileClickListener adds and removes it.
		overlayView = new View(this);
		overlayView.setBackgroundColor(Color.parseColor("#80000000"));

		findViewById(R.id.topbar_right).setVisibility(View.GONE);

		PreferenceStore store = PreferenceStore.getInstance();
		((TextView) findViewById(R.id.hhidTxt)).setText(String.valueOf(store.getHhid(this)));
		((TextView) findViewById(R.id.nicknameTxt)).setText(store.getNickName(this));
		((TextView) findViewById(R.id.telTxt)).setText(store.getPhoneNum(this));
		// Gender 2 shows female and 1 shows male; any other value leaves the layout's default
		// text.
		if (store.getGender(this) == 2) {
			genderText.setText(R.string.female);
		} else if (store.getGender(this) == 1) {
			genderText.setText(R.string.male);
		}
		avatarOptions = new ImageOptions.Builder().setFailureDrawableId(R.drawable.icon_user)
				.setLoadingDrawableId(R.drawable.icon_user).setImageScaleType(ImageView.ScaleType.CENTER_CROP)
				.setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP).setUseMemCache(true).setRadius(10000).build();
		// The stored head icon path is turned into a full URL; the user icon shows while loading
		// and after a failure.
		x.image().bind(headImage, AppUtils.toFullImageUrl(store.getHeadIconUrl(this)), avatarOptions);

		// Registering gives headImage a long-press context menu, which onCreateContextMenu builds.
		registerForContextMenu(headImage);
		ProfileClickListener listener = new ProfileClickListener(this);
		int[] rows = { R.id.headimg, R.id.nick_name_layout, R.id.sex_choose, R.id.telTxt, R.id.thirdbindLl,
				R.id.ll_changePassWord, R.id.ll_logout, R.id.topbar_left };
		for (int id : rows) {
			findViewById(id).setOnClickListener(listener);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (captureFile != null) {
			outState.putString("captureFile", captureFile.getAbsolutePath());
		}
		if (testFile != null) {
			outState.putString("testFile", testFile.getAbsolutePath());
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.add(0, REQUEST_CAMERA, 0, R.string.settings_take_a_photo);
		menu.add(0, REQUEST_GALLERY, 1, R.string.settings_from_album);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getItemId() == REQUEST_CAMERA) {
			// The capture always goes to the same file name, so each new photo overwrites the
			// previous one.
			captureFile = new File(imageDirectory(), "head_capture.jpg");
			Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			camera.putExtra(MediaStore.EXTRA_OUTPUT, fileUri(captureFile));
			// Lets the camera app write to the URI that fileUri returns.
			camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			startActivityForResult(camera, REQUEST_CAMERA);
			return true;
		} else if (item.getItemId() == REQUEST_GALLERY) {
			Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			pick.setType("image/*");
			startActivityForResult(pick, REQUEST_GALLERY);
			return true;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results end here and leave captureFile and testFile as they were.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_CAMERA) {
			cropHeadImage(fileUri(captureFile));
		} else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
			// Reached only when the gallery reply carries a URI; a reply without one is dropped.
			cropHeadImage(data.getData());
		} else if (requestCode == REQUEST_CROP) {
			// The cropped image is already in testFile, written there by the crop screen through
			// EXTRA_OUTPUT.
			new Thread(new ThirdModifyTask(this)).start();
		}
	}

	/**
	 * Crops the image square into testFile with the system crop screen. Without one, the image is
	 * copied into testFile uncropped and uploaded at once.
	 */
	private void cropHeadImage(Uri source) {
		// Each crop gets a fresh name such as head_<millis>.jpg, so every upload has its own file.
		testFile = new File(imageDirectory(), "head_" + System.currentTimeMillis() + ".jpg");
		Intent crop = new Intent("com.android.camera.action.CROP");
		crop.setDataAndType(source, "image/*");
		crop.putExtra("crop", "true");
		crop.putExtra("aspectX", 1);
		crop.putExtra("aspectY", 1);
		crop.putExtra("outputX", 300);
		crop.putExtra("outputY", 300);
		// The crop is written to the output URI instead of coming back as a bitmap inside the
		// result intent.
		crop.putExtra("return-data", false);
		crop.putExtra(MediaStore.EXTRA_OUTPUT, fileUri(testFile));
		if (Build.VERSION.SDK_INT >= 24) {
			// From API 24 the output URI also goes into the ClipData, so the read and write grant
			// flags cover it as well as the source URI.
			crop.setClipData(ClipData.newRawUri(null, fileUri(testFile)));
		}
		crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		// Checks that some app handles the crop action before starting it; if none does, the copy
		// below runs instead.
		if (crop.resolveActivity(getPackageManager()) != null) {
			startActivityForResult(crop, REQUEST_CROP);
			return;
		}
		try {
			InputStream in = getContentResolver().openInputStream(source);
			OutputStream out = new FileOutputStream(testFile);
			byte[] buffer = new byte[8192];
			// Copies the image in chunks of 8192 bytes until read returns -1 at the end of the
			// stream.
			for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
				out.write(buffer, 0, n);
			}
			in.close();
			out.close();
			// The upload starts only after both streams have closed; any exception skips the
			// upload and is only printed.
			new Thread(new ThirdModifyTask(this)).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private File imageDirectory() {
		File dir = new File(getExternalFilesDir(null), "crop");
		// mkdirs returns false when the directory already exists, and that result is ignored.
		dir.mkdirs();
		return dir;
	}

	/**
	 * From Android 7 a file:// URI may not leave the app, so other apps get a content URI.
	 */
	private Uri fileUri(File file) {
		// getUriForFile needs a FileProvider with the authority package name + ".fileprovider"
		// whose paths cover the crop directory; otherwise it throws.
		return Build.VERSION.SDK_INT >= 24
				? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file) : Uri.fromFile(file);
	}
}
