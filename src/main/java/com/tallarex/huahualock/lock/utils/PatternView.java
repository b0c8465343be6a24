/*
 * Records a touch path across a 3x3 grid. hitCell maps a touch to a cell, addCell appends the cell
 * plus any skipped middle cell, onTouchEvent drives the listener callbacks, and onDraw paints the
 * circles, the connecting lines and a trailing line to the finger. Geometry is recomputed from the
 * current size and padding on every call, and pattern is the one state shared by hit testing,
 * drawing and the callbacks.
 */
package com.tallarex.huahualock.lock.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tallarex.huahualock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图案输入。手指按下开始，依次划过的格子连成图案，抬起时交给OnPatternListener。
 * 属性aspect：square(默认，宽高取较小者)、lock_width(高度跟随宽度)、lock_height(宽度跟随高度)。
 */
public class PatternView extends View {

	/**
	 * 九宫格中的一格，行列均为0~2
	 */
	public static class PatternCell {
		private final int row;
		private final int column;

		public PatternCell(int row, int column) {
			this.row = row;
			this.column = column;
		}

		public int getRow() {
			return row;
		}

		public int getColumn() {
			return column;
		}

		@Override
		public boolean equals(Object o) {
			// Value equality lets pattern.contains find a cell through a freshly built
			// PatternCell, as addCell and onDraw do.
			return o instanceof PatternCell && ((PatternCell) o).row == row && ((PatternCell) o).column == column;
		}

		@Override
		public int hashCode() {
			// Same index that patternToString emits, 0 to 8, so equal cells hash equally and
			// distinct in-range cells never collide.
			return row * 3 + column;
		}
	}

	public interface OnPatternListener {
		void onPatternStart();

		void onPatternCleared();

		void onPatternProgress(List<PatternCell> list);

		void onPatternComplete(List<PatternCell> list);
	}

	/**
	 * Cells in touch order with no duplicates; the listener always gets a copy, never this list.
	 */
	private final List<PatternCell> pattern = new ArrayList<PatternCell>();
	private OnPatternListener listener;
	private String aspect;
	/**
	 * Last touch position, used for the trailing line while drawing is true.
	 */
	private float touchX, touchY;
	private boolean drawing;
	private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PatternView(Context context) {
		this(context, null);
	}

