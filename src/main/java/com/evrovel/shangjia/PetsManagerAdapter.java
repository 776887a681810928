/*
 * Shows a seller's pet listings from a PetShopTwo source as list rows and turns each row's buttons
 * into actions. getView fills a recycled row through ViewHolder, picks the detail lines by item
 * type, and picks the buttons by the isShell flag or the item status. Each button is tagged with a
 * PetMessage holding its label and item. onClick reads that tag back and dispatches on the label.
 * Request actions store the item in mItem, show a progress dialog and send a call whose shared
 * callback ends the dialog and, on error code "0", removes mItem from the list and refreshes.
 */
package com.evrovel.shangjia;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.controller.impl.EvroVelControllerImpl;
import com.app.ecommerce.model.bean.PetShopping;
import com.app.ecommerce.model.form.PetIdForm;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.activity.JuhuaDialog;
import com.evrovel.cku.ToastUtil;
import com.evrovel.utils.ShareUtils;

public class PetsManagerAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * Supplies both the row list and the isShell flag; a successful request removes an item from
	 * this list directly.
	 */
	private PetShopTwo mPst;
	private ImagePresenter imagepresenter;
	private ShangpinManagerActivity mActivity;

	public PetsManagerAdapter(ShangpinManagerActivity activity, PetShopTwo pst) {
		this.mPst = pst;
		this.mActivity = activity;
		// Both checks always pass here, because neither field has an initializer and both are
		// still null while the constructor runs.
		if (imagepresenter == null) {
			imagepresenter = new ImagePresenter(-1);
		}
		if (controllerImpl == null) {
			controllerImpl = EvroVelControllerImpl.getInstance();
		}
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A holder is built only for a newly inflated row and stored in its tag. A recycled row
		// still shows its previous item's texts, tags and visibility, so this method must set
		// everything a row depends on.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mActivity).inflate(
					R.layout.shangpin_manager_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The position indexes getDatas directly, so it must be below getCount.
		PetShopping item = mPst.getDatas().get(position);
		imagepresenter.displayImageWithCacheable(item.getPetUrl(),
				holder.iv_sptp);
		// Types "1" and "2" fill the five lines from different fields through format strings. An
		// empty category name is replaced by the fixed placeholder text.
		if ("1".equals(item.getType())) {
			holder.tv_line1.setText(TextUtils.isEmpty(item.getCategoryName()) ? "无名称"
					: item.getCategoryName());
			holder.tv_line2
					.setText(mActivity.getResources().getString(
							R.string.order_details_xinpian, item.getCkuNo()));
			holder.tv_line3.setText(mActivity.getResources().getString(
					R.string.order_details_spsj, item.getPrice()));
			holder.tv_line4.setText(mActivity.getResources().getString(
					R.string.order_details_spdj, item.getOrderPrice()));
			holder.tv_line5.setText(mActivity.getResources().getString(
					R.string.order_details_yunfei, item.getFreightPrice()));
		} else if ("2".equals(item.getType())) {
			holder.tv_line1.setText("[配种]"
					+ (TextUtils.isEmpty(item.getCategoryName()) ? "无名称"
							: item.getCategoryName()));
			// A sex code missing from sexMap gives a null format argument, which String.format
			// prints as "null".
			holder.tv_line2.setText(mActivity.getResources().getString(
					R.string.order_details_sex,
					OrderStyle.sexMap.get(item.getSex())));
			holder.tv_line3.setText(mActivity.getResources().getString(
					R.string.order_details_birthday, item.getBirthday()));
			holder.tv_line4.setText(mActivity.getResources().getString(
					R.string.order_details_pzms, item.getColor()));
			holder.tv_line5.setText(mActivity.getResources().getString(
					R.string.order_details_pzpzf, item.getPrice()));
		}

		// The status label is shown by default and then hidden again in the isShell branch. The
		// adapter itself handles clicks for all three buttons.
		holder.tv_status.setVisibility(View.VISIBLE);
		holder.tv_bianyi.setOnClickListener(this);
		holder.tv_xiajia.setOnClickListener(this);
		holder.tv_shanchu.setOnClickListener(this);
		holder.tv_status.setText(OrderStyle.petMap.get(item.getStatus()));
		// In isShell mode only the second and third buttons are offered. ll_one_gone is hidden, so
		// tv_bianyi is not shown even though it gets no new tag here.
		if (mPst.isShell()) {
			holder.tv_status.setVisibility(View.GONE);
			holder.ll_two_gone.setVisibility(View.VISIBLE);
			holder.ll_thr_gone.setVisibility(View.VISIBLE);
			holder.ll_one_gone.setVisibility(View.GONE);
			holder.tv_xiajia.setText("下架");
			holder.tv_shanchu.setText("分享");
			holder.tv_xiajia.setTag(new PetMessage("下架", item));
			holder.tv_shanchu.setTag(new PetMessage("分享", item));
		} else {
			// The text in each PetMessage tag must match a case label in onClick exactly, because
			// onClick dispatches on that text rather than on the status.
			switch (item.getStatus()) {
			case "0":
				holder.tv_status.setTextColor(0xFFAAAAAA);
				holder.ll_two_gone.setVisibility(View.VISIBLE);
				holder.tv_bianyi.setText("编辑商品");
				holder.tv_xiajia.setText("上架");
				holder.tv_shanchu.setText("删除");
				holder.ll_one_gone.setVisibility(View.VISIBLE);
				holder.ll_two_gone.setVisibility(View.VISIBLE);
				holder.ll_thr_gone.setVisibility(View.VISIBLE);
				holder.tv_bianyi.setTag(new PetMessage("编辑商品", item));
				holder.tv_xiajia.setTag(new PetMessage("上架", item));
				holder.tv_shanchu.setTag(new PetMessage("删除", item));
				break;
			case "5": // 待提交
				holder.tv_status.setTextColor(0xFFAAAAAA);
				holder.tv_status.setText("编辑中");
				holder.tv_status.setVisibility(View.VISIBLE);
				holder.ll_one_gone.setVisibility(View.VISIBLE);
				holder.ll_two_gone.setVisibility(View.VISIBLE);
				holder.ll_thr_gone.setVisibility(View.VISIBLE);
				holder.tv_bianyi.setText("编辑商品");
				holder.tv_xiajia.setText("提交审核");
				holder.tv_shanchu.setText("删除");
				holder.tv_bianyi.setTag(new PetMessage("编辑商品", item));
				holder.tv_xiajia.setTag(new PetMessage("提交审核", item));
				holder.tv_shanchu.setTag(new PetMessage("删除", item));
				break;
			case "6": // 待审批
				// A row under review shows only the first button, and clicking it only shows a
				// toast.
				holder.tv_status.setTextColor(0xFF489AF8);
				holder.ll_one_gone.setVisibility(View.VISIBLE);
				holder.ll_two_gone.setVisibility(View.GONE);
				holder.ll_thr_gone.setVisibility(View.GONE);
				holder.tv_bianyi.setText("正在审核中");
				holder.tv_bianyi.setTag(new PetMessage("正在审核中", item));
				break;
			case "7": // 审核被拒
				holder.tv_status.setTextColor(0xFFDA3535);
				holder.tv_bianyi.setText("编辑商品");
				holder.tv_xiajia.setText("查看原因");
				holder.tv_shanchu.setText("删除");
				holder.ll_one_gone.setVisibility(View.VISIBLE);
				holder.ll_two_gone.setVisibility(View.VISIBLE);
				holder.ll_thr_gone.setVisibility(View.VISIBLE);
				holder.tv_bianyi.setTag(new PetMessage("编辑商品", item));
				holder.tv_xiajia.setTag(new PetMessage("查看原因", item));
				holder.tv_shanchu.setTag(new PetMessage("删除", item));
				break;
			}
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		// Every button that can be clicked must carry a PetMessage tag set in getView; otherwise
		// this cast fails.
		PetShopping item = ((PetMessage) v.getTag()).getItem();
		// The form is only used by the edit case, which passes it to the publish screen.
		PetIdForm petIdForm = new PetIdForm();
		petIdForm.setPetId(item.getPetId());
		petIdForm.setPetName(item.getCategoryName());
		petIdForm.setPetType(item.getType());
		petIdForm.setAnimals(item.getAnimals());
		switch (((PetMessage) v.getTag()).getText()) {
		case "上架":
			// Each request case starts the progress dialog before sending, and the callback closes
			// it when the response arrives.
			JuhuaUtils.start(mActivity, JuhuaDialog.class);
			toUppet(item);
			break;
		case "下架":
			JuhuaUtils.start(mActivity, JuhuaDialog.class);
			toDownpet(item);
			break;
		case "分享":
			toSharePet(item);
			break;
		case "删除":
			JuhuaUtils.start(mActivity, JuhuaDialog.class);
			toDeletePet(item);
			ToastUtil.showShort(mActivity, "删除" + item.getBloodline());
			break;
		case "正在审核中":
			ToastUtil.showShort(mActivity, "正在审核中" + item.getBloodline());
			break;
		case "提交审核":
			ToastUtil.showShort(mActivity, "提交审核" + item.getBloodline());
			JuhuaUtils.start(mActivity, JuhuaDialog.class);
			toCommitPet(item);
			break;
		case "查看原因":
			ToastUtil.showShort(mActivity, "查看原因" + item.getBloodline());
			// One dialog is created on first use and reused afterwards. Its title and message are
			// overwritten on each click, so it always shows the clicked item's reason.
			if (dialog == null) {
				dialog = new AlertDialog.Builder(mActivity).create();
			}
			dialog.setTitle("失败原因");
			dialog.setMessage(item.getFailReason());
			dialog.show();
			break;
		case "编辑商品":
			OrderManagerUtils.goShoppingPublish(mActivity, petIdForm);
			break;
		}
		// The progress dialog is started only for clicks that send a request, because only the
		// controller callback calls JuhuaUtils.end.
	}

	private AlertDialog dialog;

	/**
	 * Each request method stores its item in mItem before sending, because the shared callback
	 * removes mItem on success. If two requests are sent before either responds, both responses
	 * act on the item stored last.
	 */
	private void toDeletePet(PetShopping item) {
		mItem = item;
		controllerImpl.getDeletePet(item.getPetId(), callback);
	}

	/**
	 * Sharing passes only the pet id and sends no request, so no progress dialog is started for
	 * it.
	 */
	private void toSharePet(PetShopping item) {
		ShareUtils.shareWeburl(mActivity, item.getPetId());
	}

	private void toCommitPet(PetShopping item) {
		mItem = item;
		controllerImpl.getAuditPet(item.getPetId(), callback);
	}

	private void toDownpet(PetShopping item) {
		mItem = item;
		controllerImpl.getDownPet(item.getPetId(), callback);
	}

	private void toUppet(PetShopping item) {
		mItem = item;
		controllerImpl.getUpPet(item.getPetId(), callback);
	}

	@Override
	public int getCount() {
		// Returns 0 when the source or its list is null, so the list shows no rows instead of
		// throwing.
		return mPst != null && mPst.getDatas() != null ? mPst.getDatas().size()
				: 0;
	}

	@Override
	public Object getItem(int position) {
		return mPst.getDatas().get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift when a successful request removes an item.
		return position;
	}

	/**
	 * Looks up the row's views once per inflated row. Some fields are private but are still
	 * readable from getView, because it is a nested class.
	 */
	public static class ViewHolder {
		public TextView tv_bianyi;
		public TextView tv_xiajia;
		public TextView tv_shanchu;
		public TextView tv_line1;
		public TextView tv_line2;
		public TextView tv_line3;
		public TextView tv_line4;
		public TextView tv_line5;
		public ImageView iv_sptp;
		private TextView tv_status;
		private LinearLayout ll_bottom;
		private LinearLayout ll_thr_gone;
		private LinearLayout ll_one_gone;
		private LinearLayout ll_two_gone;

		public ViewHolder(View view) {
			tv_bianyi = (TextView) view.findViewById(R.id.spgl_bianyi);
			tv_xiajia = (TextView) view.findViewById(R.id.spgl_xiajia);
			tv_shanchu = (TextView) view.findViewById(R.id.spgl_shanchu);
			tv_status = (TextView) view
					.findViewById(R.id.order_right_line1_status);
			tv_line1 = (TextView) view.findViewById(R.id.order_right_line1);
			tv_line2 = (TextView) view.findViewById(R.id.order_right_line2);
			tv_line3 = (TextView) view.findViewById(R.id.order_right_line3);
			tv_line4 = (TextView) view.findViewById(R.id.order_right_line4);
			tv_line5 = (TextView) view.findViewById(R.id.order_right_line5);
			iv_sptp = (ImageView) view.findViewById(R.id.shangpin_tupian);
			ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
			ll_thr_gone = (LinearLayout) view.findViewById(R.id.ll_thr_gone);
			ll_one_gone = (LinearLayout) view.findViewById(R.id.ll_one_gone);
			ll_two_gone = (LinearLayout) view.findViewById(R.id.ll_two_gone);
		}
	}


	private EvroVelControllerImpl controllerImpl;

	/**
	 * Holds the item of the most recent request; the callback reads it when the response arrives.
	 */
	private PetShopping mItem;

	/**
	 * Shared by the up, down, delete and audit requests.
	 */
	private RequestDataCallback<BaseModeB> callback = new RequestDataCallback<BaseModeB>() {

		@Override
		public void dataCallback(BaseModeB obj) {
			// Ends the progress dialog first, before any check, so it closes on every response,
			// including null.
			JuhuaUtils.end();
			if (obj == null) {
				ToastUtil.showShort(mActivity, "网络链接失败异常,请稍后再试");
				return;
			}
			// Error code "0" removes the item from the list in place, and notifyDataSetChanged
			// redraws the rows. Any other code shows the server's message and leaves the list as
			// it was.
			if (TextUtils.equals("0", obj.getErrorCode())) {
				mPst.getDatas().remove(mItem);
				notifyDataSetChanged();
			} else {
				ToastUtil.showShort(mActivity, obj.getErrorMessage());
			}

		}

	};

}
