/*
 * Parcelable creator that rebuilds StaggeredGridView.GridItemRecord objects from a Parcel through
 * the record's Parcel constructor, and allocates record arrays of the requested size.
 */
package com.tallarex.huahualock.pictures.StaggeredGrid;

import android.os.Parcel;
import android.os.Parcelable;

final class GridItemRecordCreator implements Parcelable.Creator<StaggeredGridView.GridItemRecord> {
    public StaggeredGridView.GridItemRecord createFromParcel(Parcel in) {
        return new StaggeredGridView.GridItemRecord(in);
    }

    public StaggeredGridView.GridItemRecord[] newArray(int size) {
        return new StaggeredGridView.GridItemRecord[size];
    }
}
