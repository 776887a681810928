/*
 * Holds the constants shared by the order, product-publishing and product-detail screens: prompt
 * texts, button labels, Intent keys and status codes. A static block fills lookup maps that turn
 * order, product and sex codes into display labels. paySucess shows a purchase-success dialog that
 * either closes the current activity or opens ShangjiaOrderActivity, and the dialog is kept in a
 * static field until it is dismissed.
 */
package com.evrovel.shangjia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.app.ecommerce.model.RuntimeData;

import java.util.HashMap;
import java.util.Map;

public class OrderStyle {
	// 订单界面的 常量
	/** 没带有更多数据了 */
	public static final String NOMOREDATA = "没有更多的数据了";
	/** 带有更多的数据 */
	public static final String OKMOREDATA = "加载到了更多的数据";
	/** 刷新成功 */
	public static final String F5SUCCESS = "刷新成功";
	/** 网络不畅通,加载数据失败 */
	public static final String NETEXCEPTION = "网络不畅通";
	/** 网络链接失败 */
	public static final String OBJWEINULL = "网络链接失败异常,请稍后再试";
	/** PageSize */
	public static final String PAGESIZE = "10";
	/** 第一页 */
	public static final String PAGE = "1";
	/** 请求代码*/
	public static final int REQUESTCODE = 0;
	
	/** 取消*/
	public static final String TAG_CANCEL = "取消订单";
	/** 删除*/
	public static final String TAG_DELETE = "删除订单";
	/** 结算*/
	public static final String TAG_TOPAYORDERS = "结算";
	/** 取消*/
	public static final String TAG_CANCELORDERS = "取消";
	/** 编辑*/
	public static final String TAG_EDITORDERS = "编辑";
	/** 删除*/
	public static final String TAG_DELETEORDERS = "删除";
	/**支付尾款*/
	public static final String TAG_PAYWEIKUAN = "支付尾款";
	public static final String ORDERDINGDAN="订单购买";
	public static final String ORDERQINGDAN="清单购买";	
	public static final String ORDERLIJI="立即购买";
	 //商品状态
	public static final String PET_DOWNSHELF="0";//0:下架
	public static final String PET_UPSHELF="1";//1:上架
	public static final String PET_PLACEORDER="2";//2：已下单
	public static final String PET_DEPOSITPAID="3";//3：已付订金
	public static final String PET_FULLPAID="4";//4：已付全款
	public static final String PET_ADDTOSTORE="5";//5：编辑中
	public static final String PET_AUDITING="6";//6：审核中
	public static final String PET_AUDITFAIL="7";//7：审核未通过
    public static final String TAG_ACCEPT = "确认接单";//订单状态为3的接单
    public static final String TAG_SHIPMENTS = "确认发货";//订单状态为4的发货
    public static final String TAG_SELECTWULIU = "查询物流";
    public static final String SHANGHU = "商户";
    public static final String TAG_TWOBIANJI = "再次编辑";
    public static final String ORDERTYPE = "购买类型";
    public static final String TAG_AFTERSALEPROTECTION = "售后保障";
    public static final String TAG_SHOUSHIPMENTS="确认收货";
    public static final String TAG_PRICE="售价: ¥";
    public static final String TAG_BARGIN="定金: ¥";
    public static final String TAG_CONTACTSH="联系卖家";
    public static final String TAG_CHANGE="修改价格";
    public static final String TAG_MASHANHPAY="立即支付";
    public static final String TAG_CONTACTKEFU="联系客服";
    /**
     * Also used as the Intent extra key for a boolean: paySucess puts true under it, and
     * PartnerManagerActivity puts false.
     */
    public static final String YONGHU="用户";//用户订单标志位
    public static final String USERSHOPPING = "USERORSHOPPING";//用户订单
    public static String ISUSEROEDER = "isUserOrder";//用户订单
    public static final String CKUNUM_UNDEFINEDE = "请选择芯片编号";
    /** 用户是买家还是卖家*/
    public static boolean mIsSeller = "0".equals(RuntimeData.getInstance().getSettingData().getIsSeller());
    /** 用户ID (RuntimeData.setSettingData keeps it to the user logged in now, not the one of the class's first use)*/
    public static String USERID = RuntimeData.getInstance().getSettingData().getUuid();
    // 发布商品界面的常量
    public static final String DOGINFO_UNDEFINEDE = "请完善商品信息再发布";
    public static final String PETTYPE_UNDEFINEDE = "请完善好宠物体型";
    public static final String PET_BODYTYPE = "请完善宠物体型再发布";
    public static final String PET_SEX = "请完善宠物性别再发布";
    public static final String SHOPINGDESC_UNDEFINEDE = "请完善好商品描述";
    public static final String SHOPPINGADDREAS_UNDEFINEDE = "请完善发货地址";
    public static final String SHOPPINGDINGJIN_UNDEFINEDE = "请完善好定金";
    public static final String SHOPPINGPRICE_UNDEFINEDE = "请完善好售价";
    public static final String SHOPPINLUGGAGE_UNDEFINEDE = "请完善好运费";
    public static final String PEIZHONGORSHANGPIN = "peizhongorshangpin";
	/**
	 * PEIZHONG is a bracketed label text, unlike PEIZHONGORSHANGPIN above, which is a Bundle key.
	 */
	public static final String PEIZHONG = "[配种]";
	//cat的发布
    public static final String CAT_HAIRO_UNDEFINEDE = "请编辑好毛色再发布";
    public static final String CAT_TYPE_UNDEFINEDE = "请完善宠物信息再发布";
    public static final String CAT_BIRTH_UNDEFINEDE = "请完善猫咪生日再发布";
    //宠物详情的相关变量
    public static final String RECODER_UNDEFINEDE = "请完善驱虫和疫苗记录再发布";
    public static final String ANYRECODER_UNDEFINEDE = "请至少完善一项纪录";
    public static final String PEIZHONG_UNDEFINEDE = "请编辑好配种费";
	public static final String TYBPROTOCOR_UNDEFINEDE = "请确认是否阅读淘宠宝商品发布协议";
	public static final String TYBPROTOCOR_BXUNDEFINEDE = "请确认是否阅读淘宠保保险业务";
	
