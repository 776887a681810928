/*
 * Declares no members beyond the lazily created shared instance, which getInstance creates on the
 * first call and then reuses.
 */
package com.app.ecommerce.controller.impl;

import com.app.ecommerce.controller.IUserController;

public class UserControllerImpl implements IUserController {

	private static UserControllerImpl _instance = null;
	
	private UserControllerImpl(){
	}
	
	public static UserControllerImpl getInstance() {
		if(_instance == null){
			_instance = new UserControllerImpl();
		}
		return _instance;
	}
	
	
}
