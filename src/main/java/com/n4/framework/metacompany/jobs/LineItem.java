package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowStatusForLineItem;
import com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation;
import com.n4.framework.metacompany.jobs.orders.ItemLoyaltyProgramAdjustment;
import com.n4.framework.metacompany.jobs.orders.ItemSalesVoucherAdjustment;
import com.n4.framework.metacompany.jobs.orders.ItemServiceSurcharge;
import com.n4.framework.metacompany.jobs.orders.LineItemBillingStatus;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.resources.AssemblyArea;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.features.InstantiatedFeatureValue;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.content.ContentDataList;
import java.util.HashMap;
import java.util.Map;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.jobs.orders.EscrowSupplierInfo;
import com.n4.framework.metacompany.jobs.orders.ExternalPricingInformation;
import com.n4.framework.metacompany.jobs.orders.ItemDiscount;
import com.n4.framework.metacompany.jobs.orders.ItemMarkup;
import com.n4.framework.metacompany.jobs.orders.ItemPrice;
import com.n4.framework.metacompany.jobs.orders.ItemTax;
import com.n4.framework.metacompany.ledger.IncomeKeyword;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.TaxExemption;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.ExtraChargeType;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOptionSnapshot;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.lots.Lot;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.TaxID;
import com.n4.framework.model.common.TimeSpan;
import java.util.function.Supplier;
import com.n4.framework.model.N4Object;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.metacompany.jobs.orders.ManualPrice;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowStatus;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowTypeForLineItem;
import com.n4.framework.metacompany.jobs.orders.DiscountType;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustment;
import com.n4.framework.metacompany.jobs.orders.ManualServiceSurcharge;
import com.n4.framework.metacompany.jobs.orders.MarkupType;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.metacompany.jobs.orders.ServiceSurchargeApplication;
import com.n4.framework.metacompany.ledger.IncomeKeywordType;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import java.io.IOException;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;


public class LineItem extends JobItem implements SupportsNFON {

	/**
	 * Serialized instances carry this value. Changing it makes Java serialization reject
	 * previously written instances with an InvalidClassException, so it should only change when
	 * older serialized forms are meant to become unreadable.
	 */
	private static final long serialVersionUID = 20200624085524892L;

	/**
	 * Property names are kept in alphabetical order of their string values. Each one that has a
	 * field in this class matches that field's name without the m_ prefix, for example
	 * "assemblyArea" for m_assemblyArea. The compiler does not tie the string to the field, so
	 * renaming a field leaves its constant unchanged. Protected visibility lets subclasses use the
	 * same names instead of retyping the strings.
	 */
	protected static final String PROPERTY_ADDITIONALINVOICEINFORMATION = "additionalInvoiceInformation";

	protected static final String PROPERTY_APPLICABLESALESVOUCHERS = "applicableSalesVouchers";

	protected static final String PROPERTY_ASSEMBLYAREA = "assemblyArea";

	protected static final String PROPERTY_ASSEMBLYLOCATION = "assemblyLocation";

	protected static final String PROPERTY_ASSEMBLYSLIP = "assemblySlip";

	protected static final String PROPERTY_BILLINGSTATUS = "billingStatus";

	protected static final String PROPERTY_BOUNDTO = "boundTo";

	protected static final String PROPERTY_CANCELATIONINFO = "cancelationInfo";

	protected static final String PROPERTY_CANCELATIONREASON = "cancelationReason";

	protected static final String PROPERTY_CLAIMEDQUANTITY = "claimedQuantity";

	protected static final String PROPERTY_CUSTOMWORKFLOWSTATUS = "customWorkflowStatus";

	protected static final String PROPERTY_DEFAULTOPTIONQUANTITY = "defaultOptionQuantity";

	protected static final String PROPERTY_DELIVERY = "delivery";

	protected static final String PROPERTY_DELIVERYADDRESS = "deliveryAddress";

	protected static final String PROPERTY_DELIVERYNOTE = "deliveryNote";

	protected static final String PROPERTY_DELIVERYTIMERANGE = "deliveryTimeRange";

	protected static final String PROPERTY_DEPENDENCYTYPE = "dependencyType";

	protected static final String PROPERTY_DEPENDINGLINEITEMS = "dependingLineItems";

	protected static final String PROPERTY_DEPENDSON = "dependsOn";

	protected static final String PROPERTY_DERIVEDFROM = "derivedFrom";

	protected static final String PROPERTY_DISCOUNTEDQUANTITY = "discountedQuantity";

	protected static final String PROPERTY_DURATION = "duration";

	protected static final String PROPERTY_ENTITY = "entity";

	protected static final String PROPERTY_ENTITYCATEGORIES = "entityCategories";

	protected static final String PROPERTY_ESCROWSUPPLIERINFO = "escrowSupplierInfo";

	protected static final String PROPERTY_EXTERNALID = "externalID";

	protected static final String PROPERTY_EXTRACHARGETYPE = "extraChargeType";

	protected static final String PROPERTY_FAILEDQUANTITY = "failedQuantity";

	protected static final String PROPERTY_FULFILLMENTPROVIDER = "fulfillmentProvider";

	protected static final String PROPERTY_FULFILLMENTSERVICELEVEL = "fulfillmentServiceLevel";

	protected static final String PROPERTY_FULFILLMENTSTATUS = "fulfillmentStatus";

	/**
	 * The gross and net amount names pair up one to one: the plain amount, nine "before" stages
	 * with matching suffixes, and the per-unit price. That gives 1 + 9 + 1 = 11 gross names and 11
	 * net names. A stage added on one side without its twin breaks that pairing.
	 */
	protected static final String PROPERTY_GROSSAMOUNT = "grossAmount";

	protected static final String PROPERTY_GROSSAMOUNTBEFORELOYALTYDISCOUNTS = "grossAmountBeforeLoyaltyDiscounts";

	protected static final String PROPERTY_GROSSAMOUNTBEFOREPRIMARYDISCOUNTABLEMARKUPS =
		"grossAmountBeforePrimaryDiscountableMarkups";

	protected static final String PROPERTY_GROSSAMOUNTBEFOREPRIMARYDISCOUNTS = "grossAmountBeforePrimaryDiscounts";

	protected static final String PROPERTY_GROSSAMOUNTBEFOREPRIMARYNONDISCOUNTABLEMARKUPS =
		"grossAmountBeforePrimaryNonDiscountableMarkups";

	protected static final String PROPERTY_GROSSAMOUNTBEFOREROUNDING = "grossAmountBeforeRounding";

	protected static final String PROPERTY_GROSSAMOUNTBEFORESECONDARYDISCOUNTABLEMARKUPS =
		"grossAmountBeforeSecondaryDiscountableMarkups";

	protected static final String PROPERTY_GROSSAMOUNTBEFORESECONDARYDISCOUNTS = "grossAmountBeforeSecondaryDiscounts";

	protected static final String PROPERTY_GROSSAMOUNTBEFORESECONDARYNONDISCOUNTABLEMARKUPS =
		"grossAmountBeforeSecondaryNonDiscountableMarkups";

	protected static final String PROPERTY_GROSSAMOUNTBEFORESERVICESURCHARGES = "grossAmountBeforeServiceSurcharges";

	protected static final String PROPERTY_GROSSPRICEPERUNIT = "grossPricePerUnit";

	protected static final String PROPERTY_HANDLEDQUANTITY = "handledQuantity";

	protected static final String PROPERTY_HASDEPENDINGLINEITEMS = "hasDependingLineItems";

	protected static final String PROPERTY_INVOICE = "invoice";

	protected static final String PROPERTY_INVOICEDAMOUNT = "invoicedAmount";

	protected static final String PROPERTY_INVOICEDON = "invoicedOn";

	protected static final String PROPERTY_INVOICEDQUANTITY = "invoicedQuantity";

	protected static final String PROPERTY_ISAUTOMATICDEPENDENCY = "isAutomaticDependency";

	protected static final String PROPERTY_ISTAKEAWAY = "isTakeAway";

	protected static final String PROPERTY_ITEMCONDITION = "itemCondition";

	protected static final String PROPERTY_ITEMLABEL = "itemLabel";

	protected static final String PROPERTY_KEYWORD = "keyword";

	protected static final String PROPERTY_LASTEXTERNALPRICINGINFORMATION = "lastExternalPricingInformation";

	protected static final String PROPERTY_LINEITEMGROUP = "lineItemGroup";

	protected static final String PROPERTY_LOT = "lot";

	protected static final String PROPERTY_LOYALTYDISCOUNT = "loyaltyDiscount";

	protected static final String PROPERTY_LOYALTYPROGRAMSADJUSTMENTS = "loyaltyProgramsAdjustments";

	protected static final String PROPERTY_MANUFACTURER = "manufacturer";

	protected static final String PROPERTY_MANUFACTURERIDS = "manufacturerIds";

	protected static final String PROPERTY_MINIMUMPRICE = "minimumPrice";

	protected static final String PROPERTY_NETAMOUNT = "netAmount";

	protected static final String PROPERTY_NETAMOUNTBEFORELOYALTYDISCOUNTS = "netAmountBeforeLoyaltyDiscounts";

	protected static final String PROPERTY_NETAMOUNTBEFOREPRIMARYDISCOUNTABLEMARKUPS =
		"netAmountBeforePrimaryDiscountableMarkups";

	protected static final String PROPERTY_NETAMOUNTBEFOREPRIMARYDISCOUNTS = "netAmountBeforePrimaryDiscounts";

	protected static final String PROPERTY_NETAMOUNTBEFOREPRIMARYNONDISCOUNTABLEMARKUPS =
		"netAmountBeforePrimaryNonDiscountableMarkups";

	protected static final String PROPERTY_NETAMOUNTBEFOREROUNDING = "netAmountBeforeRounding";

	protected static final String PROPERTY_NETAMOUNTBEFORESECONDARYDISCOUNTABLEMARKUPS =
		"netAmountBeforeSecondaryDiscountableMarkups";

	protected static final String PROPERTY_NETAMOUNTBEFORESECONDARYDISCOUNTS = "netAmountBeforeSecondaryDiscounts";

	protected static final String PROPERTY_NETAMOUNTBEFORESECONDARYNONDISCOUNTABLEMARKUPS =
		"netAmountBeforeSecondaryNonDiscountableMarkups";

	protected static final String PROPERTY_NETAMOUNTBEFORESERVICESURCHARGES = "netAmountBeforeServiceSurcharges";

	protected static final String PROPERTY_NETPRICEPERUNIT = "netPricePerUnit";

	protected static final String PROPERTY_ONPREMISETARGET = "onPremiseTarget";

	protected static final String PROPERTY_ORDERDATE = "orderDate";

	protected static final String PROPERTY_PAIDAMOUNT = "paidAmount";

	protected static final String PROPERTY_PAIDQUANTITY = "paidQuantity";

	protected static final String PROPERTY_PARTS = "parts";

	protected static final String PROPERTY_PENDINGORDERCAUSE = "pendingOrderCause";

	protected static final String PROPERTY_PICKUP = "pickup";

	protected static final String PROPERTY_PREPAREDQUANTITY = "preparedQuantity";

	protected static final String PROPERTY_PRICEINFO = "priceInfo";

	protected static final String PROPERTY_PRICEISGROSS = "priceIsGross";

	protected static final String PROPERTY_PRICEPERUNIT = "pricePerUnit";

	protected static final String PROPERTY_PRIMARYDISCOUNT = "primaryDiscount";

	protected static final String PROPERTY_PRIMARYDISCOUNTABLEMARKUP = "primaryDiscountableMarkup";

	protected static final String PROPERTY_PRIMARYNONDISCOUNTABLEMARKUP = "primaryNonDiscountableMarkup";

	protected static final String PROPERTY_PROCESSINGSLOT = "processingSlot";

	protected static final String PROPERTY_QUANTITY = "quantity";

	protected static final String PROPERTY_RECEIVEDON = "receivedOn";

	protected static final String PROPERTY_RECEIVEDQUANTITY = "receivedQuantity";

	protected static final String PROPERTY_RECONCILEDAMOUNT = "reconciledAmount";

	protected static final String PROPERTY_RECONCILEDQUANTITY = "reconciledQuantity";

	protected static final String PROPERTY_RESOURCE = "resource";

	protected static final String PROPERTY_RESOURCEEXCHANGEABLE = "resourceExchangeable";

	protected static final String PROPERTY_RESOURCEFEATUREVALUES = "resourceFeatureValues";

	protected static final String PROPERTY_RESOURCEOPTIONSNAPSHOT = "resourceOptionSnapshot";

	protected static final String PROPERTY_SALESINVOICE = "salesInvoice";

	protected static final String PROPERTY_SALESTYPE = "salesType";

	protected static final String PROPERTY_SCHEDULEDDELIVERY = "scheduledDelivery";

	protected static final String PROPERTY_SECONDARYDISCOUNT = "secondaryDiscount";

	protected static final String PROPERTY_SECONDARYDISCOUNTABLEMARKUP = "secondaryDiscountableMarkup";

	protected static final String PROPERTY_SECONDARYNONDISCOUNTABLEMARKUP = "secondaryNonDiscountableMarkup";

	protected static final String PROPERTY_SECONDASSEMBLYLOCATION = "secondAssemblyLocation";

	protected static final String PROPERTY_SERVICEAREA = "serviceArea";

	protected static final String PROPERTY_SERVICELOCATION = "serviceLocation";

	protected static final String PROPERTY_SERVICESURCHARGES = "serviceSurcharges";

	protected static final String PROPERTY_SHIPPEDON = "shippedOn";

	protected static final String PROPERTY_SHIPPEDQUANTITY = "shippedQuantity";

	protected static final String PROPERTY_SHORTNAME = "shortName";

	protected static final String PROPERTY_SOURCEEXCLUDEFROMDISCOUNTS = "sourceExcludeFromDiscounts";

	protected static final String PROPERTY_SOURCEPRICEISGROSS = "sourcePriceIsGross";

	protected static final String PROPERTY_SOURCEPRICEPERUNIT = "sourcePricePerUnit";

	protected static final String PROPERTY_SOURCEUNIT = "sourceUnit";

	protected static final String PROPERTY_SPECIALINSTRUCTIONS = "specialInstructions";

	protected static final String PROPERTY_STARTPRICE = "startPrice";

	protected static final String PROPERTY_STORAGELOCATION = "storageLocation";

	protected static final String PROPERTY_TAXAMOUNT = "taxAmount";

	protected static final String PROPERTY_TAXES = "taxes";

	protected static final String PROPERTY_TAXEXEMPTION = "taxExemption";

	protected static final String PROPERTY_TAXIDS = "taxIDs";

	protected static final String PROPERTY_TAXINFO = "taxInfo";

	protected static final String PROPERTY_TYPE = "type";

	protected static final String PROPERTY_USENETAMOUNTS = "useNetAmounts";

	protected static final String PROPERTY_USERDESELECTEDPRICERULES = "userDeselectedPriceRules";

	protected static final String PROPERTY_USERSELECTEDPRICERULES = "userSelectedPriceRules";

	/**
	 * Each entry is a fully qualified command class name, a '#', then a method name, all as plain
	 * text. Renaming a listed command class or method does not update these strings, and the
	 * compiler will not flag a stale entry. This list holds ChangeFulfillmentStatusCommand but not
	 * LineItemChangeStatusCommand. The fulfillment-status list below is the mirror image, so each
	 * status command's list names the other status command and never itself.
	 */
	protected static final String[] s_allowedSecondaryCommands_changeStatus = {
		"n4.metacompany.jobs.lineItems.commands.ChangeFulfillmentStatusCommand#changeFulfillmentStatus",
		"n4.metacompany.jobs.lineItems.commands.SetDeliveryNoteCommand#setDeliveryNote",
		"n4.metacompany.jobs.lineItems.commands.SetShippedOnCommand#setShippedOn",
		"n4.metacompany.jobs.lineItems.commands.SetInvoicedOnCommand#setInvoicedOn",
		"n4.metacompany.jobs.lineItems.commands.SetInvoiceDocumentCommand#setInvoiceDocument",
		"n4.metacompany.resources.log.commands.ChangeLogEntryStatusCommand#changeStatus",
		"n4.metacompany.resources.log.commands.SetQuantityCommand#setQuantity",
		"n4.metacompany.resources.log.commands.ChangeGoodsLogEntryStatusCommand#changeGoodsLogEntryStatus",
		"n4.metacompany.resources.log.commands.TimeLogEntrySetQuantityCommand#setQuantity",
		"n4.metacompany.resources.log.commands.SetDurationCommand#setDuration",
		"n4.metacompany.common.commands.DataBagModificationCommand#updateDataBag",
		"n4.metacompany.common.commands.RecordMaterialCommand#recordMaterial",
		"n4.metacompany.common.commands.RecordTimeCommand#recordTime"};

	/**
	 * Same thirteen entries as the change-status list except the first, which here is
	 * LineItemChangeStatusCommand in place of ChangeFulfillmentStatusCommand. When a shared entry
	 * is added or removed, both lists have to be edited, or they drift apart.
	 */
	protected static final String[] s_allowedSecondaryCommands_changeFulfillmentStatus = {
		"n4.metacompany.jobs.lineItems.commands.LineItemChangeStatusCommand#changeStatus",
		"n4.metacompany.jobs.lineItems.commands.SetDeliveryNoteCommand#setDeliveryNote",
		"n4.metacompany.jobs.lineItems.commands.SetShippedOnCommand#setShippedOn",
		"n4.metacompany.jobs.lineItems.commands.SetInvoicedOnCommand#setInvoicedOn",
		"n4.metacompany.jobs.lineItems.commands.SetInvoiceDocumentCommand#setInvoiceDocument",
		"n4.metacompany.resources.log.commands.ChangeLogEntryStatusCommand#changeStatus",
		"n4.metacompany.resources.log.commands.SetQuantityCommand#setQuantity",
		"n4.metacompany.resources.log.commands.ChangeGoodsLogEntryStatusCommand#changeGoodsLogEntryStatus",
		"n4.metacompany.resources.log.commands.TimeLogEntrySetQuantityCommand#setQuantity",
		"n4.metacompany.resources.log.commands.SetDurationCommand#setDuration",
		"n4.metacompany.common.commands.DataBagModificationCommand#updateDataBag",
		"n4.metacompany.common.commands.RecordMaterialCommand#recordMaterial",
		"n4.metacompany.common.commands.RecordTimeCommand#recordTime"};

	/**
	 * Only two entries, and neither of the two status commands named in the lists above is among
	 * them.
	 */
	protected static final String[] s_allowedSecondaryCommands_updateCustomWorkflowStatus = {
		"n4.metacompany.jobs.lineItems.commands.UpdateCustomWorkflowStatus#updateCustomWorkflowStatus",
		"n4.metacompany.jobs.orders.commands.OrderProcessCommand#processOrder"};

	/**
	 * Holds only LINEITEM_ hints, each listed once. Being private, it is read only from within
	 * this class.
	 */
	private static final MappingCommandHint[] classDirectPathForMappings = {MappingCommandHint.LINEITEM_UPDATELINEITEM,
		MappingCommandHint.LINEITEM_SETSHORTNAME, MappingCommandHint.LINEITEM_CHANGESTATUS,
		MappingCommandHint.LINEITEM_SETRESOURCE, MappingCommandHint.LINEITEM_SETRESOURCEEXCHANGEABLE,
		MappingCommandHint.LINEITEM_SETQUANTITY, MappingCommandHint.LINEITEM_SETMANUALPRICEPERUNIT,
		MappingCommandHint.LINEITEM_SETMANUALTAXES, MappingCommandHint.LINEITEM_SETITEMCONDITION,
		MappingCommandHint.LINEITEM_SETSCHEDULEDDELIVERY, MappingCommandHint.LINEITEM_SETSHIPPEDON,
		MappingCommandHint.LINEITEM_SETINVOICEDON, MappingCommandHint.LINEITEM_SETINVOICEDOCUMENT,
		MappingCommandHint.LINEITEM_SETDELIVERYNOTE, MappingCommandHint.LINEITEM_CHANGEFULFILLMENTSTATUS,
		MappingCommandHint.LINEITEM_SETRESOURCEFEATUREVALUES, MappingCommandHint.LINEITEM_SETDEPENDSON,
		MappingCommandHint.LINEITEM_SETBOUNDTO, MappingCommandHint.LINEITEM_SETPARTS,
		MappingCommandHint.LINEITEM_SETEXTERNALID, MappingCommandHint.LINEITEM_SETITEMLABEL,
		MappingCommandHint.LINEITEM_SETMANUFACTURERIDS, MappingCommandHint.LINEITEM_SETSALESTYPE,
		MappingCommandHint.LINEITEM_SETFULFILLMENTPROVIDER, MappingCommandHint.LINEITEM_SETFULFILLMENTSERVICELEVEL,
		MappingCommandHint.LINEITEM_SETDELIVERYTIMERANGE, MappingCommandHint.LINEITEM_SETDELIVERYADDRESS,
		MappingCommandHint.LINEITEM_SETONPREMISETARGET, MappingCommandHint.LINEITEM_SETPICKUP,
		MappingCommandHint.LINEITEM_SETDELIVERY, MappingCommandHint.LINEITEM_SETSTORAGELOCATION,
		MappingCommandHint.LINEITEM_SETSERVICELOCATION, MappingCommandHint.LINEITEM_SETASSEMBLYAREA,
		MappingCommandHint.LINEITEM_SETASSEMBLYLOCATION, MappingCommandHint.LINEITEM_SETSECONDASSEMBLYLOCATION,
		MappingCommandHint.LINEITEM_SETSTARTPRICE, MappingCommandHint.LINEITEM_SETMINIMUMPRICE,
		MappingCommandHint.LINEITEM_SETMANUALDISCOUNT, MappingCommandHint.LINEITEM_CHANGEUSERSELECTEDPRICERULES,
		MappingCommandHint.LINEITEM_SETDURATION, MappingCommandHint.LINEITEM_SETPROCESSINGSLOT,
		MappingCommandHint.LINEITEM_SETLINEITEMGROUP, MappingCommandHint.LINEITEM_SETSPECIALINSTRUCTIONS,
		MappingCommandHint.LINEITEM_SETISTAKEAWAY, MappingCommandHint.LINEITEM_SETLASTEXTERNALPRICINGINFORMATION,
		MappingCommandHint.LINEITEM_SETLOT, MappingCommandHint.LINEITEM_SETADDITIONALINVOICEINFORMATION};

