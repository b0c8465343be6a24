/*
 * Handles the xUtils string response for the wallpaper list: a body that parses as a JSON array
 * stamps the current time as the update time in PreferenceStore and is then handed to
 * AppContext.parseWallpapers, while parse failures and request errors are only logged.
 */
package com.tallarex.huahualock.main;

import org.json.JSONArray;
import org.json.JSONException;

import org.xutils.common.Callback;

import com.tallarex.huahualock.AppContext;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.Logger;

/**
 * Callback for the wallpaper list request. onCancelled and onFinished do nothing.
 */
public class AppConfigCallback implements Callback.CommonCallback<String>
{
	final AppContext appContext;

	public AppConfigCallback(AppContext context)
	{
		this.appContext = context;
	}

	@Override
	public void onSuccess(String paramString)
	{
		Logger.info("success" + paramString);
		try
		{
			// The array is built first so the update time is stamped only for a body that parses
			// as an array; any other body throws JSONException and skips both later steps.
			JSONArray array = new JSONArray(paramString);
			PreferenceStore.getInstance().setUpdateTime(appContext.context, System.currentTimeMillis());
			this.appContext.parseWallpapers(array);
		}
		catch (JSONException e)
		{
			Logger.info(e.toString());
		}
	}

	@Override
	public void onError(Throwable paramThrowable, boolean paramBoolean)
	{
		Logger.info(paramThrowable.toString() + "refresh error");
	}

	@Override
	public void onCancelled(Callback.CancelledException paramRequestError)
	{
	}

	@Override
	public void onFinished()
	{
	}
}
