/*
 * Masked password field that draws the password icon on the left and keeps the base class's clear
 * button.
 */
package com.tallarex.huahualock.login.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageButton;

import com.tallarex.huahualock.R;

public class LoginPwdWithDel extends EditViewWithDel {
    public LoginPwdWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void configureEditText(EditText editText,ImageButton imageButton) {
        // The TEXT class combined with the password variation hides the typed characters.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setHint(R.string.login_password);
        Drawable drawable = this.getResources().getDrawable(R.drawable.icon_password);
        // setCompoundDrawables draws with the bounds already set on the drawable. Without this
        // 44×44 box, the icon would have empty bounds and not appear.
        drawable.setBounds(0, 0, 44, 44);
        editText.setCompoundDrawables(drawable,null,null,null);
    }
}
