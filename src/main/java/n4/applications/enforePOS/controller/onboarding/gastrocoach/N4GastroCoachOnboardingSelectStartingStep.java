/*
 * Shows a start choice in the onboarding flow: a transient organisation-data entry followed by the
 * two fetched applications. It records in the shared CDO which application was picked and a
 * starting-step number. getContent first resets that number to 0; a user pick then sets it
 * according to the chosen entry's ID and advances the flow. setup must complete before getContent,
 * since it fills m_apps. getTemplateConfigForOption tells the transient entry apart by its object
 * state and gives it its own label and icon.
 */
package n4.applications.enforePOS.controller.onboarding.gastrocoach;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.applications.EnforeApplication;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class N4GastroCoachOnboardingSelectStartingStep extends N4GastroCoachOnboardingStep implements SectionSelectionDelegate<PDORef<EnforeApplication>, EnforeApplication> {

   private static final long serialVersionUID = -7669857809870273886L;

   /**
    * Holds the transient entry at index 0, followed by the fetched applications; null until setup
    * completes.
    */
   private List<EnforeApplication> m_apps;

   /**
    * Shared by every fetched application; only the transient entry gets a config built per call.
    */
   private TemplateConfig<EnforeApplication> m_templateCfg = new TemplateConfig<>("AppSwitcher");

   N4GastroCoachOnboardingSelectStartingStep(N4GastroCoachOnboardingCDO cdo) {
      super(97, cdo);
   }

   @Override
   public GuidedFlowContent getContent(ContentUICapabilities uiCapabilities) {
      final DetailContent content = new DetailContent();

      // Resets the starting step each time the content is built, so a value from an earlier visit
      // survives only if the user picks again.
      m_cdo.setSelectedStartingStep(0);

      final SectionSingleSelection<PDORef<EnforeApplication>, EnforeApplication> selection = new SectionSingleSelection<>();
      selection.displayMode = new SelectionDisplayModeList();
      selection.options = m_apps;
      selection.delegate = this;
      selection.onSelectionChanged.add((selection2, value, cause) -> {
         if (UIEventCause.USER_INTERACTION == cause) {
            // Each of the two known IDs stores its application and a distinct starting step, 20 or
            // 10. Any other entry, which among these options is the transient one, stores 2 and
            // leaves the selected application as it was.
            if ("5978c5c2837db7621432cce4".equals(value.getID())) {
               m_cdo.setSelectedApplication(value);
               m_cdo.setSelectedStartingStep(20);
            } else if ("5978c5c2837db7621432cce3".equals(value.getID())) {
               m_cdo.setSelectedApplication(value);
               m_cdo.setSelectedStartingStep(10);
            } else {
               m_cdo.setSelectedStartingStep(2);
            }
            getGuidedFlowController().nextStep();
         }
      });
      selection.deselectionEnabled = false;
      // Pre-selects the application already stored, so revisiting shows that row; the transient
      // entry is never stored, so it is never pre-selected.
      selection.setSelectedValue(m_cdo.getSelectedApplication());

      final SelectionSection section = new SelectionSection();
      section.addSelection(selection);
      content.addSection(section);

      return content;
   }

   @Override
   boolean nextEnabled() {
      // The transient entry's branch stores no application, so picking it leaves this false unless
      // an application was stored before.
      return m_cdo.getSelectedApplication() != null;
   }

   @Override
   public Promise<Void, ?> setup() {
      final String apiBase = EnforeApplication.getN4URI().concat("/");
      return Promise.all(Arrays.asList(
            PDORef.<EnforeApplication>fromURI(apiBase.concat("5978c5c2837db7621432cce3")).fetch(),
            PDORef.<EnforeApplication>fromURI(apiBase.concat("5978c5c2837db7621432cce4")).fetch()
      )).then(list -> {
         // Capacity 3 covers the transient entry plus the two fetched applications.
         m_apps = new ArrayList<>(3);
         // Being a new, unsaved object is what lets getTemplateConfigForOption recognise this
         // entry by its TRANSIENT state.
         m_apps.add(new EnforeApplication()); // transient entry standing for the organisation data option
         for (int i = 0, sz = list.size(); i < sz; ++i) {
            m_apps.add((EnforeApplication) list.get(i));
         }
         return null;
      }, Promise.emptyFailureHandler());
   }

   @Override
   public Promise<PDORef<EnforeApplication>, ?> convertToValue(SectionSelection<PDORef<EnforeApplication>, EnforeApplication> selection, EnforeApplication app) {
      return Promise.success(app.getDOReference(false));
   }

   @Override
   public TemplateConfig<EnforeApplication> getTemplateConfigForOption(SectionSelection<PDORef<EnforeApplication>, EnforeApplication> selection, EnforeApplication app) {
      // The transient entry gets an organisation label and icon built here; fetched applications
      // share the AppSwitcher config.
      if (ObjectState.TRANSIENT == app.getObjectState()) {
         final TripleLineWithIdentityImageTemplateValue value = new TripleLineWithIdentityImageTemplateValue();
         value.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.select.starting.orgData.label"));
         value.setIdentityImageIdentifier("res://cliparts/n4ui/Organisation.png");
         return new TemplateConfig<>(value);
      }
      return m_templateCfg;
   }

}
