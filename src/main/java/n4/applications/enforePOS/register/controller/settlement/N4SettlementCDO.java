/*
 * Holds the working state of one settlement invoice: its line items, the income transaction behind
 * it (null until one is issued), the pricing selections, and cached amounts for total, paid,
 * vouchers and savings. Amounts are filled from the income transaction, from price-rule evaluation
 * results, or adjusted step by step as line items are added, removed or requantified. Pricing
 * selections are merged in from orders, other invoices or income transactions through addData.
 * persistCommands compares this state with the income transaction and appends delete, issue,
 * item-change, default-invoice and reevaluation commands to caller-owned lists, while
 * evaluateIncome followed by applyEvaluateIncome refreshes the amounts; the template methods turn
 * the result into display values.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.orders.Discount;
import com.n4.framework.metacompany.jobs.orders.DiscountType;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustment;
import com.n4.framework.metacompany.jobs.orders.SalesVoucherAdjustment;
import com.n4.framework.metacompany.ledger.BillingType;
import com.n4.framework.metacompany.ledger.DiscountApplicationSnapshot;
import com.n4.framework.metacompany.ledger.DueTracking;
import com.n4.framework.metacompany.ledger.EarnedLineItemAmount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PricingEvaluationData;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.ledger.SalesVoucherDisplayInfo;
import com.n4.framework.metacompany.ledger.SalesVoucherType;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.metacompany.pricerules.InvoiceEvaluationResult;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.pricerules.PriceRuleEngine;
import com.n4.framework.metacompany.pricerules.TransientInvoiceEvaluationResult;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.ISecondaryCommand;
import com.n4.framework.model.command.PrimaryCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.TripleLineTemplateValue;
import com.n4.framework.ui.templates.generic.TripleLineTemplateValueBase;
import com.n4.framework.ui.templates.generic.TripleLineWithHeaderTemplateValue;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import n4.applications.enforePOS.register.controller.N4RegisterHelper;

/**
 * Property setters go through checkAndSetChangedValue with a property name, except the unique
 * number, which is assigned directly; the unit item list is observed through observingChanged.
 */
public class N4SettlementCDO extends N4Object {
	/**
	 * Bit flags returned by checkItemChanges and combined with OR, so a result of 3 means items
	 * were both added and removed; persistCommands picks its command lists from this value.
	 */
	protected static final int FLAG_CHANGED_ADD = 1;
	protected static final int FLAG_CHANGED_REMOVE = 2;
	private static final long serialVersionUID = -7622706039047429422L;

	/**
	 * Top-level settlement line items; each may carry option items of its own, which the
	 * evaluation, voucher and fulfillment helpers walk as well.
	 */
	private final DataList<N4SettlementLineItemCDO> m_unitItems;
	/**
	 * Null while the invoice has not been issued; isActive, isDeleted, persistCommands and the
	 * amount refresh methods all branch on this.
	 */
	private IncomeTransaction m_incomeTransaction;
	/**
	 * Pricing selections for this invoice; may be null until getInitialisedPricingEvaluationData
	 * creates one, and persistCommands compares it against the transaction's own data to detect
	 * changes.
	 */
	private PricingEvaluationData m_pricingEvaluationData;
	/**
	 * Last transient evaluation result applied; cleared when the evaluation data is reset or an
	 * evaluation yields nothing.
	 */
	private TransientInvoiceEvaluationResult m_evaluationResultData;
	private EntityRef m_customer;
	private String m_description;
	/**
	 * The amount fields may be null for "no amount"; the calculate helpers start from null and
	 * accumulate with Money.addTo, so an empty input leaves null.
	 */
	private Money m_totalAmount;
	private Money m_paidAmount;
	private Money m_vouchersAmount;
	private Money m_savings;

	// client data
	private int m_uniqueNumber;

	/**
	 * Set to true by persistCommands and addCommand whenever work is queued for this invoice;
	 * nothing in this class resets it and the copy constructor does not carry it over.
	 */
	protected boolean m_wasUpdated;

	/**
	 * A new instance starts with observing switched off and an empty item list.
	 */
	public N4SettlementCDO() {
		super();
		observe(false);
		m_unitItems = new DataList<>();
	}

	/**
	 * Object-valued members are copied through cloneCopy with the given mode, while the
	 * description and the Money amounts are assigned as the same references; m_wasUpdated is not
	 * copied and starts false.
	 */
	public N4SettlementCDO(final N4SettlementCDO source, final int mode) {
		super(source, mode);
		m_unitItems = cloneCopy(source.m_unitItems, mode);
		m_incomeTransaction = cloneCopy(source.m_incomeTransaction, mode);
		m_pricingEvaluationData = cloneCopy(source.m_pricingEvaluationData, mode);
		m_evaluationResultData = cloneCopy(source.m_evaluationResultData, mode);
		m_customer = cloneCopy(source.m_customer, mode);
		m_description = source.m_description;
		m_totalAmount = source.m_totalAmount;
		m_paidAmount = source.m_paidAmount;
		m_vouchersAmount = source.m_vouchersAmount;
		m_savings = source.m_savings;
		// Transient data
		m_uniqueNumber = source.m_uniqueNumber;
	}

	public boolean wasUpdated() {
		return m_wasUpdated;
	}

	public DataList<N4SettlementLineItemCDO> getUnitItems() {
		return m_unitItems;
	}

	public void setIncomeTransaction(final IncomeTransaction value) {
		// The property name passed here identifies the change; the lambda performs the actual
		// assignment, and every other setter below follows this pattern.
		checkAndSetChangedValue("incomeTransaction", m_incomeTransaction, value,
				(final IncomeTransaction v) -> {
					this.m_incomeTransaction = v;
				});
	}

	public IncomeTransaction getIncomeTransaction() {
		return m_incomeTransaction;
	}

	public void setPricingEvaluationData(final PricingEvaluationData value) {
		checkAndSetChangedValue("pricingEvaluationData", m_pricingEvaluationData, value,
				(final PricingEvaluationData v) -> {
					this.m_pricingEvaluationData = v;
				});
	}

	public PricingEvaluationData getPricingEvaluationData() {
		return m_pricingEvaluationData;
	}

	/**
	 * Creates and stores an empty PricingEvaluationData on first use, so callers such as addData
	 * can add to its lists directly without a null check.
	 */
	public PricingEvaluationData getInitialisedPricingEvaluationData() {
		PricingEvaluationData evaluationData = getPricingEvaluationData();

		if (evaluationData == null) {
			evaluationData = new PricingEvaluationData();
			setPricingEvaluationData(evaluationData);
		}

		return evaluationData;
	}

	public void setEvaluationResultData(final TransientInvoiceEvaluationResult value) {
		checkAndSetChangedValue("evaluationResultData", m_evaluationResultData, value,
				(final TransientInvoiceEvaluationResult v) -> {

					this.m_evaluationResultData = v;
				});
	}

	public TransientInvoiceEvaluationResult getEvaluationResultData() {
		return m_evaluationResultData;
	}

	/**
	 * Same lazy creation as getInitialisedPricingEvaluationData, for the transient evaluation
	 * result.
	 */
	public TransientInvoiceEvaluationResult getInitialisedEvaluationResultData() {
		TransientInvoiceEvaluationResult evaluationData = getEvaluationResultData();

		if (evaluationData == null) {
			evaluationData = new TransientInvoiceEvaluationResult();
			setEvaluationResultData(evaluationData);
		}

		return evaluationData;
	}

	public void setCustomer(final EntityRef value) {
		checkAndSetChangedValue("customer", m_customer, value,
				(final EntityRef v) -> {
					this.m_customer = v;
				});
	}

	public EntityRef getCustomer() {
		return m_customer;
	}

	public void setDescription(final String value) {
		checkAndSetChangedValue("description", m_description, value,
				(final String v) -> {
					this.m_description = v;
				});
	}

	public String getDescription() {
		return m_description;
	}

	public void setTotalAmount(final Money value) {
		checkAndSetChangedValue("totalAmount", m_totalAmount, value,
				(final Money v) -> {
					this.m_totalAmount = v;
				});
	}

	public Money getTotalAmount() {
		return m_totalAmount;
	}

	public void setPaidAmount(final Money value) {
		checkAndSetChangedValue("paidAmount", m_paidAmount, value,
				(final Money v) -> {
					this.m_paidAmount = v;
				});
	}

	public Money getPaidAmount() {
		return m_paidAmount;
	}

	public void setVouchersAmount(final Money value) {
		checkAndSetChangedValue("vouchersAmount", m_vouchersAmount, value,
				(final Money v) -> {
					this.m_vouchersAmount = v;
				});
	}

	public Money getVouchersAmount() {
		return m_vouchersAmount;
	}

