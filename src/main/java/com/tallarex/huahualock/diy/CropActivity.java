/*
 * Loads the picture at the path passed in the "url" extra into a crop view whose frame has the
 * screen's proportions, scaling the picture down so it fits the screen. When the user confirms,
 * the cropped bitmap is saved as a timestamp-named JPEG under external storage. Its path is then
 * handed to SelectLayout in the same "url" extra. While the activity lives it sits in
 * DIYActivity's shared activityStack, and it leaves that stack in onDestroy.
 */
package com.tallarex.huahualock.diy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.diy.untils.MyCrop;
import com.tallarex.huahualock.display.ScreenSize;
import com.tallarex.huahualock.model.Content;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Locale;

public class CropActivity extends BaseActivity implements View.OnClickListener {

    private TextView completeButton;
    private ImageView backButton;
    private Context context;
    private String imagePath = "";
    private MyCrop cropView;
    private Content content;
    /**
     * Records the sample factor requested for the preview decode; it stays 0, which the decoder
     * treats like 1, when the picture already fits the screen.
     */
    private int sampleSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        context = this;
        DIYActivity.activityStack.add(this);
        imagePath = getIntent().getStringExtra("url");
        backButton = (ImageView) findViewById(R.id.crop_btn_back);
        completeButton = (TextView) findViewById(R.id.crop_complete);
        cropView = (MyCrop) findViewById(R.id.mycrop);
        cropView.setFixedAspectRatio(true);
        cropView.setAspectRatio(getResources().getDisplayMetrics().widthPixels, (int) ScreenSize.height);
        cropView.setGuidelines(2);
        // A missing file leaves the crop view empty, but the buttons are still wired below.
        if (new File(imagePath).exists()) {
            Display display = getWindowManager().getDefaultDisplay();
            int screenWidth = display.getWidth();
            int screenHeight = display.getHeight();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, opts);
            // Each ratio is rounded up, and the larger one is used so both sides fit. Example: a
            // 4000x3000 photo on a 1080x1920 screen gives widthRatio 4 and heightRatio 2, so
            // inSampleSize is 4.
            int heightRatio = (int) Math.ceil(opts.outHeight / (float) screenHeight);
            int widthRatio = (int) Math.ceil(opts.outWidth / (float) screenWidth);
            if (heightRatio > 1 || widthRatio > 1) {
                if (heightRatio > widthRatio) {
                    opts.inSampleSize = heightRatio;
                } else {
                    opts.inSampleSize = widthRatio;
                }
            }
            sampleSize = opts.inSampleSize;
            // The second pass decodes the real pixels with the chosen sample size; the result may
            // be null if the file can't be decoded.
            opts.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, opts);
            cropView.setImageBitmap(bitmap);
            if (bitmap != null)
                Log.e("1234", "" + bitmap.getByteCount());
        }
        backButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
        // Any exception while creating or writing the file returns early, so SelectLayout is
        // opened only after a write that raised nothing.
        if (v == completeButton) {
            Bitmap bitmap = cropView.getCroppedImage();
            FileOutputStream fos = null;
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tallarex/crop";
            Log.e("1234", path);
            DateFormat df = new DateFormat();
            Calendar cal = Calendar.getInstance(Locale.CHINA);
            // The name has second precision, so two saves in the same second use the same file and
            // the later write overwrites it.
            String fileName = df.format("yyyyMMdd_HHmmss", cal) + ".jpg";
            ensureDirectory(path);
            File file = new File(path + "/" + fileName);
            try {
                if (!file.exists()) {
                    file.createNewFile();
                    Log.e("1234", "file" + "+2");
                }
                fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Log.e("1234", "" + file.length());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            } finally {
                if (null != fos) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            Intent intent = new Intent(this, SelectLayout.class);
            intent.putExtra("url", file.getAbsolutePath());
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Must match the add in onCreate, or the static stack keeps referring to a finished
        // activity.
        DIYActivity.activityStack.remove(this);
        super.onDestroy();
    }

    /**
     * Creates the directory and any missing parents and swallows failures; a directory that still
     * doesn't exist makes the write in onClick throw, so onClick returns early.
     */
    private static void ensureDirectory(String directoryPath) {
        try {
            File dir = new File(directoryPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
        }
    }

}
