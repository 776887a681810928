/*
 * Callback that hands a resulting Bitmap to its implementer.
 */
package com.app.ecommrrce.cut.image;

import android.graphics.Bitmap;

public interface CutListener {
	void cutResultWithBitmap(Bitmap bitmap);
}