	/**
	 * Starts empty here and is one map shared by every LineItem. HashMap does no locking of its
	 * own, so any writes after class loading need ordering by whoever makes them.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

	/**
	 * Collection fields like this one are final. The collection object stays the same for the life
	 * of the instance, and changes go into its contents. Java requires every constructor to assign
	 * each final field exactly once. Single-valued fields such as m_assemblyArea are not final and
	 * can be replaced outright.
	 */
	@NFON_READ
	private final ContentDataList<AdditionalInvoiceInformation> m_additionalInvoiceInformation;

	@NFON_READ
	private final ContentDataList<ItemSalesVoucherAdjustment> m_applicableSalesVouchers;

	@NFON_READ
	private IDORef<StorageLocation, AssemblyArea> m_assemblyArea;

	@NFON_READ
	private PDORef<AssemblyLocation> m_assemblyLocation;

	@NFON_READ
	private PDORef<Document> m_assemblySlip;

	@NFON_READ
	private LineItemBillingStatus m_billingStatus;

	/**
	 * Refers to another LineItem. Line items can therefore reference one another, both through
	 * this field and through the entries of m_dependingLineItems.
	 */
	@NFON_READ
	private PDORef<LineItem> m_boundTo;

	@NFON_READ
	private CancelationInfoForLineItem m_cancelationInfo;

	@NFON_READ
	private LineItemCancelationReason m_cancelationReason;

	@NFON_READ
	private Quantity<?> m_claimedQuantity;

	@NFON_READ
	private CustomWorkflowStatusForLineItem m_customWorkflowStatus;

	@NFON_READ
	private final DataList<PDORef<LineItem>> m_dependingLineItems;

	/**
	 * The wildcard lets a single list hold references to several different AbstractCategory
	 * subclasses at once.
	 */
	@NFON_READ
	private final DataList<PDORef<? extends AbstractCategory>> m_entityCategories;

	@NFON_READ
	private final ContentDataList<ItemLoyaltyProgramAdjustment> m_loyaltyProgramsAdjustments;

	@NFON_READ
	private final DataList<String> m_manufacturerIds;

	@NFON_READ
	private final ContentDataList<LineItemPart> m_parts;

	@NFON_READ
	private final ContentDataList<InstantiatedFeatureValue> m_resourceFeatureValues;

	@NFON_READ
	private final ContentDataList<ItemServiceSurcharge> m_serviceSurcharges;

	@NFON_READ
	private final DataSet<PDORef<Tax>> m_taxes;

	@NFON_READ
	private final DataList<PDORef<PriceRule>> m_userDeselectedPriceRules;

	@NFON_READ
	private final DataList<PDORef<PriceRule>> m_userSelectedPriceRules;

    static
    {
        // Keys are the property names without the m_ prefix and must match exactly the strings
        // passed to _getPlatformDefaultAndUpdateState.
        s_platformDefaultValues.put("extraChargeType", ExtraChargeType.NONE);
        s_platformDefaultValues.put("resourceExchangeable", Boolean.FALSE);
        s_platformDefaultValues.put("type", LineItemType.RESOURCE);
        s_platformDefaultValues.put("useNetAmounts", Boolean.FALSE);
        s_platformDefaultValues.put("pkey", "");
        // a supplier, so that every line item gets its own status instance
        s_platformDefaultValues.put("status", new Supplier<Status<JobStatusType>>()
        {
            @Override
            public Status<JobStatusType> get()
            {
                return new Status<>(JobStatusType.PLANNED);
            }
        });
        s_platformDefaultValues.put("hasFYIRoleForAll", Boolean.FALSE);
        s_platformDefaultValues.put("hasPendingChanges", Boolean.FALSE);
        // Stored as a Long, so a reader that casts it to Long succeeds; a plain 0 would box to
        // Integer.
        s_platformDefaultValues.put("numberOfPendingChanges", 0L);
    }

    /**
     * Each cast here must match the type stored under its key in s_platformDefaultValues, or
     * constructing a LineItem throws ClassCastException. ItemPrice and ItemTax are created per
     * instance, so no two items share price or tax state. m_hasDependingLineItems is assigned
     * directly rather than read from the map.
     */
    private final void _setupPropertyDefaults()
    {
        m_extraChargeType = (ExtraChargeType) _getPlatformDefaultAndUpdateState("extraChargeType");
        m_hasDependingLineItems = Boolean.FALSE;
        m_priceInfo = new ItemPrice();
        m_resourceExchangeable = (Boolean) _getPlatformDefaultAndUpdateState("resourceExchangeable");
        m_taxInfo = new ItemTax();
        m_type = (LineItemType) _getPlatformDefaultAndUpdateState("type");
        m_useNetAmounts = (Boolean) _getPlatformDefaultAndUpdateState("useNetAmounts");
    }

    // CHECKSTYLE_OFF NFONComponentsCheck
    @NFON_READ()
    private Quantity<?> m_defaultOptionQuantity;

    @NFON_READ()
    private GoodsDelivery m_delivery;
    @NFON_READ()
    private OrderAddress m_deliveryAddress;
    @NFON_READ()
    private PDORef<Document> m_deliveryNote;
    @NFON_READ()
    private TimeSpan m_deliveryTimeRange;

    /**
     * used together with {@link #m_dependsOn} to build dependencies between line items
     */
    @NFON_READ()
    private LineItemDependencyType m_dependencyType;
    /**
     * line item this line item depends on
     */
    @NFON_READ()
    private PDORef<LineItem> m_dependsOn;
    @NFON_READ()
    private IDORef<? extends PersistableDataObject, ? extends IdentifiableDataObject> m_derivedFrom;
    @NFON_READ()
    private Quantity<?> m_discountedQuantity;
    @NFON_READ()
    private TimeSpan m_duration;
    @NFON_READ()
    private EntityRef m_entity;
    @NFON_READ()
    private EscrowSupplierInfo m_escrowSupplierInfo;
    @NFON_READ()
    private String m_externalID;
    @NFON_READ()
    private ExtraChargeType m_extraChargeType;
    @NFON_READ()
    private Quantity<?> m_failedQuantity;
    @NFON_READ()
    private FulfillmentProvider m_fulfillmentProvider;
    @NFON_READ()
    private FulfillmentServiceLevel m_fulfillmentServiceLevel;
    @NFON_READ()
    private Status<FulfillmentStatusType> m_fulfillmentStatus;

    @NFON_READ()
    private Money m_grossAmount;
    @NFON_READ()
    private Money m_grossAmountBeforeLoyaltyDiscounts;
    @NFON_READ()
    private Money m_grossAmountBeforePrimaryDiscounts;
    @NFON_READ()
    private Money m_grossAmountBeforePrimaryDiscountableMarkups;
    @NFON_READ()
    private Money m_grossAmountBeforePrimaryNonDiscountableMarkups;

    @NFON_READ()
    private Money m_grossAmountBeforeRounding;
    @NFON_READ()
    private Money m_grossAmountBeforeSecondaryDiscounts;
    @NFON_READ()
    private Money m_grossAmountBeforeSecondaryDiscountableMarkups;
    @NFON_READ()
    private Money m_grossAmountBeforeSecondaryNonDiscountableMarkups;
    @NFON_READ()
    private Money m_grossAmountBeforeServiceSurcharges;
    @NFON_READ()
    private Money m_grossPricePerUnit;
    @NFON_READ()
    private Quantity<?> m_handledQuantity;
    /**
     * Starts as FALSE while m_dependingLineItems starts empty. Nothing in this class ties the two
     * together, so each must be updated on its own.
     */
    @NFON_READ()
    private Boolean m_hasDependingLineItems;
    @NFON_READ()
    private PDORef<Document> m_invoice;
    @NFON_READ()
    private Money m_invoicedAmount;
    @NFON_READ()
    private DateTime m_invoicedOn;
    @NFON_READ()
    private Quantity<?> m_invoicedQuantity;

    /**
     * Boolean fields not set in _setupPropertyDefaults start as null, not false. This covers this
     * field, m_isTakeAway and m_priceIsGross, so a reader must handle null separately from false.
     */
    @NFON_READ()
    private Boolean m_isAutomaticDependency;
    @NFON_READ()
    private Boolean m_isTakeAway;
    @NFON_READ()
    private ItemCondition m_itemCondition;
    @NFON_READ()
    private String m_itemLabel;
    @NFON_READ()
    private PDORef<IncomeKeyword> m_keyword;
    @NFON_READ()
    private ExternalPricingInformation m_lastExternalPricingInformation;
    @NFON_READ()
    private PDORef<Category> m_lineItemGroup;
    @NFON_READ()
    private PDORef<Lot> m_lot;
    @NFON_READ()
    private ItemDiscount m_loyaltyDiscount;
    @NFON_READ()
    private String m_manufacturer;
    @NFON_READ()
    private Money m_minimumPrice;
    @NFON_READ()
    private Money m_netAmount;
    @NFON_READ()
    private Money m_netAmountBeforeLoyaltyDiscounts;
    @NFON_READ()
    private Money m_netAmountBeforePrimaryDiscounts;
    @NFON_READ()
    private Money m_netAmountBeforePrimaryDiscountableMarkups;
    @NFON_READ()
    private Money m_netAmountBeforePrimaryNonDiscountableMarkups;
    @NFON_READ()
    private Money m_netAmountBeforeRounding;
    @NFON_READ()
    private Money m_netAmountBeforeSecondaryDiscounts;
    @NFON_READ()
    private Money m_netAmountBeforeSecondaryDiscountableMarkups;
    @NFON_READ()
    private Money m_netAmountBeforeSecondaryNonDiscountableMarkups;
    @NFON_READ()
    private Money m_netAmountBeforeServiceSurcharges;
    @NFON_READ()
    private Money m_netPricePerUnit;
    @NFON_READ()
    private PDORef<? extends AbstractTimeBasedResource> m_onPremiseTarget;
    @NFON_READ()
    private DateTime m_orderDate;
    @NFON_READ()
    private Money m_paidAmount;
    @NFON_READ()
    private Quantity<?> m_paidQuantity;
    @NFON_READ()
    private PendingOrderCause m_pendingOrderCause;
    @NFON_READ()
    private GoodsPickup m_pickup;
    @NFON_READ()
    private Quantity<?> m_preparedQuantity;
    @NFON_READ()
    private ItemPrice m_priceInfo;

    /**
     * when set to true, the final price per unit includes sales tax
     */
    @NFON_READ()
    private Boolean m_priceIsGross;

    @NFON_READ()
    private Money m_pricePerUnit;

    @NFON_READ()
    private ItemDiscount m_primaryDiscount;
    @NFON_READ()
    private ItemMarkup m_primaryDiscountableMarkup;
    @NFON_READ()
    private ItemMarkup m_primaryNonDiscountableMarkup;
    @NFON_READ()
    private PDORef<Category> m_processingSlot;
    @NFON_READ()
    private Quantity<?> m_quantity;
    @NFON_READ()
    private DateTime m_receivedOn;
    @NFON_READ()
    private Quantity<?> m_receivedQuantity;

    @NFON_READ()
    private Money m_reconciledAmount;
    @NFON_READ()
    private Quantity<?> m_reconciledQuantity;
    @NFON_READ()
    private PDORef<? extends Resource> m_resource;
    @NFON_READ()
    private Boolean m_resourceExchangeable;
    @NFON_READ()
    private ResourceOptionSnapshot m_resourceOptionSnapshot;
    @NFON_READ()
    private PDORef<IncomeTransaction> m_salesInvoice;
    @NFON_READ()
    private SalesType m_salesType;
    @NFON_READ()
    private DateTime m_scheduledDelivery;
    @NFON_READ()
    private PDORef<AssemblyLocation> m_secondAssemblyLocation;
    @NFON_READ()
    private ItemDiscount m_secondaryDiscount;
    @NFON_READ()
    private ItemMarkup m_secondaryDiscountableMarkup;
    @NFON_READ()
    private ItemMarkup m_secondaryNonDiscountableMarkup;
    @NFON_READ()
    private IDORef<ServiceLocation, ServiceArea> m_serviceArea;
    @NFON_READ()
    private PDORef<ServiceLocation> m_serviceLocation;
    @NFON_READ()
    private DateTime m_shippedOn;
    @NFON_READ()
    private Quantity<?> m_shippedQuantity;
    @NFON_READ()
    private String m_shortName;
    @NFON_READ()
    private Boolean m_sourceExcludeFromDiscounts;
    @NFON_READ()
    private Boolean m_sourcePriceIsGross;
    @NFON_READ()
    private Money m_sourcePricePerUnit;
    @NFON_READ()
    private Quantity<?> m_sourceUnit;
    @NFON_READ()
    private String m_specialInstructions;
    @NFON_READ()
    private Money m_startPrice;
    @NFON_READ()
    private PDORef<StorageLocation> m_storageLocation;
    @NFON_READ()
    private Money m_taxAmount;
    @NFON_READ()
    private TaxExemption m_taxExemption;
    @NFON_READ()
    private DataEnumSet<TaxID> m_taxIDs;
    @NFON_READ()
    private ItemTax m_taxInfo;
    @NFON_READ()
    private LineItemType m_type;
    @NFON_READ()
    private Boolean m_useNetAmounts;
    // CHECKSTYLE_ON NFONComponentsCheck

    public LineItem()
    {
        // Runs before the final content fields are assigned, so _setupPropertyDefaults must not
        // touch any of them.
        _setupPropertyDefaults();

        // Every final content field must be assigned in both constructors, or the class does not
        // compile. A field added here must also be added to the keyed constructor. The
        // ContentDataList fields receive this line item as their owner, while the plain DataList
        // and DataSet fields take no owner.
        m_additionalInvoiceInformation = new ContentDataList<>(this);
        m_applicableSalesVouchers = new ContentDataList<>(this);
        m_dependingLineItems = new DataList<>();
        m_entityCategories = new DataList<>();
        m_loyaltyProgramsAdjustments = new ContentDataList<>(this);
        m_manufacturerIds = new DataList<>();
        m_parts = new ContentDataList<>(this);
        m_resourceFeatureValues = new ContentDataList<>(this);
        m_serviceSurcharges = new ContentDataList<>(this);
        m_taxes = new DataSet<>();
        m_userDeselectedPriceRules = new DataList<>();
        m_userSelectedPriceRules = new DataList<>();
    }

    /**
     * Passes the key to JobItem first, then performs the same initialisation as the no-argument
     * constructor.
     */
    public LineItem(final String key)
    {
        super(key);

        _setupPropertyDefaults();

        m_additionalInvoiceInformation = new ContentDataList<>(this);
        m_applicableSalesVouchers = new ContentDataList<>(this);
        m_dependingLineItems = new DataList<>();
        m_entityCategories = new DataList<>();
        m_loyaltyProgramsAdjustments = new ContentDataList<>(this);
        m_manufacturerIds = new DataList<>();
        m_parts = new ContentDataList<>(this);
        m_resourceFeatureValues = new ContentDataList<>(this);
        m_serviceSurcharges = new ContentDataList<>(this);
        m_taxes = new DataSet<>();
        m_userDeselectedPriceRules = new DataList<>();
        m_userSelectedPriceRules = new DataList<>();
    }

	/**
	 * This is the field-by-field copy used by _createClone. depth goes unchanged to super and to
	 * every cloneCopy call, so the whole item is cloned at one depth. Java runs super(other,
	 * depth) first. The assignments below run after it, so their values are what the clone ends up
	 * with, even for fields the super constructor may already have set.
	 */
	protected LineItem(LineItem other, int depth) {
		super(other, depth);
		// Each checkProperty name is the field name without its m_ prefix, for example
		// m_additionalInvoiceInformation becomes "additionalInvoiceInformation". Keep the two in
		// step when renaming a field. The value checkProperty returns is what gets stored, so each
		// final field is set here exactly once.
		m_additionalInvoiceInformation = checkProperty("additionalInvoiceInformation", null, cloneCopy(other.m_additionalInvoiceInformation, depth));
		m_applicableSalesVouchers = checkProperty("applicableSalesVouchers", null, cloneCopy(other.m_applicableSalesVouchers, depth));
		// With plain assignment, the clone and other hold the very same object, with no cloneCopy
		// at any depth. Every field handled this way below is shared between the two items.
		m_assemblyArea = other.m_assemblyArea;
		m_assemblyLocation = other.m_assemblyLocation;
		m_assemblySlip = other.m_assemblySlip;
		m_billingStatus = checkProperty("billingStatus", null, cloneCopy(other.m_billingStatus, depth));
		m_boundTo = other.m_boundTo;
		m_cancelationInfo = checkProperty("cancelationInfo", null, cloneCopy(other.m_cancelationInfo, depth));
		m_cancelationReason = other.m_cancelationReason;
		m_claimedQuantity = other.m_claimedQuantity;
		m_customWorkflowStatus = checkProperty("customWorkflowStatus", null, cloneCopy(other.m_customWorkflowStatus, depth));
		m_defaultOptionQuantity = other.m_defaultOptionQuantity;
		m_delivery = checkProperty("delivery", null, cloneCopy(other.m_delivery, depth));
		m_deliveryAddress = checkProperty("deliveryAddress", null, cloneCopy(other.m_deliveryAddress, depth));
		m_deliveryNote = other.m_deliveryNote;
		m_deliveryTimeRange = checkProperty("deliveryTimeRange", null, cloneCopy(other.m_deliveryTimeRange, depth));
		m_dependencyType = other.m_dependencyType;
		m_dependingLineItems = checkProperty("dependingLineItems", null, cloneCopy(other.m_dependingLineItems, depth));
		m_dependsOn = other.m_dependsOn;
		m_derivedFrom = other.m_derivedFrom;
		m_discountedQuantity = other.m_discountedQuantity;
		m_duration = checkProperty("duration", null, cloneCopy(other.m_duration, depth));
		m_entity = checkProperty("entity", null, cloneCopy(other.m_entity, depth));
		m_entityCategories = checkProperty("entityCategories", null, cloneCopy(other.m_entityCategories, depth));
		m_escrowSupplierInfo = checkProperty("escrowSupplierInfo", null, cloneCopy(other.m_escrowSupplierInfo, depth));
		m_externalID = other.m_externalID;
		m_extraChargeType = other.m_extraChargeType;
		m_failedQuantity = other.m_failedQuantity;
		m_fulfillmentProvider = other.m_fulfillmentProvider;
		m_fulfillmentServiceLevel = other.m_fulfillmentServiceLevel;
		m_fulfillmentStatus = checkProperty("fulfillmentStatus", null, cloneCopy(other.m_fulfillmentStatus, depth));
		m_grossAmount = other.m_grossAmount;
		m_grossAmountBeforeLoyaltyDiscounts = other.m_grossAmountBeforeLoyaltyDiscounts;
		m_grossAmountBeforePrimaryDiscountableMarkups = other.m_grossAmountBeforePrimaryDiscountableMarkups;
		m_grossAmountBeforePrimaryDiscounts = other.m_grossAmountBeforePrimaryDiscounts;
		m_grossAmountBeforePrimaryNonDiscountableMarkups = other.m_grossAmountBeforePrimaryNonDiscountableMarkups;
		m_grossAmountBeforeRounding = other.m_grossAmountBeforeRounding;
		m_grossAmountBeforeSecondaryDiscountableMarkups = other.m_grossAmountBeforeSecondaryDiscountableMarkups;
		m_grossAmountBeforeSecondaryDiscounts = other.m_grossAmountBeforeSecondaryDiscounts;
		m_grossAmountBeforeSecondaryNonDiscountableMarkups = other.m_grossAmountBeforeSecondaryNonDiscountableMarkups;
		m_grossAmountBeforeServiceSurcharges = other.m_grossAmountBeforeServiceSurcharges;
		m_grossPricePerUnit = other.m_grossPricePerUnit;
		m_handledQuantity = other.m_handledQuantity;
		m_hasDependingLineItems = other.m_hasDependingLineItems;
		m_invoice = other.m_invoice;
		m_invoicedAmount = other.m_invoicedAmount;
		m_invoicedOn = checkProperty("invoicedOn", null, cloneCopy(other.m_invoicedOn, depth));
		m_invoicedQuantity = other.m_invoicedQuantity;
		m_isAutomaticDependency = other.m_isAutomaticDependency;
		m_isTakeAway = other.m_isTakeAway;
		m_itemCondition = other.m_itemCondition;
		// The list also sets fields not declared in this class, such as m_itemLabel, m_keyword,
		// m_lot and m_netAmount. Those come from a superclass and are set here after super(other,
		// depth) has run. Entries follow alphabetical order of field name, not the class that
		// declares them.
		m_itemLabel = other.m_itemLabel;
		m_keyword = other.m_keyword;
		m_lastExternalPricingInformation = checkProperty("lastExternalPricingInformation", null, cloneCopy(other.m_lastExternalPricingInformation, depth));
		m_lineItemGroup = other.m_lineItemGroup;
		m_lot = other.m_lot;
		m_loyaltyDiscount = checkProperty("loyaltyDiscount", null, cloneCopy(other.m_loyaltyDiscount, depth));
		m_loyaltyProgramsAdjustments = checkProperty("loyaltyProgramsAdjustments", null, cloneCopy(other.m_loyaltyProgramsAdjustments, depth));
		m_manufacturer = other.m_manufacturer;
		m_manufacturerIds = checkProperty("manufacturerIds", null, cloneCopy(other.m_manufacturerIds, depth));
		m_minimumPrice = other.m_minimumPrice;
		m_netAmount = other.m_netAmount;
		m_netAmountBeforeLoyaltyDiscounts = other.m_netAmountBeforeLoyaltyDiscounts;
		m_netAmountBeforePrimaryDiscountableMarkups = other.m_netAmountBeforePrimaryDiscountableMarkups;
		m_netAmountBeforePrimaryDiscounts = other.m_netAmountBeforePrimaryDiscounts;
		m_netAmountBeforePrimaryNonDiscountableMarkups = other.m_netAmountBeforePrimaryNonDiscountableMarkups;
		m_netAmountBeforeRounding = other.m_netAmountBeforeRounding;
		m_netAmountBeforeSecondaryDiscountableMarkups = other.m_netAmountBeforeSecondaryDiscountableMarkups;
		m_netAmountBeforeSecondaryDiscounts = other.m_netAmountBeforeSecondaryDiscounts;
		m_netAmountBeforeSecondaryNonDiscountableMarkups = other.m_netAmountBeforeSecondaryNonDiscountableMarkups;
		m_netAmountBeforeServiceSurcharges = other.m_netAmountBeforeServiceSurcharges;
		m_netPricePerUnit = other.m_netPricePerUnit;
		m_onPremiseTarget = other.m_onPremiseTarget;
		m_orderDate = checkProperty("orderDate", null, cloneCopy(other.m_orderDate, depth));
		m_paidAmount = other.m_paidAmount;
		m_paidQuantity = other.m_paidQuantity;
		m_parts = checkProperty("parts", null, cloneCopy(other.m_parts, depth));
		m_pendingOrderCause = other.m_pendingOrderCause;
		m_pickup = checkProperty("pickup", null, cloneCopy(other.m_pickup, depth));
		m_preparedQuantity = other.m_preparedQuantity;
		m_priceInfo = checkProperty("priceInfo", null, cloneCopy(other.m_priceInfo, depth));
		m_priceIsGross = other.m_priceIsGross;
		m_pricePerUnit = other.m_pricePerUnit;
		m_primaryDiscount = checkProperty("primaryDiscount", null, cloneCopy(other.m_primaryDiscount, depth));
		m_primaryDiscountableMarkup = checkProperty("primaryDiscountableMarkup", null, cloneCopy(other.m_primaryDiscountableMarkup, depth));
		m_primaryNonDiscountableMarkup = checkProperty("primaryNonDiscountableMarkup", null, cloneCopy(other.m_primaryNonDiscountableMarkup, depth));
		m_processingSlot = other.m_processingSlot;
		m_quantity = other.m_quantity;
		m_receivedOn = checkProperty("receivedOn", null, cloneCopy(other.m_receivedOn, depth));
		m_receivedQuantity = other.m_receivedQuantity;
		m_reconciledAmount = other.m_reconciledAmount;
		m_reconciledQuantity = other.m_reconciledQuantity;
		m_resource = other.m_resource;
		m_resourceExchangeable = other.m_resourceExchangeable;
		m_resourceFeatureValues = checkProperty("resourceFeatureValues", null, cloneCopy(other.m_resourceFeatureValues, depth));
		m_resourceOptionSnapshot = checkProperty("resourceOptionSnapshot", null, cloneCopy(other.m_resourceOptionSnapshot, depth));
		m_salesInvoice = other.m_salesInvoice;
		m_salesType = other.m_salesType;
		m_scheduledDelivery = checkProperty("scheduledDelivery", null, cloneCopy(other.m_scheduledDelivery, depth));
		m_secondAssemblyLocation = other.m_secondAssemblyLocation;
		m_secondaryDiscount = checkProperty("secondaryDiscount", null, cloneCopy(other.m_secondaryDiscount, depth));
		m_secondaryDiscountableMarkup = checkProperty("secondaryDiscountableMarkup", null, cloneCopy(other.m_secondaryDiscountableMarkup, depth));
		m_secondaryNonDiscountableMarkup = checkProperty("secondaryNonDiscountableMarkup", null, cloneCopy(other.m_secondaryNonDiscountableMarkup, depth));
		m_serviceArea = other.m_serviceArea;
		m_serviceLocation = other.m_serviceLocation;
		m_serviceSurcharges = checkProperty("serviceSurcharges", null, cloneCopy(other.m_serviceSurcharges, depth));
		m_shippedOn = checkProperty("shippedOn", null, cloneCopy(other.m_shippedOn, depth));
		m_shippedQuantity = other.m_shippedQuantity;
		m_shortName = other.m_shortName;
		m_sourceExcludeFromDiscounts = other.m_sourceExcludeFromDiscounts;
		m_sourcePriceIsGross = other.m_sourcePriceIsGross;
		m_sourcePricePerUnit = other.m_sourcePricePerUnit;
		m_sourceUnit = other.m_sourceUnit;
		m_specialInstructions = other.m_specialInstructions;
		m_startPrice = other.m_startPrice;
		m_storageLocation = other.m_storageLocation;
		m_taxAmount = other.m_taxAmount;
		m_taxExemption = checkProperty("taxExemption", null, cloneCopy(other.m_taxExemption, depth));
		m_taxIDs = checkProperty("taxIDs", null, cloneCopy(other.m_taxIDs, depth));
		m_taxInfo = checkProperty("taxInfo", null, cloneCopy(other.m_taxInfo, depth));
		m_taxes = checkProperty("taxes", null, cloneCopy(other.m_taxes, depth));
		m_type = other.m_type;
		m_useNetAmounts = other.m_useNetAmounts;
		m_userDeselectedPriceRules = checkProperty("userDeselectedPriceRules", null, cloneCopy(other.m_userDeselectedPriceRules, depth));
		m_userSelectedPriceRules = checkProperty("userSelectedPriceRules", null, cloneCopy(other.m_userSelectedPriceRules, depth));
	}

