/*
 * Hands out each controller interface by returning what the matching implementation's getInstance
 * method gives, so callers hold interface types rather than implementation classes.
 */
package com.app.ecommerce.controller;

import com.app.ecommerce.controller.impl.AppControllerImpl;
import com.app.ecommerce.controller.impl.ImageControllerImpl;
import com.app.ecommerce.controller.impl.EvroVelControllerImpl;
import com.app.ecommerce.controller.impl.UserControllerImpl;

public class ControllerFactory {
    public static IAppController getAppController() {
        return AppControllerImpl.getInstance();
    }

    public static IUserController getUserController() {
        return UserControllerImpl.getInstance();
    }

    public static IImageController getImageController() {
        return ImageControllerImpl.getInstance();
    }

    /**
     * defaultRes goes unchanged to ImageControllerImpl.getInstance(int); the no-argument accessor
     * above calls the other overload.
     */
    public static IImageController getImageController(int defaultRes) {
        return ImageControllerImpl.getInstance(defaultRes);
    }

    public static IEvroVelController getEvroVelController() {
        return EvroVelControllerImpl.getInstance();
    }
}
