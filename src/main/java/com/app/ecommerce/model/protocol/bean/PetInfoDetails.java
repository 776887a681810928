package com.app.ecommerce.model.protocol.bean;

/**
 * Has no fields or methods.
 */
public class PetInfoDetails {
}
