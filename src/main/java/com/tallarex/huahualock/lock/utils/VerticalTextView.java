/*
 * Lays out and draws a TextView's text one character per square cell, in columns read right to
 * left. onMeasure and onDraw both derive the cell size and the rows per column from the current
 * paint, so the measured width and the drawn layout agree.
 */
package com.tallarex.huahualock.lock.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 竖排文字的TextView：每个字从上到下排成一列，写满一列后从右向左换列。
 * 高度由布局给定，宽度按需要的列数计算。
 */
public class VerticalTextView extends TextView {

	public VerticalTextView(Context context) {
		super(context);
	}

	public VerticalTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VerticalTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 一个字的格子边长
	 */
	private float cellSize() {
		Paint.FontMetrics fm = getPaint().getFontMetrics();
		// Takes the larger of a wide CJK glyph's width and the line height, so every character
		// fits inside a square cell.
		return Math.max(getPaint().measureText("中"), fm.descent - fm.ascent);
	}

	/**
	 * 给定高度下一列能放下的字数，至少1个
	 */
	private int rowsFor(int height) {
		// A height of 320 with 10 pixels of padding at top and bottom and a 50-pixel cell gives 6
		// rows.
		int rows = (int) ((height - getPaddingTop() - getPaddingBottom()) / cellSize());
		return Math.max(rows, 1);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int length = getText().length();
		float cell = cellSize();
		// The wanted height puts all characters in one column; the parent may cap it, and the rows
		// then come from the resolved height.
		int height = resolveSize((int) Math.ceil(cell * Math.max(length, 1)) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		int rows = rowsFor(height);
		// Ceiling division: 13 characters at 6 rows need 3 columns.
		int columns = length == 0 ? 0 : (length + rows - 1) / rows;
		int width = resolveSize((int) Math.ceil(cell * columns) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		CharSequence text = getText();
		if (text.length() == 0) {
			return;
		}
		TextPaint paint = getPaint();
		paint.setColor(getCurrentTextColor());
		paint.drawableState = getDrawableState();
		Paint.FontMetrics fm = paint.getFontMetrics();
		float cell = cellSize();
		int rows = rowsFor(getHeight());
		float right = getWidth() - getPaddingRight();
		for (int i = 0; i < text.length(); i++) {
			int column = i / rows;
			int row = i % rows;
			String ch = String.valueOf(text.charAt(i));
			// Column 0 sits against the right padding, and each glyph is centred horizontally
			// within its cell.
			float x = right - cell * (column + 1) + (cell - paint.measureText(ch)) / 2f;
			// Subtracting the negative ascent places the baseline so that the glyph's top meets
			// the cell's top.
			float y = getPaddingTop() + cell * row - fm.ascent;
			canvas.drawText(ch, x, y, paint);
		}
	}
}
