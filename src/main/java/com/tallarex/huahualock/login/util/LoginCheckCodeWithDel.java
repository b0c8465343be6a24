/*
 * Input field for the SMS check code, with a numeric keyboard, its own hint and the base class's
 * clear button.
 */
package com.tallarex.huahualock.login.util;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageButton;

import com.tallarex.huahualock.R;

public class LoginCheckCodeWithDel extends EditViewWithDel {
    public LoginCheckCodeWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void configureEditText(EditText editText,ImageButton imageButton) {
        // Called from the base constructor, so the hint and input type are set before the
        // listeners are attached.
        editText.setHint(R.string.reg_sms_check_code);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
