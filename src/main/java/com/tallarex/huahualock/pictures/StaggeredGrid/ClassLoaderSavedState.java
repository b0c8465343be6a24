/*
 * Base class for saved-state objects that wrap a parent Parcelable state, which writeToParcel
 * writes into a Parcel. EMPTY_STATE stands for "no parent state." The parcel constructor maps a
 * null read to EMPTY_STATE. The wrapping constructor maps EMPTY_STATE back to null and throws
 * IllegalArgumentException for a real null. describeContents reports no special contents.
 */
package com.tallarex.huahualock.pictures.StaggeredGrid;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ClassLoaderSavedState implements Parcelable {

	private final Parcelable superState;
	private ClassLoader classLoader;

	public static final ClassLoaderSavedState EMPTY_STATE = new ClassLoaderSavedState() {};

	ClassLoaderSavedState() {
		superState = null;
		classLoader = null;
	}

	protected ClassLoaderSavedState(Parcel source) {
		Parcelable superState = source.readParcelable(classLoader);
		this.superState = superState != null ? superState : EMPTY_STATE;
	}

	protected ClassLoaderSavedState(Parcelable superState, ClassLoader classLoader) {
		this.classLoader = classLoader;
		if (superState == null) {
			throw new IllegalArgumentException("superState must not be null");
		}
		this.superState = superState != EMPTY_STATE ? superState : null;
	}

	public final Parcelable getSuperState() {
		return superState;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeParcelable(superState, flags);
	}

	public static final Parcelable.Creator<ClassLoaderSavedState> CREATOR = new SavedStateCreator();

}
