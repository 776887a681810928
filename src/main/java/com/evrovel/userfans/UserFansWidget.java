/*
 * Hosts the fans list screen: after creation it asks the presenter for the current user's fans,
 * and getData builds the list only when some were returned. initViews turns the results into sort
 * beans and sorts them by pinyin. It then wires an alphabet side bar, a pinned letter header that
 * the next section pushes up while scrolling, and a search box that filters by name or pinyin.
 * Most view callbacks are passed on to the host set through setWidgetView, and removeData drops a
 * cancelled user from the source list. The presenter field is created only in getPresenter and
 * iview only in setWidgetView, so both must run before onCreateContent uses them.
 */
package com.evrovel.userfans;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.Presenter;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.form.PetIdForm;
import com.app.ecommerce.model.protocol.bean.UserFollowB;
import com.app.ecommerce.model.protocol.bean.UserFollowResultB;
import com.app.ecommerce.ui.BaseWidget;
import com.app.ecommerce.ui.IView;
import com.example.sortlistview.CharacterParser;
import com.example.sortlistview.ClearEditText;
import com.example.sortlistview.GroupMemberBean;
import com.example.sortlistview.PinyinComparator;
import com.example.sortlistview.SideBar;
import com.evrovel.cku.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 粉丝
 *
 */
public class UserFansWidget extends BaseWidget implements IUserFansView, View.OnClickListener, SectionIndexer {
    private ImageButton btn_top_left;
    private TextView txt_top_center;
    private UserFansPresenter presenter;
    private IUserFansWidgetView iview;
    private ListView list_user_follows;
    /**
     * Raw fan records from the last getData, read by initViews through filledData.
     */
    private ArrayList<UserFollowResultB> result;

    private PetIdForm form;
    /**
     * 显示字母
     */
    private TextView dialog;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * Full sorted list; filtering builds its results from it, and the section lookups in this
     * class always scan it rather than the adapter's current list.
     */
    private List<GroupMemberBean> SourceDateList;

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    private SideBar sideBar;
    /**
     * 填充数据的适配器
     */
    private IuserFanAdapter myadpter;
    /**
     * 搜索框
     */
    private ClearEditText mClearEditText;
    private TextView tvNofriends;
    /**
     * 索引列表title图层
     */
    private LinearLayout titleLayout;
    /**
     * 索引列表title标题
     */
    private TextView title;
    /**
     * 上一个滚动items
     */
    private int lastFirstVisibleItem = -1;
    /**
     * 待移除项的位置
     */
    private int positions;

    public UserFansWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public UserFansWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserFansWidget(Context context) {
        super(context);
    }

    @Override
    protected void onCreateContent() {

        loadLayout(R.layout.widget_userfans);
        btn_top_left = (ImageButton) findViewById(com.ecommerce.R.id.btn_top_left);
        btn_top_left.setVisibility(View.VISIBLE);
        txt_top_center = (TextView) findViewById(com.ecommerce.R.id.txt_top_center);
        txt_top_center.setVisibility(View.VISIBLE);
        txt_top_center.setText("粉丝");
        list_user_follows = (ListView) findViewById(R.id.list_user_follow);
        // Fans are requested only when the uuid is non-empty; otherwise a login toast is shown and
        // the list stays empty.
        if (!TextUtils.isEmpty(RuntimeData.getInstance().getSettingData().getUuid())) {
            presenter.getUserFansB(RuntimeData.getInstance().getSettingData().getUuid());
        } else {
            ToastUtil.showShort(iview.getActivity(), "请先登陆");
        }
    }

