/*
 * Builds and runs one lock-screen card: a full-width wallpaper, shown either as an image or as a
 * gif, under an overlay inflated from one of three style layouts with time, date, caption, like
 * and bell icons, weather and a watermark along the bottom. initLockContent first runs initViews,
 * which creates the child views, looks them up into shared fields, colors them from the content
 * and sizes them in applyStyleLayout. It then runs loadBackground, which hands file loading to
 * WallpaperLoadTask and shows the result on the UI thread. refreshContent later swaps in new
 * Content, redoes colors and text, and calls setLockStyle to rebuild the overlay when the style
 * changes. The overlay is scrolled by a Scroller that computeScroll steps each frame, a one-second
 * Timer runs from attach to detach, and peiciText, verticalText and screenInfoLayout may be null
 * depending on the style.
 */
package com.tallarex.huahualock.lock.views;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import org.xutils.x;
import org.xutils.http.RequestParams;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.display.ScreenSize;
import com.tallarex.huahualock.lock.utils.VerticalTextView;
import com.tallarex.huahualock.model.AllWeather;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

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
 * 锁屏界面
 */
public class LockScreenView2 extends RelativeLayout {

    /**
     * The inflated overlay for the current style. smoothScrollTo and computeScroll scroll it,
     * setLockStyle replaces it when the style changes, and release sets it to null.
     */
    RelativeLayout lockView;
    Context context;
    private LayoutInflater inflater;
    VerticalTextView verticalText;	//设置方向排列样式的textview
    /**
     * Assigned only when style 2 is inflated; slideUp and slideDown animate it and do nothing
     * while it is null.
     */
    RelativeLayout screenInfoLayout;
    ImageView bellImage;
    /**
     * Bell visibility saved by setShare(VISIBLE) and restored by setShare(GONE). It starts as
     * GONE, so a GONE call with no earlier VISIBLE call hides the bell.
     */
    private int savedBellVisibility = View.GONE;
    boolean toggled = false;
    private LinearLayout temperatureLayout;
    private LinearLayout infoLayout;
    ImageView likeImage;
    private ImageView weatherImage;
    private TextView timeText;
    private TextView peiciText;
    private TextView dateText;
    private TextView cityText;
    private TextView temperatureText;

    private AllWeather weatherInfo;//当前天气内容
    Content content; //锁屏内容

    /**
     * 0 means no style has been chosen yet. initViews then takes the content's layout, falling
     * back to 1, and setLockStyle ignores 0.
     */
    private int lockStyle;			//锁屏样式

    private WatermarkView watermarkView;

    /**
     * Passed to every instance's Scroller, so it sets the easing of all smoothScrollTo moves.
     */
    private static final Interpolator SCROLL_INTERPOLATOR = new EaseOutQuintInterpolator();
    OnLockListener onLockListener;
    /**
     * Set to true when smoothScrollTo starts a move and cleared by stopScroll; computeScroll does
     * not change it.
     */
    private boolean scrolling;
    /**
     * Last value given to setScrollingCacheEnabled, so the loop over children runs only when the
     * value actually changes.
     */
    private boolean scrollingCacheEnabled;

    /**
     * clockTimer and clockTask are created by startClock and both cleared by cancelTimers; a null
     * timer means the clock is stopped.
     */
    private Timer clockTimer;
    private TimerTask clockTask;

    /**
     * Maps weather text to a drawable id. initWeatherIcons rebuilds it for either the white or the
     * dark icon set, and getWeatherIcon builds it lazily if it is still empty.
     */
    private HashMap<String, Integer> weatherIconMap;

    private Calendar calendar;

    private AnimationSet animationSet;
    private Animation animation;

    private ImageView backgroundImage;
    private Scroller scroller;

    /**
     * HH:mm gives a 24-hour clock, such as 21:05. Both date formats use the default locale.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat dateFormat;
    private Typeface typeface;

    //壁纸bitmap
    private Bitmap wallpaperBitmap;
    /**
     * Shares the full-width slot with backgroundImage; after each wallpaper load exactly one of
     * the two is made visible.
     */
    private GifMovieView gifView = null;

    //默认的壁纸数组
    int[] hashArray = {R.drawable.default1, R.drawable.default2, R.drawable.default3, R.drawable.default4, R.drawable.default5};

    int offsetX = 0;
    int offsetY = 0;
    int cacheOffsetX = 0;
    int cacheOffsetY = 0;
    int dragOffsetX = 0;
    int dragOffsetY = 0;
    boolean animating = false;

    /**
     * The load task posts its failure toast through this handler instead of showing it from its
     * background thread.
     */
    Handler handler = new UpdateHandler(this);

    /**
     * Style numbers used by applyStyleLayout and hideViewsByStyle; they equal the cases 1, 2 and 3
     * that pick the layout resource.
     */
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;

    ImageView redDotImage;
    private int savedRedDotVisibility = View.GONE;


    OnBellClickListener onBellClickListener;
    OnPeiciClickListener onPeiciClickListener;
    OnLikeClickListener onLikeClickListener;
    OnWeatherClickListener onWeatherClickListener;

    /**
     * Starts as an EmptyLockListener, so showResult can call it without a null check.
     */
    private OnRefreshOverListener onRefreshOverListener = new EmptyLockListener(this);

    /**
     * Set only by the three-argument constructor. While it is null, verticalText gets no click
     * listener and hideViewsByStyle does nothing.
     */
    LockScreenView lockScreenView;

    /**
     * Caches the last SDK level parsed; it stays 0 until a parse succeeds.
     */
    private int sdkVersion;

    public interface OnLockListener {
        void onLock();
    }

    /**
     * Touch events of the card, read by SwipeTouchListener.
     */
    public interface OnLockClickListener {
        void onPressed();

        void onReleased();

        void onDragged();

        void onMenuSwipe();
    }

    OnLockClickListener lockClickListener;

    public interface OnBellClickListener {
        void onBellClick();
    }

    public interface OnWeatherClickListener {
        void onWeatherClick(View v);
    }

    public interface OnPeiciClickListener {
        void onPeiciClick();
    }

    public interface OnLikeClickListener {
        void onLikeClick(View v);
    }

    /**
     * Factories only construct the view. Callers still need initLockContent or initViews before
     * any method that touches child views.
     */
    public static LockScreenView2 createView(Context context, Content content) {
        return new LockScreenView2(context, content);
    }

    public static LockScreenView2 createView(Context context, Content content, LockScreenView screenLockView) {
        return new LockScreenView2(context, content, screenLockView);
    }

    /**
     * The two-argument form leaves the parent view field null.
     */
    public LockScreenView2(Context context, Content content) {
        super(context);
        this.content = content;
        this.context = context;
        inflater = LayoutInflater.from(context);
        scroller = new Scroller(context, LockScreenView2.SCROLL_INTERPOLATOR);
        watermarkView = new WatermarkView(context, content);
        // The thin font is loaded from assets once per instance and is later applied only to
        // timeText.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Thin.ttf");
        dateFormat = new SimpleDateFormat("MM/dd");
    }

    /**
     * It sets lockScreenView, which enables the vertical text click listener and hideViewsByStyle.
     */
    public LockScreenView2(Context context, Content content, LockScreenView screenLockView) {
        super(context);
        this.content = content;
        this.context = context;
        this.lockScreenView = screenLockView;
        inflater = LayoutInflater.from(context);
        scroller = new Scroller(context, LockScreenView2.SCROLL_INTERPOLATOR);
        watermarkView = new WatermarkView(context, content);
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Thin.ttf");
        dateFormat = new SimpleDateFormat("MM/dd");
    }


