/*
 * Lists CKU operations, each row showing an operation label with optional apply and manage
 * buttons, and the adapter itself listens for clicks on those buttons. A click reads the label
 * beside the button and compares it with every item's operate text. Each matching item is passed
 * to the CKUInterface callback, as applyFor for the apply button or manager for the manage button.
 */
package com.evrovel.cku;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import java.util.ArrayList;
import java.util.List;

public class CKUAdapter extends BaseAdapter implements View.OnClickListener {
	private CKUInterface mPer;
	private Context mContext;
	private static final String LinearLayout = null;
	private List<CKUBean> mData = new ArrayList<CKUBean>();

	public CKUAdapter(Context context, List<CKUBean> data, CKUInterface per) {
		mContext = context;
		mData = data;
		mPer = per;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public CKUBean getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.cku_list_item, null);
		}
		RelativeLayout rl = (RelativeLayout) convertView
				.findViewById(R.id.cku_item_rl);
		// The row container is disabled on every bind, whether the row view is new or recycled.
		rl.setEnabled(false);
		TextView tv = (TextView) convertView.findViewById(R.id.cku_list_tv);
		TextView apply = (TextView) convertView
				.findViewById(R.id.cku_list_apply);
		TextView manager = (TextView) convertView
				.findViewById(R.id.cku_list_manager);
		CKUBean item = mData.get(position);
		tv.setText(item.getOperate());

		if (item.isCanApply()) {
			apply.setVisibility(View.VISIBLE);
			apply.setOnClickListener(this);
		} else {
			// INVISIBLE keeps the button's layout space. The listener is cleared because
			// convertView is recycled and could still carry the handler from an item that allowed
			// this action.
			apply.setVisibility(View.INVISIBLE);
			apply.setOnClickListener(null);
		}

		if (item.isCanManager()) {
			manager.setVisibility(View.VISIBLE);
			manager.setOnClickListener(this);
		} else {
			manager.setVisibility(View.INVISIBLE);
			manager.setOnClickListener(null);
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		RelativeLayout par = (RelativeLayout) v.getParent();
		// Assumes the label TextView is the first child of the button's parent RelativeLayout. The
		// item is found by label text, not by list position.
		TextView tv1 = (TextView) par.getChildAt(0);
		switch (v.getId()) {
		case R.id.cku_list_manager:
			// Every item whose operate equals the label is dispatched, so two items sharing a
			// label both fire.
			for (int i = 0; i < mData.size(); i++) {
				if (TextUtils.equals(mData.get(i).getOperate(),
						tv1.getText().toString())) {
					mPer.manager(mContext, mData.get(i));
				}
			}
			break;
		case R.id.cku_list_apply:
			for (int i = 0; i < mData.size(); i++) {
				if (TextUtils.equals(mData.get(i).getOperate(),
						tv1.getText().toString())) {
					mPer.applyFor(mContext, mData.get(i));
				}
			}

			break;
		default:
			break;
		}
	}
}
