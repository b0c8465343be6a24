/*
 * Masked password field that differs from RegPwdWithDel only in its hint resource.
 */
package com.tallarex.huahualock.login.util;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageButton;

import com.tallarex.huahualock.R;

public class RegChkPwdWithDel extends EditViewWithDel {
    public RegChkPwdWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void configureEditText(EditText editText,ImageButton imageButton) {
        // Runs from the base constructor before this subclass is fully built, so it touches only
        // the EditText passed in.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setHint(R.string.reg_confirm_password_pls);
    }
}
