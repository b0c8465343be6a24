/*
 * Builds a tag card as a vertical column: a centered header with a title and an arrow icon, then
 * three white rows of two square, center-cropped thumbnails. Every size is scaled from a
 * 720-pixel-wide layout (1280 tall for the header margin) through AppConfig's screen size, so that
 * size must be known before a card is built. Callers fill the card through getTitle and getThumbs.
 */
package com.tallarex.huahualock.pictures;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.utils.AppConfig;

/**
 * 图集中，构造图集分组卡片的样式
 */
class TagCardLayout extends LinearLayout
{
	TextView title;
	ImageView arrow;
	/**
	 * Slots 0-1 go in the first row, 2-3 in the second and 4-5 in the third.
	 */
	ImageView[] thumbs = new ImageView[6];
	String[][] thumbUrls = null;

	TextView getTitle() {
		return title;
	}

	ImageView[] getThumbs() {
		return thumbs;
	}

	TagCardLayout(Context context, String[][] thumbUrls)
	{
		super(context);
		// 1 is LinearLayout.VERTICAL, stacking the header above the three rows.
		this.setOrientation(1);
		this.thumbUrls = thumbUrls;
		this.title = new TextView(context);
		this.arrow = new ImageView(context);
		for (int i = 0; i < 6; i++) {
			thumbs[i] = new ImageView(context);
		}
		// header: title and arrow
		LinearLayout layout1 = new LinearLayout(context);
		// Multiplying before dividing keeps integer precision; on a 1080-pixel-wide screen the
		// header is 1080*520/720 = 780 pixels wide.
		LayoutParams rel2 = new LayoutParams(AppConfig.screenWidth * 520 / 720, LayoutParams.WRAP_CONTENT);
		rel2.setMargins(0, AppConfig.screenHeight * 50 / 1280, 0, 0);
		layout1.setGravity(Gravity.CENTER);
		layout1.setLayoutParams(rel2);
		this.addView(layout1);

		rel2 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		title.setLayoutParams(rel2);
		title.setGravity(Gravity.CENTER);
		title.setTextSize(18);
		layout1.addView(title);

		rel2 = new LayoutParams(AppConfig.screenWidth * 44 / 720, AppConfig.screenWidth * 44 / 720);
		rel2.setMargins(AppConfig.screenWidth * 20 / 720, 0, 0, 0);
		// Replaces the ImageView made above, so the field points at the one actually added to the
		// header.
		arrow = new ImageView(context);
		arrow.setBackgroundResource(R.drawable.tuji_arrow);
		arrow.setLayoutParams(rel2);
		layout1.addView(arrow);

		// three rows of two thumbnails each
		LinearLayout layout = new LinearLayout(context);
		// Only the first row gets a top margin, 50/720 of the width, to separate it from the
		// header.
		rel2 = new LayoutParams(AppConfig.screenWidth * 520 / 720, AppConfig.screenWidth * 250 / 720);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		rel2.setMargins(0, AppConfig.screenWidth * 50 / 720, 0, 0);
		layout.setBackgroundColor(Color.WHITE);
		layout.setGravity(Gravity.CENTER);
		layout.setLayoutParams(rel2);
		this.addView(layout);

		LayoutParams rel4;
		LinearLayout layout2 = new LinearLayout(context);
		rel2 = new LayoutParams(AppConfig.screenWidth * 520 / 720, AppConfig.screenWidth * 250 / 720);
		layout2.setOrientation(LinearLayout.HORIZONTAL);
		layout2.setBackgroundColor(Color.WHITE);
		layout2.setGravity(Gravity.CENTER);
		layout2.setLayoutParams(rel2);
		this.addView(layout2);

		LinearLayout layout3 = new LinearLayout(context);
		// The last row is 20/720 of the width taller than the others to fit the bottom margin its
		// thumbnails carry.
		rel2 = new LayoutParams(AppConfig.screenWidth * 520 / 720, AppConfig.screenWidth * 270 / 720);
		layout3.setOrientation(LinearLayout.HORIZONTAL);
		layout3.setBackgroundColor(Color.WHITE);
		layout3.setGravity(Gravity.CENTER);
		layout3.setLayoutParams(rel2);
		this.addView(layout3);

		rel2 = new LayoutParams(AppConfig.screenWidth * 230 / 720, AppConfig.screenWidth * 230 / 720);
		rel4 = new LayoutParams(AppConfig.screenWidth * 230 / 720, AppConfig.screenWidth * 230 / 720);
		// On a 720-pixel screen a row is 520 wide: two 230 thumbnails plus 20 outer margins and a
		// 10+10 gap. Rows one and two share these two params objects, so changing one changes both
		// rows.
		rel2.setMargins(AppConfig.screenWidth * 20 / 720, AppConfig.screenWidth * 10 / 720, AppConfig.screenWidth * 10 / 720, 0);
		rel2.weight = 0.5f;
		rel4.setMargins(AppConfig.screenWidth * 10 / 720, AppConfig.screenWidth * 10 / 720, AppConfig.screenWidth * 20 / 720, 0);
		rel4.weight = 0.5f;
		thumbs[0].setScaleType(ScaleType.CENTER_CROP);
		thumbs[1].setScaleType(ScaleType.CENTER_CROP);
		thumbs[0].setLayoutParams(rel2);
		thumbs[1].setLayoutParams(rel4);
		layout.addView(thumbs[0]);
		layout.addView(thumbs[1]);

		thumbs[2].setScaleType(ScaleType.CENTER_CROP);
		thumbs[3].setScaleType(ScaleType.CENTER_CROP);
		thumbs[2].setLayoutParams(rel2);
		thumbs[3].setLayoutParams(rel4);
		layout2.addView(thumbs[2]);
		layout2.addView(thumbs[3]);

		// Fresh params for the last row, whose thumbnails have a top margin of 20 instead of 10
		// and a bottom margin of 20.
		rel2 = new LayoutParams(AppConfig.screenWidth * 230 / 720, AppConfig.screenWidth * 230 / 720);
		rel4 = new LayoutParams(AppConfig.screenWidth * 230 / 720, AppConfig.screenWidth * 230 / 720);
		rel2.setMargins(AppConfig.screenWidth * 20 / 720, AppConfig.screenWidth * 20 / 720, AppConfig.screenWidth * 10 / 720, AppConfig.screenWidth * 20 / 720);
		rel2.weight = 0.5f;
		rel4.setMargins(AppConfig.screenWidth * 10 / 720, AppConfig.screenWidth * 20 / 720, AppConfig.screenWidth * 20 / 720, AppConfig.screenWidth * 20 / 720);
		rel4.weight = 0.5f;
		thumbs[4].setScaleType(ScaleType.CENTER_CROP);
		thumbs[5].setScaleType(ScaleType.CENTER_CROP);
		thumbs[4].setLayoutParams(rel2);
		thumbs[5].setLayoutParams(rel4);
		layout3.addView(thumbs[4]);
		layout3.addView(thumbs[5]);
	}
}
