/*
 * Drives the user-center screen: it binds the header, counters, pet strip and menu rows from the
 * layout, forwards taps and request-state callbacks to the hosting IUserWidgetView, and fills the
 * views when a UserInfoResultB arrives in getData. pbStart chooses between the login/register
 * panel and the scrolling profile by whether a uuid is stored, and asks the lazily created
 * UserPresenter for that user's info. getData also picks one of three seller states, kept in the
 * static TYPE, and sellerSetting turns that state into the action of the seller-management row.
 * The header keeps a 16:9 size tied to screen width, grows while the list is pulled down from its
 * top and animates back on release.
 */
package com.evrovel.user;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.form.PetEditFrom;
import com.app.ecommerce.model.protocol.bean.UserInfoResultB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.ui.view.CircleImageView;
import com.app.ecommerce.ui.view.HorizontalListView;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.activity.CkuLoginActivity;
import com.evrovel.cku.ToastUtil;
import com.evrovel.shangjia.PartnerManagerActivity;
import com.evrovel.utils.ExitDialogUtils;
import com.evrovel.utils.IExitQueren;
import com.evrovel.utils.SpUtils;
import com.evrovel.widget.MyScrollView;

/**
 * 用户中心
 */
public class UserWidget extends BaseWidget implements IUserView, View.OnClickListener {

	/**
	 * Seller state chosen in getData and handed to sellerSetting; being static, the last value set
	 * is shared by every UserWidget instance.
	 */
	private static String TYPE;

	private RelativeLayout rel_include_login_regist;// 未登录
	private RelativeLayout rel_user_tops;// 头部图片
	private Button btn_login;// 登陆
	private Button btn_register;// 注册按钮
	private TextView txt_top_center; // 标题
	private RelativeLayout rel_shipping_address;// 收货地址
	private RelativeLayout rel_user_shopcart;// 购物车
	private RelativeLayout rel_vaccin_user;// 免疫记录
	private RelativeLayout rel_user_collect;// 我的收藏
	private RelativeLayout rel_to_userorder;// 我的订单

	private CircleImageView circleImageView_avatar = null;// 头像
	private TextView txt_user_nickname;//昵称
	private HorizontalListView horizotal_photo_addmypet = null; // 宠物
	private UserPetGridViewAdapter gridview_adapter = null; // 宠物列表适配器
	private RelativeLayout rel_user_setting;// 设置
	private RelativeLayout rel_shangjai_manager ;// 商家管理
	private ImageView img_sex_user ;// 性别头像
	private ImageView  mSeller_Tag;//是否是卖家标签
	private LinearLayout lin_allowe_user;// 关注
	private LinearLayout lin_user_fans;// 被关注
	private LinearLayout lin_chongtie_user;// 宠帖
	private TextView txt_number_chongtie;// 崇帖
	private TextView txt_number_guanzhu;// 关注
	private TextView txt_number_fensi;// 粉丝
	private TextView mTv_zan;//点赞数
	private TextView mSeller_text;  //商家管理个人中心显示的文字
	/**
	 * Read from settings in getData; the seller row's click handler reads this field at tap time,
	 * and only the text "true" offers the phone dialog.
	 */
	private String isKennel;   //区分是不是cku会员中心的店铺
	/**
	 * Raw seller flag from the user info; "1" means seller, while null or any other value means
	 * not a seller.
	 */
	private String isSeller;

	private ImagePresenter imagePresenter;
	/**
	 * Host screen that receives most navigation and request-state calls; it must be set through
	 * setWidgetView before onCreateContent runs, because initScrollView asks it for the Activity.
	 */
	private IUserWidgetView iview;
	/**
	 * Created on the first getPresenter call; pbStart requests data only once it exists.
	 */
	private UserPresenter presenter;
	
	private MyScrollView scroll_usemain;
	/**
	 * Screen size filled in initScrollView; its widthPixels is both the resting header width and
	 * the target of the rebound animation.
	 */
	private DisplayMetrics metric;
	public UserWidget(Context context) {
        super(context);
    }

