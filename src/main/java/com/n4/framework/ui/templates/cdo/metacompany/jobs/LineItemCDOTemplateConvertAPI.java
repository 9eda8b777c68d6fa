/*
 * Turns a LineItemCDO into filled template values for register, sales, return, goods-out,
 * purchasing and RFQ rows. convertInstanceForTemplate picks a builder from the template ID, first
 * by prefixes whose text after the first underscore carries a variant, tracking mode or order
 * type, then by fixed names, and returns the value paired with the ID of the template to render;
 * getTemplateValue always yields the register row. Most builders read the CDO and its PDO, build
 * text through I18N keys and FormatHelper, and share the two fillComplex methods or the
 * stringFromQuantity and getResourceUnit helpers. MODE_SALES and MODE_PURCHASE choose between
 * discount-aware CDO totals and the PDO's net amounts. No builder keeps state between calls.
 */
package com.n4.framework.ui.templates.cdo.metacompany.jobs;

import com.n4.framework.cdo.metacompany.jobs.DiscountCDO;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.jobs.CancelationInfoForLineItem;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.metacompany.jobs.LineItemPart;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderDisplayInfo;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowInfo;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowStatus;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowStatusForLineItem;
import com.n4.framework.metacompany.jobs.orders.ExternalPricingInformation;
import com.n4.framework.metacompany.jobs.orders.ExternalPricingStatusType;
import com.n4.framework.metacompany.jobs.orders.ItemDiscount;
import com.n4.framework.metacompany.jobs.orders.ItemPrice;
import com.n4.framework.metacompany.jobs.orders.PriceAmount;
import com.n4.framework.metacompany.jobs.orders.ReturnReason;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceAssemblyArea;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ServiceDisplayInfo;
import com.n4.framework.metacompany.resources.features.InstantiatedFeatureValue;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.TimeSpanHelper;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.ui.sales.SalesTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.RegisterLineItemTemplateValue;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithValueColumn;
import com.n4.framework.ui.templates.StatusBadgeConfig;
import com.n4.framework.ui.templates.deliveries.goodsout.GoodsOutLineItemTemplateValue;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui.templates.inventory.purchasing.ComplexPurchaseOrderLineItemTemplateValueBase;
import com.n4.framework.ui.templates.inventory.purchasing.PurchaseOrderLineItemHeaderTemplateValue;
import com.n4.framework.ui.templates.inventory.purchasing.PurchaseOrderLineItemSourceTemplateValue;
import com.n4.framework.ui.templates.inventory.purchasing.PurchaseOrderLineItemTemplateValue;
import com.n4.framework.ui.templates.inventory.purchasing.PurchaseReturnLineItemTemplateValue;
import com.n4.framework.ui.templates.inventory.purchasing.RFQLineItemTemplateValue;
import com.n4.framework.ui.templates.metacompany.jobs.LineItemTemplateConvertAPI;
import com.n4.framework.ui.templates.sales.LineItemTemplateValue;
import com.n4.framework.ui.templates.sales.customerDisplay.SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValue;
import com.n4.framework.ui.templates.sales.lineitems.ComplexSalesOrderLineItemTemplateValueBase;
import com.n4.framework.ui.templates.sales.lineitems.SalesOrderLineItemGastroRegisterTemplateValue;
import com.n4.framework.ui.templates.sales.lineitems.SalesOrderLineItemInvoicingTemplateValue;
import com.n4.framework.ui.templates.sales.lineitems.SalesOrderLineItemOrderAssemblyTemplateValue;
import com.n4.framework.ui.templates.sales.lineitems.SalesOrderLineItemSalesRegisterTemplateValue;
import com.n4.framework.ui.templates.sales.lineitems.SalesReturnLineItemTemplateValue;
import com.n4.framework.ui.templates.sales.lineitems.SalesSourceLineItemTemplateValue;
import com.n4.framework.ui.templates.sales.options.OptionConfigurationLineItemTemplateValue;
import com.n4.framework.ui.templates.util.TextPair;
import com.n4.framework.ui.templates.util.TextPairWithIcon;
import com.n4.framework.ui.templates.util.TextPairWithImage;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

/**
 * Every builder is static and reads only its arguments, so one instance can serve any number of
 * calls; the two interfaces expose a fixed register conversion and a template-ID driven one.
 */
@SuppressWarnings("unused")
public class LineItemCDOTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate {
	////////////////////////////////////////////////////////////////////////////////
	// static final fields
	////////////////////////////////////////////////////////////////////////////////
	private static final int MODE_SALES = 1;
	/**
	 * Modes travel as plain ints: MODE_SALES (1) makes the register builder use
	 * calculateTotalAmount and its discount, MODE_PURCHASE (2) uses the PDO net amount with no
	 * discount; any other value leaves those totals null. The sales fill passes the literal 1 to
	 * getDepositInfos, the same value as MODE_SALES.
	 */
	private static final int MODE_PURCHASE = 2;

	////////////////////////////////////////////////////////////////////////////////
	// supporting methods
	////////////////////////////////////////////////////////////////////////////////
	private static final String stringFromQuantity(Quantity quantity) {
		// Pieces print as the bare value text with no unit, every other unit goes through
		// FormatHelper.formatQuantity so the unit is shown; the quantity must not be null.
		if (quantity.getUnit() == UnitOfQuantity.PIECES) {
			return quantity.getValue().toString();
		} else {
			return FormatHelper.formatQuantity(quantity);
		}
	}

	/**
	 * Builds a quantity-times-price label for positive quantities only; a null, zero or negative
	 * quantity gives null so the caller can leave the field empty.
	 */
	public static final String stringFromQuantity(Quantity quantity, Money money) {
		final String retval;

		// Unlike the five-argument overload, negatives are rejected here too, because greaterThan
		// zero is required.
		if (quantity != null && quantity.getValue().greaterThan(FixedPoint6.fromInt(0))) {
			String quantityStr = stringFromQuantity(quantity);

			String moneyStr;
			// A missing price becomes the localized price-not-available text, so the label always
			// has something in its price slot.
			if (money != null) {
				moneyStr = FormatHelper.formatMoney(money);
			} else {
				moneyStr = I18N.translate("n4.applications.enforePOS.ordermanagement.template.salesLineItem.priceNotAvailable.text");
			}
			if (quantityStr != null) {
				// Pieces and other units use different translation keys, letting a piece count
				// read differently from a measured quantity; both receive the same quantity and
				// price parameters.
				retval = (quantity.getUnit() == UnitOfQuantity.PIECES) ?
						I18N.translateWithParams("n4.applications.enforePOS.register.template.lineItemCDO.quantityPricePieces",
								I18N.asParameterMap(new Object[]{
										"quantity",
										quantityStr,
										"price",
										moneyStr})) :
						I18N.translateWithParams("n4.applications.enforePOS.register.template.lineItemCDO.quantityPrice",
								I18N.asParameterMap(new Object[]{
										"quantity",
										quantityStr,
										"price",
										moneyStr}));
			} else {
				// Reached only when the quantity formatter returned null; the caller then gets the
				// price text alone.
				retval = moneyStr;
			}
		} else {
			retval = null;
		}

		return retval;
	}

	/**
	 * Same as the five-argument form with includeEmpty false, so a null or zero quantity yields
	 * null instead of a zero label.
	 */
	@SuppressWarnings("unchecked")
	public static String stringFromQuantity(final Quantity quantity, final Money money, final Quantity resourceUnit, final boolean negate) {
		return stringFromQuantity(quantity, money, resourceUnit, negate, false);
	}

