/*
 * Keeps one shared static PopupWindow: createPUP returns the existing one, ignoring new arguments,
 * until canclePUP dismisses and clears it.
 */
package com.evrovel.dog;

import android.view.View;
import android.widget.PopupWindow;

public class DogPupWindow {
	public static PopupWindow pop = null;

	public static void canclePUP() {
		if (pop != null) {
			pop.dismiss();
			pop = null;
		}
	}

	public static PopupWindow createPUP(int width, int height, View contentView) {
		if (pop != null) {
			return pop;
		}
		pop = new PopupWindow(contentView, width, height);
		return pop;

	}

}
