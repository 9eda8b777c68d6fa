package com.n4.framework.metacompany.jobs;
import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.jobs.OrderAssemblySlipEDIFormat;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation;
import com.n4.framework.metacompany.jobs.orders.DeliveryTerms;
import com.n4.framework.metacompany.jobs.orders.Discount;
import com.n4.framework.metacompany.jobs.orders.ExternalPricingInformation;
import com.n4.framework.metacompany.jobs.orders.LoyaltyProgramAdjustment;
import com.n4.framework.metacompany.jobs.orders.Markup;
import com.n4.framework.metacompany.jobs.orders.OrderBillingStatus;
import com.n4.framework.metacompany.jobs.orders.OrderSplitStatus;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation;
import com.n4.framework.metacompany.jobs.orders.SalesVoucherAdjustment;
import com.n4.framework.metacompany.jobs.orders.ServiceSurcharge;
import com.n4.framework.metacompany.jobs.orders.Tip;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentData;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.JSONTransformator;
import java.util.HashMap;
import java.util.Map;

/**
 * This entity class represents an order for goods or services.
 */
public class Order extends Job implements HasAttachments, HasOrgDefaults, HasBusinessDocuments, SupportsNFON
{
	@NFON_READ private final ContentDataList<AdditionalInvoiceInformation> m_additionalInvoiceInformation;
	@NFON_READ private AccountRepresentative m_accountRepresentative;
	@NFON_READ private final ContentDataList<SalesVoucherAdjustment> m_applicableSalesVouchers;
	@NFON_READ private final DataList<DORef<? extends ReferenceableDataObject>> m_appliedCoupons;
	@NFON_READ private final DataList<DORef<? extends ReferenceableDataObject>> m_appliedRewards;
	@NFON_READ private final DataList<PDORef<AssemblyLocation>> m_assemblyLocations;
	@NFON_READ private OrderBillingStatus m_billingStatus;
	@NFON_READ private CancelationInfoForOrder m_cancelationInfo;
	@NFON_READ private Discount m_cashDiscount;
	@NFON_READ private OrderAddress m_correspondenceAddress;
	@NFON_READ private final ContentDataList<DeliveryTerms> m_deliveryTerms;
	@NFON_READ private OrderAddress m_deliveryAddress;
	@NFON_READ private DateTime m_dueDate;
	@NFON_READ private final DataList<PDORef<? extends AbstractCategory>> m_entityCategories;
	@NFON_READ private final DataSet<PDORef<? extends ContactBase>> m_escrowSuppliers;
	@NFON_READ private DateTime m_estimatedArrivalDate;
	@NFON_READ private final ContentDataSet<FulfillmentUnit> m_fulfillmentUnits;
	@NFON_READ private Status<FulfillmentStatusType> m_fulfillmentStatus;
	@NFON_READ private OrderAddress m_invoiceAddress;
	@NFON_READ private DateTime m_invoicedOn;
	@NFON_READ private final DataList<PDORef<IncomeTransaction>> m_invoices;
	@NFON_READ private ExternalPricingInformation m_lastExternalPricingInformation;
	@NFON_READ private DataEnumSet<LineItemType> m_lineItemTypes;
	@NFON_READ private final ContentDataList<LoyaltyProgramAdjustment> m_loyaltyProgramsAdjustments;
	@NFON_READ private Discount m_loyaltyDiscount;
	@NFON_READ private final DataMap<String, Money> m_netAmounts;
	@NFON_READ private DateTime m_orderDate;
	@NFON_READ private OrderSplitStatus m_orderSplitStatus;
	@NFON_READ private DateTime m_paidOn;
	@NFON_READ private final ContentDataList<PaymentOption> m_paymentOptions;
	@NFON_READ private PaymentData m_paymentData;
	@NFON_READ private DataEnumSet<PaymentMethod> m_paymentMethods;
	@NFON_READ private GoodsPickup m_pickup;
	@NFON_READ private Markup m_primaryDiscountableMarkup;
	@NFON_READ private Discount m_primaryDiscount;
	@NFON_READ private Markup m_primaryNonDiscountableMarkup;
	@NFON_READ private final ContentDataSet<ProcessingSlotStatusInformation> m_processingSlotStatus;
	@NFON_READ private DateTime m_receivedOn;
	@NFON_READ private OrderAddress m_recipientAddress;
	@NFON_READ private ReconfirmationSettings m_reconfirmationSettings;
	@NFON_READ private OrderAddress m_returnAddress;
	@NFON_READ private final ContentDataList<PromotionReward> m_rewardInvitations;
	@NFON_READ private DataEnumSet<SalesType> m_salesTypes;
	@NFON_READ private Discount m_secondaryDiscount;
	@NFON_READ private Markup m_secondaryDiscountableMarkup;
	@NFON_READ private Markup m_secondaryNonDiscountableMarkup;
	@NFON_READ private final ContentDataList<ServiceSurcharge> m_serviceSurcharges;
	@NFON_READ private DateTime m_shippedOn;
	@NFON_READ private Tip m_tip;
	@NFON_READ private final DataMap<String, Money> m_taxAmounts;
	@NFON_READ private final DataList<PDORef<PriceRule>> m_userDeselectedPriceRules;
	@NFON_READ private final DataList<DORef<? extends ReferenceableDataObject>> m_userSelectedCoupons;
	@NFON_READ private final DataList<PDORef<PriceRule>> m_userSelectedPriceRules;
	@NFON_READ private final DataList<DORef<? extends ReferenceableDataObject>> m_userSelectedRewards;
	@NFON_READ private final DataList<PDORef<SalesVoucher>> m_userSelectedSalesVouchers;
	@NFON_READ private GoodsDelivery m_delivery;
	@NFON_READ private final ContentDataList<Attachment> m_attachments;
	@NFON_READ private EntityRef m_entity;
	@Override
	protected void observingChanged(boolean observing)
	{
		// Every field is handed to checkForObserving together with the property name it is
		// published under, so a field added to this class needs its own line here; a field left
		// out is skipped when observation is switched on or off. The name string has to match the
		// property as it is exposed, not the Java field name with its m_ prefix.
		checkForObserving(observing, "accountRepresentative", m_accountRepresentative);
		checkForObserving(observing, "additionalInvoiceInformation", m_additionalInvoiceInformation);
		checkForObserving(observing, "applicableSalesVouchers", m_applicableSalesVouchers);
		checkForObserving(observing, "appliedCoupons", m_appliedCoupons);
		checkForObserving(observing, "appliedRewards", m_appliedRewards);
		checkForObserving(observing, "assemblyLocations", m_assemblyLocations);
		checkForObserving(observing, "billingStatus", m_billingStatus);
		checkForObserving(observing, "cancelationInfo", m_cancelationInfo);
		checkForObserving(observing, "cashDiscount", m_cashDiscount);
		checkForObserving(observing, "correspondenceAddress", m_correspondenceAddress);
		checkForObserving(observing, "delivery", m_delivery);
		checkForObserving(observing, "deliveryAddress", m_deliveryAddress);
		checkForObserving(observing, "deliveryTerms", m_deliveryTerms);
		checkForObserving(observing, "dueDate", m_dueDate);
		checkForObserving(observing, "entity", m_entity);
		checkForObserving(observing, "entityCategories", m_entityCategories);
		checkForObserving(observing, "escrowSuppliers", m_escrowSuppliers);
		checkForObserving(observing, "estimatedArrivalDate", m_estimatedArrivalDate);
		checkForObserving(observing, "fulfillmentStatus", m_fulfillmentStatus);
		checkForObserving(observing, "fulfillmentUnits", m_fulfillmentUnits);
		checkForObserving(observing, "invoiceAddress", m_invoiceAddress);
		checkForObserving(observing, "invoicedOn", m_invoicedOn);
		checkForObserving(observing, "invoices", m_invoices);
		checkForObserving(observing, "lastExternalPricingInformation", m_lastExternalPricingInformation);
		checkForObserving(observing, "lineItemTypes", m_lineItemTypes);
		checkForObserving(observing, "loyaltyDiscount", m_loyaltyDiscount);
		checkForObserving(observing, "loyaltyProgramsAdjustments", m_loyaltyProgramsAdjustments);
		checkForObserving(observing, "netAmounts", m_netAmounts);
		checkForObserving(observing, "orderDate", m_orderDate);
		checkForObserving(observing, "orderSplitStatus", m_orderSplitStatus);
		checkForObserving(observing, "paidOn", m_paidOn);
		checkForObserving(observing, "paymentData", m_paymentData);
		checkForObserving(observing, "paymentMethods", m_paymentMethods);
		checkForObserving(observing, "paymentOptions", m_paymentOptions);
		checkForObserving(observing, "pickup", m_pickup);
		checkForObserving(observing, "primaryDiscount", m_primaryDiscount);
		checkForObserving(observing, "primaryDiscountableMarkup", m_primaryDiscountableMarkup);
		checkForObserving(observing, "primaryNonDiscountableMarkup", m_primaryNonDiscountableMarkup);
		checkForObserving(observing, "processingSlotStatus", m_processingSlotStatus);
		checkForObserving(observing, "receivedOn", m_receivedOn);
		checkForObserving(observing, "recipientAddress", m_recipientAddress);
		checkForObserving(observing, "reconfirmationSettings", m_reconfirmationSettings);
		checkForObserving(observing, "returnAddress", m_returnAddress);
		checkForObserving(observing, "rewardInvitations", m_rewardInvitations);
		checkForObserving(observing, "salesTypes", m_salesTypes);
		checkForObserving(observing, "secondaryDiscount", m_secondaryDiscount);
		checkForObserving(observing, "secondaryDiscountableMarkup", m_secondaryDiscountableMarkup);
		checkForObserving(observing, "secondaryNonDiscountableMarkup", m_secondaryNonDiscountableMarkup);
		checkForObserving(observing, "serviceSurcharges", m_serviceSurcharges);
		checkForObserving(observing, "shippedOn", m_shippedOn);
		checkForObserving(observing, "taxAmounts", m_taxAmounts);
		checkForObserving(observing, "tip", m_tip);
		checkForObserving(observing, "userDeselectedPriceRules", m_userDeselectedPriceRules);
		checkForObserving(observing, "userSelectedCoupons", m_userSelectedCoupons);
		checkForObserving(observing, "userSelectedPriceRules", m_userSelectedPriceRules);
		checkForObserving(observing, "userSelectedRewards", m_userSelectedRewards);
		checkForObserving(observing, "userSelectedSalesVouchers", m_userSelectedSalesVouchers);
		checkForObserving(observing, "attachments", m_attachments);
		// The superclass runs only after this class's own fields have been handled, so the Job
		// fields are switched last, both when observation starts and when it stops.
		super.observingChanged(observing);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public DisplayObject _createDisplayObject() {
		// The transform is looked up by the class name joined to the target type with "##".
		// Renaming this class without updating that key breaks the lookup, and the same holds for
		// the DisplayInfo variant below.
		return (DisplayObject)JSONTransformator.transformWithName( "com.n4.framework.metacompany.jobs.Order##DisplayObject",this,true,null);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	protected DisplayInfo _createDisplayInfo() {
		// This uses the same lookup scheme as the display object, with the DisplayInfo suffix in
		// place of DisplayObject.
		return (DisplayInfo)JSONTransformator.transformWithName( "com.n4.framework.metacompany.jobs.Order##DisplayInfo",this,true,null);
	}
	public PrimarySecondaryQueueCommand<com.n4.framework.metacompany.jobs.Order, DataList<? extends PersistableDataObject>> getCreateCommand(DataList<com.n4.framework.metacompany.jobs.LineItem> lineItems, Long version)
	{
		if (lineItems == null)
		{
			// A null list is replaced by an empty one, so the create command always receives a
			// line item list, even if it is empty, and never null.
			lineItems = new DataList<com.n4.framework.metacompany.jobs.LineItem>();
		}
		
		if (version == null)
		{
			// A missing version defaults to 1, so callers can pass null for a new order. Any
			// non-null value, including zero or a negative number, is passed on unchanged.
			version = 1L;
		}
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("lineItems", lineItems);
		parameters.put("version", version);
		
		PrimarySecondaryQueueCommand<com.n4.framework.metacompany.jobs.Order, DataList<? extends PersistableDataObject>> command = new PrimarySecondaryQueueCommand<com.n4.framework.metacompany.jobs.Order, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.CreateOrderAndLineItemsCommand", PersistenceOperation.CREATE, "create", false, parameters, s_allowedSecondaryCommands_create);
		// Both create parameters are applied with the same flag value and in the same order as
		// they are put into the map, line items first and version second.
		command.setApplyCommandParameters(new ApplyCommandParameter[]
		{ new ApplyCommandParameter(0x80, null, lineItems), new ApplyCommandParameter(0x80, null, version) });
		// The string passed here is the key used for the line items in the parameters map above.
		// If either one is renamed, the other has to change with it.
		command.applyCreateParameterToPersistenceCoordinator("lineItems");
		return command;
	}
	public PrimaryQueueCommand<com.n4.framework.metacompany.jobs.Order, DataList<? extends PersistableDataObject>> getCreateAndProcessCommand(DataList<com.n4.framework.metacompany.jobs.LineItem> lineItems)
	{
		if (lineItems == null)
		{
			// As in getCreateCommand, null becomes an empty list. This command takes no version
			// parameter, so only the line items are put in the map and applied.
			lineItems = new DataList<com.n4.framework.metacompany.jobs.LineItem>();
		}
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("lineItems", lineItems);
		// The create commands pass false in this argument, where every other command builder in
		// this class passes true.
		PrimaryQueueCommand<com.n4.framework.metacompany.jobs.Order, DataList<? extends PersistableDataObject>> command = new PrimaryQueueCommand<com.n4.framework.metacompany.jobs.Order, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.CreateAndProcessOrderCommand", PersistenceOperation.CREATE, "createAndProcess", false, parameters, s_allowedSecondaryCommands_createAndProcess);
		command.setApplyCommandParameters(new ApplyCommandParameter[]
				{ new ApplyCommandParameter(0x80, null, lineItems)});
				command.applyCreateParameterToPersistenceCoordinator("lineItems");
		return command;
	}
	public PrimarySecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>> getAddLineItemsCommand(DataList<com.n4.framework.metacompany.jobs.LineItem> lineItems)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		// Unlike the two create builders, this one has no null check. The list is put into the map
		// and applied exactly as given, and HashMap accepts a null value.
		parameters.put("lineItems", lineItems);
		
		PrimarySecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>> command = new PrimarySecondaryBatchQueueCommand<Void, DataList<? extends PersistableDataObject>>(this, "n4.metacompany.jobs.orders.commands.AddLineItemsCommand", PersistenceOperation.OTHER, "addLineItems", true, parameters, s_allowedSecondaryCommands_addLineItems);
		command.setApplyCommandParameters(new ApplyCommandParameter[]
		{ new ApplyCommandParameter(0x80, null, lineItems) });
		command.applyCreateParameterToPersistenceCoordinator("lineItems");
		return command;
	}
	
	public PrimaryBatchQueueCommand<Void, Void> getAddProcessingSlotCommand(DataSet<FulfillmentUnitItem> pools, GoodsDispatch processingSlot)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("unitItems", pools);
		// Only this overload adds a goodsDispatch entry, and the dispatch is not among the applied
		// parameters, only the pools are. Both overloads build the same command class, under the
		// same name and with the same allowed secondary commands.
		parameters.put("goodsDispatch", processingSlot);
		
		PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this,"n4.metacompany.jobs.orders.commands.AddProcessingSlotCommand",PersistenceOperation.OTHER,"addProcessingSlot",true,parameters,s_allowedSecondaryCommands_addProcessingSlot);
		command.setApplyCommandParameters(new ApplyCommandParameter[]
		{ new ApplyCommandParameter(0x80, null, pools) });
		return command;
	}
	
	public PrimaryBatchQueueCommand<Void, Void> getAddProcessingSlotCommand(DataSet<FulfillmentUnitItem> pools)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		// Here the goodsDispatch key is left out of the map entirely rather than stored as null,
		// so the command sees no such entry at all.
		parameters.put("unitItems", pools);
		
		PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this,"n4.metacompany.jobs.orders.commands.AddProcessingSlotCommand",PersistenceOperation.OTHER,"addProcessingSlot",true,parameters,s_allowedSecondaryCommands_addProcessingSlot);
		command.setApplyCommandParameters(new ApplyCommandParameter[]
		{ new ApplyCommandParameter(0x80, null, pools) });
		return command;
	}
	
	public BatchableQueueableCommand<Void, Void> getCreateProcessingSlotsCommand()
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		
		// This command takes no parameters and no list of allowed secondary commands, and no apply
		// parameters are set on it.
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,"n4.metacompany.jobs.orders.commands.CreateProcessingSlotsCommand",PersistenceOperation.OTHER,"createProcessingSlots",true,parameters);
		return command;
	}
	public SecondaryBatchQueueCommand<Void, Void> getAddAssemblySlipsCommand(DataList<OrderAssemblySlipEDIFormat> ediData)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("ediData", ediData);
		
		// This is a secondary batch command, built without an allowed secondary list. Only the EDI
		// data is passed, and it is applied as the single parameter.
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.AddAssemblySlipsCommand", PersistenceOperation.OTHER, "addAssemblySlips", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[]
				{ new ApplyCommandParameter(0x80, null, ediData) });
				return command;
	}
	public BatchableQueueableCommand<Void, Void> getGeneratePickupCodesCommand()
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		
		// Like createProcessingSlots, this command has an empty parameter map and no apply
		// parameters.
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,"n4.metacompany.jobs.orders.commands.GeneratePickupCodesCommand",PersistenceOperation.OTHER,"generatePickupCodes",true,parameters);
		return command;
	}
	public PrimaryBatchQueueCommand<Void, Void> getUpdateOrderCommand(String name, String description)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("name", name);
		parameters.put("description", description);
		
		// The name and description go into the map unchecked, null included, and nothing is
		// registered as an apply parameter.
		PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(this,"n4.metacompany.jobs.orders.commands.UpdateOrderCommand",PersistenceOperation.OTHER,"updateOrder",true,parameters,s_allowedSecondaryCommands_updateOrder);
		return command;
	}
	public PrimarySecondaryBatchQueueCommand<Void, Void> getChangeStatusCommand(Status<JobStatusType> status)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("status", status);
		
		// The new status is both stored in the map and applied. The command may be primary or
		// secondary and carries its own list of allowed secondary commands.
		PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.OrderChangeStatusCommand", PersistenceOperation.OTHER, "changeStatus", true, parameters, s_allowedSecondaryCommands_changeStatus);
		command.setApplyCommandParameters(new ApplyCommandParameter[]
		{ new ApplyCommandParameter(0x80, null, status) });
		return command;
	}
	
	public SecondaryBatchQueueCommand<Void, Void> getSetResponsibleContactCommand(ContactRef responsibleContact)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("responsibleContact", responsibleContact);
		
		// The responsible contact goes into the map as given, and no apply parameter is set.
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this,"n4.metacompany.jobs.orders.commands.OrderSetResponsibleCommand",PersistenceOperation.OTHER,"setResponsible",true,parameters);
		return command;
	}
	public SecondaryBatchQueueCommand<Void, Void> getSetRecipientAddressCommand(OrderAddress address)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		// All the address setters use the same key, "address". They differ only in the command
		// class and the command name, so those two values have to stay paired when a setter is
		// copied.
		parameters.put("address", address);
		
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetRecipientAddressCommand", PersistenceOperation.OTHER, "setRecipientAddress", true, parameters);
		return command;
	}
	public SecondaryBatchQueueCommand<Void, Void> getSetDeliveryAddressCommand(OrderAddress address)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("address", address);
		
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetDeliveryAddressCommand", PersistenceOperation.OTHER, "setDeliveryAddress", true, parameters);
		return command;
	}
	public SecondaryBatchQueueCommand<Void, Void> getSetDeliveryCommand(GoodsDelivery delivery)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		// The delivery is stored under "delivery" rather than "address", although the setter has
		// the same shape as the address setters around it.
		parameters.put("delivery", delivery);
		
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetDeliveryCommand", PersistenceOperation.OTHER, "setDelivery", true, parameters);
		return command;
	}
	public SecondaryBatchQueueCommand<Void, Void> getSetInvoiceAddressCommand(OrderAddress address)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("address", address);
		
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetInvoiceAddressCommand", PersistenceOperation.OTHER, "setInvoiceAddress", true, parameters);
		return command;
	}
	public SecondaryBatchQueueCommand<Void, Void> getSetCorrespondenceAddressCommand(OrderAddress address)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("address", address);
		
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetCorrespondenceAddressCommand", PersistenceOperation.OTHER, "setCorrespondenceAddress", true, parameters);
		return command;
	}
	public SecondaryBatchQueueCommand<Void, Void> getSetReturnAddressCommand(OrderAddress address)
	{
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("address", address);
		
		SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.jobs.orders.commands.SetReturnAddressCommand", PersistenceOperation.OTHER, "setReturnAddress", true, parameters);
		return command;
	}

}
