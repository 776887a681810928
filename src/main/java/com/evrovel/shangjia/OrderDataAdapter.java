/*
 * Binds a list of OrderSeller records into rows of the item_shangjia_order layout. For each order
 * it shows and tags up to three action buttons, chosen by the order's status string and by whether
 * the viewer acts as merchant or buyer. Each button's tag is an OrderMessage holding its label and
 * the order. onClick switches on that label, then dials a phone number, opens the order detail
 * screen, or starts a server request. Every request shares one callback, which reads the message
 * and mItem fields that the action set just before sending.
 */
package com.evrovel.shangjia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evrovel.petapp.R;

import com.app.ecommerce.activity.persenter.ImagePresenter;
import com.app.ecommerce.controller.RequestDataCallback;
import com.app.ecommerce.controller.impl.EvroVelControllerImpl;
import com.app.ecommerce.model.bean.OrderSeller;
import com.app.ecommerce.model.protocol.bean.BaseModeB;
import com.app.ecommerce.ui.view.CircleImageView;
import com.app.ecommerce.util.JuhuaUtils;
import com.evrovel.activity.JuhuaDialog;
import com.evrovel.cku.ToastUtil;
import com.evrovel.utils.ExitDialogUtils;
import com.evrovel.utils.IExitQueren;
import com.evrovel.utils.SpUtils;

import java.util.ArrayList;

/**
 * Adapter for the order list that also listens for clicks on every row's action buttons, so each
 * click is routed back here through the button's tag.
 */
@SuppressLint("HandlerLeak")
public class OrderDataAdapter extends BaseAdapter implements OnClickListener {
	/**
	 * Filled lazily from the parent in the first getView call, because the constructor only
	 * receives the Activity.
	 */
	private Context mContext;
	private Activity mActivity;
	/**
	 * Passed in by the caller. Merchant buttons appear only when this is false and mIsMerchant is
	 * true; every other combination gets the buyer buttons.
	 */
	private boolean mIsUser;
	/**
	 * Overwritten in the constructor from shared preferences, so the false here only applies until
	 * construction ends.
	 */
	private boolean mIsMerchant = false; 
	private ArrayList<OrderSeller> mOrderList;
	private EvroVelControllerImpl controllerImpl;
	private ImagePresenter imagepresenter;
	/**
	 * Verb shown before "成功" in the success toast. Each request method sets it just before
	 * sending, e.g. "发货" gives "发货成功".
	 */
	private String message;
	/**
	 * Order of the last clicked button, set in onClick. The shared callback acts on this field, so
	 * a later click before a response arrives changes which order the response updates.
	 */
	private OrderSeller mItem;
	/**
	 * Single callback reused by every request this adapter sends. It always closes the spinner
	 * first, then reports the result and updates the list.
	 */
	private RequestDataCallback<BaseModeB> callback = new RequestDataCallback<BaseModeB>() {
		@Override
		public void dataCallback(BaseModeB obj) {
			// 让菊花消失
			JuhuaUtils.end();
			// A null result means no usable response came back, so a generic network failure toast
			// is shown.
			if (obj == null) {
				ToastUtil.showShort(mActivity, "网络链接失败异常,请稍后再试");
			} else {
				// Error code "0" marks success; any other code falls through to show the server's
				// own error message.
				if (TextUtils.equals("0", obj.getErrorCode())) {
					ToastUtil.showShort(mActivity, message + "成功");
					// 重新加载数据
					if ("0".equals(mItem.getStatus())) {
						((ShangjiaOrderActivity) mActivity).noti();
					} else {
						// 删除
						mOrderList.remove(mItem);
						// 从新写入数据
						notifyDataSetChanged();
					}
					// Returns here so the error toast below is only reached on a non-zero error
					// code.
					return;
				}
				// Shows the message the server sent with the non-zero error code.
				ToastUtil.showShort(mActivity, obj.getErrorMessage());
			}
		}

	};

