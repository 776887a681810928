/*
 * Shows pet categories in a list and forwards the user's pick to its host view. After the layout
 * is built, onAfterCreate asks the presenter to load categories. When the presenter calls getData,
 * the list gets an adapter over the presenter's stored result. A row tap builds a PetCategoryForm
 * from the category at that position and hands it to the host. Loading, failure and back-button
 * events are passed on to the host view, which setWidgetView must supply before use.
 */
package com.evrovel.editpettype;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.PetCategoryForm;
import com.app.ecommerce.model.protocol.bean.PetCategoryB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;

public class PetEditTypeWidget extends BaseWidget implements IPetEditTypetView, View.OnClickListener {

    private PetEditTypePresenter presenter;
    private IPetEditTypeWidgetView iview;
    private ImageButton btn_top_left = null;
    private TextView txt_top_center = null;
    private ListView list_pet_type = null;
    private PetEditTypeAdapter adapter = null;

    public PetEditTypeWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PetEditTypeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PetEditTypeWidget(Context context) {
        super(context);
    }


    @Override
    protected void onCreateContent() {
        loadLayout(R.layout.widget_edit_pettype);
        btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
        txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
        list_pet_type = (ListView) findViewById(R.id.list_pet_type);
        btn_top_left.setVisibility(View.VISIBLE);
        txt_top_center.setVisibility(View.VISIBLE);
        txt_top_center.setText("品类");
        // Position indexes the presenter's stored result list, which is the same list given to the
        // adapter in getData, so row N maps to category N.
        list_pet_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PetCategoryForm form = new PetCategoryForm();
                form.setPetCategory(presenter.getPetCateoryB().getResult().get(position).getPetCategory());
                iview.toPetEditTypeName(form);
            }
        });
    }

    @Override
    public void setWidgetView(IView iview) {
        // The cast means the host must implement IPetEditTypeWidgetView; any other IView type
        // fails here.
        this.iview = (IPetEditTypeWidgetView) iview;
    }

    @Override
    protected void onAfterCreate() {
        presenter.toGetPetCategoryB();
    }

    @Override
    protected void addViewAction() {
        btn_top_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.ecommerce.R.id.btn_top_left) {
            iview.onFnishs();
        }
    }

    @Override
    public Presenter getPresenter() {
        // The presenter field is set only here, so onAfterCreate and row taps need this method to
        // have run first.
        if (presenter == null) {
            presenter = new PetEditTypePresenter(this);
        }
        return presenter;
    }

    @Override
    public void onFnishs() {
        iview.onFnishs();
    }

    @Override
    public Activity getActivity() {
        return iview.getActivity();
    }

    /**
     * Left empty, so this signal has no effect, unlike netUnablePrompt, which is passed on.
     */
    @Override
    public void netUnable() {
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

    @Override
    public void toPetEditTypeName(PetCategoryForm form) {
        iview.toPetEditTypeName(form);
    }

    @Override
    public void getData(PetCategoryB obj) {
        // Reads the presenter's stored response rather than obj; after a successful load both
        // refer to the same object.
        adapter = new PetEditTypeAdapter(this, presenter.getPetCateoryB().getResult());

        list_pet_type.setAdapter(adapter);

    }
}