	/**
	 * Returns a plain LineItem built by the copy constructor. A subclass that does not override
	 * this method gets a LineItem, not its own type, from it.
	 */
	@Override
	protected N4Object _createClone(int depth) {
		return new LineItem(this, depth);
	}

    /**
     * Reads each known key with remove, so the caller's map must be mutable; an unmodifiable map
     * throws UnsupportedOperationException. When this returns, the map holds only keys not read
     * here. A key mapped to null counts as absent. A value of the wrong class fails its cast with
     * ClassCastException.
     */
    public LineItem(Map<String,Object> properties){
        super(properties);
        // The check runs after super(properties), so it sees the map as the superclass left it. An
        // empty map skips all key reading: defaults come from _setupPropertyDefaults, and each
        // collection starts empty.
        if(properties.isEmpty()){
            _setupPropertyDefaults();
            // Each final collection is created here as well as in the key-reading path below. Java
            // requires every final field to be assigned before the constructor ends on any path.
            m_additionalInvoiceInformation = new ContentDataList<AdditionalInvoiceInformation>(this);
            m_applicableSalesVouchers = new ContentDataList<ItemSalesVoucherAdjustment>(this);
            m_dependingLineItems = new DataList<PDORef<LineItem>>();
            m_entityCategories = new DataList<PDORef<? extends AbstractCategory>>();
            m_loyaltyProgramsAdjustments = new ContentDataList<ItemLoyaltyProgramAdjustment>(this);
            m_manufacturerIds = new DataList<String>();
            m_parts = new ContentDataList<LineItemPart>(this);
            m_resourceFeatureValues = new ContentDataList<InstantiatedFeatureValue>(this);
            m_serviceSurcharges = new ContentDataList<ItemServiceSurcharge>(this);
            m_taxes = new DataSet<PDORef<Tax>>();
            m_userDeselectedPriceRules = new DataList<PDORef<PriceRule>>();
            m_userSelectedPriceRules = new DataList<PDORef<PriceRule>>();
            // Without this return the final fields would be assigned a second time below, which
            // does not compile.
            return;
        }
        // Keys are read in alphabetical order through one reused variable. Each pair is remove,
        // then cast and checkProperty, then assign. The same key must not be read twice, because
        // the second remove returns null and its value would be lost.
        Object v;
        v = properties.remove("additionalInvoiceInformation");
        // A supplied value is cast to ContentDataList after checkProperty, so it must be a
        // ContentDataList at runtime, not just a DataList. When absent, a fresh list owned by this
        // item is created.
        m_additionalInvoiceInformation = v!=null?(ContentDataList<AdditionalInvoiceInformation>)checkProperty("additionalInvoiceInformation",null,(DataList<AdditionalInvoiceInformation>)v):new ContentDataList<AdditionalInvoiceInformation>(this);
        v = properties.remove("applicableSalesVouchers");
        m_applicableSalesVouchers = v!=null?(ContentDataList<ItemSalesVoucherAdjustment>)checkProperty("applicableSalesVouchers",null,(DataList<ItemSalesVoucherAdjustment>)v):new ContentDataList<ItemSalesVoucherAdjustment>(this);
        v = properties.remove("assemblyArea");
        // Casts to a parameterised type such as IDORef<StorageLocation,AssemblyArea> check only
        // the erased class. A reference with other type arguments passes here and fails only where
        // an element is later used as the declared type.
        if(v!=null) m_assemblyArea = checkProperty("assemblyArea",null,(IDORef<StorageLocation,AssemblyArea>)v);
        v = properties.remove("assemblyLocation");
        if(v!=null) m_assemblyLocation = checkProperty("assemblyLocation",null,(PDORef<AssemblyLocation>)v);
        v = properties.remove("assemblySlip");
        if(v!=null) m_assemblySlip = checkProperty("assemblySlip",null,(PDORef<Document>)v);
        v = properties.remove("billingStatus");
        if(v!=null) m_billingStatus = checkProperty("billingStatus",null,(LineItemBillingStatus)v);
        v = properties.remove("boundTo");
        if(v!=null) m_boundTo = checkProperty("boundTo",null,(PDORef<LineItem>)v);
        v = properties.remove("cancelationInfo");
        if(v!=null) m_cancelationInfo = checkProperty("cancelationInfo",null,(CancelationInfoForLineItem)v);
        v = properties.remove("cancelationReason");
        if(v!=null) m_cancelationReason = checkProperty("cancelationReason",null,(LineItemCancelationReason)v);
        v = properties.remove("claimedQuantity");
        if(v!=null) m_claimedQuantity = checkProperty("claimedQuantity",null,(Quantity<?>)v);
        v = properties.remove("customWorkflowStatus");
        if(v!=null) m_customWorkflowStatus = checkProperty("customWorkflowStatus",null,(CustomWorkflowStatusForLineItem)v);
        v = properties.remove("defaultOptionQuantity");
        if(v!=null) m_defaultOptionQuantity = checkProperty("defaultOptionQuantity",null,(Quantity<?>)v);
        v = properties.remove("delivery");
        if(v!=null) m_delivery = checkProperty("delivery",null,(GoodsDelivery)v);
        v = properties.remove("deliveryAddress");
        if(v!=null) m_deliveryAddress = checkProperty("deliveryAddress",null,(OrderAddress)v);
        v = properties.remove("deliveryNote");
        if(v!=null) m_deliveryNote = checkProperty("deliveryNote",null,(PDORef<Document>)v);
        v = properties.remove("deliveryTimeRange");
        if(v!=null) m_deliveryTimeRange = checkProperty("deliveryTimeRange",null,(TimeSpan)v);
        v = properties.remove("dependencyType");
        if(v!=null) m_dependencyType = checkProperty("dependencyType",null,(LineItemDependencyType)v);
        v = properties.remove("dependingLineItems");
        // Plain DataList fields need no narrowing cast; a missing key gives an empty list with no
        // owner argument.
        m_dependingLineItems = v!=null?checkProperty("dependingLineItems",null,(DataList<PDORef<LineItem>>)v):new DataList<PDORef<LineItem>>();
        v = properties.remove("dependsOn");
        if(v!=null) m_dependsOn = checkProperty("dependsOn",null,(PDORef<LineItem>)v);
        v = properties.remove("derivedFrom");
        if(v!=null) m_derivedFrom = checkProperty("derivedFrom",null,(IDORef<? extends PersistableDataObject,? extends IdentifiableDataObject>)v);
        v = properties.remove("discountedQuantity");
        if(v!=null) m_discountedQuantity = checkProperty("discountedQuantity",null,(Quantity<?>)v);
        v = properties.remove("duration");
        if(v!=null) m_duration = checkProperty("duration",null,(TimeSpan)v);
        v = properties.remove("entity");
        if(v!=null) m_entity = checkProperty("entity",null,(EntityRef)v);
        v = properties.remove("entityCategories");
        m_entityCategories = v!=null?checkProperty("entityCategories",null,(DataList<PDORef<? extends AbstractCategory>>)v):new DataList<PDORef<? extends AbstractCategory>>();
        v = properties.remove("escrowSupplierInfo");
        if(v!=null) m_escrowSupplierInfo = checkProperty("escrowSupplierInfo",null,(EscrowSupplierInfo)v);
        v = properties.remove("externalID");
        if(v!=null) m_externalID = checkProperty("externalID",null,(String)v);
        v = properties.remove("extraChargeType");
        // An absent extraChargeType takes the platform default rather than staying null. The same
        // rule applies to resourceExchangeable, type and useNetAmounts below. These are the only
        // keys that call _getPlatformDefaultAndUpdateState, so adding or removing such a call
        // changes how often it runs per item.
        if(v!=null) m_extraChargeType = checkProperty("extraChargeType",null,(ExtraChargeType)v);
        else m_extraChargeType = (ExtraChargeType)_getPlatformDefaultAndUpdateState("extraChargeType");
        v = properties.remove("failedQuantity");
        if(v!=null) m_failedQuantity = checkProperty("failedQuantity",null,(Quantity<?>)v);
        v = properties.remove("fulfillmentProvider");
        if(v!=null) m_fulfillmentProvider = checkProperty("fulfillmentProvider",null,(FulfillmentProvider)v);
        v = properties.remove("fulfillmentServiceLevel");
        if(v!=null) m_fulfillmentServiceLevel = checkProperty("fulfillmentServiceLevel",null,(FulfillmentServiceLevel)v);
        v = properties.remove("fulfillmentStatus");
        if(v!=null) m_fulfillmentStatus = checkProperty("fulfillmentStatus",null,(Status<FulfillmentStatusType>)v);
        v = properties.remove("grossAmount");
        if(v!=null) m_grossAmount = checkProperty("grossAmount",null,(Money)v);
        v = properties.remove("grossAmountBeforeLoyaltyDiscounts");
        if(v!=null) m_grossAmountBeforeLoyaltyDiscounts = checkProperty("grossAmountBeforeLoyaltyDiscounts",null,(Money)v);
        v = properties.remove("grossAmountBeforePrimaryDiscountableMarkups");
        if(v!=null) m_grossAmountBeforePrimaryDiscountableMarkups = checkProperty("grossAmountBeforePrimaryDiscountableMarkups",null,(Money)v);
        v = properties.remove("grossAmountBeforePrimaryDiscounts");
        if(v!=null) m_grossAmountBeforePrimaryDiscounts = checkProperty("grossAmountBeforePrimaryDiscounts",null,(Money)v);
        v = properties.remove("grossAmountBeforePrimaryNonDiscountableMarkups");
        if(v!=null) m_grossAmountBeforePrimaryNonDiscountableMarkups = checkProperty("grossAmountBeforePrimaryNonDiscountableMarkups",null,(Money)v);
        v = properties.remove("grossAmountBeforeRounding");
        if(v!=null) m_grossAmountBeforeRounding = checkProperty("grossAmountBeforeRounding",null,(Money)v);
        v = properties.remove("grossAmountBeforeSecondaryDiscountableMarkups");
        if(v!=null) m_grossAmountBeforeSecondaryDiscountableMarkups = checkProperty("grossAmountBeforeSecondaryDiscountableMarkups",null,(Money)v);
        v = properties.remove("grossAmountBeforeSecondaryDiscounts");
        if(v!=null) m_grossAmountBeforeSecondaryDiscounts = checkProperty("grossAmountBeforeSecondaryDiscounts",null,(Money)v);
        v = properties.remove("grossAmountBeforeSecondaryNonDiscountableMarkups");
        if(v!=null) m_grossAmountBeforeSecondaryNonDiscountableMarkups = checkProperty("grossAmountBeforeSecondaryNonDiscountableMarkups",null,(Money)v);
        v = properties.remove("grossAmountBeforeServiceSurcharges");
        if(v!=null) m_grossAmountBeforeServiceSurcharges = checkProperty("grossAmountBeforeServiceSurcharges",null,(Money)v);
        v = properties.remove("grossPricePerUnit");
        if(v!=null) m_grossPricePerUnit = checkProperty("grossPricePerUnit",null,(Money)v);
        v = properties.remove("handledQuantity");
        if(v!=null) m_handledQuantity = checkProperty("handledQuantity",null,(Quantity<?>)v);
        v = properties.remove("hasDependingLineItems");
        if(v!=null) m_hasDependingLineItems = checkProperty("hasDependingLineItems",null,(Boolean)v);
        else m_hasDependingLineItems = Boolean.FALSE;
        v = properties.remove("invoice");
        if(v!=null) m_invoice = checkProperty("invoice",null,(PDORef<Document>)v);
        v = properties.remove("invoicedAmount");
        if(v!=null) m_invoicedAmount = checkProperty("invoicedAmount",null,(Money)v);
        v = properties.remove("invoicedOn");
        if(v!=null) m_invoicedOn = checkProperty("invoicedOn",null,(DateTime)v);
        v = properties.remove("invoicedQuantity");
        if(v!=null) m_invoicedQuantity = checkProperty("invoicedQuantity",null,(Quantity<?>)v);
        v = properties.remove("isAutomaticDependency");
        if(v!=null) m_isAutomaticDependency = checkProperty("isAutomaticDependency",null,(Boolean)v);
        v = properties.remove("isTakeAway");
        if(v!=null) m_isTakeAway = checkProperty("isTakeAway",null,(Boolean)v);
        v = properties.remove("itemCondition");
        if(v!=null) m_itemCondition = checkProperty("itemCondition",null,(ItemCondition)v);
        // From itemLabel on, many assigned fields are not declared in this class and are inherited
        // from JobItem. The order of the remove calls stays alphabetical across both groups.
        v = properties.remove("itemLabel");
        if(v!=null) m_itemLabel = checkProperty("itemLabel",null,(String)v);
        v = properties.remove("keyword");
        // A cast to raw PDORef checks only that the value is some PDORef. Its target type is not
        // checked at all.
        if(v!=null) m_keyword = checkProperty("keyword",null,(PDORef)v);
        v = properties.remove("lastExternalPricingInformation");
        if(v!=null) m_lastExternalPricingInformation = checkProperty("lastExternalPricingInformation",null,(ExternalPricingInformation)v);
        v = properties.remove("lineItemGroup");
        if(v!=null) m_lineItemGroup = checkProperty("lineItemGroup",null,(PDORef)v);
        v = properties.remove("lot");
        if(v!=null) m_lot = checkProperty("lot",null,(PDORef)v);
        v = properties.remove("loyaltyDiscount");
        if(v!=null) m_loyaltyDiscount = checkProperty("loyaltyDiscount",null,(ItemDiscount)v);
        v = properties.remove("loyaltyProgramsAdjustments");
        // Same ContentDataList precondition as additionalInvoiceInformation: a supplied list must
        // already be a ContentDataList.
        m_loyaltyProgramsAdjustments = v!=null?(ContentDataList<ItemLoyaltyProgramAdjustment>)checkProperty("loyaltyProgramsAdjustments",null,(DataList<ItemLoyaltyProgramAdjustment>)v):new ContentDataList<ItemLoyaltyProgramAdjustment>(this);
        v = properties.remove("manufacturer");
        if(v!=null) m_manufacturer = checkProperty("manufacturer",null,(String)v);
        v = properties.remove("manufacturerIds");
        m_manufacturerIds = v!=null?checkProperty("manufacturerIds",null,(DataList<String>)v):new DataList<String>();
        v = properties.remove("minimumPrice");
        if(v!=null) m_minimumPrice = checkProperty("minimumPrice",null,(Money)v);
        v = properties.remove("netAmount");
        if(v!=null) m_netAmount = checkProperty("netAmount",null,(Money)v);
        v = properties.remove("netAmountBeforeLoyaltyDiscounts");
        if(v!=null) m_netAmountBeforeLoyaltyDiscounts = checkProperty("netAmountBeforeLoyaltyDiscounts",null,(Money)v);
        v = properties.remove("netAmountBeforePrimaryDiscountableMarkups");
        if(v!=null) m_netAmountBeforePrimaryDiscountableMarkups = checkProperty("netAmountBeforePrimaryDiscountableMarkups",null,(Money)v);
        v = properties.remove("netAmountBeforePrimaryDiscounts");
        if(v!=null) m_netAmountBeforePrimaryDiscounts = checkProperty("netAmountBeforePrimaryDiscounts",null,(Money)v);
        v = properties.remove("netAmountBeforePrimaryNonDiscountableMarkups");
        if(v!=null) m_netAmountBeforePrimaryNonDiscountableMarkups = checkProperty("netAmountBeforePrimaryNonDiscountableMarkups",null,(Money)v);
        v = properties.remove("netAmountBeforeRounding");
        if(v!=null) m_netAmountBeforeRounding = checkProperty("netAmountBeforeRounding",null,(Money)v);
        v = properties.remove("netAmountBeforeSecondaryDiscountableMarkups");
        if(v!=null) m_netAmountBeforeSecondaryDiscountableMarkups = checkProperty("netAmountBeforeSecondaryDiscountableMarkups",null,(Money)v);
        v = properties.remove("netAmountBeforeSecondaryDiscounts");
        if(v!=null) m_netAmountBeforeSecondaryDiscounts = checkProperty("netAmountBeforeSecondaryDiscounts",null,(Money)v);
        v = properties.remove("netAmountBeforeSecondaryNonDiscountableMarkups");
        if(v!=null) m_netAmountBeforeSecondaryNonDiscountableMarkups = checkProperty("netAmountBeforeSecondaryNonDiscountableMarkups",null,(Money)v);
        v = properties.remove("netAmountBeforeServiceSurcharges");
        if(v!=null) m_netAmountBeforeServiceSurcharges = checkProperty("netAmountBeforeServiceSurcharges",null,(Money)v);
        v = properties.remove("netPricePerUnit");
        if(v!=null) m_netPricePerUnit = checkProperty("netPricePerUnit",null,(Money)v);
        v = properties.remove("onPremiseTarget");
        if(v!=null) m_onPremiseTarget = checkProperty("onPremiseTarget",null,(PDORef)v);
        v = properties.remove("orderDate");
        if(v!=null) m_orderDate = checkProperty("orderDate",null,(DateTime)v);
        v = properties.remove("paidAmount");
        if(v!=null) m_paidAmount = checkProperty("paidAmount",null,(Money)v);
        v = properties.remove("paidQuantity");
        if(v!=null) m_paidQuantity = checkProperty("paidQuantity",null,(Quantity<?>)v);
        v = properties.remove("parts");
        m_parts = v!=null?(ContentDataList<LineItemPart>)checkProperty("parts",null,(DataList<LineItemPart>)v):new ContentDataList<LineItemPart>(this);
        v = properties.remove("pendingOrderCause");
        if(v!=null) m_pendingOrderCause = checkProperty("pendingOrderCause",null,(PendingOrderCause)v);
        v = properties.remove("pickup");
        if(v!=null) m_pickup = checkProperty("pickup",null,(GoodsPickup)v);
        v = properties.remove("preparedQuantity");
        if(v!=null) m_preparedQuantity = checkProperty("preparedQuantity",null,(Quantity<?>)v);
        v = properties.remove("priceInfo");
        // An absent priceInfo gets a new ItemPrice, so on this path it is never null.
        if(v!=null) m_priceInfo = checkProperty("priceInfo",null,(ItemPrice)v);
        else m_priceInfo = new ItemPrice();
        v = properties.remove("priceIsGross");
        if(v!=null) m_priceIsGross = checkProperty("priceIsGross",null,(Boolean)v);
        v = properties.remove("pricePerUnit");
        if(v!=null) m_pricePerUnit = checkProperty("pricePerUnit",null,(Money)v);
        v = properties.remove("primaryDiscount");
        if(v!=null) m_primaryDiscount = checkProperty("primaryDiscount",null,(ItemDiscount)v);
        v = properties.remove("primaryDiscountableMarkup");
        if(v!=null) m_primaryDiscountableMarkup = checkProperty("primaryDiscountableMarkup",null,(ItemMarkup)v);
        v = properties.remove("primaryNonDiscountableMarkup");
        if(v!=null) m_primaryNonDiscountableMarkup = checkProperty("primaryNonDiscountableMarkup",null,(ItemMarkup)v);
        v = properties.remove("processingSlot");
        if(v!=null) m_processingSlot = checkProperty("processingSlot",null,(PDORef)v);
        // quantity and the other Quantity fields use a wildcard type, so quantities of any unit
        // kind are accepted unchecked.
        v = properties.remove("quantity");
        if(v!=null) m_quantity = checkProperty("quantity",null,(Quantity<?>)v);
        v = properties.remove("receivedOn");
        if(v!=null) m_receivedOn = checkProperty("receivedOn",null,(DateTime)v);
        v = properties.remove("receivedQuantity");
        if(v!=null) m_receivedQuantity = checkProperty("receivedQuantity",null,(Quantity<?>)v);
        v = properties.remove("reconciledAmount");
        if(v!=null) m_reconciledAmount = checkProperty("reconciledAmount",null,(Money)v);
        v = properties.remove("reconciledQuantity");
        if(v!=null) m_reconciledQuantity = checkProperty("reconciledQuantity",null,(Quantity<?>)v);
        v = properties.remove("resource");
        if(v!=null) m_resource = checkProperty("resource",null,(PDORef)v);
        v = properties.remove("resourceExchangeable");
        // The platform default is cast to Boolean; a default of another class fails with
        // ClassCastException here.
        if(v!=null) m_resourceExchangeable = checkProperty("resourceExchangeable",null,(Boolean)v);
        else m_resourceExchangeable = (Boolean)_getPlatformDefaultAndUpdateState("resourceExchangeable");
        v = properties.remove("resourceFeatureValues");
        m_resourceFeatureValues = v!=null?(ContentDataList<InstantiatedFeatureValue>)checkProperty("resourceFeatureValues",null,(DataList<InstantiatedFeatureValue>)v):new ContentDataList<InstantiatedFeatureValue>(this);
        v = properties.remove("resourceOptionSnapshot");
        if(v!=null) m_resourceOptionSnapshot = checkProperty("resourceOptionSnapshot",null,(ResourceOptionSnapshot)v);
        v = properties.remove("salesInvoice");
        if(v!=null) m_salesInvoice = checkProperty("salesInvoice",null,(PDORef)v);
        v = properties.remove("salesType");
        if(v!=null) m_salesType = checkProperty("salesType",null,(SalesType)v);
        v = properties.remove("scheduledDelivery");
        if(v!=null) m_scheduledDelivery = checkProperty("scheduledDelivery",null,(DateTime)v);
        v = properties.remove("secondAssemblyLocation");
        if(v!=null) m_secondAssemblyLocation = checkProperty("secondAssemblyLocation",null,(PDORef)v);
        v = properties.remove("secondaryDiscount");
        if(v!=null) m_secondaryDiscount = checkProperty("secondaryDiscount",null,(ItemDiscount)v);
        v = properties.remove("secondaryDiscountableMarkup");
        if(v!=null) m_secondaryDiscountableMarkup = checkProperty("secondaryDiscountableMarkup",null,(ItemMarkup)v);
        v = properties.remove("secondaryNonDiscountableMarkup");
        if(v!=null) m_secondaryNonDiscountableMarkup = checkProperty("secondaryNonDiscountableMarkup",null,(ItemMarkup)v);
        v = properties.remove("serviceArea");
        if(v!=null) m_serviceArea = checkProperty("serviceArea",null,(IDORef)v);
        v = properties.remove("serviceLocation");
        if(v!=null) m_serviceLocation = checkProperty("serviceLocation",null,(PDORef)v);
        v = properties.remove("serviceSurcharges");
        m_serviceSurcharges = v!=null?(ContentDataList<ItemServiceSurcharge>)checkProperty("serviceSurcharges",null,(DataList<ItemServiceSurcharge>)v):new ContentDataList<ItemServiceSurcharge>(this);
        v = properties.remove("shippedOn");
        if(v!=null) m_shippedOn = checkProperty("shippedOn",null,(DateTime)v);
        v = properties.remove("shippedQuantity");
        if(v!=null) m_shippedQuantity = checkProperty("shippedQuantity",null,(Quantity<?>)v);
        v = properties.remove("shortName");
        if(v!=null) m_shortName = checkProperty("shortName",null,(String)v);
        v = properties.remove("sourceExcludeFromDiscounts");
        if(v!=null) m_sourceExcludeFromDiscounts = checkProperty("sourceExcludeFromDiscounts",null,(Boolean)v);
        v = properties.remove("sourcePriceIsGross");
        if(v!=null) m_sourcePriceIsGross = checkProperty("sourcePriceIsGross",null,(Boolean)v);
        v = properties.remove("sourcePricePerUnit");
        if(v!=null) m_sourcePricePerUnit = checkProperty("sourcePricePerUnit",null,(Money)v);
        v = properties.remove("sourceUnit");
        if(v!=null) m_sourceUnit = checkProperty("sourceUnit",null,(Quantity<?>)v);
        v = properties.remove("specialInstructions");
        if(v!=null) m_specialInstructions = checkProperty("specialInstructions",null,(String)v);
        v = properties.remove("startPrice");
        if(v!=null) m_startPrice = checkProperty("startPrice",null,(Money)v);
        v = properties.remove("storageLocation");
        if(v!=null) m_storageLocation = checkProperty("storageLocation",null,(PDORef)v);
        v = properties.remove("taxAmount");
        if(v!=null) m_taxAmount = checkProperty("taxAmount",null,(Money)v);
        v = properties.remove("taxExemption");
        if(v!=null) m_taxExemption = checkProperty("taxExemption",null,(TaxExemption)v);
        v = properties.remove("taxIDs");
        if(v!=null) m_taxIDs = checkProperty("taxIDs",null,(DataEnumSet)v);
        v = properties.remove("taxInfo");
        // An absent taxInfo gets a new ItemTax, so on this path it is never null.
        if(v!=null) m_taxInfo = checkProperty("taxInfo",null,(ItemTax)v);
        else m_taxInfo = new ItemTax();
        v = properties.remove("taxes");
        // taxes is the only collection read as a DataSet; a supplied DataList here fails the cast.
        m_taxes = v!=null?checkProperty("taxes",null,(DataSet<PDORef<Tax>>)v):new DataSet<PDORef<Tax>>();
        v = properties.remove("type");
        // An absent type falls back to the platform default cast to LineItemType.
        if(v!=null) m_type = checkProperty("type",null,(LineItemType)v);
        else m_type = (LineItemType)_getPlatformDefaultAndUpdateState("type");
        v = properties.remove("useNetAmounts");
        // An absent useNetAmounts falls back to the platform default cast to Boolean. It may still
        // be null if that default is null.
        if(v!=null) m_useNetAmounts = checkProperty("useNetAmounts",null,(Boolean)v);
        else m_useNetAmounts = (Boolean)_getPlatformDefaultAndUpdateState("useNetAmounts");
        v = properties.remove("userDeselectedPriceRules");
        // Deselected and selected price rules are kept as two separate lists, each empty when not
        // supplied.
        m_userDeselectedPriceRules = v!=null?checkProperty("userDeselectedPriceRules",null,(DataList<PDORef<PriceRule>>)v):new DataList<PDORef<PriceRule>>();
        v = properties.remove("userSelectedPriceRules");
        m_userSelectedPriceRules = v!=null?checkProperty("userSelectedPriceRules",null,(DataList<PDORef<PriceRule>>)v):new DataList<PDORef<PriceRule>>();
    }

