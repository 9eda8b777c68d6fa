/*
 * Builds the email step of the gastro coach onboarding flow: one text input bound both ways to the
 * "enailAddress" value of the shared CDO. The Next button is enabled only once that value passes
 * email validation. Each write that changes the value invalidates the flow controller's actions,
 * so the button's enabled state can be worked out again as the user types.
 */
package n4.applications.enforePOS.controller.onboarding.gastrocoach;

import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.ReadContext;
import com.n4.framework.ui_api.ui.binding.WriteContext;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;

public class N4GastroCoachOnboardingContactStep extends N4GastroCoachOnboardingStep {

    private static final long serialVersionUID = 5449483041442022568L;

    N4GastroCoachOnboardingContactStep(N4GastroCoachOnboardingCDO cdo) {
        // Step ID 1. The controller gives this ID an Abort secondary action instead of Previous.
        // Its primary action falls to the default NEXT_STEP case.
        super(1, cdo);
    }

    @Override
    public GuidedFlowContent getContent(final ContentUICapabilities capabilities) {
        final DetailContent content = new DetailContent();

        final GuidedFlowController guidedFlowController = this.getGuidedFlowController();

        final TextInputField field = new TextInputField();
        field.label = I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.contact.email.field.label");
        // The binding reads and writes the CDO key "enailAddress", while nextEnabled reads
        // getEnailAddress. The key and the getter must refer to the same value.
        field.binding = Bindings.bidiBindComputed(this.m_cdo, (context) -> (String) context.get("enailAddress"), //$NON-NLS-1$
                (context, s) -> {
                    boolean changed = context.set("enailAddress", s); //$NON-NLS-1$
                    // Actions are invalidated only when set reports a change, so writing the same
                    // text again does not rebuild them.
                    if (changed) {
                        guidedFlowController.invalidateActions();
                    }
                    return changed;
                });

        final InputFieldSet set = new InputFieldSet();
        set.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.contact.email.intro"));
        set.addField(field);

        final InputSection section = new InputSection();
        section.addFieldSet(set);

        content.addSection(section);

        return content;
    }

    @Override
    boolean nextEnabled() {
        // The controller copies this result into primary.isEnabled for this step.
        return CustomConstraint.validateEmail(this.m_cdo.getEnailAddress());
    }
}