	public PatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PatternView);
		aspect = a.getString(R.styleable.PatternView_aspect);
		a.recycle();
		circlePaint.setStyle(Paint.Style.STROKE);
		circlePaint.setColor(Color.WHITE);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		linePaint.setColor(0x99FFFFFF);
	}

	public void setOnPatternListener(OnPatternListener listener) {
		this.listener = listener;
	}

	/**
	 * 清空已画的图案
	 */
	public void clearPattern() {
		pattern.clear();
		drawing = false;
		invalidate();
	}

	/**
	 * 图案按顺序写成格子序号(行*3+列)组成的字符串，例如 "01258"
	 */
	public static String patternToString(List<PatternCell> cells) {
		// An empty list gives an empty string, and each in-range cell adds exactly one digit
		// because its index stays below 10.
		StringBuilder sb = new StringBuilder();
		for (PatternCell cell : cells) {
			sb.append(cell.getRow() * 3 + cell.getColumn());
		}
		return sb.toString();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		// For an offered 1080x1500, lock_width gives 1080x1080, lock_height gives 1080x1500, and
		// the default square, which also covers a null aspect, gives 1080x1080.
		if ("lock_width".equals(aspect)) {
			height = Math.min(width, height);
		} else if ("lock_height".equals(aspect)) {
			width = Math.min(width, height);
		} else {
			width = height = Math.min(width, height);
		}
		setMeasuredDimension(width, height);
	}

	private float cellWidth() {
		// One third of the padded area; cells are square only when the padded area is square.
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
	}

	private float cellHeight() {
		return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
	}

	private float centerX(int column) {
		return getPaddingLeft() + cellWidth() * (column + 0.5f);
	}

	private float centerY(int row) {
		return getPaddingTop() + cellHeight() * (row + 0.5f);
	}

	/**
	 * 触点所在格子的圆内(半径为格子的三分之一)时返回该格，否则null
	 */
	private PatternCell hitCell(float x, float y) {
		// In a 900-pixel square view without padding, cells are 300 pixels and the hit radius is
		// 100, so a touch at (160,140) hits row 0, column 0, while points between the circles hit
		// nothing.
		float radius = Math.min(cellWidth(), cellHeight()) / 3f;
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				float dx = x - centerX(column);
				float dy = y - centerY(row);
				if (dx * dx + dy * dy <= radius * radius) {
					return new PatternCell(row, column);
				}
			}
		}
		return null;
	}

	/**
	 * 新格子加入图案；与上一格同一直线且隔着一格时，中间那格也加入
	 */
	private boolean addCell(PatternCell cell) {
		if (cell == null || pattern.contains(cell)) {
			return false;
		}
		if (!pattern.isEmpty()) {
			PatternCell last = pattern.get(pattern.size() - 1);
			int dRow = cell.getRow() - last.getRow();
			int dColumn = cell.getColumn() - last.getColumn();
			// Both deltas must be 0 or plus or minus 2, and the same cell was rejected earlier, so
			// this matches straight or diagonal jumps over exactly one cell: (0,0) to (2,2)
			// inserts (1,1), while (0,0) to (1,2) inserts nothing.
			if ((Math.abs(dRow) == 2 || dRow == 0) && (Math.abs(dColumn) == 2 || dColumn == 0)) {
				PatternCell middle = new PatternCell(last.getRow() + dRow / 2, last.getColumn() + dColumn / 2);
				// A middle cell that is already in the pattern is skipped rather than added twice,
				// which keeps pattern free of duplicates.
				if (!pattern.contains(middle)) {
					pattern.add(middle);
				}
			}
		}
		pattern.add(cell);
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		touchX = event.getX();
		touchY = event.getY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Every new touch starts a fresh pattern, and the listener hears onPatternCleared
				// even when nothing was drawn.
				pattern.clear();
				drawing = true;
				if (listener != null) {
					listener.onPatternCleared();
				}
				// onPatternStart fires here only when the down lands on a cell; otherwise the move
				// branch reports the start once the first cell is reached.
				if (addCell(hitCell(touchX, touchY)) && listener != null) {
					listener.onPatternStart();
					listener.onPatternProgress(new ArrayList<PatternCell>(pattern));
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Read before addCell so that onPatternStart fires on the move that adds the first
				// cell after a down that landed off the grid.
				boolean wasEmpty = pattern.isEmpty();
				if (addCell(hitCell(touchX, touchY)) && listener != null) {
					if (wasEmpty) {
						listener.onPatternStart();
					}
					listener.onPatternProgress(new ArrayList<PatternCell>(pattern));
				}
				break;
			case MotionEvent.ACTION_UP:
				drawing = false;
				// A touch that never reached a cell ends without onPatternComplete.
				if (!pattern.isEmpty() && listener != null) {
					listener.onPatternComplete(new ArrayList<PatternCell>(pattern));
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				// Cancel empties the pattern and sets drawing to false before reporting
				// onPatternCleared.
				clearPattern();
				if (listener != null) {
					listener.onPatternCleared();
				}
				break;
		}
		// Redraws after every event so that the trailing line follows the finger even when no cell
		// was added.
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = Math.min(cellWidth(), cellHeight()) / 3f;
		// Stroke widths scale with the circle radius: a radius of 100 gives a 10-pixel ring and a
		// 25-pixel line.
		circlePaint.setStrokeWidth(radius / 10f);
		linePaint.setStrokeWidth(radius / 4f);
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				boolean selected = pattern.contains(new PatternCell(row, column));
				// Selected cells are drawn as a filled dot of half the radius, and the others as a
				// full-size ring.
				circlePaint.setStyle(selected ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
				canvas.drawCircle(centerX(column), centerY(row), selected ? radius / 2f : radius, circlePaint);
			}
		}
		for (int i = 1; i < pattern.size(); i++) {
			PatternCell from = pattern.get(i - 1);
			PatternCell to = pattern.get(i);
			canvas.drawLine(centerX(from.getColumn()), centerY(from.getRow()), centerX(to.getColumn()), centerY(to.getRow()), linePaint);
		}
		// The line to the finger appears only between down and up.
		if (drawing && !pattern.isEmpty()) {
			PatternCell last = pattern.get(pattern.size() - 1);
			canvas.drawLine(centerX(last.getColumn()), centerY(last.getRow()), touchX, touchY, linePaint);
		}
	}
}