    /**
     * Compares this line item with another one attribute by attribute.
     * The very same object (identity) is always strict equal.
     */
    @Override
    public boolean strictEquals(Object o){
        // Identity returns true before any attribute is compared.
        if(this==o) return true;
        // instanceof also accepts subclasses of LineItem, so a subclass instance reaches
        // attributesEquals.
        if(o==null||!(o instanceof LineItem)) return false;
        return attributesEquals((LineItem)o,true);
    }
	
	/*********************************************
	 ******* Compares every attribute with the other item's,
	 ******* then defers to the superclass
	 *********************************************/
	
	protected boolean attributesEquals(final LineItem other, boolean attributesOnly) 
	{
		// Each check returns false at the first attribute that differs, so later attributes and
		// the superclass are not consulted after a mismatch. The checks run in alphabetical order
		// of field name, mixing declared and inherited fields; keep that order when inserting one.
		// A null other throws NullPointerException here, on the first field read.
		if(!CompareHelper.strictOrLooseEquals(this.m_additionalInvoiceInformation, other.m_additionalInvoiceInformation, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_applicableSalesVouchers, other.m_applicableSalesVouchers, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_assemblyArea, other.m_assemblyArea, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_assemblyLocation, other.m_assemblyLocation, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_assemblySlip, other.m_assemblySlip, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_billingStatus, other.m_billingStatus, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_boundTo, other.m_boundTo, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_cancelationInfo, other.m_cancelationInfo, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_cancelationReason, other.m_cancelationReason, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_claimedQuantity, other.m_claimedQuantity, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_customWorkflowStatus, other.m_customWorkflowStatus, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_defaultOptionQuantity, other.m_defaultOptionQuantity, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_delivery, other.m_delivery, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_deliveryAddress, other.m_deliveryAddress, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_deliveryNote, other.m_deliveryNote, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_deliveryTimeRange, other.m_deliveryTimeRange, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_dependencyType, other.m_dependencyType, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_dependingLineItems, other.m_dependingLineItems, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_dependsOn, other.m_dependsOn, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_derivedFrom, other.m_derivedFrom, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_discountedQuantity, other.m_discountedQuantity, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_duration, other.m_duration, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_entity, other.m_entity, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_entityCategories, other.m_entityCategories, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_escrowSupplierInfo, other.m_escrowSupplierInfo, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_externalID, other.m_externalID, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_extraChargeType, other.m_extraChargeType, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_failedQuantity, other.m_failedQuantity, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_fulfillmentProvider, other.m_fulfillmentProvider, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_fulfillmentServiceLevel, other.m_fulfillmentServiceLevel, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_fulfillmentStatus, other.m_fulfillmentStatus, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_grossAmount, other.m_grossAmount, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_grossAmountBeforeLoyaltyDiscounts, other.m_grossAmountBeforeLoyaltyDiscounts, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_grossAmountBeforePrimaryDiscountableMarkups, other.m_grossAmountBeforePrimaryDiscountableMarkups, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_grossAmountBeforePrimaryDiscounts, other.m_grossAmountBeforePrimaryDiscounts, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_grossAmountBeforePrimaryNonDiscountableMarkups, other.m_grossAmountBeforePrimaryNonDiscountableMarkups, attributesOnly))	return false;
		
		if(!CompareHelper.strictOrLooseEquals(this.m_grossAmountBeforeRounding, other.m_grossAmountBeforeRounding, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_grossAmountBeforeSecondaryDiscountableMarkups, other.m_grossAmountBeforeSecondaryDiscountableMarkups, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_grossAmountBeforeSecondaryDiscounts, other.m_grossAmountBeforeSecondaryDiscounts, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_grossAmountBeforeSecondaryNonDiscountableMarkups, other.m_grossAmountBeforeSecondaryNonDiscountableMarkups, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_grossAmountBeforeServiceSurcharges, other.m_grossAmountBeforeServiceSurcharges, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_grossPricePerUnit, other.m_grossPricePerUnit, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_handledQuantity, other.m_handledQuantity, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_hasDependingLineItems, other.m_hasDependingLineItems, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_invoice, other.m_invoice, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_invoicedAmount, other.m_invoicedAmount, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_invoicedOn, other.m_invoicedOn, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_invoicedQuantity, other.m_invoicedQuantity, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_isAutomaticDependency, other.m_isAutomaticDependency, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_isTakeAway, other.m_isTakeAway, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_itemCondition, other.m_itemCondition, attributesOnly))	return false;
				
		// Many fields compared from here on are not declared in this class, such as m_itemLabel,
		// m_keyword and m_netAmount. They are read directly on other, so they come from JobItem or
		// one of its ancestors and must stay visible to this class for the method to compile.
		if(!CompareHelper.strictOrLooseEquals(this.m_itemLabel, other.m_itemLabel, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_keyword, other.m_keyword, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_lastExternalPricingInformation, other.m_lastExternalPricingInformation, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_lineItemGroup, other.m_lineItemGroup, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_lot, other.m_lot, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_loyaltyDiscount, other.m_loyaltyDiscount, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_loyaltyProgramsAdjustments, other.m_loyaltyProgramsAdjustments, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_manufacturer, other.m_manufacturer, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_manufacturerIds, other.m_manufacturerIds, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_minimumPrice, other.m_minimumPrice, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_netAmount, other.m_netAmount, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_netAmountBeforeLoyaltyDiscounts, other.m_netAmountBeforeLoyaltyDiscounts, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_netAmountBeforePrimaryDiscountableMarkups, other.m_netAmountBeforePrimaryDiscountableMarkups, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_netAmountBeforePrimaryDiscounts, other.m_netAmountBeforePrimaryDiscounts, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_netAmountBeforePrimaryNonDiscountableMarkups, other.m_netAmountBeforePrimaryNonDiscountableMarkups, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_netAmountBeforeRounding, other.m_netAmountBeforeRounding, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_netAmountBeforeSecondaryDiscountableMarkups, other.m_netAmountBeforeSecondaryDiscountableMarkups, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_netAmountBeforeSecondaryDiscounts, other.m_netAmountBeforeSecondaryDiscounts, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_netAmountBeforeSecondaryNonDiscountableMarkups, other.m_netAmountBeforeSecondaryNonDiscountableMarkups, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_netAmountBeforeServiceSurcharges, other.m_netAmountBeforeServiceSurcharges, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_netPricePerUnit, other.m_netPricePerUnit, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_onPremiseTarget, other.m_onPremiseTarget, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_orderDate, other.m_orderDate, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_paidAmount, other.m_paidAmount, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_paidQuantity, other.m_paidQuantity, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_parts, other.m_parts, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_pendingOrderCause, other.m_pendingOrderCause, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_pickup, other.m_pickup, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_preparedQuantity, other.m_preparedQuantity, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_priceInfo, other.m_priceInfo, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_priceIsGross, other.m_priceIsGross, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_pricePerUnit, other.m_pricePerUnit, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_primaryDiscount, other.m_primaryDiscount, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_primaryDiscountableMarkup, other.m_primaryDiscountableMarkup, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_primaryNonDiscountableMarkup, other.m_primaryNonDiscountableMarkup, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_processingSlot, other.m_processingSlot, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_quantity, other.m_quantity, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_receivedOn, other.m_receivedOn, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_receivedQuantity, other.m_receivedQuantity, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_reconciledAmount, other.m_reconciledAmount, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_reconciledQuantity, other.m_reconciledQuantity, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_resource, other.m_resource, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_resourceExchangeable, other.m_resourceExchangeable, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_resourceFeatureValues, other.m_resourceFeatureValues, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_resourceOptionSnapshot, other.m_resourceOptionSnapshot, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_salesInvoice, other.m_salesInvoice, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_salesType, other.m_salesType, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_scheduledDelivery, other.m_scheduledDelivery, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_secondAssemblyLocation, other.m_secondAssemblyLocation, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_secondaryDiscount, other.m_secondaryDiscount, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_secondaryDiscountableMarkup, other.m_secondaryDiscountableMarkup, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_secondaryNonDiscountableMarkup, other.m_secondaryNonDiscountableMarkup, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_serviceArea, other.m_serviceArea, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_serviceLocation, other.m_serviceLocation, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_serviceSurcharges, other.m_serviceSurcharges, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_shippedOn, other.m_shippedOn, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_shippedQuantity, other.m_shippedQuantity, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_shortName, other.m_shortName, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_sourceExcludeFromDiscounts, other.m_sourceExcludeFromDiscounts, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_sourcePriceIsGross, other.m_sourcePriceIsGross, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_sourcePricePerUnit, other.m_sourcePricePerUnit, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_sourceUnit, other.m_sourceUnit, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_specialInstructions, other.m_specialInstructions, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_startPrice, other.m_startPrice, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_storageLocation, other.m_storageLocation, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_taxAmount, other.m_taxAmount, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_taxExemption, other.m_taxExemption, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_taxIDs, other.m_taxIDs, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_taxInfo, other.m_taxInfo, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_taxes, other.m_taxes, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_type, other.m_type, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_useNetAmounts, other.m_useNetAmounts, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_userDeselectedPriceRules, other.m_userDeselectedPriceRules, attributesOnly))	return false;
				
		if(!CompareHelper.strictOrLooseEquals(this.m_userSelectedPriceRules, other.m_userSelectedPriceRules, attributesOnly))	return false;
				
		// The superclass check runs only after every attribute above has matched, and its result
		// is then the result of the whole comparison. Without this call, two line items that
		// differ only in superclass state would compare equal. The same attributesOnly value goes
		// to every check and to the superclass, so both levels compare in the same mode.
		return super.attributesEquals(other, attributesOnly);
	}


	/**
	 * Returns the field itself, narrowed to DataList, not a copy. Changes the caller makes to it
	 * show up in this item.
	 */
	public DataList<AdditionalInvoiceInformation> getAdditionalInvoiceInformation() {
		return m_additionalInvoiceInformation;
	}

	/**
	 * Returns the field itself, not a copy, in the same way as getAdditionalInvoiceInformation.
	 */
	public DataList<ItemSalesVoucherAdjustment> getApplicableSalesVouchers() {
		return m_applicableSalesVouchers;
	}

	public IDORef<StorageLocation, AssemblyArea> getAssemblyArea() {
		return m_assemblyArea;
	}

	public PDORef<AssemblyLocation> getAssemblyLocation() {
		return m_assemblyLocation;
	}

	public PDORef<Document> getAssemblySlip() {
		return m_assemblySlip;
	}

	public LineItemBillingStatus getBillingStatus() {
		return m_billingStatus;
	}

	public PDORef<LineItem> getBoundTo() {
		return m_boundTo;
	}

	public CancelationInfoForLineItem getCancelationInfo() {
		return m_cancelationInfo;
	}

	public LineItemCancelationReason getCancelationReason() {
		return m_cancelationReason;
	}

	public Quantity<?> getClaimedQuantity() {
		return m_claimedQuantity;
	}

	public CustomWorkflowStatusForLineItem getCustomWorkflowStatus() {
		return m_customWorkflowStatus;
	}

	public Quantity<?> getDefaultOptionQuantity() {
		return m_defaultOptionQuantity;
	}

	public GoodsDelivery getDelivery() {
		return m_delivery;
	}

	public OrderAddress getDeliveryAddress() {
		return m_deliveryAddress;
	}

	public PDORef<Document> getDeliveryNote() {
		return m_deliveryNote;
	}

	public TimeSpan getDeliveryTimeRange() {
		return m_deliveryTimeRange;
	}

	public LineItemDependencyType getDependencyType() {
		return m_dependencyType;
	}

	/**
	 * Returns the field itself, not a copy. Entries added or removed by the caller become part of
	 * this item.
	 */
	public DataList<PDORef<LineItem>> getDependingLineItems() {
		return m_dependingLineItems;
	}

	public PDORef<LineItem> getDependsOn() {
		return m_dependsOn;
	}

	public IDORef<? extends PersistableDataObject, ? extends IdentifiableDataObject> getDerivedFrom() {
		return m_derivedFrom;
	}

	public Quantity<?> getDiscountedQuantity() {
		return m_discountedQuantity;
	}

	public TimeSpan getDuration() {
		return m_duration;
	}

	public EntityRef getEntity() {
		return m_entity;
	}

	public DataList<PDORef<? extends AbstractCategory>> getEntityCategories() {
		return m_entityCategories;
	}

	public EscrowSupplierInfo getEscrowSupplierInfo() {
		return m_escrowSupplierInfo;
	}

	public String getExternalID() {
		return m_externalID;
	}

	public ExtraChargeType getExtraChargeType() {
		return m_extraChargeType;
	}

	public Quantity<?> getFailedQuantity() {
		return m_failedQuantity;
	}

	public FulfillmentProvider getFulfillmentProvider() {
		return m_fulfillmentProvider;
	}

	public FulfillmentServiceLevel getFulfillmentServiceLevel() {
		return m_fulfillmentServiceLevel;
	}

	public Status<FulfillmentStatusType> getFulfillmentStatus() {
		return m_fulfillmentStatus;
	}

	public Money getGrossAmount() {
		return m_grossAmount;
	}

