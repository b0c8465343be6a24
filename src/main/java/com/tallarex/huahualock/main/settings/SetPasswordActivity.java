/*
 * Screen for choosing how the lock is protected: no password, a numeric password or a pattern. One
 * content container switches between three views (the selector list, a NumberPasswordView and a
 * PatternSetView), and currentState records which one is shown so that back handling can act on
 * it. Stored passwords are read from PreferenceStore. When one kind is already set, choosing the
 * other kind first opens the existing kind's view with a distinct type code. Both setup views
 * share a single SetPasswordHandler bound to this activity.
 */
package com.tallarex.huahualock.main.settings;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 密码设置界面
 */
public class SetPasswordActivity extends BaseActivity implements
		View.OnClickListener {
	private LinearLayout contentLayout;
	private RelativeLayout titleLayout;
	private Context context;
	private NumberPasswordView numberView;
	private PatternSetView patternView;
	private LinearLayout selectorView;
	private LayoutInflater inflater;
	private TextView radioNumberPWBtn, radioPatternBtn, radioNoneBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_set_password);

		context = this;
		inflater = LayoutInflater.from(this);

		initViews();

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this); // UMeng页面统计
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this); // UMeng统计页面统计
	}

	private void initViews() {

		findViewById(R.id.tv_left).setBackgroundResource(R.drawable.selector_back);
		findViewById(R.id.tv_left).setOnClickListener(this);
		findViewById(R.id.tv_name).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.tv_name)).setText(R.string.settings_password_set);
		findViewById(R.id.tv_right).setVisibility(View.GONE);

		titleLayout = (RelativeLayout) findViewById(R.id.in_title);
		contentLayout = (LinearLayout) findViewById(R.id.ll_content);
		selectorView = (LinearLayout) inflater.inflate(
				R.layout.view_set_password_selector, null);

		contentLayout.addView(selectorView);
		contentLayout
				.setBackgroundColor(context.getResources().getColor(R.color.light_gray_bg));

		selectorView.findViewById(R.id.cancel_password).setOnClickListener(this);
		selectorView.findViewById(R.id.tv_set_password_num).setOnClickListener(
				this);
		selectorView.findViewById(R.id.tv_set_pattern).setOnClickListener(this);

		radioNoneBtn = (TextView) selectorView.findViewById(R.id.radio_cancel_btn);
		radioNumberPWBtn = (TextView) selectorView
				.findViewById(R.id.radio_set_number_pw);
		radioPatternBtn = (TextView) selectorView.findViewById(R.id.radio_set_pattern);

		// Initial radio marks: the numeric password wins when both are stored, and None is marked
		// when neither is.
		if (!TextUtils.isEmpty(PreferenceStore.getInstance().getUserNumberPassword(context))) {
			// 有数字密码
			radioNumberPWBtn.setBackgroundResource(R.drawable.radio_btn_sle);
		} else if (!TextUtils.isEmpty(PreferenceStore.getInstance().getUserPatternPassword(
				context))) {
			// 有手势密码
			radioPatternBtn.setBackgroundResource(R.drawable.radio_btn_sle);
		} else {
			radioNoneBtn.setBackgroundResource(R.drawable.radio_btn_sle);
		}

		// Both setup views are built once here and reused by every later switch; the handler field
		// is already set because field initializers run before onCreate.
		numberView = new NumberPasswordView(this, true, handler);
		numberView
				.setmOnBackClickListener(new NumberBackAdapter(this));
		patternView = new PatternSetView(this, handler);
		patternView
				.setmOnBackClickListener(new PatternBackAdapter(this));
	}

	/**
	 * View-state codes for currentState; the selector is the state right after initViews.
	 */
	private final int stateSelector = 0, stateNumber = 1, statePattern = 2;
	// 当前内容View状态
	private int currentState = stateSelector;

	/**
	 * Rebuilds the selector: it clears the container, marks exactly one radio from the stored
	 * passwords (numeric first, then pattern, else none) and re-adds the same selectorView
	 * instance. All three backgrounds are set, because the pass in initViews set only the selected
	 * one. It then shows the title bar and resets currentState.
	 */
	final void showSelector() {
		contentLayout.removeAllViews();

		// 选择单选框
		if (!TextUtils.isEmpty(PreferenceStore.getInstance().getUserNumberPassword(context))) {
			// 有数字密码
			radioNoneBtn.setBackgroundResource(R.drawable.radio_btn_nor);
			radioNumberPWBtn.setBackgroundResource(R.drawable.radio_btn_sle);
			radioPatternBtn.setBackgroundResource(R.drawable.radio_btn_nor);
		} else if (!TextUtils.isEmpty(PreferenceStore.getInstance().getUserPatternPassword(
				context))) {
			// 有手势密码
			radioNoneBtn.setBackgroundResource(R.drawable.radio_btn_nor);
			radioNumberPWBtn.setBackgroundResource(R.drawable.radio_btn_nor);
			radioPatternBtn.setBackgroundResource(R.drawable.radio_btn_sle);
		} else {
			// 无密码
			radioNoneBtn.setBackgroundResource(R.drawable.radio_btn_sle);
			radioNumberPWBtn.setBackgroundResource(R.drawable.radio_btn_nor);
			radioPatternBtn.setBackgroundResource(R.drawable.radio_btn_nor);
		}

		contentLayout.addView(selectorView);
		contentLayout
				.setBackgroundColor(context.getResources().getColor(R.color.light_gray_bg));
		titleLayout.setVisibility(View.VISIBLE);
		currentState = stateSelector;
	}

	/**
	 * Shows the reused number view with the given type code, hides the title bar and records
	 * stateNumber so that back presses go to numberView.handleBack.
	 */
	final void showNumberSetup(int type) {
		contentLayout.removeAllViews();
		numberView.setCurrentSetPWType(type);
		contentLayout.addView(numberView);
		contentLayout
				.setBackgroundColor(context.getResources().getColor(R.color.set_password_bg));
		titleLayout.setVisibility(View.GONE);
		currentState = stateNumber;
	}

	/**
	 * The pattern view is added with MATCH_PARENT in both directions so it fills the container;
	 * the number view is added without explicit layout params.
	 */
	final void showPatternSetup(int type) {
		contentLayout.removeAllViews();
		patternView.setCurrentSetPWType(type);
		contentLayout
				.addView(patternView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		contentLayout
				.setBackgroundColor(context.getResources().getColor(R.color.set_password_bg));
		titleLayout.setVisibility(View.GONE);
		currentState = statePattern;
	}

	/**
	 * Used by the None row: it opens the stored password's view with type code 0, checking numeric
	 * before pattern. With no stored password nothing changes and the selector stays shown.
	 */
	private void showSavedPassword() {
		if (!TextUtils.isEmpty(PreferenceStore.getInstance().getUserNumberPassword(context))) {
			// 有数字密码
			contentLayout.removeAllViews();
			numberView.setCurrentSetPWType(0);
			contentLayout.addView(numberView);
			contentLayout
					.setBackgroundColor(context.getResources().getColor(R.color.set_password_bg));
			titleLayout.setVisibility(View.GONE);
			currentState = stateNumber;
		} else if (!TextUtils.isEmpty(PreferenceStore.getInstance().getUserPatternPassword(
				context))) {
			// 有手势密码
			contentLayout.removeAllViews();
			patternView.setCurrentSetPWType(0);
			contentLayout.addView(patternView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			contentLayout
					.setBackgroundColor(context.getResources().getColor(R.color.set_password_bg));
			titleLayout.setVisibility(View.GONE);
			currentState = statePattern;
		}
	}

	/**
	 * Shared by both setup views; it is created with this activity before initViews passes it on.
	 */
	private Handler handler = new SetPasswordHandler(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_left:
			// Header back closes the screen only from the selector; from the number view it defers
			// to numberView.handleBack.
			if (currentState == stateSelector) {
				finish();
			} else if (currentState == stateNumber) {
				numberView.handleBack();
			} else if (currentState == statePattern) {
			}
			break;

		case R.id.cancel_password:
			showSavedPassword();
			break;

		case R.id.tv_set_password_num:
			// Choosing numeric while a pattern is stored opens the pattern view with code 3;
			// otherwise the number view opens with code 1. The mirror case below uses codes 4 and
			// 2.
			if (!TextUtils.isEmpty(PreferenceStore.getInstance().getUserPatternPassword(
					context))) {
				showPatternSetup(3);
			} else {
				showNumberSetup(1);
			}
			break;

		case R.id.tv_set_pattern:
			if (!TextUtils.isEmpty(PreferenceStore.getInstance().getUserNumberPassword(context))) {
				showNumberSetup(4);
			} else {
				showPatternSetup(2);
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// System back: from the pattern view it returns straight to the selector through
		// showSelector.
		if (currentState == stateSelector) {
			finish();
		} else if (currentState == stateNumber) {
			numberView.handleBack();
		} else if (currentState == statePattern) {
			showSelector();
		}
	}
}
