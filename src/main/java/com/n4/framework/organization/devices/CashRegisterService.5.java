package com.n4.framework.organization.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.devices.cashregister.CategoryBrowserDefinition;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanDefinition;
import com.n4.framework.metacompany.jobs.DiningOptionDefault;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceLocationAndAreas;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.PickupType;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.content.ContentDataSetWithDefaults;

/**
 * Configuration of a cash register. Not the cash register itself.
 */
public class CashRegisterService extends DeviceService implements SupportsNFON{

    /**
     * The four final data sets below and the floor plan set are never reassigned after
     * construction and have no setter. Every other field is replaced whole through its setter and
     * stays null until then.
     */
    @NFON_READ
    private final ContentDataSetWithDefaults<CashRegisterDefinition> m_registerDefinitions;
    @NFON_READ
    private final ContentDataSetWithDefaults<FloorPlanDefinition> m_floorPlanDefinitions;
    @NFON_READ
    private final DataSet<PDORef<AssemblyLocation>> m_deliveryAssemblyLocations;
    @NFON_READ
    private final DataSet<IDORef<Device2, PrintingService>> m_pickupSlipPrinters;
    @NFON_READ
    private final DataSet<PDORef<AssemblyLocation>> m_pickupAssemblyLocations;
		@NFON_READ
		private Money m_creditLimitPerInvoice;

    @NFON_READ
    private IDORef<Device2, PrintingService> m_pagePrinter;

    /**
     * The cash drawer, the register ID, the register number and the RKSV key have getters but no
     * setter, so code outside this class can only read them.
     */
    @NFON_READ
    private IDORef<Device2, ? extends CashDeviceService> m_cashDrawer;
    @NFON_READ
    private String m_cashRegisterID;

    @NFON_READ
    private CashRegisterType m_cashRegisterType;
    @NFON_READ
    private CategoryBrowserDefinition m_categoryBrowserDefinition;
    @NFON_READ
    private IDORef<Device2, WeighingService> m_checkoutScale;
		/**
		 * A Boolean rather than a boolean, so the flag can be null as well as true or false. The
		 * same holds for every Boolean field below.
		 */
		@NFON_READ
		private Boolean m_customDiscountsAvailable;
    @NFON_READ
    private IDORef<Device2, ? extends AbstractPaymentTransactionService> m_paymentDevice;
    @NFON_READ
    private Currency m_defaultCurrency;
    @NFON_READ
    private PDORef<DeviceAccount> m_deviceAccount;

    @NFON_READ
    private IDORef<Device2, DeviceService> m_customerDisplay;
		@NFON_READ
		private PickupType m_defaultPickupType;
		@NFON_READ
    private DataEnumSet<SalesType> m_salesTypes;
		@NFON_READ
		private DataEnumSet<PickupType> m_pickupTypes;

    @NFON_READ
    private IDORef<Device2, WeighingService> m_packageScale;
    @NFON_READ
    private IDORef<Device2, PrintingService> m_receiptPrinter;
    @NFON_READ
    private Long m_registerNumber;
	  /**
	   * Kept as the string it was stored as; nothing in this class turns it into bytes, despite
	   * the field name.
	   */
	  @NFON_READ
	  private String m_rksvAESKeyBytes;
    @NFON_READ
    private PDORef<InternalSalesChannel> m_salesChannel;
    @NFON_READ
    private Boolean m_hasManagedCashContainer;
    @NFON_READ
    private ServiceLocationAndAreas m_serviceLocations;
    @NFON_READ
    private Boolean m_receiptIsRequired;
    @NFON_READ
    private Boolean m_receiptPrintingOffByDefault;

    @NFON_READ
    private Time m_selfServiceDeviceRebootTime;

    @NFON_READ
    private Money m_selfServiceOrderAmountLimit;
    @NFON_READ
    private DiningOptionDefault m_diningOptionDefault;
    @NFON_READ
    private SalesType m_defaultSalesType;

		@NFON_READ
		private Boolean m_explicitlyCloseOrdersInProcessingRegister;
    @NFON_READ
    private Boolean m_enforceTakeAwaySelection;

    @NFON_READ
    private Boolean m_hasCourseManagement;

    @NFON_READ
    private Boolean m_hasInhouseConsumption;

    @NFON_READ
    private Boolean m_hasTipping;

