/*
 * Subclass of N4MainActivity whose constructor only passes the value 4 upward.
 */
package com.n4.android.app.app;

public class N4MainActivityNative extends N4MainActivity {

    public N4MainActivityNative() {
        super(4);
    }

}
