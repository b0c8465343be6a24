/*
 * Clear button handler. It hides the button and empties the field, and the resulting text change
 * also makes DelTextWatcher hide it.
 */
package com.tallarex.huahualock.login.util;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    final EditViewWithDel owner;

    ClearClickListener(EditViewWithDel editViewWithDel) {
        owner = editViewWithDel;
    }

    @Override
    public void onClick(View view) {
        owner.hideClearButton();
        owner.editText.setText("");
    }
}
