package com.evrovel.cku;

import android.content.Context;
import android.util.AttributeSet;

import com.app.ecommerce.ui.view.MyListView;

/**
 * 不滚动的列表: the CKU services, and the lines inside the cart's and order's rows; as tall as all
 * its lines, like MyListView, so that the page or row around it holds it whole.
 */
public class CKUListView extends MyListView {

	public CKUListView(Context context) {
		super(context);
	}

	public CKUListView(Context context, AttributeSet attrs) {
		// The constructor that layout inflation uses.
		super(context, attrs);
	}
}
