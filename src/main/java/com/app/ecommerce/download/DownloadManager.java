package com.app.ecommerce.download;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads tasks over HTTP, each on its own background thread, and tells the task's listener as
 * its state changes. The listener is called on that background thread: callers hand the work to
 * the UI thread themselves (through a Handler).
 */
public class DownloadManager {

	/** The folder under external storage where files are saved when the task names no path. */
	private static final String DOWNLOAD_FOLDER = "myApp/download";
	/**
	 * Milliseconds, as are READ_TIMEOUT and RETRY_DELAY.
	 */
	private static final int CONNECT_TIMEOUT = 15 * 1000;
	private static final int READ_TIMEOUT = 30 * 1000;
	/** At most one onDownloadUpdated per this many milliseconds (and one when the data is all in). */
	private static final long UPDATE_INTERVAL = 500;
	/** Tries after the first one when the connection breaks. */
	private static final int MAX_RETRY = 2;
	private static final long RETRY_DELAY = 1000;

	private static DownloadManager instance = null;

	/**
	 * The id stands for the URL, so the same URL gives the same id.
	 */
	private final DownloadTaskIDCreator idCreator = new MD5DownloadTaskIDCreator();
	/** Listener of each task id. */
	private final Map<String, DownloadListener> listeners = new ConcurrentHashMap<String, DownloadListener>();
	/** Tasks being downloaded, by id. */
	private final Map<String, DownloadTask> runningTasks = new ConcurrentHashMap<String, DownloadTask>();
	/**
	 * Flags start at 1 and rise once for each new download. A task joining a running download gets
	 * that download's flag.
	 */
	private final AtomicInteger flagCounter = new AtomicInteger(0);
	private final ExecutorService executor;

	private DownloadManager() {
		// A cached pool has no cap: each running download holds its own thread. Daemon threads do
		// not keep the process alive.
		executor = Executors.newCachedThreadPool(new ThreadFactory() {
			private final AtomicInteger count = new AtomicInteger(0);

			@Override
			public Thread newThread(Runnable r) {
				Thread thread = new Thread(r, "download-" + count.incrementAndGet());
				thread.setDaemon(true);
				return thread;
			}
		});
	}

	public static synchronized DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	/**
	 * Starts downloading the task's URL and registers the listener for it. The task's id comes
	 * from its URL: if that URL is being downloaded already, no second download starts; the
	 * listener takes over the running one and the task gets its id, flag and save path.
	 */
	public void addDownloadTask(DownloadTask task, DownloadListener listener) {
		String id = idCreator.createId(task);
		// Lookup and put happen under one lock, so two calls for the same URL cannot both start a
		// download.
		synchronized (this) {
			if (listener != null) {
				// One listener per id: a later one replaces the earlier one.
				listeners.put(id, listener);
			}
			DownloadTask running = runningTasks.get(id);
			if (running != null) {
				task.setId(id);
				task.setFlag(running.getFlag());
				task.setDownloadSavePath(running.getDownloadSavePath());
				return;
			}
			task.setId(id);
			task.setFlag(flagCounter.incrementAndGet());
			// A path the caller set is kept.
			if (StringUtil.isEmpty(task.getDownloadSavePath())) {
				task.setDownloadSavePath(getSavePath(task));
			}
			task.setDownloadFinishedSize(0);
			task.setDownloadSpeed(0);
			task.setStatus(DownloadTask.STATUS_PENDING);
			runningTasks.put(id, task);
		}
		executor.execute(new DownloadRunnable(task));
	}

	/**
	 * Stops telling the task's listener anything; the download itself goes on if it is running.
	 */
	public void removeDownloadTaskListener(DownloadTask task) {
		if (task != null && task.getId() != null) {
			listeners.remove(task.getId());
		}
	}

	/**
	 * The file name from the URL (the task id when the URL names none) in the download folder.
	 */
	private String getSavePath(DownloadTask task) {
		String fileName = FileUtil.getFileNameByUrl(task.getUrl());
		if (StringUtil.isEmpty(fileName)) {
			fileName = task.getId();
		}
		File folder = new File(Environment.getExternalStorageDirectory(), DOWNLOAD_FOLDER);
		return new File(folder, fileName).getAbsolutePath();
	}

	private DownloadListener getListener(DownloadTask task) {
		return listeners.get(task.getId());
	}

	private class DownloadRunnable implements Runnable {

		private final DownloadTask task;
		private long lastUpdateTime;
		private long lastUpdateSize;

		DownloadRunnable(DownloadTask task) {
			this.task = task;
		}

