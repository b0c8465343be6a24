/*
 * Main screen of the app: onCreate starts the lock service and the update check, builds the left
 * sliding menu with the user profile, then shows one of four tab pages inside contentLayout.
 * selectTab recolors the tab labels and indicators, then calls a show method that clears
 * contentLayout and adds that tab's page. Pages are kept in fields and reused across tab switches.
 * Profile values are read from PreferenceStore on every resume, and UserActionReceiver is
 * registered for the profile broadcasts. Menu clicks are posted to MainHandler instead of being
 * handled inline, and the back key uses a two-press exit.
 */
package com.tallarex.huahualock.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.xutils.image.ImageOptions;
import org.xutils.x;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.umeng.analytics.MobclickAgent;
import com.tallarex.android.cmcc.uu.ServiceManager;
import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.lock.ScreenLockService;
import com.tallarex.huahualock.painter.PainterAdapter;
import com.tallarex.huahualock.painter.PainterView;
import com.tallarex.huahualock.photographer.PhotographerView;
import com.tallarex.huahualock.pictures.WallpaperTagCache;
import com.tallarex.huahualock.pictures.pulltorefresh.XListView;
import com.tallarex.huahualock.pictures.viewpager.AlbumPagerAdapter;
import com.tallarex.huahualock.pictures.viewpager.ClipViewPager;
import com.tallarex.huahualock.pictures.viewpager.ScalePageTransformer;
import com.tallarex.huahualock.selections.SelectionParams;
import com.tallarex.huahualock.selections.detail.SelectionListView;
import com.tallarex.huahualock.selfupdate.SelfUpdateManager;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.AppUtils;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements View.OnClickListener {
  private LayoutInflater inflater;
  Context context;

  /**
   * Tab ids passed to selectTab and compared with currentTab, so tapping the tab already shown
   * does nothing.
   */
  private final int TAB_SELECTION = 0;
  private final int TAB_PICTURES = 1;
  private final int TAB_PHOTOGRAPHER = 2;
  private final int TAB_PAINTER = 3;
  /**
   * Starts at -1, which matches no tab, so the first selectTab call from initViews always runs its
   * branch.
   */
  private int currentTab = -1;

  private TextView menuButton;

  private TextView searchButton;

  private TextView selectionTab;

  private TextView picturesTab;

  private TextView photographerTab;

  private TextView painterTab;

  private TextView selectionIndicator;

  private TextView picturesIndicator;

  private TextView photographerIndicator;

  private TextView painterIndicator;

  private RelativeLayout contentLayout;

  private RelativeLayout pictureContainer;

  SelectionListView selectionPage;

  private ListView listView;

  private ArrayList<SelectionParams> selectionList;

  PhotographerView photographerPage;

  PainterView painterPage;

  private PainterAdapter painterAdapter;

  private XListView refreshListView = null;

  private int pageIndex = 0;

  SlidingMenu slidingMenu;
  private TextView nameText;

  private TextView vipLogoView;

  private TextView vipWordText;

  private TextView vipLevelText;

  private RelativeLayout vipLayout;

  private RelativeLayout hhidLayout;

  private TextView hhidText;

  private ImageView avatarView;

  private RelativeLayout attentionLayout;

  private RelativeLayout messageLayout;

  private RelativeLayout storeLayout;

  private RelativeLayout cardLayout;

  TextView attentionCountText;

  private TextView messageCountText;

  private TextView storeCountText;

  private TextView cardCountText;

  private RelativeLayout extraLayout;

  ClipViewPager clipPager;

  private final int indexZero = 0;
  private final int indexOne = 1;
  private final int indexTwo = 2;

  /**
   * Set by the first back press. A second press while it is still true finishes the activity.
   */
  boolean exitPending = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // context is assigned before the pages below are built, because they and initViews use it.
    context = this;
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.layout_activity_main);

    // Threads with no handler of their own now report uncaught exceptions to whatever
    // AppException.create returns.
    Thread.setDefaultUncaughtExceptionHandler(AppException.create());
    startService(new Intent(MainActivity.this, ScreenLockService.class));

    // The photographer and painter pages are built eagerly here and only attached by their show
    // methods, while the selection and pictures pages are built lazily on first visit.
    photographerPage = new PhotographerView(context);
    painterPage = new PainterView(context);
    inflater = LayoutInflater.from(context);
    // The menu is attached and its profile views are looked up before initViews wires the tabs and
    // selects the first one.
    initSlidingMenu();
    initViews();
    SelfUpdateManager updateManager =
        new SelfUpdateManager(this, getString(R.string.app_name), false, false);
    updateManager.checkForUpdate();
    ServiceManager.getInstance().startService(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-reading the profile on each resume means changes saved in other screens appear when the
    // user returns.
    refreshUserInfo();
    // 友盟数据统计
    MobclickAgent.onResume(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  private void initViews() {
    // Screen size is stored in AppConfig for other classes; showPicturesTab later checks for a
    // width of exactly 720.
    DisplayMetrics dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(dm);
    int screenHeight = dm.heightPixels;
    int screenWidth = dm.widthPixels;
    AppConfig.screenHeight = screenHeight;
    AppConfig.screenWidth = screenWidth;

    menuButton = (TextView) findViewById(R.id.tv_left);
    searchButton = (TextView) findViewById(R.id.tv_right);
    selectionTab = (TextView) findViewById(R.id.tv_selection);
    picturesTab = (TextView) findViewById(R.id.tv_pictures);
    photographerTab = (TextView) findViewById(R.id.tv_photographer);
    painterTab = (TextView) findViewById(R.id.tv_painter);
    selectionIndicator = (TextView) findViewById(R.id.line1);
    picturesIndicator = (TextView) findViewById(R.id.line2);
    photographerIndicator = (TextView) findViewById(R.id.line3);
    painterIndicator = (TextView) findViewById(R.id.line4);
    contentLayout = (RelativeLayout) findViewById(R.id.main_content);

    menuButton.setOnClickListener(this);
    searchButton.setOnClickListener(this);
    selectionTab.setOnClickListener(this);
    picturesTab.setOnClickListener(this);
    photographerTab.setOnClickListener(this);
    painterTab.setOnClickListener(this);
    // Shows the selection page at launch.
    selectTab(TAB_SELECTION);

    // The following setOnClickListener replaces the activity as the search button's handler,
    // because a View keeps only one OnClickListener, so tv_right never reaches onClick.
    searchButton.setBackgroundResource(R.drawable.selector_btn_search);
    searchButton.setOnClickListener(new SearchClickListener(this));
  }

  private void initSlidingMenu() {
    slidingMenu = new SlidingMenu(this);
    slidingMenu.setMode(SlidingMenu.LEFT);
    slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
    slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
    slidingMenu.setShadowDrawable(R.drawable.sliding_shadow);
    // The offset scales with width by 180/720; for example, a width of 1080 gives 1080*180/720 =
    // 270 pixels of behind offset.
    slidingMenu.setBehindOffset((AppConfig.screenWidth * 180) / 720);
    slidingMenu.setFadeDegree(0.95f);
    slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
    // The profile views below belong to this menu layout, so they are looked up only after
    // setMenu.
    slidingMenu.setMenu(R.layout.layout_sliding_menu);

    AppUtils.setBackgroundFromResource(
        this, slidingMenu, R.drawable.sliding_menu_bg, false);
    nameText = (TextView) findViewById(R.id.tv_name);
    vipLogoView = (TextView) findViewById(R.id.tv_vip_logo);
    vipWordText = (TextView) findViewById(R.id.tv_vip_word);
    vipLevelText = (TextView) findViewById(R.id.tv_vip_level);
    attentionCountText = (TextView) findViewById(R.id.tv_attention_value);
    messageCountText = (TextView) findViewById(R.id.tv_message_value);
    storeCountText = (TextView) findViewById(R.id.tv_store_value);
    cardCountText = (TextView) findViewById(R.id.tv_card_value);

    vipLayout = (RelativeLayout) findViewById(R.id.rl_vip);
    hhidLayout = (RelativeLayout) findViewById(R.id.sliding_HHID);
    hhidText = (TextView) findViewById(R.id.sliding_tv_HHID);
    avatarView = (ImageView) findViewById(R.id.iv_photo);
    // Each of these clicks goes through onClick, which hands the view id to sendDelayedAction.
    avatarView.setOnClickListener(this);
    findViewById(R.id.rl_attention).setOnClickListener(this);
    findViewById(R.id.rl_message).setOnClickListener(this);
    findViewById(R.id.rl_store).setOnClickListener(this);
    findViewById(R.id.rl_card).setOnClickListener(this);
    findViewById(R.id.rl_item1).setOnClickListener(this);
    findViewById(R.id.rl_item2).setOnClickListener(this);
    findViewById(R.id.rl_item3).setOnClickListener(this);

    // This registration is paired with unregisterReceiver in onDestroy.
    registerProfileReceiver();
    int hhId = PreferenceStore.getInstance().getHhid(context);
    // A refresh request is broadcast only when the stored hhid is positive; with zero or less,
    // nothing is sent.
    if (hhId > 0) {
      sendUpdateBroadcast();
    }
  }

  /**
   * Rebuilds the menu header from PreferenceStore values each time it runs, and also rebinds the
   * avatar image.
   */
  final void refreshUserInfo() {
    // The avatar shows leftbar_user while loading and on failure, is center-cropped, is cached in
    // memory, and uses a corner radius of 10000.
    ImageOptions options =
        new ImageOptions.Builder()
            .setLoadingDrawableId(R.drawable.leftbar_user)
            .setFailureDrawableId(R.drawable.leftbar_user)
            .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            .setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP)
            .setUseMemCache(true)
            .setRadius(10 * 1000)
            .build();
    x.image().bind(avatarView,
        AppUtils.toFullImageUrl(PreferenceStore.getInstance().getHeadIconUrl(context)), options);
    // A positive hhid selects the signed-in layout: nickname plus visible VIP and id rows.
    // Otherwise the login prompt replaces the name and both rows become INVISIBLE, which keeps
    // their space in the layout.
    if (PreferenceStore.getInstance().getHhid(context) > 0) {
      nameText.setText(PreferenceStore.getInstance().getNickName(context));
      vipLayout.setVisibility(View.VISIBLE);
      hhidLayout.setVisibility(View.VISIBLE);
      hhidText.setText("" + PreferenceStore.getInstance().getHhid(context));
    } else {
      nameText.setText(context.getResources().getString(R.string.slidingmenu_login));
      vipLayout.setVisibility(View.INVISIBLE);
      hhidLayout.setVisibility(View.INVISIBLE);
    }
    // Roles 1 and 2 each get their own VIP caption; any other role, including 0, falls back to the
    // plain caption.
    if (PreferenceStore.getInstance().getRole(context) == 1) {
      vipWordText.setText(R.string.slidingmenu_vip_word);
    } else if (PreferenceStore.getInstance().getRole(context) == 2) {
      vipWordText.setText(R.string.slidingmenu_vip_word_paint);
    } else {
      vipWordText.setText(R.string.slidingmenu_vip_word_nor);
    }

    if (PreferenceStore.getInstance().isAuth(context)) {
      vipLogoView.setVisibility(View.VISIBLE);
    } else {
      // GONE, unlike the INVISIBLE rows above, also frees the logo's space.
      vipLogoView.setVisibility(View.GONE);
    }
    // For example, level 3 is shown as "Lv3". The counts below are numbers turned into text by
    // concatenating with an empty string.
    vipLevelText.setText("Lv" + PreferenceStore.getInstance().getLevel(context));
    attentionCountText.setText("" + PreferenceStore.getInstance().getFollowNum(context));
    messageCountText.setText("" + PreferenceStore.getInstance().getMessagesNum(context));
    storeCountText.setText("" + PreferenceStore.getInstance().getFavNum(context));
    cardCountText.setText("" + PreferenceStore.getInstance().getCardsNum(context));
  }

  @Override
  public void onBackPressed() {
    // An open menu uses up the press and is closed, and exitPending is left untouched.
    if (slidingMenu.isMenuShowing()) {
      slidingMenu.toggle();
      return;
    } else if (exitPending) {
      finish();
    } else {
      exitPending = true;
      Toast.makeText(this, R.string.press_again_to_quit, Toast.LENGTH_SHORT).show();
      // The what-2 message reaches MainHandler 2000 ms after the first press.
      handler.sendEmptyMessageDelayed(2, 2000);
    }
  }

  private void sendUpdateBroadcast() {
    Intent intent = new Intent();
    // setPackage limits delivery to receivers inside this app.
    intent.setAction("tallarex.action.manualUpdateProfile");
    intent.setPackage(getPackageName());
    context.sendBroadcast(intent);
  }

  private void registerProfileReceiver() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("tallarex.action.ProfileUpdateFinished");
    intentFilter.addAction("tallarex.action.UserLogoutSuccess");
    intentFilter.addAction("tallarex.action.UpdateFollowInfo");
    intentFilter.addAction("tallarex.action.UpdateFavoriteInfo");
    intentFilter.addAction("tallarex.action.UpdatePraisedInfo");
    intentFilter.addAction("tallarex.action.UpdateWordsPraisedInfo");
    intentFilter.addAction("tallarex.action.Setting");

    // From API 33 the receiver is registered as not exported, so broadcasts from other apps are
    // not delivered to it; older versions use the plain overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(profileReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(profileReceiver, intentFilter);
    }
  }

  /**
   * Field initializers run at construction, so this receiver already exists when onCreate reaches
   * registerProfileReceiver.
   */
  BroadcastReceiver profileReceiver = new UserActionReceiver(this);

  @Override
  public void onClick(View v) {
    // Tab labels switch pages directly, while the avatar and menu rows are passed to MainHandler
    // as messages through sendDelayedAction.
    switch (v.getId()) {
      case R.id.tv_left:
        slidingMenu.toggle();
        break;
      case R.id.tv_selection:
        selectTab(TAB_SELECTION);
        break;
      case R.id.tv_pictures:
        selectTab(TAB_PICTURES);
        break;
      case R.id.tv_photographer:
        selectTab(TAB_PHOTOGRAPHER);
        break;
      case R.id.tv_painter:
        selectTab(TAB_PAINTER);
        break;
      // iv_photo has no body of its own and falls through to rl_attention's case, so each posts
      // its own view id.
      case R.id.iv_photo:
      case R.id.rl_attention:
        sendDelayedAction(v.getId());
        break;
      case R.id.rl_message:
        sendDelayedAction(v.getId());
        break;
      case R.id.rl_store:
        sendDelayedAction(v.getId());
        break;
      case R.id.rl_item1:
        sendDelayedAction(v.getId());
        break;
      case R.id.rl_item2:
        sendDelayedAction(v.getId());
        break;
      case R.id.rl_item3:
        sendDelayedAction(v.getId());
        break;
    }
  }

  /**
   * Carries both the back-press timeout (what 2) and menu actions (what 1); MainHandler is built
   * with this activity.
   */
  private Handler handler = new MainHandler(this);

  /**
   * Delay in ms for menu actions. At 0, the message is still handled only after the current click
   * callback returns, since it goes through the message queue.
   */
  private int messageDelay = 0;

  private void sendDelayedAction(int action) {
    Message msg = handler.obtainMessage();
    // what 1 marks a menu action, and arg1 carries the clicked view id, for example R.id.rl_store.
    msg.what = 1;
    msg.arg1 = action;
    handler.sendMessageDelayed(msg, messageDelay);
  }

  private void selectTab(int tab) {
    // Each branch colors its own label and indicator with common_blue_color and resets the other
    // three to black and transparent. It then shows the page and records currentTab.
    switch (tab) {
      case TAB_SELECTION:
        if (currentTab != TAB_SELECTION) {
          selectionTab.setTextColor(getResources().getColor(R.color.common_blue_color));
          picturesTab.setTextColor(Color.BLACK);
          photographerTab.setTextColor(Color.BLACK);
          painterTab.setTextColor(Color.BLACK);
          selectionIndicator.setBackgroundColor(
              getResources().getColor(R.color.common_blue_color));
          picturesIndicator.setBackgroundColor(Color.TRANSPARENT);
          photographerIndicator.setBackgroundColor(Color.TRANSPARENT);
          painterIndicator.setBackgroundColor(Color.TRANSPARENT);
          // 显示精选页面
          showSelectionTab();
          currentTab = TAB_SELECTION;
        }
        break;
      case TAB_PICTURES:
        if (currentTab != TAB_PICTURES) {
          selectionTab.setTextColor(Color.BLACK);
          picturesTab.setTextColor(getResources().getColor(R.color.common_blue_color));
          photographerTab.setTextColor(Color.BLACK);
          painterTab.setTextColor(Color.BLACK);
          selectionIndicator.setBackgroundColor(Color.TRANSPARENT);
          picturesIndicator.setBackgroundColor(
              getResources().getColor(R.color.common_blue_color));
          photographerIndicator.setBackgroundColor(Color.TRANSPARENT);
          painterIndicator.setBackgroundColor(Color.TRANSPARENT);
          // 显示图集页面
          showPicturesTab();
          currentTab = TAB_PICTURES;
        }
        break;
      case TAB_PHOTOGRAPHER:
        if (currentTab != TAB_PHOTOGRAPHER) {
          selectionTab.setTextColor(Color.BLACK);
          picturesTab.setTextColor(Color.BLACK);
          photographerTab.setTextColor(getResources().getColor(R.color.common_blue_color));
          painterTab.setTextColor(Color.BLACK);
          selectionIndicator.setBackgroundColor(Color.TRANSPARENT);
          picturesIndicator.setBackgroundColor(Color.TRANSPARENT);
          photographerIndicator.setBackgroundColor(
              getResources().getColor(R.color.common_blue_color));
          painterIndicator.setBackgroundColor(Color.TRANSPARENT);
          // 显示摄影师页面
          showPhotographerTab();
          currentTab = TAB_PHOTOGRAPHER;
        }
        break;
      case TAB_PAINTER:
        if (currentTab != TAB_PAINTER) {
          selectionTab.setTextColor(Color.BLACK);
          picturesTab.setTextColor(Color.BLACK);
          photographerTab.setTextColor(Color.BLACK);
          painterTab.setTextColor(getResources().getColor(R.color.common_blue_color));
          selectionIndicator.setBackgroundColor(Color.TRANSPARENT);
          picturesIndicator.setBackgroundColor(Color.TRANSPARENT);
          photographerIndicator.setBackgroundColor(Color.TRANSPARENT);
          painterIndicator.setBackgroundColor(getResources().getColor(R.color.common_blue_color));
          // 显示画师页面
          showPainterTab();
          currentTab = TAB_PAINTER;
        }
        break;
    }
  }

  /** 显示精选首页 */
  private void showSelectionTab() {
    // The previous page must be removed first because a View can have only one parent; re-adding
    // the cached selectionPage while it is still attached would throw.
    contentLayout.removeAllViews();
    if (selectionPage == null) {
      selectionPage = new SelectionListView(context);
    }
    contentLayout.addView(selectionPage);
  }

  /**
   * Created with pictureContainer on the first visit to the pictures tab and reused afterwards.
   */
  private AlbumPagerAdapter pagerAdapter;

  /** 显示图集首页 */
  private void showPicturesTab() {
    contentLayout.removeAllViews();

    RelativeLayout.LayoutParams pagerParams =
        new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

    // The container, pager and adapter are built only on the first visit; later visits just ask
    // the adapter to redraw.
    if (pictureContainer == null) {
      pagerAdapter = new AlbumPagerAdapter(this);
      pictureContainer =
          (RelativeLayout) inflater.inflate(R.layout.layout_clipviewpager, null);
      AppUtils.setBackgroundFromResource(
          MainActivity.this, pictureContainer, R.drawable.tujibg, true);
      clipPager = (ClipViewPager) pictureContainer.findViewById(R.id.clipviewpager);
      clipPager.setClipChildren(false);
      clipPager.setPageTransformer(true, new ScalePageTransformer());
      // With clipChildren off, neighbouring pages can draw outside the pager's bounds. Touches on
      // the surrounding container go to TouchDispatchListener.
      pictureContainer.setOnTouchListener(new TouchDispatchListener(this));

      // A width of exactly 720 gets a limit of 0; every other width, for example 1080, gets 2.
      if (AppConfig.screenWidth == 720) {
        clipPager.setOffscreenPageLimit(0);
      } else {
        clipPager.setOffscreenPageLimit(2);
      }
      clipPager.setAdapter(pagerAdapter);

      // If the cache loads, the adapter is filled at once. If not, PictureLoadRetry tries once
      // more 3000 ms later, on a Handler bound to the calling thread's looper.
      if (WallpaperTagCache.loadCache(context)) {
        pagerAdapter.setData(true,
            WallpaperTagCache.getCachedTagNames(context),
            WallpaperTagCache.getCachedThumbs(context));
      } else {
        new Handler().postDelayed(new PictureLoadRetry(this, pagerAdapter), 3000);
      }
    } else {
      pagerAdapter.notifyDataSetChanged();
    }
    // fetchTags runs on every visit, not only the first, even when cached data was already used.
    WallpaperTagCache.fetchTags(context);
    // New arrow listeners are created on every visit, replacing the earlier ones.
    TextView prePage = (TextView) pictureContainer.findViewById(R.id.btn_left);
    TextView nextPage = (TextView) pictureContainer.findViewById(R.id.btn_right);
    prePage.setOnClickListener(new PreviousPageClickListener(this));
    nextPage.setOnClickListener(new PageNextClickListener(this));
    // MATCH_PARENT in both directions makes the pictures page fill contentLayout.
    contentLayout.addView(pictureContainer, pagerParams);
  }

  private void showPhotographerTab() {
    contentLayout.removeAllViews();
    // Each page adds itself to the layout it is given: the photographer page through addTo, the
    // painter page through attachTo.
    photographerPage.addTo(contentLayout);
  }

  private void showPainterTab() {
    contentLayout.removeAllViews();
    painterPage.attachTo(contentLayout);
  }

  private void sendExitBroadcast() {
    Intent intent = new Intent();
    intent.setAction("com.tallarex.ExitApp");
    sendBroadcast(intent);
  }

  @Override
  protected void onDestroy() {
    // The exit broadcast goes out before teardown. The receiver is unregistered to pair with
    // registerProfileReceiver, and photographerPage is released because it lives for the whole
    // activity.
    sendExitBroadcast();
    unregisterReceiver(profileReceiver);
    photographerPage.release();
    super.onDestroy();
  }

  /**
   * Logs the message under tag ww_lang and launches a fresh MainActivity with
   * FLAG_ACTIVITY_NEW_TASK.
   */
  @Override
  protected void logAndFinish(final Context ex, String msg) {
    Log.e("ww_lang", msg);
    Intent intent = new Intent(MainActivity.this, MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // An intent without an action ends this instance and starts a new MainActivity in its place;
    // intents that carry an action are ignored here.
    if (intent.getAction() == null) {
      finish();
      final Intent newIntent = new Intent(MainActivity.this, MainActivity.class);
      startActivity(newIntent);
    }
  }
}
