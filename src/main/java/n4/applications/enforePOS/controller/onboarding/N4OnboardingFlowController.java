/*
 * Hosts the onboarding wizard for an N4OnboardingAction but shows no content of its own. Its setup
 * sets a global cache flag, then, through the UI thread, creates an
 * N4OnboardingGuidedFlowController and presents it as a popup in the action's navigation. When
 * that guided flow completes, its result resolves the action, either as canceled or as finished
 * with the resulting device. The controller is topless and untitled because the popup carries the
 * visible steps.
 */
package n4.applications.enforePOS.controller.onboarding;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.controllers.views.ViewPresentationMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Dedicated controller to drive the onboarding process. Actual onboarding steps as guided flow controllers only.
 */
public class N4OnboardingFlowController extends ContentViewController
{
    /**
     * Key of the global cache entry that setup sets to TRUE.
     */
    private static final String GLOBALCACHEKEY_REGISTER_CHECK_MISSING_SALESCHANNEL_DONE = "checkMissingSalesChannelDone_7536147876879817664"; //$NON-NLS-1$

    private static final long serialVersionUID = 5136628658019809892L;
    /**
     * Resolved from the popup's completion handler, through either cancelOnboarding or
     * finishOnboarding.
     */
    private N4OnboardingAction m_action;
    private N4RegisterData     m_registerData;

    public N4OnboardingFlowController(N4OnboardingAction action, N4RegisterData registerData)
    {
        m_action = action;
        m_registerData = registerData;
        // Topless and without a title, since this controller only hosts the popup and shows an
        // empty DetailContent.
        presentationMode = ViewPresentationMode.TOPLESS;
        title = null;
        titleShown = false;
    }

    /**
     * @see com.n4.framework.ui_api.app.controllers.views.content.ContentViewController#getContent(com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities,
     *      com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab)
     */
    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab selectedTab)
    {
        // No specific content.
        return new DetailContent();
    }

    /**
     * @see com.n4.framework.ui_api.app.controllers.views.content.ContentViewController#setup()
     */
    @Override
    public Promise<Void, ?> setup()
    {
        // Set on every setup call, before the wizard is scheduled.
        N4Environment.setCachedGlobalData(GLOBALCACHEKEY_REGISTER_CHECK_MISSING_SALESCHANNEL_DONE, Boolean.TRUE);
        // Sync present wizard
        N4UISyncWithUIThread.syncDelayedWithUIThread(this, 0L, () ->
        {
            // Default controller is the onboarding aggregator, containing
            // onboarding steps.
            final N4OnboardingGuidedFlowController controller = new N4OnboardingGuidedFlowController();
            // The completion handler is attached before the popup is presented, so the action is
            // resolved whichever way the wizard ends.
            controller.setCompletionHandler((r) ->
            {
                // A canceled flow resolves the action as canceled, and any value in the result is
                // ignored.
                if (r.wasCanceled)
                {
                    m_action.cancelOnboarding();
                } else
                {
                    // A successful flow passes its result value, the configured device, to
                    // finishOnboarding, which resolves the action with it.
                    m_action.finishOnboarding(r.value);
                }
            });
            // Present as popup in the action's navigation.
            this.m_action.getNavigation().presentAsPopup(controller, null, false);
        });
        // Returns without waiting for the popup; the action is resolved later by the completion
        // handler, not by this promise.
        return Promise.when((Void) null);
    }
}
