/*
 * Masked password field. Like RegChkPwdWithDel, it changes only the input type and hint and keeps
 * the base clear-button behavior.
 */
package com.tallarex.huahualock.login.util;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageButton;

import com.tallarex.huahualock.R;

public class RegPwdWithDel extends EditViewWithDel {
    public RegPwdWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void configureEditText(EditText editText,ImageButton imageButton) {
        // The password variation takes effect only when combined with TYPE_CLASS_TEXT, as here.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setHint(R.string.reg_prompt_password);
    }
}
