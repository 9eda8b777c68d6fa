/*
 * Wraps an income line item together with its option items, themselves instances of this class,
 * and its earned line item amounts, and turns them into a template configuration for showing the
 * line on an invoice or income transaction. getTemplateConfig is the main path: it reads totals
 * from calculateTotalAmount, which recurses into options, the display unit from getResourceUnit,
 * the options in price order from getSortedLineItemOptions, and discount rows grouped per rule
 * from getItemDiscounts and addDiscount. It then fills option rows, discount rows, a status badge
 * and a variant ID. The copy constructor and observingChanged keep both lists part of cloning and
 * change observation.
 */
package n4.applications.enforePOS.register.controller.settlement.invoice;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.ledger.DiscountApplicationSnapshot;
import com.n4.framework.metacompany.ledger.EarnedLineItemAmount;
import com.n4.framework.metacompany.ledger.IncomeItem;
import com.n4.framework.metacompany.ledger.MergedIncomeItemData;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOptionSnapshot;
import com.n4.framework.metacompany.resources.ServiceDisplayInfo;
import com.n4.framework.metacompany.resources.options.DefaultOptionConfigurationSnapshot;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.StatusBadgeConfig;
import com.n4.framework.ui.templates.sales.lineitems.SalesIncomeTransactionLineItemTemplateValue;
import com.n4.framework.ui.templates.util.TextPair;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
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
 * Custom data object wrapping an IncomeItem together with its options and earned line item amounts
 *
 */
public class N4IncomeItemCDO extends N4Object {
	private static final long serialVersionUID = -9162246139208113338L;
	/**
	 * Child option items; each may hold its own options, and calculateTotalAmount(true) walks them
	 * recursively.
	 */
	private DataList<N4IncomeItemCDO> m_options;
	/**
	 * In this code only the size of this list is read, as the line count in the merged badge text.
	 */
	private DataList<EarnedLineItemAmount> m_earnedLineItemAmounts;
	/**
	 * Every calculation reads getMergedItemData() from this item without a null check, so it must
	 * be set before any template or amount method runs.
	 */
	private IncomeItem m_incomeItem;

	/**
	 * Both lists start empty and have no setters; callers fill them through getOptions() and
	 * getEarnedLineItemAmounts().
	 */
	public N4IncomeItemCDO(IncomeItem incomeItem) {
		super();
		m_options = new DataList<N4IncomeItemCDO>();
		m_earnedLineItemAmounts = new DataList<EarnedLineItemAmount>();
		observe(false);
		m_incomeItem = incomeItem;
	}

	/**
	 * The income item reference is shared with the original, while both lists are replaced by
	 * cloneCopy results made with the same mode.
	 */
	public N4IncomeItemCDO(N4IncomeItemCDO original, int mode) {
		super(original, mode);
		m_options = new DataList<N4IncomeItemCDO>();
		m_earnedLineItemAmounts = new DataList<EarnedLineItemAmount>();
		observe(false);
		m_incomeItem = original.m_incomeItem;
		m_options = N4Object.cloneCopy(original.m_options, mode);
		m_earnedLineItemAmounts = N4Object.cloneCopy(original.m_earnedLineItemAmounts, mode);
		
	}

	/**
	 * The assignment runs inside the lambda passed to checkAndSetChangedValue, under the property
	 * name "incomeItem".
	 */
	public void setIncomeItem(IncomeItem incomeItem) {
		checkAndSetChangedValue("incomeItem", m_incomeItem, incomeItem, p -> {
			this.m_incomeItem = p;
		});
	}

	/**
	 * @return the incomeItem
	 */
	public IncomeItem getIncomeItem() {
		return m_incomeItem;
	}

	/**
	 * Returns the live list, so adding to it changes this object's options directly.
	 */
	public DataList<N4IncomeItemCDO> getOptions() {
		return m_options;
	}

	public DataList<EarnedLineItemAmount> getEarnedLineItemAmounts() {
		return m_earnedLineItemAmounts;
	}

	@Override
	protected void observingChanged(boolean observing) {
		// Registers both lists under their property names before the superclass handles its own
		// observing state.
		checkForObserving(observing, "options", m_options);
		checkForObserving(observing, "earnedLineItemAmounts", m_earnedLineItemAmounts);
		super.observingChanged(observing);
	}

