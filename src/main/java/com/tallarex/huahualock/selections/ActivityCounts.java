/*
 * Mutable tallies of views, downloads and shares, each a public int starting at zero.
 */
package com.tallarex.huahualock.selections;

public class ActivityCounts {
	public int viewCount = 0;
	public int downloadCount = 0; 
	public int shareCount = 0;
}
