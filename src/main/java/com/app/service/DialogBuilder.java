/*
 * Builds the app's dialogs from one lazily created shared instance: a plain message alert, a quit
 * confirmation that ends the process, an update prompt, an update download progress dialog, and a
 * prompt that reports its two buttons to a callback. Both update dialogs store themselves in the
 * shared dialog field, so getDialog returns whichever was built last. The download dialog
 * registers a DownloadManager listener that relays events as messages to a Handler: 0 for success,
 * 1 for failure and 2 for progress. The Handler updates the dialog's views. Both update dialogs
 * set their window width after show(), to 90% of the screen in portrait and 50% in landscape.
 */
package com.app.service;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.app.ecommerce.controller.IAppController;
import com.app.ecommerce.download.DownloadListener;
import com.app.ecommerce.download.DownloadManager;
import com.app.ecommerce.download.DownloadTask;
import com.app.ecommerce.model.dao.bean.UpdataB;
import com.app.ecommerce.ui.ICustomDialogClick;
import com.app.ecommerce.util.MLog;
import com.app.ecommerce.util.Util;
import com.ecommerce.R;

/**
 * Description: [对话框构造类] <br>
 */
public class DialogBuilder {
    /**
     * Shared instance, created on the first call to Instance().
     */
    private static DialogBuilder instance = null;

    public static DialogBuilder Instance() {
        if (instance == null) {
            instance = new DialogBuilder();
        }
        return instance;
    }

    /**
     * Description: [提示弹窗] <br>
     * 
     * @param context 当前上下文
     * @param title 弹窗标题
     * @param button 按钮
     * @param messages 提示信息
     */
    public void showDialog(Context context, String title, String button, String messages) {
        // A null context or message shows nothing; title and button may be null.
        if (context == null || messages == null) {
            return;
        }
        // Any exception thrown while building or showing the dialog is ignored.
        try {
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(messages)
                    .setPositiveButton(button, null)
                    .show();
        } catch (Exception e) {
        }
    }

