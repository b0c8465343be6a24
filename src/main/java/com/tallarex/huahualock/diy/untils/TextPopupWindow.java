/*
 * Focusable, full-width popup around an EditText with ok and cancel buttons; setText prefills the
 * field, and either button dismisses the popup, with ok first broadcasting the edited text.
 */
package com.tallarex.huahualock.diy.untils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.tallarex.huahualock.R;

/**
 * Caption editor shown at the bottom of the DIY screen. Confirming sends the text as the "peci"
 * extra of a com.tallarex.peci broadcast, which the DIY screen's PeciReceiver puts on every page.
 */
public class TextPopupWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private EditText editText;
    private View okButton;
    private View cancelButton;

    public TextPopupWindow(Context context) {
        // The final true makes the popup focusable so that the EditText can take keyboard input.
        super(LayoutInflater.from(context).inflate(R.layout.view_peici1, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        editText = (EditText) getContentView().findViewById(R.id.editText1);
        okButton = getContentView().findViewById(R.id.ok);
        cancelButton = getContentView().findViewById(R.id.cancel);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // A transparent drawable lets the inflated layout's own background show through.
        setBackgroundDrawable(new ColorDrawable(0));
        // ADJUST_RESIZE resizes the window for the soft keyboard so the popup stays above it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setText(String text) {
        editText.setText(text);
        // Moves the cursor to the end of the text; text must be non-null because its length is
        // read here.
        editText.setSelection(text.length());
    }

    @Override
    public void onClick(View v) {
        if (v == okButton) {
            // Sent even when the field is empty, in which case receivers get an empty string.
            Intent intent = new Intent("com.tallarex.peci");
            intent.putExtra("peci", editText.getText().toString());
            context.sendBroadcast(intent);
        }
        // Cancel reaches only this line, so it closes the popup without broadcasting.
        dismiss();
    }
}
