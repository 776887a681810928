/*
 * Shows a pull-to-refresh list of pets for one category, optionally inside a theme, and lets the
 * user re-query it through a price-sort popup and a filter popup. Clicks write choices into one
 * shared FilterFrom and then ask the PetShowPresenter for data. The presenter answers through
 * getData, getOrderBack, getFilterBack or getCityResult, which rebuild the list adapter or the
 * city grid. TYPE records which kind of query ran last, so later pull gestures repeat it, and Tag
 * tells the presenter and the callbacks whether the request reloads or appends. The host view
 * given to setWidgetView supplies the ids and the Activity and receives navigation and progress
 * calls.
 */
package com.evrovel.petshow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.bean.CityResult;
import com.app.ecommerce.model.form.FilterFrom;
import com.app.ecommerce.model.form.IdFrom;
import com.app.ecommerce.model.form.PetIdForm;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 猫狗展类
 * 
 */
public class PetShowWidget extends BaseWidget implements IPetShowView,
		OnClickListener {
	/**
	 * Host view set by setWidgetView; it must be set before onCreateContent, which reads the ids
	 * from it, and before any popup is built, since the popups need its Activity.
	 */
	private IPetShowWidgetView iview;
	private PopupWindow popupWindow, popupWindow_price;
	private ImageButton btn_top_left = null;
	private ImageButton imgbtn_top_right = null;
	private RelativeLayout rel_click_price = null;
	private RelativeLayout rel_click_shaixuan = null;
	private TextView txt_top_center = null;
	private LinearLayout lin_tiaojian_shaixuan = null;

	private RelativeLayout rel_zonghe = null;
	private RelativeLayout rel_lowyohigh = null;
	private RelativeLayout rel_hingtolow = null;
	// 4.筛选条件界面
	private EditText lowPrice, maxPrice;
	private TextView btn_big_pet, btn_small_pet, mbig_Cat, msmall_cat,
			msmall_Bird, mbig_Bird;
	private Button btn_age1, btn_age2, btn_age3, btn_sex_all,
			btn_select_sex_man, btn_select_sex_woman, btn_select_jiebie_saiji,
			btn_select_jibie_guanjun;
	private LinearLayout lin_show_jibie; // 界别
	private Button btn_rest_clean, btn_submit_screen;
	/**
	 * Holds the content of whichever popup was built last; both popup builders overwrite it, and
	 * the animal-type branch of onClick looks buttons up in it.
	 */
	private View conentView;
	/**
	 * Animal-type buttons of the current filter popup, recreated on each build; changeColor walks
	 * this list.
	 */
	private ArrayList<View> viewList = null;
	// 说明你是哪一个动物的
	private View mhideLine;
	private TextView myouText;
	private boolean isLowtohig = false;// 价格排序状态
	/**
	 * True when a large-animal button was last chosen; decides which month brackets the three age
	 * buttons write.
	 */
	private boolean isBig = false;// 大小
	private Button mBtn_ziying, mBtn_quanshe;
	private TextView mTextview_1, mTextview_2, mTextview_3, mTxt_price_show;
	private PullToRefreshListView pullToRefreshListView_dog;
	private PetShowAdapter adapter;// 适配器
	private PetShowPresenter presenter;// 交互者
	private IdFrom idFrom;// 主题id+类型id
	/**
	 * Shared by the sort and filter headers: each header click flips it and picks the arrow icon,
	 * so the icon shown depends on the last flip made by either header.
	 */
	private boolean isTouch = false; // 点击筛选和排序的状态
	/**
	 * Read by both pull handlers to repeat the last kind of query.
	 */
	private int TYPE = 0; // 1 筛选 2 排序 0正常
	/**
	 * City button currently highlighted; it is reset to the normal background when another city is
	 * chosen.
	 */
	private View lastView; // 上次点击的控件;
	private ArrayList<CityResult> cityResult;// 城市
	private LinearLayout mCity_ParentView;// 城市列表
	private FilterFrom filterFrom;
	private ImageView mImageview1, mImageview2;
	/**
	 * True for a reload from the first page, false for a pull-up that loads more; passed to the
	 * presenter and read by the data callbacks.
	 */
	private boolean Tag = true;

	public PetShowWidget(Context context) {
		super(context);
	}

	public PetShowWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PetShowWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onCreateContent() {
		// The layout must load before any findViewById below, and iview must already be set, since
		// its ids seed the filter form.
		loadLayout(R.layout.widget_catshow);
		idFrom = iview.getIdFrom();
		// Category, activity and category name are copied into the filter form so that filter
		// requests stay within the same category and theme.
		filterFrom = new FilterFrom();
		filterFrom.setCategoryId(idFrom.getPetId());
		filterFrom.setActivityId(idFrom.getThemId());
		filterFrom.setCategoryName(idFrom.getPetTypeName());
		// 初始化筛选布局;
		initFilterView();
		// 初始化推到刷新控件
		pullToRefreshListView_dog = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView_showlist);
		// BOTH enables pull-down (reload) and pull-up (load more).
		pullToRefreshListView_dog.setMode(Mode.BOTH);
		pullToRefreshListView_dog.setShowIndicator(false);
		pullToRefreshListView_dog.getListView().setSelector(R.color.transparent);

		pullToRefreshListView_dog
				.setOnRefreshListener(new OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Pull-down reloads from the start (Tag true) using the query kind in
						// TYPE: 1 refilters with the current form, 2 re-sorts with the stored
						// order, and any other value reloads the plain list.
						Tag = true;
						if (TYPE == 1) {
							presenter.getFilter(Tag, filterFrom.getType(),
									filterFrom);
						} else if (TYPE == 2) {
							presenter.getOrderData(true, idFrom.getThemId(),
									idFrom.getPetId(), idFrom.getPetTypeName(),
									filterFrom.getOrder());
						} else {
							presenter.getData(Tag, idFrom.getThemId(),
									idFrom.getPetId(), idFrom.getPetTypeName());
						}
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Pull-up asks for the next batch (Tag false), with the same dispatch on
						// TYPE as pull-down.
						Tag = false;
						if (TYPE == 1) {
							presenter.getFilter(Tag, filterFrom.getType(),
									filterFrom);
						} else if (TYPE == 2) {
							presenter.getOrderData(Tag, idFrom.getThemId(),
									idFrom.getPetId(), idFrom.getPetTypeName(),
									filterFrom.getOrder());
						} else {
							presenter.getData(Tag, idFrom.getThemId(),
									idFrom.getPetId(), idFrom.getPetTypeName());
						}
					}
				});
		// The initial load uses Tag true and the plain query; presenter must already exist here,
		// as it is only created in getPresenter.
		presenter.getData(Tag, idFrom.getThemId(), idFrom.getPetId(),
				idFrom.getPetTypeName());
	}

	/**
	 * Binds the top bar and the two header strips that open the sort and filter popups; the popup
	 * contents are built later, on each click.
	 */
	private void initFilterView() {
		mImageview2 = (ImageView) findViewById(R.id.imageview2);
		mImageview1 = (ImageView) findViewById(R.id.imageview1);
		btn_top_left = (ImageButton) findViewById(R.id.btn_top_left);
		txt_top_center = (TextView) findViewById(R.id.txt_top_center);
		mTxt_price_show = (TextView) findViewById(R.id.txt_price_show);
		imgbtn_top_right = (ImageButton) findViewById(R.id.imgbtn_top_right);
		rel_click_price = (RelativeLayout) findViewById(R.id.rel_click_price);
		rel_click_shaixuan = (RelativeLayout) findViewById(R.id.rel_click_shaixuan);
		lin_tiaojian_shaixuan = (LinearLayout) findViewById(R.id.lin_tiaojian_shaixuan);
		txt_top_center.setText("非一般宠");// 默认显示
		btn_top_left.setOnClickListener(this);
		rel_click_price.setOnClickListener(this);
		btn_top_left.setVisibility(View.VISIBLE);
		imgbtn_top_right.setOnClickListener(this);
		txt_top_center.setVisibility(View.VISIBLE);
		rel_click_shaixuan.setOnClickListener(this);
		imgbtn_top_right.setVisibility(View.VISIBLE);
		imgbtn_top_right.setBackgroundResource(R.drawable.img_search_top);
	}

	@Override
	public void setWidgetView(IView iview) {
		this.iview = (IPetShowWidgetView) iview;
	}

	@Override
	protected void onAfterCreate() {

	}

	@Override
	protected void addViewAction() {
		pullToRefreshListView_dog
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						// In theme mode, list position 1 is not a result row and is ignored, and
						// position p maps to result index p-2 (position 3 gives index 1);
						// otherwise p maps to p-1 (position 1 gives index 0).
						if (isThem()) {
							if (position == 1) {
								return;
							}
							// Pet id, name, type and animals string of the tapped result are
							// copied into the form that is passed to the host's detail navigation.
							PetIdForm petIdForm = new PetIdForm();
							String animals = presenter.getResult()
									.get(position - 2).getAnimals();
							petIdForm.setPetId(presenter.getResult()
									.get(position - 2).getPetId());
							petIdForm.setPetName(presenter.getResult()
									.get(position - 2).getCategoryName());
							petIdForm.setPetType(presenter.getResult().get(
									position - 2).getType());
							petIdForm.setAnimals(animals);
							toDogDetial(petIdForm, animals);
						} else {
							PetIdForm petIdForm = new PetIdForm();
							String animals = presenter.getResult()
									.get(position - 1).getAnimals();
							// Id and name are joined with an empty string here, so the form always
							// receives them as Strings.
							petIdForm.setPetId(presenter.getResult()
									.get(position - 1).getPetId() + "");
							petIdForm.setPetName(presenter.getResult()
									.get(position - 1).getCategoryName() + "");
							petIdForm.setPetType(presenter.getResult().get(
									position - 1).getType());
							petIdForm.setAnimals(animals);
							toDogDetial(petIdForm, animals);
						}
					}
				});
	}

	@Override
	public Presenter getPresenter() {
		// Created on the first request and reused afterwards, so every caller shares one
		// presenter.
		if (null == presenter) {
			presenter = new PetShowPresenter(this);
		}
		return presenter;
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
		// Ends the pull indicator so that a failed request does not leave the list stuck in
		// refreshing.
		pullToRefreshListView_dog.onRefreshComplete();
	}

	@Override
	public void getData() {
		// Called once the presenter has loaded the plain list: stops the pull indicator and builds
		// a fresh adapter over the presenter's results rather than updating the old one.
		pullToRefreshListView_dog.onRefreshComplete();
		adapter = new PetShowAdapter(pullToRefreshListView_dog.getListView(),
				this, presenter, idFrom) {

		};
		pullToRefreshListView_dog.setAdapter(adapter);
		// After a pull-up load (Tag false), the list jumps to the position given by
		// ScrollView.FOCUS_DOWN instead of staying at the top, where a new adapter would leave it.
		if (!Tag)
		pullToRefreshListView_dog.getListView().setSelection(
				ScrollView.FOCUS_DOWN);
	}

	@Override
	public IdFrom getIdFrom() {
		return iview.getIdFrom();
	}

	@Override
	public boolean isThem() {
		// Theme mode means a non-empty theme id; null or empty counts as no theme. This decides
		// the row offset used by item clicks.
		return !TextUtils.isEmpty(idFrom.getThemId());
	}

	@Override
	public void toSearch() {
		iview.toSearch();
	}

	@Override
	public void toDogDetial(PetIdForm form, String animals) {
		iview.toDogDetial(form, animals);
	}

	@Override
	public void getFilterBack() {
		pullToRefreshListView_dog.onRefreshComplete();
		// Clearing the theme id before the adapter is built makes isThem() false from here on, so
		// item clicks use the one-row offset and later plain or sort requests send an empty theme
		// id.
		idFrom.setThemId("");
		adapter = new PetShowAdapter(pullToRefreshListView_dog.getListView(),
				this, presenter, idFrom) {
		};
		pullToRefreshListView_dog.setAdapter(adapter);
		if (!Tag)
		pullToRefreshListView_dog.getListView().setSelection(
				ScrollView.FOCUS_DOWN);

	}

	/**
	 * Maps an animal button to the filter type code: cat buttons give "1", pet buttons "0", bird
	 * buttons "2", and any other id "0"; the big and small variants share a code.
	 */
	private void setType(int id) {
		switch (id) {
		case R.id.btn_big_cat:
		case R.id.btn_small_cat:
			filterFrom.setType("1");
			break;
		case R.id.btn_big_pet:
		case R.id.btn_small_pet:
			filterFrom.setType("0");
			break;
		case R.id.btn_big_bird:
		case R.id.btn_small_bird:
			filterFrom.setType("2");
			break;
		default:
			filterFrom.setType("0");
		}
	}

	/**
	 * Paints the chosen animal button white and every other button in viewList with the filter
	 * background, so at most one appears selected; the filter popup must already have been built,
	 * or viewList is null.
	 */
	private void changeColor(View v) {
		for (View view : viewList) {
			view.setBackgroundDrawable(v == view ? iview.getActivity()
					.getResources().getDrawable(R.color.white) : iview
					.getActivity().getResources()
					.getDrawable(R.color.bg_shaixuan));
		}
	}

	@Override
	public void onClick(View v) {
		// Header and popup buttons are handled in the if-else chain; the animal-type ids match
		// none of its branches and are handled by the switch at the end.
		int id = v.getId();
		// 顶部左右两边按钮
		if (id == R.id.btn_top_left) {
			onFinish();
		}
		// 1.筛选;
		else if (id == R.id.rel_click_shaixuan) {
			// 筛选;

			if (!isTouch) {
				// Opening the filter flips the shared isTouch and swaps the arrow icon; a new
				// popup is built on every click.
				isTouch = !isTouch;
				mImageview2.setBackgroundResource(R.drawable.serach_icon);
			} else {
				isTouch = !isTouch;
				mImageview2.setBackgroundResource(R.drawable.icon_jiantou2);
			}
			creatDialog();

		} else if (id == R.id.imgbtn_top_right) {
			toSearch();
		}
		// 2.点击价格；
		else if (id == R.id.rel_click_price) {
			if (!isTouch) {
				isTouch = !isTouch;
				mImageview1.setBackgroundResource(R.drawable.serach_icon);
			} else {
				isTouch = !isTouch;
				mImageview1.setBackgroundResource(R.drawable.icon_jiantou2);
			}
			creatDialogPrice();
		}
		// -----------------------------------1.1点击价格弹窗
		else if (id == R.id.rel_zonghe) {
			// Default ordering copies the label, clears the order and closes the popup without
			// sending a request or changing TYPE.
			mTxt_price_show.setText(mTextview_1.getText().toString().trim());
			isLowtohig = false;
			filterFrom.setOrder("");
			popupWindow_price.dismiss();
			mImageview1.setBackgroundResource(R.drawable.icon_jiantou2);
			isTouch = false;
		} else if (id == R.id.rel_lowyohigh) {
			mTxt_price_show.setText(mTextview_2.getText().toString().trim());
			// Low-to-high sets order "0", switches TYPE to sort mode so later pulls repeat it, and
			// reloads from the first page.
			filterFrom.setOrder("0");
			isLowtohig = false;
			popupWindow_price.dismiss();
			mImageview1.setBackgroundResource(R.drawable.icon_jiantou2);
			TYPE = 2;
			presenter.getOrderData(true, idFrom.getThemId(),
					idFrom.getPetId(), idFrom.getPetTypeName(), "0");
			isTouch = false;

		} else if (id == R.id.rel_hingtolow) {
			mTxt_price_show.setText(mTextview_3.getText().toString().trim());
			// High-to-low does the same as the branch above with order "1".
			filterFrom.setOrder("1");
			isLowtohig = false;
			popupWindow_price.dismiss();
			mImageview1.setBackgroundResource(R.drawable.icon_jiantou2);
			TYPE = 2;
			presenter.getOrderData(true, idFrom.getThemId(),
					idFrom.getPetId(), idFrom.getPetTypeName(), "1");
			isTouch = false;
		}
		// -----------------------------------1.1点击筛选条件事件
		else if (id == R.id.btn_select_month1) {
			// The age buttons write month ranges that depend on isBig: for big animals 12–24,
			// 24–48 and 48–120, for small ones 0–1, 1–3 and 3–12. Only the tapped button is
			// highlighted. Since isBig comes from the animal buttons, picking an animal afterwards
			// leaves the months from the old brackets.
			if (isBig) {
				filterFrom.setStartMonth("12");
				filterFrom.setEndMonth("24");
				btn_age1.setBackgroundResource(R.drawable.btn_shaixuan_bg_click);
				btn_age2.setBackgroundResource(R.drawable.btn_shaixuan_bg);
				btn_age3.setBackgroundResource(R.drawable.btn_shaixuan_bg);

			} else {
				filterFrom.setStartMonth("0");
				filterFrom.setEndMonth("1");
				btn_age1.setBackgroundResource(R.drawable.btn_shaixuan_bg_click);
				btn_age2.setBackgroundResource(R.drawable.btn_shaixuan_bg);
				btn_age3.setBackgroundResource(R.drawable.btn_shaixuan_bg);
			}

		} else if (id == R.id.btn_select_month2) {
			if (isBig) {
				filterFrom.setStartMonth("24");
				filterFrom.setEndMonth("48");
				btn_age2.setBackgroundResource(R.drawable.btn_shaixuan_bg_click);
				btn_age1.setBackgroundResource(R.drawable.btn_shaixuan_bg);
				btn_age3.setBackgroundResource(R.drawable.btn_shaixuan_bg);

			} else {
				filterFrom.setStartMonth("1");
				filterFrom.setEndMonth("3");

				btn_age2.setBackgroundResource(R.drawable.btn_shaixuan_bg_click);
				btn_age1.setBackgroundResource(R.drawable.btn_shaixuan_bg);
				btn_age3.setBackgroundResource(R.drawable.btn_shaixuan_bg);
			}

		} else if (id == R.id.btn_select_month3) {

			if (isBig) {
				filterFrom.setStartMonth("48");
				filterFrom.setEndMonth("120");
				btn_age3.setBackgroundResource(R.drawable.btn_shaixuan_bg_click);
				btn_age1.setBackgroundResource(R.drawable.btn_shaixuan_bg);
				btn_age2.setBackgroundResource(R.drawable.btn_shaixuan_bg);
			} else {
				filterFrom.setStartMonth("3");
				filterFrom.setEndMonth("12");
				btn_age3.setBackgroundResource(R.drawable.btn_shaixuan_bg_click);
				btn_age1.setBackgroundResource(R.drawable.btn_shaixuan_bg);
				btn_age2.setBackgroundResource(R.drawable.btn_shaixuan_bg);
			}

		} else if (id == R.id.btn_select_sex_no) {
			// Sex is empty for all; the other two buttons write "1" and "0", and the highlight
			// follows the choice.
			filterFrom.setSex("");
			btn_sex_all.setBackgroundResource(R.drawable.btn_shaixuan_bg_click);
			btn_select_sex_man.setBackgroundResource(R.drawable.btn_shaixuan_bg);
			btn_select_sex_woman
					.setBackgroundResource(R.drawable.btn_shaixuan_bg);
		} else if (id == R.id.btn_select_sex_man) {
			filterFrom.setSex("1");
			btn_sex_all.setBackgroundResource(R.drawable.btn_shaixuan_bg);
			btn_select_sex_man
					.setBackgroundResource(R.drawable.btn_shaixuan_bg_click);
			btn_select_sex_woman
					.setBackgroundResource(R.drawable.btn_shaixuan_bg);
		} else if (id == R.id.btn_select_sex_woman) {
			filterFrom.setSex("0");
			btn_sex_all.setBackgroundResource(R.drawable.btn_shaixuan_bg);
			btn_select_sex_man.setBackgroundResource(R.drawable.btn_shaixuan_bg);
			btn_select_sex_woman
					.setBackgroundResource(R.drawable.btn_shaixuan_bg_click);
		} else if (id == R.id.btn_select_saiji) {
			// The level row is only visible for big animals; its two buttons write "0" and "1".
			filterFrom.setLevel("0");
			btn_select_jiebie_saiji
					.setBackgroundResource(R.drawable.btn_shaixuan_bg_click);
			btn_select_jibie_guanjun
					.setBackgroundResource(R.drawable.btn_shaixuan_bg);
		} else if (id == R.id.btn_select_guanjun) {
			btn_select_jiebie_saiji
					.setBackgroundResource(R.drawable.btn_shaixuan_bg);
			btn_select_jibie_guanjun
					.setBackgroundResource(R.drawable.btn_shaixuan_bg_click);
			filterFrom.setLevel("1");
		} else if (id == R.id.btn_select_ziying) {
			// Source is "0" or "1", with one button highlighted.
			filterFrom.setSource("0");
			mBtn_ziying.setBackgroundResource(R.drawable.btn_shaixuan_bg_click);
			mBtn_quanshe.setBackgroundResource(R.drawable.btn_shaixuan_bg);
		} else if (id == R.id.btn_select_quanshe) {
			filterFrom.setSource("1");
			mBtn_ziying.setBackgroundResource(R.drawable.btn_shaixuan_bg);
			mBtn_quanshe
					.setBackgroundResource(R.drawable.btn_shaixuan_bg_click);
		} else if (id == R.id.btn_rest_clean) {
			// Reset clears the highlights and every form field except category, activity, city
			// code and order, and empties both price boxes; the animal highlight and isBig stay as
			// they are.
			btn_age1.setBackgroundResource(R.drawable.btn_shaixuan_bg);
			btn_age2.setBackgroundResource(R.drawable.btn_shaixuan_bg);
			btn_age3.setBackgroundResource(R.drawable.btn_shaixuan_bg);
			btn_sex_all.setBackgroundResource(R.drawable.btn_shaixuan_bg);
			btn_select_sex_man.setBackgroundResource(R.drawable.btn_shaixuan_bg);
			btn_select_sex_woman
					.setBackgroundResource(R.drawable.btn_shaixuan_bg);
			btn_select_jiebie_saiji
					.setBackgroundResource(R.drawable.btn_shaixuan_bg);
			btn_select_jibie_guanjun
					.setBackgroundResource(R.drawable.btn_shaixuan_bg);
			mBtn_ziying.setBackgroundResource(R.drawable.btn_shaixuan_bg);
			mBtn_quanshe.setBackgroundResource(R.drawable.btn_shaixuan_bg);
			filterFrom.setType("");
			filterFrom.setSex("");
			filterFrom.setStartMonth("");
			filterFrom.setEndMonth("");
			filterFrom.setStartPrice("");
			filterFrom.setEndPrice("");
			filterFrom.setLevel("");
			filterFrom.setSource("");
			lowPrice.setText("");
			maxPrice.setText("");
		} else if (id == R.id.btn_submit_screen) {
			// Prices are read as typed text, possibly empty. An empty type defaults to "0", the
			// pet code in setType. TYPE becomes 1, so later pulls repeat the filter.
			popupWindow.dismiss();
			filterFrom.setStartPrice(lowPrice.getText().toString());
			filterFrom.setEndPrice(maxPrice.getText().toString());
			if (TextUtils.isEmpty(filterFrom.getType()))
				filterFrom.setType("0");
			mImageview2.setBackgroundResource(R.drawable.icon_jiantou2);
			isTouch = !isTouch;
			presenter.getFilter(true, filterFrom.getType(), filterFrom);
			TYPE = 1;
		}
		// 点击狗狗，猫，鸟类型事件
		switch (id) {
		case R.id.btn_small_pet:
		case R.id.btn_small_cat:
		case R.id.btn_small_bird:
			isBig = false;
			myouText.setVisibility(View.VISIBLE);
			mhideLine.setVisibility(View.VISIBLE);
			lin_show_jibie.setVisibility(View.GONE);
			changeColor((TextView) conentView.findViewById(id));
			setType(id);
			break;
		case R.id.btn_big_pet:
		case R.id.btn_big_cat:
		case R.id.btn_big_bird:
			isBig = true;
			mhideLine.setVisibility(View.GONE);
			myouText.setVisibility(View.GONE);
			lin_show_jibie.setVisibility(View.VISIBLE);
			setType(id);
			changeColor((TextView) conentView.findViewById(id));
			break;
		}
	}

	// 价格排序弹窗
	@SuppressWarnings("deprecation")
	private void creatDialogPrice() {
		// Builds a new sort popup on each call, overwriting conentView and popupWindow_price, and
		// routes its three rows back to onClick.
		LayoutInflater inflater = (LayoutInflater) iview.getActivity()
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		conentView = inflater.inflate(R.layout.dialog_show_prices, null);
		rel_zonghe = (RelativeLayout) conentView.findViewById(R.id.rel_zonghe);
		rel_lowyohigh = (RelativeLayout) conentView
				.findViewById(R.id.rel_lowyohigh);
		rel_hingtolow = (RelativeLayout) conentView
				.findViewById(R.id.rel_hingtolow);
		mTextview_1 = (TextView) conentView.findViewById(R.id.textview1);
		mTextview_2 = (TextView) conentView.findViewById(R.id.textview2);
		mTextview_3 = (TextView) conentView.findViewById(R.id.textview3);
		rel_zonghe.setOnClickListener(this);
		rel_lowyohigh.setOnClickListener(this);
		rel_hingtolow.setOnClickListener(this);

		// Focusable and touchable outside, and anchored just below the header strip
		// lin_tiaojian_shaixuan.
		popupWindow_price = new PopupWindow(iview.getActivity());
		popupWindow_price.setContentView(conentView);
		popupWindow_price.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow_price.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow_price.setFocusable(true);
		popupWindow_price.setOutsideTouchable(true);
		ColorDrawable dw = new ColorDrawable(R.color.white);
		popupWindow_price.setBackgroundDrawable(dw);
		popupWindow_price.showAsDropDown(lin_tiaojian_shaixuan);

	}

	// 筛选弹窗
	@SuppressWarnings("deprecation")
	private void creatDialog() {
		// Clears the previous choices before a fresh popup, so reopening the filter starts with no
		// age, sex, price, level or source; the type and city code carry over.
		clearForm();
		LayoutInflater inflater = (LayoutInflater) iview.getActivity()
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		conentView = inflater.inflate(R.layout.dialog_show_cat3, null);
		// A new list for this popup's animal buttons, so changeColor only touches the buttons of
		// the current popup.
		viewList = new ArrayList<View>();
		lowPrice = (EditText) conentView.findViewById(R.id.edit_min_price);
		maxPrice = (EditText) conentView.findViewById(R.id.edit_max_price);
		btn_age1 = (Button) conentView.findViewById(R.id.btn_select_month1);
		btn_age2 = (Button) conentView.findViewById(R.id.btn_select_month2);
		btn_age3 = (Button) conentView.findViewById(R.id.btn_select_month3);
		btn_sex_all = (Button) conentView.findViewById(R.id.btn_select_sex_no);
		btn_select_sex_man = (Button) conentView
				.findViewById(R.id.btn_select_sex_man);
		btn_select_sex_woman = (Button) conentView
				.findViewById(R.id.btn_select_sex_woman);
		btn_select_jiebie_saiji = (Button) conentView
				.findViewById(R.id.btn_select_saiji);
		btn_select_jibie_guanjun = (Button) conentView
				.findViewById(R.id.btn_select_guanjun);
		lin_show_jibie = (LinearLayout) conentView
				.findViewById(R.id.lin_show_jibie);
		btn_rest_clean = (Button) conentView.findViewById(R.id.btn_rest_clean);
		btn_submit_screen = (Button) conentView
				.findViewById(R.id.btn_submit_screen);
		mBtn_ziying = (Button) conentView.findViewById(R.id.btn_select_ziying);
		mBtn_quanshe = (Button) conentView
				.findViewById(R.id.btn_select_quanshe);
		mCity_ParentView = (LinearLayout) conentView
				.findViewById(R.id.city_parentview);
		// City buttons are filled later: the presenter calls getCityResult, which adds rows to
		// this popup's mCity_ParentView.
		presenter.getCitys();

		btn_small_pet = (TextView) conentView.findViewById(R.id.btn_small_pet);
		btn_big_pet = (TextView) conentView.findViewById(R.id.btn_big_pet);
		msmall_cat = (TextView) conentView.findViewById(R.id.btn_small_cat);
		mbig_Cat = (TextView) conentView.findViewById(R.id.btn_big_cat);
		msmall_Bird = (TextView) conentView.findViewById(R.id.btn_small_bird);
		mbig_Bird = (TextView) conentView.findViewById(R.id.btn_big_bird);
		viewList.add(btn_small_pet);
		viewList.add(btn_big_pet);
		viewList.add(msmall_cat);
		viewList.add(mbig_Cat);
		viewList.add(msmall_Bird);
		viewList.add(mbig_Bird);
		mhideLine = conentView.findViewById(R.id.lint_must_hide);// 说明你
		myouText = (TextView) conentView.findViewById(R.id.you_animal);
		mbig_Cat.setOnClickListener(this);
		btn_age1.setOnClickListener(this);
		btn_age2.setOnClickListener(this);
		btn_age3.setOnClickListener(this);
		mbig_Bird.setOnClickListener(this);
		msmall_cat.setOnClickListener(this);
		mBtn_ziying.setOnClickListener(this);
		msmall_Bird.setOnClickListener(this);
		btn_sex_all.setOnClickListener(this);
		btn_big_pet.setOnClickListener(this);
		mBtn_quanshe.setOnClickListener(this);
		btn_small_pet.setOnClickListener(this);
		btn_rest_clean.setOnClickListener(this);
		btn_submit_screen.setOnClickListener(this);
		btn_select_sex_man.setOnClickListener(this);
		btn_select_sex_woman.setOnClickListener(this);
		btn_select_jiebie_saiji.setOnClickListener(this);
		btn_select_jibie_guanjun.setOnClickListener(this);
     // 隐藏下面的
		lin_show_jibie.setVisibility(View.GONE);
		popupWindow = new PopupWindow(iview.getActivity());
		popupWindow.setContentView(conentView);
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		ColorDrawable dw = new ColorDrawable(R.color.white);
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.showAsDropDown(lin_tiaojian_shaixuan);

	}

	/**
	 * Resets the optional filter fields to empty strings, or creates a blank form if none exists;
	 * type, category, activity, city code and order are not touched.
	 */
	public void clearForm() {
		if (filterFrom != null) {
			filterFrom.setEndMonth("");
			filterFrom.setEndPrice("");
			filterFrom.setLevel("");
			filterFrom.setSex("");
			filterFrom.setSource("");
			filterFrom.setStartMonth("");
			filterFrom.setStartPrice("");
		} else {
			filterFrom = new FilterFrom();
		}
	}

	@Override
	public void getCityResult() {
		// Lays out cities two per row, with the row count being size/2 rounded up: 5 cities give 2
		// + 1 = 3 rows, and row i holds cities 2i and 2i+1.
		cityResult = presenter.getCityResult();
		for (int i = 0; i < (cityResult.size() / 2 + cityResult.size() % 2); i++) {
			View include_cityfilter = View.inflate(getActivity(),
					R.layout.include_cityfilter, null);
			LinearLayout city_chirldView = (LinearLayout) View.inflate(
					getActivity(), R.layout.include_cityfilter, null);
			mCity_ParentView.addView(city_chirldView);
			// The casts need the first two children of include_cityfilter to be Buttons.
			Button childAt1 = (Button) city_chirldView.getChildAt(0);
			Button childAt2 = (Button) city_chirldView.getChildAt(1);
			final CityResult cityResult1 = cityResult.get((i * 2));
			childAt1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Tapping a city stores its code and moves the single highlight from lastView
					// to this button.
					filterFrom.setCityCode(cityResult1.getCityCode());
					if (lastView != null) {
						lastView.setBackgroundResource(R.drawable.btn_shaixuan_bg);
					}
					arg0.setBackgroundResource(R.drawable.btn_shaixuan_bg_click);
					lastView = arg0;
				}
			});
			childAt1.setText(cityResult1.getCityName());
			// With an odd city count, the second button of the last row gets no city, text or
			// listener.
			if (((i * 2) + (1)) < cityResult.size()) {
				final CityResult cityResult2 = cityResult.get((i * 2) + (1));
				childAt2.setText(cityResult2.getCityName());
				childAt2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						filterFrom.setCityCode(cityResult2.getCityCode());
						if (lastView != null) {
							lastView.setBackgroundResource(R.drawable.btn_shaixuan_bg);
						}
						arg0.setBackgroundResource(R.drawable.btn_shaixuan_bg_click);
						lastView = arg0;
					}
				});
			}
		}
	}

	@Override
	public void getOrderBack() {
		// Sort results are shown the same way as the plain list: a fresh adapter, then the
		// FOCUS_DOWN jump after a pull-up.
		pullToRefreshListView_dog.onRefreshComplete();
		adapter = new PetShowAdapter(pullToRefreshListView_dog.getListView(),
				this, presenter, idFrom) {

		};
		pullToRefreshListView_dog.setAdapter(adapter);
		if (!Tag)
		pullToRefreshListView_dog.getListView().setSelection(
				ScrollView.FOCUS_DOWN);

	}

}
