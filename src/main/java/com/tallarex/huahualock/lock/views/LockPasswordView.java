/*
 * Draws a four-digit keypad lock and either checks entries against the stored number code or runs
 * the flow that sets, changes or removes it. Keypad clicks go through onClick to inputDigit, which
 * keeps the typed digits in inputPassword and mirrors their count in the four check boxes. Once
 * four digits are typed, inputDigit compares them with PreferenceStore's code or walks the
 * old-code, new-code and confirm steps. Follow-up steps are posted to PasswordHandler with delays
 * of 50 to 1000 ms, and onAttachedToWindow restarts the flow each time the view is shown.
 */
package com.tallarex.huahualock.lock.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.display.ScreenSize;
import com.tallarex.huahualock.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class LockPasswordView extends RelativeLayout implements View.OnClickListener{

	/**
	 * True runs the set, change or clear flow; false only checks entries against the stored code.
	 * Fixed at construction.
	 */
	private boolean setPasswordMode = false;

	private LayoutInflater inflater;
	BackClickListener backClickListener;
	private UnlockListener unlockListener;
	private Context context;

	/**
	 * Stored code loaded on attach in set mode. While it is non-empty, the next four digits must
	 * match it before a new code is taken; it is emptied once they do.
	 */
	private String oldPassword = "";
	/**
	 * First entry of the new code. Empty means the next entry is the first one; otherwise the next
	 * entry must confirm it.
	 */
	private String newPassword = "";
	private boolean newPasswordSet = false;
	/**
	 * When true, a correct old code removes the stored code instead of asking for a new one.
	 */
	private boolean onlyCleanPw = false;

	// hint text view
	TextView passwordText;

	// keypad text view
	private TextView zeroText;
	private TextView oneText;
	private TextView twoText;
	private TextView threeText;
	private TextView fourText;
	private TextView fiveText;
	private TextView sixText;
	private TextView sevenText;
	private TextView eightText;
	private TextView nineText;

	/**
	 * Keys in order 1 to 9, then 0, so indexes 0, 3 and 6 are keys 1, 4 and 7 in the sizing loop.
	 */
	private TextView[] digitViews;
    
	// input password check box
	private CheckBox passwordBox1;
	private CheckBox passwordBox2;
	private CheckBox passwordBox3;
	private CheckBox passwordBox4;
	/**
	 * The four entry boxes in order. Box i is checked while at least i+1 digits are typed, and
	 * CheckAnimationListener looks boxes up here by index.
	 */
	List<CheckBox> checkBoxes;

	// key line
	private LinearLayout keyLine;

	// back, delete
	private LinearLayout backButton;
	private LinearLayout deleteButton;
	
	// back, delete image
	private ImageView backImage;
	private ImageView deleteImage;
	
	/**
	 * Digits typed so far, at most four, held as a string such as "305".
	 */
	private String inputPassword;

	private int spareInt;
	private int openCamera;

	/**
	 * These codes must equal the literals 0, 1 and 2 that PasswordHandler tests.
	 */
	private final int msgShowText = 0;
	private final int msgFinish = 1;
	private final int msgClear = 2;
	/**
	 * Bound to the looper of the thread that builds this view; PasswordHandler calls back into
	 * this view's fields.
	 */
	private Handler handler = new PasswordHandler(this);

	public void setOpenCamera(int openCamera) {
		this.openCamera = openCamera;
	}

	/**
	 * Builds the whole view hierarchy at once; the listeners are attached later through the
	 * setters.
	 */
	public LockPasswordView(Context context, boolean setPasswordMode) {
		super(context);
		this.context = context;
		inflater = LayoutInflater.from(context);
		inputPassword = "";
		checkBoxes = new ArrayList<CheckBox>();
		this.setPasswordMode = setPasswordMode;
		initViews();
	}



	/**
	 * Inflates the layout, wires every key to onClick and sizes everything from ScreenSize, which
	 * must already hold the screen size. At width 720, boxes are 18 px squares 60 px apart and
	 * keys are 144 px squares. The first key in a row gets a 90 px margin and the next two 54 px
	 * each: 90+144+54+144+54+144 = 630, which leaves 90 px on the right.
	 */
	public void initViews() {
		View view = inflater.inflate(R.layout.view_lockpassword, null);
		addView(view);
		keyLine= (LinearLayout)view.findViewById(R.id.keyline);
		// get keypad button
		zeroText = (TextView)view.findViewById(R.id.txt_num0);
		oneText = (TextView)view.findViewById(R.id.txt_num1);
		twoText = (TextView)view.findViewById(R.id.txt_num2);
		threeText = (TextView)view.findViewById(R.id.txt_num3);
		fourText = (TextView)view.findViewById(R.id.txt_num4);
		fiveText = (TextView)view.findViewById(R.id.txt_num5);
		sixText = (TextView)view.findViewById(R.id.txt_num6);
		sevenText = (TextView)view.findViewById(R.id.txt_num7);
		eightText = (TextView)view.findViewById(R.id.txt_num8);
		nineText = (TextView)view.findViewById(R.id.txt_num9);
		digitViews=new TextView[]{oneText,twoText,threeText,fourText,fiveText,sixText,sevenText,eightText,nineText,zeroText};
		passwordText =(TextView)view.findViewById(R.id.password);
		passwordBox1 = (CheckBox)view.findViewById(R.id.password1);
		passwordBox2 = (CheckBox)view.findViewById(R.id.password2);
		passwordBox3 = (CheckBox)view.findViewById(R.id.password3);
		passwordBox4=(CheckBox)view.findViewById(R.id.password4);
		backButton=(LinearLayout)view.findViewById(R.id.btn_back);
		deleteButton=(LinearLayout)view.findViewById(R.id.btn_delete);
		backImage=(ImageView)view.findViewById(R.id.backimg);
		deleteImage=(ImageView)view.findViewById(R.id.deleteImg);

		// set listener
		zeroText.setOnClickListener(this);
		oneText.setOnClickListener(this);
		twoText.setOnClickListener(this);
		threeText.setOnClickListener(this);
		fourText.setOnClickListener(this);
		fiveText.setOnClickListener(this);
		sixText.setOnClickListener(this);
		sevenText.setOnClickListener(this);
		eightText.setOnClickListener(this);
		nineText.setOnClickListener(this);

		backButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		
		checkBoxes.add(passwordBox1);
		checkBoxes.add(passwordBox2);
		checkBoxes.add(passwordBox3);
		checkBoxes.add(passwordBox4);
		
		
		LinearLayout.LayoutParams checkBoxParam;
		
		// Hint sits an eighth of the screen height from the top, so 160 px at height 1280.
		RelativeLayout.LayoutParams  keyParam=(RelativeLayout.LayoutParams) passwordText.getLayoutParams();
		keyParam.setMargins(0, (int)(ScreenSize.height/8.0f), 0, 0);
		passwordText.setLayoutParams(keyParam);
		keyParam=(RelativeLayout.LayoutParams) keyLine.getLayoutParams();
		Logger.log("width="+ScreenSize.width);
		// Box row gets a left margin of 231/720 of the width, and a top margin and height of 3/64
		// of the height each, which is 60 px at height 1280.
		keyParam.setMargins((int)(231*ScreenSize.width/720.0f), (int)(3*ScreenSize.height/64.0f), 0, 0);
		keyParam.height=(int)(3*ScreenSize.height/64.0f);
		keyLine.setLayoutParams(keyParam);
		for(int i=0;i<checkBoxes.size();i++)
		{
			checkBoxParam=(LinearLayout.LayoutParams)checkBoxes.get(i).getLayoutParams();
			// Only boxes after the first get a left gap, so the first sits at the row's start
			// margin.
			if(i>0)
				checkBoxParam.setMargins((int)(ScreenSize.width/12.0f), 0, 0, 0);
			checkBoxParam.width=(int)(ScreenSize.width/40.0f);
			checkBoxParam.height=(int)(ScreenSize.width/40.0f);
			checkBoxes.get(i).setLayoutParams(checkBoxParam);
			checkBoxes.get(i).setOnCheckedChangeListener(new CheckAnimationListener(this,i));
		}
		for(int i=0;i<digitViews.length;i++)
		{
			checkBoxParam=(LinearLayout.LayoutParams)digitViews[i].getLayoutParams();
			// Keys 1, 4 and 7 take the wider width/8 margin; every other key takes 3/40.
			if(i==0||i==3||i==6)
				checkBoxParam.setMargins((int)(ScreenSize.width/8.0f), 0, 0, 0);
			else
				checkBoxParam.setMargins((int)(ScreenSize.width*3/40.0f), 0, 0, 0);
			checkBoxParam.width=(int)(ScreenSize.width/5.0f);
			checkBoxParam.height=(int)(ScreenSize.width/5.0f);
			digitViews[i].setLayoutParams(checkBoxParam);
		}
		
		LinearLayout.LayoutParams backDeleteParam=(LinearLayout.LayoutParams)backButton.getLayoutParams();
		LinearLayout.LayoutParams deletePasswordParam=(LinearLayout.LayoutParams)deleteButton.getLayoutParams();
		// Back and delete get the same size as the keys; back takes the first-column margin and
		// delete the narrower one.
		backDeleteParam.setMargins((int)(ScreenSize.width/8.0f), 0, 0, 0);
		backDeleteParam.width=(int)(ScreenSize.width/5.0f);
		backDeleteParam.height=(int)(ScreenSize.width/5.0f);
		backButton.setLayoutParams(backDeleteParam);
		deletePasswordParam.setMargins((int)(ScreenSize.width*3/40.0f), 0, 0, 0);
		deletePasswordParam.width=(int)(ScreenSize.width/5.0f);
		deletePasswordParam.height=(int)(ScreenSize.width/5.0f);
		deleteButton.setLayoutParams(deletePasswordParam);
		
		
		LinearLayout.LayoutParams deleteBackImgParam=(LinearLayout.LayoutParams)backImage.getLayoutParams();
		LinearLayout.LayoutParams deleteDeleteImgParam=(LinearLayout.LayoutParams)deleteImage.getLayoutParams();
		deleteBackImgParam.width=(int)(ScreenSize.width/12.0f);
		deleteBackImgParam.height=(int)(ScreenSize.width/12.0f);
		backImage.setLayoutParams(deleteBackImgParam);
		
		// Delete icon is wider than it is tall, 82 by 60 px at width 720, while the back icon is
		// 60 by 60.
		deleteDeleteImgParam.width=(int)(41*ScreenSize.width/360.0f);
		deleteDeleteImgParam.height=(int)(ScreenSize.width/12.0f);
		deleteImage.setLayoutParams(deleteDeleteImgParam);

	}

	/**
	 * Read only at the moment the old code is accepted, so it can be set any time before then.
	 */
	public void setOnlyCleanPW(boolean only) {
		this.onlyCleanPw = only;
	}

	@Override
	public void onClick(View v) {
		 // Digit keys pass their value and delete passes -1. Back clears the entry before it
		 // notifies the back listener.
		 switch(v.getId()){ 
		 case R.id.txt_num1:
			 inputDigit(1);
			 break;
		  case R.id.txt_num2: 
			  inputDigit(2);
			  break;
		  case R.id.txt_num3: 
			  inputDigit(3);
			  break;
		  case R.id.txt_num4: 
			  inputDigit(4);
			  break;
		  case R.id.txt_num5: 
			  inputDigit(5);
			  break;
		  case R.id.txt_num6: 
			  inputDigit(6);
			  break;
		  case R.id.txt_num7: 
			  inputDigit(7);
			  break;
		  case R.id.txt_num8: 
			  inputDigit(8);
			  break;
		  case R.id.txt_num9: 
			  inputDigit(9);
			  break;
		  case R.id.btn_back: 
			  clearInput();
			  notifyBackClick();
			  break;
		  case R.id.txt_num0: 
			  inputDigit(0);
			  break;
		  case R.id.btn_delete: 
			  inputDigit(-1);
			  break;
			  
		  }
		 }

	/**
	 * Resets the hint to the plain input prompt, skipping the call if the hint view is null.
	 */
	public void showInputHint() {
        if(passwordText != null)
            passwordText.setText(context.getString(R.string.inputpassword));
	}

	/**
	 * Applies one key press: a digit is appended while fewer than four are typed, -1 removes the
	 * last digit, and the boxes are updated to match. For example, with "30" typed, pressing 5
	 * gives "305" and checks box index 2; delete then gives "30" again and unchecks index 2. When
	 * the length reaches four, the entry is checked against the current step.
	 */
	private void inputDigit(int digit) {
		if (digit != -1 && inputPassword.length() < 4) {
			// append the digit while fewer than four have been entered
			inputPassword = inputPassword + digit;
		}
		if (digit == -1 && inputPassword.length() != 0) {
			// |digit| = -1 means user clicked delete button
			inputPassword = inputPassword.substring(0,inputPassword.length() - 1);
		}

		// Box index comes from the new length. After adding it is length-1; after deleting it is
		// the removed digit's index, which now equals the length. Delete on an empty entry
		// unchecks box 0, which is already clear.
		if (digit != -1) {
			checkBoxes.get(inputPassword.length() - 1).setChecked(true);
		}
		else {
			checkBoxes.get(inputPassword.length()).setChecked(false);
		}

		if (inputPassword.length() == 4) {
			if (setPasswordMode) {
				// set up or change password

				if (!TextUtils.isEmpty(oldPassword)) {
					if (oldPassword.equals(inputPassword)) {
						// Clear-only mode empties the stored code and closes after 50 ms through
						// PasswordHandler code 1.
						if (onlyCleanPw) {
							PreferenceStore.getInstance().setUserNumberPassword(context, "");
							oldPassword = "";
							handler.sendEmptyMessageDelayed(msgFinish, 50);
						} else {
							handler.sendEmptyMessageDelayed(msgClear, 50);
							// Emptying oldPassword sends the next four digits to the new-code
							// branch.
							oldPassword = "";
							passwordText.setText(R.string.input_new_password);
							newPasswordSet = true;
						}
					} else {
						passwordText.setText(R.string.input_old_password_wrong);
						handler.sendEmptyMessageDelayed(msgClear, 50);
						// The entry clears after 50 ms; one second later the retry prompt replaces
						// the error text.
						Message msg = handler.obtainMessage();
						msg.what = msgShowText;
						msg.obj = context.getString(R.string.input_old_password_again);
						handler.sendMessageDelayed(msg, 1000);
					}
				} else if(TextUtils.isEmpty(newPassword)){
                    newPassword = inputPassword;
					passwordText.setText(R.string.input_password_again);
					handler.sendEmptyMessageDelayed(msgClear, 50);
				} else{
					// Second entry must match the first. On success the code is saved and the view
					// closes only after 500 ms, so the success text stays shown for that long.
					if (newPassword.equals(inputPassword)) {
						passwordText.setText(R.string.input_password_success);
						PreferenceStore.getInstance().setUserNumberPassword(context, newPassword);
                        newPassword ="";
						handler.sendEmptyMessageDelayed(msgFinish, 500);
					} else{
						// On mismatch newPassword is kept, so the next entry is compared with the
						// same first entry again; the repeat prompt returns after 800 ms.
						passwordText.setText(R.string.inputpassword_conflicting);
                        handler.sendEmptyMessageDelayed(msgClear, 50);
                        Message msg = handler.obtainMessage();
						msg.what = msgShowText;
						msg.obj = context.getString(R.string.input_password_again);
						handler.sendMessageDelayed(msg, 800);

                    }
				}
			} else {
				// verify password
				if (PreferenceStore.getInstance().getUserNumberPassword(context).equals(inputPassword)) {
					unlockListener.onUnlock();
				} else {
					passwordText.setText(R.string.input_old_password_wrong);
					handler.sendEmptyMessageDelayed(msgClear, 50);
				}
			}
		}
	}

	/**
	 * Empties the entry and unchecks every box. Each uncheck passes through
	 * CheckAnimationListener, which animates only on checking.
	 */
	public void clearInput() {
		this.inputPassword = "";
		for (int i = 0; i < checkBoxes.size(); ++i) {
			checkBoxes.get(i).setChecked(false);
		}
	}

	@Override
	protected void onDetachedFromWindow() {

		// Restores the plain prompt, so a later attach in unlock mode starts from it; in set mode
		// the attach overwrites it.
		showInputHint();

		super.onDetachedFromWindow();
	}

	/**
	 * Used by the back key and, through PasswordHandler code 1, when a flow finishes;
	 * backClickListener must be set.
	 */
	public void notifyBackClick() {

		showInputHint();
		backClickListener.onBackClick();
	}

	/**
	 * Each attach starts a fresh flow: the entry and any half-entered new code are dropped. In set
	 * mode a stored code means the old code is asked for first; with none stored, a new code is
	 * asked for directly.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		clearInput();
		newPassword = "";
		newPasswordSet = false;

		if (setPasswordMode) {
			if (!TextUtils.isEmpty(PreferenceStore.getInstance().getUserNumberPassword(context))) {
				oldPassword = PreferenceStore.getInstance().getUserNumberPassword(context);
				passwordText.setText(R.string.input_old_password);
			} else
				passwordText.setText(R.string.input_new_password);
		}
	}

	public void setmOnBackClickListener(BackClickListener l) {
		this.backClickListener = l;
	}

	public void setOnUnlockListener(UnlockListener l) {
		this.unlockListener = l;
	}

	public interface BackClickListener {
		public void onBackClick();
	}

	public interface UnlockListener {
		public void onUnlock();

	}
}
