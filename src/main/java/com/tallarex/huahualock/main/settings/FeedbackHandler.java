/*
 * Turns result codes posted to it into FeedbackActivity UI updates. Code 1286 shows a timeout
 * toast and then calls showTimeout, and 1282 calls showTimeout without a toast. Code 1280 shows a
 * sent toast, records the send time, restores the submit label and closes the activity. Any other
 * code reaches only the superclass, whose default does nothing.
 */
package com.tallarex.huahualock.main.settings;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tallarex.huahualock.R;

class FeedbackHandler extends Handler
{
    final FeedbackActivity feedbackActivity;
    
    FeedbackHandler(FeedbackActivity feedbackactivity)
    {
    	feedbackActivity = feedbackactivity;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch(message.what)
        {
        case 1286: 
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(feedbackActivity.context, feedbackActivity.getString(R.string.sendingovertime), 0).show();
            feedbackActivity.showTimeout();
            break;

        case 1282: 
        	feedbackActivity.showTimeout();
            break;

        case 1280: 
            Toast.makeText(feedbackActivity.context, feedbackActivity.getString(R.string.sended), 0).show();
            feedbackActivity.saveLastSendTime();
            feedbackActivity.submitButton.setText(R.string.submit);
            feedbackActivity.finish();
            return;
        }
    }
}
