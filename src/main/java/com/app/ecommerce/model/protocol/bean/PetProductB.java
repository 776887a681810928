package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * Product part of a pet detail. No screen reads its fields, so it declares none; Gson skips the
 * JSON members it does not know.
 */
public class PetProductB implements Serializable {
}
