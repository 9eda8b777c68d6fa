package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.jobs.orders.Discount;
import com.n4.framework.metacompany.jobs.orders.ExternalPricingInformation;
import com.n4.framework.metacompany.jobs.orders.LoyaltyProgramAdjustment;
import com.n4.framework.metacompany.jobs.orders.Markup;
import com.n4.framework.metacompany.jobs.orders.OrderOriginType;
import com.n4.framework.metacompany.jobs.orders.OrderSplitStatus;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentData;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.organization.devices.WeighingService;

public class Order extends Job implements HasAttachments, HasOrgDefaults, HasBusinessDocuments, SupportsNFON {
	/**
	 * These six collections are final and are never replaced. Their getters hand out the field
	 * itself, so anything a caller adds or removes through the returned object changes this order.
	 */
	@NFON_READ
	private final DataList<PDORef<IncomeTransaction>> m_invoices;

	@NFON_READ
	private final ContentDataList<LoyaltyProgramAdjustment> m_loyaltyProgramsAdjustments;

	@NFON_READ
	private final DataMap<String, Money> m_netAmounts;

	@NFON_READ
	private final ContentDataList<PaymentOption> m_paymentOptions;

	@NFON_READ
	private final ContentDataSet<ProcessingSlotStatusInformation> m_processingSlotStatus;

	@NFON_READ
	private final ContentDataList<PromotionReward> m_rewardInvitations;

	/**
	 * The invoice, recipient and return addresses share the OrderAddress type. An argument swapped
	 * between their setters is not caught at compile time.
	 */
	@NFON_READ
	private OrderAddress m_invoiceAddress;

	/**
	 * The flags are boxed Booleans, so null is possible alongside true and false. Unboxing a null,
	 * for example in an if condition, throws NullPointerException. Compare with
	 * Boolean.TRUE.equals(...) where null must count as false. The same holds for the Long
	 * counters below.
	 */
	@NFON_READ
	private Boolean m_invoiceAfterReceipt;

	@NFON_READ
	private Boolean m_invoiceAfterReturnReceipt;

	@NFON_READ
	private Boolean m_invoiceNetAmounts;

	@NFON_READ
	private Boolean m_invoiceOnDemand;

	/**
	 * These invoicing and payment values are read-only here. No setter touches them.
	 */
	@NFON_READ
	private Money m_invoicedAmount;

	@NFON_READ
	private DateTime m_invoicedOn;

	@NFON_READ
	private Boolean m_isReturnable;

	/**
	 * The label printer and receipt printer share the same type, so passing one where the other is
	 * meant still compiles.
	 */
	@NFON_READ
	private IDORef<Device2, PrintingService> m_labelPrinter;

	@NFON_READ
	private ExternalPricingInformation m_lastExternalPricingInformation;
	
	@NFON_READ
	private Boolean m_limitDiscountsToItemsOnInvoice;

	/**
	 * lineItemTypes has no setter here, so the set is read through its getter only.
	 */
	@NFON_READ
	private DataEnumSet<LineItemType> m_lineItemTypes;

	@NFON_READ
	private Discount m_loyaltyDiscount;

	/**
	 * The net amount fields have getters but no setters in this class, so none of the setters here
	 * update them. Changing a discount or markup through a setter does not by itself change any of
	 * these values.
	 */
	@NFON_READ
	private Money m_netAmount;

	@NFON_READ
	private Money m_netAmountBeforeLoyaltyDiscounts;

	@NFON_READ
	private Money m_netAmountBeforePrimaryDiscountableMarkups;

	@NFON_READ
	private Money m_netAmountBeforePrimaryDiscounts;

	@NFON_READ
	private Money m_netAmountBeforePrimaryNonDiscountableMarkups;

	@NFON_READ
	private Money m_netAmountBeforeSecondaryDiscountableMarkups;

	@NFON_READ
	private Money m_netAmountBeforeSecondaryDiscounts;

	@NFON_READ
	private Money m_netAmountBeforeSecondaryNonDiscountableMarkups;

	@NFON_READ
	private Money m_netAmountBeforeServiceSurcharges;

	@NFON_READ
	private Money m_netDiscount;

	/**
	 * The order number has no setter here. It is read-only through this class.
	 */
	@NFON_READ
	private String m_number;

