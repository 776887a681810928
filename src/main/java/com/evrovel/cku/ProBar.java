/*
 * Wraps a single public boolean flag set from the constructor argument.
 */
package com.evrovel.cku;

public class ProBar {
	public boolean shorhi;

	public ProBar(boolean can) {
		shorhi = can;
	}

}
