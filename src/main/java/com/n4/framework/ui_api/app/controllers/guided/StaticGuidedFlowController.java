/*
 * Guided flow controller whose steps come from getSteps and are copied into a list each time
 * getFirstStep runs. Next-step lookup, navigation actions and the preview of upcoming steps all
 * find the current step in that copy, so getFirstStep must run first; until then the list is
 * empty. Actions are created lazily and reused, and one shared actions object has its two slots
 * reassigned on each call.
 */
package com.n4.framework.ui_api.app.controllers.guided;

import com.n4.framework.util.I18N;

import java.util.ArrayList;

/**
 * A controller for static flows that collects the actions from a static
 * set of steps. You can use this guided flow with your static steps as long as
 * all steps are known in advance.
 */
public abstract class StaticGuidedFlowController
    extends GuidedFlowController
{
    // region Steps

    /**
     * The list of steps of the flow.
     */
    public abstract Iterable<GuidedFlowStepController> getSteps();

    /**
     * Internal cache of the steps.
     */
    private ArrayList<GuidedFlowStepController> m_steps =
        new ArrayList<>();

    @Override
    public final GuidedFlowStepController getFirstStep()
    {
        return impl_getFirstStep();
    }

    private final GuidedFlowStepController impl_getFirstStep()
    {
        // Refills the copy so each run of the flow uses the steps getSteps yields now; entries
        // from an earlier run are dropped.
        this.m_steps.clear();
        for (GuidedFlowStepController controller : getSteps()) {
            this.m_steps.add(controller);
        }
        
        // An empty step list means the flow has no first step, and null is returned.
        if (this.m_steps.size() == 0) {
            return null;
        }
        return this.m_steps.get(0);
    }

    @Override
    public final GuidedFlowStepController getNextStep(
        GuidedFlowStepController currentStep)
    {
        return impl_getNextStep(currentStep);
    }

    private final int impl_findIndex(GuidedFlowStepController currentStep)
    {
        // Matches by reference identity, not equals; a null or unlisted step gives -1.
        for (int i = 0, count = this.m_steps.size(); i < count; i++) {
            if (currentStep == m_steps.get(i)) {
                return i;
            }
        }

        return -1;
    }

    private final GuidedFlowStepController impl_getNextStep(
        GuidedFlowStepController currentStep)
    {
        int currentIndex = impl_findIndex(currentStep);

        // An unlisted step gives -1, so nextIndex is 0 and the first step is returned. With three
        // steps, index 2 gives nextIndex 3, which is not below 3, so null marks the end.
        int nextIndex = currentIndex + 1;
        if (nextIndex < this.m_steps.size()) {
            return this.m_steps.get(nextIndex);
        }

        return null;
    }
    
    // endregion

    // region Navigation Actions

    private GuidedFlowNavigationAction m_finishAction;
    private GuidedFlowNavigationAction m_nextAction;
    private GuidedFlowNavigationAction m_prevAction;
    private GuidedFlowNavigationAction m_cancelAction;

    private GuidedFlowNavigationActions m_actions;

    @Override
    public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController currentStep)
    {
        return impl_getActionsForStep(currentStep);
    }

    private final GuidedFlowNavigationActions impl_getActionsForStep(GuidedFlowStepController currentStep)
    {
        // The same actions object is returned on every call, so a result a caller kept earlier
        // changes with later calls.
        if (m_actions == null) {
            m_actions = new GuidedFlowNavigationActions();
        }
        
        int stepIndex = impl_findIndex(currentStep);
        // Every step but the last gets Next, and the last gets Complete. With three steps, index 1
        // checks 2 < 3 and gets Next, while index 2 checks 3 < 3 and gets Complete.
        if (stepIndex + 1 < this.m_steps.size()) {
            if (m_nextAction == null) {
                m_nextAction = new GuidedFlowNavigationAction();
                // Labels are translated once, when each action is first created, and then reused.
                m_nextAction.label = I18N.translate("n4.ui.generic.guidedflow.next.label");
                m_nextAction.type = GuidedFlowNavigationActionType.NEXT_STEP;
            }
            m_actions.primary = m_nextAction;
        }
        else {
            if (m_finishAction == null) {
                m_finishAction = new GuidedFlowNavigationAction();
                m_finishAction.label = I18N.translate("n4.ui.generic.guidedflow.complete.label");
                m_finishAction.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
            }
            
            m_actions.primary = m_finishAction;
        }
        
        // Only the first step gets Abort; later steps, and an unlisted step at -1, get Previous.
        if (stepIndex == 0) {
            if (m_cancelAction == null) {
                m_cancelAction = new GuidedFlowNavigationAction();
                m_cancelAction.label = I18N.translate("n4.ui.generic.guidedflow.abort.label");
                m_cancelAction.type = GuidedFlowNavigationActionType.ABORT_FLOW;
            }
            m_actions.secondary = m_cancelAction;
        }
        else {
            if (m_prevAction == null) {
                m_prevAction = new GuidedFlowNavigationAction();
                m_prevAction.label = I18N.translate("n4.ui.generic.guidedflow.prev.label");
                m_prevAction.type = GuidedFlowNavigationActionType.PREVIOUS_STEP;
            }
            m_actions.secondary = m_prevAction;
        }
        
        return m_actions;
    }
    
    // endregion

    // region Preview

    @Override
    public final Iterable<GuidedFlowStepInfo> getFlowPreviewForStep(
        GuidedFlowStepController currentStep)
    {
        return impl_getFlowPreviewForStep(currentStep);
    }

    private final Iterable<GuidedFlowStepInfo> impl_getFlowPreviewForStep(GuidedFlowStepController currentStep)
    {
        // Collects the info of the steps after the current one, in order. With five steps and the
        // current step at index 1, it returns the info of steps 2, 3 and 4. With an unlisted step
        // it returns the info of all steps.
        int currentIndex = impl_findIndex(currentStep);
        int nextIndex = currentIndex + 1;
        int count = this.m_steps.size() - nextIndex;
        if (count < 0) {
            count = 0;
        }
        
        ArrayList<GuidedFlowStepInfo> result =
            new ArrayList<GuidedFlowStepInfo>(count);
        
        while (nextIndex < m_steps.size())
        {
            GuidedFlowStepController step = m_steps.get(nextIndex);
            // Adds the step's info field as it is, so the result holds null for a step whose info
            // was never set.
            result.add(step.info);
            nextIndex++;
        }
        
        return result;
    }
    
    // endregion

    private static final long serialVersionUID = -940226295101565407L;
}
