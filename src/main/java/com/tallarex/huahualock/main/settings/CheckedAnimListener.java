/*
 * Plays a shrink-in animation on one password dot each time it becomes checked, and logs the dot
 * index on every change, including unchecks.
 */
package com.tallarex.huahualock.main.settings;

import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.tallarex.huahualock.utils.Logger;

class CheckedAnimListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{
	final NumberPasswordView owner;
    final int index;

    CheckedAnimListener(NumberPasswordView numberpasswordview, int i)
    {
    	owner = numberpasswordview;
    	index = i;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        Logger.log((new StringBuilder(String.valueOf(index))).append("click").toString());
        if(flag)
        {
            // The dot scales from 140% down to normal size about its own centre over 1000 ms: type
            // 1 is Animation.RELATIVE_TO_SELF, and the pivot values are 0.5.
            ScaleAnimation scaleanimation = new ScaleAnimation(1.4F, 1.0F, 1.4F, 1.0F, 1, 0.5F, 1, 0.5F);
            scaleanimation.setDuration(1000L);
            ((CheckBox)owner.dotList.get(index)).setAnimation(scaleanimation);
            scaleanimation.startNow();
        }
    }
}