	public void setSavings(final Money value) {
		checkAndSetChangedValue("savings", m_savings, value,
				(final Money v) -> {
					this.m_savings = v;
				});
	}

	public Money getSavings() {
		return m_savings;
	}

	@Override
	protected void observingChanged(boolean observe) {
		// The unit item list is switched before the base class, so the items follow the same
		// observing state as the invoice itself.
		checkForObserving(observe, "unitItems", m_unitItems);
		super.observingChanged(observe);
	}

	@Override
	protected N4Object _createClone(final int mode) {
		return new N4SettlementCDO(this, mode);
	}

	// ------------- Client properties ---------------------

	public void setUniqueNumber(int uniqueNumber) {
		// Assigned directly, without checkAndSetChangedValue, unlike the persisted properties
		// above.
		this.m_uniqueNumber = uniqueNumber;
	}

	public int getUniqueNumber() {
		return m_uniqueNumber;
	}

	// ------------- Utility methods ---------------------

	private static final int getUniqueNumberFromIncomeTransaction(final IncomeTransaction incomeTransaction) {
		// Returns -1 for a null transaction, an empty description, or a description without a
		// readable number.
		if (incomeTransaction == null) {
			return -1;
		}

		final String description = incomeTransaction.getDescription();
		if (StringHelper.isEmpty(description)) {
			return -1;
		}

		// Only the first '#' counts; for "Table #12 of 3" parsing starts at index 7 and yields 12,
		// ignoring the later 3.
		int start = description.indexOf('#');
		final int num = description.length();

		// Without a '#', parsing starts at the first digit: "Invoice 34" yields 34; with no digits
		// at all start ends at the string length.
		if (start < 0) {
			// skip all non-digits
			for (start = 0; start < num; start++) {
				final char ch = description.charAt(start);
				if ((ch >= '0') && (ch <= '9')) {
					break;
				}
			}
		} else {
			// skip '#'
			start++;
		}

		// Extends end over consecutive digits only, so "#12b" stops before 'b' and parses "12".
		int end = start;
		for (; end < num; end++) {
			final char ch = description.charAt(end);
			if ((ch >= '0') && (ch <= '9')) {
				continue;
			}

			break;
		}

		// An empty digit run, as in "#abc", gives substring "" and parseInt throws; so does a run
		// too long for an int, and both cases fall through to -1.
		try {
			final String valueStr = description.substring(start, end);
			return Integer.parseInt(valueStr);
		} catch (final Exception ex) {
			// cannot parse a value
			return -1;
		}
	}

	/**
	 * Adds the gross amount of every item discount and every order discount over all line items;
	 * two items with item discounts 1.00 and 0.50 plus an order discount of 2.00 give 3.50, and no
	 * discounts at all give null.
	 */
	private static final Money calculateSavings(final DataList<EarnedLineItemAmount> lineItemData) {
		Money savings = null;
		for (final EarnedLineItemAmount lineItemAmount : lineItemData) {
			// Add item discounts
			for (final DiscountApplicationSnapshot itemDiscount : lineItemAmount.getItemDiscounts()) {
				final Money discountGross = itemDiscount.getAmount().getGrossAmount();
				savings = Money.addTo(discountGross, savings);
			}
			// Add order discounts
			for (final DiscountApplicationSnapshot orderDiscount : lineItemAmount.getOrderDiscounts()) {
				final Money discountGross = orderDiscount.getAmount().getGrossAmount();
				savings = Money.addTo(discountGross, savings);
			}
		}
		return savings;
	}

	/**
	 * Sums the used amount of each applicable voucher; an empty list yields null rather than a
	 * zero amount.
	 */
	private static final Money calculateVouchersAmount(final DataList<SalesVoucherAdjustment> vouchers) {
		Money vouchersAmount = null;
		for (final SalesVoucherAdjustment voucher : vouchers) {
			vouchersAmount = Money.addTo(voucher.getUsedAmount(), vouchersAmount);
		}
		return vouchersAmount;
	}

	public boolean hasSavings() {
		// False both for null and for zero savings.
		return Money.isNotZero(getSavings());
	}

	// ------------- Common methods ---------------------

	public Promise<Void, ?> init(final N4SettlementBuilderCDO ownerInvoice) {
		// With a transaction, the customer is rebuilt asynchronously from its entity and
		// representative and set only when the promise resolves; without one, an already resolved
		// promise is returned and the customer is left as it is.
		IncomeTransaction incomeTransaction = getIncomeTransaction();
		if (incomeTransaction != null) {
			return ContactsHelper.createEntityRef(
					incomeTransaction.getEntity(),
					incomeTransaction.getRepresentative(),
					false).then(
					(final EntityRef result) -> {
						setCustomer(result);
						return null;
					},
					Promise.emptyFailureHandler());
		}
		return Promise.when(null);
	}

	// ------------- Init methods ---------------------

	public void initFromIncomeTransaction(final IncomeTransaction incomeTransaction) {
		updateFromIncomeTransaction(incomeTransaction);
	}

	/**
	 * Collects the SALES_ORDER references of the transaction, casting each target to an order
	 * reference; a null transaction gives an empty immutable list.
	 */
	public static final List<PDORef<Order>> getOrderContextFromIncomeTransaction(final IncomeTransaction incomeTransaction) {
		if (incomeTransaction == null) {
			return Collections.emptyList();
		}

		final List<PDORef<Order>> result = new ArrayList<>();
		final DataList<Reference> references = incomeTransaction.getReferences();
		for (final Reference reference : references) {
			if (reference.getKey() == ReferenceKey.SALES_ORDER) {
				result.add((PDORef<Order>) reference.getRef());
			}
		}

		return result;
	}

	// ------------- Update methods ---------------------

	public void updateFromIncomeTransaction(final IncomeTransaction incomeTransaction) {
		// The transaction must not be null; it is stored first and then dereferenced for every
		// derived value.
		setIncomeTransaction(incomeTransaction);

		// The local pricing data is taken from cloneObject, or created empty, rather than being
		// the transaction's own object, so later merges through addData change only local data and
		// addStandardChangedCommands can still compare the two to find differences.
		PricingEvaluationData pricingEvaluationData = incomeTransaction.getPricingEvaluationData();
		if (pricingEvaluationData != null) {
			pricingEvaluationData = (PricingEvaluationData) pricingEvaluationData.cloneObject();
		} else {
			pricingEvaluationData = new PricingEvaluationData();
		}
		setPricingEvaluationData(pricingEvaluationData);
		setDescription(incomeTransaction.getDescription());

		// client storage
		setUniqueNumber(getUniqueNumberFromIncomeTransaction(incomeTransaction));

		// Total and paid come from the transaction and savings from its recorded line items; the
		// vouchers amount is left as it was.
		final Money totalAmount = incomeTransaction.getTotalGrossAmount();
		final Money paidAmount = getPaidAmountFromIncomeTransaction(incomeTransaction);
		setTotalAmount(totalAmount);
		setPaidAmount(paidAmount);

		final Money savings = calculateSavings(incomeTransaction.getLineItemReferences());
		setSavings(savings);

	}

	/**
	 * Only the vouchers amount is refreshed from a persisted evaluation result; totals and line
	 * items stay untouched.
	 */
	protected void updateFromInvoiceEvaluationResult(final InvoiceEvaluationResult evaluationResult) {
		final Money vouchersAmount = calculateVouchersAmount(evaluationResult.getApplicableSalesVouchers());
		setVouchersAmount(vouchersAmount);
	}

	/**
	 * Replaces the cached amounts with the evaluated ones, then pushes each evaluated line amount
	 * onto the matching local item.
	 */
	protected void updateFromTransientInvoiceEvaluationResult(final TransientInvoiceEvaluationResult evaluationResult) {
		setEvaluationResultData(evaluationResult);
		setTotalAmount(evaluationResult.getTotalGrossAmount());
		setPaidAmount(evaluationResult.getPaidAmount());

		final Money vouchersAmount = calculateVouchersAmount(evaluationResult.getApplicableSalesVouchers());
		setVouchersAmount(vouchersAmount);

		final Money savings = calculateSavings(evaluationResult.getLineItemInvoicingData());
		setSavings(savings);

		final DataList<N4SettlementLineItemCDO> unitItems = getUnitItems();
		// Line items and their options are indexed by line item ID so evaluation entries can be
		// matched in one pass; a later item with the same ID replaces an earlier one in the map.
		final Map<Object, N4SettlementLineItemCDO> lineItems = new HashMap<>();
		for (final N4SettlementLineItemCDO unitItem : unitItems) {
			lineItems.put(unitItem.getLineItem().getID(), unitItem);

			final DataList<N4SettlementLineItemCDO> unitItemOptions = unitItem.getOptions();
			for (final N4SettlementLineItemCDO unitItemOption : unitItemOptions) {
				lineItems.put(unitItemOption.getLineItem().getID(), unitItemOption);
			}
		}

		// Apply the evaluated amounts to the matching line items
		final DataList<EarnedLineItemAmount> lineItemData = evaluationResult.getLineItemInvoicingData();
		for (final EarnedLineItemAmount lineItemAmount : lineItemData) {
			final N4SettlementLineItemCDO lineItem = lineItems.get(lineItemAmount.getLineItem().getID());
			// Evaluation entries with no matching local item are skipped, and local items without
			// an entry keep their previous amount.
			if (lineItem != null) {
				lineItem.setAmount(lineItemAmount);
			}
		}
	}

