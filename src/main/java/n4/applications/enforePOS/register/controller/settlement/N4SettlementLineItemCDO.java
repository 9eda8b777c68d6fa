/*
 * Models one line item being settled at a register: the line item, the quantity still to settle,
 * the earned-amount snapshot it was priced from, and a nested list of option entries of this same
 * type. The money methods read gross amounts and discount snapshots from the earned amount. They
 * rescale them by the ratio of the current quantity to the snapshot's quantity, then add the
 * results of the options recursively. changeQuantity rescales option quantities in step with the
 * line, for piece units only. getTemplateConfig combines these totals, sorted options, grouped
 * discounts and void state into one display template value, with amounts and quantities negated
 * for credits.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.jobs.CancelationInfoForLineItem;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowStatusForLineItem;
import com.n4.framework.metacompany.ledger.DiscountApplicationSnapshot;
import com.n4.framework.metacompany.ledger.EarnedLineItemAmount;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOptionSnapshot;
import com.n4.framework.metacompany.resources.ServiceDisplayInfo;
import com.n4.framework.metacompany.resources.options.DefaultOptionConfigurationSnapshot;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.sales.lineitems.SalesIncomeTransactionLineItemTemplateValue;
import com.n4.framework.ui.templates.util.TextPair;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.StringHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Settlement entry for one line item, whose options are entries of the same class nested in
 * m_options.
 */
@SuppressWarnings("rawtypes")
public class N4SettlementLineItemCDO extends N4Object {

	private static final long serialVersionUID = 4616190355252077018L;

	/**
	 * Every constructor creates this list, and observingChanged registers it for observation;
	 * totals, savings and equality all recurse through it.
	 */
	private DataList<N4SettlementLineItemCDO> m_options;
	private LineItem m_lineItem;
	/**
	 * Quantity still to settle; it may differ from the quantity stored in m_amount, and
	 * adjustAmount uses that difference to rescale money values.
	 */
	private Quantity<?> m_quantity;
	/**
	 * Earned-amount snapshot whose gross and discount values were recorded for the snapshot's own
	 * quantity, not for m_quantity.
	 */
	private EarnedLineItemAmount m_amount;

	public N4SettlementLineItemCDO(EarnedLineItemAmount amount, LineItem lineItem) {
		super();
		m_options = new DataList<N4SettlementLineItemCDO>();
		// Observation is switched off before any setter runs; observingChanged passes the options
		// list into the observation handling.
		observe(false);
		m_lineItem = lineItem;
		// Quantity is taken from the same snapshot, so both quantities start equal and
		// adjustAmount leaves amounts unscaled until the quantity changes.
		updateFromEarnedLineItemAmount(amount);
	}

	public N4SettlementLineItemCDO(N4SettlementLineItemCDO other) {
		super();
		m_options = new DataList<N4SettlementLineItemCDO>();
		observe(false);
		// Line item, quantity and amount are assigned by reference, but each option is rebuilt as
		// a new entry, so a later changeQuantity on the copy does not alter the original's
		// options.
		m_lineItem = other.getLineItem();
		m_quantity = other.getQuantity();
		m_amount = other.getAmount();
		for (N4SettlementLineItemCDO otherOption : other.getOptions()) {
			N4SettlementLineItemCDO option = new N4SettlementLineItemCDO(otherOption);
			this.getOptions().push(option);
		}
	}

	@SuppressWarnings("deprecation")
	public N4SettlementLineItemCDO(N4SettlementLineItemCDO other, int cloneDepth) {
		// Clone constructor used by _createClone; line item and quantity references are shared,
		// while amount and options go through cloneCopy with the given depth.
		super(other, cloneDepth);
		m_options = new DataList<N4SettlementLineItemCDO>();
		observe(false);
		m_lineItem = other.m_lineItem;
		m_quantity = other.m_quantity;
		m_amount = cloneCopy(other.m_amount, cloneDepth);
		m_options = cloneCopy(other.m_options, cloneDepth);
	}

	/**
	 * Scales a quantity by new/old, dividing first and then multiplying. Example: an option of 2
	 * pieces on a line going from 4 to 2 becomes 2 / 4 * 2 = 1 piece. A null quantity returns
	 * null.
	 */
	private static final Quantity<?> adjustQuantity(Quantity<?> quantity, FixedPoint6 oldQuantityValue, FixedPoint6 newQuantityValue) {
		if (quantity != null) {
			FixedPoint6 newQuantity = quantity.getValue().divide(oldQuantityValue).multiply(newQuantityValue);
			return new Quantity(quantity.getUnit(), newQuantity);
		}
		return null;
	}

