/*
 * Binds each information result to a list row with a background image, a logo and up to three post
 * titles. It reads rows from the presenter's current result list and keeps no list of its own.
 * getCount and getView both ask InformationPresenter.getResultB on each call. Clicking a title
 * passes that post's web URL to the view's showToasts, and the paging hooks inherited from
 * PaginationAdapter are left empty.
 */
package com.evrovel.information;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.protocol.bean.InformationPostB;
import com.app.ecommerce.model.protocol.bean.InformationResultB;
import com.app.ecommerce.ui.PaginationAdapter;
import com.app.photoselect.R;

/**
 * <p>Description:宠知Adapter</p>
 */
public class InformationAdapter extends PaginationAdapter<InformationResultB> {

	
	private InformationPresenter presenter = null;
	private IInformationView iview = null;
	private ImagePresenter imagerPresenter;
	
	public InformationAdapter(ListView listView, IInformationView iview, InformationPresenter presenter) {
		super(listView);
		this.iview = iview;
		this.presenter = presenter;
		imagerPresenter = new ImagePresenter(R.drawable.app_logo);
	}

	@Override
	public int getCount() {
		// A null result, as before the first successful load, gives an empty list.
		return presenter.getResultB() == null ? 0 : presenter.getResultB().size();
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
	public View getView(int position, View converView, ViewGroup parent) {
		// A fresh holder is made on each call, but it is replaced by the row's tagged holder when
		// a row is recycled.
		ViewHolder holder = new ViewHolder();
		if(converView == null)
		{
			// Rows are inflated with the Activity from iview, so getActivity must return a
			// non-null Activity.
			converView = View.inflate(iview.getActivity(), cn.evrovel.petapp.R.layout.list_item_imformation_img, null);
			holder.img_information_logo				=	(ImageView)converView.findViewById(cn.evrovel.petapp.R.id.img_information_logo);
			holder.img_infoamation_bg						=	(ImageView)converView.findViewById(cn.evrovel.petapp.R.id.img_infoamation_bg);
			holder.txt_infomation_click_1= (TextView)converView.findViewById(cn.evrovel.petapp.R.id.txt_infomation_click_1);
			holder.txt_infomation_click_2= (TextView)converView.findViewById(cn.evrovel.petapp.R.id.txt_infomation_click_2);
			holder.txt_infomation_click_3= (TextView)converView.findViewById(cn.evrovel.petapp.R.id.txt_infomation_click_3);
			converView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)converView.getTag();
		}
		
		// final so the click listeners below capture the item bound at this position.
		final InformationResultB infoB = presenter.getResultB().get(position);

		imagerPresenter.displayImageWithCacheable(infoB.getImageUrl(), holder.img_infoamation_bg);
		imagerPresenter.displayImageWithCacheable(infoB.getLogo(), holder.img_information_logo);
		// Only sizes 1, 2 and 3 or more with non-null entries show titles; any other post list
		// clears the first row and hides the others.
		if(infoB.getPost().size()==1&&infoB.getPost().get(0)!=null)//只有一条数据
		{
			holder.txt_infomation_click_1.setText(infoB.getPost().get(0).getTitle());
			holder.txt_infomation_click_2.setVisibility(View.GONE);
			holder.txt_infomation_click_3.setVisibility(View.GONE);
		}
		else if(infoB.getPost().size()==2&&infoB.getPost().get(0)!=null && infoB.getPost().get(1)!=null)//有两条数据
		{
			holder.txt_infomation_click_1.setText(infoB.getPost().get(0).getTitle());
			holder.txt_infomation_click_2.setText(infoB.getPost().get(1).getTitle());
			holder.txt_infomation_click_2.setVisibility(View.VISIBLE);
			holder.txt_infomation_click_3.setVisibility(View.GONE);
		}
		else if(infoB.getPost().size()>=3&&(infoB.getPost().get(2)!=null)&&(infoB.getPost().get(0)!=null)&&(infoB.getPost().get(1)!=null))
		{
			holder.txt_infomation_click_1.setText(infoB.getPost().get(0).getTitle());
			holder.txt_infomation_click_2.setText(infoB.getPost().get(1).getTitle());
			holder.txt_infomation_click_3.setText(infoB.getPost().get(2).getTitle());
			holder.txt_infomation_click_2.setVisibility(View.VISIBLE);
			holder.txt_infomation_click_3.setVisibility(View.VISIBLE);
		}
		else
		{
			// The first title stays visible in this branch and shows an empty string.
			holder.txt_infomation_click_1.setText("");
			holder.txt_infomation_click_2.setVisibility(View.GONE);
			holder.txt_infomation_click_3.setVisibility(View.GONE);
		}

		// Listeners are set again on every bind, so a recycled row always acts on its current
		// item.
		holder.txt_infomation_click_1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Does nothing when the post list is empty or its first entry is null.
				if(!infoB.getPost().isEmpty() && infoB.getPost().get(0)!=null)
					iview.showToasts(infoB.getPost().get(0).getWebUrl());
			}
		});
		
		holder.txt_infomation_click_2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reads the second post; this title is only visible when the list has two non-null
				// posts, or three or more with the first three non-null.
				iview.showToasts(infoB.getPost().get(1).getWebUrl());
			}
		});
		
		holder.txt_infomation_click_3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reads the third post; this title is only visible when the list has three or more
				// posts and the first three are non-null.
				iview.showToasts(infoB.getPost().get(2).getWebUrl());
			}
		});
		return converView;
	}
	
	
	/**
	 * Caches a row's child views in the row's tag, so recycled rows skip findViewById.
	 */
	public class ViewHolder
	{
		ImageView img_information_logo,img_infoamation_bg;
		TextView txt_infomation_click_1,txt_infomation_click_2,txt_infomation_click_3;
	}

	
}
