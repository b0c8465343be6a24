/*
 * Builds, entirely in code, the header shown above a selection list, sized in proportion to the
 * screen from AppConfig.screenWidth and screenHeight against a 720 by 1280 reference. Position 0
 * builds the first page: a top-right cluster of icons, an author picture with name and title rows
 * beneath it, and a two-dot page indicator with the first dot selected. Any other position builds
 * a simpler page with a picture, one text line and the indicator with the second dot selected. The
 * concern flag decides which icons and indicator are hidden, and the settings icon opens the
 * profile through OpenProfileListener.
 */
package com.tallarex.huahualock.selections.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.utils.AppConfig;

public class SelectionHeaderView  extends RelativeLayout{
	/**
	 * Kept so OpenProfileListener can start an activity from it; only the three-argument
	 * constructor sets it.
	 */
	Context context;
	/**
	 * Copy of the concern argument. 0 hides the follow icon and, on the first page, the page
	 * indicator; 1 hides the settings icon; other values hide neither.
	 */
	private int hideState;
	
	/**
	 * Adds no children and leaves context unset, so a header built this way is empty.
	 */
	public SelectionHeaderView(Context context) {
		super(context);
	}
	
	/**
	 * @param concern 是否显示关注人按钮，0：隐藏
	 */
	public SelectionHeaderView(Context context, int position, int concern) {
		super(context);
		this.context = context;
		this.hideState = concern;
		// Height is 300/1280 of the screen, multiplied before the integer division. A 1920-pixel
		// screen gives 1920*300/1280 = 450 pixels, and any fraction is dropped.
		LayoutParams headerParams = new LayoutParams(AppConfig.screenWidth, AppConfig.screenHeight * 300 / 1280);
		this.setLayoutParams(headerParams);
		// Only 0 builds the first page; every other value, negative ones included, takes the else
		// branch.
		if(position == 0){
			// The settings container is 120/720 of the width by 120/1280 of the height (180 by 180
			// on a 1080 by 1920 screen), pinned top right with small top and right margins.
			RelativeLayout settingLayout = new RelativeLayout(context);
			settingLayout.setId(R.id.settingLayout);
			LayoutParams settingLayoutParams = new LayoutParams(AppConfig.screenWidth * 120/ 720, AppConfig.screenHeight * 120 / 1280 );
			settingLayoutParams.addRule(ALIGN_PARENT_RIGHT);
			settingLayoutParams.setMargins(0, AppConfig.screenHeight * 20 / 1280, AppConfig.screenWidth * 20 / 720, 0);
			this.addView(settingLayout, settingLayoutParams);
			// The follow, message and settings icons are all aligned to the container's right
			// edge, so they share one spot and visibility decides which shows.
			ImageView concernPicture = new ImageView(context);
			concernPicture.setId(R.id.plusPicture);
			LayoutParams concernPictureParams = new LayoutParams(AppConfig.screenWidth * 60/ 720, AppConfig.screenHeight * 60 / 1280 );
			concernPictureParams.addRule(ALIGN_PARENT_RIGHT);
			concernPicture.setBackgroundResource(R.drawable.homepage_concern);
			settingLayout.addView(concernPicture, concernPictureParams);
			if(this.hideState == 0){
				//关注人
				concernPicture.setVisibility(View.GONE);
			}
			LayoutParams messagePictureParams = new LayoutParams(AppConfig.screenWidth * 60/ 720, AppConfig.screenHeight * 60 / 1280 );
			messagePictureParams.addRule(ALIGN_PARENT_RIGHT);
			ImageView messagePicture = new ImageView(context);
			messagePicture.setId(R.id.mailPicture);
			messagePicture.setBackgroundResource(R.drawable.homepage_letter);
			// The message icon is hidden right after being added, whatever the concern flag.
			settingLayout.addView(messagePicture, messagePictureParams);
			//消息
			messagePicture.setVisibility(View.GONE);
			LayoutParams settingPictureParams = new LayoutParams(AppConfig.screenWidth * 60/ 720, AppConfig.screenHeight * 60 / 1280 );
			settingPictureParams.addRule(ALIGN_PARENT_RIGHT);
			ImageView settingPicture = new ImageView(context);
			messagePicture.setId(R.id.settingPicture);
			settingPicture.setBackgroundResource(R.drawable.homepage_setting);
			settingLayout.addView(settingPicture, settingPictureParams);
			// The listener reads this header's context, so it relies on this constructor having
			// stored it above.
			settingPicture.setOnClickListener(new OpenProfileListener(this));
			if(this.hideState == 1){
				//设置
				settingPicture.setVisibility(View.GONE);
			}
			
			//添加头像按钮
			ImageView artistPicture = new ImageView(context);
			// Both sides come from screenWidth, so the author picture stays square whatever the
			// aspect ratio: 110*1080/720 = 165 on a 1080-wide screen.
			LayoutParams artistPictureParams = new LayoutParams(AppConfig.screenWidth * 110/ 720, AppConfig.screenWidth * 110 / 720 );
			artistPictureParams.addRule(CENTER_HORIZONTAL);
			artistPictureParams.setMargins(0, AppConfig.screenHeight * 80 / 1280, 0, 0);
			artistPicture.setBackgroundResource(R.drawable.leftbar_user);
			artistPicture.setId(R.id.artistPicture);
			this.addView(artistPicture, artistPictureParams);
			
			RelativeLayout authorTextLayout = new RelativeLayout(context);
			authorTextLayout.setId(R.id.authorTextLayout);
			// The author text block starts invisible and nothing here shows it, so its contents
			// appear only if other code changes that visibility.
			authorTextLayout.setVisibility(View.INVISIBLE);
			LayoutParams authorTextLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			// Positioned below the author picture through the id the picture was given just
			// before.
			authorTextLayoutParams.addRule(RelativeLayout.BELOW,artistPicture.getId());
			authorTextLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			this.addView(authorTextLayout, authorTextLayoutParams);
			
			TextView authorTextView = new TextView(context);
			authorTextView.setId(R.id.authorText1);
			LayoutParams authorTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			authorTextParams.setMargins(0, AppConfig.screenHeight * 20 / 1280, 0, 0);
			authorTextParams.addRule(CENTER_HORIZONTAL);
			authorTextView.setText("");
			authorTextView.setTextColor(Color.WHITE);
			// Size is in raw pixels derived from screen height (42*1920/1280 = 63 px on a
			// 1920-tall screen), so it does not follow the system font scale.
			authorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppConfig.screenHeight * 42 / 1280);
			authorTextLayout.addView(authorTextView, authorTextParams);
			
			RelativeLayout authorTitle = new RelativeLayout(context);
			authorTitle.setId(R.id.authorTitleLayout);
			LayoutParams authorTitleParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			// Refers to authorText1 by id; RelativeLayout resolves it among the siblings in
			// authorTextLayout, where that text view was already added.
			authorTitleParams.addRule(RelativeLayout.BELOW,R.id.authorText1);
			authorTitleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			authorTitleParams.setMargins(0, AppConfig.screenHeight * 13 / 1280, 0, 0);
			authorTextLayout.addView(authorTitle, authorTitleParams);
			ImageView authorTitlePicture = new ImageView(context);
			LayoutParams authorTitlePictureParams = new LayoutParams(AppConfig.screenWidth * 18/ 720, AppConfig.screenHeight * 18 / 1280 );
			authorTitlePicture.setId(R.id.authorTitle);
			authorTitlePictureParams.setMargins(0, AppConfig.screenWidth * 3/ 720, AppConfig.screenWidth * 5 / 720, 0);
			authorTitlePicture.setBackgroundResource(R.drawable.icon_title);
			authorTitle.addView(authorTitlePicture, authorTitlePictureParams);
			TextView authorTextView2 = new TextView(context);
			authorTextView2.setId(R.id.authorText2);
			LayoutParams authorTextParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			// The title text sits right of the title icon and is centred vertically against it
			// inside authorTitle.
			authorTextParams2.addRule(RelativeLayout.RIGHT_OF,R.id.authorTitle);
			authorTextParams2.addRule(RelativeLayout.CENTER_VERTICAL);
			authorTextView2.setText(R.string.authorText2);
			authorTextView2.setTextColor(Color.WHITE);
			authorTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppConfig.screenHeight * 18 / 1280);
			authorTitle.addView(authorTextView2, authorTextParams2);