	/**
	 * Rescales a money value recorded for the snapshot quantity to the current quantity: amount *
	 * current / snapshot. Example: 30.00 recorded for 3 units with 2 still to settle gives 30 * 2
	 * / 3 = 20.00. Multiplying before dividing leaves the final division as the only step that
	 * rounds to FixedPoint6 precision. A null amount, a missing quantity on either side, or equal
	 * quantities returns the input unchanged; getAmount() must be non-null when amount is
	 * non-null.
	 */
	private Money adjustAmount(Money amount) {
		Money adjustedAmount = amount;
		if (amount != null) {
			Quantity mangledQuantity = this.getAmount().getQuantity();
			FixedPoint6 mangledQuantityValue = (mangledQuantity != null) ? mangledQuantity.getValue() : (FixedPoint6) null;
			Quantity<?> currentQuantity = this.getQuantity();
			FixedPoint6 currentQuantityValue = (currentQuantity != null) ? currentQuantity.getValue() : (FixedPoint6) null;
			if (mangledQuantityValue != null && currentQuantityValue != null && !mangledQuantityValue.equals(currentQuantityValue)) {
				FixedPoint6 adjustedAmountValue = amount.getAmount().multiply(currentQuantityValue).divide(mangledQuantityValue);
				adjustedAmount = new Money(adjustedAmountValue, amount.getUnit());
			}
		}
		return adjustedAmount;
	}

	public void changeQuantity(Quantity<?> newQuantity) {
		// The old value must be read before setQuantity replaces it; this requires a non-null
		// current quantity.
		FixedPoint6 oldQuantityValue = getQuantity().getValue();
		FixedPoint6 newQuantityValue = newQuantity.getValue();
		setQuantity(newQuantity);
		// Only piece-based lines rescale their options proportionally; for other units the option
		// quantities are left as they are.
		if (newQuantity.getUnit() == UnitOfQuantity.PIECES) {
			for (N4SettlementLineItemCDO option : getOptions()) {
				Quantity<?> q = adjustQuantity(option.getQuantity(), oldQuantityValue, newQuantityValue);
				option.setQuantity(q);
			}
		}
	}

	private void updateFromEarnedLineItemAmount(EarnedLineItemAmount amount) {
		// Quantity is set first, from the same snapshot that becomes the amount, so the two stay
		// consistent.
		setQuantity(amount.getQuantity());
		setAmount(amount);
	}

	public void setLineItem(LineItem value) {
		checkAndSetChangedValue("lineItem", m_lineItem, value, newValue -> m_lineItem = newValue);
	}

	public LineItem getLineItem() {
		return m_lineItem;
	}

	public void setQuantity(Quantity<?> value) {
		checkAndSetChangedValue("quantity", m_quantity, value, newValue -> m_quantity = newValue);
	}

	public Quantity<?> getQuantity() {
		return m_quantity;
	}

	public void setAmount(EarnedLineItemAmount value) {
		checkAndSetChangedValue("amount", m_amount, value, newValue -> m_amount = newValue);
	}

	public EarnedLineItemAmount getAmount() {
		return m_amount;
	}

	public DataList<N4SettlementLineItemCDO> getOptions() {
		return m_options;
	}

	/**
	 * With includeOptions false the result is gross + order discounts + item discounts, scaled to
	 * the current quantity, with no options. With true it is gross + order discounts, scaled, plus
	 * each option's own total computed with true. Item discounts are left out in that case, and
	 * getItemDiscounts lists them separately for display.
	 */
	public Money calculateTotalAmount(boolean includeOptions) {
		EarnedLineItemAmount amount = getAmount();

		Money total = amount.getGrossAmount();
        for (DiscountApplicationSnapshot discount : amount.getOrderDiscounts()) {
        	total = Money.addTo(discount.getAmount().getGrossAmount(), total);
        }

        if (!includeOptions) {
	        for (DiscountApplicationSnapshot discount : amount.getItemDiscounts()) {
	        	total = Money.addTo(discount.getAmount().getGrossAmount(), total);
	        }
        }

        Money result = adjustAmount(total);

        if (includeOptions) {
	        for (N4SettlementLineItemCDO option : getOptions()) {
	        	result = Money.addTo(result, option.calculateTotalAmount(includeOptions));
	        }
        }

        return result;
	}

