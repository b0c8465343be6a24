/*
 * Runs one form screen in three modes chosen from intent extras: changing a password using the old
 * one, setting a new password, or registering or recovering a password with a phone number and SMS
 * code. onCreate reads the mode flags and hides the fields a mode does not use. attemptSubmit then
 * checks the visible fields in order and sends one xUtils HTTP request, whose reply goes to a
 * separate listener object. A second path goes through attemptAccountCheck: it starts a timed
 * CheckAccountTask, guarded by checkTask, and swaps the form for a spinner with showProgress.
 */
package com.tallarex.huahualock.login;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.xutils.x;
import org.xutils.http.RequestParams;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.login.util.EditViewWithDel;
import com.tallarex.huahualock.login.util.LoginCheckCodeWithDel;
import com.tallarex.huahualock.login.util.OldPwdWithDel;
import com.tallarex.huahualock.login.util.RegChkPwdWithDel;
import com.tallarex.huahualock.login.util.RegPwdWithDel;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends Activity implements LoaderManager.LoaderCallbacks<Cursor> {

	/**
	 * A dummy authentication store containing known user names and passwords.
	 */
	private static final String[] demoAccounts = new String[] { "foo@example.com:hello",
			"bar@example.com:world" };

	private Button sendSmsButton;
	private String title;
	/**
	 * Mode flags read from the intent. resetPsdMode is checked before setPsdMode, and findPwdMode
	 * only matters when neither is set.
	 */
	boolean setPsdMode, findPwdMode, resetPsdMode;
	private EditViewWithDel userNameField;
	private Button signInButton;
	private RegPwdWithDel passwordField;
	private RegChkPwdWithDel confirmPasswordField;
	private LoginCheckCodeWithDel checkCodeField;
	/**
	 * Non-null while a CheckAccountTask is running. attemptAccountCheck returns early in that
	 * case, and the task sets it back to null when it finishes or is cancelled.
	 */
	private CheckAccountTask checkTask = null;
	View progressView;
	View formView;
	private boolean pending;
	private OldPwdWithDel oldPasswordField;
	private RelativeLayout checkCodeLayout;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_register);
		Intent intent = getIntent();

		// Missing boolean extras default to false, so an intent without them opens the
		// registration form. The title string is shown both in the top bar and on the submit
		// button.
		title = intent.getStringExtra("strTitle");
		findPwdMode = intent.getBooleanExtra("bFindPwd", false);
		resetPsdMode = intent.getBooleanExtra("resetPsd", false);
		setPsdMode = intent.getBooleanExtra("isSetPsd", false);
		TextView tvName = (TextView) findViewById(R.id.tv_name);
		tvName.setText(title);
		TextView tvLeft = (TextView) findViewById(R.id.tv_left);
		tvLeft.setBackgroundResource(R.drawable.selector_back);
		TextView tvRight = (TextView) findViewById(R.id.tv_right);
		tvRight.setVisibility(View.GONE);
		tvLeft.setOnClickListener(new RegisterDoneClickListener(this));
		userNameField = (EditViewWithDel) findViewById(R.id.reg_user_name);
		oldPasswordField = (OldPwdWithDel) findViewById(R.id.reset_old);
		checkCodeLayout = (RelativeLayout) findViewById(R.id.check_code);
		passwordField = (RegPwdWithDel) findViewById(R.id.reg_password);

		formView = findViewById(R.id.reg_form);
		progressView = findViewById(R.id.reg_progress);

		sendSmsButton = (Button) findViewById(R.id.login_send_sms_txt);
		signInButton = (Button) findViewById(R.id.reg_sign_in_btn);

		signInButton.setText(title);
		confirmPasswordField = (RegChkPwdWithDel) findViewById(R.id.confirm_reg_password);
		checkCodeField = (LoginCheckCodeWithDel) findViewById(R.id.reg_check_code);
		sendSmsButton.setOnClickListener(new RegisterModeClickListener(this));
		signInButton.setOnClickListener(new RegisterSubmitClickListener(this));
		// resetPsdMode hides the phone and code fields but keeps the old-password field.
		// setPsdMode also hides the old-password field. Any other mode keeps phone and code and
		// hides only the old password. These choices match the fields attemptSubmit checks for
		// each mode.
		if (resetPsdMode) {
			checkCodeLayout.setVisibility(View.GONE);
			userNameField.setVisibility(View.GONE);
		} else {
			if (setPsdMode) {
				checkCodeLayout.setVisibility(View.GONE);
				userNameField.setVisibility(View.GONE);
				oldPasswordField.setVisibility(View.GONE);
			} else {
				oldPasswordField.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Asks the server to send a verify code to the entered phone number.
	 */
	final void sendVerifyCode() {
		// Sends the string from userNameField.toString() as phone_num to the send_vcode endpoint.
		// resendVerifyCode builds the same request and differs only in the callback object.
		String phoneNumber = userNameField.toString();
		RequestParams request = new RequestParams(ApiUrls.httpsBaseUrl
				+ "/api_reg/send_vcode?");
		request.addBodyParameter("phone_num", phoneNumber);
		Logger.log(request.getUri());
		x.http().get(request, new SmsCodeCallback(this));
	}

	/**
	 * Attempts to register or login in the account specified by the login form.
	 * 
	 */
	final void attemptSubmit() {
		Log.i("tj", userNameField.toString());
		Log.i("tj", checkCodeField.toString().length() + "");
		// Each mode checks its fields in an else-if chain, so only the first failing field gets
		// the error and the focus. For example, in reset mode an old password of 4 characters
		// stops the check before the new-password fields are looked at.
		if (resetPsdMode) {
			boolean cancel = false;
			View focusView = null;

			// Check for a valid password, if the user entered one.
			if (TextUtils.isEmpty(oldPasswordField.toString())
					|| !isValidPassword(oldPasswordField.toString())) {
				oldPasswordField.setError(getString(R.string.error_invalid_password));
				focusView = oldPasswordField;
				cancel = true;
			}

			// Check for a valid password, if the user entered one.
			else if (TextUtils.isEmpty(passwordField.toString())
					|| !isValidPassword(passwordField.toString())) {
				passwordField.setError(getString(R.string.error_invalid_password));
				focusView = passwordField;
				cancel = true;
			}
			else if (TextUtils.isEmpty(confirmPasswordField.toString())
					|| !isValidPassword(confirmPasswordField.toString())) {
				confirmPasswordField.setError(getString(R.string.error_invalid_password));
				focusView = confirmPasswordField;
				cancel = true;
			}
			else if (!passwordField.toString().equals(confirmPasswordField.toString())) {
				passwordField.setError("两次密码不正确，请重新输入");
				focusView = passwordField;
				cancel = true;
			}

			if (cancel) {
				// There was an error; don't attempt login and focus the first
				// form field with an error.
				focusView.requestFocus();
			} else {
				// changePassword sends the old password, while resetPassword in set mode sends an
				// empty one.
				changePassword();
			}
		} else {

			if (setPsdMode) {
				boolean cancel = false;
				View focusView = null;

				// Check for a valid password, if the user entered one.
				if (TextUtils.isEmpty(passwordField.toString())
						|| !isValidPassword(passwordField.toString())) {
					passwordField.setError(getString(R.string.error_invalid_password));
					focusView = passwordField;
					cancel = true;
				}
				else if (TextUtils.isEmpty(confirmPasswordField.toString())
						|| !isValidPassword(confirmPasswordField.toString())) {
					confirmPasswordField.setError(getString(R.string.error_invalid_password));
					focusView = confirmPasswordField;
					cancel = true;
				}
				else if (!passwordField.toString().equals(confirmPasswordField.toString())) {
					passwordField.setError("两次密码不正确，请重新输入");
					focusView = passwordField;
					cancel = true;
				}

				if (cancel) {
					// There was an error; don't attempt login and focus the
					// first
					// form field with an error.
					focusView.requestFocus();
				} else {
					resetPassword();
				}
			} else {
				boolean cancel = false;
				View focusView = null;

				// Check that a username was entered.
				if (TextUtils.isEmpty(userNameField.toString())) {
					userNameField.setError(getString(R.string.error_field_required));
					focusView = userNameField;
					cancel = true;
				}
				// Check if this is a valid username address.
				else if (!isValidUsername(userNameField.toString())) {
					userNameField.setError(getString(R.string.error_invalid_username));
					focusView = userNameField;
					cancel = true;
				}
				// Check for a valid password, if the user entered one.
				else if (TextUtils.isEmpty(passwordField.toString())
						|| !isValidPassword(passwordField.toString())) {
					passwordField.setError(getString(R.string.error_invalid_password));
					focusView = passwordField;
					cancel = true;
				} else if (TextUtils.isEmpty(confirmPasswordField.toString())
						|| !isValidPassword(confirmPasswordField.toString())) {
					confirmPasswordField.setError(getString(R.string.error_invalid_password));
					focusView = confirmPasswordField;
					cancel = true;
				}

				else if (!passwordField.toString().equals(confirmPasswordField.toString())) {
					passwordField.setError("两次密码不正确，请重新输入");
					focusView = passwordField;
					cancel = true;
				} else if (checkCodeField == null
						|| checkCodeField.toString().equals("")) {
					AppUtils.showToast(this, "请输入验证码", true, false);
					focusView = checkCodeField;
					cancel = true;
				}
				if (cancel) {
					// There was an error; don't attempt login and focus the
					// first
					// form field with an error.
					focusView.requestFocus();
				} else {
					// In find-password mode the phone, new password and code go to find_pwd;
					// otherwise the same three values go to reg.
					if (findPwdMode) {
						findPassword();
					} else {
						if (!findPwdMode && !resetPsdMode) {
							register();
						}
					}
				}

			}
		}

	}

	/**
	 * Sends to reset_pwd the user id read from PreferenceStore and an empty opwd. npwd comes from
	 * the confirm field, which attemptSubmit has already checked is equal to the password field.
	 */
	private void resetPassword() {
		RequestParams request;
		String password;
		request = new RequestParams(ApiUrls.httpsBaseUrl + "/api_reg/reset_pwd");
		password = confirmPasswordField.toString();
		request.addParameter("user_id",
				PreferenceStore.getInstance().getHhid(this));
		Log.i("tj", PreferenceStore.getInstance().getHhid(this) + "");
		request.addBodyParameter("npwd", password);
		request.addBodyParameter("opwd", "");
		x.http().get(request,
				new ResetPasswordListener(this));

	}

	/**
	 * Uses the same reset_pwd endpoint as resetPassword, but fills opwd from the old-password
	 * field and hands the reply to a different listener.
	 */
	private void changePassword() {
		RequestParams request;
		String password;
		String oldPassword;
		oldPassword = oldPasswordField.toString();
		password = confirmPasswordField.toString();
		request = new RequestParams(ApiUrls.httpsBaseUrl + "/api_reg/reset_pwd");
		request.addParameter("user_id",
				PreferenceStore.getInstance().getHhid(this));
		Log.i("tj", PreferenceStore.getInstance().getHhid(this) + "");
		request.addBodyParameter("npwd", password);
		request.addBodyParameter("opwd", oldPassword);
		x.http().get(request,
				new ResetPasswordLoginListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with the onPause call below so Umeng analytics can track this screen's sessions.
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	/**
	 * Unlike register, this sends the new password under the key pwd rather than password.
	 */
	private void findPassword() {
		String phoneNumber;
		String password;
		String checkCode;
		phoneNumber = userNameField.toString();
		password = confirmPasswordField.toString();
		checkCode = checkCodeField.toString();
		Log.i("tj", phoneNumber);
		Log.i("tj", checkCode);
		RequestParams request = new RequestParams(ApiUrls.httpsBaseUrl
				+ "/api_reg/find_pwd");
		request.addBodyParameter("phone_num", phoneNumber);
		request.addBodyParameter("pwd", password);
		request.addBodyParameter("code", checkCode);
		Logger.log(request.getUri());
		x.http().get(request, new ResetPasswordStatusListener(this));
	}

	private void register() {
		String phoneNumber;
		String password;
		String checkCode;
		phoneNumber = userNameField.toString();
		password = confirmPasswordField.toString();
		checkCode = checkCodeField.toString();
		RequestParams request = new RequestParams(ApiUrls.httpsBaseUrl
				+ "/api_reg/reg?");
		Log.i("tj", phoneNumber);
		Log.i("tj", checkCode);
		request.addBodyParameter("phone_num", phoneNumber);
		request.addBodyParameter("password", password);
		request.addBodyParameter("code", checkCode);
		Logger.log(request.getUri());
		x.http().get(request, new RegisterResultListener(this));

	}

	/**
	 * Asks the server to send a verify code to the entered phone number again.
	 */
	final void resendVerifyCode() {
		String phoneNumber = userNameField.toString();
		RequestParams request = new RequestParams(ApiUrls.httpsBaseUrl
				+ "/api_reg/send_vcode?");
		request.addBodyParameter("phone_num", phoneNumber);
		Logger.log(request.getUri());
		x.http().get(request, new SendCodeListener(this));

	}

	/**
	 * Attempts to sign in or register the account specified by the login form.
	 * If there are form errors (invalid email, missing fields, etc.), the
	 * errors are presented and no actual login attempt is made.
	 */

	public void attemptAccountCheck() {
		// Blocks a second check while one runs; the guard is cleared only in onPostExecute or
		// onCancelled.
		if (checkTask != null) {
			return;
		}

		// Reset errors.
		userNameField.setError(null);
		passwordField.setError(null);

		// Store values at the time of the login attempt.
		String account = userNameField.toString();
		String password = passwordField.toString();

		boolean cancel = false;
		View focusView = null;

		// Check for a valid password, if the user entered one.
		if (!TextUtils.isEmpty(password) && !isValidPassword(password)) {
			passwordField.setError(getString(R.string.error_invalid_password));
			focusView = passwordField;
			cancel = true;
		}

		// Check for a valid account address, if the user entered one.
		if (TextUtils.isEmpty(account)) {
			userNameField.setError(getString(R.string.error_field_required));
			focusView = userNameField;
			cancel = true;
		} else if (!isValidUsername(account)) {
			AppUtils.showToast(this, getString(R.string.error_invalid_username), true,
					false);
			focusView = userNameField;
			cancel = true;
		}
		if (cancel) {
			// There was an error; don't attempt login and focus the first
			// form field with an error.
			focusView.requestFocus();
		} else {
			// Show a progress spinner, and kick off a background task to
			// perform the user login attempt.
			showProgress(true);
			checkTask = new CheckAccountTask(account, password);
			checkTask.execute((Void) null);
		}
	}

	/**
	 * Needs at least 6 characters: "12345" fails and "123456" passes. No other format is checked.
	 */
	private boolean isValidUsername(String usr) {
		return usr.length() > 5;
	}

	/**
	 * Same rule as the username: length above 5, with no check on content.
	 */
	private boolean isValidPassword(String pwd) {
		return pwd.length() > 5;
	}

	/**
	 * Shows the progress UI and hides the login form.
	 */
	public void showProgress(final boolean show) {
		int shortAnimTime = getResources().getInteger(
				android.R.integer.config_shortAnimTime);

		// Visibility switches at once while the alpha animation runs alongside it. Each listener
		// object gets the same show flag.
		formView.setVisibility(show ? View.GONE : View.VISIBLE);
		formView.animate().setDuration(shortAnimTime)
				.alpha(show ? 0 : 1)
				.setListener(new FieldHideAnimListener(this, show));

		progressView.setVisibility(show ? View.VISIBLE : View.GONE);
		progressView.animate().setDuration(shortAnimTime)
				.alpha(show ? 1 : 0)
				.setListener(new FieldShowAnimListener(this, show));
	}

	@Override
	public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
		// Queries the device owner's profile contact for email rows, primary ones first, reading
		// the columns in EmailQuery.PROJECTION.
		return new CursorLoader(this,
				// Retrieve data rows for the device user's 'profile' contact.
				Uri.withAppendedPath(ContactsContract.Profile.CONTENT_URI,
						ContactsContract.Contacts.Data.CONTENT_DIRECTORY),
				EmailQuery.PROJECTION,

				// Select only email addresses.
				ContactsContract.Contacts.Data.MIMETYPE + " = ?",
				new String[] { ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE },

				// Show primary email addresses first.
				ContactsContract.Contacts.Data.IS_PRIMARY + " DESC");
	}

	@Override
	public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
		collectEmails(cursorLoader, cursor);
	}

	public void collectEmails(Loader<Cursor> cursorLoader, Cursor cursor) {
		List<String> emails = new ArrayList<String>();
		// On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop adds
		// nothing and an empty list is passed on.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			emails.add(cursor.getString(EmailQuery.ADDRESS));
			cursor.moveToNext();
		}
		buildEmailAdapter(emails);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> cursorLoader) {
	}

	/**
	 * ADDRESS and IS_PRIMARY are the positions of the two columns in PROJECTION and must be
	 * changed along with it.
	 */
	private interface EmailQuery {
		String[] PROJECTION = { ContactsContract.CommonDataKinds.Email.ADDRESS,
				ContactsContract.Contacts.Data.IS_PRIMARY, };
		int ADDRESS = 0;
		int IS_PRIMARY = 1;
	}

	private void buildEmailAdapter(List<String> emails) {
		ArrayAdapter adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, emails);
	}

	/**
	 * Represents an asynchronous login/registration task used to authenticate
	 * the user.
	 */
	public class CheckAccountTask extends AsyncTask<Void, Void, Boolean> {

		private final String account;
		private final String password;

		CheckAccountTask(String account, String password) {
			this.account = account;
			this.password = password;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				// Waits two seconds before checking; an interrupt ends the check as a failure.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				return false;
			}

			for (String credential : demoAccounts) {
				String[] pieces = credential.split(":");
				if (pieces[0].equals(account)) {
					// Account exists, return true if the password matches.
					return pieces[1].equals(password);
				}
			}

			// An account that is not in the list counts as success.
			return true;
		}

		@Override
		protected void onPostExecute(final Boolean success) {
			// Clears the guard first so a new check can start, then brings the form back.
			checkTask = null;
			showProgress(false);

			// Success closes the activity; failure keeps it open with the focus on the password
			// field.
			if (success) {
				finish();
			} else {
				passwordField.requestFocus();
			}
		}

		@Override
		protected void onCancelled() {
			// Clears the guard and brings the form back, just as a finished task does.
			checkTask = null;
			showProgress(false);
		}
	}
}
