/*
 * Drives a guided UI flow that configures a return-style line item (refund, return, repair,
 * replacement or credit request) and hands the result to a completion handler. In transient mode
 * it builds a new buffer item linked to a given original item. In the other mode it edits an
 * existing item in place, taking fee, price and taxes from the item or from its refund or return
 * option. setup registers validation constraints and loads variants or the resource, then
 * getNextStepForStep routes through variant, type, qualify and replacement steps, which are cached
 * until the line item changes. handleCompleteFlow validates, copies quantity, condition and reason
 * onto options, writes a manual price and calls the handler.
 */
package n4.applications.enforePOS.ordermgmt.controller.itemreturn;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemPart;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderDORef;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.ManualPrice;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BiConsumer;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Also acts as the header delegate, so the header built in updateHeader asks this flow for its
 * template.
 */
public class N4ConfigureReturnItemFlow extends GuidedFlowController implements HeaderDelegate<Header<LineItemCDO>, LineItemCDO> {

	private static final long serialVersionUID = -477759615594561781L;

	/**
	 * Matched against each step controller's stepIndex to choose the next step, the navigation
	 * actions and the preview list.
	 */
	static final int STEP_VARIANT_SELECTION = 1;
	static final int STEP_TYPE_SELECTION = 2;
	static final int STEP_QUALIFY = 3;
	static final int STEP_REPLACEMENTS = 4;

	private N4RegisterData m_data;

	/**
	 * Set by the constructor that takes a root resource; in that mode a new buffer item is built
	 * instead of editing the given item.
	 */
	private boolean m_isTransient; 
	private boolean m_isPurchasing;
	private boolean m_isDelivery;

	/**
	 * m_lineItem is the item bound to the header; m_configuredLineItem is the one the steps edit:
	 * a separate buffer in transient mode, the same object otherwise.
	 */
	private LineItemCDO m_lineItem;
	private LineItemCDO m_configuredLineItem;
	private TemplateConfig<LineItemCDO> m_headerTemplateCfg;

	private OrderCDO m_order;
	private LineItemType m_defaultReturnType;
	private LineItemPart m_refPart;
	private LineItemCDO m_sourceLineItem;
	private LineItemCDO m_dependingLineItem;

	/**
	 * A null gross flag leaves gross or net unspecified, as for delivery order types or an unknown
	 * order class.
	 */
	private Money m_fee;
	private Boolean m_feeIsGross;

	private Money m_pricePerUnit;
	private Boolean m_priceIsGross;
	private DataSet<PDORef<Tax>> m_taxes;

	/**
	 * Called with the configured item and false on completion, or with null and true on abort.
	 */
	private BiConsumer<LineItemCDO, Boolean> m_completionHandler;

	private Resource m_rootResource; 
	private Resource m_resource; 
	private DataList<Resource> m_variants; 
	private boolean m_hasVariants;

	private N4ConfigureReturnItemTypeSelectionStep m_typeSelectionStep;
	private N4ConfigureReturnItemQualifyStep m_qualifyStep;
	private N4ConfigureReturnItemReplacementStep m_replacementStep;
	private N4ConfigureReturnItemFlowVariantSelectionStep m_variantSelectionStep;

	/**
	 * Shared setup: sales orders default fee and price to gross, purchase orders to net and mark
	 * purchasing; a purchase credit memo gets its own header template.
	 */
	private N4ConfigureReturnItemFlow(boolean isTransient, N4RegisterData data, OrderType orderType, OrderClassType orderClassType) {
		m_isTransient = isTransient;
		m_data = data;

		stepDisplayMode = GuidedFlowStepDisplayMode.CURRENT_LABEL_ONLY; 
		m_headerTemplateCfg = new TemplateConfig<LineItemCDO>("SalesLineItemCDO");
		if (orderType == OrderType.PURCHASE_CREDIT_MEMO)
			m_headerTemplateCfg = new TemplateConfig<LineItemCDO>("PurchaseReturnLineItemHeader");

		// With no order class only the fee flag is set, so the price gross flag keeps its default
		// null.
		if (orderClassType == null)
		{
			m_feeIsGross = null;
		}
		else
		{
			switch (orderClassType)
			{
				case SALES:
					m_feeIsGross = true;
					m_priceIsGross = true;
					break;
				case PURCHASE:
					m_feeIsGross = false;
					m_priceIsGross = false;
					m_isPurchasing = true;
					break;
				default:
					m_feeIsGross = null;
			}
		}
		// Delivery order types override the class-based fee flag with null and switch off price
		// handling later.
		switch (orderType) {
			case GOODS_IN:
			case GOODS_OUT:
				m_isDelivery = true;
				m_feeIsGross = null; 
				break;
		}
	}	

