/*
 * Shows a square pattern grid with a hint line and a back image, and checks a finished pattern
 * against the one in PreferenceStore. PatternView reports the finished pattern to
 * onPatternComplete. A match calls the unlock listener; a wrong or short pattern shows an error,
 * and PatternHandler restores the draw prompt half a second later. The back image goes through
 * BackButtonListener, which calls the back listener and clears the grid, so both listeners must be
 * set before use.
 */
package com.tallarex.huahualock.lock.views;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.display.ScreenSize;
import com.tallarex.huahualock.lock.utils.PatternView;
import com.tallarex.huahualock.lock.utils.PatternView.OnPatternListener;
import com.tallarex.huahualock.lock.utils.PatternView.PatternCell;
import com.tallarex.huahualock.utils.Logger;

import java.util.List;

public class LockPatternView extends LinearLayout implements View.OnClickListener, OnPatternListener{


	private LayoutInflater inflater;
	BackClickListener backClickListener;
	private UnlockListener unlockListener;
	private PatternView patternView;
	private ImageView backImage;
	TextView tipText;
	private RelativeLayout.LayoutParams tipParams;
	private RelativeLayout.LayoutParams backParams;
	private RelativeLayout.LayoutParams patternParams;
	private List<PatternCell> cells;
	private Context context;
	private int spareInt;
	/**
	 * Must match the literals PatternHandler tests: 0 restores the draw prompt, 1 asks to draw
	 * again, 2 closes through the back listener.
	 */
	private final int msgDrawNew=0;
	private final int msgDrawAgain=1;
	private final int msgBack=2;

	private Handler handler = new PatternHandler(this);

	public LockPatternView(Context context) {
		super(context);
		this.context = context;
		inflater = LayoutInflater.from(context);
		initViews();

	}

	/**
	 * Sizes the grid as a square 75% of the screen width, for example 540 by 540 px at width 720,
	 * and fills this layout with the inflated view.
	 */
	private void initViews() {
		View view=inflater.inflate(R.layout.layout_lockpattern, null);
		tipText=(TextView)view.findViewById(R.id.text);
		backImage=(ImageView)view.findViewById(R.id.back);
		patternView=(PatternView)view.findViewById(R.id.patterview);
		tipParams=(RelativeLayout.LayoutParams)tipText.getLayoutParams();
		patternParams=(RelativeLayout.LayoutParams)patternView.getLayoutParams();
		patternParams.width=(int)(ScreenSize.width*75.0f/100);
		patternParams.height=(int)(ScreenSize.width*75.0f/100);
		patternView.setLayoutParams(patternParams);
		patternView.setOnPatternListener(this);
		backParams=(RelativeLayout.LayoutParams)backImage.getLayoutParams();
		backImage.setOnClickListener(new BackButtonListener(this));
		addView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onClick(View v) 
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
	public void onPatternProgress(List<PatternCell> list) 
	{
	
	}
	/**
	 * Patterns of fewer than five cells are rejected before any comparison. Longer ones are turned
	 * into strings with PatternView.patternToString and compared with the stored pattern. The grid
	 * is cleared in every case, including after unlocking.
	 */
	@Override
	public void onPatternComplete(List<PatternCell> pattern) 
	{
		Logger.log("1234");
		String testString="";
		testString=PatternView.patternToString(pattern);
		if(pattern.size()>=5)
		{
			if(testString.equals(PreferenceStore.getInstance().getUserPatternPassword(context)))
			{
				unlockListener.onUnlock();
			}
			else
			{
				tipText.setText(R.string.pattern_password_input_wrong);
				handler.sendEmptyMessageDelayed(msgDrawNew, 500);
			}
		}
		else {
			tipText.setText(R.string.pattern_draw_at_lesat5);
			handler.sendEmptyMessageDelayed(msgDrawNew, 500);
		}
		patternView.clearPattern();
	}
	public void setmOnBackClickListener(BackClickListener l) 
	{
		this.backClickListener = l;
	}
	public void setOnUnlockListener(UnlockListener l)
	{
		this.unlockListener=l;
	}
	public interface BackClickListener {
		public void onBackClick();
	}

	public interface UnlockListener
	{
		public void onUnlock();
	}
	/**
	 * Clears the drawn cells; BackButtonListener calls it after the back listener has run.
	 */
	public void resetPattern()
	{
		patternView.clearPattern();
	}

}
