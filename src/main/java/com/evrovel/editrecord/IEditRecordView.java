/*
 * Marker view type adding nothing to the record widget contract.
 */
package com.evrovel.editrecord;

public interface IEditRecordView extends IEditRecordWidgetView {


}
