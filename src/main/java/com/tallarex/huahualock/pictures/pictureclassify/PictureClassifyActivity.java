/*
 * Activity that shows swipeable picture-category pages under a tab strip, with back and search
 * buttons in a title bar. onCreate reads the stored category names and ids from WallpaperTagPrefs,
 * strips their wrapper characters and splits them into parallel arrays. setupViewPager then builds
 * an adapter over those arrays and binds the tab indicator at the start position taken from the
 * intent. titles and categoryIds must be parsed before setupViewPager runs, because the adapter
 * reads them directly.
 */
package com.tallarex.huahualock.pictures.pictureclassify;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.WallpaperTagPrefs;

public class PictureClassifyActivity extends FragmentActivity {
	private RelativeLayout titleLayout;
	private TextView nameText;
	private TextView backButton;
	private TextView searchButton;
	private String[] titles = null;
	private String[] categoryIds = null;
	private int startPosition= 0;
	/**
	 * SearchClickListener reads this for its analytics event and to build its intent.
	 */
	Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_picture_classify_activity);
		titleLayout = (RelativeLayout) findViewById(R.id.picture_classify_title);
		nameText = (TextView) findViewById(R.id.tv_name);
		backButton = (TextView) findViewById(R.id.tv_left);
		searchButton = (TextView) findViewById(R.id.tv_right);
		nameText.setText(R.string.pictures);
		backButton.setBackgroundResource(R.drawable.selector_back);
		searchButton.setBackgroundResource(R.drawable.selector_btn_search);
		String nameString = WallpaperTagPrefs.getInstance().getTagsName(context);
		String categoryIdString = WallpaperTagPrefs.getInstance().getTagsId(context);
		// stored lists are wrapped in one leading and one trailing char and separated by ",,"
		if (!TextUtils.isEmpty(nameString)){
			StringBuffer nameBuff = new StringBuffer(nameString);
			// The stored value must be at least two characters long; a single character leaves an
			// empty buffer, and the second deleteCharAt then throws.
			nameBuff.deleteCharAt(0);
			nameBuff.deleteCharAt(nameBuff.length()-1);
			titles = new String(nameBuff).split(",,");
		}
		if (!TextUtils.isEmpty(categoryIdString)){
			StringBuffer categoryIdBuff = new StringBuffer(categoryIdString);
			categoryIdBuff.deleteCharAt(0);
			categoryIdBuff.deleteCharAt(categoryIdBuff.length()-1);
			categoryIds = new String(categoryIdBuff).split(",,");
		}
		// Defaults to the first tab when the launching intent carries no gallery_position extra.
		startPosition = this.getIntent().getIntExtra("gallery_position", 0);
		setupViewPager();
	}

	@Override
    public void onResume() {
		super.onResume();
		// The analytics SDK tracks sessions through matching onResume and onPause calls.
		com.umeng.analytics.MobclickAgent.onResume(this);
    }

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
	private void setupViewPager() {
		PictureAdapter pictureAdapter = new PictureAdapter(getSupportFragmentManager());
		ViewPager mViewPager = (ViewPager) findViewById(R.id.picture_viewpager);
		mViewPager.setAdapter(pictureAdapter);
		TabPageIndicator mIndicator = (TabPageIndicator) findViewById(R.id.id_indicator);
		mIndicator.bindViewPager(mViewPager, startPosition);
		// Both calls receive startPosition, so the pager opens on the tab requested by the intent.
		mIndicator.setCurrentItem(startPosition);
		backButton.setOnClickListener(new BackClickListener(this));
		searchButton.setOnClickListener(new SearchClickListener(this));
	}

	class PictureAdapter extends FragmentPagerAdapter {

		public PictureAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Each stored id must be an integer string, or parseInt throws NumberFormatException.
			PictureClassifyFragment fragment = PictureClassifyFragment.newInstance(Integer.parseInt(categoryIds[position]));
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {

			// Falls back to the literal text null when no names were stored.
			return titles == null ? "null" : titles[position];
		}

		@Override
		public int getCount() {
			// Count is zero when no ids exist, otherwise the title count when titles exist; both
			// arrays are indexed by the same position, so they are expected to be the same length.
			return categoryIds == null ? 0 : (titles == null ? categoryIds.length : titles.length);
		}

	}
}