    /**
     * Converts dp to pixels with the display density; for example, 10 dp at density 2.0 gives 20.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void setWidgetView(IView iview) {
        // The cast requires the host passed in to implement IUserFansWidgetView.
        this.iview = (IUserFansWidgetView) iview;
    }

    @Override
    protected void onAfterCreate() {

    }

    @Override
    protected void addViewAction() {
        btn_top_left.setOnClickListener(this);
    }


    @Override
    public Presenter getPresenter() {
        if (presenter == null) {
            // Created once on first call, with this widget as the presenter's view.
            presenter = new UserFansPresenter(this);
        }
        return presenter;
    }

    @Override
    public void OnFinish() {
        iview.OnFinish();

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
        // Loading state is shown by the host view.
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
    public void onClick(View v) {

        // Only the back button is handled; it closes the host screen.
        if (v.getId() == com.ecommerce.R.id.btn_top_left) {
            iview.OnFinish();

        }
    }

    /**
     * Runs each time getData receives a non-empty result, building the list and attaching all
     * listeners.
     */
    private void initViews() {
        titleLayout = (LinearLayout) findViewById(com.ecommerce.R.id.title_layout);
        title = (TextView) findViewById(com.ecommerce.R.id.title_layout_catalog);
        tvNofriends = (TextView) findViewById(com.ecommerce.R.id.title_layout_no_friends);
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();

        sideBar = (SideBar) findViewById(com.ecommerce.R.id.sidrbar);
        dialog = (TextView) findViewById(com.ecommerce.R.id.dialog);
        sideBar.setTextView(dialog);

        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = myadpter.getPositionForSection(s.charAt(0));
                // The adapter's lookup returns -1 when no item has that letter, and the list is
                // then left where it is.
                if (position != -1) {
                    list_user_follows.setSelection(position);
                }
            }
        });

        list_user_follows.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        // 根据a-z进行排序源数据
        SourceDateList = filledData(result);
        // Sorts in place, so the adapter built next receives the ordered list itself.
        Collections.sort(SourceDateList, pinyinComparator);
        myadpter = new IuserFanAdapter(iview.getActivity(), SourceDateList);
        list_user_follows.setAdapter(myadpter);
        list_user_follows.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Section ids are letter char codes; past the last row the next section is -1,
                // which getPositionForSection never matches, so no push happens at the end.
                int section = getSectionForPosition(firstVisibleItem);

                int nextSection = getSectionForPosition(firstVisibleItem + 1);

                int nextSecPosition = getPositionForSection(+nextSection);
                // When a new row becomes first, the header returns to its resting place and shows
                // that row's section letter.
                if (firstVisibleItem != lastFirstVisibleItem) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
                    params.topMargin = 0;

                    titleLayout.setLayoutParams(params);

                    title.setText(SourceDateList.get(getPositionForSection(+section)).getSortLetters());
                }
                // When the next row opens a new section, the header moves up by its overlap with
                // the top row: a height of 40 and a row bottom of 25 give a top margin of -15.
                if (nextSecPosition == firstVisibleItem + 1) {
                    View childView = view.getChildAt(0);
                    if (childView != null) {
                        int titleHeight = titleLayout.getHeight();
                        int bottom = childView.getBottom();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
                        if (bottom < titleHeight) {
                            float pushedDistance = bottom - titleHeight;
                            params.topMargin = (int) pushedDistance;
                            titleLayout.setLayoutParams(params);
                        } else {
                            // Once the top row clears the header again, the margin goes back to 0,
                            // and it is set only if it changed.
                            if (params.topMargin != 0) {
                                params.topMargin = 0;
                                titleLayout.setLayoutParams(params);
                            }
                        }
                    }
                }

                // Remembered so that the header text is reset only when the first visible row
                // changes.
                lastFirstVisibleItem = firstVisibleItem;
            }
        });

        mClearEditText = (ClearEditText) findViewById(com.ecommerce.R.id.filter_edit);

        // 根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The pinned header is hidden as soon as the search text changes.
                titleLayout.setVisibility(View.GONE);
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * 为ListView填充数据
     */
    private List<GroupMemberBean> filledData(ArrayList<UserFollowResultB> result) {
        // One bean per result, keeping the nickname, latest info, portrait, and the user id as a
        // string.
        List<GroupMemberBean> mSortList = new ArrayList<GroupMemberBean>();

        for (int i = 0; i < result.size(); i++) {
            GroupMemberBean sortModel = new GroupMemberBean();
            sortModel.setName(result.get(i).getNickname());
            sortModel.setLastContent(result.get(i).getLastestInfomation());
            sortModel.setImage(result.get(i).getPortrait());
            sortModel.setConcernedUserId(result.get(i).getUserId() + "");
            // 汉字转换成拼音
            String pinyin = PinYinUtils.getPinyin(result.get(i).getNickname());
            // The first pinyin letter is upper-cased; only A–Z is kept as the sort letter, and any
            // other first character groups under "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                // 先转成大写字母
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */

    private void filterData(String filterStr) {
        List<GroupMemberBean> filterDateList = new ArrayList<GroupMemberBean>();

        // An empty filter shows the full list itself, not a copy.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
            tvNofriends.setVisibility(View.GONE);
        } else {
            filterDateList.clear();
            for (GroupMemberBean sortModel : SourceDateList) {
                String name = sortModel.getName();
                // A row matches when its name contains the filter text or its pinyin from
                // characterParser starts with it.
                if (name.indexOf(filterStr.toString()) !=-1||
                        characterParser.getSelling(name).startsWith(
                                filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // The adapter now holds this list, and the no-results text shows only when the list is
        // empty.
        myadpter.updateListView(filterDateList);
        if(filterDateList.size()==0){
            tvNofriends.setVisibility(View.VISIBLE);
        } else {
            tvNofriends.setVisibility(View.GONE);
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first sort letter's char code, or -1 past the end of the list.
        return position < SourceDateList.size() ? SourceDateList.get(position).getSortLetters().charAt(0) : -1;
    }

    @Override
    public int getPositionForSection(int section) {
        // Returns the first index in the full list whose upper-cased letter equals section, or -1
        // when there is none.
        for (int i = 0; i < SourceDateList.size(); i++) {
            String sortStr = SourceDateList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public void showToasts(String msg) {
        iview.showToasts(msg);

    }

    @Override
    public void getData(UserFollowB obj) {
        // An empty result only shows a toast; initViews, and so the adapter, are set up only when
        // there is at least one fan.
        result = obj.getResult();
        if (result.size() == 0) {
            iview.showToasts("没有粉丝");
        } else {
            initViews();
        }
    }

    @Override
    public void removeData(String fllowId) {
        // Removes the cancelled user's row from the full source list, whether or not a filter is
        // showing.
        for (GroupMemberBean item : SourceDateList) {
            // Matches by concerned-user id, the string stored by filledData.
            if (fllowId.equals(item.getConcernedUserId())) {
                SourceDateList.remove(item);
                // Breaking right after the removal stops the for-each before its iterator would
                // see the changed list.
                break;
            }
        }
        // Refreshes whatever list the adapter is showing now.
        myadpter.notifyDataSetChanged();
    }
}
