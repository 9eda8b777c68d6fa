package com.n4.framework.ui.customerprofile.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;

/**
 * Base controller to handle {@link N4CreateContactCDO} individual step.
 */
public abstract class N4CreateContactStep extends GuidedFlowStepController
{

    private static final long serialVersionUID = -2467647768861784363L;

    /**
     * Model handled by the step.
     */
    protected N4CreateContactCDO m_cdo;

    /**
     * Constructor to handle specific model.
     * 
     * @param cdo
     *            {@link N4CreateContactCDO} to be handled by the new step.
     */
    protected N4CreateContactStep(N4CreateContactCDO cdo)
    {
        // The constructor registers this step as a listener on the model. dispose must undo that,
        // or the model keeps notifying a disposed step.
        m_cdo = cdo;
        // The step title passed here is a fixed placeholder.
        info = new GuidedFlowStepInfo("not used");
        m_cdo.addChangeListener(this);
    }

    /**
     * Default implementation called when step is initiated. If not overwritten, this method does nothing.
     * 
     * @return {@link Promise} that is resolved when initialization was completed.
     */
    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when((Void) null);
    }

    /**
     * Default implementation called when step is disposed. Removes the step as change listener from the model. If this method is overwritten, the overwriting
     * method should call the super implementation.
     * 
     * @return {@link Promise} that is resolved when disposal was completed.
     */
    @Override
    public Promise<Void, ?> dispose()
    {
        // Subclasses that override dispose must call this, or the listener added in the
        // constructor stays registered.
        m_cdo.removeChangeListener(this);
        return Promise.when((Void) null);
    }

    /**
     * Default implementation to handle property changes on the model of the step. Lets the guided flow controller invalidate its actions on the UI thread.
     */
    @Override
    public void onChanged(Event ev)
    {
        // Only property changes refresh the flow actions. Other model events are ignored.
        if (ev instanceof PropertyChangeEvent)
        {
            // The model can fire from any thread, so action invalidation is moved onto the UI
            // thread.
            N4UISyncWithUIThread.syncWithUIThread(this, () -> {
                getGuidedFlowController().invalidateActions();
            });
        }
    }

}
