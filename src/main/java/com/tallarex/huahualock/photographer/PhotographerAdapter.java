/*
 * Binds photographers to list rows. Each row shows a round head image, a name, a level, up to four
 * recommended photos and a follow icon. The rows come from a PhotographerLoader that the adapter
 * creates; the loader reports back through PhotographerCallback, which calls notifyDataSetChanged.
 * Each bind gives the row fresh listener objects that hold this adapter and the row's
 * photographer, and those listeners read the adapter's package-visible context, loader and userId.
 * PhotographerView, AttachStateListener and PhotographerCallback share firstLoad to decide when
 * the list is read from or written to the preference cache.
 */
package com.tallarex.huahualock.photographer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xutils.x;
import org.xutils.image.ImageOptions;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.photographer.util.Photographer;
import com.tallarex.huahualock.photographer.util.PhotographerLoader;

public class PhotographerAdapter extends BaseAdapter {

	Context context = null;
	private LayoutInflater inflater = null;
	PhotographerLoader dataLoader;
	PullToRefreshListView listView;
	/**
	 * True until the first batch of items arrives, and PhotographerView.reloadData sets it again.
	 * While it is set, an attach shows the cached list and the next loaded batch is saved as the
	 * new cache.
	 */
	Boolean firstLoad = true;
	/**
	 * The logged-in user id, 0 when nobody is logged in. ConcernClickListener overwrites it on
	 * each tap.
	 */
	int userId;

	public PhotographerAdapter(Context context, PullToRefreshListView listView) {
		this.context = context;
		this.listView = listView;
		inflater = LayoutInflater.from(context);
		// The callback holds this adapter, so loaded results are drawn into this list.
		dataLoader = new PhotographerLoader(context, new PhotographerCallback(this));
		userId = PreferenceStore.getInstance().getHhid(context);
		// The first request has no city or style filter, sorts by "level" and starts at offset 0.
		dataLoader.requestPhotographers(null,
										null,
										"level",
										0,
										PreferenceStore.getInstance().getHhid(context));
	}

	public PhotographerLoader getDataLoader() {
		return dataLoader;
	}

	/**
	 * Keeps a row's child views in the row's tag, so a recycled row skips the findViewById
	 * lookups.
	 */
	static class ViewHolder {
		ImageView concernImage = null;

		ImageView headImage = null;

		TextView nameView = null;

		TextView levelView = null;

		TextView authView = null;

		ImageView photoImage1 = null;

		ImageView photoImage2 = null;

		ImageView photoImage3 = null;

		ImageView photoImage4 = null;
		
		LinearLayout photoInfoLayout = null;
		
	}

	/**
	 * The row count is whatever the loader currently holds; the adapter keeps no copy of its own.
	 */
	public int getCount() {
		return dataLoader.getPhotographerCount();
	}

	/**
	 * Always null; rows read their photographer from the loader by position instead.
	 */
	public Object getItem(int argPosition) {
		return null;
	}

	public long getItemId(int argPosition) {
		return argPosition;
	}

	public View getView(int argPosition, View argConvertView, ViewGroup argParent) {
		ViewHolder holder = null;
		final Photographer photographer = dataLoader.getPhotographer(argPosition);
		// A null convert view means a new row must be inflated. Otherwise the holder saved in its
		// tag is reused.
		if (argConvertView == null) {
			holder = new ViewHolder();
			argConvertView = inflater.inflate(R.layout.item_for_photographer, null);
			argConvertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT,
																		AbsListView.LayoutParams.WRAP_CONTENT));
			holder.concernImage = (ImageView) argConvertView.findViewById(R.id.iv_photographer_concern);

			holder.headImage = (ImageView) argConvertView.findViewById(R.id.photographer_head_img);
			holder.nameView = (TextView) argConvertView.findViewById(R.id.tv_photographer_name);

			holder.levelView = (TextView) argConvertView.findViewById(R.id.tv_photographer_level);

			holder.authView = (TextView) argConvertView.findViewById(R.id.tv_auth_photographer);

			holder.photoImage1 = (ImageView) argConvertView.findViewById(R.id.photoer_remom_img1);

			holder.photoImage2 = (ImageView) argConvertView.findViewById(R.id.photoer_remom_img2);

			holder.photoImage3 = (ImageView) argConvertView.findViewById(R.id.photoer_remom_img3);

			holder.photoImage4 = (ImageView) argConvertView.findViewById(R.id.photoer_remom_img4);

			holder.photoInfoLayout = (LinearLayout) argConvertView.findViewById(R.id.rl_photographer_photo_info);

