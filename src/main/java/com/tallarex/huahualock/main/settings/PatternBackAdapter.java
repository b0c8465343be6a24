/*
 * Sends the pattern screen's back action to SetPasswordActivity, which then shows its selector
 * through showSelector.
 */
package com.tallarex.huahualock.main.settings;

class PatternBackAdapter
    implements com.tallarex.huahualock.main.settings.PatternSetView.PatternBackListener
{
    final SetPasswordActivity activity ;

    PatternBackAdapter(SetPasswordActivity activity)
    {
    	this.activity = activity;
    }

    @Override
    public void onBackClick()
    {
        activity.showSelector();
    }
}
