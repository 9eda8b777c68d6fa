package com.n4.android.app.app;

/**
 * Starts the connectedCustomer application (communication) through the application registry: passes its
 * scheme to the N4MainActivity constructor and adds nothing else.
 */
public class N4MainActivityConnectedCustomer extends N4MainActivity {

    public N4MainActivityConnectedCustomer() {
        super("n4-connected-customer");
    }

}
