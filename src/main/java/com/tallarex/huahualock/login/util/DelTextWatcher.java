/*
 * Keeps the clear button in step with the field's content, rechecking on every edit.
 */
package com.tallarex.huahualock.login.util;

import android.text.Editable;
import android.text.TextWatcher;

class DelTextWatcher implements TextWatcher {
    final EditViewWithDel owner;
    DelTextWatcher(EditViewWithDel editViewWithDel){
        owner = editViewWithDel;
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // For example, deleting the last character gives length 0 and hides the button, while
        // typing one character into an empty field shows it.
        if(charSequence.length()==0){
            owner.hideClearButton();
        }
        else{
            owner.showClearButton();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
