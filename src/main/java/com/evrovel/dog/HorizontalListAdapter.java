/*
 * Adapts a list of PetInfoB entries into one cell each, inflating item_horizontall_list and
 * keeping its ImageView in a ViewHolder on the view tag. The pet type given to the constructor is
 * stored with the list.
 */
package com.evrovel.dog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.protocol.bean.PetInfoB;
import com.ecommerce.R;

import java.util.ArrayList;

public class HorizontalListAdapter extends BaseAdapter {

    private ImagePresenter imagePresenter =null;
    private Context context = null;
    private ArrayList<PetInfoB>  petInfoB= null;
    private String petType = null;
    public HorizontalListAdapter(Context context, ArrayList<PetInfoB> petInfoB, String petType){

        this.context = context;
        this.petInfoB = petInfoB;
        this.petType = petType;
        imagePresenter = new ImagePresenter(R.drawable.ic_launcher);
    }

    @Override
    public int getCount() {
        // One cell per PetInfoB; the list must not be null.
        return petInfoB.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the PetInfoB.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

	@Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        ViewHolder viewHolder = null;
        // Only a new cell is inflated; a recycled one reuses the holder from its tag and is
        // returned as it is.
        if (convertView == null) {
            convertView = View.inflate(context, cn.evrovel.petapp.R.layout.item_horizontall_list, null);
            viewHolder = new ViewHolder();
            viewHolder.imgView_product_image = (ImageView) convertView
                    .findViewById(R.id.img_lvitem_recommend);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    public class ViewHolder {
        public ImageView imgView_product_image;
    }

}
