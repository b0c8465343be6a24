/*
 * Bounds the cache by each bitmap's byte size rather than by entry count, and hooks every removal
 * to log it and to recycle the bitmap when the removal is an eviction.
 */
package com.tallarex.huahualock.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {
	final BitmapCache outer;
	
	BitmapLruCache(final BitmapCache aOuter, final int maxSize){
		super(maxSize);
		outer = aOuter;
    }

    @Override
    protected void entryRemoved(final boolean evicted, final String key, final Bitmap oldValue, final Bitmap newValue) {
        handleRemoval(evicted, key, oldValue, newValue);
    }

    @Override
    protected int sizeOf(final String key, final Bitmap value) {
        return measureSize(key, value);
    }
    
    protected int measureSize(final String key, final Bitmap bitmap) {
        // Size is rowBytes times height, e.g. 400 rows of 1,600 bytes count 640,000 toward the
        // limit; null counts zero.
        return bitmap != null ? bitmap.getRowBytes() * bitmap.getHeight() : 0;
    }
    
    protected void handleRemoval(final boolean evicted, final String key,
            final Bitmap oldValue, final Bitmap newValue){
    	if(oldValue != null){
    		// Logged for any removal of a non-null value, including remove and replace, not only
    		// for evictions.
    		Logger.log("memery is full");
    	}
    	// Only evicted bitmaps are recycled; explicit removes and replacements may still be in use
    	if (evicted) {
    		oldValue.recycle();
    	}
    }
}
