package com.tallarex.huahualock.login;

import android.app.LoaderManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.CursorLoader;
import android.content.IntentFilter;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.login.util.LoginPwdWithDel;
import com.tallarex.huahualock.login.util.LoginProfileHelper;
import com.tallarex.huahualock.display.LoginConstants.LoginKey;
import com.tallarex.huahualock.login.util.LoginUserWithDel;
import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.utils.AppUtils;

import java.util.List;

/**
 * A login screen that offers login via account/password.
 */

public class RegularLoginActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {

	/**
	 * A dummy authentication store containing known user names and passwords.
	 */
	private static final String[] demoAccounts = new String[] { "foo@example.com:hello",
			"bar@example.com:world" };

	// UI references.
	private LoginUserWithDel usernameField;
	private LoginPwdWithDel passwordField;
	View progressView;
	View formView;
	private LoginTask loginTask = null;
	private BroadcastReceiver loginReceiver;
	private LoginProfileHelper loginManager;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;

		// The receiver covers two actions and is registered here and unregistered in onDestroy.
		// The pair must stay together, because unregistering a receiver that is not registered
		// throws IllegalArgumentException.
		loginReceiver = new FinishReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("tallarex.action.ProfileUpdateFinished");
		filter.addAction("tallarex.action.UserLogoutSuccess");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(loginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(loginReceiver, filter);
		}

		loginManager = new LoginProfileHelper(context);

		setContentView(R.layout.activity_regular_login);
		TextView tvName = (TextView) findViewById(R.id.tv_name);
		tvName.setText(R.string.login);
		TextView tvLeft = (TextView) findViewById(R.id.tv_left);
		tvLeft.setBackgroundResource(R.drawable.selector_back);
		TextView tvRight = (TextView) findViewById(R.id.tv_right);
		tvRight.setVisibility(View.GONE);
		tvLeft.setOnClickListener(new FinishClickListener(this));
		// Set up the login form.
		usernameField = (LoginUserWithDel) findViewById(R.id.login_usrname);
		passwordField = (LoginPwdWithDel) findViewById(R.id.login_password);

		Button mEmailSignInButton = (Button) findViewById(R.id.login_sign_in_button);
		mEmailSignInButton.setOnClickListener(new ActionClickListener(this));

		formView = findViewById(R.id.login_form);
		progressView = findViewById(R.id.login_progress);

		View mfindpwd = findViewById(R.id.rglartextView);
		mfindpwd.setOnClickListener(new FindPasswordClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	private void initEmailLoader() {
		// Set up the loader to retrieve the user name suggestions.
		getLoaderManager().initLoader(0, null, this);
	}

	/**
	 * Attempts to sign in the account specified by the login form.
	 * If there are form errors (invalid username, missing fields, etc.), the
	 * errors are presented and no actual login attempt is made.
	 */
	public void attemptLogin() {
		// Returns early while loginTask is set. Only LoginTask's onPostExecute and onCancelled
		// clear it.
		if (loginTask != null) {
			return;
		}

		// Store values at the time of the login attempt.
		String username = usernameField.toString();
		String password = passwordField.toString();

		boolean cancel = false;
		View focusView = null;

		// Check for a valid password, if the user entered one.
		if (!TextUtils.isEmpty(password) && !isValidPassword(password)) {
			AppUtils.showToast(context, getString(R.string.error_invalid_password), true, false);
			focusView = passwordField;
			cancel = true;
		}
		Log.e("ww_log", username);
		// Check for a valid username address, if the user entered one.
		if (TextUtils.isEmpty(username)) {
			AppUtils.showToast(context, getString(R.string.error_field_required), true, false);
			focusView = usernameField;
			cancel = true;
		} else if (!isValidUsername(username)) {
			AppUtils.showToast(context, getString(R.string.error_invalid_username), true, false);
			focusView = usernameField;
			cancel = true;
		}

		if (cancel) {
			// There was an error; don't attempt login and focus the first
			// form field with an error.
			focusView.requestFocus();
		} else {
			// Keep the form shown and start the login.
			showProgress(false);
			loginManager.login(username, password, getLoginType(username));
		}
	}

	private boolean isValidUsername(String usr) {
		return usr.length() > 5;
	}

	/**
	 * Exactly 6 characters means an HHID; anything longer is treated as a phone number. Since at
	 * least 6 are required, "123456" maps to HHID and an 11-digit number to PHONE_NUM.
	 */
	private String getLoginType(String account) {
		return account.length() == 6 ? LoginKey.HHID.toString()
				: LoginKey.PHONE_NUM.toString();
	}

	private boolean isValidPassword(String pwd) {
		return pwd.length() > 5;
	}

	/**
	 * Shows the progress UI and hides the login form.
	 */
	public void showProgress(final boolean show) {
		int shortAnimTime = getResources().getInteger(
				android.R.integer.config_shortAnimTime);

		formView.setVisibility(show ? View.GONE : View.VISIBLE);
		formView.animate().setDuration(shortAnimTime)
				.alpha(show ? 0 : 1)
				.setListener(new HideAnimatorListener(this, show));

		progressView.setVisibility(show ? View.VISIBLE : View.GONE);
		progressView.animate().setDuration(shortAnimTime)
				.alpha(show ? 1 : 0)
				.setListener(new ShowAnimatorListener(this, show));
	}

	@Override
	protected void onDestroy() {
		// Unregistered before super so the receiver cannot fire on a destroyed activity.
		unregisterReceiver(loginReceiver);
		super.onDestroy();
	}

	@Override
	public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
		return new CursorLoader(this,
				// Retrieve data rows for the device user's 'profile' contact.
				Uri.withAppendedPath(ContactsContract.Profile.CONTENT_URI,
						ContactsContract.Contacts.Data.CONTENT_DIRECTORY),
				EmailQuery.PROJECTION,

				// Select only emails.
				ContactsContract.Contacts.Data.MIMETYPE + " = ?",
				new String[] { ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE },

				// Show primary emails first.
				ContactsContract.Contacts.Data.IS_PRIMARY + " DESC");
	}

	@Override
	public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
		onEmailsLoaded(cursorLoader, cursor);
	}

	public void onEmailsLoaded(Loader<Cursor> cursorLoader, Cursor cursor) {
	}

	@Override
	public void onLoaderReset(Loader<Cursor> cursorLoader) {
	}

	/**
	 * ADDRESS and IS_PRIMARY index into PROJECTION and must follow its order.
	 */
	private interface EmailQuery {
		String[] PROJECTION = { ContactsContract.CommonDataKinds.Email.DATA,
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
	public class LoginTask extends AsyncTask<Void, Void, Boolean> {

		private final String account;
		private final String password;
		private final String loginType;

		LoginTask(String account, String password, String loginType) {
			this.account = account;
			this.password = password;
			this.loginType = loginType;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			Log.e("ww_login", "doInBackground");
			loginManager.login(account, password, loginType);
			return true;

		}

		@Override
		protected void onPostExecute(final Boolean success) {
			loginTask = null;
			showProgress(false);

			if (success) {
				finish();
			} else {
				AppUtils.showToast(context, getString(R.string.error_incorrect_password),
						true, false);
				passwordField.requestFocus();
			}
		}

		@Override
		protected void onCancelled() {
			loginTask = null;
			showProgress(false);
		}
	}
}
