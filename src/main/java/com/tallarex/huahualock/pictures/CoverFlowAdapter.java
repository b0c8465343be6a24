package com.tallarex.huahualock.pictures;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * An abstract extension to {@link android.widget.BaseAdapter} designed for use
 * with {@link PictureGallery}.
 * <p>
 * Instead of overriding
 * {@link android.widget.BaseAdapter#getView(int, android.view.View, android.view.ViewGroup)},
 * implement {@link #getItemView}, which is called for you by
 * {@link #getView(int, android.view.View, android.view.ViewGroup)}
 * </p>
 * 
 * <p>
 * This class cannot be used outside of a {@link PictureGallery}.
 * </p>
 * 
 * @see com.tallarex.huahualock.pictures.PictureGallery
 */
public abstract class CoverFlowAdapter extends BaseAdapter
{
	/**
	 * Wraps the view returned by getItemView() in a
	 * {@link PictureGalleryItemWrapper}, reusing the wrapper when possible.
	 * 
	 * <P>
	 * Do not override this method.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		PictureGalleryItemWrapper wrapper = null;
		View internal = null;

		// parent must be a PictureGallery, otherwise this cast throws ClassCastException.
		PictureGallery gallery = (PictureGallery) parent;
		if (convertView != null)
		{
			// A recycled view must be a PictureGalleryItemWrapper. Its first child is offered to
			// getItemView for reuse, and all children are removed so the wrapper ends up holding
			// exactly one view.
			wrapper = (PictureGalleryItemWrapper) convertView;
			internal = wrapper.getChildAt(0);
			wrapper.removeAllViews();
		}
		else
		{
			wrapper = new PictureGalleryItemWrapper(parent.getContext());
		}

		View item = getItemView(position, internal, parent);
		// A null item fails immediately here rather than later during layout.
		if (item == null)
		{
			throw new NullPointerException(
					"getCoverFlowItem() was expected to return a view, but null was returned.");
		}
		
		// Gap and ratio are copied only when reflection is on, so a disabled gallery leaves the
		// wrapper's previous values in place.
		boolean reflectionEnabled = gallery.isReflectionEnabled();
		wrapper.setReflectionEnabled(reflectionEnabled);
		if (reflectionEnabled)
		{
			wrapper.setReflectionGap(gallery.getReflectionGap());
			wrapper.setReflectionRatio(gallery.getReflectionRatio());
		}
		
		wrapper.resetReflection();
		wrapper.addView(item);
		// The params are read after addView, which supplies default params if the item had none,
		// so the wrapper never gets null. The wrapper and the item then share the same params
		// object.
		wrapper.setLayoutParams(item.getLayoutParams());
		return wrapper;
	}

	/**
	 * Get a View that displays the data at the specified position in the data
	 * set.
	 * 
	 * @param position
	 *            position of item to set
	 * @param view
	 *            internal view of PictureGalleryItemWrapper, or null.
	 * 
	 * @return A new View that displays the image for the position specified.
	 * 
	 * @see PictureGalleryItemWrapper#getChildAt(int)
	 */
	public abstract View getItemView(int position, View view, ViewGroup parent);
}