	protected void updateFromEvaluationResult(final N4SettlementEvaluateResult evaluationResult) {
		// A null result, or one without a transient result, clears all evaluated amounts instead
		// of keeping stale ones.
		final TransientInvoiceEvaluationResult transientEvaluationResult =
				(evaluationResult != null) ? evaluationResult.transientEvaluationResult : null;
		if (transientEvaluationResult != null) {
			updateFromTransientInvoiceEvaluationResult(transientEvaluationResult);
		} else {
			setEvaluationResultData(null);
			setTotalAmount(null);
			setPaidAmount(null);
			setVouchersAmount(null);
			setSavings(null);
		}

		final IncomeTransaction incomeTransaction = m_incomeTransaction;
		// For an issued invoice the evaluated paid amount is replaced by the amount derived from
		// the transaction's due tracking, so payments already made remain visible.
		if (incomeTransaction != null) {
			final Money paidAmount = getPaidAmountFromIncomeTransaction(incomeTransaction);
			setPaidAmount(paidAmount); // Show the actual paid amount
		}
	}

	/**
	 * Drops the evaluation result and vouchers amount and falls back to the transaction's totals
	 * and savings, or to null amounts when no transaction exists.
	 */
	public void resetEvaluationData() {
		setEvaluationResultData(null);
		setVouchersAmount(null);

		final IncomeTransaction incomeTransaction = m_incomeTransaction;
		if (incomeTransaction != null) {
			final Money totalAmount = incomeTransaction.getTotalGrossAmount();
			final Money paidAmount = getPaidAmountFromIncomeTransaction(incomeTransaction);
			setTotalAmount(totalAmount);
			setPaidAmount(paidAmount);

			final Money savings = calculateSavings(incomeTransaction.getLineItemReferences());
			setSavings(savings);
		} else {
			setTotalAmount(null);
			setPaidAmount(null);
			setSavings(null);
		}
	}

	// ------------- manage price rule data methods ---------------------

	public void addDataFromOrder(final Order order, final EntityRef orderCustomer, final boolean ignoreCustomerChanges, final boolean dealWithVouchers) {
		// Merges the order's customer, primary discount and user-chosen rules, coupons, rewards
		// and vouchers into this invoice, using the same rules as addData.
		addData(
				orderCustomer,
				order.getPrimaryDiscount(),
				order.getUserSelectedPriceRules(),
				order.getUserDeselectedPriceRules(),
				order.getUserSelectedCoupons(),
				order.getUserSelectedRewards(),
				order.getUserSelectedSalesVouchers(),
				ignoreCustomerChanges,
				dealWithVouchers);
	}

	public void addDataFromIncomeTransaction(final IncomeTransaction incomeTransaction, final EntityRef incomeTransactionCustomer,
											 final boolean ignoreCustomerChanges, final boolean dealWithVouchers) {
		// The pricing data may be null; addDataFromPricingEvaluationData still passes the customer
		// on in that case.
		final PricingEvaluationData pricingEvaluationData = incomeTransaction.getPricingEvaluationData();
		addDataFromPricingEvaluationData(
				pricingEvaluationData,
				incomeTransactionCustomer,
				ignoreCustomerChanges,
				dealWithVouchers);
	}

	public void addDataFromInvoice(final N4SettlementCDO sourceInvoice, final boolean ignoreCustomerChanges, final boolean dealWithVouchers) {
		final PricingEvaluationData pricingEvaluationData = sourceInvoice.getPricingEvaluationData();
		addDataFromPricingEvaluationData(
				pricingEvaluationData,
				sourceInvoice.getCustomer(),
				ignoreCustomerChanges,
				dealWithVouchers);
	}

	/**
	 * With no pricing data every list is passed as null, so addData only adopts or compares the
	 * customer and merges no selections.
	 */
	private void addDataFromPricingEvaluationData(
			final PricingEvaluationData pricingEvaluationData,
			final EntityRef customer,
			final boolean ignoreCustomerChanges,
			final boolean dealWithVouchers) {
		if (pricingEvaluationData != null) {
			addData(
					customer,
					pricingEvaluationData.getPrimaryDiscount(),
					pricingEvaluationData.getUserSelectedPriceRules(),
					pricingEvaluationData.getUserDeselectedPriceRules(),
					pricingEvaluationData.getUserSelectedCoupons(),
					pricingEvaluationData.getUserSelectedRewards(),
					pricingEvaluationData.getUserSelectedSalesVouchers(),
					ignoreCustomerChanges,
					dealWithVouchers);
		} else {
			addData(
					customer,
					null, // primaryDiscount
					null, // userSelectedPriceRules
					null, // userDeselectedPriceRules
					null, // userSelectedCoupons
					null,
					null,
					ignoreCustomerChanges,
					dealWithVouchers);
		}
	}

	/**
	 * Merges incoming pricing selections into this invoice's pricing data, creating it when
	 * missing; most merges depend on whether the incoming customer matches the local one.
	 */
	public void addData(final EntityRef customer,
						final Discount primaryDiscount,
						final DataList<PDORef<PriceRule>> userSelectedPriceRules,
						final DataList<PDORef<PriceRule>> userDeselectedPriceRules,
						final DataList<DORef<? extends ReferenceableDataObject>> userSelectedCoupons,
						final DataList<DORef<? extends ReferenceableDataObject>> userSelectedRewards,
						final DataList<PDORef<SalesVoucher>> userSelectedSalesVouchers,
						final boolean ignoreCustomerChanges,
						final boolean dealWithVouchers) {

		boolean checkPrimaryDiscount = true;
		boolean sameEntityContact = true;

		// A null incoming customer leaves sameEntityContact true, so its selections are merged;
		// when no local customer exists yet, the incoming one is adopted and treated as matching.
		if (customer != null) {
			if (getCustomer() != null) {
				sameEntityContact = N4RegisterHelper.isSameEntityContact(getCustomer(), customer);
			} else {
				setCustomer(customer);
				sameEntityContact = true;
			}
		}

		final PricingEvaluationData evaluationData = getInitialisedPricingEvaluationData();

		if (primaryDiscount != null) {
			final ManualPriceAdjustment sourceManualValue = primaryDiscount.getManualValue();
			// Only a manual primary discount with a non-zero amount is merged; zero or missing
			// manual values leave the local discount untouched.
			if ((sourceManualValue != null) && Money.isNotZero(sourceManualValue.getAmount())) {
				final Discount localDiscount = evaluationData.getPrimaryDiscount();
				// With ignoreCustomerChanges, two manual amounts are added: a local 5.00 plus a
				// source 3.00 leaves 8.00 and skips the copy below; with no local manual value the
				// source is copied even for a different customer.
				if (ignoreCustomerChanges) {
					if ((localDiscount != null) && (localDiscount.getManualValue() != null)) {
						// We have both discounts; add a values
						localDiscount.getManualValue().setAmount(
								Money.addTo(sourceManualValue.getAmount(), localDiscount.getManualValue().getAmount()));
						checkPrimaryDiscount = false;
					}
				} else {
					// Without ignoreCustomerChanges the source discount is copied only for the
					// same customer and only when there is no local manual value, so an existing
					// local amount always wins.
					checkPrimaryDiscount = sameEntityContact;
				}

				if (checkPrimaryDiscount && ((localDiscount == null) || (localDiscount.getManualValue() == null))) {
					// here we have only source discount
					Discount newLocalDiscount = localDiscount;
					if (newLocalDiscount == null) {
						newLocalDiscount = new Discount(DiscountType.PRIMARY);
						evaluationData.setPrimaryDiscount(newLocalDiscount);
					}

					// A copy of the source adjustment is stored, not the source object itself.
					newLocalDiscount.setManualValue((ManualPriceAdjustment) sourceManualValue.copyObject());
				}
			}
		}

		// Price rules, coupons and rewards are merged only for the same customer, and addUnique
		// keeps each reference once.
		if (sameEntityContact) {
			if (userSelectedPriceRules != null) {
				final DataList<PDORef<PriceRule>> localRules = evaluationData.getUserSelectedPriceRules();
				for (final PDORef<PriceRule> rule : userSelectedPriceRules) {
					localRules.addUnique(rule);
				}
			}

			if (userDeselectedPriceRules != null) {
				final DataList<PDORef<PriceRule>> localRules = evaluationData.getUserDeselectedPriceRules();
				for (final PDORef<PriceRule> rule : userDeselectedPriceRules) {
					localRules.addUnique(rule);
				}
			}

			if (userSelectedCoupons != null) {
				final DataList<DORef<? extends ReferenceableDataObject>> localCoupons = evaluationData.getUserSelectedCoupons();
				for (final DORef<? extends ReferenceableDataObject> coupon : userSelectedCoupons) {
					localCoupons.addUnique(coupon);
				}
			}

			if (userSelectedRewards != null) {
				final DataList<DORef<? extends ReferenceableDataObject>> localRewards = evaluationData.getUserSelectedRewards();
				for (final DORef<? extends ReferenceableDataObject> reward : userSelectedRewards) {
					localRewards.addUnique(reward);
				}
			}
		}

		// Vouchers are merged whatever the customer; with dealWithVouchers false, product vouchers
		// are filtered out.
		addSalesVouchers(
				evaluationData.getUserSelectedSalesVouchers(),
				userSelectedSalesVouchers,
				dealWithVouchers,
				false,
				false);
	}

