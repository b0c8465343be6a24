/*
 * Toggles one tag in the stored selection string when a grid item is tapped, using the activity's
 * tagIdValues to turn the position into an id. Each selected id is stored wrapped in its own
 * commas. Selecting 7 after 5 gives ",5,,7,", and deselecting 5 then leaves ",7,". Only a
 * selection is logged.
 */
package com.tallarex.huahualock.main.settings;

import android.view.View;
import android.widget.AdapterView;

import com.tallarex.huahualock.display.PreferenceStore;

/**
 * extra item click listener for selecting/deselecting an tag.
 */
class ExtraTagItemClickListener implements AdapterView.OnItemClickListener {

	final ChoseWallpaperTagsActivity activity;

	ExtraTagItemClickListener(ChoseWallpaperTagsActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String str = PreferenceStore.getInstance().getSelectedTagIds(activity.context);
		if (!str.contains("," + activity.tagIdValues[position] + ",")) { // 原先没有选择该类型
			String ss = str + "," + activity.tagIdValues[position] + ",";
			PreferenceStore.getInstance().setSelectedTagIds(activity.context, ss);
			activity.tagAdapter.notifyDataSetChanged();
			activity.logTagClick(activity.tagIdValues[position]);
		} else {
			// 原先已经有用户选择了
			String ss = str.replace("," + activity.tagIdValues[position] + ",", "");
			PreferenceStore.getInstance().setSelectedTagIds(activity.context, ss);
			activity.tagAdapter.notifyDataSetChanged();
		}
	}
};
