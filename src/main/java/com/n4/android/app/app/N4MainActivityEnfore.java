package com.n4.android.app.app;

/**
 * Starts the enfore application (activity feed and chat) through the application registry: passes its
 * scheme to the N4MainActivity constructor and adds nothing else.
 */
public class N4MainActivityEnfore extends N4MainActivity {

    public N4MainActivityEnfore() {
        super("n4-enfore");
    }

}