	/**
	 * Transient mode; lineItem may be null, in which case setup builds one from the root resource.
	 */
	public N4ConfigureReturnItemFlow(N4RegisterData data, LineItemCDO lineItem, Resource rootResource, OrderCDO order, LineItemType defaultReturnType, OrderType orderType, OrderClassType orderClassType, LineItemPart refPart, LineItemCDO sourceLineItem) {
		this(true, data, orderType, orderClassType);

		m_order = order;
		m_rootResource = rootResource;
		m_resource = m_rootResource;
		m_defaultReturnType = defaultReturnType;
		m_refPart = refPart;
		m_sourceLineItem = sourceLineItem;

		if (lineItem == null)
			return;

		setLineItem(lineItem);
	}

	/**
	 * Edit mode; reads the existing manual price as the fee and finds the option that carries the
	 * refund price.
	 */
	public N4ConfigureReturnItemFlow(N4RegisterData data, LineItemCDO lineItem, OrderType orderType, OrderClassType orderClassType, LineItemCDO sourceLineItem) {
		this(false, data, orderType, orderClassType);
		stepDisplayMode = GuidedFlowStepDisplayMode.CURRENT_LABEL_ONLY; 

		if (m_isDelivery)
			m_feeIsGross = null; 
		else
		{
			if (lineItem.getPdo().getPriceInfo() != null)
			{
				ManualPrice mv = lineItem.getPdo().getPriceInfo().getManualValue();
				if (mv != null)
				{
					m_fee = mv.getPricePerUnit();
					m_feeIsGross = mv.getPriceIsGross();
				}
			}

			// For a credit request the first option that is a REFUND or RETURN becomes the
			// depending item, and the default type becomes CREDIT_REQUEST or RETURN to match; the
			// loop stops at the first match.
			switch (lineItem.getPdo().getType())
			{
				case CREDIT_REQUEST:
				{
					for (LineItemCDO option : lineItem.getOptions())
					{
						if (option.getPdo().getType() == LineItemType.REFUND)
						{
							m_defaultReturnType = LineItemType.CREDIT_REQUEST;
							m_dependingLineItem = option;
							break;
						} 

						if (option.getPdo().getType() == LineItemType.RETURN)
						{
							m_defaultReturnType = LineItemType.RETURN;
							m_dependingLineItem = option;
							break;
						} 
					}
					break;
				}
				// Repairs and replacements also take their first REFUND or RETURN option as the
				// depending item, but leave the default type to the fallback below.
				case REPLACEMENT:
				case REPAIR:
				{
					for (LineItemCDO option : lineItem.getOptions())
					{
						if (option.getPdo().getType() == LineItemType.REFUND ||
							option.getPdo().getType() == LineItemType.RETURN)
						{
							m_dependingLineItem = option;
							break;
						}
					}
					break;
				}
			}

			// The price per unit is prefilled only from a depending option's manual price; without
			// one it stays unset here, while taxes come from the item itself.
			ManualPrice mp = null;
			if (m_dependingLineItem != null)
			{
				mp = m_dependingLineItem.getPdo().getPriceInfo().getManualValue();
				m_taxes = m_dependingLineItem.getPdo().getTaxes();
			}
			else
			{
				m_taxes = lineItem.getPdo().getTaxes();
			}

			if (mp != null)
			{
				m_pricePerUnit = mp.getPricePerUnit();
				m_priceIsGross = mp.getPriceIsGross();
			}
		}

		// Falling back to the item's own type makes getNextStepForStep skip the type selection
		// step when that type is set.
		if (m_defaultReturnType == null)
			m_defaultReturnType = lineItem.getPdo().getType();

		m_sourceLineItem = sourceLineItem;
		setLineItem(lineItem);
	}

