/*
 * Profile view preset to type 1, which shows the follow, fan and like counts plus the follow
 * button.
 */
package com.tallarex.huahualock.login;

import android.content.Context;

import com.tallarex.huahualock.photographer.util.PhotographerLoader;

public class ProfileOwnerView extends UserProfileView {
	public ProfileOwnerView(Context context, PhotographerLoader dataSource) {
		super(context, 1, dataSource);
	}
}
