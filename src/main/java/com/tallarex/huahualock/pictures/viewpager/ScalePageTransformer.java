/*
 * Scales each ViewPager page by its offset from the centre, from 1.2 at the current position down
 * to 1.0 one page away on either side.
 */
package com.tallarex.huahualock.pictures.viewpager;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {

	public static final float MIN_SCALE = 1.0f;
	public static final float MAX_SCALE = 1.2f;
	@Override
	public void transformPage(View view, float position) {
		 if (position < -1)
	            position = -1;
	        else if (position > 1)
	            position = 1;
	        
	        // tempScale is 1 minus the distance from centre; e.g. position -0.5 gives 0.5, so the
	        // scale is 1.0 + 0.5 × 0.2 = 1.1. Offsets past ±1 are clamped first, so tempScale
	        // stays within 0 to 1.
	        float tempScale = position < 0 ? 1 + position : 1 - position;

	        float slope = (MAX_SCALE - MIN_SCALE) / 1;
	        float scaleValue = MIN_SCALE + tempScale * slope;

	        // 调用方法设置该item的X轴缩放大小
	        view.setScaleX(scaleValue);
	        // 调用方法设置该item的Y轴缩放大小
	        view.setScaleY(scaleValue);
	        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				// 低于19的系统需要父布局重新布局
				view.getParent().requestLayout();
			}
	}

}
