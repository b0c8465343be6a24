/*
 * Builds and runs the lock screen. The pager shows one page per wallpaper and wraps around
 * endlessly; over it sit the bottom menu, a password screen, a notification overlay, a timer
 * overlay, and popups for share, weather and the love-date choices. The constructor calls
 * restorePage, which builds every view before choosing the starting pager position. A private
 * broadcast can pin one wallpaper or clear the pin, and that rebuilds the pages.
 * onAttachedToWindow and showLockViews reset the visible state each time the lock is shown. The
 * battery receiver is registered on attach and removed on detach.
 */
package com.tallarex.huahualock.lock.views;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.display.ScreenSize;
import com.tallarex.huahualock.lock.LocationHelper;
import com.tallarex.huahualock.lock.LockScreenManager;
import com.tallarex.huahualock.lock.utils.BlurUtil;
import com.tallarex.huahualock.lock.utils.CustomViewPager;
import com.tallarex.huahualock.lock.utils.FlickerTextView;
import com.tallarex.huahualock.lock.utils.LockManager;
import com.tallarex.huahualock.lock.utils.OutlineContainer;
import com.tallarex.huahualock.lock.utils.WeatherLoader;
import com.tallarex.huahualock.main.AppContext;
import com.tallarex.huahualock.main.NotificationMonitor;
import com.tallarex.huahualock.model.AllWeather;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.DensityUtils;
import com.tallarex.huahualock.utils.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class ScreenLockView extends RelativeLayout {

    /**
     * Read as a pager position, not a wallpaper index: it is always reduced modulo
     * wallpapers.size() to find the current page, and divided by it to find the start of the
     * current cycle.
     */
    int currentIndex;

    RelativeLayout lockRootView;

    Context context;

    TextView batteryText;
    LinearLayout batteryLayout;
    private ImageView cameraIcon, lockIcon;
    private ImageView menuIcon;

    private FlickerTextView unlockText;

    private LockPasswordView unlockSlider;
    private LockPatternView notifyPanel;
    NotificationView backView;

    LockMenuView typeView;
    PopupWindow mainPopup;

    CustomViewPager viewPager;

    private WallpaperReceiver wallpaperReceiver;

    List<Content> wallpapers;
    /**
     * One page per wallpaper at the same index; pager positions reuse these view objects modulo
     * the list size.
     */
    List<LockScreenView2> pages;
    /**
     * Pages replaced when the wallpaper broadcast rebuilds the list are moved here.
     */
    List<LockScreenView2> oldPages;
    LockPagerAdapter pagerAdapter;

    WeatherLoader extraView;

    WeatherView celebrateView;
    PopupWindow celebratePopup;

    private View loveDateView;

    CheckBox firstCheckBox;
    CheckBox secondCheckBox;
    CheckBox thirdCheckBox;
    PopupWindow loveDatePopup;

    SharePanelView sharePanel;
    PopupWindow sharePopup;

    /**
     * Activity to launch once the lock is gone; reset to null on every attach.
     */
    Intent pendingIntent;
    LockManager lockManager = null;
    /**
     * One blurred snapshot shared by the timer and notification overlays; showLockViews detaches
     * it from the overlays before recycling it.
     */
    Bitmap blurredBackground;

    InputView timerView;
    boolean charging;

    private BroadcastReceiver batteryReceiver = new BatteryReceiver2(this);

    private AllWeather cachedData;

    public ScreenLockView(Context context) {
        super(context);
        this.context = context;
        wallpaperReceiver = new WallpaperReceiver();
        // Registered as not exported on API 33 and later, so only this app's own broadcasts with
        // this action reach the receiver.
        IntentFilter intentFilter = new IntentFilter("com.tallarex.customlock");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(wallpaperReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(wallpaperReceiver, intentFilter);
        }
        wallpapers = new ArrayList<>();
        oldPages = new ArrayList<>();
        pages = new ArrayList<>();

        AppContext.getInstance().setListener(new ListRefreshListener2(this));

        if (Build.VERSION.SDK_INT >= 19) {
            setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        }
        restorePage();
    }

    final void getWeather() {

        LocationHelper.getInstance(context).requestLocation(new CityLocationListener(this));


    }

    /**
     * The order matters: initLayout inflates the views and builds pages, and the later init steps
     * and refreshNotifications read them. Positions start near the middle of the 20000-item
     * adapter, so the user can swipe both ways. For example, with 3 wallpapers, 10000 / 3 * 3 =
     * 9999. A pinned wallpaper at index 1 then opens at 10000. If the pinned wallpaper is not in
     * the list, the method returns without moving the pager.
     */
    private void restorePage() {
        initLayout();
        initUnlockSlider();
        initBackView();
        initTickView();
        initBatteryState();
        refreshNotifications();
        bindListeners();
        if (wallpapers == null || wallpapers.size() == 0) {
            return;
        }
        // A pinned wallpaper counts only until its stored expiry time.
        if (PreferenceStore.getInstance().getLockedWallpaper(context) != null && System.currentTimeMillis() < PreferenceStore.getInstance().getLockExpireTime(context)) {

            for (int i = 0; i < wallpapers.size(); i++) {
                if (wallpapers.get(i).isSameAs(PreferenceStore.getInstance().getLockedWallpaper(context))) {
                    viewPager.setCurrentItem(i + 10000 / wallpapers.size() * wallpapers.size(), false);
                    Logger.log("get locked wallpaper");
                    return;

                }
            }

        } else {
            // start in the middle of the endless page range so both directions can be swiped
            viewPager.setCurrentItem(10000 / wallpapers.size() * wallpapers.size() + currentIndex % wallpapers.size() + 1, false);
        }
    }

    /**
     * Runs each time the lock is attached. It restores the normal controls and rewinds the current
     * page. It also drops any pending launch target, so a target from an earlier session cannot
     * start after the next unlock.
     */
    @Override
    protected void onAttachedToWindow() {
        showLockViews();
        refreshNotifications();
        pages.get(currentIndex % wallpapers.size()).smoothBack();
        pendingIntent = null;
        if (unlockSlider != null) {
            unlockSlider.setVisibility(GONE);
            unlockSlider.clearInput();
        }
        if (notifyPanel != null) {
            notifyPanel.setVisibility(GONE);
            notifyPanel.resetPattern();
        }
        registerBatteryReceiver();

        super.onAttachedToWindow();
    }

    /**
     * Same as hideControls, except it also hides the current page's main content. The password
     * screen needs that, which is why unlock uses it. All popups must already exist, so initLayout
     * has to have run.
     */
    public void hideAll() {

        pages.get(currentIndex % wallpapers.size()).setMainVisable(View.INVISIBLE);
        if (mainPopup.isShowing()) {
            mainPopup.dismiss();
        }
        if (loveDatePopup.isShowing()) {
            loveDatePopup.dismiss();
        }
        if (celebratePopup.isShowing()) {
            celebratePopup.dismiss();
        }
        unlockText.setVisibility(GONE);
        batteryLayout.setVisibility(GONE);
        lockIcon.setVisibility(GONE);
        cameraIcon.setVisibility(GONE);
        menuIcon.setVisibility(GONE);
    }

    public void hideControls() {

        if (mainPopup.isShowing()) {
            mainPopup.dismiss();
        }
        if (loveDatePopup.isShowing()) {
            loveDatePopup.dismiss();
        }
        if (celebratePopup.isShowing()) {
            celebratePopup.dismiss();
        }
        unlockText.setVisibility(GONE);
        batteryLayout.setVisibility(GONE);
        lockIcon.setVisibility(GONE);
        cameraIcon.setVisibility(GONE);
        menuIcon.setVisibility(GONE);
    }

    /**
     * Puts the lock into its resting state: current page content shown, password, pattern, timer
     * and notification overlays hidden, and every popup dismissed.
     */
    public void showLockViews() {

        pages.get(currentIndex % wallpapers.size()).setMainVisable(View.VISIBLE);
        pages.get(currentIndex % wallpapers.size()).setVerticalTV(View.VISIBLE);
        if (unlockSlider != null) {
            unlockSlider.setVisibility(GONE);
            unlockSlider.clearInput();
        }
        if (notifyPanel != null) {
            notifyPanel.setVisibility(GONE);
        }
        if (timerView != null) {
            timerView.setVisibility(GONE);
            // The overlay lets go of the bitmap before it is recycled, so it never draws a
            // recycled bitmap.
            timerView.setBackGroud(null);

            if (blurredBackground != null) {
                blurredBackground.recycle();
                blurredBackground = null;
            }
        }

        if (loveDatePopup != null) {
            loveDatePopup.dismiss();
        }

        if (sharePopup != null) {
            sharePopup.dismiss();
        }

        if (celebratePopup != null) {
            celebratePopup.dismiss();
        }
        if (mainPopup != null) {
            mainPopup.dismiss();
        }


        if (backView != null) {
            backView.setVisibility(View.GONE);
            backView.setBackGroud(null);
            if (blurredBackground != null) {
                blurredBackground.recycle();
                blurredBackground = null;
            }
        }


        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Passing a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent without
        // registering anything.
        Intent batteryStatus = context.registerReceiver(null, ifilter);

// Are we charging / charged?
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        charging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;
        charging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;


        // The battery row is only shown here, never hidden.
        if (charging) {
            batteryLayout.setVisibility(View.VISIBLE);
        }
        unlockText.setVisibility(VISIBLE);
        menuIcon.setVisibility(VISIBLE);

    }

    /**
     * Picks the page shown at the next lock. A pinned, unexpired wallpaper wins and stays within
     * the current cycle. For example, with 4 wallpapers and currentIndex 10006, the base is 10004,
     * so pinned index 1 gives 10005. Next comes the first wallpaper of type 40 or 80 whose
     * celebration is due. Otherwise the pager moves one page forward.
     */
    public void showNextPage() {

        showLockViews();
        if (AppUtils.isTimeToRefresh(context)) {
            AppContext.getInstance().refreshWallpapers();

        }
        if (PreferenceStore.getInstance().getLockedWallpaper(context) != null && System.currentTimeMillis() < PreferenceStore.getInstance().getLockExpireTime(context)) {

            for (int i = 0; i < wallpapers.size(); i++) {
                if (wallpapers.get(i).isSameAs(PreferenceStore.getInstance().getLockedWallpaper(context))) {
                    viewPager.setCurrentItem(i + currentIndex / wallpapers.size() * wallpapers.size(), false);
                    Logger.log("get locked wallpaper");
                    return;

                }
            }

        }

        boolean isFestivalHere = false;

        for (int i = 0; i < wallpapers.size(); i++) {

            // isCelebrationDue records the show time as a side effect, so the loop has to stop at
            // the first match.
            if ((wallpapers.get(i).getType() == 40 || wallpapers.get(i).getType() == 80)
                    && isCelebrationDue(wallpapers.get(i))) {
                isFestivalHere = true;
                viewPager.setCurrentItem(+i + currentIndex / wallpapers.size() * wallpapers.size());
                break;
            }
        }
        if (!isFestivalHere) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, false);
        }
    }

    /**
     * Hides the lock controls while the bottom menu is open.
     */
    public void showMenu() {
        if (!mainPopup.isShowing()) {
            mainPopup.showAtLocation(lockRootView, Gravity.BOTTOM, 0, 0);

            unlockText.setVisibility(GONE);
            batteryLayout.setVisibility(GONE);
            lockIcon.setVisibility(GONE);
            cameraIcon.setVisibility(GONE);
            menuIcon.setVisibility(GONE);
        }
    }

    public void hideMenu() {
        if (mainPopup.isShowing()) {
            mainPopup.dismiss();
        }
    }

    /**
     * Any touch closes the love-date popup. While the bottom menu is open, every touch is taken
     * here, so the pager and pages do not react underneath it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (loveDatePopup.isShowing()) {
            loveDatePopup.dismiss();
        }
        if (mainPopup.isShowing() || loveDatePopup.isShowing()) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * Snapshots the whole view and shrinks it to a quarter of the screen width and height, for
     * example 720x1280 to 180x320, then blurs it with radius 10. The small size keeps the blur
     * cheap. If an exception or an OutOfMemoryError is caught, blurredBackground may be null or
     * left unblurred.
     */
    public void createBlurredBackground() {
        this.setDrawingCacheEnabled(true);
        try {

            blurredBackground = Bitmap.createScaledBitmap(this.getDrawingCache(), (int) ScreenSize.width / 4, (int) ScreenSize.height / 4, false);
            blurredBackground = BlurUtil.blur(context, blurredBackground, 10);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }
        // Turning the cache off again frees the snapshot the drawing cache holds.
        this.setDrawingCacheEnabled(false);
    }

    /**
     * With no stored password, the lock closes at once and any pending activity starts. Otherwise
     * the controls are hidden, the password screen is shown, and StartActivityCallback handles a
     * successful entry.
     */
    public void unlock() {

        if (TextUtils.isEmpty(PreferenceStore.getInstance().getLockPassword(context))) {
            LockScreenManager.getInstance(context).hideLock();
            if (pendingIntent != null) {
                context.startActivity(pendingIntent);
            }

        } else {
            hideAll();
            unlockSlider.setVisibility(VISIBLE);
            unlockSlider.setOnUnlockListener(new StartActivityCallback(this));
        }
    }

    private void initUnlockSlider() {
        unlockSlider = new LockPasswordView(context, false);
        unlockSlider.setmOnBackClickListener(new ClearPendingIntentCallback(this));
        unlockSlider.setVisibility(GONE);
        // Children added later draw on top: the root layout first, then this password view, then
        // the notification and timer overlays.
        addView(unlockSlider);
    }

    private void initLayout() {

        // Inflated with a null parent and then added with explicit match-parent params below.
        lockRootView = (RelativeLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.activity_screenlock, null);
        //初始化底部主界面View
        typeView = new LockMenuView(context);

        // 创建PopupWindow对象，指定宽度和高度
        mainPopup = new PopupWindow(typeView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenSize.height * 400f / 1280f));
        // Bottom menu height scales with the screen: 400 of every 1280 px, so 400 px on a 1280 px
        // screen and 600 px on a 1920 px one.
        mainPopup.setOutsideTouchable(true);
        // 设置弹窗外可点击
        mainPopup.setBackgroundDrawable(new BitmapDrawable());

        // initLoveDatePopup must run here, because onInterceptTouchEvent and hideAll use
        // loveDatePopup.
        mainPopup.setAnimationStyle(R.style.anim_menu);
        initLoveDatePopup();
        mainPopup.setOnDismissListener(new RefreshOnDismissListener(this));

        addView(lockRootView, new ActionBar.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

        viewPager = (CustomViewPager) lockRootView.findViewById(R.id.mViewPager);
        batteryLayout = (LinearLayout) lockRootView.findViewById(R.id.batteryLl);
        batteryText = (TextView) lockRootView.findViewById(R.id.batteryTxt);
        cameraIcon = (ImageView) lockRootView.findViewById(R.id.cameraImg);
        lockIcon = (ImageView) lockRootView.findViewById(R.id.lockImg);
        RelativeLayout.LayoutParams batteryParams = (RelativeLayout.LayoutParams) batteryLayout.getLayoutParams();
        // Margins scale with the screen: on 720x1280 the battery row sits 30 px from the left and
        // 100 px from the top.
        batteryParams.setMargins((int) ((float) ScreenSize.width / 24), (int) ((float) ScreenSize.height / 64 * 5), 0, 0);


        menuIcon = (ImageView) lockRootView.findViewById(R.id.showmenu);

        batteryText.setTextColor(0xffffffff);
        // If there are no stored wallpapers, the bundled sample list is used, so the modulo
        // arithmetic elsewhere never divides by an empty list.
        wallpapers = AppContext.getInstance().getWallpapers(false);
        if (wallpapers == null || wallpapers.size() == 0) {
            getDefaultList();
        }
        unlockText = (FlickerTextView) lockRootView
                .findViewById(R.id.unlock);
        RelativeLayout.LayoutParams pullupParams = (RelativeLayout.LayoutParams) unlockText.getLayoutParams();
        // Bottom margin is 160 px per 1280 px of screen height, so 240 px on a 1920 px screen.
        pullupParams.setMargins(0, 0, 0, (int) ((float) ScreenSize.height / 1280f * 160));
        if (wallpapers != null) {
            for (int i = 0; i < wallpapers.size(); i++) {
                // Pages are built before the adapter is attached, because instantiateItem indexes
                // into this list.
                pages.add(LockScreenView2.createView(context, wallpapers.get(i), this));
            }
        }
        RelativeLayout.LayoutParams settingParams = (RelativeLayout.LayoutParams) menuIcon.getLayoutParams();
        settingParams.setMargins(0, 0, 0, DensityUtils.dpToPx(context, 10f));

        pagerAdapter = new LockPagerAdapter();

        pagerAdapter.notifyDataSetChanged();
        viewPager.setPageMargin(20);
        viewPager.setAdapter(pagerAdapter);


        celebrateView = new WeatherView(context);
        // Popup sizes are fixed fractions of the screen; for example this one is 270x410 on a
        // 720x1280 screen.
        celebratePopup = new PopupWindow(celebrateView, (int) (ScreenSize.width * 270f / 720f), (int) (ScreenSize.height * 410f / 1280f));
        celebratePopup.setOutsideTouchable(true);
        celebratePopup.setBackgroundDrawable(new BitmapDrawable());
        celebratePopup.setOnDismissListener(new ResetVerticalTextOnDismiss(this));

        sharePanel = new SharePanelView(context);
        sharePanel.setOnShareClickListener(new RefreshAfterPageCallback(this));
        // About 560x440 on a 720x1280 screen.
        sharePopup = new PopupWindow(sharePanel, (int) (ScreenSize.width * 56f / 72f), (int) (ScreenSize.height * 44f / 128f));
        sharePopup.setOutsideTouchable(true);
        sharePopup.setBackgroundDrawable(new BitmapDrawable());
        sharePopup.setAnimationStyle(R.style.PopupAnimation_layout3);
        sharePopup.setOnDismissListener(new PopupDismissListener(this));


    }

    private void bindListeners() {
        viewPager
                .setOnPageChangeListener(new PageChangeListener(this));
        typeView
                .setOnTypeListener(new MenuActionHandler(this));

        cameraIcon.setOnClickListener(new CameraClickListener2(this));

    }

    private void initBackView() {
        backView = new NotificationView(context, this);
        backView.setVisibility(View.GONE);
        backView.setOnBackPressedListener(new HideBackgroundCallback(this));
        addView(backView, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void initTickView() {
        timerView = new InputView(context);
        timerView.setVisibility(View.GONE);
        timerView.setmOnFinishListener(new ShareResultCallback(this));
        timerView.setOnTickListener(new ShareSuccessCallback(this));
        addView(timerView, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDetachedFromWindow() {
        unregisterBatteryReceiver();

        super.onDetachedFromWindow();
    }

    /**
     * Shows the current page's Shuiyin view and hides the unlock text and battery row, so the
     * saved image has the first and not the others. It saves a snapshot of the drawing cache, then
     * restores the views. The battery row comes back only while charging.
     */
    public void captureShareImage() {
        unlockText.setVisibility(GONE);
        batteryLayout.setVisibility(GONE);
        pages.get(currentIndex % wallpapers.size()).setShuiyinView(View.VISIBLE);
        if (sharePopup.isShowing()) {
            sharePopup.dismiss();
        }
        this.setDrawingCacheEnabled(true);
        try {
            Bitmap bitmap = this.getDrawingCache();

            AppUtils.saveShareImage(bitmap);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(e.toString());
        }
        this.setDrawingCacheEnabled(false);
        pages.get(currentIndex % wallpapers.size()).setShuiyinView(View.INVISIBLE);
        unlockText.setVisibility(VISIBLE);

        if (charging) {
            batteryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fakes endless paging. Every position maps to pages[position % wallpapers.size()], so one
     * page view object serves many positions.
     */
    class LockPagerAdapter extends PagerAdapter {
        // enclosing view, used by the page listeners
        final ScreenLockView outer = ScreenLockView.this;

        private LockPagerAdapter() {
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((LockScreenView2) object).release();
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Fixed large count; restorePage starts near its middle so swiping rarely reaches
            // either end.
            return 20000;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // When the view is an OutlineContainer, the page is its first child, so that child is
            // compared against the key.
            if (arg0 instanceof OutlineContainer) {
                return ((OutlineContainer) arg0).getChildAt(0) == (arg1);
            } else {
                return arg0 == arg1;
            }

        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            final LockScreenView2 page = pages.get(position % wallpapers.size());
            page.setOnLockListener(new ActivityRefreshCallback(this));
            page.setOnBellClickListener(new BackgroundShowCallback(this));
            page.setOnWeatherClickListener(new PopupToggleListener(this));
            page.setOnPeiciClickListener(new ShowCardCallback(this));
            page.setOnLikeClickListener(new ShareClickListener(this));

            page.initLockContent();
            // The same page view may still be attached for another position. Removing it first
            // stops addView from throwing because the child already has a parent.
            container.removeView(page);
            container.addView(page, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            return page;
        }
    }


    /**
     * Handles the "wallpaper" extra. A missing extra is ignored. The literal text "null" only
     * clears the pin. Any other value is parsed as a Content and saved as the pin. The list is
     * then reloaded, the pages are rebuilt, and the adapter is notified, even if parsing failed.
     */
    class WallpaperReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log("here");

            if (intent.getStringExtra("wallpaper") == null) {
                return;
            }
            if (intent.getStringExtra("wallpaper").equals("null")) {
                PreferenceStore.getInstance().clearLockedWallpaper(ScreenLockView.this.context);
            } else {

                try {
                    Content content = Content.fromJson(intent.getStringExtra("wallpaper"));
                    if (content != null) {
                        Logger.log("save wallpaper");
                        PreferenceStore.getInstance().saveLockedWallpaper(ScreenLockView.this.context, content);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Passing true reloads the list instead of reusing the earlier one.
                wallpapers = AppContext.getInstance().getWallpapers(true);
                if (wallpapers == null || wallpapers.size() == 0) {
                    getDefaultList();
                }
                if (pagerAdapter != null) {
                    Logger.log("refresh here");
                    oldPages.addAll(pages);
                    pages.clear();
                    if (wallpapers != null) {
                        for (int i = 0; i < wallpapers.size(); i++) {
                            pages.add(LockScreenView2.createView(ScreenLockView.this.context, wallpapers.get(i), ScreenLockView.this));
                        }
                    }
                    pagerAdapter.notifyDataSetChanged();

                }
            }
        }
    }

    /**
     * Fills wallpapers from the bundled sample JSON; entries that fail to parse are skipped.
     */
    final void getDefaultList() {
        wallpapers = new ArrayList<>();

        for (int i = 0; i < AppUtils.sampleWallpaperJsons.length; i++) {
            try {
                Content content = Content.fromJson(AppUtils.sampleWallpaperJsons[i]);
                wallpapers.add(content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Start and end times are in seconds. Within that range, the window between the daily start
     * and end hours is split evenly by the show count. For example, hours 8 to 20 with 3 shows
     * give a 4-hour gap, that is 14,400,000 ms, and the item is due only if it was last shown more
     * than that long ago. Saving the time means a second call returns false. Outside the range,
     * the stored time is cleared.
     */
    private boolean isCelebrationDue(Content content) {
        boolean finish = false;
        boolean show = false;
        long now = System.currentTimeMillis();
        long nowSeconds = now / 1000;
        if (nowSeconds > content.getStartTime() && nowSeconds < content.getEndTime()) {
            // A show count of zero never shows the item, and returning here also avoids dividing
            // by zero.
            if (content.getTimesShow() == 0) {
                return show;
            }
            float nextTime = (content.getDayEndTime() - content.getDayStartTime()) / ((float) content.getTimesShow());
            Date nowDate = new Date(now);
            // Hour of the day in the device's default time zone.
            int nowHour = nowDate.getHours();
            if (nowHour >= content.getDayStartTime() && nowHour < content.getDayEndTime() && (now - PreferenceStore.getInstance().getCelebrateTime(context, "" + content.getId()) > nextTime * 3600000)) {
                show = true;
                Logger.log("celebrate");
                PreferenceStore.getInstance().setCelebrateTime(context, "" + content.getId(), now);
            } else {
                show = false;
            }
            finish = false;
        } else {
            show = false;
            finish = true;
        }

        if (finish) {
            PreferenceStore.getInstance().clearCelebrateTime(context, "" + content.getId());
        }
        return show;
    }

    /**
     * The view is inflated here and its three checkboxes each get their own click listener; the
     * popup is created without outside-touch handling.
     */
    private void initLoveDatePopup() {
        loveDateView = LayoutInflater.from(context).inflate(R.layout.view_lovedate, null);
        loveDatePopup = new PopupWindow(loveDateView, (int) (ScreenSize.width * 56f / 72f), (int) (ScreenSize.height * 23f / 128f));

        firstCheckBox = (CheckBox) loveDateView.findViewById(R.id.checkbox1);
        secondCheckBox = (CheckBox) loveDateView.findViewById(R.id.checkbox2);
        thirdCheckBox = (CheckBox) loveDateView.findViewById(R.id.checkbox3);

        firstCheckBox.setOnClickListener(new Snooze3DayClickListener(this));
        secondCheckBox.setOnClickListener(new Snooze7DayClickListener(this));
        thirdCheckBox.setOnClickListener(new Snooze15DayClickListener(this));
    }

    /**
     * Reads the sticky battery intent to set the first state. INVISIBLE keeps the battery row's
     * space in the layout while not charging.
     */
    private void initBatteryState() {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = context.registerReceiver(null, ifilter);

// Are we charging / charged?
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        charging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;
        registerBatteryReceiver();
        if (charging) {
            batteryLayout.setVisibility(View.VISIBLE);
        } else {
            batteryLayout.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Called from initBatteryState and onAttachedToWindow, while unregisterBatteryReceiver runs
     * only on detach.
     */
    private void registerBatteryReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        context.registerReceiver(batteryReceiver, intentFilter);
    }

    private void unregisterBatteryReceiver() {
        try {
            if (batteryReceiver != null) {
                context.unregisterReceiver(batteryReceiver);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
    }

    /**
     * Sets the current page's bell state: 1 when notifications are cached and bellOn is set, 3
     * when notifications are cached but bellOn is clear, and 8 when none are cached. It does
     * nothing without a NotificationMonitor instance. It then registers a listener so later
     * changes refresh the bell again.
     */
    final void refreshNotifications() {
        if (NotificationMonitor.getInstance() != null) {
            if (NotificationMonitor.getCachedNotifications() != null && NotificationMonitor.getCachedNotifications().size() != 0) {
                Logger.log(NotificationMonitor.getCachedNotifications().size() + "size");
                if (NotificationMonitor.bellOn) {
                    Logger.log("bell ring");
                    pages.get(currentIndex % wallpapers.size()).updateNotification(1);
                } else {
                    Logger.log("bell all read");
                    pages.get(currentIndex % wallpapers.size()).updateNotification(3);
                }

            } else {
                Logger.log("no notify");
                pages.get(currentIndex % wallpapers.size()).updateNotification(8);
            }
        }
        if (NotificationMonitor.getInstance() != null) {
            NotificationMonitor.getInstance().setListener(new NotificationRefreshListener(this));
        }
    }


}
