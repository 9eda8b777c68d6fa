package n4.applications.enforePOS.register.controller.lineitem;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.Toolbox;
import com.n4.framework.util.I18N;

import java.util.List;
import java.util.function.Consumer;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Guided flow that configures one line item before it goes into the order. Its steps follow the
 * resource: the variant of a variant root (by its defining features, or from the list of
 * variants), the lot of a resource sold by lot, the assembly location when there are several, the
 * optional resources, and last the line item itself. The state is kept in an
 * N4ConfigureLineItemContext; completing the flow hands the line item to the confirm handler.
 */
public class N4ConfigureLineItemFlow extends GuidedFlowController implements N4ConfigureLineItemContext.N4ConfigureLineItemContextDelegate
{
	private static final long serialVersionUID = -6010781659271337205L;

	private final N4RegisterData m_data;
	private final N4ConfigureLineItemContext m_context;
	private final SalesType m_salesType;
	private final boolean m_isProcessingRegister;
	private final boolean m_isOption;
	private final boolean m_allowAbsoluteDiscounts;
	private final boolean m_isRefundMode;

	private LineItemCDO m_sourceLineItem;
	private Consumer<LineItemCDO> m_confirmHandler;
	private Runnable m_cancelationHandler;
	private boolean m_configureProductFlow;

	private N4ConfigureLineItemFlowOptionalResourcesStep m_optionalResourcesStep;

	/**
	 * A null resource takes the line item's resource.
	 */
	public N4ConfigureLineItemFlow(N4RegisterData data, LineItemCDO lineItem, Resource resource, SalesType salesType, boolean isProcessingRegister,
			List<PDORef<AssemblyLocation>> assemblyLocations, boolean isOption, boolean allowAbsoluteDiscounts, boolean isRefundMode)
	{
		m_data = data;
		m_salesType = salesType;
		m_isProcessingRegister = isProcessingRegister;
		m_isOption = isOption;
		m_allowAbsoluteDiscounts = allowAbsoluteDiscounts;
		m_isRefundMode = isRefundMode;
		Resource flowResource = (resource == null && lineItem != null) ? lineItem.getResource() : resource;
		m_context = new N4ConfigureLineItemContext(this, lineItem, flowResource, assemblyLocations, isRefundMode, salesType, isProcessingRegister, data);
	}

	/**
	 * True when the resource offers optional resources to add with it.
	 */
	public static boolean hasRelatedResources(LineItemCDO lineItem, Resource resource)
	{
		for (ResourceOption option : resource.getAvailableOptionalResources())
		{
			if (!Boolean.TRUE.equals(option.getIsMandatory()))
				return true;
		}
		return false;
	}

	public void setSourceLineItem(LineItemCDO sourceLineItem)
	{
		m_sourceLineItem = sourceLineItem;
	}

	public void setConfirmHandler(Consumer<LineItemCDO> confirmHandler)
	{
		m_confirmHandler = confirmHandler;
	}

	public void setCancelationHandler(Runnable cancelationHandler)
	{
		m_cancelationHandler = cancelationHandler;
	}

	/**
	 * Configuring a product from its own screen: the flow ends with the product's choices, without
	 * the step that edits the line item.
	 */
	public void setConfigureProductFlow()
	{
		m_configureProductFlow = true;
	}

	public LineItemCDO getLineItem()
	{
		return m_context.getLineItem();
	}

	public Resource getResource()
	{
		return m_context.getResource();
	}

	public Iterable<LineItemCDO> getRemovedOptions()
	{
		return m_context.getRemovedOptions();
	}

	/**
	 * The optional items picked in the optional resources step; null when that step did not run or
	 * nothing was picked.
	 */
	public DataList<LineItemCDO> getSelectedOptionalItems()
	{
		return m_optionalResourcesStep != null ? m_optionalResourcesStep.getSelectedOptionalItems() : null;
	}

	public SalesType getSalesType()
	{
		return m_salesType;
	}

	public boolean getIsProcessingRegister()
	{
		return m_isProcessingRegister;
	}

	public boolean isOption()
	{
		return m_isOption;
	}

	public boolean isAbsoluteDiscountsAllowed()
	{
		return m_allowAbsoluteDiscounts;
	}

	public boolean isRefundMode()
	{
		return m_isRefundMode;
	}

	public void setToolbox(Toolbox toolbox)
	{
		getFooterArea().setToolbox(toolbox);
	}

	/**
	 * Recalculates the order with the line item after a short delay, so quick edits are calculated
	 * once.
	 */
	@Override
	public void evaluateLineItem()
	{
		m_data.startOrderUpdate(90, getLineItem());
	}

	@Override
	public Promise<Void, ?> setup()
	{
		return m_context.setup();
	}

	@Override
	public GuidedFlowStepController getFirstStep()
	{
		return createStepAfter(0);
	}

	/**
	 * A chosen variant or assembly location is taken over before the next step is decided, as it
	 * decides which steps follow.
	 */
	@Override
	public GuidedFlowStepController getNextStep(GuidedFlowStepController current)
	{
		if (current instanceof N4ConfigureLineItemFlowVariantDefiningFeatureSelectionStep)
		{
			takeVariant(((N4ConfigureLineItemFlowVariantDefiningFeatureSelectionStep) current).getSelectdVariant());
		}
		else if (current instanceof N4ConfigureLineItemFlowVariantSelectionStep)
		{
			takeVariant(((N4ConfigureLineItemFlowVariantSelectionStep) current).getSelectdVariant());
		}
		else if (current instanceof N4ConfigureLineItemFlowAssemblyLocationsStep)
		{
			getLineItem().getPdo().setAssemblyLocation(((N4ConfigureLineItemFlowAssemblyLocationsStep) current).getAssemblyLocation());
		}
		return createStepAfter(stepOrder(current));
	}

