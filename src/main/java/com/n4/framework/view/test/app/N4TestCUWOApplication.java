/*
 * An application that exposes a single action: getActionForIdentifier builds an N4TestCUWOAction
 * for cuwo_action and returns null for any other identifier, and listModules lists one simple
 * module for that same identifier.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.model.SupportsNFON;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.ApplicationModule;
import com.n4.framework.ui_api.app.actions.Action;

public class N4TestCUWOApplication
extends Application
{
    private static final String ACTION_MAIN = "cuwo_action";
    public static final String IMAGE_SCHEME_PREFIX = "res://images/test/";

    @Override
    public Action getActionForIdentifier(String identifier, SupportsNFON parameter) {

        if (ACTION_MAIN.equals(identifier)) {
            // A new action is created on each lookup.
            return new N4TestCUWOAction(ACTION_MAIN);
        } else {
            return null;
        }
    }

    @Override
    public Iterable<Iterable<ApplicationModule>> listModules()
    {
        return N4SimpleApplicationModule.createSimpleModuleList(ACTION_MAIN);
    }
}
