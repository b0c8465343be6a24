/*
 * Shows the notifications cached by NotificationMonitor as a swipe-dismissable list over a
 * background image, with back and clear-all images. The notifications field is one list shared by
 * the adapter, whose getCount and getView read it directly, and by the click, clear-all and swipe
 * listeners, which remove entries from it. The list is refilled from the monitor on construction,
 * by refreshNotifications, and on each attach to the window. Swiping an item calls
 * dismissNotification, which cancels it through the monitor and broadcasts the removal.
 */
package com.tallarex.huahualock.lock.views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.ScreenSize;
import com.tallarex.huahualock.lock.utils.SwipeDismissListener;
import com.tallarex.huahualock.main.NotificationMonitor;
import com.tallarex.huahualock.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotificationView extends LinearLayout {

	private ImageView backgroundImage, backImage, clearAllImage;

	private LayoutInflater inflater;
	private ListView listView;
	/**
	 * It is package-private so the listener classes in this package can refresh it after they
	 * change notifications.
	 */
	NotificationAdapter adapter;

	Context context;
	/**
	 * onAttachedToWindow replaces this list rather than clearing it; the listeners read this field
	 * at event time, so they see the current list.
	 */
	List<StatusBarNotification> notifications;

	private static final String NOTIFICATION_SETTINGS_ACTION = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";

	/**
	 * Within these views, only NotificationItemClickListener calls it, to unlock before it opens a
	 * notification.
	 */
	LockScreenView unlockHandler;
	BackPressedListener backPressedListener;

	public interface BackPressedListener {
		void onBack();
	}

	public NotificationView(Context context, LockScreenView unlockHandler) {
		super(context);
		this.context = context;
		notifications = new ArrayList<StatusBarNotification>();
		// The monitor instance or its cache may be absent, and in that case the panel starts
		// empty.
		if (NotificationMonitor.getInstance() != null) {
			if (NotificationMonitor.getInstance().getCachedNotifications() != null)
				notifications.addAll(NotificationMonitor.getInstance()
						.getCachedNotifications());
		}
		adapter = new NotificationAdapter(context, notifications);
		inflater = LayoutInflater.from(context);
		initViews();
		// It is assigned after initViews, which only stores listeners that read it later, at click
		// time.
		this.unlockHandler = unlockHandler;
		// Reloads the cached notifications again and copies them into the adapter.
		refreshNotifications();
	}

	private void initViews() {
		View v = inflater.inflate(R.layout.view_notification, null);
		listView = (ListView) v.findViewById(R.id.listview);
		backgroundImage = (ImageView) v.findViewById(R.id.background);
		backImage = (ImageView) v.findViewById(R.id.backimg);
		clearAllImage = (ImageView) v.findViewById(R.id.clearall);
		RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) listView
				.getLayoutParams();
		lParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		// Sizes follow a 720x1280 design. On a 1080x1920 screen the list is 838*1920/1280 = 1257
		// px tall, with 30 px side margins and a 231 px top margin.
		lParams.height = (int) (ScreenSize.height * 838.0F / 1280.0F);
		lParams.setMargins((int) (ScreenSize.width * 20.0F / 720.0F), (int) (ScreenSize.height * 154.0F / 1280.0F),
				(int) (ScreenSize.width * 20.0F / 720.0F), 0);
		RelativeLayout.LayoutParams lParams2 = (RelativeLayout.LayoutParams) backImage
				.getLayoutParams();
		lParams2.width = (int) (ScreenSize.width * 60.0F / 720.0F);
		lParams2.height = (int) (ScreenSize.width * 60.0F / 720.0F);
		lParams2.setMargins(0, (int) (ScreenSize.height * 70.0F / 1280.0F), 0,
				(int) (ScreenSize.height * 24.0F / 1280.0F));

		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) clearAllImage
				.getLayoutParams();
		lp.width = (int) (ScreenSize.width * 60.0F / 720.0F);
		lp.height = (int) (ScreenSize.width * 60.0F / 720.0F);
		listView.setAdapter(adapter);

		// Create a ListView-specific touch listener. ListViews are given
		// special treatment because
		// by default they handle touches for their list items... i.e. they're
		// in charge of drawing
		// the pressed state (the list selector), handling list item clicks,
		// etc.
		SwipeDismissListener touchListener = new SwipeDismissListener(listView,
				new SwipeDismissCallbackImpl(this));
		listView.setOnTouchListener(touchListener);

		clearAllImage.setOnClickListener(new ClearAllClickListener(this));
		// Setting this scroll listener is required to ensure that during
		// ListView scrolling,
		// we don't look for swipes.
		listView.setOnScrollListener(touchListener.makeScrollListener());
		listView.setOnItemClickListener(new NotificationItemClickListener(this));
		addView(v);
		backImage.setOnClickListener(new BackClickListener(this));

	}

	@SuppressLint("NewApi")
	private void getCurrentNotification() {

		// Clears and refills the shared list in place, so the adapter and listeners keep the same
		// reference.
		notifications.clear();
		if (NotificationMonitor.getInstance() != null)
			if (NotificationMonitor.getInstance().getCachedNotifications() != null) {
				notifications.addAll(NotificationMonitor.getInstance()
						.getCachedNotifications());
			}

	}

	public void refreshNotifications() {
		getCurrentNotification();
		if (notifications != null)
			Logger.log("notificationviews" + notifications.size() + "size");
		// updateItems copies into the adapter's own items list and notifies the view, but the rows
		// are drawn from notifications itself.
		adapter.updateItems(notifications);
	}



	/**
	 * Binds each row from the outer notifications list rather than from its own items copy.
	 */
	class NotificationAdapter extends BaseAdapter {

		private List<StatusBarNotification> items = new ArrayList<StatusBarNotification>();
		private Context context;
		private LayoutInflater inflater;
		private SimpleDateFormat dateFormat;

		public NotificationAdapter(Context context,
								   List<StatusBarNotification> items) {
			this.items.addAll(items);
			this.context = context;
			inflater = LayoutInflater.from(context);
			dateFormat = new SimpleDateFormat("HH:mm");
		}

		@Override
		public int getCount() {
			return notifications.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@SuppressLint("NewApi")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are recycled: a new row is inflated, with its views cached in a ViewHolder tag,
			// only when no convertView is offered.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.item_notification, null);
				holder.icon = (ImageView) convertView.findViewById(R.id.iconimg);
				holder.timeText = (TextView) convertView.findViewById(R.id.timeTxt);
				holder.titleText = (TextView) convertView.findViewById(R.id.titleTxt);
				holder.contentText = (TextView) convertView
						.findViewById(R.id.contentTxt);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			StatusBarNotification notification = notifications.get(position);

			// The large icon is set first. If the posting package is found among the installed
			// packages (matched ignoring case), its app icon replaces it.
			if (notification.getNotification().largeIcon != null)
				holder.icon.setImageBitmap((Bitmap) notifications.get(position)
						.getNotification().largeIcon);

			// The installed-package list is fetched and scanned on every row bind.
			List<PackageInfo> installedPackages = context
					.getPackageManager().getInstalledPackages(0);
			for (int i = 0; i < installedPackages.size(); i++) {
				PackageInfo package_ = installedPackages.get(i);
				if (package_
						.packageName
						.equalsIgnoreCase(notifications.get(position)
								.getPackageName())) {
					holder.icon.setImageDrawable(package_.applicationInfo
							.loadIcon(context
									.getPackageManager()));
					break;
				}
			}

			// Title and text come from the notification extras under the android.title and
			// android.text keys.
			holder.titleText.setText(notifications.get(position)
					.getNotification().extras.getString("android.title"));
			holder.contentText.setText(notifications.get(position)
					.getNotification().extras.getString("android.text"));

			// The post time in milliseconds is shown as a 24-hour HH:mm clock time, such as 14:05.
			holder.timeText.setText(dateFormat.format(new Date(notifications
					.get(position).getPostTime())));
			return convertView;
		}

		@TargetApi(Build.VERSION_CODES.KITKAT)
		public void updateItems(List<StatusBarNotification> items) {
			this.items.clear();
			this.items.addAll(items);
			notifyDataSetChanged();
		}

		private class ViewHolder {
			private ImageView icon;
			private TextView timeText;
			private TextView titleText, contentText;
		}

	}

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	final void dismissNotification(StatusBarNotification sbn) {
		// Expects the monitor instance to exist. It cancels the notification through the monitor,
		// then broadcasts NLSCONTROL with the notification's id as a string plus its package and
		// tag.
		NotificationMonitor.getInstance().cancelNotification(
				sbn.getPackageName(), sbn.getTag(), sbn.getId());
		Intent it = new Intent();
		it.setAction("com.seven.notificationlistenerdemo.NLSCONTROL");
		it.putExtra("extra", "" + sbn.getId());
		it.putExtra("package", sbn.getPackageName());
		it.putExtra("tag", sbn.getTag());
		context.sendBroadcast(it);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Consumes every touch that reaches the panel, so none passes to views behind it.
		return true;
	}
	public void setOnBackPressedListener(BackPressedListener listener)
	{
		backPressedListener=listener;
	}
	public void setBackGroud(Bitmap bitmap) {
		backgroundImage.setImageBitmap(bitmap);
	}

	@Override
	protected void onAttachedToWindow() {
		// The list is rebuilt from the monitor on every attach, so notifications posted while the
		// panel was detached appear.
		notifications=new ArrayList<>();
		if (NotificationMonitor.getInstance() != null) {
			if (NotificationMonitor.getInstance().getCachedNotifications() != null)
				notifications.addAll(NotificationMonitor.getInstance()
						.getCachedNotifications());
		}
		if (adapter != null) {
			adapter.updateItems(notifications);
		}
		super.onAttachedToWindow();
	}
}