	/**
	 * Adds the given vouchers to this invoice's selection with the same filtering as addData; the
	 * moveVouchers argument is not consulted.
	 */
	public void addSalesVouchers(final DataList<PDORef<SalesVoucher>> vouchers, final boolean dealWithVouchers, final boolean moveVouchers) {
		PricingEvaluationData evaluationData = getInitialisedPricingEvaluationData();
		addSalesVouchers(
				evaluationData.getUserSelectedSalesVouchers(),
				vouchers,
				dealWithVouchers,
				false,
				false);
	}

	/**
	 * Copies vouchers from source to local with addUnique. getProductVouchers true keeps product
	 * vouchers only; otherwise dealWithVouchers false keeps non-product vouchers only, and
	 * dealWithVouchers true keeps all.
	 */
	private static void addSalesVouchers(
			final DataList<PDORef<SalesVoucher>> localVouchers,
			final DataList<PDORef<SalesVoucher>> sourceVouchers,
			final boolean dealWithVouchers,
			final boolean getProductVouchers,
			final boolean deleteProductVouchers) {
		if (sourceVouchers != null) {
			for (int voucherIndex = 0, vouchersSize = sourceVouchers.size(); voucherIndex < vouchersSize; voucherIndex++) {
				final PDORef<SalesVoucher> voucher = sourceVouchers.get(voucherIndex);

				if (!dealWithVouchers || getProductVouchers) {
					// get all product vouchers if getProductVouchers is true
					// get all non-product vouchers if getProductVouchers is false
					final SalesVoucherDisplayInfo displayInfo = (SalesVoucherDisplayInfo) voucher.getDisplayInfo();
					// A voucher without display info counts as a non-product voucher.
					final boolean productVoucher = (displayInfo != null) && (displayInfo.getType() == SalesVoucherType.PRODUCT_VOUCHER);
					if (productVoucher ? !getProductVouchers : getProductVouchers) {
						continue;
					}
				}

				localVouchers.addUnique(voucher);

				// Deleting shifts later entries down, so both the bound and the index are
				// decremented to revisit the same position.
				if (deleteProductVouchers) {
					sourceVouchers.delete(voucherIndex);
					vouchersSize--;
					voucherIndex--;
				}
			}
		}
	}

	/**
	 * Moves product vouchers from this invoice's selection into the target invoice's and deletes
	 * them here, while non-product vouchers stay; nothing happens when this invoice has no pricing
	 * data.
	 */
	public void moveProductSalesVouchersToInvoice(final N4SettlementCDO resultInvoice) {
		final PricingEvaluationData evaluationData = getPricingEvaluationData();
		if (evaluationData != null) {
			final DataList<PDORef<SalesVoucher>> vouchers = evaluationData.getUserSelectedSalesVouchers();
			if (vouchers.size() > 0) {
				addSalesVouchers(
						resultInvoice.getInitialisedPricingEvaluationData().getUserSelectedSalesVouchers(),
						vouchers,
						true,
						true,
						true);
			}
		}
	}

	/**
	 * With a line item and addVoucher true, only that item's voucher is appended; an item without
	 * a voucher ends the call, and in every other case the product voucher list is rebuilt from
	 * the current unit items.
	 */
	private void updateProductVouchers(final N4SettlementLineItemCDO lineItem, final boolean addVoucher) {
		if (lineItem != null) {
			// only update the given line item
			final PDORef<SalesVoucher> lineItemVoucher = getSalesVoucherFromLineItem(lineItem);
			if (lineItemVoucher == null) {
				return;
			}

			if (addVoucher) {
				getInitialisedPricingEvaluationData().getUserSelectedSalesVouchers().addUnique(lineItemVoucher);
				return;
			}
		}

		// Voucher references from the top-level unit items, keyed by ID so duplicates collapse;
		// option items are not scanned here.
		final Map<Object, PDORef<SalesVoucher>> vouchers = new HashMap<>();
		final DataList<N4SettlementLineItemCDO> unitItems = getUnitItems();

		for (final N4SettlementLineItemCDO unitItem : unitItems) {
			final PDORef<SalesVoucher> itemVoucher = getSalesVoucherFromLineItem(unitItem);
			if (itemVoucher != null) {
				vouchers.put(itemVoucher.getID(), itemVoucher);
			}
		}

		final DataList<PDORef<SalesVoucher>> userSelectedSalesVouchers = getInitialisedPricingEvaluationData().getUserSelectedSalesVouchers();

		// Delete non-existing vouchers
		for (int index = 0, size = userSelectedSalesVouchers.size(); index < size; ) {
			final PDORef<SalesVoucher> voucher = userSelectedSalesVouchers.get(index);
			final SalesVoucherDisplayInfo displayInfo = (SalesVoucherDisplayInfo) voucher.getDisplayInfo();
			final boolean productVoucher = (displayInfo != null) && (displayInfo.getType() == SalesVoucherType.PRODUCT_VOUCHER);
			if (productVoucher) {
				if (vouchers.get(voucher.getID()) == null) {
					userSelectedSalesVouchers.delete(index);
					size--;
					continue;
				}
			}

			index++;
		}

		// After pruning, the vouchers of all current unit items are appended unless already listed.
		for (final PDORef<SalesVoucher> itemVoucher : vouchers.values()) {
			userSelectedSalesVouchers.addUnique(itemVoucher);
		}
	}

	/**
	 * Returns the first SALES_VOUCHER reference of the item's line item, or null when there is
	 * none or the item is null.
	 */
	private static PDORef<SalesVoucher> getSalesVoucherFromLineItem(final N4SettlementLineItemCDO lineItem) {
		if (lineItem != null) {
			final DataList<Reference> references = lineItem.getLineItem().getReferences();
			for (int refIndex = 0, refsSize = references.size(); refIndex < refsSize; refIndex++) {
				final Reference reference = references.get(refIndex);
				if (reference.getKey() == ReferenceKey.SALES_VOUCHER) {
					return (PDORef<SalesVoucher>) reference.getRef();
				}
			}
		}
		return null;
	}

	// ------------- manage line items data methods ---------------------

	protected int checkItemChanges(
			final DataList<FulfillmentUnitItem> allFulfillmentUnitItems,
			final DataList<FulfillmentUnitItem> fulfillmentUnitItems) {
		// Compares the intended items with the line items recorded on the transaction, matched by
		// line item ID. Old A qty 2 and B qty 1 against new A qty 3 and C give ADD for A's
		// increase, ADD for new C and REMOVE for leftover B, so 3.
		int changed = 0;
		final IncomeTransaction incomeTransaction = m_incomeTransaction;
		if (incomeTransaction != null) {
			// Check for removed items

			final Map<Object, EarnedLineItemAmount> oldLineItems = new HashMap<>();

			final DataList<EarnedLineItemAmount> oldLineItemsData = m_incomeTransaction.getLineItemReferences();
			for (final EarnedLineItemAmount oldLineItem : oldLineItemsData) {
				oldLineItems.put(oldLineItem.getLineItem().getID(), oldLineItem);
			}

			// Check for added or modified items

			for (final FulfillmentUnitItem unitItem : allFulfillmentUnitItems) {
				// Removing matched entries leaves only line items that no longer exist, which are
				// then counted as removed.
				final EarnedLineItemAmount oldItem = oldLineItems.remove(unitItem.getLineItem().getID());

				if (oldItem == null) {
					changed |= FLAG_CHANGED_ADD; // new item
				} else {
					final Quantity dQ = unitItem.getFulfilledQuantity();
					final Quantity wQ = oldItem.getQuantity();
					// Both quantities must be non-null; a lower quantity counts as a removal and a
					// higher one as an addition.
					final int cmp = dQ.compareTo(wQ);
					if (cmp != 0) {
						if (cmp < 0) {
							changed |= FLAG_CHANGED_REMOVE;
						} else {
							changed |= FLAG_CHANGED_ADD;
						}
					}

					// Only items that already existed on the transaction are collected here, and
					// whether their quantity changed does not matter.
					if (fulfillmentUnitItems != null) {
						fulfillmentUnitItems.push(unitItem);
					}
				}
			}

			if (oldLineItems.size() > 0) {
				// old line items left; they are removed
				changed |= FLAG_CHANGED_REMOVE;
			}
		} else {
			// Without a transaction every item is new, so any non-empty list reports ADD and an
			// empty one reports 0.
			if (allFulfillmentUnitItems.size() > 0) {
				// Mark that items should be added
				changed |= FLAG_CHANGED_ADD;
			}
		}

		return changed;
	}

