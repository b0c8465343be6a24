/*
 * Holds one photographer's profile fields plus two mutable lists, recommended photos and albums,
 * and converts to and from JSON. fromJson fills the fields from a server object, and toString
 * writes them back as a JSON string using the same keys. The handler and loader merge later photo
 * and album batches in through mergePhotos and addOrUpdateAlbum, which replace entries with a
 * matching id instead of adding a second copy.
 */
package com.tallarex.huahualock.photographer.util;

import android.util.Log;

import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.model.GiftItem;
import com.tallarex.huahualock.utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Photographer {
    private int userId;
    private String name;
    private String icon;
    private String sns;
    private String email;
    private String watermark;
    private int level;
	private String auth;
    private String ctime;
    private String updatedAt;
    private String headImgUrl;
    private int followNum;
    private int fansNum;
    private int role;
    private int albumNum;
    private int followed;
    private int favNum;
    private int cityId;
    private int imgNum;
    /**
     * Sentinel returned by findPhotoIndex when no photo matches, equal to 268435455; compare
     * against it, not against -1.
     */
    public static int NOT_FOUND = (1 << 28) - 1;

	public Photographer() {
	}

    public Photographer(int userId){
        this.userId = userId;
    }

    /**
     * The live list handed out by getRecommendedPhotos; the fromJson loop and mergePhotos add to
     * it directly.
     */
    ArrayList<Content> recommendedPhotos = new ArrayList<Content>();
    /**
     * setAlbums replaces this list object, so a list returned earlier by getAlbums no longer sees
     * later additions.
     */
    ArrayList<GiftItem> albums = new ArrayList<GiftItem>(1);

    public ArrayList<GiftItem> getAlbums() {
        return albums;
    }

    public void setAlbums(ArrayList<GiftItem> albums) {
        this.albums = albums;
    }

    public int getImgNum() {
        return imgNum;
    }

    public void setImgNum(int imgNum) {
        this.imgNum = imgNum;
    }

    public int getFavNum() {
        return favNum;
    }

    public void setFavNum(int favNum) {
        this.favNum = favNum;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getAlbumNum() {
        return albumNum;
    }

    public void setAlbumNum(int albumNum) {
        this.albumNum = albumNum;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(final String auth) {
        this.auth = auth;
    }

    public ArrayList<Content> getRecommendedPhotos() {
        return recommendedPhotos;
    }

    /**
     * Each incoming photo either replaces the stored photo with the same id in place or is
     * appended, so the order of first arrival is kept. Example: stored ids [5, 7] plus incoming
     * [7, 9] gives [5, new 7, 9]. A repeated id inside photos is appended once and then
     * overwritten by its later copy. Each lookup is a linear scan.
     */
    public void mergePhotos(ArrayList<Content> photos) {
        for(int i = 0; i < photos.size(); i++) {
            if (findPhotoIndex(photos.get(i).getId()) == NOT_FOUND)
                this.recommendedPhotos.add(photos.get(i));
            else
                this.recommendedPhotos.set(findPhotoIndex(photos.get(i).getId()), photos.get(i));
        }
    }

    /**
     * Replaces the first album with the same id at its position and stops; otherwise appends.
     */
    public void addOrUpdateAlbum(GiftItem album) {
        for(int i = 0; i < this.albums.size(); i++) {
            if(this.albums.get(i).getId() == album.getId()) {
                this.albums.set(i, album);
                return;
            }
        }
        this.albums.add(album);
    }
	
    /**
     * Linear scan that returns the first matching index, or NOT_FOUND.
     */
    public int findPhotoIndex(int photoId) {
        for(int i =0;i < this.recommendedPhotos.size(); i++) {
            if(recommendedPhotos.get(i).getId() == photoId)
                return i;
        }
        return NOT_FOUND;
    }

    /**
     * Returns null only for a null argument.
     */
    public static Photographer fromJson(JSONObject json) {

    	Photographer ph = null;
        
        if(json == null)
        	ph = null;
        else {
            Log.e("ww_json2Photographer", json.toString());

            ph = new Photographer();
            // Keys are read in order. The first missing or mistyped key throws, the catch prints
            // it, and the object is still returned with that field and all later ones at their
            // defaults (0 or null). city_id and fav_num are not read here, so they stay 0 unless
            // set later.
            try {

                ph.setUserId(json.getInt("user_id"));
                ph.setName(json.getString("name"));
                // The icon and head image values are passed through AppUtils.toFullImageUrl before
                // they are stored.
                ph.setIcon(AppUtils.toFullImageUrl(json.getString("icon")));
                ph.setSns(json.getString("sns"));
                ph.setEmail(json.getString("email"));
                ph.setWatermark(json.getString("watermark"));
                ph.setAuth(json.getString("auth"));
                ph.setLevel(json.getInt("level"));
                ph.setCtime(json.getString("ctime"));
                ph.setUpdatedAt(json.getString("updated_at"));
                ph.setImgNum(json.getInt("img_num"));
                ph.setHeadImgUrl(AppUtils.toFullImageUrl(json.getString("headimgurl")));
                ph.setFollowNum(json.getInt("follow_num"));
                ph.setFansNum(json.getInt("fans_num"));
                ph.setRole(json.getInt("role"));
                ph.setAlbumNum(json.getInt("album_num"));
                ph.setFollowed(json.getInt("followed"));
                // optJSONArray returns null when the key is absent, so a missing list leaves
                // recommendedPhotos empty. The key spelling must match the one toString writes.
                JSONArray idsArray = json.optJSONArray("recommond_photos");
                if (idsArray != null) {
                	Log.e("ww_photomsg", "idsArray_in");
                    for (int j = 0; j < idsArray.length(); j++) {
                        // Each element is read as a string and given to Content.fromJson. A
                        // getString failure jumps to the catch and skips the remaining elements.
                        Content cont = Content.fromJson(idsArray.getString(j));
                        Log.e("ww_photomsg", cont.toString());
                        ph.recommendedPhotos.add(cont);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.e("ww_json2Photographer", ph.toString());
        }
        return ph;
    }

    public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getSns() {
		return sns;
	}

	public void setSns(String sns) {
		this.sns = sns;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getWatermark() {
		return watermark;
	}

	public void setWatermark(String watermark) {
		this.watermark = watermark;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getCtime() {
		return ctime;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	public String getHeadImgUrl() {
		return headImgUrl;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}

	public int getFollowNum() {
		return followNum;
	}

	public void setFollowNum(int followNum) {
		this.followNum = followNum;
	}

	public int getFansNum() {
		return fansNum;
	}

	public void setFansNum(int fansNum) {
		this.fansNum = fansNum;
	}

	public int getRole() {
		return role;
	}

	public void setRole(int role) {
		this.role = role;
	}

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("user_id", this.userId);
                    // A null String field is left out of the output, because put with a null value
                    // removes the key.
                    jsonObject.put("name", this.name);
                    jsonObject.put("icon", this.icon);

                    jsonObject.put("sns", this.sns);
                    jsonObject.put("email", this.email);
                    jsonObject.put("watermark", this.watermark);
                    jsonObject.put("level", this.level);
                    jsonObject.put("auth", this.auth);
                    jsonObject.put("ctime", this.ctime);
                    jsonObject.put("updated_at", this.updatedAt);
                    jsonObject.put("headimgurl", this.headImgUrl);
                    jsonObject.put("follow_num", this.followNum);
                    jsonObject.put("fans_num", this.fansNum);
                    jsonObject.put("role", this.role);
                    jsonObject.put("followed", this.followed);
                    jsonObject.put("city_id", this.cityId);
                    jsonObject.put("album_num", this.albumNum);
                    jsonObject.put("fav_num", this.favNum);
                    jsonObject.put("img_num", this.imgNum);
                    JSONArray jsonArray = new JSONArray();
                    for(int i = 0; i < this.recommendedPhotos.size(); i++)
                        jsonArray.put(this.recommendedPhotos.get(i).toJsonObject());
                    jsonObject.put("recommond_photos", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonObject.toString();
            }


}
