/*
 * Stacks the 27 index letters evenly down the view's height and maps a touch's y coordinate to one
 * of those slots. It reports that slot's letter to the listener and redraws it in blue until the
 * finger lifts.
 */
package com.tallarex.huahualock.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A-Z index bar beside the city list: touching a letter reports it.
 */
public class BladeView extends View {
    static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private OnItemClickListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Slot index of the highlighted letter, or -1 when no letter is touched.
     */
    private int chosen = -1;

    public interface OnItemClickListener {
        void onItemClick(String letter);
    }

    public BladeView(Context context) {
        super(context);
    }

    public BladeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BladeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a height of 540, each slot is 20 px tall, the text is 14 px, and slot i's baseline
        // sits 4 px above its bottom edge (16 px for "#").
        float itemHeight = getHeight() / (float) LETTERS.length;
        paint.setTextSize(itemHeight * 0.7f);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.BLUE : Color.GRAY);
            float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
            canvas.drawText(LETTERS[i], x, itemHeight * (i + 1) - itemHeight * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A y of 100 on a height of 540 gives 100 / 540 * 27 = 5, the letter "E"; any index
        // outside 0..26 is skipped below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Reports only when the finger enters a new slot, so moving within one letter
                // fires once. The listener must be set before the first touch.
                if (index != chosen && index >= 0 && index < LETTERS.length) {
                    chosen = index;
                    listener.onItemClick(LETTERS[index]);
                    invalidate();
                }
                break;
            // Up, cancel and any other action clear the highlight.
            default:
                chosen = -1;
                invalidate();
                break;
        }
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }
}
