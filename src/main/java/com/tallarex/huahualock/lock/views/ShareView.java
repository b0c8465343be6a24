/*
 * Shows a row of share tiles inflated from a layout and reacts to taps on four of them. A tap
 * records an analytics event, calls the listener's onShare, then posts that tile's runnable, which
 * is given this view, on a new Handler 30 ms later. Each constructor inflates the tiles and caches
 * the activities that accept an image sent with ACTION_SEND. The helper methods look up a package
 * name in that cached list, in a fresh query, or among installed packages. A listener has to be
 * set before the first tap, because onClick calls it directly.
 */
package com.tallarex.huahualock.lock.views;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class ShareView extends LinearLayout implements View.OnClickListener {

	/**
	 * Kept for the analytics calls and the package lookups.
	 */
	Context context;
	// Data
	public ShareListener listener;

	private LayoutInflater inflater;
	// Control
	private LinearLayout wechatLayout, friendCircleLayout, weiboLayout,
			qqzoneLayout, moreLayout;

	// 分享选择的目标组件列表
	private List<ResolveInfo> shareTargets;

	// 分享的类型
	public enum ContentType {
		TEXT, PICTURE
	}

	public ShareView(Context context) {
		super(context);
		this.context = context;
		inflater = LayoutInflater.from(context);
		initViews();
		shareTargets = queryShareActivities(context);
	}

	public ShareView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = LayoutInflater.from(context);
		initViews();
		shareTargets = queryShareActivities(context);
	}

	private void initViews() {
		// Inflated without a parent, then added as the only child and sized to fill this layout.
		View layout = inflater.inflate(R.layout.view_share, null);
		wechatLayout = (LinearLayout) layout.findViewById(R.id.wechatLl);
		friendCircleLayout = (LinearLayout) layout
				.findViewById(R.id.friendCircleLl);
		weiboLayout = (LinearLayout) layout.findViewById(R.id.weiboLl);
		qqzoneLayout = (LinearLayout) layout.findViewById(R.id.qqzoneLl);
		moreLayout = (LinearLayout) layout.findViewById(R.id.moreLl);
		addView(layout, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT));
		// Event
		wechatLayout.setOnClickListener(this);
		weiboLayout.setOnClickListener(this);
		qqzoneLayout.setOnClickListener(this);
		friendCircleLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each branch follows the same order: analytics event, then onShare, then the delayed
		// runnable, so the listener is called before the share work starts.
		switch (v.getId()) {
		case R.id.wechatLl:// 微信
			Logger.log("click");
			com.umeng.analytics.MobclickAgent.onEvent(context, "share2wxfriends");
			listener.onShare();
			// The Handler binds to the looper of the calling thread, so the runnable runs on that
			// thread after this click has been handled.
			new Handler().postDelayed(new WeChatShareRunnable(this), 30);
			break;
		case R.id.friendCircleLl:// 朋友圈
			com.umeng.analytics.MobclickAgent.onEvent(context, "share2xwcircle");
			Logger.log("click");
			listener.onShare();
			new Handler().postDelayed(new WeChatTimelineShareRunnable(this), 30);
			break;
		case R.id.weiboLl:// 微博
			com.umeng.analytics.MobclickAgent.onEvent(context, "share2weibo");
			listener.onShare();
			new Handler().postDelayed(new WeiboShareRunnable(this), 30);
			break;
		case R.id.qqzoneLl:// QQ空间
			com.umeng.analytics.MobclickAgent.onEvent(context, "share2qqzone");
			Logger.log("click");
			listener.onShare();
			new Handler().postDelayed(new QqShareRunnable(this), 30);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setShareListener(ShareListener listener) {
		this.listener = listener;
	}

	/**
	 * 查找指定包名（及可选的组件名）的可分享活动
	 */
	boolean hasShareActivity(final String packageName,
			final String activityName) {
		// Names are compared ignoring case, and a null or empty activityName accepts any activity
		// of the package; the package manager is queried again on each access instead of reading
		// shareTargets.
		boolean hasIt = false;
		for (int i = 0; i < queryShareActivities(context).size(); i++) {
			if (queryShareActivities(context).get(i).activityInfo.packageName.equalsIgnoreCase(packageName)) {
				if (TextUtils.isEmpty(activityName)) {
					return true;
				}
				if (queryShareActivities(context).get(i).activityInfo.name.equalsIgnoreCase(activityName)) {
					return true;
				}
			}
		}
		return hasIt;
	}

	/**
	 * 查询设备中所有支持分享的组件
	 */
	public static List<ResolveInfo> queryShareActivities(final Context context) {
		List<ResolveInfo> activities = new ArrayList<ResolveInfo>();
		final Intent intent = new Intent(Intent.ACTION_SEND, null);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setType("image/*");

		List<ResolveInfo> resInfo = context.getPackageManager()
				.queryIntentActivities(intent, 0);

		return resInfo;
	}

	/**
	 * 判断应用程序是否安装
	 */
	boolean isPackageInstalled(final Context context,
			final String pkgName) {
		// Collects every installed package name and checks membership, which is case-sensitive,
		// unlike the other lookups; a null package list gives false.
		List<PackageInfo> packageInfos = context.getPackageManager()
				.getInstalledPackages(0);

		List<String> packageNames = new ArrayList<String>();

		if (packageInfos != null) {
			for (int i = 0; i < packageInfos.size(); i++) {
				String packgeName = packageInfos.get(i).packageName;
				packageNames.add(packgeName);
			}
		}

		return packageNames.contains(pkgName);
	}

	/**
	 * 获取指定包名的组件名
	 */
	String getActivityName(final String packageName) {
		// Returns the first match in the order of the cached list, or an empty string when the
		// package has no share activity.
		for (int i = 0; i < shareTargets.size(); i++) {
			ResolveInfo item = shareTargets.get(i);
			if (item.activityInfo.packageName.equalsIgnoreCase(packageName)) {
				return item.activityInfo.name;
			}
		}
		return "";
	}

	// Interface
	public interface ShareListener {
		/**
		 * 分享点击后的回调，调用者应该通过这个回调实现
		 */
		void onShare();
	}
}