	public void setFee(Money fee) {
		checkAndSetChangedValue("fee", m_fee, fee, f -> m_fee = f);
	}
	public Money getFee() {
		return m_fee;
	}
	public void setFeeIsGross(Boolean feeIsGross) {
		checkAndSetChangedValue("feeIsGross", m_feeIsGross, feeIsGross, f -> m_feeIsGross = f);
	}
	public Boolean getFeeIsGross() {
		return m_feeIsGross;
	}

	public void setPricePerUnit(Money pricePerUnit) {
		checkAndSetChangedValue("pricePerUnit", m_pricePerUnit, pricePerUnit, f -> m_pricePerUnit = f);
	}
	public Money getPricePerUnit() {
		return m_pricePerUnit;
	}
	public void setPriceIsGross(Boolean priceIsGross) {
		checkAndSetChangedValue("priceIsGross", m_priceIsGross, priceIsGross, f -> m_priceIsGross = f);
	}
	public Boolean getPriceIsGross() {
		return m_priceIsGross;
	}

	public DataSet<PDORef<Tax>> getTaxes()	{
		return m_taxes; 
	}

	public LineItemCDO getConfiguredLineItem() {
		return m_configuredLineItem;
	}

	/**
	 * Swaps the item being configured; reassigning the same object does nothing. Clearing the
	 * cached type, qualify and replacement steps makes them rebuild against the new item on next
	 * request.
	 */
	public void setLineItem(LineItemCDO value)
	{
		if (m_lineItem == value)
			return;

		LineItemCDO old = m_configuredLineItem;
		if (old != null)
		{
			old.removeChangeListener(this);
		}

		m_lineItem = value;

		// The buffer copies resource, source price, unit and gross flag from the original and
		// links it as the related item, so the original stays unchanged while the user edits.
		if (m_isTransient)
		{
			LineItem lineItem = value.getPdo();

			LineItemCDO buf = new LineItemCDO();

			buf.getPdo().setResource(lineItem.getResource());
			buf.setResource(value.getResource());

			buf.setRelatedItem(value);

			buf.getPdo().setSourcePricePerUnit(value.getPdo().getPricePerUnit());
			buf.getPdo().setSourceUnit(value.getResourceUnit());
			// Only an explicit TRUE counts as gross; a null flag on the original is stored as
			// false.
			buf.getPdo().setSourcePriceIsGross(Boolean.TRUE.equals(lineItem.getPriceIsGross()) ? true : false);

			if (m_defaultReturnType != null)
				buf.getPdo().setType(m_defaultReturnType);

			buf.addChangeListener(this);

			// An unsaved original uses its own quantity, falling back to its source unit; a
			// persisted one asks the order for the quantity still open for reference, and stays
			// null without register data or order.
			Quantity qty = null;
			if (value.getPdo().getObjectState() == ObjectState.TRANSIENT)
			{
				qty = value.getPdo().getQuantity();
				if (qty == null)
					qty = value.getPdo().getSourceUnit();
			}
			else
			{
				if (m_data != null && m_data.data.getOrder() != null)
					qty = m_data.data.getOrder().getReferencableQuantity(value);
			}

			// The single part is bound to the original item and its order only when an order was
			// passed in.
			LineItemPart part = new LineItemPart(qty);
			if (m_order != null)
			{
				part.setBoundTo(lineItem.getDOReference(false));
				part.setBoundToOrder((OrderDORef)m_order.getPdo().getDOReference(false));
			}

			// The return reason is taken from the reference part; its item condition is copied
			// too, but the next step replaces it with the original's condition.
			if (m_refPart != null)
			{
				part.setItemCondition(m_refPart.getItemCondition());
				part.setReturnReason(m_refPart.getReturnReason());
			}

			part.setItemCondition(lineItem.getItemCondition());

			buf.getPdo().getParts().push(part);

			m_configuredLineItem = buf;

			// The original item's gross flag, when set, overrides the one derived from the order
			// class.
			if (lineItem.getPriceIsGross() != null)
				m_priceIsGross = lineItem.getPriceIsGross();

			// Per-unit price is the net amount when the gross flag is FALSE, otherwise the gross
			// amount, divided by quantity; for example a gross amount of 30.00 over quantity 3
			// gives 10.00. A missing amount or a zero quantity keeps the previous price.
			Money netAmountFrom = null;
			if (Boolean.FALSE.equals(m_priceIsGross))
				netAmountFrom =  lineItem.getNetAmount();
			else
				netAmountFrom = lineItem.getGrossAmount();

			Quantity qrFrom = lineItem.getQuantity();
			if (netAmountFrom != null && qrFrom != null && !qrFrom.getValue().isZero())
			{
				@SuppressWarnings({ "unchecked", "rawtypes" })
				Money ppu = netAmountFrom.div(qrFrom.getValue().toBigDecimal());
				m_pricePerUnit = ppu;
			}
		}
		else
			m_configuredLineItem = value;

		// The header always shows m_lineItem, the original, never the buffer.
		updateHeader();

		m_typeSelectionStep = null;
		m_qualifyStep = null;
		m_replacementStep = null;
	}

