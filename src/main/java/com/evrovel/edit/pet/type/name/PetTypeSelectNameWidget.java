/*
 * Builds the title bar and the list, then onAfterCreate reads the breeds from the host view's form
 * and shows each breed's category name in the same order. A tap writes that breed's id and name
 * into PetEditWidget's static fields, which is how the choice reaches the edit form, and then asks
 * the host to go back there. Most interface methods just forward to the host view given through
 * setWidgetView, which must be set before onAfterCreate runs. No presenter is used.
 */
package com.evrovel.edit.pet.type.name;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.PetCategoryForm;
import com.app.ecommerce.model.protocol.bean.PetCategoryListB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.evrovel.petedit.PetEditWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * 品种: the breeds of the kind picked on the category list (they come in the screen's form, as
 * getPetCategory gave them). The tapped breed goes to the pet edit form through PetEditWidget's
 * petTypeId / petTypeName, and the screen returns there.
 */
public class PetTypeSelectNameWidget extends BaseWidget implements IPetTypeSelectNameView,
		View.OnClickListener {
	private IPetTypeSelectNameWidgetView iview;
	private ImageButton btn_top_left = null;
	private TextView txt_top_center = null;
	private ListView list_pet_type_name = null;
	/**
	 * Starts empty, so a missing form or breed list shows an empty screen; otherwise it is
	 * replaced by the form's list, whose positions match the rows.
	 */
	private List<PetCategoryListB> names = new ArrayList<PetCategoryListB>();

	public PetTypeSelectNameWidget(Context context) {
		super(context);
	}

	public PetTypeSelectNameWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PetTypeSelectNameWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.widget_pet_type_select_name);
		btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		list_pet_type_name = (ListView) findViewById(R.id.list_pet_type_name);
		btn_top_left.setVisibility(View.VISIBLE);
		txt_top_center.setVisibility(View.VISIBLE);
		txt_top_center.setText("品种");
	}

	@Override
	protected void onAfterCreate() {
		// Both checks are needed, because the form can be null as well as its breed list.
		if (iview.getForm() != null && iview.getForm().getPetCategory() != null)
			names = iview.getForm().getPetCategory();
		List<String> texts = new ArrayList<String>();
		// The texts are added in list order, so a row's position indexes straight into names.
		for (PetCategoryListB item : names)
			texts.add(item.getCategoryName());
		list_pet_type_name.setAdapter(new ArrayAdapter<String>(getActivity(),
				R.layout.item_edit_pettype, R.id.txt_pet_type_name, texts));
	}

	@Override
	protected void addViewAction() {
		btn_top_left.setOnClickListener(this);
		list_pet_type_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The static fields are set before backToPetEdit so that the edit form already
				// sees the choice when it returns.
				PetEditWidget.petTypeId = names.get(position).getCategoryId();
				PetEditWidget.petTypeName = names.get(position).getCategoryName();
				iview.backToPetEdit();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered with this listener, so that is the only id handled.
		if (v.getId() == com.ecommerce.R.id.btn_top_left) {
			iview.onFinish();
		}
	}

	@Override
	public void setWidgetView(IView iview) {
		this.iview = (IPetTypeSelectNameWidgetView) iview;
	}

	@Override
	public Presenter getPresenter() {
		return null;
	}

	@Override
	public void onFinish() {
		iview.onFinish();
	}

	@Override
	public Activity getActivity() {
		return iview.getActivity();
	}

	@Override
	public void backToPetEdit() {
		iview.backToPetEdit();
	}

	@Override
	public PetCategoryForm getForm() {
		return iview.getForm();
	}

	@Override
	public void netUnable() {
		iview.netUnable();
	}

	@Override
	public void netUnablePrompt() {
		iview.netUnablePrompt();
	}

	@Override
	public void startRequestData() {
		iview.startRequestData();
	}

	@Override
	public void requestDataFinish() {
		iview.requestDataFinish();
	}

	@Override
	public void requestDataFail(String msg) {
		iview.requestDataFail(msg);
	}
}
