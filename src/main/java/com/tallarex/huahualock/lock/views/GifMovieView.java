/*
 * Plays an animated image through the platform Movie decoder, scaled so it covers the whole view
 * and centred on it. The movie comes from the XML attributes at construction or from a setter, and
 * each setter requests a new layout. onMeasure then works out the scale and scaled size, onLayout
 * the centring offsets, and onDraw picks the frame to show. While not paused, each draw takes the
 * playback position from the uptime clock and asks for the next frame, so the animation keeps
 * running only while the shared visible flag, kept by the visibility callbacks, stays true.
 */
package com.tallarex.huahualock.lock.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.util.AttributeSet;
import android.view.View;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.ResourceIds;
import com.tallarex.huahualock.display.ScreenSize;

public class GifMovieView extends View {

    // 电影文件的资源ID
    private int movieResourceId;

    // 代表GIF动画文件的Movie对象
    private Movie movie;

    // 电影已经播放的时长ms
    private int movieTime = 0;

    // view的大小
    private int viewWidth = 0;
    private int viewHeight = 0;

    // 自定义的XML属性:暂停
    private volatile boolean paused = false;

    /**
     * Scaled movie size in pixels, set by onMeasure; the locals of the same names there hold the
     * unscaled size.
     */
    private int movieWidth, movieHeight;

    // 开始时间
    private long movieStartTime;
    /**
     * Uniform factor from movie pixels to view pixels, chosen in onMeasure.
     */
    private float scale;
    /**
     * Top-left of the scaled movie inside the view; it is negative when the movie overflows, so
     * the excess is cut equally from both sides.
     */
    private float movieLeft, movieTop;

    // 判断当前电影时候可见
    private boolean visible = true;

    /**
     * Loop length in ms used when the movie reports a duration of zero, so the modulo in
     * updateMovieTime never divides by zero.
     */
    private static final int DEFAULT_FRAME_DURATION = 1000;

    // #region 构造方法
    public GifMovieView(Context context) {
        this(context, null);
    }

    public GifMovieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifMovieView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    // #endregion

    // #region 初始化

