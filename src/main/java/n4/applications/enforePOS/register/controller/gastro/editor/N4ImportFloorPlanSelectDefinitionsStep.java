/*
 * Second step of the floor plan import wizard: it shows the floor plan definitions of the device
 * chosen in the first step. In the definitions flow the user may pick several definitions to
 * import; in the tab flow exactly one, whose tabs the next step offers. Every selection change is
 * written back to the flow controller, and the actions are rebuilt so the primary button follows
 * isNextOrConfirmPossible().
 */
package n4.applications.enforePOS.register.controller.gastro.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanDefinition;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.Collections;
import java.util.List;

public class N4ImportFloorPlanSelectDefinitionsStep
		extends N4ImportFloorPlanGuidedFlowStepController
		implements SectionSelectionDelegate<FloorPlanDefinition, FloorPlanDefinition> {
	private static final long	serialVersionUID	= -493283086335787975L;

	public N4ImportFloorPlanSelectDefinitionsStep() {
		super(N4ImportFloorPlanGuidedFlowStepController.STEP_IMPORT_DEFINITION_SELECTION);
		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.controller.editor.import.floorplans.flow.step.definitions"));
	}

	@Override
	public Promise<Void, ?> setup() {
		// Nothing to load: the definitions come from the device already chosen in the flow
		// controller.
		return Promise.when(null);
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		SelectionSection selectionSection = new SelectionSection();
		N4ImportFloorPlanFlowController flowController = (N4ImportFloorPlanFlowController) getGuidedFlowController();

		// Needs a device with a cash register service selected in the previous step, otherwise
		// there is nothing to list.
		DataSetWithDefaults<FloorPlanDefinition> floorPlanDefinitions = flowController.getSelectedDeviceCashRegisterService().getFloorPlanDefinitions();
		SelectionDisplayModeList displayMode = new SelectionDisplayModeList();
	
		// The multi-select branch is used only for the definitions flow; every other type gets
		// single selection.
		if (flowController.getType() ==  N4ImportFloorPlanFlowController.FLOW_IMPORT_DEFINITIONS ) {
			SectionMultiSelection<FloorPlanDefinition, FloorPlanDefinition> section = new SectionMultiSelection<>();
			section.title = I18N.translate("n4.applications.enforePOS.register.controller.editor.import.floorplans.flow.importDefinitionSelection.title"); 
			section.displayMode = displayMode;
			section.delegate = this;
			section.options = floorPlanDefinitions;
			section.onSelectionChanged.add(new EventDelegateHandler2<SectionMultiSelection<FloorPlanDefinition, FloorPlanDefinition>, Iterable<FloorPlanDefinition>, UIEventCause>() {
				@Override
				public void onEvent(SectionMultiSelection<FloorPlanDefinition, FloorPlanDefinition> object, Iterable<FloorPlanDefinition> selectedValues, UIEventCause cause) {
					flowController.setSelectedFloorPlanDefinitions(selectedValues);
					// Makes the flow ask isNextOrConfirmPossible() again, so the confirm button
					// follows the new selection.
					flowController.invalidateActions();
				}
			});
			List<FloorPlanDefinition> selectedValues = flowController.getSelectedFloorPlanDefinitions();
			// With no earlier choice and exactly one definition, that one is preselected. With two
			// or more, or after a choice was made, the stored selection is shown unchanged.
			if ( ( selectedValues == null || selectedValues.size() == 0 ) && floorPlanDefinitions.size() == 1 ) {
				selectedValues = Collections.singletonList(floorPlanDefinitions.getFirstValue());
			}
			if (selectedValues != null) {	
				section.setSelectedValues(selectedValues);
			}
			selectionSection.addSelection(section);
		} else {
			SectionSingleSelection<FloorPlanDefinition, FloorPlanDefinition> section = new SectionSingleSelection<>();
			section.title = I18N.translate("n4.applications.enforePOS.register.controller.editor.import.floorplans.flow.definitionSelection.title"); 
			section.displayMode = displayMode;
			section.delegate = this;
			section.options = floorPlanDefinitions;
			section.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<FloorPlanDefinition, FloorPlanDefinition>, FloorPlanDefinition, UIEventCause>() {
				@Override
				public void onEvent(SectionSingleSelection<FloorPlanDefinition, FloorPlanDefinition> object, FloorPlanDefinition selectedValue, UIEventCause cause) {
					flowController.setSelectedFloorPlanDefinition(selectedValue);
					flowController.invalidateActions();
					// Only a selection the user makes advances at once; a change set by code (such
					// as the preselection below) just records the value.
					if (cause == UIEventCause.USER_INTERACTION) {
						flowController.nextStep();
					}
				}
			});

			// Confirming a selection also advances, even when it did not change.
			section.onSelectionConfirmed.add(new EventDelegateHandler1<SectionSingleSelection<FloorPlanDefinition, FloorPlanDefinition>, FloorPlanDefinition>() {
				@Override
				public void onEvent(SectionSingleSelection<FloorPlanDefinition, FloorPlanDefinition> object, FloorPlanDefinition selectedValue) {
					flowController.nextStep();
				}
			});
			FloorPlanDefinition selectedValue = flowController.getSelectedFloorPlanDefinition();
			// Same rule as the multi-select branch: the only definition is preselected when none
			// is stored yet.
			section.setSelectedValue(selectedValue == null && floorPlanDefinitions.size() == 1 ? floorPlanDefinitions.getFirstValue() : selectedValue);
			selectionSection.addSelection(section);
		}

		DetailContent content = new DetailContent();
		content.addSection(selectionSection);
		return content;
	}

	@Override
	public Promise<FloorPlanDefinition, ?> convertToValue(SectionSelection<FloorPlanDefinition, FloorPlanDefinition> selection, FloorPlanDefinition option) {
		return Promise.when(option);
	}

	@Override
	public boolean isNextOrConfirmPossible() {
		N4ImportFloorPlanFlowController flow =(N4ImportFloorPlanFlowController) getGuidedFlowController();
		int type = flow.getType();
		if (type == N4ImportFloorPlanFlowController.FLOW_IMPORT_DEFINITIONS) {
			return flow.getSelectedFloorPlanDefinitions() != null && flow.getSelectedFloorPlanDefinitions().size() > 0;
		} else {
			return flow.getSelectedFloorPlanDefinition() != null;
		}
	}
}