	/**
	 * Inserts the item, then adds its total and its item and order savings to the running amounts
	 * instead of reevaluating, e.g. total 10.00 plus an item of 4.00 gives 14.00.
	 */
	public void addLineItem(final int index, final N4SettlementLineItemCDO unitItem) {
		final DataList<N4SettlementLineItemCDO> items = getUnitItems();
		items.insertAt(index, unitItem);

		final Money totalAmount = unitItem.calculateTotalAmount();
		setTotalAmount(Money.addTo(totalAmount, getTotalAmount()));

		final Money savings = unitItem.calculateItemSavings();
		final Money orderSavings = unitItem.calculateOrderSavings();
		setSavings(Money.addTo(Money.addTo(savings, orderSavings), getSavings()));

		// append vouchers related to added line item only
		updateProductVouchers(unitItem, true);
	}

	/**
	 * The item is deleted before updateProductVouchers rebuilds the voucher list, so its product
	 * voucher is pruned unless another unit item still refers to it.
	 */
	public void removeLineItem(final N4SettlementLineItemCDO unitItem) {
		final DataList<N4SettlementLineItemCDO> items = getUnitItems();
		items.deleteByValue(unitItem);

		final Money totalAmount = unitItem.calculateTotalAmount();
		setTotalAmount(Money.subtractFrom(totalAmount, getTotalAmount()));

		final Money savings = unitItem.calculateItemSavings();
		final Money orderSavings = unitItem.calculateOrderSavings();
		setSavings(Money.subtractFrom(Money.addTo(savings, orderSavings), getSavings()));

		updateProductVouchers(unitItem, false);
	}

	public void changeLineItemQuantity(final N4SettlementLineItemCDO unitItem, final Quantity<?> value) {
		// Amounts are taken before and after changeQuantity, and only the difference is applied:
		// an item going from 6.00 to 9.00 raises the invoice total by 3.00.
		final Money oldSavings = Money.addTo(unitItem.calculateItemSavings(), unitItem.calculateOrderSavings());
		final Money oldTotalAmount = unitItem.calculateTotalAmount();

		// Change quantity
		unitItem.changeQuantity(value);

		final Money newSavings = Money.addTo(unitItem.calculateItemSavings(), unitItem.calculateOrderSavings());
		final Money newTotalAmount = unitItem.calculateTotalAmount();

		final Money deltaSavings = Money.subtractFrom(oldSavings, newSavings);
		final Money deltaTotalAmount = Money.subtractFrom(oldTotalAmount, newTotalAmount);

		setTotalAmount(Money.addTo(deltaTotalAmount, getTotalAmount()));
		setSavings(Money.addTo(deltaSavings, getSavings()));
	}

	/**
	 * Paid is the gross total less the amount still due, e.g. a total of 50.00 with 20.00 due
	 * gives 30.00; no due tracking gives null, and the transaction must not be null.
	 */
	public static Money getPaidAmountFromIncomeTransaction(final IncomeTransaction incomeTransaction) {
		final Money totalAmount = incomeTransaction.getTotalGrossAmount();

		final DueTracking due = incomeTransaction.getDue();
		Money paidAmount = (due != null) ? Money.subtractFrom(due.getAmount(), totalAmount) : null;

		return paidAmount;
	}

	/**
	 * Builds one fulfillment item per earned amount, carrying its line item and quantity.
	 */
	public static final DataList<FulfillmentUnitItem> createItemListFromEarnedLineItemAmount(final DataList<EarnedLineItemAmount> lineItems) {
		final DataList<FulfillmentUnitItem> fulfillmentUnitItems = new DataList<>();

		for (final EarnedLineItemAmount lineItemAmount : lineItems) {
			final FulfillmentUnitItem unitItem = new FulfillmentUnitItem();
			unitItem.setLineItem(lineItemAmount.getLineItem());
			unitItem.setFulfilledQuantity(lineItemAmount.getQuantity());
			fulfillmentUnitItems.push(unitItem);
		}

		return fulfillmentUnitItems;
	}

	public boolean isActive() {
		// An invoice without a transaction counts as active; otherwise only a missing or PLANNED
		// status does.
		final IncomeTransaction incomeTransaction = getIncomeTransaction();
		if (incomeTransaction == null) {
			return true;
		}

		final TransactionProcessingStatusType status = StatusHelper.toStatusType(incomeTransaction.getStatus());
		return (status == null) || (status == TransactionProcessingStatusType.PLANNED);
	}

	public boolean isDeleted() {
		// Collective invoices and invoices without a transaction never count as deleted; otherwise
		// a non-ACTIVE object state or a CANCELLED status does.
		if (isCollective()) {
			return false;
		}

		final IncomeTransaction incomeTransaction = getIncomeTransaction();
		if (incomeTransaction == null) {
			return false;
		}

		return (incomeTransaction.getObjectState() != ObjectState.ACTIVE)
				|| (StatusHelper.toStatusType(incomeTransaction.getStatus()) == TransactionProcessingStatusType.CANCELLED);
	}

	public boolean isMulti() {
		// True for collective invoices and for transactions billed as MERGED.
		if (isCollective()) {
			return true;
		}

		final IncomeTransaction transaction = getIncomeTransaction();
		return (transaction != null) && (transaction.getBillingType() == BillingType.MERGED);
	}

	private static final String getIncomeTransactionNumber(final IncomeTransaction incomeTransaction) {
		// Prefers the number text and falls back to the numeric nr; if both are missing the empty
		// number text is returned as is.
		if (incomeTransaction != null) {
			String result = incomeTransaction.getNumber();
			if (StringHelper.isEmpty(result)) {
				final Long nr = incomeTransaction.getNr();
				if (nr != null) {
					result = String.valueOf(nr);
				}
			}

			return result;
		}
		return null;
	}

	public static final String getIncomeTransactionName(final IncomeTransaction incomeTransaction, final boolean isCollective, final boolean isSplit) {
		// Picks a translation key from collective, split and tentative state and fills in the
		// number. A MERGED transaction with isSplit false and PLANNED status uses the planned
		// collective key; for non-collective invoices the split choice comes from
		// BillingType.SPLIT, not from isSplit.
		if (incomeTransaction != null) {
			final String number = getIncomeTransactionNumber(incomeTransaction);
			if (!StringHelper.isEmpty(number)) {
				final TransactionProcessingStatusType status = StatusHelper.toStatusType(incomeTransaction.getStatus());
				final boolean isTentative = (status == null) || (status == TransactionProcessingStatusType.PLANNED);
				final BillingType billingType = incomeTransaction.getBillingType();
				final String template = (isCollective || (billingType == BillingType.MERGED)) ?
						(isSplit ?
								(isTentative ?
										"n4.applications.enforePOS.register.settlement.template.invoice.planned.split.collective" :
										"n4.applications.enforePOS.register.settlement.template.invoice.invoice.split.collective") :
								(isTentative ?
										"n4.applications.enforePOS.register.settlement.template.invoice.planned.collective" :
										"n4.applications.enforePOS.register.settlement.template.invoice.invoice.collective")) :
						((billingType == BillingType.SPLIT) ?
								(isTentative ?
										"n4.applications.enforePOS.register.settlement.template.invoice.planned.split" :
										"n4.applications.enforePOS.register.settlement.template.invoice.invoice.split") :
								(isTentative ?
										"n4.applications.enforePOS.register.settlement.template.invoice.planned.standard" :
										"n4.applications.enforePOS.register.settlement.template.invoice.invoice.standard"));
				return I18N.translateWithParams(template, I18N.asParameterMap("number", number));
			}
		}
		// Without a transaction or a usable number, a transient name without a number is used,
		// chosen only from the two flags.
		final String template = isCollective ?
				(isSplit ?
						"n4.applications.enforePOS.register.settlement.template.invoice.transient.split.collective" :
						"n4.applications.enforePOS.register.settlement.template.invoice.transient.collective") :
				(isSplit ?
						"n4.applications.enforePOS.register.settlement.template.invoice.transient.split" :
						"n4.applications.enforePOS.register.settlement.template.invoice.transient.standard");
		return I18N.translate(template);
	}

