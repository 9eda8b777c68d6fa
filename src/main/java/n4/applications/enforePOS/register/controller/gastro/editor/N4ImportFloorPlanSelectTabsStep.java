/*
 * The last step of the floor-plan import: the user picks one tab from the tab set handed in at
 * construction. setup makes sure a FloorPlanDefinition exists. If none was passed in, it creates
 * one named after the flow controller's selected floor-plan definition, or a translated default
 * name, and registers it with setDefinition. getContent lists the tabs as a single selection,
 * preselected with the flow controller's selected tab, and writes each change back. A user-caused
 * change or a confirmation calls completeFlow, where the device step would call nextStep.
 * isNextOrConfirmPossible reads the tab from the flow controller, so it does not depend on
 * getContent having run.
 */
package n4.applications.enforePOS.register.controller.gastro.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanDefinition;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanTab;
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

public class N4ImportFloorPlanSelectTabsStep extends N4ImportFloorPlanGuidedFlowStepController implements SectionSelectionDelegate<FloorPlanTab, FloorPlanTab> {

	private static final long serialVersionUID = -4023267959964168699L;
	
	private static final TemplateConfig<FloorPlanTab> TEMPLATE_CONFIG_TAB = new TemplateConfig<FloorPlanTab>("SelectFloorPlanTab");

	/**
	 * Null until setup creates one, unless a definition was passed to the constructor.
	 */
	private FloorPlanDefinition m_definition;
	/**
	 * The tabs offered as options, fixed at construction and never reloaded.
	 */
	private DataSet<FloorPlanTab> m_tabs;

	public N4ImportFloorPlanSelectTabsStep(FloorPlanDefinition definition, DataSet<FloorPlanTab> tabs) {
		super(3);

		m_definition = definition;
		m_tabs = tabs;

		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.controller.editor.import.floorplans.flow.step.tabs"));
	}

	// Setup step content promise

	@Override
	public Promise<Void, ?> setup(){

		N4ImportFloorPlanFlowController flowController = (N4ImportFloorPlanFlowController)getGuidedFlowController();

		// Only runs when no definition was supplied. A supplied definition is kept as is and is
		// never passed to the flow controller's setDefinition.
		if(m_definition == null){

			FloorPlanDefinition defaultDefinition = flowController.getSelectedFloorPlanDefinition();
			// The new definition takes only the name of the selected definition; nothing else is
			// copied from it.
			FloorPlanDefinition definition = new FloorPlanDefinition();

			if(defaultDefinition != null){
				definition.setName(defaultDefinition.getName());
			}else{
				// Used when the flow controller has no selected definition, so the new definition
				// always gets a name.
				definition.setName(I18N.translate("n4.applications.enforePOS.register.controller.editor.floorplan.defaultDefinitionName"));
			}

			flowController.setDefinition(definition);

			// Keeping the definition here makes later setup calls skip this branch, so the flow
			// controller does not get a second, different definition.
			m_definition = definition;
		}

		return Promise.when(null);
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {

		final N4ImportFloorPlanFlowController flowController = (N4ImportFloorPlanFlowController)getGuidedFlowController();
		// Read once per content build and applied after the handlers are attached.
		final FloorPlanTab selectedTab = flowController.getSelectedTab();
		
		final SectionSingleSelection<FloorPlanTab,FloorPlanTab> selection = new SectionSingleSelection<FloorPlanTab, FloorPlanTab>();
		final SelectionDisplayModeList displayModeList = new SelectionDisplayModeList();

		selection.title = I18N.translate("n4.applications.enforePOS.register.controller.editor.import.floorplans.flow.tabSelection.title");
		selection.displayMode = displayModeList;
		selection.delegate = this;
		selection.options = m_tabs;

		// Records the tab in the flow controller and refreshes its actions. Only a change caused
		// by the user ends the flow; other causes just store the tab.
		selection.onSelectionChanged.add( new EventDelegateHandler2<SectionSingleSelection<FloorPlanTab,FloorPlanTab>,FloorPlanTab,UIEventCause>() {
			@Override
			public void onEvent(SectionSingleSelection<FloorPlanTab,FloorPlanTab> evtSrc, FloorPlanTab select, UIEventCause cause) {
				flowController.setSelectedTab(select);
				flowController.invalidateActions();
				if(cause == UIEventCause.USER_INTERACTION){
					// a user selection completes the flow right away
					flowController.completeFlow();
				}
			}
		});
		// Confirming ends the flow as well, with whatever tab the flow controller currently holds.
		selection.onSelectionConfirmed.add(new EventDelegateHandler1<SectionSingleSelection<FloorPlanTab,FloorPlanTab>,FloorPlanTab>(){
			@Override
			public void onEvent(SectionSingleSelection<FloorPlanTab,FloorPlanTab> evtSrc, FloorPlanTab select) {
				flowController.completeFlow();
			}
		});
		// Restores the tab held by the flow controller, so a rebuilt screen keeps the earlier
		// choice.
		selection.setSelectedValue(selectedTab);

		final SelectionSection section = new SelectionSection();
		section.addSelection(selection);

		final DetailContent content = new DetailContent();
		content.addSection(section);

		return content;
	}

	// SectionSelectionDelegate

	@Override
	public TemplateConfig<FloorPlanTab> getTemplateConfigForOption(SectionSelection<FloorPlanTab, FloorPlanTab> selection, FloorPlanTab option) {
		return TEMPLATE_CONFIG_TAB;
	}

	@Override
	public Promise<FloorPlanTab, ?> convertToValue(SectionSelection<FloorPlanTab, FloorPlanTab> selection, FloorPlanTab option) {
		// Options and values are both FloorPlanTab, so the option is returned as the value in a
		// promise that is already resolved.
		return Promise.<FloorPlanTab, Throwable>when(option);
	}

	@Override
	public boolean isNextOrConfirmPossible() {
		N4ImportFloorPlanFlowController flowController = (N4ImportFloorPlanFlowController)getGuidedFlowController();
		// Checks the flow controller, not a selection object, so the answer is right even before
		// any content has been built.
		return flowController.getSelectedTab() != null;
	}
}
