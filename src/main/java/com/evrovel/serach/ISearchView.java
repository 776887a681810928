/*
 * Search view contract that adds delivery of the hot-search result.
 */
package com.evrovel.serach;

import com.app.ecommerce.model.protocol.bean.HotSerachB;

public interface ISearchView extends ISearchWidgetView {
	public void getHotSerachInfo(HotSerachB model);
}
