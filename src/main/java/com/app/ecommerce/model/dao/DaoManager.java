/*
 * Gives the app one shared gateway to its local ORMLite database, getting a DatabaseHelper lazily
 * from OpenHelperManager and offering reads and writes for users and the system config. init must
 * run before any data call, because it stores the context that getHelper needs and creates the
 * tables. Each data method gets its Dao through getHelper and catches every exception, so a
 * failure shows only as a null result or a write that did nothing. onDestroy releases the helper,
 * and a later call reopens it from the stored context.
 */
package com.app.ecommerce.model.dao;

import android.content.Context;

import com.app.ecommerce.model.dao.bean.SysConfigB;
import com.app.ecommerce.model.protocol.UserDetailP;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.util.List;

public class DaoManager {

	private DatabaseHelper databaseHelper = null;
	Context context;
	private static DaoManager _instance = null;

	private DaoManager() {
	}

	public static DaoManager Instance() {
		if (_instance == null) {
			_instance = new DaoManager();
		}
		return _instance;
	}

	public void init(Context context){
		this.context = context;
		getHelper().CreateTable();
	}
	
	public void onDestroy() {
		if (databaseHelper != null) {
			databaseHelper.close();
			// Releases the reference that getHelper took; clearing the field makes the next
			// getHelper obtain a new helper.
			OpenHelperManager.releaseHelper();
			databaseHelper = null;
		}
	}

	private DatabaseHelper getHelper() {
		if (databaseHelper == null) {
			databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
		}
		return databaseHelper;
	}
	
	
	
	/**
	 * 新增和修改用户信息
	 * @param user
	 */
	public void createOrUpdateUser(UserDetailP user){
		try {
			Dao<UserDetailP, Integer> usertDao = getHelper().getUserDao();
			usertDao.createOrUpdate(user);
		} catch (Exception e) {
		}
	}
	
	/**
	 * 获得所有用户
	 */
	public List<UserDetailP> getUsers() {
		List<UserDetailP> list = null;
		try {
			Dao<UserDetailP, Integer> usertDao = getHelper().getUserDao();
			list= usertDao.queryForAll();
		} catch (Exception e) {
		}
		return list;
	}
	
	/**
	 * 根据 Id 获得指定用户
	 */
	public UserDetailP getUser(String Id) {
		UserDetailP i = null;
		try {
			Dao<UserDetailP, Integer> usertDao = getHelper().getUserDao();
			List<UserDetailP> list= usertDao.queryForAll();
			
			// Scans every stored user and returns the first whose uid equals Id; when nothing
			// matches, the result is null.
			for(UserDetailP item : list){
				if(item.getUid().equals(Id)){
					i=item;
					break;
				}
			}
		} catch (Exception e) {
		}
		return i;
	}
	
	/**
	 * 新增和修改系统配置信息
	 * @param config
	 */
	public void createOrUpdateSysConfig(SysConfigB config){
		try {
			Dao<SysConfigB, Integer> configDao = getHelper().getSysConfigDao();
			configDao.createOrUpdate(config);
		} catch (Exception e) {
		}
	}
	
	
	/**
	 * 获得系统配置信息
	 */
	public SysConfigB getSysConfig() {
		SysConfigB i = null;
		try {
			Dao<SysConfigB, Integer> configDao = getHelper().getSysConfigDao();
			// The config is stored as the row with id 1; if that row is absent, the result is
			// null.
			i = configDao.queryForId(1);
		} catch (Exception e) {
		}
		return i;
	}

}
