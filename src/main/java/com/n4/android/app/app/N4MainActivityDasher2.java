/*
 * Subclass of N4MainActivity whose constructor only passes the value 1 upward.
 */
package com.n4.android.app.app;

public class N4MainActivityDasher2 extends N4MainActivity {

	public N4MainActivityDasher2() {
		super(1);
	}

}
