/*
 * Runs the account screens end to end against the server field from LoginTestSupport. Each test
 * logs in or registers, drives activities built with Robolectric, and polls the server's stored
 * user records or PreferenceStore until the asynchronous requests have landed. Social logins read
 * the account's uid and name from system properties set before the button is tapped. Several flows
 * end by starting another activity, which awaitStarted waits for. That transition is how each test
 * knows a screen has finished its job.
 */
package com.tallarex.huahualock.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

/**
 * The login, registration, profile and comment jobs against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends LoginTestSupport {

	@Test
	public void newUserRegistersWithTheCodeTheServerSent() {
		// Registering a new phone number must create a user on the server and hand back to
		// LoginActivity.
		RegisterActivity screen = register(false, "13900000009", "secret99", null);
		awaitStarted(LoginActivity.class);
		assertTrue(server.userId("13900000009") > 0);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void hhidOrPhoneAndPasswordLogInLoadsTheProfileAndClosesTheScreen() {
		// A six-digit id is sent with login_type hhid and an eleven-digit phone number with
		// phone_num. Both must store the matching hhid.
		RegularLoginActivity screen = logIn("100001", "photo001");
		waitFor(screen::isFinishing);
		assertEquals(100001, hhid());
		assertEquals("hhid", server.lastParams("/app_login/login").get("login_type"));

		screen = logIn("13800000006", "pass0006");
		waitFor(screen::isFinishing);
		assertEquals(100006, hhid());
		assertEquals("phone_num", server.lastParams("/app_login/login").get("login_type"));
		// A successful login also stores the server's nickname for the user locally.
		assertEquals(server.user(100006).get("nickname"), PreferenceStore.getInstance().getNickName(app));
	}

	@Test
	public void qqWeChatAndWeiboLogInThroughTheLoginScreen() {
		// The social apps are installed so that their login buttons are offered.
		install("com.tencent.mobileqq");
		install("com.tencent.mm");
		install("com.sina.weibo");
		int[] buttons = { R.id.imageQQ, R.id.imageWeChat, R.id.imageWeiBo };
		String[] kinds = { "qq", "wechat", "weibo" };
		for (int i = 0; i < buttons.length; i++) {
			// The profile is cleared each time so that every service starts from a logged-out
			// state.
			PreferenceStore.getInstance().clearLoginProfile(app);
			System.setProperty("huahualock.social.uid", "SOCIAL-" + i);
			String nickname = "昵称" + i;
			System.setProperty("huahualock.social.name", nickname);
			LoginActivity hub = Robolectric.buildActivity(LoginActivity.class).setup().get();
			hub.findViewById(buttons[i]).performClick();

			waitFor(hub::isFinishing);
			assertNotEquals(0, hhid());
			// The uid from the system property must be stored on the server user under the key for
			// that service.
			assertEquals("SOCIAL-" + i, server.user(hhid()).get(kinds[i]));
			// the profile update and the login race: either order leaves the nickname on the server and in the menu header
			waitFor(() -> nickname.equals(PreferenceStore.getInstance().getNickName(app)));
			assertEquals(nickname, server.user(hhid()).get("nickname"));
		}
	}

	@Test
	public void myPageShowsMyWorksAndAlbumsAndItsSettingIconOpensTheProfile() {
		login(100001);
		UserActivity page = Robolectric.buildActivity(UserActivity.class,
				new Intent(app, UserActivity.class).putExtra("artistId", 100001)).setup().get();

		// An own page loads the works and exactly two albums. The test polls because both lists
		// load asynchronously.
		waitFor(() -> page.pictureAdapter.getCount() > 0 && page.recommendAdapter.getCount() == 2);
		// An exact class check is used, so a subclass would not pass for the own-profile banner.
		assertTrue(page.headerView.getClass() == UserProfileView.class);
		// the own banner's setting icon (the last of its icons) opens the profile editor in place of the page
		ViewGroup icons = page.headerView.findViewById(R.id.settingLayout);
		icons.getChildAt(icons.getChildCount() - 1).performClick();
		awaitStarted(ProfileActivity.class);
		assertTrue(page.isFinishing());
	}

	@Test
	public void anotherUsersPageHasTheFollowHeaderAndTheirWorks() {
		login(100006);
		UserActivity page = Robolectric.buildActivity(UserActivity.class,
				new Intent(app, UserActivity.class).putExtra("artistId", 100002)).setup().get();

		// Someone else's page gets the follow header instead, and its works belong to that user.
		assertTrue(page.headerView instanceof ProfileOwnerView);
		waitFor(() -> page.pictureAdapter.getCount() > 0);
		assertEquals(100002, page.loader.getPhotographer(0).getUserId());
	}

	@Test
	public void nicknameAndGenderEditedOnTheProfileReachTheServer() {
		login(100006);
		SettingNickActivity nick = Robolectric.buildActivity(SettingNickActivity.class).setup().get();
		type(nick, R.id.sign_in_nick_name, "新的昵称");
		nick.findViewById(R.id.topbar_right).performClick();
		awaitStarted(ProfileActivity.class);

		ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
		profile.findViewById(R.id.sex_choose).performClick();
		profile.rootView.findViewById(R.id.female_select).performClick();
		// Choosing female stores gender 2 locally before anything reaches the server.
		assertEquals(2, PreferenceStore.getInstance().getGender(app));
		// Leaving the profile screen is what the test expects to send the edits, so it polls the
		// server for both the nickname and the gender.
		profile.findViewById(R.id.topbar_left).performClick();

		waitFor(() -> "新的昵称".equals(server.user(100006).get("nickname")) && Integer.valueOf(2).equals(server.user(100006).get("gender")));
	}

	@Test
	public void headImagePickedFromTheGalleryIsUploaded() throws Exception {
		login(100006);
		File picked = new File(app.getFilesDir(), "picked.png");
		Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(picked)) {
			// The gallery result points at a real 40 by 40 PNG so that the upload has content to
			// send.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Object before = server.user(100006).get("headicon");
		ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
		// The gallery option must start an ACTION_PICK activity for a result.
		profile.onContextItemSelected(new RoboMenuItem(ProfileActivity.REQUEST_GALLERY));
		ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

		waitFor(() -> !before.equals(server.user(100006).get("headicon")));
		// After the upload, the locally stored head icon address must match the new one on the
		// server.
		waitFor(() -> server.user(100006).get("headicon").equals(PreferenceStore.getInstance().getHeadIconUrl(app)));
	}

	@Test
	public void headImageFromTheCameraIsUploadedAfterTheScreenWasRecreated() throws Exception {
		login(100006);
		Object before = server.user(100006).get("headicon");
		ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
		controller.get().onContextItemSelected(new RoboMenuItem(ProfileActivity.REQUEST_CAMERA));
		// The photo is written where the camera would leave its capture before the screen is
		// recreated.
		File photo = new File(new File(app.getExternalFilesDir(null), "crop"), "head_capture.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		controller.recreate();
		// The result is delivered to the recreated instance with a null intent. The upload can
		// therefore only use the file written beforehand.
		controller.get().onActivityResult(ProfileActivity.REQUEST_CAMERA, Activity.RESULT_OK, null);

		waitFor(() -> !before.equals(server.user(100006).get("headicon")));
	}

	@Test
	public void weiboIsBoundAndUnbound() {
		login(100006);
		install("com.sina.weibo");
		System.setProperty("huahualock.social.uid", "WB-100006");
		ThirdBindActivity bind = Robolectric.buildActivity(ThirdBindActivity.class).setup().get();
		bind.findViewById(R.id.wbbindLl).performClick();
		// Binding must store the uid on the server and mark the screen as bound.
		waitFor(() -> "WB-100006".equals(server.user(100006).get("weibo")) && bind.wbBound);

		bind.findViewById(R.id.wbbindLl).performClick();
		// Unbinding asks for confirmation first. Afterwards the id is empty both on the server and
		// locally.
		confirmDialog();
		waitFor(() -> "".equals(server.user(100006).get("weibo")) && !bind.wbBound);
		assertEquals("", PreferenceStore.getInstance().getWeiboId(app));
	}

	@Test
	public void commentsListedWithTheirReplyTargetsAndACommentAndAReplyAdded() {
		login(100006);
		UserCommentActivity screen = Robolectric.buildActivity(UserCommentActivity.class,
				new Intent(app, UserCommentActivity.class).putExtra("picId", 1)).setup().get();
		int seeded = server.comments(1).size();
		// The list is filled asynchronously, so the test polls until every comment on the server
		// is shown.
		waitFor(() -> screen.adapter.getCount() == seeded);
		// a reply row names the comment it answers
		for (int i = 0; i < seeded; i++) {
			View row = screen.adapter.getView(i, null, screen.commentList);
			TextView replyTo = (TextView) row.findViewById(R.id.commented_nick_name);
			boolean reply = screen.comments.get(i).getParentCommentId() != 0;
			// A row whose parent comment id is non-zero shows the reply target's nickname. A
			// top-level row hides that field.
			assertEquals(reply ? View.VISIBLE : View.GONE, replyTo.getVisibility());
			if (reply) assertEquals(server.user(100006).get("nickname"), replyTo.getText().toString());
		}

		type(screen, R.id.edit, "远处的山真好看");
		screen.findViewById(R.id.submit).performClick();
		waitFor(() -> server.comments(1).contains("远处的山真好看"));

		ListView list = screen.commentList;
		View row = screen.adapter.getView(1, null, list);
		// Tapping a comment's text makes the next submit a reply to it. The chosen parent id must
		// be non-zero.
		row.findViewById(R.id.content).performClick();
		int target = screen.replyParentId;
		assertNotEquals(0, target);
		type(screen, R.id.edit, "同意");
		screen.findViewById(R.id.submit).performClick();
		waitFor(() -> server.comments(1).contains("同意"));
		// The reply is sent with the parent's id in p_id.
		assertEquals(String.valueOf(target), server.lastParams("/api_comment/image_comment_add").get("p_id"));
	}

	@Test
	public void passwordIsChangedFromTheProfileAndSetForAnAccountWithoutOne() {
		login(100006);
		ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
		profile.findViewById(R.id.ll_changePassWord).performClick();
		RegisterActivity change = Robolectric.buildActivity(RegisterActivity.class, awaitStarted(RegisterActivity.class)).setup().get();
		// A password change needs the old password. On success the flow returns to LoginActivity.
		type(change, R.id.reset_old, "pass0006");
		type(change, R.id.reg_password, "changed6");
		type(change, R.id.confirm_reg_password, "changed6");
		change.findViewById(R.id.reg_sign_in_btn).performClick();
		awaitStarted(LoginActivity.class);
		assertEquals("changed6", server.user(100006).get("password"));

		login(100007);
		// The isSetPsd extra opens the screen for an account without a password, so no old
		// password is typed. On success the flow goes to the profile.
		Intent intent = new Intent(app, RegisterActivity.class).putExtra("strTitle", "t").putExtra("isSetPsd", true);
		RegisterActivity set = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
		type(set, R.id.reg_password, "first777");
		type(set, R.id.confirm_reg_password, "first777");
		set.findViewById(R.id.reg_sign_in_btn).performClick();
		awaitStarted(ProfileActivity.class);
		assertEquals("first777", server.user(100007).get("password"));
	}

	@Test
	public void logoutClearsTheLoginButNotTheLockPasswordAndTellsTheApp() {
		login(100006);
		PreferenceStore.getInstance().setUserPatternPassword(app, "1235");
		ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
		profile.findViewById(R.id.ll_logout).performClick();
		confirmDialog();
		idle();

		assertEquals(0, hhid());
		// Logging out clears hhid but keeps the lock's pattern password, closes the profile screen
		// and broadcasts the logout action.
		assertEquals("1235", PreferenceStore.getInstance().getUserPatternPassword(app));
		assertTrue(profile.isFinishing());
		assertTrue(shadowOf(app).getBroadcastIntents().stream()
				.anyMatch(i -> "tallarex.action.UserLogoutSuccess".equals(i.getAction())));
	}
}
