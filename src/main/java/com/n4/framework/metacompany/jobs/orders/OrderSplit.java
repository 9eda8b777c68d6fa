/*
 * Persistent order-split data object that holds a share of an order's line items, together with
 * its checkout status, amounts, invoice, settlement and generic references, and builds the queue
 * commands that change those values. Instances come from the no-argument or argument constructors,
 * from a property map whose keys are removed as they are read, or from the cloning constructor.
 * The four composite properties (entity, line items, pricing data and references) are handled
 * apart from plain values both when cloning and when observation is toggled. Setters run
 * checkImmutable and then checkAndSetChangedValue, while within this class checkout status,
 * invoice, settlement and the line-item list are assigned only in constructors. Command factories
 * and the property-to-command mapping share the static allowed-secondary-command arrays, and NFON
 * output writes the type tag first, then this class's properties, then the superclass's.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PricingEvaluationData;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class OrderSplit extends PersistableDataObject implements HasReferences, HasBusinessDocuments, Deletable, SupportsNFON {

	/**
	 * Property names are used in several places: as keys read from the input map, as NFON field
	 * names, as names passed to checkProperty and checkAndSetChangedValue, and as mapping-entry
	 * keys, so renaming one changes all of these together.
	 */
	protected final static String PROPERTY_BELONGSTO = "belongsTo";
	protected final static String PROPERTY_CHECKOUTSTATUS = "checkoutStatus";
	protected final static String PROPERTY_DESCRIPTION = "description";
	protected final static String PROPERTY_ENTITY = "entity";
	protected final static String PROPERTY_FORREMAININGITEMS = "forRemainingItems";
	protected final static String PROPERTY_INVOICE = "invoice";
	protected final static String PROPERTY_LINEITEMS = "lineItems";
	protected final static String PROPERTY_PRICINGEVALUATIONDATA = "pricingEvaluationData";
	protected final static String PROPERTY_REFERENCES = "references";
	protected final static String PROPERTY_SETTLEMENT = "settlement";
	protected final static String PROPERTY_SUMMARY = "summary";
	protected final static String PROPERTY_TOTALGROSSAMOUNT = "totalGrossAmount";
	protected final static String PROPERTY_UNPAIDAMOUNT = "unpaidAmount";

	private static final long serialVersionUID = 20200717113802392L;

	/**
	 * Each allowed-secondary array lists "class#method" strings for commands permitted as
	 * secondaries of the command it is named after; each array is passed both to a command factory
	 * below and to the matching definition in getClassCommandMappings, so an edit here affects
	 * both paths.
	 */
	protected static final String[] s_allowedSecondaryCommands_create =
	{ "n4.metacompany.jobs.orders.commands.ChangeOrderCommand#changeOrder",
			"n4.metacompany.jobs.orders.commands.SetOrdeSplitStatusCommand#setOrderSplitStatus",
			"n4.metacompany.common.commands.AddReferencesCommand#addReferences" };

	protected static final String[] s_allowedSecondaryCommands_setInvoice =
	{ "n4.metacompany.jobs.orders.commands.SetOrdeSplitStatusCommand#setOrderSplitStatus" };

	protected static final String[] s_allowedSecondaryCommands_setSettlement =
	{ "n4.metacompany.jobs.orders.commands.SetOrderSettlementCommand#setSettlement",
			"n4.metacompany.jobs.orders.commands.SetOrderSplitSettlementCommand#setSettlement",
			"n4.metacompany.ledger.commands.SetIncomeTransactionSettlementCommand#setSettlement" };

	protected static final String[] s_allowedSecondaryCommands_updateOrderSplit =
	{ "n4.metacompany.jobs.orders.commands.ChangeOrderCommand#changeOrder",
			"n4.metacompany.jobs.orders.commands.SetOrdeSplitStatusCommand#setOrderSplitStatus",
			"n4.metacompany.jobs.orders.commands.OrderSplitSetSummaryCommand#setSummary" };

	protected static final String[] s_allowedSecondaryCommands_updateUnpaidAmount =
	{ "n4.metacompany.jobs.orders.commands.SetOrdeSplitStatusCommand#setOrderSplitStatus" };

	/**
	 * The checkout-status list is the broadest, with five entries covering invoice, unpaid amount,
	 * checkout and split status changes, plus queue processing; the setInvoice and
	 * updateUnpaidAmount lists each allow only the split-status command.
	 */
	protected static final String[] s_allowedSecondaryCommands_setCheckoutStatus =
	{ "n4.metacompany.jobs.orders.commands.SetOrderSplitInvoiceCommand#setInvoice",
			"n4.metacompany.jobs.orders.commands.InternalUpdateOrderSplitUnpaidAmountCommand#updateUnpaidAmount",
			"n4.metacompany.jobs.orders.commands.SetCheckoutStatusCommand#setCheckoutStatus",
			"n4.metacompany.commandqueues.commands.ProcessCommandQueueCommand#process",
			"n4.metacompany.jobs.orders.commands.SetOrdeSplitStatusCommand#setOrderSplitStatus" };

	/**
	 * Platform default values keyed by property name; the static block puts the single entry
	 * forRemainingItems = FALSE.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

	/**
	 * Final and assigned on every constructor path, so serializeToNFON writes it without a null
	 * check.
	 */
	@NFON_READ
	private final DataList<PDORef<LineItem>> m_lineItems;
	/**
	 * In the non-clone constructors it is created with this object as its owner argument; it is
	 * also final and written to NFON unconditionally.
	 */
	@NFON_READ
	private final ContentDataList<Reference> m_references;
	@NFON_READ
	private PDORef<Order> m_belongsTo;
	/**
	 * Starts as ACTIVE through _setupPropertyDefaults or the map constructor; with no setter, this
	 * class assigns it only in constructors.
	 */
	@NFON_READ
	private CheckoutStatus m_checkoutStatus;
	@NFON_READ
	private String m_description;
	@NFON_READ
	private EntityRef m_entity;
	@NFON_READ
	private Boolean m_forRemainingItems;
	@NFON_READ
	private PDORef<IncomeTransaction> m_invoice;
	@NFON_READ
	private PricingEvaluationData m_pricingEvaluationData;
	@NFON_READ
	private PDORef<Settlement> m_settlement;
	@NFON_READ
	private String m_summary;
	@NFON_READ
	private Money m_totalGrossAmount;
	@NFON_READ
	private Money m_unpaidAmount;

	static {
		// Runs once at class initialization, before any instance is built, so the entry is present
		// for every constructor.
		s_platformDefaultValues.put(PROPERTY_FORREMAININGITEMS, Boolean.FALSE);
	}

	/**
	 * Sets the two properties that have defaults; each non-clone constructor calls it right after
	 * super(), so later non-null arguments override these values. The map constructor calls it
	 * only for an empty map, and otherwise applies the same two defaults key by key.
	 */
	private final void _setupPropertyDefaults() {
		m_checkoutStatus = CheckoutStatus.ACTIVE;
		m_forRemainingItems = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_FORREMAININGITEMS);
	}

	// Default constructor, sets all default values
	public OrderSplit() {
		// Only the defaults and the empty line-item and reference lists are set; belongsTo,
		// entity, the amounts and the rest stay null.
		super();
		_setupPropertyDefaults();
		m_lineItems = new DataList<>();
		m_references = new ContentDataList<Reference>(this);
	}

	// constructor with required parameters and default values
	public OrderSplit(PDORef<Order> belongsTo, CheckoutStatus checkoutStatus, EntityRef entity, Boolean forRemainingItems,
			Money totalGrossAmount) {
		// Defaults are applied before the arguments, so a null argument keeps the default: with
		// checkoutStatus null and forRemainingItems null the split gets ACTIVE and the platform
		// default, while a non-null value replaces the default through checkProperty, which
		// receives the default as the old value.
		super();
		_setupPropertyDefaults();
		m_lineItems = new DataList<>();
		m_references = new ContentDataList<Reference>(this);
		if (belongsTo != null) {
			m_belongsTo = checkProperty(PROPERTY_BELONGSTO, m_belongsTo, belongsTo);
		}
		if (checkoutStatus != null) {
			m_checkoutStatus = checkProperty(PROPERTY_CHECKOUTSTATUS, m_checkoutStatus, checkoutStatus);
		}
		if (entity != null) {
			m_entity = checkProperty(PROPERTY_ENTITY, m_entity, entity);
		}
		if (forRemainingItems != null) {
			m_forRemainingItems = checkProperty(PROPERTY_FORREMAININGITEMS, m_forRemainingItems, forRemainingItems);
		}
		if (totalGrossAmount != null) {
			m_totalGrossAmount = checkProperty(PROPERTY_TOTALGROSSAMOUNT, m_totalGrossAmount, totalGrossAmount);
		}
	}

	// constructor without parameters for which default values are defined
	public OrderSplit(PDORef<Order> belongsTo, EntityRef entity, Money totalGrossAmount) {
		// Same as the constructor above but without checkoutStatus and forRemainingItems, which
		// therefore always take their defaults.
		super();
		_setupPropertyDefaults();
		m_lineItems = new DataList<>();
		m_references = new ContentDataList<Reference>(this);
		if (belongsTo != null) {
			m_belongsTo = checkProperty(PROPERTY_BELONGSTO, m_belongsTo, belongsTo);
		}
		if (entity != null) {
			m_entity = checkProperty(PROPERTY_ENTITY, m_entity, entity);
		}
		if (totalGrossAmount != null) {
			m_totalGrossAmount = checkProperty(PROPERTY_TOTALGROSSAMOUNT, m_totalGrossAmount, totalGrossAmount);
		}
	}

	// cloning constructor
	protected OrderSplit(OrderSplit original, int cloneMode) {
		// Plain values, Money and PDORef links are assigned directly, so the clone shares those
		// objects with the original; only entity, lineItems, pricingEvaluationData and references
		// go through N4Object.cloneCopy with the same cloneMode, the same four properties that
		// observingChanged forwards.
		super(original, cloneMode);

		m_belongsTo = original.m_belongsTo;
		m_checkoutStatus = original.m_checkoutStatus;
		m_description = original.m_description;
		m_entity = checkProperty(PROPERTY_ENTITY, null, N4Object.cloneCopy(original.m_entity, cloneMode));
		m_forRemainingItems = original.m_forRemainingItems;
		m_invoice = original.m_invoice;
		m_lineItems = checkProperty(PROPERTY_LINEITEMS, null, N4Object.cloneCopy(original.m_lineItems, cloneMode));
		m_pricingEvaluationData = checkProperty(PROPERTY_PRICINGEVALUATIONDATA, null,
				N4Object.cloneCopy(original.m_pricingEvaluationData, cloneMode));
		m_settlement = original.m_settlement;
		m_summary = original.m_summary;
		m_totalGrossAmount = original.m_totalGrossAmount;
		m_unpaidAmount = original.m_unpaidAmount;

		m_references = checkProperty(PROPERTY_REFERENCES, null, N4Object.cloneCopy(original.m_references, cloneMode));
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		return new OrderSplit(this, cloneMode);
	}

	public OrderSplit(Map<String, Object> inMap) {
		// super(inMap) runs before any key is removed, so the superclass receives the map still
		// holding this class's keys; the steps below then take each of this class's keys out of
		// inMap.
		super(inMap);

		// An empty map yields the same state as the no-argument constructor; this early branch
		// must still assign the two final lists, because Java requires them to be set on every
		// path before return.
		if (inMap.isEmpty()) {
			_setupPropertyDefaults();
			m_lineItems = new DataList<>();
			m_references = new ContentDataList<Reference>(this);
			return;
		}

		Object o;

		// Each key is removed and applied only if its value is non-null, so absent optional
		// properties stay null; the value is cast directly, so an object of the wrong class fails
		// here with ClassCastException.
		o = inMap.remove(PROPERTY_BELONGSTO);
		if (o != null) {
			m_belongsTo = checkProperty(PROPERTY_BELONGSTO, null, (PDORef<Order>) o);
		}

		// A missing checkoutStatus falls back to ACTIVE and a missing forRemainingItems to the
		// platform default, mirroring _setupPropertyDefaults.
		o = inMap.remove(PROPERTY_CHECKOUTSTATUS);
		if (o != null) {
			m_checkoutStatus = checkProperty(PROPERTY_CHECKOUTSTATUS, null, (CheckoutStatus) o);
		} else {
			m_checkoutStatus = CheckoutStatus.ACTIVE;
		}

		o = inMap.remove(PROPERTY_DESCRIPTION);
		if (o != null) {
			m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String) o);
		}

		o = inMap.remove(PROPERTY_ENTITY);
		if (o != null) {
			m_entity = checkProperty(PROPERTY_ENTITY, null, (EntityRef) o);
		}

		o = inMap.remove(PROPERTY_FORREMAININGITEMS);
		if (o != null) {
			m_forRemainingItems = checkProperty(PROPERTY_FORREMAININGITEMS, null, (Boolean) o);
		} else {
			m_forRemainingItems = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_FORREMAININGITEMS);
		}

		o = inMap.remove(PROPERTY_INVOICE);
		if (o != null) {
			m_invoice = checkProperty(PROPERTY_INVOICE, null, (PDORef<IncomeTransaction>) o);
		}

		// Missing line items or references produce fresh empty lists, so these final fields are
		// always assigned.
		o = inMap.remove(PROPERTY_LINEITEMS);
		m_lineItems = (o != null) ? checkProperty(PROPERTY_LINEITEMS, null, ((DataList<PDORef<LineItem>>) o))
				: new DataList<PDORef<LineItem>>();

		o = inMap.remove(PROPERTY_PRICINGEVALUATIONDATA);
		if (o != null) {
			m_pricingEvaluationData = checkProperty(PROPERTY_PRICINGEVALUATIONDATA, null, (PricingEvaluationData) o);
		}

		o = inMap.remove(PROPERTY_SETTLEMENT);
		if (o != null) {
			m_settlement = checkProperty(PROPERTY_SETTLEMENT, null, (PDORef<Settlement>) o);
		}

		o = inMap.remove(PROPERTY_SUMMARY);
		if (o != null) {
			m_summary = checkProperty(PROPERTY_SUMMARY, null, (String) o);
		}

		o = inMap.remove(PROPERTY_TOTALGROSSAMOUNT);
		if (o != null) {
			m_totalGrossAmount = checkProperty(PROPERTY_TOTALGROSSAMOUNT, null, (Money) o);
		}

		o = inMap.remove(PROPERTY_UNPAIDAMOUNT);
		if (o != null) {
			m_unpaidAmount = checkProperty(PROPERTY_UNPAIDAMOUNT, null, (Money) o);
		}

		o = inMap.remove(PROPERTY_REFERENCES);
		m_references = (o != null) ? (ContentDataList<Reference>) checkProperty(PROPERTY_REFERENCES, null, (DataList<Reference>) o)
				: new ContentDataList<Reference>(this);
	}

	@Override
	public boolean strictEquals(Object obj) {
		// Identity returns true at once, and null or a non-OrderSplit returns false; otherwise
		// every property is compared strictly. Because instanceof is used, a subclass instance
		// also passes the type check.
		if (this == obj) {
			return true;
		}
		if ((obj == null) || (!(obj instanceof OrderSplit))) {
			return false;
		}
		return attributesEquals((OrderSplit) obj, true);

	}

	/**
	 * Compares this class's thirteen properties one by one and returns false at the first
	 * difference, then defers to the superclass for inherited ones; strict selects CompareHelper's
	 * strict or loose comparison for each pair. A newly added property needs its own check here.
	 */
	protected boolean attributesEquals(OrderSplit other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_belongsTo, other.m_belongsTo, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_checkoutStatus, other.m_checkoutStatus, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_description, other.m_description, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_entity, other.m_entity, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_forRemainingItems, other.m_forRemainingItems, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_invoice, other.m_invoice, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_lineItems, other.m_lineItems, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_pricingEvaluationData, other.m_pricingEvaluationData, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_settlement, other.m_settlement, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_summary, other.m_summary, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_totalGrossAmount, other.m_totalGrossAmount, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_unpaidAmount, other.m_unpaidAmount, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_references, other.m_references, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	/**
	 * Reference to associated business information (order).
	 * 
	 * @param value
	 *            new value for property belongsTo
	 */

	public void setBelongsTo(PDORef<Order> value) {
		// checkImmutable runs before anything is stored, so the lambda that assigns m_belongsTo is
		// reached only after that check; every setter here follows the same two steps, passing the
		// property name and current value along with the new one.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_BELONGSTO, m_belongsTo, value, newValue -> m_belongsTo = newValue);
	}

	/**
	 * Reference to associated business information (order).
	 * 
	 * @return value of property belongsTo
	 */
	public PDORef<Order> getBelongsTo() {
		return m_belongsTo;
	}

	/**
	 * Checkout status of the order split.
	 * 
	 * @return value of property checkoutStatus
	 */
	public CheckoutStatus getCheckoutStatus() {
		return m_checkoutStatus;
	}

	/**
	 * Description of the order split.
	 * 
	 * @param value
	 *            new value for property description
	 */

	public void setDescription(String value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, value, newValue -> m_description = newValue);
	}

	/**
	 * Description of the order split.
	 * 
	 * @return value of property description
	 */
	public String getDescription() {
		return m_description;
	}

	/**
	 * The entity of the order split.
	 * 
	 * @param value
	 *            new value for property entity
	 */

	public void setEntity(EntityRef value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ENTITY, m_entity, value, newValue -> m_entity = newValue);
	}

	/**
	 * The entity of the order split.
	 * 
	 * @return value of property entity
	 */
	public EntityRef getEntity() {
		return m_entity;
	}

	/**
	 * Whether the order split holds the remaining items.
	 * 
	 * @param value
	 *            new value for property forRemainingItems
	 */

	public void setForRemainingItems(Boolean value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FORREMAININGITEMS, m_forRemainingItems, value, newValue -> m_forRemainingItems = newValue);
	}

	/**
	 * Whether the order split holds the remaining items.
	 * 
	 * @return value of property forRemainingItems
	 */
	public Boolean getForRemainingItems() {
		return m_forRemainingItems;
	}

	/**
	 * The invoice associated with the order split.
	 * 
	 * @return value of property invoice
	 */
	public PDORef<IncomeTransaction> getInvoice() {
		return m_invoice;
	}

	/**
	 * List of line items of the order split.
	 * 
	 * @return value of property lineItems
	 */
	public DataList<PDORef<LineItem>> getLineItems() {
		// Returns the field itself, not a copy; with no setter, the list object stays the one
		// assigned at construction.
		return m_lineItems;
	}

	/**
	 * Pricing evaluation data of the order split.
	 * 
	 * @param value
	 *            new value for property pricingEvaluationData
	 */

	public void setPricingEvaluationData(PricingEvaluationData value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRICINGEVALUATIONDATA, m_pricingEvaluationData, value,
				newValue -> m_pricingEvaluationData = newValue);
	}

	/**
	 * Pricing evaluation data of the order split.
	 * 
	 * @return value of property pricingEvaluationData
	 */
	public PricingEvaluationData getPricingEvaluationData() {
		return m_pricingEvaluationData;
	}

	/**
	 * Reference to the settlement of the order split.
	 * 
	 * @return value of property settlement
	 */
	public PDORef<Settlement> getSettlement() {
		return m_settlement;
	}

	/**
	 * Summary of the order split.
	 * 
	 * @param value
	 *            new value for property summary
	 */

	public void setSummary(String value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SUMMARY, m_summary, value, newValue -> m_summary = newValue);
	}

	/**
	 * Summary of the order split.
	 * 
	 * @return value of property summary
	 */
	public String getSummary() {
		return m_summary;
	}

	/**
	 * Gross amount of the order split.
	 * 
	 * @param value
	 *            new value for property totalGrossAmount
	 */

	public void setTotalGrossAmount(Money value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TOTALGROSSAMOUNT, m_totalGrossAmount, value, newValue -> m_totalGrossAmount = newValue);
	}

	/**
	 * Gross amount of the order split.
	 * 
	 * @return value of property totalGrossAmount
	 */
	public Money getTotalGrossAmount() {
		return m_totalGrossAmount;
	}

	/**
	 * Unpaid amount of the order split.
	 * 
	 * @param value
	 *            new value for property unpaidAmount
	 */

	public void setUnpaidAmount(Money value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_UNPAIDAMOUNT, m_unpaidAmount, value, newValue -> m_unpaidAmount = newValue);
	}

	/**
	 * Unpaid amount of the order split.
	 * 
	 * @return value of property unpaidAmount
	 */
	public Money getUnpaidAmount() {
		return m_unpaidAmount;
	}

	/**
	 * Generic references to other DOs.
	 * 
	 * @return value of property references
	 */
	@Override
	public DataList<Reference> getReferences() {
		// Returns the owned reference list itself; like the line items, it is final and never
		// replaced after construction.
		return m_references;
	}

	@Override
	protected void observingChanged(boolean observing) {
		// Only the four properties holding composite objects are forwarded with their names; plain
		// strings, enums, Booleans, Money and PDORef links are not, and super then handles
		// inherited state.
		checkForObserving(observing, PROPERTY_ENTITY, m_entity);
		checkForObserving(observing, PROPERTY_LINEITEMS, m_lineItems);
		checkForObserving(observing, PROPERTY_PRICINGEVALUATIONDATA, m_pricingEvaluationData);
		checkForObserving(observing, PROPERTY_REFERENCES, m_references);
		super.observingChanged(observing);
	}

	@Override
	protected DisplayInfo _createDisplayInfo() {
		// Display info and display object are produced from this instance by named
		// JSONTransformator transforms, keyed by the class's full name plus a suffix.
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.orders.OrderSplit##DisplayInfo",
				this, true, null);
	}

	@Override
	public DisplayObject _createDisplayObject() {
		return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.orders.OrderSplit##DisplayObject",
				this, true, null);
	}

	public PrimarySecondaryQueueCommand<OrderSplit, Void> getCreateCommand() {
		// The argument map is empty: the create command carries the whole object as its primary
		// with PersistenceOperation.CREATE and allows the three commands in
		// s_allowedSecondaryCommands_create.
		Map<String, Object> args = new HashMap<String, Object>();
		return new PrimarySecondaryQueueCommand<OrderSplit, Void>(this,
				"n4.metacompany.jobs.orders.commands.CreateOrderSplitCommand", PersistenceOperation.CREATE, "create", false, args,
				s_allowedSecondaryCommands_create);
	}

	public PrimarySecondaryBatchQueueCommand<Void, Void> getSetInvoiceCommand(PDORef<IncomeTransaction> value) {
		Map<String, Object> args = new HashMap<String, Object>();
		// The invoice goes both into the argument map and into an ApplyCommandParameter; the
		// unpaid-amount and checkout-status factories use the same pairing, while the settlement,
		// update and summary factories set no apply parameters.
		args.put("invoice", value);
		PrimarySecondaryBatchQueueCommand<Void, Void> cmd = new PrimarySecondaryBatchQueueCommand<Void, Void>(this,
				"n4.metacompany.jobs.orders.commands.SetOrderSplitInvoiceCommand", PersistenceOperation.OTHER, "setInvoice", false,
				args, s_allowedSecondaryCommands_setInvoice);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, value) });
		return cmd;
	}

	public PrimarySecondaryBatchQueueCommand<Void, Void> getSetSettlementCommand(PDORef<Settlement> value) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("settlement", value);
		return new PrimarySecondaryBatchQueueCommand<Void, Void>(this,
				"n4.metacompany.jobs.orders.commands.SetOrderSplitSettlementCommand", PersistenceOperation.OTHER, "setSettlement",
				false, args, s_allowedSecondaryCommands_setSettlement);
	}

	public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdateOrderSplitCommand(DataList<PDORef<LineItem>> lineItems,
			EntityRef entity, String description, PricingEvaluationData pricingEvaluationData, Money totalGrossAmount,
			Money unpaidAmount) {
		// All six values are put into the map even when null, since HashMap accepts null values;
		// these six are exactly the properties that getClassCommandMappings routes to
		// UpdateOrderSplitCommand.
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("lineItems", lineItems);
		args.put("entity", entity);
		args.put("description", description);
		args.put("pricingEvaluationData", pricingEvaluationData);
		args.put("totalGrossAmount", totalGrossAmount);
		args.put("unpaidAmount", unpaidAmount);
		return new PrimarySecondaryBatchQueueCommand<Void, Void>(this,
				"n4.metacompany.jobs.orders.commands.UpdateOrderSplitCommand", PersistenceOperation.OTHER, "updateOrderSplit", true,
				args, s_allowedSecondaryCommands_updateOrderSplit);
	}

	public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdateUnpaidAmountCommand(Money value) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("unpaidAmount", value);
		PrimarySecondaryBatchQueueCommand<Void, Void> cmd = new PrimarySecondaryBatchQueueCommand<Void, Void>(this,
				"n4.metacompany.jobs.orders.commands.InternalUpdateOrderSplitUnpaidAmountCommand", PersistenceOperation.OTHER,
				"updateUnpaidAmount", true, args, s_allowedSecondaryCommands_updateUnpaidAmount);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, value) });
		return cmd;
	}

	public SecondaryBatchQueueCommand<Void, Void> getSetSummaryCommand(String value) {
		// Unlike the others, this builds a SecondaryBatchQueueCommand with no allowed-secondary
		// list, matching the summary mapping entry, which also passes null for that list.
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("summary", value);
		return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.OrderSplitSetSummaryCommand",
				PersistenceOperation.OTHER, "setSummary", true, args);
	}

	public PrimaryBatchQueueCommand<Void, Void> getSetCheckoutStatusCommand(CheckoutStatus value) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("checkoutStatus", value);
		// Builds a PrimaryBatchQueueCommand using the five-entry list; its command class,
		// SetOrderSplitCheckoutStatusCommand, is the same one used in the checkoutStatus mapping
		// entry.
		PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this,
				"n4.metacompany.jobs.orders.commands.SetOrderSplitCheckoutStatusCommand", PersistenceOperation.OTHER,
				"setCheckoutStatus", true, args, s_allowedSecondaryCommands_setCheckoutStatus);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, value) });
		return cmd;
	}

	@Override
	public PDORef<OrderSplit> getDOReference(boolean copyDisplayInfo) {
		// Both reference getters call _getDOReference with OrderSplitDORef.class;
		// getOrderSplitDOReference only narrows the return type by casting.
		return _getDOReference(OrderSplitDORef.class, copyDisplayInfo);
	}

	public OrderSplitDORef getOrderSplitDOReference(boolean copyDisplayInfo) {
		return (OrderSplitDORef) _getDOReference(OrderSplitDORef.class, copyDisplayInfo);
	}

	@Override
	public N4URI getTargetURI() {
		// The target URI uses the instance's own space organization, whereas getN4URI and loadByID
		// use the current organization context.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), staticDomain, getID());
	}

	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + staticDomain;
	}

	/**
	 * Simplified access to an instance by ID
	 *
	 * @param id
	 *            id of object to load
	 * @return promise for order split
	 */
	public static Promise<OrderSplit, ?> loadByID(String id) {
		// Loads from the collection URI of the organization context that is current at call time,
		// not from any particular instance's space organization.
		return _loadByID(getN4URI(), id);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI outStream) throws IOException {
		// Null optional properties are skipped, so they are left out of the output rather than
		// written as null; lineItems and references are written unconditionally, and inherited
		// properties follow after this class's.
		if (m_belongsTo != null) {
			outStream.serializeValue(PROPERTY_BELONGSTO, m_belongsTo);
		}
		if (m_checkoutStatus != null) {
			outStream.serializeValue(PROPERTY_CHECKOUTSTATUS, m_checkoutStatus);
		}
		if (m_description != null) {
			outStream.serializeValue(PROPERTY_DESCRIPTION, m_description);
		}
		if (m_entity != null) {
			outStream.serializeValue(PROPERTY_ENTITY, m_entity);
		}
		if (m_forRemainingItems != null) {
			outStream.serializeValue(PROPERTY_FORREMAININGITEMS, m_forRemainingItems);
		}
		if (m_invoice != null) {
			outStream.serializeValue(PROPERTY_INVOICE, m_invoice);
		}
		outStream.serializeValue(PROPERTY_LINEITEMS, m_lineItems);
		if (m_pricingEvaluationData != null) {
			outStream.serializeValue(PROPERTY_PRICINGEVALUATIONDATA, m_pricingEvaluationData);
		}
		if (m_settlement != null) {
			outStream.serializeValue(PROPERTY_SETTLEMENT, m_settlement);
		}
		if (m_summary != null) {
			outStream.serializeValue(PROPERTY_SUMMARY, m_summary);
		}
		if (m_totalGrossAmount != null) {
			outStream.serializeValue(PROPERTY_TOTALGROSSAMOUNT, m_totalGrossAmount);
		}
		if (m_unpaidAmount != null) {
			outStream.serializeValue(PROPERTY_UNPAIDAMOUNT, m_unpaidAmount);
		}
		outStream.serializeValue(PROPERTY_REFERENCES, m_references);

		super.serializeToNFON(outStream);
	}

	@Override
	public void toNFON(NFONSerializerAPI outStream) throws IOException {
		// The @type tag is written first, ahead of this class's and the superclass's properties.
		outStream.serializeValue("@type", "n4.metacompany.jobs.orders.OrderSplit");
		serializeToNFON(outStream);
	}

	/**
	 * This domain string is the last segment of both URIs and also serves as the type short name.
	 */
	protected final static String staticDomain = "jobs_ordersplit";

	/**
	 * Builds the property-to-command mapping from ten properties to the commands that change them,
	 * reusing the factories' allowed-secondary arrays; belongsTo, forRemainingItems and invoice
	 * have no entry. Six value properties share UpdateOrderSplitCommand with hint
	 * ORDERSPLIT_UPDATEORDERSPLIT. References is a COLLECTION entry with three definitions: update
	 * one reference by PATH, add by PATH, and remove by REFPATH, with add and remove passing true
	 * where update passes false. The settlement definition passes false where every other
	 * definition passes true.
	 */
	private static Mapping getClassCommandMappings() {
		Mapping mappings = new Mapping(new MappingEntry[] {
				new MappingEntry(PROPERTY_CHECKOUTSTATUS, new MappingCommandEntry[] {
						new MappingCommandEntry(MappingCommandType.VALUE,
								new MappingCommandDefinition[] { new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.SetOrderSplitCheckoutStatusCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "checkoutStatus") },
										MappingCommandHint.ORDERSPLIT_SETCHECKOUTSTATUS, PersistenceOperation.OTHER, true, false,
										"setCheckoutStatus", false, null, s_allowedSecondaryCommands_setCheckoutStatus) },
								null, null) }),
				new MappingEntry(PROPERTY_DESCRIPTION, new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] { new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateOrderSplitCommand",
								new MappingCommandParameterEntry[] {
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description") },
								MappingCommandHint.ORDERSPLIT_UPDATEORDERSPLIT, PersistenceOperation.OTHER, true, false,
								"updateOrderSplit", false, null, s_allowedSecondaryCommands_updateOrderSplit) },
						null, null) }),
				new MappingEntry(PROPERTY_ENTITY, new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] { new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateOrderSplitCommand",
								new MappingCommandParameterEntry[] {
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "entity") },
								MappingCommandHint.ORDERSPLIT_UPDATEORDERSPLIT, PersistenceOperation.OTHER, true, false,
								"updateOrderSplit", false, null, s_allowedSecondaryCommands_updateOrderSplit) },
						null, null) }),
				new MappingEntry(PROPERTY_LINEITEMS, new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] { new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.UpdateOrderSplitCommand",
								new MappingCommandParameterEntry[] {
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "lineItems") },
								MappingCommandHint.ORDERSPLIT_UPDATEORDERSPLIT, PersistenceOperation.OTHER, true, false,
								"updateOrderSplit", false, null, s_allowedSecondaryCommands_updateOrderSplit) },
						null, null) }),
				new MappingEntry(PROPERTY_PRICINGEVALUATIONDATA,
						new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
								new MappingCommandDefinition[] { new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateOrderSplitCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "pricingEvaluationData") },
										MappingCommandHint.ORDERSPLIT_UPDATEORDERSPLIT, PersistenceOperation.OTHER, true, false,
										"updateOrderSplit", false, null, s_allowedSecondaryCommands_updateOrderSplit) },
								null, null) }),
				new MappingEntry(PROPERTY_REFERENCES,
						new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.COLLECTION,
								new MappingCommandDefinition[] { new MappingCommandDefinition(
										"n4.metacompany.common.commands.UpdateReferenceCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference") },
										MappingCommandHint.ORDERSPLIT_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false,
										"updateReference", false, null, null) },
								new MappingCommandDefinition[] { new MappingCommandDefinition(
										"n4.metacompany.common.commands.AddReferencesCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references") },
										MappingCommandHint.ORDERSPLIT_ADDREFERENCES, PersistenceOperation.OTHER, true, false,
										"addReferences", true, null, null) },
								new MappingCommandDefinition[] { new MappingCommandDefinition(
										"n4.metacompany.common.commands.RemoveReferencesCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references") },
										MappingCommandHint.ORDERSPLIT_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false,
										"removeReferences", true, null, null) }) }),
				new MappingEntry(PROPERTY_SETTLEMENT, new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] { new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.SetOrderSplitSettlementCommand",
								new MappingCommandParameterEntry[] {
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "settlement") },
								MappingCommandHint.ORDERSPLIT_SETSETTLEMENT, PersistenceOperation.OTHER, false, false, "setSettlement",
								false, null, s_allowedSecondaryCommands_setSettlement) },
						null, null) }),
				new MappingEntry(PROPERTY_SUMMARY, new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] { new MappingCommandDefinition(
								"n4.metacompany.jobs.orders.commands.OrderSplitSetSummaryCommand",
								new MappingCommandParameterEntry[] {
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "summary") },
								MappingCommandHint.ORDERSPLIT_SETSUMMARY, PersistenceOperation.OTHER, true, false, "setSummary", false,
								null, null) },
						null, null) }),
				new MappingEntry(PROPERTY_TOTALGROSSAMOUNT,
						new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
								new MappingCommandDefinition[] { new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateOrderSplitCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "totalGrossAmount") },
										MappingCommandHint.ORDERSPLIT_UPDATEORDERSPLIT, PersistenceOperation.OTHER, true, false,
										"updateOrderSplit", false, null, s_allowedSecondaryCommands_updateOrderSplit) },
								null, null) }),
				new MappingEntry(PROPERTY_UNPAIDAMOUNT,
						new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,
								new MappingCommandDefinition[] { new MappingCommandDefinition(
										"n4.metacompany.jobs.orders.commands.UpdateOrderSplitCommand",
										new MappingCommandParameterEntry[] {
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "unpaidAmount") },
										MappingCommandHint.ORDERSPLIT_UPDATEORDERSPLIT, PersistenceOperation.OTHER, true, false,
										"updateOrderSplit", false, null, s_allowedSecondaryCommands_updateOrderSplit) },
								null, null) }) });
		return mappings;
	}

	@Override
	protected String getTypeShortName() {
		// Returns staticDomain, so the type short name and the URI domain always match.
		return staticDomain;
	}

}
