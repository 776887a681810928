/*
 * Fills the vaccine list with one row per pet, reading the pet list from the shared
 * UserVaccinePresenter on each call instead of keeping its own copy. Each row shows the pet image,
 * a nested list of that pet's vaccination and deworming entries through UserVaccineInfoAdapter,
 * the next due dates, and two buttons that hand an EditRecordFormB to the view. The presenter's
 * list must be non-null before the list view asks for a count; this holds because the adapter is
 * only built after the presenter stores a loaded list.
 */
package com.evrovel.uservaccine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.form.EditRecordFormB;
import com.app.ecommerce.model.protocol.bean.VaccinePetLisB;
import com.app.ecommerce.ui.view.MyListView;
import com.app.photoselect.R;

import java.util.ArrayList;

public class UserVaccineAdapter extends BaseAdapter {

	private IUserVaccineView iview;
	private UserVaccinePresenter presenter;
	private ArrayList<VaccinePetLisB> result;
	private ImagePresenter imagerPresenter;
	private UserVaccineInfoAdapter adapter;

	public UserVaccineAdapter(IUserVaccineView iview,
			UserVaccinePresenter presenter) {
		this.iview = iview;
		imagerPresenter = new ImagePresenter(R.drawable.app_logo);
		this.presenter = presenter;
	}

	@Override
	public int getCount() {
		// The row count comes straight from the presenter, so a reload that replaces its list
		// changes the count on the next layout pass.
		return presenter.getResult().size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		// This holder is filled only for a newly inflated row; a recycled row replaces it with the
		// holder stored in its tag.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = View.inflate(iview.getActivity(),
					cn.evrovel.petapp.R.layout.list_item_vaccines, null);
			holder.img_pet_vaccine = (ImageView) convertView
					.findViewById(cn.evrovel.petapp.R.id.img_pet_vaccine);
			holder.mylist_vaccine = (MyListView) convertView
					.findViewById(cn.evrovel.petapp.R.id.mylist_vaccine);
			holder.txt_next_vaccine_data = (TextView) convertView
					.findViewById(cn.evrovel.petapp.R.id.txt_next_vaccine_data);
			holder.btn_next_vaccine = (Button) convertView
					.findViewById(cn.evrovel.petapp.R.id.btn_next_vaccine);
			holder.txt_next_quchong_data = (TextView) convertView
					.findViewById(cn.evrovel.petapp.R.id.txt_next_quchong_data);
			holder.btn_next_quchong = (Button) convertView
					.findViewById(cn.evrovel.petapp.R.id.btn_next_quchong);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Refreshed for every row so the click handlers below read the presenter's current list.
		result = presenter.getResult();

		imagerPresenter.displayImageWithCacheable(result.get(position)
				.getImageUrl(), holder.img_pet_vaccine);

		// Every row builds a new nested adapter over that pet's own entries rather than reusing
		// one.
		adapter = new UserVaccineInfoAdapter(iview, result.get(position)
				.getImmuneAnddisinsect());
		holder.mylist_vaccine.setAdapter(adapter);
		// The label is joined directly to the date with no separator.
		holder.txt_next_vaccine_data.setText("下次疫苗时间"
				+ result.get(position).getNextImmune());
		holder.txt_next_quchong_data.setText("下次驱虫时间"
				+ result.get(position).getNextDisinsect());
		holder.btn_next_vaccine.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				EditRecordFormB form = new EditRecordFormB();
				// The list is read when the button is clicked, so the id comes from whatever list
				// result holds then; the id is sent as a string.
				form.setPetId(result.get(position).getId() + "");
				// The next-vaccine button sends record type "1"; the deworming button below sends
				// "0".
				form.setRecordType("1");
				iview.toEditRecord(form);
			}
		});
		holder.btn_next_quchong.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				EditRecordFormB form = new EditRecordFormB();
				form.setPetId(result.get(position).getId() + "");
				form.setRecordType("0");
				iview.toEditRecord(form);
			}
		});

		return convertView;
	}

	class ViewHolder {
		private ImageView img_pet_vaccine;
		private MyListView mylist_vaccine;
		private TextView txt_next_vaccine_data;
		private Button btn_next_vaccine;
		private TextView txt_next_quchong_data;
		private Button btn_next_quchong;
	}
}
