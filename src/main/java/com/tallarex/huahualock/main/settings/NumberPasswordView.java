/*
 * Builds a four-digit number pad that sets, checks, changes or removes the numeric lock password
 * kept in PreferenceStore. initView inflates the layout and sizes every key, dot and icon from
 * ScreenSize. onClick turns key taps into inputDigit calls, with -1 meaning delete. inputDigit
 * keeps inputPassword and the four dot CheckBoxes in step, and at four digits it either runs the
 * enter-twice flow for a new password or compares the entry with savedPassword and acts according
 * to setType. Follow-up UI steps are posted with delays to internalHandler, and outcomes go to the
 * creator's parentHandler; onAttachedToWindow reloads the stored password, so each showing starts
 * fresh.
 */
package com.tallarex.huahualock.main.settings;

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
import com.tallarex.huahualock.display.ScreenSize;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class NumberPasswordView extends RelativeLayout
        implements android.view.View.OnClickListener
{
	private UnlockListener unlockListener;
	/**
	 * Receives back navigation both from the back key and from internal message 1. It must be set
	 * before either happens, because both call it with no null check.
	 */
	NumberBackListener backListener;
	/**
	 * Handler supplied by the creator. It receives code 0 after a matching password is removed
	 * under setType 0, and code 4 after a match under setType 4.
	 */
	private Handler parentHandler;
	private int cameraMode;
    TextView hintText;
    private CheckBox dot1;
    private CheckBox dot2;
    
    private CheckBox dot3;
    private CheckBox dot4;
    private TextView key0;
    private TextView key1;
    private TextView key2;
    private TextView key3;
    private TextView key4;
    private TextView key5;
    private TextView key6;
    private TextView key7;
    private TextView key8;
    private TextView key9;
    private LinearLayout backButton;
    private LinearLayout deleteButton;
    private LinearLayout keyLine;
    private ImageView backImage;
    private ImageView deleteImage;
    private Context context;
    private LayoutInflater inflater;
    
    /**
     * Password read from PreferenceStore on attach; empty means none is stored, so the next
     * entries define a new one. It is cleared under setType 1 to switch into the new-password
     * flow.
     */
    private String savedPassword;
    /**
     * First of the two new-password entries. It stays empty until the first four digits are typed,
     * and it is kept after a mismatch so that later entries are compared with it.
     */
    private String confirmPassword;
    
    /**
     * Digits typed so far, at most four. Its length picks the dot index to check after a digit or
     * to uncheck after a delete.
     */
    private String inputPassword;
    private boolean newPasswordPending;
    private boolean onlyCleanPassword;
    /**
     * Decides what a correct old password triggers: 0 removes it, 1 asks for a new one, and 4
     * signals parentHandler. Any other value does nothing on a match.
     */
    private int setType;
    /**
     * Message codes for internalHandler, matching the cases handled in NumberPasswordHandler.
     */
    private final int kindSetText    = 0;
    private final int kindFinish     = 1;
    private final int kindClear      = 2;
    /**
     * Created in the constructor with Handler's no-argument form, so it runs on the Looper of the
     * thread that builds the view.
     */
    private Handler internalHandler;
    private int digitCount;
    /**
     * Keys in row order 1 to 9, then 0. initView uses the array index to pick the first key of
     * each row.
     */
    private TextView digitKeys[];
    /**
     * The four password dots in entry order; inputDigit and CheckedAnimListener index into it by
     * digit position.
     */
    List<CheckBox> dotList;

    /**
     * flag is not read here, and handler1 becomes parentHandler. initView runs last because it
     * needs both inflater and dotList to exist.
     */
    public NumberPasswordView(Context context1, boolean flag, Handler handler1)
    {
        super(context1);
        savedPassword = "";
        confirmPassword = "";
        newPasswordPending = false;
        onlyCleanPassword = false;
        parentHandler = null;
        setType = 0;
        internalHandler = new NumberPasswordHandler(this);
        context = context1;
        inflater = LayoutInflater.from(context1);
        inputPassword = "";
        dotList = new ArrayList<CheckBox>();
        parentHandler = handler1;
        initView();
    }

    public void setOpenCamera(int mode){
    	this.cameraMode = mode;
    }
    
    public void initView()
    {
        View view = inflater.inflate(R.layout.view_lockpassword, null);
        addView(view);
        keyLine = (LinearLayout)view.findViewById(R.id.keyline);
        key0 = (TextView)view.findViewById(R.id.txt_num0);
        key1 = (TextView)view.findViewById(R.id.txt_num1);
        key2 = (TextView)view.findViewById(R.id.txt_num2);
        key3 = (TextView)view.findViewById(R.id.txt_num3);
        key4 = (TextView)view.findViewById(R.id.txt_num4);
        key5 = (TextView)view.findViewById(R.id.txt_num5);
        key6 = (TextView)view.findViewById(R.id.txt_num6);
        key7 = (TextView)view.findViewById(R.id.txt_num7);
        key8 = (TextView)view.findViewById(R.id.txt_num8);
        key9 = (TextView)view.findViewById(R.id.txt_num9);
        // The order matters: indexes 0, 3 and 6 hold keys 1, 4 and 7, the first key of each row,
        // and these get the wider left margin below.
        digitKeys = (new TextView[] {
            key1, key2, key3, key4, key5, key6, key7, key8, key9, key0
        });
        hintText = (TextView)view.findViewById(R.id.password);
        dot1 = (CheckBox)view.findViewById(R.id.password1);
        dot2 = (CheckBox)view.findViewById(R.id.password2);
        dot3 = (CheckBox)view.findViewById(R.id.password3);
        dot4 = (CheckBox)view.findViewById(R.id.password4);
        backButton = (LinearLayout)view.findViewById(R.id.btn_back);
        deleteButton = (LinearLayout)view.findViewById(R.id.btn_delete);
        backImage = (ImageView)view.findViewById(R.id.backimg);
        deleteImage = (ImageView)view.findViewById(R.id.deleteImg);
        key0.setOnClickListener(this);
        key1.setOnClickListener(this);
        key2.setOnClickListener(this);
        key3.setOnClickListener(this);
        key4.setOnClickListener(this);
        key5.setOnClickListener(this);
        key6.setOnClickListener(this);
        key7.setOnClickListener(this);
        key8.setOnClickListener(this);
        key9.setOnClickListener(this);
        backButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        dotList.add(dot1);
        dotList.add(dot2);
        dotList.add(dot3);
        dotList.add(dot4);
        android.widget.RelativeLayout.LayoutParams layoutparams = 
        		(android.widget.RelativeLayout.LayoutParams)hintText.getLayoutParams();
        // Positions scale from ScreenSize; on a 720x1280 screen the hint sits 160 px from the top.
        layoutparams.setMargins(0, (int)(ScreenSize.height / 8F), 0, 0);
        hintText.setLayoutParams(layoutparams);
        android.widget.RelativeLayout.LayoutParams layoutparams1 = 
        		(android.widget.RelativeLayout.LayoutParams)keyLine.getLayoutParams();
        Logger.log((new StringBuilder("width=")).append(ScreenSize.width).toString());
        // On a 720x1280 screen the dot row gets a left margin of 231, a top margin of 60 and a
        // height of 60.
        layoutparams1.setMargins((int)((231F * (float)ScreenSize.width) / 720F), (int)((3F * (float)ScreenSize.height) / 64F), 0, 0);
        layoutparams1.height = (int)((3F * (float)ScreenSize.height) / 64F);
        keyLine.setLayoutParams(layoutparams1);
        // At 720 px wide each dot is width/40 = 18 px square, and every dot except the first sits
        // width/12 = 60 px after the previous one. Each dot gets a CheckedAnimListener bound to
        // its own index.
        for(int i = 0; i < dotList.size(); i++)
        {
            LinearLayout.LayoutParams layoutparams3 = 
            		(LinearLayout.LayoutParams)((CheckBox)dotList.get(i)).getLayoutParams();
            if(i > 0)
                layoutparams3.setMargins((int)((float)ScreenSize.width / 12F), 0, 0, 0);
            layoutparams3.width = (int)((float)ScreenSize.width / 40F);
            layoutparams3.height = (int)((float)ScreenSize.width / 40F);
            ((CheckBox)dotList.get(i)).setLayoutParams(layoutparams3);
            ((CheckBox)dotList.get(i)).setOnCheckedChangeListener(new CheckedAnimListener(this, i));
        }

        for(int j = 0; j < digitKeys.length; j++)
        {
            android.widget.LinearLayout.LayoutParams layoutparams2 = 
            		(android.widget.LinearLayout.LayoutParams)digitKeys[j].getLayoutParams();
            // At 720 px wide each key is 144 px square, row starts get a 90 px margin and the
            // other keys 54 px. A full row therefore spans 90+144+54+144+54+144 = 630 px.
            if(j == 0 || j == 3 || j == 6)
                layoutparams2.setMargins((int)((float)ScreenSize.width / 8F), 0, 0, 0);
            else
                layoutparams2.setMargins((int)((3F * (float)ScreenSize.width) / 40F), 0, 0, 0);
            layoutparams2.width = (int)((float)ScreenSize.width / 5F);
            layoutparams2.height = (int)((float)ScreenSize.width / 5F);
            digitKeys[j].setLayoutParams(layoutparams2);
        }

        android.widget.LinearLayout.LayoutParams layoutparams4 = 
        		(android.widget.LinearLayout.LayoutParams)backButton.getLayoutParams();
        android.widget.LinearLayout.LayoutParams layoutparams5 = 
        		(android.widget.LinearLayout.LayoutParams)deleteButton.getLayoutParams();
        // Back and delete take the same 144 px size and the row-start and inner margins, which are
        // 90 and 54 px at 720 px wide.
        layoutparams4.setMargins((int)((float)ScreenSize.width / 8F), 0, 0, 0);
        layoutparams4.width = (int)((float)ScreenSize.width / 5F);
        layoutparams4.height = (int)((float)ScreenSize.width / 5F);
        backButton.setLayoutParams(layoutparams4);
        layoutparams5.setMargins((int)((3F * (float)ScreenSize.width) / 40F), 0, 0, 0);
        layoutparams5.width = (int)((float)ScreenSize.width / 5F);
        layoutparams5.height = (int)((float)ScreenSize.width / 5F);
        deleteButton.setLayoutParams(layoutparams5);
        android.widget.LinearLayout.LayoutParams layoutparams6 = 
        		(android.widget.LinearLayout.LayoutParams)backImage.getLayoutParams();
        android.widget.LinearLayout.LayoutParams layoutparams7 = 
        		(android.widget.LinearLayout.LayoutParams)deleteImage.getLayoutParams();
        // At 720 px wide the back icon is 60 px square and the delete icon is 82x60 px, from
        // 41/360 of the width.
        layoutparams6.width = (int)((float)ScreenSize.width / 12F);
        layoutparams6.height = (int)((float)ScreenSize.width / 12F);
        backImage.setLayoutParams(layoutparams6);
        layoutparams7.width = (int)((41F * (float)ScreenSize.width) / 360F);
        layoutparams7.height = (int)((float)ScreenSize.width / 12F);
        deleteImage.setLayoutParams(layoutparams7);
    }

    public void setOnlyCleanPW(boolean flag)
    {
        onlyCleanPassword = flag;
    }

    /**
     * Maps each key id to inputDigit, passing 0 for txt_num0 and -1 for delete. Back clears the
     * typed digits before handleBack resets the hint and notifies backListener.
     */
    public void onClick(View view)
    {
        switch(view.getId())
        {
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
            handleBack();
            break;

        case R.id.txt_num0:
            inputDigit(0);
            break;

        case R.id.btn_delete:
            inputDigit(-1);
            break;
        }
    }

    public void showInputHint()
    {
        if(hintText != null)
            hintText.setText(context.getString(R.string.inputpassword));
    }

    /**
     * Applies one key press: i from 0 to 9 appends a digit, and -1 removes the last one. Each
     * digit in the string maps to one checked dot, and reaching four digits decides the outcome.
     */
    private void inputDigit(int i)
    {
        // 非删除流程，先添加字符串记录(inputPassword);
        if(i != -1)
        {
            // Caps the string at four digits; a further digit leaves it unchanged, and the steps
            // below still run.
            if(inputPassword.length() < 4)
                inputPassword = (new StringBuilder(String.valueOf(inputPassword))).append(i).toString();
        }
        // 删除流程, 先删除字符串记录(inputPassword)
        if(i == -1)
        {
            // A delete on an empty string changes nothing, and the dot at index 0 is unchecked
            // again. Example: deleting from "123" gives "12" and unchecks the dot at index 2.
            if(inputPassword.length() != 0){
            	inputPassword = inputPassword.substring(0, inputPassword.length() - 1);
            }
        }
        
        // 非删除流程，操作CheckBox Dot UI
        if(i != -1)
        {
            ((CheckBox)dotList.get(inputPassword.length() - 1)).setChecked(true);
        } else // 删除流程, 操作CheckBox Dot UI
        {
            ((CheckBox)dotList.get(inputPassword.length())).setChecked(false);
        }
        // 输入完了触发UI操作
        if(inputPassword.length() == 4)
        {
            // An empty savedPassword means no password is stored yet, so the four digits are the
            // first or second entry of a new one.
            if(TextUtils.isEmpty(savedPassword))
            {
                // 确认用户第二次输入字符串, 一模一样才行
            	if(TextUtils.isEmpty(confirmPassword)){
                    // On the first entry the digits are kept for comparison, and code 2 clears the
                    // pad after 50 ms, so the fourth dot shows as checked until then.
                    confirmPassword = inputPassword;
                    hintText.setText(R.string.input_password_again);
                    internalHandler.sendEmptyMessageDelayed(2, 50L);
                }
            	else if(confirmPassword.equals(inputPassword)) {
                    hintText.setText(R.string.input_password_success);
                    
                	// Storing a number password empties the pattern password, so only one kind
                	// stays set. Code 1 after 500 ms then restores the input hint and calls
                	// backListener.
                	PreferenceStore.getInstance().setUserNumberPassword(context, confirmPassword);
                    PreferenceStore.getInstance().setUserPatternPassword(context, "");
                    confirmPassword = "";
                    
                    internalHandler.sendEmptyMessageDelayed(1, 500L);
            	}
            	else {
                    // A mismatch keeps confirmPassword, so the next four digits are compared with
                    // the first entry again. Example: entering 1234 then 1243 shows the conflict,
                    // and entering 1234 next succeeds. The hint returns to the enter-again prompt
                    // after 800 ms.
                    hintText.setText(R.string.inputpassword_conflicting);
                    internalHandler.sendEmptyMessageDelayed(2, 50L);
                    Message message2 = internalHandler.obtainMessage();
                    message2.what = 0;
                    message2.obj = context.getString(R.string.input_password_again);
                    internalHandler.sendMessageDelayed(message2, 800L);
            	}
            } else if(savedPassword.equals(inputPassword))
            {
                if(setType == 0)
                {
                    // 删除密码
                    PreferenceStore.getInstance().setUserNumberPassword(context, "");
                    // Code 0 tells the creator the password is gone; this branch does not clear
                    // the pad.
                    parentHandler.sendEmptyMessageDelayed(0, 50L);
                } else
                // 修改密码，
                if(setType == 1)
                {
                    // Emptying savedPassword makes the next four digits take the new-password
                    // branch above, starting with the first entry.
                    internalHandler.sendEmptyMessageDelayed(kindClear, 50L);
                    
                    savedPassword = "";
                    hintText.setText(R.string.input_new_password);
                    newPasswordPending = true;
                } else
                if(setType == 4)
                {
                    // setType 4 only reports the match to parentHandler, with code 4.
                    parentHandler.sendEmptyMessageDelayed(4, 50L);
                }
            } else {
            	// 比对不成功，就报错
                hintText.setText(R.string.input_old_password_wrong);
                // After a wrong old password the digits clear after 50 ms and the hint switches to
                // the retry text after 1000 ms. savedPassword is unchanged, so the next attempt is
                // checked against it again.
                internalHandler.sendEmptyMessageDelayed(2, 50L);
                Message message3 = internalHandler.obtainMessage();
                message3.what = 0;
                message3.obj = context.getString(R.string.input_old_password_again);
                internalHandler.sendMessageDelayed(message3, 1000L);
            }
        }
    }

    /**
     * Resets the typed digits and unchecks all four dots. Unchecking plays no animation, because
     * CheckedAnimListener animates only on check.
     */
    public void clearInput()
    {
        inputPassword = "";
        for(int i = 0; i < dotList.size(); i++)
        {
            ((CheckBox)dotList.get(i)).setChecked(false);
        }

    }

    /**
     * Restores the default hint when the view leaves the window, before the superclass detaches
     * it.
     */
    protected void onDetachedFromWindow()
    {
        showInputHint();
        super.onDetachedFromWindow();
    }

    /**
     * Also reached right after clearInput in onClick; backListener must already be set.
     */
    public void handleBack()
    {
        showInputHint();
        backListener.onBackClick();
    }

    /**
     * Within inputDigit, this value matters only once a correct old password has been entered.
     */
    public void setCurrentSetPWType(int i)
    {
        setType = i;
    }

    public int getCurrentSetPWType()
    {
        return setType;
    }

    /**
     * Each attach starts a fresh session: the typed digits and the first new-password entry are
     * dropped, and savedPassword is read again. A password stored or removed elsewhere therefore
     * decides between the old-password and new-password prompts.
     */
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        clearInput();
        confirmPassword = "";
        newPasswordPending = false;
        if(!TextUtils.isEmpty(PreferenceStore.getInstance().getUserNumberPassword(context)))
        {
            savedPassword = PreferenceStore.getInstance().getUserNumberPassword(context);
            hintText.setText(R.string.input_old_password);
        } else
        {
            savedPassword = "";
            hintText.setText(R.string.input_new_password);
        }
    }

    public void setmOnBackClickListener(NumberBackListener onbackclicklistener)
    {
        backListener = onbackclicklistener;
    }

    public void setOnUnlockListener(UnlockListener onunlocklistener)
    {
    	unlockListener = onunlocklistener;
    }

    public static interface UnlockListener
    {

        public abstract void onUnlocked();
    }

    public static interface NumberBackListener
    {

        public abstract void onBackClick();
    }

}
