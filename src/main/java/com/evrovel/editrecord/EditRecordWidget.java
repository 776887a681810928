/*
 * Lets the user write a pet care record: they enter text, pick a date from a year-month-day picker
 * and tap the top-right action to save. The title depends on the form the host supplies through
 * getFrom: no form gives a generic title, record type "0" gives one title, and any other type
 * gives another. Saving checks that both text and date are present, then hands pet id, text,
 * record type and date to the presenter, which closes the screen on success. Most view callbacks
 * are passed on to the host set by setWidgetView.
 */
package com.evrovel.editrecord;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.EditRecordFormB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EditRecordWidget extends BaseWidget implements IEditRecordView, View.OnClickListener {


    private IEditRecordWidgetView iview;
    private EditRecordPresenter presenter;


    private TimePickerView pickView = null;
    private RelativeLayout rel_click_select_data;
    private TextView txt_recod_time = null;
    private TextView txt_top_right = null;
    private EditText edit_recod_info;

    private ImageButton btn_top_left;

    private TextView txt_top_center;

    /**
     * Holds the picked date as yyyy-MM-dd text; it stays empty until a date is chosen, and an
     * empty value blocks saving.
     */
    private String resord_data = "";

    public EditRecordWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public EditRecordWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditRecordWidget(Context context) {
        super(context);
    }


    @Override
    protected void onCreateContent() {
        loadLayout(R.layout.widget_editrecord);
        btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
        txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
        rel_click_select_data = (RelativeLayout) findViewById(R.id.rel_click_select_data);
        txt_recod_time = (TextView) findViewById(R.id.txt_recod_time);
        edit_recod_info = (EditText) findViewById(R.id.edit_recod_info);
        txt_top_right = (TextView) findViewById(com.ecommerce.R.id.txt_top_right);
        txt_top_right.setText("保存");
        txt_top_right.setVisibility(View.VISIBLE);
        btn_top_left.setVisibility(View.VISIBLE);
        // iview is used here, so setWidgetView must have been called before content creation.
        if(iview.getFrom() == null){
            txt_top_center.setText("记录");
        }else{
            if(iview.getFrom().getRecordType().equals("0")){
                txt_top_center.setText("记录驱虫");
            }else{
                txt_top_center.setText("记录疫苗");
            }
        }


    }

    @Override
    public void setWidgetView(IView iview) {
        this.iview = (IEditRecordWidgetView) iview;
    }

    @Override
    protected void onAfterCreate() {

    }

    @Override
    protected void addViewAction() {
        btn_top_left.setOnClickListener(this);
        rel_click_select_data.setOnClickListener(this);
        txt_top_right.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int index = v.getId();
        if (index == com.ecommerce.R.id.btn_top_left) {
            iview.onFinish();
        } else if (index == R.id.rel_click_select_data) {
            // A new picker is built on every tap, starting at today's date.
            cratePickView();
            pickView.show();
        } else if (index == com.ecommerce.R.id.txt_top_right) {
            // Text is checked before the date, so if both are missing only the text prompt shows.
            if (TextUtils.isEmpty(edit_recod_info.getText().toString())) {
                iview.showToasts("请填写记录");
            } else if (TextUtils.isEmpty(resord_data)) {
                iview.showToasts("请选择日期");
            }else{
                // Pet id and record type come from the host's form. The presenter field is set
                // only by getPresenter, so that method must have run before a save.
                presenter.postEditRecord(iview.getFrom().getPetId(), edit_recod_info.getText().toString(), getFrom().getRecordType(), resord_data);
            }
        }

    }

    /**
     * @description 实例化日期控件
     */
    public void cratePickView() {
        // The picker needs the host's activity, so it can only be built once the host is set.
        pickView = new TimePickerView(iview.getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        pickView.setTime(new Date());
        pickView.setCyclic(false);
        pickView.setCancelable(true);
        pickView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {

                // The label and the stored value use the same yyyy-MM-dd text, so what is shown is
                // exactly what gets sent.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                txt_recod_time.setText(format.format(date));
                resord_data = format.format(date);
            }
        });
    }


    @Override
    public Presenter getPresenter() {
        if (presenter == null) {
            presenter = new EditRecordPresenter(this);
        }
        return presenter;
    }

    @Override
    public void showToasts(String msg) {
        iview.showToasts(msg);
    }

    @Override
    public Activity getActivity() {
        return iview.getActivity();
    }

    @Override
    public void onFinish() {
        iview.onFinish();
    }

    /**
     * Empty, like netUnablePrompt: neither network signal is passed on to the host.
     */
    @Override
    public void netUnable() {
    }

    @Override
    public void netUnablePrompt() {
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

    /**
     * Returns the host's record form, which may be null, as onCreateContent allows.
     */
    @Override
    public EditRecordFormB getFrom() {
        return iview.getFrom();
    }
}
