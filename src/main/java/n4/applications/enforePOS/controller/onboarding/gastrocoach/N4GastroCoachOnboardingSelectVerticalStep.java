/*
 * Asks the user to choose one of three business verticals and stores it in the shared CDO as an
 * int code: 1, 2 or 3, with 0 meaning none chosen. getContent builds three template values and
 * uses the same objects as options, as values through the pass-through convertToValue, and as
 * their own templates in getTemplateConfigForOption. The change listener maps the picked object
 * back to its code by identity, and nextEnabled checks that the code is non-zero. setup has
 * nothing to load and succeeds immediately.
 */
package n4.applications.enforePOS.controller.onboarding.gastrocoach;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.Arrays;

public class N4GastroCoachOnboardingSelectVerticalStep extends N4GastroCoachOnboardingStep implements SectionSelectionDelegate<TripleLineWithIdentityImageTemplateValue, TripleLineWithIdentityImageTemplateValue> {

   private static final long serialVersionUID = -1434423132880880283L;

   N4GastroCoachOnboardingSelectVerticalStep(N4GastroCoachOnboardingCDO cdo) {
      super(20, cdo);
   }

   @Override
   public GuidedFlowContent getContent(ContentUICapabilities uiCapabilities) {
      final DetailContent content = new DetailContent();

      // Fresh values are built on every getContent call. The listener and the pre-selection below
      // compare against these very instances, so the mapping holds only within one built content.
      final TripleLineWithIdentityImageTemplateValue gastroValue = new TripleLineWithIdentityImageTemplateValue();
      gastroValue.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.select.vertical.gastro.label"));
      gastroValue.setIdentityImageIdentifier("res://cliparts/n4applications/enforePOS/VerticalGastro.png");

      final TripleLineWithIdentityImageTemplateValue retailValue = new TripleLineWithIdentityImageTemplateValue();
      retailValue.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.select.vertical.retail.label"));
      retailValue.setIdentityImageIdentifier("res://cliparts/n4applications/enforePOS/VerticalRetail.png");

      final TripleLineWithIdentityImageTemplateValue serviceValue = new TripleLineWithIdentityImageTemplateValue();
      serviceValue.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.select.vertical.service.label"));
      serviceValue.setIdentityImageIdentifier("res://cliparts/n4applications/enforePOS/VerticalService.png");

      final SectionSingleSelection<TripleLineWithIdentityImageTemplateValue, TripleLineWithIdentityImageTemplateValue> selection = new SectionSingleSelection<>();
      selection.displayMode = new SelectionDisplayModeList();
      // The order of this list sets the display order, and the same objects are the ones the
      // identity checks below compare against.
      selection.options = Arrays.asList(
            gastroValue,
            retailValue,
            serviceValue
      );
      selection.delegate = this;
      selection.onSelectionChanged.add((selection2, value, cause) -> {
         if (UIEventCause.USER_INTERACTION == cause) {
            // Identity comparison picks the code: gastroValue gives 1, retailValue gives 2, and
            // anything else gives 3.
            m_cdo.setSelectedVertical(gastroValue == value ? 1 : retailValue == value ? 2 : 3);
            getGuidedFlowController().nextStep();
         }
      });
      selection.deselectionEnabled = false;
      // Maps the stored code back to the matching new instance; for example, 2 selects
      // retailValue, while 0 or any code outside 1 to 3 passes null.
      int selectedVertical = m_cdo.getSelectedVertical();
      selection.setSelectedValue(1 == selectedVertical ? gastroValue : 2 == selectedVertical ? retailValue : 3 == selectedVertical ? serviceValue : null);

      final SelectionSection section = new SelectionSection();
      section.title = I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.select.vertical.section.title");
      section.addSelection(selection);
      content.addSection(section);

      return content;
   }

   @Override
   boolean nextEnabled() {
      // Zero is the unset state, so any other stored code enables next.
      return m_cdo.getSelectedVertical() != 0;
   }

   @Override
   public Promise<Void, ?> setup() {
      return Promise.success(null);
   }

   @Override
   public Promise<TripleLineWithIdentityImageTemplateValue, ?> convertToValue(SectionSelection<TripleLineWithIdentityImageTemplateValue, TripleLineWithIdentityImageTemplateValue> selection, TripleLineWithIdentityImageTemplateValue dataValue) {
      // Option and value are the same object, returned in an already-resolved promise.
      return Promise.success(dataValue);
   }

   @Override
   public TemplateConfig<TripleLineWithIdentityImageTemplateValue> getTemplateConfigForOption(SectionSelection<TripleLineWithIdentityImageTemplateValue, TripleLineWithIdentityImageTemplateValue> selection, TripleLineWithIdentityImageTemplateValue dataValue) {
      // The option is itself a template value, so it is wrapped directly, and each row renders
      // with the label and image set in getContent.
      return new TemplateConfig<>(dataValue);
   }

}
