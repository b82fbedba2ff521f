package com.ralmedor.app;

import android.app.Application;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBase;
import com.ralmedor.app.model.FileInfo;
import com.ralmedor.app.util.ImageLoaderHelper;

import java.util.ArrayList;

public class LTWApplication extends Application {

	private static LTWApplication instance;
	private FileInfo userInfo;
	private DataBase database;
	private ArrayList items = new ArrayList();

	public static LTWApplication getInstance() {
		return instance;
	}

	/**
	 * Opens the database lazily on the first call. This needs onCreate to have set instance.
	 */
	public static DataBase getDatabase() {
		if (instance.database == null) {
			instance.database = LiteOrm.newInstance(instance.getApplicationContext(), "ltw_havahuo.db");
		}
		return instance.database;
	}

	/**
	 * Null when no user info is set.
	 */
	public static String getUserId() {
		if (getInstance().getUserInfo() != null) {
			return getInstance().getUserInfo().getSessionToken();
		} else {
			return null;
		}
	}

	public void setUserInfo(FileInfo userInfo) {
		this.userInfo = userInfo;
	}

	public FileInfo getUserInfo() {
		return userInfo;
	}

	public ArrayList getItems() {
		return items;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// getInstance returns null until this runs.
		instance = this;
		ImageLoaderHelper.initImageLoader(this);

	}

}
