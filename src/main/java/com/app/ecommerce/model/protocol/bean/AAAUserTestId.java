/*
 * Holds one public, mutable static string that any code may read or reassign.
 */
package com.app.ecommerce.model.protocol.bean;

/**
 *测试审核账号
 */
public class AAAUserTestId {
	public static String  weburl="http://www.2345.com/?k89067047";
}
