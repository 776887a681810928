/*
 * Grid adapter over the static SelectPhotoBtimp.tempSelectBitmap list. Each selected bitmap gets
 * one cell, followed by an add-photo cell. Subclasses supply loading, which update calls, and
 * deletePictures, which receives the cell position when that cell's delete icon is tapped.
 * selectedPosition and shape are only stored and returned.
 */
package selectphoto;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.ecommerce.util.SelectPhotoBtimp;
import com.app.photoselect.R;

public abstract class SelectPhotoGridAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private int selectedPosition = -1;
	private Context context = null;
	private boolean shape;

	public SelectPhotoGridAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public boolean isShape() {
		return shape;
	}

	public void setShape(boolean shape) {
		this.shape = shape;
	}

	public void update() {
		loading();
	}

	public int getCount() {
		// At exactly nine bitmaps the add cell is dropped: 3 selected gives 4 cells, 9 selected
		// gives 9.
		if (SelectPhotoBtimp.tempSelectBitmap.size() == 9) {
			return SelectPhotoBtimp.tempSelectBitmap.size();
		}
		return (SelectPhotoBtimp.tempSelectBitmap.size() + 1);
	}

	/**
	 * Cells are resolved by position against the static list, so getItem and getItemId carry no
	 * data.
	 */
	public Object getItem(int arg0) {

		return null;
	}

	public long getItemId(int arg0) {

		return 0;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * ListView Item设置
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// 装载item显示布局，并进行缓存
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.gridview_select_photo, parent, false);
			holder = new ViewHolder();

			// 使用item布局中的对象名声明GridView自定义对象
			holder.image = (ImageView) convertView.findViewById(R.id.img_select_photo);
			holder.img_delete_pirctures = (ImageView) convertView
					.findViewById(R.id.img_delete_pirctures);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The cell at index equal to the list size is the add cell; it shows the placeholder
		// drawable and hides the delete icon.
		if (position == SelectPhotoBtimp.tempSelectBitmap.size()) {
			holder.image.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),
					R.drawable.select_photo_bg));
			holder.img_delete_pirctures.setVisibility(View.GONE);
			if (position == 9) {
				holder.image.setVisibility(View.GONE);
				holder.img_delete_pirctures.setVisibility(View.GONE);
			}
		} else {
			holder.image.setImageBitmap(SelectPhotoBtimp.tempSelectBitmap.get(position).getBitmap());
			holder.img_delete_pirctures.setVisibility(View.VISIBLE);
		}

		// The listener is set again on every bind, so a recycled view deletes the position it
		// currently shows.
		holder.img_delete_pirctures.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				deletePictures(position, v);
			}
		});

		return convertView;
	}

/**
 * 点击叉的时候删除图片
 * @param position
 * @param view
 */
	public abstract void deletePictures(int position, View view);

	public class ViewHolder {
		public ImageView image;
		public ImageView img_delete_pirctures;
	}

	/**
	 * Subclass hook that update calls to reload the grid data.
	 */
	public abstract void loading();

}
