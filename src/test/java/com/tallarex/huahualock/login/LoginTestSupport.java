package com.tallarex.huahualock.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;

import com.tallarex.huahualock.Await;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.backend.BackendServer;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.AppConfig;

import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Shared set-up of the login and user-detail tests: the stand-in backend in its seed state, and helpers to log in,
 * type into the app's fields and wait for a toast or a started screen.
 */
public abstract class LoginTestSupport {

	protected static BackendServer server;
	protected Application app;

	@BeforeClass
	public static void startServer() {
		server = BackendServer.startOnce();
	}

	@Before
	public void resetState() {
		server.start();
		server.reset();
		app = RuntimeEnvironment.getApplication();
		// AppException would end the JVM on a stray background exception.
		Thread.setDefaultUncaughtExceptionHandler(null);
		AppConfig.screenWidth = 1080;
		AppConfig.screenHeight = 1920;
		System.clearProperty("huahualock.social.result");
		System.clearProperty("huahualock.social.uid");
		// a new process has no FileProvider roots cached; the provider keeps them per authority in a static map,
		// and each test has other external directories
		ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
	}

	protected void login(int hhid) {
		PreferenceStore.getInstance().setHhid(app, hhid);
	}

	protected int hhid() {
		return PreferenceStore.getInstance().getHhid(app);
	}

	/** Types into one of the login.util *WithDel fields (or a plain EditText). */
	protected static void type(Activity activity, int id, String text) {
		View field = activity.findViewById(id);
		EditText edit = field instanceof EditText ? (EditText) field : (EditText) field.findViewById(R.id.editText1);
		edit.setText(text);
	}

	protected static void awaitToast(String text) {
		Await.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	protected Intent awaitStarted(Class<?> screen) {
		Intent[] found = new Intent[1];
		Await.until(() -> {
			Intent next;
			while ((next = shadowOf(app).getNextStartedActivity()) != null) {
				if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
					found[0] = next;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	protected void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(app.getPackageManager()).installPackage(info);
	}
}