			// Two dots form the page indicator. On this page the selected dot comes first, and the
			// second dot gets a left margin of 10/720 of the width.
			LinearLayout indexLayout = new LinearLayout(context);
			indexLayout.setHorizontalGravity(RelativeLayout.CENTER_HORIZONTAL);
			LayoutParams indexLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT );
			indexLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			indexLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			indexLayoutParams.setMargins(0, 0, 0, AppConfig.screenHeight * 86 / 1280);
			this.addView(indexLayout, indexLayoutParams);
			ImageView indexSelPicture = new ImageView(context);
			indexSelPicture.setBackgroundResource(R.drawable.viewpage_sel);
			indexLayout.addView(indexSelPicture);
			ImageView indexSelPicture2 = new ImageView(context);
			indexSelPicture2.setBackgroundResource(R.drawable.viewpage_nor);
			LinearLayout.LayoutParams indexSelPictureParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT );
			indexSelPictureParams.setMargins(AppConfig.screenWidth * 10 / 720, 0, 0, 0);
			indexLayout.addView(indexSelPicture2, indexSelPictureParams);
			// With concern 0, the indicator is removed from the layout along with the follow icon.
			if(this.hideState == 0){
				//关注人
				indexLayout.setVisibility(View.GONE);
			}
		}else{
			// Unlike the first page, this picture's height comes from screenHeight, so it is
			// square only when the screen keeps the 720:1280 ratio.
			RelativeLayout artistPicture = new RelativeLayout(context);
			LayoutParams artistPictureParams = new LayoutParams(AppConfig.screenWidth * 110/ 720, AppConfig.screenHeight * 110 / 1280 );
			artistPictureParams.addRule(CENTER_HORIZONTAL);
			artistPictureParams.setMargins(0, AppConfig.screenHeight * 80 / 1280, 0, 0);
			artistPicture.setBackgroundResource(R.drawable.btn_homepage_yp);
			artistPicture.setId(R.id.artistPictureVp2);
			this.addView(artistPicture, artistPictureParams);
			
			// This text block is visible from the start, unlike the hidden one on the first page.
			RelativeLayout authorTextLayout = new RelativeLayout(context);
			authorTextLayout.setId(R.id.authorTextLayout);
			LayoutParams authorTextLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			authorTextLayoutParams.addRule(RelativeLayout.BELOW,artistPicture.getId());
			authorTextLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			this.addView(authorTextLayout, authorTextLayoutParams);
			
			TextView authorTextView = new TextView(context);
			authorTextView.setId(R.id.authorText1Pg2);
			LayoutParams authorTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			authorTextParams.setMargins(0, AppConfig.screenHeight * 30 / 1280, 0, 0);
			authorTextView.setText("");
			authorTextView.setTextColor(Color.WHITE);
			authorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppConfig.screenHeight * 30 / 1280);
			authorTextLayout.addView(authorTextView, authorTextParams);
			
			LinearLayout indexLayout = new LinearLayout(context);
			indexLayout.setHorizontalGravity(RelativeLayout.CENTER_HORIZONTAL);
			LayoutParams indexLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT );
			indexLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			indexLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			indexLayoutParams.setMargins(0, 0, 0, AppConfig.screenHeight * 86 / 1280);
			this.addView(indexLayout, indexLayoutParams);
			// Here the unselected dot is added first and the selected one second, marking the
			// second page. The concern flag never hides this indicator.
			ImageView indexSelPicture2 = new ImageView(context);
			indexSelPicture2.setBackgroundResource(R.drawable.viewpage_nor);
			indexLayout.addView(indexSelPicture2);
			ImageView indexSelPicture = new ImageView(context);
			indexSelPicture.setBackgroundResource(R.drawable.viewpage_sel);
			LinearLayout.LayoutParams indexSelPictureParams = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT );
			indexSelPictureParams.setMargins(AppConfig.screenWidth * 10 / 720, 0, 0, 0);
			indexLayout.addView(indexSelPicture, indexSelPictureParams);
		}
	}
}