	/**
	 * The counters are boxed Longs and may be null. A null means no value and is different from
	 * zero. Unboxing a null for arithmetic throws NullPointerException.
	 */
	@NFON_READ
	private Long m_numberOfHandledItems;

	@NFON_READ
	private Long m_numberOfItems;

	@NFON_READ
	private Long m_numberOfPreparedItems;

	/**
	 * onHoldReason has no setter here. It is independent of the on-hold flags, which do have
	 * setters.
	 */
	@NFON_READ
	private String m_onHoldReason;

	@NFON_READ
	private DateTime m_orderDate;

	@NFON_READ
	private OrderOriginType m_orderOrigin;

	@NFON_READ
	private OrderSplitStatus m_orderSplitStatus;

	@NFON_READ
	private IDORef<Device2, WeighingService> m_packageScale;

	@NFON_READ
	private PDORef<Document> m_packingList;

	@NFON_READ
	private String m_packingSlip;

	@NFON_READ
	private Money m_paidAmount;

	@NFON_READ
	private DateTime m_paidOn;

	@NFON_READ
	private Money m_partialPaymentsAmount;

	@NFON_READ
	private PaymentData m_paymentData;

	/**
	 * Unlike the final collections, paymentMethods is replaced as a whole through its setter. Code
	 * holding the set returned earlier keeps the old instance after a replacement.
	 */
	@NFON_READ
	private DataEnumSet<PaymentMethod> m_paymentMethods;

	@NFON_READ
	private PendingOrderCause m_pendingOrderCause;

	/**
	 * Read-only here, like pendingOrderCause. The two have no setter in this class.
	 */
	@NFON_READ
	private Long m_pendingOrderCauseParameter;

	@NFON_READ
	private GoodsPickup m_pickup;

	@NFON_READ
	private Discount m_primaryDiscount;

	@NFON_READ
	private Markup m_primaryDiscountableMarkup;

	@NFON_READ
	private Markup m_primaryNonDiscountableMarkup;

	@NFON_READ
	private Boolean m_printNotifications;

	@NFON_READ
	private Boolean m_putPaymentsOnHold;

	@NFON_READ
	private Boolean m_putTransactionsOnHold;

	@NFON_READ
	private IDORef<Device2, PrintingService> m_receiptPrinter;

	@NFON_READ
	private DateTime m_receivedOn;

	@NFON_READ
	private OrderAddress m_recipientAddress;

	@NFON_READ
	private ReconfirmationSettings m_reconfirmationSettings;

	/**
	 * The wildcard lets the setter accept a reference to any PersistableDataObject subtype. A
	 * reader only sees PersistableDataObject and must check the actual type before treating it as
	 * a specific kind of party.
	 */
	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_relatedParty;

	@NFON_READ
	private OrderAddress m_returnAddress;

	@NFON_READ
	private Boolean m_revenueToAccountRep;

	@NFON_READ
	private Boolean m_reverseCharge;

	@NFON_READ
	private PDORef<SalesChannel> m_salesChannel;

	@NFON_READ
	private SalesOrderType m_salesOrderType;

	/**
	 * salesTypes has no setter here. Callers reach the set through its getter.
	 */
	@NFON_READ
	private DataEnumSet<SalesType> m_salesTypes;

	/**
	 * Set the invoice address.
	 *
	 * @param invoiceAddress
	 */
	public void setInvoiceAddress(final OrderAddress invoiceAddress) {
		// checkImmutable() comes before checkAndSetChangedValue in every setter, so the guard runs
		// before any write is attempted. Keep this order when adding a setter.
		checkImmutable();
		// The lambda's parameter reuses the field's name and shadows it inside the lambda. Only
		// the "this." prefix makes the assignment reach the field. Without it the lambda would
		// overwrite its own parameter and the setter would quietly change nothing. Every setter in
		// this class follows the same pattern, so keep the prefix when copying one.
		checkAndSetChangedValue("invoiceAddress", m_invoiceAddress, invoiceAddress,
			m_invoiceAddress -> this.m_invoiceAddress = m_invoiceAddress);
	}

	/**
	 * Get the invoice address.
	 *
	 * @return invoiceAddress
	 */
	public OrderAddress getInvoiceAddress() {
		return m_invoiceAddress;
	}