    /**
     * 初始化锁屏控件
     * @param content 锁屏内容
     */
    public void initViews(Content content) {

        // Children are stacked in add order: background image, gif view, overlay, then watermark.
        // The overlay therefore draws above whichever wallpaper view is visible.
        backgroundImage = new ImageView(context);
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams backgroundParams = new LayoutParams((int) ScreenSize.width, LayoutParams.MATCH_PARENT);
        addView(backgroundImage, backgroundParams);

        gifView = new GifMovieView(context);
        LayoutParams gifParams = new LayoutParams((int) ScreenSize.width, LayoutParams.MATCH_PARENT);
        addView(gifView, gifParams);
        gifView.setVisibility(View.GONE);

        //配置样式
        if (lockStyle == 0) {
            lockStyle = content.getLayout();
        }

        if (lockStyle == 0) {
            lockStyle = 1;
        }

        // Only styles 2 and 3 look up extra views. Any number other than 2 or 3 uses layout 1 and
        // finds peiciText, so on a first build only style 3 leaves peiciText null.
        switch (lockStyle) {
            case 1:
                lockView = (RelativeLayout) inflater.inflate(R.layout.view_screenlock1, null);
                peiciText = (TextView) lockView.findViewById(R.id.peiciTxt);
                break;
            case 2:
                lockView = (RelativeLayout) inflater.inflate(R.layout.view_screenlock2, null);
                peiciText = (TextView) lockView.findViewById(R.id.peiciTxt);
                screenInfoLayout = (RelativeLayout) lockView.findViewById(R.id.screeninfo);

                break;
            case 3:
                lockView = (RelativeLayout) inflater.inflate(R.layout.view_screenlock3, null);
                verticalText = (VerticalTextView) lockView.findViewById(R.id.verticalTxt);

                break;
            default:
                lockView = (RelativeLayout) inflater.inflate(R.layout.view_screenlock1, null);
                peiciText = (TextView) lockView.findViewById(R.id.peiciTxt);
                break;

        }
        // The swipe listener sits on the freshly inflated overlay, not on this view, so it has to
        // be attached again whenever lockView is replaced.
        setTouchListener();


        timeText = (TextView) lockView.findViewById(R.id.timeTxt);
        dateText = (TextView) lockView.findViewById(R.id.weekandDateTxt);
        infoLayout = (LinearLayout) lockView.findViewById(R.id.myll);

        cityText = (TextView) lockView.findViewById(R.id.cityTxt);
        // City and weather views start hidden. setWeather shows the icon and temperature, and
        // setShare shows the city.
        cityText.setVisibility(View.GONE);

        // timeText has just been found, so the clock shows a value at once instead of after the
        // first one-second tick.
        refreshTime();
        temperatureLayout = (LinearLayout) lockView.findViewById(R.id.temll);

        likeImage = (ImageView) lockView.findViewById(R.id.likeImg);
        weatherImage = (ImageView) lockView.findViewById(R.id.weatherImg);
        weatherImage.setVisibility(View.GONE);
        temperatureText = (TextView) lockView.findViewById(R.id.temTxt);
        temperatureText.setVisibility(View.GONE);

        bellImage = (ImageView) lockView.findViewById(R.id.ringImg);
        redDotImage = (ImageView) lockView.findViewById(R.id.redImg);
        // Below API 18 the bell and dot are hidden here, and setShare skips them on those
        // versions, so they stay hidden.
        if (getAndroidSDKVersion() < 18) {
            bellImage.setVisibility(View.GONE);
            redDotImage.setVisibility(View.GONE);
        }

        temperatureText.setTextColor(Color.BLACK);

        // Overlay width is the screen width from ScreenSize, matching the wallpaper views;
        // setLockStyle uses MATCH_PARENT instead.
        ActionBar.LayoutParams lockViewParamsFor_outside = new ActionBar.LayoutParams(
                (int) ScreenSize.width, LayoutParams.MATCH_PARENT);
        addView(lockView, lockViewParamsFor_outside);

        // Color rule used throughout: a non-empty color other than pure white tints the black
        // drawable with it, while white or no color picks the ready-made white or shadow drawable.
        // For example, #FF0000 tints and #FFFFFF does not. A string that Color.parseColor cannot
        // read throws IllegalArgumentException.
        if (!TextUtils.isEmpty(content.getColor()) && Color.parseColor(content.getColor()) != Color.WHITE) {
            bellImage.setImageBitmap(AppUtils.createTintedBitmap(context, R.drawable.notification_bell_black,
                    Color.parseColor(content.getColor())));
        } else {
            bellImage.setImageResource(R.drawable.notification_white);
        }
        redDotImage.setImageResource(R.drawable.notification_normal_point);

        Logger.log("isprised" + content.isPraised());
        if (content.isPraised()) {
            if (!TextUtils.isEmpty(content.getColor()) && Color.parseColor(content.getColor()) != Color.WHITE) {
                likeImage.setImageBitmap(AppUtils.createTintedBitmap(context, R.drawable.bj_like_black,
                        Color.parseColor(content.getColor())));
            } else {
                likeImage.setImageResource(R.drawable.bj_like_shadow);
            }
        } else {
            if (!TextUtils.isEmpty(content.getColor()) && Color.parseColor(content.getColor()) != Color.WHITE) {
                likeImage.setImageBitmap(AppUtils.createTintedBitmap(context, R.drawable.bj_unlike_black,
                        Color.parseColor(content.getColor())));

            } else {
                likeImage.setImageResource(R.drawable.bj_unlike_shadow);

            }
        }
        // Placeholder icon until setWeather replaces it; the view is still GONE at this point.
        weatherImage.setImageResource(R.drawable.biz_plugin_weather_baoxue_white);

        // Text takes the content color as given, white included; with no color it is white.
        if (!TextUtils.isEmpty(content.getColor())) {
            temperatureText.setTextColor(Color.parseColor(content.getColor()));
            timeText.setTextColor(Color.parseColor(content.getColor()));
            dateText.setTextColor(Color.parseColor(content.getColor()));
            cityText.setTextColor(Color.parseColor(content.getColor()));
        } else {
            temperatureText.setTextColor(Color.WHITE);
            timeText.setTextColor(Color.WHITE);
            dateText.setTextColor(Color.WHITE);
            cityText.setTextColor(Color.WHITE);
        }


        timeText.setTypeface(typeface);
        // applyStyleLayout reads the layout params of timeText, likeImage, temperatureLayout and
        // the style's caption view, so it must run after all the lookups above.
        applyStyleLayout(content, lockStyle);

        // 水印放在底部
        LayoutParams waterMarkViewLP = new LayoutParams((int) ScreenSize.width,
                (int) (ScreenSize.height / 21));
        // Height is one twenty-first of the screen; for example, a 1920 px screen gives 1920 / 21
        // = 91 px after the int cast.
        waterMarkViewLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Removing first lets initViews run again without adding the same watermark twice. It
        // starts INVISIBLE, and setShare or setShuiyinView show it.
        removeView(watermarkView);
        addView(watermarkView, waterMarkViewLP);
        watermarkView.setVisibility(View.INVISIBLE);

        // Listeners are attached last, after every view they go on has been found.
        bindClickListeners();

    }