    @NFON_READ
    private Boolean m_enableTipForCashPayments;

    @NFON_READ
    private Boolean m_enableTipForManualCardPayments;

    @NFON_READ
    private Boolean m_enableTipForGiftCardPayments;

    @NFON_READ
    private Boolean m_lockScreenAfterUserCardPayment;

		@NFON_READ
    private Boolean m_manageOrdersByTags;


		@NFON_READ
    private Boolean m_mergeBTOItemsOnAdd;

    @NFON_READ
    private Boolean m_enableTipForAccountPayments;

    @NFON_READ
    private Boolean m_enableCashierCanInputTipForCardPayments;

    /**
     * Returns the set object held in the field, not a copy. A later setPickupTypes call swaps in a
     * new set, and a caller keeps the old one it already holds.
     */
    public DataEnumSet<PickupType> getPickupTypes() {
        return m_pickupTypes;
    }

    /**
     * The cash drawer of this register.
     */

    public IDORef<Device2, ? extends CashDeviceService> getCashDrawer() {
        // The wildcard means callers only know the service is some subtype of CashDeviceService,
        // so the result can't be assigned to a reference of one concrete subtype without a cast.
        return m_cashDrawer;
    }

    /**
     * The cash register ID.
     */

    public String getCashRegisterID() {
        return m_cashRegisterID;
    }
    public void setCashRegisterType(CashRegisterType cashRegisterType){
        // checkImmutable runs before the helper so that, if it throws, the field keeps its old
        // value. Every setter in this class keeps this order.
        checkImmutable();
        // The string is the field name without the m_ prefix, and every setter here follows that
        // pattern, so renaming a field means renaming its string too. The lambda is the only place
        // the field is written; the setter never assigns it directly.
        checkAndSetChangedValue("cashRegisterType", m_cashRegisterType, cashRegisterType, v -> m_cashRegisterType = v);
    }

    /**
     * The kind of register.
     */
    public CashRegisterType getCashRegisterType() {
        return m_cashRegisterType;
    }

    public void setCategoryBrowserDefinition(CategoryBrowserDefinition definition){
        checkImmutable();
        checkAndSetChangedValue("categoryBrowserDefinition", m_categoryBrowserDefinition,
                definition, v -> m_categoryBrowserDefinition = v);
    }

    /**
     * The definition of the category browser.
     * Might be null.
     */
    public CategoryBrowserDefinition getCategoryBrowserDefinition() {
        return m_categoryBrowserDefinition;
    }

    public void setCheckoutScale(IDORef<Device2, WeighingService> checkoutScale){
        checkImmutable();
        checkAndSetChangedValue("checkoutScale", m_checkoutScale, checkoutScale,  v -> m_checkoutScale = v);
    }

    /**
     * The scale device to be used when buyers are served at the counter.
     */

    public IDORef<Device2, WeighingService> getCheckoutScale() {
        return m_checkoutScale;
    }

    public void setCreditLimitPerInvoice(Money creditLimitPerInvoice) {
        checkImmutable();
        checkAndSetChangedValue("creditLimitPerInvoice", m_creditLimitPerInvoice,
                creditLimitPerInvoice, v -> m_creditLimitPerInvoice = v);
    }

    /**
     * Credit limit per invoice.
     */

    public Money getCreditLimitPerInvoice() {
        return m_creditLimitPerInvoice;
    }

		public void setCustomDiscountsAvailable(Boolean customDiscountsAvailable) {
			checkImmutable();
			checkAndSetChangedValue("customDiscountsAvailable", m_customDiscountsAvailable,
					customDiscountsAvailable, v -> m_customDiscountsAvailable = v);
		}

		/**
		 * If set, the register is allowed to create discounts that
		 * do not correspond to a discount corridor
		 */
		public Boolean getCustomDiscountsAvailable() {
			return m_customDiscountsAvailable;
		}

    public void setCustomerDisplay(IDORef<Device2, DeviceService> customerDisplay){
        checkImmutable();
        checkAndSetChangedValue("customerDisplay", m_customerDisplay, customerDisplay,  v -> m_customerDisplay = v);
    }

    /**
     * The customer display device.
     */
    public IDORef<Device2, DeviceService> getCustomerDisplay() {
        return m_customerDisplay;
    }

