package com.n4.framework.metacompany.jobs;
import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.conversations.OriginatingSourceType;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation;
import com.n4.framework.metacompany.jobs.orders.CheckoutStatus;
import com.n4.framework.metacompany.jobs.orders.DeliveryTerms;
import com.n4.framework.metacompany.jobs.orders.Discount;
import com.n4.framework.metacompany.jobs.orders.GoodsOutType;
import com.n4.framework.metacompany.jobs.orders.OrderBillingStatus;
import com.n4.framework.metacompany.jobs.orders.SalesVoucherAdjustment;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.organization.devices.BarcodeScanningService;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.organization.devices.WeighingService;

/**
 * Order's properties follow one pattern. Each scalar with a setter is written through
 * checkImmutable() and then checkAndSetChangedValue. Each collection is a final field that is
 * edited through the instance its getter returns. Some values have a getter but no setter in this
 * class.
 */
public class Order extends Job
	implements HasAttachments, HasOrgDefaults, HasBusinessDocuments, SupportsNFON {

	@NFON_READ
	private IDORef<IndividualContact, ProfessionalIdentity> m_accountOwner;
	@NFON_READ
	private AccountRepresentative m_accountRepresentative;
	@NFON_READ
	private final ContentDataList<AdditionalInvoiceInformation> m_additionalInvoiceInformation;
	/**
	 * This and the other Boolean fields are boxed, so null is a third state alongside true and
	 * false.
	 */
	@NFON_READ
	private Boolean m_allowPartialDelivery;
	@NFON_READ
	private final ContentDataList<SalesVoucherAdjustment> m_applicableSalesVouchers;
	/**
	 * This has a getter but no setter in this class. The same is true of the billing status,
	 * checkout status, default invoice, fulfillment status, handled amount and the gross amount
	 * fields below.
	 */
	@NFON_READ
	private String m_applicationType;
	/**
	 * The element type is a wildcard over ReferenceableDataObject, so entries can point at
	 * different kinds of object. Code reading this list must check the referenced type before
	 * narrowing it. The same applies to m_appliedRewards.
	 */
	@NFON_READ
	private final DataList<DORef<? extends ReferenceableDataObject>> m_appliedCoupons;
	@NFON_READ
	private final DataList<DORef<? extends ReferenceableDataObject>> m_appliedRewards;
  @NFON_READ
	private final DataList<PDORef<AssemblyLocation>> m_assemblyLocations;
	@NFON_READ
	private PDORef<Category> m_assignedArea;
	@NFON_READ
	private Boolean m_availabilityTracking;
	@NFON_READ
	private IDORef<Device2, BarcodeScanningService> m_barcodeScanner;
	@NFON_READ
	private OrderBillingStatus m_billingStatus;
	@NFON_READ
	private CancelationInfoForOrder m_cancelationInfo;
	@NFON_READ
	private LineItemCancelationReason m_cancelationReason;
	@NFON_READ
	private Discount m_cashDiscount;
	@NFON_READ
	private Boolean m_checkoutReservationOnSettlement;
	@NFON_READ
	private IDORef<Device2, WeighingService> m_checkoutScale;
	@NFON_READ
  private CheckoutStatus m_checkoutStatus;
	@NFON_READ
	private OrderClassType m_classType;
	@NFON_READ
	private Boolean m_combineGoodsOut;
	@NFON_READ
	private OriginatingSourceType m_communicationSource;
	/**
	 * The correspondence address and the delivery address are independent OrderAddress fields.
	 * Setting one never copies into the other.
	 */
	@NFON_READ
	private OrderAddress m_correspondenceAddress;
	@NFON_READ
	private Boolean m_createPassOnConfirmation;
	@NFON_READ
	private PDORef<Category> m_currentProcessingSlot;
	@NFON_READ
	private PDORef<IncomeTransaction> m_defaultInvoice;
	/**
	 * The delivery, the delivery address and the delivery type are separate fields, each with its
	 * own setter. Changing one does not update the others.
	 */
	@NFON_READ
	private GoodsDelivery m_delivery;
	@NFON_READ
	private OrderAddress m_deliveryAddress;
	@NFON_READ
	private final ContentDataList<DeliveryTerms> m_deliveryTerms;
	@NFON_READ
	private DeliveryType m_deliveryType;
	@NFON_READ
	private PDORef<StorageLocation> m_destinationStorageLocation;
	@NFON_READ
	private PDORef<DeviceAccount> m_deviceAccount;
	@NFON_READ
  private IDORef<Device2, PrintingService> m_documentPrinter;
	@NFON_READ
	private DateTime m_dueDate;
	@NFON_READ
	private Boolean m_emailNotifications;
	/**
	 * The comment on setEntity says "job" because the setter is declared for this Job subclass.
	 */
	@NFON_READ
	private EntityRef m_entity;
	/**
	 * Entries may be any AbstractCategory subtype. m_assignedArea and m_currentProcessingSlot, by
	 * contrast, are typed to Category.
	 */
	@NFON_READ
	private final DataList<PDORef<? extends AbstractCategory>> m_entityCategories;
	/**
	 * Unlike most collections here, this one is a DataSet rather than a DataList, and
	 * getEscrowSuppliers returns it as a DataSet.
	 */
	@NFON_READ
	private final DataSet<PDORef<? extends ContactBase>> m_escrowSuppliers;
	@NFON_READ
	private DateTime m_estimatedArrivalDate;
	@NFON_READ
	private Boolean m_explicitGoodsOutCreation;
	/**
	 * The external ID is a plain String that is stored as given. No format or uniqueness check
	 * happens here.
	 */
	@NFON_READ
	private String m_externalID;
	@NFON_READ
	private FulfillmentProvider m_fulfillmentProvider;
	@NFON_READ
	private FulfillmentServiceLevel m_fulfillmentServiceLevel;
	@NFON_READ
	private Status<FulfillmentStatusType> m_fulfillmentStatus;
	@NFON_READ
	private final ContentDataSet<FulfillmentUnit> m_fulfillmentUnits;
	@NFON_READ
	private GoodsOutType m_goodsOutType;
	/**
	 * The gross amount fields and m_grossDiscount are only read here; no method of this class
	 * writes them. Each is exposed through its own getter and holds a separate Money value.
	 */
	@NFON_READ
	private Money m_grossAmountBeforeLoyaltyDiscounts;
	@NFON_READ
	private Money m_grossAmountBeforePrimaryDiscountableMarkups;
	@NFON_READ
	private Money m_grossAmountBeforePrimaryDiscounts;
	@NFON_READ
	private Money m_grossAmountBeforePrimaryNonDiscountableMarkups;
	@NFON_READ
	private Money m_grossAmountBeforeSecondaryDiscountableMarkups;
	@NFON_READ
	private Money m_grossAmountBeforeSecondaryDiscounts;
	@NFON_READ
	private Money m_grossAmountBeforeSecondaryNonDiscountableMarkups;
	@NFON_READ
	private Money m_grossAmountBeforeServiceSurcharges;
	@NFON_READ
	private Money m_grossDiscount;
	/**
	 * The guarantee payment is stored both as an amount and as a percentage in two independent
	 * fields. Neither is derived from the other in this class.
	 */
	@NFON_READ
	private Money m_guaranteePaymentAmount;
	@NFON_READ
	private FixedPoint6 m_guaranteePaymentPercentage;
	@NFON_READ
	private Money m_handledAmount;

	public void setAccountOwner(IDORef<IndividualContact, ProfessionalIdentity> accountOwner) {

		// This guard comes before the compare-and-store step in every setter. Keep that order in
		// new setters so that a refused write never reaches the field.
		checkImmutable();

		// The first argument is the property name. In every setter here it equals the field name
		// without the m_ prefix, so new properties should keep that spelling. The lambda is the
		// only place the field is assigned, and checkAndSetChangedValue receives both the old and
		// the new value before deciding whether to run it.
		checkAndSetChangedValue(
			"accountOwner",
			m_accountOwner,
			accountOwner,
			value -> { m_accountOwner = value; });
	}

	public IDORef<IndividualContact, ProfessionalIdentity> getAccountOwner() {

		return m_accountOwner;
	}

	/**
	 * Contains a reference to the account representative.
	 */
	public void setAccountRepresentative(
		final AccountRepresentative accountRepresentative) {

		checkImmutable();

		checkAndSetChangedValue(
			"accountRepresentative",
			m_accountRepresentative,
			accountRepresentative,
			value -> { m_accountRepresentative = value; });
	}

	public AccountRepresentative getAccountRepresentative() {

		return m_accountRepresentative;
	}

	/**
	 * This returns the field itself, not a copy. Callers add and remove entries on the returned
	 * list, since there is no setter for it. The same holds for every getter of a final collection
	 * field here.
	 */
	public DataList<AdditionalInvoiceInformation> getAdditionalInvoiceInformation() {

		return m_additionalInvoiceInformation;
	}

	public void setAllowPartialDelivery(Boolean allowPartialDelivery) {

		checkImmutable();

		checkAndSetChangedValue(
			"allowPartialDelivery",
			m_allowPartialDelivery,
			allowPartialDelivery,
			value -> { m_allowPartialDelivery = value; });
	}

	/**
	 * This can return null. Assigning it straight to a boolean or testing it with if unboxes it
	 * and throws NullPointerException on null; compare with Boolean.TRUE.equals instead. The same
	 * applies to every Boolean getter in this class.
	 */
	public Boolean getAllowPartialDelivery() {

		return m_allowPartialDelivery;
	}

	/**
	 * Sales vouchers applicable to this object.
	 */
	public DataList<SalesVoucherAdjustment> getApplicableSalesVouchers() {

		return m_applicableSalesVouchers;
	}

	public String getApplicationType() {

		return m_applicationType;
	}

	/**
	 * This returns the live list. Callers must handle entries of any ReferenceableDataObject
	 * subtype.
	 */
	public DataList<DORef<? extends ReferenceableDataObject>> getAppliedCoupons() {

		return m_appliedCoupons;
	}

	public DataList<DORef<? extends ReferenceableDataObject>> getAppliedRewards() {

		return m_appliedRewards;
	}
	
	/**
   * The references to the assembly locations of this order.
   */
  public DataList<PDORef<AssemblyLocation>> getAssemblyLocations() {
    return m_assemblyLocations;
  }

	public void setAssignedArea(final PDORef<Category> assignedArea) {

		checkImmutable();

		checkAndSetChangedValue(
			"assignedArea",
			m_assignedArea,
			assignedArea,
			value -> { m_assignedArea = value; });
	}

	public PDORef<Category> getAssignedArea() {

		return m_assignedArea;
	}

	public void setAvailabilityTracking(Boolean availabilityTracking) {

		checkImmutable();

		checkAndSetChangedValue(
			"availabilityTracking",
			m_availabilityTracking,
			availabilityTracking,
			value -> { m_availabilityTracking = value; });
	}

	public Boolean getAvailabilityTracking() {

		return m_availabilityTracking;
	}

	public void setBarcodeScanner(IDORef<Device2, BarcodeScanningService> barcodeScanner) {

		checkImmutable();

		checkAndSetChangedValue(
			"barcodeScanner",
			m_barcodeScanner,
			barcodeScanner,
			value -> { m_barcodeScanner = value; });
	}

	public IDORef<Device2, BarcodeScanningService> getBarcodeScanner() {

		return m_barcodeScanner;
	}

	/**
	 * The billing status is exposed read-only here.
	 */
	public OrderBillingStatus getBillingStatus() {

		return m_billingStatus;
	}

	/**
	 * The cancelation info and the cancelation reason are separate properties. Setting one does
	 * not touch the other.
	 */
	public void setCancelationInfo(final CancelationInfoForOrder cancelationInfo) {

		checkImmutable();

		checkAndSetChangedValue(
			"cancelationInfo",
			m_cancelationInfo,
			cancelationInfo,
			value -> { m_cancelationInfo = value; });
	}

	public CancelationInfoForOrder getCancelationInfo() {

		return m_cancelationInfo;
	}

	/**
	 * The parameter type is LineItemCancelationReason, although it is stored on the order.
	 */
	public void setCancelationReason(final LineItemCancelationReason cancelationReason) {

		checkImmutable();

		checkAndSetChangedValue(
			"cancelationReason",
			m_cancelationReason,
			cancelationReason,
			value -> { m_cancelationReason = value; });
	}

	public LineItemCancelationReason getCancelationReason() {

		return m_cancelationReason;
	}

	public void setCashDiscount(Discount cashDiscount) {

		checkImmutable();

		checkAndSetChangedValue(
			"cashDiscount",
			m_cashDiscount,
			cashDiscount,
			value -> { m_cashDiscount = value; });
	}

	public Discount getCashDiscount() {

		return m_cashDiscount;
	}

	public void setCheckoutReservationOnSettlement(Boolean checkoutReservationOnSettlement) {

		checkImmutable();

		checkAndSetChangedValue(
			"checkoutReservationOnSettlement",
			m_checkoutReservationOnSettlement,
			checkoutReservationOnSettlement,
			value -> { m_checkoutReservationOnSettlement = value; });
	}

	public Boolean getCheckoutReservationOnSettlement() {

		return m_checkoutReservationOnSettlement;
	}

	public void setCheckoutScale(IDORef<Device2, WeighingService> checkoutScale) {

		checkImmutable();

		checkAndSetChangedValue(
			"checkoutScale",
			m_checkoutScale,
			checkoutScale,
			value -> { m_checkoutScale = value; });
	}

	public IDORef<Device2, WeighingService> getCheckoutScale() {

		return m_checkoutScale;
	}

	/**
	 * The checkout status has no setter in this class. m_checkoutReservationOnSettlement is a
	 * separate Boolean property with its own setter.
	 */
	public CheckoutStatus getCheckoutStatus() {

		return m_checkoutStatus;
	}

	public void setClassType(OrderClassType classType) {

		checkImmutable();

		checkAndSetChangedValue(
			"classType",
			m_classType,
			classType,
			value -> { m_classType = value; });
	}

	public OrderClassType getClassType() {

		return m_classType;
	}

	public void setCombineGoodsOut(Boolean combineGoodsOut) {

		checkImmutable();

		checkAndSetChangedValue(
			"combineGoodsOut",
			m_combineGoodsOut,
			combineGoodsOut,
			value -> { m_combineGoodsOut = value; });
	}

	public Boolean getCombineGoodsOut() {

		return m_combineGoodsOut;
	}

	/**
	 * The means of acquiring this order.
	 */
	public void setCommunicationSource(OriginatingSourceType communicationSource) {

		checkImmutable();

		checkAndSetChangedValue(
			"communicationSource",
			m_communicationSource,
			communicationSource,
			value -> { m_communicationSource = value; });
	}

	public OriginatingSourceType getCommunicationSource() {

		return m_communicationSource;
	}

	public void setCorrespondenceAddress(OrderAddress correspondenceAddress) {

		checkImmutable();

		checkAndSetChangedValue(
			"correspondenceAddress",
			m_correspondenceAddress,
			correspondenceAddress,
			value -> { m_correspondenceAddress = value; });
	}

	public OrderAddress getCorrespondenceAddress() {

		return m_correspondenceAddress;
	}

	public void setCreatePassOnConfirmation(Boolean createPassOnConfirmation) {

		checkImmutable();

		checkAndSetChangedValue(
			"createPassOnConfirmation",
			m_createPassOnConfirmation,
			createPassOnConfirmation,
			value -> { m_createPassOnConfirmation = value; });
	}

	public Boolean getCreatePassOnConfirmation() {

		return m_createPassOnConfirmation;
	}

	public void setCurrentProcessingSlot(final PDORef<Category> currentProcessingSlot) {

		checkImmutable();

		checkAndSetChangedValue(
			"currentProcessingSlot",
			m_currentProcessingSlot,
			currentProcessingSlot,
			value -> { m_currentProcessingSlot = value; });
	}

	public PDORef<Category> getCurrentProcessingSlot() {

		return m_currentProcessingSlot;
	}

	public PDORef<IncomeTransaction> getDefaultInvoice() {

		return m_defaultInvoice;
	}

	public void setDelivery(GoodsDelivery delivery) {

		checkImmutable();

		checkAndSetChangedValue(
			"delivery",
			m_delivery,
			delivery,
			value -> { m_delivery = value; });
	}

	public GoodsDelivery getDelivery() {

		return m_delivery;
	}

	public void setDeliveryAddress(OrderAddress deliveryAddress) {

		checkImmutable();

		checkAndSetChangedValue(
			"deliveryAddress",
			m_deliveryAddress,
			deliveryAddress,
			value -> { m_deliveryAddress = value; });
	}

	public OrderAddress getDeliveryAddress() {

		return m_deliveryAddress;
	}

	public DataList<DeliveryTerms> getDeliveryTerms() {

		return m_deliveryTerms;
	}

	public void setDeliveryType(DeliveryType deliveryType) {

		checkImmutable();

		checkAndSetChangedValue(
			"deliveryType",
			m_deliveryType,
			deliveryType,
			value -> { m_deliveryType = value; });
	}

	public DeliveryType getDeliveryType() {

		return m_deliveryType;
	}

	public void setDestinationStorageLocation(final PDORef<StorageLocation> destinationStorageLocation) {

		checkImmutable();

		checkAndSetChangedValue(
			"destinationStorageLocation",
			m_destinationStorageLocation,
			destinationStorageLocation,
			value -> { m_destinationStorageLocation = value; });
	}

	public PDORef<StorageLocation> getDestinationStorageLocation() {

		return m_destinationStorageLocation;
	}

	public void setDeviceAccount(PDORef<DeviceAccount> deviceAccount) {

		checkImmutable();

		checkAndSetChangedValue(
			"deviceAccount",
			m_deviceAccount,
			deviceAccount,
			value -> { m_deviceAccount = value; });
	}

	public PDORef<DeviceAccount> getDeviceAccount() {

		return m_deviceAccount;
	}

	public void setDocumentPrinter(final IDORef<Device2, PrintingService> documentPrinter) {

		checkImmutable();

		checkAndSetChangedValue(
			"documentPrinter",
			m_documentPrinter,
			documentPrinter,
			value -> { m_documentPrinter = value; });
	}

	public IDORef<Device2, PrintingService> getDocumentPrinter() {

		return m_documentPrinter;
	}

	/**
	 * This setter only guards and stores the value. Nothing here compares the due date with
	 * m_estimatedArrivalDate.
	 */
	public void setDueDate(DateTime dueDate) {

		checkImmutable();

		checkAndSetChangedValue(
			"dueDate",
			m_dueDate,
			dueDate,
			value -> { m_dueDate = value; });
	}

	public DateTime getDueDate() {

		return m_dueDate;
	}

	public void setEmailNotifications(Boolean emailNotifications) {

		checkImmutable();

		checkAndSetChangedValue(
			"emailNotifications",
			m_emailNotifications,
			emailNotifications,
			value -> { m_emailNotifications = value; });
	}

	public Boolean getEmailNotifications() {

		return m_emailNotifications;
	}

	/**
	 * Entity to associate this job with
	 */
	public void setEntity(EntityRef entity) {

		checkImmutable();

		checkAndSetChangedValue(
			"entity",
			m_entity,
			entity,
			value -> { m_entity = value; });
	}

	public EntityRef getEntity() {

		return m_entity;
	}

	public DataList<PDORef<? extends AbstractCategory>> getEntityCategories() {

		return m_entityCategories;
	}

	/**
	 * This returns the live set. Edits made through it change this order's escrow suppliers
	 * directly.
	 */
	public DataSet<PDORef<? extends ContactBase>> getEscrowSuppliers() {

		return m_escrowSuppliers;
	}

	/**
	 * ETA for delivery of goods
	 */
	public void setEstimatedArrivalDate(DateTime estimatedArrivalDate) {

		// This is stored independently of m_dueDate, with no ordering check between the two.
		checkImmutable();

		checkAndSetChangedValue(
			"estimatedArrivalDate",
			m_estimatedArrivalDate,
			estimatedArrivalDate,
			value -> { m_estimatedArrivalDate = value; });
	}

	public DateTime getEstimatedArrivalDate() {

		return m_estimatedArrivalDate;
	}

	public void setExplicitGoodsOutCreation(Boolean explicitGoodsOutCreation) {

		checkImmutable();

		checkAndSetChangedValue(
			"explicitGoodsOutCreation",
			m_explicitGoodsOutCreation,
			explicitGoodsOutCreation,
			value -> { m_explicitGoodsOutCreation = value; });
	}

	public Boolean getExplicitGoodsOutCreation() {

		return m_explicitGoodsOutCreation;
	}

	public void setExternalID(String externalID) {

		checkImmutable();

		checkAndSetChangedValue(
			"externalID",
			m_externalID,
			externalID,
			value -> { m_externalID = value; });
	}

	public String getExternalID() {

		return m_externalID;
	}

	public void setFulfillmentProvider(FulfillmentProvider fulfillmentProvider) {

		checkImmutable();

		checkAndSetChangedValue(
			"fulfillmentProvider",
			m_fulfillmentProvider,
			fulfillmentProvider,
			value -> { m_fulfillmentProvider = value; });
	}

	public FulfillmentProvider getFulfillmentProvider() {

		return m_fulfillmentProvider;
	}

	public void setFulfillmentServiceLevel(FulfillmentServiceLevel fulfillmentServiceLevel) {

		checkImmutable();

		checkAndSetChangedValue(
			"fulfillmentServiceLevel",
			m_fulfillmentServiceLevel,
			fulfillmentServiceLevel,
			value -> { m_fulfillmentServiceLevel = value; });
	}

	public FulfillmentServiceLevel getFulfillmentServiceLevel() {

		return m_fulfillmentServiceLevel;
	}

	/**
	 * The fulfillment status is exposed read-only here.
	 */
	public Status<FulfillmentStatusType> getFulfillmentStatus() {

		return m_fulfillmentStatus;
	}

	public DataSet<FulfillmentUnit> getFulfillmentUnits() {

		return m_fulfillmentUnits;
	}

	public void setGoodsOutType(GoodsOutType goodsOutType) {

		checkImmutable();

		checkAndSetChangedValue(
			"goodsOutType",
			m_goodsOutType,
			goodsOutType,
			value -> { m_goodsOutType = value; });
	}

	public GoodsOutType getGoodsOutType() {

		return m_goodsOutType;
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

	public Money getGrossDiscount() {

		return m_grossDiscount;
	}

	/**
	 * Setting the amount leaves m_guaranteePaymentPercentage unchanged. A caller that wants both
	 * to agree has to set both.
	 */
	public void setGuaranteePaymentAmount(Money guaranteePaymentAmount) {

		checkImmutable();

		checkAndSetChangedValue(
			"guaranteePaymentAmount",
			m_guaranteePaymentAmount,
			guaranteePaymentAmount,
			value -> { m_guaranteePaymentAmount = value; });
	}

	public Money getGuaranteePaymentAmount() {

		return m_guaranteePaymentAmount;
	}

	/**
	 * Setting the percentage leaves m_guaranteePaymentAmount unchanged.
	 */
	public void setGuaranteePaymentPercentage(FixedPoint6 guaranteePaymentPercentage) {

		checkImmutable();

		checkAndSetChangedValue(
			"guaranteePaymentPercentage",
			m_guaranteePaymentPercentage,
			guaranteePaymentPercentage,
			value -> { m_guaranteePaymentPercentage = value; });
	}

	public FixedPoint6 getGuaranteePaymentPercentage() {

		return m_guaranteePaymentPercentage;
	}

	public Money getHandledAmount() {

		return m_handledAmount;
	}
}
