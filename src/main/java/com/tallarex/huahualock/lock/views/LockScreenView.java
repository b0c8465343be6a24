/*
 * Builds the lock screen: it inflates a root layout, places a card view that shows one Content
 * item, and stacks hidden password, pattern, notification and input pages plus several popups on
 * top of it. The item list is a copy of AppContext's wallpapers, or the bundled sample JSON when
 * there are none, and ListRefreshListener swaps in a new copy when the wallpapers change. Each
 * time an item is picked, a stored lock paper still inside its end time comes first, then a type
 * 40 or 80 item that shouldCelebrate accepts, and otherwise the next item in the itemIndex
 * rotation. applyItem pushes the picked item into the card, menu, battery, weather and
 * notification display, and resetViews returns every overlay to its hidden state. The bell
 * receiver is registered on attach and unregistered on detach; the battery receiver is registered
 * once, the first time updateBattery sees the device charging.
 */
package com.tallarex.huahualock.lock.views;

import android.app.ActionBar;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.display.ScreenSize;
import com.tallarex.huahualock.lock.LocationHelper;
import com.tallarex.huahualock.lock.LockScreenManager;
import com.tallarex.huahualock.lock.utils.BlurUtils;
import com.tallarex.huahualock.lock.utils.FlickerTextView;
import com.tallarex.huahualock.lock.utils.WeatherLoader;
import com.tallarex.huahualock.lock.utils.WeatherParser;
import com.tallarex.huahualock.AppContext;
import com.tallarex.huahualock.main.NotificationMonitor;
import com.tallarex.huahualock.model.AllWeather;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.selfupdate.SelfUpdateManager;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.DensityUtils;
import com.tallarex.huahualock.utils.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class LockScreenView extends RelativeLayout {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    RelativeLayout rootLayout;
    private LockMenuView typeView;
    private LinearLayout container;
    TextView batteryText;
    LinearLayout batteryLayout;
    private ImageView menuButton, cameraImage, lockImage, batteryImage;
    private FlickerTextView unlockText;
    Content currentItem;
    PopupWindow menuPopup, checkBoxPopup, sharePopup, toastPopup, weatherPopup;
    private View checkBoxView;
    CheckBox firstCheckBox, secondCheckBox, thirdCheckBox;
    Bitmap blurredBackground;
    LockPatternView settingsPage;
    LockPasswordView mainPage;
    NotificationView lockPage;
    LockScreenView2 cardView;
    Context context;
    InputView finishView;
    SharePanelView shareView;
    /**
     * Holds no instance in the shown code; the view only builds the listeners and receivers it
     * stores in the fields below.
     */
    private WallpaperReceiver wallpaperReceiver;
    private int sdkVersion;
    Animation animation;
    private AnimationSet animationSet;
    Intent launchIntent;
    /**
     * Never assigned in the shown code; the picked item is kept in currentItem instead.
     */
    private  Content pendingItem;
    /**
     * Guards registerBatteryReceiver so the battery receiver is registered once;
     * unregisterBatteryReceiver clears it again.
     */
    private boolean receiverRegistered=false;
    /**
     * Position of the current rotation item in itemList. It starts at 0, so the first fallback
     * pick is the first item, and ListRefreshListener sets it back to 0 when a new list is
     * shorter.
     */
    int itemIndex=0;
    /**
     * Owned by this view as its own copy. ListRefreshListener replaces it with a new list rather
     * than changing it in place.
     */
    List<Content> itemList;
    boolean charging;
    private BroadcastReceiver batteryReceiver=new BatteryReceiver(this);
    private BroadcastReceiver bellReceiver=new BellReceiver(this);
    WeatherView weatherView;
    AllWeather weather;
    WeatherLoader locationHolder;
    private TextView toastText;


    /**
     * Parses the JSON in the "wallpaper" extra into a Content and stores it as the lock paper; a
     * null result is ignored and bad JSON is only printed.
     */
    class WallpaperReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context1, Intent intent1) {
            try {
                Content item= Content.fromJson(intent1.getStringExtra("wallpaper"));
                if (item!=null){
                    PreferenceStore.getInstance().setLockPaper(context, item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    public LockScreenView(Context context) {
        super(context);
        this.context=context;
        setup();
        // Registered after setup, so itemList already exists when the first wallpaper change
        // replaces it.
        AppContext.getInstance().setListener(new ListRefreshListener(this));
    }

    /**
     * The steps run in order: initViews fills itemList and container before initCard uses them,
     * and cardView must exist before updateBattery, updateNotifyState and getWeather use it.
     */
    private void setup() {
        initViews();
        initBackPages();
        // Unlike nextItem, this does not return early, so a celebrating type 40 or 80 item found
        // by the loop below replaces the stored lock paper.
        if(PreferenceStore.getInstance().getLockPaper(context)!=null&&System.currentTimeMillis()<PreferenceStore.getInstance().getEndTime(context)) {
            currentItem=PreferenceStore.getInstance().getLockPaper(context);
        }
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).getType()==40||itemList.get(i).getType()==80) {
                if (shouldCelebrate(itemList.get(i))){
                    currentItem=itemList.get(i);
                    break;
                }
            }
        }
        if (currentItem==null) {
            // The modulo keeps the index inside the list; with itemIndex 0 and 5 items this picks
            // item 0.
            currentItem=itemList.get(itemIndex% itemList.size());
        }
        initCard(currentItem);
        // On API 17 and below the notification page is never built and lockPage stays null, which
        // resetViews checks for.
        if (getAndroidSDKVersion() > 17) {
            initLockPage();
        }
        initFinishView();
        updateBattery();
        updateNotifyState();
        bindListeners();
        getWeather();
        initToast();
        if (typeView!=null) {
            typeView.updateItemState(currentItem);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void refresh(){
        if (cardView!=null){
            cardView.smoothBack();
        }

    }

    private void initViews() {
        rootLayout = (RelativeLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_test, null);

        typeView = new LockMenuView(context);

        // Full width, with a height scaled from a 1280-pixel design: a 1920-pixel-tall screen
        // gives 1920 × 400 / 1280 = 600 pixels.
        menuPopup = new PopupWindow(typeView, RelativeLayout.LayoutParams.FILL_PARENT, (int) (ScreenSize.height * 400f / 1280f));
        menuPopup.setOutsideTouchable(true);
        // On older platform versions a PopupWindow needs a background drawable before touches
        // outside it or the back key dismiss it, so each popup gets an empty one.
        menuPopup.setBackgroundDrawable(new BitmapDrawable());
        menuPopup.setAnimationStyle(R.style.anim_menu);

        initCheckBoxes();
        menuPopup.setOnDismissListener(new MenuDismissListener(this));


        // The root is added first, so the pages added later by initBackPages, initLockPage and
        // initFinishView are drawn above it.
        addView(rootLayout, new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT));
        batteryLayout = (LinearLayout) rootLayout.findViewById(R.id.batteryLl);
        batteryText = (TextView) rootLayout.findViewById(R.id.batteryTxt);
        batteryImage= (ImageView) rootLayout.findViewById(R.id.batteryImg);
        cameraImage= (ImageView) rootLayout.findViewById(R.id.cameraImg);
        lockImage= (ImageView) rootLayout.findViewById(R.id.lockImg);
        container = (LinearLayout) rootLayout.findViewById(R.id.myll);
        RelativeLayout.LayoutParams params = (LayoutParams) batteryLayout.getLayoutParams();
        // Margins scale with the screen: on 720 × 1280 the battery row sits 720 / 18 = 40 pixels
        // from the left and 50 pixels from the top.
        params.setMargins((int) (ScreenSize.width / 18f), (int) (ScreenSize.height * 50f / 1280f), 0, 0);
        menuButton= (ImageView) rootLayout.findViewById(R.id.showmenu);
        RelativeLayout.LayoutParams buttonParams= (LayoutParams) menuButton.getLayoutParams();
        buttonParams.setMargins(0,0,0,DensityUtils.dip2px(context,10.0F));

        if (AppContext.getInstance().getWallpapers(false)==null||AppContext.getInstance().getWallpapers(false).size()==0) {
            ;
        }else{
            itemList=new ArrayList<Content>();
            itemList.addAll(AppContext.getInstance().getWallpapers(false));
        }
        // Sample entries whose JSON fails to parse are skipped, so the fallback list can be
        // shorter than the sample array.
        if (itemList==null||itemList.size()==0) {
            Logger.log("get default");
            getDefaultList();
        }
        Logger.log("first size=" + itemList.size());
        unlockText= (FlickerTextView) rootLayout.findViewById(R.id.unlock);
        RelativeLayout.LayoutParams textParams= (LayoutParams) unlockText.getLayoutParams();
        // The unlock hint sits 160/1280 of the screen height above the bottom, for example 240
        // pixels on a 1920-pixel-tall screen.
        int bottomDistance=(int)(ScreenSize.height/1280f*160f);
        textParams.setMargins(0,0,0,bottomDistance);
        weatherView=new WeatherView(context);
        // The weather popup is 270/720 of the width by 410/1280 of the height, which is exactly
        // 270 × 410 on a 720 × 1280 screen.
        weatherPopup=new PopupWindow(weatherView,(int)(ScreenSize.width*270f/720f),(int)(ScreenSize.height*410f/1280f));
        weatherPopup.setOutsideTouchable(true);
        weatherPopup.setBackgroundDrawable(new BitmapDrawable());
        weatherPopup.setOnDismissListener(new ListDismissListener(this));


        shareView=new SharePanelView(context);
        shareView.setOnShareClickListener(new ReturnCallback(this));
        // The share popup is 56/72 of the width by 44/128 of the height: 560 × 440 on a 720 × 1280
        // screen.
        sharePopup=new PopupWindow(shareView,(int)(ScreenSize.width*56f/72f),(int)(ScreenSize.height*44f/128f));
        sharePopup.setOutsideTouchable(true);
        sharePopup.setBackgroundDrawable(new BitmapDrawable());
        sharePopup.setOnDismissListener(new VerticalResetDismissListener(this));
    }

    private void bindListeners() {
        typeView.setOnTypeListener(new MenuActionListener(this));
        cameraImage.setOnClickListener(new CameraClickListener(this));

    }


    /**
     * After the share popup closes and the share element is shown on the card, ScreenshotRunnable
     * is posted 10 ms later on this thread's looper, so it runs only after the current call has
     * returned.
     */
    public void onShareDone(){
        if (sharePopup.isShowing()){
            sharePopup.dismiss();
        }
        cardView.setShare(View.VISIBLE);
        new Handler().postDelayed(new ScreenshotRunnable(this),10);
    }




    /**
     * The input view fills the view and starts hidden; it is added after the back pages, so it is
     * drawn above them.
     */
    private void initFinishView(){
        finishView=new InputView(context);
        finishView.setVisibility(View.GONE);
        finishView.setmOnFinishListener(new InputCallback(this));
        addView(finishView,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
    }



    /**
     * Both unlock pages start hidden and appear only after unlock posts its delayed runnables;
     * their back listeners clear launchIntent and call resetViews.
     */
    private void initBackPages() {

        mainPage = new LockPasswordView(context,false);
        mainPage.setmOnBackClickListener(new MainBackClickListener(this));
        mainPage.setVisibility(View.GONE);

        settingsPage = new LockPatternView(context);
        settingsPage.setmOnBackClickListener(new SecondBackClickListener(this));
        settingsPage.setVisibility(View.GONE);


        addView(mainPage);
        addView(settingsPage, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));


    }


    /**
     * Pairs with registerBellReceiver in onAttachedToWindow, so the bell receiver lives only while
     * the view is attached.
     */
    @Override
    protected void onDetachedFromWindow() {
        unregisterBellReceiver();
        super.onDetachedFromWindow();
    }

    /**
     * Parses the legacy string SDK field. If parsing fails, the previous sdkVersion is returned,
     * which is 0 on the first call, so setup then skips the notification page.
     */
    public int getAndroidSDKVersion() {

        try {
            sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
        } catch (NumberFormatException e) {
        }
        return sdkVersion;
    }

    private void initLockPage() {
        lockPage = new NotificationView(context,this);
        lockPage.setVisibility(View.GONE);
        lockPage.setOnBackPressedListener(new NotificationBackListener(this));


        addView(lockPage, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
    }

    /**
     * Pushes an item into every display part. A non-zero stored layout type overrides the item's
     * own layout, and while the menu popup is open, style 2 moves the card up with slideUp(1)
     * instead of the 400 used by showMenu.
     */
    void applyItem(Content item) {
        if (Build.VERSION.SDK_INT >= 19) {
            setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }

        if (cardView!=null){
            if (NotificationMonitor.getInstance()!=null){
                NotificationMonitor.getInstance().setLockView(cardView);
            }
            cardView.refreshContent(item);
            if (PreferenceStore.getInstance().getLayoutParamsType(context)!=0) {
                cardView.setLockStyle(PreferenceStore.getInstance().getLayoutParamsType(context));
                if (menuPopup != null && menuPopup.isShowing()) {
                    if (PreferenceStore.getInstance().getLayoutParamsType(context) == 2) {
                        cardView.slideUp(1);

                    }
                }
            }else {
                cardView.setLockStyle(item.getLayout());
                if (menuPopup != null && menuPopup.isShowing()) {
                    if (item.getLayout()==2){
                        cardView.slideUp(1);
                    }
                }
            }
        }

        // From here on cardView is used without a null check, so applyItem must only be called
        // after initCard has run.
        if (locationHolder != null && locationHolder.getWeather() != null) {
            cardView.setWeather(locationHolder.getWeather());
        }
        typeView.updateItemState(item);

        updateBattery();
        getWeather();
        updateNotifyState();

        // This replaces the WeatherClickListener set in initCard with DebugWeatherClickListener
        // once any item has been applied.
        cardView.setOnWeatherClickListener(new DebugWeatherClickListener(this));
        if (checkBoxPopup.isShowing()){
            checkBoxPopup.dismiss();
        }

        // Runs only when AppUtils reports a refresh is due and the network type is non-zero. On
        // the app's first open over network type 2 the wallpaper refresh is skipped, but the
        // update check still runs.
        if (AppUtils.isTimeToRefresh(context)&& AppUtils.getNetworkType(context)!=0) {
            if (!PreferenceStore.getInstance().isAppFirstOpen(context) ||
                    AppUtils.getNetworkType(context) != 2) {
                AppContext.getInstance().refreshWallpapers();
            }
            new SelfUpdateManager(context, context.getString(R.string.app_name), false, true).checkForUpdate();
        }

    }

    /**
     * Passing a null receiver only reads the last sticky battery broadcast without registering
     * anything; a full battery counts as charging too.
     */
    private void updateBattery() {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        charging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;
        if (charging) {
            if (batteryLayout!=null) {
                batteryLayout.setVisibility(View.VISIBLE);
                if (!receiverRegistered){
                    registerBatteryReceiver();
                }
            }
        } else {
            if (batteryLayout!=null) {
                batteryLayout.setVisibility(INVISIBLE);
            }
        }
        // An empty or white item color gives white text and the plain icon. Any other color, for
        // example "#FF0000", gives a tinted icon and black text, and a string Color.parseColor
        // cannot read throws here.
        if (TextUtils.isEmpty(currentItem.getColor())||Color.parseColor(currentItem.getColor())==Color.WHITE){
            batteryText.setTextColor(Color.WHITE);
            batteryImage.setImageResource(R.drawable.sp_battery);
        }else {
            batteryImage.setImageBitmap(AppUtils.createTintedBitmap(context,R.drawable.sp_battery,Color.parseColor(currentItem.getColor())));
            batteryText.setTextColor(Color.BLACK);

        }
    }

    private void registerBatteryReceiver(){
        if (!receiverRegistered){
            IntentFilter intentFilter=new IntentFilter();
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            context.registerReceiver(batteryReceiver, intentFilter);
            receiverRegistered=true;
        }
    }

    /**
     * Errors from unregistering are caught. The flag is cleared and the battery row is hidden only
     * when unregisterReceiver returns normally.
     */
    private void unregisterBatteryReceiver(){
        try{
            if (batteryReceiver!=null){
                context.unregisterReceiver(batteryReceiver);
                receiverRegistered=false;
                if(batteryLayout!=null){
                    batteryLayout.setVisibility(View.GONE);
                }
            }
        }catch (IllegalArgumentException e){e.printStackTrace();}
        catch (Exception e){
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Every exit from this method binds the chosen item to the share panel before applyItem, so
     * sharing always uses the item currently shown.
     */
    public void nextItem() {
        resetViews();

        mainPage.showInputHint();

        // A stored lock paper that has not expired returns here and leaves itemIndex unchanged, so
        // the rotation resumes where it stopped once it expires.
        if (PreferenceStore.getInstance().getLockPaper(context)!=null &&System.currentTimeMillis()<PreferenceStore.getInstance().getEndTime(context)) {
            currentItem=PreferenceStore.getInstance().getLockPaper(context);
            if (shareView!=null){
                shareView.bindWork(currentItem);
            }
            applyItem(currentItem);
            return;
        }
        for (int i = 0; i < itemList.size(); i++) {
            if ((itemList.get(i).getType()==40||itemList.get(i).getType()==80)) {
                if (shouldCelebrate(itemList.get(i))) {
                    currentItem=itemList.get(i);
                    if (shareView!=null) {
                        shareView.bindWork(currentItem);
                    }
                    applyItem(currentItem);
                    return;
                }
            }
        }
        // Advances with wraparound: with 3 items an index of 2 becomes 0 and an index of 0 becomes
        // 1.
        if (itemIndex==itemList.size()-1){
            itemIndex=0;
        }else {
            itemIndex++;
        }
        // Type 40 and 80 items are skipped in the rotation. Unless every item is one, they are
        // shown only through the shouldCelebrate path.
        int skipped=0;
        while (skipped<itemList.size()&&(itemList.get(itemIndex% itemList.size()).getType()==40||itemList.get(itemIndex% itemList.size()).getType()==80)){
            skipped++;
            if (itemIndex==itemList.size()-1){
                itemIndex=0;
            }else {
                Logger.log("++++++++++++");
                itemIndex++;
            }
        }
        // No modulo is needed because the wrap steps keep itemIndex below the size, as long as it
        // was in range on entry, which ListRefreshListener's reset keeps.
        currentItem=itemList.get(itemIndex);
        if (shareView!=null){
            shareView.bindWork(currentItem);
        }
        applyItem(currentItem);


    }

    /**
     * Passes 1 to the card when cached notifications exist and bellOn is set, 3 when they exist
     * but bellOn is clear, and 2 when the cache is null or empty.
     */
    public void updateNotifyState(){
        if ((NotificationMonitor.getInstance().getCachedNotifications()!=null&&NotificationMonitor.getInstance().getCachedNotifications().size()!=0)) {
            Logger.log(NotificationMonitor.getInstance().getCachedNotifications().size()+"size");
            if (NotificationMonitor.getInstance().bellOn){
                Logger.log("bell ring");
                cardView.updateNotification(1);
            }else {
                Logger.log("bell all read");
                cardView.updateNotification(3);
            }
        }else {
            Logger.log("no notify");
            cardView.updateNotification(2);
        }
    }

    private void getDefaultList(){
        itemList=new ArrayList<Content>();
        for (int i=0;i<AppUtils.sampleWallpaperJsons.length;i++) {
            try {
                Content item= Content.fromJson(AppUtils.sampleWallpaperJsons[i]);
                itemList.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The popup is 56/72 of the width by 23/128 of the height. Each of the three check boxes has
     * its own snooze listener, and dismissing the popup runs PopupDismissResetListener.
     */
    private void initCheckBoxes() {
        checkBoxView = LayoutInflater.from(context).inflate(R.layout.view_lovedate, null);
        checkBoxPopup = new PopupWindow(checkBoxView, (int) (ScreenSize.width * 56f / 72f), (int) (ScreenSize.height * 23f / 128f));
        firstCheckBox = (CheckBox) checkBoxView.findViewById(R.id.checkbox1);
        secondCheckBox = (CheckBox) checkBoxView.findViewById(R.id.checkbox2);
        thirdCheckBox = (CheckBox) checkBoxView.findViewById(R.id.checkbox3);

        firstCheckBox.setOnClickListener(new SnoozeThreeDaysListener(this));

        checkBoxPopup.setOnDismissListener(new PopupDismissResetListener(this));

        secondCheckBox.setOnClickListener(new SnoozeOneWeekListener(this));

        thirdCheckBox.setOnClickListener(new SnoozeFifteenDaysListener(this));

    }

    /**
     * Restores the default lock screen state: the card is shown, every page and popup is hidden,
     * and the password input is cleared.
     */
    public void resetViews() {
        cardView.setVisibility(View.VISIBLE);
        cardView.setMainVisable(View.VISIBLE);
        cardView.setVerticalTV(View.VISIBLE);
        if (mainPage != null) {
            mainPage.setVisibility(View.GONE);
            mainPage.clearInput();
        }

        if (settingsPage != null) {
            settingsPage.setVisibility(View.GONE);
        }
        if (finishView != null) {
            finishView.setVisibility(View.GONE);
            finishView.setBackGroud(null);
            // The input view and the notification page share one blurred bitmap. Setting the field
            // to null after recycling lets the second branch skip a second recycle.
            if (blurredBackground!=null){
                blurredBackground.recycle();
                blurredBackground=null;
            }

        }
        if (checkBoxPopup != null && checkBoxPopup.isShowing()) {
            checkBoxPopup.dismiss();
        }
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
        }
        if (weatherPopup != null && weatherPopup.isShowing()) {
            weatherPopup.dismiss();

        }
        if(lockPage!=null){
            lockPage.setVisibility(View.GONE);
            lockPage.setBackGroud(null);
            if (blurredBackground!=null){
                blurredBackground.recycle();
                blurredBackground=null;
            }
        }

        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        charging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;
        charging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;
        // The battery row is shown again only when charging and is never hidden here, so a row
        // hidden by hideViews stays hidden while the device is not charging.
        if (charging) {
            batteryLayout.setVisibility(VISIBLE);
        }
        unlockText.setVisibility(VISIBLE);
        menuButton.setVisibility(VISIBLE);

    }

    /**
     * The immersive flags are applied again on every attach, and the card style follows the same
     * rule as applyItem: a non-zero stored layout type first, then the item's own layout.
     */
    @Override
    protected void onAttachedToWindow() {
        if (Build.VERSION.SDK_INT >= 19) {
            setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }

        if (cardView!=null) {
            if (PreferenceStore.getInstance().getLayoutParamsType(context)!=0) {
                cardView.setLockStyle(PreferenceStore.getInstance().getLayoutParamsType(context));
            }else {
                cardView.setLockStyle( currentItem.getLayout());
            }

            // HandlerBackRunnable runs 2 seconds after each attach, and only when a card exists.
            new Handler().postDelayed(new HandlerBackRunnable(this),2000);

        }
        updateBattery();
        registerBellReceiver();

        super.onAttachedToWindow();
    }


    /**
     * 解锁
     */
    public void unlock() {
        // A number password takes priority over a pattern, and each opens its page after a short
        // delay (30 ms and 500 ms). With neither set, the lock is hidden at once and any pending
        // launchIntent is started a single time and then cleared.
        if (!TextUtils.isEmpty(PreferenceStore.getInstance().getUserNumberPassword(context))){
            Logger.log("password set");

            new Handler().postDelayed(new ShowUnlockRunnable(this),30);

        }else if (!TextUtils.isEmpty(PreferenceStore.getInstance().getUserPatternPassword(context))){
            Logger.log("pattern set");
            new Handler().postDelayed(new ShowSecondUnlockRunnable(this),500);
        }else {
            LockScreenManager.getInstance(context).hideLock();
            if (launchIntent!=null) {
                Logger.log("start activity");
                try {
                    context.startActivity(launchIntent);
                }catch (ActivityNotFoundException ex){
                    showToast("没有这个应用");
                }
                launchIntent=null;

            }
        }

    }



    /**
     * Unlike hideControls, this also hides the card's main content.
     */
    public void hideViews() {
        cardView.setMainVisable(View.INVISIBLE);
        if(checkBoxPopup.isShowing()){
            checkBoxPopup.dismiss();
        }
        if (weatherPopup.isShowing()){
            weatherPopup.dismiss();
        }
        unlockText.setVisibility(View.GONE);
        batteryLayout.setVisibility(View.GONE);
        lockImage.setVisibility(View.GONE);
        cameraImage.setVisibility(View.GONE);
        menuButton.setVisibility(View.GONE);
    }


    /**
     * The style comes from currentItem rather than the item argument, so callers must set
     * currentItem first, as setup does. Removing the container's children leaves exactly one card
     * in it.
     */
    private void initCard(Content item) {
        cardView = LockScreenView2.createView(context, item, this);
        int style;
        if (PreferenceStore.getInstance().getLayoutParamsType(context)!=0){
            style=PreferenceStore.getInstance().getLayoutParamsType(context);
        }else {
            style=currentItem.getLayout();
        }
        cardView.setOnLockListener(new PanelCallback(this));

        cardView.setOnBellClickListener(new ShowLockPanelCallback(this));

        cardView.setOnWeatherClickListener(new WeatherClickListener(this));

        cardView.setOnPeiciClickListener(new PeiciClickCallback(this));
        cardView.setOnLikeClickListener(new PraisePopupClickListener(this));
        cardView.setOnLockClickListener(new CardTouchCallback(this));

        cardView.initLockContent();
        cardView.setLockStyle(style);
        container.removeAllViews();
        container.addView(cardView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));

    }

    /**
     * Captures the card at a quarter of the screen size, 180 × 320 on 720 × 1280, and blurs it
     * with radius 10. If blurring fails, the field keeps the unblurred scaled bitmap; if scaling
     * fails, it keeps its previous value.
     */
    public void captureBlur(){
        cardView.setDrawingCacheEnabled(true);
        try {
            blurredBackground = Bitmap.createScaledBitmap(cardView.getDrawingCache(), (int) ScreenSize.width / 4,
                    (int) ScreenSize.height / 4, false);
            blurredBackground = BlurUtils.blur(context, blurredBackground, 10);
        }catch (Exception e){
            e.printStackTrace();
        }catch (OutOfMemoryError e){
            e.printStackTrace();
        }

        cardView.setDrawingCacheEnabled(false);
    }

    /**
     * Does nothing while the menu is already open. Otherwise it shows the menu, hides the
     * controls, records the "clickMenu" analytics event and slides the card up.
     */
    public void showMenu(){
        if(!menuPopup.isShowing()){
            menuPopup.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
            unlockText.setVisibility(View.GONE);
            batteryLayout.setVisibility(View.GONE);
            lockImage.setVisibility(View.GONE);
            cameraImage.setVisibility(View.GONE);
            menuButton.setVisibility(View.GONE);
            MobclickAgent.onEvent(getContext(),"clickMenu");
            cardView.slideUp(400);

        }
    }

    public void onIdle(){
    }

    public void hideControls(){
        if(checkBoxPopup.isShowing()){
            checkBoxPopup.dismiss();
        }
        if(weatherPopup.isShowing()){
            weatherPopup.dismiss();
        }
        unlockText.setVisibility(View.GONE);
        batteryLayout.setVisibility(View.GONE);
        lockImage.setVisibility(View.GONE);
        cameraImage.setVisibility(View.GONE);
        menuButton.setVisibility(View.GONE);
    }


    /**
     * A location request is made when 10 minutes (600,000 ms) have passed since the stored weather
     * time, or when no locationHolder exists yet. The cached weather JSON is applied on every call
     * either way.
     */
    private void getWeather(){
        if (System.currentTimeMillis()>=PreferenceStore.getInstance().getWeatherTime(context)+10*60*1000||locationHolder==null) {
            LocationHelper.getInstance(context).requestLocation(new LocationListener(this));
        }
        if (!TextUtils.isEmpty(PreferenceStore.getInstance().getWeatherJson(context))) {
            weather = WeatherParser.parse(PreferenceStore.getInstance().getWeatherJson(context));
            if (weather != null) {
                weatherView.updateWeather(weather);
                cardView.setWeather(weather);
            }

        }

    }

    /**
     * Start and end times are compared in seconds and are exclusive, and the day window is in
     * hours, inclusive at the start and exclusive at the end. Example: a window of 8 to 20 with
     * timesShow 3 gives a 4-hour interval, so at 10:00 with the last show 5 hours ago it returns
     * true and saves the current time.
     */
    private boolean shouldCelebrate(Content item){
        boolean celebrate=false;
        // outside the item's date range the saved show time is cleared
        boolean outOfRange=true;
        long now=System.currentTimeMillis();
        long nowSeconds=now/1000;
        if (nowSeconds>item.getStartTime()&&nowSeconds<item.getEndTime()) {
            if (item.getTimesShow()==0) {
                // A timesShow of 0 never celebrates, and it returns before the saved time could be
                // cleared.
                return celebrate;
            }
            float interval=Math.abs((float)(item.getDayStartTime()-item.getDayEndTime()))/(float)(item.getTimesShow());
            Logger.log(interval+"showInterval");
            long savedTime=PreferenceStore.getInstance().getEventTime(context, item.getId() + "");
            Logger.log(savedTime+"save time");
            // Date.getHours gives the hour in the device's default time zone.
            int hour=new Date(now).getHours();
            if (hour>=item.getDayStartTime()&&hour<item.getDayEndTime()) {
                if ((now-savedTime)>interval*3600*1000){
                    Logger.log("celebrate");
                    celebrate=true;
                    PreferenceStore.getInstance().setEventTime(context, item.getId() + "", now);
                }
            }
            outOfRange=false;

        }
        if (outOfRange) {
            PreferenceStore.getInstance().removeEventTime(context,item.getId() + "");
        }
        return celebrate;
    }

    /**
     * Built only once. The toast popup is half the screen width by 1/20 of its height.
     */
    private void initToast(){
        if (toastText==null){
            toastText=new TextView(context);
            toastText.setBackgroundResource(R.drawable.bg);
            toastText.setTextColor(Color.WHITE);
            toastText.setTextSize(14);
            toastText.setGravity(Gravity.CENTER);

            if (toastPopup==null){
                toastPopup=new PopupWindow(toastText,(int)(ScreenSize.width/2f),(int)(ScreenSize.height/20f));
            }
        }

    }

    /**
     * A toast requested while another is showing is dropped. Otherwise the text is shown a quarter
     * of the screen height below center and DismissRunnable closes it 2 seconds later.
     */
    private void showToast(String toast){
        if (!toastPopup.isShowing()) {
            toastText.setText(toast);
            toastPopup.showAtLocation(rootLayout, Gravity.CENTER, 0, (int) (ScreenSize.height / 4f));
            toastPopup.setAnimationStyle(R.style.PopupAnimation_layout4);
            new Handler().postDelayed(new DismissRunnable(this),2000);
        }
    }



    private void registerBellReceiver() {
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.tallarex.bell");
        // On API 33 and above the receiver has to declare its export state; RECEIVER_NOT_EXPORTED
        // means broadcasts from other apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(bellReceiver,intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(bellReceiver,intentFilter);
        }
    }

    /**
     * Relies on onAttachedToWindow having registered the receiver, because
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered.
     */
    private void unregisterBellReceiver(){
        context.unregisterReceiver(bellReceiver);
    }

}
