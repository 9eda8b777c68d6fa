/*
 * Shows the first onboarding step (m_step 1): a centered message naming the box, with an image
 * chosen by its device type.
 */
package com.n4.framework.ui.businesscomponents.controller.magicbox;

import com.n4.framework.metacompany.devices.DeviceType;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.message.Message;
import com.n4.framework.ui_api.ui.sections.MessageSection;
import com.n4.framework.util.I18N;

public class N4MagicBoxOnboardingFlowIntroStepController extends N4MagicBoxOnboardingFlowStepController {

    // Attributes
    //

    private static final long serialVersionUID = -403217061392098375L;

    // Ctor
    //

    {
        // Step 1 leads to the connection step, and the flow controller always gives it a cancel
        // button.
        m_step = 1;
    }

    // Controller overrides
    //

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
        PageContent content = new PageContent();

        Message message = new Message();

        // CUBE gets the cube image; any other device type gets the dock image.
        if (m_magicBoxOnboardingConfig.MagicBoxDeviceType == DeviceType.CUBE) {
            message.imageIdentifier = "res://cliparts/n4ui/Cube.png";
        } else {
            message.imageIdentifier = "res://cliparts/n4ui/Dock.png";
        }

        message.message = new StructuredText(I18N.translateWithParams("n4.applications.businessAccount.deviceViewController.magicBox.onboarding.message.intro", I18N.asParameterMap("name", m_magicBoxOnboardingConfig.MagicBoxName)));
        message.size = ItemSize5.XL;

        MessageSection section = new MessageSection();
        section.messages = new Message[]{message};
        content.addElement(section);

        content.verticalAlignmentOfElements = VerticalAlignment.CENTERED;

        return content;
    }
}
