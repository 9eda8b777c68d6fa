/*
 * Builds the wizard step that lets the user choose cash register definitions from the service of
 * the device selected earlier in the flow. getContent reads those definitions together with the
 * controller's type and flow option. Type 3 or flow option 2 yields a multi-choice list bound to
 * the controller's list of selected definitions, and any other combination yields a single-choice
 * list bound to its single selected definition. In both cases the step preselects what the
 * controller already holds, or else the first definition, and each change is written straight back
 * to the controller. The step acts as its own selection delegate and passes each definition
 * through unchanged as its value.
 */
package n4.applications.enforePOS.register.controller.editor.wizard;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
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

public class N4CashRegisterWizardFlowImportSelectDefinitionsStep extends N4CashRegisterWizardGuidedFlowStepController
	implements SectionSelectionDelegate<CashRegisterDefinition, CashRegisterDefinition>
{
	private static final long serialVersionUID = 8283306949653137288L;

	public N4CashRegisterWizardFlowImportSelectDefinitionsStep()
	{
		super(STEP_IMPORT_DEFINITION_SELECTION);
		
		info = new GuidedFlowStepInfo(I18N.translate(
			"n4.applications.enforePOS.register.controller.editor.wizard.flow.step.definitions"));
	}
	
	@Override
	public Promise<Void, ?> setup()
	{
		// Nothing is loaded up front; definitions are read from the selected device's service each
		// time getContent runs.
		return Promise.when(null);
	}
	
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities uiCapabilities)
	{
		/* setup definition selection */
		final SelectionSection definitionSection = new SelectionSection();
		final N4CashRegisterWizardFlowController controller;
		final SelectionDisplayModeList displayMode;
		final DataSetWithDefaults<CashRegisterDefinition> definitions;
		
		controller = (N4CashRegisterWizardFlowController) getGuidedFlowController();
		// Depends on a device having been chosen in the device selection step, because the
		// definitions come from that device's cash register service.
		definitions = controller.getSelectedDeviceCashRegisterService().getRegisterDefinitions();
		displayMode = new SelectionDisplayModeList();
		
		// Picks between multi and single selection; the two branches store into different
		// controller fields, a list in one case and a single definition in the other.
		if ((controller.getType() == 3) || 
			(controller.getSelectedFlowOption() == 2))
		{
			final SectionMultiSelection<CashRegisterDefinition, CashRegisterDefinition> definitionSelection = new SectionMultiSelection<CashRegisterDefinition, CashRegisterDefinition>();
			
			definitionSelection.title = I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.importDefinitionSelection.title");
			definitionSelection.displayMode = displayMode;
			definitionSelection.delegate = this;
			definitionSelection.options = definitions;
			definitionSelection.onSelectionChanged.add(new EventDelegateHandler2<SectionMultiSelection<CashRegisterDefinition,CashRegisterDefinition>, Iterable<CashRegisterDefinition>, UIEventCause>() 
			{
				
				@Override
				public void onEvent(SectionMultiSelection<CashRegisterDefinition, CashRegisterDefinition> selection, Iterable<CashRegisterDefinition> selectedDefinitions, UIEventCause cause)
				{
					// Replaces the controller's list with the whole current selection on every
					// change, so the list on the controller mirrors the list on screen.
					controller.setSelectedCashRegisterDefinitions(selectedDefinitions);
				}
			});
			
			final List<CashRegisterDefinition> selectedDefinitions = controller.getSelectedCashRegisterDefinitions();
			
			// A null or empty stored list falls back to a one-element list holding the first
			// definition, so a fresh list opens with that definition chosen; a stored list of two
			// definitions is restored as is.
			definitionSelection.setSelectedValues((selectedDefinitions == null) || (selectedDefinitions.size() == 0) ? Collections.singletonList(definitions.getFirstValue()) : selectedDefinitions);
			
			definitionSection.addSelection(definitionSelection);
		}
		else
		{
			final SectionSingleSelection<CashRegisterDefinition, CashRegisterDefinition> definitionSelection = new SectionSingleSelection<CashRegisterDefinition, CashRegisterDefinition>();
			
			definitionSelection.title = I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.definitionSelection.title");
			definitionSelection.displayMode = displayMode;
			definitionSelection.delegate = this;
			definitionSelection.options = definitions;
			definitionSelection.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<CashRegisterDefinition,CashRegisterDefinition>, CashRegisterDefinition, UIEventCause>() 
			{
				@Override
				public void onEvent(SectionSingleSelection<CashRegisterDefinition, CashRegisterDefinition> selection, CashRegisterDefinition selectedDefinition, UIEventCause cause)
				{
					// Keeps the controller's single definition in step with the list.
					controller.setSelectedCashRegisterDefinition(selectedDefinition);
				}
			});
			
			CashRegisterDefinition selectedDefinition = controller.getSelectedCashRegisterDefinition();
			
			// Restores the earlier choice when the user returns to this step, and otherwise
			// preselects the first definition.
			definitionSelection.setSelectedValue(selectedDefinition == null ? definitions.getFirstValue() : selectedDefinition);
			
			definitionSection.addSelection(definitionSelection);
		}

		/* setup content */
		final DetailContent detailContent;
		
		detailContent = new DetailContent();
		detailContent.addSection(definitionSection);
		
		return detailContent;
	}

	/**
	 * Serves both selection kinds, since the step itself is the delegate; each definition is its
	 * own value.
	 */
	@Override
	public Promise<CashRegisterDefinition, ?> convertToValue(SectionSelection<CashRegisterDefinition, CashRegisterDefinition> selection, CashRegisterDefinition element)
	{
		return Promise.when(element);
	}
}
