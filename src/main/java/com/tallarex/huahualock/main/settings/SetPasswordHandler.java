/*
 * Routes messages to SetPasswordActivity screens: code 0 shows the selector, codes 1 and 3 open
 * number setup with type 1, and codes 2 and 4 open pattern setup with type 2. Any other code is
 * ignored.
 */
package com.tallarex.huahualock.main.settings;

import android.os.Handler;
import android.os.Message;

class SetPasswordHandler extends Handler
{
    final SetPasswordActivity activity;

    SetPasswordHandler(SetPasswordActivity owner)
    {
        this.activity = owner;
    }

    public void handleMessage(Message message)
    {
    	switch (message.what) {
        case 0: 
        	activity.showSelector();
            return;

        case 1: 
        	activity.showNumberSetup(1);
            return;

        case 2: 
            activity.showPatternSetup(2);
            return;

        case 3: 
        	activity.showNumberSetup(1);
            return;

        case 4: 
        	activity.showPatternSetup(2);
            break;
    	}
    }
}