	/**
	 * Builds the register quantity-and-unit-price label, optionally negated; the result is null
	 * only when the quantity is null or zero and includeEmpty is false.
	 */
	@SuppressWarnings("unchecked")
	public static String stringFromQuantity(final Quantity quantity, final Money money, final Quantity resourceUnit, final boolean negate, final boolean includeEmpty) {
		final String retval;

		final Quantity quantityUsed;
		// Zero is treated like null here, but negative quantities pass through unchanged, unlike
		// the two-argument overload.
		if (quantity != null && !quantity.getValue().isZero()) {
			quantityUsed = quantity;
		} else if (!includeEmpty) {
			return null;
		} else {
			// With includeEmpty and no quantity at all, a zero quantity in the resource unit's
			// unit is built, so resourceUnit must be non-null on this path; a zero quantity that
			// exists is kept as is.
			if (quantity == null) {
				quantityUsed = new Quantity(resourceUnit.getUnit(), FixedPoint6.fromBigDecimal(BigDecimal.ZERO));
			} else {
				quantityUsed = quantity;
			}
		}

		final Quantity quantityFinal;
		// Refund callers pass negate true, so a refund of 2 pieces is rendered with a count of -2;
		// the original quantity object is not changed.
		if (negate) {
			quantityFinal = new Quantity(quantityUsed.getUnit(), quantityUsed.getValue().negate());
		} else {
			quantityFinal = quantityUsed;
		}

		final String moneyStr;
		if (money != null) {
			moneyStr = FormatHelper.formatMoney(money);
		} else {
			moneyStr = I18N.translate("n4.applications.enforePOS.ordermanagement.template.salesLineItem.priceNotAvailable.text");
		}
		// Pieces use the pieces key with the count converted through toLong, so the count is
		// passed as a whole number rather than formatted text.
		if (UnitOfQuantity.PIECES == quantityFinal.getUnit()) {
			retval = I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesLineItem.pieces.text",
					I18N.asParameterMap(new Object[]{
							"count",
							quantityFinal.getValue().toLong(),
							"price",
							moneyStr}));
		} else {
			final String priceStr = moneyStr;
			final String resourceUnitStr;
			// The unit parameter is the formatted resource unit, for example the sellable package
			// size; without one the unit slot is an empty string rather than null.
			if (resourceUnit != null) {
				resourceUnitStr = FormatHelper.formatQuantity(resourceUnit);
			} else {
				resourceUnitStr = "";
			}
			// Non-piece quantities pass the formatted quantity, price and unit as three separate
			// parameters; how they are arranged is left to the translation.
			retval = I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesLineItem.quantity.text",
					I18N.asParameterMap(new Object[]{
							"quantity",
							FormatHelper.formatQuantity(quantityFinal),
							"price",
							priceStr,
							"unit",
							resourceUnitStr}));
		}

		return retval;
	}

	////////////////////////////////////////////////////////////////////////////////
	// Register
	////////////////////////////////////////////////////////////////////////////////

	public static final Quantity<?> getResourceUnit(final PDORef<? extends Resource> pdoResourceRef, final LineItemCDO lineItem) {
		final Quantity<?> retval;

		LineItem pdo = lineItem.getPdo();
		// An explicit source unit on the PDO wins over everything else, even for purchasing items.
		if (pdo.getSourceUnit() != null) {
			retval = pdo.getSourceUnit();
		} else if (lineItem.isPurchasingItem()) {
			retval = lineItem.getQuantity();
		} else {
			final DisplayInfo displayInfo;
			DisplayInfo displayInfoTemp = null;

			if ((pdoResourceRef != null) && (pdoResourceRef.getDisplayInfo() != null)) {
				displayInfoTemp = pdoResourceRef.getDisplayInfo();
			}
			displayInfo = displayInfoTemp;

			Quantity<?> resourceUnit = null;
			// Only quantity-based and service display infos carry a unit; any other or missing
			// display info leaves the unit null, which stringFromQuantity renders as an empty
			// unit.
			if (displayInfo instanceof QuantityBasedResourceDisplayInfo) {
				resourceUnit = ((QuantityBasedResourceDisplayInfo) displayInfo).getQuantityUnit();
			} else if (displayInfo instanceof ServiceDisplayInfo) {
				resourceUnit = ((ServiceDisplayInfo) displayInfo).getQuantityUnit();
			}

			retval = resourceUnit;
		}

		return retval;
	}

	/**
	 * Builds the register row: name and image, discounted total with discount label and remaining
	 * due, a from-price for variant items, then a quantity and option adjustment line. The
	 * adjustment line is dropped at the end when it adds nothing beyond the price.
	 */
	public static final RegisterLineItemTemplateValue getTemplateValueFromLineItemCDO(LineItemCDO lineItem) {
		final RegisterLineItemTemplateValue retval = new RegisterLineItemTemplateValue();


		final String primaryInfoString;
		final PDORef<Document> identityImage;
		Resource resource = lineItem.getResource();
		LineItem pdoLineItem = lineItem.getPdo();
		// Refund lines show negative quantities; the flag is passed to every stringFromQuantity
		// call below, including the option line.
		boolean isRefund = (pdoLineItem.getType() == LineItemType.REFUND);
		PDORef<? extends Resource> resourceRef = pdoLineItem.getResource();


		//get identity image and primary info
		{
			String primaryInfoStringTemp;
			PDORef<Document> identityImageTemp = null;
			// The PDO name wins; display info only fills an empty name. A loaded resource supplies
			// just the image, never the name, so a loaded resource with an empty PDO name leaves
			// the name empty.
			primaryInfoStringTemp = pdoLineItem.getName();

			if (resource != null) {
				identityImageTemp = N4CoreHelper.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageFromObject(resource));
			} else if (resourceRef != null) {
				DisplayInfo displayInfo = resourceRef.getDisplayInfo();
				if (displayInfo != null) {
					identityImageTemp = N4CoreHelper.toIdentityImageRefHACK(displayInfo.getIdentityImage());
					if (StringHelper.isEmpty(primaryInfoStringTemp)) {
						primaryInfoStringTemp = displayInfo.getName();
					}
				}
			}

			primaryInfoString = primaryInfoStringTemp;
			identityImage = identityImageTemp;
		}
		retval.setName(primaryInfoString);
		retval.setIdentityImage(identityImage);

		//get price
		final String priceString;
		int priceFromFlags = 0;
		{
			String priceStringTemp;
			// A null amount means no price is known; the price then reads unavailable and neither
			// discount nor remaining due is set.
			Money price = lineItem.getAmount();
			if (price != null) {
				Money[] outMoneys = new Money[1];
				// calculateTotalAmount returns the discounted total and writes the discount into
				// slot 0 of the array, which is why a one-element array is passed.
				Money totalPrice = lineItem.calculateTotalAmount(outMoneys);
				Money discount = outMoneys[0];
				priceStringTemp = FormatHelper.formatMoney(totalPrice);
				if (discount != null && !discount.isZero()) {
					//set discount
					String discountStr;
					// A single selected discount is named only if its amount equals the computed
					// discount exactly; with several discounts, or a mismatch such as a 2.00
					// discount against a computed 3.00, the generic discount label is used.
					if (lineItem.getSelectedDiscounts().size() == 1) {
						DiscountCDO discountCDO = lineItem.getSelectedDiscounts().get(0);
						if (discountCDO.getAmount().equals(discount)) {
							discountStr = discountCDO.getName();
						} else {
							discountStr = null;
						}
					} else {
						discountStr = null;
					}
					if (StringHelper.isEmpty(discountStr)) {
						discountStr = I18N.translate("n4.applications.enforePOS.register.template.lineItemCDO.discount");
					}
					retval.setPrimaryDiscount(discountStr);
					// The discount is shown negated as a price adjustment, so a 2.00 discount
					// appears as the formatted value of -2.00.
					retval.setPrimaryDiscountPriceAdjustment(FormatHelper.formatMoney(discount.negate()));
				}

				//show remaining due price if any
				Money paidPrice = lineItem.getPaidAmount();
				// No paid amount leaves remaining due unset rather than showing the full total.
				if (paidPrice != null) {
					// The remaining due is taken from the discounted total. A total of 10.00 with
					// 4.00 paid shows 6.00.
					Money remainingDue = totalPrice.subtract(paidPrice);
					retval.setRemainingDue(FormatHelper.formatMoney(remainingDue));
				}
			} else {
				// Without an amount the price slot still gets the unavailable text; the variant
				// check below may still wrap it in the from format.
				priceStringTemp = I18N.translate("n4.applications.enforePOS.register.template.lineItemCDO.unavailable");
			}

			// Resources with variants or variant-defining features show the price as a from-price,
			// since the chosen variant may cost something else.
			if (resource != null &&
					(resource.getVariantsCount() > 0 || resource.getVariantDefiningFeatureDefinitions().size() > 0)) {
				priceStringTemp = I18N.translateWithParams("n4.applications.enforePOS.register.template.lineItemCDO.from",
						I18N.asParameterMap(new Object[]{
								"price",
								priceStringTemp
						}));
				// The flag later suppresses the adjustment line for such items when they have no
				// options.
				priceFromFlags = 1;
			}

			priceString = priceStringTemp;
		}
		retval.setPrice(priceString);

		// The unit is resolved once and used for the main quantity label; options resolve their
		// own.
		final Quantity<?> resourceUnit = getResourceUnit(resourceRef, lineItem);

		String primaryOptionStr = null;
		String primaryOptionPriceAdjustmentStr = null;

		//set options for register
		{
			// Null when the quantity is zero, in which case the text below starts from null.
			String quantityString = stringFromQuantity(pdoLineItem.getQuantity(), lineItem.getPricePerUnit(), resourceUnit, isRefund);

			ItemPrice itemPrice = pdoLineItem.getPriceInfo();
			if (itemPrice != null) {
				PriceAmount priceAmount = itemPrice.getAmountBefore();
				if (priceAmount != null) {
					Money amount;
					// Only an explicit TRUE selects the gross amount; a null flag counts as net.
					if (Boolean.TRUE.equals(pdoLineItem.getPriceIsGross())) {
						amount = priceAmount.getGrossAmount();
					} else {
						amount = priceAmount.getNetAmount();
					}
					if (amount != null) {
						// The price before adjustment is appended in parentheses after the
						// quantity text, for example quantity label then " (12.00)".
						quantityString += " (" + FormatHelper.formatMoney(amount) + ")";
					}
				}
			}

			DataList<LineItemCDO> optionList = lineItem.getOptions();
			// With several options their names are joined with commas and their non-null amounts
			// summed; for options A at 1.00 and B at 0.50 the option reads "A, B" and the
			// adjustment ends in " + 1.50".
			if (optionList.size() > 1) {
				Money priceAll = null;
				String optionTemp = null;
				for (LineItemCDO optionItem : optionList) {
					Money price = optionItem.getAmount();

					if (price != null) {
						if (priceAll == null) {
							priceAll = price;
						} else {
							priceAll = priceAll.add(price);
						}
					}
					String resourceText = N4CoreHelper.nameFromDataObject(optionItem.getPdo().getResource());
					if (!StringHelper.isEmpty(resourceText)) {
						if (optionTemp == null) {
							optionTemp = resourceText;
						} else {
							optionTemp += ", " + resourceText;
						}
					}
				}
				String priceStr;
				// A sum that is null or zero reads unavailable instead of a zero price.
				if (priceAll != null && !priceAll.isZero()) {
					priceStr = FormatHelper.formatMoney(priceAll);
				} else {
					priceStr = I18N.translate("n4.applications.enforePOS.register.template.lineItemCDO.unavailable");
				}
				// The options total is appended with " + " after the main quantity text, or stands
				// alone when there is none.
				if (!StringHelper.isEmpty(quantityString)) {
					quantityString = quantityString + " + " + priceStr;
				} else {
					quantityString = priceStr;
				}
				primaryOptionStr = optionTemp;
				primaryOptionPriceAdjustmentStr = quantityString;
			} else if (optionList.size() == 1) {
				LineItemCDO opt = optionList.get(0);
				LineItem optPdo = opt.getPdo();
				primaryOptionStr = N4CoreHelper.nameFromDataObject(optPdo.getResource());
				Quantity<?> optResourceUnit = null;
				DisplayInfo optDisplayInfo;
				PDORef<? extends Resource> optResourceRef = optPdo.getResource();
				// Only a quantity-based display info supplies the option's unit here; a service
				// option gets no unit, unlike getResourceUnit.
				if (optResourceRef != null
						&& optResourceRef.getDisplayInfo() != null
						&& (optDisplayInfo = optResourceRef.getDisplayInfo()) instanceof QuantityBasedResourceDisplayInfo) {
					optResourceUnit = ((QuantityBasedResourceDisplayInfo) optDisplayInfo).getQuantityUnit();
				}
				// The option label is negated together with the main item when the main item is a
				// refund.
				primaryOptionPriceAdjustmentStr = stringFromQuantity(optPdo.getQuantity(), opt.getPricePerUnit(), optResourceUnit, isRefund);
				if (!StringHelper.isEmpty(primaryOptionPriceAdjustmentStr)) {
					if (!StringHelper.isEmpty(quantityString)) {
						primaryOptionPriceAdjustmentStr = quantityString + " + " + primaryOptionPriceAdjustmentStr;
					}
				} else {
					// An option with an empty label leaves just the main quantity text.
					primaryOptionPriceAdjustmentStr = quantityString;
				}
			} else {
				// Without options the adjustment is simply the main quantity label, which the
				// check below may drop.
				primaryOptionPriceAdjustmentStr = quantityString;
			}
		}

		//[ <quantity> '*' ]  <price> [ + <options> ]
		//without options the adjustment is dropped when it only repeats the price
		if (StringHelper.isEmpty(primaryOptionStr) &&
				(priceFromFlags != 0 || StringHelper.equals(primaryOptionPriceAdjustmentStr, priceString))) {
			// Variant items, marked by priceFromFlags, lose the line even when its text differs
			// from the price, as long as no option name is present.
			primaryOptionPriceAdjustmentStr = null;
		}
		retval.setPrimaryOption(primaryOptionStr);
		retval.setPrimaryOptionPriceAdjustment(primaryOptionPriceAdjustmentStr);

		return retval;
	}

	@Override
	public TemplateValue getTemplateValue(Object cdo) {
		// The argument is cast unchecked, so anything other than a LineItemCDO fails with a
		// ClassCastException.
		return getTemplateValueFromLineItemCDO((LineItemCDO) cdo);
	}

	////////////////////////////////////////////////////////////////////////////////
	// Generic
	////////////////////////////////////////////////////////////////////////////////

	private static final N4TemplateValueWithTemplateID convertInstanceForTemplateOrderDiscountLineItem(LineItemCDO lineItem) {
		// Uses the first available discount only; the list must not be empty or get throws.
		DiscountCDO discount = lineItem.getAvailableDiscounts().get(0);
		SingleLineTemplateValueWithValueColumn retval = new SingleLineTemplateValueWithValueColumn();
		String primaryInfoString;
		primaryInfoString = discount.getName();
		if (StringHelper.isEmpty(primaryInfoString)) {
			primaryInfoString = I18N.translate("n4.applications.enforePOS.register.template.lineItemCDO.discount");
		}
		retval.setPrimaryInfo(primaryInfoString);
		// The discount amount is negated so it reads as a deduction in the value column.
		retval.setPrimaryValue(FormatHelper.formatMoney(discount.getAmount().negate()));
		return new N4TemplateValueWithTemplateID(retval, null);
	}

	/**
	 * Fills name, description and image from the loaded resource, else name and image from the
	 * resource reference's display info; nothing is set when neither exists. identityImage false
	 * leaves the image untouched.
	 */
	private static final void initSalesTemplateValueWithLineItem(LineItemCDO lineItemCDO, SalesTemplateValue retval, boolean identityImage) {
		LineItem lineItem = lineItemCDO.getPdo();
		{
			Resource resource = lineItemCDO.getResource();
			if (resource != null) {
				if (identityImage) {
					retval.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageFromObject(resource)));
				}
				retval.setPrimaryInfo(resource.getName());
				retval.setSecondaryInfo(resource.getDescription());
			} else {
				// Without a loaded resource no secondary info is set, so the description only
				// appears for loaded resources.
				PDORef<? extends Resource> resourceRef = lineItem.getResource();
				if (resourceRef != null) {
					DisplayInfo displayInfo = resourceRef.getDisplayInfo();
					if (displayInfo != null) {
						if (identityImage) {
							// The display-info image is set through a raw PDORef cast, not through
							// toIdentityImageRefHACK as on the resource path.
							retval.setIdentityImage((PDORef) resourceRef.getDisplayInfo().getIdentityImage());
						}
						retval.setPrimaryInfo(displayInfo.getName());
					}
				}
			}
		}
	}

	/**
	 * Builds a reservation row: the party name, the duration as context, and a people count with
	 * an optional seating status taken from job and fulfillment status.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateReservationLineItem(final LineItemCDO lineItemCDO) {
		SalesTemplateValue templateValue = new SalesTemplateValue();

		final LineItem lineItem = lineItemCDO.getPdo();
		{
			PDORef orderRef = lineItem.getBelongsTo();
			// The line's own entity wins; otherwise the order supplies it, preferring a loaded
			// Order over its display info.
			if (lineItem.getEntity() != null) {
				templateValue.setPrimaryInfo(N4TemplateConversionHelper.getEntityRefName(lineItem.getEntity()));
			} else if (orderRef != null) {
				Object orderObject = orderRef.getObject();
				if (orderObject instanceof Order) {
					templateValue.setPrimaryInfo(N4TemplateConversionHelper.getEntityRefName(((Order) orderObject).getEntity()));
				} else if (orderRef.getDisplayInfo() instanceof OrderDisplayInfo) {
					PDORef<? extends ContactBase> entityRef = ((OrderDisplayInfo) orderRef.getDisplayInfo()).getEntity();
					if (entityRef.getDisplayInfo() != null) {
						templateValue.setPrimaryInfo(entityRef.getDisplayInfo().getName());
					}
				}
			}
		}
		// The duration string is parsed by TimeSpanHelper into the context field; a null duration
		// leaves context unset.
		if (lineItem.getDuration() != null) {
			templateValue.setContext(TimeSpanHelper.fromString(lineItem.getDuration()));
		}

		final String peopleStatus;
		{
			// ON_HOLD takes precedence over the fulfillment status, so a held line reads waiting
			// whatever its fulfillment state.
			final JobStatusType status = StatusHelper.toStatusType(lineItem.getStatus());
			if (JobStatusType.ON_HOLD == status) {
				peopleStatus = "n4.applications.enforePOS.service.lineitem.template.reservation.waiting";
			} else {
				final FulfillmentStatusType fulfillmentStatusType = StatusHelper.toStatusType(lineItem.getFulfillmentStatus());
				// In-process and shipped fulfillment also set the count field to a fixed marker,
				// "location" or "seat"; any other state sets no status text.
				if (FulfillmentStatusType.IN_PROCESS == fulfillmentStatusType) {
					templateValue.setCount("location");
					peopleStatus = "n4.applications.enforePOS.service.lineitem.template.reservation.started";
				} else if (FulfillmentStatusType.SHIPPED == fulfillmentStatusType) {
					templateValue.setCount("seat");
					peopleStatus = "n4.applications.enforePOS.service.lineitem.template.reservation.seated";
				} else {
					peopleStatus = null;
				}
			}
		}

		//people count is shown only for the first capacity feature
		{
			// Only the first CAPACITY feature value is used, thanks to the break below; without
			// one, secondary info stays unset.
			for (InstantiatedFeatureValue instantiatedFeatureValue : lineItem.getResourceFeatureValues()) {
				if (ScaleType.CAPACITY == instantiatedFeatureValue.getScaleType()) {
					Long people = null;
					AbstractFeatureValue absFeatureValue = instantiatedFeatureValue.getFeatureValue();
					if (absFeatureValue instanceof QuantityFeatureValue) {
						QuantityFeatureValue quantityFeatureValue = (QuantityFeatureValue) absFeatureValue;
						// Quantity features give their numeric value through toLong, numeric
						// features their value directly; other kinds leave people null, which is
						// shown as 0.
						people = quantityFeatureValue.getValue().getValue().toLong();
					} else if (absFeatureValue instanceof NumericFeatureValue) {
						NumericFeatureValue numericFeatureValue = (NumericFeatureValue) absFeatureValue;
						people = numericFeatureValue.getValue();
					}
					// With a status the people and status key is used, for example 4 people and
					// seated; otherwise only the people count.
					if (peopleStatus != null) {
						templateValue.setSecondaryInfo(I18N.translateWithParams("n4.applications.enforePOS.service.lineitem.template.reservation.peopleAndStatus",
								I18N.asParameterMap(new Object[]{
										"people",
										(people != null) ? people : 0L,
										"status",
										I18N.translate(peopleStatus)
								})));
					} else {
						templateValue.setSecondaryInfo(I18N.translateWithParams("n4.applications.enforePOS.service.lineitem.template.reservation.people",
								I18N.asParameterMap(new Object[]{
										"people",
										(people != null) ? people : 0L
								})));
					}
					// Stops after the first capacity feature so later ones cannot overwrite the
					// text.
					break;
				}
			}
		}

		return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.sales.SalesTemplateValue.reservationLineItem");
	}

	/**
	 * Builds a row for choosing a line to return: name, quantity, and for orders the claimed
	 * quantity, gross unit price and a derived available and already-returned text; estimates get
	 * variant features and the unit price instead.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOrderLineItemForSalesReturn(LineItemCDO lineItemCDO) {
		SalesTemplateValue retval = new SalesTemplateValue();

		LineItem lineItem = lineItemCDO.getPdo();
		initSalesTemplateValueWithLineItem(lineItemCDO, retval, false);

		//quantity
		retval.setPrimaryValue(FormatHelper.formatQuantity(lineItem.getQuantity()));

		// Sales and purchase orders take the detailed branch, estimates the short one; other order
		// types get only name and quantity.
		OrderType orderType = lineItemCDO.getOrderType();
		if (OrderType.SALES_ORDER == orderType ||
				OrderType.PURCHASE_ORDER == orderType) {
			//return sales order line item
			StringBuilder sb = new StringBuilder(40);
			Quantity claimedQuantity = lineItem.getClaimedQuantity();
			// A claimed quantity of zero counts as no claim and uses the no-quantity text.
			if (claimedQuantity != null && !claimedQuantity.getValue().isZero()) {
				sb.append(I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesOrderLineItemForSalesReturn.condition.quantity",
						I18N.asParameterMap(new Object[]{
								"quantity",
								FormatHelper.formatQuantity(claimedQuantity)
						})));
			} else {
				sb.append(I18N.translate("n4.applications.enforePOS.ordermanagement.template.salesOrderLineItemForSalesReturn.condition.noQuantity"));
			}
			if (OrderType.SALES_CREDIT_MEMO == orderType) {
				Money feeAmount = lineItemCDO.getFeeAmount();
				if (feeAmount != null) {
					sb.append(I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesOrderLineItemForSalesReturn.condition.additionalFeeAmount",
							I18N.asParameterMap(new Object[]{
									"feeAmount",
									FormatHelper.formatMoney(feeAmount)
							})));
				} else {
					sb.append(I18N.translate("n4.applications.enforePOS.ordermanagement.template.salesOrderLineItemForSalesReturn.condition.additionalNoFeeAmount")
					);
				}
			}
			retval.setContext(sb.toString());

			// Orders show the gross price per unit, while estimates below show getPricePerUnit.
			retval.setSecondaryValue(FormatHelper.formatMoney(lineItem.getGrossPricePerUnit()));

			Quantity claimed = lineItem.getQuantity();
			// The referenceable quantity is computed as if a sales credit memo references this
			// line, whatever the row's own order type.
			Quantity canceled = LineItemCDO.getReferenceableQuantity(lineItem, orderType, OrderType.SALES_CREDIT_MEMO);
			//generate derived value string
			Quantity valueForReturn = Quantity.subtractFrom(claimedQuantity, claimed);
			Quantity alreadyReturned = Quantity.subtractFrom(canceled, valueForReturn);
			// Zero results count as absent, so a zero already-returned amount falls back to the
			// shorter text.
			boolean hasAlreadyReturned = alreadyReturned != null && !alreadyReturned.getValue().isZero();
			boolean hasForReturn = claimedQuantity != null && !claimedQuantity.getValue().isZero();
			// When neither flag holds no derived value is set at all.
			if (hasAlreadyReturned || hasForReturn) {
				String derivedValueString;
				if (hasAlreadyReturned) {
					derivedValueString = I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesOrderLineItemForSalesReturn.availableAndReturn",
							I18N.asParameterMap(new Object[]{
									"available",
									FormatHelper.formatQuantity(valueForReturn),
									"return",
									FormatHelper.formatQuantity(alreadyReturned)
							}));
				} else {
					derivedValueString = I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesOrderLineItemForSalesReturn",
							I18N.asParameterMap(new Object[]{
									"available",
									FormatHelper.formatQuantity(valueForReturn)
							}));
				}
				retval.setDerivedValue(derivedValueString);
			}
		} else if (OrderType.SALES_ESTIMATE == orderType ||
				OrderType.PURCHASE_ESTIMATE == orderType) {
			//return sales estimate line item
			{
				PDORef resource = lineItem.getResource();
				// Only a quantity-based resource display info carries variant-defining features;
				// others leave secondary info empty.
				if (resource != null && resource.getDisplayInfo() instanceof QuantityBasedResourceDisplayInfo) {
					QuantityBasedResourceDisplayInfo quantityBasedResourceDisplayInfo = (QuantityBasedResourceDisplayInfo) resource.getDisplayInfo();
					retval.setSecondaryInfo(FormatHelper.formatResourceFeatureDisplayInfos(quantityBasedResourceDisplayInfo.getVariantDefiningFeatures()));
				}
			}
			// Estimates have no claims, so no context or derived value is produced for them.
			retval.setSecondaryValue(FormatHelper.formatMoney(lineItem.getPricePerUnit()));
		}

		return new N4TemplateValueWithTemplateID(retval, "n4.ui.sales.SalesTemplateValue.salesOrderLineItemForSalesReturn");
	}

	/**
	 * Builds a goods row like the sales-return row but driven by the handled quantity and the
	 * CDO's selectable quantity instead of claims.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOrderLineItemForGoods(LineItemCDO lineItemCDO) {
		SalesTemplateValue retval = new SalesTemplateValue();

		LineItem lineItem = lineItemCDO.getPdo();
		initSalesTemplateValueWithLineItem(lineItemCDO, retval, false);

		//quantity
		retval.setPrimaryValue(FormatHelper.formatQuantity(lineItem.getQuantity()));

		// The handled quantity goes into context only when non-zero.
		Quantity handledQuantity = lineItem.getHandledQuantity();
		if (handledQuantity != null && !handledQuantity.getValue().isZero()) {
			retval.setContext(FormatHelper.formatQuantity(handledQuantity));
		}

		retval.setSecondaryValue(FormatHelper.formatMoney(lineItem.getGrossPricePerUnit()));

		Quantity itemShippedQuantity = lineItem.getQuantity();
		Quantity quantityItem = lineItemCDO.getSelectableQuantity();
		// The available and already-returned quantities come from the handled, shipped and
		// selectable quantities through Quantity.subtractFrom, and the text choice below mirrors
		// the sales-return row.
		Quantity valueForReturn = Quantity.subtractFrom(handledQuantity, itemShippedQuantity);
		Quantity alreadyReturned = Quantity.subtractFrom(quantityItem, valueForReturn);
		boolean hasAlreadyReturned = alreadyReturned != null && !alreadyReturned.getValue().isZero();
		boolean hasForReturn = handledQuantity != null && !handledQuantity.getValue().isZero();
		if (hasAlreadyReturned || hasForReturn) {
			String derivedValueString;
			if (hasAlreadyReturned) {
				derivedValueString = I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesOrderLineItemForSalesReturn.availableAndReturn",
						I18N.asParameterMap(new Object[]{
								"available",
								FormatHelper.formatQuantity(valueForReturn),
								"return",
								FormatHelper.formatQuantity(alreadyReturned)
						}));
			} else {
				derivedValueString = I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesOrderLineItemForSalesReturn",
						I18N.asParameterMap(new Object[]{
								"available",
								FormatHelper.formatQuantity(valueForReturn)
						}));
			}
			retval.setDerivedValue(derivedValueString);
		}

		return new N4TemplateValueWithTemplateID(retval, "n4.ui.sales.SalesTemplateValue.salesOrderLineItemForGoods");
	}

	/**
	 * Builds the compact T20_4x row: image, quantity with X for pieces, description moved to
	 * additional info, brand as secondary info, gross or net amount by mode, and a count times
	 * unit price line when the quantity is not 1.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateT20_4x(LineItemCDO lineItemCDO, int mode) {
		SalesTemplateValue retval = new SalesTemplateValue();

		LineItem lineItem = lineItemCDO.getPdo();
		initSalesTemplateValueWithLineItem(lineItemCDO, retval, true);

		//quantity
		retval.setPrimaryValue(FormatHelper.formatQuantityWithXForPieces(lineItem.getQuantity()));

		//set secondary
		retval.setAdditionalInfo(retval.getSecondaryInfo());

		//set brand
		Resource resource = lineItemCDO.getResource();
		// The description set by the init call has already been copied to additional info, so
		// replacing secondary info with the brand here loses nothing; swapping these steps would
		// drop the description.
		if (resource instanceof QuantityBasedResource) {
			QuantityBasedResource qbResource = (QuantityBasedResource) resource;
			DORef brandRef = qbResource.getBrand();
			DisplayInfo displayInfo = null;
			if (brandRef != null) {
				displayInfo = brandRef.getDisplayInfo();
			}
			// A loaded quantity-based resource gives the brand through its brand reference's
			// display name; without that display info the brand is cleared.
			retval.setSecondaryInfo(displayInfo != null ? displayInfo.getName() : null);
		} else {
			PDORef resourceRef = lineItem.getResource();
			DisplayInfo displayInfo = null;
			if (resourceRef != null) {
				displayInfo = resourceRef.getDisplayInfo();
			}
			// Without a loaded resource the brand string comes from the reference's quantity-based
			// display info; any other kind clears the secondary info.
			if (displayInfo instanceof QuantityBasedResourceDisplayInfo) {
				QuantityBasedResourceDisplayInfo quantityBasedResourceDisplayInfo = (QuantityBasedResourceDisplayInfo) displayInfo;
				retval.setSecondaryInfo(quantityBasedResourceDisplayInfo.getBrand());
			} else {
				retval.setSecondaryInfo(null);
			}
		}


		//set gross amount for sales
		if (mode == MODE_SALES) {
			// Only sales rows show the gross amount; purchase and every other mode show the net
			// amount.
			retval.setSecondaryValue(FormatHelper.formatMoney(lineItem.getGrossAmount()));
		} else {
			retval.setSecondaryValue(FormatHelper.formatMoney(lineItem.getNetAmount()));
		}

		//set derived value for quantity other than 1
		Quantity quantity = lineItem.getQuantity();
		if (quantity != null && 1.0 != quantity.getValue().toDouble()) {
			String derivedValue = I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesOrderSalesReturn.countXPrice",
					I18N.asParameterMap(new Object[]{
							"quantity",
							FormatHelper.formatQuantity(quantity),
							"pricePerUnit",
							FormatHelper.formatMoney(lineItem.getPricePerUnit())
					}));
			retval.setDerivedValue(derivedValue);
		}

		return new N4TemplateValueWithTemplateID(retval, "n4.ui.sales.SalesTemplateValue.T20_4x");
	}

	/**
	 * Builds the anchor row for a line with parts: sums part quantities by condition, lists the
	 * bound orders, and shows the line type with its fee or options amount.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesLineItemCDOForAnchor(LineItemCDO lineItemCDO) {
		SalesTemplateValue retval = new SalesTemplateValue();

		LineItem pdo = lineItemCDO.getPdo();
		//conditions + orders
		DataList<LineItemPart> parts = pdo.getParts();
		// Without parts, additional info and context stay unset; type and price are still filled.
		if (parts.size() > 0) {
			StringBuilder sb = new StringBuilder(40);
			sb.append(I18N.translate("n4.applications.enforePOS.ordermanagement.template.salesLineItemCDOForAnchor.conditions.prefix"));

			StringBuilder sbOrder = new StringBuilder(40);
			sbOrder.append(I18N.translate("n4.applications.enforePOS.ordermanagement.template.salesLineItemCDOForAnchor.orders.prefix"));

			String salable = I18N.translate("n4.applications.enforePOS.ordermanagement.template.salesLineItemCDOForAnchor.conditions.salable");
			String used = I18N.translate("n4.applications.enforePOS.ordermanagement.template.salesLineItemCDOForAnchor.conditions.used");
			String damaged = I18N.translate("n4.applications.enforePOS.ordermanagement.template.salesLineItemCDOForAnchor.conditions.damaged");
			String delimiter = I18N.translate("n4.applications.enforePOS.ordermanagement.template.salesLineItemCDOForAnchor.conditions.delimiter");
			Quantity saleQuantity = null;
			Quantity usedQuantity = null;
			Quantity damagedQuantity = null;
			// The delimiter goes before every part except the first, so the order list reads
			// prefix, order one, delimiter, order two.
			for (int i = 0, size = parts.size(); i < size; i++) {
				if (i != 0) {
					sbOrder.append(delimiter);
				}
				LineItemPart part = parts.get(i);
				ItemCondition itemCondition = part.getItemCondition();
				// A part without condition counts as used, matching the USED_GOOD and default
				// branch of the switch.
				if (itemCondition == null) {
					itemCondition = ItemCondition.USED_GOOD;
				}
				Quantity quantity = part.getQuantity();
				// Each condition keeps a running sum through Quantity.addTo starting from null, so
				// a null sum means no part had that condition.
				switch (itemCondition) {
					case NEW:
						saleQuantity = Quantity.addTo(quantity, saleQuantity);
						break;

					case DAMAGED:
						damagedQuantity = Quantity.addTo(quantity, damagedQuantity);
						break;

					case USED_GOOD:
					default:
						usedQuantity = Quantity.addTo(quantity, usedQuantity);
				}

				//orders
				PDORef boundToOrderRef = part.getBoundToOrder();

				DateTime orderDate;
				Long orderNr;
				if (boundToOrderRef != null) {
					// A bound order's display info is cast to OrderDisplayInfo directly, so bound
					// refs must carry order display info or the cast throws.
					OrderDisplayInfo orderDisplayInfo = (OrderDisplayInfo) boundToOrderRef.getDisplayInfo();
					orderDate = orderDisplayInfo.getOrderDate();
					orderNr = orderDisplayInfo.getNr();
				} else {
					orderDate = null;
					orderNr = null;
				}
				// A missing order number is shown as 0; without a date the shorter no-date format
				// is used.
				if (orderDate != null) {
					sbOrder.append(
							I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesLineItemCDOForAnchor.orders.datePart",
									I18N.asParameterMap(new Object[]{
											"number",
											(orderNr != null) ? orderNr : 0L,
											"date",
											FormatHelper.formatShortDateTimeNoTime(orderDate)
									}))
					);
				} else {
					sbOrder.append(
							I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesLineItemCDOForAnchor.orders.noDatePart",
									I18N.asParameterMap(new Object[]{
											"number",
											(orderNr != null) ? orderNr : 0L
									}))
					);
				}
			}

			String prefix = "";
			// A single part always counts as one condition; several parts count as one when at
			// most one of the three sums is set, for example three NEW parts.
			boolean singleCondition =
					(1 == parts.size());
			if (!singleCondition) {
				//at most one kind of condition present
				singleCondition =
						(saleQuantity == null) && (usedQuantity == null) ||
								(saleQuantity == null) && (damagedQuantity == null) ||
								(usedQuantity == null) && (damagedQuantity == null);
			}
			// The single label follows the order salable, used, damaged; if no sum is set the last
			// branch picks damaged.
			if (singleCondition) {
				String str;
				if (saleQuantity != null) {
					str = salable;
				} else if (usedQuantity != null) {
					str = used;
				} else {
					str = damaged;
				}
				sb.append(str);
			} else {
				// Mixed conditions list each present kind with its count, for example 2 salable
				// then 1 damaged joined by the delimiter, in the fixed order salable, used,
				// damaged.
				boolean f = false;
				if (saleQuantity != null) {
					prefix = I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesLineItemCDOForAnchor.conditions.multi",
							I18N.asParameterMap(new Object[]{
									"count",
									saleQuantity.getValue().toString(),
									"kind",
									salable
							}));
					f = true;
					sb.append(prefix);
				}
				if (usedQuantity != null) {
					if (f) {
						sb.append(delimiter);
					}
					prefix = I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesLineItemCDOForAnchor.conditions.multi",
							I18N.asParameterMap(new Object[]{
									"count",
									usedQuantity.getValue().toString(),
									"kind",
									used
							}));
					f = true;
					sb.append(prefix);
				}
				if (damagedQuantity != null) {
					if (f) {
						sb.append(delimiter);
					}
					prefix = I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesLineItemCDOForAnchor.conditions.multi",
							I18N.asParameterMap(new Object[]{
									"count",
									damagedQuantity.getValue().toString(),
									"kind",
									damaged
							}));
					f = true;
					sb.append(prefix);
				}
			}
			retval.setAdditionalInfo(sb.toString());
			retval.setContext(sbOrder.toString());
		}

		//price
		LineItemType type = pdo.getType();
		// The localized line type fills the secondary value; a null type leaves it unset but still
		// takes the fee path below.
		if (type != null) {
			retval.setSecondaryValue(type.getLocalizedString());
		}
		Money price;
		// Replacement lines show the options amount, all other types the fee amount; a null result
		// shows the no-fees text.
		if (LineItemType.REPLACEMENT == type) {
			price = lineItemCDO.getOptionsAmount();
		} else {
			price = lineItemCDO.getFeeAmount();
		}
		if (price != null) {
			retval.setDerivedValue(FormatHelper.formatMoney(price));
		} else {
			retval.setDerivedValue(I18N.translate("n4.applications.enforePOS.ordermanagement.template.salesLineItemCDOForAnchor.orders.noFees"));
		}

		return new N4TemplateValueWithTemplateID(retval, "n4.ui.sales.SalesTemplateValue.salesLineItemCDOForAnchor");
	}

	/**
	 * Footer for replacements: a fixed label with the related item's amount; without a related
	 * item only the label is set.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateReplacementsFooter(LineItemCDO lineItem) {
		SalesTemplateValue retval = new SalesTemplateValue();
		retval.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.ordermanagement.template.replacementsFooter.amount"));
		LineItemCDO returnSalesItem = lineItem.getRelatedItem();
		if (returnSalesItem != null) {
			retval.setPrimaryValue(FormatHelper.formatMoney(returnSalesItem.getAmount()));
		}
		return new N4TemplateValueWithTemplateID(retval, "n4.ui.sales.SalesTemplateValue.replacementsFooter");
	}

	/**
	 * Footer showing how much the related item's amount differs from the replacement options'
	 * total; without options the related amount is shown as is.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateReplacementsAdditionalFooter(LineItemCDO lineItem) {
		SalesTemplateValue retval = new SalesTemplateValue();
		DataList<LineItemCDO> options = lineItem.getOptions();
		Money optionsAmount = null;
		// Option amounts accumulate through Money.addTo from null, so the total stays null when
		// there are no options.
		for (int i = 0, size = options.size(); i < size; i++) {
			LineItemCDO option = options.get(i);
			optionsAmount = Money.addTo(option.getAmount(), optionsAmount);
		}
		LineItemCDO returnSalesItem = lineItem.getRelatedItem();
		if (returnSalesItem != null) {
			Money difference;
			// A null options total means nothing is subtracted.
			if (optionsAmount != null) {
				difference = Money.subtractFrom(returnSalesItem.getAmount(), optionsAmount);
			} else {
				difference = returnSalesItem.getAmount();
			}
			retval.setPrimaryValue(FormatHelper.formatMoney(difference));
		}
		retval.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.ordermanagement.template.replacementsAdditionalFooter.amount"));
		return new N4TemplateValueWithTemplateID(retval, "n4.ui.sales.SalesTemplateValue.replacementsAdditionalFooter");
	}

	/**
	 * Builds an inventory transfer row: image, name and variant features from the resource
	 * reference's display info, fixed location and count labels, the quantity, and the item
	 * condition.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateInventoryTransferItemList(LineItemCDO lineItemCDO) {
		SalesTemplateValue retval = new SalesTemplateValue();

		LineItem lineItem = lineItemCDO.getPdo();
		{
			PDORef<? extends Resource> resourceRef = lineItem.getResource();
			DisplayInfo displayInfo = null;
			if (resourceRef != null) {
				displayInfo = resourceRef.getDisplayInfo();
			}
			if (displayInfo != null) {
				// The image is derived from the display info object itself rather than from a
				// loaded resource.
				retval.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageFromObject(displayInfo)));
				retval.setPrimaryInfo(displayInfo.getName());
				if (displayInfo instanceof QuantityBasedResourceDisplayInfo) {
					retval.setAdditionalInfo(N4TemplateConversionHelper.stringFromVariantDefiningFeatureDisplayInfo(((QuantityBasedResourceDisplayInfo) displayInfo).getVariantDefiningFeatures()));
				}
			}
			// The location and count fields hold fixed translated labels, not data from the line.
			retval.setLocation(I18N.translate("n4.applications.enforePOS.inventory.template.inventoryTransferItemList.transfer"));
			retval.setCount(I18N.translate("n4.applications.enforePOS.inventory.template.inventoryTransferItemList.condition"));
		}
		retval.setPrimaryValue(FormatHelper.formatQuantity(lineItem.getQuantity()));

		if (lineItem.getItemCondition() != null) {
			retval.setSecondaryValue(lineItem.getItemCondition().getLocalizedString());
		}

		return new N4TemplateValueWithTemplateID(retval, "n4.ui.sales.SalesTemplateValue.inventoryTransferItemList");
	}

	/**
	 * Builds an option row for a quote: name, formatted amount, quantity and unit price label, and
	 * a variant ID that classifies how the option is priced.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateResourceOption(LineItemCDO optionCDO) {
		OptionConfigurationLineItemTemplateValue optionLineItemForQuote = new OptionConfigurationLineItemTemplateValue();
		LineItem option = optionCDO.getPdo();
		Money price = optionCDO.getAmount();
		Money unitPrice = optionCDO.getPricePerUnit();
		String optionPriceString = FormatHelper.formatMoney(optionCDO.getAmount());
		Quantity quantity = optionCDO.getQuantity();
		// includeEmpty true keeps a label even for zero quantity; with a null quantity the
		// resolved resource unit must be non-null.
		String optionQuantityString = stringFromQuantity(quantity, unitPrice, getResourceUnit(option.getResource(), optionCDO), false, true);
		optionLineItemForQuote.setOptionName(option.getName());
		optionLineItemForQuote.setOptionAmount(optionPriceString);
		optionLineItemForQuote.setQuantityAndPrice(optionQuantityString);
		// A non-zero quantity with a non-zero amount is Generic; zero amount but a unit price is
		// Included; both zero is Free; a null or zero quantity is No. For example 2 pieces at 0.00
		// unit price and 0.00 total give Free.
		if (quantity != null && !quantity.getValue().isZero()) {
			if (Money.isNotZero(price)) {
				optionLineItemForQuote.setVariantID("Generic");
			} else {
				if (Money.isNotZero(unitPrice)) {
					optionLineItemForQuote.setVariantID("Included");
				} else {
					optionLineItemForQuote.setVariantID("Free");
				}
			}
		} else {
			optionLineItemForQuote.setVariantID("No");
		}
		return new N4TemplateValueWithTemplateID(optionLineItemForQuote, null);
	}

	/**
	 * Wraps the register item value with the plain or actionable identity image template ID; the
	 * mode is passed through unchanged.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateRegisterSalesItemTemplateID(LineItemCDO lineItemCDO, boolean showActionableIdentity, int mode) {
		final N4TemplateValueWithTemplateID retval;
		final LineItemTemplateValue lineItemTemplateValue = convertInstanceForTemplateRegisterSalesItem(lineItemCDO, mode);
		if (showActionableIdentity) {
			retval = new N4TemplateValueWithTemplateID(lineItemTemplateValue, "n4.ui.templates.sales.LineItemTemplateValue.salesLineItemWithActionableIdentityImage");
		} else {
			retval = new N4TemplateValueWithTemplateID(lineItemTemplateValue, "n4.ui.templates.sales.LineItemTemplateValue.salesLineItem");
		}
		return retval;
	}

	/**
	 * Builds the register sales item in sales or purchase mode: name and image, past and current
	 * totals, discount label and pre-discount value, an option summary after the quantity label,
	 * up to two dependency lines or a summary, then cancellation, reconciliation and variant-root
	 * adjustments. Later steps overwrite values set by earlier ones, so their order matters.
	 */
	public static LineItemTemplateValue convertInstanceForTemplateRegisterSalesItem(LineItemCDO lineItemCDO, int mode) {
		final LineItemTemplateValue retval = new LineItemTemplateValue();

		Resource resource = lineItemCDO.getResource();
		LineItem pdoLineItem = lineItemCDO.getPdo();
		// The refund flag also negates the dependency item labels below, not only the main
		// quantity.
		boolean isRefund = (pdoLineItem.getType() == LineItemType.REFUND);
		PDORef<? extends Resource> resourceRef = pdoLineItem.getResource();

		//get identity image and primary info
		{
			String primaryInfoStringTemp;
			PDORef<Document> identityImageTemp = null;
			primaryInfoStringTemp = pdoLineItem.getName();

			if (resource != null) {
				identityImageTemp = N4CoreHelper.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageFromObject(resource));
			} else if (resourceRef != null) {
				DisplayInfo displayInfo = resourceRef.getDisplayInfo();
				if (displayInfo != null) {
					identityImageTemp = N4CoreHelper.toIdentityImageRefHACK(displayInfo.getIdentityImage());
					if (StringHelper.isEmpty(primaryInfoStringTemp)) {
						primaryInfoStringTemp = displayInfo.getName();
					}
				}
			}

			retval.setPrimaryInfo(primaryInfoStringTemp);
			retval.setIdentityImage(identityImageTemp);
		}

		//set price
		Money totalPricePast = null;
		Money totalPrice = null;
		Money discount = null;
		// Both calls write the discount into slot 0; discount is read after the second call, the
		// one passed Boolean.FALSE, so it belongs to that total.
		if (MODE_SALES == mode) {
			final Money[] outMoneys = new Money[1];
			totalPricePast = lineItemCDO.calculateTotalAmount(outMoneys);
			totalPrice = lineItemCDO.calculateTotalAmount(outMoneys, Boolean.FALSE);
			discount = outMoneys[0];
		} else if (MODE_PURCHASE == mode) {
			totalPricePast = lineItemCDO.getPdo().getNetAmount();
			totalPrice = totalPricePast;
		}
		// The past value is shown when non-zero or fully reconciled; the reconciliation block
		// below may clear it again.
		final boolean isReconciled = JobsHelper.isFullyReconciled(lineItemCDO.getPdo());
		if (Money.isNotZero(totalPricePast) || isReconciled) {
			retval.setPastPrimaryValue(FormatHelper.formatMoney(totalPricePast));
		}
		// The discount block only runs in sales mode, because discount is always null otherwise.
		if (Money.isNotZero(discount)) {
			boolean hasManualDiscount = false;
			ItemDiscount itemDiscount = lineItemCDO.getPdo().getPrimaryDiscount();
			if (itemDiscount != null && itemDiscount.getManualValue() != null && Money.isNotZero(itemDiscount.getManualValue().getAmount())) {
				hasManualDiscount = true;
			}
			// The number of selected discounts drives the counted label below.
			int discountsSelected = lineItemCDO.getSelectedDiscounts().size();
			String discountName;
			String iconName;
			// A manual discount counts as one more discount, so two selected discounts plus a
			// manual one give a count of 3.
			if (hasManualDiscount) {
				discountName = I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesLineItem.discount.format",
						I18N.asParameterMap(new Object[]{
								"count",
								discountsSelected + 1
						}));
				iconName = "discount";
			} else if (discountsSelected == 1) {
				DiscountCDO discountCDO = lineItemCDO.getSelectedDiscounts().get(0);
				// This compares with getDiscount, not with the discount just computed, unlike the
				// register row.
				if (discountCDO.getAmount().equals(lineItemCDO.getDiscount())) {
					discountName = discountCDO.getName();
					iconName = N4TemplateConversionHelper.getIconForDiscountFromPromotion(discountCDO.getPromotion());
				} else {
					discountName = null;
					iconName = "discount";
				}
				if (StringHelper.isEmpty(discountName)) {
					discountName = I18N.translate("n4.applications.enforePOS.ordermanagement.template.salesLineItem.discount.text");
				}
			} else {
				// No selected discounts, or several, use the counted label with the plain count.
				iconName = "discount";
				discountName = I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesLineItem.discount.format",
						I18N.asParameterMap(new Object[]{
								"count",
								discountsSelected
						}));
			}
			retval.setAdditionalInfo(discountName);
			retval.setAdditionalInfoIcon(iconName);
			// The discount is shown negated, for example 2.00 becomes -2.00.
			retval.setDerivedValue(FormatHelper.formatMoney(discount.negate()));
			// Adds the discount back to get the price before discount: a total of 8.00 with a 2.00
			// discount shows 10.00.
			retval.setSecondaryValue(FormatHelper.formatMoney(totalPrice.add(discount)));
		}

		final Quantity resourceUnit = getResourceUnit(resourceRef, lineItemCDO);

		//set right-hand side info
		{
			// The quantity label gets option text appended directly below.
			String quantityPrice = stringFromQuantity(pdoLineItem.getQuantity(), lineItemCDO.getPricePerUnit(), resourceUnit, isRefund);

			String rightHandSideInfo = null;
			// Only real options count here, where the register row uses getOptions.
			DataList<LineItemCDO> optionList = lineItemCDO.getRealOptions();
			int optionsCount = optionList.size();
			// With no chosen options the options text is still shown, with a count of 0, when the
			// resource's display info reports that options exist.
			if (optionsCount == 0) {
				if (resourceRef != null) {
					final boolean hasOptions;
					DisplayInfo displayInfo = resourceRef.getDisplayInfo();
					if (displayInfo instanceof QuantityBasedResourceDisplayInfo) {
						hasOptions = Boolean.TRUE.equals(((QuantityBasedResourceDisplayInfo) displayInfo).getHasOptions());
					} else if (displayInfo instanceof ServiceDisplayInfo) {
						hasOptions = Boolean.TRUE.equals(((ServiceDisplayInfo) displayInfo).getHasOptions());
					} else {
						hasOptions = false;
					}

					// Only an explicit TRUE from getHasOptions counts; display infos of other
					// kinds never do.
					if (hasOptions) {
						rightHandSideInfo = I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesLineItem.options.text",
								I18N.asParameterMap(new Object[]{
										"count",
										(long) optionsCount
								}));
					}
				}
			} else if (optionsCount == 1) {
				// The single option's quantity must be non-null since its unit is read at once.
				final LineItemCDO firstOption = optionList.get(0);
				final String optionResourceName = N4CoreHelper.nameFromDataObject(firstOption.getPdo().getResource());
				final Quantity optionQuantity = firstOption.getQuantity();
				// One piece shows just the name, several pieces show the count and name, and
				// measured quantities show the formatted quantity and name.
				if (optionQuantity.getUnit() == UnitOfQuantity.PIECES) {
					if (optionQuantity.getValue().toInt() == 1) {
						rightHandSideInfo = I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesLineItem.options.singleOptionText",
								I18N.asParameterMap(new Object[]{
										"name",
										optionResourceName
								}));
					} else {
						rightHandSideInfo = I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesLineItem.options.singleOptionTextWithPieces",
								I18N.asParameterMap(new Object[]{
										"pieces",
										FormatHelper.formatNumber(optionQuantity.getValue()),
										"name",
										optionResourceName
								}));
					}
				} else {
					rightHandSideInfo = I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesLineItem.options.singleOptionTextWithQuantity",
							I18N.asParameterMap(new Object[]{
									"quantity",
									FormatHelper.formatQuantity(optionQuantity),
									"name",
									optionResourceName
							}));
				}
			} else if (optionsCount > 0) {
				// Two or more options are summarized by count only.
				rightHandSideInfo = I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesLineItem.options.text",
						I18N.asParameterMap(new Object[]{
								"count",
								(long) optionsCount
						}));
			}

			// No separator is inserted, so any spacing comes from the translated option text.
			if (rightHandSideInfo != null) {
				if (!StringHelper.isEmpty(quantityPrice)) {
					quantityPrice += rightHandSideInfo;
				} else {
					quantityPrice = rightHandSideInfo;
				}
			}

			retval.setSecondaryInfo(quantityPrice);
		}

		//set additional items
		{
			// Automatic dependency items are shown under the main line: up to two individually,
			// more as a count with a summed price.
			DataList<LineItemCDO> automaticDependencies = lineItemCDO.getAllAutomaticDependencyItems();
			int length = automaticDependencies.size();
			if (length > 0) {
				// Without a discount the secondary value is still empty, so it is filled with the
				// total to sit beside the dependency lines.
				if (retval.getSecondaryValue() == null) {
					retval.setSecondaryValue(FormatHelper.formatMoney(totalPrice));
				}
				// More than two dependencies collapse into one count line with the sum of their
				// totals in the current mode.
				if (length > 2) {
					String additionalItemsString = I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.template.salesLineItem.additionalItems.text",
							I18N.asParameterMap(new Object[]{
									"count",
									(long) length
							}));
					Money priceAll = null;
					for (int i = 0; i < length; i++) {
						LineItemCDO item = automaticDependencies.get(i);
						Money pricePerItem;

						// Sales uses each item's calculated total, purchase its PDO net amount,
						// other modes contribute nothing.
						if (mode == MODE_SALES) {
							pricePerItem = item.calculateTotalAmount();
						} else if (mode == MODE_PURCHASE) {
							pricePerItem = item.getPdo().getNetAmount();
						} else {
							pricePerItem = null;
						}
						priceAll = Money.addTo(pricePerItem, priceAll);
					}
					retval.setSecondaryInfo2(additionalItemsString);
					if (priceAll != null) {
						retval.setSecondaryValue2(FormatHelper.formatMoney(priceAll));
					}
				} else {
					//first
					LineItemCDO firstItem = automaticDependencies.get(0);
					LineItem firstLineItemPdo = firstItem.getPdo();
					// Each dependency resolves its own resource unit and quantity label, prefixed
					// to its name with a space.
					Quantity firstDependencyResourceUnit = getResourceUnit(firstLineItemPdo.getResource(), firstItem);
					String firstDependencyQuantityPrice = stringFromQuantity(firstLineItemPdo.getQuantity(), firstItem.getPricePerUnit(), firstDependencyResourceUnit, isRefund);
					String firstDependencyName = firstLineItemPdo.getName();
					retval.setSecondaryInfo2(firstDependencyQuantityPrice + " " + firstDependencyName);

					Money firstPricePerItem;
					if (mode == MODE_SALES) {
						firstPricePerItem = firstItem.calculateTotalAmount();
					} else if (mode == MODE_PURCHASE) {
						firstPricePerItem = firstItem.getPdo().getNetAmount();
					} else {
						firstPricePerItem = null;
					}
					if (firstPricePerItem != null) {
						retval.setSecondaryValue2(FormatHelper.formatMoney(firstPricePerItem));
					}

					// Exactly two dependencies fill the third line pair too; one dependency leaves
					// it empty.
					if (length == 2) {
						//second
						LineItemCDO secondItem = automaticDependencies.get(1);
						LineItem secondLineItemPdo = secondItem.getPdo();
						Quantity secondResourceUnit = getResourceUnit(secondLineItemPdo.getResource(), secondItem);
						String secondDependencyQuantityPrice = stringFromQuantity(secondLineItemPdo.getQuantity(), secondItem.getPricePerUnit(), secondResourceUnit, isRefund);
						String secondDependencyName = secondLineItemPdo.getName();
						retval.setSecondaryInfo3(secondDependencyQuantityPrice + " " + secondDependencyName);

						Money secondPricePerItem;
						if (mode == MODE_SALES) {
							secondPricePerItem = secondItem.calculateTotalAmount();
						} else if (mode == MODE_PURCHASE) {
							secondPricePerItem = secondItem.getPdo().getNetAmount();
						} else {
							secondPricePerItem = null;
						}
						if (secondPricePerItem != null) {
							retval.setSecondaryValue3(FormatHelper.formatMoney(secondPricePerItem));
						}
					}
				}
			}
		}

		// Cancelled lines move the past value to the void slot and never set the primary value.
		if (StatusHelper.toStatusType(pdoLineItem.getStatus()) == JobStatusType.CANCELLED) {
			retval.setVoidPrimaryValue(retval.getPastPrimaryValue());
			retval.setPastPrimaryValue(null);
		} else {
			// The reconciled (paid) amount reshapes the primary value to what is still due.
			Money reconciledAmount = lineItemCDO.getReconciledAmount();
			if (Money.isNotZero(reconciledAmount)) {
				// The past total minus the reconciled amount starts the due value: 10.00 with 4.00
				// reconciled starts at 6.00, after which the stored discount and the computed
				// discount are applied through subtractFrom and addTo.
				Money generatedAmount = totalPricePast.subtract(reconciledAmount);
				generatedAmount = Money.subtractFrom(lineItemCDO.getDiscount(), generatedAmount);
				generatedAmount = Money.addTo(generatedAmount, discount);
				totalPricePast = generatedAmount;
			}

			retval.setPrimaryValue(FormatHelper.formatMoney(totalPricePast));
			//show remaining due price
			if (Money.isNotZero(reconciledAmount) || isReconciled) {
				// A zero due amount on a reconciled line hides the primary value while a past
				// value is shown.
				if (!Money.isNotZero(totalPricePast) && !StringHelper.isEmpty(retval.getPastPrimaryValue())) {
					retval.setPrimaryValue(null);
				}
			} else {
				// Lines with no reconciliation show only the primary value; the past value is
				// cleared.
				retval.setPastPrimaryValue(null);
			}
		}

		//set price if variants generic
		if (resource != null &&
				resource.getClassType() == ResourceClassType.VARIANT_ROOT &&
				(resource.getVariantsCount() > 0 || resource.getVariantDefiningFeatureDefinitions().size() > 0)) {
			// Variant roots override the primary value with a from-price even after the
			// cancellation step, and clear the past value and quantity label; a void value set
			// before stays.
			Money price = lineItemCDO.getAmount();
			retval.setPrimaryValue(I18N.translateWithParams("n4.applications.enforePOS.register.template.lineItemCDO.from",
					I18N.asParameterMap(new Object[]{
							"price", (price == null) ? I18N.translate("n4.applications.enforePOS.register.template.lineItemCDO.unavailable") : FormatHelper.formatMoney(price)
					})));
			// Clearing the past value and secondary info keeps stale per-variant figures off a row
			// that stands for several variants.
			retval.setPastPrimaryValue(null);
			retval.setSecondaryInfo(null);
		}

		return retval;
	}

	////////////////////////////////////////////////////////////////////////////////
	// Sales
	////////////////////////////////////////////////////////////////////////////////
	private static void fillComplexSalesOrderLineItemTemplateValueBase(ComplexSalesOrderLineItemTemplateValueBase templateValue, LineItemCDO lineItemCDO, boolean isSalesOrderLineHeader) {
		// Fills the fields shared by the sales templates: name, image, icon, quantity and unit
		// price, options, deposits, discounts and markups, base amounts, service provider,
		// assembly location, lot and take-away. The base amounts are cleared at the end unless
		// options, deposits or discounts exist to explain them.
		final LineItem lineItem = lineItemCDO.getPdo();
		final Resource resource = lineItemCDO.getResource();

		// Discount and markup feed the base amount including options below.
		final Money lineItemDiscount = lineItemCDO.calculateLineItemDiscount();
		final Money lineItemMarkup = lineItemCDO.calculateLineItemMarkup();

		final String salesItemName = LineItemCDOTemplateConversionHelper.getSalesItemName(lineItemCDO);
		final PDORef<Document> identityImage = LineItemCDOTemplateConversionHelper.getResourceIdentityImage(lineItemCDO);
		final String fallbackIcon = LineItemCDOTemplateConversionHelper.getResourceFallbackIcon(lineItemCDO);
		templateValue.setSalesItemName(salesItemName);
		templateValue.setIdentityImage(identityImage);
		templateValue.setFallbackIcon(fallbackIcon);

		final String quantityAndPrice = LineItemCDOTemplateConversionHelper.getQuantityAndPricePerUnitInfo(lineItemCDO);
		templateValue.setQuantityAndPricePerUnit(quantityAndPrice);

		// At most 6 option infos are requested from the helper.
		final DataList<TextPair> optionInfos = LineItemCDOTemplateConversionHelper.getOptionInfos(lineItemCDO, 6);
		templateValue.setOptionInfos(optionInfos);

		// The short one-line option summary is set alongside the detailed option list.
		templateValue.setShortOptionInfo(LineItemCDOTemplateConversionHelper.getSingleLineOptionInfo(lineItemCDO));

		boolean anyBaseAmountPresent = false;
		// Options count as a reason to show base amounts on normal rows but not on header rows.
		if (!isSalesOrderLineHeader && (optionInfos != null) && (optionInfos.size() > 0)) {
			anyBaseAmountPresent = true;
		}

		// Combines the total without deposits or fees with the line discount through Money.addTo
		// and the markup through Money.subtractFrom; a null total leaves the field unset.
		final Money priceWithoutDepositUnitsOrFeeAmount = lineItemCDO.calculateTotalAmount(null, Boolean.FALSE);
		if (priceWithoutDepositUnitsOrFeeAmount != null) {
			final Money baseAmount = Money.subtractFrom(lineItemMarkup, Money.addTo(lineItemDiscount, priceWithoutDepositUnitsOrFeeAmount));
			templateValue.setBaseAmountIncludingOptions(baseAmount);
		}

		// The base amount without options comes from the helper and may be cleared again at the
		// end.
		final Money baseAmount = LineItemCDOTemplateConversionHelper.calculateLineItemBaseAmount(lineItemCDO);
		templateValue.setBaseAmount(baseAmount);

		// The literal 1 equals MODE_SALES; at most the deposit infos the helper returns for it are
		// set.
		final DataList<TextPair> relatedProductInfos = LineItemCDOTemplateConversionHelper.getDepositInfos(lineItemCDO, 1);
		templateValue.setMandatoryRelatedProductInfos(relatedProductInfos);
		if ((relatedProductInfos != null) && (relatedProductInfos.size() > 0)) {
			anyBaseAmountPresent = true;
		}

		// Header rows ask for discount and markup mode 1, normal rows mode 3; the helper decides
		// what each mode includes.
		int discountMarkupMode = 3;
		if (isSalesOrderLineHeader) {
			discountMarkupMode = 1;
		}

		final DataList<TextPairWithIcon> discountInfos = LineItemCDOTemplateConversionHelper.getDiscountAndMarkupInfos(lineItemCDO, discountMarkupMode);
		templateValue.setDiscountInfos(discountInfos);
		if ((discountInfos != null) && (discountInfos.size() > 0)) {
			anyBaseAmountPresent = true;
		}

		final ContactRef responsibleContact = lineItem.getResponsibleContact();
		// Without a responsible contact no service provider is set.
		if (responsibleContact != null) {
			final String serviceProvider = N4CoreHelper.nameFromDataObject(responsibleContact);
			templateValue.setServiceProvider(serviceProvider);
		}

		//assembly location, shown for quantity based resources only when they have several locations
		final PDORef<AssemblyLocation> assemblyLocationRef = lineItem.getAssemblyLocation();
		if (assemblyLocationRef != null) {
			// Quantity-based resources show the location only when their assembly areas name more
			// than one distinct location ref; any other resource always shows it when set.
			if (resource instanceof QuantityBasedResource) {
				if (((QuantityBasedResource) resource).getAssemblyAreas().stream().map(ResourceAssemblyArea::getAssemblyLocation).map(DORef::getRef).distinct().count() > 1) {
					String assemblyLocationString = N4CoreHelper.nameFromDataObject(assemblyLocationRef);
					templateValue.setAssemblyLocation(assemblyLocationString);
				}
			} else {
				String assemblyLocationString = N4CoreHelper.nameFromDataObject(assemblyLocationRef);
				templateValue.setAssemblyLocation(assemblyLocationString);
			}
		}

		//lot number
		templateValue.setLotNumber(N4CoreHelper.nameFromDataObject(lineItem.getLot()));

		//take-away information
		templateValue.setIsTakeAway(lineItem.getIsTakeAway());

		// Runs last so it can clear both base amounts set above when none of options, deposits or
		// discounts were found.
		if (!anyBaseAmountPresent) {
			templateValue.setBaseAmount(null);
			templateValue.setBaseAmountIncludingOptions(null);
		}
	}

	/**
	 * Builds the gastro register row: shared fill, variant ID from pricing status and the
	 * actionable image flag, void or reconciled and due totals, notes, processing badge, and a red
	 * pricing-error badge for planned lines.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOrderLineItemGastroRegister(LineItemCDO lineItemCDO, boolean isActionableIdentityImage, LineItemCDOTemplateConversionHelper.GastroOrderLineItemTrackingMode modeFixed, boolean isSalesOrderLineHeader) {
		final SalesOrderLineItemGastroRegisterTemplateValue retval = new SalesOrderLineItemGastroRegisterTemplateValue();

		fillComplexSalesOrderLineItemTemplateValueBase(retval, lineItemCDO, isSalesOrderLineHeader);

		final LineItem lineItem = lineItemCDO.getPdo();

		// A missing pricing record or status leaves the status type null, which counts as no
		// error.
		final ExternalPricingInformation pricingInformation = lineItem.getLastExternalPricingInformation();
		Status<ExternalPricingStatusType> pricingStatus = null;
		if (pricingInformation != null) {
			pricingStatus = pricingInformation.getStatus();
		}

		ExternalPricingStatusType pricingStatusType = null;
		if (pricingStatus != null) {
			pricingStatusType = pricingStatus.getType();
		}

		// Business constraint violations and technical failures both select the Invalid variants.
		if (pricingStatusType == ExternalPricingStatusType.BUSINESS_CONSTRAINT_VIOLATION ||
				pricingStatusType == ExternalPricingStatusType.TECHNICAL_FAILURE) {
			if (isActionableIdentityImage) {
				retval.setVariantID("InvalidWithActionableIdentityImage");
			} else {
				retval.setVariantID("Invalid");
			}
		} else if (isActionableIdentityImage) {
			retval.setVariantID("GenericWithActionableIdentityImage");
		} else {
			retval.setVariantID("Generic");
		}

		// The due amount is the total with the reconciled amount taken off through
		// Money.subtractFrom.
		final Money totalAmount = lineItemCDO.calculateTotalAmount();
		final Money paidAmount = lineItemCDO.getReconciledAmount();
		final Money dueAmount = Money.subtractFrom(paidAmount, totalAmount);

		// Cancelled lines show only the void total; otherwise a paid amount shows reconciled plus
		// any non-zero due, and nothing paid shows the due amount even if zero.
		if (StatusHelper.toStatusType(lineItem.getStatus()) == JobStatusType.CANCELLED) {
			retval.setTotalAmountVoid(totalAmount);
		} else {
			if (Money.isNotZero(paidAmount)) {
				retval.setTotalAmountReconciled(paidAmount);
				if (Money.isNotZero(dueAmount)) {
					retval.setTotalAmountDue(dueAmount);
				}
			} else {
				retval.setTotalAmountDue(dueAmount);
			}
		}

		final String notes = lineItem.getSpecialInstructions();
		retval.setNotes(notes);

		// The helper's badge is applied first so the pricing checks below can override it.
		final StatusBadgeConfig badgeConfig = LineItemCDOTemplateConversionHelper.getProcessingStatusBadgeConfig(lineItemCDO, modeFixed);
		retval.setBadgeDisplayMode(badgeConfig.displayMode);
		retval.setBadgeStatusLevel(badgeConfig.statusLevel);
		retval.setBadgeText(badgeConfig.text);

		// Pricing errors override the badge only on planned lines; other statuses keep the
		// processing badge.
		JobStatusType jobStatus = StatusHelper.toStatusType(lineItem.getStatus());
		if (jobStatus == JobStatusType.PLANNED) {
			if (pricingStatusType == ExternalPricingStatusType.BUSINESS_CONSTRAINT_VIOLATION) {
				retval.setBadgeDisplayMode(RibbonAndBadgeCellDisplayMode.EMPHASISED);
				retval.setBadgeStatusLevel(StatusLevel.RED);
				retval.setBadgeText(I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.pricingInformation.businessConstraintViolation.badgeText"));
				retval.setErrorMessage(pricingStatus.getDescription());
			} else if (pricingStatusType == ExternalPricingStatusType.TECHNICAL_FAILURE) {
				retval.setBadgeDisplayMode(RibbonAndBadgeCellDisplayMode.EMPHASISED);
				retval.setBadgeStatusLevel(StatusLevel.RED);
				retval.setBadgeText(I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.pricingInformation.technicalFailure.badgeText"));
				retval.setErrorMessage(pricingStatus.getDescription());
			}
		}

		final String templateID;
		// Header and normal rows differ only in the template ID returned.
		if (isSalesOrderLineHeader) {
			templateID = "n4.ui.templates.sales.lineitems.SalesOrderLineItemGastroRegisterTemplateValue.SalesOrderLineItemGastroRegisterHeader";
		} else {
			templateID = "n4.ui.templates.sales.lineitems.SalesOrderLineItemGastroRegisterTemplateValue.SalesOrderLineItemGastroRegister";
		}
		return new N4TemplateValueWithTemplateID(retval, templateID);
	}

	/**
	 * Builds the sales register row: shared fill, variant ID from the template ID suffix, totals,
	 * notes, cancellation details, and a red pricing-error badge in any job status.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOrderLineItemSalesRegister(LineItemCDO lineItemCDO, String variantIDBase, boolean isActionableIdentityImage, boolean isSalesOrderLineHeader) {
		final SalesOrderLineItemSalesRegisterTemplateValue retval = new SalesOrderLineItemSalesRegisterTemplateValue();

		fillComplexSalesOrderLineItemTemplateValueBase(retval, lineItemCDO, isSalesOrderLineHeader);

		final LineItem lineItem = lineItemCDO.getPdo();

		//complex
		final ExternalPricingInformation pricingInformation = lineItem.getLastExternalPricingInformation();
		Status<ExternalPricingStatusType> pricingStatus = null;
		if (pricingInformation != null) {
			pricingStatus = pricingInformation.getStatus();
		}

		ExternalPricingStatusType pricingStatusType = null;
		if (pricingStatus != null) {
			pricingStatusType = pricingStatus.getType();
		}

		// Only the Generic base turns into Invalid on a pricing error; other bases from the
		// template ID are kept.
		String variantID = variantIDBase;
		if ("Generic".contentEquals(variantID) &&
				(pricingStatusType == ExternalPricingStatusType.BUSINESS_CONSTRAINT_VIOLATION ||
						pricingStatusType == ExternalPricingStatusType.TECHNICAL_FAILURE)) {
			variantID = "Invalid";
		}
		// The actionable suffix is appended last, so Generic with an error becomes
		// InvalidWithActionableIdentityImage.
		if (isActionableIdentityImage) {
			variantID += "WithActionableIdentityImage";
		}
		retval.setVariantID(variantID);

		// Totals follow the same void, reconciled and due rules as the gastro row.
		final Money totalAmount = lineItemCDO.calculateTotalAmount();
		final Money paidAmount = lineItemCDO.getReconciledAmount();
		final Money dueAmount = Money.subtractFrom(paidAmount, totalAmount);

		if (StatusHelper.toStatusType(lineItem.getStatus()) == JobStatusType.CANCELLED) {
			retval.setTotalAmountVoid(totalAmount);
		} else {
			if (Money.isNotZero(paidAmount)) {
				retval.setTotalAmountReconciled(paidAmount);
				if (Money.isNotZero(dueAmount)) {
					retval.setTotalAmountDue(dueAmount);
				}
			} else {
				retval.setTotalAmountDue(dueAmount);
			}
		}

		final String dietaryPreferenceString = lineItem.getSpecialInstructions();
		retval.setNotes(dietaryPreferenceString);

		//cancellation information
		final CancelationInfoForLineItem cancelationInfo = lineItem.getCancelationInfo();
		PDORef<IndividualContact> cancelledByRef = null;
		DateTime cancellationDate = null;
		LineItemCancelationReason cancellationReason = null;
		// Full cancelation info gives who, when and why; without it only the reason stored on the
		// line is available.
		if (cancelationInfo != null) {
			cancelledByRef = cancelationInfo.getCanceledBy();
			cancellationDate = cancelationInfo.getCancelationDate();
			cancellationReason = cancelationInfo.getCancelationReason();
		} else {
			cancellationReason = lineItem.getCancelationReason();
		}

		// Each void field is set only when its source exists, so partial cancelation info fills
		// only some fields.
		if (cancelledByRef != null) {
			retval.setVoidBy(N4CoreHelper.nameFromDataObject(cancelledByRef));
		}
		if (cancellationDate != null) {
			retval.setVoidDate(FormatHelper.formatShortDateTime(cancellationDate));
		}
		if (cancellationReason != null) {
			retval.setVoidReason(cancellationReason.getLocalizedString());
		}

		// Unlike the gastro row, the pricing badge is applied regardless of job status.
		if (pricingStatusType == ExternalPricingStatusType.BUSINESS_CONSTRAINT_VIOLATION) {
			retval.setBadgeDisplayMode(RibbonAndBadgeCellDisplayMode.EMPHASISED);
			retval.setBadgeStatusLevel(StatusLevel.RED);
			retval.setBadgeText(I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.pricingInformation.businessConstraintViolation.badgeText"));
			retval.setErrorMessage(pricingStatus.getDescription());
		} else if (pricingStatusType == ExternalPricingStatusType.TECHNICAL_FAILURE) {
			retval.setBadgeDisplayMode(RibbonAndBadgeCellDisplayMode.EMPHASISED);
			retval.setBadgeStatusLevel(StatusLevel.RED);
			retval.setBadgeText(I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.pricingInformation.technicalFailure.badgeText"));
			retval.setErrorMessage(pricingStatus.getDescription());
		}

		final String templateID;
		if (isSalesOrderLineHeader) {
			templateID = "n4.ui.templates.sales.lineitems.SalesOrderLineItemSalesRegisterTemplateValue.SalesOrderLineItemSalesRegisterHeader";
		} else {
			templateID = "n4.ui.templates.sales.lineitems.SalesOrderLineItemSalesRegisterTemplateValue.SalesOrderLineItemSalesRegister";
		}
		return new N4TemplateValueWithTemplateID(retval, templateID);
	}

	/**
	 * Builds the customer display row: shared fill as a non-header row, a fixed Generic variant,
	 * totals, a single-line deposit info and special instructions.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOrderLineItemSalesRegisterCustomerDisplay(LineItemCDO lineItemCDO, boolean isActionableIdentityImage) {
		final SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValue retval = new SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValue();

		fillComplexSalesOrderLineItemTemplateValueBase(retval, lineItemCDO, false);

		final LineItem lineItem = lineItemCDO.getPdo();

		// The customer display never switches to an Invalid variant, whatever the pricing status.
		retval.setVariantID("Generic");

		final Money totalAmount = lineItemCDO.calculateTotalAmount();
		final Money paidAmount = lineItemCDO.getReconciledAmount();
		final Money dueAmount = Money.subtractFrom(paidAmount, totalAmount);

		if (StatusHelper.toStatusType(lineItem.getStatus()) == JobStatusType.CANCELLED) {
			retval.setTotalAmountVoid(totalAmount);
		} else {
			if (Money.isNotZero(paidAmount)) {
				retval.setTotalAmountReconciled(paidAmount);
				if (Money.isNotZero(dueAmount)) {
					retval.setTotalAmountDue(dueAmount);
				}
			} else {
				retval.setTotalAmountDue(dueAmount);
			}
		}

		// A single-line deposit text is set in addition to the deposit list from the shared fill.
		retval.setMandatoryRelatedProductInfo(LineItemCDOTemplateConversionHelper.getSingleLineDepositInfo(lineItemCDO));

		final String specialInstructions = lineItem.getSpecialInstructions();
		retval.setSpecialInstructions(specialInstructions);

		final String templateID = "n4.ui.templates.sales.customerDisplay.SalesOrderLineItemSalesRegisterCustomerDisplayTemplateValue.SalesOrderLineItemSalesRegisterCustomerDisplay";
		return new N4TemplateValueWithTemplateID(retval, templateID);
	}


	/**
	 * Builds the order assembly row: name, quantity, notes, options, article or service number
	 * with lot number, and the processing badge for the given tracking mode.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOrderLineItemOrderAssembly(LineItemCDO lineItemCDO, LineItemCDOTemplateConversionHelper.GastroOrderLineItemTrackingMode modeFixed) {
		final LineItem pdo = lineItemCDO.getPdo();
		final SalesOrderLineItemOrderAssemblyTemplateValue retval = new SalesOrderLineItemOrderAssemblyTemplateValue();

		retval.setSalesItemName(pdo.getName());

		// Pieces get the X form from FormatHelper.formatQuantityWithXForPieces.
		retval.setQuantity(FormatHelper.formatQuantityWithXForPieces(lineItemCDO.getQuantity()));

		retval.setNotes(pdo.getSpecialInstructions());

		// Options are rendered as multi-line text for assembly.
		retval.setOptions(LineItemCDOTemplateConversionHelper.getMultiLineOptionInfo(lineItemCDO));


		{
			// Article and lot parts are collected in order and joined with newlines, so either may
			// be missing without a blank line.
			final List<String> additionalInfoParts = new ArrayList<>();

			final PDORef<? extends Resource> resourceRef = pdo.getResource();
			final DisplayInfo displayInfo = (resourceRef != null) ? resourceRef.getDisplayInfo() : null;

			final String lotNumber = N4CoreHelper.nameFromDataObject(pdo.getLot());

			final String articleNumber;
			// Quantity-based resources give an article ID, services a service ID, other display
			// infos none.
			if (displayInfo instanceof QuantityBasedResourceDisplayInfo) {
				articleNumber = ((QuantityBasedResourceDisplayInfo) displayInfo).getArticleID();
			} else if (displayInfo instanceof ServiceDisplayInfo) {
				articleNumber = ((ServiceDisplayInfo) displayInfo).getServiceID();
			} else {
				articleNumber = null;
			}

			if (articleNumber != null) {
				String articleNumberString = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesOrderLineItemOrderAssemblyTemplateValue.articleNumber.format",
						I18N.asParameterMap(new Object[]{
								"number",
								articleNumber
						}));
				additionalInfoParts.add(articleNumberString);
			}
			if (lotNumber != null) {
				String lotNumberString = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesOrderLineItemOrderAssemblyTemplateValue.lotNumber.format",
						I18N.asParameterMap(new Object[]{
								"number",
								lotNumber
						}));
				additionalInfoParts.add(lotNumberString);
			}

			// An empty list leaves additional info unset rather than empty.
			if (!additionalInfoParts.isEmpty()) {
				retval.setAdditionalInfo(N4TemplateConversionHelper.joinedStringFor(additionalInfoParts.iterator(), "\n", null));
			}
		}

		// The badge comes entirely from the helper for the given tracking mode.
		final StatusBadgeConfig badgeConfig = LineItemCDOTemplateConversionHelper.getProcessingStatusBadgeConfig(lineItemCDO, modeFixed);
		retval.setBadgeDisplayMode(badgeConfig.displayMode);
		retval.setBadgeStatusLevel(badgeConfig.statusLevel);
		retval.setBadgeText(badgeConfig.text);

		final String templateID = "n4.ui.templates.sales.lineitems.SalesOrderLineItemOrderAssemblyTemplateValue.SalesOrderLineItemOrderAssembly";
		return new N4TemplateValueWithTemplateID(retval, templateID);
	}

	/**
	 * Builds the invoicing row: return lines show their fees against the original item, other
	 * lines the shared fill and total; then void info, a status badge, the variant ID and any
	 * post-processing error are added from claims and the assemble-product workflow.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOrderLineItemInvoicing(LineItemCDO lineItemCDO) {
		final LineItem lineItem = lineItemCDO.getPdo();

		final SalesOrderLineItemInvoicingTemplateValue retval = new SalesOrderLineItemInvoicingTemplateValue();
		// Return lines skip the shared fill, so fields such as options and discounts stay unset
		// for them.
		if (LineItemCDOTemplateConversionHelper.isSalesReturnLineItem(lineItemCDO)) {
			LineItemType returnType = LineItemCDOTemplateConversionHelper.getReturnType(lineItemCDO);
			LineItemCDO originalLineItem = LineItemCDOTemplateConversionHelper.getOriginalItemForReturn(lineItemCDO);

			// The row name is a fixed fees label and the total is the fee amount, not the returned
			// goods' value.
			final String name = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesOrderLineItemInvoicingTemplateValue.fees");
			retval.setSalesItemName(name);

			// The fee amount comes from the credit memo helper; the original item only supplies
			// image and description.
			final Money feesAmount = LineItemCDOTemplateConversionHelper.getFeeAmountForCreditMemoLineItem(lineItemCDO);

			retval.setTotalAmount(feesAmount);

			if (originalLineItem != null) {
				final PDORef<Document> identityImage = LineItemCDOTemplateConversionHelper.getResourceIdentityImage(originalLineItem);
				retval.setIdentityImage(identityImage);

				final String quantityAndSalesItemName = LineItemCDOTemplateConversionHelper.getQuantityAndSalesItemNameInfo(originalLineItem);
				// The key ends in the lower-cased return type, for example feesFor.repair for
				// REPAIR; Locale.ROOT keeps the lower-casing independent of the default locale.
				// returnType must be non-null here.
				final String quantityAndPricePerUnit = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesOrderLineItemInvoicingTemplateValue.feesFor." + returnType.name().toLowerCase(Locale.ROOT),
						I18N.asParameterMap(new Object[]{
								"item",
								quantityAndSalesItemName
						}));
				retval.setQuantityAndPricePerUnit(quantityAndPricePerUnit);
			}
		} else {
			// Normal lines use the shared fill as non-header rows and show the calculated total.
			fillComplexSalesOrderLineItemTemplateValueBase(retval, lineItemCDO, false);

			retval.setTotalAmount(lineItemCDO.calculateTotalAmount());
		}

		final String specialInstructions = lineItem.getSpecialInstructions();
		retval.setNotes(specialInstructions);

		final Quantity lineItemQuantity = lineItem.getQuantity();
		final Quantity claimedQuantity = lineItem.getClaimedQuantity();
		// Any non-zero claimed quantity turns on the void info. The whole item counts as
		// voided only when the claimed quantity equals the line quantity.
		final boolean showVoidInfo = (claimedQuantity != null) && !claimedQuantity.getValue().isZero();
		// With quantity 3 and claimed 3 the whole item is voided; claimed 1 of 3 shows void info
		// with a quantity part and counts as partly voided.
		final boolean wholeItemVoided = showVoidInfo && claimedQuantity.equalsQuantity(lineItemQuantity);

		//cuwo process
		final CustomWorkflowInfo assembleProductCUWO;
		{
			final CustomWorkflowInfo assembleProductCUWOTemp;

			// Only the assemble-product workflow is considered; a null workflow status means no
			// post-processing.
			CustomWorkflowStatusForLineItem customWorkflowStatus = lineItem.getCustomWorkflowStatus();
			if (customWorkflowStatus != null) {
				assembleProductCUWOTemp = customWorkflowStatus.getAssembleProductWorkflow();
			} else {
				assembleProductCUWOTemp = null;
			}

			assembleProductCUWO = assembleProductCUWOTemp;
		}

		//cancellation information
		if (showVoidInfo) {
			final CancelationInfoForLineItem cancelationInfo = lineItem.getCancelationInfo();
			PDORef<IndividualContact> cancelledByRef = null;
			DateTime cancellationDate = null;
			LineItemCancelationReason cancellationReason = null;
			if (cancelationInfo != null) {
				cancelledByRef = cancelationInfo.getCanceledBy();
				cancellationDate = cancelationInfo.getCancelationDate();
				cancellationReason = cancelationInfo.getCancelationReason();
			} else {
				cancellationReason = lineItem.getCancelationReason();
			}

			final String quantityPart;
			{
				// A fully voided item needs no quantity part, so the empty string is passed to the
				// formats.
				if (wholeItemVoided) {
					quantityPart = "";
				} else {
					quantityPart = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesOrderLineItemInvoicingTemplateValue.voidInfo.quantity",
							I18N.asParameterMap(new Object[]{
									"voided",
									FormatHelper.formatQuantityWithXForPieces(claimedQuantity),
									"total",
									FormatHelper.formatQuantityWithXForPieces(lineItemQuantity)
							}));
				}
			}

			final String voidInfoText;
			// The format depends on which of who and when are known; with neither, the quantity
			// part alone is used.
			if (cancelledByRef != null && cancellationDate != null) {
				voidInfoText = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesOrderLineItemInvoicingTemplateValue.voidInfo.format.byAndDate",
						I18N.asParameterMap(new Object[]{
								"quantityInfo",
								quantityPart,
								"by",
								N4CoreHelper.nameFromDataObject(cancelledByRef),
								"date",
								FormatHelper.formatShortDateTime(cancellationDate)
						}));
			} else if (cancelledByRef != null) {
				voidInfoText = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesOrderLineItemInvoicingTemplateValue.voidInfo.format.byOnly",
						I18N.asParameterMap(new Object[]{
								"quantityInfo",
								quantityPart,
								"by",
								N4CoreHelper.nameFromDataObject(cancelledByRef)
						}));
			} else if (cancellationDate != null) {
				voidInfoText = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesOrderLineItemInvoicingTemplateValue.voidInfo.format.dateOnly",
						I18N.asParameterMap(new Object[]{
								"quantityInfo",
								quantityPart,
								"date",
								FormatHelper.formatShortDateTime(cancellationDate)
						}));
			} else if (quantityPart.length() != 0) {
				// A whole void without who or when has an empty quantity part and so sets no void
				// info.
				voidInfoText = quantityPart;
			} else {
				voidInfoText = null;
			}

			// The void reason is independent of the info text and set whenever known.
			if (voidInfoText != null) {
				retval.setVoidInfo(voidInfoText);
			}

			if (cancellationReason != null) {
				retval.setVoidReason(cancellationReason.getLocalizedString());
			}
		}

		//status badge
		{
			final StatusBadgeConfig badgeConfig;
			{
				final StatusBadgeConfig badgeConfigTemp;
				// Void states take the badge first, then the workflow badge; without either, the
				// badge fields stay unset.
				if (wholeItemVoided) {
					badgeConfigTemp = new StatusBadgeConfig();
					badgeConfigTemp.text = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesOrderLineItemInvoicingTemplateValue.statusBadge.text.void");
					badgeConfigTemp.displayMode = RibbonAndBadgeCellDisplayMode.DEEMPHASISED;
					badgeConfigTemp.statusLevel = StatusLevel.RED;
				} else if (showVoidInfo) {
					badgeConfigTemp = new StatusBadgeConfig();
					badgeConfigTemp.text = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesOrderLineItemInvoicingTemplateValue.statusBadge.text.partlyVoid");
					badgeConfigTemp.displayMode = RibbonAndBadgeCellDisplayMode.DEEMPHASISED;
					badgeConfigTemp.statusLevel = StatusLevel.RED;
				} else if (assembleProductCUWO != null) {
					// The workflow badge is derived from the workflow status by the helper.
					badgeConfigTemp = LineItemCDOTemplateConversionHelper.getCUWOStatusBadgeConfig(assembleProductCUWO.getStatus());
				} else {
					badgeConfigTemp = null;
				}
				badgeConfig = badgeConfigTemp;
			}
			if (badgeConfig != null) {
				retval.setBadgeDisplayMode(badgeConfig.displayMode);
				retval.setBadgeStatusLevel(badgeConfig.statusLevel);
				retval.setBadgeText(badgeConfig.text);
			}
		}

		final String variantID;
		{
			final String variantIDTemp;
			// The variant ID follows the same order as the badge: whole void, partly void,
			// post-processing, generic.
			if (wholeItemVoided) {
				variantIDTemp = "GenericVoid";
			} else if (showVoidInfo) {
				variantIDTemp = "GenericPartlyVoid";
			} else if (assembleProductCUWO != null) {
				variantIDTemp = "GenericWithPostProcessing";
			} else {
				variantIDTemp = "Generic";
			}
			variantID = variantIDTemp;
		}
		retval.setVariantID(variantID);

		// Only a FAILED workflow sets an error message, and it is always the fallback text.
		if (assembleProductCUWO != null && assembleProductCUWO.getStatus() == CustomWorkflowStatus.FAILED) {
			final String errorMessage;
			{
				String errorMessageTemp = null;
				// errorMessageTemp is still null at this point, so the fallback translation is
				// what gets set.
				if (StringHelper.isEmpty(errorMessageTemp)) {
					errorMessageTemp = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesOrderLineItemInvoicingTemplateValue.postProcessingError.fallback");
				}
				errorMessage = errorMessageTemp;
			}
			retval.setErrorMessage(errorMessage);
		}

		final String templateID = "n4.ui.templates.sales.lineitems.SalesOrderLineItemInvoicingTemplateValue.SalesOrderLineItemInvoicing";
		return new N4TemplateValueWithTemplateID(retval, templateID);
	}

	/**
	 * Builds the sales return row: variant by return type, name and image, returned quantity and
	 * price per unit from the original item when present, fees, replacement price difference,
	 * condition, reason and source order summaries, and one entry per replacement item.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesReturnLineItem(LineItemCDO lineItemCDO) {
		final LineItem lineItem = lineItemCDO.getPdo();
		final LineItemType returnType = LineItemCDOTemplateConversionHelper.getReturnType(lineItemCDO);
		final LineItemCDO originalLineItem = LineItemCDOTemplateConversionHelper.getOriginalItemForReturn(lineItemCDO);
		final List<LineItemCDO> replacementItems = LineItemCDOTemplateConversionHelper.getReplacementItems(lineItemCDO);
		final Money feesAmount = LineItemCDOTemplateConversionHelper.getFeeAmountForCreditMemoLineItem(lineItemCDO);

		final SalesReturnLineItemTemplateValue retval = new SalesReturnLineItemTemplateValue();

		// Switching on a null return type throws, so the helper must return a type; REFUND and any
		// unlisted type use Refund.
		switch (returnType) {
			case RETURN:
				retval.setVariantID("Return");
				break;

			case REPAIR:
				retval.setVariantID("Repair");
				break;

			case REPLACEMENT:
				retval.setVariantID("Replace");
				break;

			case REFUND:
				// Fallthrough intended
			default:
				retval.setVariantID("Refund");
				break;
		}

		final String salesItemName = LineItemCDOTemplateConversionHelper.getSalesItemName(lineItemCDO);
		final PDORef<Document> identityImage = LineItemCDOTemplateConversionHelper.getResourceIdentityImage(lineItemCDO);
		retval.setSalesItemName(salesItemName);
		retval.setIdentityImage(identityImage);

		final Quantity returnedQuantity;
		// The returned quantity shown is the original item's quantity when present, otherwise this
		// line's own.
		if (originalLineItem != null) {
			final Quantity originalQuantity = originalLineItem.getQuantity();
			returnedQuantity = originalQuantity;
		} else {
			returnedQuantity = lineItemCDO.getQuantity();
		}
		if (returnedQuantity != null) {
			final String returnedQuantityText = FormatHelper.formatQuantityWithXForPieces(returnedQuantity);
			retval.setReturnedQuantity(returnedQuantityText);
		}

		// The unit price info comes from the original item when present, in sales mode.
		if (originalLineItem != null) {
			retval.setSalesPriceInfo(LineItemCDOTemplateConversionHelper.getEffectivePricePerUnitInfo(originalLineItem, MODE_SALES));
		} else {
			retval.setSalesPriceInfo(LineItemCDOTemplateConversionHelper.getEffectivePricePerUnitInfo(lineItemCDO, MODE_SALES));
		}

		// Fees are shown only with an original item and a non-zero amount; otherwise the no-fees
		// text is set.
		if (originalLineItem != null && Money.isNotZero(feesAmount)) {
			final String feesText = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesReturnLineItemTemplateValue.fees.format",
					I18N.asParameterMap(new Object[]{
							"amount",
							N4TemplateConversionHelper.money2string(feesAmount)
					}));
			retval.setFeesInfo(feesText);
		} else {
			final String feesText = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesReturnLineItemTemplateValue.fees.noFees");
			retval.setFeesInfo(feesText);
		}

		// Only replacement returns with an original item show a price difference.
		if ((returnType == LineItemType.REPLACEMENT) && (originalLineItem != null)) {
			final Money originalPrice = originalLineItem.calculateAmount();
			// Replacement amounts are summed through Money.addTo starting from null, so no
			// replacements leave the sum null.
			final Money replacementItemsPrice = replacementItems.stream().map((replacement) -> replacement.calculateAmount()).reduce(null, (Money a, Money b) -> (Money.addTo(a, b)));
			final Money difference;
			// Original 50.00 with replacements of 30.00 and 25.00 gives 5.00; with no priced
			// replacements the difference is -50.00; a zero difference shows nothing.
			if (replacementItemsPrice != null) {
				difference = replacementItemsPrice.subtract(originalPrice);
			} else if (originalPrice != null) {
				difference = originalPrice.negate();
			} else {
				difference = null;
			}

			if (Money.isNotZero(difference)) {
				final String priceDifference = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesReturnLineItemTemplateValue.priceDifference.format",
						I18N.asParameterMap(new Object[]{
								"amount",
								N4TemplateConversionHelper.money2string(difference)
						}));
				retval.setPriceDifferenceInfo(priceDifference);
			}
		}

		// Conditions and reasons use natural enum order, so first() gives the lowest-ordinal entry
		// and duplicates collapse.
		final TreeSet<ItemCondition> itemConditions = new TreeSet<>();
		final TreeSet<ReturnReason> returnReasons = new TreeSet<>();
		// Refs with the same ref string count as one order, so a part list naming one order twice
		// lists it once.
		final TreeSet<PDORef<Order>> sourceOrders = new TreeSet<>(new Comparator<PDORef<Order>>() {
			@Override
			public int compare(PDORef<Order> left, PDORef<Order> right) {
				// orders are sorted by their ref strings
				final String leftRef = left.getRef();
				final String rightRef = right.getRef();
				return leftRef.compareTo(rightRef);
			}
		});

		if (originalLineItem != null) {
			// parts are only collected when there is an original item
			final DataList<LineItemPart> parts = lineItem.getParts();
			for (LineItemPart part : parts) {
				final ItemCondition itemCondition = part.getItemCondition();
				final ReturnReason returnReason = part.getReturnReason();
				final PDORef<Order> boundToOrderRef = part.getBoundToOrder();


				if (itemCondition != null) {
					itemConditions.add(itemCondition);
				}

				if (returnReason != null) {
					returnReasons.add(returnReason);
				}

				if (boundToOrderRef != null) {
					sourceOrders.add(boundToOrderRef);
				}
			}
		} else {
			// Without an original item the line's own order is used as source, but only when its
			// display info is an order display info.
			final PDORef belongsToRef = lineItem.getBelongsTo();
			if ((belongsToRef != null) && (belongsToRef.getDisplayInfo() instanceof OrderDisplayInfo)) {
				sourceOrders.add(belongsToRef);
			}
		}

		if (itemConditions.size() > 0) {
			// Conditions are mapped to localized strings in a set, so two conditions with the same
			// text count as one.
			final Set<String> conditionStrings = itemConditions.stream().map((condition) -> (condition.getLocalizedString())).collect(Collectors.toSet());

			// One distinct text uses the first condition's own icon and text.
			if (conditionStrings.size() == 1) {
				final String iconName = LineItemCDOTemplateConversionHelper.getIconForCondition(itemConditions.first());
				final String text = itemConditions.first().getLocalizedString();
				final TextWithIcon conditionInfo = new TextWithIcon(iconName, text);
				retval.setConditionInfo(conditionInfo);
			} else if (conditionStrings.size() > 1) {
				// Several texts are joined under a generic condition icon; Collectors.toSet gives
				// no order guarantee, so the joined order may vary.
				final String joinedString = N4TemplateConversionHelper.joinedStringFor(conditionStrings.iterator());
				final TextWithIcon conditionInfo = new TextWithIcon("conditionnew", joinedString);
				retval.setConditionInfo(conditionInfo);
			}
		}

		if (returnReasons.size() > 0) {
			final Set<String> reasonStrings = returnReasons.stream().map((reason) -> (reason.getLocalizedString())).collect(Collectors.toSet());

			if (reasonStrings.size() == 1) {
				final String iconName = LineItemCDOTemplateConversionHelper.getIconForReason(returnReasons.first());
				final String text = returnReasons.first().getLocalizedString();
				final TextWithIcon conditionInfo = new TextWithIcon(iconName, text);
				retval.setReasonInfo(conditionInfo);
			} else if (reasonStrings.size() > 1) {
				final String joinedString = N4TemplateConversionHelper.joinedStringFor(reasonStrings.iterator());
				final TextWithIcon conditionInfo = new TextWithIcon("reason", joinedString);
				retval.setReasonInfo(conditionInfo);
			}
		}

		if (sourceOrders.size() > 0) {
			// Each order becomes number with date, number alone, or null when there is no order
			// display info or number; nulls are filtered out before joining.
			final Set<String> orderStrings = sourceOrders.stream().map((orderRef) -> {
				final String number;
				final DateTime date;
				{
					DisplayInfo displayInfo = orderRef.getDisplayInfo();
					if (displayInfo instanceof OrderDisplayInfo) {
						OrderDisplayInfo orderDisplayInfo = (OrderDisplayInfo) displayInfo;
						number = orderDisplayInfo.getNumber();
						date = orderDisplayInfo.getOrderDate();
					} else {
						number = null;
						date = null;
					}
				}
				final String orderString;
				// The date is formatted without time.
				if ((number != null) && (date != null)) {
					orderString = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesReturnLineItemTemplateValue.sourceOrder.formatWithDate",
							I18N.asParameterMap(new Object[]{
									"number",
									number,
									"date",
									FormatHelper.formatShortDateTimeNoTime(date)
							}));
				} else if (number != null) {
					orderString = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesReturnLineItemTemplateValue.sourceOrder.format",
							I18N.asParameterMap(new Object[]{
									"number",
									number
							}));
				} else {
					orderString = null;
				}
				return orderString;
			}).filter(Objects::nonNull).collect(Collectors.toSet());

			// Order strings are joined with the translated dot separator; as with conditions their
			// order in the set is not guaranteed.
			final String joiningSeparator = I18N.translate("n4.ui.templates.content.join.dotSeparator");
			final String joinedOrderString = N4TemplateConversionHelper.joinedStringFor(orderStrings.iterator(), joiningSeparator, null);
			retval.setSourceOrderInfo(joinedOrderString);
		}

		// Replacement items are added in list order, each with name, image, fallback icon and
		// quantity and unit price.
		for (LineItemCDO replacement : replacementItems) {
			final String salesItemName2 = LineItemCDOTemplateConversionHelper.getSalesItemName(replacement);
			final String quantityAndPricePerUnit = LineItemCDOTemplateConversionHelper.getQuantityAndPricePerUnitInfo(replacement);
			final PDORef<Document> identityImage2 = LineItemCDOTemplateConversionHelper.getResourceIdentityImage(replacement);
			final String fallbackIcon2 = LineItemCDOTemplateConversionHelper.getResourceFallbackIcon(replacement);

			final TextPairWithImage replacementInfo = new TextPairWithImage();
			replacementInfo.setImage(identityImage2);
			replacementInfo.setFallbackIcon(fallbackIcon2);
			replacementInfo.setLeft(salesItemName2);
			replacementInfo.setRight(quantityAndPricePerUnit);

			// Entries are pushed onto the template's existing list, so they accumulate on this
			// fresh value only.
			retval.getReplacementItems().push(replacementInfo);
		}

		final String templateID = "n4.ui.templates.sales.lineitems.SalesReturnLineItemTemplateValue.SalesReturnLineItem";
		return new N4TemplateValueWithTemplateID(retval, templateID);
	}

	/**
	 * Builds a sales source row: shared fill, SalesOrder or SalesOffer variant, total, notes, and
	 * currently handled, previously handled and available quantities computed against the
	 * referencing order type.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesSourceLineItem(LineItemCDO lineItemCDO, OrderType referencingOrderType) {
		final SalesSourceLineItemTemplateValue retval = new SalesSourceLineItemTemplateValue();

		fillComplexSalesOrderLineItemTemplateValueBase(retval, lineItemCDO, false);

		// The row's own order type decides the variant and the translation keys; the referencing
		// type only affects the available quantity.
		final OrderType ordertype = lineItemCDO.getOrderType();
		final LineItem lineItem = lineItemCDO.getPdo();

		// Every order type other than a sales order uses the offer variant and keys.
		if (ordertype == OrderType.SALES_ORDER) {
			retval.setVariantID("SalesOrder");
		} else {
			retval.setVariantID("SalesOffer");
		}

		retval.setTotalLineItemAmount(lineItemCDO.calculateTotalAmount());

		final String dietaryPreferenceString = lineItem.getSpecialInstructions();
		retval.setNotes(dietaryPreferenceString);

		// The claimed quantity shows as previously handled, the referenced quantity as currently
		// handled.
		final Quantity<UnitOfMeasure> claimedQuantity = Quantity.castToBase(lineItem.getClaimedQuantity());
		final Quantity<UnitOfMeasure> canceled = Quantity.castToBase(lineItemCDO.getReferencedQuantity());
		final Quantity<UnitOfMeasure> available = LineItemCDO.getReferenceableQuantity(lineItem, ordertype, referencingOrderType);
		final boolean isCanceled = (canceled != null) && !canceled.getValue().isZero();
		final boolean hasClaimedQuantity = (claimedQuantity != null) && !claimedQuantity.getValue().isZero();
		// Zero referenced quantity counts as none, so no currently handled text is set.
		if (isCanceled) {
			final String canceledString = I18N.translateWithParams(
					(ordertype == OrderType.SALES_ORDER) ? "n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesSourceLineItemTemplateValue.currentlyHandled.salesOrder.format" : "n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesSourceLineItemTemplateValue.currentlyHandled.salesOffer.format",
					I18N.asParameterMap(new Object[]{
							"quantity",
							FormatHelper.formatQuantityWithXForPieces(canceled)
					}));
			retval.setCurrentlyHandledInfo(canceledString);
		}
		// Zero or null claims set no previously handled text.
		if (hasClaimedQuantity) {
			final String previouslyHandledString = I18N.translateWithParams(
					(ordertype == OrderType.SALES_ORDER) ? "n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesSourceLineItemTemplateValue.previouslyHandled.salesOrder.format" : "n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesSourceLineItemTemplateValue.previouslyHandled.salesOffer.format",
					I18N.asParameterMap(new Object[]{
							"quantity",
							FormatHelper.formatQuantityWithXForPieces(claimedQuantity)
					}));
			retval.setPreviouslyHandledInfo(previouslyHandledString);
		}

		{
			// The available text is always set; a null available quantity uses the placeholder
			// from quantity2string(null).
			final String availableString = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesSourceLineItemTemplateValue.available.format",
					I18N.asParameterMap(new Object[]{
							"quantity",
							(available != null) ? FormatHelper.formatQuantityWithXForPieces(available) : N4TemplateConversionHelper.quantity2string(null)
					}));
			retval.setAvailableInfo(availableString);
		}

		final String templateID = "n4.ui.templates.sales.lineitems.SalesSourceLineItemTemplateValue.SalesSourceLineItem";
		return new N4TemplateValueWithTemplateID(retval, templateID);
	}

	////////////////////////////////////////////////////////////////////////////////
	// Goods Out
	////////////////////////////////////////////////////////////////////////////////

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateGoodsOutLineItem(LineItemCDO lineItemCDO) {
		// Builds the goods-out row: image, fallback icon, name, quantity with X for pieces, notes,
		// options as multi-line text, and article ID.
		final LineItem lineItem = lineItemCDO.getPdo();

		final GoodsOutLineItemTemplateValue retval = new GoodsOutLineItemTemplateValue();

		final PDORef<Document> identityImage = LineItemCDOTemplateConversionHelper.getResourceIdentityImage(lineItemCDO);
		final String fallbackIcon = LineItemCDOTemplateConversionHelper.getResourceFallbackIcon(lineItemCDO);
		retval.setIdentityImage(identityImage);
		retval.setFallbackIcon(fallbackIcon);

		final String salesItemName = LineItemCDOTemplateConversionHelper.getSalesItemName(lineItemCDO);
		retval.setSalesItemName(salesItemName);

		// The quantity comes from the CDO rather than the PDO used for notes.
		retval.setQuantity(FormatHelper.formatQuantityWithXForPieces(lineItemCDO.getQuantity()));

		final String specialInstructions = lineItem.getSpecialInstructions();
		retval.setNotes(specialInstructions);

		// Options use the same multi-line rendering as order assembly.
		retval.setOptions(LineItemCDOTemplateConversionHelper.getMultiLineOptionInfo(lineItemCDO));

		retval.setArticleID(LineItemCDOTemplateConversionHelper.getResourceArticleID(lineItemCDO));

		final String templateID = "n4.ui.templates.deliveries.goodsout.GoodsOutLineItemTemplateValue.GoodsOutLineItem";
		return new N4TemplateValueWithTemplateID(retval, templateID);
	}

	////////////////////////////////////////////////////////////////////////////////
	// Purchasing
	////////////////////////////////////////////////////////////////////////////////

	private static N4TemplateValueWithTemplateID convertInstanceForTemplatePurchaseOrderLineItem(LineItemCDO lineItemCDO) {
		// Purchase order rows take everything from the shared purchasing fill; only the template
		// ID differs from the header.
		PurchaseOrderLineItemTemplateValue templateValue = new PurchaseOrderLineItemTemplateValue();

		fillComplexPurchasingOrderLineItemTemplateValueBase(templateValue, lineItemCDO);

		String templateID = "n4.ui.templates.inventory.purchasing.PurchaseOrderLineItemTemplateValue.PurchaseOrderLineItem";
		return new N4TemplateValueWithTemplateID(templateValue, templateID);
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplatePurchaseOrderLineItemHeader(LineItemCDO lineItemCDO) {
		// The header row fills the same fields as the line row and differs only in its template
		// ID.
		PurchaseOrderLineItemHeaderTemplateValue templateValue = new PurchaseOrderLineItemHeaderTemplateValue();

		fillComplexPurchasingOrderLineItemTemplateValueBase(templateValue, lineItemCDO);

		String templateID = "n4.ui.templates.inventory.purchasing.PurchaseOrderLineItemHeaderTemplateValue.PurchaseOrderLineItemHeader";
		return new N4TemplateValueWithTemplateID(templateValue, templateID);
	}

	/**
	 * Builds the purchase return row in the same way as the sales return row, with purchase-mode
	 * prices, a fallback icon, and no belongs-to fallback for the source order.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplatePurchaseReturnLineItem(LineItemCDO lineItemCDO) {
		final LineItem lineItem = lineItemCDO.getPdo();
		final LineItemType returnType = LineItemCDOTemplateConversionHelper.getReturnType(lineItemCDO);
		final LineItemCDO originalLineItem = LineItemCDOTemplateConversionHelper.getOriginalItemForReturn(lineItemCDO);
		final List<LineItemCDO> replacementItems = LineItemCDOTemplateConversionHelper.getReplacementItems(lineItemCDO);
		final Money feesAmount = LineItemCDOTemplateConversionHelper.getFeeAmountForCreditMemoLineItem(lineItemCDO);

		final PurchaseReturnLineItemTemplateValue retval = new PurchaseReturnLineItemTemplateValue();

		// As with sales returns, a null return type throws at the switch and REFUND or unlisted
		// types use Refund.
		switch (returnType) {
			case RETURN:
				retval.setVariantID("Return");
				break;

			case REPAIR:
				retval.setVariantID("Repair");
				break;

			case REPLACEMENT:
				retval.setVariantID("Replace");
				break;

			case REFUND:
				// Fallthrough intended
			default:
				retval.setVariantID("Refund");
				break;
		}

		final String salesItemName = LineItemCDOTemplateConversionHelper.getSalesItemName(lineItemCDO);
		final PDORef<Document> identityImage = LineItemCDOTemplateConversionHelper.getResourceIdentityImage(lineItemCDO);
		final String fallbackIcon = LineItemCDOTemplateConversionHelper.getResourceFallbackIcon(lineItemCDO);
		retval.setSalesItemName(salesItemName);
		retval.setIdentityImage(identityImage);
		retval.setFallbackIcon(fallbackIcon);

		final Quantity returnedQuantity;
		// The returned quantity is taken from the original item when present.
		if (originalLineItem != null) {
			final Quantity originalQuantity = originalLineItem.getQuantity();
			returnedQuantity = originalQuantity;
		} else {
			returnedQuantity = lineItemCDO.getQuantity();
		}
		if (returnedQuantity != null) {
			final String returnedQuantityText = FormatHelper.formatQuantityWithXForPieces(returnedQuantity);
			retval.setReturnedQuantity(returnedQuantityText);
		}

		// Purchase price info uses MODE_PURCHASE so net purchase figures are shown.
		if (originalLineItem != null) {
			retval.setPurchasePriceInfo(LineItemCDOTemplateConversionHelper.getEffectivePricePerUnitInfo(originalLineItem, MODE_PURCHASE));
		} else {
			retval.setPurchasePriceInfo(LineItemCDOTemplateConversionHelper.getEffectivePricePerUnitInfo(lineItemCDO, MODE_PURCHASE));
		}

		// Fees appear only with an original item and a non-zero fee amount.
		if (originalLineItem != null && Money.isNotZero(feesAmount)) {
			final String feesText = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseReturnLineItemTemplateValue.fees.format",
					I18N.asParameterMap(new Object[]{
							"amount",
							N4TemplateConversionHelper.money2string(feesAmount)
					}));
			retval.setFeesInfo(feesText);
		} else {
			final String feesText = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseReturnLineItemTemplateValue.fees.noFees");
			retval.setFeesInfo(feesText);
		}

		// The replacement difference is built as in the sales return, but every amount comes from
		// LineItemCDOTemplateConversionHelper.getTotalAmount in purchase mode.
		if ((returnType == LineItemType.REPLACEMENT) && (originalLineItem != null)) {
			final Money originalPrice = LineItemCDOTemplateConversionHelper.getTotalAmount(lineItemCDO, MODE_PURCHASE);
			final Money replacementItemsPrice = replacementItems.stream().map((replacement) -> LineItemCDOTemplateConversionHelper.getTotalAmount(replacement, MODE_PURCHASE)).reduce(null, (Money a, Money b) -> (Money.addTo(a, b)));
			final Money difference;
			if (replacementItemsPrice != null) {
				difference = replacementItemsPrice.subtract(originalPrice);
			} else if (originalPrice != null) {
				difference = originalPrice.negate();
			} else {
				difference = null;
			}

			if (Money.isNotZero(difference)) {
				final String priceDifference = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseReturnLineItemTemplateValue.priceDifference.format",
						I18N.asParameterMap(new Object[]{
								"amount",
								N4TemplateConversionHelper.money2string(difference)
						}));
				retval.setPriceDifferenceInfo(priceDifference);
			}
		}

		// Sets order and dedupe conditions, reasons and orders as in the sales return row.
		final TreeSet<ItemCondition> itemConditions = new TreeSet<>();
		final TreeSet<ReturnReason> returnReasons = new TreeSet<>();
		final TreeSet<PDORef<Order>> sourceOrders = new TreeSet<>(new Comparator<PDORef<Order>>() {
			@Override
			public int compare(PDORef<Order> left, PDORef<Order> right) {
				// orders are sorted by their ref strings
				final String leftRef = left.getRef();
				final String rightRef = right.getRef();
				return leftRef.compareTo(rightRef);
			}
		});

		// Without an original item nothing is collected here, so condition, reason and source
		// order fields stay unset.
		if (originalLineItem != null) {
			// parts are only collected when there is an original item
			final DataList<LineItemPart> parts = lineItem.getParts();
			for (LineItemPart part : parts) {
				final ItemCondition itemCondition = part.getItemCondition();
				final ReturnReason returnReason = part.getReturnReason();
				final PDORef<Order> boundToOrderRef = part.getBoundToOrder();


				if (itemCondition != null) {
					itemConditions.add(itemCondition);
				}

				if (returnReason != null) {
					returnReasons.add(returnReason);
				}

				if (boundToOrderRef != null) {
					sourceOrders.add(boundToOrderRef);
				}
			}
		}

		// One distinct localized condition gets its own icon, several are joined under the generic
		// condition icon.
		if (itemConditions.size() > 0) {
			final Set<String> conditionStrings = itemConditions.stream().map((condition) -> (condition.getLocalizedString())).collect(Collectors.toSet());

			if (conditionStrings.size() == 1) {
				final String iconName = LineItemCDOTemplateConversionHelper.getIconForCondition(itemConditions.first());
				final String text = itemConditions.first().getLocalizedString();
				final TextWithIcon conditionInfo = new TextWithIcon(iconName, text);
				retval.setConditionInfo(conditionInfo);
			} else if (conditionStrings.size() > 1) {
				final String joinedString = N4TemplateConversionHelper.joinedStringFor(conditionStrings.iterator());
				final TextWithIcon conditionInfo = new TextWithIcon("conditionnew", joinedString);
				retval.setConditionInfo(conditionInfo);
			}
		}

		if (returnReasons.size() > 0) {
			final Set<String> reasonStrings = returnReasons.stream().map((reason) -> (reason.getLocalizedString())).collect(Collectors.toSet());

			if (reasonStrings.size() == 1) {
				final String iconName = LineItemCDOTemplateConversionHelper.getIconForReason(returnReasons.first());
				final String text = returnReasons.first().getLocalizedString();
				final TextWithIcon conditionInfo = new TextWithIcon(iconName, text);
				retval.setReasonInfo(conditionInfo);
			} else if (reasonStrings.size() > 1) {
				final String joinedString = N4TemplateConversionHelper.joinedStringFor(reasonStrings.iterator());
				final TextWithIcon conditionInfo = new TextWithIcon("reason", joinedString);
				retval.setReasonInfo(conditionInfo);
			}
		}

		if (sourceOrders.size() > 0) {
			// Order texts use the purchase return keys; entries without a number are dropped
			// before joining.
			final Set<String> orderStrings = sourceOrders.stream().map((orderRef) -> {
				final String number;
				final DateTime date;
				{
					DisplayInfo displayInfo = orderRef.getDisplayInfo();
					if (displayInfo instanceof OrderDisplayInfo) {
						OrderDisplayInfo orderDisplayInfo = (OrderDisplayInfo) displayInfo;
						number = orderDisplayInfo.getNumber();
						date = orderDisplayInfo.getOrderDate();
					} else {
						number = null;
						date = null;
					}
				}
				final String orderString;
				if ((number != null) && (date != null)) {
					orderString = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseReturnLineItemTemplateValue.sourceOrder.formatWithDate",
							I18N.asParameterMap(new Object[]{
									"number",
									number,
									"date",
									FormatHelper.formatShortDateTimeNoTime(date)
							}));
				} else if (number != null) {
					orderString = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseReturnLineItemTemplateValue.sourceOrder.format",
							I18N.asParameterMap(new Object[]{
									"number",
									number
							}));
				} else {
					orderString = null;
				}
				return orderString;
			}).filter((str) -> (Objects.nonNull(str))).collect(Collectors.toSet());

			final String joiningSeparator = I18N.translate("n4.ui.templates.content.join.dotSeparator");
			final String joinedOrderString = N4TemplateConversionHelper.joinedStringFor(orderStrings.iterator(), joiningSeparator, null);
			retval.setSourceOrderInfo(joinedOrderString);
		}

		// Replacement entries are built the same way as in the sales return row.
		for (LineItemCDO replacement : replacementItems) {
			final String salesItemName2 = LineItemCDOTemplateConversionHelper.getSalesItemName(replacement);
			final String quantityAndPricePerUnit = LineItemCDOTemplateConversionHelper.getQuantityAndPricePerUnitInfo(replacement);
			final PDORef<Document> identityImage2 = LineItemCDOTemplateConversionHelper.getResourceIdentityImage(replacement);
			final String fallbackIcon2 = LineItemCDOTemplateConversionHelper.getResourceFallbackIcon(replacement);

			final TextPairWithImage replacementInfo = new TextPairWithImage();
			replacementInfo.setImage(identityImage2);
			replacementInfo.setFallbackIcon(fallbackIcon2);
			replacementInfo.setLeft(salesItemName2);
			replacementInfo.setRight(quantityAndPricePerUnit);

			retval.getReplacementItems().push(replacementInfo);
		}

		final String templateID = "n4.ui.templates.inventory.purchasing.PurchaseReturnLineItemTemplateValue.PurchaseReturnLineItem";
		return new N4TemplateValueWithTemplateID(retval, templateID);
	}

	/**
	 * Builds a two-line header for a purchase return: image, icon, name, returned quantity,
	 * purchase price info, and the return type as text; no template ID is attached.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplatePurchaseReturnLineItemHeader(LineItemCDO lineItemCDO) {
		final LineItemType returnType = LineItemCDOTemplateConversionHelper.getReturnType(lineItemCDO);
		final LineItemCDO originalLineItem = LineItemCDOTemplateConversionHelper.getOriginalItemForReturn(lineItemCDO);

		final DoubleLineWithIdentityImageTemplateValue templateValue = new DoubleLineWithIdentityImageTemplateValue();
		templateValue.setIdentityImageReference(LineItemCDOTemplateConversionHelper.getResourceIdentityImage(lineItemCDO));
		templateValue.setIdentityIcon(LineItemCDOTemplateConversionHelper.getResourceFallbackIcon(lineItemCDO));
		templateValue.setPrimaryInfo(LineItemCDOTemplateConversionHelper.getSalesItemName(lineItemCDO));

		final Quantity returnedQuantity;
		if (originalLineItem != null) {
			final Quantity originalQuantity = originalLineItem.getQuantity();
			returnedQuantity = originalQuantity;
		} else {
			returnedQuantity = lineItemCDO.getQuantity();
		}
		if (returnedQuantity != null) {
			final String returnedQuantityText = FormatHelper.formatQuantityWithXForPieces(returnedQuantity);
			templateValue.setPrimaryValue(returnedQuantityText);
		}

		if (originalLineItem != null) {
			templateValue.setSecondaryInfo(LineItemCDOTemplateConversionHelper.getEffectivePricePerUnitInfo(originalLineItem, MODE_PURCHASE));
		} else {
			templateValue.setSecondaryInfo(LineItemCDOTemplateConversionHelper.getEffectivePricePerUnitInfo(lineItemCDO, MODE_PURCHASE));
		}

		// Unlike the full return row, a null return type is tolerated and leaves the secondary
		// value unset, as do unlisted types.
		if (returnType != null) {
			switch (returnType) {
				case RETURN:
					templateValue.setSecondaryValue(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseReturnLineItemHeaderTemplateValue.returnType.return"));
					break;

				case REPAIR:
					templateValue.setSecondaryValue(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseReturnLineItemHeaderTemplateValue.returnType.repair"));
					break;

				case REPLACEMENT:
					templateValue.setSecondaryValue(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseReturnLineItemHeaderTemplateValue.returnType.replace"));
					break;

				case REFUND:
					templateValue.setSecondaryValue(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseReturnLineItemHeaderTemplateValue.returnType.refund"));
					break;

				default:
					break;
			}
		}

		// A null template ID is returned with the value.
		final String templateID = null;
		return new N4TemplateValueWithTemplateID(templateValue, templateID);
	}

	/**
	 * Builds the purchase order source row: shared purchasing fill, effective price per unit, and
	 * handled and available quantities against a purchase credit memo.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplatePurchaseOrderLineItemSource(LineItemCDO lineItemCDO) {
		PurchaseOrderLineItemSourceTemplateValue templateValue = new PurchaseOrderLineItemSourceTemplateValue();

		fillComplexPurchasingOrderLineItemTemplateValueBase(templateValue, lineItemCDO);

		// Runs after the fill so the effective price info replaces the quantity and price text the
		// fill set.
		templateValue.setQuantityAndPricePerUnit(LineItemCDOTemplateConversionHelper.getEffectivePricePerUnitInfo(lineItemCDO, MODE_PURCHASE));

		final LineItem lineItem = lineItemCDO.getPdo();
		final OrderType ordertype = lineItemCDO.getOrderType();
		// Availability is always measured against purchase credit memos for this row.
		final OrderType referencingOrderType = OrderType.PURCHASE_CREDIT_MEMO;

		final Quantity<UnitOfMeasure> claimedQuantity = Quantity.castToBase(lineItem.getClaimedQuantity());
		final Quantity<UnitOfMeasure> canceled = Quantity.castToBase(lineItemCDO.getReferencedQuantity());
		final Quantity<UnitOfMeasure> available = LineItemCDO.getReferenceableQuantity(lineItem, ordertype, referencingOrderType);
		final boolean isCanceled = (canceled != null) && !canceled.getValue().isZero();
		final boolean hasClaimedQuantity = (claimedQuantity != null) && !claimedQuantity.getValue().isZero();
		// Referenced and claimed quantities appear only when non-zero; available is always set.
		if (isCanceled) {
			final String canceledString = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemSourceTemplateValue.currentlyHandled.format",
					I18N.asParameterMap(new Object[]{
							"quantity",
							FormatHelper.formatQuantityWithXForPieces(canceled)
					}));
			templateValue.setCurrentlyHandledInfo(canceledString);
		}
		if (hasClaimedQuantity) {
			final String previouslyHandledString = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemSourceTemplateValue.previouslyHandled.format",
					I18N.asParameterMap(new Object[]{
							"quantity",
							FormatHelper.formatQuantityWithXForPieces(claimedQuantity)
					}));
			templateValue.setPreviouslyHandledInfo(previouslyHandledString);
		}

		{
			final String availableString = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderLineItemSourceTemplateValue.available.format",
					I18N.asParameterMap(new Object[]{
							"quantity",
							(available != null) ? FormatHelper.formatQuantityWithXForPieces(available) : N4TemplateConversionHelper.quantity2string(null)
					}));
			templateValue.setAvailableInfo(availableString);
		}

		final String templateID = "n4.ui.templates.inventory.purchasing.PurchaseOrderLineItemSourceTemplateValue.PurchaseOrderLineItemSource";
		return new N4TemplateValueWithTemplateID(templateValue, templateID);
	}

	/**
	 * RFQ rows need the purchasing fill before the RFQ fill, because the RFQ variant is chosen
	 * from the total amount the fill sets.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateRFQLineItem(LineItemCDO lineItemCDO) {
		RFQLineItemTemplateValue templateValue = new RFQLineItemTemplateValue();

		fillComplexPurchasingOrderLineItemTemplateValueBase(templateValue, lineItemCDO);

		fillRFQLineItemTemplateValue(templateValue, lineItemCDO);

		String templateID = "n4.ui.templates.inventory.purchasing.RFQLineItemTemplateValue.RFQLineItem";
		return new N4TemplateValueWithTemplateID(templateValue, templateID);
	}

	/**
	 * Same fields as the RFQ line with the header template ID.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateRFQLineItemHeader(LineItemCDO lineItemCDO) {
		RFQLineItemTemplateValue templateValue = new RFQLineItemTemplateValue();

		fillComplexPurchasingOrderLineItemTemplateValueBase(templateValue, lineItemCDO);

		fillRFQLineItemTemplateValue(templateValue, lineItemCDO);

		String templateID = "n4.ui.templates.inventory.purchasing.RFQLineItemTemplateValue.RFQLineItemHeader";
		return new N4TemplateValueWithTemplateID(templateValue, templateID);
	}

	/**
	 * Adds handled and available quantities to the RFQ row, measured against purchase orders.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateRFQLineItemSource(LineItemCDO lineItemCDO) {
		RFQLineItemTemplateValue templateValue = new RFQLineItemTemplateValue();

		fillComplexPurchasingOrderLineItemTemplateValueBase(templateValue, lineItemCDO);

		fillRFQLineItemTemplateValue(templateValue, lineItemCDO);

		final LineItem lineItem = lineItemCDO.getPdo();
		final OrderType orderType = lineItemCDO.getOrderType();
		// Availability here is measured against purchase orders referencing the RFQ line.
		final OrderType referencingOrderType = OrderType.PURCHASE_ORDER;

		final Quantity<UnitOfMeasure> claimedQuantity = Quantity.castToBase(lineItem.getClaimedQuantity());
		final Quantity<UnitOfMeasure> canceled = Quantity.castToBase(lineItemCDO.getReferencedQuantity());
		final Quantity<UnitOfMeasure> available = LineItemCDO.getReferenceableQuantity(lineItem, orderType, referencingOrderType);
		final boolean isCanceled = (canceled != null) && !canceled.getValue().isZero();
		final boolean hasClaimedQuantity = (claimedQuantity != null) && !claimedQuantity.getValue().isZero();
		if (isCanceled) {
			final String canceledString = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue.currentlyHandled.format",
					I18N.asParameterMap(new Object[]{
							"quantity",
							FormatHelper.formatQuantityWithXForPieces(canceled)
					}));
			templateValue.setCurrentlyHandledInfo(canceledString);
		}
		if (hasClaimedQuantity) {
			final String previouslyHandledString = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_RFQLineItemTemplateValue.previouslyHandled.format",
					I18N.asParameterMap(new Object[]{
							"quantity",
							FormatHelper.formatQuantityWithXForPieces(claimedQuantity)
					}));
			templateValue.setPreviouslyHandledInfo(previouslyHandledString);
		}

		{
			final String availableString = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_RFQLineItemSourceTemplateValue.available.format",
					I18N.asParameterMap(new Object[]{
							"quantity",
							(available != null) ? FormatHelper.formatQuantityWithXForPieces(available) : N4TemplateConversionHelper.quantity2string(null)
					}));
			templateValue.setAvailableInfo(availableString);
		}

		String templateID = "n4.ui.templates.inventory.purchasing.RFQLineItemTemplateValue.RFQLineItemSource";
		return new N4TemplateValueWithTemplateID(templateValue, templateID);
	}

	/**
	 * Fills the fields shared by purchasing templates: name, image, icon, purchase total, quantity
	 * and unit price, deposit infos, the total without deposits, and special instructions.
	 */
	private static void fillComplexPurchasingOrderLineItemTemplateValueBase(ComplexPurchaseOrderLineItemTemplateValueBase templateValue, LineItemCDO lineItemCDO) {
		LineItem lineItem = lineItemCDO.getPdo();

		final String salesItemName = LineItemCDOTemplateConversionHelper.getSalesItemName(lineItemCDO);
		final PDORef<Document> identityImage = LineItemCDOTemplateConversionHelper.getResourceIdentityImage(lineItemCDO);
		final String fallbackIcon = LineItemCDOTemplateConversionHelper.getResourceFallbackIcon(lineItemCDO);
		templateValue.setSalesItemName(salesItemName);
		templateValue.setIdentityImage(identityImage);
		templateValue.setFallbackIcon(fallbackIcon);

		// The total is the purchase-mode amount from the helper; RFQ rows later read it to choose
		// their variant.
		final Money totalAmount = LineItemCDOTemplateConversionHelper.getTotalAmount(lineItemCDO, MODE_PURCHASE);
		templateValue.setTotalAmount(totalAmount);

		final String quantityAndPrice = LineItemCDOTemplateConversionHelper.getQuantityAndPricePerUnitInfo(lineItemCDO);
		templateValue.setQuantityAndPricePerUnit(quantityAndPrice);

		boolean anyOffsetPresent = false;
		// Deposit infos are requested in purchase mode; any entry marks a deposit share worth
		// separating.
		final DataList<TextPair> relatedProductInfos = LineItemCDOTemplateConversionHelper.getDepositInfos(lineItemCDO, MODE_PURCHASE);
		templateValue.setMandatoryRelatedProductInfos(relatedProductInfos);
		if ((relatedProductInfos != null) && (relatedProductInfos.size() > 0)) {
			anyOffsetPresent = true;
		}

		// With deposits, the deposit total is taken off the line total through Money.subtractFrom
		// to give the amount without related products.
		if (anyOffsetPresent) {
			final Money relatedProductsAmount = LineItemCDOTemplateConversionHelper.getTotalDepositAmount(lineItemCDO, MODE_PURCHASE);
			final Money offset = Money.subtractFrom(relatedProductsAmount, totalAmount);
			templateValue.setTotalAmountWithoutRelatedProducts(offset);
		}

		final String specialInstructions = lineItem.getSpecialInstructions();
		templateValue.setSpecialInstructions(specialInstructions);

		// Without deposits the field is cleared explicitly so no figure appears for that case.
		if (!anyOffsetPresent) {
			templateValue.setTotalAmountWithoutRelatedProducts(null);
		}
	}

	/**
	 * Sets the RFQ variant and quantity; must run after the purchasing fill, which sets the total
	 * it reads.
	 */
	private static void fillRFQLineItemTemplateValue(RFQLineItemTemplateValue templateValue, LineItemCDO lineItemCDO) {
		final String variantID;
		// A null total means no price has been quoted yet, giving NoPrice; any total, even zero,
		// gives WithPrice.
		if (templateValue.getTotalAmount() == null) {
			variantID = "NoPrice";
		} else {
			variantID = "WithPrice";
		}
		templateValue.setVariantID(variantID);

		final Quantity quantity = lineItemCDO.getQuantity();
		// A missing quantity uses the placeholder text from quantity2string(null).
		if (quantity != null) {
			final String quantityText = FormatHelper.formatQuantityWithXForPieces(quantity);
			templateValue.setQuantity(quantityText);
		} else {
			final String quantityText = N4TemplateConversionHelper.quantity2string(null);
			templateValue.setQuantity(quantityText);
		}
	}

	////////////////////////////////////////////////////////////////////////////////
	// public interface
	////////////////////////////////////////////////////////////////////////////////
	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object cdo) {
		// Prefixed IDs are checked first; the text after the first underscore carries the
		// parameter, so prefixes sharing a stem do not collide because the underscore must
		// directly follow the stem.
		if (templateID != null) {
			// The suffix names the referencing order type, for example
			// SalesSourceLineItem_sales_order becomes SALES_ORDER.
			if (templateID.startsWith("SalesSourceLineItem_")) {
				final String referenceTypeString = templateID.substring(templateID.indexOf('_') + 1);
				// valueOf throws IllegalArgumentException for a suffix that names no order type.
				final OrderType referenceType = OrderType.valueOf(referenceTypeString.toUpperCase());
				return convertInstanceForTemplateSalesSourceLineItem((LineItemCDO) cdo, referenceType);
			} else if (templateID.startsWith("SalesOrderLineItemSalesRegister_")) {
				final String variantIDBase = templateID.substring(templateID.indexOf('_') + 1);
				return convertInstanceForTemplateSalesOrderLineItemSalesRegister((LineItemCDO) cdo, variantIDBase, false, false);
			} else if (templateID.startsWith("SalesOrderLineItemSalesRegisterHeader_")) {
				final String variantIDBase = templateID.substring(templateID.indexOf('_') + 1);
				return convertInstanceForTemplateSalesOrderLineItemSalesRegister((LineItemCDO) cdo, variantIDBase, false, true);
			} else if (templateID.startsWith("SalesOrderLineItemGastroRegister_")) {
				final String modeString = templateID.substring(templateID.indexOf('_') + 1);
				// The suffix is turned into a tracking mode that drives the processing badge.
				final LineItemCDOTemplateConversionHelper.GastroOrderLineItemTrackingMode mode = LineItemCDOTemplateConversionHelper.toGastroOrderLineItemTrackingMode(modeString);
				return convertInstanceForTemplateSalesOrderLineItemGastroRegister((LineItemCDO) cdo, false, mode, false);
			} else if (templateID.startsWith("SalesOrderLineItemGastroRegisterHeader_")) {
				final String modeString = templateID.substring(templateID.indexOf('_') + 1);
				final LineItemCDOTemplateConversionHelper.GastroOrderLineItemTrackingMode mode = LineItemCDOTemplateConversionHelper.toGastroOrderLineItemTrackingMode(modeString);
				return convertInstanceForTemplateSalesOrderLineItemGastroRegister((LineItemCDO) cdo, false, mode, true);
			} else if (templateID.startsWith("SalesOrderLineItemGastroRegisterWithActionableIdentityImage_")) {
				final String modeString = templateID.substring(templateID.indexOf('_') + 1);
				final LineItemCDOTemplateConversionHelper.GastroOrderLineItemTrackingMode mode = LineItemCDOTemplateConversionHelper.toGastroOrderLineItemTrackingMode(modeString);
				return convertInstanceForTemplateSalesOrderLineItemGastroRegister((LineItemCDO) cdo, true, mode, false);
			} else if (templateID.startsWith("SalesOrderLineItemGastroRegisterHeaderWithActionableIdentityImage_")) {
				final String modeString = templateID.substring(templateID.indexOf('_') + 1);
				final LineItemCDOTemplateConversionHelper.GastroOrderLineItemTrackingMode mode = LineItemCDOTemplateConversionHelper.toGastroOrderLineItemTrackingMode(modeString);
				return convertInstanceForTemplateSalesOrderLineItemGastroRegister((LineItemCDO) cdo, true, mode, true);
			} else if (templateID.startsWith("SalesOrderLineItemOrderAssembly_")) {
				final String modeString = templateID.substring(templateID.indexOf('_') + 1);
				final LineItemCDOTemplateConversionHelper.GastroOrderLineItemTrackingMode mode = LineItemCDOTemplateConversionHelper.toGastroOrderLineItemTrackingMode(modeString);
				return convertInstanceForTemplateSalesOrderLineItemOrderAssembly((LineItemCDO) cdo, mode);
			}
		}


		// From here each test asks whether the literal ends with templateID, so besides the full
		// name any trailing part of it matches and the first literal in the chain wins; "Header"
		// alone lands on the gastro header.
		if ("SalesOrderLineItemGastroRegister".endsWith(templateID)) {
			return convertInstanceForTemplateSalesOrderLineItemGastroRegister((LineItemCDO) cdo, false, LineItemCDOTemplateConversionHelper.GastroOrderLineItemTrackingMode.TRACK_ALL, false);
		} else if ("SalesOrderLineItemGastroRegisterWithActionableIdentityImage".endsWith(templateID)) {
			return convertInstanceForTemplateSalesOrderLineItemGastroRegister((LineItemCDO) cdo, true, LineItemCDOTemplateConversionHelper.GastroOrderLineItemTrackingMode.TRACK_ALL, false);
		} else if ("SalesOrderLineItemGastroRegisterHeader".endsWith(templateID)) {
			return convertInstanceForTemplateSalesOrderLineItemGastroRegister((LineItemCDO) cdo, false, LineItemCDOTemplateConversionHelper.GastroOrderLineItemTrackingMode.TRACK_ALL, true);
		} else if ("SalesOrderLineItemGastroRegisterHeaderWithActionableIdentityImage".endsWith(templateID)) {
			return convertInstanceForTemplateSalesOrderLineItemGastroRegister((LineItemCDO) cdo, true, LineItemCDOTemplateConversionHelper.GastroOrderLineItemTrackingMode.TRACK_ALL, true);
		} else if ("SalesOrderLineItemSalesRegister".endsWith(templateID)) {
			return convertInstanceForTemplateSalesOrderLineItemSalesRegister((LineItemCDO) cdo, "Generic", false, false);
		} else if ("SalesOrderLineItemSalesRegisterWithActionableIdentityImage".endsWith(templateID)) {
			return convertInstanceForTemplateSalesOrderLineItemSalesRegister((LineItemCDO) cdo, "Generic", true, false);
		} else if ("SalesOrderLineItemSalesRegisterHeader".endsWith(templateID)) {
			return convertInstanceForTemplateSalesOrderLineItemSalesRegister((LineItemCDO) cdo, "Generic", false, true);
		} else if ("SalesOrderLineItemSalesRegisterHeaderWithActionableIdentityImage".endsWith(templateID)) {
			return convertInstanceForTemplateSalesOrderLineItemSalesRegister((LineItemCDO) cdo, "Generic", true, true);
		} else if ("SalesOrderLineItemSalesRegisterCustomerDisplay".endsWith(templateID)) {
			return convertInstanceForTemplateSalesOrderLineItemSalesRegisterCustomerDisplay((LineItemCDO) cdo, false);
		} else if ("SalesOrderLineItemOrderAssembly".endsWith(templateID)) {
			return convertInstanceForTemplateSalesOrderLineItemOrderAssembly((LineItemCDO) cdo, LineItemCDOTemplateConversionHelper.GastroOrderLineItemTrackingMode.TRACK_ALL);
		} else if ("SalesOrderLineItemInvoicing".endsWith(templateID)) {
			return convertInstanceForTemplateSalesOrderLineItemInvoicing((LineItemCDO) cdo);
		} else if ("SalesReturnLineItem".endsWith(templateID)) {
			return convertInstanceForTemplateSalesReturnLineItem((LineItemCDO) cdo);
		} else if ("SalesSourceLineItem".endsWith(templateID)) {
			// Without a suffix, availability is measured against sales credit memos.
			return convertInstanceForTemplateSalesSourceLineItem((LineItemCDO) cdo, OrderType.SALES_CREDIT_MEMO);
		} else if ("GoodsOutLineItem".endsWith(templateID)) {
			return convertInstanceForTemplateGoodsOutLineItem((LineItemCDO) cdo);
		} else if ("PurchaseOrderLineItem".endsWith(templateID)) {
			return convertInstanceForTemplatePurchaseOrderLineItem((LineItemCDO) cdo);
		} else if ("PurchaseOrderLineItemHeader".endsWith(templateID)) {
			return convertInstanceForTemplatePurchaseOrderLineItemHeader((LineItemCDO) cdo);
		} else if ("PurchaseOrderLineItemSource".endsWith(templateID)) {
			return convertInstanceForTemplatePurchaseOrderLineItemSource((LineItemCDO) cdo);
		} else if ("PurchaseReturnLineItem".endsWith(templateID)) {
			return convertInstanceForTemplatePurchaseReturnLineItem((LineItemCDO) cdo);
		} else if ("PurchaseReturnLineItemHeader".endsWith(templateID)) {
			return convertInstanceForTemplatePurchaseReturnLineItemHeader((LineItemCDO) cdo);
		} else if ("RFQLineItem".endsWith(templateID)) {
			return convertInstanceForTemplateRFQLineItem((LineItemCDO) cdo);
		} else if ("RFQLineItemHeader".endsWith(templateID)) {
			return convertInstanceForTemplateRFQLineItemHeader((LineItemCDO) cdo);
		} else if ("RFQLineItemSource".endsWith(templateID)) {
			return convertInstanceForTemplateRFQLineItemSource((LineItemCDO) cdo);
		} else if ("ReservationRequestSimpleLineItem".equals(templateID)
				|| "ReservationRequestLineItem".equals(templateID)) {
			// Reservation request IDs, matched exactly, are handed to LineItemTemplateConvertAPI
			// with the PDO rather than the CDO.
			LineItem pdo = ((LineItemCDO) cdo).getPdo();
			return new LineItemTemplateConvertAPI().convertInstanceForTemplate(templateID, pdo);
		} else if ("ReservationLineItem".equals(templateID)) {
			return convertInstanceForTemplateReservationLineItem((LineItemCDO) cdo);
		} else if ("OrderDiscount".equals(templateID)) {
			return convertInstanceForTemplateOrderDiscountLineItem((LineItemCDO) cdo);
		} else if ("RegisterSalesItem".equals(templateID)) {
			// Register and purchase line IDs share one builder; the mode selects sales or purchase
			// totals and the flag the actionable image template.
			return convertInstanceForTemplateRegisterSalesItemTemplateID((LineItemCDO) cdo, false, MODE_SALES);
		} else if ("RegisterSalesItemWithActionableIdentityImage".equals(templateID)) {
			return convertInstanceForTemplateRegisterSalesItemTemplateID((LineItemCDO) cdo, true, MODE_SALES);
		} else if ("PurchaseLineItem".equals(templateID)) {
			return convertInstanceForTemplateRegisterSalesItemTemplateID((LineItemCDO) cdo, false, MODE_PURCHASE);
		} else if ("PurchaseLineItemWithActionableIdentityImage".equals(templateID)) {
			return convertInstanceForTemplateRegisterSalesItemTemplateID((LineItemCDO) cdo, true, MODE_PURCHASE);
		} else if ("SalesOrderLineItemForSalesReturn".equals(templateID)) {
			return convertInstanceForTemplateSalesOrderLineItemForSalesReturn((LineItemCDO) cdo);
		} else if ("SalesOrderLineItemForGoods".equals(templateID)) {
			return convertInstanceForTemplateSalesOrderLineItemForGoods((LineItemCDO) cdo);
		} else if ("T20_4x".equals(templateID)) {
			return convertInstanceForTemplateT20_4x((LineItemCDO) cdo, MODE_SALES);
		} else if ("T20_4x_purchase".equals(templateID)) {
			return convertInstanceForTemplateT20_4x((LineItemCDO) cdo, MODE_PURCHASE);
		} else if ("SalesLineItemCDOForAnchor".equals(templateID)) {
			return convertInstanceForTemplateSalesLineItemCDOForAnchor((LineItemCDO) cdo);
		} else if ("SalesLineItemCDO".equals(templateID)) {
			// SalesLineItemCDO is an alias for the plain register sales item.
			return convertInstanceForTemplateRegisterSalesItemTemplateID((LineItemCDO) cdo, false, MODE_SALES);
		} else if ("ReplacementsFooter".equals(templateID)) {
			return convertInstanceForTemplateReplacementsFooter((LineItemCDO) cdo);
		} else if ("ReplacementsAdditionalFooter".equals(templateID)) {
			return convertInstanceForTemplateReplacementsAdditionalFooter((LineItemCDO) cdo);
		} else if ("InventoryTransferItemList".equals(templateID)) {
			return convertInstanceForTemplateInventoryTransferItemList((LineItemCDO) cdo);
		} else if ("ResourceOption".equals(templateID)) {
			return convertInstanceForTemplateResourceOption((LineItemCDO) cdo);
		}
		// An ID matching none of the names above gives null.
		return null;
	}
}
