/*
 * Toggles a tag, looked up by position in tagIds, in the stored comma-wrapped selection string. If
 * ",id," is absent it is appended and the tap is logged; otherwise every copy of it is removed.
 * For example, tapping 3 turns ",3,,8," into ",8,". The adapter is then refreshed so the overlays
 * are redrawn.
 */
package com.tallarex.huahualock.main.settings;

import android.view.View;
import android.widget.AdapterView;

import com.tallarex.huahualock.display.PreferenceStore;

/**
 * the on item click listener for selecting/deselecting a tag.
 */
class TagItemClickListener implements AdapterView.OnItemClickListener {

	final ChoseWallpaperTagsActivity activity;

	TagItemClickListener(ChoseWallpaperTagsActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String str = PreferenceStore.getInstance().getSelectedTagIds(activity.context);
		if (!str.contains("," + activity.tagIds[position] + ",")) { // 原先没有选择该类型
			String ss = str + "," + activity.tagIds[position] + ",";
			PreferenceStore.getInstance().setSelectedTagIds(activity.context, ss);
			activity.tagAdapter.notifyDataSetChanged();
			activity.logTagClick(activity.tagIds[position]);
		} else {
			// 原先已经有用户选择了
			String ss = str.replace("," + activity.tagIds[position] + ",", "");
			PreferenceStore.getInstance().setSelectedTagIds(activity.context, ss);
			activity.tagAdapter.notifyDataSetChanged();
		}
	}
}
