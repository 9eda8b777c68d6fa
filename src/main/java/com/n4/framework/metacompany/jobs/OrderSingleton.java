/*
 * Holds one organization's order settings as a persistable object: invoice flags, a default
 * shipping service reference, delivery slot groups, payment options, price rule, register and
 * reservation configurations, processing slots and identifier formats. Instances come from four
 * constructors: empty, by SingletonID, as a copy of a template in a clone mode, or from a property
 * map that is consumed key by key. State changes in one of two ways. Setters change it locally
 * through checkImmutable and checkAndSetChangedValue, or factory methods build a
 * BatchableQueueableCommand whose property map carries the new value for a caller to execute. The
 * static side addresses the singleton through an organization-scoped URI ending in
 * jobs_ordersingleton and fetches it with CommandExecutor, while serializeToNFON writes every set
 * property and then the inherited ones.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.common.HasMultipleIdentifierFormats;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotConfiguration;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.pricerules.PriceRuleEngineConfiguration;
import com.n4.framework.metacompany.settings.HasOrgSettings;
import com.n4.framework.metacompany.shipping.AbstractShippingService;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.Singleton;
import com.n4.framework.model.SingletonID;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.IdentifierFormat;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataMap;
import com.n4.framework.model.content.ContentDataSetWithDefaults;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * getN4URI and getGetSingletonCommand address this type without an instance id, while getTargetURI
 * adds getID() to name a specific stored object.
 */
public class OrderSingleton extends PersistableDataObject implements Singleton, HasMultipleIdentifierFormats, HasOrgSettings, SupportsNFON {
	// ---------------- SINGLETON SPECIFIC ----------------

	private static final long serialVersionUID = 20200702184321773L;

	/** NFON property: singletonID */
	protected static final String PROPERTY_SINGLETONID = "singletonID";
	/**
	 * Stays null after the no-arg constructor and after a null argument to the SingletonID
	 * constructor; serializeToNFON then omits it.
	 */
	@NFON_READ
	private SingletonID m_singletonID;

	/** NFON property: defaultShippingService */
	protected static final String PROPERTY_DEFAULTSHIPPINGSERVICE = "defaultShippingService";
	/**
	 * A reference rather than the shipping service itself; the template constructor shares this
	 * reference instead of passing it through cloneCopy. It is null until set and is left out of
	 * serialization while null.
	 */
	@NFON_READ
	private PDORef<? extends AbstractShippingService> m_defaultShippingService;

	/** NFON property: deliverySlotGroups */
	protected static final String PROPERTY_DELIVERYSLOTGROUPS = "deliverySlotGroups";
	/**
	 * Final, so only its content can change after construction; the shown way to send a whole new
	 * list is getSetDeliverySlotGroupsCommand. Each non-copy constructor creates a new empty
	 * DataList when no value is supplied.
	 */
	@NFON_READ
	private final DataList<Long> m_deliverySlotGroups;

	/** NFON property: hideFreeOptionsOnInvoice */
	protected static final String PROPERTY_HIDEFREEOPTIONSONINVOICE = "hideFreeOptionsOnInvoice";
	/**
	 * Has three states: null (never set, not serialized), TRUE or FALSE; no constructor gives it a
	 * default.
	 */
	@NFON_READ
	private Boolean m_hideFreeOptionsOnInvoice;

	/** NFON property: invoicePickupsPaidOnDeliveryInRegister */
	protected static final String PROPERTY_INVOICEPICKUPSPAIDONDELIVERYINREGISTER = "invoicePickupsPaidOnDeliveryInRegister";
	/**
	 * Unlike the other invoice flags, a fresh constructor does not leave it null but takes its
	 * starting value from _getPlatformDefaultAndUpdateState. TRUE is the entry
	 * s_platformDefaultValues holds for this key.
	 */
	@NFON_READ
	private Boolean m_invoicePickupsPaidOnDeliveryInRegister;

	/** NFON property: mergeItemsOnInvoice */
	protected static final String PROPERTY_MERGEITEMSONINVOICE = "mergeItemsOnInvoice";
	/**
	 * Null until set; like the other Boolean flags it is copied by reference in the template
	 * constructor, which cannot leak changes because Boolean is immutable.
	 */
	@NFON_READ
	private Boolean m_mergeItemsOnInvoice;

	/** NFON property: paymentOptions */
	protected static final String PROPERTY_PAYMENTOPTIONS = "paymentOptions";
	/**
	 * The ContentDataList is constructed with this object as its owner, and observingChanged
	 * passes it to checkForObserving under PROPERTY_PAYMENTOPTIONS.
	 */
	@NFON_READ
	private final ContentDataList<PaymentOption> m_paymentOptions;

	/** NFON property: priceRuleEngineConfiguration */
	protected static final String PROPERTY_PRICERULEENGINECONFIGURATION = "priceRuleEngineConfiguration";
	/**
	 * Nested configuration object that the template constructor copies with cloneCopy and that
	 * observingChanged hands to checkForObserving, so changes inside it can be reacted to while
	 * this object is observed.
	 */
	@NFON_READ
	private PriceRuleEngineConfiguration m_priceRuleEngineConfiguration;

	/** NFON property: registerConfiguration */
	protected static final String PROPERTY_REGISTERCONFIGURATION = "registerConfiguration";
	/**
	 * Treated like the price rule configuration: copied with cloneCopy, observed through
	 * observingChanged, and serialized only when non-null.
	 */
	@NFON_READ
	private RegisterConfiguration m_registerConfiguration;

	/** NFON property: reservationConfiguration */
	protected static final String PROPERTY_RESERVATIONCONFIGURATION = "reservationConfiguration";
	/**
	 * Same handling as the register configuration: copied with cloneCopy, observed, and written
	 * only when non-null.
	 */
	@NFON_READ
	private ReservationConfiguration m_reservationConfiguration;