	private void updateHeader() {
		Header<LineItemCDO> header = new Header<LineItemCDO>();
		header.size = HeaderSize.FLEXIBLE;
		header.value = Bindings.bindConstant(m_lineItem);
		header.delegate = this;
		getHeaderArea().setHeader(header);
	}

	public void setCompletionHandler(BiConsumer<LineItemCDO, Boolean> value)
	{
		m_completionHandler = value;
	}

	public BiConsumer<LineItemCDO, Boolean>	getCompletionHandler() {
		return m_completionHandler;
	}

	/**
	 * Lazily created and cached until setLineItem clears the reference.
	 */
	private N4ConfigureReturnItemTypeSelectionStep getTypeSelectionStep()
	{
		if (m_typeSelectionStep == null)
		{
			m_typeSelectionStep = new N4ConfigureReturnItemTypeSelectionStep(m_configuredLineItem, m_isDelivery, m_isPurchasing);
		}

		return m_typeSelectionStep;
	}

	private N4ConfigureReturnItemQualifyStep getQualifyStep()
	{
		if (m_qualifyStep == null)
		{
			m_qualifyStep = new N4ConfigureReturnItemQualifyStep(m_configuredLineItem, m_data, m_isDelivery);
		}

		// Recomputed on every request: with no default type, the type currently on the configured
		// item is passed, so a choice made in the type step reaches the qualify step.
		LineItemType lineItemType = m_defaultReturnType;
		if (lineItemType == null)
			lineItemType = m_configuredLineItem.getPdo().getType();

		m_qualifyStep.setSelectedType(lineItemType);

		return m_qualifyStep;
	}

	private N4ConfigureReturnItemReplacementStep getReplacementStep()
	{
		if (m_replacementStep == null)
		{
			m_replacementStep = new N4ConfigureReturnItemReplacementStep(m_configuredLineItem, m_data);
		}

		return m_replacementStep;
	}

	private N4ConfigureReturnItemFlowVariantSelectionStep getVariantSelectionStep()
	{
		if (m_variantSelectionStep == null)
		{
			m_variantSelectionStep = new N4ConfigureReturnItemFlowVariantSelectionStep(m_data, m_rootResource, m_variants);
		}

		return m_variantSelectionStep;
	}

	/**
	 * A null step asks for the first step. For example, a root resource with variants and no
	 * default type runs variant, type, qualify, then replacement only for a non-delivery
	 * REPLACEMENT; returning null ends the sequence.
	 */
	private N4ConfigureReturnItemFlowStep getNextStepForStep(N4ConfigureReturnItemFlowStep step)
	{
		if (step == null)
		{
			if (m_hasVariants)
				return getVariantSelectionStep();

			if (m_defaultReturnType == null)
				return getTypeSelectionStep();

			return getQualifyStep();
		}
		else switch (step.stepIndex)
		{
			case STEP_VARIANT_SELECTION:
			{
				// Picking a different variant builds a fresh line item through register data,
				// which resets the cached later steps to the new item.
				Resource variant = m_variantSelectionStep.getSelectdVariant();
				if (variant != m_resource)
				{
					m_resource = variant;
					LineItemCDO lineItem = m_data.orderLineItemFromResource(m_resource);
					setLineItem(lineItem);
				}

				if (m_defaultReturnType == null)
					return getTypeSelectionStep();
				return getQualifyStep();
			}
			case STEP_TYPE_SELECTION:
			{
				return getQualifyStep();
			}
			case STEP_QUALIFY:
			{
				LineItemType type = m_configuredLineItem.getPdo().getType();
				if (LineItemType.REPLACEMENT == type && !m_isDelivery)
					return getReplacementStep();
				return null;
			}
		}

		return null;
	}

