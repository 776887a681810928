/*
 * A single static PetInfoBjres, created at class load and shared by all callers; the class has no
 * instances.
 */
package com.evrovel.utils;

import com.app.ecommerce.model.protocol.bean.PetInfoBjres;

/**
 * 临时保存发布使用的数据
 */
public class PublishTemp {

	public static PetInfoBjres allInfo = new PetInfoBjres();

	private PublishTemp() {
	}
}
