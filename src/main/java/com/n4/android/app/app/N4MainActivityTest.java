/*
 * Subclass of N4MainActivity whose constructor only passes the value 6 upward.
 */
package com.n4.android.app.app;

public class N4MainActivityTest extends N4MainActivity {

    public N4MainActivityTest() {
        super(6);
    }

}
