/*
 * Submit handler for an input panel: it passes non-empty field text to the panel's finishListener
 * and then hides the keyboard.
 */
package com.tallarex.huahualock.lock.views;

import android.text.TextUtils;
import android.view.View;

import com.tallarex.huahualock.utils.AppUtils;

class InputSubmitListener implements View.OnClickListener {
    private final InputView inputPanel;

    InputSubmitListener(InputView inputView) {
        this.inputPanel = inputView;
    }

    @Override
    public void onClick(View v) {
        // Empty text is ignored, and the keyboard stays open.
        if (!TextUtils.isEmpty(inputPanel.inputField.getText().toString())) {
            inputPanel.finishListener.onOk(inputPanel.inputField.getText().toString());
            AppUtils.hideKeyboard(inputPanel.context, inputPanel);
        }
    }
}