    /**
     * Rebuilds the overlay for a new style number. 0 and the current style return at once, so
     * repeated calls cost nothing. Any other value replaces lockView and repeats the lookups,
     * tinting and layout of initViews, but leaves the wallpaper views and the watermark in place.
     */
    public void setLockStyle(int style) {
        if (style == 0) {
            return;
        }
        if (lockStyle == style) {
            return;
        }

        lockStyle = style;
        // The old overlay is removed before the new one is inflated, so only one overlay is ever
        // attached. The new one is appended last and now draws above the watermark.
        removeView(lockView);

        switch (lockStyle) {
            case 1:
                lockView = (RelativeLayout) inflater.inflate(R.layout.view_screenlock1, null);
                peiciText = (TextView) lockView.findViewById(R.id.peiciTxt);
                break;
            case 2:
                lockView = (RelativeLayout) inflater.inflate(R.layout.view_screenlock2, null);
                peiciText = (TextView) lockView.findViewById(R.id.peiciTxt);
                screenInfoLayout = (RelativeLayout) lockView.findViewById(R.id.screeninfo);
                break;
            case 3:
                lockView = (RelativeLayout) inflater.inflate(R.layout.view_screenlock3, null);
                verticalText = (VerticalTextView) lockView.findViewById(R.id.verticalTxt);
                break;
            default:
                lockView = (RelativeLayout) inflater.inflate(R.layout.view_screenlock1, null);
                peiciText = (TextView) lockView.findViewById(R.id.peiciTxt);
                break;
        }

        setTouchListener();

        timeText = (TextView) lockView.findViewById(R.id.timeTxt);
        dateText = (TextView) lockView.findViewById(R.id.weekandDateTxt);
        infoLayout = (LinearLayout) lockView.findViewById(R.id.myll);
        cityText = (TextView) lockView.findViewById(R.id.cityTxt);

        cityText.setVisibility(View.GONE);

        refreshTime();
        temperatureLayout = (LinearLayout) lockView.findViewById(R.id.temll);
        likeImage = (ImageView) lockView.findViewById(R.id.likeImg);
        weatherImage = (ImageView) lockView.findViewById(R.id.weatherImg);
        // Weather views start hidden in the new layout and stay hidden until setWeather runs
        // again.
        weatherImage.setVisibility(View.GONE);
        temperatureText = (TextView) lockView.findViewById(R.id.temTxt);
        temperatureText.setVisibility(View.GONE);

        bellImage = (ImageView) lockView.findViewById(R.id.ringImg);
        // Here the bell and dot keep the visibility given in the layout file; no API level check
        // is made.
        redDotImage = (ImageView) lockView.findViewById(R.id.redImg);
        redDotImage.setImageResource(R.drawable.notification_normal_point);

        temperatureText.setTextColor(Color.BLACK);

        ActionBar.LayoutParams lockViewParamsFor_outside = new ActionBar.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(lockView, lockViewParamsFor_outside);

        if (!TextUtils.isEmpty(content.getColor()) && Color.parseColor(content.getColor()) != Color.WHITE) {
            bellImage.setImageBitmap(AppUtils.createTintedBitmap(context, R.drawable.notification_bell_black,
                    Color.parseColor(content.getColor())));
        } else {
            bellImage.setImageResource(R.drawable.notification_white);
        }

        Logger.log("isprised" + content.isPraised());
        if (content.isPraised()) {
            if (!TextUtils.isEmpty(content.getColor()) && Color.parseColor(content.getColor()) != Color.WHITE) {
                likeImage.setImageBitmap(AppUtils.createTintedBitmap(context, R.drawable.bj_like_black,
                        Color.parseColor(content.getColor())));
            } else {
                likeImage.setImageResource(R.drawable.bj_like_shadow);
            }
        } else {
            if (!TextUtils.isEmpty(content.getColor()) && Color.parseColor(content.getColor()) != Color.WHITE) {
                likeImage.setImageBitmap(AppUtils.createTintedBitmap(context, R.drawable.bj_unlike_black,
                        Color.parseColor(content.getColor())));

            } else {
                likeImage.setImageResource(R.drawable.bj_unlike_shadow);

            }
        }
        weatherImage.setImageResource(R.drawable.biz_plugin_weather_baoxue_white);


        if (!TextUtils.isEmpty(content.getColor())) {
            temperatureText.setTextColor(Color.parseColor(content.getColor()));
            timeText.setTextColor(Color.parseColor(content.getColor()));
            dateText.setTextColor(Color.parseColor(content.getColor()));
            cityText.setTextColor(Color.parseColor(content.getColor()));
        } else {
            temperatureText.setTextColor(Color.WHITE);
            timeText.setTextColor(Color.WHITE);
            dateText.setTextColor(Color.WHITE);
            cityText.setTextColor(Color.WHITE);
        }


        timeText.setTypeface(typeface);

        // The new style number is passed because applyStyleLayout branches on its argument, which
        // here equals lockStyle.
        applyStyleLayout(content, style);

        bindClickListeners();

    }

    /**
     * Positions the style's views with margins scaled from a 1280-pixel-high design, then fills in
     * the caption. On a 1080 x 1920 screen every style gives the temperature row a 30 px left and
     * 165 px top margin, and gives the like icon a 24 px top margin.
     */
    private void applyStyleLayout(Content content, int lockStyle) {
        LayoutParams timeRP = (LayoutParams) timeText.getLayoutParams();
        LayoutParams ll_layoutParam = (LayoutParams) likeImage.getLayoutParams();
        ll_layoutParam.setMargins(0, (int) (ScreenSize.height / 80f), 0, 0);
        Logger.log(ScreenSize.height + "height" + lockStyle);
        switch (lockStyle) {
            // Style 3 puts the time 200/1280 of the height down, which is 300 px on a 1920 px
            // screen. It gives the vertical caption two fifths of the height, 768 px.
            case MODE_THREE:
                LayoutParams llRL_layoutParam = (LayoutParams) temperatureLayout.getLayoutParams();
                //布局

                llRL_layoutParam.setMargins((int) (ScreenSize.width / 36f), (int) (ScreenSize.height * 110f / 1280), 0, 0);
                temperatureLayout.setLayoutParams(llRL_layoutParam);
                timeRP.setMargins(0, (int) ((ScreenSize.height / 1280f) * 200), 0, 0);
                if (!TextUtils.isEmpty(content.getColor())) {
                    verticalText.setTextColor(Color.parseColor(content.getColor()));
                }

                new LinearLayout(context);
                LinearLayout.LayoutParams vl = (android.widget.LinearLayout.LayoutParams) verticalText.getLayoutParams();
                vl.height = (int) (ScreenSize.height * 2 / 5f);
                vl.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                verticalText.setLayoutParams(vl);

                // Shadows with radius 4, offset 1.41 and 60% black (153/255) are added only for
                // pure white text. This method never removes a shadow; refreshContent clears them
                // for other colors.
                if (!TextUtils.isEmpty(content.getColor()) && Color.parseColor(content.getColor()) == Color.WHITE) {
                    dateText.setShadowLayer(4f, 1.41f, 1.41f, Color.argb(153, 0, 0, 0));
                    cityText.setShadowLayer(4f, 1.41f, 1.41f, Color.argb(153, 0, 0, 0));
                    timeText.setShadowLayer(4f, 1.41f, 1.41f, Color.argb(153, 0, 0, 0));
                    temperatureText.setShadowLayer(4f, 1.41f, 1.41f, Color.argb(153, 0, 0, 0));
                }
                break;
            // Style 2 places the time 0.609375 of the height down, which is 780/1280, so 1170 px
            // on a 1920 px screen. It limits the caption to half the screen width, 540 px on a
            // 1080 px screen.
            case MODE_TWO:
                LayoutParams llRL_layoutParamForMODE_TWO = (LayoutParams) temperatureLayout.getLayoutParams();
                LayoutParams peiciRLLayoutParams = (LayoutParams) peiciText.getLayoutParams();
                //布局
                llRL_layoutParamForMODE_TWO.setMargins((int) (ScreenSize.width / 36f), (int) (ScreenSize.height * 110f / 1280), 0, 0);
                peiciRLLayoutParams.setMargins(0, (int) (ScreenSize.height * 15f / 1280), 0, 0);

                peiciRLLayoutParams.width = (int) (ScreenSize.width / 2f);
                peiciRLLayoutParams.height = LayoutParams.WRAP_CONTENT;
                timeRP.setMargins((int) (ScreenSize.width / 36f), (int) (ScreenSize.height * 0.609375f), 0, 0);
                if (!TextUtils.isEmpty(content.getColor())) {
                    peiciText.setTextColor(Color.parseColor(content.getColor()));
                }

                if (!TextUtils.isEmpty(content.getColor()) && Color.parseColor(content.getColor()) == Color.WHITE) {
                    peiciText.setShadowLayer(4f, 1.41f, 1.41f, Color.argb(153, 0, 0, 0));
                    dateText.setShadowLayer(4f, 1.41f, 1.41f, Color.argb(153, 0, 0, 0));
                    cityText.setShadowLayer(4f, 1.41f, 1.41f, Color.argb(153, 0, 0, 0));
                    timeText.setShadowLayer(4f, 1.41f, 1.41f, Color.argb(153, 0, 0, 0));
                    temperatureText.setShadowLayer(4f, 1.41f, 1.41f, Color.argb(153, 0, 0, 0));
                }

                break;
            // Style 1 falls through to default, which also serves unknown style numbers. The time
            // gets a 120 px top and 45 px right margin on 1080 x 1920, and the caption is
            // right-aligned at half the screen width.
            case MODE_ONE:

            default:
                LayoutParams llRL_layoutParamForMODE_ONE = (LayoutParams) temperatureLayout.getLayoutParams();
                LayoutParams peiciRLLayoutParamsForMODE_ONE = (LayoutParams) peiciText.getLayoutParams();
                //布局
                timeRP.setMargins(0, (int) (ScreenSize.height * 80f / 1280), (int) (ScreenSize.width / 24f), 0);
                llRL_layoutParamForMODE_ONE.setMargins((int) (ScreenSize.width / 36f), (int) (ScreenSize.height * 110f / 1280), 0, 0);
                peiciRLLayoutParamsForMODE_ONE.setMargins(0, (int) (ScreenSize.height * 15f / 1280), 0, 0);
                peiciRLLayoutParamsForMODE_ONE.width = (int) (ScreenSize.width / 2f);
                peiciRLLayoutParamsForMODE_ONE.height = LayoutParams.WRAP_CONTENT;
                if (!TextUtils.isEmpty(content.getColor())) {
                    peiciText.setTextColor(Color.parseColor(content.getColor()));
                }
                peiciText.setGravity(Gravity.RIGHT);
                peiciText.setLayoutParams(peiciRLLayoutParamsForMODE_ONE);

                if (!TextUtils.isEmpty(content.getColor()) && Color.parseColor(content.getColor()) == Color.WHITE) {
                    peiciText.setShadowLayer(4f, 1.41f, 1.41f, Color.argb(153, 0, 0, 0));
                    dateText.setShadowLayer(4f, 1.41f, 1.41f, Color.argb(153, 0, 0, 0));
                    cityText.setShadowLayer(4f, 1.41f, 1.41f, Color.argb(153, 0, 0, 0));
                    timeText.setShadowLayer(4f, 1.41f, 1.41f, Color.argb(153, 0, 0, 0));
                    temperatureText.setShadowLayer(4f, 1.41f, 1.41f, Color.argb(153, 0, 0, 0));
                }

                break;
        }
        // Writes the caption into whichever of peiciText and verticalText exist.
        setContent(content);
        // Invalidating and then toggling GONE and VISIBLE makes the vertical caption measure and
        // draw again with its new size and text.
        if (verticalText != null) {
            verticalText.invalidate();
            verticalText.setVisibility(View.GONE);
            verticalText.setVisibility(View.VISIBLE);
        }


    }

