/*
 * Shows the user's messages as a three-page pager of comments, praises and system notices under a
 * row of tab labels with underline views. Tapping the comment, praised or system label calls
 * selectTab to recolor the labels and moves the pager to the matching page. Page swipes are handed
 * to UserMessagesPageListener. Only the comment page is loaded on start, through its refresh
 * method.
 */
package com.tallarex.huahualock.userdetail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityUserMessages extends BaseActivity implements View.OnClickListener {	
	/**
	 * Tab codes used by selectTab and currentTab; tabNone matches no case in selectTab, so passing
	 * it changes no colors.
	 */
	private final int tabNone = 0;
	private final int tabPersonal = 1;
	private final int tabComment = 2;
	private final int tabPraised = 3;
	private final int tabSystem = 4;
	
	private TextView personalMsgTab;
	private TextView commentTab;
	private TextView praisedTab;
	private TextView systemMsgTab;
	
	private TextView personalMsgLine;
	private TextView commentLine;
	private TextView praisedLine;
	private TextView systemMsgLine;
	
	private LinearLayout container;
	private ViewPager viewPager;
	
	/**
	 * Starts as tabNone, and initViews highlights the comment tab without setting this field, so
	 * the first tap on the comment label still runs its branch.
	 */
	int currentTab = tabNone;
	
	CommentPage commentPage;
	PraiseListView praisedPage;
	NoticeListView systemPage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_messages);
		initViews();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	    com.umeng.analytics.MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
	    com.umeng.analytics.MobclickAgent.onPause(this);
	}
	
	private void initViews() {
		findViewById(R.id.tv_back).setOnClickListener(this);
		personalMsgTab = (TextView) findViewById(R.id.personal_msg);
		personalMsgTab.setOnClickListener(this);
		personalMsgLine = (TextView) findViewById(R.id.personal_msg_line);
		personalMsgLine.setOnClickListener(this);
		commentTab = (TextView) findViewById(R.id.comment);
		commentTab.setOnClickListener(this);
		commentLine = (TextView) findViewById(R.id.comment_line);
		commentLine.setOnClickListener(this);
		praisedTab = (TextView) findViewById(R.id.praised);
		praisedTab.setOnClickListener(this);
		praisedLine = (TextView) findViewById(R.id.praised_line);
		praisedLine.setOnClickListener(this);
		systemMsgTab = (TextView) findViewById(R.id.system_msg);
		systemMsgTab.setOnClickListener(this);
		systemMsgLine = (TextView) findViewById(R.id.system_msg_line);
		systemMsgLine.setOnClickListener(this);
		
		viewPager = (ViewPager) findViewById(R.id.vp_content);
		container = new LinearLayout(this);		
		commentPage = new CommentPage(this);
		praisedPage = new PraiseListView(this);
		systemPage = new NoticeListView(this);
		
		container.setBackgroundColor(Color.RED);
	
		// The order of pages sets the pager indices used in onClick: comments 0, praises 1, system
		// notices 2.
		List<ViewGroup> pages = new ArrayList<ViewGroup>();
		pages.add(commentPage);
		pages.add(praisedPage);
		pages.add(systemPage);
		ViewPagerAdapter adapter = new ViewPagerAdapter(pages);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(pageChangeListener);
		// Highlights the comment tab to match page 0 shown above.
		selectTab(tabComment);
		// Only the comment page starts loading here; the other pages are not refreshed by this
		// method.
		commentPage.refresh();
	}
	
	/**
	 * Resets every label and underline to the idle colors, then colors the chosen tab's label text
	 * and underline.
	 */
	final void selectTab(int tab) {
		switch (tab) {
		case tabPersonal:
			resetTabColors();
			personalMsgTab.setTextColor(getResources().getColor(R.color.blue_pressed_text));
			personalMsgLine.setBackgroundColor(getResources().getColor(R.color.blue_pressed_text));
			break;
		case tabComment:
			resetTabColors();
			commentTab.setTextColor(getResources().getColor(R.color.blue_pressed_text));
			commentLine.setBackgroundColor(getResources().getColor(R.color.blue_pressed_text));
			break;
		case tabPraised:
			resetTabColors();
			praisedTab.setTextColor(getResources().getColor(R.color.blue_pressed_text));
			praisedLine.setBackgroundColor(getResources().getColor(R.color.blue_pressed_text));
			break;
		case tabSystem:
			resetTabColors();
			systemMsgTab.setTextColor(getResources().getColor(R.color.blue_pressed_text));
			systemMsgLine.setBackgroundColor(getResources().getColor(R.color.blue_pressed_text));
			break;
		}
	}
	
	private void resetTabColors() {
		personalMsgTab.setTextColor(getResources().getColor(R.color.black_main_text));
		commentTab.setTextColor(getResources().getColor(R.color.black_main_text));
		praisedTab.setTextColor(getResources().getColor(R.color.black_main_text));
		systemMsgTab.setTextColor(getResources().getColor(R.color.black_main_text));
		
		personalMsgLine.setBackgroundColor(Color.TRANSPARENT);
		commentLine.setBackgroundColor(Color.TRANSPARENT);
		praisedLine.setBackgroundColor(Color.TRANSPARENT);
		systemMsgLine.setBackgroundColor(Color.TRANSPARENT);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			finish();
			break;
		case R.id.comment:
			// Skipped when the tab is already current, so repeated taps do not move the pager
			// again.
			if (currentTab != tabComment) {
				selectTab(tabComment);
				viewPager.setCurrentItem(0);
				currentTab = tabComment;
			}
			break;
		case R.id.praised:
			if (currentTab != tabPraised) {
				selectTab(tabPraised);
				viewPager.setCurrentItem(1);
				currentTab = tabPraised;
			}
			break;
		case R.id.system_msg:
			if (currentTab != tabSystem) {
				selectTab(tabSystem);
				viewPager.setCurrentItem(2);
				currentTab = tabSystem;
			}
			break;
		}
	}
	
	/**
	 * A field initializer runs when the activity is constructed, before onCreate, so the listener
	 * is ready when initViews registers it even though it is declared last.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new UserMessagesPageListener(this);
}