	// ------------- UI business methods ---------------------

	private String getInvoiceNameAndNumber(final boolean allowSplit) {
		// Splitting in the name depends on allowSplit, and collective naming depends on isMulti.
		String invoiceNameAndOrTitle;
		final IncomeTransaction incomeTransaction = getIncomeTransaction();
		invoiceNameAndOrTitle = getIncomeTransactionName(
				incomeTransaction,
				isMulti(),
				allowSplit);
		return invoiceNameAndOrTitle;
	}

	/**
	 * extra is the amount still open (total less paid, vouchers included when requested). With
	 * something paid and something open, the total is shown as the past value and the remainder as
	 * the primary value: total 50.00 with 20.00 paid shows 50.00 then 30.00.
	 */
	private void setPaymentAmounts(final N4SettlementBuilderCDO builderInvoice, final TripleLineTemplateValueBase templateValue, final boolean showVouchersAmounts) {
		final Money total = getTotalAmount();
		Money paid = getPaidAmount();
		if (showVouchersAmounts) {
			paid = Money.addTo(getVouchersAmount(), paid);
		}
		final Money extra = Money.subtractFrom(paid, total);
		// A null total is shown as the builder's zero amount.
		final Money displayTotal = (total != null) ? total : builderInvoice.getZeroMoney();

		if (Money.isNotZero(paid) && Money.isNotZero(extra)) {
			final Money dueAmount = Money.subtractFrom(paid, displayTotal);

			templateValue.setPrimaryValuePast(FormatHelper.formatMoney(displayTotal));
			templateValue.setPrimaryValue(FormatHelper.formatMoney(dueAmount));
		} else {
			templateValue.setPrimaryValue(FormatHelper.formatMoney(displayTotal));
		}

		// Show difference in red color
		if (Money.isNotZero(extra)) {
			templateValue.setPrimaryValueStatusLevel(StatusLevel.RED);
		}
	}

	/**
	 * Main invoices show the originating order title and number in the header; others show the
	 * current organization contact and this invoice's name. Voucher amounts count as paid only for
	 * invoices other than the main one.
	 */
	public TemplateConfig<N4SettlementCDO> getHeaderTemplateConfig(
			final N4SettlementBuilderCDO builderInvoice,
			final boolean isMainInvoice,
			final boolean allowSplit) {
		final TripleLineWithHeaderTemplateValue templateValue = new TripleLineWithHeaderTemplateValue();
		if (isMainInvoice) {
			final Order order = builderInvoice.getInitialOrder();
			if (order != null) {
				final String headerLeftTitle = N4SettlementGroupLineItemManager.createOrderTitle(order, false);
				templateValue.setHeaderLeft(headerLeftTitle);

				final String number = order.getNumber();
				if (!StringHelper.isEmpty(number)) {
					final String headerRightTitle = I18N.translateWithParams(
							"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.order.format",
							I18N.asParameterMap("number", number));
					// The right header is set only when it would not repeat the left one.
					if (!StringHelper.equals(headerRightTitle, headerLeftTitle)) {
						templateValue.setHeaderRight(headerRightTitle);
					}
				}
			}
		} else {
			templateValue.setHeaderLeft(N4CoreHelper.nameFromDataObject(
					N4Factory.getInstance().getUserConfig().getCurrentAccessInfo().getOrganizationContact()));
			templateValue.setHeaderRight(getInvoiceNameAndNumber(allowSplit));
		}

		final String description = getDescription();
		templateValue.setPrimaryInfo((description != null) ? description : "");

		setPaymentAmounts(builderInvoice, templateValue, !isMainInvoice);

		final Money total = getTotalAmount();
		// The savings rows depend on the builder's hasSavings, so an invoice without savings of
		// its own shows them with zero. The pre-discount total is savings plus total, and the
		// discount is shown negated.
		if (builderInvoice.hasSavings()) {
			final Money savings = getSavings();
			final Money tempTotal = Money.addTo(savings, total);

			Money displaySavings = (savings != null) ? savings : builderInvoice.getZeroMoney();
			final Money displayTempTotal = (tempTotal != null) ? tempTotal : builderInvoice.getZeroMoney();

			templateValue.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.register.settlement.template.total.label"));
			templateValue.setSecondaryValue(FormatHelper.formatMoney(displayTempTotal));

			templateValue.setAdditionalInfo(I18N.translate("n4.applications.enforePOS.register.settlement.template.discount.label"));
			displaySavings = displaySavings.negate();
			templateValue.setDerivedValue(FormatHelper.formatMoney(displaySavings));
		}

		final TemplateConfig<N4SettlementCDO> result = new TemplateConfig<N4SettlementCDO>();
		result.templateID = "n4.ui.templates.generic.TripleLineWithHeaderTemplateValue.Generic";
		result.templateValue = templateValue;
		return result;
	}

	/**
	 * The primary line shows the customer name for a real customer, otherwise the description; a
	 * description that differs from the name is shown deemphasised.
	 */
	public TemplateConfig<N4SettlementCDO> getSwitcherTemplateConfig(final N4SettlementBuilderCDO builderInvoice) {
		final TripleLineTemplateValue templateValue = new TripleLineTemplateValue();

		final String description = getDescription();

		final EntityRef customer = getCustomer();
		final String customerName =
				N4TemplateConversionHelper.isRealCustomer(customer) ?
						N4CoreHelper.nameFromDataObject(customer) :
						null;
		if (StringHelper.isEmpty(customerName)) {
			if (!StringHelper.isEmpty(description)) {
				templateValue.setPrimaryInfo(description);
			}
		} else {
			templateValue.setPrimaryInfo(customerName);

			if ((!StringHelper.isEmpty(description)) && !description.equals(customerName)) {
				templateValue.setPrimaryInfoDeemphasised(description);
			}
		}

		setPaymentAmounts(builderInvoice, templateValue, false);

		final Money total = getTotalAmount();
		final Money paid = getPaidAmount();
		// Here paid excludes vouchers, so the payment status ignores them.
		final Money extra = Money.subtractFrom(paid, total);

		final StringBuilder secondaryInfo = new StringBuilder();

		N4TemplateConversionHelper.appendWithSeparator(secondaryInfo,
				I18N.translateWithParams("n4.applications.enforePOS.register.settlement.template.invoice.items",
						I18N.asParameterMap("lineItemCount", getUnitItems().size())));

		String paymentStatus;
		final IncomeTransaction incomeTransaction = getIncomeTransaction();
		// No transaction means not paid; an open amount with some payment is partial; an open
		// amount with no payment is not paid while tentative and pay later after issue; no open
		// amount means paid.
		if (incomeTransaction == null) {
			paymentStatus = I18N.translate("n4.applications.enforePOS.register.settlement.template.invoice.payment.notPaid");
		} else if (Money.isNotZero(extra)) {
			if (Money.isNotZero(paid)) {
				paymentStatus = I18N.translate("n4.applications.enforePOS.register.settlement.template.invoice.payment.partialPaid");
			} else {
				final TransactionProcessingStatusType status = StatusHelper.toStatusType(incomeTransaction.getStatus());
				paymentStatus = ((status == null) || (status == TransactionProcessingStatusType.PLANNED)) ?
						I18N.translate("n4.applications.enforePOS.register.settlement.template.invoice.payment.notPaid") :
						I18N.translate("n4.applications.enforePOS.register.settlement.template.invoice.payment.payLater");
			}
		} else {
			paymentStatus = I18N.translate("n4.applications.enforePOS.register.settlement.template.invoice.payment.paid");
		}

		N4TemplateConversionHelper.appendWithSeparator(secondaryInfo, paymentStatus);

		templateValue.setSecondaryInfo(secondaryInfo.toString());

		templateValue.setAdditionalInfo(getInvoiceNameAndNumber(true));

		final TemplateConfig<N4SettlementCDO> result = new TemplateConfig<N4SettlementCDO>();
		result.templateID = "n4.ui.templates.generic.TripleLineTemplateValue.Generic";
		result.templateValue = templateValue;
		return result;
	}

	// ------------- Data manipulation methods ---------------------

	public boolean isEmpty() {
		return m_unitItems.size() == 0;
	}

	public void refreshInvoice(final N4SettlementBuilderCDO builderInvoice) {
	}

