/*
 * Builds the painter screen: it inflates its layout, sets the pull-to-refresh grid to allow both
 * pull directions, and installs a PainterAdapter that starts loading at once. Its package-private
 * fields are read by the refresh listener, refresh handler and attach listener, which the
 * constructor wires to this object. attachTo adds the root to a host layout, which fires the
 * attach listener; updateFollowStatus lets other screens change a painter's follow state.
 */
package com.tallarex.huahualock.painter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.photographer.util.Photographer;

public class PainterView implements View.OnClickListener{
    PullToRefreshGridView refreshGrid;
    private GridView gridView;
    PainterAdapter adapter;
    Context context;
    Handler handler=new PainterRefreshHandler(this);

    private RelativeLayout rootLayout;
    private LayoutInflater inflater;

    @Override
    public void onClick(View v) {

    }

    public PainterView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.rl_for_painter, null);
        refreshGrid = (PullToRefreshGridView) rootLayout.findViewById(R.id.gv_Painter);
        refreshGrid.setOnRefreshListener(new PainterRefreshListener(this));
        refreshGrid.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new PainterAdapter(this.context, refreshGrid);
        gridView = refreshGrid.getRefreshableView();
        // A transparent selector hides the grid's default press highlight.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setAdapter(adapter);

        // Fires PainterAttachListener when attachTo puts the root into a window, which may reload
        // the list.
        rootLayout.addOnAttachStateChangeListener(new PainterAttachListener(this));
    }

    public void attachTo(RelativeLayout layout) {
        // -1 is MATCH_PARENT, so the root fills the host in both directions.
        layout.addView(rootLayout, new RelativeLayout.LayoutParams(-1, -1));
    }

    //更新指定画家的关注状态并刷新列表
    public void updateFollowStatus(int artistId, int followed) {
        Photographer photographer=adapter.painterMsg.getPhotographerById(artistId);
        if (photographer != null) {
            // Only 1 means followed; any other value clears the state. The list is refreshed even
            // when no painter has that id.
            if (followed == 1) {
                photographer.setFollowed((int) (System.currentTimeMillis() / 1000L));
            } else {
                photographer.setFollowed(0);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
