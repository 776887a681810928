package com.app.ecommerce.model;

import com.app.ecommerce.controller.IFunctionRouter;

/** 
 * @ClassName: AppConfig 
 * @Description:配置信息
 */ 
public class AppConfig {
	/**
	 * @fields xCode
	 */
	public String xCode = "";
	/**
	 * @fields xCurrency
	 */
	public String  xCurrency;
	/**
	 * @fields xLanguage
	 */
	public String  xLanguage ;
	/**
	 * @fields xCountry
	 */
	public String  xCountry ;
	/**
	 * @fields xPlatform
	 */
	public String xPlatform;
	/**
	 * @fields xVersion
	 */
	public String xVersion ;
	/**
	 * @fields xApiversion
	 */
	public String xApiversion ;
	/**
	 * @fields buildAt
	 */
	public String buildAt="";
	/**
	 * @fields UUID
	 */
	public String uuid;
	/**
	 * @fields MEM_ID
	 */
	public String memid;
	/**
	 * @fields ip
	 */
	public String ip = "";
	/**
	 * @fields msgActon
	 */
	public String msgActon = "";
	/**
	 * @fields service
	 */
	public Class<?> service = null;
	/**
	 * @fields shortcutClassName
	 */
	public String shortcutClassName = "";
	/**
	 * @fields iconResourceId
	 */
	public int iconResourceId = -1;
	/**
	 * @fields debug
	 */
	public boolean debug = false;
	/**
	 * @fields umengKey
	 */
	public String umengKey = "";
	/**
	 * @fields channel
	 */
	public String channel = "";
	/**
	 * @fields appFunctionRouter
	 */
	public IFunctionRouter appFunctionRouter = null;
}