	/**
	 * Routes a change command into the existing reevaluate command, else into the batch command,
	 * else into the transaction's reevaluate command. Only in that last case is this invoice
	 * registered in the reevaluate lists, and that new command is returned.
	 */
	private PrimarySecondaryBatchQueueCommand<InvoiceEvaluationResult, Void> addCommand(
			final IncomeTransaction incomeTransaction,
			final ISecondaryCommand newCommand,
			final PrimarySecondaryBatchQueueCommand<Void, Void> batchCommand,
			final PrimarySecondaryBatchQueueCommand<InvoiceEvaluationResult, Void> reevaluateCommand,
			final List<N4SettlementCDO> reevaluateInvoices,
			final List<PrimarySecondaryBatchQueueCommand<InvoiceEvaluationResult, Void>> reevaluateCommands) {

		// Every queued command marks the invoice as updated.
		m_wasUpdated = true;

		if (reevaluateCommand != null) {
			// We already have a reevaluate command; add this command to the existing reevaluate command
			reevaluateCommand.addSecondaryCommand(newCommand);
		} else if (batchCommand != null) {
			// We have a batch command; add this command to the existing batch command
			batchCommand.addSecondaryCommand(newCommand);
		} else {
			// Create a reevaluate command and add this command to it
			final PrimarySecondaryBatchQueueCommand<InvoiceEvaluationResult, Void> reevaluateCommand2 =
					incomeTransaction.getReevaluateCommand();
			reevaluateCommand2.addSecondaryCommand(newCommand);

			reevaluateInvoices.add(this);
			reevaluateCommands.add(reevaluateCommand2);

			return reevaluateCommand2;
		}

		// Callers pass the returned command back in, so later changes join the same reevaluate
		// command and the invoice is registered only once; with a batch command this stays null.
		return reevaluateCommand;
	}

	/**
	 * Queues one command for each property that differs from the transaction: customer,
	 * description, manual primary discount, coupons, rewards, vouchers and price rules. The
	 * transaction must not be null.
	 */
	protected void addStandardChangedCommands(
			final ContactBase issuerSettings,
			final PrimarySecondaryBatchQueueCommand<Void, Void> existingBatchCommand,
			final List<N4SettlementCDO> reevaluateInvoices,
			final List<PrimarySecondaryBatchQueueCommand<InvoiceEvaluationResult, Void>> reevaluateCommands,
			final PricingEvaluationData pricingEvaluationData) {
		final IncomeTransaction incomeTransaction = getIncomeTransaction();

		EntityRef entity = getCustomer();
		// Without a customer the issuer settings, cast to an individual contact, serve as the
		// entity to compare and set.
		if (entity == null) {
			entity = ContactsHelper.createEntityRef((IndividualContact) issuerSettings, null, false);
		}
		PrimarySecondaryBatchQueueCommand<InvoiceEvaluationResult, Void> reevaluateCommand = null;
		if (!ContactsHelper.isSameEntityContact(entity, incomeTransaction.getEntity(), incomeTransaction.getRepresentative())) {
			final ISecondaryCommand command = incomeTransaction.getSetEntityRefCommand(entity);
			reevaluateCommand = addCommand(incomeTransaction, command, existingBatchCommand, null, reevaluateInvoices, reevaluateCommands);
		}

		final String description = getDescription();
		if (!StringHelper.equals(description, incomeTransaction.getDescription())) {
			final ISecondaryCommand command = incomeTransaction.getUpdateCommand(description, null);
			reevaluateCommand = addCommand(incomeTransaction, command, existingBatchCommand, reevaluateCommand, reevaluateInvoices, reevaluateCommands);
		}

		if (pricingEvaluationData != null) {
			final PricingEvaluationData incomePricingData = incomeTransaction.getPricingEvaluationData();

			final Discount primaryDiscount = pricingEvaluationData.getPrimaryDiscount();
			final Discount incomePrimaryDiscount = incomePricingData != null ? incomePricingData.getPrimaryDiscount() : null;

			final ManualPriceAdjustment newAdjustment = primaryDiscount != null ? primaryDiscount.getManualValue() : null;
			final ManualPriceAdjustment oldAdjustment = incomePrimaryDiscount != null ? incomePrimaryDiscount.getManualValue() : null;
			// The manual adjustment is compared with a loose-equality helper, so setting a null
			// adjustment is queued only when the two values differ.
			if (!CompareHelper.strictOrLooseEquals(newAdjustment, oldAdjustment, true)) {
				final ISecondaryCommand command = incomeTransaction.getSetManualDiscountCommand(DiscountType.PRIMARY, newAdjustment);
				reevaluateCommand = addCommand(incomeTransaction, command, existingBatchCommand, reevaluateCommand, reevaluateInvoices, reevaluateCommands);
			}

			// A transaction without pricing data is compared as if all its lists were empty.
			final DataList<DORef<? extends ReferenceableDataObject>> oldCoupons = incomePricingData != null ?
					incomePricingData.getUserSelectedCoupons() : new DataList<>();
			final DataList<DORef<? extends ReferenceableDataObject>> newCoupons = pricingEvaluationData.getUserSelectedCoupons();
			if (!N4RegisterHelper.hasTheSameReferences(newCoupons, oldCoupons)) {
				final ISecondaryCommand command = incomeTransaction.getSetUserSelectedCouponsCommand(newCoupons);
				reevaluateCommand = addCommand(incomeTransaction, command, existingBatchCommand, reevaluateCommand, reevaluateInvoices, reevaluateCommands);
			}

			final DataList<DORef<? extends ReferenceableDataObject>> oldRewards = incomePricingData != null ?
					incomePricingData.getUserSelectedRewards() : new DataList<>();
			final DataList<DORef<? extends ReferenceableDataObject>> newRewards = pricingEvaluationData.getUserSelectedRewards();
			if (!N4RegisterHelper.hasTheSameReferences(newRewards, oldRewards)) {
				final ISecondaryCommand command = incomeTransaction.getSetUserSelectedRewardsCommand(newRewards);
				reevaluateCommand = addCommand(incomeTransaction, command, existingBatchCommand, reevaluateCommand, reevaluateInvoices, reevaluateCommands);
			}

			final DataList<PDORef<SalesVoucher>> oldVouchers = incomePricingData != null ?
					incomePricingData.getUserSelectedSalesVouchers() : new DataList<>();
			final DataList<PDORef<SalesVoucher>> newVouchers = pricingEvaluationData.getUserSelectedSalesVouchers();
			if (!N4RegisterHelper.hasTheSameReferences(newVouchers, oldVouchers)) {
				final ISecondaryCommand command = incomeTransaction.getSetUserSelectedSalesVouchersCommand(newVouchers);
				reevaluateCommand = addCommand(incomeTransaction, command, existingBatchCommand, reevaluateCommand, reevaluateInvoices, reevaluateCommands);
			}

			final DataList<PDORef<PriceRule>> newSelectedRules = pricingEvaluationData.getUserSelectedPriceRules();
			final DataList<PDORef<PriceRule>> newDeselectedRules = pricingEvaluationData.getUserDeselectedPriceRules();
			final DataList<PDORef<PriceRule>> oldSelectedRules = incomePricingData != null ? incomePricingData.getUserSelectedPriceRules() :
					new DataList<>();
			final DataList<PDORef<PriceRule>> oldDeselectedRules = incomePricingData != null ? incomePricingData.getUserDeselectedPriceRules() :
					new DataList<>();
			// Selected and deselected rules are sent together in one command when either list
			// differs.
			if (!N4RegisterHelper.hasTheSameReferences(newSelectedRules, oldSelectedRules)
					|| !N4RegisterHelper.hasTheSameReferences(newDeselectedRules, oldDeselectedRules)) {
				final ISecondaryCommand command = incomeTransaction.getChangeUserSelectedPriceRulesCommand(
						newSelectedRules,
						newDeselectedRules);
				addCommand(incomeTransaction, command, existingBatchCommand, reevaluateCommand, reevaluateInvoices, reevaluateCommands);
			}
		}
	}

