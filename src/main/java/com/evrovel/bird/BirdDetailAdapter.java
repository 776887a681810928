/*
 * Feeds a ListView with one header row followed by one row per description image. All rows are
 * read on demand from BirdDetailPresenter.getResult rather than stored in the adapter. getView
 * picks the row type, inflates and caches views in a ViewHolder on first use, then fills the
 * shared holder field via intiHead or initItem. Tapping a list image sends that item's web URL to
 * the IBirdWidgetView host through showWeb. The PaginationAdapter paging hooks are empty, so the
 * whole list comes from the single stored result.
 */
package com.evrovel.bird;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.model.bean.BirdDetailBean;
import com.app.ecommerce.model.bean.BirdDetailList;
import com.app.ecommerce.ui.PaginationAdapter;
import com.app.photoselect.R;
import com.evrovel.widget.AutoScaleHeightImageView;

public class BirdDetailAdapter extends PaginationAdapter<BirdDetailBean> {
    private LayoutInflater layoutInflater = null;
    private LinearLayout root;
    private LinearLayout mList_root;
    /**
     * Reassigned on every getView call and read by intiHead and initItem right after, so those two
     * are only valid when called from getView.
     */
    private ViewHolder holder;
    private ImageView imageView;
    private IBirdWidgetView iview;
    private BirdDetailPresenter presenter;
    private ImagePresenter imagepresenter;
    private final int TYPE_TOP = 0;
    private final int TYPE_LIST = 1;

    static class ViewHolder {
        ImageView headImg;
        TextView headDesc;
        AutoScaleHeightImageView listImg;
        TextView listDesc;

    }

    public BirdDetailAdapter(ListView listView, BirdDetailPresenter presenter, IBirdWidgetView iview) {
        super(listView);
        this.iview = iview;
        this.presenter = presenter;
        layoutInflater = LayoutInflater.from(iview.getActivity());
        imagepresenter = new ImagePresenter(R.drawable.app_logo_normal);
    }

    @Override
    public int getCount() {
        // Zero rows when there is no result or no images; otherwise one extra row for the header.
        // For example, 3 images give 4 rows: position 0 is the header and positions 1 to 3 show
        // images 0 to 2.
        return presenter.getResult() == null
            || presenter.getResult().getDescImgList().size() == 0 ? 0 : presenter.getResult().getDescImgList().size() + 1;
    }

    @Override
    protected void nextPageData() {

    }

    @Override
    protected void firstPageData() {

    }

    @Override
    protected void visibleItems(int startPosition, int endPosition) {

    }

    @Override
    public int getViewTypeCount() {
        // Two view types let ListView recycle header and image rows separately, so a convertView
        // handed back always carries holder fields of its own type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The values returned equal TYPE_TOP and TYPE_LIST, which the switches below rely on.
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (convertView == null) {
            holder = new ViewHolder();
            switch (type) {
                case TYPE_TOP:// 设置头
                    convertView =
                        layoutInflater.inflate(
                            cn.evrovel.petapp.R.layout.item_birddetail_top, parent, false);
                    holder.headImg = (ImageView) convertView.findViewById(cn.evrovel.petapp.R.id.head_img);
                    holder.headDesc = (TextView) convertView.findViewById(cn.evrovel.petapp.R.id.head_birdnames);

                    break;
                case TYPE_LIST:// 设置内容

                    convertView =
                        layoutInflater.inflate(
                            cn.evrovel.petapp.R.layout.item_birddetail_bottom, parent, false);
                    holder.listImg = (AutoScaleHeightImageView) convertView.findViewById(cn.evrovel.petapp.R.id.item_birddetail);
                    holder.listDesc = (TextView) convertView.findViewById(cn.evrovel.petapp.R.id.item_birddesc);
                    // The listener is attached once per inflated row and looks up the item at
                    // click time, so it stays correct after the row is recycled for another
                    // position.
                    holder.listImg.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // the tag holds the list index of the item currently bound to this recycled view
                            iview.showWeb(presenter.getResult().getDescImgList().get((Integer) v.getTag()).getWebUrl());

                        }
                    });

                    break;

                default:
                    break;
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        switch (type) {
            case TYPE_TOP:// 设置头
                intiHead(position);
                break;
            case TYPE_LIST:// 设置内容
                initItem(position);
                break;
            default:
                break;
        }

        return convertView;
    }

    private void intiHead(int position) {
        imagepresenter.displayImageWithCacheable(presenter.getResult().getHeaderImg(), holder.headImg);
        holder.headDesc.setText(TextUtils.isEmpty(presenter.getResult().getCategoryName()) ? "" : presenter.getResult()
            .getCategoryName());

    }

    private void initItem(int position) {
        // The tag is the list index, one less than the adapter position because of the header; the
        // click listener reads it back.
        holder.listImg.setTag(position - 1);
        if (presenter.getResult().getDescImgList().size() != 0) {
            BirdDetailList detailList = presenter.getResult().getDescImgList().get(position - 1);

            // Dimensions arrive as strings. A "0" in either one hides the image instead of loading
            // it; otherwise both must parse as integers for the sizing below.
            if (detailList.getWidth().equals("0") || detailList.getHeight().equals("0")) {
                holder.listImg.setVisibility(View.GONE);
            } else {
                holder.listImg.setVisibility(View.VISIBLE);
                imagepresenter.displayImageWithCacheable(presenter.getResult().getDescImgList().get(position - 1)
                    .getImageUrl(), holder.listImg);
                // The item's own width and height are applied before measure(0, 0), which passes
                // unspecified specs, so the row takes that size.
                holder.listImg.setWidth(Integer.parseInt(detailList.getWidth()));
                holder.listImg.setHeight(Integer.parseInt(detailList.getHeight()));
                holder.listImg.measure(0,0);
            }
            // Empty or null text hides the caption, so a recycled row does not keep showing a
            // previous item's text.
            if (TextUtils.isEmpty(detailList.getText())) {
                holder.listDesc.setVisibility(View.GONE);
            } else {
                holder.listDesc.setVisibility(View.VISIBLE);
                holder.listDesc.setText(detailList.getText());
            }

        }
    }
}
