/*
 * Keeps checkout values in static fields, so every caller in the process shares one address, two
 * string maps, two amounts and a code until something reassigns them.
 */
package com.evrovel.orderdetial;

import com.evrovel.shoppingpublish.AddressInfo;

import java.util.HashMap;

public class JiesuanCache {
	public static AddressInfo mAddress;
	
	public static HashMap<String, String> isAllpayMap = new HashMap<String, String>();
	
	public static Double totalPrice = 0.00;
	
	public static HashMap<String, String> messageMap = new HashMap<String, String>();
	
	public static double youhuiPrice = 0.00;
	
	public static String youhuima = null;

	class Biaozhi{
	}
}
