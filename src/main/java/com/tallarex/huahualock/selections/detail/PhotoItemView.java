/*
 * Builds one item view for an AbsListView entirely in code: a vertical stack of a top spacer, a
 * divider, a fixed-size picture box, an author bar holding an avatar, a name label and a like
 * counter, and a closing divider. Every size is scaled from AppConfig.screenWidth and screenHeight
 * by their ratio to 720 and 1280, so the cell grows with the screen. LinearLayout stacks children
 * in the order they are added, so the constructor's call order is the visual order. setLikeNum
 * writes into likeCountText, which exists only after addAuthorInfo has run in the constructor.
 */
package com.tallarex.huahualock.selections.detail;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.utils.AppConfig;

import java.text.DecimalFormat;

public class PhotoItemView extends LinearLayout {
	private Context context;
	int count = 0;
	int position = 0;
	String pictureUrl = "";
	String title = "";
	String description = "";
	int status = 0;
	int pictureResId = 0;
	/**
	 * Raw like count as passed to setLikeNum; the label shows a shortened form, so read the number
	 * through getLikeNum rather than from the text.
	 */
	double likeNum = 0;
	
	RelativeLayout likeLayout;
	RelativeLayout authorPictureLayout;
	LinearLayout 	pictureContainer;
	TextView authorNameText;
	ImageView thumbnailView;
	TextView likeCountText;
	
	public double getLikeNum() {
		return likeNum;
	}
	/**
	 * Formats with DecimalFormat "0.#", which keeps at most one decimal digit, after dividing by
	 * 10000 and appending 万 for values of 10000 or more.
	 */
	public void setLikeNum(double likeNum) {
		double num = likeNum;
		String unit = "";
		// Worked values: 9999 stays "9999", 12345 becomes 1.2345 and shows "1.2万", 15000 shows
		// "1.5万", and 0 shows "0".
		if (num >= 10000) {
			num /= 10000;
			unit = "万";
		}
		
		DecimalFormat df = new DecimalFormat("0.#");
		String result = df.format(num) + unit;
		
		likeCountText.setText(result);
		// The unscaled value is stored, so getLikeNum returns 12345 rather than 1.2345.
		this.likeNum = likeNum;
	}
	public PhotoItemView(Context context) {
		super(context);
		this.context = context;
		
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.parseColor("#F4F4F4"));
		// wrap_content lets the fixed-width children set the cell size.
		setLayoutParams(new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		// Order here is the top-to-bottom order on screen.
		addTopSpace();
		addDivider();
		addPicture();
		addAuthorInfo();
		addDivider();
	}
	
	private void addPicture(){
		pictureContainer = new LinearLayout(context);
		pictureContainer.setId(R.id.pictureLayout);
		pictureContainer.setOrientation(LinearLayout.HORIZONTAL);

		BitmapFactory.Options op = new BitmapFactory.Options(); 
		op.inJustDecodeBounds = true; 
		BitmapFactory.decodeResource(getResources(), pictureResId, op);
		pictureContainer.setBackgroundColor(Color.parseColor("#CCCCCC"));
		// Width is 330/720 of screen width and height 586/1280 of screen height; multiplying
		// before the integer division keeps precision, so a 1080 by 1920 screen gives 495 by 879
		// pixels.
		LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(330*AppConfig.screenWidth/720,586*AppConfig.screenHeight/1280);
		addView(pictureContainer, containerParams);
		
		thumbnailView = new ImageView(context);
		thumbnailView.setId(R.id.thisIsASmallPicture);
		
		// Same size as the container, so the thumbnail fills the grey box exactly.
		RelativeLayout.LayoutParams pictureParams = new RelativeLayout.LayoutParams(330*AppConfig.screenWidth/720,586*AppConfig.screenHeight/1280);
		
		
		thumbnailView.setBackgroundResource(pictureResId);
		
		pictureContainer.addView(thumbnailView, pictureParams);
		
	}

	private void addAuthorInfo(){
		RelativeLayout authorEtcInfo = new RelativeLayout(context);
		authorEtcInfo.setBackgroundColor(Color.WHITE);
		// Same 330/720 width as the picture and dividers, so the column edges line up; the bar is
		// 80/1280 of the screen height tall.
		addView(authorEtcInfo, new ViewGroup.LayoutParams(330*AppConfig.screenWidth/720,80*AppConfig.screenHeight/1280));
		
		RelativeLayout leftGreySpace = new RelativeLayout(context);
		leftGreySpace.setId(R.id.leftGreySpace);
		leftGreySpace.setBackgroundColor(Color.parseColor("#CCCCCC"));
		// A 1-pixel-wide grey strip at the bar's left edge; the avatar box is placed RIGHT_OF this
		// id, so the id must be set before that rule is used.
		authorEtcInfo.addView(leftGreySpace, new RelativeLayout.LayoutParams(1,80*AppConfig.screenHeight/1280));
		
		authorPictureLayout = new RelativeLayout(context);
		authorPictureLayout.setId(R.id.authPictureLayout);
		RelativeLayout.LayoutParams pictureParams = new RelativeLayout.LayoutParams(64*AppConfig.screenWidth/720, 80*AppConfig.screenHeight/1280);
		// Horizontal margins of 10/720 of screen width on both sides of the avatar box.
		pictureParams.setMargins(10*AppConfig.screenWidth/720, 0, 10*AppConfig.screenWidth/720, 0);
		pictureParams.addRule(RelativeLayout.RIGHT_OF, R.id.leftGreySpace);
		authorEtcInfo.addView(authorPictureLayout, pictureParams);
		
		
		ImageView authorPicture = new ImageView(context);
		authorPicture.setId(R.id.authPicture);
		RelativeLayout.LayoutParams authorPictureParams = new RelativeLayout.LayoutParams(44*AppConfig.screenWidth/720, 44*AppConfig.screenHeight/1280);
		authorPicture.setBackgroundResource(R.drawable.icon_user);
		authorPictureParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		// The 44-unit avatar is centred inside its 64 by 80 box, leaving even space around it.
		authorPictureLayout.addView(authorPicture, authorPictureParams);
		
		RelativeLayout authorTextLayout = new RelativeLayout(context);
		authorTextLayout.setId(R.id.authorTextLayout);
		RelativeLayout.LayoutParams authorTextLayoutparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 80*AppConfig.screenHeight/1280);
		// Positions the name to the right of the avatar box by its id, which was set when that box
		// was created.
		authorTextLayoutparams.addRule(RelativeLayout.RIGHT_OF, authorPictureLayout.getId());
		authorEtcInfo.addView(authorTextLayout, authorTextLayoutparams);
		
