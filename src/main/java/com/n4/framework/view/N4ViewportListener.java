/*
 * Callback receiving viewport-change notifications with a single boolean flag.
 */
package com.n4.framework.view;

public interface N4ViewportListener {

    public void onViewportChanged(boolean clean);

}
