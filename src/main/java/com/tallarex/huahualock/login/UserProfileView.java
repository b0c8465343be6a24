/*
 * Builds a user profile screen in code. Two stacked photo lists fill the view, a header with a
 * banner pager and a three-count strip sits on top, and a white bar beneath it toggles between the
 * small- and big-picture lists. All sizes scale from a 720 by 1280 reference to AppConfig's screen
 * size. bindData later fills the counts, names and avatar and wires click targets that depend on
 * type. The header and bar slide up together when a list leaves its top; updateTopVisibility and
 * the two scroll listeners share topVisible and scrollLocked for this.
 */
package com.tallarex.huahualock.login;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.xutils.x;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.photographer.util.Photographer;
import com.tallarex.huahualock.photographer.util.PhotographerLoader;
import com.tallarex.huahualock.selections.adapter.BannerPagerAdapter;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.AppUtils;

public class UserProfileView extends RelativeLayout {

	public interface ScrollCallback {
		void onTopScrolled(int offsetX, int offsetY);
	}

	Context context;

	/**
	 * Selects the bindData layout: 1 shows follow, fan and like counts with the follow button, and
	 * any other value shows follow, message and favourite entries. It is also passed to the banner
	 * adapter.
	 */
	int type;

	/**
	 * Only used to build the initial zero-count text; bindData writes the real counts straight
	 * from the Photographer.
	 */
	int albumCount;
	int workCount;

	ImageView backButton;
	RelativeLayout topLayout;
	ViewPager viewPager;
	ImageView littlePictureButton;
	ImageView bigPictureButton;
	TextView albumInfoText;
	RelativeLayout bottomBar;
	/**
	 * The two list containers occupy the same area, and the toggle buttons keep only one of them
	 * visible at a time.
	 */
	LinearLayout bigPictureContainer;
	RelativeLayout listContainer;
	RelativeLayout.LayoutParams listLayoutParams;

	RelativeLayout firstStatLayout;
	RelativeLayout secondStatLayout;
	RelativeLayout thirdStatLayout;
	RelativeLayout spareLayout;

	public LinearLayoutManager layoutManager;

	BannerPagerAdapter pagerAdapter;

	TextView followText;
	TextView fansText;
	TextView likeText;
	/**
	 * Looked up by id in bindData rather than created here, so it can be null;
	 * PlusPictureClickListener hides it after a follow.
	 */
	ImageView plusButton;
	ImageView spareImage;
	PhotographerLoader dataSource;

	/**
	 * True while the header is shown, so the hide and show animations start only on a state
	 * change. When scrollLocked is true, the header stays wherever it is.
	 */
	boolean topVisible = true;
	boolean scrollLocked = false;

	public UserProfileView(Context context, int type, PhotographerLoader dataSource) {
		super(context);
		this.context = context;
		this.type = type;
		this.dataSource = dataSource;
		RelativeLayout.LayoutParams rlp = new LayoutParams(AppConfig.screenWidth, LayoutParams.WRAP_CONTENT);
		this.setBackgroundColor(Color.parseColor("#f4f4f4"));
		this.setLayoutParams(rlp);
		// The lists are added before the header and bar, so RelativeLayout draws them underneath,
		// and their top padding leaves room for the rows to scroll up behind the header.
		buildLists();
		buildTopLayout();
		buildBottomBar();
		// Must run after the header and bar are built, since it attaches listeners to backButton
		// and the two toggle buttons.
		bindClickListeners();
	}

	private void buildTopLayout() {
		topLayout = new RelativeLayout(context);
		topLayout.setId(R.id.user_profile_top_ly);
		AppUtils.setBackgroundFromResource(context, topLayout, R.drawable.bg_homepage, false);
		// Example: on a 1920-pixel-tall screen the header is 426 * 1920 / 1280 = 639 pixels, the
		// same distance the slide animations move it.
		RelativeLayout.LayoutParams topLayoutParams = new LayoutParams(AppConfig.screenWidth, (int) (426 * AppConfig.screenHeight / 1280));
		addView(topLayout, topLayoutParams);
		buildViewPager(topLayout);
		addPlaceholder(topLayout);
		buildStatsBar(topLayout);
	}

