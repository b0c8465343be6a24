/*
 * Handles the string response of an xUtils request for a TypeSelectionView. Cancel, error and an
 * empty body report failure through showLoadResult(false), and an empty body also shows the
 * failure toast. A non-empty body is parsed into the view's items, both adapters are refreshed,
 * and then success is reported.
 */
package com.tallarex.huahualock.selections.detail;

import android.text.TextUtils;
import android.widget.Toast;

import com.tallarex.huahualock.R;

class DataLoadCallback
        implements org.xutils.common.Callback.CommonCallback<String> {
    final TypeSelectionView owner;

    DataLoadCallback(TypeSelectionView view) {
        this.owner = view;
    }

    public void onCancelled(org.xutils.common.Callback.CancelledException error) {
        this.owner.showLoadResult(false);
    }

    public void onError(Throwable error, boolean connectError) {
        this.owner.showLoadResult(false);
    }

    public void onFinished() {
    }

    public void onSuccess(String response) {
        if (TextUtils.isEmpty(response)) {
            Toast.makeText(this.owner.context, this.owner.context.getString(R.string.loading_fail), 0).show();
            this.owner.showLoadResult(false);
        } else {
            this.owner.parseItems(response);
            // Both adapters are notified so the list and grid displays hold the same data
            // whichever one is visible.
            this.owner.listAdapter.notifyDataSetChanged();
            this.owner.gridAdapter.notifyDataSetChanged();
            this.owner.showLoadResult(true);
        }
    }
}