	public Money getGrossAmountBeforeLoyaltyDiscounts() {
		return m_grossAmountBeforeLoyaltyDiscounts;
	}

	public Money getGrossAmountBeforePrimaryDiscountableMarkups() {
		return m_grossAmountBeforePrimaryDiscountableMarkups;
	}

	public Money getGrossAmountBeforePrimaryDiscounts() {
		return m_grossAmountBeforePrimaryDiscounts;
	}

	public Money getGrossAmountBeforePrimaryNonDiscountableMarkups() {
		return m_grossAmountBeforePrimaryNonDiscountableMarkups;
	}

	public Money getGrossAmountBeforeRounding() {
		return m_grossAmountBeforeRounding;
	}

	public Money getGrossAmountBeforeSecondaryDiscountableMarkups() {
		return m_grossAmountBeforeSecondaryDiscountableMarkups;
	}

	public Money getGrossAmountBeforeSecondaryDiscounts() {
		return m_grossAmountBeforeSecondaryDiscounts;
	}

	public Money getGrossAmountBeforeSecondaryNonDiscountableMarkups() {
		return m_grossAmountBeforeSecondaryNonDiscountableMarkups;
	}

	public Money getGrossAmountBeforeServiceSurcharges() {
		return m_grossAmountBeforeServiceSurcharges;
	}

	public Money getGrossPricePerUnit() {
		return m_grossPricePerUnit;
	}

	public Quantity<?> getHandledQuantity() {
		return m_handledQuantity;
	}

	/**
	 * Returns the stored value, null included. Callers should test it before unboxing.
	 */
	public Boolean getHasDependingLineItems() {
		return m_hasDependingLineItems;
	}

	public PDORef<Document> getInvoice() {
		return m_invoice;
	}

	public Money getInvoicedAmount() {
		return m_invoicedAmount;
	}

	public DateTime getInvoicedOn() {
		return m_invoicedOn;
	}

	public Quantity<?> getInvoicedQuantity() {
		return m_invoicedQuantity;
	}

	public Boolean getIsAutomaticDependency() {
		return m_isAutomaticDependency;
	}

	public Boolean getIsTakeAway() {
		return m_isTakeAway;
	}

	public ItemCondition getItemCondition() {
		return m_itemCondition;
	}

	public String getItemLabel() {
		return m_itemLabel;
	}

	public PDORef<IncomeKeyword> getKeyword() {
		return m_keyword;
	}

	public ExternalPricingInformation getLastExternalPricingInformation() {
		return m_lastExternalPricingInformation;
	}

	public PDORef<Category> getLineItemGroup() {
		return m_lineItemGroup;
	}

	public PDORef<Lot> getLot() {
		return m_lot;
	}

	public ItemDiscount getLoyaltyDiscount() {
		return m_loyaltyDiscount;
	}

	/**
	 * Returns the field itself, not a copy, narrowed to DataList.
	 */
	public DataList<ItemLoyaltyProgramAdjustment> getLoyaltyProgramsAdjustments() {
		return m_loyaltyProgramsAdjustments;
	}

	public String getManufacturer() {
		return m_manufacturer;
	}

	public DataList<String> getManufacturerIds() {
		return m_manufacturerIds;
	}

	public Money getMinimumPrice() {
		return m_minimumPrice;
	}

	public Money getNetAmount() {
		return m_netAmount;
	}

	public Money getNetAmountBeforeLoyaltyDiscounts() {
		return m_netAmountBeforeLoyaltyDiscounts;
	}

	public Money getNetAmountBeforePrimaryDiscountableMarkups() {
		return m_netAmountBeforePrimaryDiscountableMarkups;
	}

	public Money getNetAmountBeforePrimaryDiscounts() {
		return m_netAmountBeforePrimaryDiscounts;
	}

	public Money getNetAmountBeforePrimaryNonDiscountableMarkups() {
		return m_netAmountBeforePrimaryNonDiscountableMarkups;
	}

	public Money getNetAmountBeforeRounding() {
		return m_netAmountBeforeRounding;
	}

	public Money getNetAmountBeforeSecondaryDiscountableMarkups() {
		return m_netAmountBeforeSecondaryDiscountableMarkups;
	}

	public Money getNetAmountBeforeSecondaryDiscounts() {
		return m_netAmountBeforeSecondaryDiscounts;
	}

	public Money getNetAmountBeforeSecondaryNonDiscountableMarkups() {
		return m_netAmountBeforeSecondaryNonDiscountableMarkups;
	}

	public Money getNetAmountBeforeServiceSurcharges() {
		return m_netAmountBeforeServiceSurcharges;
	}

	public Money getNetPricePerUnit() {
		return m_netPricePerUnit;
	}

	/**
	 * checkImmutable() runs before anything is compared or assigned, so if it throws, the field
	 * keeps its old value. The field is written only inside the lambda, which means
	 * checkAndSetChangedValue decides whether the assignment happens. "assemblyArea" is the
	 * property name passed along with the change.
	 */
	public void setAssemblyArea(IDORef<StorageLocation, AssemblyArea> ref) {
		checkImmutable();
		checkAndSetChangedValue("assemblyArea", this.m_assemblyArea, ref, (area) -> this.m_assemblyArea = area);
	}

	public void setAssemblyLocation(PDORef<AssemblyLocation> ref) {
		checkImmutable();
		checkAndSetChangedValue("assemblyLocation", this.m_assemblyLocation, ref,
				(location) -> this.m_assemblyLocation = location);
	}

	public void setAssemblySlip(PDORef<Document> ref) {
		checkImmutable();
		checkAndSetChangedValue("assemblySlip", this.m_assemblySlip, ref, (slip) -> this.m_assemblySlip = slip);
	}

	/**
	 * The property name strings in these setters follow the field name with the m_ prefix dropped,
	 * for example "boundTo" for m_boundTo. Keep that pattern when adding or renaming a setter.
	 */
	public void setBoundTo(PDORef<LineItem> ref) {
		checkImmutable();
		checkAndSetChangedValue("boundTo", m_boundTo, ref, (ref2) -> this.m_boundTo = ref2);
	}

	public void setCancelationInfo(CancelationInfoForLineItem info) {
		checkImmutable();
		checkAndSetChangedValue("cancelationInfo", m_cancelationInfo, info, (o) -> this.m_cancelationInfo = o);
	}

	public void setCancelationReason(LineItemCancelationReason lineItemCancelationReason) {
		checkImmutable();
		checkAndSetChangedValue("cancelationReason", m_cancelationReason, lineItemCancelationReason,
				(lineItemCancelationReason2) -> this.m_cancelationReason = lineItemCancelationReason2);
	}

	public void setCustomWorkflowStatus(CustomWorkflowStatusForLineItem info) {
		checkImmutable();
		checkAndSetChangedValue("customWorkflowStatus", this.m_customWorkflowStatus, info,
				(f) -> this.m_customWorkflowStatus = f);
	}

	public void setDefaultOptionQuantity(Quantity<?> defaultOptionQuantity) {
		checkImmutable();
		checkAndSetChangedValue("defaultOptionQuantity", this.m_defaultOptionQuantity, defaultOptionQuantity,
				(f) -> this.m_defaultOptionQuantity = f);
	}

	public void setDelivery(GoodsDelivery delivery) {
		checkImmutable();
		checkAndSetChangedValue("delivery", m_delivery, delivery, d -> m_delivery = d);
	}

	public void setDeliveryAddress(OrderAddress address) {
		checkImmutable();
		checkAndSetChangedValue("deliveryAddress", m_deliveryAddress, address, d -> m_deliveryAddress = d);
	}

	public void setDeliveryNote(PDORef<Document> lineItemDeliveryNote) {
		checkImmutable();
		checkAndSetChangedValue("deliveryNote", m_deliveryNote, lineItemDeliveryNote,
				(lineItemDeliveryNote2) -> this.m_deliveryNote = lineItemDeliveryNote2);
	}

	public void setDeliveryTimeRange(TimeSpan deliveryTimeRange) {
		checkImmutable();
		checkAndSetChangedValue("deliveryTimeRange", this.m_deliveryTimeRange, deliveryTimeRange,
				(f) -> this.m_deliveryTimeRange = f);
	}

	public void setDependencyType(LineItemDependencyType lineDependencyType) {
		checkImmutable();
		checkAndSetChangedValue("dependencyType", m_dependencyType, lineDependencyType,
				(lineDependency) -> this.m_dependencyType = lineDependency);
	}

	/**
	 * Stores only this item's reference to the other item. It does not touch that item's
	 * m_dependingLineItems or m_hasDependingLineItems.
	 */
	public void setDependsOn(PDORef<LineItem> dependsOn) {
		checkImmutable();
		checkAndSetChangedValue("dependsOn", this.m_dependsOn, dependsOn, (f) -> this.m_dependsOn = f);
	}

	/**
	 * Accepts a reference of any type that fits the wildcard bounds of m_derivedFrom. The setter
	 * itself does not narrow it further.
	 */
	public void setDerivedFrom(IDORef<? extends PersistableDataObject, ? extends IdentifiableDataObject> ref) {
		checkImmutable();
		checkAndSetChangedValue("derivedFrom", m_derivedFrom, ref, (ref2) -> this.m_derivedFrom = ref2);
	}

	public void setDuration(TimeSpan duration) {
		checkImmutable();
		checkAndSetChangedValue("duration", this.m_duration, duration, (f) -> this.m_duration = f);
	}

	public void setExternalID(String externalID) {
		checkImmutable();
		checkAndSetChangedValue("externalID", this.m_externalID, externalID, (f) -> this.m_externalID = f);
	}

	public void setExtraChargeType(ExtraChargeType extraChargeType) {
		checkImmutable();
		checkAndSetChangedValue("extraChargeType", this.m_extraChargeType, extraChargeType,
				(f) -> this.m_extraChargeType = f);
	}

	public void setFulfillmentProvider(FulfillmentProvider provider) {
		checkImmutable();
		checkAndSetChangedValue("fulfillmentProvider", m_fulfillmentProvider, provider,
				(p) -> this.m_fulfillmentProvider = p);
	}

	public void setFulfillmentServiceLevel(FulfillmentServiceLevel fulfillmentServiceLevel) {
		checkImmutable();
		checkAndSetChangedValue("fulfillmentServiceLevel", m_fulfillmentServiceLevel, fulfillmentServiceLevel,
				(fulfillmentServiceLevel2) -> this.m_fulfillmentServiceLevel = fulfillmentServiceLevel2);
	}

	/**
	 * Takes the boxed Boolean as given, so the value passed on may be null.
	 */
	public void setIsAutomaticDependency(Boolean isAutomaticDependency) {
		checkImmutable();
		checkAndSetChangedValue("isAutomaticDependency", this.m_isAutomaticDependency, isAutomaticDependency,
				(f) -> this.m_isAutomaticDependency = f);
	}

	public void setIsTakeAway(Boolean isTakeAway) {
		checkImmutable();
		checkAndSetChangedValue("isTakeAway", this.m_isTakeAway, isTakeAway, (f) -> this.m_isTakeAway = f);
	}

	public void setItemCondition(ItemCondition itemCondition) {
		checkImmutable();
		checkAndSetChangedValue("itemCondition", this.m_itemCondition, itemCondition, (f) -> this.m_itemCondition = f);
	}

	public void setItemLabel(String itemLabel) {
		checkImmutable();
		checkAndSetChangedValue("itemLabel", this.m_itemLabel, itemLabel, (f) -> this.m_itemLabel = f);
	}

	public void setKeyword(PDORef<IncomeKeyword> ref) {
		checkImmutable();
		checkAndSetChangedValue("keyword", m_keyword, ref, (o) -> this.m_keyword = o);
	}

	public void setLastExternalPricingInformation(ExternalPricingInformation externalPricingInformation) {
		checkImmutable();
		checkAndSetChangedValue("lastExternalPricingInformation", this.m_lastExternalPricingInformation,
				externalPricingInformation, (f) -> this.m_lastExternalPricingInformation = f);
	}

	public void setLineItemGroup(PDORef<Category> lineItemGroup) {
		checkImmutable();
		checkAndSetChangedValue("lineItemGroup", this.m_lineItemGroup, lineItemGroup, (f) -> this.m_lineItemGroup = f);
	}

	public void setLot(PDORef<Lot> lot) {
		checkImmutable();
		checkAndSetChangedValue("lot", m_lot, lot, l -> this.m_lot = l);
	}

	public void setLoyaltyDiscount(ItemDiscount loyaltyDiscount) {
		checkImmutable();
		checkAndSetChangedValue("loyaltyDiscount", this.m_loyaltyDiscount, loyaltyDiscount,
				(f) -> this.m_loyaltyDiscount = f);
	}

	public void setManufacturer(String manufacturer) {
		checkImmutable();
		checkAndSetChangedValue("manufacturer", this.m_manufacturer, manufacturer, (f) -> this.m_manufacturer = f);
	}

	/**
	 * The only money field in this class with a setter. It follows the same
	 * checkImmutable-then-checkAndSetChangedValue order as the others.
	 */
	public void setMinimumPrice(Money minimumPrice) {
		checkImmutable();
		checkAndSetChangedValue("minimumPrice", this.m_minimumPrice, minimumPrice, (f) -> this.m_minimumPrice = f);
	}

	/**
	 * Every setter follows one order. checkImmutable runs before the new value reaches
	 * checkAndSetChangedValue, so its check applies before the field can change. The field is
	 * assigned only inside the lambda, so checkAndSetChangedValue decides whether the assignment
	 * happens. No setter validates its argument itself, so null or any other value is passed
	 * straight on.
	 */
	public void setOnPremiseTarget(PDORef<? extends AbstractTimeBasedResource> onPremiseTarget) {
		checkImmutable();
		// The key is the field name without its m_ prefix, here "onPremiseTarget". Keep that
		// pairing when adding or renaming a property.
		checkAndSetChangedValue("onPremiseTarget", m_onPremiseTarget, onPremiseTarget, v -> m_onPremiseTarget = v);
	}

	public PDORef<? extends AbstractTimeBasedResource> getOnPremiseTarget() {
		return m_onPremiseTarget;
	}

	public void setOrderDate(DateTime orderDate) {
		checkImmutable();
		checkAndSetChangedValue("orderDate", m_orderDate, orderDate, v -> m_orderDate = v);
	}

	public DateTime getOrderDate() {
		return m_orderDate;
	}

	public Money getPaidAmount() {
		return m_paidAmount;
	}

	public Quantity<?> getPaidQuantity() {
		return m_paidQuantity;
	}

	/**
	 * The declared return type is DataList while the field is a ContentDataList. The returned
	 * object is still the stored list, not a copy.
	 */
	public DataList<LineItemPart> getParts() {
		return m_parts;
	}

	public PendingOrderCause getPendingOrderCause() {
		return m_pendingOrderCause;
	}

	public void setPickup(GoodsPickup pickup) {
		checkImmutable();
		checkAndSetChangedValue("pickup", m_pickup, pickup, v -> m_pickup = v);
	}

	public GoodsPickup getPickup() {
		return m_pickup;
	}

	public Quantity<?> getPreparedQuantity() {
		return m_preparedQuantity;
	}

	public ItemPrice getPriceInfo() {
		return m_priceInfo;
	}

	public Boolean getPriceIsGross() {
		return m_priceIsGross;
	}

	public Money getPricePerUnit() {
		return m_pricePerUnit;
	}

	/**
	 * The parameter name differs from the key. The key stays "primaryDiscount" to match the field.
	 */
	public void setPrimaryDiscount(ItemDiscount primaryItemDiscount) {
		checkImmutable();
		checkAndSetChangedValue("primaryDiscount", m_primaryDiscount, primaryItemDiscount, v -> m_primaryDiscount = v);
	}

	public ItemDiscount getPrimaryDiscount() {
		return m_primaryDiscount;
	}

	public void setPrimaryDiscountableMarkup(ItemMarkup primaryDiscountableMarkup) {
		checkImmutable();
		checkAndSetChangedValue("primaryDiscountableMarkup", m_primaryDiscountableMarkup, primaryDiscountableMarkup, v -> m_primaryDiscountableMarkup = v);
	}

	public ItemMarkup getPrimaryDiscountableMarkup() {
		return m_primaryDiscountableMarkup;
	}

	public void setPrimaryNonDiscountableMarkup(ItemMarkup primaryNonDiscountableMarkup) {
		checkImmutable();
		checkAndSetChangedValue("primaryNonDiscountableMarkup", m_primaryNonDiscountableMarkup, primaryNonDiscountableMarkup, v -> m_primaryNonDiscountableMarkup = v);
	}

	public ItemMarkup getPrimaryNonDiscountableMarkup() {
		return m_primaryNonDiscountableMarkup;
	}

	public void setProcessingSlot(PDORef<Category> processingSlot) {
		checkImmutable();
		checkAndSetChangedValue("processingSlot", m_processingSlot, processingSlot, v -> m_processingSlot = v);
	}

	public PDORef<Category> getProcessingSlot() {
		return m_processingSlot;
	}

	public void setQuantity(Quantity<?> quantity) {
		checkImmutable();
		checkAndSetChangedValue("quantity", m_quantity, quantity, v -> m_quantity = v);
	}

	public Quantity<?> getQuantity() {
		return m_quantity;
	}

	public DateTime getReceivedOn() {
		return m_receivedOn;
	}

	public Quantity<?> getReceivedQuantity() {
		return m_receivedQuantity;
	}

	public Money getReconciledAmount() {
		return m_reconciledAmount;
	}

	public Quantity<?> getReconciledQuantity() {
		return m_reconciledQuantity;
	}

	/**
	 * Replacing the resource leaves m_resourceFeatureValues, m_resourceOptionSnapshot and
	 * m_resourceExchangeable untouched. Callers must update them themselves if they depend on the
	 * resource.
	 */
	public void setResource(PDORef<? extends Resource> resource) {
		checkImmutable();
		checkAndSetChangedValue("resource", m_resource, resource, v -> m_resource = v);
	}

	public PDORef<? extends Resource> getResource() {
		return m_resource;
	}

	public void setResourceExchangeable(Boolean resourceExchangeable) {
		checkImmutable();
		checkAndSetChangedValue("resourceExchangeable", m_resourceExchangeable, resourceExchangeable, v -> m_resourceExchangeable = v);
	}

	public Boolean getResourceExchangeable() {
		return m_resourceExchangeable;
	}

	public DataList<InstantiatedFeatureValue> getResourceFeatureValues() {
		return m_resourceFeatureValues;
	}

	public ResourceOptionSnapshot getResourceOptionSnapshot() {
		return m_resourceOptionSnapshot;
	}

	public PDORef<IncomeTransaction> getSalesInvoice() {
		return m_salesInvoice;
	}

	public void setSalesType(SalesType salesType) {
		checkImmutable();
		checkAndSetChangedValue("salesType", m_salesType, salesType, v -> m_salesType = v);
	}

	public SalesType getSalesType() {
		return m_salesType;
	}

	public void setScheduledDelivery(DateTime scheduledDelivery) {
		checkImmutable();
		checkAndSetChangedValue("scheduledDelivery", m_scheduledDelivery, scheduledDelivery, v -> m_scheduledDelivery = v);
	}

	public DateTime getScheduledDelivery() {
		return m_scheduledDelivery;
	}

	public void setSecondAssemblyLocation(PDORef<AssemblyLocation> secondAssemblyLocation) {
		checkImmutable();
		checkAndSetChangedValue("secondAssemblyLocation", m_secondAssemblyLocation, secondAssemblyLocation, v -> m_secondAssemblyLocation = v);
	}

	public PDORef<AssemblyLocation> getSecondAssemblyLocation() {
		return m_secondAssemblyLocation;
	}

	public void setSecondaryDiscount(ItemDiscount secondaryDiscount) {
		checkImmutable();
		checkAndSetChangedValue("secondaryDiscount", m_secondaryDiscount, secondaryDiscount, v -> m_secondaryDiscount = v);
	}

	public ItemDiscount getSecondaryDiscount() {
		return m_secondaryDiscount;
	}

	public void setSecondaryDiscountableMarkup(ItemMarkup secondaryDiscountableMarkup) {
		checkImmutable();
		checkAndSetChangedValue("secondaryDiscountableMarkup", m_secondaryDiscountableMarkup, secondaryDiscountableMarkup, v -> m_secondaryDiscountableMarkup = v);
	}

	public ItemMarkup getSecondaryDiscountableMarkup() {
		return m_secondaryDiscountableMarkup;
	}

	public void setSecondaryNonDiscountableMarkup(ItemMarkup secondaryNonDiscountableMarkup) {
		checkImmutable();
		checkAndSetChangedValue("secondaryNonDiscountableMarkup", m_secondaryNonDiscountableMarkup, secondaryNonDiscountableMarkup, v -> m_secondaryNonDiscountableMarkup = v);
	}

	public ItemMarkup getSecondaryNonDiscountableMarkup() {
		return m_secondaryNonDiscountableMarkup;
	}

	public void setServiceArea(IDORef<ServiceLocation, ServiceArea> serviceArea) {
		checkImmutable();
		checkAndSetChangedValue("serviceArea", m_serviceArea, serviceArea, v -> m_serviceArea = v);
	}

	public IDORef<ServiceLocation, ServiceArea> getServiceArea() {
		return m_serviceArea;
	}

	public void setServiceLocation(PDORef<ServiceLocation> serviceLocation) {
		checkImmutable();
		checkAndSetChangedValue("serviceLocation", m_serviceLocation, serviceLocation, v -> m_serviceLocation = v);
	}

	public PDORef<ServiceLocation> getServiceLocation() {
		return m_serviceLocation;
	}

	public DataList<ItemServiceSurcharge> getServiceSurcharges() {
		return m_serviceSurcharges;
	}

	public DateTime getShippedOn() {
		return m_shippedOn;
	}

	public Quantity<?> getShippedQuantity() {
		return m_shippedQuantity;
	}

	public void setShortName(String shortName) {
		checkImmutable();
		checkAndSetChangedValue("shortName", m_shortName, shortName, v -> m_shortName = v);
	}

	public String getShortName() {
		return m_shortName;
	}

