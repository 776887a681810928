package com.app.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IAppController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.download.DownloadListener;
import com.app.ecommerce.download.DownloadManager;
import com.app.ecommerce.download.DownloadTask;
import com.app.ecommerce.model.dao.bean.UpdataB;
import com.app.ecommerce.util.MLog;
import com.app.ecommerce.util.Util;

import java.io.Serializable;

/**
 * ServiceMain is a lazily created singleton that, once init has supplied a Context, sends each
 * start intent by its integer "type" extra either to a download or to an app update check.
 * Download and update-check callbacks pass their results as Messages to a Handler, which shows the
 * update dialog, refreshes the shared DownloadNotification or opens a downloaded APK. init must
 * run before onStartCommand, because both paths read ctx or appController.
 */
public class ServiceMain {
    /**
     * Replaced on every init call, so later work uses the most recent context.
     */
    private Context ctx = null;
    /**
     * Fetched once from ControllerFactory and kept across later init calls.
     */
    private IAppController appController = null;
    /**
     * Rebuilt on every update check, so each check gets its own callback.
     */
    private RequestDataCallback<UpdataB> updateCallback;

    private static ServiceMain _instance = null;

    private ServiceMain() {

    }

    /**
     * Creates the instance on the first call, and every later call returns that same object.
     */
    public static ServiceMain Instance() {
        if (_instance == null) {
            _instance = new ServiceMain();
        }
        return _instance;
    }

    public void init(Context ctx) {
        this.ctx = ctx;
        // Only the first init fetches the controller, and later calls just swap the context.
        if (appController == null) {
            appController = ControllerFactory.getAppController();
        }
    }

    /**
     * Builds the callback and then starts the check, and the response arrives later in
     * dataCallback.
     */
    private void initUpdateCallback() {
        updateCallback = new RequestDataCallback<UpdataB>() {

            @Override
            public void dataCallback(final UpdataB obj) {

                // A null response, or any errorCode other than "0", ends silently with no dialog.
                if (obj != null) {
                    if (obj.getErrorCode().equals("0")) {

                        boolean bln_isUpdate = false;
                        saveUdateNotifyInfo(obj);
                        // For example, server version "12" against installed code 11 gives 12 > 11
                        // and continues, while 11 or lower stops here. A non-numeric version
                        // string throws NumberFormatException out of the callback.
                        final int version = Integer.parseInt(obj.getResult().getVersion());
                        // The version code goes through String.valueOf before parsing, so any
                        // numeric type works, but a value outside int range throws
                        // NumberFormatException.
                        int VersionCode = Integer.parseInt(String.valueOf(Util.getVersionCode(ctx)));
                        if (version > VersionCode) {
                            if (Util.isWIFIConnected(ctx) && bln_isUpdate) {
                                // TODO 下载APK并安装
                                DownloadTask task = new DownloadTask();
                                task.setName(Util.getAppName(ctx) + " " + obj.getResult().getVersion());

                                task.setUrl(obj.getResult().getDownloadAPKUrl());
                                DownloadManager.getInstance().addDownloadTask(task,
                                        new DownloadListener() {
                                            @Override
                                            public void onDownloadStart(DownloadTask task) {

                                            }

                                            @Override
                                            public void onDownloadUpdated(DownloadTask task) {
                                                if (MLog.debug)
                                                    MLog.e("update", task.getDownloadFinishedSize()
                                                            + " " + task.getDownloadTotalSize());
                                            }

                                            @Override
                                            public void onDownloadPaused(DownloadTask task) {

                                            }

                                            @Override
                                            public void onDownloadResumed(DownloadTask task) {

                                            }

                                            @Override
                                            public void onDownloadSuccessed(DownloadTask task) {

                                                obj.setDownload_path(task.getDownloadSavePath());
                                                Message msg = new Message();
                                                msg.what = HANDLER_SHOW_UPDATE_DIALOG;
                                                msg.obj = obj;
                                                handler.sendMessage(msg);
                                                DownloadManager.getInstance()
                                                        .removeDownloadTaskListener(task);

                                            }

                                            @Override
                                            public void onDownloadCanceled(DownloadTask task) {
                                                DownloadManager.getInstance()
                                                        .removeDownloadTaskListener(task);
                                            }

                                            @Override
                                            public void onDownloadRetry(DownloadTask task) {

                                            }

                                            @Override
                                            public void onDownloadFailed(DownloadTask task) {
                                                DownloadManager.getInstance()
                                                        .removeDownloadTaskListener(task);
                                            }
                                        });

                            } else {
                                // The response bean is posted to the handler, so showUpdateDialog
                                // runs on the handler's thread rather than the callback's thread.
                                Message msg = new Message();
                                msg.what = HANDLER_SHOW_UPDATE_DIALOG;
                                msg.obj = obj;
                                handler.sendMessage(msg);
                            } 
                        }
                    } 
                }
            }
        };
        appController.checkUpdate(updateCallback);        
    }
    