	/** 订单状态  "0": 全部 "1":待付款 "2":已付定金  "3":等待商家接单 "4":已接单 "5":等待商家发货  "6"：商家已发货 "7":已完成 "8" ：已失效*/
	public static final String ORDER_ALL = "0";
	public static final String ORDER_NON_PAY = "1";
	public static final String ORDER_PAY_DINGJIN = "2";
	public static final String ORDER_WAITING = "3";
	public static final String ORDER_YIJIE = "4";
	public static final String ORDER_WAIT_FAHUO = "5";
	public static final String ORDER_YI_FAHUO = "6";
	public static final String ORDER_SUCCESS = "7";
	public static final String ORDER_FAILE = "8";
	/** 订单类型 "1":商品 "2":配种 */
	public static final String ORDER_SHANGPIN = "1";
	/**
	 * The order type codes "1" and "2" live in their own value space, apart from the order status
	 * codes above that also use "1" and "2".
	 */
	public static final String ORDER_PEIZHONG = "2";
	/**
	 * Maps each order status code from "0" to "8" to its label, for example map.get(ORDER_WAITING)
	 * gives 等待商家接单. Any other code gives null.
	 */
	public static Map<String,String> map = new HashMap<String, String>();
	/**
	 * sexMap has only the keys "0" and "1"; any other value looks up null.
	 */
	public static Map<String,String> sexMap = new HashMap<String, String>();
	/**
	 * petMap covers product status codes "0" through "7", matching the PET_ constants.
	 */
	public static Map<String,String> petMap = new HashMap<String, String>();
	
	static{
		// This block runs once, when the class initializes. It must stay after the three map
		// fields, because Java runs static initializers in text order, and moving it above them
		// would call put on null maps.
		petMap.put("0", "已下架");
		petMap.put("1", "已上架");
		petMap.put("2", "已下单");
		petMap.put("3", "已付定金");
		petMap.put("4", "已付全额");
		petMap.put("5", "编辑中");
		petMap.put("6", "审核中");
		petMap.put("7", "审核未通过");
		
		map.put(ORDER_ALL, "全部");
		map.put(ORDER_NON_PAY, "待付款");
		map.put(ORDER_PAY_DINGJIN, "已付定金");
		map.put(ORDER_WAITING, "等待商家接单");
		map.put(ORDER_YIJIE, "已接单");
		map.put(ORDER_WAIT_FAHUO, "等待商家发货");
		map.put(ORDER_YI_FAHUO, "商家已发货");
		map.put(ORDER_SUCCESS, "订单已完成");
		map.put(ORDER_FAILE, "订单已失效");
		
		sexMap.put("0", "母");
		sexMap.put("1", "公");
	}
	//订单详情中所需要的常量：
	/** 请求CODE 刷新操作 */
	public static final int DETAILSREQUESTCODE = 1;
	/** 未知的错误*/
	public static final String NTEERRO="未知错误";
	/** 联系买家 */
	public static final String TAG_CONTACT="联系买家";
	/** 定金*/
	public static final String DINGJIN="dingjin";
	/** 售价*/
	public static final String SHOUJIA="shoujia";
	/** 运费*/
	public static final String YUNFEI="yunfei";
	/** 订单详情启动Keyid*/
	public static final String STARTORDERDETAILS="orderId";
	/** 支付 */
	public static final String TAG_GOPAY="立即购买";
	/** 宠物的key*/
    public static final String PETID = "petId";
    public static final String PETTYPE = "petType";
    /**
     * MAX_PRICE is 99999999.99, which allows eight integer digits and two decimals. It is a
     * double, so price checks against it compare in floating point.
     */
    public static double MAX_PRICE = 99999999.99;
	