    public void setDefaultCurrency(Currency defaultCurrency){
        checkImmutable();
        checkAndSetChangedValue("defaultCurrency", m_defaultCurrency, defaultCurrency,  v -> m_defaultCurrency = v);
    }

    /**
     * Currency of payments the device accepts.
     */
    public Currency getDefaultCurrency() {
        return m_defaultCurrency;
    }

		/**
		 * Set on its own, apart from setPickupTypes. This class never checks that the default is
		 * one of the allowed pickup types.
		 */
		public void setDefaultPickupType(PickupType defaultPickupType) {
			checkImmutable();
			checkAndSetChangedValue("defaultPickupType", m_defaultPickupType, defaultPickupType,
					v -> m_defaultPickupType = v);
		}

		/**
		 * The default pickup type of the register.
		 */

		public PickupType getDefaultPickupType() {
			return m_defaultPickupType;
		}

    /**
     * Set on its own, apart from setSalesTypes. This class never checks that the default is one of
     * the allowed sales types.
     */
    public void setDefaultSalesType(SalesType defaultSalesType) {
        checkImmutable();
        checkAndSetChangedValue("defaultSalesType", m_defaultSalesType, defaultSalesType, v -> m_defaultSalesType = v);
    }

    /**
     * The initial sales type of the register.
     */
    public SalesType getDefaultSalesType() {
        return m_defaultSalesType;
    }

    /**
     * The physical locations allowed for assembling orders.
     */

    public DataSet<PDORef<AssemblyLocation>> getDeliveryAssemblyLocations() {
        // Returns the field's own set instance, so the result always reflects this configuration's
        // current contents rather than a snapshot.
        return m_deliveryAssemblyLocations;
    }

    public void setDeviceAccount(PDORef<DeviceAccount> deviceAccount){
        checkImmutable();
        checkAndSetChangedValue("deviceAccount", m_deviceAccount, deviceAccount,  v -> m_deviceAccount = v);
    }

    /**
     * The account on which the financials change as products are sold in this register.
     */
    public PDORef<DeviceAccount> getDeviceAccount() {
        return m_deviceAccount;
    }

    public void setDiningOptionDefault(DiningOptionDefault diningOptionDefault) {
        checkImmutable();
        checkAndSetChangedValue("diningOptionDefault", m_diningOptionDefault, diningOptionDefault, v -> m_diningOptionDefault = v);
    }

    /**
     * If within a register the 'on place' captured to change the serving default, then there are settings
     * which action shall be done next: 'close order' or 'resubmit the order'
     */
    public DiningOptionDefault getDiningOptionDefault() {
        return m_diningOptionDefault;
    }

    public void setEnableCashierCanInputTipForCardPayments(Boolean enableCashierCanInputTipForCardPayments) {
        checkImmutable();
        checkAndSetChangedValue("enableCashierCanInputTipForCardPayments", m_enableCashierCanInputTipForCardPayments, enableCashierCanInputTipForCardPayments, v -> m_enableCashierCanInputTipForCardPayments = v);
    }

    /**
     * When this flag is set the cashier can input tip amount for card payments.
     */
    public Boolean getEnableCashierCanInputTipForCardPayments() {
        return m_enableCashierCanInputTipForCardPayments;
    }

    public void setEnableTipForAccountPayments(Boolean enableTipForAccountPayments) {
        checkImmutable();
        checkAndSetChangedValue("enableTipForAccountPayments", m_enableTipForAccountPayments, enableTipForAccountPayments, v -> m_enableTipForAccountPayments = v);
    }

    /**
     * When this flag is set the cashier can input tip for account payments.
     */
    public Boolean getEnableTipForAccountPayments() {
        return m_enableTipForAccountPayments;
    }

    public void setEnableTipForCashPayments(Boolean enableTipForCashPayments) {
        checkImmutable();
        checkAndSetChangedValue("enableTipForCashPayments", m_enableTipForCashPayments, enableTipForCashPayments, v -> m_enableTipForCashPayments = v);
    }

    /**
     * When this flag is set the tipping for cash payments is supported while accounting orders in this register.
     */
    public Boolean getEnableTipForCashPayments() {
        return m_enableTipForCashPayments;
    }

    public void setEnableTipForGiftCardPayments(Boolean enableTipForGiftCardPayments) {
        checkImmutable();
        checkAndSetChangedValue("enableTipForGiftCardPayments", m_enableTipForGiftCardPayments, enableTipForGiftCardPayments, v -> m_enableTipForGiftCardPayments = v);
    }

