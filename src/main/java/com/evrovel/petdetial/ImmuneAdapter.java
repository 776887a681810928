/*
 * Fills a list view with the presenter's immune records in the same way as the disinsect list.
 * getCount sets flag from getImmuneResult, and getView uses it to show one placeholder row when
 * there is no data. Otherwise getView inflates the shared immune row layout and reuses it through
 * a tagged ViewHolder. The placeholder decision depends on getCount being called before getView.
 */
package com.evrovel.petdetial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.util.NumberFormatUtil;

public class ImmuneAdapter extends BaseAdapter {
	private IPetDetialView iview;

	/**
	 * Holds the null-or-empty state from the latest getCount call. getView relies on it rather
	 * than rechecking the list.
	 */
	private boolean flag = false;

	public ImmuneAdapter(PetDetialPresenter presenter,
			IPetDetialView iPetDetialView) {
		this.presenter = presenter;
		this.iview = iPetDetialView;
	}

	private PetDetialPresenter presenter;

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

		// Starts at 1, so a missing or empty list gives a single placeholder row. Otherwise the
		// count equals the list size, e.g. four records give 4.
		int lenth = 1;
		if (presenter.getImmuneResult() == null) {
			flag = true;
		} else {
			if (presenter.getImmuneResult().size() == 0) {
				flag = true;
			} else {
				flag = false;
				lenth = presenter.getImmuneResult().size();
			}
		}
		return (lenth);
	}

	@Override
	public Object getItem(int position) {
		// Reads straight from the presenter's current list, so indexes follow whatever list it
		// holds at call time.
		return (presenter.getImmuneResult().get(position));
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
			// Views without a ViewHolder tag are inflated anew, including the placeholder
			// TextView. This prevents a placeholder from being cast as a row.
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
			// The text uses a 1-based ordinal from position + 1, and "疫苗" is appended after the
			// content.
			viewHolder.txt_vaccine_info.setText("第"
					+ numberFormatUtil.MumberCn(position + 1) + "次疫苗" + " ("
					+ presenter.getImmuneResult().get(position).getContent()
					+ "疫苗)");
			// Each list lookup uses the same position, so all four fields describe one record.
			viewHolder.txt_vaccine_data.setText(" -"
					+ presenter.getImmuneResult().get(position)
							.getImmuneDisinsectDate());
			viewHolder.txt_vaccine_st_en.setText(" "
					+ numberFormatUtil.MonthEn(position + 1) + " vaccine in");
			viewHolder.txt_vaccine_data_en.setText(numberFormatUtil
					.EnMonth(presenter.getImmuneResult().get(position)
							.getImmuneDisinsectDate()));
			view = converView;

		}

		return (view);
	}

	/**
	 * Caches the four text views found once per inflated row, so findViewById is not repeated on
	 * reuse.
	 */
	public class ViewHolder {
		TextView txt_vaccine_info;
		TextView txt_vaccine_data;
		TextView txt_vaccine_st_en;
		TextView txt_vaccine_data_en;
	}
}
