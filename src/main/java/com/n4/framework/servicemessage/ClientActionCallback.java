package com.n4.framework.servicemessage;

/**
 * Handles results of remote actions.
 */
public interface ClientActionCallback<V>
{
    /**
     * This is called when a remote action has sent a result to the app that this code is running in.
     *
     * @param action the result of the action
     * @param timedOut if true, the action timed out before the result was fully transmitted
     * @return true if more results should be requested
     */
    boolean handleResult(ClientAction<V> action, boolean timedOut);
}
