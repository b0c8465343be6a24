/*
 * Lets the user draw a lock pattern to set, confirm, check or remove the pattern password kept in
 * PreferenceStore. PatternView reports each finished drawing to onPatternComplete. That method
 * rejects drawings under five cells, checks the drawing against the saved pattern when one exists,
 * or otherwise runs a draw-twice flow for a new one, and it clears the grid afterwards. Delayed
 * follow-ups go to PatternSetHandler (0 resets the hint, 1 asks to draw again, 2 leaves through
 * backListener), and outcomes go to the creator's parentHandler. onAttachedToWindow reads the
 * stored pattern again each time the view is shown.
 */
package com.tallarex.huahualock.main.settings;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.display.ScreenSize;
import com.tallarex.huahualock.lock.utils.PatternView;

import java.util.List;

public class PatternSetView extends LinearLayout
        implements android.view.View.OnClickListener, PatternView.OnPatternListener
{
    private List<PatternView.PatternCell> cellList;
    TextView hintText;
    private ImageView backImage;
    private PatternView patternView;
	private RelativeLayout.LayoutParams textParams;
	private RelativeLayout.LayoutParams backParams; 
    private RelativeLayout.LayoutParams patternParams;
    
    private Context context;
    private LayoutInflater inflater;
    PatternBackListener backListener;
    /**
     * Encoded stored pattern, compared with the output of PatternView.patternToString.
     */
    private String savedPattern;
    /**
     * First drawing of a new pattern. It stays empty until drawn, and it is kept after a mismatch
     * so the next drawing is compared with it.
     */
    private String pendingPattern;
    /**
     * True while the old pattern must be drawn first, and PatternSetHandler reads it to pick the
     * reset hint. It is cleared after a correct old pattern under setType 2, which switches to the
     * new-pattern flow without touching savedPattern.
     */
    boolean hasSavedPattern;
    private int cellCount;
    private final int kindNone      = 0;
    private final int kindRetry     = 1;
    private final int kindDone      = 2;
    /**
     * On a correct old pattern, 0 removes it, 3 reports the match to parentHandler, and 2 (the
     * constructor default) moves on to drawing a new pattern.
     */
    private int setType;
    private Handler internalHandler;
    private Handler parentHandler;

	public PatternSetView(Context context1, Handler handler1)
    {
        super(context1);
        savedPattern = "";
        pendingPattern = "";
        hasSavedPattern = false;
        setType = 2;
        parentHandler = null;
        internalHandler = new PatternSetHandler(this);
        context = context1;
        inflater = LayoutInflater.from(context1);
        parentHandler = handler1;
        initView();
    }

    private void initView()
    {
        View view = inflater.inflate(R.layout.layout_lockpattern_set, null);
        hintText = (TextView)view.findViewById(R.id.text);
        backImage = (ImageView)view.findViewById(R.id.back);
        patternView = (PatternView)view.findViewById(R.id.patterview);
        textParams = (android.widget.RelativeLayout.LayoutParams)hintText.getLayoutParams();
        patternParams = (android.widget.RelativeLayout.LayoutParams)patternView.getLayoutParams();
        // The grid is a square 65% of the screen width, which is 468 px on a 720 px wide screen.
        patternParams.width = (int)((65F * (float)ScreenSize.width) / 100F);
        patternParams.height = (int)((65F * (float)ScreenSize.width) / 100F);
        patternView.setLayoutParams(patternParams);
        patternView.setOnPatternListener(this);
        backImage.setOnClickListener(new PatternBackClickListener(this));
        // -1 is MATCH_PARENT, so the inflated layout fills this view.
        addView(view, new android.view.ViewGroup.LayoutParams(-1, -1));
    }

    public void onClick(View view)
    {
    }

    @Override
    public void onPatternStart()
    {
    }

    @Override
    public void onPatternCleared()
    {
    }

    @Override
    public void onPatternProgress(List<PatternView.PatternCell> list)
    {
    }

    @Override
    public void onPatternComplete(List<PatternView.PatternCell> list)
    {
        String s = PatternView.patternToString(list);
        // Drawings of one to four cells are rejected before any comparison. For example, a 4-cell
        // drawing shows the at-least-five hint, and code 0 after 500 ms restores the draw-old or
        // draw-new prompt.
        if(list.size() >= 5)
            if(hasSavedPattern)
            {
                if(s.equals(savedPattern))
                {
                    if(setType == 0)
                    {
                        PreferenceStore.getInstance().setUserPatternPassword(context, "");
                        // After the stored pattern is removed, code 0 is posted to parentHandler
                        // 50 ms later.
                        parentHandler.sendEmptyMessageDelayed(0, 50L);
                    } else
                    if(setType == 3)
                    {
                        // setType 3 reports the match at once, with no delay.
                        parentHandler.sendEmptyMessageDelayed(3, 0L);
                    } else
                    if(setType == 2)
                    {
                        // Later drawings skip the saved-pattern check and go to the new-pattern
                        // flow.
                        hasSavedPattern = false;
                        hintText.setText(R.string.pattern_draw_new);
                    }
                }
                else
                {
                    hintText.setText(R.string.pattern_input_wrong);
                    // Message 0 resets the hint to the draw-old prompt after 500 ms.
                    internalHandler.sendEmptyMessageDelayed(0, 500L);
                }
            } else
            if(TextUtils.isEmpty(pendingPattern))
            {
                // The first drawing of a new pattern is held for the confirming drawing.
                pendingPattern = s;
                hintText.setText(R.string.pattern_draw_again);
            } else
            if(pendingPattern.equals(s))
            {
                hintText.setText(R.string.pattern_set_success);
                // Saving a pattern empties the number password, so only one kind stays set. Code 2
                // after 500 ms then leaves through backListener.
                PreferenceStore.getInstance().setUserNumberPassword(context, "");
                PreferenceStore.getInstance().setUserPatternPassword(context, pendingPattern);
                pendingPattern = "";
                internalHandler.sendEmptyMessageDelayed(2, 500L);
            } else
            {
                // A mismatch keeps pendingPattern, so the next drawing is compared with the first
                // one. Code 1 after 500 ms restores the draw-again prompt.
                hintText.setText(R.string.pattern_draw_conflicting);
                internalHandler.sendEmptyMessageDelayed(1, 500L);
            }
        else
        {
            hintText.setText(R.string.pattern_draw_at_lesat5);
            internalHandler.sendEmptyMessageDelayed(0, 500L);
        }
        // Runs on every outcome, so each new drawing starts on an empty grid.
        patternView.clearPattern();
    }

    public void setCurrentSetPWType(int i)
    {
        setType = i;
    }

    /**
     * Must be set before the back image is tapped or a new pattern is saved, because both paths
     * call it with no null check.
     */
    public void setmOnBackClickListener(PatternBackListener patternback)
    {
        backListener = patternback;
    }

    public void clearPattern()
    {
        patternView.clearPattern();
    }

    /**
     * Each attach drops a half-finished new pattern and reads the stored pattern again. A
     * non-empty stored pattern must then be drawn before a new one can be set.
     */
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        clearPattern();
        pendingPattern = "";
        if(!TextUtils.isEmpty(PreferenceStore.getInstance().getUserPatternPassword(context)))
        {
            savedPattern = PreferenceStore.getInstance().getUserPatternPassword(context);
            hasSavedPattern = true;
            hintText.setText(R.string.pattern_draw_old);
        } else
        {
            savedPattern = "";
            hasSavedPattern = false;
            hintText.setText(R.string.pattern_draw_new);
        }
    }

	public interface PatternBackListener
    {
        public abstract void onBackClick();
    }

}
