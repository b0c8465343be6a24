package com.tallarex.huahualock.selections.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.selections.FeedItem;
import com.tallarex.huahualock.selections.InteractionCounts;
import com.tallarex.huahualock.selections.detail.PostDetailView;
import com.tallarex.huahualock.selections.detail.TypeCardView;

import java.util.ArrayList;

/**
 * Feeds FeedItem rows into TypeCardView cells; a card is reused only for the item it was built
 * for.
 */
public class GroupAdapter extends ArrayAdapter<FeedItem> {

    private Context context;

    public GroupAdapter(Context context, ArrayList<FeedItem> selectionItems) {
        super(context, 0, selectionItems);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final FeedItem item = getItem(position);
        ArrayList<InteractionCounts> peInfo = item.interactions;

        if (convertView == null || convertView.getTag() == null
                || ((ViewHolder) convertView.getTag()).item != item) {
            // Type id, interactions and style are read only when a new card is built, so a
            // card built for another item is replaced rather than reused.
            convertView = new TypeCardView(context, item.typeId, peInfo, 1, item.style);
        }

        // The IDs are looked up once per card, then the cached holder is reused.
        if (((ViewHolder) convertView.getTag()) == null) {
            ViewHolder vh = new ViewHolder();
            vh.typePicture = (ImageView) convertView.findViewById(R.id.typePicture);

            vh.titleText = (TextView) convertView.findViewById(R.id.typeTitleText);
            vh.bodyText = (TextView) convertView.findViewById(R.id.textText);

            vh.bigPicture = (PostDetailView) convertView.findViewById(R.id.IAmABigPicture);
            vh.item = item;
            convertView.setTag(vh);
        }
        return convertView;
    }

    private class ViewHolder {
        public ImageView typePicture;

        public TextView titleText;
        public TextView bodyText;

        public PostDetailView bigPicture;

        public FeedItem item;
    }
}
