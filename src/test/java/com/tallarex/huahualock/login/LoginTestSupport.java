/*
 * Helpers for the login tests, built on AppTestSupport's app and fake server. They read the stored
 * hhid, type into form fields, confirm the newest alert dialog, mark packages as installed, and
 * drive the sign-in and register screens. logIn and register build a fully set-up activity, fill
 * it in, press submit and return it without waiting. The caller must idle or wait for the server's
 * answer before checking any result.
 */
package com.tallarex.huahualock.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;

import com.tallarex.huahualock.AppTestSupport;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Login and user-detail tests: typing into the app's fields, the stored login, and the social apps the sign-in needs.
 */
public abstract class LoginTestSupport extends AppTestSupport {

	protected int hhid() {
		return PreferenceStore.getInstance().getHhid(app);
	}

	/** Types into one of the login.util *WithDel fields (or a plain EditText). */
	protected static void type(Activity activity, int id, String text) {
		View field = activity.findViewById(id);
		// The *WithDel fields are compound views whose inner EditText has the id editText1, so a
		// plain EditText is used as is and anything else is searched for that child.
		EditText edit = field instanceof EditText ? (EditText) field : (EditText) field.findViewById(R.id.editText1);
		edit.setText(text);
	}

	/**
	 * Clicks the positive button of the most recently shown AlertDialog, so a dialog must already
	 * be on screen when this is called.
	 */
	protected static void confirmDialog() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	protected void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		// Gives the shadow package manager a PackageInfo holding only the package name, which
		// makes the app see that package as installed.
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	protected RegularLoginActivity logIn(String user, String password) {
		RegularLoginActivity screen = Robolectric.buildActivity(RegularLoginActivity.class).setup().get();
		type(screen, R.id.login_usrname, user);
		type(screen, R.id.login_password, password);
		screen.findViewById(R.id.login_sign_in_button).performClick();
		return screen;
	}

	/** Fills in the register (or find-password) form and submits it; with no code it has the server send one first. */
	protected RegisterActivity register(boolean findPassword, String phone, String password, String code) {
		Intent intent = new Intent(app, RegisterActivity.class).putExtra("strTitle", "t").putExtra("bFindPwd", findPassword);
		RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
		type(screen, R.id.reg_user_name, phone);
		// With no code given, the form asks the server for one. Waiting for the success toast
		// makes sure the request was answered before the fake server is asked for the code it
		// generated for this phone.
		if (code == null) {
			screen.findViewById(R.id.login_send_sms_txt).performClick();
			awaitToast("验证码发送成功");
			code = server.smsCode(phone);
		}
		// The same password goes into both fields so that the confirmation matches.
		type(screen, R.id.reg_password, password);
		type(screen, R.id.confirm_reg_password, password);
		type(screen, R.id.reg_check_code, code);
		screen.findViewById(R.id.reg_sign_in_btn).performClick();
		return screen;
	}
}
