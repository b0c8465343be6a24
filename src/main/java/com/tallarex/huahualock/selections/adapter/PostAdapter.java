/*
 * Fills a ListView from SelectionItem objects, each shown as a PostDetailView. A view is built
 * with the item's user id and rank, or with the plain constructor when the user id is 0. It is
 * then tagged with a ViewHolder that records the item it was built for. That tag lets getView
 * reuse a recycled view only while it still belongs to the same item.
 */
package com.tallarex.huahualock.selections.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.selections.SelectionItem;
import com.tallarex.huahualock.selections.detail.PostDetailView;

import java.util.List;

public class PostAdapter extends ArrayAdapter<SelectionItem> {

    private Context context;

    public PostAdapter(Context context, List<SelectionItem> selectionItems) {
        super(context, 0, selectionItems);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SelectionItem item = getItem(position);
        // A new view is built from the current item when there is none to recycle or the
        // recycled view was built for another item, since a view keeps the user id and rank it was first built with.
        if (convertView == null || ((ViewHolder) convertView.getTag()).item != item) {
            // A user id of 0 selects the plain constructor, so no id or rank is passed; otherwise
            // an empty string goes in as the third argument.
            if (item.getUserId() != 0) {
                convertView = new PostDetailView(context, item.getUserId(), "", item.getRank());
            } else {
                convertView = new PostDetailView(context);
            }
        }
        // The holder is created only when the view has no tag yet, so a reused view keeps its
        // original lookups and item.
        if (((ViewHolder) convertView.getTag()) == null) {
            ViewHolder vh = new ViewHolder();
            vh.pictureView = (ImageView) convertView.findViewById(R.id.pictureLayoutPicture);

            vh.authorAvatar = (ImageView) convertView.findViewById(R.id.authPicture);

            vh.authorNameText1 = (TextView) convertView.findViewById(R.id.authorText1);
            vh.authorNameText2 = (TextView) convertView.findViewById(R.id.authorText2);

            vh.messageCountText = (TextView) convertView.findViewById(R.id.messageNumber);
            vh.praiseCountText = (TextView) convertView.findViewById(R.id.praiseNumber);

            vh.authorLevelText = (TextView) convertView.findViewById(R.id.authorLevelText);
            vh.descriptionText = (TextView) convertView.findViewById(R.id.textDescription);
            vh.likeCountText = (TextView)convertView.findViewById(R.id.likeNumber);
            // The check above compares object identity, so an equal but separate SelectionItem
            // still causes a rebuild.
            vh.item = item;
            convertView.setTag(vh);
        }
        return convertView;
    }

    private class ViewHolder {
        public ImageView pictureView;
        public ImageView authorAvatar;
        public TextView authorNameText1;
        public TextView authorNameText2;
        public TextView messageCountText;
        public TextView praiseCountText;
        public TextView authorLevelText;
        public TextView descriptionText;
        public TextView likeCountText;
        public SelectionItem item;
    }
}
