/*
 * Callback contract through which a presenter shows a photo menu and starts activities for a
 * result.
 */
package com.app.photoselect;

import android.content.Intent;

/**
 * Description: [相机拍照回调接口] <br>
 */
public interface ICameraPresenterView {
    void showTakePictureMenu();
    void startActivityForResult(Intent intent, int requestCode);
}
