/*
 * Builds a full-screen lock view in three layers: a wallpaper image, an inflated content layer
 * (clock, date, weather, bell, like button and caption text), and a watermark strip along the
 * bottom. Each constructor calls initialize, which runs initLayout to pick and style one of three
 * layouts from a Content record. initialize then calls setWallpaper, which loads the image on a
 * background task or sets a bundled default. While the view is attached, a one-second Timer keeps
 * the clock running, and a Scroller animates the content layer back to its origin. refresh swaps
 * in a new Content record and rebuilds the content layer through setStyle when the chosen style
 * changes; the record's colour string decides text colour, shadows and whether icons are tinted.
 */
package com.tallarex.huahualock.diy.untils;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.display.ScreenSize;
import com.tallarex.huahualock.lock.ScreenLockService;
import com.tallarex.huahualock.lock.utils.VerticalTextView;
import com.tallarex.huahualock.lock.views.EaseOutQuintInterpolator;
import com.tallarex.huahualock.lock.views.LockScreenView;
import com.tallarex.huahualock.lock.views.WatermarkView;
import com.tallarex.huahualock.model.AllWeather;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.DensityUtils;
import com.tallarex.huahualock.utils.Logger;

import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * initLayout adds the wallpaper image first, then the content layer, then the watermark, so each
 * later child draws over the earlier ones.
 */
public class ScreenLockView extends RelativeLayout {

    /**
     * Style codes. 0 means unset; initLayout and setStyle inflate the STYLE_ONE layout for any
     * other unknown code, and applyStyle styles such a code as STYLE_ONE.
     */
    public static final int STYLE_ONE = 1;
    public static final int STYLE_TWO = 2;
    public static final int STYLE_THREE = 3;
    /**
     * Static, so every instance shares the content-area size computed by the most recent
     * initLayout. applyStyle derives its margins and sizes from these two values, so they must be
     * set before it runs.
     */
    public static int contentHeight;
    public static int contentWidth;
    /**
     * One interpolator shared by every instance's Scroller; the scroll animation starts fast and
     * slows toward its end position.
     */
    private static final Interpolator scrollInterpolator = new EaseOutQuintInterpolator();
    private LayoutInflater inflater;
    private Calendar calendar;
    Context context;
    ImageView likeImage;
    Content lockInfo;
    LockScreenView lockScreenView;
    private HashMap<String, Integer> iconMap;
    private int layoutStyle;
    private LinearLayout infoLayout;
    private TextView timeTV;
    private TextView weekandDateTV;
    private LinearLayout tempLayout;
    private TextView tempTV;
    private ImageView weatherImage;
    private TextView cityTV;
    private TextView peiciTV;

    /**
     * 24-hour clock text such as "09:05" or "21:30", read through getTimeHourMiniteDate.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    VerticalTextView verticalText;
    ImageView redDot;
    ImageView ringImage;
    OnLockListener lockListener;
    OnBellClickListener bellListener;
    OnPeiciClickListener peiciListener;
    OnLikeClickListener likeListener;
    OnWeatherClickListener weatherListener;
    /**
     * Five fallback wallpapers. getRandom indexes this array with nextInt(5), so the bound there
     * must match the array's length.
     */
    int[] defaultWallpapers = new int[]{R.drawable.default1, R.drawable.default2, R.drawable.default3,
            R.drawable.default4, R.drawable.default5, };
    boolean unlocked;
    int swipeCount = 0;
    int lastAction = 0;
    int moveCount = 0;
    int tapCount = 0;
    int downCount = 0;
    int upCount = 0;
    private RelativeLayout contentLayout;
    private WatermarkView watermarkView;
    private Typeface typeface;
    private SimpleDateFormat dateFormat;
    private ScreenLockService lockService;
    private Bitmap wallpaperBitmap;
    /**
     * The drawing-cache state last pushed to the children, so setScrollingCacheEnabled only walks
     * the children when that state actually changes.
     */
    private boolean scrollCacheEnabled;
    /**
     * Set when smoothScrollTo starts an animation and cleared by finishScroll, which only touches
     * the scroller while this flag is set.
     */
    private boolean scrolling = false;
    private Scroller scroller;
    /**
     * cancelTimers nulls both the timer and its task, because a cancelled Timer or TimerTask
     * cannot be scheduled again. startClock builds fresh ones only when timer is null.
     */
    private Timer timer;
    private TimerTask timerTask;
    private ImageView wallpaperImage;
    /**
     * 消息处理
     */
    Handler handler = new ScreenLockHandler(this);
    /**
     * Receives onRefreshOver from showResult. A default instance is installed here, so the
     * wallpaper task can call it before any caller sets a listener.
     */
    private OnRefreshOverListener refreshListener
            = new DefaultRefreshOverListener(this);
    /**
     * The last weather passed to setWeather; refresh uses it to redraw the weather icon in a new
     * record's colour.
     */
    private AllWeather currentWeather;

    // 供同包的辅助类调用私有的平滑滚动
    static void scrollContentTo(ScreenLockView view, int x, int y, int duration) {
        view.smoothScrollTo(x, y, duration);
    }

    /**
     * Factory for the two-argument constructor; the resulting view has no lock service or
     * LockScreenView.
     */
    public static ScreenLockView create(Context context, Content screenLockInfo) {
        return new ScreenLockView(context, screenLockInfo);
    }

    /**
     * Factory for the three-argument constructor, which needs a context that is a
     * ScreenLockService.
     */
    public static ScreenLockView create(Context context, Content screenLockInfo, LockScreenView lockscreenView) {
        return new ScreenLockView(context, screenLockInfo, lockscreenView);
    }

