/*
 * Base screen that lets a subclass get one cropped picture per request, from the camera or the
 * album. takePicture stores the callback, crop screen and menu style, then shows the menu; a menu
 * click dismisses it and launches the camera or the album. Both results come back through
 * onActivityResult, sorted by request code, and end in startCrop with a file path. When the crop
 * screen returns OK, the callback gets cropPath if that file is non-empty. cameraPath and cropPath
 * live in fields because the camera and crop screens do not return the paths they wrote.
 */
package com.app.photoselect;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.ui.BaseActivity;
import com.app.ecommerce.util.MLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Description: [拍照/相册选图并裁剪的基类] <br>
 * 子类调用 takePicture(callback, 裁剪Activity, 菜单样式)：弹出“拍照 / 从相册选择 / 取消”菜单，
 * 拍照或选图后交给裁剪Activity（传 "path" 原图、"new_path" 裁剪后保存的位置），
 * 裁剪确认后在主线程回调裁剪后图片文件的绝对路径；任何一步取消都不回调。
 */
public abstract class CameraActivity extends BaseActivity implements
		ICameraPresenterView {
	/**
	 * Used only for MLog info lines, which print only while debug logging is on.
	 */
	private static final String TAG = "CameraActivity";

	/** 菜单样式：PopupWindow，从屏幕底部弹出 */
	protected static final int CAMERA_STYLE_POPUP = 0;
	/** 菜单样式：对话框，从屏幕底部弹出 */
	protected static final int CAMERA_STYLE_DIALOG = 1;

	/** 请求码与子类/控件自己的请求码（0、1、2...）错开 */
	private static final int REQUEST_TAKE_PIC = 0x3001;
	private static final int REQUEST_SELECT_PIC = 0x3002;
	private static final int REQUEST_CLIP_PIC = 0x3003;

	/**
	 * These three are read later by the menu and by the result handling, so takePicture has to set
	 * them before any menu is shown.
	 */
	private RequestDataCallback<String> pictureCallback = null;
	private Class<? extends Activity> cropClass = null;
	/**
	 * The dialog style applies until takePicture sets another style.
	 */
	private int menuStyle = CAMERA_STYLE_DIALOG;
	/** 相机照片写入的文件 */
	private String cameraPath = null;
	/** 裁剪结果写入的文件 */
	private String cropPath = null;

	/**
	 * At most one of these two is set at a time, because each menu starts by dismissing and
	 * clearing both.
	 */
	private Dialog menuDialog = null;
	private PopupWindow menuPopup = null;

	/**
	 * 拍照或从相册选图，裁剪后回调
	 * 
	 * @param callback
	 *            裁剪确认后收到裁剪图片的文件路径
	 * @param cropActivity
	 *            裁剪界面，读取 "path"、"new_path"，确认后 RESULT_OK
	 * @param style
	 *            菜单样式 CAMERA_STYLE_DIALOG / CAMERA_STYLE_POPUP
	 */
	public void takePicture(RequestDataCallback<String> callback,
			Class<? extends Activity> cropActivity, int style) {
		// The fields stay set while the camera, album and crop screens run, and a later
		// takePicture replaces them.
		this.pictureCallback = callback;
		this.cropClass = cropActivity;
		this.menuStyle = style;
		showTakePictureMenu();
	}

	@Override
	public void showTakePictureMenu() {
		// Dismissing first keeps repeated calls from stacking two menus.
		dismissMenu();
		View menu = LayoutInflater.from(this).inflate(R.layout.camera_pop_menu,
				null);
		// The cancel button reaches this listener too; it only dismisses, so no callback follows.
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissMenu();
				int id = v.getId();
				if (id == R.id.btn_camera_pop_camera) {
					openCamera();
				} else if (id == R.id.btn_camera_pop_album) {
					openAlbum();
				}
			}
		};
		menu.findViewById(R.id.btn_camera_pop_camera).setOnClickListener(listener);
		menu.findViewById(R.id.btn_camera_pop_album).setOnClickListener(listener);
		menu.findViewById(R.id.btn_camera_pop_cancel).setOnClickListener(listener);

		if (menuStyle == CAMERA_STYLE_DIALOG) {
			menuDialog = new Dialog(this, R.style.myDialogTheme);
			menuDialog.setContentView(menu);
			menuDialog.setCanceledOnTouchOutside(true);
			Window window = menuDialog.getWindow();
			window.setGravity(Gravity.BOTTOM);
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.WRAP_CONTENT);
			window.setWindowAnimations(R.style.animation_camera_pop_menu);
			menuDialog.show();
		} else {
			menuPopup = new PopupWindow(menu, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			menuPopup.setOutsideTouchable(true);
			// A background drawable goes with outside-touchable; on older platforms a PopupWindow
			// without one does not close on outside touches.
			menuPopup.setBackgroundDrawable(new ColorDrawable(0));
			menuPopup.setAnimationStyle(R.style.animation_camera_pop_menu);
			menuPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		}
	}

	private void dismissMenu() {
		if (menuDialog != null && menuDialog.isShowing()) {
			menuDialog.dismiss();
		}
		menuDialog = null;
		if (menuPopup != null && menuPopup.isShowing()) {
			menuPopup.dismiss();
		}
		menuPopup = null;
	}

	/** 图片存放目录（外部缓存，不可用时用内部缓存） */
	private File getPictureDir() {
		// The external cache directory is null when external storage is unavailable, hence the
		// internal fallback.
		File dir = getExternalCacheDir();
		if (dir == null) {
			dir = getCacheDir();
		}
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	private String newPicturePath(String prefix) {
		// The prefix plus the current milliseconds makes each new file name differ from earlier
		// ones.
		return new File(getPictureDir(), prefix + System.currentTimeMillis()
				+ ".jpg").getAbsolutePath();
	}

	/** 拍照，照片写入 cameraPath */
	private void openCamera() {
		// The path is kept in a field because the camera's result does not carry it back.
		cameraPath = newPicturePath("camera_");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraPath)));
		try {
			startActivityForResult(intent, REQUEST_TAKE_PIC);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
		}
	}

	/** 从相册选图 */
	private void openAlbum() {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		try {
			startActivityForResult(intent, REQUEST_SELECT_PIC);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "没有可用的相册", Toast.LENGTH_SHORT).show();
		}
	}

	/** 打开裁剪界面 */
	private void startCrop(String path) {
		// Without a crop screen the picture is dropped and the callback never fires.
		if (cropClass == null) {
			return;
		}
		// The crop screen writes to this path, and onCropResult checks the same file later.
		cropPath = newPicturePath("crop_");
		Intent intent = new Intent(this, cropClass);
		intent.putExtra("path", path);
		intent.putExtra("new_path", cropPath);
		startActivityForResult(intent, REQUEST_CLIP_PIC);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// super runs first, so BaseActivity still sees every result, including ones this class
		// ignores.
		super.onActivityResult(requestCode, resultCode, data);
		// Any non-OK result, including a cancel, ends the flow here without a callback.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case REQUEST_TAKE_PIC:
			onCameraResult(data);
			break;
		case REQUEST_SELECT_PIC:
			onAlbumResult(data);
			break;
		case REQUEST_CLIP_PIC:
			onCropResult();
			break;
		default:
			break;
		}
	}

	private void onCameraResult(Intent data) {
		if (cameraPath == null) {
			return;
		}
		File file = new File(cameraPath);
		// 相机没有写入文件时，用返回的缩略图
		if ((!file.exists() || file.length() == 0) && data != null
				&& data.getExtras() != null
				&& data.getExtras().get("data") instanceof Bitmap) {
			// The thumbnail is written into the cameraPath file as a JPEG at quality 100, so the
			// crop screen always gets a file path.
			Bitmap bm = (Bitmap) data.getExtras().get("data");
			try {
				FileOutputStream fos = new FileOutputStream(file);
				bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.close();
			} catch (IOException e) {
				MLog.i(TAG, "save camera picture error : " + e.getMessage());
			}
		}
		// Cropping starts only when a non-empty file exists; otherwise the flow stops silently.
		if (file.exists() && file.length() > 0) {
			startCrop(cameraPath);
		}
	}

	/** 把选中的图片复制到本应用目录再裁剪 */
	private void onAlbumResult(Intent data) {
		if (data == null || data.getData() == null) {
			return;
		}
		Uri uri = data.getData();
		// The album returns a content Uri, so the bytes are copied into an app file to give the
		// crop screen a plain path.
		String path = newPicturePath("album_");
		InputStream in = null;
		OutputStream out = null;
		try {
			in = getContentResolver().openInputStream(uri);
			if (in == null) {
				return;
			}
			out = new FileOutputStream(path);
			byte[] buf = new byte[8192];
			int len;
			// The loop ends at end of stream, when read returns -1.
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
		} catch (IOException e) {
			MLog.i(TAG, "read album picture error : " + e.getMessage());
			// A read or write error skips cropping; the finally block still closes both streams.
			return;
		} finally {
			// This also runs on the early return when no input stream could be opened.
			closeQuietly(in);
			closeQuietly(out);
		}
		startCrop(path);
	}

	private void onCropResult() {
		// The callback fires only for a non-empty crop file, so a crop screen that returns OK
		// without writing gives nothing.
		if (cropPath == null || pictureCallback == null) {
			return;
		}
		File file = new File(cropPath);
		if (file.exists() && file.length() > 0) {
			pictureCallback.dataCallback(cropPath);
		}
	}

	private static void closeQuietly(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				// ignore
			}
		}
	}

	@Override
	protected void onDestroy() {
		// The menu is dismissed before the window goes away, so no dialog or popup outlives the
		// activity.
		dismissMenu();
		super.onDestroy();
	}
}
