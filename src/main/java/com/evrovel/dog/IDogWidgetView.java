/*
 * Host contract for the dog widget: activity access, search and detail navigation, handler
 * clearing, and showing a web URL.
 */
package com.evrovel.dog;

import android.app.Activity;
import android.os.Handler;

import com.app.ecommerce.model.form.IdFrom;
import com.app.ecommerce.ui.IView;

public interface IDogWidgetView extends IView{
    public Activity getActivity();
    public  void toSearch();
    public void toDogShow(IdFrom idFrom);
    public void clearHandler(Handler handler);
    public void showWeb(String url);
}
