/*
 * Shows one status-bar notification per download task, keyed by task.getFlag(), which is used both
 * as the cache key and as the NotificationManager id. The first time a flag is seen,
 * showNotification builds a notification with a custom RemoteViews layout holding an icon, a
 * title, and a tap intent that opens the saved file as an APK, then caches it. Each call then
 * passes through updateNotification, which rewrites the text and progress from the task's status
 * and posts the notification again. removeNotification cancels the posted notification and drops
 * it from the cache, so a later call with the same flag builds a new one.
 */
package com.app.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.RemoteViews;

import cn.evrovel.petapp.R;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.download.DownloadTask;
import com.app.ecommerce.util.Util;

import java.util.HashMap;

/**
 * Description: [下载通知处理类] <br>
 */
public class DownloadNotification {
    private Context mContext;
    /**
     * Notifications by task flag; created lazily on the first showNotification.
     */
    private HashMap<Integer, Notification> notifications = null;
    private NotificationManager nm;

    public DownloadNotification(Context context) {
        this.mContext = context;
        nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void showNotification(DownloadTask task) {
        if (notifications == null) {
            notifications = new HashMap<Integer, Notification>();
        }
        Notification notification = notifications.get(task.getFlag());
        if (notification == null) {
            notification = new Notification();
            // An icon resource id of -1 selects the system download icon, for both the small icon
            // and the layout image.
            if (task.getIconResourceId() == -1) {
                notification.icon = android.R.drawable.stat_sys_download;
            } else {
                notification.icon = task.getIconResourceId();
            }
            // Ongoing while downloading, so it cannot be swiped away; finishing or failing
            // switches it to auto-cancel.
            notification.flags = Notification.FLAG_ONGOING_EVENT;
            final RemoteViews remoteView = new RemoteViews(mContext.getPackageName(), R.layout.notification_down);

            if (task.getIconResourceId() == -1) {
                remoteView.setImageViewResource(R.id.img_icon, android.R.drawable.stat_sys_download);
            } else {
                remoteView.setImageViewResource(R.id.img_icon, task.getIconResourceId());
            }
            // The icon URL is loaded asynchronously into the remote view; since the callback does
            // not call notify, the new icon appears only at the next update.
            if (!TextUtils.isEmpty(task.getIconUrl())) {
                ControllerFactory.getImageController().loadBitmap(task.getIconUrl(), new RequestDataCallback<Bitmap>() {
                    @Override
                    public void dataCallback(Bitmap obj) {
                        remoteView.setImageViewBitmap(R.id.img_icon, obj);
                    }
                });
            }
            String title = mContext.getString(com.ecommerce.R.string.notify_down) + task.getName();
            remoteView.setTextViewText(R.id.txt_download_name, title);
            notification.contentView = remoteView;
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + task.getDownloadSavePath()),
                    "application/vnd.android.package-archive");
            // Using the flag as the request code gives each task its own PendingIntent, and
            // FLAG_UPDATE_CURRENT refreshes one that already exists.
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, task.getFlag(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            notification.contentIntent = pendingIntent;
            // Cached before the first post, so later calls take the update-only branch.
            notifications.put(task.getFlag(), notification);
            updateNotification(task, notification);
        } else {
            updateNotification(task, notification);
        }
    }

    private void updateNotification(DownloadTask task, Notification notification) {
        // Only notifications that have a content view are posted, and every notification built
        // here has one.
        if (notification.contentView != null) {
            // 32: download failed, 16: download finished
            if (task.getStatus() == 32) {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                String title = mContext.getString(com.ecommerce.R.string.notify_down_fail) + task.getName();
                notification.contentView.setTextViewText(R.id.txt_download_name, title);
                notification.contentView.setTextColor(R.id.txt_download_name, Color.RED);
                notification.contentView.setTextViewText(R.id.txt_update_notification_remaining_time, "");
                notification.contentView.setTextViewText(R.id.txt_update_notification_speed, "");
            } else {
                // On success the time slot shows the install hint and the bar is set below, e.g.
                // to 100 when finished equals total.
                if (task.getStatus() == 16) {
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    String title = mContext.getString(com.ecommerce.R.string.notify_down_success) + task.getName();
                    notification.contentView.setTextViewText(R.id.txt_download_name, title);
                    notification.contentView.setTextViewText(R.id.txt_update_notification_remaining_time,
                            mContext.getString(com.ecommerce.R.string.notify_down_install));
                    notification.contentView.setTextViewText(R.id.txt_update_notification_speed, "");
                } else if (task.getDownloadSpeed() > 0) {
                    int time = (int) (((task.getDownloadTotalSize() - task.getDownloadFinishedSize()) / task
                            .getDownloadSpeed()));
                    String str = Util.formatTime(time, mContext.getString(com.ecommerce.R.string.notify_time_second),
                            mContext.getString(com.ecommerce.R.string.notify_time_minute));
                    notification.contentView.setTextViewText(R.id.txt_update_notification_remaining_time, str);
                    str = Util.formatSpeed(task.getDownloadSpeed());
                    notification.contentView.setTextViewText(R.id.txt_update_notification_speed, str);
                }
                // 3,000,000 finished of 12,000,000 gives 25, drawn as a determinate bar out of
                // 100.
                int progress = (int) (task.getDownloadFinishedSize() * 100 / task.getDownloadTotalSize());
                notification.contentView.setProgressBar(R.id.pgb_update_notification, 100, progress, false);
            }
            // Posting again with the same id replaces the existing notification.
            nm.notify(task.getFlag(), notification);
        }
    }

    public void removeNotification(DownloadTask task) {
        // Cancels the posted notification first, then forgets the cached one so a reused flag is
        // built afresh.
        nm.cancel(task.getFlag());
        if (notifications != null) {
            notifications.remove(task.getFlag());
        }
    }

}
