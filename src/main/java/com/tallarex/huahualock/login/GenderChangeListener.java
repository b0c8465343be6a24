/*
 * Reacts to the gender radio group in the profile popup. Each change updates both the visible
 * gender label and the stored gender code.
 */
package com.tallarex.huahualock.login;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;

class GenderChangeListener implements RadioGroup.OnCheckedChangeListener {
	final ProfileClickListener owner;
	final RadioButton button;
	GenderChangeListener(ProfileClickListener profileClickListener,RadioButton btnWoman) {
		owner = profileClickListener;
		button = btnWoman;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only the female button maps to 2. Any other checked id, including -1 when the group is
		// cleared, stores 1 (male).
		if (checkedId == button.getId()) {
			// 更改性别为女
			owner.activity.genderText.setText(R.string.female);
			PreferenceStore.getInstance().setGender(owner.activity, 2);
		} else {
			// 更改性别为男
			owner.activity.genderText.setText(R.string.male);
			PreferenceStore.getInstance().setGender(owner.activity, 1);
		}

	}
}
