/*
 * Guided-flow step that offers a caller-supplied list of assembly locations as large label-only
 * buttons and records the single choice. The chosen reference lives in the step and is read back
 * through getAssemblyLocation. A button press stores the choice, refreshes the flow's actions and
 * moves to the next step. The primary action is enabled only once a location has been chosen.
 * setup and resume both call updateToolbox(null), and setup resolves at once because there is
 * nothing to load.
 */
package n4.applications.enforePOS.register.controller.lineitem;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionButtonDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeButtons;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.N4CoreHelper;

import java.util.List;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4ConfigureLineItemFlowAssemblyLocationsStep extends N4ConfigureLineItemGuidedFlowStepController
{
	/*
	 * Private member data
	 */
	private PDORef<AssemblyLocation>					m_assemblyLocation;
	/**
	 * Used directly as the selection's options, so its order is the button order.
	 */
	private List<PDORef<AssemblyLocation>>			m_assemblyLocations;
	
	/*
	 * Private constants
	 */
	private static final long serialVersionUID = 8256365930385165630L;

	public N4ConfigureLineItemFlowAssemblyLocationsStep(N4RegisterData data, List<PDORef<AssemblyLocation>> assemblyLocations)
	{
		super(5);
		
		m_assemblyLocations = assemblyLocations;
		info = new GuidedFlowStepInfo(data.lineItemFlowAssemblyLocationsTitle);
	}
	
	public PDORef<AssemblyLocation> getAssemblyLocation()
	{
		return m_assemblyLocation;
	}
	
	/*
	 * GuidedFlowDelegate overrides
	 */
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities)
	{
		/*
		 * Create the content object, we'll return this later
		 */
		DetailContent content = new DetailContent();
		
		SelectionDisplayModeButtons selectionDisplayMode = new SelectionDisplayModeButtons();
		
		selectionDisplayMode.displayMode = SelectionButtonDisplayMode.LABEL_ONLY;
		selectionDisplayMode.itemSize = ItemSize3.L;

		SectionSingleSelection<PDORef<AssemblyLocation>, PDORef<AssemblyLocation>> assemblyLocationsSelection = new SectionSingleSelection<>();
		
		assemblyLocationsSelection.displayMode = selectionDisplayMode;
		assemblyLocationsSelection.options = m_assemblyLocations;
		assemblyLocationsSelection.delegate = new SectionSelectionDelegate<PDORef<AssemblyLocation>, PDORef<AssemblyLocation>>()
		{
			@Override
			public String getButtonLabelForOption(SectionSelection<PDORef<AssemblyLocation>, PDORef<AssemblyLocation>> selection, PDORef<AssemblyLocation> option)
			{
				// Each button shows the name N4CoreHelper derives from the location reference.
				return N4CoreHelper.nameFromDataObject(option);
			}
	
			@Override
			public Promise<PDORef<AssemblyLocation>,?> convertToValue(SectionSelection<PDORef<AssemblyLocation>, PDORef<AssemblyLocation>> selection, PDORef<AssemblyLocation> option)
			{
				// Option and value are the same reference, so the conversion resolves at once.
				return Promise.when(option);
			}		
		};
		
		// Restores the earlier choice when the content is rebuilt, for example on returning to
		// this step; null leaves nothing selected.
		assemblyLocationsSelection.setSelectedValue(m_assemblyLocation);
		assemblyLocationsSelection.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<PDORef<AssemblyLocation>,PDORef<AssemblyLocation>>, PDORef<AssemblyLocation>, UIEventCause>()
		{
			@Override
			public void onEvent(SectionSingleSelection<PDORef<AssemblyLocation>, PDORef<AssemblyLocation>> selection, PDORef<AssemblyLocation> newValue, UIEventCause cause)
			{
				// The choice is stored before invalidateActions so that updateActionsForStep
				// already sees it and enables the primary action.
				m_assemblyLocation = selection.getSelectedValue();
				
				getGuidedFlowController().invalidateActions();				
				// Selecting a location advances the flow straight away, with no separate confirm
				// press.
				getGuidedFlowController().nextStep();
			}
		});

		SelectionSection assemblyLocationsSection = new SelectionSection();
		
		assemblyLocationsSection.addSelection(assemblyLocationsSelection);
		
		content.addSection(assemblyLocationsSection);
			
		return content;	
	}

	@Override
	public Promise<Void, ?> resume()
	{
		updateToolbox(null);
		return super.resume();
	}

	@Override
	public Promise<Void, ?> setup()
	{
		updateToolbox(null);
		return Promise.when(null);
	}

	@Override
	public void updateActionsForStep(GuidedFlowNavigationActions actions)
	{
		// Primary stays disabled until a location is chosen; a null choice keeps it off.
		actions.primary.isEnabled = m_assemblyLocation != null;
	}
}