    /**
     * A non-empty user match takes priority over the content text, and both caption views get the
     * same string.
     */
    private void setContent(Content content) {
        if (peiciText != null) {

            if (!TextUtils.isEmpty(content.getUserMatch())) {
                peiciText.setText(content.getUserMatch());
            } else {
                peiciText.setText(content.getText());

            }

        }
        if (verticalText != null) {

            if (!TextUtils.isEmpty(content.getUserMatch())) {
                verticalText.setText(content.getUserMatch());
            } else {
                verticalText.setText(content.getText());

            }

        }

    }

    /**
     * 锁屏区域滑动的方法。
     */
    void smoothScrollTo(int x, int y, int duration) {
        // Moves the overlay, not this view, from its current scroll position to (x, y), and
        // computeScroll then applies each step. With the overlay at scrollY 300, smoothScrollTo(0,
        // 0, 300) starts a -300 px move lasting 300 ms. After release removes every child, this
        // empty check returns before the null lockView is read.
        if (getChildCount() == 0) {            // Nothing to do.
            setScrollingCacheEnabled(false);
            return;
        }
        int sx = lockView.getScrollX();
        int sy = lockView.getScrollY();
        int dx = x - sx;
        int dy = y - sy;
        // Already at the target: stopScroll snaps to any pending end point and clears the flag.
        if (dx == 0 && dy == 0) {
            stopScroll();
            return;
        }
        // Drawing caches of the visible children are switched on for the move and switched off
        // again in stopScroll.
        setScrollingCacheEnabled(true);
        scrolling = true;

        scroller.startScroll(sx, sy, dx, dy, duration);
        invalidate();
    }

    public void smoothBack() {
        Logger.log("smooth back");

        smoothScrollTo(0, 0, 300);
    }

