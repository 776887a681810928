package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

/**
 * One theme of the cat home page. No screen reads its fields, so it declares none; Gson skips the
 * JSON members it does not know.
 */
public class ThemeB implements Serializable {
}