	@Override
	protected N4Object _createClone(int mode) {
		// Cloning goes through the copy constructor, so both lists are cloned with the requested
		// mode.
		return new N4IncomeItemCDO(this, mode);
	}

	/**
	 * calculate a total gross amount of this IncomeItem (and its options) by summing
	 * up all item and order discounts
	 */
	private Money calculateTotalAmount(boolean withOptions) {
		// Example: an amount of 10.00 with an order discount of gross -1.00 and an item discount
		// of -0.50 gives 8.50 without options. With options it gives 9.00 plus each option's own
		// with-options total.
		IncomeItem lineItem = getIncomeItem();
		MergedIncomeItemData lineItemData = lineItem.getMergedItemData();

		Money lineItemAmount = lineItem.getAmount();

		// amount changes if order discounts were applied
		for (DiscountApplicationSnapshot discount : lineItemData.getOrderDiscounts()) {
			lineItemAmount = Money.addTo(discount.getAmount().getGrossAmount(), lineItemAmount);
		}

		// if we include options we do not want item discounts their because they are 
		// referenced by the discount infos from the options
		// gross amount is negative ---> we add it to get the reduced sum
		if (!withOptions) {
			for (DiscountApplicationSnapshot discount : lineItemData.getItemDiscounts()) {
				lineItemAmount = Money.addTo(discount.getAmount().getGrossAmount(), lineItemAmount);
			}
		}


		if (withOptions) {
			// add total amount of options
			for (N4IncomeItemCDO option : getOptions()) {
				lineItemAmount = Money.addTo(lineItemAmount, option.calculateTotalAmount(withOptions));
			}
		}
		return lineItemAmount;
	}

	/**
	 * return the unit quantity that the line item's resource property is
	 * expressed in, or null if the corresponding data object has no suitable unit quantity
	 * for example, service lines items have the customizable quantity unit "hours"
	 * whereas product line items have the quantity unit "pieces"
	 */
	private Quantity<? extends UnitOfMeasure> getResourceUnit(){
		// Stays null only when the resource has no display info of a known type and the merged
		// data has no quantity.
		Quantity<? extends UnitOfMeasure> displayUnit = null;

		MergedIncomeItemData lineItemData = getIncomeItem().getMergedItemData();

		{
			// Only the two display info types with a quantity unit give a unit; any other display
			// info falls through to the ordered-quantity fallback.
			PDORef<? extends Resource> resource = lineItemData.getResource();
			if(null != resource && null != resource.getDisplayInfo()){
				DisplayInfo resourceDisplayInfo = resource.getDisplayInfo();
				if(resourceDisplayInfo instanceof QuantityBasedResourceDisplayInfo){
					displayUnit = ((QuantityBasedResourceDisplayInfo)resourceDisplayInfo).getQuantityUnit();
				} else if (resourceDisplayInfo instanceof ServiceDisplayInfo){
					displayUnit = ((ServiceDisplayInfo)resourceDisplayInfo).getQuantityUnit();					
				}
			}
		}

		// Fallback for resources without display info
		if(displayUnit == null){
			// compareTo is used so that 1 equals 1.000000 regardless of scale. A quantity of
			// exactly one is reused as is; otherwise, for example 3 hours, a new quantity of one
			// unit (1 hours) is built.
			Quantity<? extends UnitOfMeasure> orderedQuantity = lineItemData.getQuantity();
			if(null != orderedQuantity && orderedQuantity.getValue().toBigDecimal().compareTo(BigDecimal.ONE) == 0){
				displayUnit = orderedQuantity;
			} else if(null != orderedQuantity) {
				displayUnit = new Quantity(orderedQuantity.getUnit(), FixedPoint6.fromInt(1));
			}
		}

		return displayUnit;
	}

	/**
	 * Returns the name of the given line item as string.
	 * The name can be any string value from the line item's name field or - if that field
	 * is left empty - the resource's name.
	 */
	private static String getNameFromLineItem(IncomeItem lineItem, PDORef<? extends Resource> resource)
	{
		// Falls back to the resource name when the item's own name is null or empty.
		String name = lineItem.getName();
		if (StringHelper.isEmpty(name))
			name = N4CoreHelper.nameFromDataObject(resource);
		return name;
	}

