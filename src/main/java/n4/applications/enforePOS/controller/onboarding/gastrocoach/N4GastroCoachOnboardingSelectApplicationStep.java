/*
 * Offers the two applications fetched in setup as a single-choice list step of the onboarding
 * guided flow, and writes the chosen one into the shared CDO. setup must finish before getContent,
 * because getContent hands the m_apps list that setup fills to the selection as its options. A
 * user pick stores the value, which convertToValue turned into a PDORef, and advances the flow at
 * once. nextEnabled reports whether the CDO already holds an application, so a choice made earlier
 * can be confirmed on return.
 */
package n4.applications.enforePOS.controller.onboarding.gastrocoach;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.applications.EnforeApplication;
import com.n4.framework.model.PDORef;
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

public class N4GastroCoachOnboardingSelectApplicationStep extends N4GastroCoachOnboardingStep implements SectionSelectionDelegate<PDORef<EnforeApplication>, EnforeApplication> {

   private static final long serialVersionUID = 2495606312724519049L;

   /**
    * Filled by setup with the fetched applications in the order of the fetch list; null until
    * setup completes.
    */
   private List<EnforeApplication> m_apps;

   /**
    * A single config instance, handed out unchanged for every option by
    * getTemplateConfigForOption.
    */
   private TemplateConfig<EnforeApplication> m_templateCfg = new TemplateConfig<>("AppSwitcher");

   N4GastroCoachOnboardingSelectApplicationStep(N4GastroCoachOnboardingCDO cdo) {
      super(6, cdo);
   }

   @Override
   public GuidedFlowContent getContent(ContentUICapabilities uiCapabilities) {
      final DetailContent content = new DetailContent();

      final SectionSingleSelection<PDORef<EnforeApplication>, EnforeApplication> selection = new SectionSingleSelection<>();
      selection.displayMode = new SelectionDisplayModeList();
      selection.options = m_apps;
      selection.delegate = this;
      // Only user-caused changes write the CDO and advance the flow, so the programmatic
      // setSelectedValue below neither overwrites the CDO nor skips the step.
      selection.onSelectionChanged.add((selection2, value, cause) -> {
         if (UIEventCause.USER_INTERACTION == cause) {
            m_cdo.setSelectedApplication(value);
            getGuidedFlowController().nextStep();
         }
      });
      // With deselection off, the user cannot clear a choice once made.
      selection.deselectionEnabled = false;
      // Pre-selects the application already stored in the CDO, so revisiting the step shows the
      // earlier pick.
      selection.setSelectedValue(m_cdo.getSelectedApplication());

      final SelectionSection section = new SelectionSection();
      section.title = I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.select.application.section.title");
      section.addSelection(selection);
      content.addSection(section);

      return content;
   }

   @Override
   boolean nextEnabled() {
      return m_cdo.getSelectedApplication() != null;
   }

   @Override
   public Promise<Void, ?> setup() {
      final String apiBase = EnforeApplication.getN4URI().concat("/");
      // Promise.all waits for both fetches; the then handler copies the results, cast to
      // EnforeApplication, into a fresh list of capacity 2, and the empty failure handler is
      // passed as the failure callback.
      return Promise.all(Arrays.asList(
            PDORef.<EnforeApplication>fromURI(apiBase.concat("5978c5c2837db7621432cce3")).fetch(),
            PDORef.<EnforeApplication>fromURI(apiBase.concat("5978c5c2837db7621432cce4")).fetch()
      )).then(list -> {
         m_apps = new ArrayList<>(2);
         for (int i = 0, sz = list.size(); i < sz; ++i) {
            m_apps.add((EnforeApplication) list.get(i));
         }
         return null;
      }, Promise.emptyFailureHandler());
   }

   @Override
   public Promise<PDORef<EnforeApplication>, ?> convertToValue(SectionSelection<PDORef<EnforeApplication>, EnforeApplication> selection, EnforeApplication app) {
      // The selection's value is the application's reference rather than the object itself; the
      // false argument is passed straight to getDOReference.
      return Promise.success(app.getDOReference(false));
   }

   @Override
   public TemplateConfig<EnforeApplication> getTemplateConfigForOption(SectionSelection<PDORef<EnforeApplication>, EnforeApplication> selection, EnforeApplication app) {
      return m_templateCfg;
   }

}
