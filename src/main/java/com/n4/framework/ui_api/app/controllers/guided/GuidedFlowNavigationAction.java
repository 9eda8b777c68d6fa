/*
 * Mutable description of one guided-flow button; new actions start enabled.
 */
package com.n4.framework.ui_api.app.controllers.guided;

public class GuidedFlowNavigationAction
{
    public String identifier;
    public String label;

    public GuidedFlowNavigationActionType type;

    public boolean isEnabled = true;
}
