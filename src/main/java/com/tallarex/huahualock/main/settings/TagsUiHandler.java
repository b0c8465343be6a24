package com.tallarex.huahualock.main.settings;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.AppConfig;

import java.io.File;

/**
 * Keeps the select-all button in line with the stored tag selection, using the static
 * AppConfig.flagReady as the shared all-selected flag. Message 1542 follows a tap on a tag.
 * Message 1 follows a tag load; on first app open it also rebuilds the static tagNames and
 * tagGroups and requests every tag's group.
 */
class TagsUiHandler extends Handler {

	final ChoseWallpaperTagsActivity activity;

	TagsUiHandler(ChoseWallpaperTagsActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1542: // 用户改变了壁纸类型
			activity.selectedTags = PreferenceStore.getInstance().getSelectedTagIds(activity.context);
			if (ChoseWallpaperTagsActivity.isNetworkAvailable(activity.context)) {
				// When online, a selection string as long as allTagIds counts as all selected.
				if (activity.selectedTags.length() == activity.allTagIds.length()) {
					AppConfig.flagReady = true;
				} else {
					AppConfig.flagReady = false;
				}
			} else {
				File cacheDir = activity.getExternalCacheDir();
				String str = PreferenceStore.getInstance().getWallpaperTagsInfo(activity.context);
				if (cacheDir == null || !cacheDir.exists() || !cacheDir.isDirectory() || TextUtils.isEmpty(str)) {
					// With no cache or no saved tag info, the selected tags are counted instead:
					// ",5,,7," splits into five parts, and 5 / 2 = 2 tags.
					if (activity.selectedTags.split(",", -1).length / 2 == activity.tagIdValues.length) {
						AppConfig.flagReady = true;
					} else {
						AppConfig.flagReady = false;
					}
				} else if (cacheDir.list().length > 0) {
					if (activity.allTagIds.length() == activity.selectedTags.length()) {
						AppConfig.flagReady = true;
					} else {
						AppConfig.flagReady = false;
					}
				}
			}

			if (AppConfig.flagReady) {
				activity.allButton
						.setBackgroundResource(R.drawable.checkbox_all_sel);
			} else {
				activity.allButton
						.setBackgroundResource(R.drawable.checkbox_all_nor);
			}

			break;
		case 1:
			if (activity.selectedTags.length() == activity.allTagIds.length()) {
				AppConfig.flagReady = true;
				activity.allButton
						.setBackgroundResource(R.drawable.checkbox_all_sel);
			} else {
				AppConfig.flagReady = false;
				activity.allButton
						.setBackgroundResource(R.drawable.checkbox_all_nor);
			}

			activity.tagAdapter.notifyDataSetChanged();
			if (PreferenceStore.getInstance().isAppFirstOpen(activity.context)) {
				ChoseWallpaperTagsActivity.tagNames = new String[activity.tagIds.length];
				// Each tag gets a row of six entries.
				ChoseWallpaperTagsActivity.tagGroups = new String[activity.tagIds.length][6];
				for (int i = 0; i < activity.tagIds.length; i++) {
					ChoseWallpaperTagsActivity.requestTags(activity.context, i,
							activity.tagIds[i], ChoseWallpaperTagsActivity.tagGroups);
				}
			}
			break;

		}
	}
}
