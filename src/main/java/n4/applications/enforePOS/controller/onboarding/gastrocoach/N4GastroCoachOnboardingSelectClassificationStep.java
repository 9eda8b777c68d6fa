/*
 * Presents three fixed service classification types as a single-choice list step and stores the
 * user's pick as the classification in the shared CDO. No data is loaded, so setup succeeds at
 * once, and convertToValue makes each option its own value. getTemplateConfigForOption builds a
 * row for each option from the type's translated name and an image chosen by type. nextEnabled
 * tracks whether a classification has been stored yet.
 */
package n4.applications.enforePOS.controller.onboarding.gastrocoach;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.ServiceClassificationType;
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

public class N4GastroCoachOnboardingSelectClassificationStep extends N4GastroCoachOnboardingStep implements SectionSelectionDelegate<ServiceClassificationType, ServiceClassificationType> {

   private static final long serialVersionUID = 6912405539320073780L;

   N4GastroCoachOnboardingSelectClassificationStep(N4GastroCoachOnboardingCDO cdo) {
      super(21, cdo);
   }

   @Override
   public GuidedFlowContent getContent(ContentUICapabilities uiCapabilities) {
      final DetailContent content = new DetailContent();

      final SectionSingleSelection<ServiceClassificationType, ServiceClassificationType> selection = new SectionSingleSelection<>();
      selection.displayMode = new SelectionDisplayModeList();
      // The option list is fixed at these three types in this order; Arrays.asList gives a
      // fixed-size list.
      selection.options = Arrays.asList(
            ServiceClassificationType.TABLE_RESERVATION,
            ServiceClassificationType.CONSULTATION_SPACE_RESERVATION,
            ServiceClassificationType.PERSONAL_SERVICE_RESERVATION
      );
      selection.delegate = this;
      // A user pick stores the type and moves on immediately; changes with any other cause are
      // ignored, including the pre-selection below.
      selection.onSelectionChanged.add((selection2, value, cause) -> {
         if (UIEventCause.USER_INTERACTION == cause) {
            m_cdo.setClassification(value);
            getGuidedFlowController().nextStep();
         }
      });
      selection.deselectionEnabled = false;
      // Pre-selects any classification already stored, so revisiting the step shows it.
      selection.setSelectedValue(m_cdo.getClassification());

      final SelectionSection section = new SelectionSection();
      section.title = I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.select.classification.section.title");
      section.addSelection(selection);
      content.addSection(section);

      return content;
   }

   @Override
   boolean nextEnabled() {
      // Next is allowed only once some classification is in the CDO; null is the state before the
      // first pick.
      return m_cdo.getClassification() != null;
   }

   @Override
   public Promise<Void, ?> setup() {
      return Promise.success(null);
   }

   @Override
   public Promise<ServiceClassificationType, ?> convertToValue(SectionSelection<ServiceClassificationType, ServiceClassificationType> sectionSelection, ServiceClassificationType serviceClassificationType) {
      // Value and option share a type, so the option is handed back unchanged in an
      // already-resolved promise.
      return Promise.success(serviceClassificationType);
   }

   @Override
   public TemplateConfig<ServiceClassificationType> getTemplateConfigForOption(SectionSelection<ServiceClassificationType, ServiceClassificationType> sectionSelection, ServiceClassificationType serviceClassificationType) {
      // A new template value is built on each call, one for each rendered option.
      final TripleLineWithIdentityImageTemplateValue value = new TripleLineWithIdentityImageTemplateValue();
      value.setPrimaryInfo(I18N.translate(serviceClassificationType.getLocalizedString()));
      // The nested conditional compares by identity: TABLE_RESERVATION gets the table image,
      // CONSULTATION_SPACE_RESERVATION gets the consultation image, and every other type, here
      // PERSONAL_SERVICE_RESERVATION, falls through to the personal-services image, appended to
      // the shared clipart prefix.
      value.setIdentityImageIdentifier("res://cliparts/n4applications/enforePOS/".concat(
            ServiceClassificationType.TABLE_RESERVATION == serviceClassificationType ? "Reservations/ServiceTypeTableReservation.png" :
                  ServiceClassificationType.CONSULTATION_SPACE_RESERVATION == serviceClassificationType ? "Reservations/ServiceTypeConsultationReservation.png" :
                        "Reservations/ServiceTypePersonalServicesReservation.png"));
      return new TemplateConfig<>(value);
   }
}
