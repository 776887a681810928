/*
 * Edits a pet's vaccination or deworming records, chosen by the intent extra "type" (1 for
 * vaccines, 2 for deworming). onCreate reads the record lists from PublishTemp.allInfo, binds them
 * to a YimiaoAdapter, and requests the selectable names from the controller. Until that callback
 * runs, the picker arrays are empty, and on failure fixed names are used instead. The screen
 * switches between the record list and an input form with a name and a date picked from a
 * TimePickerView. Saving builds a PetDetilsQuchong, adds it to the PublishTemp list and refreshes
 * the adapter.
 */
package com.evrovel.shoppingpublish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.protocol.bean.PetDetilsQuchong;
import com.app.ecommerce.model.protocol.bean.YmQchongFromNet;
import com.app.ecommerce.model.protocol.bean.YmQchongFromNetDetail;
import com.bigkoo.pickerview.TimePickerView;
import com.evrovel.cku.SanJiUtils;
import com.evrovel.cku.ToastUtil;
import com.evrovel.utils.PublishTemp;
import com.evrovel.widget.SwipeLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YiMiaoRecordActivity extends Activity implements View.OnClickListener {
	private View mView;
	private ImageButton mBack;
	private TextView mText_Title;
	private TextView mSaveInfo;
	private LinearLayout mYimiaOjilu;
	private LinearLayout mYimiaOdata;
	private LinearLayout mAddMore;
	private TextView mText_data;
	private TextView mText_Yimiao;
	// pickview 时间选择视图
	private TimePickerView pickView;
	/**
	 * These start empty and are replaced in initEvents by the lists from PublishTemp.allInfo when
	 * present, so the adapters then hold those returned list objects.
	 */
	private List<PetDetilsQuchong> YMdatas = new ArrayList<>();
	private List<PetDetilsQuchong> QCdatas = new ArrayList<>();
	private YimiaoAdapter myadpter;
	private ListView mListView_YimiaoInfo;
	/**
	 * Read from the intent, and -1 when the extra is missing; in that case intiDatas attaches no
	 * adapter.
	 */
	private int type;
	private YimiaoAdapter qcAdapter;

	private IEvroVelController evroVelController;
	/**
	 * Options for the name chooser. They stay empty until fromNet's callback fills one of them or
	 * initPLANETSFail fills both.
	 */
	private String[] PLANETS_YM = new String[] {};
	private String[] PLANETS_QC = new String[] {};
	/**
	 * The record last opened through editRecord. saveInfos removes it before adding the edited
	 * record.
	 */
	private PetDetilsQuchong mDataInfo;
	@Override
	public View onCreateView(View parent, String name, Context context,
			AttributeSet attrs) {
		// Activity.onCreateView runs for each view this activity inflates, so mView ends up as the
		// parent of the most recently inflated view, which is null for a root view.
		mView = parent;
		return super.onCreateView(parent, name, context, attrs);
	}

	public View getView() {
		return mView;
	}

	/**
	 * saveInfos checks it only to decide whether mDataInfo is removed first.
	 */
	private boolean ISbianji = false;// false 表示 新增，true , 表示编辑

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_yimiaorecord);
		type = getIntent().getIntExtra("type", -1);
		evroVelController = ControllerFactory.getEvroVelController();
		initView();
		initEvents();
		// Must run after evroVelController is assigned, since fromNet uses it.
		initDateViewFormart(type);
		initTimeViewFormart();
		intiDatas();

	}

	private void initView() {
		mBack = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
		mText_Title = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
		mSaveInfo = (TextView) findViewById(com.ecommerce.R.id.txt_top_right);
		mYimiaOjilu = (LinearLayout) findViewById(R.id.chooseyimiao);
		mYimiaOdata = (LinearLayout) findViewById(R.id.choosedata);
		mListView_YimiaoInfo = (ListView) findViewById(R.id.yimiao_listview_info);
		mText_data = (TextView) findViewById(R.id.choose_yimiaodata);
		mText_Yimiao = (TextView) findViewById(R.id.choose_yimiaoinfo);
		View footView = View.inflate(this, R.layout.yimiao_footview, null);
		mListView_YimiaoInfo.addFooterView(footView);
		// Must follow addFooterView, because R.id.yimiao_footview lives in the footer layout and
		// is looked up through the activity only after it has joined the list.
		mAddMore = (LinearLayout) findViewById(R.id.yimiao_footview);
		// Only 2 gets the deworming hint; any other value, including -1, gets the vaccine hint.
		if (type ==2) {
			mText_Yimiao.setHint("选择驱虫方式");
		}else{
			mText_Yimiao.setHint("选择疫苗");
		}
		

	}

	private void initEvents() {
		// Without allInfo, both lists stay the empty ArrayLists declared in the fields.
		if (PublishTemp.allInfo!=null) {
			if (PublishTemp.allInfo.getImmuneList()!=null) {
				YMdatas=PublishTemp.allInfo.getImmuneList();
			}
			if (PublishTemp.allInfo.getDisinsectList()!=null) {
				QCdatas = PublishTemp.allInfo.getDisinsectList();
			}
			
		}
		// These adapters have an empty editRecord. intiDatas replaces them for types 1 and 2, so
		// they remain only for other type values.
		myadpter = new YimiaoAdapter(this, YMdatas , 1) {

			@Override
			public void editRecord(PetDetilsQuchong dataInfo) {

			}

		};
		qcAdapter = new YimiaoAdapter(this, QCdatas, 2) {

			@Override
			public void editRecord(PetDetilsQuchong dataInfo) {

			}
		};

		mBack.setVisibility(View.VISIBLE);
		// Only 1 shows the vaccine title; any other type shows the deworming title.
		if (type == 1) {
			mText_Title.setText("疫苗记录");
		} else {
			mText_Title.setText("驱虫记录");
		}
		mSaveInfo.setText("保存");
		mSaveInfo.setVisibility(View.VISIBLE);

		mBack.setOnClickListener(this);
		mSaveInfo.setOnClickListener(this);
		mAddMore.setOnClickListener(this);
		mYimiaOjilu.setOnClickListener(this);
		mYimiaOdata.setOnClickListener(this);

	}

	private void intiDatas() {
		SwipeLayoutManager.getInstance().clearOpenSwipeLayout();
		switch (type) {
		case 1:
			// An empty list opens the input form directly. Otherwise the list is shown and Save
			// stays hidden until the footer or an edit reopens the form.
			if (YMdatas.size() == 0) {
				mYimiaOjilu.setVisibility(View.VISIBLE);
				mYimiaOdata.setVisibility(View.VISIBLE);
			} else {
				mListView_YimiaoInfo.setVisibility(View.VISIBLE);
				mSaveInfo.setVisibility(View.GONE);
			}
			myadpter = new YimiaoAdapter(this, YMdatas, 1) {
				@Override
				public void editRecord(PetDetilsQuchong dataInfo) {
					// Switches to the form, prefills both fields from the tapped row, and
					// remembers the row in mDataInfo so saveInfos replaces it instead of adding a
					// second copy.
					SwipeLayoutManager.getInstance().clearOpenSwipeLayout();
					addMMore();
					mDataInfo = dataInfo;
					mText_data.setText(dataInfo.getImmuneDisinsectDate());
					mText_Yimiao.setText(dataInfo.getContent());
					ISbianji = !ISbianji;
				}
			};

			mListView_YimiaoInfo.setAdapter(myadpter);
			break;
		case 2:
			if (QCdatas.size() == 0) {
				mYimiaOjilu.setVisibility(View.VISIBLE);
				mYimiaOdata.setVisibility(View.VISIBLE);
			} else {
				mListView_YimiaoInfo.setVisibility(View.VISIBLE);
				mSaveInfo.setVisibility(View.GONE);
			}
			qcAdapter = new YimiaoAdapter(this, QCdatas, 2) {
				
				@Override
				public void editRecord(PetDetilsQuchong dataInfo) {
					// Same edit flow as the vaccine adapter, applied to the deworming list.
					SwipeLayoutManager.getInstance().clearOpenSwipeLayout();
					addMMore();
					mDataInfo = dataInfo;
					mText_data.setText(dataInfo.getImmuneDisinsectDate());
					mText_Yimiao.setText(dataInfo.getContent());
					ISbianji = !ISbianji;
				}
			};
			mListView_YimiaoInfo.setAdapter(qcAdapter);
			break;
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.choosedata:
			// pickView is built in initTimeViewFormart during onCreate, before any click can
			// arrive.
			pickView.show();
			break;
		case R.id.chooseyimiao:
			if (type==1) {
				// If the names request has not answered yet, the array passed here is still empty.
				SanJiUtils.initDanji(this, mText_Yimiao, PLANETS_YM);
			}else{
				SanJiUtils.initDanji(this, mText_Yimiao, PLANETS_QC);
			}			
			break;
		case com.ecommerce.R.id.btn_top_left:
			finishActivity();
			break;
		case com.ecommerce.R.id.txt_top_right:
			String data = mText_data.getText().toString().trim();
			// This local shadows the field type: it holds the chosen name text, not the record
			// kind.
			String type = mText_Yimiao.getText().toString().trim();
			// Both the date and the name must be non-blank after trimming. Otherwise a toast asks
			// for complete information and nothing is saved.
			if (TextUtils.isEmpty(data) || TextUtils.isEmpty(type)) {
				ToastUtil.showShort(this, "请填完整信息");
			} else {
				saveInfos(data, type);
			}
			break;
		case R.id.yimiao_footview:
			SwipeLayoutManager.getInstance().clearOpenSwipeLayout();
			addMMore();
			break;
		}

	}

	/**
	 * Here data is the date string and type is the chosen name; this.type picks the target list.
	 * The form is hidden and the list shown before the record is stored.
	 */
	private void saveInfos(String data, String type) {
		mSaveInfo.setVisibility(View.GONE);
		mYimiaOjilu.setVisibility(View.GONE);
		mYimiaOdata.setVisibility(View.GONE);
		mListView_YimiaoInfo.setVisibility(View.VISIBLE);
		PetDetilsQuchong dataInfo = new PetDetilsQuchong();
		dataInfo.setContent(type);;
		dataInfo.setImmuneDisinsectDate(data);
		if (this.type == 1) {	
			// In the saved record, "0" marks a vaccine entry and "1" a deworming entry.
			dataInfo.setType("0");
			if (ISbianji) {
				if (mDataInfo != null) {
					// Editing works as remove-then-add. List.remove(Object) drops the first equal
					// element and the new record is appended, so an edited row moves to the end of
					// the list.
					PublishTemp.allInfo.getImmuneList().remove(mDataInfo);
				}
				ISbianji = !ISbianji;
			}
			PublishTemp.allInfo.getImmuneList().add(dataInfo);
			// This refresh reflects the add only if getImmuneList returns the same list the
			// adapter received in initEvents.
			myadpter.notifyDataSetChanged();
		} else {
			dataInfo.setType("1");
			if (ISbianji) {
				if (mDataInfo != null) {
					PublishTemp.allInfo.getDisinsectList().remove(mDataInfo);
				}
				ISbianji = !ISbianji;
			}
			PublishTemp.allInfo.getDisinsectList().add(dataInfo);
			// The same condition applies here, with getDisinsectList and qcAdapter.
			qcAdapter.notifyDataSetChanged();
		}
		SwipeLayoutManager.getInstance().clearOpenSwipeLayout();
	}

	/**
	 * Shows the form and Save and hides the list. Both fields keep whatever text they had before.
	 */
	private void addMMore() {
		mSaveInfo.setVisibility(View.VISIBLE);
		mListView_YimiaoInfo.setVisibility(View.GONE);
		mYimiaOjilu.setVisibility(View.VISIBLE);
		mYimiaOdata.setVisibility(View.VISIBLE);
	}

	// *************Pick Time View***************

	private void initTimeViewFormart() {
		// 时间选择器
		pickView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
		// 初始时间为当前时间
		pickView.setTime(new Date());
		// 是否循环滚动
		pickView.setCyclic(false);
		// 是否可以取消
		pickView.setCancelable(true);
		// 设置选择监听器
		pickView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

			@Override
			public void onTimeSelect(Date date) {
				// Formats the date as a zero-padded year-month-day with dashes. The same string is
				// shown in the date field and saved as the record date.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				mText_data.setText(sdf.format(date));

			}
		});

	}

	private void finishActivity() {
		// Clears edit mode before closing, so no pending edit state survives.
		ISbianji=false;
		this.finish();
	}

	/*
	 * 获取疫苗，驱虫.
	 */
	private ArrayList<YmQchongFromNetDetail> result;

	/**
	 * Maps type to a dictionary category. Any type other than 1 or 2 sends no request, so both
	 * picker arrays stay empty.
	 */
	private void initDateViewFormart(int type) {
		switch (type) {
		case 1:
			fromNet("DOG_VACC");
			break;
		case 2:
			fromNet("DEWORMING");
			break;
		}

	}

	private RequestDataCallback<YmQchongFromNet> callBacks = null;

	private void fromNet(final String dictCategorys) {
		// A null response, or an error code other than "0", fills both arrays with built-in names;
		// a non-"0" code also shows a toast. A "0" code stores the result and builds the array for
		// this category only.
		callBacks = new RequestDataCallback<YmQchongFromNet>() {

			@Override
			public void dataCallback(YmQchongFromNet obj) {
				if (obj == null) {
					initPLANETSFail();
				} else if (obj.getErrorCode().equals("0")) {
					result = obj.getResult();
					Log.e(" *************   Suceess  **********8", "get");
					initPLANETS(dictCategorys);
				} else {
					ToastUtil.showShort(YiMiaoRecordActivity.this, "网络异常");
					initPLANETSFail();
				}

			}
		};
		// The callback captures dictCategorys, so initPLANETS knows which array to fill.
		evroVelController.getInfoYimiao(dictCategorys, callBacks);
	}

	/**
	 * Copies each dictName from result, in order, into PLANETS_YM for "DOG_VACC" and into
	 * PLANETS_QC otherwise. For example, three result entries give an array of length 3. The other
	 * array is left untouched.
	 */
	protected void initPLANETS(String dictCategorys) {
		if (dictCategorys.equals("DOG_VACC")) {
			PLANETS_YM = new String[result.size()];
			int i = 0;
			for (YmQchongFromNetDetail resul : result) {
				PLANETS_YM[i] = resul.getDictName();
				i++;
			}
		} else {
			PLANETS_QC = new String[result.size()];
			int i = 0;
			for (YmQchongFromNetDetail resul : result) {
				PLANETS_QC[i] = resul.getDictName();
				i++;
			}
		}

	}

	/**
	 * Fallback used when the request fails: it sets both arrays at once, with five vaccine names
	 * and three deworming names.
	 */
	private void initPLANETSFail() {
		PLANETS_YM = new String[] {
				"两联","四联","六联","八联","狂犬"
		};
		PLANETS_QC = new String[] {
				"体内驱虫","体外驱虫","体内外驱虫"
		};
	}

}