    private void saveUdateNotifyInfo(UpdataB obj){
    }

    private final int HANDLER_SHOW_UPDATE_DIALOG = 0;
    private final int HANDLER_NOTIFICATION_UPDATE = 1;
    private final int HANDLER_INSTALL_APK = 2;

    /**
     * A single notification, created by the first notifying download in messageDown, that all
     * later downloads reuse.
     */
    private DownloadNotification notification = null;

    /**
     * Field initializers run inside Instance(), so this Handler binds to the Looper of the thread
     * that first calls Instance(). In MessageService that call happens in onCreate.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_SHOW_UPDATE_DIALOG:
                    // Messages with a null obj are dropped for every code.
                    if (msg.obj != null) {
                        UpdataB version = (UpdataB) msg.obj;
                        showUpdateDialog(version);
                    }
                    break;
                case HANDLER_NOTIFICATION_UPDATE:
                    if (msg.obj != null) {
                        DownloadTask task = (DownloadTask) msg.obj;
                        notification.showNotification(task);
                    }
                    break;
                case HANDLER_INSTALL_APK:
                    if (msg.obj != null) {
                        DownloadTask task = (DownloadTask) msg.obj;
                        // Uses ctx from the latest init call.
                        Util.openAPK(ctx, task.getDownloadSavePath());
                    }
                    break;
            }
        }
    };

    /**
     * The dialog appears only while the controller reports a current activity. Otherwise the
     * update info is discarded with no retry.
     */
    private void showUpdateDialog(UpdataB version) {
        if (appController.getCurrentActivity() != null) {
            DialogBuilder.Instance().showNewVersionTipDialog(appController, version);
        }
    }
    
    /**
     * Type 2 goes to messageDown and 3 to messageUpdate. A missing extra gives -1, which, like any
     * other value, does nothing. A null intent, as a START_STICKY restart may deliver, is ignored
     * too.
     */
    public void onStartCommand(Intent intent) {
        if (intent != null) {
            int type = intent.getIntExtra("type", -1);
            switch (type) {
                case 2:
                    messageDown(intent);
                    break;
                case 3:
                    messageUpdate(intent);
                    break;
            }
        }
    }

    public void onDestroy() {
        
    }

    /**
     * The intent is not read, and each call starts a fresh check with a new callback.
     */
    private void messageUpdate(Intent intent) {
       initUpdateCallback();
    }

    /**
     * The extras must hold a DownloadTask under "down". Any other serializable type makes the cast
     * throw ClassCastException, while a missing bundle or key is a no-op. The needNotify and
     * autoOpenInstall flags come from the serialized task, unlike FunctionRouterImpl.down, which
     * forces notification on.
     */
    private void messageDown(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Serializable obj = bundle.getSerializable("down");
            if (obj != null) {
                DownloadTask dtask = (DownloadTask) obj;
                DownloadManager.getInstance().addDownloadTask(dtask, new DownloadListener() {
                    @Override
                    public void onDownloadStart(DownloadTask task) {
                        // Created on the first start of a notifying task and shared by later
                        // tasks.
                        if (task.isNeedNotify() && notification == null) {
                            notification = new DownloadNotification(ctx);
                        }
                    }

                    @Override
                    public void onDownloadUpdated(DownloadTask task) {
                        if (MLog.debug)
                            MLog.i("update", task.getDownloadFinishedSize() + " "
                                    + task.getDownloadTotalSize());
                        // Progress goes through the handler so the notification is updated on the
                        // handler's thread.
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
                        MLog.i("update", "download success");
                        // The install runs only when the task asked for it, and the saved path is
                        // read on the handler thread.
                        if (task.isAutoOpenInstall()) {
                            Message msg = new Message();
                            msg.what = HANDLER_INSTALL_APK;
                            msg.obj = task;
                            handler.sendMessage(msg);
                        }
                        // The listener is detached after success, cancel and failure, while pause
                        // and retry keep it for later callbacks.
                        DownloadManager.getInstance().removeDownloadTaskListener(task);
                    }

                    @Override
                    public void onDownloadCanceled(DownloadTask task) {
                        // Cancel removes the notification directly on the callback thread.
                        if (task.isNeedNotify()) {
                            notification.removeNotification(task);
                        }
                        DownloadManager.getInstance().removeDownloadTaskListener(task);
                    }

                    @Override
                    public void onDownloadRetry(DownloadTask task) {

                    }

                    @Override
                    public void onDownloadFailed(DownloadTask task) {
                        // Failure refreshes the notification directly instead of through the
                        // handler.
                        if (task.isNeedNotify()) {
                            notification.showNotification(task);
                        }
                        DownloadManager.getInstance().removeDownloadTaskListener(task);
                    }
                });

            }
        }
    }

}
