/*
 * Callback that creates menu items on the ShoppingCartMenu passed to it.
 */
package com.app.ecommerce.ui.view;

public interface ShoppingCartMenuCreator {
	/**
	 * 创建购物车菜单项
	 * 
	 * @param menu
	 */
	public void create(ShoppingCartMenu menu);
}
