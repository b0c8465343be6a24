/*
 * Sends the number pad's back action to SetPasswordActivity, which then shows its selector through
 * showSelector.
 */
package com.tallarex.huahualock.main.settings;

class NumberBackAdapter
    implements com.tallarex.huahualock.main.settings.NumberPasswordView.NumberBackListener
{
    final SetPasswordActivity activity ;

    NumberBackAdapter(SetPasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onBackClick()
    {
        activity.showSelector();
    }
}
