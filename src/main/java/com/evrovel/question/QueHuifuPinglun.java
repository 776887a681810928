/*
 * Callback that receives the user id of the commenter being replied to.
 */
package com.evrovel.question;

public interface QueHuifuPinglun {
	public void huifupingl(String userId);
}
