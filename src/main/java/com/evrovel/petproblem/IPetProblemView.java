/*
 * Adds fullData, which the presenter calls after it stores list data.
 */
package com.evrovel.petproblem;

public interface IPetProblemView extends IPetProblemWidgetView {


	void fullData();

}
