/*
 * Guided-flow step in which the user picks a lot for the flow's quantity-based resource. The
 * options come from a lot query scope: active lots of that resource available at the service
 * location's OTC storage location. The selection is bound both ways to the line item's lot, so the
 * chosen lot is written straight onto the line item rather than kept in the step. Changing or
 * confirming the selection advances the flow, and the primary action is enabled only while the
 * line item has a lot. setup must run before getContent or updateActionsForStep, since it loads
 * the resource and the line item those use.
 */
package n4.applications.enforePOS.register.controller.lineitem;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.lots.Lot;
import com.n4.framework.metacompany.resources.lots.LotStatusType;
import com.n4.framework.metacompany.resources.lots.query.LotLotsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionButtonDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeButtons;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4ConfigureLineItemFlowLotStep extends N4ConfigureLineItemGuidedFlowStepController
{
	/*
	 * Private member data
	 */
	private LineItemCDO											m_lineItemCDO;
	private QuantityBasedResource								m_resource;
	/**
	 * Holds one storage location, added in the constructor; the same list instance is passed to
	 * every scope this step creates.
	 */
	private List<PDORef<StorageLocation>>					m_locationFilter = new ArrayList<>();
	private N4RegisterData										m_data;
	private List<PDORef<AssemblyLocation>>					m_assemblyLocations;
	
	/*
	 * Private constants
	 */
	private static final long serialVersionUID = -5433290315474793958L;

	public N4ConfigureLineItemFlowLotStep(N4RegisterData data, List<PDORef<AssemblyLocation>> assemblyLocations)
	{
		super(6);
		
		m_data = data;
		m_assemblyLocations = assemblyLocations;

		/*
		 * For lots we only expect lots on the OTC storage location
		 */
		m_locationFilter.add(m_data.applicationData.getServiceLocation().getOtcStorageLocation());

		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.controller.lineitem.lot.title"));
	}

	@Override
	public Promise<Void, ?> setup()
	{
		updateToolbox(null);
		// The cast requires the flow's resource to be a QuantityBasedResource; any other resource
		// type throws ClassCastException here.
		m_resource = (QuantityBasedResource)getConfigureLineItemGuidedFlowController().getResource();
		m_lineItemCDO = getConfigureLineItemGuidedFlowController().getLineItem();

		return Promise.success(null);
	}

	@Override
	public Promise<Void, ?> resume()
	{
		updateToolbox(null);
		return super.resume();
	}

	/*
	 * Private functions
	 */
	private LotLotsScope createLotScope()
	{
		/*
		 * We need to return every active lot of the selected resource
		 */
		LotLotsScope lotLotsScope = new LotLotsScope();

		// The three conditions apply together: a lot of this resource that is active but not
		// available at the OTC location is left out, as is an inactive lot that is available
		// there.
		lotLotsScope.targetsResource = Collections.singletonList(m_resource.getDOReference(true));
		lotLotsScope.conditionsStatus = Collections.singletonList(LotStatusType.ACTIVE);
		lotLotsScope.conditionsAvailableAtLocation = m_locationFilter;
		
		return lotLotsScope;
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

		// Options are Lot objects while the value is a PDORef<Lot>, matching the reference the
		// binding writes into the line item.
		SectionSingleSelection<PDORef<Lot>, Lot> selection = new SectionSingleSelection<>();

		selection.displayMode = selectionDisplayMode;
		/*
		 * This binds the selection directly to the lot on the line item and ensures the selection will be kept up to date
		 */
		selection.binding = Bindings.bidiBind(m_lineItemCDO, "pdo.lot");
		// Options are given as a lot query scope rather than a fixed list, so the lots offered are
		// those the scope matches.
		selection.options = createLotScope();
		selection.delegate = new SectionSelectionDelegate<PDORef<Lot>, Lot>()
		{
			@Override
			public String getButtonLabelForOption(SectionSelection<PDORef<Lot>, Lot> selection, Lot option)
			{
				// Each button is labelled with the lot number.
				return option.getNumber();
			}
	
			@Override
			public Promise<PDORef<Lot>,?> convertToValue(SectionSelection<PDORef<Lot>, Lot> selection, Lot option)
			{
				// Turns the chosen Lot into the reference that the binding stores as the line
				// item's lot.
				return Promise.when(option.getDOReference(false));
			}		
		};
		
		selection.onSelectionChanged.add(new EventDelegateHandler2<SectionSingleSelection<PDORef<Lot>,Lot>, PDORef<Lot>, UIEventCause>()
		{
			@Override
			public void onEvent(SectionSingleSelection<PDORef<Lot>, Lot> selection, PDORef<Lot> newValue, UIEventCause cause)
			{
				// The binding has already written the lot onto the line item, so the refreshed
				// actions see it when updateActionsForStep runs.
				getGuidedFlowController().invalidateActions();
				getGuidedFlowController().nextStep();
			}
		});
		selection.onSelectionConfirmed.add(new EventDelegateHandler1<SectionSingleSelection<PDORef<Lot>,Lot>, PDORef<Lot>>()
		{
			@Override
			public void onEvent(SectionSingleSelection<PDORef<Lot>, Lot> selection, PDORef<Lot> confirmed)
			{
				// Confirming also advances the flow, so pressing a lot that is already selected
				// still moves on.
				getGuidedFlowController().invalidateActions();
				getGuidedFlowController().nextStep();
			}
		});

		SelectionSection section = new SelectionSection();
		
		section.addSelection(selection);
		
		content.addSection(section);
			
		return content;	
	}
	
	@Override
	public void updateActionsForStep(GuidedFlowNavigationActions actions)
	{
		/*
		 * Can only complete if we have selected a value
		 */
		actions.primary.isEnabled = m_lineItemCDO.getPdo().getLot() != null;
	}
}