	/**
	 * Total including options, which leaves this entry's item discounts out.
	 */
	public Money calculateTotalAmount() {
		return calculateTotalAmount(true);
	}

	/**
	 * Sum of the item-discount gross amounts, scaled to the current quantity, plus each option's
	 * item savings recursively. With no discounts anywhere the sum starts as null and adjustAmount
	 * passes null through.
	 */
	public Money calculateItemSavings() {
		Money savings = null;

		EarnedLineItemAmount amount = getAmount();
		for (DiscountApplicationSnapshot discountSnapshot : amount.getItemDiscounts()) {
			savings = Money.addTo(discountSnapshot.getAmount().getGrossAmount(), savings);
		}

		Money result = adjustAmount(savings);

        for (N4SettlementLineItemCDO option : getOptions()) {
        	result = Money.addTo(result, option.calculateItemSavings());
        }

        return result;
	}

	/**
	 * Same scheme as calculateItemSavings, over order discounts instead of item discounts.
	 */
	public Money calculateOrderSavings() {
		Money savings = null;

		EarnedLineItemAmount amount = getAmount();
		for (DiscountApplicationSnapshot discountSnapshot : amount.getOrderDiscounts()) {
			savings = Money.addTo(discountSnapshot.getAmount().getGrossAmount(), savings);
		}

		Money result = adjustAmount(savings);

        for (N4SettlementLineItemCDO option : getOptions()) {
        	result = Money.addTo(result, option.calculateOrderSavings());
        }

        return result;
	}

	@Override
	protected void observingChanged(boolean observe) {
		// Passes the options list to the observation check under the name "options" before the
		// base class handles its own properties.
		checkForObserving(observe, "options", m_options);
		super.observingChanged(observe);
	}

	@Override
	protected N4Object _createClone(int cloneDepth) {
		return new N4SettlementLineItemCDO(this, cloneDepth);
	}

