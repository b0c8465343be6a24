/*
 * Handles a tap on PatternSetView's back image: it notifies backListener first, then clears any
 * partly drawn pattern.
 */
package com.tallarex.huahualock.main.settings;

import android.view.View;

class PatternBackClickListener
    implements android.view.View.OnClickListener
{
	final PatternSetView owner;
    
    PatternBackClickListener(PatternSetView patternsetview)
    {
    	owner = patternsetview;
    }

    public void onClick(View view)
    {
        owner.backListener.onBackClick();
        owner.clearPattern();
    }
}
