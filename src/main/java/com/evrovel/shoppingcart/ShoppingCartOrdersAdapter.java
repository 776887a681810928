/*
 * Renders one merchant's cart entries as rows showing an image, category, sex, birth date and
 * price lines, with a swipe-out delete and a per-entry check mark. Delete hands the entry's list
 * id to the view's deleteQd and closes any open swipe layout. Checking toggles the entry's select
 * flag and recomputes the merchant header's check mark, passed in as mIv. Each selection change
 * posts ShoppingStatus on the default EventBus.
 */
package com.evrovel.shoppingcart;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.protocol.bean.ShoppingCart;
import com.evrovel.shangjia.OrderStyle;
import com.evrovel.widget.SwipeLayoutManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ShoppingCartOrdersAdapter extends BaseAdapter {
    private ArrayList<ShoppingCart> mList;
    private ImageView mIv;
    private IShoppingCartView iview;
    private ImagePresenter imagepresenter;

    public ShoppingCartOrdersAdapter(ArrayList<ShoppingCart> list, ImageView iv,
                                     IShoppingCartView iview) {
        mList = list;
        mIv = iv;
        this.iview = iview;
        if (imagepresenter == null) {
            imagepresenter = new ImagePresenter(-1);
        }
    }

    /**
     * Both listeners are rebound on every call, so a recycled row acts on the entry at this
     * position, not the one it displayed before.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shoppingcart_orders_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ShoppingCart item = mList.get(position);
        holder.check.setSelected(item.isSelect());
        // Status "0" loads the entry's image and clears the background. Any other status clears
        // the image and shows the expired drawable, so a recycled row never keeps the previous
        // picture.
        if ("0".equals(item.getStatus())) {
            holder.tupian.setBackgroundResource(0);
            imagepresenter.displayImageWithCacheable(item.getImageUrl(), holder.tupian);
        } else {
            holder.tupian.setImageDrawable(null);
            holder.tupian.setBackgroundResource(R.drawable.sp_outofdate);
        }
        // Type "1" entries are breeding listings, with line4 showing colour and line5 the breeding
        // fee. Other entries show the sale price and deposit instead.
        if (TextUtils.equals("1", item.getType())) {
            holder.line1.setText("[配种]" + item.getCategoryName());
            holder.line4.setText("毛色:" + item.getColor());
            holder.line5.setText("配种费:￥" + item.getPrice());
        } else {
            holder.line1.setText(item.getCategoryName());
            holder.line4.setText("售价:￥" + item.getPrice());
            holder.line5.setText("定金:￥" + item.getDeposit());
        }
        // Sex codes are mapped through OrderStyle.sexMap. A code with no entry there concatenates
        // as the text "null".
        holder.line2.setText("性别:" + OrderStyle.sexMap.get(item.getSex()));
        holder.line3.setText("出生日期:" + item.getBirthday());
        holder.delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                iview.deleteQd(item.getListId());
                SwipeLayoutManager.getInstance().clearOpenSwipeLayout();
            }
        });
        holder.check.setOnClickListener(new MyOnClickListener(item));
        return convertView;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ShoppingCart getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        private TextView delete, line1, line2, line3, line4, line5;
        private ImageView check, tupian;

        public ViewHolder(View view) {
            delete = (TextView) view.findViewById(R.id.orders_item_delete);
            check = (ImageView) view.findViewById(R.id.orders_item_check);
            tupian = (ImageView) view.findViewById(R.id.shangpin_tupian);
            line1 = (TextView) view.findViewById(R.id.order_right_line1);
            line2 = (TextView) view.findViewById(R.id.order_right_line2);
            line3 = (TextView) view.findViewById(R.id.order_right_line3);
            line4 = (TextView) view.findViewById(R.id.order_right_line4);
            line5 = (TextView) view.findViewById(R.id.order_right_line5);
        }
    }

    /**
     * Created per row with that row's entry, so a toggle writes to the right ShoppingCart object.
     */
    class MyOnClickListener implements View.OnClickListener {
        private ShoppingCart mItem;

        public MyOnClickListener(ShoppingCart item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            v.setSelected(!v.isSelected());
            mItem.setSelect(v.isSelected());
            // The header is set only when the scan reaches the last entry without meeting an
            // unselected one. For example, with entries selected, selected, unselected, the header
            // is cleared at i = 2, while with all three selected it is set at i = 2. An empty list
            // leaves the header as it was.
            for (int i = 0; i < mList.size(); i++) {
                if (!mList.get(i).isSelect()) {
                    mIv.setSelected(false);
                    break;
                }
                if (i == mList.size() - 1) {
                    mIv.setSelected(true);
                }
            }
            // Redraws the rows and tells subscribers that the cart selection changed.
            notifyDataSetChanged();
            EventBus.getDefault().post(new ShoppingStatus());
        }
    }
}
