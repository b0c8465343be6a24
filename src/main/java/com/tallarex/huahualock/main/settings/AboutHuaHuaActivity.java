/*
 * Shows the about screen with a version label, web-page links, feedback, a social page and a
 * rating entry. On creation it scans a fixed list of app store package names for the first one
 * installed. That result decides whether the rating row is shown and which store opens when it is
 * tapped. All clicks go through one listener that switches on the view id, and analytics sessions
 * are paired in onResume and onPause.
 */
package com.tallarex.huahualock.main.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.main.ActivityShowWeb;
import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

public class AboutHuaHuaActivity extends BaseActivity implements View.OnClickListener {

	private Context context;
	/**
	 * Candidate app store packages in priority order. findInstalledMarket picks the first one that
	 * is installed, so reordering this array changes which store the rating row opens.
	 */
	private String[] marketPackages ={
			"com.huawei.appmarket",
			"zte.com.market",
			"com.xiaomi.market",
			"com.oppo.market",
			"com.meizu.mstore",
			"com.lenovo.leos.apptore",
			"com.wandoujia.phoenix2",
			"com.taobao.appcenter",
			"com.tencent.android.qqdownloader",
			"com.qihoo.appstore",
			"com.baidu.appsearch",
			"com.hiapk.marketpho",
	};
	/**
	 * Package of the first installed store, or empty when none was found. It is passed to
	 * openMarket to pin the rating intent to that store.
	 */
	private String marketPackage = "";
	/**
	 * Set only by findInstalledMarket. setupViews reads it to show or hide the rating row.
	 */
	private boolean hasMarket = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.layout_abouthuahua);
		// Must run before setupViews, which decides the rating row's visibility from hasMarket.
		// Swapping the two calls would always hide the row.
		findInstalledMarket();
		setupViews();
	}

	private void setupViews() {
		findViewById(R.id.tv_left).setOnClickListener(this);
		findViewById(R.id.about_grade).setOnClickListener(this);
		findViewById(R.id.about_question).setOnClickListener(this);
		findViewById(R.id.about_feedback).setOnClickListener(this);
		findViewById(R.id.about_weibo).setOnClickListener(this);
		findViewById(R.id.about_statement).setOnClickListener(this);
		findViewById(R.id.about_website).setOnClickListener(this);
		// The label is the app name, then " V", then the version name from AppUtils, so a version
		// name of 2.1 gives "<app name> V2.1".
		TextView tvVersion = (TextView) findViewById(R.id.about_versiontext);
		tvVersion.setText(getString(R.string.app_name)+" V"+ AppUtils.getVersionName(this));
		// When a store exists, the rating row and its short divider show. Otherwise the row is
		// removed and a long divider takes the place of both.
		if (hasMarket) {
			findViewById(R.id.about_grade).setVisibility(View.VISIBLE);
			findViewById(R.id.linebelowgrade).setVisibility(View.VISIBLE);
			findViewById(R.id.linebelowgradelong).setVisibility(View.GONE);
		} else {
			findViewById(R.id.about_grade).setVisibility(View.GONE);
			findViewById(R.id.linebelowgrade).setVisibility(View.GONE);
			findViewById(R.id.linebelowgradelong).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 找到该设备上安装的应用商店
	 */
	public boolean findInstalledMarket(){
		boolean foundMarket = false;
		// Stops at the first installed entry, so with two stores installed the one earlier in
		// marketPackages wins. If none is installed, marketPackage stays empty and hasMarket stays
		// false.
		for(int i= 0;i<marketPackages.length;i++){
			if(isPackageInstalled(marketPackages[i])){
				foundMarket =  true;
				this.marketPackage = marketPackages[i];
				hasMarket = true;
				break;
			}
		}
		return foundMarket;
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_left:
			finish();
			break;
		// This case is only reachable while the row is visible, which requires an installed store,
		// so marketPackage is non-empty here.
		case R.id.about_grade:
			openMarket("com.tallarex.huahualock", marketPackage);
			break;
		// The question, statement and website rows all open the same in-app web page activity.
		// They differ only in the string resource passed as the "url" extra.
		case R.id.about_question:
			Intent showQuestion = new Intent(AboutHuaHuaActivity.this,ActivityShowWeb.class);
			showQuestion.putExtra("url",getString(R.string.questions));
			startActivity(showQuestion);
			break;
		case R.id.about_feedback:
			startActivity(new Intent(AboutHuaHuaActivity.this, FeedbackActivity.class));
			break;
		case R.id.about_weibo:
			Uri uri = Uri.parse("http://weibo.com/exampleaccount?topnav=1&wvr=6&topsug=1&is_hot=1");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
			break;
		case R.id.about_statement:
			Intent showDisclaimer = new Intent(AboutHuaHuaActivity.this,ActivityShowWeb.class);
			showDisclaimer.putExtra("url",getString(R.string.statement));
			startActivity(showDisclaimer);
			break;
		case R.id.about_website:
			Intent showWebsite = new Intent(AboutHuaHuaActivity.this,ActivityShowWeb.class);
			showWebsite.putExtra("url",getString(R.string.website));
			startActivity(showWebsite);
			break;
		default:
			break;
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		// Analytics session tracking. onPause closes what onResume opened, so the two calls must
		// stay paired.
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * 打开应用商店
	 */
	public void openMarket(String pkgName, String marketPackage) {
		try {
			// An empty package name would produce a details URI with no id, so the method does
			// nothing instead.
			if (TextUtils.isEmpty(pkgName))
				return;
			Uri uri = Uri.parse("market://details?id=" + pkgName);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			if (!TextUtils.isEmpty(marketPackage))
				it.setPackage(marketPackage);
			// Starts the store in its own task instead of stacking it on this screen's task.
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// If no app handles the intent, startActivity throws and the catch below only logs it,
			// so the tap has no visible effect.
			startActivity(it);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	private static String readMetaDataString(Context paramContext) {
		ApplicationInfo localApplicationInfo;
		String str = null;
		try {
			if (paramContext == null)
				return str;
			PackageManager localPackageManager = paramContext
					.getPackageManager();
			if (localPackageManager == null)
				return str;
			localApplicationInfo = localPackageManager.getApplicationInfo(
					paramContext.getPackageName(), 128);
			if (localApplicationInfo == null)
				return str;
			if (localApplicationInfo.metaData == null)
				return str;
			str = localApplicationInfo.metaData.getString("");
		} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
			localNameNotFoundException.printStackTrace();
		}
		return str;
	}


	private boolean isPackageInstalled(String pkgName) {
		PackageInfo localPackageInfo = null;
		try {
			// getPackageInfo throws NameNotFoundException for a package that is not installed. The
			// catch leaves localPackageInfo null, so the method returns false.
			localPackageInfo = getPackageManager().getPackageInfo(pkgName, 0);
		} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
			localNameNotFoundException.printStackTrace();
		}
		return localPackageInfo != null;
	}


	private String getMarketPackage(String metaDataString) {
		String marketPackage = "";
		if (metaDataString.equalsIgnoreCase("wandoujia")) {
			marketPackage = "com.wandoujia.phoenix2";
		} else if (metaDataString.equalsIgnoreCase("taobao")) {
			marketPackage = "com.taobao.appcenter";
		} else if (metaDataString.equalsIgnoreCase("tencent")) {
			marketPackage = "com.tencent.android.qqdownloader";
		} else if (metaDataString.equalsIgnoreCase("360")) {
			marketPackage = "com.qihoo.appstore";
		} else if (metaDataString.equalsIgnoreCase("baidu")) {
			marketPackage = "com.baidu.appsearch";
		} else if (metaDataString.equalsIgnoreCase("hiapk")) {
			marketPackage = "com.hiapk.marketpho";
		} else if (metaDataString.equalsIgnoreCase("huawei")) {
			marketPackage = "com.huawei.appmarket";
		} else if (metaDataString.equalsIgnoreCase("zte")) {
			marketPackage = "zte.com.market";
		} else if (metaDataString.equalsIgnoreCase("xiaomi")) {
			marketPackage = "com.xiaomi.market";
		} else if (metaDataString.equalsIgnoreCase("oppo")) {
			marketPackage = "com.oppo.market";
		} else if (metaDataString.equalsIgnoreCase("meizu")) {
			marketPackage = "com.meizu.mstore";
		} else if (metaDataString.equalsIgnoreCase("lenovo")) {
			marketPackage = "com.lenovo.leos.apptore";
		}
		return marketPackage;
	}
}
