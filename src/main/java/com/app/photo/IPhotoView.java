/*
 * View type for PhotoPresenter; adds nothing to IPhotoWidgetView.
 */
package com.app.photo;

public interface IPhotoView extends IPhotoWidgetView {
}
