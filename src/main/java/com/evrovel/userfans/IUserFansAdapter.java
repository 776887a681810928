/*
 * Backs a pinyin-sorted ListView of followed users or fans. Each GroupMemberBean is bound to a
 * recycled row through a ViewHolder, and the index letter is hidden when a row shares its letter
 * with the row above. The type string given at construction decides, when a row is inflated,
 * whether its button cancels a follow (with a swipe row) or only shows a placeholder toast.
 * Cancelling calls the follow controller and, on error code "0", drops the item from the held list
 * and refreshes. Swipe rows report opening and closing into openedItems, so starting to open one
 * closes the rest. The SectionIndexer methods map letters to first positions for a side index.
 */
package com.evrovel.userfans;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.app.ecommerce.controller.ControllerFactory;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.ui.view.CircleImageView;
import com.ecommerce.R;
import com.example.sortlistview.GroupMemberBean;
import com.evrovel.cku.ToastUtil;
import com.evrovel.widget.SwipeLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 粉丝的适配器
 *
 */
public class IUserFansAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Replaced as a whole by the constructor and updateListView; the adapter keeps the caller's
     * list object, so items removed on cancel also leave that list.
     */
    private List<GroupMemberBean> list = new ArrayList<GroupMemberBean>();
    private Context mContext;
    /** 列表类型：关注或粉丝 */
    private String mType;
    public IUserFansAdapter(Context mContext, List<GroupMemberBean> list,String type) {
        this.mContext = mContext;
        this.list = list;
        this.mType=type;
    }

    /**
     * Swaps in a new list, for example a filtered one, and redraws; later cancels remove from
     * whichever list was passed last.
     */
    public void updateListView(List<GroupMemberBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Listeners and button text are set only when a row is inflated, so they follow mType;
     * recycled rows reuse them, and only the tag, texts and letter visibility are rebound.
     */
    @SuppressLint("InflateParams") public View getView(final int position, View view, ViewGroup arg2) {
        final GroupMemberBean item = list.get(position);
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.activity_group_member_item, null);
            holder.tvTitle = (TextView) view.findViewById(R.id.fans_title);
            holder.tvLetter = (TextView) view.findViewById(com.app.photoselect.R.id.fans_catalog);
            holder.tvContent = (TextView) view.findViewById(R.id.fans_content);
            holder.tvQuxiao = (TextView) view.findViewById(R.id.quxiao);
            holder.civIcon = (CircleImageView) view.findViewById(R.id.fans_civ);
            // For a type other than these two, the button keeps its layout text and gets no
            // listener, and swip stays null.
            if ("关注".equals(mType)) {
                //滑动删除
                holder.swip = (SwipeLayout) view.findViewById(R.id.swip_quxiao);
                if (holder.swip != null) {
                    holder.swip.setOnSwipingListener(mOnSwipingListener);
                }
                holder.tvQuxiao.setText("取消关注");
                holder.tvQuxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 行视图会被复用，取当前绑定在按钮上的数据
                        quxiaoGuanzhu((GroupMemberBean) v.getTag());
                    }
                });
            } else if ("粉丝".equals(mType)) {
                holder.tvQuxiao.setText("待定");
                holder.tvQuxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showShort(mContext,"敬请期待");
                    }
                });
                holder.swip = null;
            }
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Rebinding the tag on every call keeps the shared click listener pointed at the item now
        // shown in this row.
        holder.tvQuxiao.setTag(item);
        // 同一首字母只在第一项显示索引字母
        if (position == 0) {
            holder.tvLetter.setVisibility(View.GONE);
        } else {
            // Compares with the previous item: sort letters A, A, B at positions 0–2 give hidden,
            // hidden, shown "B"; position 0 is always hidden.
            GroupMemberBean mContent = list.get(position - 1);
            if (mContent.getSortLetters().equals(item.getSortLetters())) {
                holder.tvLetter.setVisibility(View.GONE);
            } else {
                holder.tvLetter.setVisibility(View.VISIBLE);
                holder.tvLetter.setText(item.getSortLetters());
            }
        }
        holder.tvTitle.setText(this.list.get(position).getName());
        // The letter text is set even when hidden, so a row that is reused later already carries
        // its own letter.
        holder.tvLetter.setText(this.list.get(position).getSortLetters());
        holder.tvContent.setText(this.list.get(position).getLastContent());
        return view;
    }

    final static class ViewHolder {
        TextView tvLetter;// 索引字母
        TextView tvTitle;// 名字
        CircleImageView civIcon;// 头像
        TextView tvQuxiao;// 取消关注,待定 动态删除一组数据即可
        SwipeLayout swip;// 删除控件,在关注中使用
        TextView tvContent;// 最新动态
    }

    /**
     * 取消关注 调用接口
     *
     * */
    protected void quxiaoGuanzhu(GroupMemberBean item) {
        // The current user id comes from the runtime settings, and the target comes from the
        // bean's concerned-user id.
        String uid = RuntimeData.getInstance().getSettingData().getUuid();
        String fllowid = item.getConcernedUserId();
        ControllerFactory.getEvroVelController().cancleFollow(uid, fllowid, new RequestDataCallback<BaseModeB>() {
            @Override
            public void dataCallback(BaseModeB obj) {
                if (obj != null) {
                    if ("0".equals(obj.getErrorCode())) {
                        ToastUtil.showShort(mContext, "取消成功");
                        // Removes the captured item from the list the adapter holds when the reply
                        // arrives; List.remove finds it by equals.
                        list.remove(item);
                        notifyDataSetChanged();
                    } else {
                        ToastUtil.showShort(mContext, obj.getErrorMessage());
                    }
                } else {
                    // A null reply is reported as a network failure.
                    ToastUtil.showShort(mContext, "网络链接失败异常,请稍后再试");
                }
            }
        });
    }

    /**
     * Swipe rows currently open or opening, filled and drained by mOnSwipingListener.
     */
    HashSet<SwipeLayout> openedItems = new HashSet<SwipeLayout>();

    /**
     * Closes each tracked row with close(true) and then empties the set.
     */
    public void closeAllItems() {
        for (SwipeLayout item : openedItems)
            item.close(true);
        openedItems.clear();
    }

    SwipeLayout.OnSwipingListener mOnSwipingListener = new SwipeLayout.OnSwipingListener() {
        public void onClose(SwipeLayout layout) {
            //when the SurfaceView totally cover the BottomView.
            openedItems.remove(layout);
        }

        public void onOpen(SwipeLayout layout) {
            //when the BottomView totally show.
            openedItems.add(layout);
        }

        public void onStartOpen(SwipeLayout layout) {

            // Closing every tracked row before adding this one leaves only the row being opened in
            // the set.
            closeAllItems();
            openedItems.add(layout);
            //you are swiping.
        }

        public void onStartClose(SwipeLayout layout) {

            //you are swiping.
        }

        public void onSwiping(SwipeLayout layout) {
            //you are swiping.
        }
    };

    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the first sort letter; for example, "B" gives 66.
        return list.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan for the first item whose upper-cased first letter equals section; with
        // letters A, A, B, section 66 returns 2, and a letter not present returns -1.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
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
}
