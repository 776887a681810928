/*
 * Marker view type adding no methods beyond the widget view contract.
 */
package com.evrovel.edit.pet.type.name;

public interface IPetTypeSelectNameView extends IPetTypeSelectNameWidgetView {


}
