/*
 * Persists app settings, the logged-in user's profile, lock-screen wallpaper state and cached JSON
 * text in several Android SharedPreferences files, with mostly one getter/setter pair per key.
 * Callers reach it through the lazily created instance from getInstance. The object holds only
 * file names. Each method opens its file from the given Context, reads or edits one or a few keys,
 * and writes with commit. The lock-paper and end-time keys work together in isRandomWallpaperOff
 * and enableRandomWallpaper. saveSixPaper and getSixPapers keep a rolling list of at most eight
 * entries. putValue and getValue give a generic typed store in a file of their own.
 */
package com.tallarex.huahualock.display;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.Log;

import com.tallarex.huahualock.display.LoginConstants.LoginKey;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PreferenceStore {

	/**
	 * Names the file that holds wallpaper, lock paper, end time, weather and content keys. Some
	 * methods open it with mode 0 and others with MODE_MULTI_PROCESS, but the name is the same, so
	 * they read and write one file.
	 */
	private static String lockDataPrefsName = "LockData";
	private final String screenLockPrefsName;
	
	private String wallpaperTagsJsonPrefsName;
	/**
	 * This is the same file name that WallpaperTagPrefs uses for its tags file, so both classes
	 * write into one file. The key names differ, so neither overwrites the other's values.
	 */
	private String wallpaperTagsPrefsName;
	/**
	 * The file used only by putValue and getValue, where callers choose the key names.
	 */
	protected static String sharedPrefsName = "AppSharedPrefs";
	/**
	 * Holds the login profile, keyed by LoginKey entries plus two literal password keys.
	 */
	protected static String loginProfilePrefsName = "LOGIN_PROFILE";
	/**
	 * the key and preference name of the values of Application General Settings
	 */
	private final String appSettingsPrefsName;
	private final String userDataPrefsName; 
	private String eventPrefsName;
	private String sixPaperPrefsName;
	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static PreferenceStore instance;

	/**
	 * All names are fixed literals, so every instance, including ones built directly with this
	 * public constructor, reaches the same files.
	 */
	public PreferenceStore() {
		appSettingsPrefsName = "AppGeneralSettings";
		userDataPrefsName = "userdatadetail";
		screenLockPrefsName = "screenlockmainshow";
		wallpaperTagsJsonPrefsName = "wallpaperTagsJson";
		wallpaperTagsPrefsName = "wallpapertags";
		eventPrefsName = "envent";
		sixPaperPrefsName = "sixpaper";
	}
	
	/**
	 * Synchronized so that two threads calling at the same time cannot both see null and create
	 * separate instances.
	 */
	public synchronized static PreferenceStore getInstance() {
		if (instance == null) {
			instance = new PreferenceStore();
		}
		return instance;
	}
	
	public boolean isAppFirstOpen(Context context) {
		// Defaults to true when the key is absent, so a fresh install reports a first open until
		// setAppFirstOpen(context, false) is committed.
		return context.getSharedPreferences(appSettingsPrefsName, Context.MODE_MULTI_PROCESS)
				.getBoolean("appfirstopen", true);
	}

	public void setAppFirstOpen(Context context, boolean open) {
		Editor editor = context.getSharedPreferences(appSettingsPrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putBoolean("appfirstopen", open);
		// commit writes synchronously before it returns. Its boolean result is not checked, so a
		// failed write leaves the old value without any signal to the caller.
		editor.commit();
	}

	public void setHuahualockEnabled(Context context, boolean enabled) {
		Editor editor = context
				.getSharedPreferences(appSettingsPrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putBoolean("huahualockenabled", enabled);
		editor.commit();
	}
	

	public boolean isHuahualockEnabled(Context context) {
		// Defaults to true: the lock counts as enabled until a caller explicitly stores false.
		return context.getSharedPreferences(appSettingsPrefsName, Context.MODE_MULTI_PROCESS)
				.getBoolean("huahualockenabled", true);
	}
	

	public void setOnlyUpdatePicInWifi(Context context, boolean onlyupdataInWifi) {
		Editor editor = context
				.getSharedPreferences(appSettingsPrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putBoolean("onlyupdatepicinwifi", onlyupdataInWifi);
		editor.commit();
	}

	public boolean isOnlyUpdatePicInWifi(Context context) {
		// Defaults to false, so picture updates are not limited to Wi-Fi unless this has been
		// turned on.
		return context.getSharedPreferences(appSettingsPrefsName, Context.MODE_MULTI_PROCESS)
				.getBoolean("onlyupdatepicinwifi", false);
	}

	/**
	 * 选中的壁纸标签ID，形如",19,,20,"
	 */
	public void setSelectedTagIds(Context context, String tagIds) {
		Editor editor = context.getSharedPreferences(appSettingsPrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putString("selectedtagids", tagIds);
		editor.commit();
	}

	public String getSelectedTagIds(Context context) {
		return context.getSharedPreferences(appSettingsPrefsName, Context.MODE_MULTI_PROCESS).getString("selectedtagids", "");
	}


	/**
	 * 获取根据屏幕锁背景锁Layout Params的种类
	 * @param context
	 * @return
	 */
	public int getLayoutParamsType(Context context) {
		// Returns 0 when no type was ever stored, so 0 must stay a valid default for callers.
		return context.getSharedPreferences(appSettingsPrefsName, Context.MODE_MULTI_PROCESS).getInt("layoutparamstype", 0);
	}

	public void setLayoutParamsType(Context context, int lpType) {
		Editor editor = context.getSharedPreferences(appSettingsPrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putInt("layoutparamstype", lpType);
		editor.commit();
	}

	public void setUserFollow(Context context, String userFollow) {
		// Mode 0 is MODE_PRIVATE. Every user-data getter returns "" when its key has never been
		// written.
		Editor editor = context.getSharedPreferences(userDataPrefsName, 0).edit();
		editor.putString("userfollow", userFollow);
		editor.commit();
	}

	public String getUserFollow(Context context) {
		return context.getSharedPreferences(userDataPrefsName, 0).getString("userfollow", "");
	}

	public void setUserSystemMsg(Context context, String systemMsg) {
		Editor editor = context.getSharedPreferences(userDataPrefsName, 0).edit();
		editor.putString("usersystemmsg", systemMsg);
		editor.commit();
	}
	
	public String getUserSystemMsg(Context context) {
		return context.getSharedPreferences(userDataPrefsName, 0).getString("usersystemmsg", "");
	}

	public void setUserPraisedMe(Context context, String userPraisedMe) {
		Editor editor = context.getSharedPreferences(userDataPrefsName, 0).edit();
		editor.putString("userpraisedme", userPraisedMe);
		editor.commit();
	}

	public String getUserPraisedMe(Context context) {
		return context.getSharedPreferences(userDataPrefsName, 0).getString("userpraisedme", "");
	}

	public void setUserCommentMe(Context context, String userCommentMe) {
		Editor editor = context.getSharedPreferences(userDataPrefsName, 0).edit();
		editor.putString("usercommentme", userCommentMe);
		editor.commit();
	}

	public String getUserCommentMe(Context context) {
		return context.getSharedPreferences(userDataPrefsName, 0).getString("usercommentme", "");
	}

	public void setUserFavorite(Context context, String userFavorite) {
		Editor editor = context.getSharedPreferences(userDataPrefsName, 0).edit();
		editor.putString("userfavorite", userFavorite);
		editor.commit();
	}

	public String getUserFavorite(Context context) {
		return context.getSharedPreferences(userDataPrefsName, 0).getString("userfavorite", "");
	}

	/**
	 * 保存用户精选信息; 粗陋方式保存
	 * @param context
	 * @param userMessageJson
	 */
	public void setSelectionInfo(Context context, String userMessageJson) {
		Editor editor = context.getSharedPreferences(userDataPrefsName, 0)
				.edit();
		editor.putString("selectioninfo", userMessageJson);
		editor.commit();
	}

	public String getSelectionInfo(Context context) {
		return context.getSharedPreferences(userDataPrefsName, 0)
				.getString("selectioninfo", "");
	}

	/**
	 * 保存摄影师列表信息；粗陋方式保存
	 * @param context
	 * @param photographerListInfo
	 */
	public void setPhotographerListInfo(Context context, String photographerListInfo) {
		Editor editor = context.getSharedPreferences(userDataPrefsName, 0)
				.edit();
		editor.putString("photographerlistinfo", photographerListInfo);
		editor.commit();
	}

	public String getPhotographerListInfo(Context context) {
		return context.getSharedPreferences(userDataPrefsName, 0)
				.getString("photographerlistinfo", "");
	}

	/**
	 * Removing the key, rather than storing "", makes getPhotographerListInfo fall back to its ""
	 * default.
	 */
	public void clearPhotographerListInfo(Context context) {
		Editor editor = context.getSharedPreferences(userDataPrefsName, 0).edit();
		editor.remove("photographerlistinfo");
		editor.commit();
	}

	/**
	 * 保存画家列表信息 粗陋方式保存
	 * 
	 * @param context
	 * @param paintListInfo
	 */
	public void setPaintListInfo(Context context, String paintListInfo) {
		Editor editor = context.getSharedPreferences(userDataPrefsName, 0)
				.edit();
		editor.putString("paintlistinfo", paintListInfo);
		editor.commit();
	}

	/**
	 * The paintListInfo argument is not used; the method only deletes the key, after which
	 * getPaintListInfo returns "".
	 */
	public void clearPaintListInfo(Context context, String paintListInfo) {
		Editor editor = context.getSharedPreferences(userDataPrefsName, 0)
				.edit();
		editor.remove("paintlistinfo");
		editor.commit();
	}

	public String getPaintListInfo(Context context) {
		return context.getSharedPreferences(userDataPrefsName, 0)
				.getString("paintlistinfo", "");
	}

    /**
     * 存值
     * @param c
     * @param key
     * @param value
     */
    public void putValue(Context c,String key,Object value) {
        SharedPreferences settings = c.getSharedPreferences(sharedPrefsName,Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = settings.edit();
        // The type checks run in order: String, Integer, Boolean, Float, then Long. The first
        // match picks the typed put, so the stored type follows the runtime class of value.
        if(value instanceof String)
        {
            editor.putString(key, (String) value);
        }else if(value instanceof  Integer){
            editor.putInt(key, (Integer) value);
        }else if (value instanceof Boolean){
            editor.putBoolean(key, (Boolean) value);
        }else if (value instanceof  Float){
            editor.putFloat(key, (Float) value);
        }else if (value instanceof  Long){
            editor.putLong(key, (Long) value);
        }else{
            // Any other type is saved as its toString text. For example, a Double 1.5 is stored as
            // "1.5" and can be read back only through getValue with a String default.
            editor.putString(key, value.toString());
        }
        editor.commit();
    }
    /**
     * 取值
     * @param c
     * @param key
     * @param defValue
     */
    public Object getValue(Context c,String key,Object defValue) {
        SharedPreferences settings = c.getSharedPreferences(sharedPrefsName,Context.MODE_MULTI_PROCESS);
        // The default value's runtime type chooses the typed getter. If the key holds a different
        // type, the SharedPreferences getter throws ClassCastException. For example, after
        // putValue(c, "k", 5), calling getValue(c, "k", 0L) throws.
        if(defValue  instanceof  String)
        {
            return settings.getString(key,(String)defValue);
        }else if (defValue instanceof Integer){
            return settings.getInt(key,(Integer)defValue);
        }else if (defValue instanceof Boolean){
            return settings.getBoolean(key,(Boolean)defValue);
        }else if (defValue instanceof Float){
            return settings.getFloat(key,(Float)defValue);
        }else if (defValue instanceof Long){
            return settings.getLong(key,(Long)defValue);
        }
        // Reached when defValue is null or of a type not handled above, such as Double. The stored
        // value is not read at all.
        return  null;
    }
    
	public void setWallpaper(Context context, String wallpaper) {
		Editor editor = context.getSharedPreferences(lockDataPrefsName, 0).edit();
		editor.putString("wallpaper", wallpaper);
		editor.commit();
	}
	
	public String getWallpaper(Context context) {
		return context.getSharedPreferences(lockDataPrefsName, 0).getString("wallpaper", "");
	}
	
	/**
	 * Synchronized on this instance, so two calls through the same object cannot interleave the
	 * read and the write. Calls through another instance or another process are not covered by
	 * that lock.
	 */
	public synchronized void replaceWallpaper(Context context, String target, Content replacement) {
		SharedPreferences spe = context.getSharedPreferences(lockDataPrefsName, 0);
		// String.replace substitutes every literal occurrence of target. For example, a stored
		// "A,B,A" with target "A" has both copies replaced by replacement's toString text.
		String str = spe.getString("wallpaper", "").replace(target, replacement.toString());
		Editor editor = spe.edit();
		Logger.log("str=" + str);
		editor.putString("wallpaper", str);
		editor.commit();
	}
	
	public void setUpdateTime(Context context, long updatetime) {
		Editor editor = context.getSharedPreferences(lockDataPrefsName, 0).edit();
		editor.putLong("updatetime", updatetime);
		editor.commit();
	}
	
	public long getUpdateTime(Context context) {
		// 0 means no update time has been stored yet.
		return context.getSharedPreferences(lockDataPrefsName, 0).getLong("updatetime", 0);
	}
	
	/**
	 * 保存用户批次号
	 * @param context
	 */
	public void setUserPeici(Context context, String peici) {
		Editor editor = context.getSharedPreferences(lockDataPrefsName, 0).edit();
		editor.putString("userpeici", peici);
		editor.commit();
	}
	
	public String getUserPeici(Context context) {
		return context.getSharedPreferences(lockDataPrefsName, 0).getString("userpeici", "");
	}

	public void setLockPaper(Context context, Content magazineContent) {
		Editor editor = context.getSharedPreferences(lockDataPrefsName, Context.MODE_MULTI_PROCESS).edit();
		// The Content object is stored as its toString text. getLockPaper parses this text back
		// with Content.fromJson, so the pair round-trips only if toString yields text that
		// fromJson accepts.
		editor.putString("lockpaper", magazineContent.toString());
		editor.commit();
	}
	
	public Content getLockPaper(Context context) {
		SharedPreferences pre = context.getSharedPreferences(lockDataPrefsName, Context.MODE_MULTI_PROCESS);
		// This placeholder is replaced on every path: by the parsed Content when parsing succeeds,
		// or by null when it does not.
		Content c = new Content();
		try {
			c = Content.fromJson(pre.getString("lockpaper", ""));
		} catch (JSONException e) {
			// A JSONException turns into a null result after logging, so callers must handle null.
			c = null;
			Logger.log("error while get wallpaper" + e.toString());
		}
		return c;
	}
	
	/**
	 * 清除缓存容中的锁屏杂志
	 * @param context
	 */
	public void clearLockPaper(Context context) {
		Editor editor = context.getSharedPreferences(lockDataPrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.remove("lockpaper");
		editor.commit();
	}
	
	public boolean hasLockPaper(Context context) {
		SharedPreferences pre = context.getSharedPreferences(lockDataPrefsName, Context.MODE_MULTI_PROCESS);
		String mc = pre.getString("lockpaper", "");
		// Checks only that non-empty text is stored, not that it parses. This means a true result
		// here does not guarantee getLockPaper returns non-null.
		return !TextUtils.isEmpty(mc);
	}
	
	public void setEndTime(Context context, long time) {
		Editor editor = context.getSharedPreferences(lockDataPrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putLong("endtime", time);
		editor.commit();
	}
	
	public long getEndTime(Context context) {
		// Returns 0 when no end time exists, which isRandomWallpaperOff then treats as already
		// expired.
		return context.getSharedPreferences(lockDataPrefsName, Context.MODE_MULTI_PROCESS).getLong("endtime", 0);
	}
	
	public void clearEndTime(Context context) {
		Editor editor = context.getSharedPreferences(lockDataPrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.remove("endtime");
		editor.commit();
	}

	/**
	 * 随机壁纸关闭：锁定了一张壁纸且未到期
	 */
	public boolean isRandomWallpaperOff(Context context) {
		// Example: with a lock paper stored and an end time of now plus 3,600,000 ms, this returns
		// true for the next hour. After that it returns false, even though both keys stay stored
		// until enableRandomWallpaper runs. With no end time stored, the 0 default makes it false.
		return hasLockPaper(context) && System.currentTimeMillis() < getEndTime(context);
	}

	public void enableRandomWallpaper(Context context) {
		// Removes both keys in two separate commits, after which isRandomWallpaperOff returns
		// false.
		clearLockPaper(context);
		clearEndTime(context);
	}
	
	public void setWeatherTime(Context context) {
		Editor editor = context.getSharedPreferences(lockDataPrefsName, 0).edit();
		// Stamps the current wall-clock time; the method takes no time argument.
		editor.putLong("weathertime", System.currentTimeMillis());
		editor.commit();
	}
	
	public long getWeatherTime(Context context) {
		// 0 means no weather time has been recorded.
		return context.getSharedPreferences(lockDataPrefsName, 0).getLong("weathertime", 0);
	}

	public void setWeatherJson(Context context, String weatherJson) {
		Editor editor = context.getSharedPreferences(lockDataPrefsName, 0).edit();
		editor.putString("weatherjson", weatherJson);
		editor.commit();
	}

	public String getWeatherJson(Context context) {
		return context.getSharedPreferences(lockDataPrefsName, 0).getString("weatherjson", "");
	}
	
	public void setContent(Context context, String content) {
		Editor editor = context.getSharedPreferences(lockDataPrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putString("content", content);
		editor.commit();
	}
	
	public String getContent(Context context) {
		return context.getSharedPreferences(lockDataPrefsName, Context.MODE_MULTI_PROCESS).getString("content", "");
	}

	/**
	 * 清除所有登陆信息
	 * @param context
	 */
	public void clearLoginProfile(Context context) {
		// All removals go through one editor, so a single commit applies them together. ROLE is
		// not in this list, so a value set with setRole is still there after this call.
		Editor editor = context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.remove(LoginKey.HHID.toString());
		editor.remove(LoginKey.PHONE_NUM.toString());
		editor.remove(LoginKey.PHONEID.toString());
		editor.remove(LoginKey.CURLOGINTYPE.toString());
		editor.remove(LoginKey.QQ_OPENID.toString());
		editor.remove(LoginKey.WECHAT_UNIONID.toString());
		editor.remove(LoginKey.WEIBO_ID.toString());
		editor.remove(LoginKey.HEAD_ICON_URL.toString());
		editor.remove(LoginKey.NICK_NAME.toString());
		editor.remove(LoginKey.GENDER.toString());
		editor.remove(LoginKey.LEVEL.toString());
		editor.remove(LoginKey.AUTH.toString());
		editor.remove(LoginKey.FOLLOW_NUM.toString());
		editor.remove(LoginKey.MESSAGES_NUM.toString());
		editor.remove(LoginKey.CARDS_NUM.toString());
		editor.remove(LoginKey.FAV_NUM.toString());
		editor.remove(LoginKey.NUMBER_PASSWORD.toString());
		editor.commit();
	}

	public int getHhid(Context context) {
		// Returns 0 when no login is stored, for example after clearLoginProfile.
		return context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS)
				.getInt(LoginKey.HHID.toString(), 0);
	}
	
	public void setHhid(Context context, int hhid) {
		Editor editor = context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putInt(LoginKey.HHID.toString(), hhid);
		editor.commit();
	}

	public int getLevel(Context context) {
		return context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS)
				.getInt(LoginKey.LEVEL.toString(), 0);
	}
	
	public void setLevel(Context context, int level) {
		Editor editor = context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putInt(LoginKey.LEVEL.toString(), level);
		editor.commit();
	}


	public int getRole(Context context) {
		return context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS)
				.getInt(LoginKey.ROLE.toString(), 0);
	}

	public void setRole(Context context, int role) {
		Editor editor = context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putInt(LoginKey.ROLE.toString(), role);
		editor.commit();
	}


	public boolean isAuth(Context context) {
		// 检测是否认证,false是没认证
		return context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS)
				.getBoolean(LoginKey.AUTH.toString(), false);
	}
	
	public void setAuth(Context context, boolean auth) {
		Editor editor = context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putBoolean(LoginKey.AUTH.toString(), auth);
		editor.commit();
	}
	
	public void setEventTime(Context context, String what, long value) {
		// The caller-supplied name becomes the key, so each distinct name keeps its own timestamp
		// in the event file.
		Editor editor = context.getSharedPreferences(eventPrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putLong(what, value);
		editor.commit();
	}
	
	public long getEventTime(Context context, String what) {
		// Returns 0 for a name that was never set or that removeEventTime has deleted.
		return context.getSharedPreferences(eventPrefsName, Context.MODE_MULTI_PROCESS).getLong(what, 0);
	}
	
	public void removeEventTime(Context context, String what) {
		Editor editor = context.getSharedPreferences(eventPrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.remove(what);
		editor.commit();
	}

	public int getFollowNum(Context context) {
		return context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS)
				.getInt(LoginKey.FOLLOW_NUM.toString(), 0);
	}
	
	public void setFollowNum(Context context, int followNum) {
		Editor editor = context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putInt(LoginKey.FOLLOW_NUM.toString(), followNum);
		editor.commit();
	}
	
	public int getMessagesNum(Context context) {
		return context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS)
				.getInt(LoginKey.MESSAGES_NUM.toString(), 0);
	}
	
	public void setMessagesNum(Context context, int messageNum) {
		Editor editor = context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putInt(LoginKey.MESSAGES_NUM.toString(), messageNum);
		editor.commit();
	}

	public int getCardsNum(Context context) {
		return context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS)
				.getInt(LoginKey.CARDS_NUM.toString(), 0);
	}
	
	public void setCardsNum(Context context, int cardsNum) {
		Editor editor = context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putInt(LoginKey.CARDS_NUM.toString(), cardsNum);
		editor.commit();
	}

	public int getFavNum(Context context) {
		return context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS)
				.getInt(LoginKey.FAV_NUM.toString(), 0);
	}
	
	public void setFavNum(Context context, int favNum) {
		Editor editor = context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putInt(LoginKey.FAV_NUM.toString(), favNum);
		editor.commit();
	}

	public int getPhoneId(Context context) {
		return context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS)
				.getInt(LoginKey.PHONEID.toString(), 0);
	}
	
	public void setPhoneId(Context context, int phoneId) {
		Editor editor = context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putInt(LoginKey.PHONEID.toString(), phoneId);
		editor.commit();
	}

	public int getGender(Context context) {
		return context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS)
				.getInt(LoginKey.GENDER.toString(), 0);
	}
	
	public void setGender(Context context, int gender) {
		Editor editor = context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putInt(LoginKey.GENDER.toString(), gender);
		editor.commit();
	}
	
	
	public String getPhoneNum(Context context) {
		return context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS)
				.getString(LoginKey.PHONE_NUM.toString(), "");
	}

	public void setPhoneNum(Context context, String phonenum) {
		Editor editor = context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putString(LoginKey.PHONE_NUM.toString(), phonenum);
		editor.commit();
	}
	
	
	public String getCurLoginType(Context context) {
		return context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS)
				.getString(LoginKey.CURLOGINTYPE.toString(), "");
	}

	public void setCurLoginType(Context context, String curLoginType) {
		Editor editor = context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putString(LoginKey.CURLOGINTYPE.toString(), curLoginType);
		editor.commit();
	}
	
	public String getQqOpenId(Context context) {
		return context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS)
				.getString(LoginKey.QQ_OPENID.toString(), "");
	}

	public void setQqOpenId(Context context, String qqOpenId) {
		Editor editor = context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putString(LoginKey.QQ_OPENID.toString(), qqOpenId);
		editor.commit();
	}

	public String getWechatUnionId(Context context) {
		return context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS)
				.getString(LoginKey.WECHAT_UNIONID.toString(), "");
	}

	public void setWechatUnionId(Context context, String wechatUnionId) {
		Editor editor = context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putString(LoginKey.WECHAT_UNIONID.toString(), wechatUnionId);
		editor.commit();
	}
	
	public String getWeiboId(Context context) {
		return context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS)
				.getString(LoginKey.WEIBO_ID.toString(), "");
	}
	
	public void setWeiboId(Context context, String weiboId) {
		Editor editor = context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putString(LoginKey.WEIBO_ID.toString(), weiboId);
		editor.commit();
	}

	public String getHeadIconUrl(Context context) {
		return context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS)
				.getString(LoginKey.HEAD_ICON_URL.toString(), "");
	}
	
	public void setHeadIconUrl(Context context, String headIconUrl) {
		Editor editor = context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putString(LoginKey.HEAD_ICON_URL.toString(), headIconUrl);
		editor.commit();
	}

	public String getNickName(Context context) {
		return context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS)
				.getString(LoginKey.NICK_NAME.toString(), "");
	}
	
	public void setNickName(Context context, String nickName) {
		Editor editor = context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putString(LoginKey.NICK_NAME.toString(), nickName);
		editor.commit();
	}

	public String getUserNumberPassword(Context context) {
		// Uses a literal key, not a LoginKey entry like most other values in this file.
		return context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS)
				.getString("usernumberpassword", "");
	}
	
	public void setUserNumberPassword(Context context, String numberPassword) {
		Editor editor = context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putString("usernumberpassword", numberPassword);
		editor.commit();
	}

	public String getUserPatternPassword(Context context) {
		// Also uses a literal key; clearLoginProfile does not name this literal among its
		// removals.
		return context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS)
				.getString("userpatternpassword", "");
	}
	
	public void setUserPatternPassword(Context context, String patternPassword) {
		Editor editor = context.getSharedPreferences(loginProfilePrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putString("userpatternpassword", patternPassword);
		editor.commit();
	}

	public void setPraisedWallpaperList(Context context, String praisedWallpaperList) {
		// Saved in a separate screen-lock file; it is stored as raw text with no parsing.
		Editor editor = context.getSharedPreferences(screenLockPrefsName, Context.MODE_MULTI_PROCESS).edit();
		editor.putString("praisedwallpaperlist", praisedWallpaperList);
		editor.commit();
	}
	
	public String getPraisedWallpaperList(Context context) {
		return context.getSharedPreferences(screenLockPrefsName, Context.MODE_MULTI_PROCESS).getString("praisedwallpaperlist", "");
	}

	public void setWallpaperTagsInfo(Context context, String jsonStr) {
		Editor editor = context.getSharedPreferences(wallpaperTagsPrefsName, Context.MODE_MULTI_PROCESS).edit();
		// The key text is spelled exactly as in getWallpaperTagsInfo; the two methods find the
		// value only because the spellings match.
		editor.putString("wallpaparTagsInfo", jsonStr);
		editor.commit();
	}



	public String getWallpaperTagsInfo(Context context) {
		return context.getSharedPreferences(wallpaperTagsPrefsName, Context.MODE_MULTI_PROCESS).getString("wallpaparTagsInfo", "");
	}
	
	public void setWallpaperTagsInfoBackup(Context context, String jsonStr) {
		// The backup lives in a different file from setWallpaperTagsInfo's value, so overwriting
		// one leaves the other unchanged.
		Editor editor = context.getSharedPreferences(wallpaperTagsJsonPrefsName, 0).edit();
		editor.putString("wallpaparTagsInfoBackup", jsonStr);
		editor.commit();
	}
	
	public String getWallpaperTagsInfoBackup(Context context) {
		return context.getSharedPreferences(wallpaperTagsJsonPrefsName, 0).getString("wallpaparTagsInfoBackup", "");
	}

	/**
	 * 保存最近的壁纸，最多8条；id已存在或为"0"时不保存
	 */
	public void saveSixPaper(Context mContext, String jsonStr) {
		SharedPreferences sp = mContext.getSharedPreferences(sixPaperPrefsName,
				Context.MODE_MULTI_PROCESS);
		// paperList keeps the raw stored text of each slot for the shifting step. objectList keeps
		// the parsed objects for the duplicate check.
		List<String> paperList = new ArrayList<String>();
		List<JSONObject> objectList = new ArrayList<JSONObject>();
		// number counts the filled slots, which are stored under the keys "sixpaper1" through
		// "sixpaperN"; it is 0 when the list has never been saved.
		int number = sp.getInt("number", 0);
		JSONObject js1 = null;
		JSONObject js = null;
		try {
			// If jsonStr does not parse, js stays null. Every id check below then throws and is
			// swallowed, so equals stays true and the text is still saved.
			js = new JSONObject(jsonStr);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		for (int i = 1; i <= number; i++) {
			paperList.add(sp.getString("sixpaper" + i, ""));
			try {
				js1 = new JSONObject(sp.getString("sixpaper" + i, ""));
			} catch (Exception e) {
				e.printStackTrace();
			}

			objectList.add(js1);
		}
		Editor editor = sp.edit();
		Log.e("tj", "sp is saved");
		// equals is true when the entry should be saved. Any slot with the same id, or a new id
		// equal to the string "0", sets it to false.
		boolean equals = true;
		for (int i = 0; i < objectList.size(); i++) {
			try {

				// Ids are compared as strings. An exception on one slot, such as a missing "id",
				// is swallowed, so that slot neither blocks nor allows the save.
				if (js.get("id").toString()
						.equals(objectList.get(i).get("id").toString())
						|| js.get("id").equals("0")
						|| js.get("id").toString() == null) {
					equals = false;
				}
			} catch (Exception e) {
			}
		}

		if (equals) {
			// Append case. Example: with number 3, the new text goes to "sixpaper4" and the count
			// becomes 4.
			if (number > 0 && number < 8) {
				Log.e("tj", "sp is saved1");
				editor.putString("sixpaper" + (number + 1), jsonStr);// 从下标1开始
				editor.putInt("number", number + 1);
				Log.e("tj", sp.getInt("number", 0) + "number");
				editor.commit();
			} else if (number == 8) {
				Log.e("tj", "sp is saved2");
				for (int i = 1; i < 8; i++) {
					editor.putString("sixpaper" + i, paperList.get(i));
				}
				editor.putString("sixpaper8", jsonStr);
				editor.putInt("number", 8);
				editor.commit();
			} else {
				Log.e("tj", "sp is saved3");
				editor.putString("sixpaper1", jsonStr);
				editor.putInt("number", 1);
				Log.e("tj", jsonStr);
				editor.commit();

			}
			Log.e("tj", "commit");
		}
	}

	public List<String> getSixPapers(Context mContext) {
		SharedPreferences sp = mContext.getSharedPreferences(sixPaperPrefsName,
				Context.MODE_MULTI_PROCESS);
		List<String> paperList = new ArrayList<String>();
		int number = sp.getInt("number", 0);
		// Slots are read from 1 upward, so the list runs from oldest to newest. It is empty when
		// nothing has been saved.
		for (int i = 1; i <= number; i++) {
			try {
				paperList.add(sp.getString("sixpaper" + i, ""));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		Log.e("tj", "" + paperList.size());
		return paperList;

	}
}
