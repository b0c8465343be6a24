package com.tallarex.huahualock.photographer.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.tallarex.huahualock.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 数据库的操作类，提供打开和关闭数据库操作
 */
public class CityDatabaseHelper {

	/**
	 * Combined into DB_DIR below: with a data directory of /data the path becomes
	 * /data/data/com.tallarex.huahualock.
	 */
	public static final String PACKAGE_NAME = "com.tallarex.huahualock";

	/** 数据库存放路径 */
	public static final String DB_DIR = "/data"
			+ Environment.getDataDirectory().getAbsolutePath() + "/"
			+ PACKAGE_NAME;

	/** 数据库在包中的名字 */
	public static final String DB_FILE_NAME = "city_cn.s3db";

	/** 每次写入文件的缓存大小 */
	private final int bufferSize = 1024;

	/** 需要打开的数据 */
	private SQLiteDatabase database;

	private Context context;

	private File dbFile = null;

	CityDatabaseHelper(Context con) {
		context = con;

	}

	/**
	 * 打开数据库
	 */
	public void open() {
		
		// database stays null if copying or opening threw. The file lives in the app's own
		// databases directory, whatever the package name.
		database = openDatabase(context.getDatabasePath(DB_FILE_NAME).getPath());
	}

	public SQLiteDatabase getDatabase() {
		return this.database;
	}
	/**
	 * 
	 * openDatabase:打开指定路径的数据库, 如果此路径不存在与之对应的数据库文件，则将res文件夹中的数据库拷贝到此路径下. <br/>
	 */
	private SQLiteDatabase openDatabase(String databaseFilename) {
		SQLiteDatabase mDatabase = null;

		try {
			dbFile = new File(databaseFilename);
			// The raw resource is copied only when the file is missing, so an existing file is
			// never replaced by a newer bundled copy.
			boolean flag = dbFile.exists();
			if (!flag) {
				dbFile.getParentFile().mkdirs();
				InputStream is = context.getResources().openRawResource(
						R.raw.city);
				// 将获取的数据文件写入存储空间中
				FileOutputStream fos = new FileOutputStream(databaseFilename);
				byte[] buffer = new byte[bufferSize];
				int count = 0;
				// read returns -1 at end of stream, and only the count bytes of each read are
				// written.
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
					fos.flush();
				}
				fos.close();
				is.close();
			}
			database = SQLiteDatabase.openOrCreateDatabase(databaseFilename,
					null);
			mDatabase = database;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
		}
		// Null whenever any exception was caught.
		return mDatabase;
	}

	/**
	 * 关闭数据库
	 */
	public void close() {
		if (database != null) {
			database.close();
		}
	}

}