    /**
     * Starts the clock, then animates the content layer back to offset (0,0) over 1000 ms. The
     * null check skips the scroll after release has cleared contentLayout.
     */
    @Override
    protected void onAttachedToWindow() {
        startClock();
        if (contentLayout != null) {
            smoothScrollTo(0, 0, 1000);
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the clock when the view leaves its window; a later attach starts a new Timer
        // through startClock.
        cancelTimers();
        super.onDetachedFromWindow();
    }

    /**
     * Leaves lockService and lockScreenView null, so hideViews does nothing for views built this
     * way. Every field set here is read by initialize, which is why it must run last.
     */
    public ScreenLockView(Context context, Content content) {
        super(context);
        this.lockInfo = content;
        this.context = context;
        inflater = LayoutInflater.from(context);
        scroller = new Scroller(context, scrollInterpolator);
        watermarkView = new WatermarkView(context, content);
        // Typeface.createFromAsset throws if the font file is missing from the app's assets, which
        // would fail construction.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Thin.ttf");
        dateFormat = new SimpleDateFormat("MM/dd");
        initialize();
    }

    public ScreenLockView(Context context, Content screenLockInfo, LockScreenView lockscreenView) {
        super(context);
        lockInfo = screenLockInfo;
        this.context = context;
        // The context must itself be a ScreenLockService; any other Context fails here with a
        // ClassCastException.
        this.lockService = (ScreenLockService) context;
        this.lockScreenView = lockscreenView;
        inflater = LayoutInflater.from(context);
        scroller = new Scroller(context, scrollInterpolator);
        watermarkView = new WatermarkView(context, screenLockInfo);
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Thin.ttf");
        dateFormat = new SimpleDateFormat("MM/dd");
        initialize();
    }

    /**
     * 初始化布局：壁纸图层、内容布局和水印
     */
    public void initLayout(Content lockInfo) {
        this.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Height left for content after subtracting 153 + 14 dp. For example, on a 1920 px tall
        // screen where dip2px(167) returns 501, contentHeight is 1419.
        contentHeight = (int) ScreenSize.height - DensityUtils.dip2px(context, 153
                + 14);

        // Width left after subtracting 87 + 18 dp. For example, a 1080 px screen with dip2px(105)
        // returning 315 gives 765.
        contentWidth = (int) ScreenSize.width - DensityUtils.dip2px(context, 87 + 18);

        wallpaperImage = new ImageView(context);

        wallpaperImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The wallpaper layer is as wide as the screen and fills the height; CENTER_CROP scales it
        // to cover that area without distortion.
        this.addView(wallpaperImage, new RelativeLayout.LayoutParams((int) ScreenSize.width, LayoutParams.MATCH_PARENT));

        // A style already stored in layoutStyle takes precedence. Otherwise the record's layout
        // code is used, and a record code of 0 falls back to STYLE_ONE.
        if (layoutStyle == 0) {
            layoutStyle = lockInfo.getLayout();
        }
        if (layoutStyle == 0) {
            layoutStyle = STYLE_ONE;
        }

        // STYLE_THREE inflates a layout that carries a vertical caption, verticalText. The other
        // branches use the horizontal caption peiciTV instead.
        switch (layoutStyle) {
            case STYLE_ONE:
                contentLayout = (RelativeLayout) inflater.inflate(R.layout.show_screenlock1, null);
                peiciTV = (TextView) contentLayout.findViewById(R.id.peiciTxt);
                break;
            case STYLE_TWO:
                Log.e("tj", "layout 2");
                contentLayout = (RelativeLayout) inflater.inflate(R.layout.show_screenlock2, null);
                peiciTV = (TextView) contentLayout.findViewById(R.id.peiciTxt);
                break;
            case STYLE_THREE:
                contentLayout = (RelativeLayout) inflater.inflate(R.layout.show_screenlock3, null);
                verticalText = (VerticalTextView) contentLayout.findViewById(R.id.verticalTxt);
                break;
            default:
                contentLayout = (RelativeLayout) inflater.inflate(R.layout.show_screenlock1, null);
                peiciTV = (TextView) contentLayout.findViewById(R.id.peiciTxt);
                break;
        }
        // The touch listener is attached to this particular contentLayout instance, so it has to
        // be bound again after every inflation.
        bindTouchListener();
        timeTV = (TextView) contentLayout.findViewById(R.id.timeTxt);
        weekandDateTV = (TextView) contentLayout.findViewById(R.id.weekandDateTxt);
        infoLayout = (LinearLayout) contentLayout.findViewById(R.id.myll);
        cityTV = (TextView) contentLayout.findViewById(R.id.cityTxt);
        // The city, weather icon and temperature start hidden. setWeather reveals the temperature
        // and icon, and setShare reveals the city.
        cityTV.setVisibility(GONE);
        // Fills the clock and date right away, because the timer's first tick only comes one
        // second after startClock.
        updateTimeDate();
        tempLayout = (LinearLayout) contentLayout.findViewById(R.id.temll);
        likeImage = (ImageView) contentLayout.findViewById(R.id.likeImg);
        weatherImage = (ImageView) contentLayout.findViewById(R.id.weatherImg);
        weatherImage.setVisibility(GONE);

        tempTV = (TextView) contentLayout.findViewById(R.id.temTxt);
        tempTV.setVisibility(GONE);
        ringImage = (ImageView) contentLayout.findViewById(R.id.ringImg);
        redDot = (ImageView) contentLayout.findViewById(R.id.redImg);
        tempTV.setTextColor(Color.BLACK);

        // Added after the wallpaper so the content layer draws on top of it.
        this.addView(contentLayout, new ActionBar.LayoutParams((int) ScreenSize.width, LayoutParams.MATCH_PARENT));

        // Shared colour rule: a non-empty colour other than white gets the black drawable tinted
        // to that colour; an empty colour or exact white gets the white artwork. Color.parseColor
        // throws IllegalArgumentException on an unrecognised string.
        if (!TextUtils.isEmpty(lockInfo.getColor()) && Color.parseColor(lockInfo.getColor()) != Color.WHITE) {
            ringImage.setImageBitmap(AppUtils.createTintedBitmap(context,
                    R.drawable.notification_bell_black, Color.parseColor(lockInfo.getColor())));
        } else {
            ringImage.setImageResource(R.drawable.notification_white);
        }
        redDot.setImageResource(R.drawable.notification_normal_point);
        redDot.setOnSystemUiVisibilityChangeListener(new RedDotVisibilityListener(this));

        Logger.log("isprised" + lockInfo.isPraised());
        // Chooses between the liked and unliked drawables from the record's praise flag, then
        // applies the same colour rule as the bell.
        if (lockInfo.isPraised()) {
            if (!TextUtils.isEmpty(lockInfo.getColor()) && Color.parseColor(lockInfo.getColor()) != Color.WHITE) {
                likeImage.setImageBitmap(AppUtils.createTintedBitmap(context,
                        R.drawable.bj_like_black, Color.parseColor(lockInfo.getColor())));
            } else {
                likeImage.setImageResource(R.drawable.bj_like_shadow);
            }
        } else {
            if (!TextUtils.isEmpty(lockInfo.getColor()) && Color.parseColor(lockInfo.getColor()) != Color.WHITE) {
                likeImage.setImageBitmap(AppUtils.createTintedBitmap(context,
                        R.drawable.bj_unlike_black, Color.parseColor(lockInfo.getColor())));
            } else {
                likeImage.setImageResource(R.drawable.bj_unlike_shadow);
            }
        }
        // A placeholder icon only; the view stays hidden until setWeather supplies a real icon.
        weatherImage.setImageResource(R.drawable.biz_plugin_weather_baoxue_white);
        // Here any non-empty colour, white included, is used for the text, and an empty colour
        // falls back to white.
        if (!TextUtils.isEmpty(lockInfo.getColor())) {
            tempTV.setTextColor(Color.parseColor(lockInfo.getColor()));
            timeTV.setTextColor(Color.parseColor(lockInfo.getColor()));
            weekandDateTV.setTextColor(Color.parseColor(lockInfo.getColor()));
            cityTV.setTextColor(Color.parseColor(lockInfo.getColor()));
        } else {
            tempTV.setTextColor(Color.WHITE);
            timeTV.setTextColor(Color.WHITE);
            weekandDateTV.setTextColor(Color.WHITE);
            cityTV.setTextColor(Color.WHITE);
        }
        timeTV.setTypeface(typeface);
        // Runs after the colours are set, so applyStyle can set the caption's colour and add
        // shadows over them.
        applyStyle(lockInfo, layoutStyle);
        // The watermark is one twenty-first of the screen height and pinned to the bottom; a 1920
        // px screen gives 91 px.
        RelativeLayout.LayoutParams watermarkParams = new RelativeLayout.LayoutParams((int) ScreenSize.width,
                (int) (ScreenSize.height / 21));
        watermarkParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Removing the watermark first lets initLayout run again on the same instance; adding a
        // view that already has a parent throws IllegalStateException.
        this.removeView(watermarkView);
        this.addView(watermarkView, watermarkParams);

        // Kept invisible until setShare or setShuiyinView shows it.
        watermarkView.setVisibility(INVISIBLE);

        // Bound last because the listeners attach to views that are only looked up above.
        bindClickListeners();
    }

    /**
     * Rebuilds the content layer for a new style code. A code of 0 or the current style returns at
     * once, so repeated calls from refresh cost nothing. The wallpaper and watermark are not
     * re-added, and the new layer is appended last, so it draws above the watermark.
     */
    public void setStyle(int style) {
        if (style == 0)
            return;
        if (layoutStyle == style) {
            return;
        }
        this.layoutStyle = style;
        // The old layer has to leave before its replacement is added, otherwise both layers would
        // stack.
        this.removeView(contentLayout);
        switch (style) {
            case STYLE_ONE:
                contentLayout = (RelativeLayout) inflater.inflate(R.layout.show_screenlock1, null);
                peiciTV = (TextView) contentLayout.findViewById(R.id.peiciTxt);
                break;
            case STYLE_TWO:
                contentLayout = (RelativeLayout) inflater.inflate(R.layout.show_screenlock2, null);
                peiciTV = (TextView) contentLayout.findViewById(R.id.peiciTxt);
                break;
            case STYLE_THREE:
                contentLayout = (RelativeLayout) inflater.inflate(R.layout.show_screenlock3, null);
                verticalText = (VerticalTextView) contentLayout.findViewById(R.id.verticalTxt);
                break;
            default:
                contentLayout = (RelativeLayout) inflater.inflate(R.layout.show_screenlock1, null);
                peiciTV = (TextView) contentLayout.findViewById(R.id.peiciTxt);
                peiciTV.setTextSize(getWidth() / ScreenSize.width * 14);
                break;
        }
        // Every view reference and listener below is re-read from the new layer, because the old
        // views are no longer attached.
        bindTouchListener();
        timeTV = (TextView) contentLayout.findViewById(R.id.timeTxt);
        weekandDateTV = (TextView) contentLayout.findViewById(R.id.weekandDateTxt);
        infoLayout = (LinearLayout) contentLayout.findViewById(R.id.myll);
        cityTV = (TextView) contentLayout.findViewById(R.id.cityTxt);

        cityTV.setVisibility(GONE);
        updateTimeDate();
        tempLayout = (LinearLayout) contentLayout.findViewById(R.id.temll);
        likeImage = (ImageView) contentLayout.findViewById(R.id.likeImg);
        weatherImage = (ImageView) contentLayout.findViewById(R.id.weatherImg);
        weatherImage.setVisibility(GONE);

        tempTV = (TextView) contentLayout.findViewById(R.id.temTxt);
        tempTV.setVisibility(GONE);
        ringImage = (ImageView) contentLayout.findViewById(R.id.ringImg);
        redDot = (ImageView) contentLayout.findViewById(R.id.redImg);
        redDot.setImageResource(R.drawable.notification_normal_point);
        tempTV.setTextColor(Color.BLACK);

        this.addView(contentLayout, new ActionBar.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        if (!TextUtils.isEmpty(lockInfo.getColor()) && Color.parseColor(lockInfo.getColor()) != Color.WHITE) {
            ringImage.setImageBitmap(AppUtils.createTintedBitmap(context,
                    R.drawable.notification_bell_black, Color.parseColor(lockInfo.getColor())));
        } else {
            ringImage.setImageResource(R.drawable.notification_white);
        }

        Logger.log("isprised" + lockInfo.isPraised());
        if (lockInfo.isPraised()) {
            if (!TextUtils.isEmpty(lockInfo.getColor()) && Color.parseColor(lockInfo.getColor()) != Color.WHITE) {
                likeImage.setImageBitmap(AppUtils.createTintedBitmap(context,
                        R.drawable.bj_like_black, Color.parseColor(lockInfo.getColor())));
            } else {
                likeImage.setImageResource(R.drawable.bj_like_shadow);
            }
        } else {
            if (!TextUtils.isEmpty(lockInfo.getColor()) && Color.parseColor(lockInfo.getColor()) != Color.WHITE) {
                likeImage.setImageBitmap(AppUtils.createTintedBitmap(context,
                        R.drawable.bj_unlike_black, Color.parseColor(lockInfo.getColor())));
            } else {
                likeImage.setImageResource(R.drawable.bj_unlike_shadow);
            }
        }
        weatherImage.setImageResource(R.drawable.biz_plugin_weather_baoxue_white);
        if (!TextUtils.isEmpty(lockInfo.getColor())) {
            tempTV.setTextColor(Color.parseColor(lockInfo.getColor()));
            timeTV.setTextColor(Color.parseColor(lockInfo.getColor()));
            weekandDateTV.setTextColor(Color.parseColor(lockInfo.getColor()));
            cityTV.setTextColor(Color.parseColor(lockInfo.getColor()));
        } else {
            tempTV.setTextColor(Color.WHITE);
            timeTV.setTextColor(Color.WHITE);
            weekandDateTV.setTextColor(Color.WHITE);
            cityTV.setTextColor(Color.WHITE);
        }
        timeTV.setTypeface(typeface);
        // Styling runs with the new style code already stored, so applyStyle lays out the freshly
        // inflated views.
        applyStyle(lockInfo, layoutStyle);


        bindClickListeners();
    }

    /**
     * Sizes and positions the content views as fractions of contentWidth and contentHeight, with
     * top margins expressed against a 1280 px height. When the colour is exactly white, it adds a
     * dark drop shadow to the text. Finally it fills the caption through setContent and nudges the
     * vertical caption to redraw.
     */
    private void applyStyle(Content lockInfo, int layoutStyle) {
        Log.e("tj", "dw" + contentWidth);
        Log.e("tj", "dh" + contentHeight);

        RelativeLayout.LayoutParams timeParams = (RelativeLayout.LayoutParams) timeTV.getLayoutParams();
        RelativeLayout.LayoutParams likePa = (RelativeLayout.LayoutParams) likeImage
                .getLayoutParams();
        // The like icon sits contentHeight / 80 below its anchor; 1419 gives 17 px.
        likePa.setMargins(0, (int) (contentHeight / 80f), 0, 0);
        RelativeLayout.LayoutParams tempParams;
        RelativeLayout.LayoutParams peiciParams;
        Logger.log(ScreenSize.height + "height" + layoutStyle);
        // Normalises an unknown style code so that one of the three cases always runs.
        if (layoutStyle != STYLE_ONE && layoutStyle != STYLE_TWO && layoutStyle != STYLE_THREE) {
            layoutStyle = STYLE_ONE;
        }
        switch (layoutStyle) {
            case STYLE_ONE:
                tempParams = (RelativeLayout.LayoutParams) tempLayout.getLayoutParams();
                peiciParams = (RelativeLayout.LayoutParams) peiciTV.getLayoutParams();

                // The caption is a third of the content width: 765 / 3 = 255 px. Its height wraps
                // the text.
                peiciParams.width = (int) (contentWidth / 3f);
                peiciParams.height = LayoutParams.WRAP_CONTENT;

                if (!TextUtils.isEmpty(lockInfo.getColor())) {
                    peiciTV.setTextColor(Color.parseColor(lockInfo.getColor()));
                }
                peiciTV.setGravity(Gravity.RIGHT);
                // With contentHeight 1419 the clock's top margin is 1419 × 80 / 1280 = 88 px, and
                // with contentWidth 765 its right margin is 765 / 24 = 31 px.
                timeParams.setMargins(0, (int) (contentHeight * 80f / 1280f), (int) (contentWidth / 24f), 0);
                // contentWidth / 36 is integer division: 765 gives 21 px. The top margin is 1419 ×
                // 110 / 1280 = 121 px.
                tempParams.setMargins(contentWidth / 36, (int) (contentHeight * 110f / 1280f), 0, 0);
                peiciParams.setMargins(0, (int) (contentHeight * 15f / 1280f), 0, 0);
                peiciTV.setBackgroundDrawable(getResources().getDrawable(R.drawable.dashed));
                peiciTV.setLayoutParams(peiciParams);
                if (!TextUtils.isEmpty(lockInfo.getColor()) && Color.parseColor(lockInfo.getColor()) == Color.WHITE) {
                    // The shadow has radius 4 and an offset of 1.41 px right and down, drawn in
                    // black at alpha 153 of 255. It keeps white text readable on light wallpapers.
                    peiciTV.setShadowLayer(4.0F, 1.41F, 1.41F, Color.argb(153, 0, 0, 0));
                    weekandDateTV.setShadowLayer(4.0F, 1.41F, 1.41F, Color.argb(153, 0, 0, 0));
                    cityTV.setShadowLayer(4.0F, 1.41F, 1.41F, Color.argb(153, 0, 0, 0));
                    timeTV.setShadowLayer(4.0F, 1.41F, 1.41F, Color.argb(153, 0, 0, 0));
                    tempTV.setShadowLayer(4.0F, 1.41F, 1.41F, Color.argb(153, 0, 0, 0));
                }
                break;
            case STYLE_TWO:
                tempParams = (RelativeLayout.LayoutParams) tempLayout.getLayoutParams();
                peiciParams = (RelativeLayout.LayoutParams) peiciTV.getLayoutParams();

                tempParams.setMargins(contentWidth / 36, (int) (contentHeight * 110f / 1280f), 0, 0);
                peiciParams.setMargins(0, (int) (contentHeight * 15f / 1280f), 0, 0);

                peiciParams.width = (int) (contentWidth / 3f);
                peiciParams.height = LayoutParams.WRAP_CONTENT;
                // This style pushes the clock down by 35/64 of the content height, past its
                // middle; 1419 gives 776 px.
                timeParams.setMargins((int) (contentWidth / 36f), (int) (contentHeight * (35 / 64f)), 0, 0);
                if (!TextUtils.isEmpty(lockInfo.getColor())) {
                    peiciTV.setTextColor(Color.parseColor(lockInfo.getColor()));
                }
                peiciTV.setBackgroundDrawable(getResources().getDrawable(R.drawable.dashed));

                if (!TextUtils.isEmpty(lockInfo.getColor()) && Color.parseColor(lockInfo.getColor()) == Color.WHITE) {
                    peiciTV.setShadowLayer(4.0F, 1.41F, 1.41F, Color.argb(153, 0, 0, 0));
                    weekandDateTV.setShadowLayer(4.0F, 1.41F, 1.41F, Color.argb(153, 0, 0, 0));
                    cityTV.setShadowLayer(4.0F, 1.41F, 1.41F, Color.argb(153, 0, 0, 0));
                    timeTV.setShadowLayer(4.0F, 1.41F, 1.41F, Color.argb(153, 0, 0, 0));
                    tempTV.setShadowLayer(4.0F, 1.41F, 1.41F, Color.argb(153, 0, 0, 0));

                }
                break;
            case STYLE_THREE:
                tempParams = (RelativeLayout.LayoutParams) tempLayout.getLayoutParams();

                tempParams.setMargins(contentWidth / 36, (int) (contentHeight * 110f / 1280f), 0, 0);
                tempLayout.setLayoutParams(tempParams);
                // The clock's top margin is contentHeight / 1280 × 200; 1419 gives 221 px.
                timeParams.setMargins(0, (int) (contentHeight / 1280f * 200), 0, 0);
                if (!TextUtils.isEmpty(lockInfo.getColor())) {
                    verticalText.setTextColor(Color.parseColor(lockInfo.getColor()));
                }
                LinearLayout liner = new LinearLayout(context);
                LinearLayout.LayoutParams vsparms = (LinearLayout.LayoutParams) verticalText.getLayoutParams();
                // The vertical caption is two fifths of the content height, scaled again by
                // content height over screen height. With 1419 and 1920: 567.6 × 1419 / 1920 = 419
                // px.
                vsparms.height = (int) (contentHeight * 2f / 5f * contentHeight / ScreenSize.height);
                vsparms.width = LayoutParams.WRAP_CONTENT;
                verticalText.setBackgroundDrawable(getResources().getDrawable(R.drawable.dashed));
                verticalText.setLayoutParams(vsparms);

                if (!TextUtils.isEmpty(lockInfo.getColor()) && Color.parseColor(lockInfo.getColor()) == Color.WHITE) {
                    weekandDateTV.setShadowLayer(4.0F, 1.41F, 1.41F, Color.argb(153, 0, 0, 0));
                    cityTV.setShadowLayer(4.0F, 1.41F, 1.41F, Color.argb(153, 0, 0, 0));
                    timeTV.setShadowLayer(4.0F, 1.41F, 1.41F, Color.argb(153, 0, 0, 0));
                    tempTV.setShadowLayer(4.0F, 1.41F, 1.41F, Color.argb(153, 0, 0, 0));

                }
                break;
        }
        setContent(lockInfo);
        // Switching the vertical caption to GONE and back to VISIBLE makes it go through layout
        // again with its new size and text.
        if (verticalText != null) {
            verticalText.invalidate();

            verticalText.setVisibility(GONE);
            verticalText.setVisibility(VISIBLE);
        }
    }

    /**
     * The user's own caption, when non-empty, takes precedence over the record's default text. It
     * goes to every caption view that has been looked up.
     */
    private void setContent(Content lockInfo) {
        if (peiciTV != null) {
            if (TextUtils.isEmpty(lockInfo.getUserMatch())) {

                peiciTV.setText(lockInfo.getText());
            } else {
                peiciTV.setText(lockInfo.getUserMatch());

            }
        }
        if (verticalText != null) {
            if (TextUtils.isEmpty(lockInfo.getUserMatch())) {

                verticalText.setText(lockInfo.getText());
            } else {
                verticalText.setText(lockInfo.getUserMatch());

            }
        }
    }

    /**
     * Animates contentLayout, not this view, from its current offset to (x, y). startScroll only
     * records the motion; invalidate makes the framework call computeScroll on each frame, and
     * that call moves the layer. For example, an offset of (-300, 0) moving to (0, 0) gives dx 300
     * and dy 0. With no children, the method only turns the drawing cache off.
     */
    private void smoothScrollTo(int x, int y, int duration) {
        if (getChildCount() == 0) {
            this.setScrollingCacheEnabled(false);
            return;
        }
        {
            int sx = contentLayout.getScrollX();
            int sy = contentLayout.getScrollY();
            int dx = x - sx;
            int dy = y - sy;
            // A zero distance starts no animation, but it still settles any scroll in progress
            // through finishScroll.
            if (dx == 0 && dy == 0) {
                finishScroll();
            } else {
                // The drawing cache is turned on for the duration of the animation and turned off
                // again in finishScroll.
                this.setScrollingCacheEnabled(true);
                this.scrolling = true;
                scroller.startScroll(sx, sy, dx, dy, duration);
                invalidate();
            }
        }
    }

    /**
     * A short 300 ms return of the content layer to its origin; refresh calls it before loading a
     * new record.
     */
    public void smoothBack() {
        Logger.log("smooth back");
        smoothScrollTo(0, 0, 300);
    }

    /**
     * Only children that are not GONE get their drawing cache switched, and the loop is skipped
     * entirely when the state is unchanged.
     */
    private void setScrollingCacheEnabled(boolean enabled) {
        if (scrollCacheEnabled != enabled) {
            scrollCacheEnabled = enabled;
            int i = 0;
            int size = this.getChildCount();
            for (i = 0; i < size; i++) {
                View child = this.getChildAt(i);
                if (child.getVisibility() == GONE) {
                } else {
                    child.setDrawingCacheEnabled(enabled);
                }
            }
        }
    }

    /**
     * abortAnimation moves the scroller straight to its end position, and that position is then
     * applied to contentLayout. The flag is cleared even when no scroll was running.
     */
    private void finishScroll() {
        if (scrolling) {
            this.setScrollingCacheEnabled(false);
            scroller.abortAnimation();
            int oldX = getScrollX();
            int oldY = getScrollY();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            if (oldX != x || oldY != y) {
                contentLayout.scrollTo(x, y);
            }
        }
        scrolling = false;
    }

    /**
     * Called by the framework while this view draws. Each call advances the Scroller by the
     * elapsed time and copies its position to contentLayout. The call then invalidates again, so
     * the next frame continues the motion until the Scroller reports finished.
     */
    @Override
    public void computeScroll() {
        if (!scroller.isFinished()) {
            if (scroller.computeScrollOffset()) {
                int oldX = getScrollX();
                int oldY = getScrollY();
                int x = scroller.getCurrX();
                int y = scroller.getCurrY();

                if (oldX != x || oldY != y) {
                    contentLayout.scrollTo(x, y);
                }

                invalidate();
            }
        }
    }

    private void bindTouchListener() {

        contentLayout.setOnTouchListener(new ContentTouchListener(this));
    }

    /**
     * Needs every view from the current layer. The caption listener goes only to whichever caption
     * view has been looked up.
     */
    private void bindClickListeners() {
        ringImage.setOnClickListener(new RingClickListener(this));

        likeImage.setOnClickListener(new LikeImageClickListener(this));

        infoLayout.setOnClickListener(new InfoLayoutClickListener(this));
        if (peiciTV != null)
            peiciTV.setOnClickListener(new PeiciTextClickListener(this));
        if (verticalText != null) {
            verticalText.setOnClickListener(new VerticalTextClickListener(this));
        }

    }


    /**
     * Safe to call repeatedly; after it runs, startClock will create a new timer and task.
     */
    public void cancelTimers() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public void setTimeTv(String time) {
        timeTV.setText(time);
    }

    /**
     * Writes the time as HH:mm, and writes the date as MM/dd followed directly by the weekday
     * string with no separator, for example "03/07" and then the localised name for that day.
     */
    final void updateTimeDate() {
        if (timeTV != null) {
            String nowtime = getTimeHourMiniteDate();
            timeTV.setText(nowtime);
        }
        SimpleDateFormat sdf = dateFormat;
        Date date = new Date();
        String day = sdf.format(date);
        if (weekandDateTV != null) {
            weekandDateTV.setText(day + getWeek());
        }
    }

    /**
     * Timer(true) runs on a daemon thread. The first tick comes after one second, then one every
     * second. A second call while the timer exists does nothing.
     */
    public void startClock() {
        if (timer == null) {
            timer = new Timer(true);
            timer.schedule(getTimerTask(), 1000, 1000);
        }
    }

    /**
     * Reuses the existing task when there is one; cancelTimers nulls it so that a new one is built
     * after a stop.
     */
    private TimerTask getTimerTask() {
        if (timerTask == null) {
            timerTask = new ClockTimerTask(this);
        }
        return timerTask;
    }

    public String getTimeHourMiniteDate() {
        return timeFormat.format(new Date());
    }

    /**
     * 获取当前时间并转成周几
     */
    private String getWeek() {
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 maps it
        // to 0 to 6. For example, Wednesday is 4, which becomes case 3 and the wednesday string.
        String Week = "";

        calendar = Calendar.getInstance();
        int i = calendar.get(Calendar.DAY_OF_WEEK);
        switch (i - 1) {
            case 0:
                Week += context.getString(R.string.sunday);
                break;
            case 7:
                Week += context.getString(R.string.sunday);
                break;
            case 1:
                Week += context.getString(R.string.monday);
                break;
            case 2:
                Week += context.getString(R.string.tuesday);
                break;
            case 3:
                Week += context.getString(R.string.wednesday);
                break;
            case 4:
                Week += context.getString(R.string.thursday);
                break;
            case 5:
                Week += context.getString(R.string.friday);
                break;
            case 6:
                Week += context.getString(R.string.saturday);
                break;
            default:
                break;
        }
        return Week;

    }

    /**
     * This and the following setters keep one listener of each kind; a later call replaces the
     * earlier listener.
     */
    public void setOnLockListener(OnLockListener lockListener) {
        this.lockListener = lockListener;
    }

    public void setOnBellClickListener(OnBellClickListener bellListener) {
        this.bellListener = bellListener;
    }

    public void setOnPeiciClickListener(OnPeiciClickListener peiciListener) {
        this.peiciListener = peiciListener;
    }

    public void setOnLikeClickListener(OnLikeClickListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setOnWeatherClickListener(OnWeatherClickListener weatherListener) {
        this.weatherListener = weatherListener;
    }

    /**
     * Shows or hides only the content layer; the wallpaper and watermark are unaffected. It does
     * nothing after release.
     */
    public void setMainVisable(int mainVisable) {
        Logger.log("try to add all");
        if (contentLayout != null)
            contentLayout.setVisibility(mainVisable);
    }

    /**
     * A null weather is ignored. Otherwise the method stores the weather for refresh and rebuilds
     * the icon map for the record's colour. It then writes the city, which stays hidden until
     * setShare, and the temperature with a degree sign, for example "23°". The temperature and
     * icon are shown only when the temperature text is non-empty.
     */
    public void setWeather(AllWeather weather) {
        if (weather != null) {
            this.currentWeather = weather;
            if (!TextUtils.isEmpty(this.lockInfo.getColor())) {
                fillWeatherIcons(Color.parseColor(this.lockInfo.getColor()));
            } else {
                fillWeatherIcons(Color.WHITE);
            }
            Logger.log("get city" + weather.getCity());
            cityTV.setText(weather.getCity());
            if (weather != null) {
                tempTV.setText(weather.getTempNow() + "°");
            }
            if (!TextUtils.isEmpty(weather.getTempNow())) {
                tempTV.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(this.lockInfo.getColor()) && Color.parseColor(this.lockInfo.getColor()) != Color.WHITE) {
                    weatherImage.setImageBitmap(AppUtils.createTintedBitmap(context,
                            getWeatherIcon(weather.getWeather0()), Color.parseColor(this.lockInfo.getColor())));
                } else {
                    weatherImage.setImageResource(getWeatherIcon(weather.getWeather0()));
                }
                weatherImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Maps a weather description to a drawable, defaulting to the plain sunny icon for empty or
     * unrecognised text. For example, "小雨转多云" keeps "小雨", and "小到中雨" keeps "中雨"; either result is
     * then looked up in iconMap.
     */
    public int getWeatherIcon(String weatherType) {
        int resId = R.drawable.biz_plugin_weather_qing;
        if (!TextUtils.isEmpty(weatherType)) {
            String[] fallback = {"晴", "晴"};
            String weathertemp = weatherType;
            // 形如“A转B”取前段，形如“A到B”取后段
            if (weatherType.contains("转")) {
                weathertemp = weatherType.split("转")[0];
                if (weathertemp.contains("到")) {
                    weathertemp = weathertemp.split("到")[1];
                }
            } else if (weatherType.contains("到")) {
                weathertemp = weatherType.split("到")[1];
            }
            weatherType = weathertemp;
            // The map is built lazily from the record's colour if setWeather has not built it yet.
            if (iconMap == null || iconMap.isEmpty()) {
                if (!TextUtils.isEmpty(lockInfo.getColor())) {
                    fillWeatherIcons(Color.parseColor(lockInfo.getColor()));

                }else fillWeatherIcons(Color.WHITE);
            }
            if (iconMap.containsKey(weatherType)) {
                resId = iconMap.get(weatherType);
            } else {
                return resId;
            }
        }
        return resId;

    }

    /**
     * Replaces the map on each call. White selects the pre-drawn white icons; any other colour
     * selects the plain icons, which callers tint with createTintedBitmap.
     */
    private void fillWeatherIcons(int color) {
        iconMap = new HashMap<>();
        if (color == Color.WHITE) {
            iconMap.put("暴雪", R.drawable.biz_plugin_weather_baoxue_white);
            iconMap.put("暴雨", R.drawable.biz_plugin_weather_baoyu_white);
            iconMap.put("大暴雨", R.drawable.biz_plugin_weather_dabaoyu_white);
            iconMap.put("大雪", R.drawable.biz_plugin_weather_daxue_white);
            iconMap.put("大雨", R.drawable.biz_plugin_weather_dayu_white);
            iconMap.put("多云", R.drawable.biz_plugin_weather_duoyun_white);
            iconMap.put("雷阵雨", R.drawable.biz_plugin_weather_leizhenyu_white);
            iconMap.put("雷阵雨冰雹", R.drawable.biz_plugin_weather_leizhenbingbao_white);
            iconMap.put("晴", R.drawable.biz_plugin_weather_qing_white);
            iconMap.put("沙尘暴", R.drawable.biz_plugin_weather_shachenbao_white);
            iconMap.put("特大暴雨", R.drawable.biz_plugin_weather_tedabaoyu_white);
            iconMap.put("雾", R.drawable.biz_plugin_weather_wu_white);
            iconMap.put("小雪", R.drawable.biz_plugin_weather_xiaoxue_white);
            iconMap.put("小雨", R.drawable.biz_plugin_weather_xiaoyu_white);
            iconMap.put("阴", R.drawable.biz_plugin_weather_yin_white);
            iconMap.put("雨夹雪", R.drawable.biz_plugin_weather_yujiaxue_white);
            iconMap.put("阵雪", R.drawable.biz_plugin_weather_zhenxue_white);
            iconMap.put("阵雨", R.drawable.biz_plugin_weather_zhenyu_white);
            iconMap.put("中雪", R.drawable.biz_plugin_weather_zhongxue_white);
            iconMap.put("中雨", R.drawable.biz_plugin_weather_zhongyu_white);
        } else {
            iconMap.put("暴雪", R.drawable.biz_plugin_weather_baoxue);
            iconMap.put("暴雨", R.drawable.biz_plugin_weather_baoyu);
            iconMap.put("大暴雨", R.drawable.biz_plugin_weather_dabaoyu);
            iconMap.put("大雪", R.drawable.biz_plugin_weather_daxue);
            iconMap.put("大雨", R.drawable.biz_plugin_weather_dayu);
            iconMap.put("多云", R.drawable.biz_plugin_weather_duoyun);
            iconMap.put("雷阵雨", R.drawable.biz_plugin_weather_leizhenyu);
            iconMap.put("雷阵雨冰雹", R.drawable.biz_plugin_weather_leizhenbingbao);
            iconMap.put("晴", R.drawable.biz_plugin_weather_qing);
            iconMap.put("沙尘暴", R.drawable.biz_plugin_weather_shachenbao);
            iconMap.put("特大暴雨", R.drawable.biz_plugin_weather_tedabaoyu);
            iconMap.put("雾", R.drawable.biz_plugin_weather_wu);
            iconMap.put("小雪", R.drawable.biz_plugin_weather_xiaoxue);
            iconMap.put("小雨", R.drawable.biz_plugin_weather_xiaoyu);
            iconMap.put("阴", R.drawable.biz_plugin_weather_yin);
            iconMap.put("雨夹雪", R.drawable.biz_plugin_weather_yujiaxue);
            iconMap.put("阵雪", R.drawable.biz_plugin_weather_zhenxue);
            iconMap.put("阵雨", R.drawable.biz_plugin_weather_zhenyu);
            iconMap.put("中雪", R.drawable.biz_plugin_weather_zhongxue);
            iconMap.put("中雨", R.drawable.biz_plugin_weather_zhongyu);
        }
    }

    /**
     * Takes a View visibility constant and applies it to the watermark alone.
     */
    public void setShuiyinView(int showWaterMark) {
        watermarkView.setVisibility(showWaterMark);
    }

    /**
     * A resource code of 0 loads the record's local file on a background task. Codes 1 to 5 set
     * the matching bundled wallpaper at once, and any other code leaves the current image. Only
     * the background path makes the view visible and calls onRefreshOver. Nothing happens before
     * initLayout has created the image view.
     */
    public void setWallpaper() {
        if (wallpaperImage == null) {
            return;
        }

        Logger.log("set picture" + lockInfo.getLocalUrl());
        if (lockInfo.getResource() == 0) {
            new WallpaperTask(wallpaperImage).execute();
        } else {
            switch (lockInfo.getResource()) {
                case 1:
                    AppUtils.setBackgroundFromResource(context, wallpaperImage, R.drawable.default1, true);
                    break;
                case 2:
                    AppUtils.setBackgroundFromResource(context, wallpaperImage, R.drawable.default2, true);
                    break;
                case 3:
                    AppUtils.setBackgroundFromResource(context, wallpaperImage, R.drawable.default3, true);
                    break;
                case 4:
                    AppUtils.setBackgroundFromResource(context, wallpaperImage, R.drawable.default4, true);
                    break;
                case 5:
                    AppUtils.setBackgroundFromResource(context, wallpaperImage, R.drawable.default5, true);
                    break;
            }
        }

    }

    /**
     * Result codes: 1 means use a random default wallpaper, and 2 means wallpaperBitmap holds the
     * decoded image.
     */
    class WallpaperTask extends AsyncTask<Integer, Void, Integer> {
        private ImageView target;

        public WallpaperTask(ImageView target) {
            Logger.log("start task");
            this.target = target;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Integer result) {
            // onPostExecute runs on the UI thread, so touching views from here is allowed.
            showResult(result);
        }

        /**
         * Whatever the result, the view is made visible and the refresh listener is notified
         * afterwards.
         */
        protected void showResult(Integer result) {
            switch (result) {
                case 1:
                    Logger.log("file not here");
                    // getRandom avoids picking the same default that was picked last time.
                    AppUtils.setBackgroundFromResource(context, wallpaperImage, getRandom(), true);
                    AppUtils.cacheWallpaper(lockInfo);
                    break;
                case 2:
                    target.setImageBitmap(wallpaperBitmap);
                    Logger.log("set finish");
                    break;
            }
            ScreenLockView.this.setVisibility(VISIBLE);
            refreshListener.onRefreshOver();
            super.onPostExecute(result);
        }

        @Override
        protected Integer doInBackground(Integer... params) {
            // Runs on a worker thread. wallpaperBitmap is written here and then read in
            // onPostExecute after the task completes.
            return loadWallpaper(params);
        }

        /**
         * Returns 1 when there is no path, when the file is missing, or when reading or decoding
         * throws one of the caught errors; otherwise it returns 2.
         */
        protected Integer loadWallpaper(final Integer... params) {
            String bitmapPath;
            Integer result = 2;
            // A record without a local file falls back to a default wallpaper.
            if (TextUtils.isEmpty(lockInfo.getLocalUrl())) {
                return 1;
            }
            // Paths containing ".uwp" are relative to the app data directory: "a.uwp" becomes
            // appDataDir + "/a.uwp". Any other path is used exactly as stored.
            if (lockInfo.getLocalUrl().contains(".uwp")) {
                bitmapPath = AppConfig.appDataDir + "/" + lockInfo.getLocalUrl();
            } else {
                bitmapPath = lockInfo.getLocalUrl();
            }

            if (!new File(bitmapPath).exists()) {
                result = 1;
            } else {
                if (lockInfo.getLocalUrl().contains(".uwp")) {
                    try {
                        FileInputStream fis = new FileInputStream(bitmapPath);
                        // The buffer size comes from available() on a freshly opened file, and the
                        // whole buffer is filled with a single read call.
                        byte[] buf = new byte[fis.available()];
                        fis.read(buf);
                        // .uwp 文件每隔 977 字节有一个字节被按位取反
                        for (int i = 0; i < buf.length; i += 977) {
                            int square = buf[i] ^ 255;
                            buf[i] = (byte) square;
                        }
                        wallpaperBitmap = BitmapFactory.decodeByteArray(buf, 0, buf.length);
                        fis.close();
                        result = 2;
                    } catch (FileNotFoundException ex) {
                        Logger.log("file not exsist ex");
                        result = 1;
                    } catch (OutOfMemoryError ex) {
                        // The toast is posted through handler because Toast needs a thread with a
                        // Looper, and doInBackground's worker thread does not have one.
                        handler.post(new Runnable() { public void run() { Toast.makeText(context, "图片加载失败", Toast.LENGTH_SHORT).show(); } });
                        result = 1;
                    } catch (IOException ex) {
                        Logger.log("ioex");
                        result = 1;
                    }

                } else {
                    // A two-pass decode. With inJustDecodeBounds set, decodeFile reads only the
                    // image size and returns no pixels. The sample size is then computed against a
                    // square target as wide as the screen, and the second pass decodes the reduced
                    // image.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    wallpaperBitmap = BitmapFactory.decodeFile(lockInfo.getLocalUrl(), options);
                    options.inSampleSize = AppUtils.
                            calculateInSampleSize(options, (int) ScreenSize.width, (int) ScreenSize.width);
                    options.inJustDecodeBounds = false;
                    try {
                        wallpaperBitmap = BitmapFactory.decodeFile(lockInfo.getLocalUrl(), options);
                        result = 2;
                    } catch (OutOfMemoryError ex) {
                        handler.post(new Runnable() { public void run() { Toast.makeText(context, "图片加载失败", Toast.LENGTH_SHORT).show(); } });
                        result = 1;
                    }
                }
            }
            return result;
        }
    }

    /**
     * Sends the user id from PreferenceStore and the record's wallpaper id as string parameters.
     * The request is asynchronous, and PraiseCallback handles the response.
     */
    final void sendPraise() {
        RequestParams request = new RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.praisePath);
        request.addBodyParameter("user_id", "" + PreferenceStore.getInstance().getHhid(context));
        request.addBodyParameter("wallpaper_id", "" + lockInfo.getId());
        Logger.log("prise:" + request.toString());
        x.http().get(request, new PraiseCallback(this));
    }

    /**
     * Writes the text to every caption view that has been looked up; the vertical one is
     * invalidated so it redraws.
     */
    public void setVerticalTextContent(String content) {
        if (peiciTV != null) {
            peiciTV.setText(content);

        }
        if (verticalText != null) {
            verticalText.setText(content);
            verticalText.invalidate();
        }
    }

    /**
     * Each call parses the string, so an unrecognised colour throws IllegalArgumentException. The
     * city text is left unchanged.
     */
    public void setTextColor(String color) {
        tempTV.setTextColor(Color.parseColor(color));
        timeTV.setTextColor(Color.parseColor(color));
        weekandDateTV.setTextColor(Color.parseColor(color));
        if (peiciTV != null) peiciTV.setTextColor(Color.parseColor(color));
        if (verticalText != null) {
            verticalText.setTextColor(Color.parseColor(color));
            verticalText.invalidate();
        }
    }

    /**
     * Draws from 0 to 4 until the index differs from AppConfig.pendingCount, then stores it there
     * for the next call. If pendingCount is 2, a draw of 2 is repeated until it gives 0, 1, 3 or
     * 4.
     */
    private int getRandom() {
        Random random = new Random();
        int randomI = random.nextInt(5);
        while (randomI == AppConfig.pendingCount) {
            randomI = random.nextInt(5);
        }
        AppConfig.pendingCount = randomI;
        return defaultWallpapers[randomI];
    }

    /**
     * Only frees the bitmap decoded by the wallpaper task; bundled default wallpapers are not
     * touched.
     */
    public void recycleBitmap() {
        if (wallpaperBitmap != null && !wallpaperBitmap.isRecycled()) {
            wallpaperBitmap.recycle();
            wallpaperBitmap = null;
        }
    }

    /**
     * The layout has to be built first, because setWallpaper returns early while wallpaperImage is
     * null.
     */
    public void initialize() {
        initLayout(lockInfo);
        setWallpaper();
        Logger.log("create over");
    }


    /**
     * Clears the content layer's children, then removes every layer, frees the decoded bitmap and
     * stops the clock. Nulling contentLayout makes onAttachedToWindow and setMainVisable skip it
     * afterwards.
     */
    public void release() {
        if (contentLayout != null) {
            contentLayout.removeAllViews();
        }
        this.removeAllViews();
        recycleBitmap();
        cancelTimers();
        contentLayout = null;
    }


    /**
     * Does nothing until a STYLE_THREE layout has been inflated, because only that layout sets
     * verticalText.
     */
    public void setVerticalTV(int visable) {
        if (verticalText != null)
            verticalText.setVisibility(visable);
    }

    /**
     * The bell is redrawn in the record's colour first. Code 1 shows the bell and red dot at once.
     * Codes 2 and 3 post work to a Handler on the calling thread's Looper, so it runs after the
     * current message. Any other code only redraws the bell.
     */
    public void setNotification(final int like) {
        if (!TextUtils.isEmpty(lockInfo.getColor()) && Color.parseColor(lockInfo.getColor()) != Color.WHITE) {
            ringImage.setImageBitmap(AppUtils.createTintedBitmap(context,
                    R.drawable.notification_bell_black, Color.parseColor(lockInfo.getColor())));
        } else {
            ringImage.setImageResource(R.drawable.notification_white);
        }

        if (ringImage == null || redDot == null) {

            return;
        }
        switch (like) {
            case 1:
                Logger.log("new notifation here");
                ringImage.setVisibility(View.VISIBLE);
                redDot.setVisibility(View.VISIBLE);
                Logger.log("has set visable");
                break;
            case 2:


                new Handler().post(new NotificationStateRunnable(this));
                break;
            case 3:
                new Handler().post(new NotificationResetRunnable(this));

                break;
        }
    }

    /**
     * Loads a new record into the same view: it scrolls the content back, swaps lockInfo, starts
     * the wallpaper load, updates the caption, icons, colours and shadows, and then picks the
     * style. If the style differs, setStyle rebuilds the layer from the already-swapped lockInfo.
     */
    public void refresh(Content lockInfo) {
        Logger.log("refresh view");

        smoothBack();
        this.lockInfo = lockInfo;
        // The wallpaper may load asynchronously, so the text and icon updates below can appear
        // before the new image does.
        setWallpaper();
        if (verticalText != null) {
            if (TextUtils.isEmpty(lockInfo.getUserMatch())) {
                verticalText.setText(lockInfo.getText());
            } else {
                verticalText.setText(lockInfo.getUserMatch());

            }
        }

        if (peiciTV != null) {
            if (TextUtils.isEmpty(lockInfo.getUserMatch())) {
                peiciTV.setText(lockInfo.getText());
            } else {
                peiciTV.setText(lockInfo.getUserMatch());

            }
        }

        if (!TextUtils.isEmpty(lockInfo.getColor()) && Color.parseColor(lockInfo.getColor()) != Color.WHITE) {
            ringImage.setImageBitmap(AppUtils.createTintedBitmap(context,
                    R.drawable.notification_bell_black, Color.parseColor(lockInfo.getColor())));
        } else {
            ringImage.setImageResource(R.drawable.notification_white);
        }
        if (lockInfo.isPraised()) {
            Logger.log("COLOR" + lockInfo.getColor());
            if (!TextUtils.isEmpty(lockInfo.getColor()) && Color.parseColor(lockInfo.getColor()) != Color.WHITE) {
                likeImage.setImageBitmap(AppUtils.createTintedBitmap(context,
                        R.drawable.bj_like_black, Color.parseColor(lockInfo.getColor())));
            } else {
                likeImage.setImageResource(R.drawable.bj_like_shadow);
            }
        } else {
            Logger.log("COLOR" + lockInfo.getColor());
            if (!TextUtils.isEmpty(lockInfo.getColor()) && Color.parseColor(lockInfo.getColor()) != Color.WHITE) {
                likeImage.setImageBitmap(AppUtils.createTintedBitmap(context,
                        R.drawable.bj_unlike_black, Color.parseColor(lockInfo.getColor())));
            } else {
                likeImage.setImageResource(R.drawable.bj_unlike_shadow);
            }
        }
        // The weather icon is redrawn only if setWeather has stored weather, using the new
        // record's colour.
        if (currentWeather != null) {
            if (!TextUtils.isEmpty(lockInfo.getColor()) && Color.parseColor(lockInfo.getColor()) != Color.WHITE) {
                weatherImage.setImageBitmap(AppUtils.createTintedBitmap(context,
                        getWeatherIcon(currentWeather.getWeather0()), Color.parseColor(lockInfo.getColor())));
            } else {
                weatherImage.setImageResource(getWeatherIcon(currentWeather.getWeather0()));
            }
        }


        if (!TextUtils.isEmpty(lockInfo.getColor())) {

            if (peiciTV != null) peiciTV.setTextColor(Color.parseColor(lockInfo.getColor()));
            if (verticalText != null)
                verticalText.setTextColor(Color.parseColor(lockInfo.getColor()));

            tempTV.setTextColor(Color.parseColor(lockInfo.getColor()));
            timeTV.setTextColor(Color.parseColor(lockInfo.getColor()));
            weekandDateTV.setTextColor(Color.parseColor(lockInfo.getColor()));
            cityTV.setTextColor(Color.parseColor(lockInfo.getColor()));
        } else {
            if (peiciTV != null) peiciTV.setTextColor(Color.WHITE);
            if (verticalText != null) verticalText.setTextColor(Color.WHITE);

            tempTV.setTextColor(Color.WHITE);
            timeTV.setTextColor(Color.WHITE);
            weekandDateTV.setTextColor(Color.WHITE);
            cityTV.setTextColor(Color.WHITE);
        }
        // Exact white gets the drop shadow. Any other colour clears it with a zero radius, which
        // removes a shadow left over from an earlier white record.
        if (!TextUtils.isEmpty(lockInfo.getColor()) && Color.parseColor(lockInfo.getColor()) == Color.WHITE) {
            if (peiciTV != null)
                peiciTV.setShadowLayer(4.0F, 1.41F, 1.41F, Color.argb(153, 0, 0, 0));
            weekandDateTV.setShadowLayer(4.0F, 1.41F, 1.41F, Color.argb(153, 0, 0, 0));
            cityTV.setShadowLayer(4.0F, 1.41F, 1.41F, Color.argb(153, 0, 0, 0));
            timeTV.setShadowLayer(4.0F, 1.41F, 1.41F, Color.argb(153, 0, 0, 0));
            tempTV.setShadowLayer(4.0F, 1.41F, 1.41F, Color.argb(153, 0, 0, 0));
        } else {
            if (peiciTV != null)
                peiciTV.setShadowLayer(0, 0, 0, 0);
            weekandDateTV.setShadowLayer(0, 0, 0, 0);
            cityTV.setShadowLayer(0, 0, 0, 0);
            timeTV.setShadowLayer(0, 0, 0, 0);
            tempTV.setShadowLayer(0, 0, 0, 0);
        }

        // Style precedence is a non-zero stored preference, then the record's layout code, then
        // STYLE_ONE. Because setStyle ignores the current style, an unchanged style keeps the
        // views updated above.
        if (PreferenceStore.getInstance().getLayoutParamsType(context) != 0) {
            setStyle(PreferenceStore.getInstance().getLayoutParamsType(context));
        } else {
            Logger.log("refresh activity_setlockdate" + lockInfo.getLayout());
            if (lockInfo.getLayout() != 0)
                setStyle(lockInfo.getLayout());
            else {
                setStyle(STYLE_ONE);
            }
        }
        // The watermark is bound to the new record so it matches the wallpaper now shown.
        watermarkView.bind(lockInfo);
        if (verticalText != null) {
            verticalText.invalidate();

            verticalText.setVisibility(GONE);
            verticalText.setVisibility(VISIBLE);
        }
    }

    /**
     * 0 equals View.VISIBLE: it shows the watermark and city and hides the like icon. View.GONE
     * reverses all three, and any other value changes nothing.
     */
    public void setShare(int shat) {
        switch (shat) {
            case 0:
                watermarkView.setVisibility(View.VISIBLE);
                cityTV.setVisibility(View.VISIBLE);
                likeImage.setVisibility(GONE);

                break;
            case View.GONE:
                watermarkView.setVisibility(View.GONE);
                cityTV.setVisibility(View.GONE);
                likeImage.setVisibility(View.VISIBLE);

                break;
        }
    }

    public void setOnRefreshOverListener(OnRefreshOverListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Restores the caption and like icon that hideViews may have hidden.
     */
    public void showViews() {
        if (peiciTV != null)
            peiciTV.setVisibility(VISIBLE);
        if (likeImage != null) {
            likeImage.setVisibility(VISIBLE);
        }
        setVerticalTV(VISIBLE);
    }

    /**
     * Acts only on views built with a LockScreenView. STYLE_ONE hides the like icon and horizontal
     * caption, STYLE_THREE hides the like icon and vertical caption, and any other style changes
     * nothing.
     */
    public void hideViews() {
        if (lockScreenView != null) {
            switch (layoutStyle) {
                case STYLE_ONE:
                    likeImage.setVisibility(GONE);
                    peiciTV.setVisibility(GONE);
                    break;
                case STYLE_THREE:
                    likeImage.setVisibility(GONE);
                    verticalText.setVisibility(GONE);
                    break;
            }
        }
    }

    /**
     * Removes the dashed frame applyStyle set, from peiciTV when it exists and otherwise from
     * verticalText.
     */
    public void clearBackground() {
        if (peiciTV != null)
            peiciTV.setBackgroundDrawable(null);
        else verticalText.setBackgroundDrawable(null);
    }

    public interface OnLockListener {
        void onLock();
    }

    public interface OnBellClickListener {
        void onBellClick();
    }

    public interface OnPeiciClickListener {
        void onPeiciClick();
    }

    public interface OnLikeClickListener {
        void onLikeClick(View v);
    }

    public interface OnWeatherClickListener {
        void onWeatherClick(View v);
    }

    /**
     * showResult calls this on the UI thread after each wallpaper task, whatever its result.
     */
    public interface OnRefreshOverListener {
        void onRefreshOver();
    }
}
