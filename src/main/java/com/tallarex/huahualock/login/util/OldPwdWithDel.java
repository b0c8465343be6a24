/*
 * Masked field for entering the old password, overriding only its input type and hint.
 */
package com.tallarex.huahualock.login.util;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageButton;

import com.tallarex.huahualock.R;

public class OldPwdWithDel extends EditViewWithDel {
    public OldPwdWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void configureEditText(EditText editText,ImageButton imageButton) {
        // Class TEXT with the password variation masks every character typed.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setHint(R.string.old_psd);
    }
}
