/*
 * Binds each picture in the list to a grid cell that has a toggle and a check-mark button over it.
 * getView loads the thumbnail, falls back to the full picture and then to a fixed drawable, and
 * checks the toggle when the picture's path is in the selected list. The adapter never changes
 * either list: a tap only passes the toggle's new state to the listener, which keeps the
 * selection.
 */
package album;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.app.ecommerce.model.bean.SelectImageItem;
import com.app.photoselect.R;

import java.util.ArrayList;

/**
 * 相册网格: one cell a picture with a toggle over it; the check mark shows on the pictures that
 * are selected. A tap hands the toggle, the position, its new state and the check mark to the
 * listener, which decides whether the pick stands.
 */
public class AlbumGridViewAdapter extends BaseAdapter {

	/**
	 * isChecked is the state after the tap, since a ToggleButton flips itself before its click
	 * listener runs.
	 */
	public interface OnItemClickListener {
		void onItemClick(ToggleButton view, int position, boolean isChecked, Button chooseBt);
	}

	private final Context mContext;
	private final ArrayList<SelectImageItem> dataList;
	/**
	 * Held by reference from the constructor, so selection is read from the caller's list on every
	 * bind and matched by image path.
	 */
	private final ArrayList<SelectImageItem> selectedDataList;
	private OnItemClickListener mOnItemClickListener;

	public AlbumGridViewAdapter(Context c, ArrayList<SelectImageItem> dataList, ArrayList<SelectImageItem> selectedDataList) {
		mContext = c;
		this.dataList = dataList;
		this.selectedDataList = selectedDataList;
	}

	public void setOnItemClickListener(OnItemClickListener l) {
		mOnItemClickListener = l;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Recycled cells keep their ViewHolder in the tag. Everything below is rebound on each
		// call, including the click listener, so a reused cell never reports its old position.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.plugin_camera_select_imageview, parent, false);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
			holder.toggleButton = (ToggleButton) convertView.findViewById(R.id.toggle_button);
			holder.choosetoggle = (Button) convertView.findViewById(R.id.choosedbt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SelectImageItem item = dataList.get(position);
		// With no thumbnail path the full image path is used. With both null, or a file that
		// cannot be decoded, the no-pictures drawable shows.
		String path = item.thumbnailPath != null ? item.thumbnailPath : item.imagePath;
		Bitmap thumb = path == null ? null : BitmapFactory.decodeFile(path);
		if (thumb != null) {
			holder.imageView.setImageBitmap(thumb);
		} else {
			holder.imageView.setImageResource(cn.evrovel.petapp.R.drawable.plugin_camera_no_pictures);
		}
		boolean selected = isSelected(item);
		holder.toggleButton.setChecked(selected);
		holder.choosetoggle.setVisibility(selected ? View.VISIBLE : View.GONE);
		final ToggleButton toggle = holder.toggleButton;
		final Button chooseBt = holder.choosetoggle;
		holder.toggleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(toggle, position, toggle.isChecked(), chooseBt);
				}
			}
		});
		return convertView;
	}

	/**
	 * Linear scan comparing image paths, so two items with the same path both count as selected. A
	 * selected entry whose path is null never matches.
	 */
	private boolean isSelected(SelectImageItem item) {
		for (SelectImageItem s : selectedDataList) {
			if (s.getImagePath() != null && s.getImagePath().equals(item.getImagePath())) {
				return true;
			}
		}
		return false;
	}

	private static class ViewHolder {
		ImageView imageView;
		ToggleButton toggleButton;
		Button choosetoggle;
	}
}
