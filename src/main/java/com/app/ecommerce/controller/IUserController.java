/*
 * Declares no members; ControllerFactory.getUserController returns this type.
 */
package com.app.ecommerce.controller;

public interface IUserController {
}
