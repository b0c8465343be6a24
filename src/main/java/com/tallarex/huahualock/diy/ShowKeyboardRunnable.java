/*
 * Runnable that toggles the soft keyboard through SelectLayout's InputMethodManager, passing
 * HIDE_NOT_ALWAYS as the hide flag.
 */
package com.tallarex.huahualock.diy;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {

    final SelectLayout layout;

    ShowKeyboardRunnable(SelectLayout selectlayout) {
        super();
        this.layout = selectlayout;
    }

    @Override
    public void run() {
        ((InputMethodManager) layout
                .getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
