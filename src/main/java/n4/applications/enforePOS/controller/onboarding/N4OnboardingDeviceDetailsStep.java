/*
 * Collects the name of the register being onboarded. The constructor resets the CDO's device name,
 * getContent binds a single text field to the CDO's "registerName" path, and nextEnabled reads the
 * same value back, allowing the user to advance only while it is not empty. The step shares the
 * onboarding CDO with the other steps and prepares nothing in setup.
 */
package n4.applications.enforePOS.controller.onboarding;

import com.n4.framework.async.Promise;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightFormContent;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Collections;

/**
 * Onboarding step to provide the device name.
 */
public class N4OnboardingDeviceDetailsStep extends GuidedFlowStepController implements N4OnboardingAbstractStep
{

    private static final long serialVersionUID = -2713250931355219264L;
    /**
     * Shared onboarding model whose register name this step edits.
     */
    private N4OnboardingPOSCDO m_cdo;

    /**
     * Constructor.
     * @param cdo The onboarding CDO.
     */
    N4OnboardingDeviceDetailsStep(N4OnboardingPOSCDO cdo)
    {
        m_cdo = cdo;
        // The reset runs once, when the step is constructed, and not in getContent, so rebuilding
        // this step's content does not repeat it.
        m_cdo.resetDeviceName();
        info = new GuidedFlowStepInfo();
    }

    /**
     * @see com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController#getContent(com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities)
     */
    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities)
    {
        // Input section
        final InputSection inputSection = new InputSection();
        // Title and subtitle are translated each time the content is built.
        inputSection.title = I18N.translate("n4.applications.enforePOS.onboarding.controller.deviceDetails.step.title");
        // subtitle from form
        inputSection.description = new StructuredText(I18N.translate("n4.applications.enforePOS.onboarding.controller.deviceDetails.step.subtitle"));
        // Add the input fields section
        final InputFieldSet inputFieldSet = new InputFieldSet();
        // The field set is attached to the section first; the name field is added to it below.
        inputSection.addFieldSet(inputFieldSet);
        // Add text input for the device name
        final TextInputField labelEditor = new TextInputField();
        labelEditor.label = I18N.translate("n4.applications.enforePOS.onboarding.controller.deviceDetails.step.fields.deviceName.label");
        labelEditor.callToAction = I18N.translate("n4.applications.enforePOS.onboarding.controller.deviceDetails.step.fields.deviceName.cta");
        // Two-way binding: typing updates the CDO's "registerName" value, which nextEnabled
        // checks.
        labelEditor.binding = Bindings.bidiBind(m_cdo, "registerName");
        inputFieldSet.addField(labelEditor);
        // create form from elements
        return new LightFormContent(Collections.singleton(inputSection));
    }

    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when((Void) null);
    }

    @Override
    public boolean nextEnabled()
    {
        // Advancing follows the bound value, so clearing the field disables the next action again.
        return !StringHelper.isEmpty(m_cdo.getRegisterName());
    }

}
