/*
 * Marker interface that gives the user-edit screen its own view type.
 */
package com.evrovel.useredit;

public interface IUserEditView extends IUserEditWidgetView {
    
}
