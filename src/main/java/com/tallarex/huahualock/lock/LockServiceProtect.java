package com.tallarex.huahualock.lock;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * A started, not bound, service whose only job is to hold a screen-off receiver for its lifetime.
 */
public class LockServiceProtect extends Service
{
    
    public BroadcastReceiver screenOffReceiver = new ScreenOffReceiver(this);
    
    public IBinder onBind(Intent intent)
    {
        return null;
    }
    
    public void onDestroy()
    {
        super.onDestroy();
        try
        {
            if (screenOffReceiver != null)
            {
                // If onStart never registered the receiver, this throws IllegalArgumentException,
                // which the catch absorbs.
                this.unregisterReceiver(screenOffReceiver);
            }
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    public void onStart(Intent intent, int startId)
    {
        super.onStart(intent, startId);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        this.registerReceiver(screenOffReceiver, filter);
    }
}