    public UserWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onCreateContent() {
        loadLayout(R.layout.widget_user);
        mTv_zan=(TextView) findViewById(R.id.tv_zan);
        rel_include_login_regist = (RelativeLayout) findViewById(R.id.rel_include_login_regist);
        // Runs before the other views are bound, and needs iview already set because it reads
        // display metrics through iview's Activity.
        initScrollView();
        btn_login = (Button) findViewById(R.id.btn_login);
        btn_register = (Button) findViewById(R.id.btn_register);
        txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
        horizotal_photo_addmypet = (HorizontalListView) findViewById(R.id.horizotal_photo_addmypet);
        txt_top_center.setVisibility(View.VISIBLE);
        txt_top_center.setText(getResources().getString(
                com.ecommerce.R.string.txt_tab_usercenter));
        circleImageView_avatar = (CircleImageView) findViewById(R.id.circleImageView_avatar);
        rel_shipping_address = (RelativeLayout) findViewById(R.id.rel_shipping_address);
        rel_user_shopcart = (RelativeLayout) findViewById(R.id.rel_user_shopcart);
        rel_vaccin_user = (RelativeLayout) findViewById(R.id.rel_vaccin_user);
        rel_user_collect = (RelativeLayout) findViewById(R.id.rel_user_collect);
        rel_to_userorder = (RelativeLayout) findViewById(R.id.rel_to_userorder);
        rel_user_setting = (RelativeLayout) findViewById(R.id.rel_user_setting);
        rel_shangjai_manager = (RelativeLayout) findViewById(R.id.rel_shangjai_manager);
        lin_allowe_user = (LinearLayout) findViewById(R.id.lin_allowe_user);
        lin_user_fans = (LinearLayout) findViewById(R.id.lin_user_fans);
        lin_chongtie_user = (LinearLayout) findViewById(R.id.lin_chongtie_user);
        imagePresenter = new ImagePresenter(com.app.photoselect.R.drawable.app_logo);
        txt_user_nickname = (TextView) findViewById(R.id.txt_user_nickname);
        txt_number_chongtie = (TextView) findViewById(R.id.txt_number_chongtie);
        txt_number_guanzhu = (TextView) findViewById(R.id.txt_number_guanzhu);
        txt_number_fensi = (TextView) findViewById(R.id.txt_number_fensi);
        img_sex_user = (ImageView) findViewById(R.id.img_sex_user);
        mSeller_Tag  = (ImageView) findViewById(R.id.img_shangjia);
        mSeller_text = (TextView) findViewById(R.id.text_seller);
       
        horizotal_photo_addmypet
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
                        // The position equal to the pet count is the cell after the last pet,
                        // treated as the add-pet entry; with 3 pets, position 3 opens the editor
                        // with a null form.
                        if (position == presenter.getUserPets().size()) {
                            iview.toEditPet(null);// 添加宠物
                        } else {
                            // Copies the tapped pet's fields into a form so the host can open a
                            // prefilled editor; the form id comes from getPetid.
                            PetEditFrom form = new PetEditFrom();
                            form.setBirthday(presenter.getUserPets()
                                    .get(position).getBirthday());
                            form.setCategory(presenter.getUserPets()
                                    .get(position).getCategory());
                            form.setCategoryName(presenter.getUserPets()
                                    .get(position).getCategoryName());
                            form.setId(presenter.getUserPets().get(position)
                                    .getPetid());
                            form.setImgUrl(presenter.getUserPets()
                                    .get(position).getImgUrl());
                            form.setNickName(presenter.getUserPets()
                                    .get(position).getNickName());
                            form.setSex(presenter.getUserPets().get(position)
                                    .getSex());
                            form.setUserId(presenter.getUserPets()
                                    .get(position).getUserId());
                            iview.toEditPet(form);
                        }
                    }
                });
    }
    /**
     * Touch Y saved when a pull starts at the top of the list; the stretch distance is measured
     * from it.
     */
    private float mFirstPosition = 0;
    /**
     * True while a pull is stretching the header, so later MOVE events keep the saved start point
     * even if the list is no longer at scroll position 0.
     */
    private Boolean mScaling = false;
    /**
     * 初始化
     */
    public void initScrollView() {
		metric = new DisplayMetrics();
		iview.getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(metric);
		
		scroll_usemain = (MyScrollView) findViewById(R.id.scroll_usemain);
		 rel_user_tops = (RelativeLayout) findViewById(R.id.rel_user_tops);

		final ViewGroup.LayoutParams lp = rel_user_tops.getLayoutParams();
		lp.width = metric.widthPixels;
		// Integer math keeps the header at 16:9, e.g. 1080 px wide gives 1080 * 9 / 16 = 607 px
		// high.
		lp.height = metric.widthPixels * 9 / 16;
		rel_user_tops.setLayoutParams(lp);

		// 在顶部下拉时放大头部图片，松开后回弹
		scroll_usemain.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint({ "ClickableViewAccessibility", "NewApi" })
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// On release the pull ends and the header animates back to its resting size.
				case MotionEvent.ACTION_UP:
					mScaling = false;
					replyImage();
					break;
				case MotionEvent.ACTION_MOVE:
					// A pull can only start while the list is scrolled to its very top; otherwise
					// the event is left to the scroll view.
					if (!mScaling) {
						if (scroll_usemain.getScrollY() == 0) {
							mFirstPosition = event.getY();
						} else {
							break;
						}
					}
					// Only 60 percent of finger travel is used: 100 px down gives distance 60,
					// width 1080 + 60 = 1140 and height 1140 * 9 / 16 = 641.
					int distance = (int) ((event.getY() - mFirstPosition) * 0.6);// 滑动距离且会有放大倍数
					// Moving above the start point never shrinks the header below its resting
					// size.
					if (distance < 0) {
						break;
					}
					mScaling = true;
					lp.width = metric.widthPixels + distance;
					lp.height = (metric.widthPixels + distance) * 9 / 16;
					rel_user_tops.setLayoutParams(lp);
					// Consuming the event stops the list from scrolling while the header is being
					// stretched.
					return true;
				}
				// DOWN and all other actions, plus MOVE events that broke out above, return false
				// so the scroll view handles them.
				return false;
			}
		});
	}
    
    /**
     * 回弹效果
     */
    @SuppressLint("NewApi")
	public void replyImage() {
		// Animates from the current size back to screen width and its 16:9 height over 200 ms,
		// moving each side in proportion to the animated value; from 1140 wide to 1080, a value of
		// 0.5 gives 1140 - 60 * 0.5 = 1110.
		final ViewGroup.LayoutParams lp = rel_user_tops.getLayoutParams();
		final float w = rel_user_tops.getLayoutParams().width;// 图片当前宽度
		final float h = rel_user_tops.getLayoutParams().height;// 图片当前高度
		final float newW = metric.widthPixels;// 图片原宽度
		final float newH = metric.widthPixels *9/16;// 图片原高度
		ValueAnimator anim = ObjectAnimator.ofFloat(0.0f, 1.0f).setDuration(200);
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float cVal = (Float) animation.getAnimatedValue();// 过程进度。getAnimatedValue得到过程的范围值，例如这里是0.0-1.0
				// 宽度逐渐恢复
				lp.width = (int) (w - (w - newW) * cVal);
				// 高度逐渐恢复
				lp.height = (int) (h - (h - newH) * cVal);
				rel_user_tops.setLayoutParams(lp);
			}
		});
		// Also runs on every release without a pull; then the width already equals newW and each
		// frame leaves the size unchanged.
		anim.start();
	}

    
    @Override
    public void setWidgetView(IView iview) {
        // The host must implement IUserWidgetView; any other IView makes this cast throw
        // ClassCastException.
        this.iview = (IUserWidgetView) iview;
    }
    @Override
    protected void onAfterCreate() {

    }
    @Override
    protected void addViewAction() {
        // Registers this widget for every tap handled in onClick; the seller-management row is
        // wired separately in sellerSetting once user data arrives.
        circleImageView_avatar.setOnClickListener(this);
        rel_shipping_address.setOnClickListener(this);
        lin_allowe_user.setOnClickListener(this);
        lin_chongtie_user.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        rel_user_shopcart.setOnClickListener(this);
        rel_to_userorder.setOnClickListener(this);
        rel_user_setting.setOnClickListener(this);
        lin_user_fans.setOnClickListener(this);
        rel_vaccin_user.setOnClickListener(this);
        rel_user_collect.setOnClickListener(this);
        mTv_zan.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Some cases call iview directly, others go through this class's own to... methods, which
        // forward to iview in turn.
        switch (v.getId()) {
        case R.id.circleImageView_avatar:
            iview.toEditUser();
            break;
        case R.id.rel_shipping_address:
            toShippingAddress();
            break;
        case R.id.lin_allowe_user:
            iview.toUserFollew();
            break;
        case R.id.lin_chongtie_user:
            iview.toChongTie();
            break;
        case R.id.btn_login:
            toLogin();
            break;
        case R.id.btn_register:
            toRegist();
            break;
        case R.id.rel_user_shopcart:
            toShopCart();
            break;
        case R.id.rel_to_userorder:
            toUserOrder();
            break;
        case R.id.rel_user_setting:
            iview.toSetting();
            break;
        case R.id.lin_user_fans:
            iview.toFans();
            break;
        case R.id.rel_vaccin_user:
            iview.toVaccine();
            break;
        case R.id.rel_user_collect:
            iview.toCollect();
            break;
        case R.id.tv_zan://点赞数目
            iview.toZan();
            break;
        default:
            break;
        }
    }
    @Override
    public Presenter getPresenter() {
        // Lazy creation, so repeated calls return the same presenter.
        if(presenter == null) {
            presenter = new UserPresenter(this);
        }
        return presenter;
    }
    @Override
    public void netUnable() {

    }
    @Override
    public void netUnablePrompt() {

    }
    @Override
    public void startRequestData() {
        // These three request-state callbacks pass straight through to the host.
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
    public void toEditUser() {
    }
    @Override
    public void toShippingAddress() {
        iview.toShippingAddress();
    }
    @Override
    public Activity getActivity() {
        return iview.getActivity();
    }
    @Override
    public void toEditPet(PetEditFrom form) {
    }
    @Override
    public void toUserFollew() {
    }
    @Override
    public void toChongTie() {

    }
    @Override
    public void toLogin() {
        iview.toLogin();
    }
    @Override
    public void toRegist() {
        iview.toRegist();
    }
    @Override
    public void getData(UserInfoResultB userInfo) {
        // Ends the host's loading state and the JuhuaUtils indicator before the views are filled.
        iview.requestDataFinish();
        JuhuaUtils.end();
        imagePresenter.displayImageWithCacheable(userInfo.getPortrait(),
                circleImageView_avatar);                      //用户头像
        txt_user_nickname.setText(userInfo.getNickName());    //用户昵称
        // Post, follow and fan counts are passed to setText as returned by the user info.
        txt_number_chongtie.setText(userInfo.getPostNum()); //崇贴数目
        txt_number_guanzhu.setText(userInfo.getConcernNum());//关注人数
        txt_number_fensi.setText(userInfo.getFanNum());    //被关注数目
        // A seller flag of "1" gives seller_normal on either platform; otherwise the login
        // platform decides between tobecku_seller for "cku" and noseller_nocku for everything
        // else.
        String loginPlatform =  RuntimeData.getInstance().getSettingData().getLoginPlatform();
        isKennel = RuntimeData.getInstance().getSettingData().getIsKennel();
        isSeller = userInfo.getIsSeller();

        if(loginPlatform.equals("cku")){
        	//cku登录
        	if(isSeller!=null &&isSeller.equals("1")){
        		TYPE = "seller_normal";
        		// 如果是cku登录  并且是店铺状态
        		mSeller_text.setText("商家管理");
        		mSeller_Tag.setBackgroundResource(R.drawable.img_my_shangjia);
        		// Stores "1" under USERORSHOPPING in preferences only for sellers; the non-seller
        		// branches leave any earlier stored value in place.
        		SpUtils.putString(getContext(),"USERORSHOPPING", "1");
        	}else{
        		TYPE = "tobecku_seller";
        		// 如果是cku登录  但不是店铺状态
        		mSeller_Tag.setBackgroundResource(R.drawable.tobeseller);
        		mSeller_text.setText("成为商家");
        	}
        }else{
        	//非cku登录
        	if(isSeller!=null &&isSeller.equals("1")){
        		TYPE = "seller_normal";
        		// 非cku登录 但是是店铺状态
        		
        		mSeller_text.setText("商家管理");
        		mSeller_Tag.setBackgroundResource(R.drawable.img_my_shangjia);
        		SpUtils.putString(getContext(),"USERORSHOPPING", "1");
        	}else{
        		TYPE = "noseller_nocku";
        		// 非cku登录  并且不是店铺状态
        		mSeller_Tag.setBackgroundResource(R.drawable.cku);
        		mSeller_text.setText("CKU会员中心登录");
        	}
        }
        
        // Re-registers the seller row's listener with the state just chosen, each time data
        // arrives.
        sellerSetting(TYPE);
       
        // With null pets no new adapter is set, so the strip keeps whatever it showed before.
        if(userInfo.getPets() != null) {
            gridview_adapter = new UserPetGridViewAdapter(
                    iview.getActivity(), userInfo.getPets());
            horizotal_photo_addmypet.setAdapter(gridview_adapter);
        }
        // Sex "0" shows the woman icon; any other value shows the man icon.
        if(userInfo.getSex().equals("0")){
            img_sex_user.setBackgroundResource(com.ecommerce.R.drawable.img_sex_woman);
            
        }else{
            img_sex_user.setBackgroundResource(com.ecommerce.R.drawable.img_sex_man);
        }
    }
    @Override
    public void toShopCart() {
        iview.toShopCart();
    }
    @Override
    public void toUserOrder() {
        iview.toUserOrder();
    }
    @Override
    public void toSetting() {
    }
    @Override
    public void toFans() {
    }
    @Override
    public void toVaccine() {
    }
    @Override
    public void toZan() {}
    @Override
    public void toInsurance() {
    }
    @Override
    public void toInquire() {
    }
    @Override
    public void toCollect() {
    }
    
    /**
     * An empty or null uuid shows the login/register panel and hides the profile; otherwise the
     * profile is shown and the presenter is asked to load that uuid's info. Either branch returns
     * early if the views are not bound yet, and no request is made until getPresenter has created
     * the presenter.
     */
    public void pbStart(){
        if(TextUtils.isEmpty(RuntimeData.getInstance().getSettingData().getUuid())) {
            if(rel_include_login_regist == null || scroll_usemain == null) {
                return;
            }
            rel_include_login_regist.setVisibility(View.VISIBLE);
            scroll_usemain.setVisibility(View.GONE);
        } else {
            if(rel_include_login_regist == null || scroll_usemain == null) {
                return;
            }
            rel_include_login_regist.setVisibility(View.GONE);
            scroll_usemain.setVisibility(View.VISIBLE);
            if(presenter != null) {
                presenter.getUserInfo(RuntimeData.getInstance().getSettingData().getUuid());
            }
        }
        
    }
    
    /**
     * 商家管理的配置
     * @param SellerType 
     */
    private void sellerSetting(final String SellerType){
    	// Replaces the row's listener on every call; SellerType is captured now, while isKennel is
    	// read when the row is tapped.
    	rel_shangjai_manager.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(SellerType.equals("seller_normal")){
					//是商家
					iview.getActivity().startActivity(new Intent(UserWidget.this.getActivity(),PartnerManagerActivity.class));
				}else if(SellerType.equals("tobecku_seller")){
					// Only a kennel flag of exactly "true" offers the dialog; cancel does nothing,
					// confirm starts a direct call.
					if(!TextUtils.isEmpty(isKennel) && isKennel.equals("true")){
						ExitDialogUtils.showDialog(iview.getActivity(), "拨打电话", "4000000000", new IExitQueren() {
							@Override
							public void onQuxiao() {}
							@Override
							public void onQueren() {
								// ACTION_CALL dials without further confirmation, which Android
								// allows only when the app holds the CALL_PHONE permission.
								Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+"4000000000"));
								iview.getActivity().startActivity(intent);
							}
						});
					}else{
						ToastUtil.showLong(UserWidget.this.getActivity(), "你暂无CKU认证犬舍,请前往CKU官网进行注册认证!");
					}
				}else if(SellerType.equals("noseller_nocku")){
					//不是商家并且不是cku会员
					Intent intent = new Intent();
					// The login screen receives login_type 0 as an extra.
					intent.putExtra("login_type", 0);
					intent.setClass(UserWidget.this.getActivity(), CkuLoginActivity.class);
					iview.getActivity().startActivity(intent);
				}
			}
		});
    }

	
}
