/*
 * Sets up process-wide state when the app starts: a crash handler, xUtils, screen-size globals,
 * the city database copied from assets, a background build of an alphabetical city index, a Baidu
 * location client and the image loader. It also fetches wallpapers for the selected tags over
 * HTTP. The result is kept in memory and saved to PreferenceStore as JSON, and one listener is
 * told about it. buildCityIndex fills the five city-index fields under this object's lock, and the
 * synchronized getters read them, so they return null until it has run. getInstance returns the
 * object stored in onCreate.
 */
package com.tallarex.huahualock;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tallarex.huahualock.weather.CityDatabase;
import com.tallarex.huahualock.weather.CityInfo;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.display.ScreenSize;
import com.tallarex.huahualock.main.AppConfigCallback;
import com.tallarex.huahualock.main.AppException;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppContext extends Application {
	/**
	 * Matches a string that starts with an ASCII letter or a comma; buildCityIndex tests only the
	 * upper-cased first character, so "b" becomes section "B" while a digit or Chinese character
	 * falls into "#".
	 */
	private static final String CITY_INITIAL_PATTERN = "^[a-z,A-Z].*$";
	private static AppContext instance;
	private LocationClientOption.LocationMode locationMode = LocationClientOption.LocationMode.Hight_Accuracy;
	private String coordType = "gcj02";
	private LocationClient locationClient = null;
	public boolean enabled = true;
	private CityDatabase cityDb;
	
	private List<CityInfo> cities;
	private List<String> sectionTitles;
	private Map<String, List<CityInfo>> sectionMap;
	private List<Integer> sectionOffsets;
	private Map<String, Integer> sectionIndex;
	
	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Installed first so that a failure in the rest of start-up reaches this handler.
		Thread.setDefaultUncaughtExceptionHandler(AppException.create());
		instance = this;
		context = this;
		x.Ext.init(this);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		ScreenSize.width = dm.widthPixels;
		ScreenSize.height = dm.heightPixels;
		AppConfig.screenWidth = dm.widthPixels;
		AppConfig.screenHeight = dm.heightPixels;
		// The database must be open before initServices starts the index thread, because
		// buildCityIndex reads cityDb without reopening it.
		cityDb = openCityDb();
		initServices();
		initImageLoader();
	}
	
	private Handler guideHandler = null;
	//对外提高用于通知引导界面的handler
	public void setGuideHandler(Handler handler){
		guideHandler = handler;
	}
	public Handler getGuideHandler(){
		return guideHandler;
	}
	
	public static synchronized AppContext getInstance() {
		return instance;
	}
	
	/**
	 * The application context the wallpaper requests and their callback store with.
	 */
	public Context context;
	private List<Content> wallpapers;
	private WallpaperListener listener;
	
	/**
	 * Told when refreshWallpapers has stored a new wallpaper list.
	 */
	public interface WallpaperListener {
		void onWallpapersChanged();
	}
	
	public void setListener(WallpaperListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Fetches the wallpapers of the selected tags (",19,,20," as stored by the tag picker);
	 * AppConfigCallback hands the JSON array to parseWallpapers.
	 */
	public void refreshWallpapers() {
		RequestParams params = new RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.wallpaperByTagPath);
		// Sends the selected tag ids exactly as PreferenceStore holds them, along with the user
		// id.
		params.addParameter("tag_ids", PreferenceStore.getInstance().getSelectedTagIds(context));
		params.addParameter("user_id", PreferenceStore.getInstance().getHhid(context));
		x.http().get(params, new AppConfigCallback(this));
	}
	
	/**
	 * Keeps the list and stores it as the "wallpaper" JSON, each element written by
	 * Content.toString() so that PreferenceStore.replaceWallpaper finds it again.
	 */
	public void parseWallpapers(JSONArray array) {
		wallpapers = toContents(array);
		// ArrayList.toString joins its elements as "[e1, e2]", so the saved text reads back as a
		// JSON array only while each Content.toString yields a JSON object.
		PreferenceStore.getInstance().setWallpaper(context, wallpapers.toString());
		if (listener != null) {
			listener.onWallpapersChanged();
		}
	}
	
	/**
	 * reload rereads the stored list, which replaceWallpaper may have rewritten.
	 */
	public List<Content> getWallpapers(boolean reload) {
		// Returns the cached list unless reload is asked for or nothing is cached yet; stored text
		// that JSONArray cannot parse yields an empty list instead of an exception.
		if (reload || wallpapers == null) {
			try {
				wallpapers = toContents(new JSONArray(PreferenceStore.getInstance().getWallpaper(context)));
			} catch (JSONException e) {
				wallpapers = new ArrayList<Content>();
			}
		}
		return wallpapers;
	}
	
	/**
	 * An element that fails to parse is logged with its index and skipped, so five stored entries
	 * with one bad entry give a list of four.
	 */
	private List<Content> toContents(JSONArray array) {
		List<Content> list = new ArrayList<Content>();
		for (int i = 0; i < array.length(); i++) {
			try {
				list.add(Content.fromJson(array.getJSONObject(i).toString()));
			} catch (JSONException e) {
				Logger.error("wallpaper " + i + ": " + e.getMessage());
			}
		}
		return list;
	}
	
	/**
	 * initServices has already set the field during onCreate, so this normally returns that client
	 * with configureLocation's options; createLocationOption is used only if the field is still
	 * null.
	 */
	public synchronized LocationClient getLocationClient() {
		if (locationClient == null) {
			locationClient = new LocationClient(this, createLocationOption());
		}
		
		return locationClient;
	}
	
	/**
	 * Each call starts another index-building thread and replaces locationClient with a new
	 * client; FirstGuideActivity also calls this from a worker thread.
	 */
	public void initServices() {
		startBackgroundLoad();
		locationClient = new LocationClient(getApplicationContext());
		configureLocation();
	}
	
	private void configureLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(locationMode);
		option.setCoorType(coordType);
		option.setScanSpan(1000);
		
		option.setIsNeedAddress(true);
		option.setOpenGps(true);
		option.setLocationNotify(true);
		option.setIgnoreKillProcess(true);
		option.setEnableSimulateGps(false);
		option.setIsNeedLocationDescribe(true);
		option.setIsNeedLocationPoiList(true);
		
		locationClient.setLocOption(option);
	}

	private void initImageLoader() {
		// NORM_PRIORITY is 5, so loader threads run at priority 3; LIFO makes the most recently
		// requested image load first, and disk-cache files are named by MD5.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration
				.Builder(this)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		ImageLoader.getInstance().init(config);
	}
	
	private void startBackgroundLoad() {
		Thread thread = new Thread(new CityIndexLoader(this));
		thread.start();
	}
	
	/**
	 * Groups cities under the upper-cased first character of their sort key, sorts the titles, and
	 * records where each section starts when sections are laid end to end. Example: "#" with 1
	 * city, "A" with 3 and "B" with 2 give offsets 0, 1 and 4, both in sectionOffsets and in
	 * sectionIndex. These offsets match positions in cities only if the query already returns
	 * cities in that order. It returns true on every path that does not throw.
	 */
	final synchronized boolean buildCityIndex() {
		cities = new ArrayList<CityInfo>();
		sectionTitles = new ArrayList<String>();
		sectionMap = new HashMap<String, List<CityInfo>>();
		sectionOffsets = new ArrayList<Integer>();
		sectionIndex = new HashMap<String, Integer>();
		cities = cityDb.queryAllCities();
		for (CityInfo city : cities) {
			// An empty sort key makes substring throw StringIndexOutOfBoundsException.
			String initial = city.getSortKey().substring(0, 1).toUpperCase();
			if (initial.matches(CITY_INITIAL_PATTERN)) {
				if (sectionTitles.contains(initial)) {
					sectionMap.get(initial).add(city);
				} else {
					sectionTitles.add(initial);
					List<CityInfo> list = new ArrayList<CityInfo>();
					list.add(city);
					sectionMap.put(initial, list);
				}
			} else {
				if (sectionTitles.contains("#")) {
					sectionMap.get("#").add(city);
				} else {
					sectionTitles.add("#");
					List<CityInfo> list = new ArrayList<CityInfo>();
					list.add(city);
					sectionMap.put("#", list);
				}
			}
		}
		
		// "#" sorts before every letter in String order, so it always becomes the first section
		// when present.
		Collections.sort(sectionTitles);
		int offset = 0;
		for (int i = 0; i < sectionTitles.size(); i++) {
			sectionIndex.put(sectionTitles.get(i), offset);
			sectionOffsets.add(offset);
			offset += sectionMap.get(sectionTitles.get(i)).size();
		}
		return true;
	}
	
	public synchronized List<CityInfo> getCities() {
		return cities;
	}
	
	public synchronized List<String> getSectionTitles() {
		return sectionTitles;
	}
	
	public synchronized Map<String, List<CityInfo>> getSectionMap() {
		return sectionMap;
	}
	
	public synchronized List<Integer> getSectionOffsets() {
		return sectionOffsets;
	}
	
	public synchronized Map<String, Integer> getSectionIndex() {
		return sectionIndex;
	}
	
	private LocationClientOption createLocationOption() {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setAddrType("all");
		option.setProdName(getPackageName());
		option.setScanSpan(0);
		option.setIsNeedAltitude(true);
		return option;
	}
	
	public synchronized CityDatabase getCityDb() {
		// Reopens the database when it was never opened or has since been closed.
		if (null == cityDb || !cityDb.isOpen()) {
			cityDb = openCityDb();
		}
		
		return cityDb;
	}
	
	private CityDatabase openCityDb() {
        String path = getApplicationInfo().dataDir + File.separator + "city.db";
        File db = new File(path);
        if (!db.exists()) {
        	Logger.debug("db is not exists");
            try {
                InputStream is = getAssets().open("city.db");
                // The copy goes to a .tmp file and is renamed only when complete, so an
                // interrupted copy never leaves a partial city.db that the exists check would
                // accept on the next start.
                File tmp = new File(path + ".tmp");
                FileOutputStream fos = new FileOutputStream(tmp);
                int len = -1;
                byte[] buffer = new byte[1024];
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    fos.flush();
                }
                fos.close();
                is.close();
                if (!tmp.renameTo(db)) {
                    throw new IOException("cannot rename " + tmp);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Any I/O failure during the copy ends the process instead of returning a
                // database.
                System.exit(0);
            }
        }
        return new CityDatabase(this, path);
    }
}
