/*
 * Small replacement for the Android-wheel library (kankan.wheel.widget.adapters): the items a
 * WheelView shows, as text.
 */
package kankan.wheel.widget.adapters;

public interface WheelViewAdapter {
	int getItemsCount();

	CharSequence getItemText(int index);
}