	/** NFON property: reservationReminderTriggered */
	protected static final String PROPERTY_RESERVATIONREMINDERTRIGGERED = "reservationReminderTriggered";
	/**
	 * Starts as FALSE in every constructor except the template one, which copies the template's
	 * value; the map constructor also falls back to FALSE when the key is absent.
	 */
	@NFON_READ
	private Boolean m_reservationReminderTriggered;

	/** NFON property: identifierFormats */
	protected static final String PROPERTY_IDENTIFIERFORMATS = "identifierFormats";
	/**
	 * Keyed by object name as the getter's doc describes; getIdentifierFormats returns this field
	 * itself, so callers work on the live map.
	 */
	@NFON_READ
	private final ContentDataMap<String, IdentifierFormat> m_identifierFormats;

	/** NFON property: processingSlots */
	protected static final String PROPERTY_PROCESSINGSLOTS = "processingSlots";
	/**
	 * Changed in steps through getUpdateProcessingSlotsSetCommand, which carries a list of
	 * SetOperation entries instead of a full replacement value.
	 */
	@NFON_READ
	private final ContentDataSetWithDefaults<ProcessingSlotConfiguration> m_processingSlots;

	/**
	 * Per-property platform defaults; it holds exactly one entry, for
	 * PROPERTY_INVOICEPICKUPSPAIDONDELIVERYINREGISTER.
	 */
	private static final Map<String,Object> s_platformDefaultValues = new HashMap<>();
	static {
		s_platformDefaultValues.put(PROPERTY_INVOICEPICKUPSPAIDONDELIVERYINREGISTER, Boolean.TRUE);

	}

