/*
 * Feeds a ListView from a list of FeedItem entries, drawing each row in one of two layouts picked
 * by the item's showBigPicture flag. One is a full post with author, main image, words and praise,
 * comment, favorite and share controls; the other is a compact card with a wide image, title and
 * description. Row views are reused through a ViewHolder stored in each view's tag. Listener
 * objects are built with this adapter and the row position, and the package-private request
 * methods send GET requests through xUtils carrying the user id from PreferenceStore.
 */
package com.tallarex.huahualock.selections.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.tallarex.huahualock.login.LoginActivity;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.selections.FeedItem;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.AppUtils;

import java.util.List;

public class SelectionAdapter extends BaseAdapter {

	Context context;
	/**
	 * Held by reference, not copied; later changes show once the ListView is told the data
	 * changed.
	 */
	List<FeedItem> items;
	private LayoutInflater inflater;

	public SelectionAdapter(Context context, List<FeedItem> items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * Every row reports the same id, 0, whatever its position.
	 */
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Builds or reuses a row, then binds it from items.get(position) in one of two layouts; the
	 * last row also gets a bottom divider.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// Inflate and find children only for a new row; a recycled view already carries its
		// ViewHolder in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listview_item_selection, null);

			holder = new ViewHolder();
			holder.username = (TextView) convertView.findViewById(R.id.tv_username);
			holder.level = (TextView) convertView.findViewById(R.id.tv_lvl);
			holder.vipName = (TextView) convertView.findViewById(R.id.tv_vip_name);
			holder.vipContainer = (LinearLayout) convertView.findViewById(R.id.ll_vip_container);
			holder.headPic = (ImageView) convertView.findViewById(R.id.iv_headpic);
			holder.followButton = (TextView) convertView.findViewById(R.id.tv_follow);
			holder.userInfoContainer = (RelativeLayout) convertView.findViewById(R.id.rl_userinfo);


			holder.mainImage = (ImageView) convertView.findViewById(R.id.iv_main_img);
			holder.specialImage = (ImageView) convertView.findViewById(R.id.iv_special_img);
			holder.mainTitle = (TextView) convertView.findViewById(R.id.tv_main_title);
			holder.mainDesc = (TextView) convertView.findViewById(R.id.tv_main_des);

			// Sized once per inflation to the screen width minus two margins, at a 720:300 ratio;
			// with a 1080-pixel screen and a 21-pixel margin, the width is 1080 - 42 = 1038 and
			// the height is 1038 * 300 / 720 = 432 after integer division.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.specialImage.getLayoutParams();
			params.width = AppConfig.screenWidth - context.getResources().getDimensionPixelSize(R.dimen.common_dimen_10dot5dp) * 2;
			params.height = params.width * 300 / 720;
			holder.specialImage.setLayoutParams(params);

			holder.mainPeici = (TextView) convertView.findViewById(R.id.tv_main_peici);
			holder.peicirenName = (TextView) convertView.findViewById(R.id.tv_peiciren);
			holder.wordPraisedNum = (TextView) convertView.findViewById(R.id.word_praised_num);
			holder.wordPraisedPic = (TextView) convertView.findViewById(R.id.word_praised_pic);
			holder.wordPraiseButton = (LinearLayout) convertView.findViewById(R.id.ll_word_praise_btn);
			holder.peicirenContainer = (LinearLayout) convertView.findViewById(R.id.ll_peiciren);

			holder.commentNum = (TextView) convertView.findViewById(R.id.comment_num);
			holder.commentContainer = (RelativeLayout) convertView.findViewById(R.id.rl_comment);
			holder.commentLine = (TextView) convertView.findViewById(R.id.line_comment);

			holder.favoritePic = (TextView) convertView.findViewById(R.id.favorite_pic);
			holder.favoriteContainer = (RelativeLayout) convertView.findViewById(R.id.rl_favorite);
			holder.favLine = (TextView) convertView.findViewById(R.id.line_fav);

			holder.praisedPic = (TextView) convertView.findViewById(R.id.praised_pic);
			holder.praiseNum = (TextView) convertView.findViewById(R.id.praise_num);
			holder.praisedContainer = (RelativeLayout) convertView.findViewById(R.id.rl_praised);

			holder.praisedLine = (TextView) convertView.findViewById(R.id.line_praised);
			holder.shareContainer = (LinearLayout) convertView.findViewById(R.id.ll_share);
			holder.menuContainer = (LinearLayout) convertView.findViewById(R.id.ll_selection_menu);

			holder.bottomLine = (TextView) convertView.findViewById(R.id.bottom_line);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Each view shown in one branch is hidden in the other, because a recycled row may have
		// last been bound in the other layout.
		if (items.get(position).showBigPicture) {
			holder.userInfoContainer.setVisibility(View.VISIBLE);
			holder.peicirenContainer.setVisibility(View.VISIBLE);
			holder.mainPeici.setVisibility(View.VISIBLE);
			holder.menuContainer.setVisibility(View.VISIBLE);

			holder.mainImage.setVisibility(View.VISIBLE);


			holder.mainTitle.setVisibility(View.GONE);
			holder.mainDesc.setVisibility(View.GONE);
			// Clearing the unused image drops a picture left from an earlier bind of this recycled
			// row.
			holder.specialImage.setImageDrawable(null);
			holder.specialImage.setVisibility(View.GONE);


			ImageOptions options = new ImageOptions.Builder()
					.setFailureDrawableId(R.drawable.icon_user)
                    .setLoadingDrawableId(R.drawable.icon_user)
                    .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    .setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP).setUseMemCache(true)
                    .setRadius(10000).build();

			// The head picture and the main image load asynchronously through xUtils, with
			// placeholder drawables shown while loading and on failure.
			x.image().bind(holder.headPic,
					AppUtils.toFullImageUrl(items.get(position).userHeadPicUrl), options);

			options = new ImageOptions.Builder()
					.setFailureDrawableId(R.drawable.default_common)
					.setLoadingDrawableId(R.drawable.default_common).setImageScaleType(ImageView.ScaleType.CENTER_CROP)
					.setUseMemCache(true).build();
			x.image().bind(holder.mainImage,
					AppUtils.toFullImageUrl(items.get(position).srcImg720), options);

			holder.username.setText(items.get(position).userName);

			// A null or empty level shows as "Lv0".
			if (TextUtils.isEmpty(items.get(position).userLevel)) {
				holder.level.setText("Lv" + "0");
			} else {
				holder.level.setText("Lv" + items.get(position).userLevel);
			}
			// Only "Y", in either case, shows the VIP badge.
			if (items.get(position).userVipName.equalsIgnoreCase("Y")) {
				holder.vipContainer.setVisibility(View.VISIBLE);
			} else {
				holder.vipContainer.setVisibility(View.GONE);
			}
			// For any status but "0" the button is hidden, with the selected background set
			// anyway.
			if (items.get(position).userFollowStatus.equals("0")) {   // 0 is not followed
				holder.followButton.setVisibility(View.VISIBLE);
				holder.followButton.setBackgroundResource(R.drawable.concern);
			} else {
				holder.followButton.setBackgroundResource(R.drawable.concern_sel);
				holder.followButton.setVisibility(View.INVISIBLE);
			}

			holder.mainPeici.setText(items.get(position).words);
			holder.peicirenName.setText(context.getString(R.string.peiciren) + items.get(position).wordsBy);
			holder.wordPraisedNum.setText(items.get(position).wordsPraiseNum);
			// Only "0" shows the unselected icon; the favorite and like icons below follow the
			// same rule.
			if (items.get(position).wordsPraiseTime.equals("0")) {   // not selected
				holder.wordPraisedPic.setBackgroundResource(R.drawable.praise_nor);
			} else {
				holder.wordPraisedPic.setBackgroundResource(R.drawable.praise_sel);
			}

			holder.commentNum.setText(items.get(position).commentNum);
			holder.praiseNum.setText(items.get(position).praisedNum);
			if (items.get(position).favStatus.equals("0")) {   // not favorite
				holder.favoritePic.setBackgroundResource(R.drawable.collection_nor);
			} else {
				holder.favoritePic.setBackgroundResource(R.drawable.collection_sel);
			}
			if (items.get(position).userPraised.equals("0")) {   // not praised
				holder.praisedPic.setBackgroundResource(R.drawable.like_nor);
			} else {
				holder.praisedPic.setBackgroundResource(R.drawable.like_sel);
			}


			// Listeners are rebuilt on every bind so a recycled row acts on its current position,
			// not the one it was inflated for.
			holder.followButton.setOnClickListener(new ConcernClickListener(this,position));
			holder.headPic.setOnClickListener(new OpenArtistListener(this,position));
			holder.mainImage.setOnClickListener(new OpenPreviewListener(this,position));

			// The row's own views are copied into final locals and handed to the listeners that
			// update them.
			final TextView wordPraisedPic = holder.wordPraisedPic;
			final TextView wordPraisedNum = holder.wordPraisedNum;
			holder.wordPraiseButton.setOnClickListener(new PraiseClickListener(this,position,wordPraisedNum, wordPraisedPic));
			holder.commentContainer.setOnClickListener(new OpenCommentListener(this, position));

			final TextView favoritePic = holder.favoritePic;
			final TextView commentLine = holder.commentLine;
			// Favorite, like and share react to touches rather than clicks, and each touch
			// listener also gets a divider view of this row.
			holder.favoriteContainer.setOnTouchListener(new CollectTouchListener(this, commentLine, position, favoritePic));

			final TextView praisedPic = holder.praisedPic;
			final TextView praiseNum = holder.praiseNum;
			final TextView praisedLine = holder.favLine;
			holder.praisedContainer.setOnTouchListener(new LikeTouchListener(this, praisedLine, position, praiseNum, praisedPic));

			final TextView shareLine = holder.praisedLine;

			holder.shareContainer.setOnTouchListener(new ShareTouchListener(this, shareLine, position));

		} else {
			// Compact album layout: hide the post parts and show the title, description and wide
			// image.
			holder.userInfoContainer.setVisibility(View.GONE);
			// Clears the main image so a row reused from the big-picture layout does not keep
			// showing it.
			holder.mainImage.setImageDrawable(null);
			holder.mainImage.setVisibility(View.GONE);
			holder.peicirenContainer.setVisibility(View.GONE);
			holder.mainPeici.setVisibility(View.GONE);
			holder.menuContainer.setVisibility(View.GONE);

			holder.mainTitle.setVisibility(View.VISIBLE);
			holder.mainDesc.setVisibility(View.VISIBLE);
			holder.specialImage.setVisibility(View.VISIBLE);

			ImageOptions options = new ImageOptions.Builder()
					.setFailureDrawableId(R.drawable.default_common)
					.setLoadingDrawableId(R.drawable.default_common)
					.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
					.setUseMemCache(true)
					.build();
			x.image().bind(holder.specialImage,
					AppUtils.toFullImageUrl(items.get(position).image), options);


			holder.mainTitle.setText(items.get(position).title);
			holder.mainDesc.setText(items.get(position).desc);

			// The post listeners from the other branch remain attached to views that are now
			// hidden.
			holder.specialImage.setOnClickListener(new OpenAlbumListener(this, position));
		}

