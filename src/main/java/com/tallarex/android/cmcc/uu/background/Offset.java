/*
 * Mutable pair of float X and Y offsets, both starting at zero.
 */
package com.tallarex.android.cmcc.uu.background;

public class Offset {
	public float offsetX;
	public float offsetY;
}