	/**
	 * Shared by the no-arg, SingletonID and empty-map construction paths; it sets only the two
	 * flags that have defaults and leaves hideFreeOptionsOnInvoice and mergeItemsOnInvoice null.
	 * The non-empty map path repeats these two defaults inline, so a new default must be added in
	 * both places.
	 */
	private final void _setupPropertyDefaults()
	{
		m_invoicePickupsPaidOnDeliveryInRegister = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_INVOICEPICKUPSPAIDONDELIVERYINREGISTER);
		// A literal default with no platform lookup, unlike the flag above.
		m_reservationReminderTriggered = Boolean.FALSE;
	}
	/**
	 * Leaves m_singletonID null; the defaults are set first and all four containers start empty.
	 */
	public OrderSingleton() {
		super();
		_setupPropertyDefaults();
		m_deliverySlotGroups = new DataList<Long>();
		m_paymentOptions = new ContentDataList<PaymentOption>(this);
		m_processingSlots = new ContentDataSetWithDefaults<>(this);
		m_identifierFormats = new ContentDataMap<String,IdentifierFormat>(this);
	}

	@Override
	public SingletonID getSingletonID() {
		return m_singletonID;
	}

	/**
	 * A null singletonID is tolerated and leaves the ID unset, which gives the same state as the
	 * no-arg constructor.
	 */
	public OrderSingleton(SingletonID singletonID) {
		super();
		_setupPropertyDefaults();
		m_deliverySlotGroups = new DataList<Long>();
		m_paymentOptions = new ContentDataList<PaymentOption>(this);
		m_processingSlots = new ContentDataSetWithDefaults<>(this);
		m_identifierFormats = new ContentDataMap<String,IdentifierFormat>(this);

		if (singletonID != null) {
			// The old value handed to checkProperty is the still-null field, because nothing in
			// this constructor has assigned it yet.
			m_singletonID = checkProperty(PROPERTY_SINGLETONID, m_singletonID, singletonID);
		}

	}

	/**
	 * Internal constructor only for usage by command executors and initialization.
	 */
	protected OrderSingleton(final OrderSingleton template, final int mode)
	{
		// The mode goes both to the superclass and to every cloneCopy call, so containers and
		// nested configurations are copied the same way as the inherited state. The flags, the
		// shipping service reference and the SingletonID are assigned directly and shared with the
		// template.
		super(template, mode);

		m_defaultShippingService = template.m_defaultShippingService;
		// checkProperty gets null as the old value because the final field is still unassigned at
		// this point.
		m_deliverySlotGroups = checkProperty(PROPERTY_DELIVERYSLOTGROUPS, null, cloneCopy(template.m_deliverySlotGroups, mode));
		m_hideFreeOptionsOnInvoice = template.m_hideFreeOptionsOnInvoice;
		m_invoicePickupsPaidOnDeliveryInRegister = template.m_invoicePickupsPaidOnDeliveryInRegister;
		m_mergeItemsOnInvoice = template.m_mergeItemsOnInvoice;
		m_paymentOptions = checkProperty(PROPERTY_PAYMENTOPTIONS, null, cloneCopy(template.m_paymentOptions, mode));
		m_priceRuleEngineConfiguration = checkProperty(PROPERTY_PRICERULEENGINECONFIGURATION, null, cloneCopy(template.m_priceRuleEngineConfiguration, mode));
		m_processingSlots = checkProperty(PROPERTY_PROCESSINGSLOTS, null, cloneCopy(template.m_processingSlots, mode));
		m_registerConfiguration = checkProperty(PROPERTY_REGISTERCONFIGURATION, null, cloneCopy(template.m_registerConfiguration, mode));
		m_reservationConfiguration = checkProperty(PROPERTY_RESERVATIONCONFIGURATION, null, cloneCopy(template.m_reservationConfiguration, mode));
		m_reservationReminderTriggered = template.m_reservationReminderTriggered;
		m_identifierFormats = checkProperty(PROPERTY_IDENTIFIERFORMATS, null, cloneCopy(template.m_identifierFormats, mode));
		m_singletonID = template.m_singletonID;
	}

	/**
	 * Routes cloning to the template constructor and passes the mode unchanged.
	 */
	@Override
	protected N4Object _createClone(final int mode)
	{
		return new OrderSingleton(this, mode);
	}

	/**
	 * Internal constructor only for usage by command executors and initialization.
	 */
	@SuppressWarnings("unchecked")
	public OrderSingleton(Map<String,Object> properties)
	{
		// Consumes the map: each recognised key is removed as it is read, so callers cannot rely
		// on the map keeping its entries. The isEmpty check runs after super(properties), and an
		// empty map gives the same state as the no-arg constructor. Values are cast without type
		// checks, so a value of the wrong type fails with ClassCastException.
		super(properties);

		if (properties.isEmpty()){
			_setupPropertyDefaults();
			m_deliverySlotGroups = new DataList<Long>();
			m_paymentOptions = new ContentDataList<PaymentOption>(this);
			m_processingSlots = new ContentDataSetWithDefaults<>(this);
			m_identifierFormats = new ContentDataMap<String,IdentifierFormat>(this);
			// Returning here keeps each final container assigned exactly once, as Java requires;
			// the code below assigns them on the non-empty path only.
			return;
		}

		// An absent or null value keeps the field null. For example, a map holding only
		// mergeItemsOnInvoice=TRUE yields a null shipping service, an empty delivery slot list,
		// the platform default for invoicePickupsPaidOnDeliveryInRegister and FALSE for
		// reservationReminderTriggered.
		Object property = properties.remove(PROPERTY_DEFAULTSHIPPINGSERVICE);
		if (property != null){ m_defaultShippingService = checkProperty(PROPERTY_DEFAULTSHIPPINGSERVICE, null, (PDORef<? extends AbstractShippingService>)property); }
		property = properties.remove(PROPERTY_DELIVERYSLOTGROUPS);
		// Final containers always get a value here: the supplied one or a new empty container.
		m_deliverySlotGroups = property != null ? checkProperty(PROPERTY_DELIVERYSLOTGROUPS, null, (DataList<Long>)property) :  new DataList<Long>();
		property = properties.remove(PROPERTY_HIDEFREEOPTIONSONINVOICE);
		if (property != null){ m_hideFreeOptionsOnInvoice = checkProperty(PROPERTY_HIDEFREEOPTIONSONINVOICE, null, (Boolean)property); }
		property = properties.remove(PROPERTY_INVOICEPICKUPSPAIDONDELIVERYINREGISTER);
		if (property != null){ 
			m_invoicePickupsPaidOnDeliveryInRegister = checkProperty(PROPERTY_INVOICEPICKUPSPAIDONDELIVERYINREGISTER, null, (Boolean)property);                 
		} else {       
			// Mirrors _setupPropertyDefaults, which this path does not call.
			m_invoicePickupsPaidOnDeliveryInRegister = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_INVOICEPICKUPSPAIDONDELIVERYINREGISTER);                
		}   
		property = properties.remove(PROPERTY_MERGEITEMSONINVOICE);
		if (property != null){ m_mergeItemsOnInvoice = checkProperty(PROPERTY_MERGEITEMSONINVOICE, null, (Boolean)property); }
		property = properties.remove(PROPERTY_PAYMENTOPTIONS);
		// Whatever checkProperty returns is cast to ContentDataList, so a value that is not one
		// throws ClassCastException; the same holds for processingSlots and identifierFormats
		// below.
		m_paymentOptions = property != null? (ContentDataList<PaymentOption>)checkProperty(PROPERTY_PAYMENTOPTIONS, null, (DataList<PaymentOption>)property) :  new ContentDataList<PaymentOption>(this);
		property = properties.remove(PROPERTY_PRICERULEENGINECONFIGURATION);
		if (property != null){ m_priceRuleEngineConfiguration = checkProperty(PROPERTY_PRICERULEENGINECONFIGURATION, null, (PriceRuleEngineConfiguration)property); }
		property = properties.remove(PROPERTY_PROCESSINGSLOTS);
		m_processingSlots = property != null ? (ContentDataSetWithDefaults<ProcessingSlotConfiguration>)checkProperty(PROPERTY_PROCESSINGSLOTS, null, (DataSetWithDefaults<ProcessingSlotConfiguration>)property) :  new ContentDataSetWithDefaults<>(this);
		property = properties.remove(PROPERTY_REGISTERCONFIGURATION);
		if (property != null){ m_registerConfiguration = checkProperty(PROPERTY_REGISTERCONFIGURATION, null, (RegisterConfiguration)property); }
		property = properties.remove(PROPERTY_RESERVATIONCONFIGURATION);
		if (property != null){ m_reservationConfiguration = checkProperty(PROPERTY_RESERVATIONCONFIGURATION, null, (ReservationConfiguration)property); }
		property = properties.remove(PROPERTY_RESERVATIONREMINDERTRIGGERED);
		if (property != null){ 
			m_reservationReminderTriggered = checkProperty(PROPERTY_RESERVATIONREMINDERTRIGGERED, null, (Boolean)property);                 
		} else 
			{   
			// An absent key means FALSE, matching _setupPropertyDefaults.
			m_reservationReminderTriggered = Boolean.FALSE;     
		}   
		property = properties.remove(PROPERTY_IDENTIFIERFORMATS);
		m_identifierFormats = property != null ? (ContentDataMap<String,IdentifierFormat>)checkProperty(PROPERTY_IDENTIFIERFORMATS, null, (DataMap<String,IdentifierFormat>)property) :  new ContentDataMap<String,IdentifierFormat>(this);
		// Read last; as in the other constructors, a missing ID leaves the field null.
		property = properties.remove(PROPERTY_SINGLETONID);
		if (property != null){ m_singletonID = checkProperty(PROPERTY_SINGLETONID, null, (SingletonID)property); }
	}

	/**
	 * instanceof also accepts subclasses, and the comparison then runs over this class's
	 * attributes in strict mode.
	 */
	@Override
	public boolean strictEquals(Object obj)
	{
		if (this == obj)
			return true;
		// A null argument returns false before any cast is attempted.
		if (obj == null || (obj instanceof OrderSingleton) == false)
			return false;

		return attributesEquals((OrderSingleton) obj, true);
	}

	/**
	 * Compares each own property with CompareHelper.strictOrLooseEquals and returns false at the
	 * first difference. Only when all of them match does it defer to the superclass for inherited
	 * attributes. The strict flag is passed through unchanged to every field, and a newly added
	 * property needs its own check here or equality will ignore it.
	 */
	protected boolean attributesEquals(final OrderSingleton other, final boolean strict)
	{
		if( !CompareHelper.strictOrLooseEquals(m_defaultShippingService, other.m_defaultShippingService, strict) )
			return false;
		if( !CompareHelper.strictOrLooseEquals(m_deliverySlotGroups, other.m_deliverySlotGroups, strict) )
			return false;
		if( !CompareHelper.strictOrLooseEquals(m_hideFreeOptionsOnInvoice, other.m_hideFreeOptionsOnInvoice, strict) )
			return false;
		if( !CompareHelper.strictOrLooseEquals(m_invoicePickupsPaidOnDeliveryInRegister, other.m_invoicePickupsPaidOnDeliveryInRegister, strict) )
			return false;
		if( !CompareHelper.strictOrLooseEquals(m_mergeItemsOnInvoice, other.m_mergeItemsOnInvoice, strict) )
			return false;
		if( !CompareHelper.strictOrLooseEquals(m_paymentOptions, other.m_paymentOptions, strict) )
			return false;
		if( !CompareHelper.strictOrLooseEquals(m_priceRuleEngineConfiguration, other.m_priceRuleEngineConfiguration, strict) )
			return false;
		if( !CompareHelper.strictOrLooseEquals(m_processingSlots, other.m_processingSlots, strict) )
			return false;
		if( !CompareHelper.strictOrLooseEquals(m_registerConfiguration, other.m_registerConfiguration, strict) )
			return false;
		if( !CompareHelper.strictOrLooseEquals(m_reservationConfiguration, other.m_reservationConfiguration, strict) )
			return false;
		if( !CompareHelper.strictOrLooseEquals(m_reservationReminderTriggered, other.m_reservationReminderTriggered, strict) )
			return false;
		if( !CompareHelper.strictOrLooseEquals(m_identifierFormats, other.m_identifierFormats, strict) )
			return false;
		if( !CompareHelper.strictOrLooseEquals(m_singletonID, other.m_singletonID, strict) )
			return false;

		return super.attributesEquals(other, strict);
	}


	/**
	 * Local change path: checkImmutable runs first, then checkAndSetChangedValue receives the
	 * property name, the current and new values, and a lambda that performs the assignment, so the
	 * field is never written directly here. No null check is made.
	 */
	public void setDefaultShippingService(final PDORef<? extends AbstractShippingService> defaultShippingService)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DEFAULTSHIPPINGSERVICE, this.m_defaultShippingService, defaultShippingService, (x)->{this.m_defaultShippingService = x;});
	}

	/**
	 * Getter: the default shipping service.
	 */
	public PDORef<? extends AbstractShippingService> getDefaultShippingService() { return m_defaultShippingService; }

	/**
	 * Getter: delivery slot groups.
	 */
	public DataList<Long> getDeliverySlotGroups() { return m_deliverySlotGroups; }

	/**
	 * Same guard-then-set sequence; if null ends up in the field, serializeToNFON leaves the flag
	 * out.
	 */
	public void setHideFreeOptionsOnInvoice(final Boolean hideFreeOptionsOnInvoice)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_HIDEFREEOPTIONSONINVOICE, this.m_hideFreeOptionsOnInvoice, hideFreeOptionsOnInvoice, (x)->{this.m_hideFreeOptionsOnInvoice = x;});
	}

	/**
	 * Getter: hide all options with value 0 cent on invoices.
	 */
	public Boolean getHideFreeOptionsOnInvoice() { return m_hideFreeOptionsOnInvoice; }

	/**
	 * If null is stored here it replaces the platform default, and serializeToNFON then omits the
	 * key instead of writing the default.
	 */
	public void setInvoicePickupsPaidOnDeliveryInRegister(final Boolean invoicePickupsPaidOnDeliveryInRegister)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_INVOICEPICKUPSPAIDONDELIVERYINREGISTER, this.m_invoicePickupsPaidOnDeliveryInRegister, invoicePickupsPaidOnDeliveryInRegister, (x)->{this.m_invoicePickupsPaidOnDeliveryInRegister = x;});
	}

	/**
	 * Getter: treat pickup as
   * delivery.
	 */
	public Boolean getInvoicePickupsPaidOnDeliveryInRegister() { return m_invoicePickupsPaidOnDeliveryInRegister; }

	/**
	 * Changes only this in-memory instance; getSetMergeItemsOnInvoiceCommand is the command-based
	 * counterpart.
	 */
	public void setMergeItemsOnInvoice(final Boolean mergeItemsOnInvoice)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MERGEITEMSONINVOICE, this.m_mergeItemsOnInvoice, mergeItemsOnInvoice, (x)->{this.m_mergeItemsOnInvoice = x;});
	}

	/**
	 * Getter: make sure that Items appear only once on
   * invoice.
	 */
	public Boolean getMergeItemsOnInvoice() { return m_mergeItemsOnInvoice; }

	/**
	 * Getter: payment options.
	 */
	public DataList<PaymentOption> getPaymentOptions() { return m_paymentOptions; }

	/**
	 * Replaces the whole configuration object rather than editing the current one.
	 */
	public void setPriceRuleEngineConfiguration(final PriceRuleEngineConfiguration priceRuleEngineConfiguration)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRICERULEENGINECONFIGURATION, this.m_priceRuleEngineConfiguration, priceRuleEngineConfiguration, (x)->{this.m_priceRuleEngineConfiguration = x;});
	}

	/**
	 * Getter: price rule engine configuration.
	 */
	public PriceRuleEngineConfiguration getPriceRuleEngineConfiguration() { return m_priceRuleEngineConfiguration; }

	/**
	 * Getter: processing slot configurations.
	 */
	public DataSetWithDefaults<ProcessingSlotConfiguration> getProcessingSlots() { return m_processingSlots; }

	/**
	 * Replaces the whole register configuration object; getSetRegisterConfigurationCommand is the
	 * command-based counterpart.
	 */
	public void setRegisterConfiguration(final RegisterConfiguration registerConfiguration)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REGISTERCONFIGURATION, this.m_registerConfiguration, registerConfiguration, (x)->{this.m_registerConfiguration = x;});
	}

	/**
	 * Getter: register configuration.
	 */
	public RegisterConfiguration getRegisterConfiguration() { return m_registerConfiguration; }

	/**
	 * Replaces the whole reservation configuration object; getSetReservationConfigurationCommand
	 * is the command-based counterpart.
	 */
	public void setReservationConfiguration(final ReservationConfiguration reservationConfiguration)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_RESERVATIONCONFIGURATION, this.m_reservationConfiguration, reservationConfiguration, (x)->{this.m_reservationConfiguration = x;});
	}

	/**
	 * Getter: reservation configuration.
	 */
	public ReservationConfiguration getReservationConfiguration() { return m_reservationConfiguration; }

	/**
	 * Getter: reservation reminder triggered.
	 */
	public Boolean getReservationReminderTriggered() { return m_reservationReminderTriggered; }

	/**
	 * Getter: optional identifier formats.<br>
   * key is the name of the object. may be e.g. `n4.metacompany.accounting.invoice.Invoice`.
	 */
	@Override public DataMap<String,IdentifierFormat> getIdentifierFormats() { return m_identifierFormats; }


	/**
	 * Overwritten to be able to react on changes of contained observable objects.
	 */
	@Override protected void observingChanged(boolean isObserving)
	{
		// Seven properties are passed, namely the containers and the nested configuration objects;
		// the Boolean flags, the shipping service reference and the SingletonID are not. The
		// superclass is told last, after the contained objects have been handled.
		checkForObserving(isObserving, PROPERTY_DELIVERYSLOTGROUPS, m_deliverySlotGroups);
		checkForObserving(isObserving, PROPERTY_PAYMENTOPTIONS, m_paymentOptions);
		checkForObserving(isObserving, PROPERTY_PRICERULEENGINECONFIGURATION, m_priceRuleEngineConfiguration);
		checkForObserving(isObserving, PROPERTY_PROCESSINGSLOTS, m_processingSlots);
		checkForObserving(isObserving, PROPERTY_REGISTERCONFIGURATION, m_registerConfiguration);
		checkForObserving(isObserving, PROPERTY_RESERVATIONCONFIGURATION, m_reservationConfiguration);
		checkForObserving(isObserving, PROPERTY_IDENTIFIERFORMATS, m_identifierFormats);
		super.observingChanged(isObserving);
	}

	//
	// create DisplayInfo
	//
	@Override protected DisplayInfo _createDisplayInfo()
	{
		// Looks up a transformation named by the class name joined with ##DisplayInfo and casts
		// its result, so that transformation must produce a DisplayInfo.
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.OrderSingleton##DisplayInfo",this,true,null);
	}

	//
	// create DisplayObject
	//
	@Override public DisplayObject _createDisplayObject()
	{
		// Same lookup with the ##DisplayObject suffix; its result must be a DisplayObject for the
		// cast to succeed.
		return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.OrderSingleton##DisplayObject",this,true,null);
	}

	/**
	 * Builds the command but does not execute it. The receiver is this object, and the operations
	 * go into the property map under operations and also into a single ApplyCommandParameter.
	 * Running it is up to the caller, for example through CommandExecutor.executeCommand as
	 * getSingleton does for its own command.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateProcessingSlotsSetCommand(final DataList<SetOperation<ProcessingSlotConfiguration>> operations)
	{
		Map<String,Object> commandProperties = new HashMap<>();
		commandProperties.put("operations", operations);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.UpdateProcessingSlotsSetCommand", PersistenceOperation.OTHER, "updateProcessingSlotsSet", true, commandProperties);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, operations)});
		return command;
	}

	/**
	 * The caller's list object goes into both the property map and the apply parameter without
	 * being copied here.
	 */
	public BatchableQueueableCommand<Void, Void> getSetDeliverySlotGroupsCommand(final DataList<Long>deliverySlotGroups)
	{
		Map<String,Object> commandProperties = new HashMap<>();
		commandProperties.put("deliverySlotGroups", deliverySlotGroups);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetDeliverySlotGroupsCommand", PersistenceOperation.OTHER, "setDeliverySlotGroups", true, commandProperties);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, deliverySlotGroups)});
		return command;
	}

	/**
	 * The command type name is SetSingletonPaymentOptionsCommand while the method name is
	 * setPaymentOptions; getClassCommandMappings names the same pair.
	 */
	public BatchableQueueableCommand<Void, Void> getSetPaymentOptionsCommand(final DataList<PaymentOption>paymentOptions)
	{
		Map<String,Object> commandProperties = new HashMap<>();
		commandProperties.put("paymentOptions", paymentOptions);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetSingletonPaymentOptionsCommand", PersistenceOperation.OTHER, "setPaymentOptions", true, commandProperties);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, paymentOptions)});
		return command;
	}

	/**
	 * No null check is made, so a null flag is placed in the property map and the apply parameter
	 * as is.
	 */
	public BatchableQueueableCommand<Void, Void> getSetMergeItemsOnInvoiceCommand(final Boolean mergeItemsOnInvoice)
	{
		Map<String,Object> commandProperties = new HashMap<>();
		commandProperties.put("mergeItemsOnInvoice", mergeItemsOnInvoice);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetMergeItemsOnInvoiceCommand", PersistenceOperation.OTHER, "setMergeItemsOnInvoice", true, commandProperties);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, mergeItemsOnInvoice)});
		return command;
	}

	/**
	 * Built the same way as the other set-command factories; the flag value goes unchanged into
	 * both the property map and the apply parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getSetHideFreeOptionsOnInvoiceCommand(final Boolean hideFreeOptionsOnInvoice)
	{
		Map<String,Object> commandProperties = new HashMap<>();
		commandProperties.put("hideFreeOptionsOnInvoice", hideFreeOptionsOnInvoice);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetHideFreeOptionsOnInvoiceCommand", PersistenceOperation.OTHER, "setHideFreeOptionsOnInvoice", true, commandProperties);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, hideFreeOptionsOnInvoice)});
		return command;
	}

	/**
	 * The configuration object is passed as is, not cloned, into the property map and the apply
	 * parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getSetPriceRuleEngineConfigurationCommand(final PriceRuleEngineConfiguration priceRuleEngineConfiguration)
	{
		Map<String,Object> commandProperties = new HashMap<>();
		commandProperties.put("priceRuleEngineConfiguration", priceRuleEngineConfiguration);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetPriceRuleEngineConfigurationCommand", PersistenceOperation.OTHER, "setPriceRuleEngineConfiguration", true, commandProperties);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, priceRuleEngineConfiguration)});
		return command;
	}

	/**
	 * Built like the price rule factory; the same reservation configuration object is used in both
	 * places.
	 */
	public BatchableQueueableCommand<Void, Void> getSetReservationConfigurationCommand(final ReservationConfiguration reservationConfiguration)
	{
		Map<String,Object> commandProperties = new HashMap<>();
		commandProperties.put("reservationConfiguration", reservationConfiguration);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetReservationConfigurationCommand", PersistenceOperation.OTHER, "setReservationConfiguration", true, commandProperties);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, reservationConfiguration)});
		return command;
	}

	/**
	 * Built like the price rule factory; the same register configuration object is used in both
	 * places.
	 */
	public BatchableQueueableCommand<Void, Void> getSetRegisterConfigurationCommand(final RegisterConfiguration registerConfiguration)
	{
		Map<String,Object> commandProperties = new HashMap<>();
		commandProperties.put("registerConfiguration", registerConfiguration);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetRegisterConfigurationCommand", PersistenceOperation.OTHER, "setRegisterConfiguration", true, commandProperties);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, registerConfiguration)});
		return command;
	}

	/**
	 * This command sets the default shipping service.
	 */
	public BatchableQueueableCommand<Void, Void> getSetDefaultShippingServiceCommand(final PDORef<? extends AbstractShippingService> defaultShippingService)
	{
		// Unlike the other set-command factories, no ApplyCommandParameter is attached here; the
		// value travels only in the property map.
		Map<String,Object> commandProperties = new HashMap<>();
		commandProperties.put("defaultShippingService", defaultShippingService);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetDefaultShippingServiceCommand", PersistenceOperation.OTHER, "setDefaultShippingService", true, commandProperties);
		return command;
	}

	/**
	 * This command sets the @ref com.n4.framework.metacompany.jobs.OrderSingleton#getInvoicePickupsPaidOnDeliveryInRegister()  value.
	 */
	public BatchableQueueableCommand<Void, Void> getSetInvoicePickupsPaidOnDeliveryInRegisterCommand(final Boolean invoicePickupsPaidOnDeliveryInRegister)
	{
		// The property map key and the method name both match the property name used in
		// getClassCommandMappings.
		Map<String,Object> commandProperties = new HashMap<>();
		commandProperties.put("invoicePickupsPaidOnDeliveryInRegister", invoicePickupsPaidOnDeliveryInRegister);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetInvoicePickupsPaidOnDeliveryInRegisterCommand", PersistenceOperation.OTHER, "setInvoicePickupsPaidOnDeliveryInRegister", true, commandProperties);
		command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, invoicePickupsPaidOnDeliveryInRegister)});
		return command;
	}

	/**
	 * Creates the command that returns the singleton.
	 */
	public static Command<Singleton,Void> getGetSingletonCommand()
	{
		Map<String,Object> commandProperties = new HashMap<>();
		return new Command<>(new StaticCommandReceiver(), "n4.model.GetSingletonCommand", PersistenceOperation.OTHER, "getSingleton", false, commandProperties, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/jobs_ordersingleton");
	}

	/**
	 * Async function that returns the singleton instance using getGetSingletonCommand().
	 *
	 * @return An async Promise containing the result of the command
	 */
	public static Promise<CommandResult<Singleton, Void>,CommandError> getSingleton()
	{
		// Executes at once and returns the Promise; the result is typed as Singleton, not
		// OrderSingleton.
		return CommandExecutor.executeCommand(getGetSingletonCommand());
	}


	//
	// create PDORef (from given PDO only)
	//
	@Override public PDORef<OrderSingleton> getDOReference(boolean copyDisplayInfo)
	{
	   // Both reference factories delegate to _getDOReference with OrderSingletonDORef.class; this
	   // one returns the result under the generic PDORef type required by the override, using an
	   // unchecked cast.
	   return (PDORef<OrderSingleton>)_getDOReference(OrderSingletonDORef.class,copyDisplayInfo);
	}

	//
	// create PDORef (from given PDO only)
	//
	public OrderSingletonDORef getOrderSingletonDOReference(boolean copyDisplayInfo)
	{
		// Typed variant of getDOReference for callers that need OrderSingletonDORef directly.
		return (OrderSingletonDORef)_getDOReference(OrderSingletonDORef.class, copyDisplayInfo);
	}

	//
	// get N4URI
	//
	@Override
	public N4URI getTargetURI()
	{
	   // Uses this instance's space organization and ID, whereas getN4URI uses the current
	   // organization context and no ID; the two differ when the object belongs to an organization
	   // other than the current context.
	   return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "jobs_ordersingleton", getID());
	}

	//
	// get N4URI for target space object (does ignore PDO contents and id)
	//
	static public String getN4URI()
	{
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/jobs_ordersingleton";
	}

	public static Promise<OrderSingleton, ?> loadByID(String id) {
		// Combines the class-level URI of the current organization with the given id, so the
		// result depends on the organization context at call time.
		return _loadByID(getN4URI(), id);
	}

	//
	// NFON serialization
	//
	@Override
	protected void serializeToNFON(final NFONSerializerAPI serializer)
		throws IOException
	{
		// Nullable properties are written only when set, while deliverySlotGroups, paymentOptions,
		// processingSlots and identifierFormats are written unconditionally. Inherited properties
		// follow last through super.serializeToNFON.
		if (m_defaultShippingService != null) 
		{
			serializer.serializeValue(PROPERTY_DEFAULTSHIPPINGSERVICE, m_defaultShippingService);
		}
		serializer.serializeValue(PROPERTY_DELIVERYSLOTGROUPS, m_deliverySlotGroups);
		if (m_hideFreeOptionsOnInvoice != null) 
		{
			serializer.serializeValue(PROPERTY_HIDEFREEOPTIONSONINVOICE, m_hideFreeOptionsOnInvoice);
		}
		if (m_invoicePickupsPaidOnDeliveryInRegister != null) 
		{
			serializer.serializeValue(PROPERTY_INVOICEPICKUPSPAIDONDELIVERYINREGISTER, m_invoicePickupsPaidOnDeliveryInRegister);
		}
		if (m_mergeItemsOnInvoice != null) 
		{
			serializer.serializeValue(PROPERTY_MERGEITEMSONINVOICE, m_mergeItemsOnInvoice);
		}
		serializer.serializeValue(PROPERTY_PAYMENTOPTIONS, m_paymentOptions);
		if (m_priceRuleEngineConfiguration != null) 
		{
			serializer.serializeValue(PROPERTY_PRICERULEENGINECONFIGURATION, m_priceRuleEngineConfiguration);
		}
		serializer.serializeValue(PROPERTY_PROCESSINGSLOTS, m_processingSlots);
		if (m_registerConfiguration != null) 
		{
			serializer.serializeValue(PROPERTY_REGISTERCONFIGURATION, m_registerConfiguration);
		}
		if (m_reservationConfiguration != null) 
		{
			serializer.serializeValue(PROPERTY_RESERVATIONCONFIGURATION, m_reservationConfiguration);
		}
		if (m_reservationReminderTriggered != null) 
		{
			serializer.serializeValue(PROPERTY_RESERVATIONREMINDERTRIGGERED, m_reservationReminderTriggered);
		}
		serializer.serializeValue(PROPERTY_IDENTIFIERFORMATS, m_identifierFormats);
		if (m_singletonID != null) 
		{
			serializer.serializeValue(PROPERTY_SINGLETONID, m_singletonID);
		}
		super.serializeToNFON(serializer);
	}

	@Override public void toNFON(final NFONSerializerAPI serializer)
		throws IOException
	{
		// The type tag is written before any property, and its value matches the prefix of the
		// JSONTransformator names used for display objects.
		serializer.serializeValue("@type", "n4.metacompany.jobs.OrderSingleton");
		serializeToNFON(serializer);
	}

	
	/**
	 * Maps property paths to the commands that change them. There are eight single-value entries,
	 * each naming a command type, a PATH parameter, a MappingCommandHint and the same method name
	 * the matching factory above uses. deliverySlotGroups, processingSlots, identifierFormats,
	 * reservationReminderTriggered and singletonID have no entry.
	 */
	private static Mapping getClassCommandMappings() {

		return new Mapping(
		 new MappingEntry[] {
		  new MappingEntry(
			"defaultShippingService",
			new MappingCommandEntry[] {
			new MappingCommandEntry(
				MappingCommandType.VALUE, // Single value mapping
				new MappingCommandDefinition[] {
				new MappingCommandDefinition(
					"n4.metacompany.jobs.orders.commands.SetDefaultShippingServiceCommand",
					new MappingCommandParameterEntry[] {
					new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "defaultShippingService")
					},
					MappingCommandHint.ORDERSINGLETON_SETDEFAULTSHIPPINGSERVICE,
					com.n4.framework.model.persistence.PersistenceOperation.OTHER,
						true,
						false,
					"setDefaultShippingService", false, null, null
				)
				},
				null,
				null 
			)
			}
		  ),
		  new MappingEntry(
			"hideFreeOptionsOnInvoice",
			new MappingCommandEntry[] {
			new MappingCommandEntry(
				MappingCommandType.VALUE, // Single value mapping
				new MappingCommandDefinition[] {
				new MappingCommandDefinition(
					"n4.metacompany.jobs.orders.commands.SetHideFreeOptionsOnInvoiceCommand",
					new MappingCommandParameterEntry[] {
					new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "hideFreeOptionsOnInvoice")
					},
					MappingCommandHint.ORDERSINGLETON_SETHIDEFREEOPTIONSONINVOICE,
					com.n4.framework.model.persistence.PersistenceOperation.OTHER,
						true,
						false,
					"setHideFreeOptionsOnInvoice", false, null, null
				)
				},
				null,
				null 
			)
			}
		  ),
		  new MappingEntry(
			"invoicePickupsPaidOnDeliveryInRegister",
			new MappingCommandEntry[] {
			new MappingCommandEntry(
				MappingCommandType.VALUE, // Single value mapping
				new MappingCommandDefinition[] {
				new MappingCommandDefinition(
					"n4.metacompany.jobs.orders.commands.SetInvoicePickupsPaidOnDeliveryInRegisterCommand",
					new MappingCommandParameterEntry[] {
					new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "invoicePickupsPaidOnDeliveryInRegister")
					},
					MappingCommandHint.ORDERSINGLETON_SETINVOICEPICKUPSPAIDONDELIVERYINREGISTER,
					com.n4.framework.model.persistence.PersistenceOperation.OTHER,
						true,
						false,
					"setInvoicePickupsPaidOnDeliveryInRegister", false, null, null
				)
				},
				null,
				null 
			)
			}
		  ),
		  new MappingEntry(
			"mergeItemsOnInvoice",
			new MappingCommandEntry[] {
			new MappingCommandEntry(
				MappingCommandType.VALUE, // Single value mapping
				new MappingCommandDefinition[] {
				new MappingCommandDefinition(
					"n4.metacompany.jobs.orders.commands.SetMergeItemsOnInvoiceCommand",
					new MappingCommandParameterEntry[] {
					new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "mergeItemsOnInvoice")
					},
					MappingCommandHint.ORDERSINGLETON_SETMERGEITEMSONINVOICE,
					com.n4.framework.model.persistence.PersistenceOperation.OTHER,
						true,
						false,
					"setMergeItemsOnInvoice", false, null, null
				)
				},
				null,
				null 
			)
			}
		  ),
		  new MappingEntry(
			"paymentOptions",
			new MappingCommandEntry[] {
			new MappingCommandEntry(
				MappingCommandType.VALUE, // Single value mapping
				new MappingCommandDefinition[] {
				new MappingCommandDefinition(
					"n4.metacompany.jobs.orders.commands.SetSingletonPaymentOptionsCommand",
					new MappingCommandParameterEntry[] {
					new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "paymentOptions")
					},
					MappingCommandHint.ORDERSINGLETON_SETPAYMENTOPTIONS,
					com.n4.framework.model.persistence.PersistenceOperation.OTHER,
						true,
						false,
					"setPaymentOptions", false, null, null
				)
				},
				null,
				null 
			)
			}
		  ),
		  new MappingEntry(
			"priceRuleEngineConfiguration",
			new MappingCommandEntry[] {
			new MappingCommandEntry(
				MappingCommandType.VALUE, // Single value mapping
				new MappingCommandDefinition[] {
				new MappingCommandDefinition(
					"n4.metacompany.jobs.orders.commands.SetPriceRuleEngineConfigurationCommand",
					new MappingCommandParameterEntry[] {
					new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "priceRuleEngineConfiguration")
					},
					MappingCommandHint.ORDERSINGLETON_SETPRICERULEENGINECONFIGURATION,
					com.n4.framework.model.persistence.PersistenceOperation.OTHER,
						true,
						false,
					"setPriceRuleEngineConfiguration", false, null, null
				)
				},
				null,
				null 
			)
			}
		  ),
		  new MappingEntry(
			"registerConfiguration",
			new MappingCommandEntry[] {
			new MappingCommandEntry(
				MappingCommandType.VALUE, // Single value mapping
				new MappingCommandDefinition[] {
				new MappingCommandDefinition(
					"n4.metacompany.jobs.orders.commands.SetRegisterConfigurationCommand",
					new MappingCommandParameterEntry[] {
					new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "registerConfiguration")
					},
					MappingCommandHint.ORDERSINGLETON_SETREGISTERCONFIGURATION,
					com.n4.framework.model.persistence.PersistenceOperation.OTHER,
						true,
						false,
					"setRegisterConfiguration", false, null, null
				)
				},
				null,
				null 
			)
			}
		  ),
		  new MappingEntry(
			"reservationConfiguration",
			new MappingCommandEntry[] {
			new MappingCommandEntry(
				MappingCommandType.VALUE, // Single value mapping
				new MappingCommandDefinition[] {
				new MappingCommandDefinition(
					"n4.metacompany.jobs.orders.commands.SetReservationConfigurationCommand",
					new MappingCommandParameterEntry[] {
					new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reservationConfiguration")
					},
					MappingCommandHint.ORDERSINGLETON_SETRESERVATIONCONFIGURATION,
					com.n4.framework.model.persistence.PersistenceOperation.OTHER,
						true,
						false,
					"setReservationConfiguration", false, null, null
				)
				},
				null,
				null 
			)
			}
		  )
		 }
		);

	} // getClassCommandMappings()

	
	/**
	 * Same short name as the last path segment of the URIs built in getTargetURI, getN4URI and
	 * getGetSingletonCommand; keep them in step when renaming.
	 */
	@Override protected String getTypeShortName()
	{
		return "jobs_ordersingleton";
	}
}
