/*
 * Plain holder for a region entry: a code, a display name and a parent code, where pcode stays
 * null for provinces, saved areas and sort options.
 */
package com.tallarex.huahualock.photographer.util;

public class Area {
	private String code;
	private String name;
	private String pcode;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPcode() {
		return pcode;
	}

	public void setPcode(String pcode) {
		this.pcode = pcode;
	}
	
	@Override
	public String toString() {
		return "Area [code=" + code + ", name=" + name + ", pcode=" + pcode + "]";
	}

}
