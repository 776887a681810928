/*
 * One list row that stacks two children in order: the adapter's content view at index 0, then a
 * horizontal strip with a button for each menu item. Each button is styled from its item's title,
 * text size, colour, background and width. A button reports this layout, the menu and its own
 * index through OnMenuClick. The list adapter stores which position the row currently shows
 * through setPosition.
 */
package com.app.ecommerce.ui.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.ecommerce.model.bean.ShoppingCartMenuItemB;
import com.evrovel.widget.SwipeLayoutT;

/**
 * One row of a ShoppingCartListView: the adapter's view first, then its menu's buttons, shown
 * when the row is swiped left.
 */
public class ShoppingCartMenuLayout extends SwipeLayoutT {

	/** Told which button of the row's menu was tapped. */
	interface OnMenuClick {
		/**
		 * index is the tapped button's position in menu.getMenuItems().
		 */
		void onMenuClick(ShoppingCartMenuLayout layout, ShoppingCartMenu menu, int index);
	}

	/**
	 * The adapter position this row currently shows; the list adapter updates it each time the
	 * layout is rebound.
	 */
	private int mPosition;

	ShoppingCartMenuLayout(View contentView, final ShoppingCartMenu menu, final OnMenuClick onMenuClick) {
		super(contentView.getContext());
		addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		Context context = contentView.getContext();
		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		for (int i = 0; i < menu.getMenuItems().size(); i++) {
			ShoppingCartMenuItemB item = menu.getMenuItems().get(i);
			TextView button = new TextView(context);
			button.setText(item.getTitle());
			// The item's title size is taken as scaled pixels (sp).
			button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
			button.setTextColor(item.getTitleColor());
			button.setGravity(Gravity.CENTER);
			button.setBackgroundDrawable(item.getBackground());
			// The loop index is copied into a final local so each click listener captures its own
			// button's index.
			final int index = i;
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					onMenuClick.onMenuClick(ShoppingCartMenuLayout.this, menu, index);
				}
			});
			// Each button is as wide as its item says and as tall as the strip.
			buttons.addView(button, new LinearLayout.LayoutParams(item.getWidth(),
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		// The strip is added after the content, which is why getContentView can use child 0.
		addView(buttons, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}


	View getContentView() {
		return getChildAt(0);
	}

	int getPosition() {
		return mPosition;
	}

	void setPosition(int position) {
		mPosition = position;
	}
}
