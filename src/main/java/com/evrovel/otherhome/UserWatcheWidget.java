/*
 * Widget for another user's home page: it shows a profile header above a list of posts and a
 * header background that grows while the list is dragged down at its top, then springs back on
 * release. It implements IuserWatcherView itself but forwards loading state, toasts, navigation
 * and getActivity to a host view set through setWidgetView. It fills the profile views in getData
 * and rebuilds the post list in fullData. onCreateContent uses the presenter, the host view and
 * paramsId, so getPresenter, setWidgetView and setParamsId must have run before it.
 */
package com.evrovel.otherhome;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.form.PhotoForm;
import com.app.ecommerce.model.form.postIdFrom;
import com.app.ecommerce.model.protocol.bean.OtherInfoData;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.app.ecommerce.ui.view.CircleImageView;
import com.app.ecommerce.ui.view.HorizontalListView;
import com.app.ecommerce.util.LoginAndShareUtil;
import com.evrovel.cku.ToastUtil;
import com.evrovel.twosearch.ImagePresenterHelper;
import com.evrovel.user.UserPetGridViewAdapter;
import com.evrovel.userfeed.OtherChongtieAdapter;
import com.app.ecommerce.ui.view.MyListView;

/**
 * 类描述：关注他人的逻辑mainwidget
 */
public class UserWatcheWidget extends BaseWidget implements IuserWatcherView, View.OnClickListener {

    /**
     * Host view set by setWidgetView; most interface calls are passed on to it.
     */
    private IuserWatcherView iview;
    /**
     * Created only in getPresenter and used directly elsewhere, so getPresenter must run first.
     */
    private IuserWatcherPresenter presenter;
    private OtherChongtieAdapter chongTieAdapter;
    private RelativeLayout mTop_Bg;
    private ImageView mBack_Key;
    private ImageView mAdd_Key;
    private CircleImageView mMyHead_img;
    private TextView mUsername_tv;
    private CircleImageView mUserSeX_Cimg;
    private LinearLayout mLLwatch_Click;
    private TextView mGuanzhu_Num_tv;
    private LinearLayout mFans_Click;
    private TextView mFans_Num_tv;
    private HorizontalListView mMypet_HorizListView;
    private UserPetGridViewAdapter myAdapter;
    /**
     * Screen size, filled in initScorllAction and reused as the header's resting width.
     */
    private DisplayMetrics metric;
    private MyListView mChongTie_LV;
    /**
     * Touch Y at which the current zoom drag started.
     */
    private float mFirstPosition = 0;
    /**
     * True while a drag is enlarging the header, so the start point is not reset on later moves.
     */
    private Boolean mScaling = false;
    /**
     * Id of the user whose page is shown, used for every request.
     */
    private String paramsId;

    public UserWatcheWidget(Context context) {
        super(context);
    }

    public UserWatcheWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserWatcheWidget(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Finds the views, starts the profile and first-page requests, then sets up the header zoom.
     */
    @Override
    protected void onCreateContent() {
        loadLayout(R.layout.iuserwatcher_widget);
        mChongTie_LV = (MyListView) findViewById(R.id.lv_othershome);
        //重要部分：注意顺序，不能换顺序
        View headView = View.inflate(getActivity(), R.layout.headview_listview_zhuye, null);
        // The header goes in here, before fullData sets any adapter on the list.
        mChongTie_LV.addHeaderView(headView);//注意顺序，不能换顺序

        mTop_Bg = (RelativeLayout) findViewById(R.id.rel_user_tops);
        mBack_Key = (ImageView) findViewById(R.id.im_back_mywartch);
        mAdd_Key = (ImageView) findViewById(R.id.im_add_wartch);

        mMyHead_img = (CircleImageView) findViewById(R.id.circleim_touxiang);
        mUsername_tv = (TextView) findViewById(R.id.tv_username);
        mUserSeX_Cimg = (CircleImageView) findViewById(R.id.civ_usersex);

        mLLwatch_Click = (LinearLayout) findViewById(R.id.ll_watch_click);
        mGuanzhu_Num_tv = (TextView) findViewById(R.id.tv_guanzhu_number);
        mFans_Click = (LinearLayout) findViewById(R.id.ll_fans_click);
        mFans_Num_tv = (TextView) findViewById(R.id.tv_fensi_number);

        mMypet_HorizListView = (HorizontalListView) findViewById(R.id.horizotal_photo_mypet);

        // Two separate requests: profile info first, then page 1 of posts.
        presenter.toGetData(paramsId);
        presenter.toGetData(true, paramsId);

        // Runs after mTop_Bg and the list are found, since it resizes one and listens on the
        // other.
        initScorllAction();
    }

    @Override
    protected void onAfterCreate() {

    }

    @Override
    protected void addViewAction() {
        // All four listeners share onClick, which switches on the view id.
        mBack_Key.setOnClickListener(this);
        mAdd_Key.setOnClickListener(this);
        mLLwatch_Click.setOnClickListener(this);
        mFans_Click.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back_mywartch: //返回
                // Back, following and fans are passed to the host view; following this user is
                // handled here.
                iview.backActivity();
                break;

            case R.id.ll_watch_click:
                iview.lookWatcher();
                break;

            case R.id.ll_fans_click:
                iview.lookFans();
                break;

            case R.id.im_add_wartch: //关注
                addWatcher();
                break;
        }

    }

