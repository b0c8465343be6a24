/*
 * Keeps decoded bitmaps keyed by URL in a byte-bounded cache sized from the app's memory class.
 * The cache is a static field that each constructor call replaces, so every instance shares
 * whichever cache was built last, and one must be constructed before getBitmap or putBitmap is
 * used.
 */
package com.tallarex.huahualock.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public  class BitmapCache {
	private static LruCache<String, Bitmap> cache;
    private final static int cacheLimit = 3;
	
	public BitmapCache(Context context){
		ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
    	int memClass = manager.getMemoryClass();
    	// A quarter of the memory class in bytes: a memory class of 64 gives 1024 * 1024 * 64 / 4
    	// = 16,777,216.
    	int lruCacheSize = 1024 * 1024 * memClass / 4;
    	Logger.log((memClass / 4) + "M size");
        cache = new BitmapLruCache(this, lruCacheSize);
	}
	
    public Bitmap getBitmap(String url) {
        synchronized(cache) {
            final Bitmap result = cache.get(url);
            if (result != null) {
                cache.remove(url);
                cache.put(url, result);
            }
            return result;
        }
    }

    public void putBitmap(String url, Bitmap bitmap) {
        // A null bitmap is ignored instead of being stored.
        if (bitmap != null) {
            synchronized(cache){
                cache.put(url, bitmap);
            }
        }
    }

    public void clear(){
    }

}
