/*
 * Keeps SettingNickActivity.nick in step with the nickname field and enables the right button only
 * when the text is non-empty and differs from the nickname stored in PreferenceStore.
 */
package com.tallarex.huahualock.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.tallarex.huahualock.display.PreferenceStore;

class NickTextWatcher implements TextWatcher {
    final  SettingNickActivity activity;
    NickTextWatcher(SettingNickActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Reads the field rather than charSequence, so nick holds the full current text; with
        // stored name "Ann", typing "Ann" disables the button and "Anna" enables it.
        Log.i("tj", activity.nickNameField.getText().toString());
        activity.nick = activity.nickNameField.getText().toString();
        if (activity.nick == null || activity.nick.equals("")) {
            activity.rightButton.setEnabled(false);
        } else if (activity.nick.equals(PreferenceStore.getInstance()
                .getNickName(activity))) {
            activity.rightButton.setEnabled(false);
        } else {
            activity.rightButton.setEnabled(true);
        }

    }

    /**
     * Runs after onTextChanged, so it logs the value just assigned to nick.
     */
    @Override
    public void afterTextChanged(Editable editable) {

        Log.i("tj", activity.nick);
    }
}