    /**
     * When this flag is set the cashier can input amount for tip in the case of gift card payments.
     */
    public Boolean getEnableTipForGiftCardPayments() {
        return m_enableTipForGiftCardPayments;
    }

    public void setEnableTipForManualCardPayments(Boolean enableTipForManualCardPayments) {
        checkImmutable();
        checkAndSetChangedValue("enableTipForManualCardPayments", m_enableTipForManualCardPayments, enableTipForManualCardPayments, v -> m_enableTipForManualCardPayments = v);
    }

    /**
     * When this flag is set the cashier can input amount for tip in the case of manual card payments.
     */
    public Boolean getEnableTipForManualCardPayments() {
        return m_enableTipForManualCardPayments;
    }

    public void setEnforceTakeAwaySelection(Boolean enforceTakeAwaySelection) {
        checkImmutable();
        checkAndSetChangedValue("enforceTakeAwaySelection", m_enforceTakeAwaySelection,
                enforceTakeAwaySelection, v -> m_enforceTakeAwaySelection = v);
    }

    /**
     * May return null when the flag was never set, and unboxing that into a boolean throws
     * NullPointerException. The same applies to every Boolean getter in this class.
     */
    public Boolean getEnforceTakeAwaySelection() {
        return m_enforceTakeAwaySelection;
    }

		public void setExplicitlyCloseOrdersInProcessingRegister(Boolean explicitlyCloseOrdersInProcessingRegister) {
			checkImmutable();
			checkAndSetChangedValue("explicitlyCloseOrdersInProcessingRegister", m_explicitlyCloseOrdersInProcessingRegister,
					explicitlyCloseOrdersInProcessingRegister, v -> m_explicitlyCloseOrdersInProcessingRegister = v);
		}

		/**
		 * When this flag is set, orders are separated based on their initial sales type
		 * so that closing an order in take away register, do not prevent a subsequent order
		 * in the order entry register from being submitted to the kitchen
		 */
		public Boolean getExplicitlyCloseOrdersInProcessingRegister() {
			return m_explicitlyCloseOrdersInProcessingRegister;
		}

		/**
     * The definitions of the floor plans of this register.
     * There is always a default definition.
     */

    public DataSetWithDefaults<FloorPlanDefinition> getFloorPlanDefinitions() {
        // The field's declared type is ContentDataSetWithDefaults, but it is returned as
        // DataSetWithDefaults. Callers therefore only see the base type's methods.
        return m_floorPlanDefinitions;
    }

    public void setHasCourseManagement(Boolean hasCourseManagement){
        checkImmutable();
        checkAndSetChangedValue("hasCourseManagement", m_hasCourseManagement, hasCourseManagement,  v -> m_hasCourseManagement = v);
    }

    public Boolean getHasCourseManagement() {
        return m_hasCourseManagement;
    }

    public void setHasInhouseConsumption(Boolean hasInhouseConsumption){
        checkImmutable();
        checkAndSetChangedValue("hasInhouseConsumption", m_hasInhouseConsumption, hasInhouseConsumption,  v -> m_hasInhouseConsumption = v);
    }

    public Boolean getHasInhouseConsumption() {
        return m_hasInhouseConsumption;
    }

    public void setHasManagedCashContainer(Boolean hasManagedCashContainer){
        checkImmutable();
        checkAndSetChangedValue("hasManagedCashContainer", m_hasManagedCashContainer, hasManagedCashContainer,  v -> m_hasManagedCashContainer = v);
    }

    public Boolean getHasManagedCashContainer() {
        return m_hasManagedCashContainer;
    }

    /**
     * Stored apart from the per-payment tip flags. This class does not enforce any link between
     * hasTipping and enableTipFor... values, so each flag reads exactly as last set.
     */
    public void setHasTipping(Boolean hasTipping) {
        checkImmutable();
        checkAndSetChangedValue("hasTipping", m_hasTipping, hasTipping, v -> m_hasTipping = v);
    }

    public Boolean getHasTipping() {
        return m_hasTipping;
    }

