package com.tallarex.huahualock.diy.untils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.edmodo.cropper.cropwindow.edge.Edge;
import com.edmodo.cropper.cropwindow.handle.Handle;
import com.edmodo.cropper.util.AspectRatioUtil;
import com.edmodo.cropper.util.HandleUtil;
import com.edmodo.cropper.util.PaintUtil;

/**
 * Custom view that provides cropping capabilities to an image.
 */
public class MyCrop extends ImageView {

    // Private Constants ///////////////////////////////////////////////////////////////////////////

    private static final String TAG = MyCrop.class.getName();

    // Member Variables ////////////////////////////////////////////////////////////////////////////

    // Gesture detection
    private Handle selectedHandle;

    // Bitmap drawing variables
    @NonNull
    private RectF bitmapRect = new RectF();
    // bitmapRect rounded, for the cropper's Rect-based handle moves
    private Rect bitmapBounds = new Rect();

    // Touch radii
    private float targetRadius;
    /**
     * targetRadius is used to pick a handle on ACTION_DOWN, and snapRadius is passed along on
     * every drag.
     */
    private float snapRadius;

    // Guideline mode
    private int guidelines = GUIDELINES_ON_TOUCH;

    // Aspect ratio handling
    private boolean fixedAspectRatio;
    /**
     * setAspectRatio keeps both values above zero, so the float division in getTargetAspectRatio
     * stays finite. The default of 1:1 gives a ratio of 1.0.
     */
    private int aspectX = 1;
    private int aspectY = 1;

    // Drawing sizes and paints
    private float cornerThickness;
    private float borderThickness;
    private float cornerLength;
    private Paint borderPaint;
    private Paint gridPaint;
    private Paint cornerPaint;
    private Paint shadePaint;

    // Guideline modes
    public static final int GUIDELINES_NEVER = 0;
    /**
     * shouldDrawGuidelines checks only ON and ON_TOUCH, so any other value behaves like
     * GUIDELINES_NEVER.
     */
    public static final int GUIDELINES_ON_TOUCH = 1;
    public static final int GUIDELINES_ON = 2;

    /**
     * Filled when a handle is selected and added to every later move, so the window does not jump
     * to the finger.
     */
    @NonNull
    private PointF touchOffset = new PointF();

    // Constructors ////////////////////////////////////////////////////////////////////////////////

    public MyCrop(Context context) {
        super(context);
        // With null attrs the TypedArray has no values, and every field falls back to the default
        // given at its read.
        readAttributes(context, null);
    }