    @Override
    public void netUnable() {

    }

    @Override
    public void netUnablePrompt() {

    }

    /**
     * This and the next two methods pass loading state to the host view.
     */
    @Override
    public void startRequestData() {
        iview.startRequestData();
    }

    @Override
    public void requestDataFinish() {
        iview.requestDataFinish();
    }

    @Override
    public void requestDataFail(String error) {
        iview.requestDataFail(error);
    }

    @Override
    public void setWidgetView(IView iView) {
        // The host must implement IuserWatcherView or this cast throws.
        this.iview = (IuserWatcherView) iView;
    }

    @Override
    public Presenter getPresenter() {
        // Lazy creation with this widget as the presenter's view.
        if (presenter == null) {
            presenter = new IuserWatcherPresenter(this);
        }
        return presenter;
    }

    @Override
    public Activity getActivity() {
        // The activity comes from the host, so this needs setWidgetView first.
        return iview.getActivity();
    }

    @Override
    public void getData(OtherInfoData obj) {
        // Loads the portrait into the round head view, with the launcher icon drawable passed as
        // the image helper's default.
        ImagePresenterHelper.getImagePresenter(com.ecommerce.R.drawable.ic_launcher).displayImageWithCacheable(obj.getPortrait(), mMyHead_img);

        mUsername_tv.setText(obj.getNickName());
        // Sex "0" shows the woman image and any other value shows the man image.
        if (obj.getSex().equals("0")) {
            mUserSeX_Cimg.setImageResource(com.ecommerce.R.drawable.img_woman_pet);
        } else {
            mUserSeX_Cimg.setImageResource(com.ecommerce.R.drawable.img_man_pet);
        }
        mGuanzhu_Num_tv.setText(obj.getConcernNum());
        mFans_Num_tv.setText(obj.getFanNum());
        // With no pets the pet row is hidden and a toast is shown instead of an adapter.
        if (obj.getPets() != null) {
            myAdapter = new UserPetGridViewAdapter(iview.getActivity(), obj.getPets());
            mMypet_HorizListView.setAdapter(myAdapter);

        } else {
            mMypet_HorizListView.setVisibility(View.GONE);
            ToastUtil.makeText(getActivity(), "没pets", Toast.LENGTH_SHORT).show();
        }
    }

