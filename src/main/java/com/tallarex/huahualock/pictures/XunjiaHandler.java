/*
 * Turns result codes for an inquiry submission into feedback on XunjiaActivity. Code 1280 shows
 * the sent toast, calls onSendSucceeded and restores the submit button text. Code 1282 calls
 * onSendFailed without a toast. Code 1286 shows a timeout toast and then calls onSendFailed. Any
 * other code does nothing.
 */
package com.tallarex.huahualock.pictures;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tallarex.huahualock.R;

class XunjiaHandler extends Handler {
    final XunjiaActivity activity;

    XunjiaHandler(XunjiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1280:
                Toast.makeText(this.activity.context, this.activity.getString(R.string.sended), 0).show();
                this.activity.onSendSucceeded();
                this.activity.submitButton.setText(R.string.submit);
                break;
            case 1282:
                this.activity.onSendFailed();
                break;
            case 1286:
                Toast.makeText(this.activity.context, this.activity.getString(R.string.sendingovertime), 0).show();
                this.activity.onSendFailed();
                break;
            default:
                break;
        }
    }
}
