/*
 * Binds a list of strings to rows built from the list_item_seraches layout and its
 * txt_item_history TextView. It caches that TextView in a ViewHolder tag so that recycled rows
 * skip findViewById.
 */
package com.app.ecommerce.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ecommerce.R;

import java.util.List;

public class SerachHintTipAdapter extends BaseAdapter {

    private Context context;
    private List<String> hintData;

    public SerachHintTipAdapter(Context context, List<String> list) {
        this.context = context;
        this.hintData = list;
    }

    public List<String> getData() {
        return hintData;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because size() is called on it directly.
        return hintData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = new ViewHolder();
        if (view == null) {
            view = View.inflate(context, R.layout.list_item_seraches, null);
            holder.txt_item_history = (TextView) view.findViewById(R.id.txt_item_history);
            view.setTag(holder);
        } else {
            // A recycled row carries the ViewHolder that was stored as its tag when it was
            // inflated above.
            holder = (ViewHolder) view.getTag();
        }
        holder.txt_item_history.setText(hintData.get(position));
        return view;
    }

    public class ViewHolder {
        TextView txt_item_history = null;
    }
}
