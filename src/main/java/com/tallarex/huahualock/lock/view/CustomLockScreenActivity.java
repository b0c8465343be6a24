/*
 * Settings screen for how the lock screen looks. It offers a choice of four picture layouts (0 to
 * 3), a custom wallpaper taken with the camera or picked from the gallery, and a custom phrase.
 * Each choice is written straight to AppSettings, and refreshSelection redraws the layout
 * highlight and the two toggle images from the stored values on create and on resume. Wallpaper
 * results come back through onActivityResult (request 101 for the camera, 102 for the gallery).
 * That method stores the path, hands it to LockImageManager and rebuilds the custom wallpaper JSON
 * from the first stored wallpaper entry. The phrase editor is an overlay added to rootLayout over
 * a blurred snapshot of the screen and is removed by its own buttons.
 */
package com.tallarex.huahualock.lock.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.lock.core.LockImageManager;
import com.tallarex.huahualock.lock.core.WallpaperInfo;
import com.tallarex.huahualock.lock.core.WallpaperJsonUtil;
import com.tallarex.huahualock.settings.AppSettings;
import com.tallarex.util.AppGlobals;
import com.tallarex.util.AppUtils;
import com.tallarex.util.BlurUtil;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class CustomLockScreenActivity extends BaseActivity implements OnClickListener
{
    /**
     * Same object as this; set in onCreate and used by the anonymous click listeners of the phrase
     * overlay.
     */
    Context context;
    
    private Button backButton;
    
    private Button pic0Button;
    
    private Button pic1Button;
    
    private Button pic2Button;
    
    private Button pic3Button;
    
    private RelativeLayout takePicLayout;
    
    private RelativeLayout selectPicLayout;
    
    private RelativeLayout randomPicLayout;
    
    /**
     * Opens the phrase overlay through showPeiciDialog.
     */
    private RelativeLayout setPeiciLayout;
    
    /**
     * Clears the stored phrase so a random one is used.
     */
    private RelativeLayout randomPeiciLayout;
    
    private TextView titleView;
    
    private TextView addText;
    
    ImageView wallpaperView;
    
    /**
     * Toggle image for the phrase: the on image while no phrase is stored, the off image once one
     * is set.
     */
    ImageView peiciView;
    
    private LayoutInflater inflater;
    
    /**
     * Parent for the phrase overlay and the source of the snapshot that gets blurred behind it.
     */
    RelativeLayout rootLayout;
    
    /**
     * Output path chosen just before the camera is launched. It is saved in onSaveInstanceState
     * and restored in onCreate so it survives the activity being recreated while the camera app is
     * in front, and result 101 reads it back.
     */
    private String pendingImagePath = "";
    
    /**
     * Inflated again on each showPeiciDialog call; the OK and cancel buttons take it out of
     * rootLayout with removeView.
     */
    RelativeLayout peiciDialogLayout;
    
    private TextView okButton;
    
    private TextView cancelButton;
    
    EditText peiciEditText;
    
    /**
     * Snapshot of rootLayout shrunk to one eighth of the screen in each dimension; the blur input.
     */
    Bitmap scaledBitmap = null;
    
    /**
     * Blurred result used as the overlay background; each opening of the overlay replaces both
     * bitmaps.
     */
    Bitmap blurredBitmap = null; // result bitmap
    
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Restores the pending camera path only when one was saved; otherwise the empty default
        // stays.
        if (savedInstanceState != null
                && savedInstanceState.getString("pendingImagePath") != null)
        {
            pendingImagePath = savedInstanceState.getString("pendingImagePath");
        }
        context = this;
        inflater = LayoutInflater.from(this);
        // Clears fullscreen so the status bar shows; initViews then sizes the addText spacer to
        // the status bar height.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must run before showPeiciDialog can be used, since that method divides
        // AppGlobals.screenWidth and screenHeight by 8.
        initMetrics();
        rootLayout = (RelativeLayout)inflater.inflate(R.layout.layout_custom_lock_screen,
                null);
        setContentView(rootLayout);
        
        initViews();
    }
    
    private void initViews()
    {
        backButton = (Button)findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        addText = (TextView)findViewById(R.id.add);
        titleView = (TextView)findViewById(R.id.titleText);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled size is applied as raw pixels.
        titleView.setTextSize(0, AppUtils.scaleSize(40));
        ViewGroup.LayoutParams params = addText.getLayoutParams();
        // From KitKat on, the spacer takes the status bar's height; on older levels it is only 1
        // pixel high.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            params.height = AppSettings.getInstance().getStatusBarHeight(this);
        }
        else
        {
            params.height = 1;
        }
        
        RelativeLayout rl_pic0 = (RelativeLayout)this.findViewById(R.id.rl_pic0);
        RelativeLayout rl_pic1 = (RelativeLayout)this.findViewById(R.id.rl_pic1);
        RelativeLayout rl_pic2 = (RelativeLayout)this.findViewById(R.id.rl_pic2);
        RelativeLayout rl_pic3 = (RelativeLayout)this.findViewById(R.id.rl_pic3);
        
        // Each layout preview gets its own scaled background; the buttons on top of them carry the
        // selection highlight.
        AppUtils.setScaledBackground(context, rl_pic0,
                R.drawable.pic_layout_random, true);
        AppUtils.setScaledBackground(context, rl_pic1, R.drawable.pic_layout1,
                true);
        AppUtils.setScaledBackground(context, rl_pic2, R.drawable.pic_layout2,
                true);
        AppUtils.setScaledBackground(context, rl_pic3, R.drawable.pic_layout3,
                true);
        
        pic0Button = (Button)this.findViewById(R.id.btn_pic0);
        pic1Button = (Button)this.findViewById(R.id.btn_pic1);
        pic2Button = (Button)this.findViewById(R.id.btn_pic2);
        pic3Button = (Button)this.findViewById(R.id.btn_pic3);
        pic0Button.setOnClickListener(this);
        pic1Button.setOnClickListener(this);
        pic2Button.setOnClickListener(this);
        pic3Button.setOnClickListener(this);
        
        takePicLayout = (RelativeLayout)findViewById(R.id.take_pic);
        selectPicLayout = (RelativeLayout)findViewById(R.id.select_pic);
        randomPicLayout = (RelativeLayout)findViewById(R.id.random_pic);
        wallpaperView = (ImageView)findViewById(R.id.imageView6);
        takePicLayout.setOnClickListener(this);
        selectPicLayout.setOnClickListener(this);
        randomPicLayout.setOnClickListener(this);
        
        setPeiciLayout = (RelativeLayout)findViewById(R.id.set_peici);
        randomPeiciLayout = (RelativeLayout)findViewById(R.id.random_peici);
        setPeiciLayout.setOnClickListener(this);
        randomPeiciLayout.setOnClickListener(this);
        peiciView = (ImageView)findViewById(R.id.imageView2_4);
        // Draws the stored selections once the views exist; onResume repeats this.
        refreshSelection();
    }
    
    /**
     * 获取分辨率
     * 
     */
    private void initMetrics()
    {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        AppGlobals.screenWidth = metrics.widthPixels;
        AppGlobals.screenHeight = metrics.heightPixels;
        AppGlobals.screenDensity = metrics.density;
    }
    
    private void refreshSelection()
    {
        // Only values 0 to 3 change the highlight. For a stored 2, button 2 gets pic_selected and
        // buttons 0, 1 and 3 turn transparent; any other value leaves the buttons as they were.
        if (AppSettings.getInstance().getPicLayout(context) == 0)
        {
            AppUtils.setScaledBackground(context, pic0Button,
                    R.drawable.pic_selected, false);
            pic1Button.setBackgroundColor(Color.TRANSPARENT);
            pic2Button.setBackgroundColor(Color.TRANSPARENT);
            pic3Button.setBackgroundColor(Color.TRANSPARENT);
        }
        else if (AppSettings.getInstance().getPicLayout(context) == 1)
        {
            pic0Button.setBackgroundColor(Color.TRANSPARENT);
            AppUtils.setScaledBackground(context, pic1Button,
                    R.drawable.pic_selected, false);
            pic2Button.setBackgroundColor(Color.TRANSPARENT);
            pic3Button.setBackgroundColor(Color.TRANSPARENT);
        }
        else if (AppSettings.getInstance().getPicLayout(context) == 2)
        {
            pic0Button.setBackgroundColor(Color.TRANSPARENT);
            pic1Button.setBackgroundColor(Color.TRANSPARENT);
            AppUtils.setScaledBackground(context, pic2Button,
                    R.drawable.pic_selected, false);
            pic3Button.setBackgroundColor(Color.TRANSPARENT);
        }
        else if (AppSettings.getInstance().getPicLayout(context) == 3)
        {
            pic0Button.setBackgroundColor(Color.TRANSPARENT);
            pic1Button.setBackgroundColor(Color.TRANSPARENT);
            pic2Button.setBackgroundColor(Color.TRANSPARENT);
            AppUtils.setScaledBackground(context, pic3Button,
                    R.drawable.pic_selected, false);
        }
        
        // An empty custom path means no picture of the user's own is set, shown by the on image; a
        // stored path shows the off image.
        if (TextUtils.isEmpty(AppSettings.getInstance().getCustomWallpaperPath(context)))
        {
            wallpaperView.setImageResource(R.drawable.lockscreenmoney_togglebtn_on);
        }
        else
        {
            wallpaperView.setImageResource(R.drawable.lockscreenmoney_togglebtn_off);
            
        }
        // Same rule for the phrase: the on image when it is empty, the off image when it is set.
        if (TextUtils.isEmpty(AppSettings.getInstance().getPhrase(context)))
        {
            peiciView.setImageResource(R.drawable.lockscreenmoney_togglebtn_on);
        }
        else
        {
            peiciView.setImageResource(R.drawable.lockscreenmoney_togglebtn_off);
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Keeps the camera target path in the saved state so the 101 result can still find the
        // file.
        outState.putString("pendingImagePath", pendingImagePath);
    }
    
    protected void onResume()
    {
        super.onResume();
        com.umeng.a.g.b(this);
        // Redraws from storage so changes saved while the activity was in the background show up.
        refreshSelection();
    }
    
    protected void onActivityResult(int requestCode, int resultCode,
            Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Gallery result; a cancelled pick or any result other than RESULT_OK is ignored.
        if (requestCode == 102 && resultCode == RESULT_OK)
        {
            if (intent != null)
            {
                Uri selectedImageUri = intent.getData();
                if (selectedImageUri != null)
                {
                    // The Uri is turned into a file path and stored before LockImageManager is
                    // called, so the setting is kept even if setWallpaper throws.
                    String path = AppUtils.getPathFromUri(context, selectedImageUri);
                    AppSettings.getInstance().setCustomWallpaperPath(context, path);
                    wallpaperView.setImageResource(R.drawable.lockscreenmoney_togglebtn_off);
                    // A failure in setWallpaper is only logged; updateWallpaperInfo still runs
                    // afterwards.
                    try
                    {
                        LockImageManager.getInstance().setWallpaper(path);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    updateWallpaperInfo();
                    Log.e("1234", "获取图片成功 path=" + path);
                }
                else
                {
                    Log.e("1234", "获取相册图片失败");
                }
            }
        }
        else if (requestCode == 101 && resultCode == RESULT_OK)
        {
            // The camera writes to the file passed as EXTRA_OUTPUT, so the path comes from
            // pendingImagePath rather than from the result intent.
            AppSettings.getInstance().setCustomWallpaperPath(context, pendingImagePath);
            wallpaperView.setImageResource(R.drawable.lockscreenmoney_togglebtn_off);
            LockImageManager.getInstance().setWallpaper(pendingImagePath);
            updateWallpaperInfo();
        }
        
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_pic0:
                // Each layout button saves its value at once and repeats the highlight pattern
                // refreshSelection would draw for it.
                AppSettings.getInstance().setPicLayout(context, 0);
                AppUtils.setScaledBackground(context, pic0Button,
                        R.drawable.pic_selected, false);
                pic1Button.setBackgroundColor(Color.TRANSPARENT);
                pic2Button.setBackgroundColor(Color.TRANSPARENT);
                pic3Button.setBackgroundColor(Color.TRANSPARENT);
                break;
            case R.id.btn_pic1:
                AppSettings.getInstance().setPicLayout(context, 1);
                pic0Button.setBackgroundColor(Color.TRANSPARENT);
                AppUtils.setScaledBackground(context, pic1Button,
                        R.drawable.pic_selected, false);
                
                pic2Button.setBackgroundColor(Color.TRANSPARENT);
                pic3Button.setBackgroundColor(Color.TRANSPARENT);
                break;
            case R.id.btn_pic2:
                AppSettings.getInstance().setPicLayout(context, 2);
                pic0Button.setBackgroundColor(Color.TRANSPARENT);
                pic1Button.setBackgroundColor(Color.TRANSPARENT);
                AppUtils.setScaledBackground(context, pic2Button,
                        R.drawable.pic_selected, false);
                pic3Button.setBackgroundColor(Color.TRANSPARENT);
                break;
            case R.id.btn_pic3:
                AppSettings.getInstance().setPicLayout(context, 3);
                pic0Button.setBackgroundColor(Color.TRANSPARENT);
                pic1Button.setBackgroundColor(Color.TRANSPARENT);
                pic2Button.setBackgroundColor(Color.TRANSPARENT);
                AppUtils.setScaledBackground(context, pic3Button,
                        R.drawable.pic_selected, false);
                break;
            
            case R.id.btn_back:
                finish();
                break;
            case R.id.take_pic:
                // Without mounted external storage, only a toast is shown and the camera is not
                // launched.
                if (!Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED))
                {
                    
                    Toast.makeText(context, R.string.no_SD_card,
                            Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // The file name is the current time in the yyyyMMdd_hhmmss pattern plus .jpg,
                    // placed in the wallpaper folder under external storage; mkdirs creates any
                    // missing folders first.
                    String fileNmae = DateFormat.format("yyyyMMdd_hhmmss",
                            Calendar.getInstance(Locale.CHINA))
                            + ".jpg";
                    File fileDir = new File(
                            Environment.getExternalStorageDirectory().getPath()
                                    + "/tallarex/huahualock/wallpaper/");
                    fileDir.mkdirs();
                    String fileName = fileDir.getPath() + File.separator
                            + fileNmae;
                    File file = null;
                    try
                    {
                        file = new File(fileName);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    // Recorded before launch so that onActivityResult and a saved state can both
                    // reach it.
                    pendingImagePath = file.getAbsolutePath();
                    Intent intent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(file));
                    intent.putExtra(
                            MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    // Request code 101 is the one onActivityResult matches for camera results.
                    startActivityForResult(intent,
                            101);
                }
                break;
            case R.id.select_pic:
                pickImageFromGallery();
                break;
            case R.id.random_pic:
                // Turning on random wallpaper clears both the path and the custom JSON, then calls
                // notifyChanged; if no custom path was set, only a toast is shown.
                if (!TextUtils.isEmpty(AppSettings.getInstance().getCustomWallpaperPath(context)))
                {
                    AppSettings.getInstance().setCustomWallpaperPath(context, "");
                    AppSettings.getInstance().setCustomWallpaperJson(context, "");
                    wallpaperView.setImageResource(R.drawable.lockscreenmoney_togglebtn_on);
                    AppSettings.getInstance().notifyChanged(context);
                }
                else
                {
                    Toast.makeText(context, R.string.radom_wallpaper_opened,
                            Toast.LENGTH_SHORT).show();
                }
                
                break;
            case R.id.set_peici:
                showPeiciDialog();
                break;
            case R.id.random_peici:
                // Same pattern for the phrase: clear it and notify, or show a toast when it is
                // already empty.
                if (!TextUtils.isEmpty(AppSettings.getInstance().getPhrase(context)))
                {
                    AppSettings.getInstance().setPhrase(context, "");
                    AppSettings.getInstance().notifyChanged(context);
                    peiciView.setImageResource(R.drawable.lockscreenmoney_togglebtn_on);
                }
                else
                {
                    Toast.makeText(context, R.string.radom_peici_opened,
                            Toast.LENGTH_SHORT).show();
                }
                
                break;
            default:
                break;
        }
    }
    
    /**
     * Opens the gallery to pick a picture; the result arrives in onActivityResult.
     */
    public void pickImageFromGallery()
    {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Request code 102 is the one onActivityResult matches for gallery results.
        startActivityForResult(intent, 102);
    }
    
    private void updateWallpaperInfo()
    {
        // Runs only when a wallpaper JSON is stored. The first parsed entry is given type 0,
        // status 0, count 0 and an empty url. Its author is the nickname, or the R.string.myself
        // text when no nickname is set. It is then saved as the custom wallpaper JSON.
        if (!TextUtils.isEmpty(AppSettings.getInstance().getWallpaperJson(context)))
        {
            // Mark the first wallpaper entry as the user's own picture
            WallpaperInfo wallpaperInfo = loadWallpaperInfo();
            if (wallpaperInfo != null)
            {
                wallpaperInfo.setType(0);
                wallpaperInfo.status = 0;
                if (!TextUtils.isEmpty(AppSettings.getInstance().getNickname(context)))
                {
                    wallpaperInfo.authorName = AppSettings.getInstance()
                            .getNickname(context);
                }
                else
                {
                    wallpaperInfo.authorName = context.getString(R.string.myself);
                }
                wallpaperInfo.count = 0;
                wallpaperInfo.url = "";
                AppSettings.getInstance().setCustomWallpaperJson(context, WallpaperJsonUtil.toJson(wallpaperInfo));
            }
        }
        
    }
    
    /**
     * Returns null when the stored JSON fails to parse or the parsed list is empty; otherwise
     * returns its first entry.
     */
    private WallpaperInfo loadWallpaperInfo()
    {
        try
        {
            JSONObject obj = new JSONObject(
                    AppSettings.getInstance()
                            .getWallpaperJson(CustomLockScreenActivity.this));
            List<WallpaperInfo> list = WallpaperJsonUtil.parseList(obj);
            if (list.size() > 0)
            {
                return list.get(0);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
    
    private void showPeiciDialog()
    {
        peiciDialogLayout = (RelativeLayout)inflater.inflate(R.layout.layout_set_peici,
                null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The drawing cache is enabled only long enough to take the snapshot and is turned off
        // again below.
        rootLayout.setDrawingCacheEnabled(true);
        try
        {
            // Shrinks the snapshot to one eighth per side, for example 1080x1920 becomes 135x240,
            // before BlurUtil blurs it with radius 5.
            scaledBitmap = Bitmap.createScaledBitmap(
                    rootLayout.getDrawingCache(), AppGlobals.screenWidth / 8, AppGlobals.screenHeight / 8,
                    false);
            blurredBitmap = BlurUtil.blur(context, scaledBitmap, 5);
            peiciDialogLayout.setBackgroundDrawable(new BitmapDrawable(
                    blurredBitmap));
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
        catch (OutOfMemoryError e)
        {
            e.printStackTrace();
        }
        
        rootLayout.setDrawingCacheEnabled(false);
        peiciEditText = (EditText)peiciDialogLayout.findViewById(R.id.editText1);
        // An existing phrase is shown as the hint, not as text, so the field starts empty.
        if (!TextUtils.isEmpty(AppSettings.getInstance().getPhrase(context)))
        {
            peiciEditText.setHint(AppSettings.getInstance().getPhrase(context));
        }
        TextView randomView = (TextView)peiciDialogLayout.findViewById(R.id.random);
        randomView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clears the text and sets the random-phrase hint, unless that hint is already
                // shown.
                if (!peiciEditText.getHint().equals(
                        context.getString(R.string.random_phrase)))
                {
                    peiciEditText.setText("");
                    peiciEditText.setHint(R.string.random_phrase);
                }
            }
        });
        okButton = (TextView)peiciDialogLayout.findViewById(R.id.ok);
        okButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Non-empty trimmed text is saved as the phrase, closes the overlay and shows the
                // off image.
                if (!peiciEditText.getText().toString().trim().equals(""))
                {
                    if (peiciEditText.getHint().equals(
                            context.getString(R.string.random_phrase)))
                    {
                        AppSettings.getInstance().setPhrase(context, "");
                    }
                    AppSettings.getInstance().setPhrase(context,
                            peiciEditText.getText().toString().trim());
                    rootLayout.removeView(peiciDialogLayout);
                    peiciView.setImageResource(R.drawable.lockscreenmoney_togglebtn_off);
                    AppSettings.getInstance().notifyChanged(context);
                    
                }
                else
                {
                    // With empty text, a writeSomething hint keeps the overlay open with a toast.
                    // Any other hint, such as an old phrase or the random-phrase text, clears the
                    // phrase, notifies, closes the overlay and shows the on image.
                    if (peiciEditText.getHint().equals(
                            context.getString(R.string.writeSomething)))
                    {
                        Toast.makeText(context, R.string.writeSomething,
                                Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        AppSettings.getInstance().setPhrase(context, "");
                        AppSettings.getInstance().notifyChanged(context);
                        rootLayout.removeView(peiciDialogLayout);
                        peiciView.setImageResource(R.drawable.lockscreenmoney_togglebtn_on);
                    }
                }
            }
        });
        cancelButton = (TextView)peiciDialogLayout.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                // Closes the overlay without saving anything.
                rootLayout.removeView(peiciDialogLayout);
            }
        });
        // Added last, at full size, so the overlay covers the whole layout beneath it.
        rootLayout.addView(peiciDialogLayout, params);
        
    }
    
}
