/*
 * Acts as the hub for building a custom lock-screen wallpaper: the user takes a photo, picks one
 * from the gallery, or opens favourites, while a grid shows stored records. Camera and gallery
 * results both end up as a file path in imagePath, which is sent to CropActivity in the "url"
 * extra. Records are JSON strings from PreferenceStore, parsed with Content.fromJson and reloaded
 * on every resume. The static activityStack is shared with the other DIY screens, each adding
 * itself on create and removing itself on destroy.
 */
package com.tallarex.huahualock.diy;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.userdetail.ActivityFavorite;
import com.tallarex.huahualock.utils.DensityUtils;

import org.xutils.image.ImageOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DIYActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout photoDiyLayout;
    private RelativeLayout collectDiyLayout;
    private TextView emptyText;
    private TextView leftButton;
    private TextView rightButton;
    private String imagePath = "";
    private String unusedName;
    /**
     * This app-wide list of open DIY screens holds strong references, so each entry must be
     * removed in that activity's onDestroy.
     */
    public static ArrayList<Activity> activityStack = new ArrayList<Activity>();
    private GridView gridView;
    private WallpaperAdapter gridAdapter;
    private Content currentRecord = new Content();
    List<Content> records = new ArrayList<Content>();
    ImageOptions displayOptions = new ImageOptions.Builder()
            .setFailureDrawableId(R.drawable.leftbar_user)
            .setLoadingDrawableId(R.drawable.leftbar_user)
            .setImageScaleType(ImageView.ScaleType.CENTER_CROP).setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP).setUseMemCache(true)
            .build();
    /**
     * Holds the side of one of four grid cells, and is also used as the height of the empty
     * message.
     */
    int thumbnailSize;
    int screenWidth;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output path, because the activity can be recreated while the camera
        // app is in front and onActivityResult still needs that path.
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("imagePath", "");
        }
        setContentView(R.layout.layout_diy);
        findViews();
        activityStack.add(this);
        bindClicks();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        // Fits four cells across after 35dp of spacing. For example, on a 1080px screen where 35dp
        // is 105px, (1080 - 105) / 4 gives 243, with integer division dropping the fraction.
        thumbnailSize = (screenWidth - DensityUtils.dpToPx(this, 35.0F)) / 4;
        // Each stored entry is a JSON string; one that fails to parse is printed and skipped, so
        // records can hold fewer items than the store.
        for (int i = 0; i < PreferenceStore.getInstance().getSixPapers(this).size(); i++) {
            try {
                currentRecord = Content.fromJson((String) PreferenceStore.getInstance().getSixPapers(this).get(i));
                records.add(currentRecord);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only one of the grid and the empty message is visible at a time, and the empty message
        // is given one cell's height.
        if (records.size() != 0) {
            setupGrid();
            emptyText.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        } else {
            gridView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setHeight(thumbnailSize);
            emptyText.setText("你还没有浏览记录哦~");
        }
    }

    private void bindClicks() {
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        photoDiyLayout.setOnClickListener(this);
        collectDiyLayout.setOnClickListener(this);
    }

    private void setupGrid() {
        // A new adapter is built on every call, bound to this activity's records list.
        gridAdapter = new WallpaperAdapter(this, records, screenWidth);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new WallpaperItemClickListener(this));
    }

    private void findViews() {
        leftButton = (TextView) findViewById(R.id.diy_tv_left);
        rightButton = (TextView) findViewById(R.id.diy_tv_right);
        photoDiyLayout = (RelativeLayout) findViewById(R.id.photo_diy);
        collectDiyLayout = (RelativeLayout) findViewById(R.id.collect_diy);
        gridView = (GridView) findViewById(R.id.diy_gridview);
        emptyText = (TextView) findViewById(R.id.no_recoder);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.diy_tv_left:
                finish();
                break;
            case R.id.diy_tv_right:
                Intent intentCamera = null;
                {
                    DateFormat df = new DateFormat();
                    Calendar cal = Calendar.getInstance(Locale.CHINA);
                    String fileName = df.format("yyyyMMdd_HHmmss", cal) + ".jpg";
                    // Camera output goes under external storage, and mkdirs creates the folder
                    // chain if it is missing.
                    File out = new File(Environment.getExternalStorageDirectory().getPath() + "/tallarex/huahualock" + "/wallpaper/");
                    out.mkdirs();
                    String path = out.getPath() + File.separator + fileName;
                    File file = null;
                    try {
                        file = new File(path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The path is stored before the camera starts because the capture result
                    // carries no path; onActivityResult reads it back for request 101.
                    imagePath = file.getAbsolutePath();
                    intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // From Android 7 a file:// URI may not leave the app; the camera gets a content URI.
                    intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= 24
                            ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file) : Uri.fromFile(file));
                    // Lets the camera app write into the content URI it was given.
                    intentCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intentCamera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    // Request code 101 marks a camera capture in onActivityResult.
                    startActivityForResult(intentCamera, 101);
                }
                break;
            case R.id.photo_diy:
                Intent intentPick = new Intent(Intent.ACTION_PICK);
                intentPick.setType("image/jpeg");
                // Request code 2 marks a gallery pick, and only JPEG images are offered.
                startActivityForResult(intentPick, 2);
                break;
            case R.id.collect_diy:
                Intent intentCollect = new Intent(this, ActivityFavorite.class);
                intentCollect.putExtra("isdiy", true);
                startActivity(intentCollect);
                break;
			default:
				break;
		}
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so a cancelled capture opens nothing.
        if (requestCode == 101 && resultCode == -1) {
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra("url", imagePath);
            startActivity(intent);
        }
        // The path lookup runs before resultCode is checked. On a cancelled pick data is null, so
        // the resulting exception is printed, imagePath keeps its previous value and no crop
        // screen opens.
        if (requestCode == 2) {
            try {
                Uri currImageURI = data.getData();
                // Reads the file path from the MediaStore DATA column of the picked item; the
                // cursor must be on its first row before getString.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(currImageURI, filePathColumn, null, null, null);
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                imagePath = cursor.getString(columnIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (resultCode == -1) {
                Intent intent = new Intent(this, CropActivity.class);
                intent.putExtra("url", imagePath);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imagePath", imagePath);
    }

    @Override
    protected void onDestroy() {
        activityStack.remove(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // The list is cleared first, so reloading on every resume, including the one right after
        // onCreate, doesn't duplicate entries and also picks up records changed while other
        // screens were in front.
        records.clear();
        for (int i = 0; i < PreferenceStore.getInstance().getSixPapers(this).size(); i++) {
            try {
                currentRecord = Content.fromJson((String) PreferenceStore.getInstance().getSixPapers(this).get(i));
                records.add(currentRecord);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (records.size() != 0) {
            setupGrid();
            emptyText.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        } else {
            gridView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setHeight(thumbnailSize);
            emptyText.setText("你还没有浏览记录哦~");
        }
        super.onResume();
    }

}
