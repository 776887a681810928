package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * Detail part of a CKU search response. The screen reads the pet fields from CkuSearch itself, so
 * this declares none; Gson skips the JSON members it does not know.
 */
public class CkuSearchDetail implements Serializable {
}
