/*
 * Shows one pet's detail page and the action buttons under it. onCreateContent binds the views and
 * measures the screen, addViewAction wires clicks and the scroll listener, and onAfterCreate asks
 * the presenter to load the pet by the form's id. The presenter then calls getData, which fills
 * the text fields, the carousel and the tab content, and configures the bottom buttons by the
 * seller flag and the pet's status. Except for the back button, onClick dispatches on each view's
 * String tag, not its id, so a tag set in getData decides what a button does. The host view must
 * be set through setWidgetView before onCreateContent runs, because both that method and every
 * delegating method read it.
 */
package com.evrovel.petdetial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.controller.impl.EvroVelControllerImpl;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.form.OrderDetiaFormB;
import com.app.ecommerce.model.form.PetIdForm;
import com.app.ecommerce.model.protocol.bean.PetDetilsItem;
import com.app.ecommerce.model.protocol.bean.PetInfoBJ;
import com.app.ecommerce.model.protocol.bean.PetInfoBjres;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.ui.view.CircleImageView;
import com.app.ecommerce.ui.view.MyListView;
import com.evrovel.activity.OrderDetialActivity;
import com.evrovel.bean.Details;
import com.evrovel.cku.ToastUtil;
import com.evrovel.kefu.KefuUtils;
import com.evrovel.shangjia.OrderManagerUtils;
import com.evrovel.utils.ExitDialogUtils;
import com.evrovel.utils.IExitQueren;
import com.evrovel.widget.LunboPage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 宠物详情的ui变更
 */
@SuppressLint("NewApi")
public class PetDetialWidget extends BaseWidget implements IPetDetialView, View.OnClickListener {


    /**
     * Host screen behind every delegating method; onCreateContent reads its activity and form, so
     * it must already be set when the layout is built.
     */
    private IPetDetialWidgetView iview = null; //view的接口
    private ImagePresenter imagerPresenter = null; //图片加载器
    private TextView txt_top_center = null; //中间显示的名字
    private ImageButton btn_top_left = null; //左边返回按钮
    private ImageView imgbtn_top_right; //右上角分享按钮
    private MyListView list_dogdetial_show = null; //详情下面 产品介绍的listview 显示
    /**
     * Rebuilt on every tab change and after data loads, always over the shared mDetails, so the
     * list shows whatever mDetails holds at that moment.
     */
    private PetDetialInfoListAdapter adapter_detial = null;  //列表显示的适配器
    private LinearLayout lin_detai_introduction = null;  //详情介绍外层布局
    private Button btn_detial_introduction = null; //详情介绍 button
    private Button btn_dog_introduction = null;  //产品介绍 button
    private Button btn_after_sale_support = null; //售后保障 button
    /**
     * The three underline views mark the selected tab; changeView shows only the one matching the
     * chosen tab and mirrors it onto the suspend_line_scoll copies of the floating bar.
     */
    private View view_line_scoll2 = null;  //选择的时候 下面一条线
    private View view_line_scoll1 = null;  //选择的时候 下面一条线
    private View view_line_scoll3 = null;  //选择的时候 下面一条线
    private PetDetialPresenter presenter = null; //获取数据的Presenter

    private TextView txt_detial_dogname = null;  //显示狗的种类
    private ImageView img_detial_dogsex = null;  //显示狗的性别
    private TextView txt_detial_sale_price = null;  //销售价格
    private TextView txt_detial_order_price = null; //订购价格

    private TextView quanzhi_fumumsg = null; //显示全纸父母信息

    private TextView txt_dogtype_detial = null;  //获取狗的种类
    private TextView txt_dogtype_detial_en = null;  //获取狗的种类 en

    private TextView txt_detial_ckuno = null; //获取狗的身份证号码
    private TextView txt_detial_ckuno_en = null;  //获取狗的身份证号码 en

    private TextView txt_detial_sex_dog = null;   //显示狗的性别
    private TextView txt_detials_britahday = null; //显示生日
    private TextView txt_detials_britahday_en = null;  //显示生日 en

    private TextView txt_sex_en_detial = null; //显示性别
    private TextView txt_type_body_en = null;   //显示类型
    private TextView txt_type_body = null;   //显示类型

    private TextView txt_hari_color_en = null; //显示毛发颜色 en
    private TextView txt_hari_color = null;   //显示毛发颜色

    private LunboPage mPager;  //轮播图

    private ImageView img_detial_biaoge; //全纸的表格图

    private MyListView list_yimiao_detial = null; //免疫的listview
    private MyListView list_quchong_detial = null; //去虫的listview

