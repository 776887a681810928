/*
 * Bridges the app's WheelAdapter and OnWheelChangedListener to the kankan wheel library.
 * setAdapter wraps the adapter in a WheelViewAdapter that passes the count and text through on
 * each call. addChangingListener wraps the listener so that it receives this subclass instead of
 * the library's wheel type.
 */
package com.evrovel.cku;

import android.content.Context;
import android.util.AttributeSet;

import kankan.wheel.widget.adapters.WheelViewAdapter;

/**
 * The date picker's wheel: the region wheel, fed from a {@link WheelAdapter} and telling
 * {@link OnWheelChangedListener}s of its turns.
 */
public class WheelView extends kankan.wheel.widget.WheelView {

	public WheelView(Context context) {
		super(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(final WheelAdapter adapter) {
		setViewAdapter(new WheelViewAdapter() {
			@Override
			public int getItemsCount() {
				return adapter.getItemsCount();
			}

			@Override
			public CharSequence getItemText(int index) {
				return adapter.getItem(index);
			}
		});
	}

	public void addChangingListener(final OnWheelChangedListener listener) {
		addChangingListener(new kankan.wheel.widget.OnWheelChangedListener() {
			@Override
			public void onChanged(kankan.wheel.widget.WheelView wheel, int oldValue, int newValue) {
				// Passing WheelView.this gives listeners such as WheelMain's the app's own wheel
				// type.
				listener.onChanged(WheelView.this, oldValue, newValue);
			}
		});
	}
}
