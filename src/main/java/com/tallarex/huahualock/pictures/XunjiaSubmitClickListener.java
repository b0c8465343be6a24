/*
 * Checks the inquiry form and passes it to XunjiaActivity.sendInquiry. If the content or phone
 * field is empty, a complete-the-form toast appears. Otherwise the content is trimmed and
 * URL-encoded as UTF-8, and the phone must pass isPhoneNumber; if it fails, a wrong-number toast
 * appears instead.
 */
package com.tallarex.huahualock.pictures;

import android.view.View;
import android.widget.Toast;

import com.tallarex.huahualock.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class XunjiaSubmitClickListener implements View.OnClickListener {
    final XunjiaActivity activity;

    XunjiaSubmitClickListener(XunjiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String content = String.valueOf(this.activity.contentEdit.getText());
        String phone = String.valueOf(this.activity.phoneEdit.getText());
        // Emptiness is checked before trimming, so input that is only whitespace passes this
        // check.
        if (content.equalsIgnoreCase("") || phone.equalsIgnoreCase(""))
            Toast.makeText(this.activity.context, this.activity.getString(R.string.completeinfo), 0).show();
        else
            try {
                String encodedContent = URLEncoder.encode(content.trim(), "utf-8");
                if (XunjiaActivity.isPhoneNumber(phone))
                    this.activity.sendInquiry(encodedContent, phone.trim());
                else
                    Toast.makeText(this.activity.context, this.activity.getString(R.string.wrongnumber), 0).show();
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
    }
}
