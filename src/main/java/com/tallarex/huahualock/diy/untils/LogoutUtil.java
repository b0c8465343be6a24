/*
 * Singleton registry of activities used to close the whole app. Activities register through
 * addActivity, and exitApp finishes every registered one before ending the process with
 * System.exit(0). showExitDialog asks the user first and passes the button presses to
 * ExitConfirmListener and ExitCancelListener.
 */
package com.tallarex.huahualock.diy.untils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/***
 * 界面管理工具类，方便项目退出
 */
public class LogoutUtil extends Application {

	/**
	 * Activities that are finishing are removed only during the next addActivity call, so
	 * finishing entries can stay in the list until then.
	 */
	List<Activity> activities = new LinkedList<Activity>();

	private LogoutUtil() {

	}

	/**
	 * 单例模式创建实例
	 **/
	private static LogoutUtil instance;

	public static LogoutUtil getInstance() {
		// The instance is created on first use without synchronization.
		if (null == instance) {
			instance = new LogoutUtil();
		}
		return instance;
	}

	/**
	 * 向Activity容器中添加Activity对象
	 **/
	public void addActivity(Activity activity) {
		// Duplicates are kept; activities that are already finishing are dropped here.
		for (Iterator<Activity> it = activities.iterator(); it.hasNext();) {
			if (it.next().isFinishing()) {
				it.remove();
			}
		}
		activities.add(activity);
	}

	/**
	 * 结束所有Activity容器中的Activity对象
	 **/
	public void exitApp() {
		for (Activity activity : activities) {
			activity.finish();
		}
		// Runs after the finish calls, so the process ends even for activities that were never
		// registered.
		System.exit(0);
	}

	public void showExitDialog(Context cont) {
		new AlertDialog.Builder(cont)
				.setIcon(android.R.drawable.ic_dialog_alert).setTitle("请确定是否退出应用?")
				.setPositiveButton("确定", new ExitConfirmListener(this))
				.setNegativeButton("取消", new ExitCancelListener(this)).show();
	}
}
