/*
 * Carries out NumberPasswordView's delayed steps on this Handler's thread. Code 0 puts the String
 * in obj into the hint, 1 restores the input hint and calls the back listener, and 2 clears the
 * typed digits and dots.
 */
package com.tallarex.huahualock.main.settings;

import android.os.Handler;
import android.os.Message;

class NumberPasswordHandler extends Handler
{
	final NumberPasswordView owner;
    
    NumberPasswordHandler(NumberPasswordView numberpasswordview)
    {
    	this.owner = numberpasswordview;
    }

    public void handleMessage(Message message)
    {
        if(0 == message.what)
            owner.hintText.setText((String)message.obj);
        else
        if(1 == message.what)
        {
        	owner.showInputHint();
        	owner.backListener.onBackClick();
        } else
        if(2 == message.what)
        {
        	owner.clearInput();
        }
    }
}
