/*
 * Lets the user pick one of three layouts and one of seven text colours for a DIY lock-screen
 * wallpaper before confirming. onCreate takes the wallpaper from the intent, either as a local url
 * or as a Content serialised as JSON. It builds three ScreenLockView previews from it, one per
 * layout, and hosts them in a ViewPager. Swatch taps write selectedColor, recolour all three
 * previews and move a marker button above the chosen swatch; onScrollChanged and
 * onWindowFocusChanged keep that marker aligned. The activity joins DIYActivity.activityStack in
 * onCreate and leaves it in onDestroy.
 */
package com.tallarex.huahualock.diy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.diy.untils.MyHorizontalScrollView;
import com.tallarex.huahualock.diy.untils.ScreenLockView;
import com.tallarex.huahualock.diy.untils.ScrollViewListener;
import com.tallarex.huahualock.diy.untils.TextPopupWindow;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.utils.DensityUtils;

import org.xutils.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for all seven swatches, which onClick tells apart by identity, and
 * as the scroll listener of the colour strip.
 */
public class SelectLayout extends BaseActivity implements View.OnClickListener, ScrollViewListener {
    private ViewPager viewPager;// 页卡内容
    private ArrayList<View> viewList;
    private Button firstColorButton;
    private Button secondColorButton;
    private Button thirdColorButton;
    private Button fourthColorButton;
    private Button fifthColorButton;
    private Button sixthColorButton;
    private Button seventhColorButton;
    private RelativeLayout spareLayout;
    /**
     * This is 1-based: onPageSelected stores position + 1, so the pages are 1, 2 and 3. It does
     * not fire for the first page, which is shown at the start.
     */
    int currentPage = 1;

    private RelativeLayout selectRoot;
    private TextView leftTextView;
    private TextView rightTextView;
    private int spareCounter;
    /**
     * Screen x of the chosen swatch, read when it was chosen. onScrollChanged shifts it by each
     * change in the strip's scroll offset to move the marker.
     */
    private int selectedLeft;
    String wallpaperUrl = "";
    String wallpaperText = "";
    /**
     * Parsed from the diywallpaper extra; stays null when that extra is absent or fails to parse.
     */
    Content wallpaper;
    private RelativeLayout firstPage;
    private RelativeLayout secondPage;
    private RelativeLayout thirdPage;
    private MyHorizontalScrollView colorScrollView;

    /**
     * Background drawables of the swatches, cast in onCreate; updateBorders restrokes them to show
     * which swatch is chosen.
     */
    private GradientDrawable firstBorder;
    private GradientDrawable secondBorder;