    public void setLockScreenAfterUserCardPayment(Boolean lockScreenAfterUserCardPayment) {
        checkImmutable();
        checkAndSetChangedValue("lockScreenAfterUserCardPayment", m_lockScreenAfterUserCardPayment, lockScreenAfterUserCardPayment, v -> m_lockScreenAfterUserCardPayment = v);
    }

    /**
     * When this flag is set after the cashier has selected card payment the lock screen dialog show up.
     */
    public Boolean getLockScreenAfterUserCardPayment() {
        return m_lockScreenAfterUserCardPayment;
    }

		public void setManageOrdersByTags(Boolean manageOrdersByTags) {
			checkImmutable();
			checkAndSetChangedValue("manageOrdersByTags", m_manageOrdersByTags, manageOrdersByTags,
					v -> m_manageOrdersByTags = v);
		}

		/**
		 * When this flag is set the orders are grouped by tags
		 */
		public Boolean getManageOrdersByTags() {
			return m_manageOrdersByTags;
		}

		public void setMergeBTOItemsOnAdd(Boolean mergeBTOItemsOnAdd) {
			checkImmutable();
			checkAndSetChangedValue("mergeBTOItemsOnAdd", m_mergeBTOItemsOnAdd, mergeBTOItemsOnAdd,
					v -> m_mergeBTOItemsOnAdd = v);
		}

		/**
		 * When this flag is set the merging by match by BTO items is enabled
		 */
		public Boolean getMergeBTOItemsOnAdd() {
			return m_mergeBTOItemsOnAdd;
		}

		public void setPackageScale(IDORef<Device2, WeighingService> packageScale){
        checkImmutable();
        checkAndSetChangedValue("packageScale", m_packageScale, packageScale,  v -> m_packageScale = v);
    }

    /**
     * The default scale device to use when buyers put their own items into a package.
     */

    public IDORef<Device2, WeighingService> getPackageScale() {
        return m_packageScale;
    }

    /**
     * Where to produce pick list slips in the assembly location.
     */
    public void setPagePrinter(IDORef<Device2, PrintingService> pagePrinter) {
        checkImmutable();
        checkAndSetChangedValue("pagePrinter", m_pagePrinter,
                pagePrinter, v -> m_pagePrinter = v);
    }

    /**
     * Where to produce pick list slips in the assembly location.
     */
    public IDORef<Device2, PrintingService> getPagePrinter() {
        return m_pagePrinter;
    }

    /**
     * Accepts a reference to any subtype of AbstractPaymentTransactionService. getPaymentDevice
     * returns it with the same wildcard, so the concrete service type is not kept in the
     * signature.
     */
    public void setPaymentDevice(IDORef<Device2, ? extends AbstractPaymentTransactionService> paymentDevice){
        checkImmutable();
        checkAndSetChangedValue("paymentDevice", m_paymentDevice, paymentDevice,  v -> m_paymentDevice = v);
    }

    /**
     * The device handshaking with the payment gateway. May be null.
     */

    public IDORef<Device2, ? extends AbstractPaymentTransactionService> getPaymentDevice() {
        return m_paymentDevice;
    }

    /**
     * The assembly locations for pickup orders.
     */

    public DataSet<PDORef<AssemblyLocation>> getPickupAssemblyLocations() {
        return m_pickupAssemblyLocations;
    }

    /**
     * The printers on which pickup slips are printed.
     */

    public DataSet<IDORef<Device2, PrintingService>> getPickupSlipPrinters() {
        return m_pickupSlipPrinters;
    }

    /**
     * Replaces the whole set reference. Any set a caller got earlier from getPickupTypes is left
     * as it was and is no longer the one this configuration holds.
     */
    public void setPickupTypes(DataEnumSet<PickupType> pickupTypes){
        checkImmutable();
        checkAndSetChangedValue("pickupTypes", m_pickupTypes, pickupTypes,  v -> m_pickupTypes = v);
    }

    /**
     * The parameter name does not match what is written. The value goes into m_receiptIsRequired
     * under the key "receiptIsRequired".
     */
    public void setReceiptIsRequired(Boolean printReceiptAutomatically) {
        checkImmutable();
        checkAndSetChangedValue("receiptIsRequired", m_receiptIsRequired,
                printReceiptAutomatically, v -> m_receiptIsRequired = v);
    }

    /**
     * If it is specified the receipt dialog must be shown when an order is paid
     */
    public Boolean getReceiptIsRequired() {
        return m_receiptIsRequired;
    }