    private void initScorllAction() {

        // The header is sized to the screen width at 16:9; for example, 1080 px wide gives 1080 *
        // 9 / 16 = 607 px high after integer division.
        metric = new DisplayMetrics();
        iview.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        ViewGroup.LayoutParams lp = mTop_Bg.getLayoutParams();
        lp.width = metric.widthPixels; // 宽度
        lp.height = metric.widthPixels * 9 / 16;
        mTop_Bg.setLayoutParams(lp);
        mChongTie_LV.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint({"ClickableViewAccessibility", "NewApi"})
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewGroup.LayoutParams lp = mTop_Bg.getLayoutParams();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Until a zoom starts, each move while the list sits at its top resets the
                        // start point, so the first zooming move measures a distance of 0.
                        if (!mScaling) {
                            if (mChongTie_LV.getFirstVisiblePosition() == 0
                                    && (mChongTie_LV.getChildCount() == 0
                                    || mChongTie_LV.getChildAt(0).getTop() >= 0)) {// 判断listview是否在顶部
                                mFirstPosition = event.getY();
                            } else {
                                // Leaving the switch returns false, so the list scrolls normally
                                // when it is not at its top.
                                break;
                            }

                        }
                        // Finger travel is scaled by 0.6; a 100 px drag down gives 60, so the
                        // header becomes 1140 px wide and 1140 * 9 / 16 = 641 px high on a 1080 px
                        // screen.
                        int distance = (int) ((event.getY() - mFirstPosition) * 0.6);// 滑动距离
                        // 正常滑动中的distance>0,只是简单的图片跟随放大，Y值不变
                        if (distance >= 0) {
                            mScaling = true;
                            // 根据滑动距离不断改变RelativeLayout的宽高,图片的宽高随之改变
                            lp.width = metric.widthPixels + distance;// 新宽度=原宽度+滑动距离
                            lp.height = (metric.widthPixels + distance) * 9 / 16;// 高度也要改变
                            mTop_Bg.setLayoutParams(lp);// 重新设置图片RelativeLayout宽高
                            // Returning true consumes the move, so the list does not scroll while
                            // the header grows.
                            return true;
                        }
                        // A negative distance means an upward drag; the event falls through to
                        // return false and the list scrolls.
                        break;

                    case MotionEvent.ACTION_UP: // 手指松开
                        // Release ends the zoom and animates the header back to its resting size.
                        mScaling = false;
                        replyImage(); // 执行回弹动画
                        break;
                }
                return false;
            }
        });

    }

    @SuppressLint("NewApi")
    public void replyImage() {
        // Captures the current size as the start and the 16:9 screen-width size as the target
        // before animating.
        final ViewGroup.LayoutParams lp = mTop_Bg.getLayoutParams();
        final float w = mTop_Bg.getLayoutParams().width; // 图片当前宽度
        final float h = mTop_Bg.getLayoutParams().height;// 图片当前高度
        final float newW = metric.widthPixels;// 图片原宽度
        final float newH =  metric.widthPixels * 9 / 16;// 图片原高度
        // 动画效果
        ValueAnimator anim = ObjectAnimator.ofFloat(0f, 1f).setDuration(200);
        // Over 200 ms each frame sets size = start - (start - target) * fraction; from 1140 to
        // 1080 px wide, a fraction of 0.5 gives 1110.
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取ObjectAnimator的振幅(从0f到1f)
                float cVal = (Float) animation.getAnimatedValue();
                // 宽高逐渐恢复到原始大小
                lp.width = (int) (w - (w - newW) * cVal);
                lp.height = (int) (h - (h - newH) * cVal);
                mTop_Bg.setLayoutParams(lp);
            }
        });
        // 开始执行动画
        anim.start();

    }

    @Override
    public void backActivity() {
        iview.backActivity();
    }

    /**
     * Follows the shown user through the presenter, which then reloads the profile.
     */
    @Override
    public void addWatcher() {
        //添加关注接口
        presenter.followUser(paramsId);
    }

    @Override
    public void lookDetailTie() {
        //点击item。显示详情帖子
    }

    @Override
    public void lookFans() {
        //查看粉丝
    }

    @Override
    public void lookWatcher() {
        //查看关注列表

    }


    /**
     * Must be set before onCreateContent, which sends the first requests with this id.
     */
    public void setParamsId(String paramsId) {
        this.paramsId = paramsId;
    }

    @Override
    public void showToasts(String msgError) {
        //错误提示
        iview.showToasts(msgError);
    }

    @Override
    public void checkPhoto(PhotoForm photoForm) {
        iview.checkPhoto(photoForm);
    }

    @Override
    public void toFeedDetial(postIdFrom postIdFrom) {
        //查看动态详情
    }

    /**
     * Called by the presenter after each loaded page; a new adapter is built from the host view
     * and the presenter each time.
     */
    @Override
    public void fullData() {
        //填充帖子数据
        int firstPos = mChongTie_LV.getFirstVisiblePosition();
        // The first visible row and its top offset are recorded before the adapter is replaced; an
        // empty list gives offset 0.
        View firstChild = mChongTie_LV.getChildAt(0);
        int firstTop = firstChild == null ? 0 : firstChild.getTop();
        chongTieAdapter = new OtherChongtieAdapter(iview, presenter);
        // A new adapter on each page resets the list's scroll position, so it is restored afterwards.
        mChongTie_LV.setAdapter(chongTieAdapter);
        mChongTie_LV.setSelectionFromTop(firstPos, firstTop);
    }

    /**
     * Builds the share helper on the host's activity and adds its custom platforms.
     */
    @Override
    public void toShare() {
        //分享
        LoginAndShareUtil loginutil = new LoginAndShareUtil(iview.getActivity());
        loginutil.addCustomPlatforms();
    }
}
