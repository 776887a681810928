/*
 * Paging contract: load the first page or fetch the following one.
 */
package com.app.ecommerce.ui;

public interface IProxyAdapter {

	public void getFirstPage();

	public void getNextPage();

}