    /**
     * The bottom buttons have no fixed role: getData sets each one's tag and text from seller flag
     * and status, and onClick acts on the tag, so the same button can delete, share or buy.
     */
    private Button btn_to_ordle_detial = null;  //跳到订单详情界面
    private Button btn_four = null;
    private Button btn_add_collection = null;//加入购物车

    private Button mBtn_kefu; //联系客服.  联系卖家  编辑商品.
    private CircleImageView details_shanghu_icon; //店铺头像
    private TextView details_shanghu_name;    //显示店铺名字
    private LinearLayout ll_hava_data;         //存在数据的时候 显示的view
    private LinearLayout ll_btn_below;

    /**
     * resultB and item both point to the same result object from getData; they stay null until
     * data arrives, so the onClick branches that read them depend on a finished load.
     */
    private PetInfoBjres resultB;

    private DisinsectAdapter disinsectAdapter;
    private ImmuneAdapter immuneAdapter;
    private AlertDialog dialog;

    /**
     * Visible only while the 详情介绍 tab is selected; changeView hides it for the other two tabs.
     */
    private LinearLayout details_info_one; //详情页 ---宠物简介的地方

    private View title;

    /**
     * Tab button clicked last; a repeat click on the same view skips rebuilding, but the inline
     * and floating buttons are separate views, so switching bars with the same tag rebuilds once.
     */
    private View lastView;  //最近点击的view

    private SuspensionScrollView scroll_detial;  //监听Scroll

    /**
     * three_select is the inline tab bar inside the scroll content; three_select_gone is the
     * floating copy that replaces it once the content scrolls past threeTop.
     */
    private LinearLayout three_select;

    private LinearLayout three_select_gone;

    private Button suspend_detail;

    private Button suspend_category;

    private Button suspend_afterservice;

    private View suspend_line_scoll1;

    private View suspend_line_scoll2;

    private View suspend_line_scoll3;

    private PetInfoBjres item;

    /**
     * true selects the seller layout in getData and is passed to the presenter in onAfterCreate;
     * the one-argument setWidgetView leaves it false, giving the buyer layout.
     */
    private boolean flag; //判断是卖家 还是买家的布尔类型

    /**
     * Room left under the title and floating bar, set on each layout pass; changeView collapses
     * the floating bar when the detail content is shorter than this.
     */
    private int hight; //高度

    /**
     * Shared model for the detail list: each tab writes its flag and list here before changeView
     * rebuilds the adapter over it.
     */
    private Details mDetails = new Details();

    /**
     * Working copy of the description images, so setDescImg can insert the selfrun pictures
     * without touching the list inside item.
     */
    private ArrayList<PetDetilsItem> mList = new ArrayList<>();

    private WindowManager mWindowManager;
    /**
     * 屏幕高度
     */
    private int screenHeight;
    /**
     * 屏幕宽度
     */
    private int screenWidth;

    /**
     * Measured on global layout; threeTop stays 0 before the first layout, and the scroll listener
     * ignores scrolling until it is positive.
     */
    private int threeHeight;

    private int threeTop;

    private TextView cku_csz_ch;

    private TextView cku_csz_en;

    private EvroVelControllerImpl controllerImpl;


    public PetDetialWidget(Context context) {
        super(context);
    }

    public PetDetialWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PetDetialWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Inflates the layout and binds every view. The floating bar repeats the inline bar's ids, so
     * its buttons and underlines are looked up inside three_select_gone to get that bar's own
     * copies.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreateContent() {
        this.loadLayout(R.layout.widget_catdetial);
        if (controllerImpl == null) {
            controllerImpl = EvroVelControllerImpl.getInstance();
        }
        // Image loader built with the app logo drawable; it loads carousel images, the seller
        // avatar and the table image.
        imagerPresenter = new ImagePresenter(com.app.photoselect.R.drawable.app_logo_normal);

        btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
        imgbtn_top_right = (ImageView) findViewById(com.ecommerce.R.id.imgbtn_top_right);
        txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);

        list_dogdetial_show = (MyListView) findViewById(R.id.list_dogdetial_show);