	public void setInvoiceAfterReceipt(final Boolean invoiceAfterReceipt) {
		checkImmutable();
		// The first argument names the property and matches the getter's suffix, for example
		// "invoiceAfterReceipt" for getInvoiceAfterReceipt. The compiler does not check this
		// string, so keep the two in step when renaming.
		checkAndSetChangedValue("invoiceAfterReceipt", m_invoiceAfterReceipt, invoiceAfterReceipt,
			m_invoiceAfterReceipt -> this.m_invoiceAfterReceipt = m_invoiceAfterReceipt);
	}

	public Boolean getInvoiceAfterReceipt() {
		return m_invoiceAfterReceipt;
	}

	public void setInvoiceAfterReturnReceipt(final Boolean invoiceAfterReturnReceipt) {
		checkImmutable();
		checkAndSetChangedValue("invoiceAfterReturnReceipt", m_invoiceAfterReturnReceipt, invoiceAfterReturnReceipt,
				m_invoiceAfterReturnReceipt -> this.m_invoiceAfterReturnReceipt = m_invoiceAfterReturnReceipt);
	}

	public Boolean getInvoiceAfterReturnReceipt() {
		return m_invoiceAfterReturnReceipt;
	}

	public void setInvoiceNetAmounts(final Boolean invoiceNetAmounts) {
		checkImmutable();
		checkAndSetChangedValue("invoiceNetAmounts", m_invoiceNetAmounts, invoiceNetAmounts,
			m_invoiceNetAmounts -> this.m_invoiceNetAmounts = m_invoiceNetAmounts);
	}

	public Boolean getInvoiceNetAmounts() {
		return m_invoiceNetAmounts;
	}

	public void setInvoiceOnDemand(final Boolean invoiceOnDemand) {
		checkImmutable();
		checkAndSetChangedValue("invoiceOnDemand", m_invoiceOnDemand, invoiceOnDemand,
			m_invoiceOnDemand -> this.m_invoiceOnDemand = m_invoiceOnDemand);
	}

	public Boolean getInvoiceOnDemand() {
		return m_invoiceOnDemand;
	}

	public Money getInvoicedAmount() {
		return m_invoicedAmount;
	}

	public DateTime getInvoicedOn() {
		return m_invoicedOn;
	}

	/**
	 * Returns the live list, not a copy. Callers share it with the order.
	 */
	public DataList<PDORef<IncomeTransaction>> getInvoices() {
		return m_invoices;
	}

	public Boolean getIsReturnable() {
		return m_isReturnable;
	}

	/**
	 * Set the label printer.
	 *
	 * @param labelPrinter
	 */
	public void setLabelPrinter(final IDORef<Device2, PrintingService> labelPrinter) {
		checkImmutable();
		checkAndSetChangedValue("labelPrinter", m_labelPrinter, labelPrinter,
			m_labelPrinter -> this.m_labelPrinter = m_labelPrinter);
	}

	/**
	 * Get the label printer.
	 *
	 * @return labelPrinter
	 */
	public IDORef<Device2, PrintingService> getLabelPrinter() {
		return m_labelPrinter;
	}

	/**
	 * Set the last external pricing information.
	 *
	 * @param lastExternalPricingInformation
	 */
	public void setLastExternalPricingInformation(
		final ExternalPricingInformation lastExternalPricingInformation) {
		checkImmutable();
		checkAndSetChangedValue("lastExternalPricingInformation",
			m_lastExternalPricingInformation, lastExternalPricingInformation,
			m_lastExternalPricingInformation -> this.m_lastExternalPricingInformation = m_lastExternalPricingInformation);
	}

	/**
	 * Get the last external pricing information.
	 *
	 * @return lastExternalPricingInformation
	 */
	public ExternalPricingInformation getLastExternalPricingInformation() {
		return m_lastExternalPricingInformation;
	}
	
	/**
	 * The parameter is not final, unlike the other setters. It is only passed on, so this changes
	 * nothing in behaviour.
	 */
	public void setLimitDiscountsToItemsOnInvoice(Boolean limitDiscountsToItemsOnInvoice) {
		checkImmutable();
		checkAndSetChangedValue("limitDiscountsToItemsOnInvoice", m_limitDiscountsToItemsOnInvoice, limitDiscountsToItemsOnInvoice,
			m_limitDiscountsToItemsOnInvoice -> this.m_limitDiscountsToItemsOnInvoice = m_limitDiscountsToItemsOnInvoice);
	}

