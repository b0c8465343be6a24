/*
 * Shows a photographer's page: a profile header plus a picture list and a recommendation list, all
 * fed by one PhotographerLoader. onCreate picks the loader listener and header type by whether
 * artistId equals the logged-in user's hhid. It then fills a Photographer from stored preferences,
 * registers a receiver for profile-update and logout broadcasts, and attaches the adapters. Only
 * after that does it start requests, so both adapters are already assigned when loader callbacks
 * use them. The receiver is unregistered in onDestroy.
 */
package com.tallarex.huahualock.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ListView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.photographer.util.Photographer;
import com.tallarex.huahualock.photographer.util.PhotographerLoader;

public class UserActivity extends BaseActivity {

    UserProfileView headerView;
    ListView pictureList;
    SelectionAdapter pictureAdapter;
    PhotoAlbumAdapter recommendAdapter;
    PhotographerLoader loader;
    /**
     * Taken from the "artistId" extra. It is 0 when the extra is missing, and then no request is
     * made.
     */
    int artistId;
    ListView recyclerList;
    Photographer artistInfo;
    private Handler handler = new UserMessageHandler(this);
    private BroadcastReceiver profileReceiver;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        Intent i = getIntent();
        artistId = i.getIntExtra("artistId", 0);
        artistInfo = new Photographer(artistId);
        Log.e("ww_userActivity", Integer.toString(artistId));

        // The loader is shared by the header and both adapters, so a load notifies all of them
        // through one listener. Another user's page gets the header with the follow button.
        boolean own = artistId == PreferenceStore.getInstance().getHhid(context);
        loader = own ? new PhotographerLoader(context, artistInfo, new UserPhotoListener(this))
                : new PhotographerLoader(context, new ArtistProfileListener(this));
        // headerView becomes the whole content view, so the two ListViews looked up below must
        // exist inside the header's layout.
        headerView = own ? new UserProfileView(context, 0, loader) : new ProfileOwnerView(context, loader);
        setContentView(headerView);

        Log.e("ww_UserActivity", PreferenceStore.getInstance().getHeadIconUrl(context));
        // These fields come from the logged-in user's stored profile even when artistId names
        // someone else, and followed is set to 1 in every case.
        artistInfo.setHeadImgUrl(PreferenceStore.getInstance().getHeadIconUrl(context));
        artistInfo.setName(PreferenceStore.getInstance().getNickName(context));
        if (PreferenceStore.getInstance().isAuth(context)) {
            artistInfo.setAuth("Y");
        } else {
            artistInfo.setAuth("N");
        }
        artistInfo.setRole(PreferenceStore.getInstance().getRole(context));
        artistInfo.setFollowNum(PreferenceStore.getInstance().getFollowNum(context));
        artistInfo.setFavNum(PreferenceStore.getInstance().getFavNum(context));
        artistInfo.setFollowed(1);
        // Only the own page posts message 1 to UserMessageHandler, after 50 ms.
        if (own) handler.sendEmptyMessageDelayed(1, 50L);
        profileReceiver = new LogoutReceiver(UserActivity.this);
        IntentFilter profileFilter;

        profileFilter = new IntentFilter();
        profileFilter.addAction("tallarex.action.ProfileUpdateFinished");
        profileFilter.addAction("tallarex.action.UserLogoutSuccess");

        // From API 33 a runtime receiver must declare whether it is exported.
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from within this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(profileReceiver, profileFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(profileReceiver, profileFilter);
        }

        pictureList = (ListView) findViewById(R.id.bigPictureListView);
        pictureAdapter = new SelectionAdapter(this, loader);
        Drawable divider = new ColorDrawable(0x4f4f4f);
        pictureList.setDivider(divider);
        pictureList.setVerticalScrollBarEnabled(false);
        pictureList.setAdapter(pictureAdapter);

        recyclerList = (ListView) findViewById(R.id.RecyclerView);
        recommendAdapter = new PhotoAlbumAdapter(context, loader);
        recyclerList.setAdapter(recommendAdapter);
        recyclerList.setClipToPadding(false);
        // On the own page, requestWorks is called with 0 and the user info is requested. On
        // someone else's page, works are requested for that single id. With artistId 0 nothing is
        // requested.
        if (artistId != 0 && own) {
            loader.requestWorks(artistId, 0, "pd");
            loader.requestUserInfo(artistId);
        } else if (artistId != 0) {
            loader.requestPhotographerWorks(new int[] { artistId });
        }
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

    @Override
    protected void onDestroy() {
        // Each onCreate registers profileReceiver once, and this call removes it so it does not
        // outlive the activity.
        UserActivity.this.unregisterReceiver(profileReceiver);
        super.onDestroy();
    }
}
