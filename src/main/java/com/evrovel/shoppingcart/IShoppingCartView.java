/*
 * Cart screen contract adding entry deletion, deletion confirmation and data refresh callbacks.
 */
package com.evrovel.shoppingcart;

import java.util.ArrayList;

public interface IShoppingCartView extends IShoppingCartWidgetView {
	public  void deleteQd(String listId);
	public  void deleteQdOk(ArrayList<String> qdList);
	public  void fullData();
}