	private void takeVariant(Resource variant)
	{
		if (variant != null)
			m_context.setResource(variant);
	}

	/**
	 * Position of a step in the flow; 0 before the first.
	 */
	private static int stepOrder(GuidedFlowStepController step)
	{
		if (step instanceof N4ConfigureLineItemFlowVariantDefiningFeatureSelectionStep || step instanceof N4ConfigureLineItemFlowVariantSelectionStep)
			return 1;
		if (step instanceof N4ConfigureLineItemFlowLotStep)
			return 2;
		if (step instanceof N4ConfigureLineItemFlowAssemblyLocationsStep)
			return 3;
		if (step instanceof N4ConfigureLineItemFlowOptionalResourcesStep)
			return 4;
		if (step instanceof N4ConfigureLineItemFlowEditStep)
			return 5;
		return 0;
	}

	/**
	 * Position of the first step after the given one that the resource needs; 0 after the last.
	 */
	private int nextStepOrder(int order)
	{
		Resource resource = m_context.getResource();
		if (order < 1 && m_context.hasVariants() && resource == m_context.getRootResource())
			return 1;
		if (order < 2 && !m_isRefundMode && resource instanceof QuantityBasedResource
			&& Boolean.TRUE.equals(((QuantityBasedResource) resource).getRequireLotForSalesFulfillment())
			&& getLineItem().getPdo().getLot() == null)
			return 2;
		List<PDORef<AssemblyLocation>> assemblyLocations = m_context.getAssemblyLocations();
		if (order < 3 && assemblyLocations != null && assemblyLocations.size() > 1)
			return 3;
		if (order < 4 && !m_isOption && resource != null && hasRelatedResources(getLineItem(), resource))
			return 4;
		if (order < 5 && !m_configureProductFlow)
			return 5;
		return 0;
	}

	/**
	 * The first step after the given position that the resource needs; null after the last.
	 */
	private GuidedFlowStepController createStepAfter(int order)
	{
		Resource resource = m_context.getResource();
		switch (nextStepOrder(order))
		{
			case 1:
				if (m_context.hasRequiredFeatureValues())
					return new N4ConfigureLineItemFlowVariantDefiningFeatureSelectionStep(m_data, resource, m_context.getVariants());
				return new N4ConfigureLineItemFlowVariantSelectionStep(m_data, resource, m_context.getVariants());
			case 2:
				return new N4ConfigureLineItemFlowLotStep(m_data, m_context.getAssemblyLocations());
			case 3:
				return new N4ConfigureLineItemFlowAssemblyLocationsStep(m_data, m_context.getAssemblyLocations());
			case 4:
				m_optionalResourcesStep = new N4ConfigureLineItemFlowOptionalResourcesStep(m_data);
				return m_optionalResourcesStep;
			case 5:
				return new N4ConfigureLineItemFlowEditStep(m_data);
			default:
				return null;
		}
	}

	/**
	 * Next on every step but the last, which completes; the first step can abort, the others go
	 * back. The step may change them, such as disabling Next until a choice is made. A variant step
	 * is never the last, as its variant decides the steps after it.
	 */
	@Override
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController currentStep)
	{
		GuidedFlowNavigationActions actions = new GuidedFlowNavigationActions();
		int order = stepOrder(currentStep);
		boolean isLast = order != 1 && nextStepOrder(order) == 0;
		actions.primary = createAction(isLast ? "n4.ui.generic.guidedflow.complete.label" : "n4.ui.generic.guidedflow.next.label",
			isLast ? GuidedFlowNavigationActionType.COMPLETE_FLOW : GuidedFlowNavigationActionType.NEXT_STEP);
		boolean isFirst = order <= nextStepOrder(0);
		actions.secondary = createAction(isFirst ? "n4.ui.generic.guidedflow.abort.label" : "n4.ui.generic.guidedflow.prev.label",
			isFirst ? GuidedFlowNavigationActionType.ABORT_FLOW : GuidedFlowNavigationActionType.PREVIOUS_STEP);

		if (currentStep instanceof N4ConfigureLineItemFlowEditStep)
			actions.primary.isEnabled = ((N4ConfigureLineItemFlowEditStep) currentStep).canConfirm();
		if (currentStep instanceof N4ConfigureLineItemGuidedFlowStepController)
			((N4ConfigureLineItemGuidedFlowStepController) currentStep).updateActionsForStep(actions);
		return actions;
	}

	private static GuidedFlowNavigationAction createAction(String label, GuidedFlowNavigationActionType type)
	{
		GuidedFlowNavigationAction action = new GuidedFlowNavigationAction();
		action.label = I18N.translate(label);
		action.type = type;
		return action;
	}

	/**
	 * The line item is handed over; the register adds the optional items picked as lines of their own
	 * (getSelectedOptionalItems).
	 */
	@Override
	public Promise<Boolean, ?> handleCompleteFlow()
	{
		if (m_confirmHandler != null)
			m_confirmHandler.accept(getLineItem());
		return Promise.success(true);
	}

	@Override
	public Promise<Boolean, ?> handleAbortFlow()
	{
		if (m_cancelationHandler != null)
			m_cancelationHandler.run();
		return Promise.success(true);
	}
}
