/*
 * Numeric account field capped at 11 characters, with the account icon on the left and the base
 * class's clear button.
 */
package com.tallarex.huahualock.login.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageButton;

import com.tallarex.huahualock.R;

public class LoginUserWithDel extends EditViewWithDel {
    public LoginUserWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void configureEditText(EditText editText,ImageButton imageButton) {
        editText.setHint(R.string.login_username);
        editText.setFocusable(true);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter rejects input past 11 characters; for example, pasting 12 digits keeps
        // only the first 11.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        Drawable drawable = this.getResources().getDrawable(R.drawable.icon_account);
        // The bounds must be set here because setCompoundDrawables uses them as given.
        drawable.setBounds(0, 0, 44, 44);
        editText.setCompoundDrawables(drawable,null,null,null);
    }
}