		@Override
		public void run() {
			task.setStatus(DownloadTask.STATUS_RUNNING);
			// The listener is looked up again at each event, so one added or removed mid-download
			// takes effect.
			DownloadListener listener = getListener(task);
			if (listener != null) {
				listener.onDownloadStart(task);
			}
			boolean success = false;
			int retry = 0;
			while (true) {
				try {
					success = download();
					break;
				} catch (IOException e) {
					// With MAX_RETRY 2 there are at most 3 tries. A false return from download is
					// never retried.
					if (retry >= MAX_RETRY) {
						break;
					}
					retry++;
					listener = getListener(task);
					if (listener != null) {
						listener.onDownloadRetry(task);
					}
					try {
						Thread.sleep(RETRY_DELAY);
					} catch (InterruptedException ie) {
						// An interrupt during the wait ends the download as failed.
						break;
					}
				}
			}
			// The status is set before the task leaves runningTasks and before the listener hears.
			task.setStatus(success ? DownloadTask.STATUS_FINISHED : DownloadTask.STATUS_FAILED);
			// Taken off before the listener runs, so the listener may add the URL again.
			runningTasks.remove(task.getId());
			listener = getListener(task);
			if (listener != null) {
				if (success) {
					listener.onDownloadSuccessed(task);
				} else {
					listener.onDownloadFailed(task);
				}
			}
		}

		/**
		 * Fetches the URL into a ".tmp" file beside the save path and renames it when all is in.
		 * Returns false when the server refuses (no retry); throws when the transfer breaks.
		 */
		private boolean download() throws IOException {
			if (StringUtil.isEmpty(task.getUrl())) {
				return false;
			}
			File target = new File(task.getDownloadSavePath());
			// The data goes to the temp file, so the target appears only once complete. The
			// finally block deletes the temp file on every early exit.
			File temp = new File(target.getPath() + ".tmp");
			File folder = target.getAbsoluteFile().getParentFile();
			// A folder that cannot be made fails the task without a retry.
			if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
				return false;
			}
			HttpURLConnection conn = null;
			InputStream in = null;
			OutputStream out = null;
			try {
				conn = (HttpURLConnection) new URL(task.getUrl()).openConnection();
				conn.setConnectTimeout(CONNECT_TIMEOUT);
				conn.setReadTimeout(READ_TIMEOUT);
				conn.setInstanceFollowRedirects(true);
				int code = conn.getResponseCode();
				// Any non-2xx code fails at once, without a retry.
				if (code < 200 || code >= 300) {
					return false;
				}
				// getContentLength gives -1 when the length is unknown or beyond int range; both
				// count as unknown.
				long length = conn.getContentLength();
				// Reset so a retry counts from zero again.
				task.setDownloadFinishedSize(0);
				if (length > 0) {
					task.setDownloadTotalSize(length);
				}
				in = conn.getInputStream();
				out = new FileOutputStream(temp);
				byte[] buffer = new byte[8 * 1024];
				long finished = 0;
				lastUpdateTime = System.currentTimeMillis();
				// Reset on each try, since the counts start over.
				lastUpdateSize = 0;
				int read;
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
					finished += read;
					task.setDownloadFinishedSize(finished);
					if (length <= 0) {
						// With no length known, the total follows the bytes received.
						task.setDownloadTotalSize(finished);
					}
					if (System.currentTimeMillis() - lastUpdateTime >= UPDATE_INTERVAL) {
						fireUpdated();
					}
				}
				out.close();
				out = null;
				// A short body throws, so it is retried.
				if (length > 0 && finished != length) {
					throw new IOException("Got " + finished + " of " + length + " bytes");
				}
				// A final update, unless the last periodic one already covered every byte.
				if (finished > 0 && lastUpdateSize != finished) {
					fireUpdated();
				}
				// The old file is deleted first because renameTo need not overwrite.
				if (FileUtil.isFileExists(target.getPath()) && !target.delete()) {
					throw new IOException("Cannot replace " + target);
				}
				if (!temp.renameTo(target)) {
					throw new IOException("Cannot rename " + temp + " to " + target);
				}
				return true;
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						// nothing to do
					}
				}
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						// nothing to do
					}
				}
				if (conn != null) {
					conn.disconnect();
				}
				// After a successful rename the temp file no longer exists.
				if (temp.exists()) {
					temp.delete();
				}
			}
		}

		/**
		 * Sets the speed over the bytes since the last update (never 0 once bytes came, since
		 * callers divide by it) and tells the listener.
		 */
		private void fireUpdated() {
			long now = System.currentTimeMillis();
			long bytes = task.getDownloadFinishedSize() - lastUpdateSize;
			// At least 1 ms, so the division is safe. For example, 65536 bytes in 500 ms gives
			// 131072 bytes/s.
			long elapsed = Math.max(1, now - lastUpdateTime);
			task.setDownloadSpeed(Math.max(1, bytes * 1000 / elapsed));
			lastUpdateTime = now;
			lastUpdateSize = task.getDownloadFinishedSize();
			// Nothing is reported before any bytes have arrived.
			if (lastUpdateSize <= 0) {
				return;
			}
			DownloadListener listener = getListener(task);
			if (listener != null) {
				listener.onDownloadUpdated(task);
			}
		}
	}
}