        scroll_detial = (SuspensionScrollView) findViewById(R.id.scroll_detial);
        //计算屏幕的大小 用来判断 隐藏效果
        mWindowManager = (WindowManager) iview.getActivity().getSystemService(Context.WINDOW_SERVICE);
        screenWidth = mWindowManager.getDefaultDisplay().getWidth();
        screenHeight = mWindowManager.getDefaultDisplay().getHeight();
        three_select = (LinearLayout) findViewById(R.id.three_select);
        three_select_gone = (LinearLayout) findViewById(R.id.three_select_gone);
        // Scoped lookups: these ids also exist in the inline bar, and searching only
        // three_select_gone yields the floating bar's views.
        suspend_detail = (Button) three_select_gone.findViewById(R.id.btn_detial_introduction);
        suspend_category = (Button) three_select_gone.findViewById(R.id.btn_dog_introduction);
        suspend_afterservice = (Button) three_select_gone.findViewById(R.id.btn_after_sale_support);
        suspend_line_scoll1 = three_select_gone.findViewById(R.id.view_line_scoll1);
        suspend_line_scoll2 = three_select_gone.findViewById(R.id.view_line_scoll2);
        suspend_line_scoll3 = three_select_gone.findViewById(R.id.view_line_scoll3);
        lin_detai_introduction = (LinearLayout) findViewById(R.id.lin_detai_introduction);
        details_info_one = (LinearLayout) findViewById(R.id.details_info_one);
        btn_detial_introduction = (Button) findViewById(R.id.btn_detial_introduction);
        btn_dog_introduction = (Button) findViewById(R.id.btn_dog_introduction);
        btn_after_sale_support = (Button) findViewById(R.id.btn_after_sale_support);

        img_detial_dogsex = (ImageView) findViewById(R.id.img_detial_dogsex);
        img_detial_biaoge = (ImageView) findViewById(R.id.img_detial_biaoge);

        txt_detial_dogname = (TextView) findViewById(R.id.txt_detial_dogname);
        quanzhi_fumumsg = (TextView) findViewById(R.id.quanzhi_fumumsg);
        title = findViewById(R.id.title);
        txt_detial_sale_price = (TextView) findViewById(R.id.txt_detial_sale_price);
        cku_csz_ch = (TextView) findViewById(R.id.cku_csz_ch);
        cku_csz_en = (TextView) findViewById(R.id.cku_csz_en);
        txt_detial_order_price = (TextView) findViewById(R.id.txt_detial_order_price);

        txt_dogtype_detial = (TextView) findViewById(R.id.txt_dogtype_detial);
        txt_dogtype_detial_en = (TextView) findViewById(R.id.txt_dogtype_detial_en);
        txt_detial_ckuno = (TextView) findViewById(R.id.txt_detial_ckuno);
        txt_detial_ckuno_en = (TextView) findViewById(R.id.txt_detial_ckuno_en);
        txt_detial_sex_dog = (TextView) findViewById(R.id.txt_detial_sex_dog);
        //狗的生日
        txt_detials_britahday = (TextView) findViewById(R.id.txt_detials_britahday);
        //英文性别
        txt_sex_en_detial = (TextView) findViewById(R.id.txt_sex_en_detial);
        //英文生日
        txt_detials_britahday_en = (TextView) findViewById(R.id.txt_detials_britahday_en);
        //英文类型
        txt_type_body_en = (TextView) findViewById(R.id.txt_type_body_en);
        //中文类型
        txt_type_body = (TextView) findViewById(R.id.txt_type_body);
        //英文毛发颜色
        txt_hari_color_en = (TextView) findViewById(R.id.txt_hari_color_en);
        //中文毛发颜色
        txt_hari_color = (TextView) findViewById(R.id.txt_hari_color);
        view_line_scoll1 = findViewById(R.id.view_line_scoll1);
        view_line_scoll2 = findViewById(R.id.view_line_scoll2);
        view_line_scoll3 = findViewById(R.id.view_line_scoll3);

        btn_add_collection = (Button) findViewById(R.id.btn_add_collection);

        //疫苗
        list_yimiao_detial = (MyListView) findViewById(R.id.list_yimiao_detial);

        //去虫
        list_quchong_detial = (MyListView) findViewById(R.id.list_quchong_detial);

        //跳至订单详情的按钮
        btn_to_ordle_detial = (Button) findViewById(R.id.btn_to_ordle_detial);

        //跳出链接客服.  联系卖家 .  编辑按钮.
        btn_four = (Button) findViewById(R.id.btn_four);
        mBtn_kefu = (Button) findViewById(R.id.btn_kefu);
        btn_top_left.setVisibility(View.VISIBLE);
        txt_top_center.setVisibility(View.VISIBLE);
        // Title comes from the form's pet name, so it shows before the detail request returns.
        txt_top_center.setText(iview.getForm().getPetName());
        mPager = (LunboPage) findViewById(R.id.my_view_pager);  //轮播中间的图

        details_shanghu_icon = (CircleImageView) findViewById(R.id.details_shanghu_icon);    //头像
        details_shanghu_name = (TextView) findViewById(R.id.details_shanghu_name);           //名字

        ll_hava_data = (LinearLayout) findViewById(R.id.ll_hava_data);      //有数据的时候  显示某个view
        ll_btn_below = (LinearLayout) findViewById(R.id.ll_btn_below);      //有数据的时候  显示某个view

