/*
 * Builds the wizard step where the user picks how the cash register layout is created. It shows a
 * single-choice list that always offers a resources option (value 3) and offers a tab-import
 * option (value 1) only when the flow controller reports devices. The previously chosen flow
 * number is read from the shared N4CashRegisterWizardFlowController to preselect an entry, and the
 * number of each newly chosen option is written back to it. setup has nothing to prepare, so
 * getContent does all the work, and ChooseOption pairs each option number with its translated
 * label.
 */
package n4.applications.enforePOS.register.controller.editor.wizard;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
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
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;

public class N4CashRegisterWizardFlowDefinitionMethodSetupStep extends N4CashRegisterWizardGuidedFlowStepController
{
	private static final long serialVersionUID = -4102525639423798584L;
	
	public N4CashRegisterWizardFlowDefinitionMethodSetupStep()
	{
		super(STEP_DEFINITION_METHOD);
		
		info = new GuidedFlowStepInfo(I18N.translate(
			"n4.applications.enforePOS.register.controller.editor.wizard.flow.step.method"));
	}
	
	@Override
	public Promise<Void, ?> setup()
	{
		// Resolves at once with no value, because this step loads nothing before getContent.
		return Promise.when(null);
	}
	
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities uiCapabilities)
	{
		final N4CashRegisterWizardFlowController controller = (N4CashRegisterWizardFlowController) getGuidedFlowController();
		final List<ChooseOption> options = new ArrayList<ChooseOption>(4);

		/* determine default value */
		int currentFlow = controller.getSelectedFlowOption();
		
		// A stored value of zero or less means no method has been chosen yet, so the resources
		// option (3) becomes the default.
		if (currentFlow <= 0)
		{
			currentFlow = 3;
		}

		/* add resources option (always available) */
		final ChooseOption importFromResources, importFromTabs;
		
		// addOption returns the new option only when it matches currentFlow and otherwise returns
		// the alternate, which is null here; currentFlow 3 yields the resources option and
		// currentFlow 1 yields null.
		importFromResources = addOption(options, 3, "fromResources", currentFlow, null);
		
		/* add tab import option (if available) */
		if (controller.hasDevices())
		{
			// Passing the resources result as the alternate makes this variable carry whichever
			// option matches: currentFlow 1 gives the tab option, and currentFlow 3 gives the
			// resources option back. Either way it ends up holding the value to preselect.
			importFromTabs = addOption(options, 1, "importTabs", currentFlow, importFromResources);
		}
		else
		{
			// Without devices only the resources option exists, so it alone can be preselected; a
			// stored flow of 1 then leaves this null and nothing is preselected.
			importFromTabs = importFromResources;
		}

		/* setup selection */
		final SectionSingleSelection<ChooseOption, ChooseOption> methodSelection = new SectionSingleSelection<ChooseOption, ChooseOption>();
		final SelectionDisplayModeList displayMode = new SelectionDisplayModeList();

		methodSelection.title = I18N.translate("n4.applications.enforePOS.register.controller.editor.wizard.flow.options.title");
		methodSelection.displayMode = displayMode;
		methodSelection.delegate = new SectionSelectionDelegate<ChooseOption, ChooseOption>()
		{
			@Override
			public Promise<ChooseOption, ?> convertToValue(SectionSelection<ChooseOption, ChooseOption> selection, ChooseOption option)
			{
				// Options are used as their own values, so the selected value is the ChooseOption
				// itself.
				return Promise.when(option);
			}
		};
		methodSelection.options = options;
		methodSelection.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<ChooseOption,ChooseOption>, ChooseOption, UIEventCause>()
		{
			@Override
			public void onEvent(SectionSingleSelection<ChooseOption, ChooseOption> selection, ChooseOption selectedOption, UIEventCause cause)
			{
				// Stores the numeric option (1 or 3) on the shared controller, which is where the
				// next call to getContent reads currentFlow from.
				controller.setSelectedFlowOption(selectedOption.getOption());
			}
		});
		methodSelection.setSelectedValue(importFromTabs);
		
		/* setup section */
		final SelectionSection optionsSection = new SelectionSection();
		
		optionsSection.addSelection(methodSelection);
		
		/* setup detail content */
		final DetailContent detailContent;
		
		detailContent = new DetailContent();
		detailContent.addSection(optionsSection);
		
		return detailContent;
	}
	
	/**
	 * Appends a translated option for the given number to options and returns it if it equals
	 * currentFlow, otherwise returns alternate. Chaining calls with the previous result as the
	 * alternate carries the one matching option through. Options keep the order of the calls, so
	 * resources is listed first.
	 */
	private static ChooseOption addOption(final List<ChooseOption> options, final int option, final String optionKey, final int currentFlow, final ChooseOption alternate)
	{
		final ChooseOption instance;
		
		instance = new ChooseOption(option, "n4.applications.enforePOS.register.controller.editor.wizard.flow.option." + optionKey);
		options.add(instance);
		
		return (currentFlow == option) ? instance : alternate;
	}
	
	/**
	 * List entry that shows the translated text of its key as its single line and keeps the flow
	 * number the controller stores when the entry is chosen.
	 */
	private static final class ChooseOption extends SingleLineTemplateValue
	{
		private static final long serialVersionUID = -4586059072259779444L;
		
		private int m_option;
		
		public ChooseOption(final int assignedOption, final String chooseOptionKey)
		{
			super();
			
			m_option = assignedOption;
			
			super.setPrimaryInfo(I18N.translate(chooseOptionKey));
		}
		
		public int getOption()
		{
			return m_option;
		}
	}
}
