/*
 * Marker view type for the presenter; it adds nothing to IWriteFeedsWidgetView.
 */
package com.evrovel.writefeeds;

public interface IWriteFeedsView extends IWriteFeedsWidgetView{

    
}
