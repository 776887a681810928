/*
 * Adapts a list of merchants to rows. Each row has a header with a select-all toggle, avatar and
 * name, and a nested list of that merchant's cart entries backed by ShoppingCartOrdersAdapter.
 * When the list is empty, getCount reports one row and getView returns a placeholder view instead.
 * The merchant toggle and the nested adapter work on the same entry objects, so a selection made
 * in either place is seen by both. Each selection change is announced by posting a ShoppingStatus
 * event on the default EventBus.
 */
package com.evrovel.shoppingcart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.protocol.bean.ShoppingCart;
import com.app.ecommerce.model.protocol.bean.ShoppingCartProductB;
import com.app.ecommerce.ui.view.CircleImageView;
import com.app.photoselect.R;
import com.evrovel.cku.CKUListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ShoppingCartAdapter extends BaseAdapter {

    /**
     * Held by reference: the constructor stores the caller's list, so later changes to that list
     * show up on the next refresh.
     */
    private ArrayList<ShoppingCartProductB> mDatas = new ArrayList<ShoppingCartProductB>();
    /**
     * Set by getCount when the list is empty; getView then returns the placeholder for any
     * position.
     */
    private boolean noData = false;
    private ImageView ivAllcheck;
    private IShoppingCartView iview;
    private ImagePresenter imagepresenter;

    public ShoppingCartAdapter(ArrayList<ShoppingCartProductB> data, IShoppingCartView iview, ImageView ivAllcheck) {
        this.mDatas = data;
        this.iview = iview;
        this.ivAllcheck = ivAllcheck;
        if (imagepresenter == null) {
            imagepresenter = new ImagePresenter(R.drawable.app_logo_normal);
        }
    }

    /**
     * Reuses the recycled row's ViewHolder from its tag. A fresh nested adapter and header
     * listener are bound on each call, so the row acts on the merchant at this position and not on
     * the one it showed before.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (noData) {
            return LayoutInflater.from(parent.getContext()).inflate(cn.evrovel.petapp.R.layout.nodata_fram, null);
        } else {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(cn.evrovel.petapp.R.layout.shoppingcart_shangjia_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ShoppingCartProductB item = mDatas.get(position);
            holder.allCheck.setSelected(item.isSelect());
            holder.name.setText(item.getName());
            imagepresenter.displayImageWithCacheable(item.getPortrait(), holder.icon);
            if (item.getList().size() > 0) {
                holder.ll.setVisibility(View.VISIBLE);
                final ShoppingCartOrdersAdapter ordersAdapter = new ShoppingCartOrdersAdapter(item.getList(), holder.allCheck, iview);
                holder.orders.setAdapter(ordersAdapter);
                holder.allCheck.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Toggles the header, then copies its new state into every entry of the
                        // merchant before redrawing the nested list. For example, a header going
                        // from off to on selects all three entries of a three-entry merchant.
                        v.setSelected(!v.isSelected());
                        for (ShoppingCart sc : item.getList()) {
                            sc.setSelect(v.isSelected());
                        }
                        ordersAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new ShoppingStatus());
                    }
                });
            } else {
                // Rows for an empty merchant are hidden; the branch above makes a recycled row
                // visible again when it is reused for a merchant with entries.
                holder.ll.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // An empty list still yields one row, the placeholder: size 0 returns 1, while size 3
        // returns 3.
        if (mDatas.size() == 0) {
            noData = true;
            return 1;
        } else {
            return mDatas.size();
        }
    }

    @Override
    public ShoppingCartProductB getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        private ImageView allCheck;
        private CircleImageView icon;
        private TextView name;
        private CKUListView orders;
        private LinearLayout ll;

        public ViewHolder(View view) {
            allCheck = (ImageView) view.findViewById(cn.evrovel.petapp.R.id.orders_shangjia_allcheck);
            icon = (CircleImageView) view.findViewById(cn.evrovel.petapp.R.id.qingdan_merchant_icon);
            name = (TextView) view.findViewById(cn.evrovel.petapp.R.id.qingdan_merchant_name);
            orders = (CKUListView) view.findViewById(cn.evrovel.petapp.R.id.qingdan_merchant_order);
            ll = (LinearLayout) view.findViewById(cn.evrovel.petapp.R.id.qingdan_merchant_ll);
        }
    }

}