		authorNameText = new TextView(context);
		authorNameText.setId(R.id.authorText);
		RelativeLayout.LayoutParams authorTextparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		authorNameText.setText(R.string.authorText1);
		authorTextparams.addRule(RelativeLayout.CENTER_IN_PARENT);
		authorNameText.setTextColor(Color.parseColor("#333333"));
		
		//setTextSize为设置字体大小 之后的参数就是设置字体大小的 数值 单位为px
		authorNameText.setText("摄影师");
		authorNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24*AppConfig.screenHeight/1280);
		authorTextLayout.addView(authorNameText, authorTextparams);

		likeLayout = new RelativeLayout(context);
		likeLayout.setId(R.id.likeLayout);

		
		RelativeLayout.LayoutParams likeLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,80*AppConfig.screenHeight/1280);
		// The like group is pinned to the bar's right edge, so its position does not depend on the
		// name's width.
		likeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		likeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		authorEtcInfo.addView(likeLayout, likeLayoutParams);
		
		ImageView likeButton = new ImageView(context);
		likeButton.setId(R.id.likeButton);
		
		RelativeLayout.LayoutParams likeButtonParames = new RelativeLayout.LayoutParams(44*AppConfig.screenWidth/720,44*AppConfig.screenHeight/1280);
		
		likeButton.setBackgroundResource(R.drawable.like_nor);
		likeButtonParames.addRule(RelativeLayout.CENTER_VERTICAL);
		likeButtonParames.setMargins(0, 0, 10*AppConfig.screenWidth/720, 0);
		likeLayout.addView(likeButton, likeButtonParames);
		
		likeCountText = new TextView(context);
		likeCountText.setId(R.id.likeNumber);
		RelativeLayout.LayoutParams likeNumberParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		DecimalFormat df = new DecimalFormat("0.#");
		// likeNum is still 0 during construction, so the label starts as "0"; the 万 shortening
		// happens only in setLikeNum.
		String result = df.format(likeNum);
		likeCountText.setText(result);
		likeNumberParams.setMargins(0, 0, 10*AppConfig.screenHeight/720, 0);
		likeCountText.setTextColor(Color.parseColor("#999999"));
		likeNumberParams.addRule(RelativeLayout.RIGHT_OF, likeButton.getId());
		likeCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24*AppConfig.screenHeight/1280);
		likeNumberParams.addRule(RelativeLayout.CENTER_VERTICAL);
		likeLayout.addView(likeCountText, likeNumberParams);
		
		RelativeLayout rightGreySpace = new RelativeLayout(context);
		rightGreySpace.setId(R.id.leftGreySpace);
		rightGreySpace.setBackgroundColor(Color.parseColor("#CCCCCC"));
		RelativeLayout.LayoutParams rightGreySpaceParams = new RelativeLayout.LayoutParams(1, 80*AppConfig.screenHeight/1280);
		// Placed after the counter inside likeLayout, so a 1-pixel grey line closes the like
		// group.
		rightGreySpaceParams.addRule(RelativeLayout.RIGHT_OF, likeCountText.getId());
		likeLayout.addView(rightGreySpace, rightGreySpaceParams);
	}
	
	private void addDivider(){
		LinearLayout topSpace = new LinearLayout(context);
		
		// A 1-pixel-high line as wide as the picture box.
		LinearLayout.LayoutParams topSpaceParms = new LinearLayout.LayoutParams(330*AppConfig.screenWidth/720, 1);
		
		topSpace.setBackgroundColor(Color.parseColor("#CCCCCC"));

		addView(topSpace, topSpaceParms);
	}
	
	private void addTopSpace(){
		LinearLayout topSpace = new LinearLayout(context);
		
		// 19/1280 of screen height, in the same colour as the cell background, so it reads as
		// empty space above the first divider.
		LinearLayout.LayoutParams topSpaceParms = new LinearLayout.LayoutParams(330*AppConfig.screenWidth/720, 19*AppConfig.screenHeight/1280);
		
		topSpace.setBackgroundColor(Color.parseColor("#F4F4F4"));

		addView(topSpace, topSpaceParms);
	}
}
