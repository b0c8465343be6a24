/*
 * Passes connectivity-change broadcasts on to every NetworkChangeListener in a public static list,
 * which listeners join and leave themselves, as SelectCtiyActivity does in onCreate and onDestroy.
 */
package com.tallarex.huahualock.weather;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class NetBroadcastReceiver extends BroadcastReceiver {
	private static String connectivityAction = "android.net.conn.CONNECTIVITY_CHANGE";
    
    //监听网络 start
    public static ArrayList<NetworkChangeListener> listeners = new ArrayList<NetworkChangeListener>();
    public interface NetworkChangeListener {
        public void onNetworkChanged();
    }
    //监听网络 stop

    @Override
    public void onReceive(Context context, Intent intent) {
        
        if (intent.getAction().equals(connectivityAction)) {
            // 网络操作监听器
            if(listeners.size() > 0) {
                // Listeners are called in insertion order. A listener that adds or removes a
                // listener inside onNetworkChanged makes this for-each throw
                // ConcurrentModificationException.
                for(NetworkChangeListener listener : listeners) {
                    listener.onNetworkChanged();
                }
            }
        }


    }

}