	private static String getPricePerUnitInfo(
			String itemName, 
			Quantity<? extends UnitOfMeasure> itemQuantity,
			Money itemPricePerUnit,
			Quantity<? extends UnitOfMeasure> resourceUnit,
			boolean showPrice)
	{

		// Example for pieces: quantity 0 gives the translated "without option" text before the
		// name, quantity 4 gives "x4 name", and quantity 1 gives the bare name with the price
		// suppressed. Any other unit, or no unit, gets the formatted quantity before the name.
		String pricePerUnitInfo = itemName;

		// itemQuantity is dereferenced in this branch, so it must be non-null whenever the unit is
		// pieces.
		if(resourceUnit != null && resourceUnit.getUnit() == UnitOfQuantity.PIECES){
			if(itemQuantity.getValue().toBigDecimal().compareTo(BigDecimal.ZERO) == 0 ){
				// because of service options with "include in price", the sales item name may be combined with options even though its quantity is 0
				pricePerUnitInfo = I18N.translate("n4.ui.templates.templatevalues.ui.templates.service.resourceOptions.withoutOption")
						+ " " + pricePerUnitInfo;
			} else if(itemQuantity.getValue().toBigDecimal().compareTo(BigDecimal.ONE) != 0){
				// For a resource based on the quantity unit "pieces" and quantity != 1, we display "x4 %item.name%"
				pricePerUnitInfo = FormatHelper.formatQuantityWithXForPieces(itemQuantity) + " " + pricePerUnitInfo;
			} else {
				// if quantity == 1 only the item name is shown, without the price
				showPrice = false;
			}
		} else {
			pricePerUnitInfo = FormatHelper.formatQuantity(itemQuantity) + " " + pricePerUnitInfo;
		}


		// showPrice may have been forced to false above for a single piece; the price appended is
		// the per-unit price, not the option total.
		if(showPrice)
			return pricePerUnitInfo + " " + N4TemplateConversionHelper.separator() + " " + FormatHelper.formatMoney(itemPricePerUnit);
		else
			return pricePerUnitInfo;
	}


	/**
	 * Holds an option together with its precomputed total, so sorting and display both use one
	 * calculateTotalAmount(true) result.
	 */
	private static final class N4IncomeItemOptionCDO
	{
		public N4IncomeItemCDO lineItem;
		public Money amount;
	}


	private List<N4IncomeItemOptionCDO> getSortedLineItemOptions()
	{
		// Insertion sort by descending total. Totals 5, 0, 8, 3 give [5], then [5, 0], then [8, 5,
		// 0], then [8, 5, 3, 0]. Equal totals keep their input order because the comparison is
		// strictly greater.
		DataList<N4IncomeItemCDO> options = getOptions();

		List<N4IncomeItemOptionCDO> result = new ArrayList<N4IncomeItemOptionCDO>();

		for (N4IncomeItemCDO lineItemOption : options) {
			boolean insertLast = true;

			// Options are sorted by descending amount; options without a non-zero amount are appended last.
			Money lineItemOptionPrice = lineItemOption.calculateTotalAmount(true);

			N4IncomeItemOptionCDO lineItemOptionPriceStruct = new N4IncomeItemOptionCDO();
			lineItemOptionPriceStruct.lineItem = lineItemOption;
			lineItemOptionPriceStruct.amount = lineItemOptionPrice;

			// Zero totals skip the search and go straight to the end.
			if (!Money.isNotZero(lineItemOptionPrice))
				insertLast = true;
			else
			{
				int count = result.size();
				for (int i = 0; i < count; i++)
				{
					N4IncomeItemOptionCDO resultItem = result.get(i);

					// A non-zero total goes in front of the first entry with no amount or with a
					// smaller amount; if none qualifies, it is appended.
					if(resultItem.amount == null || lineItemOptionPrice.greaterThan(resultItem.amount))
					{
						result.add(i, lineItemOptionPriceStruct);
						insertLast = false;
						break;
					}
				}
			}

			if (insertLast)
				result.add(lineItemOptionPriceStruct);
		}

		return result;
	}

