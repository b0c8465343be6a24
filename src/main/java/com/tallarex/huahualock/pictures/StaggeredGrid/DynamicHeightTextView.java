/*
 * TextView whose height can follow its width by a ratio. When heightRatio is positive, onMeasure
 * uses the width spec's size times the ratio, truncated to an int; for example, width 300 with
 * ratio 1.5 gives height 450. A ratio of zero or less falls back to normal TextView measuring.
 */
package com.tallarex.huahualock.pictures.StaggeredGrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DynamicHeightTextView extends TextView {
	
	private double heightRatio;
	
	public DynamicHeightTextView(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	public DynamicHeightTextView(Context context){
		super(context);
	}

	public void setHeightRatio(double ratio){
		// A new layout pass is requested only when the ratio actually changes.
		if(ratio != heightRatio){
			heightRatio = ratio;
			requestLayout();
		}
	}
	
	public double getHeightRatio(){
		return heightRatio;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		if (heightRatio > 0.0) {
	        int width = MeasureSpec.getSize(widthMeasureSpec);
	        int height = (int) (width * heightRatio);
	        setMeasuredDimension(width, height);
	    }
		else{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
