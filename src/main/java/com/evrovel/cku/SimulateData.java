package com.evrovel.cku;

/**
 * 模拟数据
 * 
 */
public class SimulateData {

	/** 父犬参数 */

	/** 主人 */
	public static String fqzr = "父犬主人模拟数据";
	/** 主会员号 */
	public static String fqzhyh = "父犬主会员号模拟数据";
	/** 血统证书号码 */
	public static String fqxtzshm = "父犬血统证书号码模拟数据";
	/** 犬名 */
	public static String fqquan_name = "父犬犬名模拟数据";
	/** 出生日期 */
	public static String fqcsrq = "父犬出生日期模拟数据";
	/** 芯片号 */
	public static String fqxph = "父犬芯片号模拟数据";
	/** 毛色 */
	public static String fqmaose = "父犬毛色模拟数据";

	/** 母犬参数 */
	/** 主人 */
	public static String mqzr = "母犬主人模拟数据";
	/** 主会员号 */
	public static String mqzhyh = "母犬主会员号模拟数据";
	/** 血统证书号码 */
	public static String mqxtzshm = "母犬血统证书号码模拟数据";
	/** 犬名 */
	public static String mqquan_name = "母犬犬名模拟数据";
	/** 出生日期 */
	public static String mqcsrq = "母犬出生日期模拟数据";
	/** 芯片号 */
	public static String mqxph = "母犬芯片号模拟数据";
	/** 毛色 */
	public static String mqmaose = "母犬毛色模拟数据";
}