			argConvertView.setTag(holder);
		} else {
			holder = (ViewHolder) argConvertView.getTag();
		}

		// When there is no photographer at this position, the row is returned without rebinding.
		if (photographer != null) {
			// Head images are drawn round (radius 10000). Recommended photos use the default options.
			ImageOptions headImageOption = (new ImageOptions.Builder()).setRadius(10000).build();
			x.image().bind(holder.headImage, photographer.getHeadImgUrl(), headImageOption);

			holder.nameView.setText(photographer.getName());

			holder.levelView.setText("LV" + photographer.getLevel());

			// A null photo list counts as zero photos.
			int photoCount = 0;
			if (photographer.getRecommendedPhotos() != null) {
				photoCount = photographer.getRecommendedPhotos().size();
			}

			ImageOptions recomOpt = (new ImageOptions.Builder()).build();

			// Slot n is filled only when at least n photos exist. With 2 photos, slots 1 and 2
			// show images and open the preview, while slots 3 and 4 are cleared to transparent and
			// made unclickable, so a recycled row keeps no old image or click. Slot 1 shows the
			// moren drawable instead of going blank.
			if (photoCount >= 1) {
				x.image().bind(holder.photoImage1, photographer.getRecommendedPhotos().get(0).getT360(), recomOpt);
				holder.photoImage1.setClickable(true);
				holder.photoImage1.setOnClickListener(new FirstImageClickListener(this, photographer));
			} else {
				holder.photoImage1.setImageResource(R.drawable.moren);
				holder.photoImage1.setClickable(false);
			}

			if (photoCount >= 2) {
				x.image().bind(holder.photoImage2, photographer.getRecommendedPhotos().get(1).getT360(), recomOpt);
				holder.photoImage2.setClickable(true);
				holder.photoImage2.setOnClickListener(new SecondImageClickListener(this, photographer));
			} else {
				holder.photoImage2.setImageResource(R.color.transparent);
				holder.photoImage2.setClickable(false);
			}

			if (photoCount >= 3) {
				x.image().bind(holder.photoImage3, photographer.getRecommendedPhotos().get(2).getT360(), recomOpt);
				holder.photoImage3.setClickable(true);
				holder.photoImage3.setOnClickListener(new ThirdImageClickListener(this, photographer));
			} else {
				holder.photoImage3.setImageResource(R.color.transparent);
				holder.photoImage3.setClickable(false);
			}

			if (photoCount >= 4) {
				x.image().bind(holder.photoImage4, photographer.getRecommendedPhotos().get(3).getT360(), recomOpt);
				holder.photoImage4.setClickable(true);
				holder.photoImage4.setOnClickListener(new FourthImageClickListener(this, photographer));
			} else {
				holder.photoImage4.setImageResource(R.color.transparent);
				holder.photoImage4.setClickable(false);
			}

			// The icon is set again on every bind, so a recycled row matches its current
			// photographer.
			updateConcernView(photographer, holder.concernImage);

			holder.headImage.setOnClickListener(new ArtistClickListener(this, photographer));

			holder.concernImage.setOnClickListener(new ConcernClickListener(this, photographer));
			// The row position is stored in the follow icon's tag.
			holder.concernImage.setTag(Integer.valueOf(argPosition));
		}
		return argConvertView;
	}

	/**
	 * A nonzero followed value means followed and hides the icon; zero shows the concern drawable.
	 */
	private void updateConcernView(Photographer photographer, ImageView concernImage) {
		if (photographer.getFollowed() != 0) {
			concernImage.setBackgroundResource(R.drawable.concern_sel);
			concernImage.setVisibility(View.INVISIBLE);
		} else {
			concernImage.setVisibility(View.VISIBLE);
			concernImage.setBackgroundResource(R.drawable.concern);
		}
	}

	/**
	 * Flips the follow state locally and updates only this icon, without redrawing the list.
	 * Following stores the current time in seconds, cast to int, which is nonzero; unfollowing
	 * stores 0.
	 */
	final void toggleConcern(Photographer photographer, ImageView concernImage) {
		if (photographer.getFollowed() != 0) {
			photographer.setFollowed(0);
			concernImage.setBackgroundResource(R.drawable.concern);
			concernImage.setVisibility(View.VISIBLE);
		} else {
			photographer.setFollowed((int) (System.currentTimeMillis() / 1000));
			concernImage.setBackgroundResource(R.drawable.concern_sel);
			concernImage.setVisibility(View.INVISIBLE);
		}
	}
}
