/*
 * Maps the presenter's problem list to rows that each show one cover image. It reads the
 * presenter's current result on every call, so it follows appended pages without being rebuilt.
 * Row views are reused through a ViewHolder kept in each view's tag.
 */
package com.evrovel.petproblem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.protocol.bean.PetProblemListB;

public class PetProblemAdapter extends BaseAdapter {

	private IPetProblemView iview;
	private PetProblemPresenter presenter;
	private ImagePresenter imagePresenter = null;

	public PetProblemAdapter(IPetProblemView iview,PetProblemPresenter presenter) {
		this.iview=iview;
		this.presenter=presenter;
		imagePresenter=new ImagePresenter(-1);
	}

	@Override
	public int getCount() {
		// This fails if no result has loaded yet, so the widget creates the adapter only after the
		// first successful response.
		return presenter.getResult().getList().size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View converView, ViewGroup parent) {
		ViewHolder holder=new ViewHolder();
		if(converView==null){
			// The view is inflated without a parent, and the holder is stored in its tag so a
			// recycled view skips the lookup.
			converView = View.inflate(iview.getActiVity(), R.layout.list_item_petproblem, null);
			holder.img_petproblem=(ImageView) converView.
					findViewById(R.id.img_petproblem);
			converView.setTag(holder);
		} else {
			holder = (ViewHolder) converView.getTag();
		}
		PetProblemListB	infoB = presenter.getResult().getList().get(position);
	imagePresenter.displayImageWithCacheable(infoB.getCoverUrl(),holder.img_petproblem);
		return converView;
	}

	public class ViewHolder {
		ImageView img_petproblem;
	}

}