	@Override
	public Promise<Void, ?> setup() {
		if (!m_isDelivery) { 
			// Non-delivery flows need a price per unit, except when the configured item is a
			// REPAIR.
			addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.ordermanagement.returnItemFlow.requiresRefundPrice.text", "pricePerUnit", data -> {
				if (m_configuredLineItem.getPdo().getType() == LineItemType.REPAIR)
					return Promise.when(true);

				Money ppu = (Money)data[0];
				return Promise.when(ppu != null ? true : false);
			}));
		}

		// The first part's quantity must be present and strictly positive; null, zero and negative
		// values fail.
		addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.ordermanagement.returnItemFlow.requiresQuantity.text", "configuredLineItem.pdo.parts[0].quantity", data -> {
			Quantity qr = (Quantity)data[0];
			return Promise.when(qr != null && !qr.getValue().isZero() && !qr.getValue().isNegative() ? true : false);
		}));


		// The quantity, converted to base units, may not exceed what the source item still allows;
		// equal values pass, and without a source item the check always passes.
		addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.ordermanagement.returnItemFlow.invalidLinkedQuantity.text", "configuredLineItem.pdo.parts[0].quantity", data -> {
			if (m_sourceLineItem == null)
				return Promise.when(true);

			Quantity qr = (Quantity)data[0];
			@SuppressWarnings("unchecked")
			Quantity<UnitOfMeasure> base = Quantity.castToBase(qr);

			Quantity<UnitOfMeasure> referencableQuantity = LineItemCDO.getReferenceableQuantity(m_sourceLineItem.getPdo(), m_sourceLineItem.getOrderType(), m_lineItem.getOrderType() );
			boolean lessThanSourceQuantity = !(base != null && base.compareTo(referencableQuantity) > 0);

			return Promise.when(lessThanSourceQuantity);
		}));

		ArrayList<Promise<?,?>> promises = new ArrayList<Promise<?,?>>();

		// A root resource gets a line item built from it when none was given; it counts as having
		// variants if it has variant-defining features or a nonzero variant count.
		if (m_rootResource != null)
		{
			if (m_lineItem == null)
				setLineItem(m_data.orderLineItemFromResource(m_rootResource));

			if (m_rootResource.getVariantDefiningFeatureDefinitions().size() > 0)
				m_hasVariants = true;
			else if (m_rootResource.getVariantsCount() > 0)
				m_hasVariants = true;

			if (m_hasVariants)
				promises.add(handleResourceVariants(m_rootResource));
		}
		else if (m_lineItem != null)
		{
			// Without a root resource, the existing item's resource is fetched and set on the
			// item.
			promises.add(m_lineItem.getPdo().getResource().fetch().then(resource -> {
				m_lineItem.setResource(resource);
				return null;
			}, Promise.emptyFailureHandler()));
		}

		return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(),Promise.emptyFailureHandler());
	}

	@Override
	public GuidedFlowStepController getFirstStep() {
		return getNextStepForStep(null);
	}

	@Override
	public GuidedFlowStepController getNextStep(GuidedFlowStepController step) {
		return getNextStepForStep((N4ConfigureReturnItemFlowStep)step);
	}

	@Override
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController stepController) {
		GuidedFlowNavigationActions actions = new GuidedFlowNavigationActions();

		boolean hasPrev = false;
		boolean hasNext =  true;

		N4ConfigureReturnItemFlowStep step = (N4ConfigureReturnItemFlowStep)stepController;
		switch (step.stepIndex) {
			case STEP_VARIANT_SELECTION:
			case STEP_TYPE_SELECTION:
				break;
			case STEP_QUALIFY:
				// Qualify can go back only when no default type was set, since only then did the
				// type step precede it; it offers next only when a replacement step follows.
				hasPrev = m_defaultReturnType == null;
				hasNext = LineItemType.REPLACEMENT == m_configuredLineItem.getPdo().getType() && !m_isDelivery;
				break;
			case STEP_REPLACEMENTS:
				hasPrev = true;
				break;
		}

		// On the variant and type selection steps the secondary action aborts the flow
		GuidedFlowNavigationAction prev = new GuidedFlowNavigationAction(); 
		if (hasPrev){
			prev.label = I18N.translate("n4.ui.generic.guidedflow.prev.label");
			prev.type = GuidedFlowNavigationActionType.PREVIOUS_STEP;
		} 
		else {
			prev.label = I18N.translate("n4.ui.generic.guidedflow.abort.label");
			prev.type = GuidedFlowNavigationActionType.ABORT_FLOW;  
		}
		actions.secondary = prev;

		GuidedFlowNavigationAction next = new GuidedFlowNavigationAction(); 
		if (hasNext)
		{
			next.label = I18N.translate("n4.ui.generic.guidedflow.next.label");
			next.type = GuidedFlowNavigationActionType.NEXT_STEP; 
		}
		else
		{
			// Transient flows show a dedicated finish label, edit flows the generic complete
			// label.
			if (m_isTransient)
				next.label = I18N.translate("n4.applications.enforePOS.ordermanagement.returnItemFlow.finish.label");
			else
				next.label = I18N.translate("n4.ui.generic.guidedflow.complete.label");

			next.type = GuidedFlowNavigationActionType.COMPLETE_FLOW; 
		}

		// Whether the primary action can be pressed is decided by the current step.
		next.isEnabled = step.nextEnabled();
		actions.primary = next; 
		return actions;
	}	

	@Override
	public Iterable<GuidedFlowStepInfo> getFlowPreviewForStep(GuidedFlowStepController stepController) {
		if (m_configuredLineItem == null)
		{
			return Arrays.asList(
					N4ConfigureReturnItemTypeSelectionStep.getStepInfo(),
					N4ConfigureReturnItemQualifyStep.getStepInfo(),
					N4ConfigureReturnItemReplacementStep.getStepInfo()
			);
		}

		N4ConfigureReturnItemFlowStep step = (N4ConfigureReturnItemFlowStep)stepController;
		if (LineItemType.REPLACEMENT == m_configuredLineItem.getPdo().getType())
		{
			switch (step.stepIndex) {
				case STEP_VARIANT_SELECTION:
					return Arrays.asList(
						N4ConfigureReturnItemTypeSelectionStep.getStepInfo(),
						N4ConfigureReturnItemQualifyStep.getStepInfo(),
						N4ConfigureReturnItemReplacementStep.getStepInfo()
					);
				case STEP_TYPE_SELECTION:
					return Arrays.asList(
						N4ConfigureReturnItemQualifyStep.getStepInfo(),
						N4ConfigureReturnItemReplacementStep.getStepInfo()
					);

				case STEP_QUALIFY:
					return Arrays.asList(N4ConfigureReturnItemReplacementStep.getStepInfo());
			}
		}
		else
		{
			switch (step.stepIndex) {
				case STEP_VARIANT_SELECTION:
					return Arrays.asList(
						N4ConfigureReturnItemTypeSelectionStep.getStepInfo(),
						N4ConfigureReturnItemQualifyStep.getStepInfo()
					);
				case STEP_TYPE_SELECTION:
					return Arrays.asList(N4ConfigureReturnItemQualifyStep.getStepInfo());
			}
		}

		return Collections.emptyList();
	}

	@Override
	public Promise<Boolean, ?> handleAbortFlow() {
		BiConsumer<LineItemCDO, Boolean> handler = m_completionHandler;
		if (handler != null)
		{
			handler.accept(null,true);
		}
		return super.handleAbortFlow();
	}

	@Override
	public Promise<Boolean,?> handleCompleteFlow()
	{
		// Constraints are validated first; the rest runs in the success continuation. Edit mode
		// then pushes the first part's quantity, condition and reason onto the item and its
		// options.
		return asyncUI.execute(() -> validateConstraints(), null).then(v->{
			if (!m_isTransient)
			{
				LineItemPart part = m_lineItem.getPdo().getParts().get(0);

				LineItemType type = m_lineItem.getPdo().getType();
				switch (type) {
					case RESOURCE:
					case REFUND:
					case RETURN:
					case REPAIR:			 
					case REPLACEMENT:
					case CREDIT_REQUEST:
					{
						Quantity qr = part.getQuantity();

						// Credit requests and replacements keep their own quantity; the other
						// types take the part quantity, set only when it differs.
						if (type != LineItemType.CREDIT_REQUEST && type != LineItemType.REPLACEMENT &&
								!CompareHelper.strictOrLooseEquals(qr, m_lineItem.getQuantity(), true))
						{
							m_lineItem.setQuantity(qr);
						}

						// Resource Option will not be set
						for (LineItemCDO option: m_lineItem.getOptions())
						{
							if (option.getPdo().getType() == LineItemType.RESOURCE)
								continue;

							if (!CompareHelper.strictOrLooseEquals(qr, option.getQuantity(), true))
							{
								option.setQuantity(qr);
							} 
							if (option.getPdo().getParts().size() > 0) 
							{
								part = option.getPdo().getParts().get(0);

								if (part.getItemCondition() != m_lineItem.getPdo().getParts().get(0).getItemCondition())
									part.setItemCondition(m_lineItem.getPdo().getParts().get(0).getItemCondition());

								if (part.getReturnReason() != m_lineItem.getPdo().getParts().get(0).getReturnReason())
									part.setReturnReason(m_lineItem.getPdo().getParts().get(0).getReturnReason());

								if (!CompareHelper.strictOrLooseEquals(part.getQuantity(), m_lineItem.getPdo().getParts().get(0).getQuantity(), true))
								{
									part.setQuantity(m_lineItem.getPdo().getParts().get(0).getQuantity());
								}
							}
						}
						break;
					}
				}
			}

			// Delivery flows, repairs and flows without a price leave manual prices alone.
			if (!m_isDelivery && m_pricePerUnit != null)
			{
				if (m_lineItem.getPdo().getType() == LineItemType.REPAIR)
				{
					// do nothing
				}
				else
				{
					// The price belongs on the depending refund or return option when one exists,
					// otherwise on the item.
					LineItemCDO target = (m_dependingLineItem == null) ? m_lineItem : m_dependingLineItem;
					LineItem buf = target.getPdo();

					ManualPrice mp = buf.getPriceInfo().getManualValue();

					// A new manual price is written only when none exists or price or gross flag
					// differs, so an unchanged price does not modify the item.
					if (mp == null || 
							!CompareHelper.strictOrLooseEquals(m_pricePerUnit, mp.getPricePerUnit(), true) ||
							!CompareHelper.strictOrLooseEquals(m_priceIsGross, mp.getPriceIsGross(), true) )
					{
						ManualPrice newMp = new ManualPrice();
						newMp.setPriceIsGross(m_priceIsGross);
						newMp.setPricePerUnit(m_pricePerUnit);

						buf.getPriceInfo().setManualValue(newMp);
					}
				}
			}

			// Passes the buffer in transient mode and the edited item otherwise.
			BiConsumer<LineItemCDO,Boolean> handler = m_completionHandler;
			if (handler != null)
			{
				handler.accept(m_configuredLineItem, false);
			}

			return super.handleCompleteFlow();
		},Promise.emptyFailureHandler());
	}

	@Override 
	public void onChanged(Event event) {
		if (event instanceof ChangeEvent)
		{
			invalidateActions();
		}
	}

	@Override
	public TemplateConfig<LineItemCDO> getTemplateConfigForValue(Header<LineItemCDO> header, LineItemCDO value) {
		return m_headerTemplateCfg;
	}

	/**
	 * Collects the variants from the cache plus created resources whose variant root is the root
	 * resource; addUnique keeps a resource already in the cache from appearing twice. The item
	 * amount becomes the lowest price among the cached variants: prices 12, 9 and none give 9.
	 */
	private Promise<Void, ?> handleResourceVariants(Resource resource) {
		return m_data.variantsCache.variantsForResource(resource).then(variants->{
			DataList<Resource> buf = new DataList<>();

			for (Resource r: variants)
			{
				buf.push(r);
			}

			for (Resource r: m_data.createdResources)
			{
				if (StringHelper.equals(r.getVariantRoot().getID(), m_rootResource.getID()))
					buf.addUnique(r);
			}

			m_variants = buf;

			Money m = null;

			for (Resource r: variants)
			{
				Money ppuVar = N4RegisterData.getPricePerUnitFromResource(r, m_data);
				if (ppuVar != null)
					if (m == null || m.greaterThan(ppuVar))
						m = ppuVar;
			}

			if (m != null)
				m_lineItem.setAmount(m);

			return null;
		}, Promise.emptyFailureHandler());
	}
}
