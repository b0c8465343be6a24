/*
 * Feedback screen that sends the user's text on a background thread and allows at most one send
 * per ten seconds. The submit listener calls submitFeedback, which checks the last send time
 * stored in SharedPreferences, disables the button and starts a FeedbackSubmitRunnable holding
 * this activity. A FeedbackHandler is also built with this activity. showTimeout and
 * saveLastSendTime are package-visible so those helper classes can restore the button or record a
 * finished send.
 */
package com.tallarex.huahualock.main.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 用户意见反馈
 * 
 */
public class FeedbackActivity extends BaseActivity {
	Button submitButton;
	EditText feedbackEdit;

	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;

		setContentView(R.layout.layout_feedback);

		initViews();

	}

	/**
	 * Minimum gap between sends: 1000 * 10 = 10,000 ms.
	 */
	private long intervalMillis = 1000 * 10;
	/**
	 * Serves as both the preferences file name and the key inside that file.
	 */
	private String lateTimeKey = "lateTime";

	private void initViews() {

		findViewById(R.id.tv_left)
				.setOnClickListener(new FeedbackBackListener(this));

		submitButton = (Button) findViewById(R.id.feedback_submit);
		feedbackEdit = (EditText) findViewById(R.id.feedback_edittext);

		submitButton.setOnClickListener(new FeedbackSubmitListener(this));

	}

	Handler handler = new FeedbackHandler(this);

	/**
	 * 提交反馈，两次发送之间至少间隔 intervalMillis
	 */
	void submitFeedback(final String type, final String contact) {
		if (!canSend()) {
			Toast.makeText(context, getString(R.string.sendtoomany),
					Toast.LENGTH_SHORT).show();
		} else {
			// The button is disabled before the thread starts, so a second tap cannot launch
			// another send; showTimeout enables it again.
			showSending();
			new Thread(new FeedbackSubmitRunnable(this, type, contact)).start();
		}
	}

	private void showSending() {
		submitButton.setText(R.string.sending);
		submitButton.setEnabled(false);
	}

	final void showTimeout() {
		submitButton.setText(R.string.sendingovertime);
		submitButton.setEnabled(true);
	}

	final void saveLastSendTime() {
		// MODE_MULTI_PROCESS lets other processes see the stored time, and commit writes it
		// synchronously before returning.
		SharedPreferences settings = context.getSharedPreferences(lateTimeKey,
				Context.MODE_MULTI_PROCESS);

		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(lateTimeKey, System.currentTimeMillis());
		editor.commit();
	}

	private long getLastSendTime() {
		SharedPreferences settings = context.getSharedPreferences(lateTimeKey,
				Context.MODE_MULTI_PROCESS);
		// Returns 0 when nothing has been saved yet, so the first send always passes canSend.
		return settings.getLong(lateTimeKey, 0);
	}

	private boolean canSend() {
		// The comparison is strict. For example, with a last send at 1,000,000 ms, a tap at
		// 1,010,000 is refused and one at 1,010,001 is allowed. If the clock moves back past the
		// saved time, the difference turns negative and sends are refused.
		return System.currentTimeMillis() - getLastSendTime() > intervalMillis;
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

}
