/*
 * Data holder for one artist record: id, name, image URL, intro text and a count. Each value is a
 * public field that also has a getter and setter, and every field starts as 0 or an empty string,
 * not null.
 */
package com.tallarex.huahualock.pictures;

public class ArtistInfo {
	public int id = 0;
	public String name = "";
	public String imageUrl = "";
	public String intro = "";
	public int count = 0;

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return this.id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageUrl() {
		return this.imageUrl;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return this.count;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getIntro() {
		return intro;
	}
}
