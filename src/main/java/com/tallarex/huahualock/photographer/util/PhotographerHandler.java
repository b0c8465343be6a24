/*
 * Turns the replies delivered to the loader's handler into changes to the loader's state. Each
 * case parses the JSON text in message.obj. The list cases add new photographers and start
 * follow-up photo requests. The photo cases merge photos into the owner found by the user id of
 * the first photo in each batch. The follow case reports the new follow status. Most paths end by
 * notifying loader.callback when one is set, and codes without a case are ignored.
 */
package com.tallarex.huahualock.photographer.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PhotographerHandler extends Handler {

    final PhotographerLoader loader;

    PhotographerHandler(PhotographerLoader loader){
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            // photographer list: load their praised photos
            case 1292: {
                // On a parse error loadedIds stays null, and the praised-photo request and the
                // selection notice below still go out with null.
                int[] loadedIds;
                try {
                    JSONArray loaded = new JSONArray((String) message.obj);
                    loadedIds = this.loader.parsePhotographers(loaded);
                } catch (JSONException e) {
                    Logger.logInfo(e.toString());
                    loadedIds = null;
                }
                this.loader.requestPraisedPhotos(loadedIds);
                if(this.loader.callback != null)
                    this.loader.callback.onSelectionChanged(loadedIds, 0);
                break;
            }
            // photographer list: load each one's works
            case 1294:
                JSONArray photoers = null;
                int[] ids = null;
                try {
                    photoers = new JSONArray((String) message.obj);
                    ids = this.loader.parsePhotographers(photoers);
                } catch (JSONException e) {
                    Logger.logInfo(e.toString());
                    // Unlike case 1292, a parse error ends here with no requests and no
                    // notification.
                    break;
                }

                // Starts one WorksTask thread per id for the first page (offset 0) in "pd" order.
                // A 0 slot left by an already loaded entry still gets its own request.
                for(int ii = 0; ii < ids.length; ii++) {
                    loader.requestWorks(ids[ii],0,"pd");
                }

                if(this.loader.callback != null)
                    this.loader.callback.onSelectionChanged(ids, 0);
                break;
                
            // works of a single photographer
            case 1295:
                JSONArray works = null;
                try {
                	Log.e("ww", (String) message.obj);
                    works = new JSONArray((String) message.obj);
                    Log.e("ww", works.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
                Log.e("PHOTOWORKSINFO", works.length() + works.toString());
                ArrayList<Content> photos_add = this.loader.parsePhotos(works);

                // The whole batch is credited to the owner of its first photo. If that user is not
                // loaded, the photos are dropped but onItemsLoaded is still sent. An empty batch
                // sends nothing.
                if(!photos_add.isEmpty()) {
                	
                    Photographer ph = this.loader.getPhotographerById(photos_add.get(0).getUserInfo().getId());
                    if(ph != null){
                    	ph.mergePhotos(photos_add);
                    	Log.e("ww", ph.toString());
                    }
                        
                    if(this.loader.callback != null)
                        this.loader.callback.onItemsLoaded(this.loader.photographers);
                }
                break;
            // follow result
            case 1291:
                JSONObject follow = null;
                try {
                    follow = new JSONObject((String)message.obj);
                    // The follow field carries the affected user id. A value of 0, including a
                    // missing field, means failure, and the server message is shown as a toast
                    // instead.
                    int user_id = follow.optInt("follow");
                    if(user_id != 0) {
                        if(this.loader.callback != null) {
                            // getPhotographerById returns null for a user who is not loaded, so
                            // onItemChanged can receive null.
                            this.loader.callback.onItemChanged(this.loader.getPhotographerById(user_id), follow.optInt("status"));
                            // The broadcast and the stored follow count (old + 1 on follow, old - 1
                            // on unfollow) are updated only when a callback is registered.
                            AppUtils.sendFollowUpdate(this.loader.context, "" + user_id, "" + follow.optInt("status"));
                            int followCountOld = PreferenceStore.getInstance().getFollowNum(this.loader.context);
                            // Any status other than 1, including a missing one, counts as an
                            // unfollow.
                            PreferenceStore.getInstance().setFollowNum(this.loader.context,followCountOld + (follow.optInt("status") == 1 ? 1 : -1));
                        }
                    } else
                        AppUtils.showToast(this.loader.context,follow.getString("message"),true,false);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // praised photos, one array per photographer
            case 1293:
                JSONArray photosArray = null;
                try {
                    // The reply is an array of arrays, one per photographer. Each inner batch goes
                    // to the owner of its first photo and is dropped if it is empty or has no
                    // loaded owner.
                    photosArray = new JSONArray((String) message.obj);
                    for (int ii = 0; ii < photosArray.length(); ii++) {
                        Log.e("PHOTOGRAPHER_PHOTE_INFO", photosArray.length() + photosArray.toString());
                        // A malformed inner element throws out of the loop, so the later batches
                        // are skipped and onItemsLoaded is not sent.
                        ArrayList<Content> photos_add_to = this.loader.parsePhotos(photosArray.getJSONArray(ii));

                        if(!photos_add_to.isEmpty()) {
                            Photographer ph = this.loader.getPhotographerById(photos_add_to.get(0).getUserInfo().getId());
                            if(ph != null)
                                ph.mergePhotos(photos_add_to);
                        }
                    }
                    if(this.loader.callback != null)
                        this.loader.callback.onItemsLoaded(this.loader.photographers);
                } catch (JSONException e) {
                    Logger.logInfo(e.toString());
                }
                
                break;
               
        }
    }
}
