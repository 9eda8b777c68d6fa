/*
 * Shows the home screen: setup pushes a dashboard controller, built with the application passed to
 * the constructor, directly onto the top navigation layer rather than onto one of its typed UI
 * stacks, then resolves with itself.
 */
package com.n4.framework.ui.action;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.controller.N4HomeScreenDashboardController;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.actions.ActionBase;

public class N4HomeScreenAction extends N4AbstractAction
{

    private Application m_application;

    public N4HomeScreenAction(final Application app)
    {
        this.m_application = app;
    }

    @Override
    public Promise<ActionBase, ?> setup()
    {
        this.getNavigation().getTopLayer().push(new N4HomeScreenDashboardController(m_application));
        return Promise.when((ActionBase) this);
    }

    @Override
    public String getIdentifier()
    {
        return "n4.ui.homescreen.action";
    }
}
