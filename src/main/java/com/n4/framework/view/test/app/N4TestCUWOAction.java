/*
 * An action whose setup pushes a new N4TestCUWOController onto the top navigation layer and
 * resolves with itself. Its identifier is whatever the creator passes in, and every other
 * lifecycle method resolves at once without doing anything.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.actions.Action;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

public class N4TestCUWOAction
extends Action
{
    private String m_identifier;

    public N4TestCUWOAction(String identifier)
    {
        m_identifier = identifier;
    }

    @Override
    public String getIdentifier() {
        return m_identifier;
    }

    @Override
    public Promise<ActionBase, ?> setup()
    {
        // A new controller is pushed each time setup runs.
        getNavigation().getTopLayer().push(new N4TestCUWOController());
        return Promise.when(this);
    }

    @Override
    public Promise<Void, ?> dispose() {
        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> suspend() {
        return Promise.when(null);
    }

    @Override
    public Promise<ActionBase, ?> resume(ActionResult previous) {
        return Promise.when(this);
    }

    @Override
    public Promise<SerializedActionState, ?> persist() {
        return Promise.when(null);
    }

    @Override
    public Promise<ActionBase, ?> restore(SerializedActionState persistedSate) {
        return Promise.when(this);
    }

    @Override
    public String getOperationDescription() {
        return null;
    }
}
