/*
 * Click callback that receives the dialog and the which value.
 */
package com.app.ecommerce.ui;

import android.app.Dialog;

public interface ICustomDialogClick {

	public void onClick(Dialog dialog, int which);

}