    /**
     * Only children that are not GONE at the time of the call are changed.
     */
    private void setScrollingCacheEnabled(boolean enabled) {
        if (scrollingCacheEnabled != enabled) {
            scrollingCacheEnabled = enabled;
            int size = getChildCount();
            for (int i = 0; i < size; ++i) {
                final View child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    child.setDrawingCacheEnabled(enabled);
                }
            }
        }
    }

    /**
     * abortAnimation moves the Scroller to its final position, so the overlay is snapped to the
     * end of the move rather than left midway. The flag is cleared even when no scroll was
     * running.
     */
    private void stopScroll() {
        if (scrolling) {
            setScrollingCacheEnabled(false);
            scroller.abortAnimation();
            final int oldX = lockView.getScrollX();
            final int oldY = lockView.getScrollY();
            final int x = scroller.getCurrX();
            final int y = scroller.getCurrY();
            if (oldX != x || oldY != y) {
                lockView.scrollTo(x, y);
            }
        }
        scrolling = false;
    }

    /**
     * 计算锁屏视图的滑动。
     */
    @Override
    public void computeScroll() {
        // Called by the framework as part of drawing. While the Scroller runs, it copies the
        // current position onto the overlay and invalidates so that another frame follows; once
        // the Scroller is finished it stops requesting frames.
        if (!scroller.isFinished()) {
            if (scroller.computeScrollOffset()) {
                int oldX = lockView.getScrollX();
                int oldY = lockView.getScrollY();
                final int x = scroller.getCurrX();
                final int y = scroller.getCurrY();
                if (oldX != x || oldY != y) {
                    lockView.scrollTo(x, y);
                }
                invalidate();
            }
        }
    }

    private void setTouchListener() {
        lockView.setOnTouchListener(new SwipeTouchListener(this));
    }

    /**
     * 信息栏上移的动画
     */
    public void slideUp(int duration) {
        // The info row is disabled while the panel is up, and slideDown enables it again. The move
        // is (400 - 170)/1280 of the height, 345 px up on a 1920 px screen. fillAfter keeps only
        // the drawing there, because touch areas stay where the layout placed them.
        infoLayout.setEnabled(false);
        float dis = ScreenSize.height * 400f / 1280;
        float tmp = ScreenSize.height * 170f / 1280;
        Animation animation = new TranslateAnimation(0, 0, 0, -(dis - tmp));
        animation.setDuration(duration);
        animation.setFillAfter(true);
        animation.setAnimationListener(new AnimationFlagListener(this));
        if (screenInfoLayout != null) {
            // Nothing starts while the animating flag is set, and only style 2 has a panel to
            // move.
            if (!animating) {
                screenInfoLayout.startAnimation(animation);
            }
        }
    }

    /**
     * 信息栏下移的动画
     */
    public void slideDown() {
        infoLayout.setEnabled(true);
        float dis = ScreenSize.height * 400f / 1280;
        float tmp = ScreenSize.height * 170f / 1280;
        // Reverses slideUp over a fixed 400 ms and ends at the panel's layout position. Unlike
        // slideUp, it does not check the animating flag.
        Animation animation = new TranslateAnimation(0, 0, -(dis - tmp), 0);
        animation.setDuration(400);
        animation.setFillAfter(true);
        if (screenInfoLayout != null) {
            screenInfoLayout.startAnimation(animation);
        }
        animation.setAnimationListener(new AnimationEndClearListener(this));
    }

    @Override
    protected void onAttachedToWindow() {

        // The clock starts on attach and is cancelled in onDetachedFromWindow, so a detached view
        // keeps no timer thread. The overlay is also eased back to its origin over one second.
        startClock();

        if (lockView != null) {
            smoothScrollTo(0, 0, 1000);

        }

        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelTimers();
        super.onDetachedFromWindow();
    }

    /**
     * Both references are dropped after cancelling because a cancelled Timer or TimerTask cannot
     * be scheduled again. startClock and getTimerTask must therefore build new ones.
     */
    public void cancelTimers() {
        if (clockTimer != null) {
            clockTimer.cancel();
            clockTimer = null;
        }

        if (clockTask != null) {
            clockTask.cancel();
            clockTask = null;
        }
    }

    public void setTimeTv(String time) {
        timeText.setText(time);
    }

    /**
     * 启动每秒一次的计时器
     */
    public void startClock() {
        // A daemon Timer runs the task first after one second and then every second. The null
        // check makes repeated calls, such as a second attach, do nothing while it runs.
        if (clockTimer == null) {
            clockTimer = new Timer(true);
            clockTimer.schedule(getTimerTask(), 1000, 1000);
        }
    }

    private TimerTask getTimerTask() {
        // The task is reused only while it exists; cancelTimers clears it, so a fresh one is made
        // after a stop.
        if (clockTask == null) {
            clockTask = new MessageTimerTask(this);
        }
        return clockTask;
    }

    /**
     * 刷新时间和日期
     */
    final void refreshTime() {
        // Each text view is null-checked, so this is harmless before initViews has found them. The
        // date is MM/dd followed directly by the weekday name with no separator, such as 03/14 and
        // then the weekday string.
        if (timeText != null) {
            timeText.setText(getTimeHourMiniteDate());
        }

        String date = dateFormat.format(new Date());
        if (dateText != null) {
            dateText.setText(date + getWeek());

        }

    }

    public String getTimeHourMiniteDate() {
        return timeFormat.format(new Date());
    }

    private String getWeek() {
        // Calendar numbers Sunday 1 through Saturday 7, so after subtracting one, Sunday is 0 and
        // Monday to Saturday are 1 to 6. Each maps to its string resource.
        calendar = Calendar.getInstance();
        int i = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        String week = "";
        switch (i) {
            case 1:
                week += context.getString(R.string.monday);
                break;

            case 2:
                week += context.getString(R.string.tuesday);
                break;

            case 3:
                week += context.getString(R.string.wednesday);
                break;

            case 4:
                week += context.getString(R.string.thursday);
                break;

            case 5:
                week += context.getString(R.string.friday);
                break;

            case 6:
                week += context.getString(R.string.saturday);
                break;

            case 7:
                week += context.getString(R.string.sunday);
                break;
            case 0:
                week += context.getString(R.string.sunday);
                break;

            default:
                break;
        }
        return week;
    }

    public void setOnLockListener(OnLockListener onLockListener) {
        this.onLockListener = onLockListener;

    }

    public void setOnLockClickListener(OnLockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    public void setOnBellClickListener(OnBellClickListener onBellClickListener) {
        this.onBellClickListener = onBellClickListener;

    }

    public void setOnPeiciClickListener(OnPeiciClickListener onPeiciClickListener) {
        this.onPeiciClickListener = onPeiciClickListener;

    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;

    }

    public void setOnWeatherClickListener(OnWeatherClickListener onWeatherClickListener) {
        this.onWeatherClickListener = onWeatherClickListener;

    }

    /**
     * 主view设置是否可视
     * @param visable
     */
    public void setMainVisable(int visable) {
        Logger.log("try to add all");

        // Only the overlay changes; the wallpaper views and the watermark keep their visibility.
        if (lockView != null) {
            lockView.setVisibility(visable);
        }

    }

    /**
     * 绑定按钮各种点击监听器
     */
    private void bindClickListeners() {
        // The like icon's clicks go to MenuToggleListener and the info row's to
        // ClickDelegateListener. The caption views get listeners only when they exist.
        bellImage.setOnClickListener(new RingClickListener(this));
        likeImage.setOnClickListener(new MenuToggleListener(this));
        infoLayout.setOnClickListener(new ClickDelegateListener(this));

        if (peiciText != null) {
            peiciText.setOnClickListener(new ActionClickListener(this));
        }
        if (verticalText != null) {
            if (lockScreenView != null) {
                verticalText.setOnClickListener(new HideAndActionListener(this));
            }
        }
    }

    public void setWeather(AllWeather weatherInfo) {
        // A null argument is ignored and the earlier weather is kept. Otherwise the icon map is
        // rebuilt for the current color and the city and temperature text are set. The city itself
        // stays hidden until setShare shows it.
        if (weatherInfo != null) {
            this.weatherInfo = weatherInfo;
            if (!TextUtils.isEmpty(content.getColor())) {
                initWeatherIcons(Color.parseColor(content.getColor()));
            } else {
                initWeatherIcons(Color.WHITE);
            }
            cityText.setText(weatherInfo.getCity());

            if (weatherInfo != null) {
                temperatureText.setText(weatherInfo.getTempNow() + "°");
            }

            // The temperature and icon become visible only when the current temperature is
            // non-empty; the text above is set either way.
            if (!TextUtils.isEmpty(weatherInfo.getTempNow())) {
                temperatureText.setVisibility(View.VISIBLE);
                // Non-white colors tint the dark icon. White or no color uses the white set, which
                // setWeather built just above.
                if (!TextUtils.isEmpty(content.getColor()) && Color.parseColor(content.getColor()) != Color.WHITE) {
                    weatherImage.setImageBitmap(AppUtils.createTintedBitmap(context, getWeatherIcon(weatherInfo.getWeather0()),
                            Color.parseColor(content.getColor())));
                } else {
                    weatherImage.setImageResource(getWeatherIcon(weatherInfo.getWeather0()));
                }
                weatherImage.setVisibility(View.VISIBLE);

            }

        }
    }

    /**
     * Twenty weather strings map to drawables. Exactly Color.WHITE selects the white variants and
     * every other color the dark ones. Each call replaces the map with a fresh one.
     */
    private void initWeatherIcons(int color) {
        weatherIconMap = new HashMap<String, Integer>();
        if (color == Color.WHITE) {
            weatherIconMap.put("暴雪", R.drawable.biz_plugin_weather_baoxue_white);
            weatherIconMap.put("暴雨", R.drawable.biz_plugin_weather_baoyu_white);
            weatherIconMap.put("大暴雨", R.drawable.biz_plugin_weather_dabaoyu_white);
            weatherIconMap.put("大雪", R.drawable.biz_plugin_weather_daxue_white);
            weatherIconMap.put("大雨", R.drawable.biz_plugin_weather_dayu_white);
            weatherIconMap.put("多云", R.drawable.biz_plugin_weather_duoyun_white);
            weatherIconMap.put("雷阵雨", R.drawable.biz_plugin_weather_leizhenyu_white);
            weatherIconMap.put("雷阵雨冰雹", R.drawable.biz_plugin_weather_leizhenbingbao_white);
            weatherIconMap.put("晴", R.drawable.biz_plugin_weather_qing_white);
            weatherIconMap.put("沙尘暴", R.drawable.biz_plugin_weather_shachenbao_white);
            weatherIconMap.put("特大暴雨", R.drawable.biz_plugin_weather_tedabaoyu_white);
            weatherIconMap.put("雾", R.drawable.biz_plugin_weather_wu_white);
            weatherIconMap.put("小雪", R.drawable.biz_plugin_weather_xiaoxue_white);
            weatherIconMap.put("小雨", R.drawable.biz_plugin_weather_xiaoyu_white);
            weatherIconMap.put("阴", R.drawable.biz_plugin_weather_yin_white);
            weatherIconMap.put("雨夹雪", R.drawable.biz_plugin_weather_yujiaxue_white);
            weatherIconMap.put("阵雪", R.drawable.biz_plugin_weather_zhenxue_white);
            weatherIconMap.put("阵雨", R.drawable.biz_plugin_weather_zhenyu_white);
            weatherIconMap.put("中雪", R.drawable.biz_plugin_weather_zhongxue_white);
            weatherIconMap.put("中雨", R.drawable.biz_plugin_weather_zhongyu_white);
        } else {
            weatherIconMap.put("暴雪", R.drawable.biz_plugin_weather_baoxue);
            weatherIconMap.put("暴雨", R.drawable.biz_plugin_weather_baoyu);
            weatherIconMap.put("大暴雨", R.drawable.biz_plugin_weather_dabaoyu);
            weatherIconMap.put("大雪", R.drawable.biz_plugin_weather_daxue);
            weatherIconMap.put("大雨", R.drawable.biz_plugin_weather_dayu);
            weatherIconMap.put("多云", R.drawable.biz_plugin_weather_duoyun);
            weatherIconMap.put("雷阵雨", R.drawable.biz_plugin_weather_leizhenyu);
            weatherIconMap.put("雷阵雨冰雹", R.drawable.biz_plugin_weather_leizhenbingbao);
            weatherIconMap.put("晴", R.drawable.biz_plugin_weather_qing);
            weatherIconMap.put("沙尘暴", R.drawable.biz_plugin_weather_shachenbao);
            weatherIconMap.put("特大暴雨", R.drawable.biz_plugin_weather_tedabaoyu);
            weatherIconMap.put("雾", R.drawable.biz_plugin_weather_wu);
            weatherIconMap.put("小雪", R.drawable.biz_plugin_weather_xiaoxue);
            weatherIconMap.put("小雨", R.drawable.biz_plugin_weather_xiaoyu);
            weatherIconMap.put("阴", R.drawable.biz_plugin_weather_yin);
            weatherIconMap.put("雨夹雪", R.drawable.biz_plugin_weather_yujiaxue);
            weatherIconMap.put("阵雪", R.drawable.biz_plugin_weather_zhenxue);
            weatherIconMap.put("阵雨", R.drawable.biz_plugin_weather_zhenyu);
            weatherIconMap.put("中雪", R.drawable.biz_plugin_weather_zhongxue);
            weatherIconMap.put("中雨", R.drawable.biz_plugin_weather_zhongyu);
        }
    }

    public int getWeatherIcon(String weatherString) {
        // Null or empty input, and any key not in the map, return this dark default whatever the
        // content color.
        int weatherIcon = R.drawable.biz_plugin_weather_qing;
        if (!TextUtils.isEmpty(weatherString)) {
            String[] weatherPic = {"晴", "晴"};

            // Reduces a compound forecast to one key. Text with 转 keeps the part before the first
            // 转, and that part, like text with only 到, keeps the part after the first 到. For
            // example, A到B转C gives B, and A转B gives A.
            if (weatherString.contains("转")) {
                weatherPic = weatherString.split("转");
                weatherString = weatherPic[0];
                if (weatherString.contains("到")) {
                    weatherPic = weatherString.split("到");
                    weatherString = weatherPic[1];
                }
            } else if (weatherString.contains("到")) {
                weatherPic = weatherString.split("到");
                weatherString = weatherPic[1];
            }

            // The map is built here if setWeather has not run yet, choosing the set from the
            // content color the same way setWeather does.
            if (weatherIconMap == null || weatherIconMap.isEmpty()) {
                if (!TextUtils.isEmpty(content.getColor())) {
                    initWeatherIcons(Color.parseColor(content.getColor()));
                } else {
                    initWeatherIcons(Color.WHITE);
                }
            }
            if (weatherIconMap.containsKey(weatherString)) {
                weatherIcon = weatherIconMap.get(weatherString);
            }
        }
        return weatherIcon;
    }

    public void setShuiyinView(int visibity) {
        watermarkView.setVisibility(visibity);
    }

    /**
     * 加载图片
     */
    public void loadBackground() {
        if (backgroundImage != null) {
            Logger.log("set picture" + content.getLocalUrl());

            // Resource 0 loads the local file asynchronously, and 1 to 5 pick the matching bundled
            // default synchronously. Any other value keeps the current image and only switches
            // from the gif view to the image view. Both paths make this view visible; only the
            // asynchronous one calls onRefreshOverListener.
            if (content.getResource() == 0) {
                // Nothing is shown until the task's onPostExecute displays the result.
                new WallpaperLoadTask(backgroundImage).execute();
            } else {
                // Resources 1 to 5 pick default1 to default5. The current image is cleared before
                // the bundled one is applied.
                switch (content.getResource()) {
                    case 1:
                        backgroundImage.setImageDrawable(null);
                        AppUtils.setBackgroundFromResource(context, backgroundImage, R.drawable.default1, true);
                        break;
                    case 2:
                        backgroundImage.setImageDrawable(null);
                        AppUtils.setBackgroundFromResource(context, backgroundImage, R.drawable.default2, true);
                        break;
                    case 3:
                        backgroundImage.setImageDrawable(null);
                        AppUtils.setBackgroundFromResource(context, backgroundImage, R.drawable.default3, true);
                        break;
                    case 4:
                        backgroundImage.setImageDrawable(null);
                        AppUtils.setBackgroundFromResource(context, backgroundImage, R.drawable.default4, true);
                        break;
                    case 5:
                        backgroundImage.setImageDrawable(null);
                        AppUtils.setBackgroundFromResource(context, backgroundImage, R.drawable.default5, true);
                        break;
                }
                gifView.setVisibility(View.GONE);
                backgroundImage.setVisibility(View.VISIBLE);
                LockScreenView2.this.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 发送赞
     */
    final void sendLike() {
        // With no network nothing changes, not even the icon. Otherwise the liked icon is shown at
        // once, tinted with the content color or white, before the server answers;
        // LikeResponseCallback handles the reply.
        if (AppUtils.isNetworkAvailable(context)) {
            int color = !TextUtils.isEmpty(content.getColor()) ? Color.parseColor(content.getColor()) : Color.WHITE;
            likeImage.setImageBitmap(AppUtils.createTintedBitmap(context, R.drawable.bj_like_black, color));
            RequestParams request = new RequestParams(
                    ApiUrls.httpsBaseUrl + ApiUrls.praisePath);
            // The request carries the stored user id and this content's id, each turned into a
            // string by concatenation.
            request.addBodyParameter("user_id",
                    "" + PreferenceStore.getInstance().getHhid(context));
            request.addBodyParameter("wallpaper_id", "" + content.getId());
            Logger.log("prise:" + request.toString());

            x.http().get(request, new LikeResponseCallback(this));

        }
    }


    public void setPeiciText(String peici) {

        // Sets the same caption on whichever caption views exist; unlike setContent, it takes the
        // text directly.
        if (peiciText != null) {
            peiciText.setText(peici);
        }
        if (verticalText != null) {
            verticalText.setText(peici);
            verticalText.invalidate();
        }

    }

    /**
     * 随机取一张与上次不同的默认壁纸
     */
    private int getRandom() {
        // Draws indexes 0 to 4 until one differs from AppConfig.pendingCount, stores it there and
        // returns that default's drawable. With pendingCount 2, a draw of 2 is drawn again and a
        // draw of 4 returns default5. If pendingCount is outside 0 to 4, the first draw is kept.
        Random random = new Random();
        int retValue = random.nextInt(5);
        do {
            if (retValue != AppConfig.pendingCount) {
                break;
            } else {
                retValue = random.nextInt(5);
            }
        } while (true);
        AppConfig.pendingCount = retValue;
        return hashArray[retValue];
    }

    public void recycleBitmap() {
        // Recycling and then nulling the field makes repeated calls do nothing; a bitmap that is
        // already recycled is skipped.
        if (wallpaperBitmap != null && !wallpaperBitmap.isRecycled()) {
            wallpaperBitmap.recycle();
            wallpaperBitmap = null;
        }
    }

    public void initLockContent() {
        // initViews must come first because it creates backgroundImage and gifView, and
        // loadBackground does nothing while backgroundImage is null.
        initViews(content);
        loadBackground();

        Logger.log("create over");
    }

    public void release() {
        // After this the view has no children and lockView is null. The child-count check in
        // smoothScrollTo keeps it from reading the null overlay.
        if (lockView != null) {
            lockView.removeAllViews();
        }
        removeAllViews();
        recycleBitmap();
        cancelTimers();
        lockView = null;
    }

    public void setVerticalTV(int visable) {
        if (verticalText != null) {
            verticalText.setVisibility(visable);
        }
    }

    public void updateNotification(int alert) {
        //先把铃铛图标换回正常的
        if (!TextUtils.isEmpty(content.getColor()) && Color.parseColor(content.getColor()) != Color.WHITE) {
            bellImage.setImageBitmap(AppUtils.createTintedBitmap(context, R.drawable.notification_bell_black,
                    Color.parseColor(content.getColor())));
        } else {
            bellImage.setImageResource(R.drawable.notification_white);
        }
        if (bellImage != null && redDotImage != null) {

            switch (alert) {
                case 1:
                    Logger.log("new notifation here");
                    new Handler().post(new ShowViewsRunnable(this));
                    Logger.log("has set visable");
                    break;
                case 2:
                    new Handler().post(new HideViewsRunnable(this));
                    break;
                case 3:
                    new Handler().post(new ShowHideViewsRunnable(this));
                    break;
            }

        }
    }

    /**
     * Loads the wallpaper off the UI thread. loadImage returns 1 when the file is missing, reading
     * throws or decoding runs out of memory. It returns 2 after a bitmap decode into
     * wallpaperBitmap, and 3 when fileBytes holds gif data. showResult then runs on the UI thread
     * and shows the matching view.
     */
    class WallpaperLoadTask extends AsyncTask<Integer, Integer, Integer> {
        /**
         * Carries the file contents from the background thread to onPostExecute in the gif case.
         * It is cleared after being handed to gifView or decoded.
         */
        byte[] fileBytes;
        private ImageView targetImage;

        public WallpaperLoadTask(ImageView targetImage) {
            Logger.log("start task");
            this.targetImage = targetImage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected void showResult(Integer result) {

            switch (result) {
                // Case 1 falls back to a random bundled default different from the index in
                // AppConfig.pendingCount, and calls AppUtils.cacheWallpaper for the content.
                case 1://picture is not here
                    Logger.log("file not here");
                    backgroundImage.setImageDrawable(null);

                    AppUtils.setBackgroundFromResource(context, backgroundImage, getRandom(), true);
                    AppUtils.cacheWallpaper(content);

                    gifView.setVisibility(View.GONE);
                    backgroundImage.setVisibility(View.VISIBLE);
                    break;
                case 2://bitmap
                    backgroundImage.setImageBitmap(wallpaperBitmap);
                    Logger.log("set finish");

                    gifView.setVisibility(View.GONE);
                    backgroundImage.setVisibility(View.VISIBLE);

                    break;
                case 3://gif
                    gifView.setMovieByteArray(fileBytes);

                    gifView.setVisibility(View.VISIBLE);
                    backgroundImage.setVisibility(View.GONE);

                    // The task drops its reference once gifView has the bytes.
                    fileBytes = null;

                    break;
            }

            // Every result, failures included, makes this view visible and notifies
            // onRefreshOverListener.
            LockScreenView2.this.setVisibility(View.VISIBLE);
            onRefreshOverListener.onRefreshOver();
            super.onPostExecute(result);
        }

        protected Integer loadImage(Integer... para) {
            String contentUrl = null;
            // Paths containing .uwp are taken as relative to AppConfig.appDataDir, so a.uwp
            // becomes appDataDir + "/a.uwp". Any other local URL is used as given.
            if (content.getLocalUrl().contains(".uwp")) {
                contentUrl = AppConfig.appDataDir + "/"
                        + content.getLocalUrl();
            } else {
                contentUrl = content.getLocalUrl();
            }
            File file = new File(contentUrl);
            if (!file.exists()) {
                //不存在
                return 1;
            } else {
                if (content.getLocalUrl().contains(".uwp")) {
                    try {
                        FileInputStream fis = new FileInputStream(contentUrl);
                        // available() is taken as the file size, and a single read fills the
                        // array.
                        fileBytes = new byte[fis.available()];
                        fis.read(fileBytes);
                        // 每隔977字节取反还原文件内容
                        for (int i = 0; i < fileBytes.length; i = i + 977) {
                            // For a 2000-byte file, bytes 0, 977 and 1954 are inverted. Applying ~
                            // twice gives back the original byte.
                            fileBytes[i] = (byte) ~fileBytes[i];
                        }

                        // isGif equal to y in any letter case keeps the bytes for gifView.
                        // Anything else is decoded to a bitmap at once and the bytes are released.
                        if (content.getIsGif().equalsIgnoreCase("y")) {
                            Log.e("AAAAAAAAAAA", "url=" + content.getImage());
                            fis.close();
                            return 3;
                        } else {
                            wallpaperBitmap = BitmapFactory.decodeByteArray(fileBytes, 0, fileBytes.length);
                            fis.close();
                            fileBytes = null;
                            return 2;
                        }

                    } catch (FileNotFoundException fe) {
                        Logger.log("file not exsist ex");
                    } catch (OutOfMemoryError me) {
                        // Toast needs a looper thread, so the message is posted through handler
                        // rather than shown from this background thread. The result then falls
                        // back to a default wallpaper.
                        handler.post(new Runnable() { public void run() { Toast.makeText(context, "图片加载失败", Toast.LENGTH_SHORT).show(); } });
                        return 1;
                    } catch (IOException ie) {
                        Logger.log("ioex");
                    }
                    return 1;
                } else {
                    // Two-pass decode. The first pass, with inJustDecodeBounds, reads only the
                    // image size. calculateInSampleSize then picks a factor using the screen width
                    // as both target width and height, and the second pass decodes at that reduced
                    // size.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    wallpaperBitmap = BitmapFactory.decodeFile(
                            content.getLocalUrl(), options);
                    options.inSampleSize = AppUtils.calculateInSampleSize(options,
                            (int) ScreenSize.width,
                            (int) ScreenSize.width);
                    options.inJustDecodeBounds = false;

                    try {
                        wallpaperBitmap = BitmapFactory.decodeFile(
                                content.getLocalUrl(), options);
                    } catch (OutOfMemoryError m) {
                        handler.post(new Runnable() { public void run() { Toast.makeText(context, "图片加载失败", Toast.LENGTH_SHORT).show(); } });
                        return 1;
                    }

                    return 2;
                }

            }
        }

        @Override
        protected Integer doInBackground(Integer... params) {
            return loadImage(params);
        }

        @Override
        protected void onPostExecute(Integer result) {
            showResult(result);
        }

    }

    public void setOnRefreshOverListener(OnRefreshOverListener onRefreshOverListener) {
        // showResult calls this listener without a null check, so a null passed here fails when a
        // load completes.
        this.onRefreshOverListener = onRefreshOverListener;
    }

    public interface OnRefreshOverListener {
        void onRefreshOver();
    }


    public void setShare(int visible) {
        // VISIBLE shows caption, time, date, city and watermark and leaves a blank space where the
        // like icon was; on API 18 and later it also saves and hides the bell and dot. GONE
        // restores the saved bell and dot values and hides the watermark and city, but leaves
        // caption, time and date visible. Other values do nothing.
        switch (visible) {
            case View.VISIBLE:
                if (getAndroidSDKVersion() > 17) {
                    savedBellVisibility = bellImage.getVisibility();
                    savedRedDotVisibility = redDotImage.getVisibility();
                    bellImage.setVisibility(View.GONE);
                    redDotImage.setVisibility(View.GONE);
                }
                if (peiciText != null)
                    peiciText.setVisibility(View.VISIBLE);
                if (timeText != null)
                    timeText.setVisibility(View.VISIBLE);
                if (dateText != null)
                    dateText.setVisibility(View.VISIBLE);

                watermarkView.setVisibility(View.VISIBLE);
                if (cityText != null)
                    cityText.setVisibility(View.VISIBLE);
                likeImage.setVisibility(View.INVISIBLE);
                break;
            case View.GONE:
                if (getAndroidSDKVersion() > 17) {
                    bellImage.setVisibility(savedBellVisibility);
                    redDotImage.setVisibility(savedRedDotVisibility);
                }


                watermarkView.setVisibility(View.GONE);
                cityText.setVisibility(View.GONE);
                likeImage.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public int getAndroidSDKVersion() {
        try {
            // Parses the string form of the SDK level. If parsing fails, the last cached value is
            // returned, which is 0 at first.
            sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);

        } catch (NumberFormatException e) {
        }
        return sdkVersion;
    }

    public void showBasicViews() {
        // Undoes hideViewsByStyle: the caption views and the like icon are made visible, each only
        // if it exists.
        if (peiciText != null) {
            peiciText.setVisibility(View.VISIBLE);
        }
        if (likeImage != null) {
            likeImage.setVisibility(View.VISIBLE);
        }
        setVerticalTV(View.VISIBLE);
    }

    public void hideViewsByStyle() {
        // Only active when a parent LockScreenView was given. Style 3 hides the like icon and
        // vertical caption, and style 1 hides the like icon and horizontal caption. Style 2 and
        // any other number leave everything shown.
        if (lockScreenView != null) {
            switch (lockStyle) {
                case MODE_THREE:
                    likeImage.setVisibility(View.GONE);
                    verticalText.setVisibility(View.GONE);
                    break;
                case MODE_ONE:
                    likeImage.setVisibility(View.GONE);
                    peiciText.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 重新加载水印
     */
    public void updateWatermark() {
        // Rebinds the current content to the watermark; refreshContent does the same after
        // swapping content.
        if (watermarkView != null) {
            watermarkView.bind(content);
        }
    }

    public void refreshContent(Content content) {
        Logger.log("refresh view");
        // Applies a new Content to the existing views. The overlay eases back to its origin and
        // the wallpaper reloads; then caption, icons, colors and shadows are redone before the
        // style is chosen.
        smoothBack();

        // The field must be replaced before loadBackground and setLockStyle run, because both read
        // this field rather than the argument.
        this.content = content;

        loadBackground();

        if (verticalText != null) {
            if (!TextUtils.isEmpty(content.getUserMatch())) {
                verticalText.setText(content.getUserMatch());
            } else {
                verticalText.setText(content.getText());
            }
        }
        if (peiciText != null) {

            if (!TextUtils.isEmpty(content.getUserMatch())) {
                peiciText.setText(content.getUserMatch());
            } else {
                peiciText.setText(content.getText());
            }

        }

        if (!TextUtils.isEmpty(content.getColor()) && Color.parseColor(content.getColor()) != Color.WHITE) {
            bellImage.setImageBitmap(AppUtils.createTintedBitmap(context, R.drawable.notification_bell_black,
                    Color.parseColor(content.getColor())));
        } else {
            bellImage.setImageResource(R.drawable.notification_white);
        }


        if (content.isPraised()) {
            Logger.log("COLOR" + content.getColor());
            if (!TextUtils.isEmpty(content.getColor()) && Color.parseColor(content.getColor()) != Color.WHITE) {
                likeImage.setImageBitmap(AppUtils.createTintedBitmap(context, R.drawable.bj_like_black,
                        Color.parseColor(content.getColor())));
            } else {
                likeImage.setImageResource(R.drawable.bj_like_shadow);
            }
        } else {
            Logger.log("COLOR" + content.getColor());
            if (!TextUtils.isEmpty(content.getColor()) && Color.parseColor(content.getColor()) != Color.WHITE) {
                likeImage.setImageBitmap(AppUtils.createTintedBitmap(context, R.drawable.bj_unlike_black,
                        Color.parseColor(content.getColor())));

            } else {
                likeImage.setImageResource(R.drawable.bj_unlike_shadow);

            }
        }
        // The weather icon is redrawn from the last weather received, in the new color. With no
        // weather yet, it is left alone.
        if (weatherInfo != null) {
            if (!TextUtils.isEmpty(content.getColor()) && Color.parseColor(content.getColor()) != Color.WHITE) {
                weatherImage.setImageBitmap(AppUtils.createTintedBitmap(context, getWeatherIcon(weatherInfo.getWeather0()),
                        Color.parseColor(content.getColor())));
            } else {
                weatherImage.setImageResource(getWeatherIcon(weatherInfo.getWeather0()));
            }
        }

        if (!TextUtils.isEmpty(content.getColor())) {
            if (peiciText != null)
                peiciText.setTextColor(Color.parseColor(content.getColor()));

            if (verticalText != null)
                verticalText.setTextColor(Color.parseColor(content.getColor()));


            temperatureText.setTextColor(Color.parseColor(content.getColor()));
            timeText.setTextColor(Color.parseColor(content.getColor()));
            dateText.setTextColor(Color.parseColor(content.getColor()));
            cityText.setTextColor(Color.parseColor(content.getColor()));
        } else {
            if (peiciText != null)
                peiciText.setTextColor(Color.WHITE);

            if (verticalText != null)
                verticalText.setTextColor(Color.WHITE);

            temperatureText.setTextColor(Color.WHITE);
            timeText.setTextColor(Color.WHITE);
            dateText.setTextColor(Color.WHITE);
            cityText.setTextColor(Color.WHITE);
        }

        // Unlike applyStyleLayout, this also clears shadows for other colors. A radius of 0
        // removes the shadow layer, so text that was white keeps no shadow after a color change.
        if (!TextUtils.isEmpty(content.getColor()) && Color.parseColor(content.getColor()) == Color.WHITE) {
            if (peiciText != null)
                peiciText.setShadowLayer(4f, 1.41f, 1.41f, Color.argb(153, 0, 0, 0));
            dateText.setShadowLayer(4f, 1.41f, 1.41f, Color.argb(153, 0, 0, 0));
            cityText.setShadowLayer(4f, 1.41f, 1.41f, Color.argb(153, 0, 0, 0));
            timeText.setShadowLayer(4f, 1.41f, 1.41f, Color.argb(153, 0, 0, 0));
            temperatureText.setShadowLayer(4f, 1.41f, 1.41f, Color.argb(153, 0, 0, 0));
        } else {
            if (peiciText != null)
                peiciText.setShadowLayer(0f, 0f, 0f, 0);
            dateText.setShadowLayer(0f, 0f, 0f, 0);
            cityText.setShadowLayer(0f, 0f, 0f, 0);
            timeText.setShadowLayer(0f, 0f, 0f, 0);
            temperatureText.setShadowLayer(0f, 0f, 0f, 0);
        }

        // Style choice: a non-zero stored layout type wins, then a non-zero content layout, then
        // style 1. setLockStyle rebuilds only when this differs from the current style, and the
        // rebuild reapplies text and colors from the new content.
        if (PreferenceStore.getInstance().getLayoutParamsType(context) != 0) {
            setLockStyle(PreferenceStore.getInstance().getLayoutParamsType(context));
        } else {
            Logger.log("refresh activity_setlockdate" + content.getLayout());
            if (content.getLayout() != 0) {
                setLockStyle(content.getLayout());
            } else {
                setLockStyle(MODE_ONE);
            }
        }

        watermarkView.bind(content);

        // The same redraw step as at the end of applyStyleLayout, which still matters when no
        // rebuild happened.
        if (verticalText != null) {
            verticalText.invalidate();
            verticalText.setVisibility(View.GONE);
            verticalText.setVisibility(View.VISIBLE);
        }
    }

}
