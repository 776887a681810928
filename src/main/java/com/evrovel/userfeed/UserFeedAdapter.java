/*
 * Shows the current user's feed posts as list rows, reading the row count and every field from the
 * presenter's result list each time a row is bound. Each row view is inflated once and recycled
 * through a ViewHolder stored as its tag. Posts of type "0" get a photo grid, title, content,
 * counts, relative time, avatar and hot badge, and posts of type "1" get a single cover image. The
 * share, like, comment and avatar areas hand their clicks to the view interface or the presenter.
 * The pagination hooks are empty, so loading pages is driven from outside through the presenter.
 */
package com.evrovel.userfeed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.adapter.PetGroupImagesAdapter;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.form.postIdFrom;
import com.app.ecommerce.model.protocol.bean.PetGroupResultListB;
import com.app.ecommerce.model.protocol.bean.UserFeedResultB;
import com.app.ecommerce.ui.PaginationAdapter;
import com.app.ecommerce.ui.view.CircleImageView;
import com.app.ecommerce.ui.view.CollapsibleTextView;
import com.app.ecommerce.ui.view.FeedImageGridview;
import com.app.ecommerce.util.TimeDataFormatUtil;
import com.app.photoselect.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserFeedAdapter extends PaginationAdapter<PetGroupResultListB> {
    private IUserFeedView iview;
    /**
     * Static, so one value is shared by every adapter instance; each bind overwrites it with the
     * current row's image count, or 0 when the row has no URL list.
     */
    public static int photo_num=1;
    private ImagePresenter imagePresenter=null;//图片请求
    /**
     * Replaced with a fresh adapter each time a type "0" row that has photos is bound.
     */
    private PetGroupImagesAdapter imageAdapter = null;
    private UserFeedPresenter presenter =null;
    public UserFeedAdapter(ListView listView, IUserFeedView iview,UserFeedPresenter presenter) {
        super(listView);
        this.iview = iview;
        imagePresenter=new ImagePresenter(R.drawable.app_logo);
        this.presenter=presenter;
    }

    @Override
    public int getCount() {
        // Stays 0 until the presenter has received its first page, because the list is null before
        // then.
        return  presenter.getResultB() ==null?0:presenter.getResultB().size();
    }

    /**
     * This hook and the two below do nothing; the owning widget requests pages through the
     * presenter and sets a new adapter when data arrives.
     */
    @Override
    protected void firstPageData() {

    }

    @Override
    protected void nextPageData() {

    }

    @Override
    protected void visibleItems(int start, int last) {

    }

    /**
     * Points at the holder of the row bound most recently, so the listeners below capture a local
     * copy instead of this field.
     */
    ViewHolder holder;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        holder = new ViewHolder();
        // A new row looks up its child views once and keeps them in the tag; a recycled row takes
        // them back from the tag, skipping the lookups.
        if (convertView == null) {
            convertView = View.inflate(iview.getActivity(), cn.evrovel.petapp.R.layout.list_item_petgroup, null);
            holder.gv_petgroup_feedimg= (FeedImageGridview)convertView.findViewById(cn.evrovel.petapp.R.id.gv_petgroup_feedimg);
            holder.collapsible_textview_petgroup = (CollapsibleTextView)convertView.findViewById(cn.evrovel.petapp.R.id.collapsible_textview_petgroup);
            holder.txt_petgroup_title = (TextView)convertView.findViewById(cn.evrovel.petapp.R.id.txt_petgroup_title);
            holder.circleImageView_user_group_avatar = (CircleImageView)convertView.findViewById(cn.evrovel.petapp.R.id.circleImageView_user_group_avatar);
            holder.txt_petgroup_name = (TextView)convertView.findViewById(cn.evrovel.petapp.R.id.txt_petgroup_name);
            holder.txt_time_tip = (TextView)convertView.findViewById(cn.evrovel.petapp.R.id.txt_time_tip);
            holder.txt_comment_group = (TextView)convertView.findViewById(cn.evrovel.petapp.R.id.txt_comment_group);
            holder.txt_zan_group = (TextView)convertView.findViewById(cn.evrovel.petapp.R.id.txt_zan_group);
            holder.img_ishot_bg = (ImageView)convertView.findViewById(cn.evrovel.petapp.R.id.img_ishot_bg);
            holder.img_coverurl_group=(ImageView)convertView.findViewById(cn.evrovel.petapp.R.id.img_coverurl_group);
            holder.lin_share_group = (LinearLayout)convertView.findViewById(cn.evrovel.petapp.R.id.lin_share_group);
            holder.lin_comment_group = (LinearLayout)convertView.findViewById(cn.evrovel.petapp.R.id.lin_comment_group);
            holder.lin_zan_group = (LinearLayout)convertView.findViewById(cn.evrovel.petapp.R.id.lin_zan_group);
            holder.img_petgroup_zan = (ImageView)convertView.findViewById(cn.evrovel.petapp.R.id.img_petgroup_zan);
            convertView.setTag(holder);
        } else {
            holder = (UserFeedAdapter.ViewHolder) convertView.getTag();
        }
        //每一项中相对重复的 设置数据
        if( presenter.getResultB().get(position).getImageUrl()!=null){
            photo_num =  presenter.getResultB().get(position).getImageUrl().size();
        }else{
            photo_num=0;
        }
        // A null flag or any value other than "1" shows the un-liked background. This is set on
        // every bind, because a recycled view may still show the previous row's state.
        if ((presenter.getResultB().get(position).getIsLike() == null)||(!presenter.getResultB().get(position).getIsLike().equals("1"))) {
            holder.img_petgroup_zan.setBackgroundDrawable(iview.getActivity().getResources().getDrawable(com.ecommerce.R.drawable.img_zan_bg));
        }else{
            holder.img_petgroup_zan.setBackgroundDrawable(iview.getActivity().getResources().getDrawable(com.ecommerce.R.drawable.img_zan_click_bg));
        }
        // 类别 0:图文类型 1:专题类型
        String type=presenter.getResultB().get(position).getType();
        // A missing type is treated as "0", the photo-and-text layout.
        if(type==null){
            type="0";
        }
        if(type.equals("0")){
            holder.img_coverurl_group.setVisibility(View.GONE);
            // Title, content, name, counts, time, avatar and hot badge are bound for every row of
            // this type; only the photo grid depends on the photos. Rows of type "1" keep the
            // recycled view's old values for those fields.
            if (photo_num > 0) {
                //无图片时不显示
                holder.gv_petgroup_feedimg.setVisibility(View.VISIBLE);
                //设置每行显示的列数
                if(photo_num<3&&(photo_num!=2)){
                    // Only one photo reaches this branch, since counts above 0 and below 3 other
                    // than 2 leave just 1. Two photos give 2 columns, and 3 or more give 3, so 5
                    // photos fill one row of 3 and one of 2.
                    holder.gv_petgroup_feedimg.setNumColumns(1);
                }else if(photo_num==2){
                    holder.gv_petgroup_feedimg.setNumColumns(2);
                }else{
                    holder.gv_petgroup_feedimg.setNumColumns(3);
                }
                // Built on this row's own URL list, so the grid never shows images left from a
                // recycled row.
                imageAdapter=new PetGroupImagesAdapter(iview.getActivity(), presenter.getResultB().get(position).getImageUrl());
                holder.gv_petgroup_feedimg.setAdapter(imageAdapter);
            } else {
                holder.gv_petgroup_feedimg.setVisibility(View.GONE);
            }
                holder.txt_petgroup_name.setText(presenter.getResultB().get(position).getNickName());
                holder.txt_comment_group.setText(presenter.getResultB().get(position).getCommentNum());
                holder.txt_zan_group.setText(presenter.getResultB().get(position).getLikeNum());
                long postTime=0;
                // The post date must be a decimal millisecond count. A null or non-numeric value
                // makes Long.parseLong throw NumberFormatException while the row is being bound.
                postTime=Long.parseLong(presenter.getResultB().get(position).getPostDate());
                Date date = new Date(postTime);
                // Formatted in the device's default time zone and then passed to
                // TimeDataFormatUtil.friendly_time, whose result is shown. For example, 0 gives
                // "1970-01-01 00:00:00" when the zone is UTC.
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String s = df.format(date);
                String timeStr=TimeDataFormatUtil.friendly_time(s);
                holder.txt_time_tip.setText(timeStr);
                // Visibility is set in both branches so that a recycled row with an empty title
                // hides the text left from the previous post.
                if(TextUtils.isEmpty(presenter.getResultB().get(position).getTitle())){
                    holder.txt_petgroup_title.setVisibility(View.GONE);
                }else{
                    holder.txt_petgroup_title.setVisibility(View.VISIBLE);
                    holder.txt_petgroup_title.setText(presenter.getResultB().get(position).getTitle());
                }
                if(TextUtils.isEmpty(presenter.getResultB().get(position).getContent())){
                    holder.collapsible_textview_petgroup.setVisibility(View.GONE);
                }else {
                    holder.collapsible_textview_petgroup.setVisibility(View.VISIBLE);
                    holder.collapsible_textview_petgroup.setDesc( presenter.getResultB().get(position).getContent(), TextView.BufferType.NORMAL);
                }
                imagePresenter.displayImageWithCacheable( presenter.getResultB().get(position).getPortrait(), holder.circleImageView_user_group_avatar);
                // A post without the hot flag is shown without the hot badge.
                if("1".equals(presenter.getResultB().get(position).getIsHot())){
                    holder.img_ishot_bg.setVisibility(View.VISIBLE);
                }else{
                    holder.img_ishot_bg.setVisibility(View.GONE);
                }
                // The tapped photo index and this row's position go to the presenter, which builds
                // the viewer form from the same row's image list.
                holder.gv_petgroup_feedimg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int arg2, long id) {
                        presenter.setPhotoTempData(arg2,position);
                    }
                });
        }  else if(type.equals("1")){
            // Type "1" shows only the cover image and hides the grid. Types other than "0" and "1"
            // reach neither branch, so those views keep whatever the recycled row showed.
            holder.img_coverurl_group.setVisibility(View.VISIBLE);
            holder.gv_petgroup_feedimg.setVisibility(View.GONE);
            imagePresenter.displayImageWithCacheable( presenter.getResultB().get(position).getCoverUrl(), holder.img_coverurl_group);
        }
        holder.lin_share_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                iview.toShare();
            }
        });
        // The final local keeps the holder of this row for the click below, since the holder field
        // will point at another row after later binds.
        final ViewHolder itemHolder = holder;
        holder.lin_zan_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter and icon below are updated whether or not the user is logged in, and
                // before any server answer. For example, a stored likeNum of "5" shows 6. The
                // stored value is left unchanged, so rebinding the row shows the stored count
                // again.
                if(TextUtils.isEmpty(RuntimeData.getInstance().getSettingData().getUuid())){
                    iview.showToasts("请登录");
                }else{
                    presenter.likeThePost(presenter.getResultB().get(position).getPostId(), RuntimeData.getInstance().getSettingData().getUuid());
                }
                // Integer.parseInt throws NumberFormatException on a null or non-numeric like
                // count.
                int likeNumTemp=Integer.parseInt(presenter.getResultB().get(position).getLikeNum());
                likeNumTemp+=1;
                itemHolder.txt_zan_group .setText(likeNumTemp+"");
                itemHolder.img_petgroup_zan.setBackgroundDrawable(iview.getActivity().getResources().getDrawable(com.ecommerce.R.drawable.img_zan_click_bg));
            }
        });
        holder.lin_comment_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Opening the comment detail requires a logged-in uuid, while the avatar click
                // below opens the same detail form without that check.
                if(TextUtils.isEmpty(RuntimeData.getInstance().getSettingData().getUuid())){
                    iview.showToasts("请登录");
                }else{
                    postIdFrom form =new postIdFrom();
                    form.setId(presenter.getResultB().get(position).getPostId());
                    iview.toFeedDetial(form);
                }
            }
        });
        holder.circleImageView_user_group_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                postIdFrom form =new postIdFrom();
                form.setId(presenter.getResultB().get(position).getPostId());
                iview.toFeedDetial(form);
            }
        });
        return convertView;
    }

    /**
     * Holds the child views found once per inflated row, so binding only sets values on them.
     */
    public class ViewHolder {
        private TextView txt_petgroup_name;
        private TextView txt_time_tip;
        TextView txt_petgroup_title;
        CircleImageView circleImageView_user_group_avatar;
        private LinearLayout lin_zan_group;
        private LinearLayout lin_comment_group;
        private LinearLayout lin_share_group;
        private TextView txt_zan_group;
        private TextView txt_comment_group;
        private ImageView img_petgroup_zan;
        private ImageView img_coverurl_group;
        private ImageView img_ishot_bg;
        CollapsibleTextView collapsible_textview_petgroup;
        FeedImageGridview gv_petgroup_feedimg;
    }

}
