/*
 * Requests take two routes. The list and album requests go through x.http() with callback objects.
 * The follow, works, praised-photo and photographers-by-id requests each start a new Thread, whose
 * task sends a signed URL through ApiRequest with this loader's handler. Each request method
 * returns true at once, before any reply. The URL builders put their parameters in a JSONObject,
 * turn it into a query string with AppUtils.buildQueryString and sign the result with
 * RequestBuilder.signRequest.
 */
package com.tallarex.huahualock.photographer.util;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import org.xutils.x;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.model.GiftItem;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.net.RequestBuilder;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the loaded photographers and starts the network requests about them. Replies arrive either
 * through the callback objects handed to x.http() or as messages to handler. Both update photographers
 * and notify callback.
 */
public class PhotographerLoader {

    /**
     * Every reply path reads and extends this list; lookups by user id return the first match.
     */
    ArrayList<Photographer> photographers;
    /**
     * Created in the field initializer, so the Handler binds to the Looper of the thread that
     * constructs the loader. Construct the loader on a thread that has a Looper, such as the main
     * thread.
     */
    Handler handler = new PhotographerHandler(this);
    Context context;
    /**
     * May be null; every notification site checks for null first.
     */
    MenuCallback callback;

    /**
     * Starts the list with the given photographer, so later photo and album replies for that user
     * find an owner.
     */
    public PhotographerLoader(Context context,Photographer photoer, MenuCallback callback) {
        this.context = context;
        this.photographers = new ArrayList<Photographer>(1);
        this.photographers.add(photoer);
        this.callback = callback;
    }

    public PhotographerLoader(Context context,MenuCallback callback) {
        this.context = context;
        this.photographers = new ArrayList<Photographer>(8);
        this.callback = callback;
    }

    /**
     * Only the upper bound is checked; a negative index reaches ArrayList.get and throws.
     */
    public Photographer getPhotographer(int index) {
        if(index < this.photographers.size())
            return this.photographers.get(index);
        return null;
    }

    /**
     * Asks for role 1 users. pageNum is sent as the offset parameter, the page size of 8 is fixed
     * in the builder, and SearchResultCallback handles the reply.
     */
    public boolean requestPhotographers(final String cityName, final String tag, final String order, final int pageNum, final int userId) {

        org.xutils.http.RequestParams request = new org.xutils.http.RequestParams(buildPhotographerListUrl(cityName, tag, order, pageNum, 1, userId));
        request.setConnectTimeout(5000);
        x.http().get(request, new SearchResultCallback(this));
        return true;
    }

    public boolean requestPhotographerWorks(final int[] ids) {

        Thread task = new Thread(new PhotographerWorkTask(this, ids));
        task.start();
        return true;
    }
    
    /**
     * Same request as requestPhotographers but for role 2, handled by PaintRequestCallback.
     */
    public boolean requestPaintings(final String cityName, final String tag, final String order, final int pageNum, final int userId) {

        org.xutils.http.RequestParams request = new org.xutils.http.RequestParams(buildPhotographerListUrl(cityName, tag, order, pageNum, 2, userId));
        Logger.logInfo("ww_PaintRequest_" + request.toString());
        request.setConnectTimeout(5000);
        x.http().get(request, new PaintRequestCallback(this));
        return true;
    }
    
    public boolean requestFollow(final int id, final int follow) {

        Thread task = new Thread(new FollowTask(this, id, follow));
        task.start();
        return true;
    }
    
    /**
     * Each call starts a separate thread. A null or zero-filled ids array is passed to the URL
     * builder unchanged.
     */
    public boolean requestPraisedPhotos(final int[] ids) {

        Thread task = new Thread(new PraisedPhotosTask(this, ids));
        task.start();
        return true;
    }

