/*
 * Gives actions a do-nothing lifecycle. Dispose, suspend and persist resolve at once with null.
 * Resume and restore resolve with the action itself, and the identifier and operation description
 * are null. The subclasses shown here override only setup and getIdentifier.
 */
package com.n4.framework.ui.action;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.actions.Action;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

public abstract class N4AbstractAction extends Action
{

    @Override
    public Promise<Void, ?> dispose()
    {
        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> suspend()
    {
        return Promise.when(null);
    }

    @Override
    public Promise<ActionBase, ?> resume(ActionResult result)
    {
        // Resolving with this keeps the same instance active; the result argument is not read.
        return Promise.when((ActionBase) this);
    }

    @Override
    public Promise<SerializedActionState, ?> persist()
    {
        return Promise.when(null);
    }

    @Override
    public Promise<ActionBase, ?> restore(SerializedActionState state)
    {
        return Promise.when((ActionBase) this);
    }

    @Override
    public String getIdentifier()
    {
        return null;
    }

    @Override
    public String getOperationDescription()
    {
        return null;
    }
}
