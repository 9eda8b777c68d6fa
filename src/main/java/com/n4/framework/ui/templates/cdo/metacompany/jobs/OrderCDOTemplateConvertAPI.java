/*
 * Turns an OrderCDO and the order it wraps into display values for UI templates, one builder per
 * template family: sales order, sales return, sales offer, goods out, purchase order, purchase
 * return, request for quote, register receipt headers and inventory transfer.
 * convertInstanceForTemplate is the single entry point; it reads the template name, takes any
 * variant suffix after an underscore, and passes the CDO to the matching private builder. Paired
 * templates such as SalesOrder and SalesOrderHeader share one create method that fills the value,
 * and only the template ID and variant differ. Template names not recognised here go to
 * OrderTemplateConvertAPI with the wrapped order. All methods are static apart from the entry
 * point, and none keeps state between calls.
 */
package com.n4.framework.ui.templates.cdo.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.CancelationInfoForOrder;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.GoodsDelivery;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.jobs.OrderDisplayInfo;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.GoodsOutType;
import com.n4.framework.metacompany.jobs.orders.SalesVoucherAdjustment;
import com.n4.framework.metacompany.ledger.IncomeTransactionDisplayInfo;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.OrganizationRepresentative;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.Place;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui.sales.SalesTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.RegisterBonHeaderTemplateValue;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.SelfServiceRegisterBonHeaderTemplateValue;
import com.n4.framework.ui.templates.StatusBadgeConfig;
import com.n4.framework.ui.templates.deliveries.goodsout.GoodsOutTemplateValue;
import com.n4.framework.ui.templates.inventory.PurchaseReturnTemplateValue;
import com.n4.framework.ui.templates.inventory.RequestForQuoteTemplateValue;
import com.n4.framework.ui.templates.inventory.purchasing.PurchaseOrderTemplateValue;
import com.n4.framework.ui.templates.metacompany.jobs.OrderTemplateConversionHelper;
import com.n4.framework.ui.templates.metacompany.jobs.OrderTemplateConvertAPI;
import com.n4.framework.ui.templates.sales.SalesOfferTemplateValue;
import com.n4.framework.ui.templates.sales.SalesOrderTemplateValue;
import com.n4.framework.ui.templates.sales.customerDisplay.RegisterBonHeaderCustomerDisplayTemplateValue;
import com.n4.framework.ui.templates.sales.orders.SalesOrderNarrowTemplateValue;
import com.n4.framework.ui.templates.sales.orders.SalesReturnTemplateValue;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.stream.Collectors;

import static com.n4.framework.ui.templates.N4TemplateConversionHelper.isRealCustomer;
import static com.n4.framework.ui.templates.N4TemplateConversionHelper.isRealSupplier;
import static com.n4.framework.ui.templates.N4TemplateConversionHelper.isSameDay;
import static com.n4.framework.ui.templates.N4TemplateConversionHelper.joinedStringFor;
import static com.n4.framework.util.N4CoreHelper.nameFromDataObject;
import static com.n4.framework.util.N4CoreHelper.nameFromName;
import static com.n4.framework.util.N4CoreHelper.nameFromOrganizationName;

/**
 * TemplateConvertAPI for OrderCDO instances.
 */
public class OrderCDOTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {
    
    /**
     * Creates a text representing a pickup time range in sales order template values
     */
    @Deprecated
    public static String pickupTimeRangeToString(TimeSpan pickupTimeRange) {
        // A missing range gives null rather than a placeholder text, so callers must be ready to
        // show nothing.
        if (pickupTimeRange == null)
            return null;
        // The current moment is read once, so the "today" check compares the start with the same
        // instant each time.
        DateTime now = new DateTime();
        DateTime startTime = pickupTimeRange.getStart();
        DateTime endTime = pickupTimeRange.getEnd();
        String day;
        // Only the start decides the day label: a range that starts today and ends tomorrow is
        // still shown as today, and the end contributes only its clock time.
        if (isSameDay(startTime, now)) {
            day = I18N.translate("n4.applications.enforePOS.ordermanagement.template.salesOrder.pickup.today");
        } else {
            day = DateFormat.getDateTimeFormat("dd.MM.yy", null).format(startTime);
        }
        DateFormat<DateTime> timeFormat = DateFormat.getDateTimeFormat("HH:mm", null);
        // The translated text gets three parameters, the day label and the start and end times,
        // all formatted as hours and minutes.
        return I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesOrder.pickup.fromTo", I18N.asParameterMap("day", day, "from", timeFormat.format(startTime), "to", timeFormat.format(endTime)));
    }
    
    /**
     * Creates a text representing a order date in sales order template values
     */
    @Deprecated
    public static String dateString(DateTime orderDate) {
        // Unlike the pickup range method, a null date gives the translated "no date" text rather
        // than null.
        if (orderDate == null) {
            return I18N.translate("n4.applications.enforePOS.ordermanagement.template.salesOrder.order.noDate");
        }
        DateTime now = new DateTime();
        String pattern;
        // The pattern itself comes from translation keys, so each locale sets how a same-day or
        // other-day order date looks.
        if (isSameDay(orderDate, now)) {
            pattern = I18N.translate("n4.applications.enforePOS.ordermanagement.template.salesOrder.order.todayPattern");
        } else {
            pattern = I18N.translate("n4.applications.enforePOS.ordermanagement.template.salesOrder.order.otherDayPattern");
        }
        // The pattern is created on every call from the translated string and is not cached.
        DateFormat<DateTime> dateFormat = DateFormat.getDateTimeFormat(pattern, null);
        return dateFormat.format(orderDate);
    }
    
    /**
     * Creates a text representing a order date in sales order template values
     */
    public static String inverseDateString(DateTime orderDate) {
        // Null gives the same "no date" text as dateString; only the two pattern keys differ,
        // which lets the inventory transfer header show the date in its inverse form.
        if (orderDate == null) {
            return I18N.translate("n4.applications.enforePOS.ordermanagement.template.salesOrder.order.noDate");
        }
        DateTime now = new DateTime();
        String pattern;
        // Same-day detection uses the shared isSameDay helper with the current moment, exactly as
        // in dateString.
        if (isSameDay(orderDate, now)) {
            pattern = I18N.translate("n4.applications.enforePOS.ordermanagement.template.salesOrder.order.inverseTodayPattern");
        } else {
            pattern = I18N.translate("n4.applications.enforePOS.ordermanagement.template.salesOrder.order.inverseOtherDayPattern");
        }
        DateFormat<DateTime> dateFormat = DateFormat.getDateTimeFormat(pattern, null);
        return dateFormat.format(orderDate);
    }
    
    /**
     * Template RegisterBonHeader
	 * @param cdo the cdo to create template value from
	 * @return N4TemplateValue(RegisterBonHeaderTemplateValue) for cdo
	 */    
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateRegisterBonHeader(OrderCDO cdo) {
        // Builds the cash register receipt header: formatted total, partial payments, voucher
        // total and the amount still open, plus a variant chosen from which of these are present.
        Order order = cdo.getPdo();
        RegisterBonHeaderTemplateValue tv = new RegisterBonHeaderTemplateValue();
        // The zero fallback uses the currency of the current locale, not the currency of the
        // order, so a missing CDO amount is shown as zero in local currency.
        Currency currency = Currency.getInstance(I18N.getCurrentCurrencyCode(null));
        Money zero = new Money(FixedPoint6.fromInt(0), currency);
        Money totalAmount = cdo.getAmount();
        Money paidSoFarAmount = order.getHandledAmount();
        // Adds up the used amounts of all applicable sales vouchers; with no vouchers the result
        // is null, not zero.
        Money issuedAmount = OrderCDOTemplateConvertAPI.calculateVoucherAmount(order.getApplicableSalesVouchers());
        // Only the total gets a zero fallback; paid and voucher amounts go on as they came,
        // possibly null.
        if(totalAmount == null){
            totalAmount = zero;
        }
        tv.setTotalAmount(FormatHelper.formatMoney(totalAmount));
        tv.setAmountPartialPayments(FormatHelper.formatMoney(paidSoFarAmount));
        Money openAmount = issuedAmount;
        Money subtractAmount = totalAmount;
        // The paid amount is removed from the total only when it is not zero, so without partial
        // payments the full total is the base for the open amount.
        if (Money.isNotZero(paidSoFarAmount))
            subtractAmount = Money.subtractFrom(paidSoFarAmount, totalAmount);
        // Worked example: total 50, paid 20, vouchers 10 gives a base of 50 − 20 = 30 and an open
        // amount of 30 − 10 = 20. The voucher amount is the first argument to Money.subtractFrom
        // and the remaining total is the second.
        tv.setOpenAmount(FormatHelper.formatMoney(Money.subtractFrom(openAmount, subtractAmount)));
        // The voucher line is filled only when vouchers were used; otherwise the field stays unset
        // and the template shows none.
        if (Money.isNotZero(issuedAmount)) {
            tv.setAmountVouchers(FormatHelper.formatMoney(issuedAmount));
        }
        // Four variants come from the two flags: both set gives VoucherAndPartialPayment, only
        // vouchers gives Voucher, only payments gives PartialPayment, and neither gives Generic.
        // The template ID decides which layout uses them.
        boolean hasVouchers = Money.isNotZero(issuedAmount);
        boolean hasPartialPayments = Money.isNotZero(paidSoFarAmount);
        if (hasVouchers && hasPartialPayments){
            tv.setVariantID("VoucherAndPartialPayment");
        } else if (hasVouchers){
            tv.setVariantID("Voucher");
        } else if (hasPartialPayments) {
            tv.setVariantID("PartialPayment");
        } else{
            tv.setVariantID("Generic");
        }
        return new N4TemplateValueWithTemplateID(tv, "n4.ui.templates.RegisterBonHeaderTemplateValue.RegisterBonHeader");
    }