    public void setReceiptPrinter(IDORef<Device2, PrintingService> receiptPrinter){
        checkImmutable();
        checkAndSetChangedValue("receiptPrinter", m_receiptPrinter, receiptPrinter,  v -> m_receiptPrinter = v);
    }

    /**
     * Printer on which to print the receipt after the sale. This is the receipt for the buyer.
     */
    public IDORef<Device2, PrintingService> getReceiptPrinter() {
        return m_receiptPrinter;
    }

    public void setReceiptPrintingOffByDefault(Boolean receiptPrintingOffByDefault) {
        checkImmutable();
        checkAndSetChangedValue("receiptPrintingOffByDefault", m_receiptPrintingOffByDefault, receiptPrintingOffByDefault, v -> m_receiptPrintingOffByDefault = v);
    }

    /**
     * It prevents from printing a receipt on computer configured to it.
     */
    public Boolean getReceiptPrintingOffByDefault() {
        return m_receiptPrintingOffByDefault;
    }

    /**
     * The definitions of the registers of this branch.
     * There is always a default definition.
     */
    public DataSetWithDefaults<CashRegisterDefinition> getRegisterDefinitions() {
        return m_registerDefinitions;
    }

    /**
     * The register number.
     */
    public Long getRegisterNumber() {
        // A Long, so the number can be null. Unboxing a null into a long throws
        // NullPointerException.
        return m_registerNumber;
    }

    /**
     * The AES secret key as a HEX string, used to sign RKSV transactions.
     */
    public String getRksvAESKeyBytes() {
        // Returned exactly as stored, without parsing or a copy into a byte array.
        return m_rksvAESKeyBytes;
    }

    public void setSalesChannel(PDORef<InternalSalesChannel> salesChannel){
        checkImmutable();
        checkAndSetChangedValue("salesChannel", m_salesChannel, salesChannel,  v -> m_salesChannel = v);
    }

    /**
     * The sales channel through which the purchases on this device are processed.
     */
    public PDORef<InternalSalesChannel> getSalesChannel() {
        return m_salesChannel;
    }

    /**
     * Replaces the whole set reference, as setPickupTypes does. A set taken from getSalesTypes
     * beforehand stays the old instance.
     */
    public void setSalesTypes(DataEnumSet<SalesType> salesTypes){
        checkImmutable();
        checkAndSetChangedValue("salesTypes", m_salesTypes, salesTypes,  v -> m_salesTypes = v);
    }

    public DataEnumSet<SalesType> getSalesTypes() {
        return m_salesTypes;
    }

    /**
     * Only the time of day is held here. This class does not act on it; whatever performs the
     * reboot reads it through the getter.
     */
    public void setSelfServiceDeviceRebootTime(Time selfServiceDeviceRebootTime) {
        checkImmutable();
        checkAndSetChangedValue("selfServiceDeviceRebootTime", m_selfServiceDeviceRebootTime,
                selfServiceDeviceRebootTime, v -> m_selfServiceDeviceRebootTime = v);
    }

    /**
     * The cash register automatically reboots every day at the specified time.
     */
    public Time getSelfServiceDeviceRebootTime() {
        return m_selfServiceDeviceRebootTime;
    }

    /**
     * Stored as Money with its own currency. This class does not compare it with m_defaultCurrency
     * or with m_creditLimitPerInvoice.
     */
    public void setSelfServiceOrderAmountLimit(Money selfServiceOrderAmountLimit) {
        checkImmutable();
        checkAndSetChangedValue("selfServiceOrderAmountLimit", m_selfServiceOrderAmountLimit,
                selfServiceOrderAmountLimit, v -> m_selfServiceOrderAmountLimit = v);
    }

    /**
     * Maximum hard limit on order amount for a single order on a self service station.
     */
    public Money getSelfServiceOrderAmountLimit() {
        return m_selfServiceOrderAmountLimit;
    }

    public void setServiceLocations(ServiceLocationAndAreas serviceLocations) {
        checkImmutable();
        checkAndSetChangedValue("serviceLocations", m_serviceLocations, serviceLocations, v -> m_serviceLocations = v);
    }

    /**
     * The areas in which this register is used.
     */
    public ServiceLocationAndAreas getServiceLocations() {
        return m_serviceLocations;
    }

}
