package com.tallarex.huahualock.main.settings;

import android.os.Handler;
import android.os.Message;

import com.tallarex.huahualock.R;

/**
 * Code 1 shows the draw-again prompt, 0 the draw-old prompt while the old pattern is asked for and
 * the draw-new prompt otherwise, and 2 leaves via backListener. Other codes do nothing.
 */
class PatternSetHandler extends Handler
{
	final PatternSetView owner;
    
    PatternSetHandler(PatternSetView patternsetview)
    {
    	owner = patternsetview;
    }

    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 1:
        	owner.hintText.setText(R.string.pattern_draw_again);
            break;

        case 2:
        	owner.backListener.onBackClick();
            return;

        case 0:
        	owner.hintText.setText(owner.hasSavedPattern ? R.string.pattern_draw_old : R.string.pattern_draw_new);
            break;
        }
    }
}
