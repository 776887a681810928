/*
 * Shows a pet list with one header row and then one row per entry of the presenter's result list.
 * The header row holds an auto-advancing banner loaded from the controller, with one indicator dot
 * per advert. Each data row binds an activity pager, up to three pet slots that open a detail
 * screen, and an advert pager. The row helpers read the holder field that getView sets just before
 * calling them. A static handler and a static header pager drive the banner's timed paging, which
 * clearData stops.
 */
package com.evrovel.dog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.adapter.MyPagerAdapter;
import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.IEvroVelController;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.form.IdFrom;
import com.app.ecommerce.model.form.PetIdForm;
import com.app.ecommerce.model.protocol.bean.ActivityList;
import com.app.ecommerce.model.protocol.bean.AdvertList;
import com.app.ecommerce.model.protocol.bean.DogAdvs;
import com.app.ecommerce.model.protocol.bean.DogAdvsDetail;
import com.app.ecommerce.model.protocol.bean.DogB;
import com.app.ecommerce.model.protocol.bean.PetInfoB;
import com.app.ecommerce.model.protocol.bean.PetList;
import com.app.ecommerce.ui.PaginationAdapter;
import com.app.photoselect.R;
import com.evrovel.activity.PetDetialActivity;
import com.evrovel.bird.BridDetailsActivity;
import com.evrovel.cku.ToastUtil;

import java.util.ArrayList;

