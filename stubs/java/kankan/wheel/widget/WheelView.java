/*
 * Small replacement for the Android-wheel library (kankan.wheel.widget), which can't be had here:
 * a scrolling wheel of text items on the platform's NumberPicker. Only the members the app calls.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

public class WheelView extends NumberPicker {

	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private WheelViewAdapter adapter;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
		setWrapSelectorWheel(false);
		setOnValueChangedListener(new OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				notifyChangingListeners(oldVal, newVal);
			}
		});
	}

	/** Shows the adapter's items, the first one current. */
	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		adapter = viewAdapter;
		int count = Math.max(1, viewAdapter.getItemsCount());
		String[] items = new String[count];
		for (int i = 0; i < count; i++) {
			CharSequence text = i < viewAdapter.getItemsCount() ? viewAdapter.getItemText(i) : null;
			items[i] = text == null ? "" : text.toString();
		}
		setDisplayedValues(null);
		setMinValue(0);
		setValue(0);
		setMaxValue(count - 1);
		setDisplayedValues(items);
	}

	public WheelViewAdapter getViewAdapter() {
		return adapter;
	}

	/** The wheel shows that many rows: the picker always shows its own, so this only keeps the value. */
	public void setVisibleItems(int count) {
		setTag(count);
	}

	public int getCurrentItem() {
		return getValue();
	}

	/** Makes the item current; the changing listeners hear of it as of a turn of the wheel. */
	public void setCurrentItem(int index) {
		int old = getValue();
		// An index out of range is clamped to the ends here; the wheel library ignores it, or
		// wraps it round on a cyclic wheel.
		int value = Math.max(getMinValue(), Math.min(getMaxValue(), index));
		setValue(value);
		if (old != value) {
			notifyChangingListeners(old, value);
		}
	}

	public void setCyclic(boolean cyclic) {
		setWrapSelectorWheel(cyclic);
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	protected void notifyChangingListeners(int oldValue, int newValue) {
		for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
			listener.onChanged(this, oldValue, newValue);
		}
	}
}