        //监听三选一的高度和距离上面的高度
        three_select.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                threeHeight = three_select.getHeight();
                threeTop = three_select.getTop();
                hight = screenHeight - title.getHeight() - three_select_gone.getHeight();
            }
        });

    }

    @Override
    public void setWidgetView(IView iview) {
        this.iview = (IPetDetialWidgetView) iview;
    }

    /**
     * Variant that also records whether the seller layout is wanted; the plain override keeps flag
     * at its default false.
     */
    public void setWidgetView(IView iview, boolean flag) {
        this.iview = (IPetDetialWidgetView) iview;
        this.flag = flag;
    }

    @Override
    protected void onAfterCreate() {
        // A pet id is required; without one the widget fails at once with IllegalArgumentException
        // instead of issuing a request.
        if (getForm().getPetId() == null) {
            throw new IllegalArgumentException("必须要有商品id");
        }
        // The seller flag is handed to the presenter before the request so both sides agree on the
        // role.
        presenter.setSjorUser(this.flag);
        presenter.getDogDetialData(getForm().getPetId());
    }

    /**
     * Tabs and the share icon get fixed tags here; the floating copies get the same tags so either
     * bar runs the same onClick branch. Bottom buttons receive their tags later in getData.
     */
    @Override
    protected void addViewAction() {
        btn_top_left.setOnClickListener(this);
        btn_detial_introduction.setOnClickListener(this);
        btn_dog_introduction.setOnClickListener(this);
        btn_after_sale_support.setOnClickListener(this);
        imgbtn_top_right.setOnClickListener(this);
        imgbtn_top_right.setTag("分享");
        btn_detial_introduction.setTag("详情介绍");
        btn_dog_introduction.setTag("品类介绍");
        btn_after_sale_support.setTag("售后保障");

        suspend_detail.setOnClickListener(this);
        suspend_category.setOnClickListener(this);
        suspend_afterservice.setOnClickListener(this);
        suspend_detail.setTag("详情介绍");
        suspend_category.setTag("品类介绍");
        suspend_afterservice.setTag("售后保障");

        btn_to_ordle_detial.setOnClickListener(this);
        btn_add_collection.setOnClickListener(this);
        mBtn_kefu.setOnClickListener(this);
        btn_four.setOnClickListener(this);
        //监听滚动
        scroll_detial.setOnScrollListener(new SuspensionScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (scrollY >= threeTop && threeTop > 0) {
                    three_select_gone.setVisibility(View.VISIBLE);
                    three_select.setVisibility(View.INVISIBLE);
                } else if (scrollY < threeTop && threeTop > 0) {
                    three_select_gone.setVisibility(View.GONE);
                    three_select.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Creates the presenter once on first call; onAfterCreate and the adapters then use the
     * presenter field directly, so it must have been created through this method first.
     */
    @Override
    public Presenter getPresenter() {
        if (presenter == null) {
            presenter = new PetDetialPresenter(this);
        }
        return presenter;
    }

    /**
     * These callbacks only forward to the host screen, which owns finishing, loading indicators
     * and error display.
     */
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
    }

    /**
     * Turns null or empty into "" so concatenations such as the seller line never show the text
     * null; getText(null) + " · " + "Beijing" gives " · Beijing".
     */
    private String getText(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Same rule as getText, kept for the English fields.
     */
    private String getEnText(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Entry point for loaded data. It fills every field, picks the tab content through setDescImg,
     * recreates the three list adapters and then sets the bottom buttons: a seller sees management
     * actions chosen by status, a buyer sees purchase actions only for status "1".
     */
    @Override
    public void getData(PetInfoBJ petInfo) {

        // Content and bottom buttons stay hidden until data arrives and are shown here.
        ll_hava_data.setVisibility(View.VISIBLE);
        ll_btn_below.setVisibility(View.VISIBLE);

        resultB = petInfo.getResult();
        item = petInfo.getResult();
        //获取狗名字
        txt_detial_dogname.setText(item.getCategoryName());
        //获取狗性别
         img_detial_dogsex.setBackgroundResource("1".equals(item.getSex()) ? com.ecommerce.R.drawable.img_sex_man : com.ecommerce.R.drawable.img_sex_woman);

        //显示轮播图
        ArrayList<String> images = item.getHeaderImgList();
        // One ImageView per image URL feeds the carousel; with an empty list the pager just shows
        // the app logo as background.
        if(images.size() != 0){
            ArrayList<View> views = new ArrayList<View>();
            for (int i = 0; i < images.size(); i++) {
                ImageView image = new ImageView(iview.getActivity());
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imagerPresenter.displayImageWithCacheable(images.get(i), image);
                views.add(image);
            }
            mPager.setViewPagerViews(views);
            mPager.setPointBackground(0);
            mPager.setOnSingleTouchListener(new LunboPage.OnSingleTouchListener() {
                @Override
                public void onSingleTouch(int position) {
                }
            });
        }else{
            mPager.setBackgroundResource(com.app.photoselect.R.drawable.app_logo_normal);
        }
        //原价,现价
        txt_detial_sale_price.setText("\u00a5" + getText(petInfo.getResult().getPrice()));
        // The yuan sign is prefixed even when the price is empty, so a missing price displays as
        // the sign alone.
        txt_detial_order_price.setText("\u00a5" + getText(item.getOrderPrice()));

        //头像
        imagerPresenter.displayImageWithCacheable(item.getPortrait(), details_shanghu_icon);
        //卖家名字
        details_shanghu_name.setText(getText(item.getSellerName()) + " \u00b7 " + getText(item.getCity()));

        //设置数据

        cku_csz_ch.setText(TextUtils.equals("1",item.getIsCkuNo()) ? "血统证书编号: " : "出生纸编号：");
        // Only isCkuNo equal to "1" shows the pedigree label and the real number in both number
        // fields; any other value, null included, shows the birth-paper label and the masked
        // placeholder.
        cku_csz_en.setText(TextUtils.equals("1",item.getIsCkuNo()) ? "Pedigree Certificate number" : "Born paper number:");
        //品种
        txt_dogtype_detial.setText(getText(item.getCategoryName()));
        //英文品种
        txt_dogtype_detial_en.setText(getEnText(item.getEnCategoryName()));
        //身份证编号
        txt_detial_ckuno.setText(getEnText(TextUtils.equals("1",item.getIsCkuNo()) ? item.getCkuNo() : "*********"));
        //英文身份证编号
        txt_detial_ckuno_en.setText(getEnText(TextUtils.equals("1",item.getIsCkuNo())?item.getCkuNo():"*********"));
        //性别
        txt_detial_sex_dog.setText(getText(item.getSexCh()));
        //英文性别
        txt_sex_en_detial.setText(getText(item.getSexEn()));
        //本地生日
        txt_detials_britahday.setText(getText(item.getBirthday()));
        //转生日
        if (!TextUtils.isEmpty(item.getBirthday())) {
            // java.sql.Date.valueOf expects yyyy-[m]m-[d]d and throws IllegalArgumentException on
            // any other form; "2019-03-05" formats as "05 March 2019" in English.
            Date date = java.sql.Date.valueOf(item.getBirthday());
            SimpleDateFormat df = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
            System.out.println(df.format(date));
            txt_detials_britahday_en.setText(getEnText(df.format(date)));
        }else {
            txt_detials_britahday_en.setText("");
        }
        //毛发颜色中文
        txt_hari_color.setText(getText(item.getColor()));
        //毛发颜色英文
        txt_hari_color_en.setText(getEnText(item.getEnColor()));
        //类型中文
        txt_type_body.setText(getText(item.getBodyTypeCh()));
        //类型英文
        txt_type_body_en.setText(getEnText(item.getBodyTypeEn()));

        //全纸信息判断
        setDescImg();

        // Built after setDescImg, so the first list shown is the 详情介绍 content.
        adapter_detial = new PetDetialInfoListAdapter(getActivity(), mDetails);
        list_dogdetial_show.setAdapter(adapter_detial);
        //返回第一个个界面
        details_info_one.setVisibility(View.VISIBLE);
        //疫苗数据的处理
        immuneAdapter = new ImmuneAdapter(presenter, this);
        list_yimiao_detial.setAdapter(immuneAdapter);
        //去虫数据的处理
        disinsectAdapter = new DisinsectAdapter(presenter, this);
        list_quchong_detial.setAdapter(disinsectAdapter);

        //数据显示,  详情展示
        if (flag ) {
            //卖家
            switch (item.getStatus()) {
                // Status "0": edit, put on sale and delete; mBtn_kefu carries the 编辑商品 tag.
                case "0": //未上架, 拒绝, 统一界面
                    btn_four.setVisibility(View.GONE);
                    mBtn_kefu.setVisibility(View.VISIBLE);
                    btn_add_collection.setVisibility(View.VISIBLE);
                    btn_to_ordle_detial.setVisibility(View.VISIBLE);
                    mBtn_kefu.setTag("编辑商品");
                    mBtn_kefu.setText("编辑商品");
                    btn_add_collection.setTag("上架");
                    btn_add_collection.setText("上架");
                    btn_to_ordle_detial.setTag("删除");
                    btn_to_ordle_detial.setText("删除");

                    break;
                // Status "1": already on sale, so only take down and share remain.
                case "1"://已经上架
                    mBtn_kefu.setVisibility(View.GONE);
                    btn_four.setVisibility(View.GONE);
                    btn_add_collection.setVisibility(View.VISIBLE);
                    btn_to_ordle_detial.setVisibility(View.VISIBLE);
                    btn_add_collection.setTag("下架");
                    btn_add_collection.setText("下架");
                    btn_to_ordle_detial.setTag("分享");
                    btn_to_ordle_detial.setText("分享");

                    break;
                // Status "5": the only case that shows btn_four, which becomes delete, while the
                // other two edit and submit for review.
                case "5":
                    mBtn_kefu.setVisibility(View.GONE);
                    btn_to_ordle_detial.setVisibility(View.VISIBLE);
                    btn_add_collection.setVisibility(View.VISIBLE);
                    btn_four.setVisibility(View.VISIBLE);
                    btn_add_collection.setText("编辑商品");
                    btn_add_collection.setTag("编辑商品");
                    btn_to_ordle_detial.setText("提交审核");
                    btn_to_ordle_detial.setTag("提交审核");
                    btn_four.setText("删除");
                    btn_four.setTag("删除");
                    break;
                // Status "6": a single button whose tag only triggers a toast.
                case "6": //正在审核中
                    mBtn_kefu.setVisibility(View.GONE);
                    btn_to_ordle_detial.setVisibility(View.GONE);
                    btn_add_collection.setVisibility(View.VISIBLE);
                    btn_four.setVisibility(View.GONE);
                    btn_add_collection.setTag("正在审核中");
                    btn_add_collection.setText("正在审核中");
                    break;
                // Status "7": mBtn_kefu reads 再次编辑 but carries the 编辑商品 tag, so onClick runs the
                // 编辑商品 branch; btn_add_collection opens the fail reason.
                case "7": //失败原因

                    mBtn_kefu.setVisibility(View.VISIBLE);
                    btn_to_ordle_detial.setVisibility(View.VISIBLE);
                    btn_add_collection.setVisibility(View.VISIBLE);
                    btn_four.setVisibility(View.GONE);
                    mBtn_kefu.setTag("编辑商品");
                    mBtn_kefu.setText("再次编辑");
                    btn_add_collection.setTag("查看原因");
                    btn_add_collection.setText("查看原因");
                    btn_to_ordle_detial.setTag("删除");
                    btn_to_ordle_detial.setText("删除");
                    break;
                // Other statuses leave button visibility and text as the layout or an earlier call
                // left them.
                default:
                    break;
            }

        } else {
            // Buyers can act only on status "1"; any other status, null included, leaves a single
            // button whose tag shows a toast.
            if ("1".equals(item.getStatus())) {
                //买家
                mBtn_kefu.setVisibility(View.VISIBLE);
                btn_to_ordle_detial.setVisibility(View.VISIBLE);
                btn_add_collection.setVisibility(View.VISIBLE);
                btn_four.setVisibility(View.GONE);
                //代表正常上市
                mBtn_kefu.setTag("联系卖家");
                mBtn_kefu.setText("联系卖家");
                btn_add_collection.setTag("加入购物车");    //加入购物车
                btn_add_collection.setText("加入购物车");
                btn_add_collection.setBackgroundColor(0xffffad75);
                btn_add_collection.setTextColor(0xffffffff);
                btn_to_ordle_detial.setTag("立即购买");
                btn_to_ordle_detial.setText("立即购买");
                btn_to_ordle_detial.setBackgroundColor(0xffff781c);
                btn_to_ordle_detial.setTextColor(0xffffffff);

            } else {
                mBtn_kefu.setTag("宠物已经被抱走");
                mBtn_kefu.setText("宠物已经被抱走");
                btn_to_ordle_detial.setVisibility(View.GONE);
                btn_add_collection.setVisibility(View.GONE);
                btn_four.setVisibility(View.GONE);
                mBtn_kefu.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Decides whether the pet is a full-paper pet: userId "0", animals "0" and exactly three
     * selfrun entries. Entry 0 becomes the table image and entries 1 and 2 lead the detail list.
     */
    private void setDescImg() {
        boolean flag =false;
        if (TextUtils.equals("0", item.getUserId()) && TextUtils.equals("0",item.getAnimals()) && resultB.getSelfrun() != null && resultB.getSelfrun().size() == 3) {//全纸宠物
            flag = true ;
        }
        //显示全纸表格信息
        quanzhi_fumumsg.setVisibility(flag ? View.VISIBLE :View.GONE);
        //复制一份, 避免重复插入全纸图片
        mList = item.getDescImgList() == null ? (flag ? new ArrayList<PetDetilsItem>() : null) : new ArrayList<>(item.getDescImgList());
        if (flag) {
            // The table image is sized to the screen width before loading so it keeps the server's
            // aspect ratio.
            ViewGroup.LayoutParams lp = img_detial_biaoge.getLayoutParams();
            lp = getLp(lp, item);
            img_detial_biaoge.setLayoutParams(lp);
            img_detial_biaoge.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imagerPresenter.displayImageWithCacheable(resultB.getSelfrun().get(0).getImageUrl(), img_detial_biaoge);
            for (int i = 0; i < resultB.getSelfrun().size(); i++) {
                if (i == 1 || i == 2) {
                    // Entry 1 goes to index 0 and entry 2 to index 1, so the two selfrun pictures
                    // lead the list in their original order. If getDescImgList() was null, mList
                    // starts empty here.
                    mList.add(i - 1, resultB.getSelfrun().get(i));
                }
            }
        }
        // Flag and list go into mDetails, the model the detail list adapter is built over.
        mDetails.setFlag(flag);
        mDetails.setmList(mList);
    }

    /**
     * Scales the first selfrun image to the screen width with the server's aspect ratio and writes
     * the size into the given params, which are returned as the same object. Example: 800x600 on a
     * 1080-pixel screen gives 1080x810. A width of 0 gives a square of the screen width.
     */
    private ViewGroup.LayoutParams getLp(ViewGroup.LayoutParams lp, PetInfoBjres item) {
        //计算最终图片的宽高
        int mWidth = iview.getActivity().getResources().getDisplayMetrics().widthPixels;
        int w = Integer.parseInt(item.getSelfrun().get(0).getWidth());
        int h = Integer.parseInt(item.getSelfrun().get(0).getHeight());
        if (w == 0) {
            w = h = mWidth;
            System.out.println("后台返回的图片宽度为0");
        } else {
            h = (int) (mWidth * h / w + 0.5);
            w = mWidth;
        }
        lp.width = w;
        lp.height = h;
        return lp;
    }

    /**
     * Form comes from the host; onAfterCreate takes the pet id from it.
     */
    @Override
    public PetIdForm getForm() {

        return iview.getForm();
    }

    @Override
    public void playVideo(String url) {
        iview.playVideo(url);

    }

    @Override
    public void toPetOrdleDetial(OrderDetiaFormB form) {
    }

    @Override
    public void toLogin() {
        iview.toLogin();
    }

    @Override
    public void showToasts(String msg) {
        iview.showToasts(msg);
    }

    /**
     * Only the text changes; the tag stays, so later clicks keep the previous action.
     */
    @Override
    public void changeCollectionText() {
        btn_add_collection.setText("收藏成功");
    }


    /**
     * Applies a tab after the caller has updated mDetails: toggles the summary block, rebuilds the
     * adapter, collapses the floating bar when the content is shorter than hight, and moves the
     * underline on both bars. A null tab does nothing.
     */
    private void changeView(String navi) {
        if (navi != null) {
            details_info_one.setVisibility(getShow("详情介绍",navi));     //第一个view  展示宠物简介
            adapter_detial = new PetDetialInfoListAdapter(getActivity(), mDetails);
            list_dogdetial_show.setAdapter(adapter_detial);
            if (three_select_gone != null  && three_select_gone.getVisibility() == View.VISIBLE && lin_detai_introduction.getHeight() <hight) {
                three_select_gone.setVisibility(View.GONE);
                three_select.setVisibility(View.VISIBLE);
            }
            view_line_scoll1.setVisibility(getShow("详情介绍",navi));
            suspend_line_scoll1.setVisibility(getShow("详情介绍",navi));
            view_line_scoll2.setVisibility(getShow("品类介绍",navi));
            suspend_line_scoll2.setVisibility(getShow("品类介绍",navi));
            view_line_scoll3.setVisibility(getShow("售后保障",navi));
            suspend_line_scoll3.setVisibility(getShow("售后保障",navi));
        }

    }
    /**
     * VISIBLE when the tab name matches the selected one, GONE otherwise.
     */
    private int getShow(String show,String navi){

        return TextUtils.equals(show,navi)?View.VISIBLE:View.GONE;

    }
    /**
     * The back button is matched by id; every other view is matched by its String tag. The two
     * non-default tabs feed item's own lists into mDetails directly, while 详情介绍 rebuilds the
     * merged copy through setDescImg.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == com.ecommerce.R.id.btn_top_left) {
            onFinish();     //返回按钮  finish
        } else {
            String str = (String) v.getTag();
            switch (str) {
                case "详情介绍":    //详情介绍
                    if (lastView == null || lastView != v) {
                        lastView = v;
                        setDescImg();
                        changeView("详情介绍");
                    }
                    break;
                case "品类介绍":    //狗的品类介绍
                    if (lastView == null || lastView != v) {
                        lastView = v;
                        mDetails.setFlag(false);
                        mDetails.setmList(item.getIntroduces());
                        changeView("品类介绍");
                    }
                    break;
                case "售后保障":
                    if (lastView == null || lastView != v) {
                        lastView = v;
                        mDetails.setFlag(false);
                        mDetails.setmList(item.getSecurity());
                        changeView("售后保障");
                    }
                    break;
                case "提交审核":
                    presenter.toCommitPet(resultB.getPetId());
                    break;
                case "删除":
                    presenter.toDeletePet(resultB.getPetId());
                    break;
                case "查看原因":
                    // One dialog is created and reused; each click refreshes its title and message
                    // before showing.
                    if (dialog == null) {
                        dialog = new AlertDialog.Builder(iview.getActivity()).create();
                    }
                    dialog.setTitle("失败原因");
                    dialog.setMessage(resultB.getFailReason());
                    dialog.show();
                    break;
                case "再次编辑":
                    OrderManagerUtils.goShoppingPublish(iview.getActivity(),iview.getForm());
                    break;
                case "编辑商品":
                    OrderManagerUtils.goShoppingPublish(iview.getActivity(),iview.getForm());
                    break;
                case "上架":
                    presenter.toUppet(resultB.getPetId());
                    break;
                case "下架":
                    presenter.getDownPet(resultB.getPetId());
                    break;
                case "正在审核中":
                    //提示跳转
                    ToastUtil.showShort(iview.getActivity(), "正在审核中....");
                    break;
                case "立即购买": //购买宠物

                    goPay();


                    break;

                case "分享":
                    presenter.toSharePet(resultB.getPetId());
                    break;
                case "加入购物车": //加入购物车
                    addToCart();
                    break;
                case "联系客服":
                    KefuUtils.getInstance().callKefu(getContext());
                    break;
                case "联系卖家":
                    //展示拨打电话的dialog

                    ExitDialogUtils.showDialog(iview.getActivity(), "呼叫商家" + resultB.getMobile(), new IExitQueren() {
                        @Override
                        public void onQueren() {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + resultB.getMobile()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            iview.getActivity().startActivity(intent);

                        }

                        @Override
                        public void onQuxiao() {

                        }
                    });

                    break;
                // notifa switches the button to this tag, so after adding, further clicks only
                // show a toast instead of adding again.
                case "已加入购物车": //加入购物车的弹窗
                    ToastUtil.showShort(getActivity(), "已加入购物车");
                    break;
                case "宠物已经被抱走":
                    ToastUtil.showShort(getActivity(), "宠物已经被抱走");
                    break;
                default:


                    break;
            }
        }
    }

    /**
     * Null check because mPager is only set once onCreateContent has bound the views.
     */
    public void endPage() {   //轮播图停止
        if (mPager != null) {
            mPager.endLunbo();
        }

    }

    public void startPage() {    //轮播图开始滑动
        if (mPager != null) {
            mPager.startLunbo();
        }

    }

    /**
     * An empty uuid counts as logged out and sends the user to login; otherwise the presenter adds
     * the pet by uuid and id.
     */
    private void addToCart() {


        if(TextUtils.isEmpty(RuntimeData.getInstance().getSettingData().getUuid())){
            iview.toLogin();
        }else{
            presenter.addToCart(RuntimeData.getInstance().getSettingData().getUuid(), resultB.getPetId());
        }

    }

    /**
     * Renames and retags the cart button so the 已加入购物车 branch of onClick handles later clicks.
     */
    @Override
    public void notifa() {
        btn_add_collection.setText("已加入购物车");
        btn_add_collection.setTag("已加入购物车");
    }

    /**
     * Same login rule as addToCart; a logged-in user opens the order screen with a one-element id
     * list under "ids" and the purchase type under "购买类型".
     */
    private void goPay() {
        if(TextUtils.isEmpty(RuntimeData.getInstance().getSettingData().getUuid())){
            iview.toLogin();
        }else{
            ArrayList<String> list = new ArrayList<String>();
            list.add(resultB.getPetId());
            Intent intent = new Intent(getContext(), OrderDetialActivity.class);
            intent.putExtra("购买类型", "立即购买");
            intent.putStringArrayListExtra("ids", list);
            getContext().startActivity(intent);
        }
    }


    @Override
    public void destroy() {

    }


}
