/*
 * Feeds the detail ListView with one header row for the post followed by one row per loaded
 * comment, and reads all data live from the presenter on each bind. The header chooses between an
 * image grid and a single cover, formats the post time and rebuilds the likes avatar grid. Comment
 * rows show avatar, nickname, sex icon and text, and their reply icon builds a reply form for the
 * view to open once a user id is present. Rows are recycled by view type, with widgets cached in a
 * holder stored as the row's tag.
 */
package com.evrovel.userfeeddetial;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.adapter.PetGroupImagesAdapter;
import com.app.ecommerce.model.RuntimeData;
import com.app.ecommerce.model.form.WrireCommentForm;
import com.app.ecommerce.model.protocol.bean.DogB;
import com.app.ecommerce.model.protocol.bean.UserFeedCommentListB;
import com.app.ecommerce.ui.PaginationAdapter;
import com.app.ecommerce.ui.view.CircleImageView;
import com.app.ecommerce.ui.view.CollapsibleTextView;
import com.app.ecommerce.ui.view.FeedImageGridview;
import com.app.ecommerce.util.TimeDataFormatUtil;
import com.app.photoselect.R;
import com.evrovel.cku.ToastUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @功能 宠物圈详情转配器
 */

public class UserFeedDetialAdapter extends PaginationAdapter<DogB> {
    private IUserFeedDetialView iview;
    private ImagePresenter imgerPresenter;
    private UserFeedDetialPresenter presenter;
    private PetGroupImagesAdapter feedImageAdapter;
    /**
     * Shared across calls and overwritten on every bind, so it only points at the holder of the
     * row being bound.
     */
    private ViewHolder holder;
    /**
     * Type ids must stay within 0..getViewTypeCount()-1, so with two types these are 0 and 1.
     */
    private final int TYPE_TOP = 0;
    private final int TYPE_LIST = 1;
    private LikesAvatarAdapter likesAvatarAdapter = null;

    public UserFeedDetialAdapter(ListView listView, IUserFeedDetialView iview, final UserFeedDetialPresenter presenter) {
        super(listView);
        this.iview = iview;
        this.presenter = presenter;
        imgerPresenter = new ImagePresenter(R.drawable.app_logo);
    }