	/**
	 * One display row per discount rule, with amounts from repeated applications of that rule
	 * summed.
	 */
	private static final class N4IncomeLineItemDiscountCDO
	{
		public String discountName;
		public Money amount;
	}

	private static final void addDiscount(DiscountApplicationSnapshot discount, List<N4IncomeLineItemDiscountCDO> discountInfos, HashMap<String, N4IncomeLineItemDiscountCDO> mapRuleID2Info)
	{
		// Discounts without a rule all share the key "#manual", so they merge into one row.
		// Example: two applications of one rule at -1.00 and -0.50 become a single row of -1.50.
		Money discountAmount = discount.getAmount().getGrossAmount();
		PDORef<PriceRule> rule = discount.getRule();
		String ruleID = rule != null ? rule.getID() : "#manual";

		N4IncomeLineItemDiscountCDO existingDiscountInfo = mapRuleID2Info.get(ruleID);
		if (existingDiscountInfo != null)
			existingDiscountInfo.amount = Money.addTo(discountAmount, existingDiscountInfo.amount);
		else
		{
			// The translated generic discount text is used when there is no rule or the rule's
			// name is empty.
			String discountName = rule != null ? N4CoreHelper.nameFromDataObject(rule) : null;
			if (StringHelper.isEmpty(discountName))
				discountName = I18N.translate("n4.applications.enforePOS.ordermanagement.template.salesLineItem.discount.text");

			N4IncomeLineItemDiscountCDO newDiscountInfo = new N4IncomeLineItemDiscountCDO();
			newDiscountInfo.discountName = discountName;
			newDiscountInfo.amount = discountAmount;

			// The list keeps rows in first-seen order, while the map is used only to find an
			// existing row by rule ID.
			discountInfos.add(newDiscountInfo);
			mapRuleID2Info.put(ruleID, newDiscountInfo);
		}
	}

	private final List<N4IncomeLineItemDiscountCDO> getItemDiscounts()
	{
		// One map is shared by the item and all its direct options, so the same rule found on both
		// merges into one row. Options of options are not read here.
		List<N4IncomeLineItemDiscountCDO> result = new ArrayList<N4IncomeLineItemDiscountCDO>();

		HashMap<String, N4IncomeLineItemDiscountCDO> mapRuleID2Info = new HashMap<String, N4IncomeLineItemDiscountCDO>();
		// get item discounts from selected lineItem
		{
			IncomeItem lineItem = getIncomeItem();
			MergedIncomeItemData lineItemData = lineItem.getMergedItemData();
			for (DiscountApplicationSnapshot discount : lineItemData.getItemDiscounts()) {
				addDiscount(discount, result, mapRuleID2Info);
			}
		}

		// get item discounts from options
		for (N4IncomeItemCDO option : getOptions()) {
			IncomeItem lineItem = option.getIncomeItem();
			MergedIncomeItemData lineItemData = lineItem.getMergedItemData();

			for (DiscountApplicationSnapshot discount : lineItemData.getItemDiscounts()) {
				addDiscount(discount, result, mapRuleID2Info);
			}
		}

		return result;
	}

