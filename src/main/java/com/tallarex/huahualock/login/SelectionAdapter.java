/*
 * List adapter that shows one row for each recommended photo of the first photographer held by a
 * PhotographerLoader. getView fills recycled rows from the loader and attaches new listener
 * objects from this package. Those listeners read the adapter's context and loader, change the
 * cached photo flags and counts in place, and call back into the post methods or openLogin. Each
 * post method sends an xUtils GET with the stored hhid as user_id, and its handler only broadcasts
 * the result through AppUtils.
 */
package com.tallarex.huahualock.login;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.xutils.x;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.photographer.util.PhotographerLoader;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.AppUtils;

public class SelectionAdapter extends BaseAdapter {
	
	/**
	 * Package-private so the listeners and response handlers can start activities, read resources
	 * and check login state through it.
	 */
	Context context;
	/**
	 * Every use in the adapter and its listeners reads getPhotographer(0), so only the first
	 * photographer's photos are listed.
	 */
	PhotographerLoader loader;
	private LayoutInflater inflater;

	public SelectionAdapter(Context context, PhotographerLoader loader) {
		this.context = context;
		this.loader = loader;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// Returns 0 while the first photographer or its photo list is null, so the list stays
		// empty until data arrives. getItem and getView make no such check.
		if(loader.getPhotographer(0) != null && loader.getPhotographer(0).getRecommendedPhotos() != null) {
			Log.e("ww_user", loader.getPhotographer(0).getRecommendedPhotos().size() +"");
			return loader.getPhotographer(0).getRecommendedPhotos().size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return loader.getPhotographer(0).getRecommendedPhotos().get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Builds or recycles the row at position. It finds the views once for each new row, then
	 * resets and fills them from the loader, then replaces every listener. Because rows are
	 * recycled, each data-dependent view is set in both branches.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			/* invoke listview_item_selection.xml */
			convertView = inflater.inflate(R.layout.listview_item_selection, null);
			/* bind viewholder & view */
			mViewHolder = new ViewHolder();
			/* get view */
			mViewHolder.username = (TextView) convertView.findViewById(R.id.tv_username);
			mViewHolder.level = (TextView) convertView.findViewById(R.id.tv_lvl);
			mViewHolder.vipName = (TextView) convertView.findViewById(R.id.tv_vip_name);
			mViewHolder.vipContainer = (LinearLayout) convertView.findViewById(R.id.ll_vip_container);
			mViewHolder.headPic = (ImageView) convertView.findViewById(R.id.iv_headpic);
			mViewHolder.follow = (TextView) convertView.findViewById(R.id.tv_follow);
			mViewHolder.userInfoLayout = (RelativeLayout) convertView.findViewById(R.id.rl_userinfo);
			mViewHolder.mainImage = (ImageView) convertView.findViewById(R.id.iv_main_img);
			mViewHolder.specialImage = (ImageView) convertView.findViewById(R.id.iv_special_img);
			mViewHolder.mainTitle = (TextView) convertView.findViewById(R.id.tv_main_title);
			mViewHolder.mainDesc = (TextView) convertView.findViewById(R.id.tv_main_des);
			// special image spans the screen width minus margins, at a 720x300 ratio
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mViewHolder.specialImage.getLayoutParams();
			// Multiplying before dividing keeps precision. Example: with screenWidth 1080 and a
			// margin of 30 px, width = 1080 - 60 = 1020 and height = 1020*300/720 = 425.
			lp.width = AppConfig.screenWidth - context.getResources().getDimensionPixelSize(R.dimen.common_dimen_10dot5dp) * 2;
			lp.height = lp.width * 300/720;
			mViewHolder.specialImage.setLayoutParams(lp);
			mViewHolder.mainLines = (TextView) convertView.findViewById(R.id.tv_main_peici);
			mViewHolder.dubberName = (TextView) convertView.findViewById(R.id.tv_peiciren);
			mViewHolder.wordPraisedNum = (TextView) convertView.findViewById(R.id.word_praised_num);
			mViewHolder.wordPraisedPic = (TextView) convertView.findViewById(R.id.word_praised_pic);
			mViewHolder.wordPraiseButton = (LinearLayout) convertView.findViewById(R.id.ll_word_praise_btn);
			mViewHolder.dubberLayout = (LinearLayout) convertView.findViewById(R.id.ll_peiciren);
			mViewHolder.commentNum = (TextView) convertView.findViewById(R.id.comment_num);
			mViewHolder.commentLayout = (RelativeLayout) convertView.findViewById(R.id.rl_comment);
			mViewHolder.commentLine = (TextView) convertView.findViewById(R.id.line_comment);
			mViewHolder.favoritePic = (TextView) convertView.findViewById(R.id.favorite_pic);
			mViewHolder.favoriteLayout = (RelativeLayout) convertView.findViewById(R.id.rl_favorite);
			mViewHolder.favoriteLine = (TextView) convertView.findViewById(R.id.line_fav);
			mViewHolder.praisedPic = (TextView) convertView.findViewById(R.id.praised_pic);
			mViewHolder.praiseNum = (TextView) convertView.findViewById(R.id.praise_num);
			mViewHolder.praisedLayout = (RelativeLayout) convertView.findViewById(R.id.rl_praised);
			mViewHolder.praisedLine = (TextView) convertView.findViewById(R.id.line_praised);
			mViewHolder.shareLayout = (LinearLayout) convertView.findViewById(R.id.ll_share);
			mViewHolder.selectionMenu = (LinearLayout) convertView.findViewById(R.id.ll_selection_menu);
			mViewHolder.bottomLine = (TextView) convertView.findViewById(R.id.bottom_line);
		
			// The holder is stored as the tag so recycled rows skip findViewById.
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder)convertView.getTag();
		}
		/* reset item visibility */
		mViewHolder.userInfoLayout.setVisibility(View.VISIBLE);
		// A recycled row may keep the visibility it had at another position, so the defaults are
		// restored before data is applied.
		mViewHolder.dubberLayout.setVisibility(View.VISIBLE);
		mViewHolder.mainLines.setVisibility(View.VISIBLE);
		mViewHolder.selectionMenu.setVisibility(View.VISIBLE);
		mViewHolder.mainImage.setVisibility(View.VISIBLE);
		mViewHolder.mainTitle.setVisibility(View.GONE);
		mViewHolder.mainDesc.setVisibility(View.GONE);
		mViewHolder.specialImage.setImageDrawable(null);
		mViewHolder.specialImage.setVisibility(View.GONE);
		