public abstract class DogAdapter extends PaginationAdapter<DogB> implements
		View.OnClickListener {
	public static final String H5ADVNAME = "advertisement";
	/**
	 * View type 0 is only ever position 0, the header; every other position is type 1.
	 */
	private final int TYPE_TOP = 0; // 广告
	private final int TYPE_LIST = 1; // 数据列表
	private DogPresenter presenter = null; // 表现层
	private IDogWidgetView iview = null; // 宠物狗界面接口
	private PetInfoB petInfoB;
	public static HorizontalGoodsAdapter ZYadpter = null;
	/**
	 * Header rows use none of these fields; only list rows fill first, second, third,
	 * viewpager_adv and img_listdog_dogpic.
	 */
	static class ViewHolder { // 防止重新new对象
		RelativeLayout first, second, third; // 自营
		ViewPager viewpager_adv; // 广告
		ImageView firstImg = null, secondImg = null; // 自营
		ImageView thirdImg; // 自营
		TextView firstPrice, secondPrice, thirdPrice; // 自营
		ViewPager img_listdog_dogpic = null; // 广告
		ImageView img_itenm_ad = null; // 广告
	}

	private static final int SWITCH_PAGE = 0;
	/**
	 * Static, so every adapter instance shares one message queue and one pager reference. new
	 * Handler() binds to the looper of the thread that first initializes this class.
	 */
	private static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SWITCH_PAGE:
				// Each SWITCH_PAGE message advances the shared header pager, and switchPage posts
				// the next message, so one message keeps the loop going.
				switchPage(viewpage_action);// 延迟循环
				break;
			default:
				break;
			}
		};
	};
	private IEvroVelController itaochongbaocontroller;
	private RequestDataCallback<DogAdvs> callBackAdv;
	private ImagePresenter imagepresenter;
	private LinearLayout ll_dots;
	private LayoutInflater layoutInflater = null; // 布局加载控制器
	/**
	 * Holds the holder of the row being bound in the current getView call; initAdv and initZiYing
	 * rely on it being set first.
	 */
	private ViewHolder holder;
	private String type;
	/**
	 * Static because the static handler must reach it; the header row inflated most recently owns
	 * it.
	 */
	private static ViewPager viewpage_action;

	public DogAdapter(ListView listView, IDogWidgetView iview, String type,
			DogPresenter presenter) {
		super(listView);
		this.presenter = presenter;
		this.iview = iview;
		this.type = type;
		imagepresenter = new ImagePresenter(R.drawable.app_logo);
		itaochongbaocontroller = ControllerFactory.getEvroVelController();
		layoutInflater = LayoutInflater.from(iview.getActivity());
		// The shared static handler is given to the subclass right away, from inside this
		// constructor.
		clearHandle(handler);
	}

	@Override
	protected void nextPageData() {

	}

	@Override
	protected void firstPageData() {

	}

	@Override
	protected void visibleItems(int firstVisibleIndex, int lastVisibleIndex) {

	}

	@Override
	public int getCount() {
		int count = 0;
		// A null or empty result gives 0 rows, so even the header row is hidden. For example, 5
		// results give 6 rows, the header plus five data rows.
		if (presenter.getResult() != null && presenter.getResult().size() != 0) {
			count = presenter.getResult().size() + 1;
		} else {
			count = 0;
		}
		return count;
	}

	@Override
	public int getViewTypeCount() {
		return 2; // 广告和其他选择
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? TYPE_TOP : TYPE_LIST;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		// Views are inflated only when the list offers none to reuse, so a recycled header row
		// does not load the banner again.
		if (convertView == null) {
			holder = new ViewHolder(); // new对象
			switch (type) { // 根据类型加载布局
			case TYPE_TOP:
				convertView = layoutInflater.inflate(
						cn.evrovel.petapp.R.layout.item_dog_top, parent, false);
				viewpage_action = (ViewPager) convertView
						.findViewById(cn.evrovel.petapp.R.id.viewpage_action);
				ll_dots = (LinearLayout) convertView.findViewById(cn.evrovel.petapp.R.id.guide_dots);
				// The banner request is sent only when a header view is inflated; a reused header
				// keeps its earlier adapter and dots.
				initHeaderViewPager();
				break;
			case TYPE_LIST:
				convertView = layoutInflater.inflate(
						cn.evrovel.petapp.R.layout.item_dog_bottom, parent, false);
				// 加载轮播广告
				holder.viewpager_adv = (ViewPager) convertView
						.findViewById(cn.evrovel.petapp.R.id.viewpager_adv);
				// 自营选择
				holder.first = (RelativeLayout) convertView
						.findViewById(cn.evrovel.petapp.R.id.parent_first);
				holder.second = (RelativeLayout) convertView
						.findViewById(cn.evrovel.petapp.R.id.parent_second);
				holder.third = (RelativeLayout) convertView
						.findViewById(cn.evrovel.petapp.R.id.parent_third);
				holder.img_listdog_dogpic = (ViewPager) convertView
						.findViewById(cn.evrovel.petapp.R.id.img_listdog_term); // 广告
				break;
			}
			// The header row also stores a holder, even though that holder stays empty, so the
			// branch below can always read the tag.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag(); // 获取缓存的数据
		}

		switch (type) {
		case TYPE_TOP: // top不需要转递数据
			break;
		case TYPE_LIST:
			// Position 0 is the header, so row position 3 maps to result index 2.
			petInfoB = presenter.getResult().get((position - 1)); // 减去顶部数量//初始化第幾條數據
			// 初始广告
			initAdv(petInfoB);
			// 初始自营
			initZiYing(petInfoB);

			// 加载轮播广告
			ArrayList<AdvertList> list = petInfoB.getAdvertList();
			// A null advert list leaves the row's advert pager with whatever adapter a reused view
			// already had.
			if (list != null) {
				holder.viewpager_adv.setAdapter(new MyAdPagerAdpter(list, iview.getActivity()));
			} else {
				ToastUtil.showShort(iview.getActivity(), "广告数据显示异常");
			}
			break;
		}

		return convertView;
	}

	/**
	 * 初始化顶部轮播
	 */
	private void initHeaderViewPager() {
		// 初始化顶部轮播
		callBackAdv = new RequestDataCallback<DogAdvs>() {
			@Override
			public void dataCallback(DogAdvs adv) {
				if (adv != null) {
					// Only error code "0" shows the banner; other codes and a null response only
					// show a toast.
					if (adv.getErrorCode().equals("0")) {
						ArrayList<DogAdvsDetail> result = adv.getResult();
						initHeadData(result);
					} else {
						ToastUtil.showShort(iview.getActivity(), "未知错误:-1");
					}
				} else {
					ToastUtil.showShort(iview.getActivity(), "error");
				}
			}
		};
		itaochongbaocontroller.getDodAdv(type, callBackAdv); // 获取高级广告推广
	}

	/**
	 * 动态添加指针提
	 * 
	 * @param advDetail
	 */
	private void initHeadData(ArrayList<DogAdvsDetail> advDetail) {
		showBanner(advDetail); // 初始化
		// The listener is attached after showBanner has already jumped to page 100, so that jump
		// does not change the dots and dot 0 stays selected until the user or the timer turns a
		// page.
		viewpage_action.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Page numbers are wrapped onto the dot count. With 3 dots, page 101 gives 101 % 3
				// = 2 and selects the third dot.
				int pos = position % (ll_dots.getChildCount());// 取模
				for (int i = 0; i < ll_dots.getChildCount(); i++) {
					ll_dots.getChildAt(i).setSelected(i == pos);// 被选中就是true
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	/**
	 * One dot is added per advertisement, with an 8dp gap before every dot except the first. An
	 * empty list adds no dots and shows no banner.
	 */
	private void showBanner(final ArrayList<DogAdvsDetail> advDetail) {
		if (advDetail != null && advDetail.size() != 0) {
			for (int i = 0; i < advDetail.size(); i++) {
				View dot = new View(iview.getActivity());// 小点
				dot.setBackgroundResource(cn.evrovel.petapp.R.drawable.selector_dots);
				int size = UiUtils.dp2px(8);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);// 固定写法,现在不在布局里面添加点,而是这里使用代码添加
				layoutParams.leftMargin = (i == 0) ? 0 : UiUtils.dp2px(8);
				dot.setLayoutParams(layoutParams);
				ll_dots.addView(dot);
			}
			// Only the first dot starts selected; onPageSelected moves the selection from then on.
			ll_dots.getChildAt(0).setSelected(true);// 默认是一个红点,水平显示的
			H5PageAdapter h5PageAdapter = new H5PageAdapter(advDetail,
					iview.getActivity()) {
				@Override
				public void gotoWebActivity(int position) {
					// A click on a banner page opens the web URL of the advert at that page
					// position.
					iview.showWeb(advDetail.get(position).getWebUrl());
				}
			};
			viewpage_action.setAdapter(h5PageAdapter);
			// The pager starts at page 100, not 0, and onPageSelected wraps page numbers onto the
			// dots with modulo.
			viewpage_action.setCurrentItem(100); // 默认是从0开始显示其中一部分，直接改用中间的最大数来设置值
			// The first automatic page change comes after 4000 ms; after that, switchPage repeats
			// it every 3000 ms.
			handler.sendEmptyMessageDelayed(SWITCH_PAGE, 4000);
		} else {
			Log.d(this.getClass().getName(), "no advertisement");
		}
	}

	public static void switchPage(ViewPager viewpage_action) {
		viewpage_action.setCurrentItem(viewpage_action.getCurrentItem() + 1);// 切换到下一页
		// Any pending message is removed before a new one is posted, so repeated calls never leave
		// more than one timer running.
		handler.removeMessages(SWITCH_PAGE);// 清空之前的消息
		handler.sendEmptyMessageDelayed(SWITCH_PAGE, 3000);
	}

	/**
	 * 清除掉线程
	 */
	public abstract void clearHandle(Handler handler);

	@Override
	public void clearData() {
		super.clearData();
		// Passing null removes every pending message on the shared handler, which stops the
		// banner's automatic paging for all instances.
		handler.removeCallbacksAndMessages(null);// 整个清除
	}

	/**
	 * 初始化广告
	 * 
	 * @param petInfoB
	 */
	private void initAdv(PetInfoB petInfoB) {
		final ArrayList<ActivityList> activityList = petInfoB
				.getActivityList();
		ArrayList<View> viewslist = new ArrayList<View>();
		// One ImageView is built per activity entry, in list order, so pager position n matches
		// entry n.
		for (ActivityList activityLis : activityList) {
			ImageView imageView = new ImageView(iview.getActivity());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);// 动图,
			imagepresenter.displayImageWithCacheable(activityLis.getImageUrl(), imageView);// 图片
			viewslist.add(imageView);
		}
		holder.img_listdog_dogpic.setAdapter(new MyPagerAdapter(viewslist) {
			@Override
			public void loadDetail(int position) {
				ActivityList activityList1 = activityList.get(position);
				IdFrom idFrom = new IdFrom();
				idFrom.setThemDetialdec(activityList1.getActivityDetail());
				idFrom.setThemUrl(activityList1.getImageUrl());
				idFrom.setThemId(activityList1.getActivityId());
				iview.toDogShow(idFrom); // 跳转掉狗的比较界面
			}
		});
	}

	/**
	 * 初始化 自营选择
	 * 
	 * @param petInfoB
	 */
	private void initZiYing(final PetInfoB petInfoB) {
		// Three fixed slots are filled from the first three pets. All slots are hidden first and
		// shown only when their pet exists, so slots beyond the list size stay hidden. A null
		// entry hides its slot, with INVISIBLE for the first two and GONE for the third.
		holder.first.setVisibility(View.INVISIBLE);
		holder.second.setVisibility(View.INVISIBLE);
		holder.third.setVisibility(View.GONE);
		// The slots are filled in order and stop at the list size: one pet fills only the first
		// slot, two fill the first and second.
		if (petInfoB.getPetList() != null && petInfoB.getPetList().size() != 0) {
			final PetList first = petInfoB.getPetList().get(0); // 第一個
			if (first == null) {
				holder.first.setVisibility(View.INVISIBLE);
			} else {
				holder.first.setVisibility(View.VISIBLE);
				imagepresenter.displayImageWithCacheable(petInfoB.getPetList()
						.get(0).getPetUrl(),
						(ImageView) holder.first.getChildAt(0)); // 因爲相對布局中的imgview在第一個位置
				TextView textView = (TextView) holder.first.getChildAt(1);
				setItem(petInfoB, textView, 0); // 拿到金额
				holder.first.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Each click listener captures its fixed index and its PetList, so the
						// detail screen opens for the pet bound when the row was built.
						int position = 0;
						loadPetDetails(
								position,
								petInfoB.getPetList().get(position)
										.getAnimals(), first);
					}
				});
			}
			if (petInfoB.getPetList().size() == 1) {

			} else {
				final PetList second = petInfoB.getPetList().get(1); // 第二個
				if (second == null) {
					holder.second.setVisibility(View.INVISIBLE);
				} else {
					// Each slot is set visible or hidden on every bind, so a recycled row never
					// shows a pet left over from an earlier row.
					holder.second.setVisibility(View.VISIBLE); // 要么隐藏，要么显示。不然随后复用
					imagepresenter.displayImageWithCacheable(petInfoB
							.getPetList().get(1).getPetUrl(),
							(ImageView) holder.second.getChildAt(0));
					TextView textView = (TextView) holder.second.getChildAt(1); // 因爲相對布局中的textview在第二個位置
					setItem(petInfoB, textView, 1); // 拿到金额
					holder.second.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							int position = 1;
							loadPetDetails(
									position,
									petInfoB.getPetList().get(position)
											.getAnimals(), second);
						}
					});
				}
				// The third slot is read only when the list has more than two entries; extra
				// entries beyond three are ignored.
				if (petInfoB.getPetList().size() == 2) {

				} else {
					final PetList third = petInfoB.getPetList().get(2); // 第三個
					if (third == null) {
						holder.third.setVisibility(View.GONE);
					} else {
						holder.third.setVisibility(View.VISIBLE);
						imagepresenter.displayImageWithCacheable(petInfoB
								.getPetList().get(2).getPetUrl(),
								(ImageView) holder.third.getChildAt(0));
						TextView textView = (TextView) holder.third.getChildAt(1); // 因爲相对布局中的textview在第二个位置
						setItem(petInfoB, textView, 2); // 拿到金额//金额
						holder.third.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								int position = 2;
								loadPetDetails(
										position,
										petInfoB.getPetList().get(position)
												.getAnimals(), third);
							}
						});
					}
				}
			}
		}
	}

	/**
	 * 选择金额和选择信息
	 * 
	 * @param petInfo
	 * @param tv
	 * @param positions
	 * 
	 */
	// petInfo保留便于扩展信息用
	private void setItem(PetInfoB petInfo, TextView tv, int positions) {
		// An animals value of "2" hides the price completely; every other value shows it.
		if (petInfo.getPetList().get(positions).getAnimals().equals("2")) { // 动物爲鳥
			tv.setVisibility(View.GONE); //不显示任何东西
		} else {
			tv.setVisibility(View.VISIBLE);
			String price = petInfo.getPetList().get(positions).getPrice();
			// A null or empty price shows an empty text, and otherwise the price gets the ¥
			// prefix, so "120" shows as ¥120.
			price = TextUtils.isEmpty(price) ? "" : "¥"
					+ price;
			tv.setText(price);
		}
	}

	/**
	 * 跳转界面动物详情界面型2B
	 * 
	 * @param position
	 * @param animals
	 * @param pet
	 */
	private void loadPetDetails(int position, String animals, PetList pet) {
		Intent intent;
		// An animals value of "2" opens BridDetailsActivity and any other value opens
		// PetDetialActivity.
		if (animals.equals("2")) {// 等于2的时候是鸟
			intent = new Intent(iview.getActivity(), BridDetailsActivity.class);
		} else {
			intent = new Intent(iview.getActivity(), PetDetialActivity.class);
		}
		PetIdForm form = new PetIdForm();
		form.setPetId(pet.getPetId()); // 传petId到下个界面
		form.setPetName(pet.getCategoryName()); // 传name到下个界面
		form.setPetType(pet.getType()); // 传值的狗还是猫(也可以通过type，来判断)
		form.setAnimals(pet.getAnimals());// 传动物狗狗，猫
		Bundle args = new Bundle();
		// The form goes into the extras under the key "param", which is the key both detail
		// screens must read.
		args.putSerializable("param", form);
		intent.putExtras(args);
		iview.getActivity().startActivity(intent);
	}

	@Override
	public void onClick(View arg0) {

	}

	class MyAdPagerAdpter extends PagerAdapter {
		private ArrayList<AdvertList> list;
		private ArrayList<ImageView> imageviewList;

		/**
		 * 构造方法
		 * 
		 * @param list
		 *            广告list
		 * @param context
		 *            上下文
		 */
		public MyAdPagerAdpter(final ArrayList<AdvertList> list, final Context context) {
			this.list = list;
			imageviewList = new ArrayList<ImageView>();
			// One ImageView is built per advert, so pager positions match list indexes. An advert
			// with a null image URL gets the built-in placeholder drawable.
			for (AdvertList advertList : list) {
				if(advertList.getAdvertImgurl() != null){
					ImageView imageView = new ImageView(context);
					imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);// 动图,
					imagepresenter.displayImageWithCacheable(advertList.getAdvertImgurl(), imageView);// 图片
					imageviewList.add(imageView);
				}else{
					ImageView imageView = new ImageView(context);
					imageView.setImageResource(cn.evrovel.petapp.R.drawable.moni_shangpin);
					imageviewList.add(imageView);
				}
			}
		}

		@Override
		public int getCount() {
			// Both branches of the ternary give the list size.
			return imageviewList.size() == 0 ? 0 : imageviewList.size() ;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page's ImageView itself, so the key passed to this check
			// is the view.
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// The prebuilt views are reused, not recreated, and each call sets the click listener
			// again.
			ImageView imageView2 = imageviewList.get(position);
			imageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					AdvertList advertList = list.get(position);
					// A click opens the advert's jump target, or a single space when that target
					// is null.
					iview.showWeb(advertList.getAdvertJump() == null?" ":advertList.getAdvertJump());
				}
			});
			// 可以直接获取跳转之类的东西
			container.addView(imageView2); // 添加到viewgroup
			return imageView2; // 返回当前给position
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(((View) object));
		}
	}
}
