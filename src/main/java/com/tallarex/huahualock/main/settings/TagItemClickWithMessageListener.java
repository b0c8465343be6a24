/*
 * Toggles a tag id in the stored comma-wrapped selection string in the same way as
 * TagItemClickListener. It also posts message 1542 to the activity's uiHandler so the select-all
 * button is checked again.
 */
package com.tallarex.huahualock.main.settings;

import android.view.View;
import android.widget.AdapterView;

import com.tallarex.huahualock.display.PreferenceStore;

/**
 * send message when click a tag.
 */
class TagItemClickWithMessageListener implements
		AdapterView.OnItemClickListener {

	final ChoseWallpaperTagsActivity activity;

	TagItemClickWithMessageListener(ChoseWallpaperTagsActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String str = PreferenceStore.getInstance().getSelectedTagIds(activity.context);
		if (!str.contains("," + activity.tagIds[position] + ",")) { // 原先没有选择该类型
			String ss = str + "," + activity.tagIds[position] + ",";
			PreferenceStore.getInstance().setSelectedTagIds(activity.context, ss);
			// The message is queued and handled after this method returns; by then the new
			// selection has been stored, and TagsUiHandler reads it again.
			activity.uiHandler.sendEmptyMessage(1542);
			activity.tagAdapter.notifyDataSetChanged();
			activity.logTagClick(activity.tagIds[position]);
		} else {
			// 原先已经有用户选择了
			String ss = str.replace("," + activity.tagIds[position] + ",", "");

			PreferenceStore.getInstance().setSelectedTagIds(activity.context, ss);
			activity.uiHandler.sendEmptyMessage(1542);
			activity.tagAdapter.notifyDataSetChanged();
		}
	}
}
