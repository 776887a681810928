/*
 * Shows question types from UserReceiveCommentPresenter as a row of text items with one selected
 * item. The selected position is kept in index: that item's text is dark and all others are grey.
 * A click moves the selection and redraws every row. A touch listener keeps a horizontal drag from
 * counting as a click.
 */
package com.evrovel.userreceivecomment;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.model.protocol.bean.QuestionTypeResultB;

import java.util.ArrayList;

public class QuestionSelectAdapter extends BaseAdapter {
	
	
	private static final View LinearLayout = null;
	/**
	 * Selected position; starts at 0, so the first item is highlighted before any click.
	 */
	private int index = 0;
	private TextView lastView;
	private IUserReceiveCommentView iview;
	protected static final View TextView = null;
	private UserReceiveCommentPresenter presenter;
	private int currentId;
	private int startX;
	private ArrayList<QuestionTypeResultB> list ;
	

	public QuestionSelectAdapter(IUserReceiveCommentView iview,
			UserReceiveCommentPresenter presenter) {
		this.iview = iview;
		this.presenter = presenter;
		// The list is taken once here; later changes to the presenter's field do not reach this
		// adapter.
		list = presenter.getQuestionB();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public QuestionTypeResultB getItem(int arg0) {
		return list.get(arg0);
	}

	/**
	 * Ids are just positions, so they are not stable across list changes.
	 */
	@Override
	public long getItemId(int arg0) {
		
		return arg0;
	}

	@Override
	public View getView(final int position, View converView, ViewGroup parent) {

		// The holder field is reused across calls and is overwritten on each bind.
		holder = new ViewHolder();
		if(converView == null ){
			
			converView = View.inflate(iview.getActivity(), R.layout.list_item_tag_textview, null);
			holder.txt_list_item_id = (TextView) converView.findViewById(R.id.txt_list_item_id);
			converView.setTag(holder);
		}else {
			holder = (ViewHolder) converView.getTag();
		}
		final QuestionTypeResultB resultB = list.get(position);
		// Only the row whose position equals index gets the dark color, so exactly one row is
		// highlighted when index is in range.
		if(index == position) {
			holder.txt_list_item_id.setTextColor(0xFF272636);
		}else {
			holder.txt_list_item_id.setTextColor(0xffaaaaaa);
		}
		
		holder.txt_list_item_id.setText(resultB.getName());
		// Consume the up event when the finger moved, so a swipe does not count as a click
		holder.txt_list_item_id.setOnTouchListener(new View.OnTouchListener(){

			// Each listener keeps its own start x, shadowing the adapter's field of the same name.
			private int startX;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					startX = (int) event.getX();
					break;
				case MotionEvent.ACTION_UP:
					int currentX = (int) event.getX();
					// Example: down at x=10 and up at x=15 gives 5 > 3, so the up is consumed and
					// no click fires; up at x=12 gives 2, so the click goes through.
					if(Math.abs(startX - currentX) > 3) {
						return true;
					}
					break;

				default:
					break;
				}
				// Returning false leaves the event to the view's normal handling, which lets the
				// click listener run.
				return false;
			}
			
		});
		holder.txt_list_item_id.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Setting index and then refreshing recolors all visible rows, clearing the
				// previous highlight.
				index = position ;
				noti();
				
			}
			
		});
		
		return converView;
	}
	
	static class ViewHolder{
		TextView txt_list_item_id;
	}
	
	ViewHolder holder;


	public void noti(){
		notifyDataSetChanged();
	}
}
