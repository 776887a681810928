/*
 * An implementer supplies, through setCount, how many items to show.
 */
package com.evrovel.dog;

/**
 * 控制componet的回调
 */
public interface CotroItemCallBack {
	int setCount(); // 显示商品列表的个数
}
