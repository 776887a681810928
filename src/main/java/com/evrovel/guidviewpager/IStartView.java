/*
 * View type that adds no members to IView.
 */
package com.evrovel.guidviewpager;

import com.app.ecommerce.ui.IView;

public interface IStartView extends IView {

}
