/*
 * A text view whose text is painted through a moving linear gradient, so a bright white band
 * sweeps across the text again and again. The gradient is built once, when the first non-zero
 * width is known. Each draw moves the gradient by a matrix and schedules the next redraw.
 */
package com.tallarex.huahualock.lock.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字上有一道高光从左向右循环扫过的TextView
 */
public class FlickerTextView extends TextView {

	/**
	 * Stays 0 until a positive measured width arrives; once set, the gradient is never rebuilt on
	 * later size changes.
	 */
	private int viewWidth = 0;

	/**
	 * 渐变
	 */
	private LinearGradient gradient;
	/**
	 * 画笔
	 */
	private Paint paint;

	/**
	 * 矩阵提供移动镜面
	 */
	private Matrix matrix;
	
	/**
	 * 平移量
	 */
	private int offset = 0;
	/**
	 * 亮色是否开始
	 */
	private boolean flickering=true;

	/**
	 * 定时刷新的时间
	 */
	long delayTime = 30;
	
	/**
	 * Time of the last gradient step, used to skip steps that come sooner than delayTime.
	 */
	long lastDrawTime=0;
	
    /**
     * ARGB white with alpha 0x33, used for both edges of the gradient around the opaque white
     * centre.
     */
    private int color=0x33FFFFFF;
	public FlickerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public FlickerTextView(Context context) {
		super(context);
	}

	@Override
	public void setTextColor(int color) {
		// Does not call super: the colour only sets the gradient edges, and only if set before the
		// gradient is built.
		this.color=color;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (viewWidth == 0) {
			viewWidth = getMeasuredWidth();
			if (viewWidth > 0) {
				paint = getPaint();
				// The band spans from -viewWidth to 0, so at offset 0 it sits just left of the
				// view; CLAMP extends the edge colour beyond it.
				gradient = new LinearGradient(
						-viewWidth, 0, 0,0,
						new int[] {color , 0xFFFFFFFF ,color },
						new float[] { 0, 0.5f, 1 }, Shader.TileMode.CLAMP);
				paint.setShader(gradient);
				matrix = new Matrix();
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		long now=System.currentTimeMillis();
		
		if (now-lastDrawTime>=delayTime && flickering && matrix != null) {
				// Each step moves the band by one twentieth of the width, e.g. width 200 gives a
				// step of 10, so the band crosses from -200 to 400 in 60 steps.
				offset += viewWidth / 20;
				// Past twice the width the band is off the right edge, so it restarts at
				// -viewWidth; widths under 20 px give a step of 0 and the band stays still.
				if (offset > viewWidth * 2) {
					offset = -viewWidth;
				}
				matrix.setTranslate(offset, 0);
				// 把线性渐变的移动矩阵贴到线性渐变上面
				gradient.setLocalMatrix(matrix);
				//又后续代码，重新绘画，进入下个循环
				postInvalidateDelayed(delayTime);
				
				// Uses a fresh clock reading taken after the redraw is scheduled.
				lastDrawTime=System.currentTimeMillis();
		}
	}
	
	/**
	 * Sets both the minimum gap between steps and the delay before the next redraw.
	 */
	public void setDelayTime(long times){
		delayTime=times;
	}

}
