/*
 * Shows an error screen. Setup picks a self-service disruption controller when system local
 * storage reports self-service terminal mode, and a plain error controller otherwise. It gives the
 * chosen controller the stored message and pushes it onto the main UI stack of the top layer. The
 * message must be set before setup runs for it to reach the controller; restart ends the
 * application through the main task.
 */
package com.n4.framework.ui.action;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.ui.businesscomponents.controller.N4ErrorController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.navigation.UIStackType;

import n4.applications.enforePOS.register.controller.selfservice.N4SelfServiceRegisterDisruptionController;

public class N4ErrorAction extends N4AbstractAction
{

    /**
     * Null until setErrorMessage is called; read only when setup builds the controller.
     */
    private String m_errorMessage;

    public void setErrorMessage(final String errorMessage)
    {
        this.m_errorMessage = errorMessage;
    }

    public void restart()
    {
        N4ApplicationTask.impl_get_mainTask().impl_exit_application(true);
    }

    @Override
    public Promise<ActionBase, ?> setup()
    {
        ContentViewController controller = null;

        if (N4Factory.getInstance().getSystemLocalStorageAccess().getSelfServiceTerminalMode())
        {
            controller = new N4SelfServiceRegisterDisruptionController(m_errorMessage, null);
        }
        else
        {
            controller = new N4ErrorController(m_errorMessage);
        }
        this.getNavigation().getTopLayer().getUIStackOfType(UIStackType.MAIN).push(controller);
        return Promise.when((ActionBase) this);
    }

    @Override
    public String getIdentifier()
    {
        return "n4.ui.error.settings.action";
    }
}
