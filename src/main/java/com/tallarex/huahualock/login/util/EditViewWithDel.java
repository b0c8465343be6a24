/*
 * Builds a compound input widget from an inflated EditText and a clear button. The constructor
 * lets configureEditText set the input type and hint, then wires a DelTextWatcher and a
 * ClearClickListener that toggle the button's visibility.
 */
package com.tallarex.huahualock.login.util;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.tallarex.huahualock.R;

public class EditViewWithDel extends LinearLayout {
    EditText editText;
    ImageButton clearButton;

    public EditViewWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View rootView = layoutInflater.inflate(R.layout.layout_edit_with_del, null);
        editText = (EditText)rootView.findViewById(R.id.editText1);
        clearButton = (ImageButton)rootView.findViewById(R.id.imageButton1);
        // configureEditText runs inside this constructor, before subclass field initializers.
        // Overrides may therefore use only their arguments and inherited state.
        configureEditText(editText,clearButton);
        addView(rootView);

        bindListeners();
    }

    /**
     * Returns the typed text, so callers read the field's value through toString().
     */
    public String toString(){
        return editText.getText().toString();
    }

    public void setError(String error){
        editText.setError(error);
    }

    protected void configureEditText(EditText editText,ImageButton imageButton){
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setHint(R.string.reg_input_username);
    }

    private void bindListeners(){
        editText.addTextChangedListener(textWatcher);
        clearButton.setOnClickListener(new ClearClickListener(this));
    }

    protected void showClearButton(){
        // setVisibility runs only when isShown() reports the opposite state.
        if(!clearButton.isShown()){
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    protected void hideClearButton(){
        if(clearButton.isShown()){
            clearButton.setVisibility(View.GONE);
        }
    }

    /**
     * This field is initialized before the constructor body runs, so bindListeners always finds a
     * watcher here.
     */
    private TextWatcher textWatcher = new DelTextWatcher(this);
}