    @Override
    public int getCount() {
        // Row 0 is the post header and comments follow it, so 5 loaded comments give 6 rows and a
        // null list gives the header alone.
        return presenter.getCommentListB() == null ? 1 : presenter.getCommentListB().size() + 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TOP : TYPE_LIST;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // This fresh holder is kept only when a new row is inflated; a recycled row swaps in the
        // holder from its tag.
        holder = new ViewHolder();
        if (convertView == null) {
            switch (type) {
                case TYPE_TOP:
                    // Recycled views arrive by view type, so a row inflated here is only reused
                    // for position 0.
                    convertView = View.inflate(iview.getActivity(), cn.evrovel.petapp.R.layout.item_feed_detial_top, null);
                    holder.collapsible_textview_detial = (CollapsibleTextView) convertView.findViewById(cn.evrovel.petapp.R.id.collapsible_textview_detial);
                    holder.img_coverurl_detial = (ImageView) convertView.findViewById(cn.evrovel.petapp.R.id.img_coverurl_detial);
                    holder.gv_detial_feedimg = (FeedImageGridview) convertView.findViewById(cn.evrovel.petapp.R.id.gv_detial_feedimg);
                    holder.txt_post_data = (TextView) convertView.findViewById(cn.evrovel.petapp.R.id.txt_post_data);
                    holder.gv_usersfeeds_deyial_zan = (GridView) convertView.findViewById(cn.evrovel.petapp.R.id.gv_usersfeeds_deyial_zan);
                    holder.txt_detial_zan_num = (TextView) convertView.findViewById(cn.evrovel.petapp.R.id.txt_detial_zan_num);
                    holder.txt_detial_comment_num = (TextView) convertView.findViewById(cn.evrovel.petapp.R.id.txt_detial_comment_num);
                    break;
                case TYPE_LIST:
                    convertView = View.inflate(iview.getActivity(), cn.evrovel.petapp.R.layout.item_feed_detial_list, null);
                    holder.circle_comment_avatar = (CircleImageView) convertView.findViewById(cn.evrovel.petapp.R.id.circle_comment_avatar);
                    holder.txt_nickname_comment = (TextView) convertView.findViewById(cn.evrovel.petapp.R.id.txt_nickname_comment);
                    holder.img_sex_comment = (ImageView) convertView.findViewById(cn.evrovel.petapp.R.id.img_sex_comment);
                    holder.txt_content_comment = (TextView) convertView.findViewById(cn.evrovel.petapp.R.id.txt_content_comment);
                    holder.img_comment_reply = (ImageView) convertView.findViewById(cn.evrovel.petapp.R.id.img_comment_reply);
                    break;
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        switch (type) {
            case TYPE_TOP:
                // Header binding assumes the presenter already holds the post detail and its like
                // list, and both are null until the detail request succeeds.
                holder.collapsible_textview_detial.setDesc(presenter.getUserInfoB().getContent(), TextView.BufferType.NORMAL);
                //类型为"0"时显示图片列表，否则显示封面。
                holder.collapsible_textview_detial.setVisibility(View.VISIBLE);
                if (presenter.getUserInfoB().getType().equals("0")) {
                    presenter.getUserInfoB().getImageUrl();

                    // A null or empty image list hides the grid, and the grid adapter below is
                    // still attached either way.
                    if (presenter.getUserInfoB().getImageUrl() == null || presenter.getUserInfoB().getImageUrl().size() == 0) {
                        holder.gv_detial_feedimg.setVisibility(View.GONE);
                    } else {
                        if (presenter.getUserInfoB().getImageUrl().size() > 0) {
                            holder.gv_detial_feedimg.setVisibility(View.VISIBLE);
                            // Column count follows the image count: 1 image gives 1 column, 2 give
                            // 2, and 3 or more give 3.
                            if (presenter.getUserInfoB().getImageUrl().size() < 3 && presenter.getUserInfoB().getImageUrl().size() != 2) {
                                holder.gv_detial_feedimg.setNumColumns(1);
                            } else if (presenter.getUserInfoB().getImageUrl().size() == 2) {
                                holder.gv_detial_feedimg.setNumColumns(2);
                            } else {
                                holder.gv_detial_feedimg.setNumColumns(3);
                            }
                            holder.gv_detial_feedimg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int index, long id) {
                                    // The clicked index goes to the presenter, which stores the
                                    // album and opens the photo viewer at that image.
                                    presenter.setPhotoTempData(index,"0");
                                }
                            });
                        } else {
                            holder.img_coverurl_detial.setVisibility(View.GONE);
                        }
                    }
                    // A new grid adapter is built on every header bind, so it reflects the current
                    // image list.
                    feedImageAdapter = new PetGroupImagesAdapter(iview.getActivity(), presenter.getUserInfoB().getImageUrl());
                    holder.gv_detial_feedimg.setAdapter(feedImageAdapter);
                } else {
                    holder.img_coverurl_detial.setVisibility(View.VISIBLE);
                    holder.gv_detial_feedimg.setVisibility(View.GONE);
                    // The cover image goes through the same cached loader used for comment
                    // avatars.
                    imgerPresenter.displayImageWithCacheable(presenter.getUserInfoB().getCoverUrl(), holder.img_coverurl_detial);
                }
                //时间
                long postTime = Long.parseLong(presenter.getUserInfoB().getPostDate());
                Date date = new Date(postTime);
                // The time is formatted to a full date-time string first because friendly_time is
                // given text, not a long.
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String dateText = df.format(date);
                String friendlyTime = TimeDataFormatUtil.friendly_time(dateText);
                holder.txt_post_data.setText(friendlyTime);
                //填充点赞列表
                likesAvatarAdapter = new LikesAvatarAdapter(iview.getActivity(), presenter.getLikeB());
                holder.gv_usersfeeds_deyial_zan.setAdapter(likesAvatarAdapter);
                //设置评论和点赞的数量
                int zan_num = presenter.getLikeB().size();
                holder.txt_detial_zan_num.setText(zan_num + "赞");
                holder.txt_detial_comment_num.setText(presenter.getUserInfoB().getCommentNum() + "人评论");
                break;
            case TYPE_LIST:
                // Position minus one skips the header row, so list row 1 shows comment 0.
                final UserFeedCommentListB commentB = presenter.getCommentListB().get(position - 1);
                imgerPresenter.displayImageWithCacheable(commentB.getPortrait(), holder.circle_comment_avatar);
                holder.txt_nickname_comment.setText(commentB.getNickName());
                String user_sex = commentB.getSex();
                // A commenter with no sex given shows the man icon by default.
                if (user_sex == null) {
                    user_sex = "1";
                }
                // Only "1" selects the man icon; any other value, including empty, gives the woman
                // icon.
                if (user_sex.equals("1")) {
                    holder.img_sex_comment.setBackgroundResource(com.ecommerce.R.drawable.img_man_pet);
                } else {
                    holder.img_sex_comment.setBackgroundResource(com.ecommerce.R.drawable.img_woman_pet);
                }
                holder.txt_content_comment.setText(commentB.getContent());
                holder.img_comment_reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null or empty uuid stops here with a login prompt, and no form is
                        // built.
                        if (TextUtils.isEmpty(RuntimeData.getInstance().getSettingData().getUuid())) {
                            iview.showToasts("请先登录");
                        } else {
                            // The comment is read from the presenter's list at click time, using
                            // the row's position minus one for the header.
                            int ss = position - 1;
                            iview.showToasts(ss + "");
                            WrireCommentForm form = new WrireCommentForm();
                            // The reply form ties together the post id as parent, the clicked
                            // commenter as reply target and the current uuid as author.
                            form.setParentId(presenter.getUserInfoB().getPostId());
                            form.setReplyUserId(presenter.getCommentListB().get(ss).getUserId());
                            form.setUserId(RuntimeData.getInstance().getSettingData().getUuid());
                            iview.toWriteComment(form);
                        }
                    }
                });
                break;
        }
        return convertView;
    }

    /**
     * No-op; this adapter requests no pages itself.
     */
    @Override
    protected void firstPageData() {

    }

    @Override
    protected void nextPageData() {

    }

    @Override
    protected void visibleItems(int startPosition, int endPosition) {

    }

    /**
     * Holds widgets for both row layouts; a header row fills only its header fields and a comment
     * row only its comment fields.
     */
    public class ViewHolder {
        private CollapsibleTextView collapsible_textview_detial;
        private FeedImageGridview gv_detial_feedimg;
        private GridView gv_usersfeeds_deyial_zan;
        private TextView txt_post_data;
        private TextView txt_detial_zan_num;
        private TextView txt_detial_comment_num;
        private CircleImageView circle_comment_avatar;
        private TextView txt_nickname_comment;
        private ImageView img_sex_comment;
        private ImageView img_coverurl_detial;
        private TextView txt_content_comment;
        private ImageView img_comment_reply;
    }


}
