/*
 * Subclass of N4MainActivity whose constructor only passes the value 3 upward.
 */
package com.n4.android.app.app;

public class N4MainActivityDonner extends N4MainActivity{

    public N4MainActivityDonner() {
        super(3);
    }

}
