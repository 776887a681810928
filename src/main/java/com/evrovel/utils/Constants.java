/*
 * Shared constants for login type codes and source strings, intent keys, pet type codes, seller
 * state keys, activity identifiers, Chinese prompt texts, and limits such as at most 8 carousel
 * pictures and a maximum price of 99,999,999.99.
 */
package com.evrovel.utils;

public class Constants {

	/**
	 * 登录类型
	 */
	public static final int CKU_LOGIN = 0;
	/**
	 * The int login codes sit beside the string values LOGIN_FROMCAB and LOGIN_FROMCKU, so code
	 * that compares against one form will not match the other.
	 */
	public static final int CAB_LOGIN = 1;
	public static final String LOGIN_FROMCAB = "chongaibao";
	public static final String LOGIN_TYPE = "login_type";
	public static final String LOGIN_FROMCKU = "cku";

	/**
	 * intent添加activity type
	 */
	public static final String ACTIVITY_TYPE = "ACTIVITYTYPE";

	/**
	 * These are prompt texts shown to the user, kept in Chinese as displayed.
	 */
	public static final String PUBLISH_SUCCESS = "发布成功";
	public static final String PUBLISH_FAIL = "发布失败";

	// 以下是发布界面
	public static final String PUBLISHING = "正在上传..";

	public static final String PET_PUBLISH = "pet_publish";

	public static final String PET_PUBLISH_TITLE = "商品发布";

	/**
	 * 最多只能选择上传8张图片
	 */
	public static final int MAX_CAROUSEL_PIC_NUM = 8;
	/**
	 * 发布的宠物类型
	 */
	public static final int DOG_PUBLISH = 0;
	public static final int CAT_PUBLISH = 1;
	/**
	 * 宠物类型
	 */
	public static final String BIRD = "鹦鹉";
	/**
	 * ERROR_PUBLISH is -1, outside the 0 and 1 of DOG_PUBLISH and CAT_PUBLISH, so it cannot
	 * collide with a valid publish type.
	 */
	public static final int ERROR_PUBLISH = -1;
	/**
	 * Pet type codes run from 0 to 2, and dog and cat share their values with DOG_PUBLISH and
	 * CAT_PUBLISH.
	 */
	public static final int PET_DOG = 0;
	public static final int PET_CAT = 1;
	public static final int PET_BIRD = 2;

	public static final String HEADERIMG = "headerImg";
	public static final String DESCIMG = "descImg";
	/**
	 * Margin modes are the strings "0" and "1", not ints, so compare them with equals.
	 */
	public static final String MARGINS_PUBLISH = "0";// 发布页面
	public static final String MARGINS_EDITOR = "1";// 编辑页面

	public static final String NOSELLER_NOCKU = "noseller_nocku";
	public static final String NOSELLER_CKU = "noseller_cku";
	public static final String NOSELLER_CKU_HOME = "noseller_cku_home";
	public static final String NOSELLER_CKU_NOHOME = "noseller_cku_nohome";
	public static final String TOBECKU_SELLER = "tobecku_seller";
	public static final String SELLER_NORMAL = "seller_normal";

	public static final String ACTIVITY_SELLER_SETTING = "sellerSettingActivity";
	public static final String ACTIVITY_MATING_PUBLISH = "matingPublishActivity";
	public static final String ACTIVITY_MERCHANT_PUBLISH = "merchantPublishActivity";

	/**
	 * 个人信息
	 */
	public static final String SAVE_SUCCESS = "保存成功";

	public static final String SAVE_SELLER = "正在保存";

	/**
	 * 定金提示框提示
	 */
	public static final String DINGJING_EXCEPTION = "定金不要超过售价";

	/**
	 * 商品价格最大值
	 */
	public static final double MAX_PRICE_VALUE = 9.999999999E07;

	public static final String EMPTY_TEXTSEARCH="请输入搜索内容";
}
