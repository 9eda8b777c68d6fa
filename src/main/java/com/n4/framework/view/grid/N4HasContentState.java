/*
 * Lets a view store and report its N4ContentState through a setter and getter pair.
 */
package com.n4.framework.view.grid;

public interface N4HasContentState {
    void setContentState(N4ContentState state);
    N4ContentState getContentState();
}
