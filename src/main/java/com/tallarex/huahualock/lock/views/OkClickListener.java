/*
 * Handles the input panel's random button by calling the panel's InputCallback.onRandom, read at
 * click time, and then hiding the soft keyboard.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

import com.tallarex.huahualock.utils.AppUtils;

class OkClickListener implements View.OnClickListener {
        final InputView inputView;

        OkClickListener(InputView inputView) {
            this.inputView = inputView;
        }

        @Override
        public void onClick(View v) {
            inputView.finishListener.onRandom();
            AppUtils.hideKeyboard(inputView.context, inputView);
        }
    }
