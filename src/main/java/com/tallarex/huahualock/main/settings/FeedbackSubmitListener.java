/*
 * Reads the feedback box when submit is tapped and shows a short toast if the text is blank or
 * only whitespace. Otherwise it passes the trimmed text, URL-encoded as UTF-8, to the activity's
 * submitFeedback, together with an empty contact string.
 */
package com.tallarex.huahualock.main.settings;

import android.view.View;
import android.widget.Toast;

import com.tallarex.huahualock.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Handle submit click on the feedback page.
 */
class FeedbackSubmitListener implements View.OnClickListener {

	final FeedbackActivity activity;

	FeedbackSubmitListener(FeedbackActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		String feedback = String.valueOf(activity.feedbackEdit.getText());
		if (!feedback.trim().isEmpty()) {
			String content = null;
			try {
				// Encoding lets free text be placed in a request URL; for example, a space becomes
				// "+".
				content = URLEncoder.encode(feedback.trim(), "utf-8");
				String contact = "";
				activity.submitFeedback(content, contact);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(activity.context, activity.getString(R.string.contentblank),
					Toast.LENGTH_SHORT).show();
		}
	}

}