    /**
     * Template RegisterBonHeaderCustomerDisplay
     * @param cdo the cdo to create template value from
     * @return N4TemplateValue(RegisterBonHeaderCustomerDisplayTemplateValue) for cdo
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateRegisterBonHeaderCustomerDisplay(OrderCDO cdo) {
        // Builds the header shown on the customer-facing display: unpaid amount and, when present,
        // the discount.
        Order order = cdo.getPdo();
        RegisterBonHeaderCustomerDisplayTemplateValue tv = new RegisterBonHeaderCustomerDisplayTemplateValue();
        Currency currency = Currency.getInstance(I18N.getCurrentCurrencyCode(null));
        Money zero = new Money(FixedPoint6.fromInt(0), currency);
        Money totalAmountMoney = cdo.getAmount();
        Money paidSoFarAmountMoney  = order.getHandledAmount();
        Money issuedAmountMoney = OrderCDOTemplateConvertAPI.calculateVoucherAmount(order.getApplicableSalesVouchers());
        if(totalAmountMoney == null){
            totalAmountMoney = zero;
        }
        // The discount is read from the CDO, not from the order, and is used only to decide the
        // variant and the discount line.
        Money discountAmountMoney = cdo.getDiscount();
        Money subtractAmount = totalAmountMoney;
        if (Money.isNotZero(paidSoFarAmountMoney))
            subtractAmount = Money.subtractFrom(paidSoFarAmountMoney, totalAmountMoney);
        // Both branches of the condition lead to the same result, since subtractAmount already
        // equals the total when nothing was paid. Example: total 40, nothing paid, vouchers 5
        // gives 40 − 5 = 35 unpaid.
        tv.setUnpaidAmount(FormatHelper.formatMoney(Money.isNotZero(paidSoFarAmountMoney) ? Money.subtractFrom(issuedAmountMoney, subtractAmount) :  Money.subtractFrom(issuedAmountMoney, totalAmountMoney)));
        // The discount is shown negated, so a discount of 5 appears as −5 on the display.
        if (Money.isNotZero(discountAmountMoney)) {
            tv.setDiscountAmount(FormatHelper.formatMoney(discountAmountMoney.negate()));
        }
        // Only two variants exist here: WithDiscount when a non-zero discount is present,
        // otherwise Basic.
        if (Money.isNotZero(discountAmountMoney)){
            tv.setVariantID("WithDiscount");
        } else{
            tv.setVariantID("Basic");
        }
        return new N4TemplateValueWithTemplateID(tv, "n4.ui.templates.sales.customerDisplay.RegisterBonHeaderCustomerDisplayTemplateValue.RegisterBonHeaderCustomerDisplay");
    }

    /**
     * Template SelfServiceRegisterBonHeader
     * 
     * @param cdo
     *            the cdo to create template value from
     * @return N4TemplateValue(SelfServiceRegisterBonHeaderTemplateValue) for cdo
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSelfServiceRegisterBonHeader(OrderCDO cdo) {
        // A reduced receipt header for self-service registers that carries only the open amount.
        Order order = cdo.getPdo();
        SelfServiceRegisterBonHeaderTemplateValue tv = new SelfServiceRegisterBonHeaderTemplateValue();
        Currency currency = Currency.getInstance(I18N.getCurrentCurrencyCode(null));
        Money zero = new Money(FixedPoint6.fromInt(0), currency);
        Money totalAmount = cdo.getAmount();
        Money paidSoFarAmount = order.getHandledAmount();
        Money issuedAmount = OrderCDOTemplateConvertAPI.calculateVoucherAmount(order.getApplicableSalesVouchers());
        if (totalAmount == null) {
            totalAmount = zero;
        }
        // The open amount is computed the same way as in
        // convertInstanceForTemplateRegisterBonHeader: paid is taken from the total only when
        // non-zero, then the voucher total is taken from that. Example: total 30, paid 0, vouchers
        // 10 gives 20.
        Money openAmount;
        Money subtractTotalAmount = totalAmount;
        if (Money.isNotZero(paidSoFarAmount)) {
            subtractTotalAmount = Money.subtractFrom(paidSoFarAmount, totalAmount);
        }
        openAmount = Money.subtractFrom(issuedAmount, subtractTotalAmount);
        tv.setOpenAmount(FormatHelper.formatMoney(openAmount));
        // No variant ID is set, so the template's default layout applies.
        return new N4TemplateValueWithTemplateID(tv,
                "n4.ui.templates.SelfServiceRegisterBonHeaderTemplateValue.SelfServiceRegisterBonHeader");
    }
    
    /**
     * Fills a SalesOrderTemplateValue from the order; the plain and header templates use it and
     * differ only in template ID. With isVariantVoid set it also fills void amount, voided line
     * items, who voided, when and why, and may change the badge to "partly cancelled".
     */
    private static final SalesOrderTemplateValue createSalesOrderTemplateValue(OrderCDO cdo, boolean isVariantVoid) {
        Order pdo = cdo.getPdo();
        SalesOrderTemplateValue tv = new SalesOrderTemplateValue();

        // customer
        EntityRef customerRef = pdo.getEntity();
        // The customer fields and the "no invoice address" text below depend on this check, so
        // anonymous or placeholder customers get neither a name nor the missing-address notice.
        boolean isCustomerRef = isRealCustomer(customerRef);
        if (isCustomerRef){
        	// A person gives only a customer name. An organisation gives the company name and,
        	// when present, the name of its first representative as the customer name.
        	if (customerRef instanceof IndividualEntityRef) {
        		String customerName = N4TemplateConversionHelper.getEntityRefName(customerRef);
        		tv.setCustomerName(customerName);
        	} else if (customerRef instanceof OrganizationalEntityRef) {
        		OrganizationalEntityRef organizationalEntityRef = (OrganizationalEntityRef)customerRef;
        		DataList<OrganizationRepresentative> organizationRepresentatives = organizationalEntityRef.getOrganizationRepresentatives();
                tv.setCustomerCompanyName(nameFromOrganizationName(organizationalEntityRef.getOrganizationName()));
        		// Only the first representative is used; any others are ignored.
        		if (organizationRepresentatives != null && organizationRepresentatives.size() > 0){
        			tv.setCustomerName(nameFromName(organizationRepresentatives.get(0).getName()));
        		}
        	}
        }
        
        // general information
        tv.setMerchantName(nameFromDataObject(N4Environment.getCurrentOrganizationReference()));
        // The line items field receives the order's summary string as it is, not a list built from
        // line items.
        tv.setLineItems(pdo.getSummary());
        tv.setDeviceName(nameFromDataObject(pdo.getDeviceAccount()));
        tv.setSalesChannelName(nameFromDataObject(pdo.getSalesChannel()));
        tv.setOrderDate(FormatHelper.formatShortDateTimeNoTime(pdo.getOrderDate()));
        tv.setOrderDateAndTime(FormatHelper.formatShortDateTime(pdo.getOrderDate()));
        
        // Read once here and used three times below: the void amount, the voided line items and
        // the void details. It may be null, and each of those uses has its own fallback.
        CancelationInfoForOrder cancelationInfo = pdo.getCancelationInfo();
        
        // amounts
        Money paidAmount = getPaidAmount(cdo);
        // Both helpers return null for a zero amount, so the amount logic below deals with null
        // instead of zero.
        Money totalAmount = getTotalAmount(cdo);
        // Unpaid is the total minus the paid amount. Example: total 100, paid 30 gives 70.
        Money openAmount = Money.subtractFrom(paidAmount, totalAmount);
        tv.setOrderAmount(pdo.getTotalAmount());
        tv.setPaidAmount(paidAmount);
        tv.setUnpaidAmount(openAmount);
        // When paid and total match exactly, the unpaid field is cleared so the template shows no
        // zero unpaid line.
        if (paidAmount != null && totalAmount != null && paidAmount.strictEquals(totalAmount)){
        	tv.setUnpaidAmount(null); // unpaid is zero
        }
        // This case applies when both helpers returned null, that is when total and paid were
        // zero. The raw order total is then shown as paid, so the template still displays an
        // amount.
        if (totalAmount == null && paidAmount == null && openAmount == null) {
            // no amounts known: show the full order amount
            tv.setPaidAmount(pdo.getTotalAmount());
        }
        // Void variants show the canceled gross amount from the cancelation info, or the whole
        // order total when there is no cancelation info.
        if (isVariantVoid) {
        	tv.setVoidAmount(cancelationInfo != null ? cancelationInfo.getCanceledGrossAmount() : pdo.getTotalAmount());
        }
        
        // order number, if not empty
        String number = pdo.getNumber();
        // An empty or null number leaves the field unset, so unsaved orders without a number show
        // nothing.
        if (!StringHelper.isEmpty(number)) {
            tv.setOrderNumber(number);
        }

        // address
        OrderAddress invoiceAddress = pdo.getInvoiceAddress();
        // The address snapshot is preferred; without one, only orders with a real customer get the
        // "no invoice address set" notice.
        if (invoiceAddress != null && invoiceAddress.getSnapshot() != null) {
            tv.setInvoiceAddress(invoiceAddress.getSnapshot().getFullAddress());
        } else if (isCustomerRef){
        	tv.setInvoiceAddress(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOrderTemplateValue.noInvoiceAddressSet"));
        }
        
        // SalesTypes as String
        DataEnumSet<SalesType> salesTypes = pdo.getSalesTypes();
        if (salesTypes != null) {
            // Sales types are turned into their localized names and sorted alphabetically before
            // they are joined, so the text does not depend on the order of the enum set.
            String listOfSalesTypes = joinedStringFor(salesTypes.stream().map(t -> t.getLocalizedString()).sorted().collect(Collectors.toList()).iterator());
            tv.setListOfSalesTypes(listOfSalesTypes);
        }
        
        // Line items voided
        if (isVariantVoid) {
            // Without cancelation info the voided line items become an empty string rather than
            // null.
            tv.setVoidedLineItems(cancelationInfo != null ? cancelationInfo.getSummaryOfCancelations() : "");
        }
        
        // Staff member
        String staffMemberName = null;
        // The responsible contact's full name takes precedence; the name of the user who created
        // the order is the fallback when there is no contact or no name.
        if (pdo.getResponsibleContact() != null){
        	Name name = pdo.getResponsibleContact().getName();
        	if (name != null) {
        		staffMemberName = name.getFullName();
        	}
        }
        tv.setStaffMemberName(staffMemberName != null ? staffMemberName : nameFromDataObject(pdo.getCreatedByUserRep()));
        
        // Tags
        if (pdo.getTags().size() > 0){
        	// Tags are joined into one text and set only when at least one tag exists.
        	tv.setTags(joinedStringFor(pdo.getTags().iterator()));
        }
        
        // References
    	for (Reference ref : pdo.getReferences()) {
            // Only income and credit memo references produce entries, in the order of the order's
            // reference list; all other reference keys are skipped by the default branch.
            switch (ref.getKey()) {
                case INCOME:
                    PDORef income = ref.getRef();
                    // An income reference appears only when its display info is an
                    // IncomeTransactionDisplayInfo with a number, and it then shows as an Invoice
                    // item with that number in the translated text.
                    if (income != null && income.getDisplayInfo() instanceof IncomeTransactionDisplayInfo) {
                        if (((IncomeTransactionDisplayInfo) income.getDisplayInfo()).getNumber() != null) {
                            String incomeText = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOrderTemplateValue.invoice", I18N
                                    .asParameterMap("number", ((IncomeTransactionDisplayInfo) income.getDisplayInfo()).getNumber()));
                            tv.getReferences().push(new TextWithIcon("Invoice", incomeText));
                        }
                    }
                    break;
                // Both incoming and outgoing credit memos share the CreditMemo icon and show the
                // reference's display name.
                case CREDIT_MEMO_IN:
                case CREDIT_MEMO_OUT:
                    String crText = nameFromDataObject(ref);
                    tv.getReferences().push(new TextWithIcon("CreditMemo", crText));
                    break;
                default:
                    break;
            }
        }

        // Last saved
        DateTime updatedOn = pdo.getUpdatedOn();
        // Last saved prefers the update time. The creation time counts only when the order is not
        // TRANSIENT, and otherwise the translated "never" text is used.
        DateTime createdOn = pdo.getCreatedOn();
        String lastSavedInfo;
        if (updatedOn != null) {
            lastSavedInfo = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOrderTemplateValue.lastSaved.format", I18N
                    .asParameterMap("timestamp", FormatHelper.formatShortDateTime(updatedOn)));
        } else if (pdo.getObjectState() != ObjectState.TRANSIENT && createdOn != null) {
            lastSavedInfo = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOrderTemplateValue.lastSaved.format", I18N
                    .asParameterMap("timestamp", FormatHelper.formatShortDateTime(createdOn)));
        } else {
            lastSavedInfo = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOrderTemplateValue.lastSaved.never");
        }
        tv.setLastSavedInfo(lastSavedInfo);
        
        // Void By, Date and Reason
        if (isVariantVoid) {
        	DateTime voidDate = null;
        	String voidBy = null;
        	String voidReason = null;
        	if (cancelationInfo != null) {
        		// Has CancelationInfo
        		voidDate = cancelationInfo.getLastCancelationDate();
        		// When several cancelations occurred, generic "multiple" texts replace a single
        		// person and reason, and the date of the last cancelation is still shown.
        		if (cancelationInfo.getHasMultipleCancelations()) {
        			// Multiple
        			voidBy = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOrderTemplateValue.voidBy.multiple");
        			voidReason = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOrderTemplateValue.voidReason.multiple");
        		} else {
        			// Single
                	LineItemCancelationReason lineItemCancelationReason = cancelationInfo.getLastCancelationReason();
        			voidBy = nameFromDataObject(cancelationInfo.getLastCanceledBy());
        			voidReason = lineItemCancelationReason != null ? lineItemCancelationReason.getLocalizedString() : null;
        		}
        	} else {
        		// No Cancelation Info
            	LineItemCancelationReason lineItemCancelationReason = pdo.getCancelationReason();
            	voidReason = lineItemCancelationReason != null ? lineItemCancelationReason.getLocalizedString() : null;
        	}
        	tv.setVoidBy(voidBy);
        	tv.setVoidReason(voidReason);
        	if (voidDate != null) {
        		tv.setVoidDate(FormatHelper.formatShortDateTime(voidDate));
        	}
        }

        // Badge
        StatusBadgeConfig statusBadgeConfig = OrderTemplateConversionHelper.getProcessingStatusBadgeConfigForSales(pdo);
        tv.setBadgeValueText(statusBadgeConfig.text);
        tv.setBadgeContextText(statusBadgeConfig.context);
		tv.setBadgeDisplayMode(statusBadgeConfig.displayMode);
        tv.setBadgeStatusLevel(statusBadgeConfig.statusLevel);
        // A void variant on an order whose status is not CANCELLED means only some items were
        // voided, so the standard badge is replaced by a red, de-emphasised "partly cancelled"
        // badge with no context text.
        if (isVariantVoid && StatusHelper.toStatusType(pdo.getStatus()) != JobStatusType.CANCELLED) {
        	// Partly Voided Badge
            tv.setBadgeValueText(I18N.translate("n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.partlyCancelled"));
            tv.setBadgeContextText(null);
            tv.setBadgeDisplayMode(RibbonAndBadgeCellDisplayMode.DEEMPHASISED);
            tv.setBadgeStatusLevel(StatusLevel.RED);
        }
        
        return tv;
    }
    
    /**
     * Returns null unless Money.isNotZero accepts the order's paid amount, so callers can treat
     * zero and missing the same way.
     */
    private static final Money getPaidAmount(OrderCDO cdo) {
        Order pdo = cdo.getPdo();
        Money paidAmount = pdo.getPaidAmount();
        return !Money.isNotZero(paidAmount) ? null : paidAmount;
    }
    
    /**
     * @return the total amount of the order, or null if it is zero
     */
    private static final Money getTotalAmount(OrderCDO cdo) {
        Order pdo = cdo.getPdo();
        Money totalAmount = pdo.getTotalAmount();
        return !Money.isNotZero(totalAmount) ? null : totalAmount;
    }
   
    /**
     * Adds up the used amount of each voucher adjustment with Money.addTo, starting from null. An
     * empty list returns null, and a single voucher of 10 returns that 10.
     */
    private static final Money calculateVoucherAmount(DataList<SalesVoucherAdjustment> salesVouchers) {
        Money issuedAmount = null;
        for (SalesVoucherAdjustment adjustment : salesVouchers) {
            issuedAmount = Money.addTo(adjustment.getUsedAmount(), issuedAmount);
        }
        return issuedAmount;
    }
    
    private static final N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOrder(OrderCDO cdo, String variantID) {
    	// Any variant whose name starts with "Canceled" turns on the void fields and the
    	// partly-cancelled badge check. Example: "CanceledPartly" gives true and "Generic" gives
    	// false.
    	final boolean isVariantVoid = variantID.startsWith("Canceled");
    	
        // The variant ID is set after creation, so the create method knows only the void flag, not
        // the full variant name.
        SalesOrderTemplateValue tv = createSalesOrderTemplateValue(cdo, isVariantVoid);
        tv.setVariantID(variantID);
        return new N4TemplateValueWithTemplateID(tv, "n4.ui.templates.sales.SalesOrderTemplateValue.SalesOrder");
    }
    
    /**
     * Identical to convertInstanceForTemplateSalesOrder except for the template ID, which selects
     * the header layout.
     */
    private static final N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOrderHeader(OrderCDO cdo, String variantID) {
    	final boolean isVariantVoid = variantID.startsWith("Canceled");
    	
        SalesOrderTemplateValue tv = createSalesOrderTemplateValue(cdo, isVariantVoid);
        tv.setVariantID(variantID);
        return new N4TemplateValueWithTemplateID(tv, "n4.ui.templates.sales.SalesOrderTemplateValue.SalesOrderHeader");
    }
    
    /**
     * Builds a compact list row for a sales order: customer, number of line items, date, paid
     * status, sales type icons and an on-hold badge.
     */
    private static final N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOrderNarrow(OrderCDO cdo) {
        Order pdo = cdo.getPdo();
        SalesOrderNarrowTemplateValue tv = new SalesOrderNarrowTemplateValue();

        // customer
        EntityRef customerRef = pdo.getEntity();
        // Unlike the full sales order, an organisation shows its company name in the customer name
        // field, and representatives are not used.
        if (isRealCustomer(customerRef)){
        	if (customerRef instanceof IndividualEntityRef) {
        		String customerName = N4TemplateConversionHelper.getEntityRefName(customerRef);
        		tv.setCustomerName(customerName);
        	} else if (customerRef instanceof OrganizationalEntityRef) {
        		OrganizationalEntityRef organizationalEntityRef = (OrganizationalEntityRef)customerRef;
                tv.setCustomerName(nameFromOrganizationName(organizationalEntityRef.getOrganizationName()));
        	}
        }
        
        // Number of line items
        tv.setNumberOfLineItems(Long.valueOf(cdo.getLineItems().size()));
        
        // date
        tv.setOrderDate(FormatHelper.formatShortDateTimeNoTime(pdo.getOrderDate()));
        
        // Paid amount, unpaid amount
        Money paidAmount = getPaidAmount(cdo);
        Money totalAmount = getTotalAmount(cdo);
        // The variant follows from comparing paid with total after zero amounts became null: equal
        // gives Paid, a non-zero paid amount gives PartlyUnpaid, anything else gives Unpaid.
        if (CompareHelper.strictOrLooseEquals(paidAmount, totalAmount, false)) {
            tv.setVariantID("Paid");
        } else if (Money.isNotZero(paidAmount)) {
            tv.setVariantID("PartlyUnpaid");
        } else {
            tv.setVariantID("Unpaid");
        }
        // Unpaid is the total minus the paid amount. Example: total 80, paid 20 gives 60. Unlike
        // the full template, it is not cleared when the two match.
        Money unpaidAmount = Money.subtractFrom(paidAmount, totalAmount);
        tv.setPaidAmount(paidAmount);
        tv.setUnpaidAmount(unpaidAmount);
        // If total, paid and unpaid are all null, the raw order total is shown as paid so the row
        // still carries an amount.
        if (totalAmount == null && paidAmount == null && unpaidAmount == null) {
            // no amounts known: show the full order amount
            tv.setPaidAmount(pdo.getTotalAmount());
        }
        
        // order number, if not empty
        String number = pdo.getNumber();
        if (!StringHelper.isEmpty(number)) {
            tv.setOrderNumber(number);
        }
       
            
        // SalesTypes (as icons)
        DataEnumSet<SalesType> salesTypes = pdo.getSalesTypes();
        if (salesTypes != null){
	        // Each sales type is mapped to an icon name and collected into a set, so two sales
	        // types with the same icon add it only once.
	        Collection<String> typeIcons = salesTypes.stream().map(t -> OrderTemplateConversionHelper.getIconForSalesType(t)).sorted().collect(Collectors.toSet());
        	tv.getListOfSalesTypeIcons().pushAll(typeIcons);
        }
        
        // Badge
        JobStatusType orderJobStatus = StatusHelper.toStatusType(pdo.getStatus());
        // Only the on-hold status produces a badge here, orange and in normal display mode; for
        // other statuses the badge fields stay unset.
        if (JobStatusType.ON_HOLD == orderJobStatus) {
            tv.setBadgeValueText(I18N.translate("n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.onHold"));
            tv.setBadgeDisplayMode(RibbonAndBadgeCellDisplayMode.NORMAL);
            tv.setBadgeStatusLevel(StatusLevel.ORANGE);
        }

        return new N4TemplateValueWithTemplateID(tv, "n4.ui.templates.sales.orders.SalesOrderNarrowTemplateValue.SalesOrderNarrow");
    }
    
    /**
     * Fills a SalesReturnTemplateValue for both return templates. The variant ID decides where the
     * order total is shown when no amounts are known.
     */
    private static final SalesReturnTemplateValue createSalesReturnTemplateValue(OrderCDO cdo, String variantID) {
        Order pdo = cdo.getPdo();
        SalesReturnTemplateValue tv = new SalesReturnTemplateValue();

        // customer
        EntityRef customerRef = pdo.getEntity();
        // As for sales orders: only a real customer gets names and the missing-address notice.
        boolean hasRealCustomer = isRealCustomer(customerRef);
        if (hasRealCustomer){
        	if (customerRef instanceof IndividualEntityRef) {
        		String customerName = N4TemplateConversionHelper.getEntityRefName(customerRef);
        		tv.setCustomerName(customerName);
        	} else if (customerRef instanceof OrganizationalEntityRef) {
        		OrganizationalEntityRef organizationalEntityRef = (OrganizationalEntityRef)customerRef;
        		DataList<OrganizationRepresentative> organizationRepresentatives =  organizationalEntityRef.getOrganizationRepresentatives();
                tv.setCustomerCompanyName(nameFromOrganizationName(organizationalEntityRef.getOrganizationName()));
        		if (organizationRepresentatives != null && organizationRepresentatives.size() > 0){
	        		tv.setCustomerName(nameFromName(organizationRepresentatives.get(0).getName()));
        		}
        	}
        }
        
        // general information
        tv.setMerchantName(nameFromDataObject(N4Environment.getCurrentOrganizationReference()));
        tv.setSalesReturnDate(FormatHelper.formatShortDateTimeNoTime(pdo.getOrderDate()));
        
        // amounts
        Money paidAmount = getPaidAmount(cdo);
        Money totalAmount = getTotalAmount(cdo);
        // Open amount is the total minus the paid amount, and it is cleared below when the two
        // match exactly.
        Money openAmount = Money.subtractFrom(paidAmount, totalAmount);
        tv.setPaidAmount(paidAmount);
        tv.setUnpaidAmount(openAmount);
        if (paidAmount != null && totalAmount != null && paidAmount.strictEquals(totalAmount)){
        	tv.setUnpaidAmount(null); // unpaid is zero
        }
        // With no amounts known, a Draft return shows the order total as unpaid and every other
        // variant shows it as paid.
        if (totalAmount == null && paidAmount == null && openAmount == null) {
            // no amounts known: show the full order amount
        	if ("Draft".equals(variantID)) {
                tv.setUnpaidAmount(pdo.getTotalAmount());
        	} else {
                tv.setPaidAmount(pdo.getTotalAmount());
        	}
        }
        
        // sales return number, if not empty
        String number = pdo.getNumber();
        if (!StringHelper.isEmpty(number)) {
            tv.setSalesReturnNumber(number);
        }

        // address
        OrderAddress invoiceAddress = pdo.getInvoiceAddress();
        if (invoiceAddress != null && invoiceAddress.getSnapshot() != null) {
            tv.setInvoiceAddress(invoiceAddress.getSnapshot().getFullAddress());
        } else if (hasRealCustomer){
        	tv.setInvoiceAddress(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.noInvoiceAddressSet"));
        }
        
        // LineItemTypes converted to String
		// Type names are translated and are separated by a comma if there is more than
		// one type present
		DataEnumSet<LineItemType> returnTypes = pdo.getLineItemTypes();
		// Only credit request, repair and replacement types are translated; the map step gives
		// null for other line item types and the filter drops them.
		if (returnTypes != null) {
			String listOfReturnTypes = joinedStringFor(returnTypes.stream().map(returnType -> {
				String returnTypeName = null;
				if (returnType == LineItemType.CREDIT_REQUEST) {
					returnTypeName = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.returnType.refundOrReturn");
				} else if (returnType == LineItemType.REPAIR) {
					returnTypeName = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.returnType.repair");
				} else if (returnType == LineItemType.REPLACEMENT) {
					returnTypeName = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.returnType.replace");
				}
				return returnTypeName;
			}).filter(returnType -> Objects.nonNull(returnType)).sorted().collect(Collectors.toSet()).iterator());
			tv.setListOfReturnTypes(listOfReturnTypes);
		}
        
        // Staff member
        String staffMemberName = null;
        if (pdo.getResponsibleContact() != null){
        	Name name = pdo.getResponsibleContact().getName();
        	if (name != null) {
        		staffMemberName = name.getFullName();
        	}
        }
        tv.setStaffMemberName(staffMemberName != null ? staffMemberName : nameFromDataObject(pdo.getCreatedByUserRep()));
        
        // Line items of return
        tv.setReturnLineItems(pdo.getSummary());
        
        // References
    	for (Reference ref : pdo.getReferences()) {
            // Reference handling matches the sales order template, but uses the sales return
            // translation key for invoice numbers.
            switch (ref.getKey()) {
                case INCOME:
                    PDORef income = ref.getRef();
                    if (income != null && income.getDisplayInfo() instanceof IncomeTransactionDisplayInfo) {
                        if (((IncomeTransactionDisplayInfo) income.getDisplayInfo()).getNumber() != null) {
                        	String invoiceNumber = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.invoice", I18N
                                    .asParameterMap("number", ((IncomeTransactionDisplayInfo) income.getDisplayInfo()).getNumber()));
                            tv.getReferences().push(new TextWithIcon("Invoice", invoiceNumber));
                        }
                    }
                    break;
                case CREDIT_MEMO_IN:
                case CREDIT_MEMO_OUT:
                    String crText = nameFromDataObject(ref);
                    tv.getReferences().push(new TextWithIcon("CreditMemo", crText));
                    break;
                default:
                    break;
            }
        }

        // Last saved
        DateTime updatedOn = pdo.getUpdatedOn();
        DateTime createdOn = pdo.getCreatedOn();
        String lastSavedInfo;
        if (updatedOn != null) {
            lastSavedInfo = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.lastSaved.format", I18N
                    .asParameterMap("timestamp", FormatHelper.formatShortDateTime(updatedOn)));
        } else if (pdo.getObjectState() != ObjectState.TRANSIENT && createdOn != null) {
            lastSavedInfo = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.lastSaved.format", I18N
                    .asParameterMap("timestamp", FormatHelper.formatShortDateTime(createdOn)));
        } else {
            lastSavedInfo = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesReturnTemplateValue.lastSaved.never");
        }
        tv.setLastSavedInfo(lastSavedInfo);

        // Badge
        StatusBadgeConfig statusBadgeConfig = OrderTemplateConversionHelper.getProcessingStatusBadgeConfigForSales(pdo);
        // Returns use the same sales badge configuration as sales orders, with no partly-cancelled
        // override.
        tv.setBadgeValueText(statusBadgeConfig.text);
        tv.setBadgeContextText(statusBadgeConfig.context);
		tv.setBadgeDisplayMode(statusBadgeConfig.displayMode);
        tv.setBadgeStatusLevel(statusBadgeConfig.statusLevel);
        
        return tv;
    }
    
    private static final N4TemplateValueWithTemplateID convertInstanceForTemplateSalesReturn(OrderCDO cdo, String variantID) {
        // The variant is passed both into the create method, for the Draft amount rule, and to the
        // template value itself.
        SalesReturnTemplateValue tv = createSalesReturnTemplateValue(cdo, variantID);
        tv.setVariantID(variantID);
        return new N4TemplateValueWithTemplateID(tv, "n4.ui.templates.sales.orders.SalesReturnTemplateValue.SalesReturn");
    }
    
    private static final N4TemplateValueWithTemplateID convertInstanceForTemplateSalesReturnHeader(OrderCDO cdo, String variantID) {
    	// Same value as convertInstanceForTemplateSalesReturn; only the template ID for the header
    	// differs.
    	SalesReturnTemplateValue tv = createSalesReturnTemplateValue(cdo, variantID);
    	tv.setVariantID(variantID);
        return new N4TemplateValueWithTemplateID(tv, "n4.ui.templates.sales.orders.SalesReturnTemplateValue.SalesReturnHeader");
    }
    
    
    /**
     * Builds the goods out value for pickups and deliveries: who collects, pager or pickup code,
     * where and when, assembly locations, item count, on-hold badge and source order. For any
     * other goods out type it writes a message to standard error and returns null.
     */
    private static final GoodsOutTemplateValue createGoodsOutTemplateValue(OrderCDO cdo) {
        Order pdo = cdo.getPdo();
        GoodsOutTemplateValue tv = new GoodsOutTemplateValue();

        // customer
        EntityRef customerRef = pdo.getEntity();
        // hasCustomer starts from the order's own entity, and the pickup branch may set it later
        // when a collector or pickup contact supplies a name.
        boolean hasCustomer = isRealCustomer(customerRef);
        if (hasCustomer) {
            if (customerRef instanceof IndividualEntityRef) {
                String customerName = N4TemplateConversionHelper.getEntityRefName(customerRef);
                tv.setCustomerName(customerName);
            } else if (customerRef instanceof OrganizationalEntityRef) {
                OrganizationalEntityRef organizationalEntityRef = (OrganizationalEntityRef) customerRef;
                tv.setCustomerName(nameFromOrganizationName(organizationalEntityRef.getOrganizationName()));
            }
        }
        
        // merchant
        tv.setMerchantName(nameFromDataObject(N4Environment.getCurrentOrganizationReference()));

        // GoodsOut number
        tv.setGoodsOutNumber(pdo.getNumber());
        
        //totalAmount
        Money totalAmount = getTotalAmount(cdo);
		// Variant ID and goods out details
        GoodsOutType goodsOutType = pdo.getGoodsOutType();
		// The goods out type picks the variant: PICKUP gives GenericPickup and DELIVERY gives
		// GenericDelivery.
		if (goodsOutType == GoodsOutType.PICKUP) {
            tv.setVariantID("GenericPickup");
			// Try to determine customer name
			final GoodsPickup pickup = pdo.getPickup();
			if (pickup != null) {
				// The collector takes precedence over the pickup contact; the contact is consulted
				// only when no collector is set.
				IndividualEntityRef collector = pickup.getCollector();
				ContactRef pickupContact = pickup.getPickupContact();
				// A real collector shows the name of its individual contact. A collector that is
				// not a real customer is named only when a pickup time range exists, and otherwise
				// no name is taken from it.
				if (collector != null) {
					// Pick the name of the collector
					if (isRealCustomer(collector)) {
						String collectorName = nameFromDataObject(collector.getIndividualContact());
						tv.setCustomerName(collectorName);
						hasCustomer = true;
					} else if (pickup.getPickupTimeRange() != null) {
						String collectorName = nameFromDataObject(collector);
						tv.setCustomerName(collectorName);
						hasCustomer = true;
					}
				} else if (pickupContact != null && isRealCustomer((PDORef) pickupContact.getContactObjRef())) {
					// Pick the name of the pickup contact
					String pickupContactName = nameFromDataObject(pickupContact);
					tv.setCustomerName(pickupContactName);
					hasCustomer = true;
				}
			}
			// When nobody was named, the fallback text tells a scheduled pickup, which has a time
			// range, from an ad hoc one.
			if (!hasCustomer) {
				// Fallback customer name
                if ((pickup != null ? pickup.getPickupTimeRange() : null) != null) {
                    String fallbackCustomerName = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.customerNameFallback.pickup.scheduled");
                    tv.setCustomerName(fallbackCustomerName);
                } else {
                    String fallbackCustomerName = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.customerNameFallback.pickup.adhoc");
                    tv.setCustomerName(fallbackCustomerName);
                }
            }
            // A pager number takes precedence over a pickup code; each is wrapped in its own
            // translated format.
            if (pickup != null) {
                IndividualEntityRef collector = pickup.getCollector();
                Phone pager = collector != null ? collector.getPager() : null;
                String pagerNumber = pager != null ? pager.getPhoneNumber() : null;
                String pickupCode = pickup.getPickupCode();
                if (pagerNumber != null) {
                    tv.setPagerNumberOrPickupCode(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.pagerNumber.format", I18N.asParameterMap("number", pagerNumber)));
                } else if (pickupCode != null) {
                    tv.setPagerNumberOrPickupCode(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.pickupCode.format", I18N.asParameterMap("code", pickupCode)));
                }
            }
            // Named customers without a pager or code get the generic pickup label in that field;
            // anonymous pickups leave it empty.
            if (hasCustomer && tv.getPagerNumberOrPickupCode() == null) {
                String fallbackPagerNumberOrPickupCode = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.salesType.pickup");
                tv.setPagerNumberOrPickupCode(fallbackPagerNumberOrPickupCode);
            }
			// Goods Out details
            Place pickupLocation = pickup != null ? pickup.getPickupLocation() : null;
            ServiceLocationAndArea serviceLocation = pickup != null ? pickup.getServiceLocation() : null;
            TimeSpan pickupTimeRange = pickup != null ? pickup.getPickupTimeRange() : null;
            // Time is never left empty: without a range the translated ad hoc text is used, so the
            // else branch below always has something to show.
            String time = pickupTimeRange != null ? FormatHelper.formatShortTimeSpan(pickupTimeRange) : I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.goodsOutInfo.pickup.adhoc");
            // The place comes from the pickup location if set, otherwise from the service location
            // and area, and is null only when both are missing.
            String place = pickupLocation != null ? OrderTemplateConversionHelper.formatPlace(pickupLocation)
                    : serviceLocation != null ? N4TemplateConversionHelper.stringFromServiceLocationAndArea(serviceLocation) : null;
            // With a place the details combine place and time in one translated format; without
            // one only the time text is shown.
            if (place != null && time != null) {
                String fmt = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.goodsOutInfo.pickup.format", I18N.asParameterMap("place", place, "time", time));
                tv.setGoodsOutDetails(fmt);
            } else {
                tv.setGoodsOutDetails(time);
            }
        // <- pickup
        } else if (goodsOutType == GoodsOutType.DELIVERY) {
            tv.setVariantID("GenericDelivery");
            GoodsDelivery delivery = pdo.getDelivery();
			// Goods Out details
            OrderAddress goodsOutAddress = delivery != null ? delivery.getDeliveryAddress() : pdo.getDeliveryAddress();
            Address addressSnapShot = goodsOutAddress != null ? goodsOutAddress.getSnapshot() : null;
            TimeSpan deliveryTimeRange = delivery != null ? delivery.getDeliveryTimeRange() : null;
            String fmt;
            // Four cases: address and time give the combined format, address only gives the full
            // address, time only gives the formatted span, and neither gives the translated "no
            // info" text.
            if (addressSnapShot != null && deliveryTimeRange != null) {
                fmt = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.goodsOutInfo.delivery.format",
                        I18N.asParameterMap("place", addressSnapShot.getFullAddress(), "time", FormatHelper.formatShortTimeSpan(deliveryTimeRange)));
            } else if (addressSnapShot != null) {
                fmt = addressSnapShot.getFullAddress();
            } else if (deliveryTimeRange != null) {
                fmt = FormatHelper.formatShortTimeSpan(deliveryTimeRange);
            } else {
                fmt = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.goodsOutInfo.delivery.noInfo");
            }
            tv.setGoodsOutDetails(fmt);
        // <- delivery
        } else {
            // Types other than pickup and delivery end the method here, so no further fields are
            // filled and the wrappers receive null.
            System.err.println(String.format("Template-GoodsOut/GoodsOutHeader: Order %s has unexpected goods out type %s", pdo.getTargetURI().toString(), goodsOutType));
            return null;
        }
        
        //assemblyLocations
        DataList<PDORef<AssemblyLocation>> assemblyLocations = pdo.getAssemblyLocations();
		// Assembly location names are joined in list order and set only when at least one location
		// exists.
		if (assemblyLocations != null && assemblyLocations.size() > 0) {
            String assemblyLocationsString = joinedStringFor(assemblyLocations.stream().map(assemblyLocation -> N4CoreHelper.nameFromDataObject(assemblyLocation)).collect(Collectors.toList()).iterator());
			tv.setAssemblyLocationName(assemblyLocationsString);
		}

		// Number of line items
        Long numberOfItems = pdo.getNumberOfItems();
        // A stored item count is used when available; otherwise the summary is split on commas.
        // Example: a summary with three comma-separated entries gives 3, and an empty summary
        // gives 0.
        if (numberOfItems != null) {
            tv.setNumberOfLineItems(numberOfItems);
        } else {
            // count the line items of the comma-separated summary
            String summary = pdo.getSummary();
            StringTokenizer stringTokenizer = new StringTokenizer(summary, ",");
            tv.setNumberOfLineItems(Long.valueOf(stringTokenizer.countTokens()));
        }

		// Badge
        JobStatusType orderJobStatus = StatusHelper.toStatusType(pdo.getStatus());
        // Like the narrow sales order row, only ON_HOLD produces an orange badge.
        if (JobStatusType.ON_HOLD == orderJobStatus) {
            tv.setBadgeValueText(I18N.translate("n4.ui.templates.helpers.n4_metacompany_jobs_Order.statusBadge.text.onHold"));
            tv.setBadgeDisplayMode(RibbonAndBadgeCellDisplayMode.NORMAL);
            tv.setBadgeStatusLevel(StatusLevel.ORANGE);
        }

		// Source info (link to SalesOrder/Return)
        DataList<Reference> references = pdo.getReferences();
        // setIcon is called only when a source text was written, so a non-null icon below marks
        // that a usable reference was found.
        TextWithIcon sourceInfo = new TextWithIcon();
        for (Reference ref : references) {
            ReferenceKey key = ref.getKey();
            // Sales order and sales return references are both considered; if several qualify, the
            // last one in the list sets the text.
            if (key == ReferenceKey.SALES_ORDER || key == ReferenceKey.SALES_RETURN) {
                PDORef ref2 = ref.getRef();
                DisplayInfo displayInfo = ref2.getDisplayInfo();
                if (displayInfo instanceof OrderDisplayInfo) {
                    OrderDisplayInfo orderDisplayInfo = (OrderDisplayInfo) displayInfo;
					String number = orderDisplayInfo.getNumber();
					DateTime orderDate = orderDisplayInfo.getOrderDate();
					// A reference needs both number and date in its OrderDisplayInfo; the key
					// picks the order or return wording.
					if (number != null && orderDate != null) {
						String translationId = key == ReferenceKey.SALES_ORDER ? "n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.sourceInfo.order.format"
								: "n4.ui.templates.templatevalues.n4_ui_templates_deliveries_goodsout_GoodsOutTemplateValue.sourceInfo.return.format";
						sourceInfo.setText(I18N.translateWithParams(translationId,
								I18N.asParameterMap("number", number, "date", FormatHelper.formatShortDateTimeNoTime(orderDate))));
						sourceInfo.setIcon("order");
					}
                }
            }
        }
        if (sourceInfo.getIcon() != null) {
            tv.setSourceInfo(sourceInfo);
        }
        
        //SupportInformation for partialDeliveries with partialAmount
        tv.setPartialOrderAmount(totalAmount);

        // The partial order amount set just above is the total with zero mapped to null.
        return tv;
    }

    private static final N4TemplateValueWithTemplateID convertInstanceForTemplateGoodsOut(OrderCDO cdo) {
        // The create method may return null for unsupported goods out types, and it is wrapped
        // here as it is.
        GoodsOutTemplateValue tv = createGoodsOutTemplateValue(cdo);
        return new N4TemplateValueWithTemplateID(tv, "n4.ui.templates.deliveries.goodsout.GoodsOutTemplateValue.GoodsOut");
    }

    private static final N4TemplateValueWithTemplateID convertInstanceForTemplateGoodsOutHeader(OrderCDO cdo) {
        // Same value as the goods out template with the header template ID.
        GoodsOutTemplateValue tv = createGoodsOutTemplateValue(cdo);
        return new N4TemplateValueWithTemplateID(tv, "n4.ui.templates.deliveries.goodsout.GoodsOutTemplateValue.GoodsOutHeader");
    }
    
    /**
     * Builds the sales offer value for both offer templates; unlike the order and return builders
     * it sets the variant ID itself.
     */
    private static SalesOfferTemplateValue createSalesOfferTemplateValue(OrderCDO cdo, String variantID) {

        Order pdo = cdo.getPdo();
        SalesOfferTemplateValue tv = new SalesOfferTemplateValue();

        // customer/merchant
        EntityRef customerRef = pdo.getEntity();
        // Customer handling matches the sales order: a person gives the customer name, and an
        // organisation gives the company name and first representative.
        boolean isCustomerRef = isRealCustomer(customerRef);
        if (isCustomerRef){
        	if (customerRef instanceof IndividualEntityRef) {
        		String customerName = N4TemplateConversionHelper.getEntityRefName(customerRef);
        		tv.setCustomerName(customerName);
        	} else if (customerRef instanceof OrganizationalEntityRef) {
        		OrganizationalEntityRef organizationalEntityRef = (OrganizationalEntityRef)customerRef;
        		DataList<OrganizationRepresentative> organizationRepresentatives = organizationalEntityRef.getOrganizationRepresentatives();
                tv.setCustomerCompanyName(nameFromOrganizationName(organizationalEntityRef.getOrganizationName()));
        		if (organizationRepresentatives != null && organizationRepresentatives.size() > 0){
        			tv.setCustomerName(nameFromName(organizationRepresentatives.get(0).getName()));
        		}
        	}
        }
        tv.setVariantID(variantID);
        tv.setMerchantName(nameFromDataObject(N4Environment.getCurrentOrganizationReference()));
        
        // general information
        tv.setLineItems(pdo.getSummary());
        tv.setSalesChannelName(nameFromDataObject(pdo.getSalesChannel()));
        // The offer date is the creation time of the order, not its order date.
        tv.setOfferDate(FormatHelper.formatShortDateTimeNoTime(pdo.getCreatedOn()));
        
        // The amount is the total with zero mapped to null, so a zero offer shows no amount.
        Money totalAmount = getTotalAmount(cdo);
        tv.setAmount(totalAmount);
        
        // order number, if not empty
        String number = pdo.getNumber();
        if (!StringHelper.isEmpty(number)) {
            tv.setOfferNumber(number);
        }
        
        // Recipient address, if Purchase
        if (cdo.isPurchase()) {
            // For purchases the recipient address fills the invoice address field first. The
            // invoice address step below runs afterwards and replaces it whenever an invoice
            // address snapshot exists or the customer is real.
            OrderAddress recipientAddress = pdo.getRecipientAddress();
            if (recipientAddress != null && recipientAddress.getSnapshot() != null) {
                tv.setInvoiceAddress(recipientAddress.getSnapshot().getFullAddress());
            } else if (isCustomerRef){
            	tv.setInvoiceAddress(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOrderTemplateValue.noRecipientAddressSet"));
            }
        }
        
        // Invoice address
        OrderAddress invoiceAddress = pdo.getInvoiceAddress();
        // An invoice address snapshot wins; without one, only real customers get the
        // offer-specific "no invoice address" text.
        if (invoiceAddress != null && invoiceAddress.getSnapshot() != null) {
            tv.setInvoiceAddress(invoiceAddress.getSnapshot().getFullAddress());
        } else if (isCustomerRef){
        	tv.setInvoiceAddress(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noInvoiceAddressSet"));
        }
        
        // SalesTypes as String
        DataEnumSet<SalesType> salesTypes = pdo.getSalesTypes();
        if (salesTypes != null) {
            // Sales types are sorted by localized name and joined, as in the sales order template.
            String listOfSalesTypes = joinedStringFor(salesTypes.stream().map(t -> t.getLocalizedString()).sorted().collect(Collectors.toList()).iterator());
            tv.setListOfSalesTypes(listOfSalesTypes);
        }
        
        // Staff member
        String staffMemberName = null;
        if (pdo.getResponsibleContact() != null){
        	Name name = pdo.getResponsibleContact().getName();
        	if (name != null) {
        		staffMemberName = name.getFullName();
        	}
        }
        tv.setStaffMemberName(staffMemberName != null ? staffMemberName : nameFromDataObject(pdo.getCreatedByUserRep()));
        
		// Validity info and References
		DateTime dueDate = pdo.getDueDate();
		// The first validity entry always carries the calendar icon; its text is chosen below from
		// the due date.
		TextWithIcon validityAndRef = new TextWithIcon("calendar", null);
		// No due date gives "valid until unknown". A due date after now gives "valid until", and a
		// due date at or before now gives "expired on".
		if (dueDate == null) {
			validityAndRef.setText(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.validUntilUnknown"));
		} else if ((new DateTime()).compareTo(dueDate) < 0) {
			validityAndRef.setText(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.validUntil",
					I18N.asParameterMap("date", FormatHelper.formatShortDateTimeNoTime(dueDate))));
		} else {
			validityAndRef.setText(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.expiredOn",
					I18N.asParameterMap("date", FormatHelper.formatShortDateTimeNoTime(dueDate))));
		}
		// The validity entry is always pushed first, so any order references come after it in the
		// list.
		tv.getValidityInfoAndReferences().push(validityAndRef);
        // Each sales order reference whose display info has a number adds its own entry with the
        // order icon; other reference keys are ignored.
        for (Reference ref : pdo.getReferences()) {
			// Show reference to SalesOrder
			if (ref.getKey() == ReferenceKey.SALES_ORDER) {
				PDORef ref2 = ref.getRef();
				DisplayInfo displayInfo = ref2.getDisplayInfo();
				if (displayInfo instanceof OrderDisplayInfo) {
					OrderDisplayInfo orderDisplayInfo = (OrderDisplayInfo) displayInfo;
                    String orderNumber = orderDisplayInfo.getNumber();
					if (orderNumber != null) {
						String refText = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.order.format",
								I18N.asParameterMap("number", orderNumber));
						validityAndRef = new TextWithIcon("order", refText);
						tv.getValidityInfoAndReferences().push(validityAndRef);
					}
				}
			}
		}
        
        // Last saved
        DateTime updatedOn = pdo.getUpdatedOn();
        DateTime createdOn = pdo.getCreatedOn();
        String lastSavedInfo;
        if (updatedOn != null) {
            lastSavedInfo = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.lastSaved.format", I18N
                    .asParameterMap("timestamp", FormatHelper.formatShortDateTime(updatedOn)));
        } else if (pdo.getObjectState() != ObjectState.TRANSIENT && createdOn != null) {
            lastSavedInfo = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.lastSaved.format", I18N
                    .asParameterMap("timestamp", FormatHelper.formatShortDateTime(createdOn)));
        } else {
            lastSavedInfo = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.lastSaved.never");
        }
        tv.setLastSavedInfo(lastSavedInfo);
        
        // Badge
        StatusBadgeConfig statusBadgeConfig = OrderTemplateConversionHelper.getProcessingStatusBadgeConfigForSales(pdo);
        tv.setBadgeValueText(statusBadgeConfig.text);
        tv.setBadgeContextText(statusBadgeConfig.context);
		tv.setBadgeDisplayMode(statusBadgeConfig.displayMode);
        tv.setBadgeStatusLevel(statusBadgeConfig.statusLevel);

        return tv;
    }

    private static final N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOffer(OrderCDO cdo, String variantID) {
        SalesOfferTemplateValue tv = createSalesOfferTemplateValue(cdo, variantID);
        return new N4TemplateValueWithTemplateID(tv, "n4.ui.templates.sales.SalesOfferTemplateValue.SalesOffer");
    }

    private static final N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOfferHeader(OrderCDO cdo, String variantID) {
        SalesOfferTemplateValue tv = createSalesOfferTemplateValue(cdo, variantID);
        return new N4TemplateValueWithTemplateID(tv, "n4.ui.templates.sales.SalesOfferTemplateValue.SalesOfferHeader");
    }
    
    /**
     * Builds a SalesTemplateValue summarising an order as the source of a sales return: own
     * organisation, counterpart name and address, today's date, a description of the order type,
     * and the issue date when it differs from today.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOrderForSalesReturn(OrderCDO cdo) {
        SalesTemplateValue tv = new SalesTemplateValue();

        Order pdo = cdo.getPdo();
        OrderType type = pdo.getType();
        // The organisation comes from the current access info, and its display name is used only
        // when display info is present.
        DORef organizationRef = N4Environment.getCurrentAccessInfo().getOrganizationContact();
        DisplayInfo displayInfo = organizationRef != null? organizationRef.getDisplayInfo() : null;
        if (displayInfo != null) {
            tv.setPrimaryInfo(displayInfo.getName());
        }

        // The counterpart's name is combined with its full address in one translated text when an
        // address exists, otherwise the name is shown alone.
        EntityRef entity = pdo.getEntity();
        if (entity != null) {
            String name = N4TemplateConversionHelper.getEntityRefName(entity);
            Address address = entity.getAddress();
            if (address != null) {
                tv.setSecondaryInfo(
                        I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesOrder.nameAndAddress", I18N.asParameterMap("name", name, "address", address.getFullAddress())));
            } else {
                tv.setSecondaryInfo(name);
            }
        }

        DateTime now = new DateTime();
        // The date is always the current date
        tv.setPrimaryValue(FormatHelper.formatShortDateTimeNoTime(now));
        // Sales credit memos, purchase credit memos and goods-in orders have their own
        // descriptions; every other order type falls back to the outgoing delivery text.
        String descriptionI18NKey = OrderType.SALES_CREDIT_MEMO == type ? "n4.applications.enforePOS.ordermanagement.template.salesOrderSalesReturn.type.salesReturn"
                : OrderType.PURCHASE_CREDIT_MEMO == type ? "n4.applications.enforePOS.ordermanagement.template.salesOrderSalesReturn.type.purchaseReturn"
                        : OrderType.GOODS_IN == type ? "n4.applications.enforePOS.ordermanagement.template.salesOrderSalesReturn.type.incomingDelivery"
                                : "n4.applications.enforePOS.ordermanagement.template.salesOrderSalesReturn.type.outgoingDelivery";
        tv.setSecondaryValue(I18N.translate(descriptionI18NKey));

        DateTime orderDate = pdo.getOrderDate();
        // The issue date is added only when the order has a date that is not today, so an order
        // from today shows no extra line.
        if (orderDate != null && !isSameDay(orderDate, now)) {
            tv.setDerivedValue(I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesOrderSalesReturn.issued", I18N
                    .asParameterMap("date", FormatHelper.formatShortDateTimeNoTime(orderDate))));
        }

        return new N4TemplateValueWithTemplateID(tv, "n4.ui.sales.SalesTemplateValue.salesOrderForSalesReturn");
    }
    
    /**
     * Fills a PurchaseOrderTemplateValue for both purchase order templates from the order's
     * supplier, amounts, dates, addresses, badge, purchaser and RFQ reference.
     */
    private static final PurchaseOrderTemplateValue createPurchaseOrderTemplateValue(OrderCDO cdo) {
        Order pdo = cdo.getPdo();
        PurchaseOrderTemplateValue tv = new PurchaseOrderTemplateValue();

        // supplier/merchant
        EntityRef supplierRef = pdo.getEntity();
        // Supplier handling uses isRealSupplier. For an organisation the company name becomes the
        // supplier name and the first representative goes to a separate field.
        boolean isSupplierRef = isRealSupplier(supplierRef);
        if (isSupplierRef){
        	if (supplierRef instanceof IndividualEntityRef) {
        		String supplierName = N4TemplateConversionHelper.getEntityRefName(supplierRef);
        		tv.setSupplierName(supplierName);
        	} else if (supplierRef instanceof OrganizationalEntityRef) {
        		OrganizationalEntityRef organizationalEntityRef = (OrganizationalEntityRef)supplierRef;
        		DataList<OrganizationRepresentative> organizationRepresentatives = organizationalEntityRef.getOrganizationRepresentatives();
                tv.setSupplierName(nameFromOrganizationName(organizationalEntityRef.getOrganizationName()));
        		if (organizationRepresentatives != null && organizationRepresentatives.size() > 0){
        			tv.setSupplierRepresentativeName(nameFromName(organizationRepresentatives.get(0).getName()));
        		}
        	}
        }

        tv.setMerchantName(nameFromDataObject(N4Environment.getCurrentOrganizationReference()));
        
        // general information
        tv.setLineItems(pdo.getSummary());
        
        // Purchase orders show the net amount, not the total, and only when it is non-zero.
        Money amount= pdo.getNetAmount();
        if (Money.isNotZero(amount)){
            tv.setPoAmount(amount);
        }
        
        // order number, if not empty
        String number = pdo.getNumber();
        if (!StringHelper.isEmpty(number)) {
            tv.setPoNumber(number);
        }
        
        // order date
        DateTime orderDate = pdo.getOrderDate();
        if (orderDate != null){
        	tv.setPoDate(FormatHelper.formatShortDateTimeNoTime(orderDate));
        }
        
        // Last saved
        DateTime updatedOn = pdo.getUpdatedOn();
        DateTime createdOn = pdo.getCreatedOn();
        String lastSavedInfo;
        if (updatedOn != null) {
            lastSavedInfo = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.lastSaved.format", I18N
                    .asParameterMap("timestamp", FormatHelper.formatShortDateTime(updatedOn)));
        } else if (pdo.getObjectState() != ObjectState.TRANSIENT && createdOn != null) {
            lastSavedInfo = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.lastSaved.format", I18N
                    .asParameterMap("timestamp", FormatHelper.formatShortDateTime(createdOn)));
        } else {
            lastSavedInfo = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.lastSaved.never");
        }
        tv.setLastSavedInfo(lastSavedInfo);
        
        //delivery date
        DateTime dueDate = pdo.getDueDate();
        if (dueDate != null){
        	tv.setDeliveryDate(FormatHelper.formatShortDateTimeNoTime(dueDate));
        }
                
        // Supplier Address
        OrderAddress recipientAddress = pdo.getRecipientAddress();
        // The supplier address comes from the recipient address snapshot; real suppliers without
        // one get the "no supplier address" text.
        if (recipientAddress != null && recipientAddress.getSnapshot() != null) {
            tv.setSupplierAddress(recipientAddress.getSnapshot().getFullAddress());
        } else if (isSupplierRef){
        	tv.setSupplierAddress(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.noSupplierAddressSet"));
        }
        
        // Delivery address
        OrderAddress deliveryAddress = pdo.getDeliveryAddress();
        if (deliveryAddress != null && deliveryAddress.getSnapshot() != null) {
            tv.setDeliveryAddress(deliveryAddress.getSnapshot().getFullAddress());
        }
        
        // Badge
        StatusBadgeConfig statusBadgeConfig = OrderTemplateConversionHelper.getProcessingStatusBadgeConfigForPurchasing(pdo);
        // The badge configuration comes from the purchasing variant of the status helper rather
        // than the sales one.
        tv.setBadgeValueText(statusBadgeConfig.text);
        tv.setBadgeContextText(statusBadgeConfig.context);
        tv.setBadgeDisplayMode(statusBadgeConfig.displayMode);
        tv.setBadgeStatusLevel(statusBadgeConfig.statusLevel);


        
        // Purchaser 
        String purchaserName = null;
        if (pdo.getResponsibleContact() != null){
        	Name name = pdo.getResponsibleContact().getName();
        	if (name != null) {
        		purchaserName = name.getFullName();
        	}
        }
        tv.setPurchaserName(purchaserName != null ? purchaserName : nameFromDataObject(pdo.getCreatedByUserRep()));
        
        // reference to RFQ
        DataList<Reference> references = pdo.getReferences();
		// Only the first purchase RFP reference is shown; the loop stops after it.
		for (Reference ref : references) {
			if (ref.getKey() == ReferenceKey.PURCHASE_RFP) {
				tv.setReferencedRFQNumber(nameFromDataObject(ref));
				break;
			}
		}
        return tv;
    }

    private static final N4TemplateValueWithTemplateID convertInstanceForTemplatePurchaseOrder(OrderCDO cdo, String variantID) {

        // The variant from the template name is applied after the value is built; the create
        // method itself sets none.
        PurchaseOrderTemplateValue tv = createPurchaseOrderTemplateValue(cdo);
        tv.setVariantID(variantID);
        return new N4TemplateValueWithTemplateID(tv, "n4.ui.templates.inventory.purchasing.PurchaseOrderTemplateValue.PurchaseOrder");
    }

    private static final N4TemplateValueWithTemplateID convertInstanceForTemplatePurchaseOrderHeader(OrderCDO cdo, String variantID) {

        PurchaseOrderTemplateValue tv = createPurchaseOrderTemplateValue(cdo);
        tv.setVariantID(variantID);
        return new N4TemplateValueWithTemplateID(tv, "n4.ui.templates.inventory.purchasing.PurchaseOrderTemplateValue.PurchaseOrderHeader");
    }
    
    /**
     * Fills a PurchaseReturnTemplateValue: supplier, amount or due date as the primary value,
     * return types, dates, addresses, fulfilment status and purchaser.
     */
    private static final PurchaseReturnTemplateValue createPurchaseReturnTemplateValue(OrderCDO cdo) {
        Order pdo = cdo.getPdo();
        PurchaseReturnTemplateValue tv = new PurchaseReturnTemplateValue();

        // supplier
        EntityRef supplierRef = pdo.getEntity();
        boolean isSupplierRef = isRealSupplier(supplierRef);
        if (isSupplierRef) {
            if (supplierRef instanceof IndividualEntityRef) {
                String supplierName = N4TemplateConversionHelper.getEntityRefName(supplierRef);
                tv.setSupplierName(supplierName);
            } else if (supplierRef instanceof OrganizationalEntityRef) {
                OrganizationalEntityRef organizationalEntityRef = (OrganizationalEntityRef) supplierRef;
                DataList<OrganizationRepresentative> organizationRepresentatives = organizationalEntityRef.getOrganizationRepresentatives();
                tv.setSupplierCompanyName(nameFromOrganizationName(organizationalEntityRef.getOrganizationName()));
                if (organizationRepresentatives != null && organizationRepresentatives.size() > 0) {
                    tv.setSupplierName(nameFromName(organizationRepresentatives.get(0).getName()));
                }
            }
        }

        tv.setMerchantName(nameFromDataObject(N4Environment.getCurrentOrganizationReference()));

        // general information
        tv.setLineItems(pdo.getSummary());
        
        // The primary value starts as the formatted total, or the translated null-money text when
        // the total is zero.
        Money amount= getTotalAmount(cdo);
        String primaryValue;
        if (amount != null) {
            primaryValue = FormatHelper.formatMoney(amount);
        } else {
            primaryValue = I18N.translate("n4.stdlib.defaultstringrepresentations.nullMoney");
        }
        {
        	DataEnumSet<LineItemType> returnTypes = pdo.getLineItemTypes();
            String secondaryValueString = "";
        	// With no return types the secondary text is the translated "none"; otherwise the
        	// localized type names are joined in set order.
        	if (returnTypes == null || returnTypes.size() == 0) {
        		secondaryValueString = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.returnType.none");
        	} else {
            	secondaryValueString = joinedStringFor(returnTypes.stream().map(t -> t.getLocalizedString()).collect(Collectors.toCollection(() -> new ArrayList<>())).iterator());
            	// Inside this branch the set is not empty, so this check means exactly one return
            	// type.
            	if (returnTypes.size() <= 1) {
            		// only one entry:
            		LineItemType type = returnTypes.iterator().next();
            		// A single repair or replacement type with a due date replaces the amount with
            		// the due date as the primary value. Mixed types, or a credit request, keep
            		// the amount.
            		if ((type == LineItemType.REPAIR) || (type == LineItemType.REPLACEMENT)) {
                        DateTime dueDate = pdo.getDueDate();
                		if (dueDate != null){
                			primaryValue = FormatHelper.formatShortDateTimeNoTime(dueDate);
                       	}
            		}
            	}
        	}
        	tv.setPrimaryValue(primaryValue);
        	tv.setReturnTypes(secondaryValueString);
        }
        
        // order number, if not empty
        String number = pdo.getNumber();
        if (!StringHelper.isEmpty(number)) {
            tv.setPrNumber(number);
        }
        
        {
        	// order date
        	DateTime orderDate = pdo.getOrderDate();
        	if (orderDate != null){
        		tv.setPrDate(FormatHelper.formatShortDateTimeNoTime(orderDate));
        	}
        	//last saved date
        	DateTime updatedOn = pdo.getUpdatedOn();
            DateTime createdOn = pdo.getCreatedOn();
            // Only a date without time is stored here; update time takes precedence, and creation
            // time counts only for orders that are not TRANSIENT.
            if (updatedOn != null) {
                tv.setPrLastSavedDate(FormatHelper.formatShortDateTimeNoTime(updatedOn));
            } else if (pdo.getObjectState() != ObjectState.TRANSIENT && createdOn != null) {
                tv.setPrLastSavedDate(FormatHelper.formatShortDateTimeNoTime(createdOn));
            }
        }
        
    	// Supplier Address
        OrderAddress recipientAddress = pdo.getRecipientAddress();
        if (recipientAddress != null && recipientAddress.getSnapshot() != null) {
            tv.setSupplierDeliveryAddress(recipientAddress.getSnapshot().getFullAddress());
        } else if (isSupplierRef){
        	tv.setSupplierDeliveryAddress(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.noSupplierDeliveryAddressSet"));
        }
        
        // Delivery address
        OrderAddress deliveryAddress = pdo.getDeliveryAddress();
        if (deliveryAddress != null && deliveryAddress.getSnapshot() != null) {
            tv.setDeliveryAddress(deliveryAddress.getSnapshot().getFullAddress());
        }
        
        // Purchase Return status
        FulfillmentStatusType fulfillmentStatus = StatusHelper.toStatusType(pdo.getFulfillmentStatus());
        // The status text is the localized fulfilment status, and it is left unset when the order
        // has none.
        if (fulfillmentStatus != null) {
            tv.setPrStatus(fulfillmentStatus.getLocalizedString());
        }
        
        // Purchaser 
        String purchaserName = null;
        if (pdo.getResponsibleContact() != null){
        	Name name = pdo.getResponsibleContact().getName();
        	if (name != null) {
        		purchaserName = name.getFullName();
        	}
        }
        tv.setPurchaserName(purchaserName != null ? purchaserName : nameFromDataObject(pdo.getCreatedByUserRep()));
        
        return tv;
    }

    private static final N4TemplateValueWithTemplateID convertInstanceForTemplatePurchaseReturn(OrderCDO cdo) {

        PurchaseReturnTemplateValue tv = createPurchaseReturnTemplateValue(cdo);
        Order pdo = cdo.getPdo();
        JobStatusType orderJobStatus = StatusHelper.toStatusType(pdo.getStatus());
        FulfillmentStatusType fulfillmentStatus = StatusHelper.toStatusType(pdo.getFulfillmentStatus());
        // Variant rule: a PLANNED order is Draft. Otherwise a fulfilment status other than
        // ACKNOWLEDGED makes it Active, and anything else, including no fulfilment status, is
        // Generic.
        if (orderJobStatus == JobStatusType.PLANNED) {
            tv.setVariantID("Draft");
        } else if (fulfillmentStatus != null && fulfillmentStatus != FulfillmentStatusType.ACKNOWLEDGED) {
            tv.setVariantID("Active");
        } else {
            tv.setVariantID("Generic");
        }
        return new N4TemplateValueWithTemplateID(tv, "n4.ui.templates.inventory.PurchaseReturnTemplateValue.PurchaseReturn");
    }

    private static final N4TemplateValueWithTemplateID convertInstanceForTemplatePurchaseReturnHeader(OrderCDO cdo) {

        // Same variant rule as convertInstanceForTemplatePurchaseReturn; only the template ID
        // differs.
        PurchaseReturnTemplateValue tv = createPurchaseReturnTemplateValue(cdo);
        Order pdo = cdo.getPdo();
        JobStatusType orderJobStatus = StatusHelper.toStatusType(pdo.getStatus());
        FulfillmentStatusType fulfillmentStatus = StatusHelper.toStatusType(pdo.getFulfillmentStatus());
        if (orderJobStatus == JobStatusType.PLANNED) {
            tv.setVariantID("Draft");
        } else if (fulfillmentStatus != null && fulfillmentStatus != FulfillmentStatusType.ACKNOWLEDGED) {
            tv.setVariantID("Active");
        } else {
            tv.setVariantID("Generic");
        }
        return new N4TemplateValueWithTemplateID(tv, "n4.ui.templates.inventory.PurchaseReturnTemplateValue.PurchaseReturnHeader");
    }
    
/**
 * Fills a RequestForQuoteTemplateValue with supplier, status, expiration date, number, dates,
 * supplier address and staff person.
 */
private static final RequestForQuoteTemplateValue createRequestForQuoteTemplateValue(OrderCDO cdo) {
        Order pdo = cdo.getPdo();
        RequestForQuoteTemplateValue tv = new RequestForQuoteTemplateValue();

        // supplier/merchant
        EntityRef supplierRef = pdo.getEntity();
        boolean isSupplierRef = isRealSupplier(supplierRef);
        if (isSupplierRef){
        	if (supplierRef instanceof IndividualEntityRef) {
        		String supplierName = N4TemplateConversionHelper.getEntityRefName(supplierRef);
        		tv.setSupplierName(supplierName);
        	} else if (supplierRef instanceof OrganizationalEntityRef) {
        		OrganizationalEntityRef organizationalEntityRef = (OrganizationalEntityRef)supplierRef;
        		DataList<OrganizationRepresentative> organizationRepresentatives = organizationalEntityRef.getOrganizationRepresentatives();
        		tv.setSupplierCompanyName(nameFromOrganizationName(organizationalEntityRef.getOrganizationName()));
        		if (organizationRepresentatives != null && organizationRepresentatives.size() > 0){
        			tv.setSupplierName(nameFromName(organizationRepresentatives.get(0).getName()));
        		}
        	}
        }
        tv.setMerchantName(nameFromDataObject(N4Environment.getCurrentOrganizationReference()));
        
        // general information
        tv.setLineItems(pdo.getSummary());
        // The status shown is the localized fulfilment status, not the job status.
        FulfillmentStatusType rfqStatus = StatusHelper.toStatusType(pdo.getFulfillmentStatus());
        if (rfqStatus != null) {
            tv.setStatus(rfqStatus.getLocalizedString());
        }	
                        
        //expiration date
        DateTime dueDate = pdo.getDueDate();
        // The expiration field is always filled: the formatted due date, or a translated "no
        // expiration date" text.
        if (dueDate != null){
        	tv.setExpirationDate(FormatHelper.formatShortDateTimeNoTime(dueDate));
        } else {
        	tv.setExpirationDate(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestforQuoteTemplateValue.noExpirationDate"));
        }
        
        // order number, if not empty
        String number = pdo.getNumber();
        if (!StringHelper.isEmpty(number)) {
            tv.setRfqNumber(number);
        }
        
        // order date
        DateTime orderDate = pdo.getOrderDate();
        if (orderDate != null){
        	tv.setRfqDate(FormatHelper.formatShortDateTimeNoTime(orderDate));
        }
        
        // last saved date
        DateTime updatedOn = pdo.getUpdatedOn();
        DateTime createdOn = pdo.getCreatedOn();
        // The last-saved date follows the same rule as purchase returns: update time first, then
        // creation time for orders that are not TRANSIENT.
        if (updatedOn != null) {
        	tv.setRfqLastSavedDate(FormatHelper.formatShortDateTimeNoTime(updatedOn));
        } else if (pdo.getObjectState() != ObjectState.TRANSIENT && createdOn != null) {
        	tv.setRfqLastSavedDate(FormatHelper.formatShortDateTimeNoTime(createdOn));
        }
        
        // Supplier Address
        OrderAddress recipientAddress = pdo.getRecipientAddress();
        if (recipientAddress != null && recipientAddress.getSnapshot() != null) {
            tv.setSupplierAddress(recipientAddress.getSnapshot().getFullAddress());
        } else if (isSupplierRef){
        	tv.setSupplierAddress(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestforQuoteTemplateValue.noSupplierAddressSet"));
        }
                
        // Staff person
        String staffMemberName = null;
        if (pdo.getResponsibleContact() != null){
        	Name name = pdo.getResponsibleContact().getName();
        	if (name != null) {
        		staffMemberName = name.getFullName();
        	}
        }
        tv.setStaffPersonName(staffMemberName != null ? staffMemberName : nameFromDataObject(pdo.getCreatedByUserRep()));
        return tv;
    }

    private static final N4TemplateValueWithTemplateID convertInstanceForTemplateRequestForQuote(OrderCDO cdo) {

        RequestForQuoteTemplateValue tv = createRequestForQuoteTemplateValue(cdo);
        Order pdo = cdo.getPdo();
        JobStatusType orderJobStatus = StatusHelper.toStatusType(pdo.getStatus());
        FulfillmentStatusType fulfillmentStatus = StatusHelper.toStatusType(pdo.getFulfillmentStatus());
        // Draft, Active or Generic is chosen as for purchase returns.
        if (orderJobStatus == JobStatusType.PLANNED) {
            tv.setVariantID("Draft");
        } else if (fulfillmentStatus != null && fulfillmentStatus != FulfillmentStatusType.ACKNOWLEDGED) {
            tv.setVariantID("Active");
        } else {
            tv.setVariantID("Generic");
        }
        return new N4TemplateValueWithTemplateID(tv, "n4.ui.templates.inventory.RequestForQuoteTemplateValue.RequestForQuote");
    }

    private static final N4TemplateValueWithTemplateID convertInstanceForTemplateRequestForQuoteHeader(OrderCDO cdo) {

        // Same as convertInstanceForTemplateRequestForQuote with the header template ID.
        RequestForQuoteTemplateValue tv = createRequestForQuoteTemplateValue(cdo);
        Order pdo = cdo.getPdo();
        JobStatusType orderJobStatus = StatusHelper.toStatusType(pdo.getStatus());
        FulfillmentStatusType fulfillmentStatus = StatusHelper.toStatusType(pdo.getFulfillmentStatus());
        if (orderJobStatus == JobStatusType.PLANNED) {
            tv.setVariantID("Draft");
        } else if (fulfillmentStatus != null && fulfillmentStatus != FulfillmentStatusType.ACKNOWLEDGED) {
            tv.setVariantID("Active");
        } else {
            tv.setVariantID("Generic");
        }
        return new N4TemplateValueWithTemplateID(tv, "n4.ui.templates.inventory.RequestForQuoteTemplateValue.RequestForQuoteHeader");
    }
    
	/**
	 * Builds the inventory transfer header: source and target storage locations, a status text,
	 * the transfer number, an optional date and the responsible contact.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateInventoryTransferHeader(OrderCDO cdo) {
        SalesTemplateValue tv = new SalesTemplateValue();
        
        Order pdo = cdo.getPdo();
        
        PDORef<StorageLocation> sourceRef = pdo.getStorageLocation();
        // A missing location or display info becomes an empty string in the location text, so a
        // transfer without a target still shows its source.
        DisplayInfo sourceInfo = sourceRef != null ? pdo.getStorageLocation().getDisplayInfo() : null;
        PDORef<StorageLocation> destinationRef = pdo.getDestinationStorageLocation();
        DisplayInfo destinationInfo = destinationRef != null ? pdo.getDestinationStorageLocation().getDisplayInfo() : null;

		String primaryInfo = I18N.translateWithParams(
				"n4.applications.enforePOS.inventory.template.inventoryTransferHeader.locations", I18N
						.asParameterMap("source", sourceInfo != null ? sourceInfo.getName() : "", "target", destinationInfo != null ? destinationInfo.getName() : ""));
		tv.setPrimaryInfo(primaryInfo);

		// Translation key used when no case below replaces it; the key is translated only after
		// the switch.
		String status = "n4.applications.enforePOS.inventory.template.inventoryTransferHeader.inPreparation";
		DateTime date = null;
		FulfillmentStatusType orderFulfillmentStatus = StatusHelper.toStatusType(pdo.getFulfillmentStatus());
        if (orderFulfillmentStatus != null) {
            // Received and fulfilled count as delivered, and shipped as in delivery; these three
            // cases leave the date null, so the date field shows the "no date" text.
            switch (orderFulfillmentStatus) {
                case RECEIVED:
                case FULFILLED:
                    status = "n4.applications.enforePOS.inventory.template.inventoryTransferHeader.delivered";
                    break;
                case SHIPPED:
                    status = "n4.applications.enforePOS.inventory.template.inventoryTransferHeader.inDelivery";
                    break;
                // Pending delivery is the only named status that also shows the order date.
                case IN_PROCESS:
                    status = "n4.applications.enforePOS.inventory.template.inventoryTransferHeader.pendingDelivery";
                    date = pdo.getOrderDate();
                    break;
                // Other fulfilment statuses keep the "in preparation" text and show the order
                // date.
                default: {
                    date = pdo.getOrderDate();
                }
            }
        } else {
            // A transfer without fulfilment status is treated like the default case: in
            // preparation, with the order date.
            date = pdo.getOrderDate();
        }

		// The status text goes into the primary value, so the primary info built from the
		// locations above remains.
		tv.setPrimaryValue(I18N.translate(status));
		tv.setSecondaryInfo(I18N.translateWithParams("n4.applications.enforePOS.inventory.template.inventoryTransferHeader.transfer", I18N.asParameterMap("number", pdo.getNumber())));

        // The date goes through inverseDateString, so a null date turns into the translated "no
        // date" text.
        tv.setSecondaryValue(inverseDateString(date));

        ContactRef contactRef = pdo.getResponsibleContact();
        // The additional info is the display name of the responsible contact's object, set only
        // when reference and display info both exist.
        if (contactRef != null && contactRef.getContactObjRef() != null) {
            DisplayInfo contactInfo = contactRef.getContactObjRef().getDisplayInfo();
            if (contactInfo != null) {
                tv.setAdditionalInfo(contactInfo.getName());
            }
        }

        return new N4TemplateValueWithTemplateID(tv, "n4.ui.sales.SalesTemplateValue.inventoryTransferHeader");
	}
    
    /**
     * Dispatches on the template name. Names with a known prefix ending in an underscore carry a
     * variant after the first underscore, exact names use the Generic variant or their own variant
     * logic, and any other name, including null, goes to OrderTemplateConvertAPI with the wrapped
     * order. The object is cast to OrderCDO on every path, so any other type fails with a
     * ClassCastException.
     */
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String template, Object object) {
        // Prefixed names are checked only for a non-null template; a null template skips every
        // equals check below as well and reaches the fallback.
        if (template != null) {
            if (template.startsWith("SalesOrder_")) {
                // The variant is everything after the first underscore. Example:
                // "SalesOrder_CanceledFull" gives "CanceledFull", which switches on the void
                // fields.
                String variantID = template.substring(template.indexOf('_') + 1);
                return convertInstanceForTemplateSalesOrder((OrderCDO) object, variantID);
            }
            // "SalesOrderHeader_..." does not match the "SalesOrder_" prefix, because the
            // character after "SalesOrder" differs, so the order of these checks does not matter.
            if (template.startsWith("SalesOrderHeader_")) {
                String variantID = template.substring(template.indexOf('_') + 1);
                return convertInstanceForTemplateSalesOrderHeader((OrderCDO) object, variantID);
            }
            if (template.startsWith("SalesReturn_")) {
            	String variantID = template.substring(template.indexOf('_') + 1);
                return convertInstanceForTemplateSalesReturn((OrderCDO) object, variantID);
            }
            if (template.startsWith("SalesReturnHeader_")) {
            	String variantID = template.substring(template.indexOf('_') + 1);
                return convertInstanceForTemplateSalesReturnHeader((OrderCDO) object, variantID);
            }
            if (template.startsWith("SalesOffer_")) {
            	String variantID = template.substring(template.indexOf('_') + 1);
                return convertInstanceForTemplateSalesOffer((OrderCDO) object, variantID);
            }
            if (template.startsWith("SalesOfferHeader_")) {
            	String variantID = template.substring(template.indexOf('_') + 1);
                return convertInstanceForTemplateSalesOfferHeader((OrderCDO) object, variantID);
            }
            if (template.startsWith("PurchaseOrder_")) {
            	String variantID = template.substring(template.indexOf('_') + 1);
                return convertInstanceForTemplatePurchaseOrder((OrderCDO) object, variantID);
            }
            if (template.startsWith("PurchaseOrderHeader_")) {
            	String variantID = template.substring(template.indexOf('_') + 1);
                return convertInstanceForTemplatePurchaseOrderHeader((OrderCDO) object, variantID);
            }
        }
        // Exact names without a suffix; families that accept variants fall back to Generic here.
        if ("SalesOrder".equals(template)) {
        	final String defaultVariantID = "Generic";
            return convertInstanceForTemplateSalesOrder((OrderCDO) object, defaultVariantID);
        }
        if ("SalesOrderHeader".equals(template)) {
        	final String defaultVariantID = "Generic";
            return convertInstanceForTemplateSalesOrderHeader((OrderCDO) object, defaultVariantID);
        }
        // Narrow, goods out, purchase return, request for quote, register and transfer templates
        // take no variant from the name, so "GoodsOut_X" would not reach them and would go to the
        // fallback.
        if ("SalesOrderNarrow".equals(template)) {
            return convertInstanceForTemplateSalesOrderNarrow((OrderCDO) object);
        }
        if ("SalesReturn".equals(template)) {
        	final String defaultVariantID = "Generic";
            return convertInstanceForTemplateSalesReturn((OrderCDO) object, defaultVariantID);
        }
        if ("SalesReturnHeader".equals(template)) {
        	final String defaultVariantID = "Generic";
            return convertInstanceForTemplateSalesReturnHeader((OrderCDO) object, defaultVariantID);
        }
        if ("SalesOffer".equals(template)) {
        	final String defaultVariantID = "Generic";
            return convertInstanceForTemplateSalesOffer((OrderCDO) object, defaultVariantID);
        }
        if ("SalesOfferHeader".equals(template)) {
        	final String defaultVariantID = "Generic";
            return convertInstanceForTemplateSalesOfferHeader((OrderCDO) object, defaultVariantID);
        }
        if ("GoodsOut".equals(template)) {
            return convertInstanceForTemplateGoodsOut((OrderCDO) object);
        }
        if ("GoodsOutHeader".equals(template)) {
            return convertInstanceForTemplateGoodsOutHeader((OrderCDO) object);
        }
        if ("PurchaseOrder".equals(template)) {
        	final String defaultVariantID = "Generic";
            return convertInstanceForTemplatePurchaseOrder((OrderCDO) object, defaultVariantID);
        }
        if ("PurchaseOrderHeader".equals(template)) {
        	final String defaultVariantID = "Generic";
            return convertInstanceForTemplatePurchaseOrderHeader((OrderCDO) object, defaultVariantID);
        }
        if ("PurchaseReturn".equals(template)) {
            return convertInstanceForTemplatePurchaseReturn((OrderCDO) object);
        }
        if ("PurchaseReturnHeader".equals(template)) {
            return convertInstanceForTemplatePurchaseReturnHeader((OrderCDO) object);
        }
        if ("RequestForQuote".equals(template)) {
            return convertInstanceForTemplateRequestForQuote((OrderCDO) object);
        }
        if ("RequestForQuoteHeader".equals(template)) {
            return convertInstanceForTemplateRequestForQuoteHeader((OrderCDO) object);
        }
        if ("RegisterBonHeader".equals(template)) {
            return convertInstanceForTemplateRegisterBonHeader((OrderCDO) object);
        }
        if ("RegisterBonHeaderCustomerDisplay".equals(template)) {
            return convertInstanceForTemplateRegisterBonHeaderCustomerDisplay((OrderCDO) object);
        }
        if ("SelfServiceRegisterBonHeader".equals(template)) {
            return convertInstanceForTemplateSelfServiceRegisterBonHeader((OrderCDO) object);
        }
        if ("SalesOrderForSalesReturn".equals(template)) {
            return convertInstanceForTemplateSalesOrderForSalesReturn((OrderCDO) object);
        }
        if ("InventoryTransferHeader".equals(template)) {
            return convertInstanceForTemplateInventoryTransferHeader((OrderCDO) object);
        }
        // Unknown template names are handed to the converter for the order itself rather than its
        // CDO.
        OrderCDO cdo = (OrderCDO) object;
        return new OrderTemplateConvertAPI().convertInstanceForTemplate(template, cdo.getPdo());
    }

}