	public void setSourceExcludeFromDiscounts(Boolean sourceExcludeFromDiscounts) {
		checkImmutable();
		checkAndSetChangedValue("sourceExcludeFromDiscounts", m_sourceExcludeFromDiscounts, sourceExcludeFromDiscounts, v -> m_sourceExcludeFromDiscounts = v);
	}

	public Boolean getSourceExcludeFromDiscounts() {
		return m_sourceExcludeFromDiscounts;
	}

	public void setSourcePriceIsGross(Boolean sourcePriceIsGross) {
		checkImmutable();
		checkAndSetChangedValue("sourcePriceIsGross", m_sourcePriceIsGross, sourcePriceIsGross, v -> m_sourcePriceIsGross = v);
	}

	public Boolean getSourcePriceIsGross() {
		return m_sourcePriceIsGross;
	}

	public void setSourcePricePerUnit(Money sourcePricePerUnit) {
		checkImmutable();
		checkAndSetChangedValue("sourcePricePerUnit", m_sourcePricePerUnit, sourcePricePerUnit, v -> m_sourcePricePerUnit = v);
	}

	public Money getSourcePricePerUnit() {
		return m_sourcePricePerUnit;
	}

	public void setSourceUnit(Quantity<?> sourceUnit) {
		checkImmutable();
		checkAndSetChangedValue("sourceUnit", m_sourceUnit, sourceUnit, v -> m_sourceUnit = v);
	}

	public Quantity<?> getSourceUnit() {
		return m_sourceUnit;
	}

	public void setSpecialInstructions(String specialInstructions) {
		checkImmutable();
		checkAndSetChangedValue("specialInstructions", m_specialInstructions, specialInstructions, v -> m_specialInstructions = v);
	}

	public String getSpecialInstructions() {
		return m_specialInstructions;
	}

	public void setStartPrice(Money startPrice) {
		checkImmutable();
		checkAndSetChangedValue("startPrice", m_startPrice, startPrice, v -> m_startPrice = v);
	}

	public Money getStartPrice() {
		return m_startPrice;
	}

	public void setStorageLocation(PDORef<StorageLocation> storageLocation) {
		checkImmutable();
		checkAndSetChangedValue("storageLocation", m_storageLocation, storageLocation, v -> m_storageLocation = v);
	}

	public PDORef<StorageLocation> getStorageLocation() {
		return m_storageLocation;
	}

	public Money getTaxAmount() {
		return m_taxAmount;
	}

	public TaxExemption getTaxExemption() {
		return m_taxExemption;
	}

	public void setTaxIDs(DataEnumSet<TaxID> taxIDs) {
		checkImmutable();
		checkAndSetChangedValue("taxIDs", m_taxIDs, taxIDs, v -> m_taxIDs = v);
	}

	public DataEnumSet<TaxID> getTaxIDs() {
		return m_taxIDs;
	}

	public ItemTax getTaxInfo() {
		return m_taxInfo;
	}

	public DataSet<PDORef<Tax>> getTaxes() {
		return m_taxes;
	}

	public void setType(LineItemType type) {
		checkImmutable();
		checkAndSetChangedValue("type", m_type, type, v -> m_type = v);
	}

	public LineItemType getType() {
		return m_type;
	}

	public void setUseNetAmounts(Boolean useNetAmounts) {
		checkImmutable();
		checkAndSetChangedValue("useNetAmounts", m_useNetAmounts, useNetAmounts, v -> m_useNetAmounts = v);
	}

	public Boolean getUseNetAmounts() {
		return m_useNetAmounts;
	}

	public DataList<PDORef<PriceRule>> getUserDeselectedPriceRules() {
		return m_userDeselectedPriceRules;
	}

	public DataList<PDORef<PriceRule>> getUserSelectedPriceRules() {
		return m_userSelectedPriceRules;
	}

   /**
    * Switches observation on or off for every field this class declares, then passes the call to
    * JobItem for the inherited ones. Each property string must match the field it goes with, since
    * the field is identified by that name. A field added to the class without a line here is left
    * out whenever observing is toggled. The entries are sorted by property name, not by
    * declaration order.
    */
   @Override
   protected void observingChanged(final boolean p_enabled)
   {
      checkForObserving(p_enabled, "additionalInvoiceInformation", m_additionalInvoiceInformation);
      checkForObserving(p_enabled, "applicableSalesVouchers", m_applicableSalesVouchers);
      checkForObserving(p_enabled, "billingStatus", m_billingStatus);
      checkForObserving(p_enabled, "cancelationInfo", m_cancelationInfo);
      checkForObserving(p_enabled, "customWorkflowStatus", m_customWorkflowStatus);
      checkForObserving(p_enabled, "delivery", m_delivery);
      checkForObserving(p_enabled, "deliveryAddress", m_deliveryAddress);
      checkForObserving(p_enabled, "deliveryTimeRange", m_deliveryTimeRange);
      checkForObserving(p_enabled, "dependingLineItems", m_dependingLineItems);
      checkForObserving(p_enabled, "duration", m_duration);
      checkForObserving(p_enabled, "entity", m_entity);
      checkForObserving(p_enabled, "entityCategories", m_entityCategories);
      checkForObserving(p_enabled, "escrowSupplierInfo", m_escrowSupplierInfo);
      checkForObserving(p_enabled, "fulfillmentStatus", m_fulfillmentStatus);
      checkForObserving(p_enabled, "invoicedOn", m_invoicedOn);
      checkForObserving(p_enabled, "lastExternalPricingInformation", m_lastExternalPricingInformation);
      checkForObserving(p_enabled, "loyaltyDiscount", m_loyaltyDiscount);
      checkForObserving(p_enabled, "loyaltyProgramsAdjustments", m_loyaltyProgramsAdjustments);
      checkForObserving(p_enabled, "manufacturerIds", m_manufacturerIds);
      checkForObserving(p_enabled, "orderDate", m_orderDate);
      checkForObserving(p_enabled, "parts", m_parts);
      checkForObserving(p_enabled, "pickup", m_pickup);
      checkForObserving(p_enabled, "priceInfo", m_priceInfo);
      checkForObserving(p_enabled, "primaryDiscount", m_primaryDiscount);
      checkForObserving(p_enabled, "primaryDiscountableMarkup", m_primaryDiscountableMarkup);
      checkForObserving(p_enabled, "primaryNonDiscountableMarkup", m_primaryNonDiscountableMarkup);
      checkForObserving(p_enabled, "receivedOn", m_receivedOn);
      checkForObserving(p_enabled, "resourceFeatureValues", m_resourceFeatureValues);
      checkForObserving(p_enabled, "resourceOptionSnapshot", m_resourceOptionSnapshot);
      checkForObserving(p_enabled, "scheduledDelivery", m_scheduledDelivery);
      checkForObserving(p_enabled, "secondaryDiscount", m_secondaryDiscount);
      checkForObserving(p_enabled, "secondaryDiscountableMarkup", m_secondaryDiscountableMarkup);
      checkForObserving(p_enabled, "secondaryNonDiscountableMarkup", m_secondaryNonDiscountableMarkup);
      checkForObserving(p_enabled, "serviceSurcharges", m_serviceSurcharges);
      checkForObserving(p_enabled, "shippedOn", m_shippedOn);
      checkForObserving(p_enabled, "taxExemption", m_taxExemption);
      checkForObserving(p_enabled, "taxIDs", m_taxIDs);
      checkForObserving(p_enabled, "taxInfo", m_taxInfo);
      checkForObserving(p_enabled, "taxes", m_taxes);
      checkForObserving(p_enabled, "userDeselectedPriceRules", m_userDeselectedPriceRules);
      checkForObserving(p_enabled, "userSelectedPriceRules", m_userSelectedPriceRules);

      // JobItem is called last, so when this method returns, both this class's fields and the
      // inherited ones have been switched to p_enabled.
      super.observingChanged(p_enabled);
   }

   @Override
   protected DisplayInfo _createDisplayInfo()
   {
      // The transformation is looked up by this literal name, which spells out the fully qualified
      // class name. Moving or renaming the class does not update the string.
      return (DisplayInfo)com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.LineItem##DisplayInfo", this, true, null);
   }

