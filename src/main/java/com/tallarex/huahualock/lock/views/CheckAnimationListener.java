/*
 * Gives each of the four entry boxes a scale-in effect when it becomes checked. The position
 * passed in must be that box's index in the view's checkBoxes list.
 */
package com.tallarex.huahualock.lock.views;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.tallarex.huahualock.utils.Logger;

class CheckAnimationListener implements CompoundButton.OnCheckedChangeListener{
	private final int position;
	private final LockPasswordView lockView;
	
CheckAnimationListener(LockPasswordView checkAnimationListener, int p)
	{
		this.lockView=checkAnimationListener;
		position=p;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	{
		Logger.log(position+"click");
		if(isChecked)
		{
			// Shrinks from 1.4 times to normal size about the box centre over one second;
			// unchecking has no animation.
			ScaleAnimation anim=new ScaleAnimation(1.4f,1,1.4f,1,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
			anim.setDuration(1000);
			((CheckBox)lockView.checkBoxes.get(position)).setAnimation(anim);
			anim.startNow();
		}
	}

}
