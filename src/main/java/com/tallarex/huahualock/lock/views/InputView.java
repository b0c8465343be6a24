/*
 * Builds a pop-up input panel from the view_peici layout, with a text field, a background image
 * and cancel, random and OK buttons. Each button gets a small listener class that holds this view.
 * Those listeners call the InputCallback stored by setmOnFinishListener, reading it at click time,
 * so it must be set before the first click. The hint falls back to a string resource when no text
 * is given.
 */
package com.tallarex.huahualock.lock.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallarex.huahualock.R;

public class InputView extends LinearLayout {

    /**
     * 弹窗编辑框
     */
    EditText inputField;
    private TextView cancelButton, okButton, randomButton;
    private TickListener tickListener;
    InputCallback finishListener;
    private ImageView backImage;
    Context context;

    public interface InputCallback {
        public void onCancel();

        public void onOk(String userInput);//接收输入的字符串

        public void onRandom();
    }

    public interface TickListener {
        public void onTick(String totalSeconds);
    }

    private LayoutInflater inflater;

    public InputView(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        View v = inflater.inflate(R.layout.view_peici, null);
        inputField = (EditText) v.findViewById(R.id.editText1);
        okButton = (TextView) v.findViewById(R.id.ok);
        randomButton = (TextView) v.findViewById(R.id.random);
        cancelButton = (TextView) v.findViewById(R.id.cancel);
        backImage = (ImageView) v.findViewById(R.id.backimg);
        cancelButton.setOnClickListener(new CancelClickListener(this));//cancel
        // The random button is wired to OkClickListener, whose click calls InputCallback.onRandom,
        // not onOk.
        randomButton.setOnClickListener(new OkClickListener(this));//random
        okButton.setOnClickListener(new InputSubmitListener(this));//submit
        addView(v);

    }


    public void setHintText(String value) {
        // Null and empty text both count as no hint, so the default inputplease string is shown
        // instead.
        if (!TextUtils.isEmpty(value)) {
            inputField.setHint(value);
        } else {
            inputField.setHint(context.getString(R.string.inputplease));
        }

    }


    public void setBackGroud(Bitmap bitmap) {
        backImage.setImageBitmap(bitmap);
    }

    /**
     * 弹窗点击事件
     */
    public void setmOnFinishListener(InputCallback listener) {
        finishListener = listener;
    }


    public void setOnTickListener(TickListener listener) {
        tickListener = listener;
    }

}
