/*
 * Declares app-wide operations: start and checkUpdate report an UpdataB through a callback, and
 * others answer settings and network queries. It also keeps a String-keyed temporary data store,
 * tracks the current Activity, downloads through a DownloadTask and adds a shortcut.
 */
package com.app.ecommerce.controller;

import android.app.Activity;
import android.content.Context;

import com.app.ecommerce.download.DownloadTask;
import com.app.ecommerce.model.dao.bean.UpdataB;

public interface IAppController {
    // 应用启动接口
    public void start(RequestDataCallback<UpdataB> callback);

    public boolean isNetAvailable();

    public boolean isRememberPassword();

    /**
     * 是否为自动登录
     *
     * @return true:自动登录 false：非自动登录
     */
    public boolean isAutoLogin();


    public IFunctionRouter getFunctionRouter();

    public void startService();

    public void openNetwork();

    public void setTempData(String key, Object data);

    public void removeTempData(String key);

    public void clearTempData();

    /**
     * 昵称头像引导处理
     */
    public void saveNickAvatarGuide();

    public boolean isNickAvatarGuide();

    public String getUrl(String realUrl);

    public void downSoft(DownloadTask task);

    public void checkUpdate(RequestDataCallback<UpdataB> callback);

    public void startUpdate();

    public void addShortcut(Context context, int icon, String appName);

    public void setCurrentActivity(Activity activity);

    public Activity getCurrentActivity();

    /**
     * T is inferred from the caller's target type and nothing in the signature checks it, so a
     * stored value of another type fails with ClassCastException at the caller's assignment.
     */
    public <T> T getTempData(String key, boolean remove);

}
