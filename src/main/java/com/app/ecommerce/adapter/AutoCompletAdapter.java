/*
 * Shows a list of strings in rows inflated from list_item_seraches, putting the string at each
 * position into the row's txt_item_history TextView. Each new row stores a ViewHolder as its tag,
 * so a recycled row reuses its TextView instead of searching the view tree again.
 */
package com.app.ecommerce.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ecommerce.R;

import java.util.List;

public class AutoCompletAdapter extends BaseAdapter {

    private Context context;
    private List<String> autoCompleteData;

    public AutoCompletAdapter(Context context, List<String> list) {
        this.context = context;
        this.autoCompleteData = list;
    }

    /**
     * Returns the list held since construction, not a copy, so edits made through it change what
     * the adapter shows once the list view is refreshed.
     */
    public List<String> getData() {
        return autoCompleteData;
    }

    @Override
    public int getCount() {
        return autoCompleteData.size();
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
            holder = (ViewHolder) view.getTag();
        }
        holder.txt_item_history.setText(autoCompleteData.get(position));
        return view;
    }

    public class ViewHolder {
        TextView txt_item_history = null;
    }
}