	private void buildViewPager(RelativeLayout topLayout) {
		viewPager = new ViewPager(context);
		viewPager.setId(R.id.viewPager);
		viewPager.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		topLayout.addView(viewPager);
		pagerAdapter = new BannerPagerAdapter(context, this.type);
		viewPager.setAdapter(pagerAdapter);

		// The back button overlays the pager at the top-left, 20 by 25 reference pixels in; its
		// click runs SettingClickListener.
		backButton = new ImageView(context);
		backButton.setBackgroundResource(R.drawable.nav_back);
		RelativeLayout.LayoutParams backButtonLayoutParams = new RelativeLayout.LayoutParams((60 * AppConfig.screenWidth) / 720,
				(60 * AppConfig.screenHeight) / 1280);
		backButtonLayoutParams.setMargins((20 * AppConfig.screenWidth) / 720, (25 * AppConfig.screenHeight) / 1280, 0, 0);
		topLayout.addView(backButton, backButtonLayoutParams);
	}

	private void addPlaceholder(RelativeLayout topLayout) {
		RelativeLayout placeholder = new RelativeLayout(context);
		topLayout.addView(placeholder);
	}

	private void buildStatsBar(RelativeLayout topLayout) {
		LinearLayout textShowCase = new LinearLayout(context);
		// A strip 66/1280 of the screen tall, aligned to the header's bottom over half-transparent
		// black, split into three cells of weight 1 that share the width equally.
		LayoutParams textShowCaseLayoutParams = new LayoutParams(AppConfig.screenWidth, (int) (66 * AppConfig.screenHeight / 1280));
		textShowCaseLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		textShowCase.setBackgroundColor(Color.parseColor("#80000000"));
		topLayout.addView(textShowCase, textShowCaseLayoutParams);
		firstStatLayout = new RelativeLayout(context);
		LinearLayout.LayoutParams firstStatLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (66 * AppConfig.screenHeight / 1280), 1f);
		firstStatLayout.setId(R.id.firstTextShowCase);
		textShowCase.addView(firstStatLayout, firstStatLayoutParams);
		followText = new TextView(context);
		RelativeLayout.LayoutParams followTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		followText.setId(R.id.artistFooterText1);
		followTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		String follow = "关注:" + Integer.toString(0);
		followText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (28 * AppConfig.screenHeight / 1280));
		followText.setTextColor(Color.parseColor("#80FFFFFF"));
		followText.setText(follow);
		firstStatLayout.addView(followText, followTextParams);
		// Only the first two cells get a right-edge divider, so dividers fall between cells and
		// not after the last one.
		addDivider(firstStatLayout);
		secondStatLayout = new RelativeLayout(context);
		LinearLayout.LayoutParams secondStatLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (66 * AppConfig.screenHeight / 1280), 1f);
		secondStatLayout.setId(R.id.secondTextShowCase);
		textShowCase.addView(secondStatLayout, secondStatLayoutParams);
		fansText = new TextView(context);
		RelativeLayout.LayoutParams fansTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		fansText.setId(R.id.artistFooterText2);
		fansTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		String fans = "粉丝:" + Integer.toString(0);
		fansText.setTextColor(Color.parseColor("#80FFFFFF"));
		fansText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (28 * AppConfig.screenHeight / 1280));
		fansText.setText(fans);
		secondStatLayout.addView(fansText, fansTextParams);
		addDivider(secondStatLayout);
		thirdStatLayout = new RelativeLayout(context);
		LinearLayout.LayoutParams thirdStatLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (66 * AppConfig.screenHeight / 1280), 1f);
		thirdStatLayout.setId(R.id.thirdTextShowCase);
		textShowCase.addView(thirdStatLayout, thirdStatLayoutParams);
		likeText = new TextView(context);
		RelativeLayout.LayoutParams likeTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		likeText.setId(R.id.artistFooterText3);
		likeTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		String like = "点赞:" + Integer.toString(0);
		likeText.setTextColor(Color.parseColor("#80FFFFFF"));
		likeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (28 * AppConfig.screenHeight / 1280));
		likeText.setText(like);
		thirdStatLayout.addView(likeText, likeTextParams);
	}

	private void addDivider(RelativeLayout parent) {
		RelativeLayout div = new RelativeLayout(context);
		// The divider is 1 pixel wide and 54 tall with a 6 top margin, so it is centred in the
		// 66-tall strip (6 + 54 + 6).
		RelativeLayout.LayoutParams divParams = new RelativeLayout.LayoutParams(1, (int) (54 * AppConfig.screenHeight / 1280));
		div.setBackgroundColor(Color.parseColor("#80FFFFFF"));
		divParams.setMargins(0, (int) (6 * AppConfig.screenHeight / 1280), 0, 0);
		divParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		parent.addView(div, divParams);
	}

	private void buildBottomBar() {
		bottomBar = new RelativeLayout(context);
		// Placed below the header by id; the slide animations move it by the header's height,
		// which brings it to the top of the screen when the header is hidden.
		RelativeLayout.LayoutParams bottomBarParams = new RelativeLayout.LayoutParams(AppConfig.screenWidth, (80 * AppConfig.screenHeight) / 1280);
		bottomBar.setBackgroundColor(Color.WHITE);
		bottomBar.setGravity(RelativeLayout.CENTER_VERTICAL);
		bottomBarParams.addRule(RelativeLayout.BELOW, R.id.user_profile_top_ly);
		addView(bottomBar, bottomBarParams);
		littlePictureButton = new ImageView(context);
		littlePictureButton.setId(R.id.littlePictures);
		RelativeLayout.LayoutParams littlePictureButtonLayoutParams = new RelativeLayout.LayoutParams((60 * AppConfig.screenWidth) / 720,
				(61 * AppConfig.screenHeight) / 1280);
		littlePictureButton.setBackgroundResource(R.drawable.list_xiaotu_sel);
		littlePictureButtonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		littlePictureButtonLayoutParams.setMargins((30 * AppConfig.screenWidth) / 720, 0, 0, 0);
		bottomBar.addView(littlePictureButton, littlePictureButtonLayoutParams);
		bigPictureButton = new ImageView(context);
		RelativeLayout.LayoutParams bigPictureButtonLayoutParams = new RelativeLayout.LayoutParams((60 * AppConfig.screenWidth) / 720,
				(61 * AppConfig.screenHeight) / 1280);
		bigPictureButton.setBackgroundResource(R.drawable.list_datu_nor);
		bigPictureButtonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		bigPictureButtonLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.littlePictures);
		bottomBar.addView(bigPictureButton, bigPictureButtonLayoutParams);

		albumInfoText = new TextView(context);
		RelativeLayout.LayoutParams albumInfoTextLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (30 * AppConfig.screenHeight) / 1280);
		albumCount = 0;
		workCount = 0;
		// The initial text shows zero albums and zero works; bindData overwrites it with the
		// Photographer's counts.
		String album = Integer.toString(albumCount) + "个相册 " + Integer.toString(workCount) + "张作品";
		albumInfoText.setText(album);
		albumInfoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (24 * AppConfig.screenHeight) / 1280);
		albumInfoText.setTextColor(Color.parseColor("#333333"));
		albumInfoTextLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		albumInfoTextLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		albumInfoTextLayoutParams.setMargins(0, 0, (30 * AppConfig.screenWidth) / 720, 0);
		bottomBar.addView(albumInfoText, albumInfoTextLayoutParams);
	}

	private void buildLists() {
		bigPictureContainer = new LinearLayout(context);
		RelativeLayout.LayoutParams bigPictureContainerParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		bigPictureContainer.setOrientation(LinearLayout.VERTICAL);
		addView(bigPictureContainer, bigPictureContainerParams);
		ListView bigPictureListView = new ListView(context);
		bigPictureListView.setId(R.id.bigPictureListView);
		// Top padding 506 = header 426 + bar 80 (reference pixels), so the first row starts just
		// below the bar. clipToPadding false lets rows scroll into the padded area behind the
		// header.
		bigPictureListView.setPadding(0, (506 * AppConfig.screenHeight) / 1280, 0, 0);
		bigPictureListView.setVerticalScrollBarEnabled(false);
		bigPictureListView.setClipToPadding(false);
		bigPictureContainer.addView(bigPictureListView);
		bigPictureContainer.setVisibility(View.GONE);
		listContainer = new RelativeLayout(context);
		listLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		listLayoutParams.setMargins((20 * AppConfig.screenWidth) / 720, (20 * AppConfig.screenHeight) / 1280, (20 * AppConfig.screenWidth) / 720, 0);
		addView(listContainer, listLayoutParams);
		ListView listView = new ListView(context);
		listView.setId(R.id.RecyclerView);
		listView.setPadding(0, (516 * AppConfig.screenHeight) / 1280, 0, (10 * AppConfig.screenHeight) / 1280);
		listView.setClipToPadding(false);
		listContainer.addView(listView);

		bigPictureListView.setOnScrollListener(new AlbumListScrollListener(this, bigPictureListView));
		listView.setOnScrollListener(new PhotoListScrollListener(this, listView, bigPictureListView));
	}

	// Slides the header out once the list leaves its top, and back in when it returns
	public void updateTopVisibility(int position, int offset) {
		// Only position 0 is handled, and any other position leaves the header unchanged. For
		// example, (0, 35) hides a shown header, and (0, 0) brings a hidden one back.
		if (position == 0) {
			if (offset != 0 && topVisible && !scrollLocked) {
				topLayout.animate().translationY(-426 * AppConfig.screenHeight / 1280);
				bottomBar.animate().translationY(-426 * AppConfig.screenHeight / 1280);
				topVisible = false;
			} else if (offset == 0 && !topVisible && !scrollLocked) {
				topLayout.animate().translationY(0f);
				bottomBar.animate().translationY(0f);
				topVisible = true;
			}
		}
	}

	public void bindData(Photographer photo, PhotographerLoader dataSource) {

		// Type 1 shows follow, fan and like counts (likes always 0) and the follow button. Any
		// other type turns the second and third cells into message and favourite entries with
		// their own click listeners.
		switch (type) {
			case 1:
				followText.setText("关注:" + Integer.toString(photo.getFollowNum()));
				fansText.setText("粉丝:" + Integer.toString(photo.getFansNum()));
				likeText.setText("点赞:" + Integer.toString(0));
				plusButton = (ImageView)findViewById(R.id.plusPicture);
				// A getFollowed() of 0 means not followed yet, so the button is shown and wired;
				// any non-zero value hides it.
				if (photo.getFollowed() == 0 && plusButton != null) {
					plusButton.setVisibility(VISIBLE);
					plusButton.setOnClickListener(new PlusPictureClickListener(this, photo, dataSource));
				} else if (plusButton != null) {
					plusButton.setVisibility(GONE);
				}
				break;

			default :
				followText.setText("关注:" + Integer.toString(photo.getFollowNum()));
				fansText.setText("消息:" + Integer.toString(0));
				fansText.setOnClickListener(new MessagesClickListener(this));
				likeText.setText("收藏:" + Integer.toString(photo.getFavNum()));
				likeText.setOnClickListener(new FavoriteClickListener(this));
		}
		// Replaces the placeholder text set in buildBottomBar with the Photographer's album and
		// image counts.
		albumInfoText.setText(Integer.toString(photo.getAlbumNum()) + "个相册 " + photo.getImgNum() + "张作品");

		ImageView iv = (ImageView) viewPager.findViewById(R.id.artistPicture);

		if (iv != null) {

			// Loading and failure both show the default user drawable, cropped like the image, and
			// results are kept in the memory cache.
			org.xutils.image.ImageOptions imageOption = new org.xutils.image.ImageOptions.Builder().setFailureDrawableId(R.drawable.leftbar_user).setLoadingDrawableId(R.drawable.leftbar_user)
					.setImageScaleType(ImageView.ScaleType.CENTER_CROP).setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP).setUseMemCache(true).setRadius(10 * 1000).build();

			// The stored head image path is turned into a full URL before xUtils loads it
			// asynchronously into the view.
			x.image().bind(iv, AppUtils.toFullImageUrl(photo.getHeadImgUrl()), imageOption);
		}

		// None of these ids is created in this class, so each lookup is null-checked and the step
		// is skipped when the view is missing.
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.authorTextLayout);
		if (rl != null)
			rl.setVisibility(View.VISIBLE);

		TextView tv = (TextView) findViewById(R.id.authorText1);
		if (tv != null)
			tv.setText(photo.getName());

		TextView tv2 = (TextView) findViewById(R.id.authorText1Pg2);
		if (tv2 != null)
			tv2.setText(photo.getName());

		ImageView tiv = (ImageView) findViewById(R.id.authorTitle);

		if (tiv != null) {
			// The title badge shows only when getAuth() is exactly "Y"; null or any other value
			// hides it.
			if (photo.getAuth() != null && photo.getAuth().equals("Y"))
				tiv.setVisibility(View.VISIBLE);
			else
				tiv.setVisibility(View.GONE);
		}

		TextView tv3 = (TextView) findViewById(R.id.authorText2);

		if (tv3 != null) {
			// Verified users get a role-specific label: role 2 uses authorText2Paint and any other
			// role uses authorText2. Unverified users get the literal Chinese text for an ordinary
			// user.
			if (photo.getAuth() != null && photo.getAuth().equals("Y")) {
				if (photo.getRole() == 2)
					tv3.setText(R.string.authorText2Paint);
				else
					tv3.setText(R.string.authorText2);
			} else
				tv3.setText("普通用户");
		}
		followText.setOnClickListener(new FollowClickListener(this, photo));
	}


	public void bindClickListeners() {
		backButton.setOnClickListener(new SettingClickListener(this));
		bigPictureButton.setOnClickListener(new ShowBigPictureClickListener(this));
		littlePictureButton.setOnClickListener(new ShowSmallPictureClickListener(this));
	}
}
