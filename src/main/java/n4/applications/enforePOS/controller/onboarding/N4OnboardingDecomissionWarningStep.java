/*
 * Shows one centered, extra-large message warning that the reference device held by the onboarding
 * CDO will be decommissioned, filling the translated text with that device's name under the "name"
 * parameter. m_cdo.getReferenceDevice() must therefore return a device when the content is built,
 * or reading its name throws. The step prepares nothing in setup and never blocks advancing.
 */
package n4.applications.enforePOS.controller.onboarding;

import com.n4.framework.async.Promise;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.message.Message;
import com.n4.framework.ui_api.ui.sections.MessageSection;
import com.n4.framework.util.I18N;

/**
 * Onboarding step warning that the currently configured device will be decommissioned.
 */
public class N4OnboardingDecomissionWarningStep extends GuidedFlowStepController implements N4OnboardingAbstractStep
{

    private static final long serialVersionUID = -9210187983528062705L;
    /**
     * Read only to get the reference device's name for the message.
     */
    private N4OnboardingPOSCDO m_cdo;

    /**
     * Constructor.
     * @param cdo The onboarding CDO.
     */
    public N4OnboardingDecomissionWarningStep(N4OnboardingPOSCDO cdo)
    {
        m_cdo = cdo;
    }

    /**
     * @see com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController#getContent(com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities)
     */
    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities)
    {
        // Message text, some message depends on device to decomission
        String message = I18N.translateWithParams("n4.applications.enforePOS.onboarding.controller.decomissionWarning.step.message", 
                        I18N.asParameterMap("name", m_cdo.getReferenceDevice().getName()));
        // Focused message
        final Message result = new Message();
        // The image, the text with the device name and the XL size together make up the single
        // focused message.
        result.imageIdentifier = "res://cliparts/n4applications/enforePOS/Sales/RegisterUnconfigured.png";
        result.message = new StructuredText(message);
        result.size = ItemSize5.XL;
        // Add as message section
        MessageSection messageSection = new MessageSection();
        // The section holds exactly one message.
        messageSection.messages = new Message[]
        { result };
        PageContent pageContent = new PageContent();
        // Elements are centered vertically so the lone message sits in the middle of the page.
        pageContent.verticalAlignmentOfElements = VerticalAlignment.CENTERED;
        pageContent.addElement(messageSection);
        return pageContent;
    }

    /**
     * @see com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController#setup()
     */
    @Override
    public Promise<Void, ?> setup()
    {
        // There is no data to load; the message is built entirely in getContent.
        return Promise.when((Void) null);
    }

    /**
     * @see n4.applications.enforePOS.controller.onboarding.N4OnboardingAbstractStep#nextEnabled()
     */
    @Override
    public boolean nextEnabled()
    {
        // It's only a message, just continue to next step
        return true;
    }

}
