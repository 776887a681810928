/*
 * Writes a bitmap as a PNG into a fixed folder on external storage, creating the folder when
 * absent; failures are printed, not thrown, and an opened stream is always closed.
 */
package selectphoto;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把图片存到外部存储的一个目录下，文件名为 名字 + ".png"
 */
public class FileUtils {

	/** 图片目录，以 "/" 结尾 */
	public static String SDPATH = Environment.getExternalStorageDirectory() + "/petapp/photos/";

	/** 存为 SDPATH + picName + ".png"；没有图片时不存 */
	public static void saveBitmap(Bitmap bm, String picName) {
		if (bm == null) {
			return;
		}
		File dir = new File(SDPATH);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File f = new File(dir, picName + ".png");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(f);
			// PNG is lossless, so the quality of 90 does not change the output.
			bm.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
