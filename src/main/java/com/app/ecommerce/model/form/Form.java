/*
 * Abstract Serializable base for the form classes; it declares nothing beyond its serial version
 * id.
 */
package com.app.ecommerce.model.form;

import java.io.Serializable;

public abstract class Form implements Serializable {

	private static final long serialVersionUID = -8382548723582459523L;
}
