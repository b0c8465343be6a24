/*
 * Builds an album page entirely in code: a vertical column with a title row (text plus arrow)
 * above three white rows, each holding two CENTER_CROP image slots. The six ImageViews are
 * numbered row by row, 0–1 in the first row, 2–3 in the second and 4–5 in the last.
 * AlbumPagerAdapter fills them by that index and sets the title through the getters. Every size is
 * a screen dimension times a pixel value from a 720-wide, 1280-tall reference, so the layout keeps
 * its proportions on other screens.
 */
package com.tallarex.huahualock.pictures.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.utils.AppConfig;

class AlbumItemView extends LinearLayout {
    ImageView[] images;
    TextView titleView;
    ImageView arrowView;

    TextView getTitleView() {
        return titleView;
    }

    ImageView[] getImageViews() {
        return images;
    }

    AlbumItemView(Context context) {
        super(context);
        // There are exactly six slots, and the adapter loops i from 0 to 5 over this array, so
        // changing the count means changing both.
        images = new ImageView[6];
        this.setOrientation(LinearLayout.VERTICAL);// 垂直排列：标题行，下面三排图片
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        
        titleView = new TextView(context);
        arrowView = new ImageView(context);

        for (int i = 0; i < 6; i++)
            images[i] = new ImageView(context);
        
        LinearLayout textParent = new LinearLayout(context);
        LayoutParams textParentLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Multiplying before dividing keeps integer precision: a screenHeight of 1920 gives
        // 1920*120/1280 = 180 px above the title, while computing 120/1280 first would give 0.
        textParentLayout.setMargins(0, AppConfig.screenHeight*120/1280, 0, 0);
        textParent.setGravity(Gravity.CENTER_HORIZONTAL);
        textParent.setLayoutParams(textParentLayout);
        this.addView(textParent);// 文本/前进三角的父盛器
 
        
        
        // 分类名称
        LayoutParams textViewLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        titleView.setLayoutParams(textViewLayout);
        titleView.setGravity(Gravity.CENTER);

        titleView.setTextSize(16);
        textParent.addView(titleView);

        // 箭头
        LayoutParams imageViewLayout = new LayoutParams(AppConfig.screenWidth * 44 / 720, AppConfig.screenWidth * 44 / 720);
        imageViewLayout.setMargins(AppConfig.screenWidth * 20 / 720, 0, 0, 0);
        arrowView = new ImageView(context);
        arrowView.setBackgroundResource(R.drawable.tuji_arrow);
        arrowView.setLayoutParams(imageViewLayout);
        textParent.addView(arrowView);

          // 第一排图片
          int widthLandscape = AppConfig.screenWidth * 430 / 720;
          int wLandscape = AppConfig.screenWidth * 210 / 720;
          LinearLayout frame1 = new LinearLayout(context);
          LayoutParams layoutParamss = new LayoutParams(widthLandscape,wLandscape);
                  
          frame1.setOrientation(LinearLayout.HORIZONTAL);
          layoutParamss.setMargins(0,AppConfig.screenWidth*50/720,0, 0);// 与标题行的间距
          frame1.setBackgroundColor(Color.WHITE);
          frame1.setGravity(Gravity.CENTER);
          frame1.setLayoutParams(layoutParamss);
          addView(frame1);

          // 第二排图片
          LinearLayout frame2 = new LinearLayout(context);
          LayoutParams layoutParamss2 = new LayoutParams(widthLandscape,
                  wLandscape);
          frame2.setOrientation(LinearLayout.HORIZONTAL);
          frame2.setBackgroundColor(Color.WHITE);

          frame2.setGravity(Gravity.CENTER);
          frame2.setLayoutParams(layoutParamss2);
          addView(frame2);

          // 最后一排图片
          LinearLayout frame = new LinearLayout(context);
          LayoutParams layoutParams = new LayoutParams(widthLandscape,
                  AppConfig.screenWidth * 230 / 720);

          frame.setOrientation(LinearLayout.HORIZONTAL);
          frame.setBackgroundColor(Color.WHITE);
          frame.setGravity(Gravity.CENTER);
          frame.setLayoutParams(layoutParams);
          addView(frame);

          int width = (AppConfig.screenWidth * 200) / 720;
          int h = (AppConfig.screenWidth * 200) / 720;

          // 左右两列图片的布局参数
          LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(width, h);
          LinearLayout.LayoutParams imageParam2 = new LinearLayout.LayoutParams(
                  width, h);
          // The left slot gets a 15/720 outer margin and 7/720 toward the middle, and imageParam2
          // mirrors it, so the pair sits symmetrically with a 14/720 gap between them.
          imageParam.setMargins(AppConfig.screenWidth * 15 / 720, AppConfig.screenWidth * 10 / 720,
                  AppConfig.screenWidth * 7 / 720,
                 0);
          // With both slots weighted 0.5, LinearLayout splits any difference between the row width
          // and the slots' widths plus margins evenly between the two.
          imageParam.weight = 0.5f;

          imageParam2.setMargins(AppConfig.screenWidth * 7 / 720, AppConfig.screenWidth * 10 / 720,
                  AppConfig.screenWidth * 15 / 720, 0);
          imageParam2.weight = 0.5f;

          images[0].setScaleType(ScaleType.CENTER_CROP);
          images[1].setScaleType(ScaleType.CENTER_CROP);

          images[0].setBackgroundResource(R.drawable.wallpapertags);
          images[1].setBackgroundResource(R.drawable.wallpapertags);
          // The same LayoutParams objects are shared by the first and second rows, so editing
          // imageParam or imageParam2 later changes both rows at once.
          images[0].setLayoutParams(imageParam);
          images[1].setLayoutParams(imageParam2);

          frame1.addView(images[0]);
          frame1.addView(images[1]);

          
          images[2].setScaleType(ScaleType.CENTER_CROP);
          images[3].setScaleType(ScaleType.CENTER_CROP);

          images[2].setBackgroundResource(R.drawable.wallpapertags);
          images[3].setBackgroundResource(R.drawable.wallpapertags);
          images[2].setLayoutParams(imageParam);
          images[3].setLayoutParams(imageParam2);

          frame2.addView(images[2]);
          frame2.addView(images[3]);

          LinearLayout.LayoutParams mg = new LinearLayout.LayoutParams(width, h);
          LinearLayout.LayoutParams mg2 = new LinearLayout.LayoutParams(width,
                  h);
          // The bottom row uses its own params, with 25/720 above and below instead of 10/720 on
          // top only, and sits in the taller 230/720 row.
          mg.setMargins(AppConfig.screenWidth * 15 / 720, AppConfig.screenWidth * 25 / 720,
                  AppConfig.screenWidth * 7 / 720, AppConfig.screenWidth * 25 / 720);
          mg.weight = 0.5f;

          mg2.setMargins(AppConfig.screenWidth * 7 / 720, AppConfig.screenWidth * 25 / 720,
                  AppConfig.screenWidth * 15 / 720, AppConfig.screenWidth * 25 / 720);
          mg2.weight = 0.5f;

          images[4].setScaleType(ScaleType.CENTER_CROP);
          images[5].setScaleType(ScaleType.CENTER_CROP);

          images[4].setBackgroundResource(R.drawable.wallpapertags);
          images[5].setBackgroundResource(R.drawable.wallpapertags);
          images[4].setLayoutParams(mg);
          images[5].setLayoutParams(mg2);

          frame.addView(images[4]);
          frame.addView(images[5]);
    }
}