	public void persistCommands(
			final N4SettlementBuilderCDO builderInvoice,
			final Order initialOrder,
			final ContactBase issuerSettings,
			final boolean isMainInvoice,
			final Order[] createdDefaultOrders,

			final List<PrimarySecondaryBatchQueueCommand<IncomeTransaction, DataList<? extends PersistableDataObject>>> issueComboCommands,
			final List<N4SettlementCDO> issuedIncomeTransaction,
			final List<PrimaryCommand<IncomeTransaction, DataList<? extends PersistableDataObject>>> issuedBatchCommands,
			final List<N4SettlementCDO> issuedBatchTransactions,
			final List<SecondaryBatchQueueCommand<Void, Void>> deleteCommands,
			final List<N4SettlementCDO> deletedInvoices,
			final List<PrimarySecondaryBatchQueueCommand<Void, Void>> removeItemCommands,
			final List<PrimarySecondaryBatchQueueCommand<Void, Void>> addItemCommands,
			final List<N4SettlementCDO> changedIncomeTransactions,
			final List<SecondaryBatchQueueCommand<Void, Void>> setDefaultOrderCommands,
			final List<N4SettlementCDO> reevaluateInvoices,
			final List<PrimarySecondaryBatchQueueCommand<InvoiceEvaluationResult, Void>> reevaluateCommands,
			final List<BatchableQueueableCommand<Void, Void>> orderChangeCommands) {
		// Appends this invoice's pending work to the caller's shared lists and returns nothing;
		// only some of the lists are filled here.
		final IncomeTransaction incomeTransaction = getIncomeTransaction();

		if (incomeTransaction != null) {
			// An issued invoice with no items, no payments and no coupons, rewards or vouchers is
			// deleted rather than updated; any of those keeps it alive.
			if ((m_unitItems.size() == 0) && (incomeTransaction.getPayments().size() == 0)) {
				final PricingEvaluationData pricingEvaluationData = incomeTransaction.getPricingEvaluationData();
				if ((pricingEvaluationData == null) ||
						((pricingEvaluationData.getUserSelectedCoupons().size() == 0) &&
						(pricingEvaluationData.getUserSelectedRewards().size() == 0) &&
						(pricingEvaluationData.getUserSelectedSalesVouchers().size() == 0))) {
					// Delete the income transaction

					deletedInvoices.add(this);
					deleteCommands.add(incomeTransaction.getDeleteObjectCommand());
					return;
				}
			}

			// Items are built with fulfill false here, whereas issuing and evaluation use true.
			final DataList<FulfillmentUnitItem> fulfilledItems = getFulFillmentUnitItemsFromUnitItems(false);
			final int changed = checkItemChanges(fulfilledItems, null);
			PrimarySecondaryBatchQueueCommand<Void, Void> batchCommand = null; // batch command for changed items
			if (changed != 0) {
				changedIncomeTransactions.add(this);
				m_wasUpdated = true;

				// Invoices other than the main one ask the item change to be added to the orders.
				final Boolean addToOrders = !isMainInvoice;

				if (changed == FLAG_CHANGED_ADD) {
					// Active items -> just modify invoice
					batchCommand = incomeTransaction.getChangeInvoiceItemsCommand(fulfilledItems, addToOrders);
					addItemCommands.add(batchCommand);
				} else if (changed == FLAG_CHANGED_REMOVE) {
					// Item removed -> delete revoke entries and modify invoice
					batchCommand = incomeTransaction.getChangeInvoiceItemsCommand(fulfilledItems, addToOrders);
					removeItemCommands.add(batchCommand);
				} else { // changed == (FLAG_CHANGED_ADD | FLAG_CHANGED_REMOVE)

					// Remove all items -> remove invoice from each used order
					removeItemCommands.add(incomeTransaction.getChangeInvoiceItemsCommand(new DataList<>(), addToOrders));
					batchCommand =
							incomeTransaction.getChangeInvoiceItemsCommand(fulfilledItems, addToOrders);
					addItemCommands.add(batchCommand);
				}
			} else {
				// Keep the order's default invoice in sync with this invoice
				if (initialOrder != null) {
					// Makes the order's default invoice follow isMainInvoice: the main invoice
					// becomes the default, and a non-main invoice that is still the default is
					// cleared with null.
					if (isMainInvoice != CompareHelper.looseEqualsDOOrRef(initialOrder.getDefaultInvoice(), incomeTransaction)) {
						setDefaultOrderCommands.add(initialOrder.getSetDefaultInvoiceCommand(
								isMainInvoice ? incomeTransaction.getDOReference(false) : null));
					}
				}
			}

			// batchCommand is null when items did not change, so the property changes go into a
			// reevaluate command instead.
			addStandardChangedCommands(issuerSettings, batchCommand, reevaluateInvoices, reevaluateCommands,
					getPricingEvaluationData());
		} else {
			// Collect the invoice/s that should be issued

			m_wasUpdated = true;

			// Check if we have received all items
			if (m_unitItems.size() == 0) {
				deletedInvoices.add(this);
			} else {
				final DataList<FulfillmentUnitItem> settledItems = getFulFillmentUnitItemsFromUnitItems(true);

				issueComboCommands.add(
						initialOrder.getIssueTentativeInvoiceCommand(
								settledItems,
								getCustomer(),
								null,
								getDescription(),
								null,
								null,
								null,
								null,
								null,
								null,
								null,
								Boolean.FALSE,
								Boolean.valueOf(isMainInvoice),
								null,
								getPricingEvaluationData(),
								null,
								null,
								null,
								null,
								null,
								null
						));
				issuedIncomeTransaction.add(this);
			}
		}
	}

	/**
	 * Evaluates the given order as a transient invoice using this invoice's pricing data and no
	 * customer, applies the primary result here, and passes its line item data on.
	 */
	public Promise<DataList<EarnedLineItemAmount>, ?> evaluateRemaining(final Order order) {
		final DataList<PDORef<Order>> addOrders = new DataList<>();
		addOrders.push(order.getDOReference(true));

		final PricingEvaluationData evaluationData = getPricingEvaluationData();

		return PriceRuleEngine.evaluateTransientInvoiceForItems(
				null,
				null,
				addOrders,
				null,
				evaluationData).then(
				evaluationResult -> {
					final TransientInvoiceEvaluationResult primaryResult =
							evaluationResult.primaryResult;
					updateFromTransientInvoiceEvaluationResult(primaryResult);
					return primaryResult.getLineItemInvoicingData();
				},
				Promise.emptyFailureHandler());
	}

	/**
	 * Inactive invoices resolve to null; an empty invoice resolves to a result with no evaluation,
	 * so applying it clears the amounts. Nothing is applied here, and callers hand the result to
	 * applyEvaluateIncome.
	 */
	public Promise<N4SettlementEvaluateResult, ?> evaluateIncome() {
		if (!isActive()) { // We evaluate active items only
			return Promise.when(null);
		}

		if (m_unitItems.size() == 0) {
			final N4SettlementEvaluateResult result = new N4SettlementEvaluateResult();
			result.invoice = this;
			result.transientEvaluationResult = null;
			return Promise.when(result);
		}


		final DataList<FulfillmentUnitItem> allFulFillmentUnitItems =
				getFulFillmentUnitItemsFromUnitItems(true);

		final PricingEvaluationData evaluationData = getPricingEvaluationData();

		return PriceRuleEngine.evaluateTransientInvoiceForItems(
				getCustomer(),
				allFulFillmentUnitItems,
				null,
				null,
				evaluationData).then(
				evaluationResult -> {
					final N4SettlementEvaluateResult invoicesResult = new N4SettlementEvaluateResult();
					invoicesResult.invoice = N4SettlementCDO.this;
					invoicesResult.transientEvaluationResult =
							evaluationResult.primaryResult;
					return invoicesResult;
				},
				Promise.emptyFailureHandler());
	}

	public void applyEvaluateIncome(final N4SettlementEvaluateResult evaluationResult) {
		updateFromEvaluationResult(evaluationResult);
	}

	/**
	 * With an owner order, only items belonging to it are added; options are added with their
	 * parent without being checked themselves.
	 */
	public void addFulFillmentUnitItemsFromUnitItems(final Order ownerOrder, final DataList<FulfillmentUnitItem> fulfilledItems, final boolean fulfill) {
		final DataList<N4SettlementLineItemCDO> unitItems = getUnitItems();
		for (final N4SettlementLineItemCDO unitItem : unitItems) {
			if ((ownerOrder != null) && !CompareHelper.looseEqualsDOOrRef(unitItem.getLineItem().getBelongsTo(), ownerOrder)) {
				continue;
			}

			final FulfillmentUnitItem fulfilledItem = unitItem.getFulfillmentUnitItem(fulfill);
			fulfilledItems.push(fulfilledItem);

			final DataList<N4SettlementLineItemCDO> unitItemOptions = unitItem.getOptions();
			for (final N4SettlementLineItemCDO unitItemOption : unitItemOptions) {
				final FulfillmentUnitItem fulfilledOption = unitItemOption.getFulfillmentUnitItem(fulfill);
				fulfilledItems.push(fulfilledOption);
			}
		}
	}

	/**
	 * Collects fulfillment items for all unit items and their options, in list order.
	 */
	public DataList<FulfillmentUnitItem> getFulFillmentUnitItemsFromUnitItems(final boolean fulfill) {
		DataList<FulfillmentUnitItem> fulfilledItems = new DataList<>();
		addFulFillmentUnitItemsFromUnitItems(null, fulfilledItems, fulfill);
		return fulfilledItems;
	}

	/**
	 * Returns false in this class; isDeleted, isMulti and the naming methods branch on it.
	 */
	public boolean isCollective() {
		return false;
	}
}