	public Boolean getLimitDiscountsToItemsOnInvoice() {
		return m_limitDiscountsToItemsOnInvoice;
	}
	
	/**
	 * Types of line items contained in the order.
	 *
	 * @return lineItemTypes
	 */
	public DataEnumSet<LineItemType> getLineItemTypes() {
		return m_lineItemTypes;
	}

	/**
	 * Set the loyalty discount.
	 *
	 * @param loyaltyDiscount
	 */
	public void setLoyaltyDiscount(final Discount loyaltyDiscount) {
		checkImmutable();
		checkAndSetChangedValue("loyaltyDiscount", m_loyaltyDiscount, loyaltyDiscount,
			m_loyaltyDiscount -> this.m_loyaltyDiscount = m_loyaltyDiscount);
	}

	/**
	 * Get the loyalty discount.
	 *
	 * @return loyaltyDiscount
	 */
	public Discount getLoyaltyDiscount() {
		return m_loyaltyDiscount;
	}

	/**
	 * The field is a ContentDataList, but callers only see it as a DataList. It is still the same
	 * instance, so changes made through it reach the order.
	 */
	public DataList<LoyaltyProgramAdjustment> getLoyaltyProgramsAdjustments() {
		return m_loyaltyProgramsAdjustments;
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

	/**
	 * Returns the live map. Its keys are plain Strings, so nothing here limits which keys it may
	 * hold.
	 */
	public DataMap<String, Money> getNetAmounts() {
		return m_netAmounts;
	}

	public Money getNetDiscount() {
		return m_netDiscount;
	}

	public String getNumber() {
		return m_number;
	}

	/**
	 * Number of order items already handled.
	 *
	 * @return numberOfHandledItems
	 */
	public Long getNumberOfHandledItems() {
		return m_numberOfHandledItems;
	}

	/**
	 * Total number of order items.
	 *
	 * @return numberOfItems
	 */
	public Long getNumberOfItems() {
		return m_numberOfItems;
	}

	public Long getNumberOfPreparedItems() {
		return m_numberOfPreparedItems;
	}

	public String getOnHoldReason() {
		return m_onHoldReason;
	}

	/**
	 * Date and time of the order.
	 *
	 * @param orderDate
	 */
	public void setOrderDate(final DateTime orderDate) {
		// The order date is settable, while receivedOn has only a getter, so the two can differ.
		checkImmutable();
		checkAndSetChangedValue("orderDate", m_orderDate, orderDate,
			m_orderDate -> this.m_orderDate = m_orderDate);
	}

	/**
	 * Date and time of the order.
	 *
	 * @return orderDate
	 */
	public DateTime getOrderDate() {
		return m_orderDate;
	}

	/**
	 * Set the order origin.
	 *
	 * @param orderOrigin
	 */
	public void setOrderOrigin(final OrderOriginType orderOrigin) {
		checkImmutable();
		checkAndSetChangedValue("orderOrigin", m_orderOrigin, orderOrigin,
			m_orderOrigin -> this.m_orderOrigin = m_orderOrigin);
	}

	/**
	 * Get the order origin.
	 *
	 * @return orderOrigin
	 */
	public OrderOriginType getOrderOrigin() {
		return m_orderOrigin;
	}

	/**
	 * Set the order split status.
	 *
	 * @param orderSplitStatus
	 */
	public void setOrderSplitStatus(final OrderSplitStatus orderSplitStatus) {
		checkImmutable();
		checkAndSetChangedValue("orderSplitStatus", m_orderSplitStatus, orderSplitStatus,
			m_orderSplitStatus -> this.m_orderSplitStatus = m_orderSplitStatus);
	}

	/**
	 * Get the order split status.
	 *
	 * @return orderSplitStatus
	 */
	public OrderSplitStatus getOrderSplitStatus() {
		return m_orderSplitStatus;
	}

	/**
	 * Set the package scale.
	 *
	 * @param packageScale
	 */
	public void setPackageScale(final IDORef<Device2, WeighingService> packageScale) {
		checkImmutable();
		checkAndSetChangedValue("packageScale", m_packageScale, packageScale,
			m_packageScale -> this.m_packageScale = m_packageScale);
	}

	/**
	 * Get the package scale.
	 *
	 * @return packageScale
	 */
	public IDORef<Device2, WeighingService> getPackageScale() {
		return m_packageScale;
	}

	/**
	 * Set the packing list.
	 *
	 * @param packingList
	 */
	public void setPackingList(final PDORef<Document> packingList) {
		checkImmutable();
		checkAndSetChangedValue("packingList", m_packingList, packingList,
			m_packingList -> this.m_packingList = m_packingList);
	}

	/**
	 * Get the packing list.
	 *
	 * @return packingList
	 */
	public PDORef<Document> getPackingList() {
		return m_packingList;
	}

	/**
	 * Set the packing slip.
	 *
	 * @param packingSlip
	 */
	public void setPackingSlip(final String packingSlip) {
		checkImmutable();
		checkAndSetChangedValue("packingSlip", m_packingSlip, packingSlip,
			m_packingSlip -> this.m_packingSlip = m_packingSlip);
	}

	/**
	 * Get the packing slip.
	 *
	 * @return packingSlip
	 */
	public String getPackingSlip() {
		return m_packingSlip;
	}

	public Money getPaidAmount() {
		return m_paidAmount;
	}

	public DateTime getPaidOn() {
		return m_paidOn;
	}

	public Money getPartialPaymentsAmount() {
		return m_partialPaymentsAmount;
	}

	/**
	 * Set the payment data.
	 *
	 * @param paymentData
	 */
	public void setPaymentData(final PaymentData paymentData) {
		checkImmutable();
		checkAndSetChangedValue("paymentData", m_paymentData, paymentData,
			m_paymentData -> this.m_paymentData = m_paymentData);
	}

	/**
	 * Get the payment data.
	 *
	 * @return paymentData
	 */
	public PaymentData getPaymentData() {
		return m_paymentData;
	}

	/**
	 * Set the payment methods.
	 *
	 * @param paymentMethods
	 */
	public void setPaymentMethods(final DataEnumSet<PaymentMethod> paymentMethods) {
		// The whole set is swapped, not merged. Passing a set with fewer methods replaces the
		// earlier one completely.
		checkImmutable();
		checkAndSetChangedValue("paymentMethods", m_paymentMethods, paymentMethods,
			m_paymentMethods -> this.m_paymentMethods = m_paymentMethods);
	}

	/**
	 * Get the payment methods.
	 *
	 * @return paymentMethods
	 */
	public DataEnumSet<PaymentMethod> getPaymentMethods() {
		return m_paymentMethods;
	}

	/**
	 * Returns the live list behind the ContentDataList field, typed as a plain DataList.
	 */
	public DataList<PaymentOption> getPaymentOptions() {
		return m_paymentOptions;
	}

	public PendingOrderCause getPendingOrderCause() {
		return m_pendingOrderCause;
	}

	public Long getPendingOrderCauseParameter() {
		return m_pendingOrderCauseParameter;
	}

	/**
	 * Set the pickup.
	 *
	 * @param pickup
	 */
	public void setPickup(final GoodsPickup pickup) {
		checkImmutable();
		checkAndSetChangedValue("pickup", m_pickup, pickup,
			m_pickup -> this.m_pickup = m_pickup);
	}

	/**
	 * Get the pickup.
	 *
	 * @return pickup
	 */
	public GoodsPickup getPickup() {
		return m_pickup;
	}

	/**
	 * Set the primary discount.
	 *
	 * @param primaryDiscount
	 */
	public void setPrimaryDiscount(final Discount primaryDiscount) {
		checkImmutable();
		checkAndSetChangedValue("primaryDiscount", m_primaryDiscount, primaryDiscount,
			m_primaryDiscount -> this.m_primaryDiscount = m_primaryDiscount);
	}

	/**
	 * Get the primary discount.
	 *
	 * @return primaryDiscount
	 */
	public Discount getPrimaryDiscount() {
		return m_primaryDiscount;
	}

	/**
	 * Set the primary discountable markup.
	 *
	 * @param primaryDiscountableMarkup
	 */
	public void setPrimaryDiscountableMarkup(final Markup primaryDiscountableMarkup) {
		checkImmutable();
		checkAndSetChangedValue("primaryDiscountableMarkup", m_primaryDiscountableMarkup,
			primaryDiscountableMarkup, m_primaryDiscountableMarkup -> this.m_primaryDiscountableMarkup = m_primaryDiscountableMarkup);
	}

	/**
	 * Get the primary discountable markup.
	 *
	 * @return primaryDiscountableMarkup
	 */
	public Markup getPrimaryDiscountableMarkup() {
		return m_primaryDiscountableMarkup;
	}

	/**
	 * Set the primary non-discountable markup.
	 *
	 * @param primaryNonDiscountableMarkup
	 */
	public void setPrimaryNonDiscountableMarkup(final Markup primaryNonDiscountableMarkup) {
		checkImmutable();
		checkAndSetChangedValue("primaryNonDiscountableMarkup", m_primaryNonDiscountableMarkup,
			primaryNonDiscountableMarkup, m_primaryNonDiscountableMarkup -> this.m_primaryNonDiscountableMarkup = m_primaryNonDiscountableMarkup);
	}

	/**
	 * Get the primary non-discountable markup.
	 *
	 * @return primaryNonDiscountableMarkup
	 */
	public Markup getPrimaryNonDiscountableMarkup() {
		return m_primaryNonDiscountableMarkup;
	}

	public void setPrintNotifications(final Boolean printNotifications) {
		checkImmutable();
		checkAndSetChangedValue("printNotifications", m_printNotifications, printNotifications,
			m_printNotifications -> this.m_printNotifications = m_printNotifications);
	}

	public Boolean getPrintNotifications() {
		return m_printNotifications;
	}

	/**
	 * The field is a ContentDataSet and is exposed as a DataSet. Callers share the same instance.
	 */
	public DataSet<ProcessingSlotStatusInformation> getProcessingSlotStatus() {
		return m_processingSlotStatus;
	}

	/**
	 * Passing null here stores null, which differs from false for readers that unbox the value.
	 */
	public void setPutPaymentsOnHold(final Boolean putPaymentsOnHold) {
		checkImmutable();
		checkAndSetChangedValue("putPaymentsOnHold", m_putPaymentsOnHold, putPaymentsOnHold,
			m_putPaymentsOnHold -> this.m_putPaymentsOnHold = m_putPaymentsOnHold);
	}

	public Boolean getPutPaymentsOnHold() {
		return m_putPaymentsOnHold;
	}

	public void setPutTransactionsOnHold(final Boolean putTransactionsOnHold) {
		checkImmutable();
		checkAndSetChangedValue("putTransactionsOnHold", m_putTransactionsOnHold, putTransactionsOnHold,
			m_putTransactionsOnHold -> this.m_putTransactionsOnHold = m_putTransactionsOnHold);
	}

	public Boolean getPutTransactionsOnHold() {
		return m_putTransactionsOnHold;
	}

	/**
	 * Set the receipt printer.
	 *
	 * @param receiptPrinter
	 */
	public void setReceiptPrinter(final IDORef<Device2, PrintingService> receiptPrinter) {
		checkImmutable();
		checkAndSetChangedValue("receiptPrinter", m_receiptPrinter, receiptPrinter,
			m_receiptPrinter -> this.m_receiptPrinter = m_receiptPrinter);
	}

	/**
	 * Get the receipt printer.
	 *
	 * @return receiptPrinter
	 */
	public IDORef<Device2, PrintingService> getReceiptPrinter() {
		return m_receiptPrinter;
	}

	/**
	 * Date and time of order reception.
	 *
	 * @return receivedOn
	 */
	public DateTime getReceivedOn() {
		// There is no setter for this value in this class.
		return m_receivedOn;
	}

	/**
	 * Set the recipient address.
	 *
	 * @param recipientAddress
	 */
	public void setRecipientAddress(final OrderAddress recipientAddress) {
		checkImmutable();
		checkAndSetChangedValue("recipientAddress", m_recipientAddress, recipientAddress,
			m_recipientAddress -> this.m_recipientAddress = m_recipientAddress);
	}

	/**
	 * Get the recipient address.
	 *
	 * @return recipientAddress
	 */
	public OrderAddress getRecipientAddress() {
		return m_recipientAddress;
	}

	/**
	 * Order's reconfirmation settings.
	 *
	 * @return reconfirmationSettings
	 */
	public ReconfirmationSettings getReconfirmationSettings() {
		// The reconfirmation settings object is returned as held, with no setter here.
		return m_reconfirmationSettings;
	}

	public void setRelatedParty(final PDORef<? extends PersistableDataObject> relatedParty) {
		checkImmutable();
		checkAndSetChangedValue("relatedParty", m_relatedParty, relatedParty,
			m_relatedParty -> this.m_relatedParty = m_relatedParty);
	}

	/**
	 * The return type carries the wildcard. Callers cannot pass the result where a reference to
	 * one specific type is required without checking and casting it first.
	 */
	public PDORef<? extends PersistableDataObject> getRelatedParty() {
		return m_relatedParty;
	}

	/**
	 * Set the return address.
	 *
	 * @param returnAddress
	 */
	public void setReturnAddress(final OrderAddress returnAddress) {
		checkImmutable();
		checkAndSetChangedValue("returnAddress", m_returnAddress, returnAddress,
			m_returnAddress -> this.m_returnAddress = m_returnAddress);
	}

	/**
	 * Get the return address.
	 *
	 * @return returnAddress
	 */
	public OrderAddress getReturnAddress() {
		return m_returnAddress;
	}

	public void setRevenueToAccountRep(final Boolean revenueToAccountRep) {
		checkImmutable();
		checkAndSetChangedValue("revenueToAccountRep", m_revenueToAccountRep, revenueToAccountRep,
			m_revenueToAccountRep -> this.m_revenueToAccountRep = m_revenueToAccountRep);
	}

	public Boolean getRevenueToAccountRep() {
		return m_revenueToAccountRep;
	}

	public void setReverseCharge(final Boolean reverseCharge) {
		checkImmutable();
		checkAndSetChangedValue("reverseCharge", m_reverseCharge, reverseCharge,
			m_reverseCharge -> this.m_reverseCharge = m_reverseCharge);
	}

	public Boolean getReverseCharge() {
		return m_reverseCharge;
	}

	/**
	 * Returns the live list of reward invitations, typed as a plain DataList.
	 */
	public DataList<PromotionReward> getRewardInvitations() {
		return m_rewardInvitations;
	}

	/**
	 * Set the sales channel.
	 *
	 * @param salesChannel
	 */
	public void setSalesChannel(final PDORef<SalesChannel> salesChannel) {
		checkImmutable();
		checkAndSetChangedValue("salesChannel", m_salesChannel, salesChannel,
			m_salesChannel -> this.m_salesChannel = m_salesChannel);
	}

	/**
	 * Get the sales channel.
	 *
	 * @return salesChannel
	 */
	public PDORef<SalesChannel> getSalesChannel() {
		return m_salesChannel;
	}

	/**
	 * Set the sales order type.
	 *
	 * @param salesOrderType
	 */
	public void setSalesOrderType(final SalesOrderType salesOrderType) {
		checkImmutable();
		checkAndSetChangedValue("salesOrderType", m_salesOrderType, salesOrderType,
			m_salesOrderType -> this.m_salesOrderType = m_salesOrderType);
	}

	/**
	 * Get the sales order type.
	 *
	 * @return salesOrderType
	 */
	public SalesOrderType getSalesOrderType() {
		return m_salesOrderType;
	}

	/**
	 * Types of sales in the order.
	 *
	 * @return salesTypes
	 */
	public DataEnumSet<SalesType> getSalesTypes() {
		return m_salesTypes;
	}

	/**
	 * Set the secondary discount.
	 *
	 * @param secondaryDiscount
	 */
	public void setSecondaryDiscount(final Discount secondaryDiscount) {
		checkImmutable();
		checkAndSetChangedValue("secondaryDiscount", m_secondaryDiscount, secondaryDiscount,
			m_secondaryDiscount -> this.m_secondaryDiscount = m_secondaryDiscount);
	}

	/**
	 * Get the secondary discount.
	 *
	 * @return secondaryDiscount
	 */
	public Discount getSecondaryDiscount() {
		return m_secondaryDiscount;
	}

}
