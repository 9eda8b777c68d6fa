/*
 * Guided-flow step that lets the user pick one tab from a given tab set, and makes sure the flow
 * has a cash register definition before that. setup creates a definition only when none was passed
 * in. It copies name, relative screen size and display mode from the controller's selected
 * definition, or uses a translated default name, LARGE and ICON_WITH_LABEL when nothing is
 * selected. It then hands the definition to the controller. getContent lists m_tabs in a
 * single-selection section that starts at the controller's selected tab. A change made by the user
 * stores the tab and completes the whole flow at once, and confirming also completes it.
 */
package n4.applications.enforePOS.register.controller.editor.importFlow;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterAbstractTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterTabSwitcherDisplayMode;
import com.n4.framework.ui.configuration.RelativeScreenSize;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

public class N4CashRegisterImportDefinitionSelectTabStep extends N4CashRegisterImportDefinitionGuidedFlowStepController implements SectionSelectionDelegate<CashRegisterAbstractTab, CashRegisterAbstractTab> {

	private static final long serialVersionUID = -7204925296201883930L;

	private static final TemplateConfig<CashRegisterAbstractTab> TEMPLATE_CONFIG_TAB = new TemplateConfig<>("SelectCashRegisterTab");

	/**
	 * May be null when constructed. setup then creates one and keeps it here as well as on the
	 * controller.
	 */
	private CashRegisterDefinition m_definition;
	/**
	 * Shown unchanged as the selection's options; this step neither filters nor sorts them.
	 */
	private DataSet<? extends CashRegisterAbstractTab> m_tabs;

	public N4CashRegisterImportDefinitionSelectTabStep(CashRegisterDefinition definition, DataSet<? extends CashRegisterAbstractTab> tabs) {
		// Passes 3 to the shared import-step base constructor; the device step passes 1.
		super(3);
		m_definition = definition;
		m_tabs = tabs;
		this.info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.step.tabs"));
	}

	@Override
	public Promise<Void, ?> setup() {
		N4CashRegisterImportDefinitionController flowController = (N4CashRegisterImportDefinitionController)getGuidedFlowController();
		
		// Runs only for a step built without a definition. A definition passed to the constructor
		// is left as it is and is not sent to the controller here.
		if(m_definition == null) {
			// create a definition, based on the selected one if there is any
			CashRegisterDefinition oldDefinition = flowController.getSelectedCashRegisterDefinition();
			CashRegisterDefinition definition = new CashRegisterDefinition();
			// Only these three properties are carried over from the selected definition into the
			// new one.
			if(oldDefinition != null) {
				definition.setName(oldDefinition.getName());
				definition.setRelativeScreenSize(oldDefinition.getRelativeScreenSize());
				definition.setDisplayMode(oldDefinition.getDisplayMode());
			} else {
				// Defaults used when the controller has no selected definition.
				definition.setName(I18N.translate("n4.applications.enforePOS.register.controller.editor.defaultDefinitionName"));
				definition.setRelativeScreenSize(RelativeScreenSize.LARGE);
				definition.setDisplayMode(CashRegisterTabSwitcherDisplayMode.ICON_WITH_LABEL);
			}
			
			// Storing the definition on both the controller and the step makes a repeated setup
			// call skip this block instead of creating another definition.
			flowController.setDefinition(definition);
			m_definition = definition;
		}
		
		return Promise.when(null);
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities contentUICapabilities) {
		N4CashRegisterImportDefinitionController flowController = (N4CashRegisterImportDefinitionController)getGuidedFlowController();
		// Read before the selection is built and applied only after the handlers are attached.
		CashRegisterAbstractTab currentTab = flowController.getSelectedTab();
		SectionSingleSelection<CashRegisterAbstractTab, CashRegisterAbstractTab> selection = new SectionSingleSelection<>();
		SelectionDisplayModeList selectionDisplayModeList = new SelectionDisplayModeList();

		/* selection specific configuration */
		selection.title = I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.tabSelection.title");
		selection.displayMode = selectionDisplayModeList;
		selection.delegate = this;
		selection.options = m_tabs;
		// Every change stores the tab. Only a change caused by user interaction ends the flow, and
		// it completes the flow instead of moving to another step.
		selection.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<CashRegisterAbstractTab, CashRegisterAbstractTab>, CashRegisterAbstractTab, UIEventCause>() {
			@Override
			public void onEvent(SectionSingleSelection<CashRegisterAbstractTab, CashRegisterAbstractTab> sender, CashRegisterAbstractTab value, UIEventCause cause) {
				flowController.setSelectedTab(value);
				flowController.invalidateActions();
				if (cause == UIEventCause.USER_INTERACTION) {
					flowController.completeFlow();
				}
			}
		});

		selection.onSelectionConfirmed.add(new EventDelegateHandler1<SectionSingleSelection<CashRegisterAbstractTab, CashRegisterAbstractTab>, CashRegisterAbstractTab>() {
			@Override
			public void onEvent(SectionSingleSelection<CashRegisterAbstractTab, CashRegisterAbstractTab> sender, CashRegisterAbstractTab value) {
				// Confirming completes the flow without storing the value again; the change
				// handler has already stored it.
				flowController.completeFlow();
			}
		});

		// On the first visit the controller's tab may be null, leaving nothing preselected.
		selection.setSelectedValue(currentTab);

		/* build selection section */
		SelectionSection section = new SelectionSection();

		section.addSelection(selection);

		/* build content for controller */
		DetailContent content = new DetailContent();

		content.addSection(section);

		return content;
	}

	@Override
	public TemplateConfig<CashRegisterAbstractTab> getTemplateConfigForOption(SectionSelection<CashRegisterAbstractTab, CashRegisterAbstractTab> sender, CashRegisterAbstractTab value) {
		// Every tab option is rendered with the same template, whatever its concrete tab type.
		return TEMPLATE_CONFIG_TAB;
	}

	@Override
	public Promise<CashRegisterAbstractTab, ?> convertToValue(SectionSelection<CashRegisterAbstractTab, CashRegisterAbstractTab> sender, CashRegisterAbstractTab value) {
		// The option is returned as the selected value without conversion.
		return Promise.when(value);
	}
}
