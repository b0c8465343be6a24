/*
 * Holds one shared stack of live activities behind a lazily created singleton; getInstance locks
 * on the class, while push and remove lock on the instance, so concurrent callers never see a
 * half-built instance or a half-updated stack.
 */
package com.tallarex.huahualock;

import android.app.Activity;

import java.util.Stack;

/**
 * The screens of the app that are alive, in the order they were created. BaseActivity adds each
 * one in onCreate and removes it in onDestroy.
 */
public class ActivityStack {
	private static ActivityStack instance;
	private final Stack<Activity> activities = new Stack<Activity>();

	private ActivityStack() {
	}

	public static synchronized ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	public synchronized void addActivity(Activity activity) {
		activities.push(activity);
	}

	public synchronized void removeActivity(Activity activity) {
		// Removes the first equal entry wherever it sits, not only the top; an activity that was
		// never pushed leaves the stack unchanged.
		activities.remove(activity);
	}
}
