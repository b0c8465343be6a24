/*
 * Per-picture counts, ids and option, each a public int starting at zero.
 */
package com.tallarex.huahualock.selections;

public class InteractionCounts {
	public int praiseCount = 0;
	public int commentCount = 0; 
	public int favoriteCount = 0;
	public int picId = 0;
	public int picTypeId = 0;
	public int option = 0;
}
