/*
 * Gets single location fixes through the Baidu LocationClient. requestLocation builds a fresh
 * client with high-accuracy gcj02 options and a scan span of 0, which asks for one fix. It
 * registers the shared BaiduLocationListener, which holds this helper, then stores the caller's
 * callback in the public listener field. stopLocation unregisters and drops the client.
 * getInstance keeps one helper for the whole process.
 */
package com.tallarex.huahualock.lock;

import android.content.Context;
import android.os.Vibrator;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.service.LocationService;
import com.tallarex.huahualock.utils.Logger;

public class LocationHelper {

	public static LocationHelper instance;

	private Context context;
	private LocationClient locationClient;
	public Vibrator vibrator;
	private LocationService locationService;
	public OnLocationResultListener listener;
	private BDLocationListener locationListener = new BaiduLocationListener(this);

	/**
	 * The Context passed on the first call is kept; contexts passed on later calls are ignored.
	 */
	public static synchronized LocationHelper getInstance(Context context) {
		if (instance == null) {
			instance = new LocationHelper(context);
		}
		return instance;
	}

	public LocationHelper(Context context) {
		this.context = context;
		locationClient = new LocationClient(this.context);
	}

	private void restartLocation() {
		startLocation();
	}

	public void startLocation() {
		Logger.log("start 定位");
		// Each start creates a new client, so stopLocation acts only on the client made by the
		// latest call.
		locationClient = new LocationClient(context);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		option.setCoorType("gcj02");
		option.setIsNeedAddress(true);
		option.setScanSpan(0);// 0 表示只定位一次
		option.setOpenGps(true);// 使用gps
		option.setLocationNotify(true);
		option.setIgnoreKillProcess(true);
		option.setEnableSimulateGps(false);
		option.setIsNeedLocationDescribe(true);// 可选，设置是否需要地址描述
		option.setIsNeedLocationPoiList(true);// 可选，设置是否需要POI结果
		locationClient.setLocOption(option);
		vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);

		locationClient.registerLocationListener(locationListener);
		locationClient.start();

	}

	public void stopLocation() {
		Logger.log("finish service");
		// After a stop the client is null, so a second stop call does nothing.
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
			locationClient = null;
		}
	}

	/**
	 * Each call replaces the stored callback, so only the most recent requester is kept in
	 * listener.
	 */
	public void requestLocation(OnLocationResultListener listener) {
		startLocation();
		this.listener = listener;
	}

	public interface OnLocationResultListener {
		void onLocationReceived(BDLocation location);
	}

}
