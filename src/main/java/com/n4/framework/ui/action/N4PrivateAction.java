/*
 * Runs a callback supplied by the caller as its setup. The consumer receives this action
 * synchronously, and the promise resolves with the action only after the callback returns; if the
 * callback throws, setup throws instead of returning a promise.
 */
package com.n4.framework.ui.action;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.actions.ActionBase;

import java.util.function.Consumer;

public class N4PrivateAction extends N4AbstractAction
{

    private Consumer<ActionBase> m_execute;

    public N4PrivateAction(final Consumer<ActionBase> execute)
    {
        this.m_execute = execute;
    }

    @Override
    public Promise<ActionBase, ?> setup()
    {
        m_execute.accept(this);
        return Promise.when((ActionBase) this);
    }

    @Override
    public String getIdentifier()
    {
        return "n4.ui.private.action";
    }
}
