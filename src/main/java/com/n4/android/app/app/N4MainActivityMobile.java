/*
 * Subclass of N4MainActivity whose constructor only passes the value 5 upward.
 */
package com.n4.android.app.app;

public class N4MainActivityMobile extends N4MainActivity {

    public N4MainActivityMobile() {
        super(5);
    }

}
