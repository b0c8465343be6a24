/*
 * Shows the peicku layout with a back button handled by PeciKuCloseListener, and logs the text ids
 * of a freshly created Content under the "tj" tag.
 */
package com.tallarex.huahualock.diy;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.model.Content;

public class PeciKu extends BaseActivity {

	/** 左键 */
	private TextView leftButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.peicku);
		leftButton = (TextView) findViewById(R.id.peiciku_tv_left);
		leftButton.setOnClickListener(new PeciKuCloseListener(this));
		Content content = new Content();
		Log.e("tj", content.getTextIds().toString());
	}

}
