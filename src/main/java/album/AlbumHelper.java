/*
 * Queries the media store for every image and groups the rows by folder display name into
 * ImageBucket objects. Each image gets its thumbnail path from a second query keyed by image id.
 * Results stay cached in the singleton until a caller asks for a refresh. init must have stored a
 * ContentResolver first, since both queries use it.
 */
package album;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.app.ecommerce.model.bean.SelectImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 相册帮助类: reads the device's pictures from the media store, grouped by their folder (bucket),
 * with the thumbnail paths the store has for them.
 */
public class AlbumHelper {

	private static AlbumHelper instance;
	private ContentResolver cr;
	/**
	 * Insertion order keeps the folders in the order the cursor first meets them. Folders with the
	 * same display name share one bucket.
	 */
	private final LinkedHashMap<String, ImageBucket> bucketList = new LinkedHashMap<String, ImageBucket>();
	private boolean hasBuildImagesBucketList = false;

	private AlbumHelper() {
	}

	public static AlbumHelper getHelper() {
		if (instance == null) {
			instance = new AlbumHelper();
		}
		return instance;
	}

	public void init(Context context) {
		cr = context.getContentResolver();
	}

	/** The folders with their pictures; read again from the store when refresh is true. */
	public List<ImageBucket> getImagesBucketList(boolean refresh) {
		if (refresh || !hasBuildImagesBucketList) {
			buildImagesBucketList();
		}
		// A new list on each call, but the ImageBucket objects in it are the cached ones.
		return new ArrayList<ImageBucket>(bucketList.values());
	}

	private void buildImagesBucketList() {
		bucketList.clear();
		LinkedHashMap<String, String> thumbnails = getThumbnails();
		String[] columns = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
		Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
		if (cur != null) {
			while (cur.moveToNext()) {
				String id = cur.getString(cur.getColumnIndex(MediaStore.Images.Media._ID));
				String path = cur.getString(cur.getColumnIndex(MediaStore.Images.Media.DATA));
				String bucketName = cur.getString(cur.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
				ImageBucket bucket = bucketList.get(bucketName);
				if (bucket == null) {
					bucket = new ImageBucket();
					bucket.bucketName = bucketName;
					bucket.imageList = new ArrayList<SelectImageItem>();
					bucketList.put(bucketName, bucket);
				}
				SelectImageItem item = new SelectImageItem();
				item.imageId = id;
				item.imagePath = path;
				// Null when the store lists no thumbnail for this id; the grid adapter then
				// decodes imagePath instead.
				item.thumbnailPath = thumbnails.get(id);
				bucket.imageList.add(item);
				bucket.count++;
			}
			cur.close();
		}
		// Set even when the query returns no cursor, so an empty result stays cached until refresh
		// is true.
		hasBuildImagesBucketList = true;
	}

	/** Thumbnail paths by image id. */
	private LinkedHashMap<String, String> getThumbnails() {
		LinkedHashMap<String, String> thumbnails = new LinkedHashMap<String, String>();
		String[] columns = { MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA };
		Cursor cur = cr.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, columns, null, null, null);
		if (cur != null) {
			while (cur.moveToNext()) {
				// Columns come back in projection order, image id then path. A later thumbnail row
				// for the same id replaces the earlier one.
				thumbnails.put(cur.getString(0), cur.getString(1));
			}
			cur.close();
		}
		return thumbnails;
	}
}
