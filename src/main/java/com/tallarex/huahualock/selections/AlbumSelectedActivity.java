/*
 * Reads album id, title, cover, url and picture ids from the launch extras and builds a
 * TypeSelectionView from them as the whole screen. A follow-update receiver stays registered from
 * onCreate to onDestroy, and resume and pause are reported through MobclickAgent.
 */
package com.tallarex.huahualock.selections;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;

import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.selections.detail.TypeSelectionView;

import java.util.ArrayList;

/**
 * Shows one album in a TypeSelectionView built from the launch extras. Follow-state changes arrive
 * as "tallarex.action.UpdateFollowInfo" broadcasts while the activity is alive.
 */
public class AlbumSelectedActivity extends BaseActivity{



	ListView listView;
	TypeSelectionView contentView;

	ListView pickerListView;

	ArrayList<SelectionItem> items;
	ImageView imageView;
	private int albumId = 0;
	private String albumTitle = "";
	private String albumCover = "";
	private String albumUrl = "";
	private int[] pictureIds;

	RecyclerView recyclerView;

	private Context context;

	int pageSize = 10;
	int offset = 0;
	int total = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;


		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if(extras != null) {
			String[] info = extras.getStringArray("info");
			// The array is read by position as id, title, cover and url; any length other than 4
			// leaves all four at their defaults, 0 and empty strings.
			if(info != null && info.length == 4) {
				albumId = Integer.parseInt(info[0]);
				albumTitle = info[1];
				albumCover = info[2];
				albumUrl = info[3];
			}
			pictureIds = extras.getIntArray("picturesIds");
			// Both branches leave pictureIds non-null, so the view always gets an array, empty
			// when none was sent.
			if (pictureIds == null) {
				pictureIds = new int[0];
			}

			for(int i =0; i < pictureIds.length;i++) {
			}
		} else {
			albumId = 0;
			pictureIds = new int[0];

		}

		// The view is built before registration because the receiver writes to contentView as soon
		// as a broadcast arrives.
		contentView = new TypeSelectionView(this, albumId, albumTitle, albumCover, albumUrl, pictureIds);
		setContentView(contentView);
		registerFollowReceiver();
	}

	private void registerFollowReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("tallarex.action.UpdateFollowInfo");
		// From Android 13 a runtime-registered receiver must declare whether it is exported;
		// RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(followReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(followReceiver, filter);
		}
	}

	BroadcastReceiver followReceiver = new FollowInfoReceiver(this);

	@Override
	public void onDestroy() {
		// Undoes the registration from onCreate so the receiver does not outlive the activity.
		unregisterReceiver(followReceiver);
		super.onDestroy();
	}

	@Override
	public void onResume() {

		super.onResume();

		com.umeng.analytics.MobclickAgent.onResume(this);

	}

	@Override
	public void onPause() {

		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

}