    public boolean requestWorks(final int id, final int offset, final String order) {

        Thread task = new Thread(new WorksTask(this, id, offset, order));
        task.start();
        return true;
    }
    /**
     * cityName is sent under city_id. A null cityName or tag leaves that key out, and so does a
     * null order, because JSONObject.put with a null value removes the key.
     */
    private static String buildPhotographerListUrl(final String cityName, final String tag, final String order, final int offset, final int role, final int sourceId) {

        final int limit = 8;
        StringBuffer url = new StringBuffer("");
        JSONObject jsonObject = new JSONObject();
        url.append(ApiUrls.httpsBaseUrl + ApiUrls.userListByRolePath);

        try {
        	jsonObject.put("user_id", sourceId);
        	jsonObject.put("role", role);
            if(cityName != null )
                jsonObject.put("city_id", cityName);
            if(tag != null)
                jsonObject.put("tag", tag);
            jsonObject.put("order_by", order);
            jsonObject.put("offset", offset);
            jsonObject.put("limit", limit);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        url.append(AppUtils.buildQueryString(jsonObject));
        Log.e("ww_photoer_req", url.toString());
        return RequestBuilder.signRequest(url);
    }


    String buildPhotographersByIdsUrl(final int[] photoerIds) {

        StringBuffer url = new StringBuffer("");
        JSONObject jsonObject = new JSONObject();
        url.append(ApiUrls.httpsBaseUrl + ApiUrls.placeByIdPath);
        try {

            // Arrays.toString gives "[3, 5]" for {3, 5}; stripping the brackets leaves "3, 5". The
            // praised-photo builder formats its ids the same way.
            jsonObject.put("ids", Arrays.toString(photoerIds).replace("[", "").replace("]",""));
            // Sends the current user's stored id, read through PreferenceStore with this loader's
            // context, which is why this builder is not static.
            jsonObject.put("user_id", PreferenceStore.getInstance().getHhid(this.context));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        url.append(AppUtils.buildQueryString(jsonObject));
        Log.e("ww_ArtistRequestByIDStr_req", url.toString());
        return RequestBuilder.signRequest(url);
    }

    static String buildFollowUrl(final int id,final int follow){
        StringBuffer url = new StringBuffer("");
        JSONObject jsonObject = new JSONObject();
        url.append(ApiUrls.httpsBaseUrl + ApiUrls.followPath);
        try {
            jsonObject.put("user_id", id);
            jsonObject.put("follow", follow);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        url.append(AppUtils.buildQueryString(jsonObject));
        Log.e("ww_follow_req", url.toString());
        return RequestBuilder.signRequest(url);
    }

    static String buildPraisedPhotosUrl(final int[] photoerIds,final int photoLimit,final String order){

        StringBuffer url = new StringBuffer("");
        JSONObject jsonObject = new JSONObject();
        url.append(ApiUrls.httpsBaseUrl + ApiUrls.artworkPath);
        try {
            jsonObject.put("ids", Arrays.toString(photoerIds).replace("[", "").replace("]",""));
            jsonObject.put("limit", photoLimit);
            jsonObject.put("order", order);
            jsonObject.put("get_src", "Y");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        url.append(AppUtils.buildQueryString(jsonObject));
        Log.e("ww_photo_req", url.toString());
        return RequestBuilder.signRequest(url);
    }

    /**
     * WorksTask passes the viewing user's stored id as my_userId. The page size is fixed at 8.
     */
    static String buildWorksUrl(int id,int my_userId,int offset,String order){
        StringBuffer url = new StringBuffer("");
        JSONObject jsonObject = new JSONObject();
        url.append(ApiUrls.httpsBaseUrl + ApiUrls.wallpaperByUserPath);
        try {
            jsonObject.put("get_src", "Y");
            jsonObject.put("id", id);
            jsonObject.put("limit", 8);
            jsonObject.put("offset", offset);
            jsonObject.put("user_id", my_userId);
            jsonObject.put("order", order);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        url.append(AppUtils.buildQueryString(jsonObject));
        Log.e("ww_photo_req", url.toString());
        return RequestBuilder.signRequest(url);
    }


    /**
     * Linear scan that returns the first match, or null when the user is absent.
     */
    public Photographer getPhotographerById(int userId) {

        for(int i = 0; i < this.photographers.size(); i++) {
            if(this.photographers.get(i).getUserId() == userId)
                return this.photographers.get(i);
        }
        return null;
    }

    public int getPhotographerCount() {
        return this.photographers.size();
    }

    /**
     * ids has one slot per input entry. A null entry, or one whose user is already loaded, is
     * skipped and leaves 0 in its slot. Example: three entries where the second is already loaded
     * give {a, 0, c} and add two photographers.
     */
    int[] parsePhotographers(JSONArray objs) {

        int[] ids = new int[objs.length()];
        for (int i = 0; i < objs.length(); i++) {
            Photographer ph = Photographer.fromJson((JSONObject)objs.opt(i));
            if(ph != null && getPhotographerById(ph.getUserId()) == null) {
                this.photographers.add(ph);
                ids[i] = ph.getUserId();
            }
        }
        return ids;
    }
    
    /**
     * Albums whose element fails to read, or whose owner is not loaded, are logged and dropped. A
     * malformed top-level array returns without changing anything.
     */
    void parseAlbums(String jarray){
    	JSONArray albums = null;
        try {
			albums = new JSONArray(jarray);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
        for (int ii = 0; ii < albums.length(); ii++) {
        	GiftItem album = null;
            try {
            	album = GiftItem.fromJson(albums.getString(ii));
			} catch (JSONException e) {
				e.printStackTrace();
			}
            if(album != null && getPhotographerById(album.getUserId()) != null) 
            	getPhotographerById(album.getUserId()).addOrUpdateAlbum(album);
            else
            	Logger.logInfo("album is null or photoer is null");
        }
    }

    /**
     * Clears the list first, so a null or empty array leaves it empty. Elements that are not
     * objects are skipped. Unlike parsePhotographers, this keeps duplicate user ids.
     */
    public void replacePhotographers(JSONArray photoers) {


        this.photographers.clear();

        for (int i = 0; photoers != null && i < photoers.length(); i++) {
            Photographer ph = null;
            try {
            	ph = Photographer.fromJson(photoers.getJSONObject(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}

            if(ph != null )
                this.photographers.add(ph);
            
        }
        Log.e("ww_photomsg", this.photographers.toString());
    }

    /**
     * Returns a fresh list in input order; elements that cannot be read as strings are skipped.
     */
    ArrayList<Content> parsePhotos(JSONArray photos) {

        ArrayList<Content> texts = new ArrayList<Content>();
        for (int i = 0; i < photos.length(); i++) {
            Content text = null;
            try {
            	text = Content.fromJson(photos.getString(i));
            	Logger.logInfo(text.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
            if(text != null )
                texts.add(text);
        }

        return texts;
    }
    
    /**
     * Fetches one user's albums. FollowCallback merges them with parseAlbums, so they are kept
     * only if that user is already in photographers.
     */
    public boolean requestUserInfo(final int user_id) {
        org.xutils.http.RequestParams request = new org.xutils.http.RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.albumByUserPath);
        request.addParameter("user_id", Integer.valueOf(user_id));
    	Log.e("ww", request.toString());
        x.http().get(request, new FollowCallback(this));
        return true;
    }

}