    ScreenLockView firstPageView;
    ScreenLockView secondPageView;
    ScreenLockView thirdPageView;
    private BroadcastReceiver colorReceiver;
    /**
     * Created in code, added to selectRoot and hidden until positionIndicator or a swatch tap
     * places it above a swatch.
     */
    private Button selectionMarker;
    private int scratchY;
    private int scratchX;
    private GradientDrawable thirdBorder;
    private GradientDrawable fourthBorder;
    private GradientDrawable fifthBorder;
    private GradientDrawable sixthBorder;
    private GradientDrawable seventhBorder;
    private Content fallbackWallpaper;
    /**
     * The single Content handed to ScreenLockView.create for all three previews.
     */
    private Content activeWallpaper;
    private Content spareWallpaper;
    @SuppressWarnings("unused")
    private Content extraWallpaper;
    /**
     * Pages handed to LayoutPagerAdapter, in layout order 1, 2, 3.
     */
    private List<RelativeLayout> pages = new ArrayList<RelativeLayout>();
    /**
     * Hex string of the chosen text colour. positionIndicator maps it back to a swatch by exact
     * string match, so every value written here or in onClick must be one of the seven strings it
     * tests.
     */
    String selectedColor = "#ffffff";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_layout);
        // Either this extra or a parsable diywallpaper extra must be present. When both are
        // present, the url wins, both for the text below and in setupPages.
        wallpaperUrl = getIntent().getStringExtra("url");
        // A parse failure is just printed, leaving wallpaper null so the check below decides
        // whether the screen can open.
        try {
            wallpaper = Content.fromJson(getIntent().getStringExtra("diywallpaper"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning here comes before any view or receiver is set up, which is why onDestroy
        // null-checks the previews and colorReceiver.
        if (wallpaperUrl == null && wallpaper == null) {
            finish();
            return;
        }
        // With a url there is no Content to read text from, so a fixed default text is used.
        if (wallpaperUrl != null) {
            wallpaperText = "与怦然心动不期而遇";
        } else {
            wallpaperText = wallpaper.getText();
        }
        // onDestroy removes this entry again.
        DIYActivity.activityStack.add(this);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        selectRoot = (RelativeLayout) findViewById(R.id.select_id);
        firstColorButton = (Button) findViewById(R.id.layout_color_1);
        secondColorButton = (Button) findViewById(R.id.layout_color_2);
        thirdColorButton = (Button) findViewById(R.id.layout_color_3);
        fourthColorButton = (Button) findViewById(R.id.layout_color_4);
        fifthColorButton = (Button) findViewById(R.id.layout_color_5);
        sixthColorButton = (Button) findViewById(R.id.layout_color_6);
        seventhColorButton =(Button) findViewById(R.id.layout_color_7);

        colorScrollView = (MyHorizontalScrollView) findViewById(R.id.colors);
        colorScrollView.setScrollViewListener(this);
        // With three pages, a limit of 2 keeps every page within range of the current one. All
        // three previews therefore stay attached while swiping, and the alpha changes in
        // onPageSelected land on live views.
        viewPager.setOffscreenPageLimit(2);
        // The 23 dp gap separates neighbouring previews while swiping.
        viewPager.setPageMargin(DensityUtils.dipToPx(this, 23));
        viewPager.setOnPageChangeListener(new PageChangeListener());

        // The marker is a 25 dp square drawn from R.drawable.radio, laid over the content of
        // selectRoot.
        selectionMarker = new Button(this);
        selectionMarker.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtils.dipToPx(this, 25), DensityUtils.dipToPx(
                this, 25)));
        selectionMarker.setBackgroundResource(R.drawable.radio);
        selectRoot.addView(selectionMarker);

        // Stays hidden until swatch positions are known, which happens on window focus or on a
        // swatch tap.
        selectionMarker.setVisibility(View.GONE);
        firstPage = new RelativeLayout(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        firstPage.setLayoutParams(layoutParams);
        // Each page gets 14 dp side padding, 31 dp top padding, 42 dp bottom padding and the
        // diy_bg background.
        int paddingX = DensityUtils.dipToPx(this, 14);
        int paddingTop = DensityUtils.dipToPx(this, 31);
        int paddingBottom = DensityUtils.dipToPx(this, 42);
        firstPage.setPadding(paddingX, paddingTop, paddingX, paddingBottom);
        firstPage.setBackgroundResource(R.drawable.diy_bg);
        secondPage = new RelativeLayout(this);
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        secondPage.setLayoutParams(layoutParams);
        secondPage.setPadding(paddingX, paddingTop, paddingX, paddingBottom);
        secondPage.setBackgroundResource(R.drawable.diy_bg);
        thirdPage = new RelativeLayout(this);
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        thirdPage.setLayoutParams(layoutParams);
        thirdPage.setPadding(paddingX, paddingTop, paddingX, paddingBottom);
        thirdPage.setBackgroundResource(R.drawable.diy_bg);

        firstColorButton.setOnClickListener(this);
        secondColorButton.setOnClickListener(this);
        thirdColorButton.setOnClickListener(this);
        fourthColorButton.setOnClickListener(this);
        fifthColorButton.setOnClickListener(this);
        sixthColorButton.setOnClickListener(this);
        seventhColorButton.setOnClickListener(this);

        // These casts need a GradientDrawable background on all seven swatches, or onCreate throws
        // ClassCastException.
        firstBorder = (GradientDrawable) firstColorButton.getBackground();
        secondBorder = (GradientDrawable) secondColorButton.getBackground();
        thirdBorder = (GradientDrawable) thirdColorButton.getBackground();
        fourthBorder = (GradientDrawable) fourthColorButton.getBackground();
        fifthBorder = (GradientDrawable) fifthColorButton.getBackground();
        sixthBorder =(GradientDrawable) sixthColorButton.getBackground();
        seventhBorder = (GradientDrawable) seventhColorButton.getBackground();

        View.OnLayoutChangeListener onLayoutChangeListener = new SelectRootLayoutListener(this);
        selectRoot.addOnLayoutChangeListener(onLayoutChangeListener);
        rightTextView = (TextView) findViewById(R.id.select_tv_right);
        leftTextView = (TextView) findViewById(R.id.select_tv_left);
        // The left text closes this screen; the right one hands the choice to
        // DiyConfirmClickListener.
        leftTextView.setOnClickListener(new SelectLayoutCloseListener(this));
        rightTextView.setOnClickListener(new DiyConfirmClickListener(this));
        // setupPages uses viewPager and the three page containers, so it must run after they are
        // created above.
        setupPages();
        colorReceiver = new PeciReceiver(this);
        IntentFilter filter = new IntentFilter("com.tallarex.peci");
        // From API 33 (TIRAMISU), the RECEIVER_NOT_EXPORTED flag keeps broadcasts from other apps
        // away from the com.tallarex.peci receiver; older releases use the two-argument call.
        // onDestroy unregisters it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(colorReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(colorReceiver, filter);
        }
    }

    /**
     * Places the marker over the swatch matching selectedColor, as onClick does for a tap.
     * onWindowFocusChanged calls it once swatches are laid out and their screen positions and
     * heights are real. For the default #ffffff, the first swatch is chosen.
     */
    final void positionIndicator() {
        Log.e("tj", "deal location");
        View targetButton = null;
        if (selectedColor.equals("#ffffff"))
            targetButton = firstColorButton;
        if (selectedColor.equals("#000000"))
            targetButton = secondColorButton;
        if (selectedColor.equals("#fffccc"))
            targetButton = thirdColorButton;
        if (selectedColor.equals("#2b3565"))
            targetButton = fourthColorButton;
        if (selectedColor.equals("#ab2000"))
            targetButton = fifthColorButton;
        if (selectedColor.equals("#ffccba"))
            targetButton = sixthColorButton;
        if (selectedColor.equals("#1b3f24"))
            targetButton = seventhColorButton;

        // location receives the swatch's screen x and y. Saving x in selectedLeft gives
        // onScrollChanged its starting point.
        int[] location = new int[2];
        targetButton.getLocationOnScreen(location);
        selectedLeft = location[0];
        selectionMarker.setX(location[0]);
        // Subtracting the swatch height lifts the marker one swatch-height above the swatch's top
        // edge. For example, a swatch at y 1500 with height 60 puts the marker at y 1440.
        selectionMarker.setY(location[1] - targetButton.getHeight());
        selectionMarker.setVisibility(View.VISIBLE);
        updateBorders(targetButton);
    }
    /**
     * Builds the three previews from one Content and installs them in the ViewPager. The same
     * activeWallpaper object goes to ScreenLockView.create three times, with setLayout changed to
     * 1, 2 and 3 just before each call. Text and colour are set once beforehand.
     */
    private void setupPages() {
        if (wallpaperUrl != null) {
            // A url-only wallpaper gets a fresh Content whose local url is the passed path.
            activeWallpaper = new Content();
            if (selectedColor != null && !selectedColor.equals("")) {

            }
            activeWallpaper.setLocalUrl(wallpaperUrl);
        } else {
            activeWallpaper = wallpaper;
        }
        activeWallpaper.setText(wallpaperText);
        activeWallpaper.setColor(selectedColor);
        activeWallpaper.setLayout(1);
        firstPageView = ScreenLockView.create(this, activeWallpaper);
        activeWallpaper.setLayout(2);
        secondPageView = ScreenLockView.create(this, activeWallpaper);
        activeWallpaper.setLayout(3);
        thirdPageView = ScreenLockView.create(this, activeWallpaper);
        firstPage.addView(firstPageView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        secondPage.addView(secondPageView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        thirdPage.addView(thirdPageView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bindPageListeners(firstPageView);
        bindPageListeners(secondPageView);
        bindPageListeners(thirdPageView);
        // Clearing first keeps the list at exactly three pages.
        if (pages != null)
            pages.clear();
        pages.add(firstPage);
        pages.add(secondPage);
        pages.add(thirdPage);
        // Setting the adapter last means the pager only sees the pages once each one holds its
        // preview.
        viewPager.setAdapter(new LayoutPagerAdapter(pages));
    }

    /**
     * Each preview gets its own listener instances, all bound to this activity.
     */
    private void bindPageListeners(ScreenLockView screenLockView) {
        screenLockView.setOnPeiciClickListener(new LayoutCallback(this));
        screenLockView.setOnLikeClickListener(new NoOpViewListener(this));
        screenLockView.setOnWeatherClickListener(new NoOpViewListenerTwo(this));
        screenLockView.setOnTouchListener(new ConsumeTouchListener(this));
    }

    /**
     * 80 is Gravity.BOTTOM, so the popup is anchored to the bottom of the root. The zero-delay
     * post runs ShowKeyboardRunnable after the current event finishes, once the popup is shown.
     */
    final void showPopup() {
        TextPopupWindow popWindow = new TextPopupWindow(this);
        popWindow.setText(wallpaperText);
        popWindow.showAtLocation((View) findViewById(R.id.select_id), 80, 0, 0);
        new Handler().postDelayed(new ShowKeyboardRunnable(this), 0);

    }

    /**
     * Pager adapter over a fixed list of page views. The view itself serves as the page key, which
     * isViewFromObject checks by identity.
     */
    class LayoutPagerAdapter extends PagerAdapter {

        private List<RelativeLayout> views;

        public LayoutPagerAdapter(List views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(views.get(position), position);
            // The page is added at child index position, and that same child is returned as its
            // key, so isViewFromObject matches it to the view just added.
            return ((ViewPager) container).getChildAt(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((RelativeLayout) object);
        }
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        public void onPageScrollStateChanged(int state) {
        }

        /**
         * Invalidates selectRoot on every scroll frame so it redraws as the pages slide.
         */
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (selectRoot != null)
                selectRoot.invalidate();
        }

        /**
         * The chosen preview gets full opacity, and neighbouring previews are dimmed to 0.5.
         */
        public void onPageSelected(int position) {
            currentPage = position + 1;
            Log.e("tj", "" + currentPage);
            if (currentPage == 1) {
                firstPageView.setAlpha(1);
                secondPageView.setAlpha(0.5f);
            }
            if (currentPage == 2) {
                secondPageView.setAlpha(1);
                firstPageView.setAlpha(0.5f);
                thirdPageView.setAlpha(0.5f);
            }
            if (currentPage == 3) {
                thirdPageView.setAlpha(1);
                secondPageView.setAlpha(0.5f);
                secondPageView.setAlpha(0.5f);
            }
        }
    }

    /**
     * Each branch handles one swatch. It stores the swatch's hex in selectedColor, recolours all
     * three previews, records the swatch's screen x in selectedLeft, places the marker one
     * swatch-height above it and restrokes the borders. A view that is none of the seven swatches
     * changes nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == firstColorButton) {
            selectedColor = "#ffffff";
            firstPageView.setTextColor(selectedColor);
            secondPageView.setTextColor(selectedColor);
            thirdPageView.setTextColor(selectedColor);
            // Example: a swatch at screen x 240 sets both selectedLeft and the marker x to 240; a
            // later scroll of 40 px moves both to 200.
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            selectedLeft = location[0];
            selectionMarker.setX(location[0]);
            selectionMarker.setY(location[1] - firstColorButton.getHeight());
            selectionMarker.setVisibility(View.VISIBLE);
            Log.e("tj", "" + selectionMarker.getScaleY());
            Log.e("tj", "" + firstColorButton.getHeight());
            Log.e("tj", firstColorButton.getLeft() + "left");
            Log.e("tj", "padding" + selectionMarker.getLeft());
            updateBorders(firstColorButton);
        }
        if (v == secondColorButton) {
            selectedColor = "#000000";
            firstPageView.setTextColor(selectedColor);
            secondPageView.setTextColor(selectedColor);
            thirdPageView.setTextColor(selectedColor);
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            selectedLeft = location[0];
            selectionMarker.setX(location[0]);
            selectionMarker.setY(location[1] - secondColorButton.getHeight());
            selectionMarker.setVisibility(View.VISIBLE);
            updateBorders(secondColorButton);
        }
        if (v == thirdColorButton) {
            selectedColor = "#fffccc";
            firstPageView.setTextColor(selectedColor);
            secondPageView.setTextColor(selectedColor);
            thirdPageView.setTextColor(selectedColor);
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            selectedLeft = location[0];
            selectionMarker.setX(location[0]);
            selectionMarker.setY(location[1] - thirdColorButton.getHeight());
            selectionMarker.setVisibility(View.VISIBLE);
            updateBorders(thirdColorButton);
        }
        if (v == fourthColorButton) {
            selectedColor = "#2b3565";
            firstPageView.setTextColor(selectedColor);
            secondPageView.setTextColor(selectedColor);
            thirdPageView.setTextColor(selectedColor);
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            selectedLeft = location[0];
            selectionMarker.setX(location[0]);
            selectionMarker.setY(location[1] - fourthColorButton.getHeight());
            selectionMarker.setVisibility(View.VISIBLE);
            updateBorders(fourthColorButton);
        }
        if (v == fifthColorButton) {
            selectedColor = "#ab2000";
            firstPageView.setTextColor(selectedColor);
            secondPageView.setTextColor(selectedColor);
            thirdPageView.setTextColor(selectedColor);
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            selectedLeft = location[0];
            selectionMarker.setX(location[0]);
            selectionMarker.setY(location[1] - fifthColorButton.getHeight());
            selectionMarker.setVisibility(View.VISIBLE);
            updateBorders(fifthColorButton);
        }
        if (v == sixthColorButton) {
            selectedColor = "#ffccba";
            firstPageView.setTextColor(selectedColor);
            secondPageView.setTextColor(selectedColor);
            thirdPageView.setTextColor(selectedColor);
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            selectedLeft = location[0];
            selectionMarker.setX(location[0]);
            selectionMarker.setY(location[1] - sixthColorButton.getHeight());
            selectionMarker.setVisibility(View.VISIBLE);
            updateBorders(sixthColorButton);
        }
        if (v == seventhColorButton) {
            selectedColor = "#1b3f24";
            firstPageView.setTextColor(selectedColor);
            secondPageView.setTextColor(selectedColor);
            thirdPageView.setTextColor(selectedColor);
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            selectedLeft = location[0];
            selectionMarker.setX(location[0]);
            selectionMarker.setY(location[1] - seventhColorButton.getHeight());
            selectionMarker.setVisibility(View.VISIBLE);
            updateBorders(seventhColorButton);
        }
    }

    /**
     * Called as colorScrollView scrolls. The swatches move with the strip, but the marker lives in
     * selectRoot, so it has to be shifted by the same amount.
     */
    @Override
    public void onScrollChanged(MyHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (oldx != x) {
            Log.e("tj", x + "x");
            Log.e("tj", oldx + "oldx");
            // x - oldx is how far the content moved left: scrolling from 10 to 50 moves
            // selectedLeft from 240 to 200. Vertical-only changes are ignored.
            selectedLeft -= x - oldx;
            selectionMarker.setX(selectedLeft);
        }
    }

    /**
     * Returns the text shown on the previews: the fixed default for a url, or the Content's own
     * text.
     */
    public String getWallpaperText() {
        return wallpaperText;
    }

    /**
     * Each time focus returns, the marker is placed again from selectedColor. It thus follows the
     * chosen swatch after layout and after coming back from another window.
     */
    @Override
    public void onWindowFocusChanged(boolean isfouce) {
        Log.e("tj", "isfouce" + isfouce);
        if (isfouce)
            positionIndicator();
    }

    /**
     * Releases the three previews, unregisters the receiver and leaves DIYActivity.activityStack;
     * the null checks cover the early return in onCreate.
     */
    @Override
    protected void onDestroy() {
        if (firstPageView != null)
            firstPageView.release();
        if (secondPageView != null)
            secondPageView.release();
        if (thirdPageView != null)
            thirdPageView.release();
        if (colorReceiver != null)
            unregisterReceiver(colorReceiver);
        DIYActivity.activityStack.remove(this);
        viewPager = null;
        super.onDestroy();
    }

    /**
     * Gives the chosen swatch a 1 dp #ffffff stroke and every other swatch a 1 dp #666666 stroke.
     * A view that is none of the seven leaves all strokes as they were.
     */
    private void updateBorders(View targetColorButton) {
        if (targetColorButton == firstColorButton) {
            firstBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#ffffff"));
            secondBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            thirdBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            fourthBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            fifthBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            sixthBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            seventhBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
        }
        if (targetColorButton == secondColorButton) {
            secondBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#ffffff"));
            firstBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            thirdBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            fourthBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            fifthBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            sixthBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            seventhBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
        }
        if (targetColorButton == thirdColorButton) {
            thirdBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#ffffff"));
            firstBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            secondBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            fourthBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            fifthBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            sixthBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            seventhBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
        }
        if (targetColorButton == fourthColorButton) {
            fourthBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#ffffff"));
            firstBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            thirdBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            secondBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            fifthBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            sixthBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            seventhBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
        }
        if (targetColorButton == fifthColorButton) {
            fifthBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#ffffff"));
            firstBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            thirdBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            fourthBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            secondBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            sixthBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            seventhBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
        }
        if (targetColorButton == sixthColorButton) {
            sixthBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#ffffff"));
            firstBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            thirdBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            fourthBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            fifthBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            secondBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            seventhBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
        }
        if (targetColorButton == seventhColorButton) {
            seventhBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#ffffff"));
            firstBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            thirdBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            fourthBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            fifthBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            sixthBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
            secondBorder.setStroke(DensityUtil.dip2px(1.0F), Color.parseColor("#666666"));
        }
    }
}
