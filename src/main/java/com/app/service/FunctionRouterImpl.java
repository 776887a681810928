/*
 * Starts downloads for the IFunctionRouter interface: down packs its arguments into a DownloadTask
 * and passes it to the DownloadManager singleton along with a listener. The listener forwards
 * progress and install requests as Messages to a Handler, which updates a shared
 * DownloadNotification or opens the saved APK. The handler relies on onDownloadStart having
 * created notification before any progress update is posted.
 */
package com.app.service;

import android.os.Handler;
import android.os.Message;

import com.app.ecommerce.controller.IFunctionRouter;
import com.app.ecommerce.download.DownloadListener;
import com.app.ecommerce.download.DownloadManager;
import com.app.ecommerce.download.DownloadTask;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.util.MLog;
import com.app.ecommerce.util.Util;

public class FunctionRouterImpl implements IFunctionRouter{
	
	private DownloadNotification notification = null;
	private final int HANDLER_NOTIFICATION_UPDATE = 1; 
	private final int HANDLER_INSTALL_APK = 2;
	
	/**
	 * A Handler built without a Looper binds to the Looper of the thread that constructs this
	 * object, so notification updates and installs run there rather than on the thread that
	 * delivers download callbacks.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case HANDLER_NOTIFICATION_UPDATE:
				if(msg.obj != null){
					DownloadTask task = (DownloadTask)msg.obj;
					notification.showNotification(task);
				}
				break;
			case HANDLER_INSTALL_APK:
				if(msg.obj != null){
					DownloadTask task = (DownloadTask)msg.obj;
					Util.openAPK(RuntimeData.getInstance().getContext(),
							task.getDownloadSavePath());
				}
				break;
			default:
				break;
			}
		}};

	@Override
	public void down(String url, String des,String iconUrl,boolean isAutoInstall) {
		DownloadTask dtask = new DownloadTask();
		dtask.setUrl(url);
		dtask.setName(des);
		dtask.setIconUrl(iconUrl);
		dtask.setAutoOpenInstall(isAutoInstall);
		// needNotify is forced to true, so every task started through down gets a notification.
		dtask.setNeedNotify(true);
		addDownload(dtask);
	}

	@Override
	public void play(String url) {
		
	}

	@Override
	public void browser(String url) {
		
	}

	@Override
	public boolean shouldOverrideUrlLoading(String url) {
		return false;
	}
	
	private void addDownload(DownloadTask task){
		DownloadManager.getInstance().addDownloadTask(task,
				new DownloadListener() {
					@Override
					public void onDownloadStart(DownloadTask task) {
						// One DownloadNotification is shared by all tasks, and it is created only
						// when the first notifying task starts.
						if (task.isNeedNotify() && notification == null) {
							notification = new DownloadNotification(
									RuntimeData.getInstance().getContext());
						}
					}

					@Override
					public void onDownloadUpdated(DownloadTask task) {
						if (MLog.debug)
							MLog.i("update", task.getDownloadFinishedSize()+" "+task.getDownloadTotalSize());
						if (task.isNeedNotify()) {
							Message msg = new Message();
							msg.what = HANDLER_NOTIFICATION_UPDATE;
							msg.obj = task;
							handler.sendMessage(msg);
						}
					}

					@Override
					public void onDownloadPaused(DownloadTask task) {

					}

					@Override
					public void onDownloadResumed(DownloadTask task) {

					}

					@Override
					public void onDownloadSuccessed(DownloadTask task) {
						MLog.i("update","download success");
						if (task.isAutoOpenInstall()) {
							Message msg = new Message();
							msg.what = HANDLER_INSTALL_APK;
							msg.obj = task;
							handler.sendMessage(msg);
						}
						// The listener is detached once the task reaches a final outcome (success,
						// cancel or failure), but not on pause or retry, which keep receiving
						// callbacks.
						DownloadManager.getInstance()
								.removeDownloadTaskListener(task);
					}

					@Override
					public void onDownloadCanceled(DownloadTask task) {
						if (task.isNeedNotify()) {
							notification.removeNotification(task);
						}
						DownloadManager.getInstance()
								.removeDownloadTaskListener(task);
					}

					@Override
					public void onDownloadRetry(DownloadTask task) {

					}

					@Override
					public void onDownloadFailed(DownloadTask task) {
						if (task.isNeedNotify()) {
							// Called directly on the listener's thread, unlike progress updates,
							// which go through the handler.
							notification.showNotification(task);
						}
						DownloadManager.getInstance()
								.removeDownloadTaskListener(task);
					}
				});
		
	}

}
