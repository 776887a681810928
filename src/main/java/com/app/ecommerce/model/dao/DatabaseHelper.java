/*
 * Opens the app's SQLite database through ORMLite's open helper and hands out cached Dao objects
 * for the user and system-config tables. The tables come from CreateTable, which DaoManager.init
 * calls, because onCreate and onUpgrade are both empty. close clears the cached Daos so they are
 * built again after the helper reopens.
 */
package com.app.ecommerce.model.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.app.ecommerce.model.dao.bean.SysConfigB;
import com.app.ecommerce.model.protocol.UserDetailP;
import com.app.ecommerce.util.MLog;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "___evrovel.db";
	private static final int DATABASE_VERSION = 1;

	private Dao<UserDetailP, Integer> userDao = null;
	private Dao<SysConfigB, Integer> configDao = null;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	public void CreateTable(){
		try {
			// createTableIfNotExists leaves existing tables and rows alone, so calling this on
			// every init does no harm; a failure is only logged.
			TableUtils.createTableIfNotExists(connectionSource,
					UserDetailP.class);
			TableUtils.createTableIfNotExists(connectionSource,
					SysConfigB.class);
			MLog.i(DatabaseHelper.class.getName(),
					"created new entries in onCreate: ");
		} catch (SQLException e) {
			MLog.e(DatabaseHelper.class.getName(),
					"Can't create database", e);
		}
	}

	@Override
	public void onCreate(SQLiteDatabase database,
			ConnectionSource connectionSource) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase sqliteDatabase,
			ConnectionSource connectionSource, int oldVer, int newVer) {

	}

	public Dao<UserDetailP, Integer> getUserDao() {
		try {
			// The Dao is built once and cached; if getDao throws, the error is logged and the
			// method returns null.
			if (userDao == null) {
				userDao = getDao(UserDetailP.class);
			}
		} catch (SQLException e) {
			MLog.e(e.getMessage());
		}
		return userDao;
	}

	public Dao<SysConfigB, Integer> getSysConfigDao() {
		try {
			if (configDao == null) {
				configDao = getDao(SysConfigB.class);
			}
		} catch (SQLException e) {
			MLog.e(e.getMessage());
		}
		return configDao;
	}

	@Override
	public void close() {
		super.close();
		userDao = null;
		configDao=null;
	}

}
