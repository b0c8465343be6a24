package com.tallarex.huahualock.selections.detail;

import android.text.TextUtils;
import android.widget.Toast;

import com.tallarex.huahualock.R;

class DataLoadCallback
        implements b.b.b.a_2.e<String> {
    final TypeSelectionView owner;

    DataLoadCallback(TypeSelectionView view) {
        this.owner = view;
    }

    public void a(b.b.b.a_2.d error) {
        TypeSelectionView.showLoadResult(this.owner, false);
    }

    public void a(Throwable error, boolean connectError) {
        TypeSelectionView.showLoadResult(this.owner, false);
    }

    public void a() {
    }

    /**
     * Both adapters are notified after parsing, so the list and grid views show the same data. An
     * empty response reports failure.
     */
    public void a(String response) {
        if (TextUtils.isEmpty(response)) {
            Toast.makeText(this.owner.context, this.owner.context.getString(R.string.loading_fail), 0).show();
            TypeSelectionView.showLoadResult(this.owner, false);
        } else {
            TypeSelectionView.parseItems(this.owner, response);
            this.owner.listAdapter.notifyDataSetChanged();
            this.owner.gridAdapter.d();
            TypeSelectionView.showLoadResult(this.owner, true);
        }
    }
}