    /**
     * <p>
     * 初始化这个视图.
     * </p>
     *
     * @param context
     *            The cotext in which the view is running
     * @param attrs
     *            The attributes of the XML tag that is inflating the view.
     * @param defStyle
     *            An attribute in the current theme that contains a reference
     *            to a style resource that supplies default values for the
     *            view. Can be 0 to not look for defaults.
     */
    @SuppressLint("NewApi")
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // On API 11 and later, where the view could otherwise be hardware accelerated, Movie
        // drawing goes through a software layer.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        }

        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.GifMoviewView, defStyle,
                R.style.Widget_GifMoviewView);

        // Index 0 of the styleable is read as the movie resource, with -1 meaning none, and index
        // 1 as the start-paused flag; the array is recycled before any decoding.
        movieResourceId = a.getResourceId(0, -1);
        paused = a.getBoolean(1, false);
        a.recycle();

        if (movieResourceId != -1) {
            movie = Movie.decodeStream(getResources().openRawResource(
                    movieResourceId));
        }
    }

    // #endregion

    // #region 视图的公有方法
    public void setMovieByteArray(byte[] bytes) {
        // Decodes the whole array; the new layout pass recomputes the scale and offsets for the
        // new dimensions.
        movie = Movie.decodeByteArray(bytes, 0, bytes.length);
        requestLayout();
    }

    public void setMovieResource(int movieResId) {
        this.movieResourceId = movieResId;
        movie = Movie.decodeStream(getResources().openRawResource(
                movieResourceId));
        requestLayout();
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
        requestLayout();
    }

    public Movie getMovie() {
        return movie;
    }

    public void setMovieTime(int time) {
        // Shown as is only while paused; a running view overwrites it from the clock on the next
        // draw, and setPaused(false) resumes from it.
        movieTime = time;
        invalidate();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        if (!paused) {
            // Backdates the start so that elapsed time equals the stored position: paused at 700
            // ms and resumed at uptime 10000, the start becomes 9300 and play continues from 700
            // ms.
            movieStartTime = android.os.SystemClock.uptimeMillis() - movieTime;
        }
        invalidate();
    }

    public boolean isPaused() {
        return this.paused;
    }

    // #endregion

    // #region 视图的生命周期
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null) {
            final int movieWidth = movie.width();
            final int movieHeight = movie.height();

            /*
             * 只有测量模式不是UNSPECIFIED时才采用测量规格给出的尺寸
             */
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            if (widthMode != MeasureSpec.UNSPECIFIED) {
                viewWidth = MeasureSpec.getSize(widthMeasureSpec);
            }

            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            if (heightMode != MeasureSpec.UNSPECIFIED) {
                viewHeight = MeasureSpec.getSize(heightMeasureSpec);
            }

            // Both sizes stay zero when every pass so far was UNSPECIFIED, and the screen size
            // then stands in.
            if (viewWidth == 0 || viewHeight == 0) {
                viewWidth = (int) ScreenSize.width;
                viewHeight = (int) ScreenSize.height;
            }

            /*
             * 动态调整高宽，任一边为0时使用100x100
             */
            float realWidth = movieWidth != 0 && movieHeight != 0 ? movieWidth : 100;
            float realHeight = movieWidth != 0 && movieHeight != 0 ? movieHeight : 100;

            /*
             * realWidth/realHeight 源文件的宽高比 viewWidth/viewHeight 应用的宽高比
             *
             * 选取较大的缩放比例，使电影铺满整个视图
             */
            if (realWidth / realHeight > (float) viewWidth / viewHeight) {
                // The movie is relatively wider, so matching heights makes it overflow sideways: a
                // 200x100 movie in a 1080x1920 view gives 2 > 0.5625, a scale of 19.2 and a size
                // of 3840x1920.
                scale = viewHeight / realHeight;
            } else {
                // Otherwise the widths are matched and the height overflows or fits exactly.
                scale = viewWidth / realWidth;
            }

            this.movieWidth = (int) (realWidth * scale);
            this.movieHeight = (int) (realHeight * scale);

            // The measured size is the scaled movie, which may exceed the measure spec.
            this.setMeasuredDimension(this.movieWidth, this.movieHeight);
        } else {
            this.setMeasuredDimension(getSuggestedMinimumWidth(),
                    getSuggestedMinimumHeight());
        }
    }

    /**
     * <p>
     * 布局时计算电影在视图中居中绘制的位置，并更新可见状态。
     * </p>
     *
     * @param changed
     *            This is a new size or position for this view
     * @param l
     *            Left Position, relative to parent
     * @param t
     *            Top Position, relative to parent
     * @param r
     *            Right Position, relative to parent
     * @param b
     *            Bottom Position, relative to parent
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Offsets use the spec sizes kept by onMeasure, not r - l; with the example above,
        // movieLeft is (1080 - 3840) / 2 = -1380 and movieTop is 0.
        movieLeft = (viewWidth - this.movieWidth) / 2f;
        movieTop = (viewHeight - this.movieHeight) / 2f;

        visible = getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Movie localMovie = movie;
        if (localMovie != null) {
            // While running, the position is advanced, the frame drawn and the next frame
            // requested, which keeps the loop going; while paused, a single still frame at
            // movieTime is drawn.
            if (!paused) {
                updateMovieTime();
                drawMovieFrame(canvas);
                invalidateIfVisible();
            } else {
                drawMovieFrame(canvas);
            }
        }
    }

    @SuppressLint("NewApi")
    private void invalidateIfVisible() {
        // Nothing is requested while hidden, so the frame loop stops until a later draw restarts
        // it; on API 16 and later the request is timed to the display's next animation frame.
        if (visible) {
            if (android.os.Build.VERSION.SDK_INT >= 16) {
                this.postInvalidateOnAnimation();
            } else {
                invalidate();
            }
        }
    }

    private void updateMovieTime() {
        long now = android.os.SystemClock.uptimeMillis();

        // Zero marks a first draw with no start time yet.
        if (movieStartTime == 0) {
            this.movieStartTime = now;
        }

        int duration = movie.duration();
        if (duration == 0) {
            duration = DEFAULT_FRAME_DURATION;
        }

        // The position wraps within one loop: with a duration of 1500 ms and 3700 ms elapsed, the
        // frame is at 700 ms.
        movieTime = (int) ((now - movieStartTime) % duration);

    }

    private void drawMovieFrame(Canvas canvas) {
        movie.setTime(movieTime);

        // Save and restore around the scaling keep the matrix change from reaching later drawing
        // on the canvas.
        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        canvas.scale(scale, scale);
        // Offsets are divided by scale because the canvas is already scaled: -1380 / 19.2 =
        // -71.875 maps back to -1380 view pixels.
        movie.draw(canvas, movieLeft / scale, movieTop / scale);
        canvas.restore();
    }

    @SuppressLint("NewApi")
    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // Only a screen turning on counts as visible; any other state stops the frame loop.
        visible = screenState == SCREEN_STATE_ON;
        invalidateIfVisible();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This callback and the window callback overwrite the same flag, so the latest event
        // decides.
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }
}
