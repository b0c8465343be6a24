/*
 * Fragment pager adapter with one page per fixed tab title, where each page is a new
 * TabContentFragment built from its position.
 */
package com.tallarex.huahualock.pictures.pictureclassify;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ClassifyPagerAdapter extends FragmentPagerAdapter{
	
	public static final String[] TAB_TITLES = new String[]{"师傅","阿明","不","喜欢我","怎么办"};
	
	public ClassifyPagerAdapter(final FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return new TabContentFragment(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The modulo keeps any non-negative position inside the title array; with five titles,
		// position 7 maps to index 2.
		return TAB_TITLES[position % TAB_TITLES.length];
	}

	@Override
	public int getCount() {
		return TAB_TITLES.length;
	}

}