		/* set photographer and work content */
		ImageOptions options = new ImageOptions.Builder()
			.setFailureDrawableId(R.drawable.icon_user)
			.setLoadingDrawableId(R.drawable.icon_user)
			.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
			.setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP)
			.setUseMemCache(true)
			.setRadius(10000)
			.build();
		// The avatar shows icon_user while loading and on failure. AppUtils.toFullImageUrl turns
		// the stored head image path into a full URL.
		x.image().bind(mViewHolder.headPic, AppUtils.toFullImageUrl(loader.getPhotographer(0).getHeadImgUrl()), options);
		ImageOptions options_2 = new ImageOptions.Builder()
			.setFailureDrawableId(R.drawable.default_common)
			.setLoadingDrawableId(R.drawable.default_common)
			.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
			.setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP)
			.setUseMemCache(true)
			.build();
		x.image().bind(mViewHolder.mainImage, AppUtils.toFullImageUrl(loader.getPhotographer(0).getRecommendedPhotos().get(position).getResolvedT720()), options_2);
		mViewHolder.username.setText(loader.getPhotographer(0).getName());
		mViewHolder.level.setText("Lv"+loader.getPhotographer(0).getLevel());
		// A verified account ("Y") shows the badge. Role 1 gets the photographer label and any
		// other role gets the painter label.
		if(loader.getPhotographer(0).getAuth().equals("Y")) {
			mViewHolder.vipContainer.setVisibility(View.VISIBLE);
			TextView tv = (TextView) mViewHolder.vipContainer.findViewById(R.id.tv_vip_name);
			if(loader.getPhotographer(0).getRole() == 1) {
				tv.setText("认证摄影师");
			} else {
				tv.setText("认证书画家");
			}
		} else {
			mViewHolder.vipContainer.setVisibility(View.GONE);
		}
		// A followed photographer's button is hidden with INVISIBLE; FollowClickListener2 switches
		// between the same two states.
		if(loader.getPhotographer(0).getFollowed() == 0) {
			mViewHolder.follow.setVisibility(View.VISIBLE);
			mViewHolder.follow.setBackgroundResource(R.drawable.concern);
		} else {
			mViewHolder.follow.setBackgroundResource(R.drawable.concern_sel);
			mViewHolder.follow.setVisibility(View.INVISIBLE);
		}
		mViewHolder.mainLines.setText(loader.getPhotographer(0).getRecommendedPhotos().get(position).getText());
		mViewHolder.dubberName.setText(loader.getPhotographer(0).getRecommendedPhotos().get(position).getTextEditor());
		// These defaults stay in place when the photo has no Chinese caption: an empty count and
		// the unselected icon.
		mViewHolder.wordPraisedNum.setText("");
		mViewHolder.wordPraisedPic.setBackgroundResource(R.drawable.praise_nor);
		boolean canPraisedText = false;
		int textCount = 0;
		// Finds the first text entry whose language is "chinese"; its index and a true flag go to
		// PraiseClickListener. With entries [english, chinese, chinese], textCount is 1; with no
		// Chinese entry it stays 0 and canPraisedText stays false.
		for(int i = 0 ; i < loader.getPhotographer(0).getRecommendedPhotos().get(position).getTextIds().size(); i++) {
			if(!(loader.getPhotographer(0).getRecommendedPhotos().get(position).getTextIds().get(i)).getLang().equals("chinese")) {
				continue;
			}
			mViewHolder.wordPraisedNum.setText(loader.getPhotographer(0).getRecommendedPhotos().get(position).getTextIds().get(i).getPraiseCount()+"");
			if(loader.getPhotographer(0).getRecommendedPhotos().get(position).getTextIds().get(i).getPraisedTime() == 0) {
				mViewHolder.wordPraisedPic.setBackgroundResource(R.drawable.praise_nor);
			} else {
				mViewHolder.wordPraisedPic.setBackgroundResource(R.drawable.praise_sel);
			}
			textCount = i;
			canPraisedText = true;
			break;
		}
		
		mViewHolder.commentNum.setText(String.valueOf(loader.getPhotographer(0).getRecommendedPhotos().get(position).getCommentNum()));
		mViewHolder.praiseNum.setText(String.valueOf(loader.getPhotographer(0).getRecommendedPhotos().get(position).getPraiseCount()));

		// A fav value of 0 shows the unselected icon and any other value shows the selected one;
		// the like icon follows isPraised the same way.
		if(loader.getPhotographer(0).getRecommendedPhotos().get(position).getFav() == 0) {
			mViewHolder.favoritePic.setBackgroundResource(R.drawable.collection_nor);
		} else {
			mViewHolder.favoritePic.setBackgroundResource(R.drawable.collection_sel);
		}
		if(loader.getPhotographer(0).getRecommendedPhotos().get(position).isPraised() == false) {
			mViewHolder.praisedPic.setBackgroundResource(R.drawable.like_nor);
		} else {
			mViewHolder.praisedPic.setBackgroundResource(R.drawable.like_sel);
		}
		
		
		/*--- OnClickListener Here ---*/
		/* Follow Button Click Actions */
		mViewHolder.follow.setOnClickListener(new FollowClickListener2(this));
		
		/* PREVIEW CLICKER */
		mViewHolder.mainImage.setOnClickListener(new PreviewClickListener(this, position));
		
		/* Praise Button Click Action */
		final boolean finalPraised = canPraisedText;
		// Like the follow and preview listeners set above, every listener is recreated on each
		// call, so a recycled row acts on its current position.
		final int finalCount = textCount;
		final TextView wordPraisedPic = mViewHolder.wordPraisedPic;
		final TextView wordPraisedNum = mViewHolder.wordPraisedNum;
		mViewHolder.wordPraiseButton.setOnClickListener(new PraiseClickListener(this, finalPraised, position, finalCount, wordPraisedNum, wordPraisedPic));
		
		/* Comment Clicker */
		mViewHolder.commentLayout.setOnClickListener(new CommentClickListener(this, position));
		
		/* Favorite Touch Listener */
		final TextView favoritePic = mViewHolder.favoritePic;
		// Each touch listener hides the line view of the cell before it while pressed: commentLine
		// for favorite, favoriteLine for like and praisedLine for share.
		final TextView commentLine = mViewHolder.commentLine;
		
		mViewHolder.favoriteLayout.setOnTouchListener(new FavoriteTouchListener(this, commentLine, position, favoritePic));
		
		/* Like Touch Listener */
		final TextView praisedPic = mViewHolder.praisedPic;
		final TextView praiseNum = mViewHolder.praiseNum;
		final TextView favLine = mViewHolder.favoriteLine;
		
		mViewHolder.praisedLayout.setOnTouchListener(new LikeTouchListener(this, favLine, position, praiseNum, praisedPic));
		
		/* Share Touch Listener */
		final TextView praisedLine = mViewHolder.praisedLine;
		mViewHolder.shareLayout.setOnTouchListener(new ShareTouchListener(this, praisedLine, position));
		
		/* last item ,make selection menu's bottom line visible */
		if(position == loader.getPhotographer(0).getRecommendedPhotos().size() - 1) {
			// Only the last row shows bottomLine; the GONE branch keeps a recycled row from
			// carrying it to another position.
			mViewHolder.bottomLine.setVisibility(View.VISIBLE);
		}else {
			mViewHolder.bottomLine.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	

	
	private void postFollow(int follow) {
		StringBuilder builder = new StringBuilder(ApiUrls.httpsBaseUrl);
		builder.append(ApiUrls.followPath);
		
		RequestParams followReq = new RequestParams(builder.toString());
		followReq.addParameter("user_id", PreferenceStore.getInstance().getHhid(context));
		followReq.addParameter("follow", follow);
		x.http().get(followReq, new FollowResponseHandler(this));
	}
	
	/**
	 * Sends user_id and w_id to myFavPath for FavoriteTouchListener. No toggle direction is sent,
	 * and LikeResponseHandler broadcasts the reply.
	 */
	final void postWorkPraise(int contentId) {
		StringBuilder builder = new StringBuilder(ApiUrls.httpsBaseUrl);
		builder.append(ApiUrls.myFavPath);
		
		RequestParams myfavReq = new RequestParams(builder.toString());
		myfavReq.addParameter("user_id", PreferenceStore.getInstance().getHhid(context));
		myfavReq.addParameter("w_id", contentId);
		x.http().get(myfavReq, new LikeResponseHandler(this, contentId));
	}
	
	/**
	 * Sends user_id and w_id to praisePath; LikeTouchListener calls it only for a photo that is
	 * not yet praised, and FavoriteResponseHandler handles the reply.
	 */
	final void postWorkFavorite(int contentId) {
		StringBuilder builder = new StringBuilder(ApiUrls.httpsBaseUrl);
		builder.append(ApiUrls.praisePath);
		
		RequestParams praiseReq = new RequestParams(builder.toString());
		praiseReq.addParameter("user_id", PreferenceStore.getInstance().getHhid(context));
		praiseReq.addParameter("w_id", contentId);
		x.http().get(praiseReq, new FavoriteResponseHandler(this, contentId));
	}
	
	/**
	 * Sends the caption's text id to praisedPath for PraiseClickListener; callers check that hhid
	 * is above zero first.
	 */
	void postCommentLike(String textId) {
		StringBuilder builder = new StringBuilder(ApiUrls.httpsBaseUrl);
		builder.append(ApiUrls.praisedPath);

		RequestParams req = new RequestParams(builder.toString());
		req.addParameter("user_id", PreferenceStore.getInstance().getHhid(context));
		req.addParameter("text_id", (Object) textId);
		x.http().get(req, new CommentLikeResponseHandler(this, textId));
	}
	
	/**
	 * Called by each listener when hhid is not above zero.
	 */
	final void openLogin() {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		context.startActivity(intent);
	}
	
	/**
	 * Holds a row's views after a single lookup; getView fills the fields once and afterwards only
	 * reads them.
	 */
	static class ViewHolder {
		TextView username;
		TextView level;
		TextView vipName;
		TextView follow;
		LinearLayout vipContainer;
		ImageView headPic;
		RelativeLayout userInfoLayout;
		ImageView mainImage;
		ImageView specialImage;
		TextView spareText1;
		TextView spareText2;
		TextView spareText3;
		TextView mainTitle;
		TextView mainDesc;
		TextView mainLines;
		TextView dubberName;
		TextView wordPraisedNum;
		TextView wordPraisedPic;
		LinearLayout wordPraiseButton;
		LinearLayout dubberLayout;
		TextView commentNum;
		RelativeLayout commentLayout;
		TextView commentLine;
		TextView favoritePic;
		RelativeLayout favoriteLayout;
		TextView favoriteLine;
		TextView praiseNum;
		TextView praisedPic;
		RelativeLayout praisedLayout;
		TextView praisedLine;
		LinearLayout shareLayout;
		LinearLayout selectionMenu;
		TextView bottomLine;
	}
	
}
