/*
 * Checks the account rules and error paths: local form checks that refuse a request before
 * anything is sent, the server's refusals with their toasts, each find-password status, and the
 * rule that an account without a password must set one before it unbinds its only login. It also
 * covers likes being counted once and profile data being stored only for the logged-in user. The
 * tests share the server field and the helpers from LoginTestSupport.
 */
package com.tallarex.huahualock.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.login.util.LoginProfileHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Rules and error paths the login jobs rest on: form checks, the server's refusals, the find-password statuses, the
 * unbind that needs a password first, likes and profile ownership.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest extends LoginTestSupport {

	@Test
	public void wrongPasswordAndEmptyOrShortAccountAreRefused() {
		logIn("13800000006", "wrong-pass");
		// A wrong password shows the login-fail toast and leaves hhid at 0.
		awaitToast(app.getString(R.string.login_fail));
		assertEquals(0, hhid());

		// The request count is taken before the next attempts so that the test can show neither of
		// them reaches the server.
		int before = server.requests().size();
		logIn("", "pass0006");
		assertEquals(app.getString(R.string.error_field_required), ShadowToast.getTextOfLatestToast());
		// A five-digit account is refused as an invalid username.
		logIn("12345", "pass0006");
		assertEquals(app.getString(R.string.error_invalid_username), ShadowToast.getTextOfLatestToast());
		assertEquals(before, server.requests().size());
	}

	@Test
	public void registrationWithAWrongOrMissingCodeCreatesNoUser() {
		// An empty code is refused locally with a toast.
		register(false, "13900000008", "secret99", "");
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

		// A wrong code creates no user and the screen stays open so that it can be corrected.
		RegisterActivity screen = register(false, "13900000008", "secret99", "000000");
		awaitToast("注册未成功，请重新检查注册信息");
		assertEquals(0, server.userId("13900000008"));
		assertFalse(screen.isFinishing());
	}

	@Test
	public void findPasswordReadsEachStatusOfTheReply() {
		Intent intent = new Intent(app, RegisterActivity.class).putExtra("strTitle", "t").putExtra("bFindPwd", true);
		RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
		// A three-digit number makes code sending fail. A valid phone number succeeds, and the
		// test then reads the code the server issued.
		type(screen, R.id.reg_user_name, "123");
		screen.findViewById(R.id.login_send_sms_txt).performClick();
		awaitToast("验证码发送失败");
		type(screen, R.id.reg_user_name, "13800000006");
		screen.findViewById(R.id.login_send_sms_txt).performClick();
		awaitToast("验证码发送成功");
		String code = server.smsCode("13800000006");

		register(true, "13800000006", "newpass6", "999999");
		awaitToast("验证码错误");
		// Reusing the current password is refused even with the right code. Only a new password
		// resets it and closes the screen.
		register(true, "13800000006", "pass0006", code);
		awaitToast("新密码与原密码一致");
		RegisterActivity done = register(true, "13800000006", "newpass6", code);
		awaitToast("密码重置成功，请重新登录");
		assertTrue(done.isFinishing());
		assertEquals("newpass6", server.user(100006).get("password"));
	}

	@Test
	public void unbindingTheOnlyLoginOfAnAccountWithoutPasswordAsksToSetOne() {
		login(100007);
		// Account 100007 has no password, so its WeChat binding is its only way to log in.
		PreferenceStore.getInstance().setWechatUnionId(app, "WX-UNIONID-100007");
		ThirdBindActivity bind = Robolectric.buildActivity(ThirdBindActivity.class).setup().get();
		bind.findViewById(R.id.wxbindLl).performClick();
		confirmDialog();

		Intent setPassword = awaitStarted(RegisterActivity.class);
		assertTrue(setPassword.getBooleanExtra("isSetPsd", false));
		// Instead of unbinding, the flow opens password setting and the binding stays on the
		// server.
		assertEquals("WX-UNIONID-100007", server.user(100007).get("wechat"));
	}

	@Test
	public void aWorkIsLikedOnceAndLoggedOutLikesOpenTheLogin() {
		login(100006);
		UserActivity page = Robolectric.buildActivity(UserActivity.class,
				new Intent(app, UserActivity.class).putExtra("artistId", 100002)).setup().get();
		waitFor(() -> page.pictureAdapter.getCount() > 0);
		int work = page.loader.getPhotographer(0).getRecommendedPhotos().get(0).getId();
		int count = server.praiseCount(work);
		View row = page.pictureAdapter.getView(0, null, page.pictureList);
		touch(row.findViewById(R.id.rl_praised));
		// Two quick touches must send exactly one praise request. The shown count rises by one.
		touch(row.findViewById(R.id.rl_praised));
		waitFor(() -> server.praised(100006, work));
		idle();
		assertEquals(count + 1, server.praiseCount(work));
		assertEquals(String.valueOf(count + 1), ((TextView) row.findViewById(R.id.praise_num)).getText().toString());
		assertEquals(1, server.requests().stream().filter(r -> r.endsWith("/api_wallpaper/praise")).count());

		// Logging in as 0 leaves no user, so a favourite tap must open LoginActivity and record
		// nothing.
		login(0);
		touch(row.findViewById(R.id.rl_favorite));
		awaitStarted(LoginActivity.class);
		assertFalse(server.favourite(100006, work));
	}

	@Test
	public void aProfileOfAnotherUserIsNotStored() {
		login(100006);
		PreferenceStore.getInstance().setNickName(app, "mine");
		// A profile fetched for another user must not overwrite the stored nickname.
		new LoginProfileHelper(app).requestProfile(100001, null);
		waitFor(() -> server.requests().contains("GET /app_login/profile_detail"));
		idle();
		assertEquals("mine", PreferenceStore.getInstance().getNickName(app));

		// Fetching the logged-in user's own profile does store it, so the local nickname catches
		// up with the server.
		new LoginProfileHelper(app).requestProfile(100006, null);
		waitFor(() -> server.user(100006).get("nickname").equals(PreferenceStore.getInstance().getNickName(app)));
	}
}