	public OrderDataAdapter(Activity mContext, ArrayList<OrderSeller> orderList,
			boolean isUser) {
		this.mActivity = mContext;
		this.mOrderList = orderList;
		this.mIsUser = isUser;
		// Treated as merchant only when the stored USERORSHOPPING value is exactly "1"; a missing
		// key falls back to "0", which means buyer.
		this.mIsMerchant = ("1".equals(SpUtils.getString(mContext, "USERORSHOPPING", "0"))) ? true
				: false;
		imagepresenter = new ImagePresenter(-1);
		if (controllerImpl == null) {
			// Uses the shared controller instance that all order requests go through.
			controllerImpl = EvroVelControllerImpl.getInstance();

		}
	}

	/**
	 * 绑定订单列表项
	 */
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (mContext == null) {
			// Only the first call assigns this field; later calls keep the context from that first
			// parent.
			mContext = parent.getContext();
		}
		ViewHolder holder = null;
		// Inflates and caches lookups only for new rows; recycled rows reuse the ViewHolder stored
		// in their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_shangjia_order, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		OrderSeller orderItem = mOrderList.get(position);
		// 买家名称
		holder.kehuName.setText(orderItem.getName());
		// 隐藏商品倒计时
		holder.jishiqi.setVisibility(View.GONE);
		// These visibilities are reset on every bind because a recycled row still carries the
		// previous order's state. The status switch below may then reveal the timer or the
		// auto-receive tip again.
		holder.bottom_caozuo.setVisibility(View.VISIBLE);
		holder.zdsh_shouhuo.setVisibility(View.INVISIBLE);
		// 加载买家头像
		imagepresenter.displayImageWithCacheable(orderItem.getPortrait(),
				holder.maijia_touxiang, true);
		imagepresenter.displayImageWithCacheable(orderItem.getImageUrl(),
				holder.shangpin_tupian);
		// Type "1" shows price and deposit, with "0.00" standing in for null values. Type "2"
		// prefixes the category with [配种] and shows color and fee instead.
		if ("1".equals(orderItem.getType())) {// 商品
			holder.right_line1.setText(orderItem.getCategoryName());// 品种
			holder.right_line4.setText(mActivity.getResources().getString(
					R.string.order_details_spsj,
					orderItem.getPrice() == null ? "0.00" : orderItem.getPrice()));
			holder.right_line5.setText(mActivity.getResources().getString(
					R.string.order_details_spdj,
					orderItem.getDeposit() == null ? "0.00" : orderItem
							.getDeposit()));

		} else if ("2".equals(orderItem.getType())) {
			holder.right_line1.setText("[配种]"
					+ orderItem.getCategoryName());// 品种
			holder.right_line4.setText(mActivity.getResources().getString(
					R.string.order_details_pzms, orderItem.getColor()));
			holder.right_line5.setText(mActivity.getResources().getString(
					R.string.order_details_pzpzf, orderItem.getPrice()));
		}
		holder.right_line2.setText(mActivity.getResources().getString(
				R.string.order_details_sex,
				OrderStyle.sexMap.get(orderItem.getSex())));
		holder.right_line3.setText(mActivity.getResources().getString(
				R.string.order_details_birthday, orderItem.getBirthday()));

