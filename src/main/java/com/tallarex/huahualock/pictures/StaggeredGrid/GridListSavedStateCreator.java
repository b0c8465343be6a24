/*
 * Parcelable creator for StaggeredGridView.GridListSavedState: createFromParcel hands the Parcel
 * to the state's own constructor, and newArray returns a null-filled array of the given length.
 */
package com.tallarex.huahualock.pictures.StaggeredGrid;

import android.os.Parcel;
import android.os.Parcelable;

final class GridListSavedStateCreator implements Parcelable.Creator<StaggeredGridView.GridListSavedState> {
    public StaggeredGridView.GridListSavedState createFromParcel(Parcel in) {
        return new StaggeredGridView.GridListSavedState(in);
    }

    public StaggeredGridView.GridListSavedState[] newArray(int size) {
        return new StaggeredGridView.GridListSavedState[size];
    }
}
