package com.n4.framework.ui_api.app.controllers.guided;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegate1;

/**
 * Steps get their flow controller and info assigned from outside, and both stay null until then.
 */
public abstract class GuidedFlowStepController extends UIController
{
    // region Life-Cycle

    /**
     * Default constructor.
     */
    public GuidedFlowStepController()
    {
        super();
    }

    // endregion

    // region Step Info

    /**
     * The information available for this step.
     */
    public GuidedFlowStepInfo info;

    // endregion

    // region Guided Flow

    /**
     * Returns the associated controller for the guided flow.
     */
    protected final GuidedFlowController getGuidedFlowController()
    {
        return impl_getGuidedFlowController();
    }

    /**
     * Returns the associated controller for the guided flow.
     */
    private final GuidedFlowController impl_getGuidedFlowController()
    {
        // Null until the public field is assigned from outside.
        return m_impl_guidedFlowController;
    }

    /**
     * The controller for guided flows.
     */
    public GuidedFlowController m_impl_guidedFlowController;

    // endregion

    // region Showing Content

    public final EventDelegate1<GuidedFlowStepController, GuidedFlowContent> onShowContent =
        new EventDelegate1<>();

    /**
     * Caches the first non-null content, so later capabilities are ignored. A null result is not
     * cached, so getContent runs again next time.
     */
    public GuidedFlowContent impl_getContent(
        ContentUICapabilities contentUICapabilities)
    {
        if (m_impl_content == null) {
            m_impl_content = getContent(contentUICapabilities);
        }
        return m_impl_content;
    }

    public abstract GuidedFlowContent getContent(
        ContentUICapabilities contentUICapabilities);

    private GuidedFlowContent m_impl_content;

    /**
     * Drops the cached content, so getContent builds it anew, and has the guided flow show the new
     * content right away when this step is its current one.
     */
    public final void invalidateContent()
    {
        m_impl_content = null;
        GuidedFlowController flowController = impl_getGuidedFlowController();
        if (flowController != null && flowController.impl_isCurrentController(this)) {
            flowController.impl_updateContent();
        }
    }

    // endregion

    // region Updating Content

    public void updateContent(
        GuidedFlowContent content,
        ContentUICapabilities contentUICapabilities)
    {
        // default does nothing
    }

    // endregion

    // region Additional Actions

    public Iterable<ActionItem> getAdditionalActions()
    {
        // Null rather than an empty list, so callers must check before iterating.
        return null;
    }

    // endregion

    private static final long serialVersionUID = -6006516846182769097L;
}
