/*
 * Loads the layout, then starts two independent requests: the advertisements straight from the
 * controller, and the categories through CatPresenter, whose answer arrives in getData. The
 * categories of every floor in the reply are flattened into one shared list, and both the adapter
 * and the click handler index that list by position. Navigation, progress and failure calls are
 * forwarded to the host view given through setWidgetView, so that must be set before they run.
 * Once the advertisements arrive, a daemon timer scrolls them every three seconds, and it is
 * cancelled when the widget leaves the window.
 */
package com.evrovel.cat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.form.IdFrom;
import com.app.ecommerce.model.protocol.bean.ActivityList;
import com.app.ecommerce.model.protocol.bean.AdAndThemB;
import com.app.ecommerce.model.protocol.bean.DogB;
import com.app.ecommerce.model.protocol.bean.PetInfoB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.ui.view.HorizontalListView;
import com.app.ecommerce.util.TimeTaskScroll;
import com.evrovel.cku.ToastUtil;

import java.util.ArrayList;
import java.util.Timer;

/**
 * 猫首页: the search box, the cat advertisements in a horizontal list that scrolls by itself, and
 * the categories of the cat home page, each opening its pets.
 */
public class CatWidget extends BaseWidget implements ICatView {

	private ICatWidgetView iview;
	/**
	 * Created lazily by getPresenter, while onCreateContent calls getCatData on it directly, so
	 * getPresenter must have run before onCreateContent.
	 */
	private CatPresenter presenter;
	private LinearLayout search;
	private HorizontalListView adList;
	private ListView categoryList;
	/**
	 * Holds the categories of all floors in one list; the rows and the click positions both read
	 * it, so it changes only in getData, which then calls notifyDataSetChanged.
	 */
	private final ArrayList<ActivityList> categories = new ArrayList<ActivityList>();
	private ImagePresenter imagePresenter;
	private Timer timer;

	public CatWidget(Context context) {
		super(context);
	}

	public CatWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onCreateContent() {
		loadLayout(R.layout.widget_cat);
		imagePresenter = new ImagePresenter(R.drawable.app_logo);
		search = (LinearLayout) findViewById(R.id.dog_home_search);
		adList = (HorizontalListView) findViewById(R.id.cat_ad_list);
		categoryList = (ListView) findViewById(R.id.cat_category_list);
		// The adapter starts empty and reads categories, which getData fills later.
		categoryList.setAdapter(new CategoryAdapter());
		loadAdverts();
		presenter.getCatData();
	}

	private void loadAdverts() {
		ControllerFactory.getEvroVelController().togetCatAdAndThemB(new RequestDataCallback<AdAndThemB>() {
			@Override
			public void dataCallback(AdAndThemB obj) {
				// Only a successful reply that has advertisements sets the adapter; any other
				// reply leaves the list as it was and starts no timer.
				if (obj != null && "0".equals(obj.getErrorCode()) && obj.getResult().getAdvert() != null) {
					adList.setAdapter(new HorizontalCatAdAdapter(getContext(), obj.getResult().getAdvert()));
					// The null check stops a second reply from starting a second timer, and the
					// true flag makes the timer thread a daemon.
					if (timer == null) {
						timer = new Timer(true);
						// The first scroll comes after 3000 ms, and then one every 3000 ms.
						timer.schedule(new TimeTaskScroll(getContext(), adList), 3000, 3000);
					}
				}
			}
		});
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Clearing the field after cancelling lets a later advertisement reply start a fresh
		// timer.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public void setWidgetView(IView iview) {
		this.iview = (ICatWidgetView) iview;
	}

	@Override
	protected void onAfterCreate() {
	}

	@Override
	protected void addViewAction() {
		search.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes every touch, so the box's own touch handling never runs;
				// search opens only when the finger lifts.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					toSearch();
				}
				return true;
			}
		});
		categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The category's id, picture and description become the theme that the pets screen
				// is opened with.
				ActivityList category = categories.get(position);
				IdFrom idFrom = new IdFrom();
				idFrom.setThemId(category.getActivityId());
				idFrom.setThemUrl(category.getImageUrl());
				idFrom.setThemDetialdec(category.getActivityDetail());
				toDogShow(idFrom);
			}
		});
	}

	@Override
	public Presenter getPresenter() {
		if (presenter == null) {
			presenter = new CatPresenter(this);
		}
		return presenter;
	}

	@Override
	public void getData(DogB dogData, String failReason) {
		// A null result means failure; a null reason makes requestDataFail show the generic
		// network-error text.
		if (dogData == null) {
			requestDataFail(failReason);
			return;
		}
		// Clearing first makes a repeated load replace the rows instead of appending to them. For
		// example, floors holding 2 categories, no list, and 3 categories give 5 rows.
		categories.clear();
		for (PetInfoB floor : dogData.getResult().getList()) {
			if (floor.getActivityList() != null) {
				categories.addAll(floor.getActivityList());
			}
		}
		((BaseAdapter) categoryList.getAdapter()).notifyDataSetChanged();
	}

	@Override
	public Activity getActivity() {
		return iview.getActivity();
	}

	@Override
	public void toSearch() {
		iview.toSearch();
	}

	@Override
	public void toDogShow(IdFrom id) {
		iview.toDogShow(id);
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
	public void netUnable() {
	}

	@Override
	public void netUnablePrompt() {
	}

	@Override
	public void requestDataFail(String tag) {
		iview.requestDataFail(tag);
		// A null tag shows the net_error string, while any other tag is shown as it is.
		ToastUtil.showShort(getContext(), tag == null ? getResources().getString(R.string.net_error) : tag);
	}

	/** One line per category: its picture and its description. */
	private class CategoryAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return categories.size();
		}

		@Override
		public Object getItem(int position) {
			return categories.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused, and the image and text are set again every time so a
			// reused row never keeps an old category.
			if (convertView == null) {
				convertView = View.inflate(getContext(), R.layout.item_cat_category, null);
			}
			ActivityList category = categories.get(position);
			imagePresenter.displayImageWithCacheable(category.getImageUrl(),
					(ImageView) convertView.findViewById(R.id.img_cat_category));
			((TextView) convertView.findViewById(R.id.txt_cat_category)).setText(category.getActivityDetail());
			return convertView;
		}
	}
}
