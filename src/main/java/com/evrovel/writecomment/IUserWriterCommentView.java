/*
 * Adds no members; it gives the presenter a distinct view type for the reply screen.
 */
package com.evrovel.writecomment;

public interface IUserWriterCommentView extends IUserWriterCommentWidgetView{
}
