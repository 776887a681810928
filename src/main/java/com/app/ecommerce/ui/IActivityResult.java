/*
 * Callback through which BaseActivity hands successful activity results to a listener; the enum
 * gives fixed codes 0 to 2 for picture requests.
 */
package com.app.ecommerce.ui;

import android.content.Intent;

public interface IActivityResult {
	
	public enum EActivityResult {
		AR_TAKE_PIC(0), // 拍照
		AR_CLIP_PIC(1), // 裁剪图片
		AR_SELECT_PIC(2); // 从图片查找界面选择图片

		private int value = 0;

		EActivityResult(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
