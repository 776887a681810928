/*
 * Adds the callback that receives each loaded page and its type.
 */
package com.evrovel.dog;

import com.app.ecommerce.model.protocol.bean.DogB;

public interface IDogView extends IDogWidgetView{
    public void getData(DogB dogB, String type );
}
