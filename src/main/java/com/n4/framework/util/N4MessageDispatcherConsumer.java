/*
 * Callback that receives each dispatched message for its registered ID.
 */
package com.n4.framework.util;

public interface N4MessageDispatcherConsumer
{
    void handleDispatcherMessage(N4DispatcherMessage msg);
}