	public TemplateConfig<N4IncomeItemCDO> getTemplateConfig(boolean isHeaderTemplate, boolean isRefunded)
	{      
		SalesIncomeTransactionLineItemTemplateValue templateValue = new SalesIncomeTransactionLineItemTemplateValue();

		IncomeItem lineItem = getIncomeItem();
		MergedIncomeItemData lineItemData = lineItem.getMergedItemData();
		DataList<EarnedLineItemAmount> earnedLineItemAmounts = getEarnedLineItemAmounts();

		PDORef<? extends Resource> resource = lineItemData.getResource();
		// The without-options value subtracts the item discounts but adds no options; the
		// with-options value adds options recursively but leaves out this item's own item
		// discounts, which are listed as separate rows below.
		Money itemTotalAmount = calculateTotalAmount(false);
		Money itemAmount = calculateTotalAmount(true);
		Quantity<? extends UnitOfMeasure> orderedQuantity = lineItemData.getQuantity();
		// For refunds the totals and the quantity are negated; discount rows below are not negated
		// by this flag.
		if(isRefunded)
		{
			if(itemTotalAmount != null)
				itemTotalAmount = itemTotalAmount.negate();
			if(itemAmount != null)
				itemAmount = itemAmount.negate();
			if(orderedQuantity != null)
				orderedQuantity = new Quantity(orderedQuantity.getUnit(), orderedQuantity.getValue().negate());
		}
		Money pricePerUnit = lineItemData.getPricePerUnit();
		Quantity<? extends UnitOfMeasure> displayUnit = getResourceUnit();

		templateValue.setSalesItemName(lineItem.getName());

		templateValue.setTotalAmount(itemAmount);

		String quantityAndPricePerUnitInfo = "";
		// Example: a product ordered as 3 pieces has a one-piece display unit and uses the pieces
		// text with count 3. A service of 2 hours has the unit 1 hours and uses the non-pieces
		// text with quantity, price and unit.
		if(displayUnit != null && displayUnit.getUnit() == UnitOfQuantity.PIECES && displayUnit.getValue().toBigDecimal().compareTo(BigDecimal.ONE) == 0) {
			quantityAndPricePerUnitInfo = I18N.translateWithParams("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.quantityAndPricePerUnitInfo.pieces", I18N.asParameterMap(
					"count", (orderedQuantity != null) ? orderedQuantity.getValue().toBigDecimal() : "0",
							"pricePerUnit", N4TemplateConversionHelper.money2string(pricePerUnit)));
		} else {
			quantityAndPricePerUnitInfo = I18N.translateWithParams("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.quantityAndPricePerUnitInfo.nonPieces", I18N.asParameterMap(
					"quantity", N4TemplateConversionHelper.quantity2string(orderedQuantity),
					"pricePerUnit", N4TemplateConversionHelper.money2string(pricePerUnit),
					"unit", N4TemplateConversionHelper.quantity2string(displayUnit)));
		}
		templateValue.setQuantityAndPricePerUnit(quantityAndPricePerUnitInfo);

		// This amount is cleared again further down when neither option rows nor discount rows are
		// produced.
		templateValue.setTotalAmountWithoutOptionsDepositsAndDiscounts(itemTotalAmount);

		if (resource != null)
			templateValue.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(resource));

		// Called even when resource is null, unlike the identity image above.
		templateValue.setFallbackIcon(N4IconHelper.getIconIDForObject(resource));

