package com.n4.framework.ui_api.app.controllers.guided;

/**
 * StaticGuidedFlowController fills both slots and reuses one instance across calls.
 */
public class GuidedFlowNavigationActions
{
    /**
     * Primary action.
     */
    public GuidedFlowNavigationAction primary;

    /**
     * Secondary action, if any.
     */
    public GuidedFlowNavigationAction secondary;
}