   @Override
   public DisplayObject _createDisplayObject()
   {
      // This differs from the DisplayInfo lookup only in the suffix after "##", which picks the
      // DisplayObject variant.
      return (DisplayObject)com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.LineItem##DisplayObject", this, true, null);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getUpdateLineItemCommand(final String p_name, final String p_description)
   {
      // HashMap accepts null values, so a null name or description is sent as a present key with a
      // null value, not left out.
      final Map<String, Object> l_params = new HashMap<String, Object>();
      // The map keys are string literals read by the named command. Renaming a Java parameter
      // leaves them unchanged, and changing a key breaks the match with that command.
      l_params.put("name", p_name);
      l_params.put("description", p_description);
      // The raw constructor and cast cause the unchecked and rawtypes warnings suppressed above.
      // The generic result type is not checked at runtime.
      return new BatchableQueueableCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.UpdateLineItemCommand",
            PersistenceOperation.OTHER,
            "updateLineItem",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getSetShortNameCommand(final String p_shortName)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("shortName", p_shortName);
      return new BatchableQueueableCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetShortNameCommand",
            PersistenceOperation.OTHER,
            "setShortName",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public PrimarySecondaryBatchQueueCommand<Void, Void> getChangeStatusCommand(final Status<JobStatusType> p_status)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("status", p_status);
      // This passes s_allowedSecondaryCommands_changeStatus. getChangeFulfillmentStatusCommand
      // passes its own s_allowedSecondaryCommands_changeFulfillmentStatus, so the two commands are
      // built with separate lists.
      final PrimarySecondaryBatchQueueCommand<Void, Void> l_result =
         new PrimarySecondaryBatchQueueCommand<Void, Void>(
               this,
               "n4.metacompany.jobs.lineItems.commands.LineItemChangeStatusCommand",
               PersistenceOperation.OTHER,
               "changeStatus",
               true,
               l_params,
               s_allowedSecondaryCommands_changeStatus);
      // The status goes both into the parameter map and into the single apply parameter. Commands
      // built without setApplyCommandParameters carry their value only in the map.
      l_result.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(
               128,
               null,
               p_status)});
      return l_result;
   }

   /**
    * This command's result type is a DataList of PersistableDataObject instead of Void. The same
    * holds for setQuantity, setManualPricePerUnit and setManualTaxes.
    */
   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetResourceCommand(final PDORef<? extends Resource> p_resourceRef)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("resourceRef", p_resourceRef);
      // This is built with the typed constructor, so no cast is needed. The suppression above
      // still covers the method.
      final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> l_result =
         new BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>>(
               this,
               "n4.metacompany.jobs.lineItems.commands.SetResourceCommand",
               PersistenceOperation.OTHER,
               "setResource",
               true,
               l_params);
      // The resource reference is both in the map under "resourceRef" and the only apply
      // parameter.
      l_result.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(
               128,
               null,
               p_resourceRef)});
      return l_result;
   }

   /**
    * @param p_resourceExchangeable a boolean indicating if the given resource can be exchanged to another resource, or not
    */
   @SuppressWarnings({
      "rawtypes",
      "unchecked"
   })
   public BatchableQueueableCommand<Void, Void> getSetResourceExchangeableCommand(final Boolean p_resourceExchangeable)
   {
      // The parameter is a boxed Boolean, so null is accepted and stored in the map unchanged. The
      // command name on the next statement is SetResourceExchangeable without the Command suffix,
      // and it is matched as written.
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("resourceExchangeable", p_resourceExchangeable);
      final BatchableQueueableCommand<Void, Void> l_result =
         new BatchableQueueableCommand<Void, Void>(
               this,
               "n4.metacompany.jobs.lineItems.commands.SetResourceExchangeable",
               PersistenceOperation.OTHER,
               "setResourceExchangeable",
               true,
               l_params);
      // The flag is carried both in the map and as the apply parameter, as with setResource and
      // setQuantity.
      l_result.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(
               128,
               null,
               p_resourceExchangeable)});
      return l_result;
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetQuantityCommand(final Quantity<?> p_quantity)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("quantity", p_quantity);
      final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> l_result =
         new BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>>(
               this,
               "n4.metacompany.jobs.lineItems.commands.SetQuantityCommand",
               PersistenceOperation.OTHER,
               "setQuantity",
               true,
               l_params);
      // The quantity is both in the map and the only apply parameter. Its unit type is left open
      // by the wildcard.
      l_result.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(
               128,
               null,
               p_quantity)});
      return l_result;
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualPricePerUnitCommand(final ManualPrice p_value)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      // The key is "value", not "manualPrice". Code that reads this command's parameters must use
      // "value".
      l_params.put("value", p_value);
      // Unlike setQuantity, this command gets no apply parameter, so the manual price travels only
      // in the map.
      return new BatchableQueueableCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetManualPricePerUnitCommand",
            PersistenceOperation.OTHER,
            "setManualPricePerUnit",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualTaxesCommand(final DataSet<PDORef<Tax>> p_taxes)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      // The taxes are given as a DataSet of Tax references, the same type as the m_taxes field on
      // this item.
      l_params.put("taxes", p_taxes);
      return new BatchableQueueableCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetManualTaxesCommand",
            PersistenceOperation.OTHER,
            "setManualTaxes",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getSetItemConditionCommand(final ItemCondition p_itemCondition)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("itemCondition", p_itemCondition);
      return new BatchableQueueableCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetItemConditionCommand",
            PersistenceOperation.OTHER,
            "setItemCondition",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getSetScheduledDeliveryCommand(final DateTime p_date)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("date", p_date);
      final BatchableQueueableCommand<Void, Void> l_result =
         new BatchableQueueableCommand<Void, Void>(
               this,
               "n4.metacompany.jobs.lineItems.commands.SetScheduledDeliveryCommand",
               PersistenceOperation.OTHER,
               "setScheduledDelivery",
               true,
               l_params);
      // The date is both a map entry and the apply parameter. A null date is passed the same way
      // to both.
      l_result.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(
               128,
               null,
               p_date)});
      return l_result;
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public SecondaryBatchQueueCommand<Void, Void> getSetShippedOnCommand(final DateTime p_date)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("date", p_date);
      // setShippedOn is built as a SecondaryBatchQueueCommand and also carries its date as an
      // apply parameter.
      final SecondaryBatchQueueCommand<Void, Void> l_result =
         new SecondaryBatchQueueCommand<Void, Void>(
               this,
               "n4.metacompany.jobs.lineItems.commands.SetShippedOnCommand",
               PersistenceOperation.OTHER,
               "setShippedOn",
               true,
               l_params);
      l_result.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(
               128,
               null,
               p_date)});
      return l_result;
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public SecondaryBatchQueueCommand<Void, Void> getSetInvoicedOnCommand(final DateTime p_date)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("date", p_date);
      // setInvoicedOn uses the same command class and key as setShippedOn but sets no apply
      // parameter, so the date is only in the map.
      return new SecondaryBatchQueueCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetInvoicedOnCommand",
            PersistenceOperation.OTHER,
            "setInvoicedOn",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public SecondaryBatchQueueCommand<Void, Void> getSetInvoiceDocumentCommand(final PDORef<Document> p_invoiceDocument)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("invoiceDocument", p_invoiceDocument);
      // The invoice document reference gets no apply parameter here, unlike the delivery note
      // reference in getSetDeliveryNoteCommand.
      return new SecondaryBatchQueueCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetInvoiceDocumentCommand",
            PersistenceOperation.OTHER,
            "setInvoiceDocument",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public SecondaryBatchQueueCommand<Void, Void> getSetDeliveryNoteCommand(final PDORef<Document> p_deliveryNoteDocument)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("deliveryNoteDocument", p_deliveryNoteDocument);
      final SecondaryBatchQueueCommand<Void, Void> l_result =
         new SecondaryBatchQueueCommand<Void, Void>(
               this,
               "n4.metacompany.jobs.lineItems.commands.SetDeliveryNoteCommand",
               PersistenceOperation.OTHER,
               "setDeliveryNote",
               true,
               l_params);
      // Only the document reference is attached as the apply parameter. The map key is
      // "deliveryNoteDocument".
      l_result.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(
               128,
               null,
               p_deliveryNoteDocument)});
      return l_result;
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public PrimarySecondaryBatchQueueCommand<Void, Void> getChangeFulfillmentStatusCommand(final Status<FulfillmentStatusType> p_status)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("status", p_status);
      // No apply parameter is set for the fulfillment status, unlike getChangeStatusCommand. The
      // status travels only in the map under "status".
      return new PrimarySecondaryBatchQueueCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.ChangeFulfillmentStatusCommand",
            PersistenceOperation.OTHER,
            "changeFulfillmentStatus",
            true,
            l_params,
            s_allowedSecondaryCommands_changeFulfillmentStatus);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getSetResourceFeatureValuesCommand(final DataList<InstantiatedFeatureValue> p_resourceFeatureValues)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("resourceFeatureValues", p_resourceFeatureValues);
      final BatchableQueueableCommand<Void, Void> l_result =
         new BatchableQueueableCommand<Void, Void>(
               this,
               "n4.metacompany.jobs.lineItems.commands.SetResourceFeatureValuesCommand",
               PersistenceOperation.OTHER,
               "setResourceFeatureValues",
               true,
               l_params);
      // The feature values are passed as a complete list, in the map and as the apply parameter
      // alike.
      l_result.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(
               128,
               null,
               p_resourceFeatureValues)});
      return l_result;
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public SecondaryBatchQueueCommand<Void, Void> getSetDependsOnCommand(final PDORef<LineItem> p_otherLineItem,
                                                                        final LineItemDependencyType p_dependencyType)
   {
      // Two keys go into one command. The other line item is stored under "dependsOn", not under
      // the Java parameter name.
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("dependsOn", p_otherLineItem);
      // The dependency type goes with the same command, so the reference and its type are always
      // sent together.
      l_params.put("dependencyType", p_dependencyType);
      return new SecondaryBatchQueueCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetDependsOnCommand",
            PersistenceOperation.OTHER,
            "setDependsOn",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getSetBoundToCommand(final PDORef<LineItem> p_otherLineItem)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      // The other line item is stored under "boundTo". This command is a
      // BatchableQueueableCommand, while setDependsOn is a SecondaryBatchQueueCommand.
      l_params.put("boundTo", p_otherLineItem);
      return new BatchableQueueableCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetBoundToCommand",
            PersistenceOperation.OTHER,
            "setBoundTo",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getSetPartsCommand(final DataList<LineItemPart> p_parts)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("parts", p_parts);
      final BatchableQueueableCommand<Void, Void> l_result =
         new BatchableQueueableCommand<Void, Void>(
               this,
               "n4.metacompany.jobs.lineItems.commands.SetPartsCommand",
               PersistenceOperation.OTHER,
               "setParts",
               true,
               l_params);
      // The whole parts list is the apply parameter, so the command carries the complete list, not
      // a change to m_parts.
      l_result.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(
               128,
               null,
               p_parts)});
      return l_result;
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getSetExternalIDCommand(final String p_externalID)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("externalID", p_externalID);
      return new BatchableQueueableCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetExternalIDCommand",
            PersistenceOperation.OTHER,
            "setExternalID",
            true,
            l_params);
   }

   /**
    * Sets the NEW item label.
    *
    * @param p_itemLabel the new item label
    * @return a command object
    */
   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getSetItemLabelCommand(final String p_itemLabel)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("itemLabel", p_itemLabel);
      return new BatchableQueueableCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetItemLabelCommand",
            PersistenceOperation.OTHER,
            "setItemLabel",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getSetManufacturerIdsCommand(final DataList<String> p_manufacturerIds)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("manufacturerIds", p_manufacturerIds);
      final BatchableQueueableCommand<Void, Void> l_result =
         new BatchableQueueableCommand<Void, Void>(
               this,
               "n4.metacompany.jobs.lineItems.commands.SetManufacturerIdsCommand",
               PersistenceOperation.OTHER,
               "setManufacturerIds",
               true,
               l_params);
      // The whole list of manufacturer ids is passed both in the map and as the apply parameter.
      // An empty list is passed as it is.
      l_result.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(
               128,
               null,
               p_manufacturerIds)});
      return l_result;
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public SecondaryBatchQueueCommand<Void, Void> getSetSalesTypeCommand(final SalesType p_salesType)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("salesType", p_salesType);
      // The command name is SetItemSalesTypeCommand while the operation name is setSalesType. Both
      // strings are matched as written.
      return new SecondaryBatchQueueCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetItemSalesTypeCommand",
            PersistenceOperation.OTHER,
            "setSalesType",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getSetFulfillmentProviderCommand(final FulfillmentProvider p_fulfillmentProvider)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("fulfillmentProvider", p_fulfillmentProvider);
      // The provider is carried only in the map under "fulfillmentProvider".
      return new BatchableQueueableCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetFulfillmentProviderCommand",
            PersistenceOperation.OTHER,
            "setFulfillmentProvider",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getSetFulfillmentServiceLevelCommand(final FulfillmentServiceLevel p_fulfillmentServiceLevel)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("fulfillmentServiceLevel", p_fulfillmentServiceLevel);
      // The service level is carried only in the map under "fulfillmentServiceLevel".
      return new BatchableQueueableCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetFulfillmentServiceLevelCommand",
            PersistenceOperation.OTHER,
            "setFulfillmentServiceLevel",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getSetDeliveryTimeRangeCommand(final TimeSpan p_deliveryTimeRange)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("deliveryTimeRange", p_deliveryTimeRange);
      // The time span is carried only in the map under "deliveryTimeRange". No apply parameter is
      // set.
      return new BatchableQueueableCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetDeliveryTimeRangeCommand",
            PersistenceOperation.OTHER,
            "setDeliveryTimeRange",
            true,
            l_params);
   }

    public BatchableQueueableCommand<Void, Void> getSetDeliveryAddressCommand(OrderAddress deliveryAddress)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("deliveryAddress", deliveryAddress);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetDeliveryAddressCommand", PersistenceOperation.OTHER,
                "setDeliveryAddress", true, args);
    }

    public BatchableQueueableCommand<Void, Void> getSetOnPremiseTargetCommand(PDORef<? extends AbstractTimeBasedResource> onPremiseTarget)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("onPremiseTarget", onPremiseTarget);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetOnPremiseTargetCommand", PersistenceOperation.OTHER,
                "setOnPremiseTarget", true, args);
    }

    public BatchableQueueableCommand<Void, Void> getSetPickupCommand(GoodsPickup pickup)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("pickup", pickup);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetItemPickupCommand", PersistenceOperation.OTHER,
                "setPickup", true, args);
    }

    public BatchableQueueableCommand<Void, Void> getSetDeliveryCommand(GoodsDelivery delivery)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("delivery", delivery);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetItemDeliveryCommand", PersistenceOperation.OTHER,
                "setDelivery", true, args);
    }

    public BatchableQueueableCommand<Void, Void> getSetStorageLocationCommand(PDORef<StorageLocation> storageLocation)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("storageLocation", storageLocation);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetItemLocationCommand", PersistenceOperation.OTHER,
                "setStorageLocation", true, args);
    }

    /**
     * Both references go into the map as given. A null serviceArea is stored under "serviceArea"
     * rather than being left out.
     */
    public BatchableQueueableCommand<Void, Void> getSetServiceLocationCommand(PDORef<ServiceLocation> serviceLocation, IDORef<ServiceLocation, ServiceArea> serviceArea)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("serviceLocation", serviceLocation);
        args.put("serviceArea", serviceArea);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetItemServiceLocationCommand", PersistenceOperation.OTHER,
                "setServiceLocation", true, args);
    }

    public BatchableQueueableCommand<Void, Void> getSetAssemblyAreaCommand(IDORef<StorageLocation, AssemblyArea> assemblyArea)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("assemblyArea", assemblyArea);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetItemAssemblyAreaCommand", PersistenceOperation.OTHER,
                "setAssemblyArea", true, args);
    }

    /**
     * The reference is stored under the key "assemblyLocation", whatever the parameter is named.
     */
    public BatchableQueueableCommand<Void, Void> getSetAssemblyLocationCommand(PDORef<AssemblyLocation> assemblyArea)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("assemblyLocation", assemblyArea);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetItemAssemblyLocationCommand", PersistenceOperation.OTHER,
                "setAssemblyLocation", true, args);
    }

    /**
     * The reference is stored under "secondAssemblyLocation". It goes to a separate command from
     * getSetAssemblyLocationCommand.
     */
    public BatchableQueueableCommand<Void, Void> getSetSecondAssemblyLocationCommand(PDORef<AssemblyLocation> assemblyArea)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("secondAssemblyLocation", assemblyArea);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetItemSecondAssemblyLocationCommand", PersistenceOperation.OTHER,
                "setSecondAssemblyLocation", true, args);
    }

    public BatchableQueueableCommand<Void, Void> getSetStartPriceCommand(Money startPrice)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("startPrice", startPrice);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetStartPriceCommand", PersistenceOperation.OTHER,
                "setStartPrice", true, args);
    }

    public BatchableQueueableCommand<Void, Void> getSetMinimumPriceCommand(Money minimumPrice)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("minimumPrice", minimumPrice);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetMinimumPriceCommand", PersistenceOperation.OTHER,
                "setMinimumPrice", true, args);
    }

    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualMarkupCommand(
            MarkupType type, ManualPriceAdjustment value)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("type", type);
        args.put("value", value);
        BatchableQueueableCommand
                <Void, DataList<? extends PersistableDataObject>> queueableCommand
                = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.SetManualMarkupCommand", PersistenceOperation.OTHER,
                "setManualMarkup", true, args);
        // Only the markup type is listed as an apply parameter, never the value. Both overloads
        // therefore build the same apply parameter list and differ only in the args map.
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {new ApplyCommandParameter(128, null, type)});
        return queueableCommand;
    }

    /**
     * This overload leaves the "value" key out of the map entirely. That is not the same as
     * calling the two-argument form with a null value: with a HashMap, containsKey("value") is
     * false here but true there.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualMarkupCommand(
            MarkupType type)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("type", type);
        BatchableQueueableCommand
                <Void, DataList<? extends PersistableDataObject>> queueableCommand
                = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.SetManualMarkupCommand", PersistenceOperation.OTHER,
                "setManualMarkup", true, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {new ApplyCommandParameter(128, null, type)});
        return queueableCommand;
    }

    /**
     * The manual discount pair follows the same rules as the markup pair. The two-argument form
     * puts "type" and "value" into the map, and only the type goes into the apply parameters.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualDiscountCommand(
            DiscountType type, ManualPriceAdjustment value)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("type", type);
        args.put("value", value);
        BatchableQueueableCommand
                <Void, DataList<? extends PersistableDataObject>> queueableCommand
                = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.SetManualDiscountCommand", PersistenceOperation.OTHER,
                "setManualDiscount", true, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {new ApplyCommandParameter(128, null, type)});
        return queueableCommand;
    }

    /**
     * Without a value, the map has no "value" key at all, which is not the same as a "value" key
     * mapped to null.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualDiscountCommand(
            DiscountType type)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("type", type);
        BatchableQueueableCommand
                <Void, DataList<? extends PersistableDataObject>> queueableCommand
                = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.SetManualDiscountCommand", PersistenceOperation.OTHER,
                "setManualDiscount", true, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {new ApplyCommandParameter(128, null, type)});
        return queueableCommand;
    }

    /**
     * The surcharge is stored under "value", not "surcharge". Only surchargeType becomes an apply
     * parameter.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualServiceSurchargeCommand(
            IncomeKeywordType surchargeType, ManualServiceSurcharge surcharge)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("surchargeType", surchargeType);
        args.put("value", surcharge);
        BatchableQueueableCommand
                <Void, DataList<? extends PersistableDataObject>> queueableCommand
                = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.SetManualServiceSurchargeCommand", PersistenceOperation.OTHER,
                "setManualServiceSurcharge", true, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {new ApplyCommandParameter(128, null, surchargeType)});
        return queueableCommand;
    }

    /**
     * Without a surcharge, the "value" key is absent, not null.
     */
    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualServiceSurchargeCommand(
            IncomeKeywordType surchargeType)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("surchargeType", surchargeType);
        BatchableQueueableCommand
                <Void, DataList<? extends PersistableDataObject>> queueableCommand
                = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.SetManualServiceSurchargeCommand", PersistenceOperation.OTHER,
                "setManualServiceSurcharge", true, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {new ApplyCommandParameter(128, null, surchargeType)});
        return queueableCommand;
    }

    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getChangeSelectedPriceAdjustmentsCommand(
            DataSet<IDORef<LineItem, PriceAdjustmentApplication>> adjustmentsToSelect,
            DataSet<IDORef<LineItem, PriceAdjustmentApplication>> adjustmentsToDeselect)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("select", adjustmentsToSelect);
        args.put("deselect", adjustmentsToDeselect);
        BatchableQueueableCommand
                <Void, DataList<? extends PersistableDataObject>> queueableCommand
                = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.ChangeSelectedPriceAdjustmentsCommand", PersistenceOperation.OTHER,
                "changeSelectedPriceAdjustments", true, args);
        // There are two apply parameters, select first and deselect second, matching the order of
        // the args. Keep the two lists in step if either one is reordered.
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null, adjustmentsToSelect),
                        new ApplyCommandParameter(128, null, adjustmentsToDeselect)
                });
        return queueableCommand;
    }

    public BatchableQueueableCommand<Void, Void> getChangeUserSelectedPriceRulesCommand(
            DataList<PDORef<PriceRule>> userSelectedPriceRules,
            DataList<PDORef<PriceRule>> userDeselectedPriceRules)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("userSelectedPriceRules", userSelectedPriceRules);
        args.put("userDeselectedPriceRules", userDeselectedPriceRules);
        BatchableQueueableCommand<Void, Void> queueableCommand = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.ChangeUserSelectedPriceRulesCommand",
                PersistenceOperation.OTHER,
                "changeUserSelectedPriceRules", true, args);
        // The apply parameters are the selected rules first, then the deselected rules, in the
        // same order as the map entries.
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null, userSelectedPriceRules),
                        new ApplyCommandParameter(128, null, userDeselectedPriceRules)
                });
        return queueableCommand;
    }

    public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getChangeSelectedServiceSurchargesCommand(
            DataSet<IDORef<LineItem, ServiceSurchargeApplication>> surchargesToSelect,
            DataSet<IDORef<LineItem, ServiceSurchargeApplication>> surchargesToDeselect)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("select", surchargesToSelect);
        args.put("deselect", surchargesToDeselect);
        BatchableQueueableCommand
                <Void, DataList<? extends PersistableDataObject>> queueableCommand
                = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.ChangeSelectedServiceSurchargesCommand",
                PersistenceOperation.OTHER,
                "changeSelectedServiceSurcharges", true, args);
        // The apply parameters are the surcharges to select first, then those to deselect,
        // mirroring the "select" and "deselect" args.
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null, surchargesToSelect),
                        new ApplyCommandParameter(128, null, surchargesToDeselect)
                });
        return queueableCommand;
    }

    /**
     * Unlike most builders here, this one returns a SecondaryBatchQueueCommand rather than a
     * BatchableQueueableCommand.
     */
    public SecondaryBatchQueueCommand<Void, Void> getSetDurationCommand(TimeSpan duration)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("duration", duration);
        SecondaryBatchQueueCommand<Void, Void> queueableCommand = new SecondaryBatchQueueCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.SetDurationCommand", PersistenceOperation.OTHER,
                "setDuration", true, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {new ApplyCommandParameter(128, null, duration)});
        return queueableCommand;
    }

    public BatchableQueueableCommand<Void, Void> getSetProcessingSlotCommand(PDORef<Category> processingSlot)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("processingSlot", processingSlot);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetProcessingSlotCommand", PersistenceOperation.OTHER,
                "setProcessingSlot", true, args);
    }

    public BatchableQueueableCommand<Void, Void> getSetLineItemGroupCommand(PDORef<Category> lineItemGroup)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("lineItemGroup", lineItemGroup);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetLineItemGroupCommand", PersistenceOperation.OTHER,
                "setLineItemGroup", true, args);
    }

    public BatchableQueueableCommand<Void, Void> getSetSpecialInstructionsCommand(String specialInstructions)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("specialInstructions", specialInstructions);
        return new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.jobs.lineItems.commands.SetSpecialInstructionsCommand", PersistenceOperation.OTHER,
                "setSpecialInstructions", true, args);
    }

    /**
     * This builds a PrimarySecondaryBatchQueueCommand, and only the commands listed in
     * s_allowedSecondaryCommands_updateCustomWorkflowStatus are passed as its allowed secondaries.
     * explicitlyRequested is a boxed Boolean, so null is stored in the map as null. Only the
     * workflow is listed as an apply parameter; status, flag and external data travel only in the
     * args.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdateCustomWorkflowStatusCommand(
            CustomWorkflowTypeForLineItem customWorkflow,
            CustomWorkflowStatus toStatus,
            Boolean explicitlyRequested, String externalData)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("workflow", customWorkflow);
        args.put("status", toStatus);
        args.put("explicitlyRequested", explicitlyRequested);
        args.put("externalData", externalData);
        PrimarySecondaryBatchQueueCommand<Void, Void> queueableCommand = new PrimarySecondaryBatchQueueCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.UpdateCustomWorkflowStatus", PersistenceOperation.OTHER,
                "updateCustomWorkflowStatus", true, args, s_allowedSecondaryCommands_updateCustomWorkflowStatus);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null, customWorkflow)
                });
        return queueableCommand;
    }

    /**
     * This overload puts only "workflow" in the map, with no "status", "explicitlyRequested" or
     * "externalData" keys. The apply parameters are the same as in the four-argument form.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdateCustomWorkflowStatusCommand(
            CustomWorkflowTypeForLineItem customWorkflow)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("workflow", customWorkflow);
        PrimarySecondaryBatchQueueCommand<Void, Void> queueableCommand = new PrimarySecondaryBatchQueueCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.UpdateCustomWorkflowStatus", PersistenceOperation.OTHER,
                "updateCustomWorkflowStatus", true, args, s_allowedSecondaryCommands_updateCustomWorkflowStatus);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null, customWorkflow)
                });
        return queueableCommand;
    }

    /**
     * This builder and the two that follow name command classes in the orders.commands package,
     * not lineItems.commands.
     */
    public BatchableQueueableCommand<Void, Void> getSetIsTakeAwayCommand(Boolean isTakeAway)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("isTakeAway", isTakeAway);
        BatchableQueueableCommand<Void, Void> queueableCommand = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.orders.commands.SetIsTakeAwayCommand", PersistenceOperation.OTHER,
                "setIsTakeAway", true, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null, isTakeAway)
                });
        return queueableCommand;
    }

    public BatchableQueueableCommand<Void, Void> getSetLastExternalPricingInformationCommand(
            ExternalPricingInformation lastExternalPricingInformation)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("lastExternalPricingInformation", lastExternalPricingInformation);
        BatchableQueueableCommand<Void, Void> queueableCommand = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.orders.commands.LineItemSetLastExternalPricingInformationCommand",
                PersistenceOperation.OTHER,
                "setLastExternalPricingInformation", true, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null,
                                lastExternalPricingInformation)
                });
        return queueableCommand;
    }

    /**
     * This is the only builder in the class that passes false as the boolean before args. Every
     * other builder passes true.
     */
    public BatchableQueueableCommand<Void, Void> getSetLotCommand(PDORef<Lot> lot)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("lot", lot);
        BatchableQueueableCommand<Void, Void> queueableCommand = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.lineItems.commands.SetLotCommand", PersistenceOperation.OTHER,
                "setLot", false, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null, lot)
                });
        return queueableCommand;
    }

    public BatchableQueueableCommand<Void, Void> getSetAdditionalInvoiceInformationCommand(
            DataList<AdditionalInvoiceInformation> additionalInvoiceInformation)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("additionalInvoiceInformation", additionalInvoiceInformation);
        BatchableQueueableCommand<Void, Void> queueableCommand = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.orders.commands.LineItemSetAdditionalInvoiceInformationCommand",
                PersistenceOperation.OTHER,
                "setAdditionalInvoiceInformation", true, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null, additionalInvoiceInformation)
                });
        return queueableCommand;
    }

    /**
     * Adding participants builds a SecondaryBatchQueueCommand, while removing them builds a
     * BatchableQueueableCommand. Only the participants list is an apply parameter; presentFlag is
     * carried in the args alone.
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddReservationParticipantsCommand(
            DataList<PDORef<IndividualContact>> participants, Boolean presentFlag)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("participants", participants);
        args.put("presentFlag", presentFlag);
        SecondaryBatchQueueCommand<Void, Void> queueableCommand = new SecondaryBatchQueueCommand<>(this,
                "n4.metacompany.jobs.orders.commands.LineItemAddReservationParticipantsCommand",
                PersistenceOperation.OTHER,
                "addReservationParticipants", true, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null, participants)
                });
        return queueableCommand;
    }

    /**
     * This overload omits the "presentFlag" key rather than storing null under it.
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddReservationParticipantsCommand(
            DataList<PDORef<IndividualContact>> participants)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("participants", participants);
        SecondaryBatchQueueCommand<Void, Void> queueableCommand = new SecondaryBatchQueueCommand<>(this,
                "n4.metacompany.jobs.orders.commands.LineItemAddReservationParticipantsCommand",
                PersistenceOperation.OTHER,
                "addReservationParticipants", true, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null, participants)
                });
        return queueableCommand;
    }

    /**
     * Only the participants list is given as an apply parameter.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveReservationParticipantsCommand(
            DataList<PDORef<IndividualContact>> participants)
    {
        final Map<String, Object> args = new HashMap<>();
        args.put("participants", participants);
        BatchableQueueableCommand<Void, Void> queueableCommand = new BatchableQueueableCommand<>(this,
                "n4.metacompany.jobs.orders.commands.LineItemRemoveReservationParticipantsCommand",
                PersistenceOperation.OTHER,
                "removeReservationParticipants", true, args);
        queueableCommand.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null, participants)
                });
        return queueableCommand;
    }

    /**
     * This passes LineItemDORef.class as the reference type, so callers get the line item specific
     * reference behind the PDORef type.
     */
    @Override
    public PDORef<LineItem> getDOReference(final boolean copyDisplayInfo)
    {
        return _getDOReference(LineItemDORef.class, copyDisplayInfo);
    }

    /**
     * The cast throws ClassCastException if _getDOReference returns anything other than a
     * LineItemDORef for this class token.
     */
    public LineItemDORef getLineItemDOReference(final boolean copyDisplayInfo)
    {
        return (LineItemDORef) _getDOReference(LineItemDORef.class, copyDisplayInfo);
    }

    /**
     * This URI is built from this object's own space org and ID. getN4URI, by contrast, uses the
     * current organization context.
     */
    @Override
    public N4URI getTargetURI()
    {
        return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "jobs_lineitem", this.getID());
    }

    public static String getN4URI()
    {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/jobs_lineitem";
    }

    /**
     * This loads through getN4URI, so the lookup uses the current organization context. It returns
     * a Promise instead of blocking.
     */
    public static Promise<LineItem, ?> loadByID(String id)
    {
        return _loadByID(getN4URI(), id);
    }

	/**
	 * Writes this item's fields in alphabetical key order, then the superclass's fields. A
	 * nullable field is skipped when null, so its key is absent rather than null. The final lists
	 * and the tax set are written every time, even when empty.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		// Written without a null check, like every final collection field here. Leaving it null
		// would pass null to serializeValue instead of omitting the key.
		api.serializeValue("additionalInvoiceInformation", m_additionalInvoiceInformation);

		api.serializeValue("applicableSalesVouchers", m_applicableSalesVouchers);

		if (m_assemblyArea != null)
			api.serializeValue("assemblyArea", m_assemblyArea);

		if (m_assemblyLocation != null)
			api.serializeValue("assemblyLocation", m_assemblyLocation);

		if (m_assemblySlip != null)
			api.serializeValue("assemblySlip", m_assemblySlip);

		if (m_billingStatus != null)
			api.serializeValue("billingStatus", m_billingStatus);

		if (m_boundTo != null)
			api.serializeValue("boundTo", m_boundTo);

		if (m_cancelationInfo != null)
			api.serializeValue("cancelationInfo", m_cancelationInfo);

		if (m_cancelationReason != null)
			api.serializeValue("cancelationReason", m_cancelationReason);

		if (m_claimedQuantity != null)
			api.serializeValue("claimedQuantity", m_claimedQuantity);

		if (m_customWorkflowStatus != null) {
			api.serializeValue("customWorkflowStatus", m_customWorkflowStatus);
		}

		if (m_defaultOptionQuantity != null)
			api.serializeValue("defaultOptionQuantity", m_defaultOptionQuantity);

		if (m_delivery != null)
			api.serializeValue("delivery", m_delivery);

		if (m_deliveryAddress != null)
			api.serializeValue("deliveryAddress", m_deliveryAddress);

		if (m_deliveryNote != null)
			api.serializeValue("deliveryNote", m_deliveryNote);

		if (m_deliveryTimeRange != null)
			api.serializeValue("deliveryTimeRange", m_deliveryTimeRange);

		if (m_dependencyType != null)
			api.serializeValue("dependencyType", m_dependencyType);

		// Written unconditionally, so the key is present even when hasDependingLineItems is null
		// and therefore left out.
		api.serializeValue("dependingLineItems", m_dependingLineItems);

		if (m_dependsOn != null)
			api.serializeValue("dependsOn", m_dependsOn);

		if (m_derivedFrom != null)
			api.serializeValue("derivedFrom", m_derivedFrom);

		if (m_discountedQuantity != null)
			api.serializeValue("discountedQuantity", m_discountedQuantity);

		if (m_duration != null)
			api.serializeValue("duration", m_duration);

		if (m_entity != null)
			api.serializeValue("entity", m_entity);

		api.serializeValue("entityCategories", m_entityCategories);

		if (m_escrowSupplierInfo != null)
			api.serializeValue("escrowSupplierInfo", m_escrowSupplierInfo);

		if (m_externalID != null)
			api.serializeValue("externalID", m_externalID);

		if (m_extraChargeType != null)
			api.serializeValue("extraChargeType", m_extraChargeType);

		if (m_failedQuantity != null)
			api.serializeValue("failedQuantity", m_failedQuantity);

		if (m_fulfillmentProvider != null)
			api.serializeValue("fulfillmentProvider", m_fulfillmentProvider);

		if (m_fulfillmentServiceLevel != null)
			api.serializeValue("fulfillmentServiceLevel", m_fulfillmentServiceLevel);

		if (m_fulfillmentStatus != null)
			api.serializeValue("fulfillmentStatus", m_fulfillmentStatus);

		if (m_grossAmount != null)
			api.serializeValue("grossAmount", m_grossAmount);

		if (m_grossAmountBeforeLoyaltyDiscounts != null)
			api.serializeValue("grossAmountBeforeLoyaltyDiscounts", m_grossAmountBeforeLoyaltyDiscounts);

		if (m_grossAmountBeforePrimaryDiscountableMarkups != null)
			api.serializeValue("grossAmountBeforePrimaryDiscountableMarkups", m_grossAmountBeforePrimaryDiscountableMarkups);

		if (m_grossAmountBeforePrimaryDiscounts != null)
			api.serializeValue("grossAmountBeforePrimaryDiscounts", m_grossAmountBeforePrimaryDiscounts);

		if (m_grossAmountBeforePrimaryNonDiscountableMarkups != null)
			api.serializeValue("grossAmountBeforePrimaryNonDiscountableMarkups", m_grossAmountBeforePrimaryNonDiscountableMarkups);

		if (m_grossAmountBeforeRounding != null)
			api.serializeValue("grossAmountBeforeRounding", m_grossAmountBeforeRounding);

		if (m_grossAmountBeforeSecondaryDiscountableMarkups != null)
			api.serializeValue("grossAmountBeforeSecondaryDiscountableMarkups", m_grossAmountBeforeSecondaryDiscountableMarkups);

		if (m_grossAmountBeforeSecondaryDiscounts != null)
			api.serializeValue("grossAmountBeforeSecondaryDiscounts", m_grossAmountBeforeSecondaryDiscounts);

		if (m_grossAmountBeforeSecondaryNonDiscountableMarkups != null)
			api.serializeValue("grossAmountBeforeSecondaryNonDiscountableMarkups", m_grossAmountBeforeSecondaryNonDiscountableMarkups);

		if (m_grossAmountBeforeServiceSurcharges != null)
			api.serializeValue("grossAmountBeforeServiceSurcharges", m_grossAmountBeforeServiceSurcharges);

		if (m_grossPricePerUnit != null)
			api.serializeValue("grossPricePerUnit", m_grossPricePerUnit);

		if (m_handledQuantity != null)
			api.serializeValue("handledQuantity", m_handledQuantity);

		// Boolean wrapper with three states. Only true and false are written; null leaves the key
		// out, so a reader sees no key rather than false.
		if (m_hasDependingLineItems != null)
			api.serializeValue("hasDependingLineItems", m_hasDependingLineItems);

		if (m_invoice != null)
			api.serializeValue("invoice", m_invoice);

		if (m_invoicedAmount != null)
			api.serializeValue("invoicedAmount", m_invoicedAmount);

		if (m_invoicedOn != null)
			api.serializeValue("invoicedOn", m_invoicedOn);

		if (m_invoicedQuantity != null)
			api.serializeValue("invoicedQuantity", m_invoicedQuantity);

		if (m_isAutomaticDependency != null)
			api.serializeValue("isAutomaticDependency", m_isAutomaticDependency);

		if (m_isTakeAway != null)
			api.serializeValue("isTakeAway", m_isTakeAway);

		if (m_itemCondition != null)
			api.serializeValue("itemCondition", m_itemCondition);

		// From here on, fields not declared in this class are inherited from JobItem or its
		// ancestors. They share the same alphabetical sequence and null rule as this class's own
		// fields.
		if (m_itemLabel != null)
			api.serializeValue("itemLabel", m_itemLabel);

		if (m_keyword != null)
			api.serializeValue("keyword", m_keyword);

		if (m_lastExternalPricingInformation != null)
			api.serializeValue("lastExternalPricingInformation", m_lastExternalPricingInformation);

		if (m_lineItemGroup != null)
			api.serializeValue("lineItemGroup", m_lineItemGroup);

		if (m_lot != null)
			api.serializeValue("lot", m_lot);

		if (m_loyaltyDiscount != null)
			api.serializeValue("loyaltyDiscount", m_loyaltyDiscount);

		// List field inside the inherited run, written whether or not it has entries.
		api.serializeValue("loyaltyProgramsAdjustments", m_loyaltyProgramsAdjustments);

		if (m_manufacturer != null)
			api.serializeValue("manufacturer", m_manufacturer);

		api.serializeValue("manufacturerIds", m_manufacturerIds);

		if (m_minimumPrice != null)
			api.serializeValue("minimumPrice", m_minimumPrice);

		if (m_netAmount != null)
			api.serializeValue("netAmount", m_netAmount);

		if (m_netAmountBeforeLoyaltyDiscounts != null)
			api.serializeValue("netAmountBeforeLoyaltyDiscounts", m_netAmountBeforeLoyaltyDiscounts);

		if (m_netAmountBeforePrimaryDiscountableMarkups != null)
			api.serializeValue("netAmountBeforePrimaryDiscountableMarkups", m_netAmountBeforePrimaryDiscountableMarkups);

		if (m_netAmountBeforePrimaryDiscounts != null)
			api.serializeValue("netAmountBeforePrimaryDiscounts", m_netAmountBeforePrimaryDiscounts);

		if (m_netAmountBeforePrimaryNonDiscountableMarkups != null)
			api.serializeValue("netAmountBeforePrimaryNonDiscountableMarkups", m_netAmountBeforePrimaryNonDiscountableMarkups);

		if (m_netAmountBeforeRounding != null)
			api.serializeValue("netAmountBeforeRounding", m_netAmountBeforeRounding);

		if (m_netAmountBeforeSecondaryDiscountableMarkups != null)
			api.serializeValue("netAmountBeforeSecondaryDiscountableMarkups", m_netAmountBeforeSecondaryDiscountableMarkups);

		if (m_netAmountBeforeSecondaryDiscounts != null)
			api.serializeValue("netAmountBeforeSecondaryDiscounts", m_netAmountBeforeSecondaryDiscounts);

		if (m_netAmountBeforeSecondaryNonDiscountableMarkups != null)
			api.serializeValue("netAmountBeforeSecondaryNonDiscountableMarkups", m_netAmountBeforeSecondaryNonDiscountableMarkups);

		if (m_netAmountBeforeServiceSurcharges != null)
			api.serializeValue("netAmountBeforeServiceSurcharges", m_netAmountBeforeServiceSurcharges);

		if (m_netPricePerUnit != null)
			api.serializeValue("netPricePerUnit", m_netPricePerUnit);

		if (m_onPremiseTarget != null)
			api.serializeValue("onPremiseTarget", m_onPremiseTarget);

		if (m_orderDate != null)
			api.serializeValue("orderDate", m_orderDate);

		if (m_paidAmount != null)
			api.serializeValue("paidAmount", m_paidAmount);

		if (m_paidQuantity != null)
			api.serializeValue("paidQuantity", m_paidQuantity);

		// Written unconditionally, so an item without parts still carries an empty "parts" value.
		api.serializeValue("parts", m_parts);

		if (m_pendingOrderCause != null)
			api.serializeValue("pendingOrderCause", m_pendingOrderCause);

		if (m_pickup != null)
			api.serializeValue("pickup", m_pickup);

		if (m_preparedQuantity != null)
			api.serializeValue("preparedQuantity", m_preparedQuantity);

		if (m_priceInfo != null)
			api.serializeValue("priceInfo", m_priceInfo);

		if (m_priceIsGross != null)
			api.serializeValue("priceIsGross", m_priceIsGross);

		if (m_pricePerUnit != null)
			api.serializeValue("pricePerUnit", m_pricePerUnit);

		if (m_primaryDiscount != null)
			api.serializeValue("primaryDiscount", m_primaryDiscount);

		if (m_primaryDiscountableMarkup != null)
			api.serializeValue("primaryDiscountableMarkup", m_primaryDiscountableMarkup);

		if (m_primaryNonDiscountableMarkup != null)
			api.serializeValue("primaryNonDiscountableMarkup", m_primaryNonDiscountableMarkup);

		if (m_processingSlot != null)
			api.serializeValue("processingSlot", m_processingSlot);

		if (m_quantity != null)
			api.serializeValue("quantity", m_quantity);

		if (m_receivedOn != null)
			api.serializeValue("receivedOn", m_receivedOn);

		if (m_receivedQuantity != null)
			api.serializeValue("receivedQuantity", m_receivedQuantity);

		if (m_reconciledAmount != null)
			api.serializeValue("reconciledAmount", m_reconciledAmount);

		if (m_reconciledQuantity != null)
			api.serializeValue("reconciledQuantity", m_reconciledQuantity);

		if (m_resource != null)
			api.serializeValue("resource", m_resource);

		if (m_resourceExchangeable != null)
			api.serializeValue("resourceExchangeable", m_resourceExchangeable);

		api.serializeValue("resourceFeatureValues", m_resourceFeatureValues);

		if (m_resourceOptionSnapshot != null)
			api.serializeValue("resourceOptionSnapshot", m_resourceOptionSnapshot);

		if (m_salesInvoice != null)
			api.serializeValue("salesInvoice", m_salesInvoice);

		if (m_salesType != null)
			api.serializeValue("salesType", m_salesType);

		if (m_scheduledDelivery != null)
			api.serializeValue("scheduledDelivery", m_scheduledDelivery);

		if (m_secondAssemblyLocation != null)
			api.serializeValue("secondAssemblyLocation", m_secondAssemblyLocation);

		if (m_secondaryDiscount != null)
			api.serializeValue("secondaryDiscount", m_secondaryDiscount);

		if (m_secondaryDiscountableMarkup != null)
			api.serializeValue("secondaryDiscountableMarkup", m_secondaryDiscountableMarkup);

		if (m_secondaryNonDiscountableMarkup != null)
			api.serializeValue("secondaryNonDiscountableMarkup", m_secondaryNonDiscountableMarkup);

		if (m_serviceArea != null)
			api.serializeValue("serviceArea", m_serviceArea);

		if (m_serviceLocation != null)
			api.serializeValue("serviceLocation", m_serviceLocation);

		api.serializeValue("serviceSurcharges", m_serviceSurcharges);

		if (m_shippedOn != null)
			api.serializeValue("shippedOn", m_shippedOn);

		if (m_shippedQuantity != null)
			api.serializeValue("shippedQuantity", m_shippedQuantity);

		if (m_shortName != null)
			api.serializeValue("shortName", m_shortName);

		if (m_sourceExcludeFromDiscounts != null)
			api.serializeValue("sourceExcludeFromDiscounts", m_sourceExcludeFromDiscounts);

		if (m_sourcePriceIsGross != null)
			api.serializeValue("sourcePriceIsGross", m_sourcePriceIsGross);

		if (m_sourcePricePerUnit != null)
			api.serializeValue("sourcePricePerUnit", m_sourcePricePerUnit);

		if (m_sourceUnit != null)
			api.serializeValue("sourceUnit", m_sourceUnit);

		if (m_specialInstructions != null)
			api.serializeValue("specialInstructions", m_specialInstructions);

		if (m_startPrice != null)
			api.serializeValue("startPrice", m_startPrice);

		if (m_storageLocation != null)
			api.serializeValue("storageLocation", m_storageLocation);

		if (m_taxAmount != null)
			api.serializeValue("taxAmount", m_taxAmount);

		if (m_taxExemption != null)
			api.serializeValue("taxExemption", m_taxExemption);

		// Inherited and null-checked, unlike the "taxes" set below, which is always written.
		if (m_taxIDs != null)
			api.serializeValue("taxIDs", m_taxIDs);

		if (m_taxInfo != null)
			api.serializeValue("taxInfo", m_taxInfo);

		// Always written, even when empty; compare the null-checked "taxIDs" above.
		api.serializeValue("taxes", m_taxes);

		if (m_type != null)
			api.serializeValue("type", m_type);

		if (m_useNetAmounts != null)
			api.serializeValue("useNetAmounts", m_useNetAmounts);

		// Both price rule lists are always written, so the output carries the user's selections
		// and deselections even when there are none.
		api.serializeValue("userDeselectedPriceRules", m_userDeselectedPriceRules);

		api.serializeValue("userSelectedPriceRules", m_userSelectedPriceRules);

		// Called last, so superclass keys follow all keys written above. Adding a key here places
		// it before them in the output.
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		// Written before serializeToNFON, so the type tag is the first key of the object. Changing
		// this string changes the type name in the output.
		api.serializeValue("@type", "n4.metacompany.jobs.LineItem");
		serializeToNFON(api);
	}

	/**
	 * Builds the table that links each line-item property key to the command definitions for it,
	 * covering 56 keys. Every call constructs a new Mapping and new arrays, and nothing is cached
	 * between calls. Besides its literals, the method reads only two static fields,
	 * s_allowedSecondaryCommands_changeFulfillmentStatus and
	 * s_allowedSecondaryCommands_changeStatus.
	 */
	private static Mapping getClassCommandMappings() {
		// Each MappingEntry pairs a property key with exactly one MappingCommandEntry, and that
		// entry has three definition slots. A VALUE entry fills only the first slot and passes
		// null for the other two. A COLLECTION entry puts its Add... commands in the second slot
		// and its Remove... commands in the third. For example, "attachments" and "tags" both pass
		// null, then an Add command, then a Remove command. "references" is the only entry that
		// also fills the first slot, with UpdateReferenceCommand. When adding a collection
		// property, follow the same slot order, or an add command will sit where a remove is
		// expected.
		Mapping mappings = new Mapping(new MappingEntry[] {
		                                                   new MappingEntry("additionalInvoiceInformation", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.orders.commands.LineItemSetAdditionalInvoiceInformationCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "additionalInvoiceInformation")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETADDITIONALINVOICEINFORMATION,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setAdditionalInvoiceInformation",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   
		                                                   new MappingEntry("assemblyArea", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetItemAssemblyAreaCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "assemblyArea")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETASSEMBLYAREA,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setAssemblyArea",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   
		                                                   new MappingEntry("assemblyLocation", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetItemAssemblyLocationCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "assemblyLocation")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETASSEMBLYLOCATION,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setAssemblyLocation",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("attachments", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.COLLECTION,
			                                                                                                               null,
			                                                                                                               new MappingCommandDefinition[] {
			                                                                                                                                               new MappingCommandDefinition("n4.metacompany.common.commands.AddAttachmentsCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_ADDATTACHMENTS,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "addAttachments",
					                                                                                                                                                                            true,
					                                                                                                                                                                            null,
					                                                                                                                                                                            new String[] {
							"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
							"n4.metacompany.documents.commands.UploadDocumentCommand#upload"})},
			                                                                                                               new MappingCommandDefinition[] {
			                                                                                                                                               new MappingCommandDefinition("n4.metacompany.common.commands.RemoveAttachmentsCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_REMOVEATTACHMENTS,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "removeAttachments",
					                                                                                                                                                                            true,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)}),
		                                                   }),
		                                                   
		                                                   new MappingEntry("boundTo", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetBoundToCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "boundTo")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETBOUNDTO,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setBoundTo",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("data", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_UPDATEDATABAG,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "updateDataBag",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("delivery", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetItemDeliveryCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "delivery")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETDELIVERY,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setDelivery",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("deliveryAddress", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetDeliveryAddressCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "deliveryAddress")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETDELIVERYADDRESS,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setDeliveryAddress",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("deliveryNote", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetDeliveryNoteCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "deliveryNoteDocument")
					                                                                                                                                                                            },
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETDELIVERYNOTE,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setDeliveryNote",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("deliveryTimeRange", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetDeliveryTimeRangeCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "deliveryTimeRange")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETDELIVERYTIMERANGE,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setDeliveryTimeRange",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("dependencyType", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetDependsOnCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "dependencyType")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETDEPENDSON,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setDependsOn",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("dependsOn", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetDependsOnCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "dependsOn")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETDEPENDSON,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setDependsOn",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("description", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.UpdateLineItemCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_UPDATELINEITEM,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "updateLineItem",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("duration", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetDurationCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "duration")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETDURATION,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setDuration",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("externalID", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetExternalIDCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "externalID")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETEXTERNALID,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setExternalID",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("fulfillmentProvider", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetFulfillmentProviderCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "fulfillmentProvider")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETFULFILLMENTPROVIDER,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setFulfillmentProvider",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("fulfillmentServiceLevel", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetFulfillmentServiceLevelCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "fulfillmentServiceLevel")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETFULFILLMENTSERVICELEVEL,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setFulfillmentServiceLevel",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("fulfillmentStatus", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.ChangeFulfillmentStatusCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "status")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_CHANGEFULFILLMENTSTATUS,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "changeFulfillmentStatus",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            s_allowedSecondaryCommands_changeFulfillmentStatus)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("invoice", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetInvoiceDocumentCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "invoiceDocument")
					                                                                                                                                                                            },
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETINVOICEDOCUMENT,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setInvoiceDocument",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("invoicedOn", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetInvoicedOnCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "date")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETINVOICEDON,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setInvoicedOn",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("isTakeAway", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.orders.commands.SetIsTakeAwayCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "isTakeAway")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETISTAKEAWAY,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setIsTakeAway",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("itemCondition", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetItemConditionCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "itemCondition")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETITEMCONDITION,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setItemCondition",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("itemLabel", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetItemLabelCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "itemLabel")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETITEMLABEL,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setItemLabel",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("lastExternalPricingInformation", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.orders.commands.LineItemSetLastExternalPricingInformationCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "lastExternalPricingInformation")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETLASTEXTERNALPRICINGINFORMATION,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setLastExternalPricingInformation",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("lineItemGroup", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetLineItemGroupCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "lineItemGroup")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETLINEITEMGROUP,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setLineItemGroup",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("lot", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetLotCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "lot")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETLOT,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            false,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setLot",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("manufacturerIds", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetManufacturerIdsCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "manufacturerIds")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETMANUFACTURERIDS,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setManufacturerIds",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("minimumPrice", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetMinimumPriceCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "minimumPrice")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETMINIMUMPRICE,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setMinimumPrice",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("name", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.UpdateLineItemCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_UPDATELINEITEM,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "updateLineItem",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("onPremiseTarget", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetOnPremiseTargetCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "onPremiseTarget")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETONPREMISETARGET,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setOnPremiseTarget",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("parts", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetPartsCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "parts")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETPARTS,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setParts",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("pickup", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetItemPickupCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "pickup")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETPICKUP,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setPickup",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("priceInfo.manualValue", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetManualPricePerUnitCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "value")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETMANUALPRICEPERUNIT,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setManualPricePerUnit",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("primaryDiscount.manualValue", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetManualDiscountCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.VALUE, "type", DiscountType.PRIMARY),
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "value")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETMANUALDISCOUNT,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setManualDiscount",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("processingSlot", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetProcessingSlotCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "processingSlot")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETPROCESSINGSLOT,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setProcessingSlot",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("quantity", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetQuantityCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "quantity")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETQUANTITY,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setQuantity",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("references", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.COLLECTION,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_UPDATEREFERENCE,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "updateReference",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               new MappingCommandDefinition[] {
			                                                                                                                                               new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_ADDREFERENCES,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "addReferences",
					                                                                                                                                                                            true,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               new MappingCommandDefinition[] {
			                                                                                                                                               new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_REMOVEREFERENCES,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "removeReferences",
					                                                                                                                                                                            true,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)}
			                                                                                                               )}),
		                                                   new MappingEntry("resource", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetResourceCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "resourceRef")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETRESOURCE,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setResource",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("resourceExchangeable", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetResourceExchangeable",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "resourceExchangeable")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETRESOURCEEXCHANGEABLE,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setResourceExchangeable",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("resourceFeatureValues", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetResourceFeatureValuesCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "resourceFeatureValues")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETRESOURCEFEATUREVALUES,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setResourceFeatureValues",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("responsibleContact", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.commands.SetResponsibleCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "responsibleContact")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETRESPONSIBLE,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setResponsible",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("salesType", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetItemSalesTypeCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "salesType")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETSALESTYPE,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setSalesType",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("scheduledDelivery", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetScheduledDeliveryCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "date")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETSCHEDULEDDELIVERY,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setScheduledDelivery",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("secondAssemblyLocation", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetItemSecondAssemblyLocationCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "secondAssemblyLocation")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETSECONDASSEMBLYLOCATION,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setSecondAssemblyLocation",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("serviceArea", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetItemServiceLocationCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceArea"),
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceLocation", "serviceLocation")
					                                                                                                                                                                            },
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETSERVICELOCATION,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setServiceLocation",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("serviceLocation", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetItemServiceLocationCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceLocation"),
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceArea", "serviceArea")
					                                                                                                                                                                            },
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETSERVICELOCATION,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setServiceLocation",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("shippedOn", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetShippedOnCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "date")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETSHIPPEDON,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setShippedOn",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("shortName", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetShortNameCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "shortName")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETSHORTNAME,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setShortName",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("specialInstructions", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetSpecialInstructionsCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "specialInstructions")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETSPECIALINSTRUCTIONS,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setSpecialInstructions",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("startPrice", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetStartPriceCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "startPrice")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETSTARTPRICE,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setStartPrice",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("status", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.LineItemChangeStatusCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "status")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_CHANGESTATUS,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "changeStatus",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            s_allowedSecondaryCommands_changeStatus)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("storageLocation", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetItemLocationCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "storageLocation")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETSTORAGELOCATION,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setStorageLocation",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("tags", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.COLLECTION,
			                                                                                                               null,
			                                                                                                               new MappingCommandDefinition[] {
			                                                                                                                                               new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_ADDTAGS,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "addTags",
					                                                                                                                                                                            true,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               new MappingCommandDefinition[] {
			                                                                                                                                               new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_REMOVETAGS,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "removeTags",
					                                                                                                                                                                            true,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)}),
		                                                   }),
		                                                   new MappingEntry("taxInfo.manualValue.taxes", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.SetManualTaxesCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxes")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_SETMANUALTAXES,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "setManualTaxes",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("userDeselectedPriceRules", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.ChangeUserSelectedPriceRulesCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "userDeselectedPriceRules"),
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "userSelectedPriceRules", "userSelectedPriceRules")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_CHANGEUSERSELECTEDPRICERULES,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "changeUserSelectedPriceRules",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)}),
		                                                   new MappingEntry("userSelectedPriceRules", 
		                                                                    new MappingCommandEntry[] {
		                                                                                               new MappingCommandEntry(MappingCommandType.VALUE,
			                                                                                                               new MappingCommandDefinition[] {
				                                                                                                                                               new MappingCommandDefinition("n4.metacompany.jobs.lineItems.commands.ChangeUserSelectedPriceRulesCommand",
					                                                                                                                                                                            new MappingCommandParameterEntry[] {
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "userSelectedPriceRules"),
						                                                                                                                                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "userDeselectedPriceRules", "userDeselectedPriceRules")},
					                                                                                                                                                                            MappingCommandHint.LINEITEM_CHANGEUSERSELECTEDPRICERULES,
					                                                                                                                                                                            PersistenceOperation.OTHER,
					                                                                                                                                                                            true,
					                                                                                                                                                                            false,
					                                                                                                                                                                            "changeUserSelectedPriceRules",
					                                                                                                                                                                            false,
					                                                                                                                                                                            null,
					                                                                                                                                                                            null)},
			                                                                                                               null,
			                                                                                                               null)})});
		// The Mapping is returned exactly as constructed. Nothing after construction adds to it or
		// checks it, so a misspelled key, class name, method string or parameter name is not
		// caught by this method.
		return mappings;
	}
	
	/**
	 * getTypeShortName is declared in a supertype, and this annotation makes compilation fail if
	 * that declaration's signature changes.
	 */
	@Override
	protected String getTypeShortName() {
		// This is a fixed literal, the same for every instance and independent of any state. It is
		// not derived from the class name LineItem or the command package segment lineItems, so
		// renaming either one leaves it unchanged. Any code that compares against "jobs_lineitem"
		// must change together with it.
		return "jobs_lineitem";
	}
}
