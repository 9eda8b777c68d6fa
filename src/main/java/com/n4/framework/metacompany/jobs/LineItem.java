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

}
