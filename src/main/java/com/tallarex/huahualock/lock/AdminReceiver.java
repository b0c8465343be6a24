/*
 * Device-administration receiver. Each callback writes a trace line through Logger and then hands
 * off to DeviceAdminReceiver, so it keeps the platform's default behaviour and adds logging. Only
 * enabling and disabling also show something to the user, a short toast. ScreenLockActivity builds
 * its admin ComponentName from this class when it asks the user to grant device-admin rights.
 */
package com.tallarex.huahualock.lock;

import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.tallarex.huahualock.utils.Logger;

public class AdminReceiver extends DeviceAdminReceiver
{
    
    @Override
    public DevicePolicyManager getManager(Context context)
    {
        Logger.trace("------getManager------");
        return super.getManager(context);
    }
    
    @Override
    public ComponentName getWho(Context context)
    {
        Logger.trace("------getWho------");
        return super.getWho(context);
    }
    
    @Override
    public void onDisabled(Context context, Intent intent)
    {
        Logger.trace("------onDisabled------");
        // Shown each time device-admin rights for this receiver are turned off, before the default
        // handling runs.
        Toast.makeText(context, "禁用设备管理", Toast.LENGTH_SHORT).show();
        super.onDisabled(context, intent);
    }
    
    @Override
    public CharSequence onDisableRequested(Context context, Intent intent)
    {
        Logger.trace("------onDisableRequested------");
        // Passes the default result through, which is null, so the system shows no extra warning
        // text when the user asks to disable admin rights.
        return super.onDisableRequested(context, intent);
    }
    
    @Override
    public void onEnabled(Context context, Intent intent)
    {
        Logger.trace("------onEnabled------");
        // The matching toast for when the user grants admin rights, for example from the request
        // that ScreenLockActivity starts.
        Toast.makeText(context, "启动设备管理", Toast.LENGTH_SHORT).show();
        super.onEnabled(context, intent);
    }
    
    @Override
    public void onPasswordChanged(Context context, Intent intent)
    {
        Logger.trace("------onPasswordChanged------");
        super.onPasswordChanged(context, intent);
    }
    
    @Override
    public void onPasswordFailed(Context context, Intent intent)
    {
        Logger.trace("------onPasswordFailed------");
        super.onPasswordFailed(context, intent);
    }
    
    @Override
    public void onPasswordSucceeded(Context context, Intent intent)
    {
        Logger.trace("------onPasswordSucceeded------");
        super.onPasswordSucceeded(context, intent);
    }
    
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Logger.trace("------onReceive------");
        // The base onReceive routes incoming admin broadcasts to onEnabled, onDisabled and the
        // password callbacks; without this call none of them would run.
        super.onReceive(context, intent);
    }
    
    @Override
    public IBinder peekService(Context context, Intent intent)
    {
        Logger.trace("------peekService------");
        return super.peekService(context, intent);
    }
}
