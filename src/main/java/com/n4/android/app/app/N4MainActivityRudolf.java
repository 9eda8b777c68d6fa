/*
 * Subclass of N4MainActivity whose constructor only passes the value 2 upward.
 */
package com.n4.android.app.app;

public class N4MainActivityRudolf extends N4MainActivity {
    public N4MainActivityRudolf() { super(2); }
}
