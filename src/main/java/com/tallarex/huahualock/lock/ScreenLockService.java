/*
 * Sticky service that, when created, initializes LockScreenManager with itself and registers
 * ScreenStateReceiver for screen off and on; it unregisters the receiver when destroyed.
 */
package com.tallarex.huahualock.lock;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * A started, not bound, service whose only job is to hold the screen-off/on receiver for its lifetime.
 */
public class ScreenLockService extends Service
{
    
    /**
     * Built with the service as its argument when the instance is constructed, before onCreate, so
     * the same receiver is registered and later unregistered.
     */
    public BroadcastReceiver screenOffReceiver = new ScreenStateReceiver(this);
    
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
                // If onCreate never registered the receiver, this throws IllegalArgumentException,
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
    
    public void onCreate()
    {
        super.onCreate();
        // The lock manager keeps the first caller's context, so the service must come first.
        LockScreenManager.getInstance(this);
        // Screen on and off broadcasts reach only receivers registered at runtime like this one,
        // not receivers declared in the manifest.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        this.registerReceiver(screenOffReceiver, filter);
    }
    
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // START_STICKY asks the system to recreate the service after it is killed and to call
        // onStartCommand again, possibly with a null intent; the intent is not read here.
        return START_STICKY;
    }
}
