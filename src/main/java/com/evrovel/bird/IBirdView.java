/*
 * Adds the presenter's success callbacks for the title and the data to the host view contract.
 */
package com.evrovel.bird;

public interface IBirdView extends IBirdWidgetView {
    public void getTitle(String categoryName);

    public void getData();
}