	/**
	 * Returns true only for the same reference, or, when considerSnapshotIDs is false, for entries
	 * with equal line item IDs, matching quantities and pairwise-equal options in the same order.
	 * Amounts are not compared. With considerSnapshotIDs true, any two distinct non-null entries
	 * are reported as different. Both line items must be non-null on the compare path.
	 */
	public static final boolean isTheSame(N4SettlementLineItemCDO one, N4SettlementLineItemCDO other, boolean considerSnapshotIDs) {
		if (one == other) {
			return true;
		} else if (one == null) {
			return false;
		} else if (other == null) {
			return false;
		} else if (considerSnapshotIDs) {
			return false;
		} else {
			if (!StringHelper.equals(one.m_lineItem.getID(), other.m_lineItem.getID())) {
				return false;
			}
			if (!CompareHelper.strictOrLooseEquals(one.m_quantity, other.m_quantity, true)) {
				return false;
			}
			DataList<N4SettlementLineItemCDO> oneOptions = one.getOptions();
			DataList<N4SettlementLineItemCDO> otherOptions = other.getOptions();
			if (oneOptions.size() != otherOptions.size()) {
				return false;
			}
			int count = oneOptions.size();
			for (int i = 0; i < count; i++) {
				N4SettlementLineItemCDO oneOption = oneOptions.get(i);
				N4SettlementLineItemCDO otherOption = otherOptions.get(i);
				if (!isTheSame(oneOption, otherOption, considerSnapshotIDs)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * A null quantity cannot be tested here; the quantity must be set before this is called.
	 */
	public boolean isRemaining() {
		// Return true if any quantity is remaining to settle
		return !m_quantity.getValue().isZero();
	}

	public FulfillmentUnitItem getFulfillmentUnitItem(boolean inTransaction) {
		// The fulfilled quantity is this entry's current settlement quantity, not the line item's
		// ordered quantity; the reference is fetched with the inTransaction flag passed through.
		FulfillmentUnitItem result = new FulfillmentUnitItem();
		result.setFulfilledQuantity(getQuantity());
		PDORef<LineItem> lineItemRef = getLineItem().getDOReference(inTransaction);
		result.setLineItem(lineItemRef);
		return result;
	}

	// UI Template relevant functions

	public Quantity<? extends UnitOfMeasure> getResourceUnit(LineItem lineItem) {
		// Resolves the unit a price applies to. It uses the line item's source unit first, then
		// the quantity unit from the resource's display info if that is quantity-based or a
		// service. Otherwise it falls back to the line's own quantity when that is null or exactly
		// 1, or one of its unit (3 kg gives 1 kg). It works on the line item passed in, so options
		// are resolved the same way.
		Quantity<? extends UnitOfMeasure> unit = lineItem.getSourceUnit();
    	if (unit != null) {
    		return unit;
    	}

		PDORef<? extends Resource> resourceRef = lineItem.getResource();
        if (resourceRef != null && resourceRef.getDisplayInfo() != null) {
            DisplayInfo displayInfo = resourceRef.getDisplayInfo();
            if (displayInfo instanceof QuantityBasedResourceDisplayInfo) {
                QuantityBasedResourceDisplayInfo quantityBasedDisplayInfo = (QuantityBasedResourceDisplayInfo) displayInfo;
                unit = quantityBasedDisplayInfo.getQuantityUnit();
            } else if (displayInfo instanceof ServiceDisplayInfo) {
                ServiceDisplayInfo serviceDisplayInfo = (ServiceDisplayInfo) displayInfo;
                unit = serviceDisplayInfo.getQuantityUnit();
            }
        }

        if (unit == null) {
	        Quantity<?> quantity = lineItem.getQuantity();
	        if (quantity == null || quantity.getValue().toBigDecimal().compareTo(BigDecimal.ONE) == 0) {
	        	unit = quantity;
	        } else {
	        	unit = new Quantity(quantity.getUnit(), FixedPoint6.fromInt(1));
	        }
        }

        return unit;
	}

	private static String getNameFromLineItem(LineItem lineItem, PDORef<? extends Resource> resourceRef) {
		// Falls back to the resource's name when the line item's own name is empty.
		String name = lineItem.getName();
		if (StringHelper.isEmpty(name)) {
			name = N4CoreHelper.nameFromDataObject(resourceRef);
		}
		return name;
	}

	private static String getPricePerUnitInfo(String name, Quantity<?> amount, Money pricePerUnit, Quantity<?> resourceUnit, boolean withAmount) {
		// Chooses a prefix: a zero quantity gets the translated "without option" text and no
		// price. A missing or non-piece unit gets the formatted quantity. A piece quantity other
		// than 1 gets the pieces format. A piece quantity of exactly 1, or a null quantity with a
		// piece unit, keeps the bare name and drops the price.
		if (amount != null && amount.getValue().isZero()) {
			name = I18N.translate("n4.ui.templates.templatevalues.ui.templates.service.resourceOptions.withoutOption") + " " + name;
			withAmount = false;
		} else if (resourceUnit == null || resourceUnit.getUnit() != UnitOfQuantity.PIECES) {
			name = FormatHelper.formatQuantity(amount) + " " + name;
		} else if (amount != null && amount.getValue().toBigDecimal().compareTo(BigDecimal.ONE) != 0) {
			name = FormatHelper.formatQuantityWithXForPieces(amount) + " " + name;
		} else {
			withAmount = false;
		}

		// The price per unit is appended after the template separator only if the branch above
		// still allows it.
		if (withAmount) {
			name += " " + N4TemplateConversionHelper.separator() + " " + FormatHelper.formatMoney(pricePerUnit);
		}

		return name;
	}

	/**
	 * Pairs an option entry with its price, computed without sub-options, so options can be sorted
	 * and rendered.
	 */
	private static final class N4SettlementLineItemOptionCDO {
		public N4SettlementLineItemCDO lineItem;

		public Money amount;
	}

	/**
	 * Returns the direct options ordered by descending price. Each price is
	 * calculateTotalAmount(false), which includes item discounts but no sub-options. Non-zero
	 * prices are inserted before the first entry that has a null price or a strictly smaller one,
	 * so ties keep their input order. Zero prices are appended. Example: prices 5, 0, 8, 5 give 8,
	 * 5, 5, 0.
	 */
	public List<N4SettlementLineItemOptionCDO> getSortedLineItemOptions() {
		DataList<N4SettlementLineItemCDO> options = getOptions();

		List<N4SettlementLineItemOptionCDO> sortedOptions = new ArrayList<N4SettlementLineItemOptionCDO>();

		for (N4SettlementLineItemCDO option : options) {

			// get the option's price
			Money price = option.calculateTotalAmount(false);

			// create the option data object
			N4SettlementLineItemOptionCDO optionEntry = new N4SettlementLineItemOptionCDO();
			optionEntry.lineItem = option;
			optionEntry.amount = price;

			boolean append = true;

			// try to insert by descending price in the options list
			if (Money.isNotZero(price)) {

				int count = sortedOptions.size();
				for (int i = 0; i < count; i++) {
					N4SettlementLineItemOptionCDO nextOption = sortedOptions.get(i);

					if (nextOption.amount == null || price.greaterThan(nextOption.amount)) {
						sortedOptions.add(i, optionEntry);
						append = false;
						break;
					}
				}
			}

			// append if sorting was not successful
			if (append) {
				sortedOptions.add(optionEntry);
			}
		}

		return sortedOptions;
	}

	private final void addDiscount(DiscountApplicationSnapshot discount,
			List<N4SettlementLineItemDiscountCDO> discounts,
			HashMap<String, N4SettlementLineItemDiscountCDO> discountNames) {

		// Scaled with adjustAmount of the entry this is called on, so each option's discounts use
		// that option's own quantity ratio.
		Money amount = adjustAmount(discount.getAmount().getGrossAmount());

		// retrieve the discount's price rule
		String discountName = null;
		PDORef<PriceRule> priceRuleRef = discount.getRule();
		// Discounts without a price rule all share the "#manual" key and therefore merge into one
		// entry.
		String priceRuleID = (priceRuleRef != null) ? priceRuleRef.getID() : "#manual";

		N4SettlementLineItemDiscountCDO discountEntry = discountNames.get(priceRuleID);
		// A rule already seen only adds to the existing entry; the first occurrence fixes the name
		// and the position in the list.
		if (discountEntry != null) {
			discountEntry.amount = Money.addTo(amount, discountEntry.amount);
		} else {

			// retrieve the price rule's name
			if (priceRuleRef != null) {
				discountName = N4CoreHelper.nameFromDataObject(priceRuleRef);
			}

			// use the generic discount text as a default name if it was not retrieved otherwise
			if (StringHelper.isEmpty(discountName)) {
				discountName = I18N.translate("n4.applications.enforePOS.ordermanagement.template.salesLineItem.discount.text");
			}

			// create new entry in the discounts list
			discountEntry = new N4SettlementLineItemDiscountCDO();
			discountEntry.discountName = discountName;
			discountEntry.amount = amount;

			discounts.add(discountEntry);

			discountNames.put(priceRuleID, discountEntry);
		}
	}

	/**
	 * Display row for a discount: its name and accumulated amount, grouped by price rule.
	 */
	private static final class N4SettlementLineItemDiscountCDO {
		public String discountName;

		public Money amount;
	}

	/**
	 * Collects item discounts of this entry and then of its direct options, one level only, not
	 * nested options. Discounts from both are merged by price rule into one list through the
	 * shared map.
	 */
	public List<N4SettlementLineItemDiscountCDO> getItemDiscounts() {
		ArrayList<N4SettlementLineItemDiscountCDO> result = new ArrayList<N4SettlementLineItemDiscountCDO>();
		HashMap<String, N4SettlementLineItemDiscountCDO> discountNames = new HashMap<String, N4SettlementLineItemDiscountCDO>();

		// append the discounts of this item
		EarnedLineItemAmount amount = getAmount();
		for (DiscountApplicationSnapshot discount : amount.getItemDiscounts()) {
			addDiscount(discount, result, discountNames);
		}

		// append the discounts of the options
		for (N4SettlementLineItemCDO option : getOptions()) {

			for (DiscountApplicationSnapshot discount : option.getAmount().getItemDiscounts()) {
				// Called on the option itself so the amount is scaled by the option's quantity,
				// not the parent's.
				option.addDiscount(discount, result, discountNames);
			}
		}

		return result;
	}

	public TemplateConfig<N4SettlementLineItemCDO> getTemplateConfig(boolean header, boolean credit) {
		SalesIncomeTransactionLineItemTemplateValue lineItemInfo = new SalesIncomeTransactionLineItemTemplateValue();

		LineItem lineItem = this.getLineItem();
		PDORef<? extends Resource> resourceRef = lineItem.getResource();

		// amountWP holds gross, order and item discounts without options; amountNP holds gross and
		// order discounts plus option totals. These are the two totals shown on the line.
		Money amountWP = calculateTotalAmount(false);
		Money amountNP = calculateTotalAmount(true);
		Quantity quantity = this.getQuantity();
		// For credits, amounts and quantity are negated into new objects, leaving the entry's own
		// quantity untouched.
		if(credit) {
			if(amountWP != null)
				amountWP = amountWP.negate();
			if(amountNP != null)
				amountNP = amountNP.negate();
			if(quantity != null)
				quantity = new Quantity(quantity.getUnit(), quantity.getValue().negate());
		}

		Money pricePerUnit = lineItem.getPricePerUnit();
		Quantity<?> resourceUnit = this.getResourceUnit(lineItem);
		lineItemInfo.setSalesItemName(getNameFromLineItem(lineItem, resourceRef));
		lineItemInfo.setTotalAmount(amountNP);
		String quantityAndPricePerUnitInfo;
		// Only a unit of exactly one piece uses the "pieces" text with a plain count, which
		// becomes "0" when the quantity is null. Every other unit uses the text that names the
		// unit.
		if (resourceUnit == null || resourceUnit.getUnit() != UnitOfQuantity.PIECES || resourceUnit.getValue().toBigDecimal().compareTo(BigDecimal.ONE) != 0) {
			quantityAndPricePerUnitInfo = I18N.translateWithParams("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.quantityAndPricePerUnitInfo.nonPieces", I18N.asParameterMap("quantity", N4TemplateConversionHelper.quantity2string(quantity), "pricePerUnit", N4TemplateConversionHelper.money2string(pricePerUnit), "unit", N4TemplateConversionHelper.quantity2string(resourceUnit)));
		} else {
			quantityAndPricePerUnitInfo = I18N.translateWithParams("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.quantityAndPricePerUnitInfo.pieces", I18N.asParameterMap("count", quantity != null ? quantity.getValue().toBigDecimal() : "0", "pricePerUnit", N4TemplateConversionHelper.money2string(pricePerUnit)));
		}
		lineItemInfo.setQuantityAndPricePerUnit(quantityAndPricePerUnitInfo);
		lineItemInfo.setTotalAmountWithoutOptionsDepositsAndDiscounts(amountWP);
		if (resourceRef != null) {	lineItemInfo.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(resourceRef));	}
		// The icon is looked up even when there is no resource, while the identity image needs
		// one.
		lineItemInfo.setFallbackIcon(N4IconHelper.getIconIDForObject(resourceRef));

		DataList<TextPair> options = new DataList<TextPair>();
		StringBuilder additionalOptionNames = new StringBuilder();
		List<N4SettlementLineItemOptionCDO> sortedOptions = this.getSortedLineItemOptions();

		// a maximum of 1 (in the overview mode) and 5 (in the detailed mode) options
		// is displayed
		int maxOptions = header ? 1 : 5;

		// Factor between the line quantity and its resource unit, 1 if either is missing; it is
		// used to recognise options whose quantity is the included default.
		BigDecimal quantityFactor = computeLineItemQuantityFactor();

		// display quantity and price per unit info in the template data object
		Money additionalOptionPrices = null;
		for (N4SettlementLineItemOptionCDO option : sortedOptions) {
			N4SettlementLineItemCDO loSetOpt = option.lineItem;
			LineItem li = loSetOpt.getLineItem();
			// if this is an option included in the price of the resource, ignore it
			if(li.getResourceOptionSnapshot() != null) {
				ResourceOptionSnapshot ros = li.getResourceOptionSnapshot();
				if(ros.getDefaultOptionConfiguration() != null) {
					DefaultOptionConfigurationSnapshot doc = ros.getDefaultOptionConfiguration();
					if(Boolean.TRUE.equals(doc.getIncludedInPrice()) && doc.getQuantity() != null) {
						// An option is hidden when its default configuration is included in the
						// price and its quantity equals the default quantity times the factor.
						// Example: default 1 with a factor of 3 hides an option of quantity 3 but
						// shows one of 4.
						if(doc.getQuantity().multiply(quantityFactor).equals(loSetOpt.getQuantity()))
							continue;
					}
				}
			}

			Money price = option.amount;
			Quantity loSetOptQuant = loSetOpt.getQuantity();
			// Credit negation is repeated per option, because option.amount comes from the
			// uncredited calculation.
			if(credit) {
				if(price != null)
					price = price.negate();
				if(loSetOptQuant != null)
					loSetOptQuant = new Quantity(loSetOptQuant.getUnit(), loSetOptQuant.getValue().negate());
			}

			Money optionPricePerUnit = li.getPricePerUnit();
			// Resolved from the option's own line item, through the same helper used for the
			// parent line.
			Quantity<? extends UnitOfMeasure> optionResourceUnit = this.getResourceUnit(li);
			String optionName = getNameFromLineItem(li, li.getResource());

			// With 5 allowed, the first four visible options get their own rows and the rest share
			// one combined row, for at most five rows. With 1 allowed, a single option gets its
			// own row while several all go into the combined row. The size check counts all sorted
			// options, hidden ones included.
			if ((options.size() + 1 >= maxOptions) && (sortedOptions.size() > 1)) {
				// display all additional options in one line
				if (additionalOptionNames.length() > 0) {
					additionalOptionNames.append(", ");
				}

				// Combined names omit per-unit prices; their prices are summed into one figure
				// instead.
				additionalOptionNames.append(getPricePerUnitInfo(optionName, loSetOptQuant, optionPricePerUnit, optionResourceUnit, false));
				additionalOptionPrices = Money.addTo(price, additionalOptionPrices);
			} else {
				// display options in separate lines
				boolean includeTotal = Money.isNotZero(price);
				// Per-unit and total prices are shown only when the option's price is non-zero.
				String quantityAndPricePerUnit = getPricePerUnitInfo(optionName, loSetOptQuant, optionPricePerUnit, optionResourceUnit, includeTotal);

				// append the option info to the template data object
				String priceString = (includeTotal) ? N4TemplateConversionHelper.money2string(price) : null;
				options.push(new TextPair(quantityAndPricePerUnit, priceString));
			}
		}

		if (additionalOptionNames.length() > 0) {
			String priceName = "";
			// The combined row shows no price when the summed prices are zero.
			if (Money.isNotZero(additionalOptionPrices)) {
				priceName = FormatHelper.formatMoney(additionalOptionPrices);
			}

			TextPair additionalOptions = new TextPair(additionalOptionNames.toString(), priceName);
			options.push(additionalOptions);
		}

		lineItemInfo.setOptionInfos(options);
		boolean optionsExist = (options.size() > 0);

		// some or all item discounts are displayed below the line item in the template

		// we want only to display a maximum of 1 (in the overview mode) and 3 (in the detailed mode) discounts
		int discountMax = header ? 1 : 3;
		DataList<TextPair> discounts = new DataList<TextPair>();
		StringBuilder additionalDiscountNames = new StringBuilder();
		List<N4SettlementLineItemDiscountCDO> itemDiscounts = this.getItemDiscounts();

		Money additionalDiscountSavings = null;
		// Same overflow scheme as for options: in detailed mode two discounts get their own rows
		// and the rest share one, while in header mode several discounts all go into one row.
		// Amounts are negated for display.
		for (N4SettlementLineItemDiscountCDO discount : itemDiscounts) {
			Money savings = discount.amount;

			if ((discounts.size() + 1 >= discountMax) && (itemDiscounts.size() > 1)) {
				// display all additional discounts in one line
				if (additionalDiscountNames.length() > 0) {
					additionalDiscountNames.append(", ");
				}
				additionalDiscountNames.append(discount.discountName);
				additionalDiscountSavings = Money.addTo(savings, additionalDiscountSavings);
			} else {
				TextPair discountSplit = new TextPair(discount.discountName, FormatHelper.formatMoney(savings.negate()));
				discounts.push(discountSplit);
			}
		}

		if (additionalDiscountNames.length() > 0) {
			TextPair additionalDiscounts = new TextPair(additionalDiscountNames.toString(), FormatHelper.formatMoney(additionalDiscountSavings.negate()));
			discounts.push(additionalDiscounts);
		}

		lineItemInfo.setDiscountInfos(discounts);
		boolean discountsExist = (discounts.size() > 0);
		// Without any option or discount row, the total without options and discounts is cleared,
		// since it would just repeat the line total.
		if ((optionsExist | discountsExist) == false) {
			// remove the total without options and discounts if there are neither options nor discounts
			lineItemInfo.setTotalAmountWithoutOptionsDepositsAndDiscounts(null);
		}

		// specialInstructions
		lineItemInfo.setSpecialInstructions(lineItem.getSpecialInstructions());

		// void info
		{
			// determine void state
			EarnedLineItemAmount earnedLineItemAmount = this.getAmount();
			Quantity<?> quantity2 = this.getQuantity();
			// A refunded quantity marks the line as void, and it is a complete void when it equals
			// the current quantity; the current quantity must then be non-null.
			Quantity<?> refundedQuantity = (earnedLineItemAmount != null) ? earnedLineItemAmount.getRefundedQuantity() : null;
			boolean isVoid = (refundedQuantity != null);
			boolean completeVoid = isVoid && quantity2.equalsQuantity(refundedQuantity);

			CustomWorkflowStatusForLineItem customWorkflowStatusForLineItem = lineItem.getCustomWorkflowStatus();
			if (customWorkflowStatusForLineItem != null) {
				customWorkflowStatusForLineItem.getAssembleProductWorkflow();
			}

			if (isVoid) {
				// Cancellation info supplies who, when and why; without it only the line item's
				// own reason is available.
				CancelationInfoForLineItem cancelationInfo = lineItem.getCancelationInfo();
				PDORef<IndividualContact> canceledBy = null;
				DateTime cancelationDate = null;
				LineItemCancelationReason cancelationReason = null;
				if (cancelationInfo != null) {
					canceledBy = cancelationInfo.getCanceledBy();
					cancelationDate = cancelationInfo.getCancelationDate();
					cancelationReason = cancelationInfo.getCancelationReason();
				} else {
					cancelationReason = lineItem.getCancelationReason();
				}

				String quantityInfo = "";
				// Only a partial void states how much of the total was voided.
				if (!completeVoid) {
					quantityInfo = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesInvoiceLineItemTemplateValue.voidInfo.quantity", I18N.asParameterMap("voided", FormatHelper.formatQuantityWithXForPieces(refundedQuantity), "total", FormatHelper.formatQuantityWithXForPieces(quantity2)));
				}

				// The format depends on which of canceller and date are known. With neither, only
				// the partial-void quantity text is shown, and a complete void with no details
				// gets no void info.
				if (canceledBy != null && cancelationDate != null) {
					lineItemInfo.setVoidInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesInvoiceLineItemTemplateValue.voidInfo.format.byAndDate", I18N.asParameterMap("quantityInfo", quantityInfo, "by", N4CoreHelper.nameFromDataObject(canceledBy), "date", FormatHelper.formatShortDateTime(cancelationDate))));
				} else if (canceledBy != null) {
					lineItemInfo.setVoidInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesInvoiceLineItemTemplateValue.voidInfo.format.byOnly", I18N.asParameterMap("quantityInfo", quantityInfo, "by", N4CoreHelper.nameFromDataObject(canceledBy))));
				} else if (cancelationDate != null) {
					lineItemInfo.setVoidInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesInvoiceLineItemTemplateValue.voidInfo.format.dateOnly", I18N.asParameterMap("quantityInfo", quantityInfo, "date", FormatHelper.formatShortDateTime(cancelationDate))));
				} else if (quantityInfo.length() != 0) {
					lineItemInfo.setVoidInfo(quantityInfo);
				}

				if (cancelationReason != null) {
					lineItemInfo.setVoidReason(cancelationReason.getLocalizedString());
				}
			}

			// Void takes precedence over credit when choosing the template variant.
			if(isVoid)
				lineItemInfo.setVariantID("InvoiceVoid");
			else if(credit)
				lineItemInfo.setVariantID("CreditMemoGeneric");
			else
				lineItemInfo.setVariantID("InvoiceGeneric");
		}

		TemplateConfig cfg = new TemplateConfig<>();
		cfg.templateValue = lineItemInfo;

		// Header mode selects the header template, matching the tighter option and discount limits
		// above.
		if (header) {
		    cfg.templateID = "n4.ui.templates.sales.lineitems.SalesIncomeTransactionLineItemTemplateValue.SalesIncomeTransactionLineItemHeader";
		} else {
		    cfg.templateID = "n4.ui.templates.sales.lineitems.SalesIncomeTransactionLineItemTemplateValue.SalesIncomeTransactionLineItem";
		}

		return cfg;
	}

	private BigDecimal computeLineItemQuantityFactor() {
		// Returns the factor from the line's current quantity to its resource unit, or 1 when
		// either is missing, so the option comparison above still works.
		Quantity lineQuantity = getQuantity();
		Quantity<? extends UnitOfMeasure> resourceQuantity = getResourceUnit(getLineItem());

		if (lineQuantity != null && resourceQuantity != null) {
			return lineQuantity.getFactorToQuantity(resourceQuantity);
		}
		return BigDecimal.ONE;
	}

}