		// 订单状态
		holder.dingdanZhuangtai.setText(OrderStyle.map
				.get(orderItem.getStatus()));
		// A payPart of "0" labels the amount as paid and shows the deposit; any other value labels
		// it as the total and shows the actual amount.
		if (TextUtils.equals(orderItem.getPayPart(), "0")) {
			holder.order_yifu_heji.setText("已付: ");
			holder.yifu_jine.setText(orderItem.getDeposit());
		} else {
			holder.order_yifu_heji.setText("合计: ");
			holder.yifu_jine.setText(orderItem.getActualAmount());
		}
		// 设置订单的操作
		holder.caozuo_cancel.setOnClickListener(this);
		// The adapter itself handles these clicks; the OrderMessage tag set per status below tells
		// onClick which action and order were meant.
		holder.caozuo_left.setOnClickListener(this);
		holder.caozuo_right.setOnClickListener(this);
		// Java's string switch throws NullPointerException if getStatus returns null. Statuses
		// outside "1" to "8" leave the buttons as the recycled row had them.
		switch (orderItem.getStatus()) {
		case "1":
			// 显示时间
			holder.jishiqi.setVisibility(View.VISIBLE);
			holder.jishiqi.setBackgroundColor(0xffff781c);
			// 设置时间和倒计时
			try {
				// validTime is compared directly with the current epoch milliseconds, so it is
				// read as an absolute deadline. Text that does not parse lands in the catch, which
				// hides the timer.
				long cstime = Long.parseLong(orderItem.getValidTime());
				long dqtime = System.currentTimeMillis();
				if (cstime < dqtime) {
					// 更换当前状态信息
					orderItem.setStatus("8");
					// Marks the order as expired ("8") in the shared list and asks for a redraw,
					// so the row is rebound with the expired buttons.
					notifyDataSetChanged();
				} else {
					holder.jishiqi.setBackgroundColor(0xffff781c);
					// Whole minutes left, rounded down. For example, 1,530,000 ms left gives 25
					// and "25分钟后超时", while 300,000 ms gives 5, shown padded as "05分钟后超时".
					int fen = (int) ((cstime - dqtime) / 1000 / 60);
					if (fen > 9) {// 10分钟及以上
						holder.jishiqi.setText(fen + "分钟后超时");
					} else if (fen > 0) {// 10分钟--》1分钟
						holder.jishiqi.setText("0" + fen + "分钟后超时");
					} else {// 不足1分钟
						// Only reached with under a minute left, so the % 60 leaves the value
						// unchanged. For example, 45,000 ms gives "45秒后超时" and 7,000 ms gives
						// "07秒后超时"; under 1,000 ms gives 0, which expires the order.
						int miao = (int) ((cstime - dqtime) / 1000 % 60);
						if (miao > 9) {// 10秒到60秒
							holder.jishiqi.setText(miao + "秒后超时");
						} else if (miao > 0) {// 10秒以内：-》1秒
							holder.jishiqi.setText("0" + miao + "秒后超时");
						} else {// 已过期
							// 更换当前状态信息
							orderItem.setStatus("8");
							notifyDataSetChanged();
						}
					}
				}
			} catch (Exception e) {
				// 隐藏时间
				holder.jishiqi.setVisibility(View.GONE);
			}
			holder.dingdanZhuangtai.setTextColor(0xffff781c);
			// For status "1", the merchant can contact the buyer or change the price, while the
			// buyer can cancel, contact the seller or pay.
			if (!mIsUser && mIsMerchant) {
				// 非用户订单/是商家
				holder.caozuo_cancel.setVisibility(View.GONE);
				holder.caozuo_left.setVisibility(View.VISIBLE);
				holder.caozuo_right.setVisibility(View.VISIBLE);
				holder.caozuo_left.setText("联系买家");
				holder.caozuo_left
						.setTag(new OrderMessage("联系买家", orderItem));
				holder.caozuo_right.setText("修改价格");
				holder.caozuo_right.setTag(new OrderMessage("修改价格", orderItem));
			} else {
				// 用户订单/不是商家
				holder.caozuo_cancel.setVisibility(View.VISIBLE);
				holder.caozuo_left.setVisibility(View.VISIBLE);
				holder.caozuo_right.setVisibility(View.VISIBLE);
				holder.caozuo_cancel.setText("取消订单");
				holder.caozuo_cancel.setTag(new OrderMessage("取消订单",
						orderItem));
				holder.caozuo_left.setText("联系卖家");
				holder.caozuo_left.setTag(new OrderMessage("联系卖家", orderItem));
				// The pay button gets its own text color here, separate from the other buttons.
				holder.caozuo_right.setTextColor(0xffffad75);
				holder.caozuo_right.setText("立即支付");
				holder.caozuo_right.setTag(new OrderMessage("立即支付", orderItem));
			}
			break;
		case "2":
			holder.dingdanZhuangtai.setTextColor(0xff489af8);
			// For status "2", the merchant only gets a contact button, while the buyer can pay the
			// remaining balance or contact the seller.
			if (!mIsUser && mIsMerchant) {
				// 非用户订单/是商家
				holder.caozuo_cancel.setVisibility(View.GONE);
				holder.caozuo_left.setVisibility(View.GONE);
				holder.caozuo_right.setVisibility(View.VISIBLE);
				holder.caozuo_right.setText("联系买家");
				holder.caozuo_right.setTag(new OrderMessage("联系买家",
						orderItem));
			} else {
				// 用户订单/不是商家
				holder.caozuo_cancel.setVisibility(View.GONE);
				holder.caozuo_left.setVisibility(View.VISIBLE);
				holder.caozuo_right.setVisibility(View.VISIBLE);
				holder.caozuo_left.setText("支付尾款");
				holder.caozuo_left.setTag(new OrderMessage("支付尾款",
						orderItem));
				holder.caozuo_right.setText("联系卖家");
				holder.caozuo_right.setTag(new OrderMessage("联系卖家",
						orderItem));
			}
			break;
		case "3":
			// Statuses "3" and "4" hide every action button and keep whatever status color the row
			// already had.
			holder.caozuo_cancel.setVisibility(View.GONE);
			holder.caozuo_left.setVisibility(View.GONE);
			holder.caozuo_right.setVisibility(View.GONE);
			break;
		case "4":
			holder.caozuo_cancel.setVisibility(View.GONE);
			holder.caozuo_left.setVisibility(View.GONE);
			holder.caozuo_right.setVisibility(View.GONE);

			break;
		case "5":
			holder.dingdanZhuangtai.setTextColor(0xff272636);
			// For status "5", the merchant can confirm shipping and the buyer can only contact the
			// seller.
			if (!mIsUser && mIsMerchant) {
				// 非用户订单/是商家
				holder.caozuo_cancel.setVisibility(View.GONE);
				holder.caozuo_left.setVisibility(View.GONE);
				holder.caozuo_right.setVisibility(View.VISIBLE);
				holder.caozuo_right.setText("确认发货");
				holder.caozuo_right
						.setTag(new OrderMessage("确认发货", orderItem));
			} else {
				// 用户订单/不是商家
				holder.caozuo_cancel.setVisibility(View.GONE);
				holder.caozuo_left.setVisibility(View.GONE);
				holder.caozuo_right.setVisibility(View.VISIBLE);
				holder.caozuo_right.setText("联系卖家");
				holder.caozuo_right
						.setTag(new OrderMessage("联系卖家", orderItem));
			}

			break;
		case "6":
			// 自动确认收货提醒
			String receiveTip = getChTime(orderItem.getReceivingTime());
			// An empty tip, meaning less than one hour remains, keeps the line invisible but still
			// taking up its space.
			holder.zdsh_shouhuo.setVisibility(TextUtils.isEmpty(receiveTip) ? View.INVISIBLE
					: View.VISIBLE);
			holder.zdsh_shouhuo.setText(receiveTip);
			holder.caozuo_cancel.setVisibility(View.GONE);
			holder.dingdanZhuangtai.setTextColor(0xffffad75);
			// For status "6", the merchant can contact the buyer, while the buyer can confirm
			// receipt or contact the seller.
			if (!mIsUser && mIsMerchant) {
				// 非用户订单/是商家
				holder.caozuo_cancel.setVisibility(View.GONE);
				holder.caozuo_left.setVisibility(View.GONE);
				holder.caozuo_right.setVisibility(View.VISIBLE);
				holder.caozuo_right.setText("联系买家");
				holder.caozuo_right
						.setTag(new OrderMessage("联系买家", orderItem));
			} else {
				// 用户订单/不是商家
				holder.caozuo_cancel.setVisibility(View.GONE);
				holder.caozuo_left.setVisibility(View.VISIBLE);
				holder.caozuo_right.setVisibility(View.VISIBLE);
				holder.caozuo_left.setText("确认收货");
				holder.caozuo_left.setTag(new OrderMessage("确认收货",
						orderItem));
				holder.caozuo_right.setText("联系卖家");
				holder.caozuo_right
						.setTag(new OrderMessage("联系卖家", orderItem));
			}
			break;
		case "7":
			holder.dingdanZhuangtai.setTextColor(0xff272636);
			// Status "7" and expired status "8" give both roles a delete button and a contact
			// button; only the contact label and the status color differ.
			if (!mIsUser && mIsMerchant) {
				// 非用户订单/是商家
				holder.caozuo_cancel.setVisibility(View.GONE);
				holder.caozuo_left.setVisibility(View.VISIBLE);
				holder.caozuo_right.setVisibility(View.VISIBLE);
				holder.caozuo_left.setText("删除订单");
				holder.caozuo_left.setTag(new OrderMessage("删除订单",
						orderItem));
				holder.caozuo_right.setText("联系买家");
				holder.caozuo_right
						.setTag(new OrderMessage("联系买家", orderItem));
			} else {
				// 用户订单/不是商家
				holder.caozuo_cancel.setVisibility(View.GONE);
				holder.caozuo_left.setVisibility(View.VISIBLE);
				holder.caozuo_right.setVisibility(View.VISIBLE);
				holder.caozuo_left.setText("删除订单");
				holder.caozuo_left.setTag(new OrderMessage("删除订单",
						orderItem));
				holder.caozuo_right.setText("联系卖家");
				holder.caozuo_right
						.setTag(new OrderMessage("联系卖家", orderItem));
			}
			break;
		case "8":// 订单过期
			holder.dingdanZhuangtai.setTextColor(0xffaaaaaa);
			if (!mIsUser && mIsMerchant) {
				// 非用户订单/是商家
				holder.caozuo_cancel.setVisibility(View.GONE);
				holder.caozuo_left.setVisibility(View.VISIBLE);
				holder.caozuo_right.setVisibility(View.VISIBLE);
				holder.caozuo_left.setText("删除订单");
				holder.caozuo_left.setTag(new OrderMessage("删除订单",
						orderItem));
				holder.caozuo_right.setText("联系买家");
				holder.caozuo_right
						.setTag(new OrderMessage("联系买家", orderItem));
			} else {
				// 用户订单/不是商家
				holder.caozuo_cancel.setVisibility(View.GONE);
				holder.caozuo_left.setVisibility(View.VISIBLE);
				holder.caozuo_right.setVisibility(View.VISIBLE);
				holder.caozuo_left.setText("删除订单");
				holder.caozuo_left.setTag(new OrderMessage("删除订单",
						orderItem));
				holder.caozuo_right.setText("联系卖家");
				holder.caozuo_right
						.setTag(new OrderMessage("联系卖家", orderItem));
			}
			break;
		default:
			break;
		}
		return convertView;
	}

	/**
	 * 卖家自动确认收货提醒
	 */
	private String getChTime(String receivingTime) {
		// receivingTime is read as a remaining duration in milliseconds, not a timestamp.
		// Long.parseLong throws NumberFormatException on null or non-numeric text, and that
		// exception is not caught here or in getView.
		long lTime = Long.parseLong(receivingTime);
		// For example, 277,200,000 ms is 3 days 5 hours, which gives day = 3 and "3天后自动确认收货";
		// 18,000,000 ms gives day 0, so the hours branch below returns "5小时后自动确认收货".
		int day = (int) (lTime / 1000 / 60 / 60 / 24);
		if (day > 0) {// 几天后
			return day + "天后自动确认收货";
		}
		int hour = (int) (lTime / 1000 / 60 / 60);
		if (hour > 0) {// 几小时后
			return hour + "小时后自动确认收货";
		}
		// Under one hour left gives an empty string, which getView uses to hide the tip.
		return "";
	}

	@Override
	public void onClick(View v) {
		// Every clickable button got an OrderMessage tag in getView, and the cast relies on that.
		// The order is stored in mItem so the shared callback can find it later.
		mItem = ((OrderMessage) v.getTag()).getItem();
		String text = ((OrderMessage) v.getTag()).getText();
		switch (text) {
		case "取消订单":// 取消订单
			cancelOrder(mItem);
			break;
		case "联系买家":
		// Both contact labels lead to the same dial prompt, because the phone number comes from
		// the order itself.
		case "联系卖家":// 联系卖家or买家
			lianxiMaijia(mItem);
			break;
		case "确认接单":// 确认接单商家确定接单
			querenJiedan(mItem);
			break;
		case "确认发货":// 确认发货--商家确认发货
			querenFahuo(mItem);
			break;
		case "确认收货":// 买家确认收货
			confirmReceipt(mItem);
			break;
		case "删除订单":// 删除订单
			deleteOrder(mItem);
			break;
		case "立即支付":// 立即支付
		case "支付尾款":// 支付尾款
			// Payment happens on the order detail screen, which receives the order id and whether
			// this is a user order.
			Intent intent = new Intent();
			intent.putExtra(OrderStyle.ISUSEROEDER, mIsUser);
			intent.setClass(mActivity, OrderDetilsActivity.class);
			intent.putExtra("orderId", mItem.getOrderId());
			mActivity.startActivity(intent);
			break;
		case "修改价格":// 修改价格
			// Price editing is handed to OrderManagerUtils with the activity, the order and 0;
			// this adapter sends no request for it.
			xiugaiJiage(mItem);
			break;
		}
	}

	/**
	 * 买家--确认收货
	 * 
	 * @param item
	 */
	private void confirmReceipt(OrderSeller item) {
		// Like the other request methods, this starts the spinner and sets message before sending,
		// so the shared callback has both ready when it runs.
		JuhuaUtils.start(mActivity, JuhuaDialog.class);
		message = "确认收货";
		controllerImpl.getConfirmReceipt(OrderStyle.USERID,
				item.getOrderId(),callback);
	}

	/**
	 * 取消订单
	 * 
	 * @param item
	 */
	private void cancelOrder(OrderSeller item) {
		JuhuaUtils.start(mActivity, JuhuaDialog.class);
		message = "取消订单";
		controllerImpl.getCancelOrder(OrderStyle.USERID, item.getOrderId(), callback);
	}

	/**
	 * 确认发货
	 * 
	 * @param item
	 */

	private void querenFahuo(OrderSeller item) {
		JuhuaUtils.start(mActivity, JuhuaDialog.class);
		message = "发货";
		controllerImpl.getConfirmShipped(OrderStyle.USERID, item.getOrderId(), callback);
	}

	/**
	 * 联系卖家or联系买家(拨打电话)
	 * 
	 * @param item
	 */

	private void lianxiMaijia(final OrderSeller item) {
		// Asks for confirmation first; cancelling does nothing.
		ExitDialogUtils.showDialog(mActivity, "呼叫" + item.getMobile(),
				new IExitQueren() {
					@Override
					public void onQuxiao() {
					}

					@Override
					public void onQueren() {
						// ACTION_DIAL only opens the dialer with the number filled in, so the user
						// still places the call.
						Intent intent = new Intent(Intent.ACTION_DIAL, Uri
								.parse("tel:" + item.getMobile()));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mActivity.startActivity(intent);

					}
				});
	}

	/**
	 * 删除订单
	 * 
	 * @param item
	 */
	private void deleteOrder(final OrderSeller item) {
		// The delete request is sent only after the user confirms in this dialog.
		ExitDialogUtils.showDialog(mActivity, "您确定要删除该订单吗?",
				new IExitQueren() {
					@Override
					public void onQuxiao() {
					}

					@Override
					public void onQueren() {
						JuhuaUtils.start(mActivity, JuhuaDialog.class);
						// 从新赋值
						message = "删除订单";
						// The delete call takes a list of order ids; here it holds just this one
						// order. On success the callback removes the order from the list unless
						// its status is "0".
						ArrayList<String> orders = new ArrayList<String>();
						orders.add(item.getOrderId());
						controllerImpl.getDelOrder(OrderStyle.USERID, orders, callback);
					}
				});
	}

	/**
	 * 修改价格
	 * 
	 * @param item
	 */

	private void xiugaiJiage(OrderSeller item) {
		// Delegated in full to OrderManagerUtils, passing 0 as its last argument.
		OrderManagerUtils.xiugaiJiage(mActivity, item, 0);
	}

	/**
	 * 确认接单
	 * 
	 * @param item
	 */

	private void querenJiedan(OrderSeller item) {
		JuhuaUtils.start(mActivity, JuhuaDialog.class);
		message = "接单";
		// Sends the accept-order request; its success toast reads "接单成功".
		controllerImpl.getConfirmOrder(OrderStyle.USERID, item.getOrderId(), callback);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows instead of failing.
		return mOrderList == null ? 0 : mOrderList.size();
	}

	@Override
	public Object getItem(int position) {
		return mOrderList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the position as the id, so ids are not stable when the list changes, for example
		// after a delete.
		return position;
	}

	/**
	 * 内部类实现ViewHodler
	 * 
	 */
	static class ViewHolder {
		// 买家名称/订单状态
		private TextView kehuName;
		private TextView dingdanZhuangtai;
		private LinearLayout bottom_caozuo;
		// 倒计时
		private TextView jishiqi;
		// 下面的按钮
		private TextView caozuo_cancel;
		/**
		 * Action buttons: cancel, left and right. getView sets their text, visibility and
		 * OrderMessage tag according to the status and role.
		 */
		private TextView caozuo_left;
		private TextView caozuo_right;
		private TextView yifu_jine;
		private TextView order_yifu_heji;
		private CircleImageView maijia_touxiang;
		private ImageView shangpin_tupian;
		/**
		 * Five detail lines, filled as category, sex and birthday, then price or color, then
		 * deposit or fee.
		 */
		private TextView right_line1;
		private TextView right_line2;
		private TextView right_line3;
		private TextView right_line4;
		private TextView right_line5;
		/**
		 * Auto-receive reminder, shown only for status "6" when getChTime returns text.
		 */
		private TextView zdsh_shouhuo;

		public ViewHolder(View orderList) {
			kehuName = (TextView) orderList
					.findViewById(R.id.shangjia_order_username);
			dingdanZhuangtai = (TextView) orderList
					.findViewById(R.id.shangjia_order_zhuangtai);
			jishiqi = (TextView) orderList
					.findViewById(R.id.shangjia_order_jishi);
			caozuo_cancel = (TextView) orderList
					.findViewById(R.id.shangjia_order_cancel);
			caozuo_left = (TextView) orderList
					.findViewById(R.id.shangjia_order_btnleft);
			caozuo_right = (TextView) orderList
					.findViewById(R.id.shangjia_order_btnright);
			yifu_jine = (TextView) orderList.findViewById(R.id.order_yifu_jine);
			order_yifu_heji = (TextView) orderList
					.findViewById(R.id.order_yifu_heji);
			maijia_touxiang = (CircleImageView) orderList
					.findViewById(R.id.dingdan_touxiang);
			shangpin_tupian = (ImageView) orderList
					.findViewById(R.id.shangpin_tupian);
			right_line1 = (TextView) orderList
					.findViewById(R.id.order_right_line1);
			right_line2 = (TextView) orderList
					.findViewById(R.id.order_right_line2);
			right_line3 = (TextView) orderList
					.findViewById(R.id.order_right_line3);
			right_line4 = (TextView) orderList
					.findViewById(R.id.order_right_line4);
			right_line5 = (TextView) orderList
					.findViewById(R.id.order_right_line5);
			bottom_caozuo = (LinearLayout) orderList
					.findViewById(R.id.order_bottom_caozuo);
			zdsh_shouhuo = (TextView) orderList
					.findViewById(R.id.order_zidong_shouhuo);
		}
	}
}
