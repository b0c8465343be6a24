/*
 * Supplies region lists as Area objects for the menus. Provinces, cities and districts come from a
 * bundled SQLite database that CityDatabaseHelper opens for each query and closes afterwards, with
 * names stored as GBK blobs. Saved areas are rebuilt from two preference strings, and sort options
 * are built in code.
 */
package com.tallarex.huahualock.photographer.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.tallarex.huahualock.display.WallpaperTagPrefs;

import java.util.ArrayList;

public class AreaDataSource {
	private SQLiteDatabase database;
	// 主要实现一些常用查询资料库的方法
	private CityDatabaseHelper helper; // 数据库操作类
	/**
	 * Last parsed saved names and codes; they persist between getSavedAreas calls, so an empty
	 * preference keeps the previous arrays.
	 */
	private String[] names = null;
	private String[]codes = null;
	private Context context;

	public AreaDataSource(Context con) {
		context = con;
		helper = new CityDatabaseHelper(con);
	}

	/**
	 * 查询所有省级省份信息
	 * 
	 */
	public ArrayList<Area> getProvinces() {
		// getDatabase returns null if the copy or open failed; the query inside the try then
		// throws and the method returns null.
		helper.open();
		database = helper.getDatabase();
		ArrayList<Area> areas = new ArrayList<Area>();
		try {
			String sql = "select * from province";
			Cursor cursor = database.rawQuery(sql, null);
			cursor.moveToFirst();
			// The loop stops with the cursor on the last row, so that row is read separately after
			// it; an empty result makes the first read throw and the method returns null.
			while (!cursor.isLast()) {
				String pcode = cursor.getString(cursor
						.getColumnIndex("code"));
				// Column 2 holds the name as raw bytes in GBK encoding.
				byte[] name = cursor.getBlob(2);
				String pname = new String(name, "gbk");
				Area area = new Area();
				area.setName(pname);
				area.setCode(pcode);
				areas.add(area);
				cursor.moveToNext();
			}
			String pcode = cursor.getString(cursor.getColumnIndex("code"));
			byte[] name = cursor.getBlob(2);
			String pname = new String(name, "gbk");
			Area area = new Area();
			area.setName(pname);
			area.setCode(pcode);
			areas.add(area);
		} catch (Exception e) {
			return null;
		}
		helper.close();
		database.close();
		return areas;
	}

	/**
	 * 查询所选省级省份下所有的市级信息
	 * 
	 */
	public ArrayList<Area> getCities(String pcode) {
		helper.open();
		database = helper.getDatabase();
		ArrayList<Area> areas = new ArrayList<Area>();
		try {
			String sql = "select * from city where pcode=?";
			// pcode is passed as a bound argument, and each city keeps it as its parent code.
			Cursor cursor = database.rawQuery(sql, new String[] { pcode });
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				String ccode = cursor.getString(cursor.getColumnIndex("code"));
				byte[] name = cursor.getBlob(2);
				String cname = new String(name, "gbk");
				Area area = new Area();
				area.setName(cname);
				area.setCode(ccode);
				area.setPcode(pcode);
				areas.add(area);
				cursor.moveToNext();
			}
			String ccode = cursor.getString(cursor.getColumnIndex("code"));
			byte[] name = cursor.getBlob(2);
			String cname = new String(name, "gbk");
			Area area = new Area();
			area.setName(cname);
			area.setCode(ccode);
			area.setPcode(pcode);
			areas.add(area);

		} catch (Exception e) {
			return null;
		}
		helper.close();
		database.close();
		return areas;
	}

	public ArrayList<Area> getSavedAreas() {
		String occus = WallpaperTagPrefs.getInstance().getTagsName(context);
		String codes = WallpaperTagPrefs.getInstance().getTagsId(context);
		if (!TextUtils.isEmpty(occus)) {
			StringBuffer sb = new StringBuffer(occus);

			// Drops the first and last characters and splits on double commas, so ",A,,B," yields
			// A and B.
			names = new String(sb.deleteCharAt(0).deleteCharAt(sb.length() - 1))
					.split(",,");
		}
		if (!TextUtils.isEmpty(codes)) {
			StringBuffer sb = new StringBuffer(codes);

			// Codes are unwrapped the same way as names.
			this.codes = new String(sb.deleteCharAt(0).deleteCharAt(sb.length() - 1))
					.split(",,");
		}
		ArrayList<Area> areas = new ArrayList<Area>();
		// Names and codes pair by index only when both exist and their counts match; otherwise the
		// list is empty.
		if (names != null && this.codes != null && names.length == this.codes.length) {
			for (int i = 0; i < names.length; i++) {
				Area area = new Area();
				area.setName(names[i]);
				area.setCode(this.codes[i]);
				areas.add(area);
			}
		}
		return areas;
	}

	/**
	 * Four fixed sort choices; all share the code "level", so only the name tells them apart.
	 */
	public ArrayList<Area> getSortOptions() {
		ArrayList<Area> sortAreas = new ArrayList<Area>();
		try {
			Area area1 = new Area();
			area1.setName("获赞最多");
			area1.setCode("level");
			sortAreas.add(area1);

			Area area2 = new Area();
			area2.setName("评论最多");
			area2.setCode("level");
			sortAreas.add(area2);

			Area area3 = new Area();
			area3.setName("作品最多");
			area3.setCode("level");
			sortAreas.add(area3);

			Area area4 = new Area();
			area4.setName("关注最多");
			area4.setCode("level");
			sortAreas.add(area4);

		} catch (Exception e) {
			sortAreas = null;
		}
		return sortAreas;
	}

	/**
	 * getDistricts: 获取指定编码县级区域列表. <br/>
	 * 
	 */
	public ArrayList<Area> getDistricts(String pcode) {
		helper.open();
		database = helper.getDatabase();
		ArrayList<Area> areas = new ArrayList<Area>();
		try {
			String sql = "select * from district where pcode=?";
			Cursor cursor = database.rawQuery(sql, new String[] { pcode });
			// Unlike the other queries, this one checks for an empty result and returns an empty
			// list.
			if (cursor.moveToFirst()) {
				while (!cursor.isLast()) {
					String dcode = cursor.getString(cursor
							.getColumnIndex("code"));
					byte[] name = cursor.getBlob(2);
					String pname = new String(name, "gbk");
					Area area = new Area();
					area.setName(pname);
					// Each district code is stored with setPcode, leaving code null.
					area.setPcode(dcode);
					areas.add(area);
					cursor.moveToNext();
				}
				String dcode = cursor.getString(cursor.getColumnIndex("code"));
				byte[] name = cursor.getBlob(2);
				String pname = new String(name, "gbk");
				Area area = new Area();
				area.setName(pname);
				area.setPcode(dcode);
				areas.add(area);
			}
		} catch (Exception e) {
			// Failures are logged, and whatever rows were read so far are returned.
			Log.i("wer", e.toString());
		}
		helper.close();
		database.close();
		return areas;
	}
}