		// build option list
		boolean hasOptionInfo = false;
		{
			DataList<TextPair> optionInfos = new DataList<TextPair>();

			// The limit counts the summary row too: a header shows at most 1 option row, the full
			// view at most 5.
			int maxOptionsToDisplay;
			if (isHeaderTemplate)
				maxOptionsToDisplay = 1;
			else
				maxOptionsToDisplay = 5;

			String linkedItemInfo = "";
			Money linkedItemSummary = null;
			List<N4IncomeItemOptionCDO> sortedLineItemOptions = getSortedLineItemOptions();
			for (N4IncomeItemOptionCDO lineItemOptionStruct : sortedLineItemOptions) {
				N4IncomeItemCDO lineItemOption = lineItemOptionStruct.lineItem;
				IncomeItem lineItem2 = lineItemOption.getIncomeItem();
				MergedIncomeItemData lineItemData2 = lineItem2.getMergedItemData();

				// skip options that are already included in the price of the service item
				if(lineItem2.getResourceOptionSnapshot() != null){
					ResourceOptionSnapshot resourceOptions = lineItem2.getResourceOptionSnapshot();
					if(resourceOptions.getDefaultOptionConfiguration() != null){
						DefaultOptionConfigurationSnapshot defaultOption = resourceOptions.getDefaultOptionConfiguration();
						// An option is hidden only when it is included in price and its quantity
						// equals the default quantity. Hidden options still count in
						// sortedLineItemOptions.size() for the overflow test below, but not in
						// optionInfos.size().
						if(defaultOption.getIncludedInPrice() == Boolean.TRUE 
								&& defaultOption.getQuantity() != null && defaultOption.getQuantity().equals(lineItemData2.getQuantity())){
							continue;
						}
					}
				}


				Money lineItemOptionAmount = lineItemOptionStruct.amount;

				Quantity<? extends UnitOfMeasure> lineItemQuantity = lineItemData2.getQuantity();


				if(isRefunded) 
				{
					if(lineItemOptionAmount != null)
						lineItemOptionAmount = lineItemOptionAmount.negate();
					if(lineItemQuantity != null)
						lineItemQuantity = new Quantity(lineItemQuantity.getUnit(), lineItemQuantity.getValue().negate());
				}
				Money lineItemPricePerUnit = lineItemData2.getPricePerUnit();
				Quantity<?extends UnitOfMeasure> resourceUnit = lineItemOption.getResourceUnit();
				String itemName = getNameFromLineItem(lineItem2, lineItem2.getMergedItemData().getResource());

				// With the limit 5, rows are pushed individually while fewer than 4 exist; 7 shown
				// options give 4 rows plus one summary row naming the remaining 3 with their
				// summed amount. In a header, more than one option puts every shown option into
				// the summary row, while a single option is shown on its own.
				if (optionInfos.size() + 1 >= maxOptionsToDisplay && sortedLineItemOptions.size() > 1) {
					if(linkedItemInfo.length() > 0)
						linkedItemInfo += ", ";
					linkedItemInfo += getPricePerUnitInfo(itemName, lineItemQuantity, lineItemPricePerUnit, resourceUnit, false);
					linkedItemSummary = Money.addTo(lineItemOptionAmount, linkedItemSummary);
				} else {
					hasOptionInfo = true;
					// Options with a zero total get neither a price in the name nor a price
					// column.
					boolean showPrice = Money.isNotZero(lineItemOptionAmount);
					String optionName = getPricePerUnitInfo(itemName, lineItemQuantity, lineItemPricePerUnit, resourceUnit, showPrice);
					String optionPrice = null;
					if(showPrice)
					{
						optionPrice = N4TemplateConversionHelper.money2string(lineItemOptionAmount);
					}
					optionInfos.push(new TextPair(optionName, optionPrice));
				}
			}

			// print summary of all linked items which were not printed previously
			if(linkedItemInfo.length() > 0)
			{
				hasOptionInfo = true;

				// The summary row shows an empty price when the summed amount is zero.
				String linkedItemPrice = "";
				if(Money.isNotZero(linkedItemSummary))
				{
					linkedItemPrice = FormatHelper.formatMoney(linkedItemSummary);
				}
				optionInfos.push(new TextPair(linkedItemInfo, linkedItemPrice));
			}

			templateValue.setOptionInfos(optionInfos);
		}

		// build discount infos list
		boolean hasDiscountInfo = false;
		{
			DataList<TextPair> discountInfos = new DataList<TextPair>();

			// Same overflow rule as for options: the header allows 1 row, the full view 2
			// individual rows plus one summary row.
			int maxDiscountInfosToDisplay;
			if (isHeaderTemplate)
				maxDiscountInfosToDisplay = 1;
			else
				maxDiscountInfosToDisplay = 3;

			String summarizedDiscountNames = "";
			Money summarizedDiscountAmount = null;


			List<N4IncomeLineItemDiscountCDO> itemDiscounts = getItemDiscounts();
			for (N4IncomeLineItemDiscountCDO discount : itemDiscounts) {
				Money discountAmount = discount.amount;

				if (discountInfos.size() + 1 >= maxDiscountInfosToDisplay && itemDiscounts.size() > 1)
				{
					// summarize all remaining discounts into one info line
					if (summarizedDiscountNames.length() > 0)
						summarizedDiscountNames += ", ";
					summarizedDiscountNames += discount.discountName;
					summarizedDiscountAmount = Money.addTo(discountAmount, summarizedDiscountAmount);
				}
				else
				{
					// Gross discount amounts are negative, so they are negated for display; -1.50
					// is shown as 1.50.
					discountInfos.push(new TextPair(discount.discountName, FormatHelper.formatMoney(discountAmount.negate())));
				}
			}

			// Reached only when at least one discount went into the summary, so the summed amount
			// is set before it is negated.
			if (summarizedDiscountNames.length() > 0)
			{
				// summarize all remaining discounts into one info line
				discountInfos.push(new TextPair(summarizedDiscountNames, FormatHelper.formatMoney(summarizedDiscountAmount.negate())));
			}

			templateValue.setDiscountInfos(discountInfos);
			hasDiscountInfo = discountInfos.size() > 0;
		}