    public MyCrop(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MyCrop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs,
                com.tallarex.huahualock.R.styleable.CropImageView, 0, 0);
        // Attribute indices: 0 guidelines, 1 fixed aspect ratio, 2 aspect X, 3 aspect Y
        this.guidelines = a.getInteger(0,
                GUIDELINES_ON_TOUCH);
        this.fixedAspectRatio = a.getBoolean(
                1, false);
        this.aspectX = a.getInteger(2, 1);
        this.aspectY = a.getInteger(3, 1);
        // Recycle only after all four reads, because a recycled TypedArray must not be read again.
        a.recycle();
        final Resources resources = context.getResources();
        this.borderPaint = PaintUtil.newBorderPaint(context);
        this.gridPaint = PaintUtil.newGuidelinePaint();
        this.shadePaint = PaintUtil.newBackgroundPaint(context);
        this.cornerPaint = PaintUtil.newCornerPaint(context);
        // getDimension converts the dimen resource to pixels for the current display.
        this.targetRadius = resources
                .getDimension(com.tallarex.huahualock.R.dimen.target_radius);
        this.snapRadius = resources
                .getDimension(com.tallarex.huahualock.R.dimen.snap_radius);
        this.borderThickness = resources
                .getDimension(com.tallarex.huahualock.R.dimen.border_thickness);
        this.cornerThickness = resources
                .getDimension(com.tallarex.huahualock.R.dimen.corner_thickness);
        this.cornerLength = resources
                .getDimension(com.tallarex.huahualock.R.dimen.corner_length);

    }

    // Public Methods //////////////////////////////////////////////////////////////////////////////

    // Layout || Measuring
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Every layout pass recomputes bitmapRect and resets the crop window. Any requestLayout,
        // including the ones from the setters below, discards the user's current crop.
        this.bitmapRect = this.getBitmapRect();
        this.bitmapRect.round(this.bitmapBounds);
        // Initialize the crop window to the set inital values
        this.initCropWindow(this.bitmapRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draw order matters: later layers paint over earlier ones, so the corners sit on top of
        // the border and the border sits on top of the shade.
        super.onDraw(canvas);

        // Draw translucent dark overlay
        drawShade(canvas);

        drawGuidelines(canvas);

        drawCropBorder(canvas);

        drawCorners(canvas);
    }

    /**
     * On touch, select the handle that is within the localized "target" size
     * of the touch point. On release, reset the selected handle to none.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;

        if (this.isEnabled()) {
            // getAction is not masked, so multi-touch pointer actions fall to default and are
            // reported unhandled.
            switch (event.getAction()) {
                // DOWN is claimed even when no handle is hit, so the view keeps receiving the rest
                // of the gesture.
                case MotionEvent.ACTION_DOWN:
                    this.selectHandle(event.getX(), event.getY());
                    handled = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    this.moveHandle(event.getX(), event.getY());
                    // Stops a scrolling parent from taking over mid-drag. UP and CANCEL hand
                    // interception back.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                    handled = true;
                    break;
                case MotionEvent.ACTION_UP:
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                    this.releaseHandle();
                    handled = true;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                    this.releaseHandle();
                    handled = true;
                    break;
                default:
                    break;
            }
        }

        // A disabled view returns false, so touches go on to the parent.
        return handled;
    }

    /**
     * Sets both X and Y fixed aspect ratio to true/false.
     *
     * @param fixAspectRatio Boolean that signals whether the aspect ratio should be
     *                       maintained.
     */
    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixedAspectRatio = fixAspectRatio;
        // requestLayout makes onLayout rebuild the crop window under the new mode.
        this.requestLayout();
    }

    /**
     * Sets X and Y of the fixed aspect ratio.
     *
     * @param aspectRatioX Integer that specifies new X value of fixed aspect ratio.
     * @param aspectRatioY Integer that specifies new Y value of fixed aspect ratio.
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        // A zero or negative value would give a zero, infinite or negative target ratio.
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException(
                    "Cannot set aspect ratio value to a number less than or equal to 0.");
        } else {
            this.aspectX = aspectRatioX;
            this.aspectY = aspectRatioY;
            // The ratio only matters in fixed mode, so a relayout is requested only then.
            if (this.fixedAspectRatio) {
                this.requestLayout();
            }
        }
    }

    /**
     * Sets the guidelines to be either always ON, always OFF, or ON only
     * when touching.
     *
     * @param guidelines Integer that signals whether the guidelines should be on, off,
     *                   or only showing when touching.
     */
    public void setGuidelines(int guidelines) {
        this.guidelines = guidelines;
        // Guidelines affect drawing only, so a redraw is enough.
        this.invalidate();
    }

    /**
     * Gets the cropped image based on the current crop window.
     *
     * @return a new Bitmap representing the cropped image
     */
    public Bitmap getCroppedImage() {
        // Stays null when there is no drawable or it is not a BitmapDrawable.
        Bitmap croppedBitmap = null;

        final Drawable drawable = this.getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            // Get image matrix values and place them in an array
            final float[] matrixValues = new float[9];
            // The image matrix maps bitmap pixels to view coordinates, and the code below runs
            // that mapping backwards.
            this.getImageMatrix().getValues(matrixValues);

            // Extract the scale and translation values from the matrix
            final float scaleX = matrixValues[Matrix.MSCALE_X];
            final float scaleY = matrixValues[Matrix.MSCALE_Y];
            final float transX = matrixValues[Matrix.MTRANS_X];
            final float transY = matrixValues[Matrix.MTRANS_Y];
            Log.e("1234", "scaleX=" + scaleX + "scaleY=" + scaleY + "transX=" + transX + "transY=" + transY);

            Log.e("1234", "left=" + bitmapRect.left + "right=" + bitmapRect.right + "top=" + bitmapRect.top + "bottom=" + bitmapRect.bottom);
            Log.e("1234", "left x=" + Edge.LEFT.getCoordinate() + "rigth x=" + Edge.RIGHT.getCoordinate() + "top y=" + Edge.TOP.getCoordinate() + "bottom y=" + Edge.BOTTOM.getCoordinate());

            if (transX<0)
            {
                Math.abs(transX);
            }

            if (transY<0)
            {
                Math.abs(transY);
            }
            // Undo the scaling and translation to get x, y, width, and height
            // of the cropped bitmap from the source bitmap
            Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
            Log.e("1234", bm.getHeight() + "height" + bm.getWidth() + "witdh");
            // Example: crop left 140, transX 40 and scaleX 0.5 give (140 - 40) / 0.5 = bitmap x
            // 200.
            float x = (Edge.LEFT.getCoordinate() - transX) / scaleX;
            float y = (Edge.TOP.getCoordinate() - transY) / scaleY;
            float width = Edge.getWidth() / scaleX;
            float height = Edge.getHeight() / scaleY;

            // Ensure the width and height are not larger than the bitmap
            width = Math.min(width, bm.getWidth() - x);
            height = Math.min(height, bm.getHeight() - y);
            Log.e("1234", "cropX=" + x + "cropY=" + y+"cropWidth="+width+"cropHeight="+height);
            // Create the cropped bitmap
            croppedBitmap = Bitmap.createBitmap(bm, (int) x,
                    (int) y, (int) width, (int) height);
            if (croppedBitmap!=null)
                Log.e("1234","i'm not null");
            else
                Log.e("1234","i'm null");
        }

        return croppedBitmap;
    }

    // Private Methods /////////////////////////////////////////////////////////////////////////////

    /**
     * Gets the bounding rectangle of the bitmap within the ImageView.
     *
     * @return the bounding rectangle of the bitmap, or an empty rectangle if no image
     * is set
     */
    private RectF getBitmapRect() {
        final Drawable drawable = this.getDrawable();
        // With no drawable the rect is empty, so the crop window set from it has zero size.
        if (drawable == null) {
            return new RectF();
        }

        // Get image matrix values and place them in an array
        final float[] matrixValues = new float[9];
        this.getImageMatrix().getValues(matrixValues);

        // Extract the scale and translation values from the matrix
        final float scaleX = matrixValues[Matrix.MSCALE_X];
        final float scaleY = matrixValues[Matrix.MSCALE_Y];
        final float transX = matrixValues[Matrix.MTRANS_X];
        final float transY = matrixValues[Matrix.MTRANS_Y];

        // Get the width and height of the original bitmap
        final int drawableIntrinsicWidth = drawable.getIntrinsicWidth();
        final int drawableIntrinsicHeight = drawable.getIntrinsicHeight();

        // Calculate the dimensions as seen on screen
        final int drawableDisplayWidth = Math.round(drawableIntrinsicWidth * scaleX);
        final int drawableDisplayHeight = Math.round(drawableIntrinsicHeight * scaleY);

        // Get the bitmap rectangle
        final float left = Math.max(transX, 0);
        final float top = Math.max(transY, 0);
        final float right = Math.min(left + drawableDisplayWidth, this.getWidth());
        final float bottom = Math.min(top + drawableDisplayHeight, this.getHeight());
        Log.e("1234", "left=" + left + "top=" + top + "right=" + right + "bottom=" + bottom);
        return new RectF(left, top, right, bottom);
    }

    /**
     * Initialize the crop window by setting the appropriate dimensions.
     *
     * @param imageRect The bounding rectangle of the Bitmap displayed in the
     *                  ImageView, used to set the initial size and location of the crop
     *                  window.
     */
    private void initCropWindow(@NonNull RectF imageRect) {
        // Fixed mode fills the image on one axis. Free mode insets by 10% per side. Example: a
        // 1000×600 rect at the origin gives a window of 100..900 × 60..540.
        if (this.fixedAspectRatio) {
            // If the image aspect ratio is wider than the crop aspect ratio,
            // then the image height is the determining initial length. Else,
            // vice-versa.
            fitCropToAspectRatio(imageRect);
        } else {
            // Initialize crop window to have 10% padding w/ respect to image.
            float horizontalPadding = imageRect.width() * 0.1f;
            float verticalPadding = imageRect.height() * 0.1f;

            Edge.LEFT.setCoordinate(imageRect.left + horizontalPadding);
            Edge.TOP.setCoordinate(imageRect.top + verticalPadding);
            Edge.RIGHT.setCoordinate(imageRect.right - horizontalPadding);
            Edge.BOTTOM.setCoordinate(imageRect.bottom - verticalPadding);
        }

    }

    /**
     * Ensures that the crop aspect ratio is within the given bitmap bounds by
     * making the fixed aspect ratio equal to the bitmap aspect ratio as
     * necessary.
     *
     * @param imageRect The bitmap bounding rectangle.
     */
    private void fitCropToAspectRatio(@NonNull RectF imageRect) {
        // The ratio of the crop window.
        final float cropRatio = AspectRatioUtil
                .calculateAspectRatio(imageRect.left, imageRect.top, imageRect.right, imageRect.bottom);

        // When the image is wider than the target ratio, the window takes the full image height
        // and is centered horizontally. Otherwise it takes the full width and is centered
        // vertically.
        if (cropRatio > this.getTargetAspectRatio()) {
            final float cropWidth = AspectRatioUtil
                    .calculateWidth(imageRect.top, imageRect.bottom, this.getTargetAspectRatio());

            // Offset the X values by the difference, keeping the crop window
            // centered horizontally in the image.
            Edge.LEFT.setCoordinate(imageRect.centerX() - cropWidth / 2);
            Edge.TOP.setCoordinate(imageRect.top);
            Edge.RIGHT.setCoordinate(cropWidth / 2 + imageRect.centerX());
            Edge.BOTTOM.setCoordinate(imageRect.bottom);
        } else {
            final float cropHeight = AspectRatioUtil
                    .calculateHeight(imageRect.left, imageRect.right, this.getTargetAspectRatio());

            // Offset the Y values by the difference, keeping the crop window
            // centered vertically in the image.
            Edge.LEFT.setCoordinate(imageRect.left);
            Edge.TOP.setCoordinate(imageRect.centerY() - cropHeight / 2);
            Edge.RIGHT.setCoordinate(imageRect.right);
            Edge.BOTTOM.setCoordinate(cropHeight / 2 + imageRect.centerY());
        }
    }

    /**
     * Draw the semi-transparent dark shade around the crop area in order to
     * highlight the crop area
     *
     * @param canvas Canvas used to draw the shade.
     */
    private void drawShade(@NonNull Canvas canvas) {
        // Draw dark overlay around crop rectangle
        final RectF bRect = this.bitmapRect;

        // The four shade rects tile bitmapRect around the window. Left and right span only
        // top..bottom, so the translucent paint is never doubled at the corners.
        final float left = Edge.LEFT.getCoordinate();
        final float top = Edge.TOP.getCoordinate();
        final float right = Edge.RIGHT.getCoordinate();
        final float bottom = Edge.BOTTOM.getCoordinate();

        // Top
        canvas.drawRect(bRect.left, bRect.top, bRect.right, top, this.shadePaint);

        // Bottom
        canvas.drawRect(bRect.left, bottom, bRect.right, bRect.bottom,
                this.shadePaint);

        // Left
        canvas.drawRect(bRect.left, top, left, bottom, this.shadePaint);

        // Right
        canvas.drawRect(right, top, bRect.right, bottom, this.shadePaint);
    }

    /**
     * Draw the guidelines dividing the crop area into thirds.
     *
     * @param canvas Canvas used to draw the guidelines.
     */
    private void drawGuidelines(@NonNull Canvas canvas) {
        if (this.shouldDrawGuidelines()) {
            final float left = Edge.LEFT.getCoordinate();
            final float top = Edge.TOP.getCoordinate();
            final float right = Edge.RIGHT.getCoordinate();
            final float bottom = Edge.BOTTOM.getCoordinate();

            // Draw vertical guidelines.
            final float oneThirdCropWidth = Edge.getWidth() / 3;

            final float x1 = left + oneThirdCropWidth;
            canvas.drawLine(x1, top, x1, bottom, this.gridPaint);
            final float x2 = right - oneThirdCropWidth;
            canvas.drawLine(x2, top, x2, bottom, this.gridPaint);

            // Draw horizontal guidelines.
            final float oneThirdCropHeight = Edge.getHeight() / 3;

            final float y1 = top + oneThirdCropHeight;
            canvas.drawLine(left, y1, right, y1, this.gridPaint);
            final float y2 = bottom - oneThirdCropHeight;
            canvas.drawLine(left, y2, right, y2, this.gridPaint);
        }
    }

    /**
     * Draw the border of the crop area.
     *
     * @param canvas Canvas used to draw the border.
     */
    private void drawCropBorder(@NonNull Canvas canvas) {
        canvas.drawRect(Edge.LEFT.getCoordinate(),
                Edge.TOP.getCoordinate(), Edge.RIGHT.getCoordinate(), Edge
                        .BOTTOM.getCoordinate(), this.borderPaint);
    }

    /**
     * Draw the corner of crop overlay.
     *
     * @param canvas the canvas on which to draw the corners.
     */
    private void drawCorners(@NonNull Canvas canvas) {
        final float left = Edge.LEFT.getCoordinate();
        final float top = Edge.TOP.getCoordinate();
        final float right = Edge.RIGHT.getCoordinate();
        final float bottom = Edge.BOTTOM.getCoordinate();

        // Offset of each corner line from the crop edge, perpendicular to the line.
        final float lateralOffset = (this.cornerThickness - this.borderThickness) / 2;
        // Offset by which each corner line extends past the crop corner.
        final float startOffset = this.cornerThickness
                - (this.borderThickness / 2);

        // Top-left corner: left side
        canvas.drawLine(left - lateralOffset, top - startOffset,
                left - lateralOffset, top + this.cornerLength, this.cornerPaint);
        // Top-left corner: top side
        canvas.drawLine(left - startOffset, top - lateralOffset, left
                + this.cornerLength, top - lateralOffset, this.cornerPaint);

        // Top-right corner: right side
        canvas.drawLine(right + lateralOffset, top - startOffset,
                right + lateralOffset, top + this.cornerLength, this.cornerPaint);
        // Top-right corner: top side
        canvas.drawLine(right + startOffset, top - lateralOffset, right
                - this.cornerLength, top - lateralOffset, this.cornerPaint);

        // Bottom-left corner: left side
        canvas.drawLine(left - lateralOffset, bottom + startOffset,
                left - lateralOffset, bottom - this.cornerLength, this.cornerPaint);
        // Bottom-left corner: bottom side
        canvas.drawLine(left - startOffset, bottom + lateralOffset, left
                + this.cornerLength, bottom + lateralOffset, this.cornerPaint);

        // Bottom-right corner: right side
        canvas.drawLine(right + lateralOffset, bottom + startOffset,
                right + lateralOffset, bottom - this.cornerLength, this.cornerPaint);
        // Bottom-right corner: bottom side
        canvas.drawLine(right + startOffset, bottom + lateralOffset, right
                - this.cornerLength, bottom + lateralOffset, this.cornerPaint);
    }

    private boolean shouldDrawGuidelines() {
        final boolean guidelinesOn = this.guidelines == GUIDELINES_ON;

        // If the image guidelines are in dynamic mode, then we should only draw them if the user
        // is touching one of the handles.
        final boolean guidelinesOnTouch = this.guidelines == GUIDELINES_ON_TOUCH;
        // selectedHandle is non-null only from a DOWN that hit a handle until the next UP or
        // CANCEL.
        final boolean touching = this.selectedHandle != null;

        // Draw guidelines only 'if ON' OR 'on touch and touch on Handle'
        return guidelinesOn || (guidelinesOnTouch && touching);
    }

    /**
     * Gets the aspect ratio (width/height) for the crop window from the
     * configured X and Y aspect values.
     *
     * @return the aspect ratio to use for adjusting the crop window.
     */
    private float getTargetAspectRatio() {
        // Casting before dividing avoids integer division: 16 / 9 gives 1.777… instead of 1.
        return (float) this.aspectX / this.aspectY;
    }

    /**
     * Selects the handle at the touch point, if any, and stores the offset of
     * the touch from that handle.
     */
    private void selectHandle(float x, float y) {

        Log.e("1234", "x=" + x + "y=" + y);
        // Calculate the handle position modification for each handle at the focal point.
        final float handleXLeft = Edge.LEFT.getCoordinate();
        final float handleXRight = Edge.RIGHT.getCoordinate();
        final float handleYTop = Edge.TOP.getCoordinate();
        final float handleYBottom = Edge.BOTTOM.getCoordinate();

        // When this yields null, moveHandle ignores the rest of the gesture.
        this.selectedHandle = HandleUtil.getPressedHandle(x, y,
                handleXLeft, handleYTop, handleXRight, handleYBottom, this.targetRadius);

        if (this.selectedHandle != null) {
            // Calculate the offset of the touch point from the precise location of the handle.
            // Save these values in a member variable since we want to maintain this offset as we drag
            // the handle.
            Pair<Float, Float> offset = HandleUtil.getOffset(this.selectedHandle, x, y,
                    handleXLeft, handleYTop, handleXRight, handleYBottom);
            this.touchOffset.set(offset.first, offset.second);

            // Redraw so that ON_TOUCH guidelines appear as soon as a handle is held.
            this.invalidate();
        }
    }

    /**
     * Resets the handle such that no handle is pressed.
     */
    private void releaseHandle() {
        // Redraw only when a handle was actually held, so taps that miss cost nothing.
        if (this.selectedHandle != null) {
            this.selectedHandle = null;
            this.invalidate();
        }
    }

    /**
     * Handles motion move, meaning a crop window handle is selected. The given x
     * and y represent the current coordinate of the motion event. The selected
     * handle is moved with respect to the touch offset.
     */
    private void moveHandle(float x, float y) {
        if (this.selectedHandle != null) {
            // Adjust the coordinates for the finger position's offset (i.e. the
            // distance from the initial touch to the precise handle location).
            // We want to maintain the initial touch's distance to the pressed
            // handle so that the crop window size does not "jump".
            x += this.touchOffset.x;
            y += this.touchOffset.y;

            // Both calls read bitmapRect, so they rely on the value computed at the last onLayout.
            if (this.fixedAspectRatio) {
                this.selectedHandle.updateCropWindow(
                        x,
                        y,
                        this.getTargetAspectRatio(),
                        this.bitmapBounds, this.snapRadius);
            } else {
                this.selectedHandle.updateCropWindow(x, y,
                        this.bitmapBounds, this.snapRadius);
            }
            this.invalidate();
        }
    }
}
