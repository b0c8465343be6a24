package com.tallarex.huahualock.main;

import org.json.JSONArray;
import org.json.JSONException;

import net.http.request.RequestCallbacks;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.Logger;

/**
 * Callback for the wallpaper list request. onError and onFinish do nothing.
 */
class AppConfigCallback implements RequestCallbacks.ResponseCallback<String>
{
	final AppContext appContext;

	AppConfigCallback(AppContext context)
	{
		this.appContext = context;
	}

	@Override
	public void onSuccess(String paramString)
	{
		Logger.info("success" + paramString);
		try
		{
			// Parsing comes first. A body that is not a JSON array leaves the update time and the
			// wallpapers unchanged.
			JSONArray array = new JSONArray(paramString);
			PreferenceStore.getInstance().setLastUpdateTime(appContext.context, System.currentTimeMillis());
			this.appContext.parseWallpapers(array);
		}
		catch (JSONException e)
		{
			Logger.info(e.toString());
		}
	}

	@Override
	public void onFailure(Throwable paramThrowable, boolean paramBoolean)
	{
		Logger.info(paramThrowable.toString() + "refresh error");
	}

	@Override
	public void onError(RequestCallbacks.RequestError paramRequestError)
	{
	}

	@Override
	public void onFinish()
	{
	}
}
