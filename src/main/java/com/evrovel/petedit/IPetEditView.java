/*
 * Marker interface that takes on every pet edit widget callback unchanged.
 */
package com.evrovel.petedit;

public interface IPetEditView extends IPetEditWidgetView{

}