    /**
     * @Description：程序退出提示对话框
     * 
     * @param context
     *            当前上下文
     * @param messages
     *            提示信息
     */
    public void showClose(Context context, String messages) {
        if (context == null || messages == null) {
            return;
        }
        try {
            // The shown text is fixed; messages is only checked for null above.
            AlertDialog alert = new AlertDialog.Builder(context).setTitle("Tip").setMessage("Sure you want to quit you?")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Ends the whole process, not just the current activity.
                            System.exit(0);
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).create();
            alert.show();
        } catch (Exception e) {
        }
    }

    /**
     * Last dialog built by either update method; each call overwrites it.
     */
    private Dialog dialog;

    public Dialog getDialog() {
        return dialog;
    }

    public void setDialogs(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Description: [提示版本更新对话框] <br>
     * 
     * @param version
     */
    public void showNewVersionTipDialog(final IAppController appController, final UpdataB version) {
        // The dialog is built on the controller's current activity, so that activity must be alive
        // when this is called.
        final Context context = appController.getCurrentActivity();
        final Dialog dialog = new Dialog(context, R.style.myDialogTheme);
        setDialogs(dialog);
        // Not cancelable, so the back key cannot close it and only the two buttons do.
        dialog.setCancelable(false);
        dialog.setContentView(cn.evrovel.petapp.R.layout.update_dialog_tip);
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
        TextView txtTitle = ((TextView) dialog.findViewById(cn.evrovel.petapp.R.id.txt_update_tip_title));
        if (txtTitle != null) {
            // An empty version selects the default title; otherwise update_title is passed through
            // String.format with no arguments, so the version is not inserted.
            if (TextUtils.isEmpty(version.getResult().getVersion())) {
                txtTitle.setText(context.getResources().getString(R.string.update_title_default));
            } else {
                txtTitle.setText(String.format(context.getResources().getString(R.string.update_title)));
            }
        }
        Button btnUpdate = (Button) dialog.findViewById(cn.evrovel.petapp.R.id.btn_update_tip_update);
        Button btnIgnore = (Button) dialog.findViewById(cn.evrovel.petapp.R.id.btn_update_tip_ignore);
        // The ignore button is forced visible and only dismisses the dialog.
        btnIgnore.setVisibility(View.VISIBLE);
        btnIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a download URL the function router downloads it, labelled with the app name
                // and version. Without one, the APK at the UpdataB download path is opened
                // directly.
                if (!TextUtils.isEmpty(version.getResult().getDownloadAPKUrl())) {
                    DownloadTask task = new DownloadTask();
                    appController.getFunctionRouter().down(version.getResult().getDownloadAPKUrl(),
                            Util.getAppName(context) + " " + version.getResult().getVersion(), "", true);
                } else {
                    if (MLog.debug) {
                        MLog.i("update apk", version.getDownload_path());
                    }
                    Util.openAPK(context, version.getDownload_path());
                }
                // The dialog is dismissed in both branches.
                dialog.dismiss();
            }
        });
        // The window is sized only after show(); on a 1080x1920 portrait screen it becomes 972
        // wide and 1152 high.
        dialog.show();

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = mWindowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        final int height = metrics.heightPixels;
        final int width = metrics.widthPixels;
        if (height > width) {
            // 竖屏
            lp.width = (int) (width * 0.9);
        } else {
            // In landscape, e.g. 1920x1080, the width is 960 and the height below is 648.
            lp.width = (int) (width * 0.5);
        }
        // Only this dialog sets a height, 60% of the screen height in both orientations.
        lp.height = (int) (height * 0.6);
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Description: [显示版本下载框] <br>
     */
    public void showNewVersionDownDialog(final IAppController appController, final UpdataB version) {
        // Set up the same way as the update prompt: the current activity, a non-cancelable dialog,
        // and the same window type.
        final Context context = appController.getCurrentActivity();
        final Dialog dialog = new Dialog(context, R.style.myDialogTheme);
        setDialogs(dialog);
        dialog.setCancelable(false);
        dialog.setContentView(cn.evrovel.petapp.R.layout.update_dialog_down);
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
        final TextView txtTitle = ((TextView) dialog.findViewById(cn.evrovel.petapp.R.id.txt_update_down_title));
        final TextView txtTime = ((TextView) dialog.findViewById(cn.evrovel.petapp.R.id.txt_update_down_time));
        final TextView txtSpeed = ((TextView) dialog.findViewById(cn.evrovel.petapp.R.id.txt_update_down_speed));
        final Button btnInstall = (Button) dialog.findViewById(cn.evrovel.petapp.R.id.btn_update_down_install);
        // The install button stays hidden until the download succeeds.
        btnInstall.setVisibility(View.GONE);
        final ProgressBar pbgDown = ((ProgressBar) dialog.findViewById(cn.evrovel.petapp.R.id.pgb_update_down));
        // Progress is reported in percent, so the maximum is 100.
        pbgDown.setMax(100);
        // Version "2.1" becomes "V2.1" and is formatted into update_title_down; an empty or null
        // version takes the default title instead.
        String title = "V" + version.getResult().getVersion();
        if (TextUtils.isEmpty(version.getResult().getVersion())) {
            title = context.getResources().getString(R.string.update_title_default);
        } else {
            title = String.format(context.getResources().getString(R.string.update_title_down), title);
        }
        if (txtTitle != null) {
            txtTitle.setText(title);
        }
        // Message codes: 0 means success with the task in obj, 1 means failure, and 2 means
        // progress with the task in obj.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    if (msg.obj != null) {
                        DownloadTask task = (DownloadTask) msg.obj;
                        // On success the progress, time and speed views give way to the install
                        // button, and the title shows the task name.
                        btnInstall.setVisibility(View.VISIBLE);
                        pbgDown.setVisibility(View.GONE);
                        txtTime.setVisibility(View.GONE);
                        txtSpeed.setVisibility(View.GONE);
                        String name = String.format(context.getString(R.string.update_down_success), task.getName());
                        txtTitle.setText(name);
                    }
                } else if (msg.what == 1) {
                    // On failure the dialog closes and a long toast reports it.
                    dialog.dismiss();
                    Toast.makeText(context, context.getString(R.string.update_fail), Toast.LENGTH_LONG).show();
                } else if (msg.what == 2) {
                    if (msg.obj != null) {
                        DownloadTask task = (DownloadTask) msg.obj;
                        // The percentage is finished size times 100 over total size; 5,000,000 of
                        // 20,000,000 gives 25.
                        int progress = (int) (task.getDownloadFinishedSize() * 100 / task.getDownloadTotalSize());
                        pbgDown.setProgress(progress);
                        // The remaining time is the size left divided by the speed; 15,000,000
                        // left at 500,000 gives 30, which is then formatted with the second and
                        // minute labels.
                        int time = (int) (((task.getDownloadTotalSize() - task.getDownloadFinishedSize()) / task
                                .getDownloadSpeed()));
                        String str = Util.formatTime(time, context.getString(R.string.notify_time_second),
                                context.getString(R.string.notify_time_minute));
                        txtTime.setText(str);
                        str = Util.formatSpeed(task.getDownloadSpeed());
                        txtSpeed.setText(str);
                    }
                }
            }
        };
        // Task named "V" plus the version and pointed at the APK URL; the listener below drives
        // the Handler.
        final DownloadTask task = new DownloadTask();
        task.setName("V" + version.getResult().getVersion());
        task.setUrl(version.getResult().getDownloadAPKUrl());
        DownloadManager.getInstance().addDownloadTask(task, new DownloadListener() {
            @Override
            public void onDownloadUpdated(DownloadTask task) {
                Message msg = new Message();
                msg.what = 2;
                msg.obj = task;
                handler.sendMessage(msg);
            }

            @Override
            public void onDownloadSuccessed(DownloadTask task) {
                // On success the installer is opened at once, the listener is removed, and message
                // 0 then switches the dialog to its finished state.
                Util.openAPK(context, task.getDownloadSavePath());
                DownloadManager.getInstance().removeDownloadTaskListener(task);

                final Message msg = new Message();
                msg.what = 0;
                msg.obj = task;
                handler.sendMessage(msg);
            }

            @Override
            public void onDownloadFailed(DownloadTask task) {
                // The listener is removed before message 1 closes the dialog.
                DownloadManager.getInstance().removeDownloadTaskListener(task);
                handler.sendEmptyMessage(1);
            }

            // Start, pause, resume, cancel and retry events leave the dialog unchanged.
            @Override
            public void onDownloadStart(DownloadTask task) {
            }

            @Override
            public void onDownloadPaused(DownloadTask task) {
            }

            @Override
            public void onDownloadResumed(DownloadTask task) {

            }

            @Override
            public void onDownloadCanceled(DownloadTask task) {

            }

            @Override
            public void onDownloadRetry(DownloadTask task) {

            }
        });
        btnInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog, opens the saved APK, then ends the process with
                // System.exit(0).
                dialog.dismiss();
                Util.openAPK(context, task.getDownloadSavePath());
                System.exit(0);
            }
        });
        dialog.show();

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = mWindowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        final int height = metrics.heightPixels;
        final int width = metrics.widthPixels;
        // Uses the same width rule as the prompt, but this dialog's height is left as the layout
        // defines it.
        if (height > width) {
            // 竖屏
            lp.width = (int) (width * 0.9);
        } else {
            lp.width = (int) (width * 0.5);
        }
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Description: [网络打开设置提示] <br>
     * 
     * @param titleid 标题
     * @param msgid 信息
     * @param twoid 右按钮
     * @param oneid 左按钮
     * @param context 当前上下文
     * @param icdc 点击事件处理
     */
    public void openNetSettingDialog11(int titleid, int msgid, int twoid, int oneid, Context context,
                                       final ICustomDialogClick icdc) {

        // Non-cancelable alert built from resource ids: twoid is the positive button and calls
        // icdc.onClick(null, 0), oneid is the negative button and calls it with 1. Both buttons
        // dismiss the dialog before calling back.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);

        alertBuilder.setMessage(msgid);
        alertBuilder.setTitle(titleid);

        alertBuilder.setCancelable(false);
        alertBuilder.setPositiveButton(twoid, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Exceptions from the positive callback are caught and printed; those from the
                // negative callback are not caught.
                try {
                    icdc.onClick(null, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        alertBuilder.setNegativeButton(oneid, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                icdc.onClick(null, 1);
            }
        });
        Dialog dialog = alertBuilder.create();
        dialog.show();
    }

}
