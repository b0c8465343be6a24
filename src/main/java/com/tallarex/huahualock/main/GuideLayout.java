/*
 * Builds a three-page full-screen guide: a ViewPager whose pages are RelativeLayouts, each with a
 * background image and four text lines drawn from background drawables, plus a page-indicator
 * image laid over the pager at the bottom. All sizes scale from a 720×1280 design to
 * AppConfig.screenWidth and screenHeight, so if those are 0 every view gets zero size. Selecting a
 * page swaps the indicator image and replays that page's entrance animations. Page 1's animations
 * also play once while it is built. The last page holds a start button whose listener calls back
 * into the hosting LauncherActivity.
 */
package com.tallarex.huahualock.main;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.AppUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GuideLayout extends RelativeLayout {
	Context context;
	private ViewPager pager;
	private List<View> pages;
	private Handler handler;
	private ImageView pageIndicator;
	private LayoutParams fullScreenParams=new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
	//引导页背景图片
	private int[] guideImages={R.drawable.guide1,R.drawable.guide2,R.drawable.guide3};
	
	//是否结束了引导页
	private boolean finished=false;
	//控件开始的出现动画
	private Animation firstTextAlpha;
	private Animation slideAlphaSet;
	private Animation slideAlphaSet2;
	private Animation slideAlphaSet3;

	/**
	 * Slide-ins from the left for up to four lines, started 80 ms apart; page 3 reuses the first.
	 */
	private AnimationSet slideInSet1;
	private AnimationSet slideInSet2;
	private AnimationSet slideInSet3;
	private AnimationSet slideInSet4;
	//从右侧滑入的动画
	private AnimationSet slideOutSet;
	//控件最后出现的动画
	private Animation buttonAlpha;
	//开始按钮（在最后一个页面出现）
	private Button startButton;
	//导航底条占用的高度
	private int navigationBarHeight=0;
	
	
	/**
	 * Each TextView shows only its background drawable; the play methods need buildPages to have
	 * created them.
	 */
	private TextView page1Line1,page1Line2,page1Line3,page1Line4;
	private TextView page2Line1,page2Line2,page2Line3,page2Line4;
	private TextView page3Line1,page3Line2,page3Line3,page3Line4;
	
	public GuideLayout(Context context,Handler handler) {
		super(context);
		this.context=context;
		this.handler=handler;
		Resources res=getResources();
        // getIdentifier returns 0 when the platform has no such dimen, so the height then stays 0,
        // as it does when AppUtils reports no navigation bar.
        int resourceId=res.getIdentifier("navigation_bar_height","dimen","android");
        if(resourceId>0&&AppUtils.hasNavigationBar(context)){
        	navigationBarHeight=res.getDimensionPixelSize(resourceId);
        }
		// Order matters: navigationBarHeight is read by buildPages and buildIndicator, and
		// buildPages starts page 1's animations, so both must exist before setupPager.
		initAnimations();
		setupPager();
	}
	
	private void setupPager(){
		pager=new ViewPager(context);
		this.addView(pager,fullScreenParams);
		pages=new ArrayList<View>();
		buildPages();
		// The indicator is added after the pager, so it is drawn on top of the pages.
		buildIndicator();
		GuidePagerAdapter adapter=new GuidePagerAdapter(pages);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new GuidePageChangeListener());
		
	}
	
	//动画的间隔时间
	int staggerDelay=80;
	int fadeDelay=200;
	/**
	 * Each animation is built once and reused whenever a page replays. Field initializers run
	 * before the constructor body, so staggerDelay and fadeDelay already hold 80 and 200 here.
	 */
	private void initAnimations() {
		//文字依次出现的滑动动画
		slideInSet1=new AnimationSet(true);
		// The first translate moves from a full screen width to the left to 30 px right of the
		// line's spot in 400 ms. The second runs 0 to -30 over the next 100 ms. AnimationSet
		// composes them, so the line overshoots by 30 px and ends at 30 + (-30) = 0, its laid-out
		// place.
		Animation transAni1=new TranslateAnimation(-AppConfig.screenWidth,30, 0, 0);transAni1.setDuration(400);
		Animation transAni1Back=new TranslateAnimation(0,-30, 0, 0);transAni1Back.setDuration(100);transAni1Back.setStartOffset(400);
		slideInSet1.addAnimation(transAni1);
		slideInSet1.addAnimation(transAni1Back);
		
		slideInSet2=new AnimationSet(true);
		// Same motion, delayed by staggerDelay: sets 2, 3 and 4 start at 80, 160 and 240 ms, so
		// the fourth line settles at 240 + 400 + 100 = 740 ms.
		Animation transAni2=new TranslateAnimation(-AppConfig.screenWidth,30, 0, 0);transAni2.setStartOffset(staggerDelay);transAni2.setDuration(400);
		Animation transAni2Back=new TranslateAnimation(0,-30, 0, 0);transAni2Back.setStartOffset(staggerDelay+400);transAni2Back.setDuration(100);
		slideInSet2.addAnimation(transAni2);
		slideInSet2.addAnimation(transAni2Back);

		slideInSet3=new AnimationSet(true);
		Animation transAni3=new TranslateAnimation(-AppConfig.screenWidth,30, 0, 0);transAni3.setStartOffset(staggerDelay*2);transAni3.setDuration(400);
		Animation transAni3Back=new TranslateAnimation(0,-30, 0, 0);transAni3Back.setStartOffset(staggerDelay*2+400);transAni3Back.setDuration(100);
		slideInSet3.addAnimation(transAni3);
		slideInSet3.addAnimation(transAni3Back);
		
		slideInSet4=new AnimationSet(true);
		Animation transAni4=new TranslateAnimation(-AppConfig.screenWidth,30, 0, 0);transAni4.setStartOffset(staggerDelay*3);transAni4.setDuration(400);
		Animation transAni4Back=new TranslateAnimation(0,-30, 0, 0);transAni4Back.setStartOffset(staggerDelay*3+400);transAni4Back.setDuration(100);
		slideInSet4.addAnimation(transAni4);
		slideInSet4.addAnimation(transAni4Back);
		
		//第二页首行的透明度动画
		firstTextAlpha=new AlphaAnimation(0.1f,1.0f);firstTextAlpha.setDuration(700);
		
		//第二页其余文字依次渐显的动画
		slideAlphaSet=new AlphaAnimation(0.1f,1.0f);slideAlphaSet.setDuration(700);slideAlphaSet.setStartOffset(fadeDelay);
		// The fades start at 0, 200, 400 and 600 ms and each lasts 700 ms from 0.1 alpha, so page
		// 2's last line is fully shown at 1300 ms.
		slideAlphaSet2=new AlphaAnimation(0.1f,1.0f);slideAlphaSet2.setDuration(700);slideAlphaSet2.setStartOffset(fadeDelay*2);
		slideAlphaSet3=new AlphaAnimation(0.1f,1.0f);slideAlphaSet3.setDuration(700);slideAlphaSet3.setStartOffset(fadeDelay*3);
		
		//文字从右侧滑入的动画
		slideOutSet=new AnimationSet(true);
		// Mirror of the slide-in: the line starts a screen width to the right, overshoots 30 px
		// left, then moves 30 px back to rest.
		Animation transAni5=new TranslateAnimation(AppConfig.screenWidth,-30, 0, 0);transAni5.setDuration(400);
		Animation transAni5Back=new TranslateAnimation(0,30, 0, 0);transAni5Back.setStartOffset(staggerDelay*0+400);transAni5Back.setDuration(100);
		slideOutSet.addAnimation(transAni5);
		slideOutSet.addAnimation(transAni5Back);
		
		//按钮的渐显动画
		buttonAlpha=new AlphaAnimation(0.0f,1.0f);buttonAlpha.setDuration(300);buttonAlpha.setStartOffset(fadeDelay*2);
		
	}
	
	//播放第一页的动画
	private void playPage1Animations(){
		page1Line1.startAnimation(slideInSet1);
		page1Line2.startAnimation(slideInSet2);
		page1Line3.startAnimation(slideInSet3);
		page1Line4.startAnimation(slideInSet4);
	}
	
	//播放第二页的动画
	private void playPage2Animations(){
		page2Line1.startAnimation(firstTextAlpha);
		page2Line2.startAnimation(slideAlphaSet);
		page2Line3.startAnimation(slideAlphaSet2);
		page2Line4.startAnimation(slideAlphaSet3);
	}

	//播放第三页的动画
	private void playPage3Animations(){
		page3Line1.startAnimation(slideInSet1);
		page3Line2.startAnimation(slideOutSet);
		page3Line3.startAnimation(slideInSet1);
		page3Line4.startAnimation(slideOutSet);
		startButton.startAnimation(buttonAlpha);
	}
	
	/**
	 * Pages are appended as 0, 1, 2, the indices onPageSelected switches on. Each page pads its
	 * bottom by navigationBarHeight so bottom-aligned content clears the bar.
	 */
	private void buildPages(){
		//创建第一个引导页 
		RelativeLayout guideLayout=new RelativeLayout(context);
		guideLayout.setPadding(0,0,0,navigationBarHeight);
		AppUtils.setBackgroundFromResource(context, guideLayout, R.drawable.guide1, true);
		//创建第一页的文字
		int lineWidth=getPxValByWidth(540),lineHeight=lineWidth*84/820;
		// Lines are 540 design px wide at an 820:84 aspect. On a 1080-wide screen, lineWidth = 810
		// and lineHeight = 810*84/820 = 82 after integer division.
		RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(lineWidth, lineHeight);
		params.addRule(ALIGN_PARENT_BOTTOM);params.addRule(ALIGN_PARENT_RIGHT);
		params.setMargins(0, 0,getPxValByWidth(36),getPyValByHeight(180)+lineHeight*3);
		page1Line1=new TextView(context);
		page1Line1.setBackgroundResource(R.drawable.lead_text_1_1);
		guideLayout.addView(page1Line1,params);
		
		params=new RelativeLayout.LayoutParams(lineWidth, lineHeight);
		params.addRule(ALIGN_PARENT_BOTTOM);params.addRule(ALIGN_PARENT_RIGHT);
		params.setMargins(0, 0,getPxValByWidth(36),getPyValByHeight(180)+lineHeight*2);
		page1Line2=new TextView(context);
		page1Line2.setBackgroundResource(R.drawable.lead_text_1_2);
		guideLayout.addView(page1Line2,params);

		params=new RelativeLayout.LayoutParams(lineWidth, lineHeight);
		params.addRule(ALIGN_PARENT_BOTTOM);params.addRule(ALIGN_PARENT_RIGHT);
		params.setMargins(0, 0,getPxValByWidth(36),getPyValByHeight(180)+lineHeight);
		page1Line3=new TextView(context);
		page1Line3.setBackgroundResource(R.drawable.lead_text_1_3);
		guideLayout.addView(page1Line3,params);

		params=new RelativeLayout.LayoutParams(lineWidth, lineHeight);
		params.addRule(ALIGN_PARENT_BOTTOM);params.addRule(ALIGN_PARENT_RIGHT);
		params.setMargins(0, 0,getPxValByWidth(36),getPyValByHeight(180));
		page1Line4=new TextView(context);
		page1Line4.setBackgroundResource(R.drawable.lead_text_1_4);
		guideLayout.addView(page1Line4,params);
		// Page 1 is shown first, so its animations are started here at build time.
		pages.add(guideLayout);
		//初始执行第一页动画
		playPage1Animations();
		
		//创建第二个引导页
		guideLayout=new RelativeLayout(context);
		guideLayout.setPadding(0,0,0,navigationBarHeight);
		AppUtils.setBackgroundFromResource(context, guideLayout, R.drawable.guide2, true);
		int decW=getPxValByWidth(466);
		params=new RelativeLayout.LayoutParams(lineWidth, lineHeight);
		params.addRule(CENTER_HORIZONTAL);
		// Pages 2 and 3 stack their lines downward from 140 design px below the top, centred, each
		// one lineHeight lower than the last.
		params.setMargins(0,getPyValByHeight(140),0,0);
		page2Line1=new TextView(context);
		page2Line1.setBackgroundResource(R.drawable.lead_text_2_1);
		guideLayout.addView(page2Line1,params);
		
		params=new RelativeLayout.LayoutParams(lineWidth, lineHeight);
		params.addRule(CENTER_HORIZONTAL);
		params.setMargins(0,getPyValByHeight(140)+lineHeight,0,0);
		page2Line2=new TextView(context);
		page2Line2.setBackgroundResource(R.drawable.lead_text_2_2);
		guideLayout.addView(page2Line2,params);

		params=new RelativeLayout.LayoutParams(lineWidth, lineHeight);
		params.addRule(CENTER_HORIZONTAL);
		params.setMargins(0,getPyValByHeight(140)+lineHeight*2,0,0);
		page2Line3=new TextView(context);
		page2Line3.setBackgroundResource(R.drawable.lead_text_2_3);
		guideLayout.addView(page2Line3,params);

		params=new RelativeLayout.LayoutParams(lineWidth, lineHeight);
		params.addRule(CENTER_HORIZONTAL);
		params.setMargins(0,getPyValByHeight(140)+lineHeight*3,0,0);
		page2Line4=new TextView(context);
		page2Line4.setBackgroundResource(R.drawable.lead_text_2_4);
		guideLayout.addView(page2Line4,params);
		
		pages.add(guideLayout);

		//创建第三个引导页
		guideLayout=new RelativeLayout(context);
		guideLayout.setPadding(0,0,0,navigationBarHeight);
		AppUtils.setBackgroundFromResource(context, guideLayout, R.drawable.guide3, true);
		int btnW=getPxValByWidth(547);
		params=new RelativeLayout.LayoutParams(lineWidth, lineHeight);
		params.addRule(CENTER_HORIZONTAL);
		params.setMargins(0,getPyValByHeight(140),0,0);
		page3Line1=new TextView(context);
		page3Line1.setBackgroundResource(R.drawable.lead_text_3_1);
		guideLayout.addView(page3Line1,params);
		
		params=new RelativeLayout.LayoutParams(lineWidth, lineHeight);
		params.addRule(CENTER_HORIZONTAL);
		params.setMargins(0,getPyValByHeight(140)+lineHeight,0,0);
		page3Line2=new TextView(context);
		page3Line2.setBackgroundResource(R.drawable.lead_text_3_2);
		guideLayout.addView(page3Line2,params);

		params=new RelativeLayout.LayoutParams(lineWidth, lineHeight);
		params.addRule(CENTER_HORIZONTAL);
		params.setMargins(0,getPyValByHeight(140)+lineHeight*2,0,0);
		page3Line3=new TextView(context);
		page3Line3.setBackgroundResource(R.drawable.lead_text_3_3);
		guideLayout.addView(page3Line3,params);

		params=new RelativeLayout.LayoutParams(lineWidth, lineHeight);
		params.addRule(CENTER_HORIZONTAL);
		params.setMargins(0,getPyValByHeight(140)+lineHeight*3,0,0);
		page3Line4=new TextView(context);
		page3Line4.setBackgroundResource(R.drawable.lead_text_3_4);
		guideLayout.addView(page3Line4,params);
		
		//创建跳转到主界面按钮
		startButton=new Button(context);
		startButton.setBackgroundResource(R.drawable.selector_btn_guide);
		startButton.setOnClickListener(new GuideStartListener(this));
		int startW=getPxValByWidth(310);
		// The button keeps a 620:168 aspect from a 310-design-px width and sits 140 design px
		// above the padded bottom.
		params=new RelativeLayout.LayoutParams(startW, startW*168/620);
		params.addRule(CENTER_HORIZONTAL);params.addRule(ALIGN_PARENT_BOTTOM);
		params.setMargins(0,0,0,getPyValByHeight(140));
		guideLayout.addView(startButton,params);
		
		
		pages.add(guideLayout);
		
	}
	
	/**
	 * Converts 720-wide design pixels to screen pixels with truncating integer division; 36 on a
	 * 1080-wide screen gives 54.
	 */
	private int getPxValByWidth(int px){
		return AppConfig.screenWidth*px/720;
	}
	
	/**
	 * Same for heights against a 1280-tall design; 180 on a 1920-tall screen gives 270.
	 */
	private int getPyValByHeight(int py){
		return AppConfig.screenHeight*py/1280;
	}
	
	//创建页面的切换指示器
	private void buildIndicator(){
		pageIndicator=new ImageView(context);
		pageIndicator.setBackgroundResource(R.drawable.lead_point1);
		// The indicator keeps a 130:16 ratio. It sits in this unpadded layout, so the navigation
		// bar height is added to its bottom margin instead.
		RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(getPxValByWidth(130), getPxValByWidth(130)*16/130);
		params.setMargins(0, 0, 0, getPyValByHeight(60)+navigationBarHeight);
		params.addRule(ALIGN_PARENT_BOTTOM);
		params.addRule(CENTER_HORIZONTAL);
		this.addView(pageIndicator,params);
	}
	
	/**
	 * Decodes a raw resource as RGB_565, 2 bytes per pixel with no alpha, and uses it as the
	 * layout's background. If decoding returns null, the background is left unchanged.
	 */
	public void setBackgroundFromRaw(LinearLayout ly,int resId){
		Log.d("test","set LinearLayout");
        BitmapFactory.Options options = new BitmapFactory.Options();  
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;         //和inPurgeable是同一级别的，表示是否共享存储  
        InputStream is = this.getResources().openRawResource(resId);
        Bitmap bmp = BitmapFactory.decodeStream(is, null, options);
        if (bmp != null) {
            @SuppressWarnings("deprecation")
			BitmapDrawable bd = new BitmapDrawable(bmp);
            ly.setBackgroundDrawable(bd);
        }
	}
	
	/**
	 * Returns the largest centred crop with the screen's aspect ratio, or src itself when the two
	 * ratios differ by under 0.1. For a 720×1280 screen (0.5625) and a 1080×1280 image (0.84375),
	 * the image is too wide, so t_w = 1280×0.5625 = 720. The ratios differ by 0.28, so the crop
	 * starts at x = (1080-720)/2 = 180.
	 */
	private Bitmap cropToScreenRatio(Bitmap src){
		int height=src.getHeight(),width=src.getWidth();
		float ratio=(float)AppConfig.screenWidth/AppConfig.screenHeight;
		int t_w=width,t_h=height;
		if(((float)width)/((float)height)>ratio){
			t_w=(int)(t_h*ratio);			
		}else{
			t_h=(int)(t_w/ratio);
		}
		//如果离屏幕差距不大，则不裁剪
		if(Math.abs(((float)width)/((float)height)-((float)t_w)/((float)t_h))<0.1)return src;
		return Bitmap.createBitmap(src,(width-t_w)/2,(height-t_h)/2,t_w,t_h);
	}
	
	public class GuidePageChangeListener implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageScrollStateChanged(int state) {
			
		}
	
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}
	
		@Override
		public void onPageSelected(int page) {
			// Swaps the indicator image and replays the selected page's animations; indices
			// outside 0 to 2 are ignored.
			if (page == 0) {
				pageIndicator.setBackgroundResource(R.drawable.lead_point1);
				playPage1Animations();
			} else if (page == 1) {
				pageIndicator.setBackgroundResource(R.drawable.lead_point2);
				playPage2Animations();
			}
			else if(page==2){
				pageIndicator.setBackgroundResource(R.drawable.lead_point3);
				playPage3Animations();
			}
		}	
	}

}
