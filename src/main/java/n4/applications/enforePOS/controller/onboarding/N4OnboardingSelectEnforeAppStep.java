/*
 * Guided-flow step that lets the user pick one application among those in the onboarding data's
 * subscriptions. setup() loads each distinct subscribed application into m_apps. getContent()
 * shows them as a single-selection list, preselected with the application already stored in the
 * shared N4OnboardingPOSCDO. A user pick writes the reference back into that object and advances
 * the flow at once. nextEnabled() allows moving on only while an application is stored. The list
 * options come from m_apps, which stays null until setup() has resolved.
 */
package n4.applications.enforePOS.controller.onboarding;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.applications.ApplicationSubscription;
import com.n4.framework.graph.applications.EnforeApplication;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class N4OnboardingSelectEnforeAppStep extends GuidedFlowStepController implements N4OnboardingAbstractStep, SectionSelectionDelegate<PDORef<EnforeApplication>, EnforeApplication>{
	
	private static final long serialVersionUID = 2495606312724519049L;
	/**
	 * Loaded subscribed applications in order of first appearance; null before setup() resolves.
	 */
	private List<EnforeApplication> m_apps;
	/**
	 * Shared onboarding data: read for subscriptions and the current choice, written when the user
	 * picks.
	 */
	private N4OnboardingPOSCDO m_cdo;
	/**
	 * One "AppSwitcher" template config, reused for every option.
	 */
	private TemplateConfig<EnforeApplication> m_templateCfg;

	N4OnboardingSelectEnforeAppStep(N4OnboardingPOSCDO cdo) {
		super();
		m_templateCfg = new TemplateConfig<EnforeApplication>("AppSwitcher");
		this.m_cdo = cdo;
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		DetailContent detailContent = new DetailContent();
		
		SectionSingleSelection selection = new SectionSingleSelection<>();
		selection.displayMode = new SelectionDisplayModeList();
		
		selection.options = m_apps;
		selection.delegate = this;
		// Only changes caused by user interaction store the reference and advance; events with any
		// other cause are ignored.
		selection.onSelectionChanged.add((EventDelegateHandler2<SectionSingleSelection, PDORef, UIEventCause>) (sel, ref, cause)-> {
			if(UIEventCause.USER_INTERACTION ==  cause) {
				m_cdo.setApplication(ref);
				getGuidedFlowController().nextStep();
			}
		});
		// With deselection off, the user cannot clear a choice once one is made.
		selection.deselectionEnabled = false;		
		// Shows the stored application as selected; if none is stored yet, the value passed is
		// null.
		selection.setSelectedValue(m_cdo.getApplication());
		
		SelectionSection selectionSection = new SelectionSection();
		selectionSection.title = I18N.translate("n4.applications.enforePOS.onboarding.gastrocoach.step.select.application.section.title");
		selectionSection.addSelection(selection);
		detailContent.addSection(selectionSection);
		return detailContent;
	}

	@Override
	public boolean nextEnabled() {
		return m_cdo.getApplication() != null;
	}

	@Override
	public Promise<Void, ?> setup() {
		// Capacity follows the subscription count, but duplicate or null applications mean fewer
		// promises are actually added.
		List<Promise<?, ?>> promises = new ArrayList<>(m_cdo.getAppSubscriptions().size());
		List ids = new ArrayList<>(m_cdo.getAppSubscriptions().size());
		for(ApplicationSubscription sub : m_cdo.getAppSubscriptions()) {
			PDORef app = sub.getApplication();
			// fetch every subscribed application only once; failed fetches yield null and are filtered out below
			if(app != null && !ids.contains(app.getID())) {
				ids.add(app.getID());
				promises.add(app.getOrFetchObject().then(val -> val, ex -> Promise.when(null)));
			}
		}
		return Promise.all(promises).then(result -> {
			// The instanceof check drops the nulls from failed fetches. Example: subscriptions for
			// A, B and A again, where fetching B fails, give ids [A, B], two fetches, result
			// [appA, null] and m_apps [appA].
			m_apps = result.stream().filter(val -> val instanceof EnforeApplication).map(val -> (EnforeApplication) val).collect(Collectors.toList());
			return null;
		}, Promise.emptyFailureHandler());
	}

	@Override
	public Promise<PDORef<EnforeApplication>, ?> convertToValue(SectionSelection<PDORef<EnforeApplication>, EnforeApplication> selection, EnforeApplication option) {
		// The selected value is the option's own reference, so the stored application matches what
		// setSelectedValue receives.
		return Promise.success(option.getDOReference(false));
	}

	@Override
	public TemplateConfig<EnforeApplication> getTemplateConfigForOption(SectionSelection<PDORef<EnforeApplication>, EnforeApplication> selection, EnforeApplication option) {
		// Every option uses the same template instance.
		return m_templateCfg;
	}

	
}