		// amount will only be displayed in full size if we have options/discounts
		if (!hasOptionInfo && !hasDiscountInfo)
			templateValue.setTotalAmountWithoutOptionsDepositsAndDiscounts(null);

		// Special instructions are copied whether or not option or discount rows exist.
		templateValue.setSpecialInstructions(lineItemData.getSpecialInstructions());

		// ribbon/badge
		{
			Quantity<? extends UnitOfMeasure> quantity = lineItemData.getQuantity();
			Quantity<? extends UnitOfMeasure> refundedQuantity  = lineItemData.getRefundedQuantity();
			boolean refunded = refundedQuantity != null;
			// The refunded check comes first so equalsQuantity is never called on a null refunded
			// quantity; a refund of the full ordered quantity counts as a full void.
			boolean totalView = refunded && refundedQuantity.equalsQuantity(quantity);
			boolean merged = lineItemData.getMerged();
			// The checks below run in priority order: full void, then partial void, then merged; a
			// refunded line never gets the merged badge.
			StatusBadgeConfig statusBadgeConfig = null;
			// Compute the badge config:
			if (totalView)
			{
				// full refund badge
				statusBadgeConfig = new StatusBadgeConfig();
				statusBadgeConfig.text          = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesOrderInvoiceItemTemplateValue.statusBadge.text.void");
				statusBadgeConfig.displayMode   = RibbonAndBadgeCellDisplayMode.DEEMPHASISED;
				statusBadgeConfig.statusLevel   = StatusLevel.RED;
			} else if (refunded)
			{
				// partly refund badge
				statusBadgeConfig = new StatusBadgeConfig();
				statusBadgeConfig.text          = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesOrderInvoiceItemTemplateValue.statusBadge.text.partlyVoid");
				statusBadgeConfig.displayMode   = RibbonAndBadgeCellDisplayMode.DEEMPHASISED;
				statusBadgeConfig.statusLevel   = StatusLevel.RED;
			} else if (merged)
			{
				// merged order badge
				String badgeText          = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesOrderInvoiceItemTemplateValue.statusBadge.text.merged", I18N.asParameterMap(
						"numberOfLineItems", earnedLineItemAmounts.size()));
				statusBadgeConfig = new StatusBadgeConfig();
				statusBadgeConfig.text          = badgeText;
				statusBadgeConfig.displayMode   = RibbonAndBadgeCellDisplayMode.NORMAL;
				statusBadgeConfig.statusLevel   = StatusLevel.NONE;
			}
			// Try using the badge config:
			if (statusBadgeConfig != null)
			{
				templateValue.setBadgeDisplayMode(statusBadgeConfig.displayMode);
				templateValue.setBadgeStatusLevel(statusBadgeConfig.statusLevel);
				templateValue.setBadgeText(statusBadgeConfig.text);
			}

			// These flags come from the item data, not from the isRefunded parameter; a full void
			// also counts as refunded, so both share the void variant.
			if (totalView || refunded) {
				templateValue.setVariantID("InvoiceVoid");
			} else if (merged) {
				templateValue.setVariantID("InvoiceMerged");
			} else {
				templateValue.setVariantID("InvoiceGeneric");
			}
		}

		TemplateConfig<N4IncomeItemCDO> config = new TemplateConfig<N4IncomeItemCDO>();
		config.templateValue = templateValue;
		// The header and full templates get the same template value and differ only by this ID,
		// together with the row limits chosen above.
		config.templateID = isHeaderTemplate
				? "n4.ui.templates.sales.lineitems.SalesIncomeTransactionLineItemTemplateValue.SalesIncomeTransactionLineItemHeader"
						: "n4.ui.templates.sales.lineitems.SalesIncomeTransactionLineItemTemplateValue.SalesIncomeTransactionLineItem";

				return config;
	}
}
