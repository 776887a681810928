/*
 * Lists auction entries under a fixed header row: position 0 always inflates the header layout,
 * and each later position shows the entry at index position-1 of the presenter's result list.
 * Entry rows keep their views in a ViewHolder and take the price format from the layout's own
 * text. Tapping an entry opens YiPaiDetailsActivity with an extra chosen by the entry's index. The
 * paging hooks from PaginationAdapter are empty, so rows come only from the presenter.
 */
package com.evrovel.today.goodselect;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.protocol.bean.TodaySelectB;
import com.app.ecommerce.model.protocol.bean.TodaySelectListB;
import com.app.ecommerce.ui.PaginationAdapter;
import com.evrovel.activity.YiPaiDetailsActivity;

/**
 * 淘宠义拍适配器
 */
public class TodayGoodSelectAdapter extends PaginationAdapter<TodaySelectB>{

	private ITodayGoodSelectView iview;
	private  TodayGoodSelectPresenter presenter;
	private ImagePresenter imagePresenter;
	/**
	 * Shared holder for the row being bound; getView sets it before each entry-row use, so it is
	 * only meaningful within one call.
	 */
	private ViewHolder holder;
	
	public TodayGoodSelectAdapter(ListView listView, TodayGoodSelectPresenter presenter, ITodayGoodSelectView iview) {
		super(listView);
		this.presenter = presenter;
		this.iview = iview;
		this.imagePresenter = new ImagePresenter(-1);
	}

	@Override
	public int getCount() {
		// One more than the list size makes room for the header, so the presenter's eight entries
		// give 9; getResult builds a new list on every call, so each count reads a fresh one.
		return presenter.getResult()==null?0:presenter.getResult().getList().size()+1;
	}

	@Override
	protected void firstPageData() {
		
		
	}

	@Override
	protected void nextPageData() {
		
	}

	@Override
	protected void visibleItems(int startPosition, int endPosition) {
		
		
	}
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Two view types keep the header and entry layouts from being recycled into each other.
		return  position == 0 ? 0 : 1;
	}
	
	@Override
	public View getView(final int position, View converView, ViewGroup parent) {
			if (position == 0) {
				// The header is inflated fresh each time and gets no holder, so it is never bound
				// to entry data.
				converView = View.inflate(iview.getActivity(), R.layout.list_item_tcb_yipai, null);
			} else {
				if (converView==null)
				{
					holder=new ViewHolder();
					converView = View.inflate(iview.getActivity(), R.layout.list_item_tcyp, null);
					holder.img_datu = (ImageView) converView.findViewById(R.id.paipin_img_datu);
					holder.tv_biaoti = (TextView) converView.findViewById(R.id.paipin_tv_biaoti);
					holder.tv_qipaijia = (TextView) converView.findViewById(R.id.paipin_tv_qipaijia);
					// Read once at inflation, before any setText overwrites the text, so later
					// rebinds of a recycled row still see the original pattern.
					holder.qipaijiaFormat = holder.tv_qipaijia.getText().toString();
					holder.tv_start_shijian = (TextView) converView.findViewById(R.id.paipin_tv_start_shijian);
					holder.img_datu.setOnClickListener(new View.OnClickListener() {	
						@Override
						public void onClick(View v) {
							iview. showToasts("position 预览图:"+(position-1));
						}
					});
					converView.setTag(holder);
				}else
				{
					holder=(ViewHolder) converView.getTag();
				}
				// Clears any listener left on a recycled row; the binding step below then sets a
				// new one tied to this row's position.
				converView.setOnClickListener(null);
			}
			if (position>0)
			 {
				 // The index is position-1 because position 0 is the header, so position 3 reads
				 // entry 2.
				 final  TodaySelectListB item=  presenter.getResult().getList().get(position-1);
				 holder.tv_biaoti.setText( item.getPaipinTitle());
				 // Uses the layout's original text, kept when the row was inflated, as the format
				 // pattern.
				 String temp =holder.qipaijiaFormat	;
				 String jiage =  String.format(temp, item.getQipaijia());
				 holder.tv_qipaijia.setText(jiage);
				 holder.tv_start_shijian.setText( item.getQipaishijian());
				 converView	.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent=new Intent();
						intent.setClass(iview.getActivity(), YiPaiDetailsActivity.class);
						String uid = presenter.getResult().getList().get( position-1).getUid();
						// Entries at indexes 0 to 3 (positions 1 to 4) pass "0" under the "模拟数据"
						// key, and later ones pass "1".
						if (position-1<4) {
							intent.putExtra("模拟数据", "0");
						}else {
							intent.putExtra("模拟数据", "1");
						}
						iview.getActivity().startActivity(intent);
					}
				});
			 }
		return converView;
	}

	public class ViewHolder{
		
		public ImageView img_datu ;
		public TextView tv_biaoti ;
		public TextView tv_qipaijia ;
		public String qipaijiaFormat ;
		public TextView tv_start_shijian ;
	}
	
}
