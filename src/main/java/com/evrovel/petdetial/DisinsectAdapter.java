/*
 * Supplies a list view with the presenter's disinsect records, one row per record from
 * getDisinsectResult. getCount checks that list and sets flag when it is null or empty. getView
 * reads flag to return either a single grey placeholder TextView or a row inflated from the immune
 * row layout and cached through a tagged ViewHolder. Because of this, getCount must run before
 * getView.
 */
package com.evrovel.petdetial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.util.NumberFormatUtil;

public class DisinsectAdapter extends BaseAdapter {

	private PetDetialPresenter presenter;
	private IPetDetialView iview;
	/**
	 * True when the presenter has no records. It is written only in getCount and read in getView,
	 * so it reflects the list as of the last count.
	 */
	private boolean flag;

	public DisinsectAdapter(PetDetialPresenter presenter,
			IPetDetialView iPetDetialView) {
		this.presenter = presenter;
		this.iview = iPetDetialView;
	}

	public PetDetialPresenter getPresenter() {
		return presenter;
	}

	public void setPresenter(PetDetialPresenter presenter) {
		this.presenter = presenter;
	}

	public IPetDetialView getIview() {
		return iview;
	}

	public void setIview(IPetDetialView iview) {
		this.iview = iview;
	}

	@Override
	public int getCount() {
		// A null or empty list still reports one row so the placeholder can be shown. For example,
		// null gives 1, an empty list gives 1, and three records give 3.
		int lenth = 1;
		if (presenter.getDisinsectResult() == null) {
			flag = true;
		} else {
			if (presenter.getDisinsectResult().size() == 0) {
				flag = true;
			} else {
				flag = false;
				lenth = presenter.getDisinsectResult().size();
			}
		}
		return (lenth);
	}

	@Override
	public Object getItem(int position) {
		// Only meaningful while records exist. In the placeholder state, position 0 has no backing
		// element in the list.
		return (presenter.getDisinsectResult().get(position));
	}

	@Override
	public long getItemId(int position) {
		return (position);
	}

	@Override
	public View getView(int position, View converView, ViewGroup parent) {
		View view = null;
		ViewHolder viewHolder = null;
		if (flag) {
			TextView textView = new TextView(parent.getContext());
			textView.setText("未编辑");
			textView.setTextColor(0xaaaaaaaa);
			view = textView;
		} else {
			// A recycled view is reused only if it carries a ViewHolder tag. The placeholder
			// TextView has no tag, so it falls through to a fresh inflation.
			if (converView == null || !(converView.getTag() instanceof ViewHolder)) {
				viewHolder = new ViewHolder();
				converView = View
						.inflate(iview.getActivity(),
								R.layout.list_item_immune, null);
				viewHolder.txt_vaccine_info = (TextView) converView
						.findViewById(R.id.txt_vaccine_info);
				viewHolder.txt_vaccine_data = (TextView) converView
						.findViewById(R.id.txt_vaccine_data);
				viewHolder.txt_vaccine_st_en = (TextView) converView
						.findViewById(R.id.txt_vaccine_st_en);
				viewHolder.txt_vaccine_data_en = (TextView) converView
						.findViewById(R.id.txt_vaccine_data_en);
				converView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) converView.getTag();
			}
			// 根据下标获取具体的数据
			NumberFormatUtil numberFormatUtil = new NumberFormatUtil();
			// position + 1 turns the zero-based row into a 1-based count before formatting, so row
			// 0 is numbered as the first entry.
			viewHolder.txt_vaccine_info.setText("第"
					+ numberFormatUtil.MumberCn(position + 1) + "次驱虫" + "  ("
					+ presenter.getDisinsectResult().get(position).getContent()
					+ ")");
			viewHolder.txt_vaccine_data.setText(" -"
					+ presenter.getDisinsectResult().get(position)
							.getImmuneDisinsectDate());
			viewHolder.txt_vaccine_st_en.setText(" "
					+ numberFormatUtil.MonthEn(position + 1) + " insect in");
			// Both date fields come from the same record date: one shows it raw after a dash, the
			// other shows it after the formatter.
			viewHolder.txt_vaccine_data_en.setText(numberFormatUtil
					.EnMonth(presenter.getDisinsectResult().get(position)
							.getImmuneDisinsectDate()));
			view = converView;

		}

		return (view);
	}

	public class ViewHolder {
		TextView txt_vaccine_info;
		TextView txt_vaccine_data;
		TextView txt_vaccine_st_en;
		TextView txt_vaccine_data_en;
	}
}
