/*
 * Handles the input panel's cancel button by telling the panel's InputCallback the input was
 * cancelled and then hiding the soft keyboard for that panel.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

import com.tallarex.huahualock.utils.AppUtils;

class CancelClickListener implements View.OnClickListener {
        final InputView inputView;

        CancelClickListener(InputView inputView) {
            this.inputView = inputView;
        }

        @Override
        public void onClick(View v) {
            // The callback is read at click time, so setmOnFinishListener must have run before the
            // first click.
            inputView.finishListener.onCancel();
            AppUtils.hideKeyboard(inputView.context, inputView);
        }
    }
