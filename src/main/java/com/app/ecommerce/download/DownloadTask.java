package com.app.ecommerce.download;

import java.io.Serializable;

/**
 * One file to download: what to fetch, where it goes, and how far it has come.
 * It travels in a Bundle to the service, so it stays Serializable.
 */
public class DownloadTask implements Serializable {

	/**
	 * Changing this makes tasks serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/** Added, not started yet. */
	public static final int STATUS_PENDING = 1;
	/** Being downloaded. */
	public static final int STATUS_RUNNING = 2;
	/** Downloaded; the file is at the save path. */
	public static final int STATUS_FINISHED = 16;
	/** Failed; no file was saved. */
	public static final int STATUS_FAILED = 32;

	/** Set by DownloadManager from the URL (see MD5DownloadTaskIDCreator). */
	private String id;
	/**
	 * The id is taken when the task is added. Changing the URL afterwards leaves the id as it was.
	 */
	private String url;
	/** The name shown to the user. */
	private String name;
	private String iconUrl;
	/** -1 means the default download icon. */
	private int iconResourceId = -1;
	private boolean autoOpenInstall;
	private boolean needNotify;
	/** The file the download is saved to; DownloadManager fills it when empty. */
	private String downloadSavePath;
	/** Bytes received so far. */
	private long downloadFinishedSize;
	/** Bytes in all: the Content-Length, or the bytes received when the server gives none. */
	private long downloadTotalSize;
	/** Bytes per second. */
	private long downloadSpeed;
	/**
	 * One of the STATUS_ values, 0 until the task is added.
	 */
	private int status;
	/** A number unique to the task in this process, used as the notification id. */
	private int flag;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public int getIconResourceId() {
		return iconResourceId;
	}

	public void setIconResourceId(int iconResourceId) {
		this.iconResourceId = iconResourceId;
	}

	public boolean isAutoOpenInstall() {
		return autoOpenInstall;
	}

	public void setAutoOpenInstall(boolean autoOpenInstall) {
		this.autoOpenInstall = autoOpenInstall;
	}

	public boolean isNeedNotify() {
		return needNotify;
	}

	public void setNeedNotify(boolean needNotify) {
		this.needNotify = needNotify;
	}

	public String getDownloadSavePath() {
		return downloadSavePath;
	}

	/**
	 * Set before adding to choose the file. When the URL is already running, it is overwritten
	 * with the running task's path.
	 */
	public void setDownloadSavePath(String downloadSavePath) {
		this.downloadSavePath = downloadSavePath;
	}

	public long getDownloadFinishedSize() {
		return downloadFinishedSize;
	}

	public void setDownloadFinishedSize(long downloadFinishedSize) {
		this.downloadFinishedSize = downloadFinishedSize;
	}

	/**
	 * 0 until a length is known or bytes arrive.
	 */
	public long getDownloadTotalSize() {
		return downloadTotalSize;
	}

	public void setDownloadTotalSize(long downloadTotalSize) {
		this.downloadTotalSize = downloadTotalSize;
	}

	/**
	 * 0 until the first update, and at least 1 after it.
	 */
	public long getDownloadSpeed() {
		return downloadSpeed;
	}

	public void setDownloadSpeed(long downloadSpeed) {
		this.downloadSpeed = downloadSpeed;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * 0 until added. Tasks for the same running URL share it.
	 */
	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}
}