		// Only the last row shows the bottom divider; with 5 items that is position 4.
		if (position == items.size() -1) {
			holder.bottomLine.setVisibility(View.VISIBLE);
		} else {
			holder.bottomLine.setVisibility(View.GONE);
		}


		return convertView;
	}

	/**
	 * Created once per inflated row and kept in its tag, so lookups by id happen only at
	 * inflation.
	 */
	static class ViewHolder {
		TextView username;
		TextView level;
		TextView vipName;
		LinearLayout vipContainer;
		ImageView headPic;
		TextView followButton;

		RelativeLayout userInfoContainer;
		ImageView mainImage;
		ImageView specialImage;
		TextView mainTitle;
		TextView mainDesc;
		TextView mainTextLine;
		TextView mainTextMeta;
		TextView mainTextNote;

		TextView mainPeici;
		TextView peicirenName;
		TextView wordPraisedNum;

		LinearLayout wordPraiseButton;
		TextView wordPraisedPic;
		LinearLayout peicirenContainer;

		TextView commentNum;
		RelativeLayout commentContainer;
		TextView commentLine;

		TextView favoritePic;
		RelativeLayout favoriteContainer;
		TextView favLine;

		TextView praisedPic;
		TextView praiseNum;
		RelativeLayout praisedContainer;
		TextView praisedLine;
		LinearLayout shareContainer;
		LinearLayout menuContainer;


		TextView bottomLine;
	}
	
	/**
	 * Sends the stored user id as user_id and the target as follow to followPath with
	 * FollowCallback; a stored id of 0 is sent unchanged.
	 */
	void followUser( int followId) {
		RequestParams builder = new RequestParams(
				ApiUrls.httpsBaseUrl + ApiUrls.followPath);

		builder.addParameter("user_id",
				Integer.valueOf(PreferenceStore.getInstance().getHhid(context)));

		builder.addParameter("follow",
				Integer.valueOf(followId));

		x.http().get(builder,
				new FollowCallback(this));
	}

	/**
	 * Sends the stored user id and the position argument itself as w_id to myFavPath; for row 3
	 * that is w_id=3.
	 */
	final void praiseWork(int position) {

		RequestParams builder = new RequestParams(
				ApiUrls.httpsBaseUrl + ApiUrls.myFavPath);

		builder.addParameter("user_id",
				Integer.valueOf(PreferenceStore.getInstance().getHhid(context)));

		builder.addParameter("w_id",
				Integer.valueOf(position));

		x.http().get(builder,
				new ConcernStatusCallback(this,position));
	}
	

	/**
	 * Same request shape as praiseWork, but sent to praisePath with CollectStatusCallback; w_id is
	 * again the position argument.
	 */
	final void favoriteWork(int position) {

		RequestParams builder = new RequestParams(
				ApiUrls.httpsBaseUrl + ApiUrls.praisePath);

		builder.addParameter("user_id",
				Integer.valueOf(PreferenceStore.getInstance().getHhid(context)));
		builder.addParameter("w_id",
				Integer.valueOf(position));

		x.http().get(builder,
				new CollectStatusCallback(this,position));
	}

	/**
	 * Sends the comment text as text_id, with the stored user id, to praisedPath;
	 * ShareStatusCallback also receives the text.
	 */
	void sendComment(String comment) {

		RequestParams builder = new RequestParams(
				ApiUrls.httpsBaseUrl + ApiUrls.praisedPath);

		builder.addParameter("user_id",
				Integer.valueOf(PreferenceStore.getInstance().getHhid(context)));
		builder.addParameter("text_id",
				(Object) comment);

		x.http().get(builder,
				new ShareStatusCallback(this,comment));
	}

    /**
     * Starts LoginActivity from the adapter's context without FLAG_ACTIVITY_NEW_TASK, so that
     * context needs to be an Activity.
     */
    final void openLogin() {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		context.startActivity(intent);
	}
}
