/*
 * View type for UserPhotoPresenter; adds nothing of its own.
 */
package com.app.photo.user;

public interface IUserPhotoView extends IUserPhotoWidgetView {
}