    /** 分享*/
	public static final String TAG_SHARE="分享";
	/** 收藏*/
	public static final String TAG_FAVORITE="收藏";
	/** "详情介绍"*/
	public static final String TAG_DETAILSABOUT="详情介绍";
	/** "品类介绍"*/
	public static final String TAG_CATEGORYABOUT="品类介绍";
	/** 宠物已经被抱走*/
	public static final String TAG_PETMEILE="宠物已经被抱走";
	/** 加入购物车*/
	public static final String TAG_ADDCAR="加入购物车";
	/** 已加入购物车*/
	public static final String TAG_ADDCARTING="已加入购物车";
	/** 全选*/
	public static final String TAG_CHECKALLORDERS="全选";
	/** "性别"*/
	public static final String TAG_SEX="性别: ";
	/** "出生日期"*/
	public static final String TAG_BIRTH="出生日期: ";
	//商品详情界面的常量
	/** 后台传递过来位为整数值 */
	public static final int CODE_SUCCESS = 1;
	/**
	 * Server result codes: 1 means success and -1 means error.
	 */
	public static final int CODE_ERROR = -1;
	/** 商品详情界面的动态字段*/
	public static final String TAG_CKCOMMIT = "提交审核";
	public static final String TAG_CKCOMMITING = "正在审核中";
	public static final String TAG_CKDELETE = "删除";
	public static final String TAG_CKDOWN = "下架";
	public static final String TAG_CKUP = "上架";
	public static final String TAG_CKBIANJI = "编辑商品";
	public static final String TAG_CKLOOKCAUSE = "查看原因";
	
	
	/**
	 * Does nothing when activity is null. The dialog is kept in a static field and built anew on
	 * each call, tied to the activity passed in.
	 */
	public static void paySucess(final Activity activity) {
		if(activity!=null){
			dialog = new AlertDialog.Builder(activity).create();
			// The field is cleared only if it still holds this dialog. Dismissing an older dialog
			// after a newer call has replaced the field therefore leaves the newer reference in
			// place.
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface d) {
					if (OrderStyle.dialog == d) {
						OrderStyle.dialog = null;
					}
				}
			});
			// One listener serves both buttons, and which tells them apart.
			DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) { // 根据按钮
					switch (which) {
					case AlertDialog.BUTTON_POSITIVE: /* 按了“返回”钮之后 */
						// Prevents a second finish if the activity is already closing.
						if (!activity.isFinishing()) {
							activity.finish();
						}
						
						break;
					case AlertDialog.BUTTON_NEGATIVE: /* 按了“查看”钮之后 */
						// Opens the order list with YONGHU set to true, then closes the current
						// activity, so Back does not return to the finished purchase.
						Intent intent = new Intent(activity, ShangjiaOrderActivity.class);
						intent.putExtra(YONGHU, true);
						activity.startActivity(intent);
						activity.finish();
						break;
					default:
						break;
					}
				}
			};
			/* 建立按钮及其事件 */
			dialog.setTitle("恭喜购买成功");
			// setButton sets the BUTTON_POSITIVE slot, which finishes the activity, and setButton2
			// sets BUTTON_NEGATIVE, which opens the orders, so the switch above reads these two
			// constants.
			dialog.setButton("返回", listener); /* 与dialog.onClick的第二个选型值对应 */
			dialog.setButton2("查看订单", listener);
			dialog.show(); /* 显示对话框 */
		}
		
	}
	
	
	/**
	 * Holds the dialog of the latest call to paySucess; cleared when that dialog is dismissed.
	 */
	private static AlertDialog dialog;
}
