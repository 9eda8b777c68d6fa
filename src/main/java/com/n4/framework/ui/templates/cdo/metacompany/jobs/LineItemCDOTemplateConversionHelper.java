package com.n4.framework.ui.templates.cdo.metacompany.jobs;

import com.n4.framework.cdo.metacompany.jobs.DiscountCDO;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowStatus;
import com.n4.framework.metacompany.jobs.orders.ItemDiscount;
import com.n4.framework.metacompany.jobs.orders.ItemMarkup;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustment;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatus;
import com.n4.framework.metacompany.jobs.orders.ReturnReason;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOptionSnapshot;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceDisplayInfo;
import com.n4.framework.metacompany.resources.options.DefaultOptionConfigurationSnapshot;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.StatusBadgeConfig;
import com.n4.framework.ui.templates.util.TextPair;
import com.n4.framework.ui.templates.util.TextPairWithIcon;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.StringHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Static helpers that turn a LineItemCDO into display texts, amounts, icons and status badges for
 * UI templates. Every method reads from the CDO and its PDO and never writes back to them.
 */
public class LineItemCDOTemplateConversionHelper {

    /**
     * Context selector for the amount methods. Those methods test only for CONTEXT_SALES, so any
     * other int value, not just CONTEXT_PURCHASING, gets the purchasing (net amount) path.
     */
    public static final int CONTEXT_SALES = 1;
    public static final int CONTEXT_PURCHASING = 2;
    
    /**
     * Logik Objekt 'Resource' und referenzwert LineItem.'resource'.
     * @param item line item
     * @return das Identitätsbild der Resource bzw. von LineItem.'resource', sonst null
     */
    public static PDORef<Document> getResourceIdentityImage(LineItemCDO item){
    	// A loaded Resource takes precedence. The reference stored on the PDO is only the fallback
    	// when no Resource object is available.
    	Resource resource = item.getResource();
    	if(resource != null) {
    		return N4TemplateConversionHelper.getIdentitiyImage(resource);
    	}else {
    		PDORef<?> PDORefResource = item.getPdo().getResource();
    		if(PDORefResource != null) {
    			return N4TemplateConversionHelper.getIdentitiyImage(PDORefResource);
    		}
    		
    	}
    	return null;
    }
    
    /**
     * Logik Objekt 'Resource' und referenzwert LineItem.'resource'.
     * @param item line item
     * @return die Icon-ID der Resource bzw. von LineItem.'resource', sonst null
     */
    public static String getResourceFallbackIcon(LineItemCDO item){
		Resource resource = item.getResource();
    	if(resource != null) {
    		return N4IconHelper.getIconIDForObject(resource);
    	}else {
    		PDORef<?> PDORefResource = item.getPdo().getResource();
    		if(PDORefResource != null) {
    			return N4IconHelper.getIconIDForObject(PDORefResource);
    		}
    		
    	}
    	return null;
    }

    /**
     * Logik Objekt 'Resource', Objekt LineItem.'resource' und 'serviceID' / 'articleID'. Existiert die Resource, 
     * wird Resource.'serviceID'/ Resource.'articleID' dargestellt. Sonst werden 'serviceID'/ 'articleID'
     * aus dem DisplayInfo von LineItem.'resource' verwendet.
     * Ist keines der Felder gesetzt, wird ein übersetzter Fallback-Text dargestellt. 
     * @param item line item
     * @return Bemerkung
     */
    public static String getResourceArticleID(LineItemCDO item) {
    	// Loaded resources are resolved by their concrete type. Any other type, including null,
    	// falls through to the DisplayInfo of the PDO's resource reference.
    	String articleID;
    	Resource identifiedResource = item.getResource();
    	
    	if (identifiedResource instanceof QuantityBasedResource) {
    		articleID = ((QuantityBasedResource) identifiedResource).getArticleID();
    	} else if (identifiedResource instanceof Service) {
    		articleID = ((Service) identifiedResource).getServiceID();
    	} else {
    		PDORef<?> lineItemResource = item.getPdo().getResource();
    		if (lineItemResource != null) {
    			DisplayInfo lineItemResourceDI = lineItemResource.getDisplayInfo();
    			if (lineItemResourceDI instanceof QuantityBasedResourceDisplayInfo) {
    				articleID = ((QuantityBasedResourceDisplayInfo) lineItemResourceDI).getArticleID();
    			} else if (lineItemResourceDI instanceof ServiceDisplayInfo) {
    				articleID = ((ServiceDisplayInfo) lineItemResourceDI).getServiceID();
    			} else {
    				articleID = null;
    			}
    		} else {
    			articleID = null;
    		}
    	}

    	// Both null and empty IDs end up as the translated fallback, so this method never returns
    	// an empty article ID.
    	if (StringHelper.isEmpty(articleID))
    		articleID = I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.articleID.fallback");

    	return articleID;
    }

    /**
     * Logik Wert 'Quantity' + Bemerkung 'pricePerXUnit' ergibt die Bemerkung:
     * - Ist die X-Einheit genau ein Stück, werden Anzahl und Preis pro Stück ausgegeben.
     * - Sonst werden Menge, Preis und X-Einheit ausgegeben.
     * @param item line item
     * @return Bemerkung
     */
    public static String getQuantityAndPricePerUnitInfo(LineItemCDO item){
        Quantity qty = item.getQuantity();

        Money pricePerXUnit = getPricePerXUnit(item);
        Quantity xUnit = getXUnit(item);
        
		// compareTo is used instead of BigDecimal.equals, because equals also compares scale and
		// would treat 1.00 as different from 1. Since getXUnit falls back to the quantity, this is
		// also true when the item has no resource unit and its own quantity is exactly one piece.
		boolean pricePerPiece = xUnit != null && xUnit.getUnit() == UnitOfQuantity.PIECES && xUnit.getValue().toBigDecimal().compareTo(BigDecimal.ONE) == 0;
					
		if (pricePerPiece) {
			// A null quantity is shown as the count "0" instead of failing.
			return I18N.translateWithParams("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.quantityAndPricePerUnitInfo.pieces", I18N.asParameterMap("count", (qty != null ? qty.getValue().toBigDecimal() : "0"), "pricePerUnit", N4TemplateConversionHelper.money2string(pricePerXUnit)));
		} else {
			return I18N.translateWithParams("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.quantityAndPricePerUnitInfo.nonPieces",
                    I18N.asParameterMap("quantity", N4TemplateConversionHelper.quantity2string(qty), "pricePerUnit", N4TemplateConversionHelper.money2string(pricePerXUnit), "unit", N4TemplateConversionHelper.quantity2string(xUnit)));
		}

    }

    /**
     * Logik Wert 'Quantity' + referenzwert 'name'.
     * @param item line item
     * @return Bemerkung
     */
    public static String getQuantityAndSalesItemNameInfo(LineItemCDO item){
        Quantity qty = item.getQuantity();

        String itemName = getSalesItemName(item);
        // Without a quantity, the result is the bare name with no formatting template.
        if(qty == null) {
            return itemName;
        }else {
            return I18N.translateWithParams("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.quantityAndSalesItemNameInfo.format", I18N.asParameterMap("quantity", FormatHelper.formatQuantityWithXForPieces(qty), "name", itemName));
        }
    }
    
    /**
     * Logik Wert 'Quantity' + referenzwert 'name'.
     * @param item line item
     * @return Bemerkung
     */
    public static String getQuantityAndSalesItemNameInfoForOption(LineItemCDO item){
        Quantity qty = item.getQuantity();
        String itemName = getSalesItemName(item);
        // A null quantity and a zero quantity both use the template that has no quantity.
        if (qty == null || qty.getValue().isZero()) {
			return I18N.translateWithParams("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.getQuantityAndSalesItemNameInfoForOption.withoutOption", I18N.asParameterMap("name", itemName));
		}
        
		else {
			Quantity xUnit = getXUnit(item);
			// The unit is taken from the X unit, but the value compared to 1 is the item's own
			// quantity. A single piece therefore shows only the name.
			boolean isPiece = xUnit != null && xUnit.getUnit() == UnitOfQuantity.PIECES && qty.getValue().toBigDecimal().compareTo(BigDecimal.ONE) == 0;

			if (isPiece) {
				return itemName;   				
			} else {
				return I18N.translateWithParams("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.getQuantityAndSalesItemNameInfoForOption.format",
                        I18N.asParameterMap("quantity", FormatHelper.formatQuantityWithXForPieces(qty), "name", itemName));
			}
		}
    }
    

    /**
     * Bei einfachen Zeilen (keine Optionen, kein Pfand) oder ohne Einheit: referenzwert 'pricePerXUnit'.    <br/>
     * Bei zusammengesetzen Zeilen (Optionen, Pfand): Effektive Summe durch Menge.    <br/>
     * @param lineItem line item
     * @param context CONTEXT_SALES oder CONTEXT_PURCHASING
     * @return Bemerkung
     */
    public static String getEffectivePricePerUnitInfo(LineItemCDO lineItem, int context) {
        // The per-unit price is recalculated only for composed lines, meaning lines with options
        // or deposit items, and only when a unit is known. Simple lines show the stored price per
        // X unit.
        Quantity unit = getXUnit(lineItem);
        DataList<LineItemCDO> options = lineItem.getRealOptions();
        DataList<LineItemCDO> dependencyItems = lineItem.getAllAutomaticDependencyItems();
        boolean hasOptions = options.size() > 0;
		boolean hasDepositItems = dependencyItems.size() > 0;

        // Store parameters in a hash map, filter out parameters for cases where not all parameters are required
		HashMap<String, Object> parameters = new HashMap<>();
		parameters.put("unit", N4TemplateConversionHelper.quantity2string(unit));

		// Worked example: the total amount includes options or deposits. If the quantity is 3
		// times the unit and the total is 12.00, then 4.00 is shown per unit.
		if (unit != null && (hasOptions || hasDepositItems)) {
			// Calculate price per unit
            Money totalAmount = getTotalAmount(lineItem, context);
            BigDecimal factor = lineItem.getQuantity().getFactorToQuantity(unit);
            parameters.put("pricePerUnit", N4TemplateConversionHelper.money2string(totalAmount.div(factor)));
        } else {
			parameters.put("pricePerUnit", N4TemplateConversionHelper.money2string(getPricePerXUnit(lineItem)));
		}

		if (hasOptions) {
			parameters.put("optionCount", options.size());
			// The option name comes from the first real option, before any display filtering is
			// applied.
			parameters.put("optionName", getSalesItemName(options.get(0)));
		}

        // Compose result string, selecting the matching translation template
		String translationKey;

		// Every branch passes the full parameter map. Each template is expected to use only the
		// keys it needs.
		if (hasOptions && hasDepositItems) {
			translationKey = "n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.effectivePricePerUnitInfo." +
                    "withOptionsAndDepositItems";
		} else if (hasOptions) {
			translationKey = "n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.effectivePricePerUnitInfo.withOptions";
		} else if (hasDepositItems) {
			translationKey = "n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.effectivePricePerUnitInfo.withDepositItems";
		} else {
			translationKey = "n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.effectivePricePerUnitInfo." +
                    "noOptionsOrDepositItems";
		}

		return I18N.translateWithParams(translationKey, parameters);
    }

    /**
     * Anzuzeigende Optionen mit referenzwert 'Name' ausgeben; ist die Menge einer Option nicht genau ein Stück, wird sie mit '{quantity} {name}' ausgegeben.<br/>
     * - Hat Artikel keine anzuzeigende Option -> 'Keine Option' ausgeben, wenn der Artikel Optionen hat, sonst null<br/>
     * - Hat Artikel eine Option -> referenzwert name anzeigen<br/>
     * - Hat Artikel 2 - n Optionen -> <strong>Anzahl der Optionen</strong> anzeigen <br/>
     * @param item line item
     * @return Bemerkung
     */
    public static String getSingleLineOptionInfo(LineItemCDO item){
		BigDecimal lineItemQuantityFactor = computeLineItemQuantityFactor(item);
		DataList<LineItemCDO> options = item.getRealOptions();

		// Options that are included in the price and still match their default quantity are hidden
		// here.
		List<LineItemCDO> displayOptions = options.stream().filter(o -> needToShowOption(o, lineItemQuantityFactor)).collect(Collectors.toList());

		PDORef<? extends Resource> resourcePDORef = item.getPdo().getResource();
		boolean resourceHasOptions = salesItemHasOptions(resourcePDORef);

		int numItems = displayOptions.size();
		// When all options are hidden, "no option" is shown only if the resource says it offers
		// options. Otherwise the result is null, so nothing is displayed.
		if (numItems == 0) {
			if (resourceHasOptions) {
				return I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.optionsInfo.noOption");
			} else {
				return null;
			}
		} else if (numItems == 1) {
			LineItemCDO option = displayOptions.get(0);
			String name = N4CoreHelper.nameFromDataObject(option.getPdo().getResource());
			Quantity quantity = option.getQuantity();

			// compareTo ignores scale, so 1 and 1.000 pieces both count as a single piece, which
			// is shown by name only.
			boolean isPiece = quantity.getUnit() == UnitOfQuantity.PIECES && quantity.getValue().toBigDecimal().compareTo
					(BigDecimal.ONE) == 0;

			if (isPiece) {
				return name;
			} else {
				return I18N.translateWithParams("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.optionsInfo.nameWithQuantity", I18N.asParameterMap("quantity", FormatHelper.formatQuantityWithXForPieces(quantity), "name", name));
			}
		} else {
			// Two or more displayed options collapse into a count.
			return I18N.translateWithParams("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.optionsInfo.count", I18N.asParameterMap("count", (long) numItems));
		}
    }
    
    /**
     * Optionen zeilenweise mit Menge und referenzwert 'Name' ausgeben.<br/>
     * - Hat Artikel keine Optionen -> 'Keine Option' ausgeben, wenn der Artikel Optionen hat, sonst null<br/>
     * - Sonst <strong>jede anzuzeigende Option</strong> in einer eigenen Zeile anzeigen <br/>
     *  Es werden maximal 10 Zeilen ausgegeben, danach werden die restlichen Optionen zusammengefasst in einer Zeile angezeigt.
     * @param item line item
     * @return Bemerkung
     */
    public static String getMultiLineOptionInfo(LineItemCDO item){
		DataList<LineItemCDO> options = item.getRealOptions();

		PDORef<? extends Resource> resourcePDORef = item.getPdo().getResource();
		boolean resourceHasOptions = salesItemHasOptions(resourcePDORef);

		// This empty check uses all real options. Filtering for display happens inside
		// getOptionInfos.
		if (options.size() == 0) {
			if (resourceHasOptions) {
				return I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.optionsInfo.noOption");
			} else {
				return null;
			}				
		} else {
			// Only the left text of each pair is used here; the amounts are dropped. The cap of 10
			// includes the summary row.
			List<String> names = getOptionInfos(item, 10).stream().map(pair -> pair.getLeft()).collect(Collectors.toList());
			return N4TemplateConversionHelper.joinedStringFor(names.iterator(), "\n",null );
		}
    }

    /**
     * Builds at most maxCount rows, each holding an option text and its base amount, sorted by
     * descending amount. When there are more options than rows, the last row summarises all the
     * remaining options.
     */
    public static DataList<TextPair> getOptionInfos(LineItemCDO item, int maxCount) {
		BigDecimal lineItemQuantityFactor = computeLineItemQuantityFactor(item);
		DataList<LineItemCDO> options = item.getRealOptions();
		List<LineItemWithAmount> orderedLineItems = sortAndFilterOptions(options, lineItemQuantityFactor);

		DataList<TextPair> result = new DataList<TextPair>();

		// Add display rows for first entries
		boolean hasMore = orderedLineItems.size() > maxCount;
		// The last row is reserved for the summary. Example: maxCount 10 with 13 options gives 9
		// single rows plus 1 row covering the other 4. With maxCount 1, every option goes into the
		// summary row.
		long maxDisplayCount = hasMore ? maxCount - 1: maxCount;
		orderedLineItems.stream().limit(maxDisplayCount)
                .map(lineItemWithAmount -> {
                    String infoString = getQuantityAndSalesItemNameInfoForOption(lineItemWithAmount.lineItem);
                    Money amount = lineItemWithAmount.amount;
                    // Zero or null amounts produce a null amount text, so no price is shown for
                    // them.
                    String amountString = Money.isNotZero(amount) ? N4TemplateConversionHelper.money2string(amount) : null;
                    return new TextPair(infoString, amountString);
                })
                .forEachOrdered(result::push);

		if (hasMore) {
			List<String> names = new ArrayList<String>();
			Money total = null;
			// Starts at maxCount - 1, the index of the first option that the limit above skipped.
			for (int i = maxCount - 1; i < orderedLineItems.size(); ++i) {
				LineItemWithAmount item2 = orderedLineItems.get(i);
				Money amount = item2.amount;
				names.add(getQuantityAndSalesItemNameInfoForOption(item2.lineItem));
				total = Money.addTo(amount, total);
			}
			String namesString = N4TemplateConversionHelper.joinedStringFor(names.iterator());
			String amountString = Money.isNotZero(total) ? FormatHelper.formatMoney(total) : "";
			result.push(new TextPair(namesString, amountString));
		}

		return result;
	}

    /**
     * Returns the factor of the line item quantity relative to its resource unit, or 1 if either is missing
     * @param lineItem the line item
     * @return the computed factor
     */
    private static BigDecimal computeLineItemQuantityFactor(LineItemCDO lineItem) {
    	Quantity quantity = lineItem.getQuantity();
    	Quantity resourceUnit = lineItem.getResourceUnit();
    	BigDecimal factor;
    	if (quantity != null && resourceUnit != null) {
    		factor = quantity.getFactorToQuantity(resourceUnit);
    	} else {
    		factor = BigDecimal.ONE;
    	}
		return factor;
	}

    /**
     * Determines if the option should be shown to the user.
     * @param option the option line item
     * @param xQuantityFactor the factor by which the quantity of the option is multiplied
	 * @return whether it need to be shown
     */
    private static boolean needToShowOption(LineItemCDO option, BigDecimal xQuantityFactor) {
		LineItem lineItem = option.getPdo();

		ResourceOptionSnapshot optionSnapshot = lineItem.getResourceOptionSnapshot();
		if (optionSnapshot == null)
			return true; // Show this option
		
		DefaultOptionConfigurationSnapshot defaultOptionConfig = optionSnapshot.getDefaultOptionConfiguration();
		if (defaultOptionConfig == null)
			return true; // Show this option

		// Boolean.TRUE.equals treats a null flag as false, which means the option is shown.
		boolean isIncludedInPrice = Boolean.TRUE.equals(defaultOptionConfig.getIncludedInPrice());
		if (!isIncludedInPrice)
			return true; // Show this option, it is priced separately

		// Option price is included in the product price.
		// We check whether the option has been configured differently from the default configuration:
		Quantity quantityConfiguredForOption = defaultOptionConfig.getQuantity();
		if (quantityConfiguredForOption == null)
			return true; // Defaults undefined, show this option

		// Compute the configured quantity: default quantity multiplied by the quantity of the LineItem.
		// If the LineItem has no X-Unit quantity specified, then xQuantityFactor is 1 and the quantity configured amount simply corresponds
		// to the default quantity (times 1):
		Quantity quantityConfiguredForLineItem = quantityConfiguredForOption.multiply(xQuantityFactor);

		// Current quantity of the option linked to this LineItem
		Quantity currentQuantityForOption = lineItem.getQuantity();

		// Compare using equalsQuantity, not equals
		return !quantityConfiguredForLineItem.equalsQuantity(currentQuantityForOption);
	}

    /**
     * Insertion sort by descending base amount. Items whose amount is zero or null are appended in
     * arrival order. Equal amounts keep their arrival order, because greaterThan is strict.
     */
    private static List<LineItemWithAmount> sortAndFilterOptions(DataList<LineItemCDO> options, BigDecimal xQuantityFactor) {
		List<LineItemWithAmount> sortedAndFilteredOptions = new ArrayList<>();
		for (LineItemCDO option : options) {
			// Ignore options that need not be shown
			if (!needToShowOption(option, xQuantityFactor)) {
				continue;
			}

			Money amount = calculateLineItemBaseAmount(option);
			LineItemWithAmount lineItemWithAmount = new LineItemWithAmount();
			lineItemWithAmount.lineItem = option;
			lineItemWithAmount.amount = amount;

			// Find insert position or just append
			boolean addToEnd = true;
			// Non-zero amounts are placed before the first smaller amount or before the first null
			// amount. Zero amounts always stay at the tail.
			if (Money.isNotZero(amount)) {
				// We only consider elements that are not zero for ordering -- they get added to the end
				int count = sortedAndFilteredOptions.size();
				for (int pos = 0; pos < count; ++pos) {
					LineItemWithAmount otherItem = sortedAndFilteredOptions.get(pos);
					Money otherAmount = otherItem.amount;
					if (otherAmount == null || amount.greaterThan(otherAmount)) {
						// This means we should insert this element here
						addToEnd = false; // so we don't add it to the end again later
						sortedAndFilteredOptions.add(pos, lineItemWithAmount);
						break;
					}
				}
			}

			// When we make it here with addToEnd == true, then the element should be added to the end of the list
			// We now either do this here or in the loop
			if (addToEnd) {
				sortedAndFilteredOptions.add(lineItemWithAmount);
			}
		}
		return sortedAndFilteredOptions;
	}

    /**
     * Pairs a line item with the amount used to sort it and to display it.
     */
    private static final class LineItemWithAmount {
    	public LineItemCDO lineItem;
    	public Money amount;
    }

	/**
	 * Base amount = gross + price adjustments - markups, so the option is listed at its price
	 * before discounts and surcharges. Example: gross 90, discounts 10, markup 5 gives 95.
	 */
	public static Money calculateLineItemBaseAmount(LineItemCDO item) {
		// The gross amount of the item with the price adjustments added back and the markups subtracted.
		LineItem lineItem = item.getPdo();
		List<PriceAdjustmentApplication> adjustments = JobsHelper.getPriceAdjustmentApplications(lineItem, 11);
		List<PriceAdjustmentApplication> markups = JobsHelper.getMarkupPriceAdjustmentApplications(lineItem, 11);

		Money baseAmount = lineItem.getGrossAmount();
		// With an empty adjustment list, the reduce returns its null identity and not a zero
		// Money.
		Money totalAdjustment = adjustments.stream()
				.map(pa -> pa.getAmount().getGrossAmount())
				.reduce(null, Money::addTo);

		Money totalMarkup = markups.stream()
				.map(pa -> pa.getAmount().getGrossAmount())
				.reduce(null, Money::addTo);

		Money amount = Money.subtractFrom(totalMarkup, Money.addTo(totalAdjustment, baseAmount));
		return amount;
	}

    
    /**
     * Deposit rows sorted by descending amount. One item or two items are all shown; with three or
     * more items, only the first row plus one summary row is shown.
     */
    public static DataList<TextPair> getDepositInfos(LineItemCDO item, int context) {
		DataList<TextPair> result = new DataList<TextPair>();

		DataList<LineItemCDO> depositItems = item.getAllAutomaticDependencyItems();
		List<LineItemWithAmount> sortedList = sortDepositItems(depositItems, context);

		// no deposit item, can exit here
		int numDepositItems = sortedList.size();
		if (numDepositItems == 0)
			return result;

		// Always display the first deposit item, as well as remaining items and total amount
		// if the list is too long
		boolean hasMore = numDepositItems > 2;
		// Example: with 5 deposit items, 1 single row is shown plus a summary of the other 4. With
		// exactly 2 items, both are listed and no summary is added.
		long maxDisplayCount = hasMore ? 1 : 2;
		sortedList.stream().limit(maxDisplayCount)
                .map(item2 -> {
                    String infoString = getInfoForDepositItem(item2.lineItem);
                    Money amount = item2.amount;
                    return new TextPair(infoString, N4TemplateConversionHelper.money2string(amount));
                }).forEachOrdered(result::push);

		if (hasMore) {
			List<String> infoStrings = new ArrayList<String>();
			Money total = null;
			// Starts at 1 to match the limit of 1 used above.
			for (int i = 1; i < sortedList.size(); ++i) {
                LineItemWithAmount depositItem = sortedList.get(i);
				Money amount = depositItem.amount;
				infoStrings.add(getInfoForDepositItem(depositItem.lineItem));
				total = Money.addTo(amount, total);
			}
			String infoString = N4TemplateConversionHelper.joinedStringFor(infoStrings.iterator());
			// A zero or null total leaves the amount column empty.
			String amountString = Money.isNotZero(total) ? FormatHelper.formatMoney(total) : "";
			result.push(new TextPair(infoString, amountString));
		}

		return result;
	}

    /**
     * Same insertion ordering as sortAndFilterOptions, but nothing is filtered out. The sales
     * context uses the computed total amount; every other context uses the PDO net amount.
     */
    private static List<LineItemWithAmount> sortDepositItems(DataList<LineItemCDO> depositItems, int context) {
		List<LineItemWithAmount> orderedLineItems = new ArrayList<>();
		for (LineItemCDO depositItem : depositItems) {
			Money amount;
			if (context == CONTEXT_SALES)
				amount = depositItem.calculateTotalAmount();
			else
				amount = depositItem.getPdo().getNetAmount();

			LineItemWithAmount lineItemWithAmount = new LineItemWithAmount();
			lineItemWithAmount.lineItem = depositItem;
			lineItemWithAmount.amount = amount;

			// Find insert position or just append
			boolean addToEnd = true;
			if (Money.isNotZero(amount)) {
				// We only consider elements that are not zero for ordering -- they get added to the end
				int count = orderedLineItems.size();
				for (int pos = 0; pos < count; ++pos) {
                    LineItemWithAmount otherItem = orderedLineItems.get(pos);
					Money otherAmount = otherItem.amount;
					if (otherAmount == null || amount.greaterThan(otherAmount)) {
						// This means we should insert this element here
						addToEnd = false; // so we don't add it to the end again later
						orderedLineItems.add(pos, lineItemWithAmount);
						break;
					}
				}
			}

			// When we make it here with addToEnd == true, then the element should be added to the end of the list
			// We now either do this here or in the loop
			if (addToEnd) {
				orderedLineItems.add(lineItemWithAmount);
			}
		}
		return orderedLineItems;
	}

    private static String getInfoForDepositItem(LineItemCDO depositItem) {
    	Quantity qty = depositItem.getQuantity();
        Money pricePerXUnit = getPricePerXUnit(depositItem);
		Quantity xUnit = getXUnit(depositItem);


		// Same single-piece test as getQuantityAndPricePerUnitInfo. Unlike that method, this
		// branch does not guard against a null quantity.
		boolean pricePerPiece = xUnit != null && xUnit.getUnit() == UnitOfQuantity.PIECES && xUnit.getValue().toBigDecimal().compareTo
				(BigDecimal.ONE) == 0;
		if (pricePerPiece) {
			return I18N.translateWithParams("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.depositItems.pieces",
					I18N.asParameterMap("count", qty.getValue().toBigDecimal(), "pricePerUnit", N4TemplateConversionHelper.money2string(pricePerXUnit)));
		}
		else {
			return I18N.translateWithParams("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.depositItems.nonPieces",
					I18N.asParameterMap("quantity", N4TemplateConversionHelper.quantity2string(qty), "pricePerUnit", N4TemplateConversionHelper.money2string(pricePerXUnit),
					"unit", N4TemplateConversionHelper.quantity2string(xUnit)));
		}
	}

    /**
     * Returns null when there are no deposits. Otherwise it joins up to two distinct names with "
     * + ", or shows a count.
     */
    public static String getSingleLineDepositInfo(LineItemCDO item) {
		DataList<LineItemCDO> depositItems = item.getAllAutomaticDependencyItems();
		int numDepositItems = depositItems.size();
		if (numDepositItems == 0)
			return null;

		// Names are deduplicated, so ten items with the same name still produce one name. The set
		// has no defined order for the join.
		Set<String> itemNames = depositItems.stream().map(i -> getSalesItemName(i)).collect(Collectors.toSet());
		if (itemNames.size() > 2) {
			// More than two -> Give total number of deposit items
			return I18N.translateWithParams("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.depositItems.multipleItems",
					I18N.asParameterMap("count", numDepositItems));
		} else {
			// Otherwise, combine the item names with " + " and return that
			return N4TemplateConversionHelper.joinedStringFor(itemNames.iterator(), " + ", null);
		}
	}

    /**
     * Matching is case-insensitive. A null value or an unknown name throws inside the try block,
     * so both fall back to TRACK_ALL.
     */
    public static GastroOrderLineItemTrackingMode toGastroOrderLineItemTrackingMode(String trackingMode) {
        try {
			return GastroOrderLineItemTrackingMode.valueOf(trackingMode.toUpperCase());
		} catch (Exception e) {
        	// Fallback for unknown or missing values
        	return GastroOrderLineItemTrackingMode.TRACK_ALL;
		}
    }

    /**
     * Order of checks: PLANNED shows "unprocessed". A missing fulfillment status shows an error.
     * Cancelled items, or NO_TRACKING mode, get no badge text. The remaining cases are decided by
     * fulfillment status and tracking mode.
     */
    public static StatusBadgeConfig getProcessingStatusBadgeConfig(LineItemCDO item, GastroOrderLineItemTrackingMode trackingMode) {
    	LineItem li = item.getPdo();

		FulfillmentStatusType fulfillmentStatusType = StatusHelper.toStatusType(li.getFulfillmentStatus());
		JobStatusType jobStatusType = StatusHelper.toStatusType(li.getStatus());
		String lineItemGroupName = N4CoreHelper.nameFromDataObject(li.getLineItemGroup());
		String fulfillmentZone = N4CoreHelper.nameFromDataObject(item.getProcessingSlot());

		RibbonAndBadgeCellDisplayMode displayMode;
		StatusLevel statusLevel;
		String badgeText = null;

		if (jobStatusType == JobStatusType.PLANNED) {
            badgeText = I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.statusBadge.text.unprocessed");
			statusLevel = StatusLevel.NONE;
			displayMode = RibbonAndBadgeCellDisplayMode.DEEMPHASISED;
		} else {
			// Order status set

			if (fulfillmentStatusType == null) {
                badgeText = I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.statusBadge.text.error");
				statusLevel = StatusLevel.RED;
				displayMode = RibbonAndBadgeCellDisplayMode.EMPHASISED;
			} else {
				// Fulfillment status set
				if (JobStatusType.CANCELLED == jobStatusType ||
						GastroOrderLineItemTrackingMode.NO_TRACKING == trackingMode) {
					// Job status cancelled or Processing State & Status disabled
					statusLevel = StatusLevel.NONE;
					displayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
				} else {
					switch (fulfillmentStatusType) {
						case ACKNOWLEDGED:
						case CONFIRMED:
						case IN_PROCESS:
						case IN_PREPARATION:
							Quantity targetQuantity = li.getQuantity();
							Quantity handledQuantity = li.getHandledQuantity();
							ProcessingSlotStatus processingSlotStatus = item.getProcessingSlotStatus();

							// The reference comparison covers the case where both quantities are
							// null. equals then handles equal non-null quantities.
							if (targetQuantity == handledQuantity || (targetQuantity != null && targetQuantity.equals(handledQuantity))) {
								// Item processing done
								if (GastroOrderLineItemTrackingMode.TRACK_ALL == trackingMode) {
                                    badgeText = I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.statusBadge.text.readyForDelivery");
									statusLevel = StatusLevel.GREY;
									displayMode = RibbonAndBadgeCellDisplayMode.EMPHASISED;
								} else {
									statusLevel = StatusLevel.NONE;
									displayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
								}
							} else {
								// When processing is not finished, a slot status of REQUESTED or
								// STARTED is emphasised as in preparation. Any other slot status
								// is shown as processed with normal emphasis.
								if (processingSlotStatus == ProcessingSlotStatus.REQUESTED  ||
										processingSlotStatus == ProcessingSlotStatus.STARTED) {
									badgeText = I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.statusBadge.text.inPreparation");
									statusLevel = StatusLevel.BLUE;
									displayMode = RibbonAndBadgeCellDisplayMode.EMPHASISED;
								} else {
									badgeText = I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.statusBadge.text.processed");
									statusLevel = StatusLevel.BLUE;
									displayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
								}
							}
							break;
						case FULFILLED:
						case RECEIVED:
						case SHIPPED:
							if (GastroOrderLineItemTrackingMode.TRACK_ALL == trackingMode) {
                                badgeText = I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.statusBadge.text.delivered");
								statusLevel = StatusLevel.GREY;
								displayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
							} else {
								statusLevel = StatusLevel.NONE;
								displayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
							}
							break;
						// Any fulfillment status not listed above is shown as an error.
						default:
                            badgeText = I18N.translate("n4.ui.templates.helpers." +
                                    "n4_cdo_metacompany_jobs_LineItemCDO.statusBadge.text.error");
							statusLevel = StatusLevel.RED;
							displayMode = RibbonAndBadgeCellDisplayMode.EMPHASISED;
							break;
					}
				}
			}
		}

		StatusBadgeConfig config = new StatusBadgeConfig();
		config.displayMode = displayMode;
		config.statusLevel = statusLevel;
		config.text = badgeText;

		// Do not display fulfillment zone and line item group for cancelled line items
		if (!StringHelper.isEmpty(fulfillmentZone) && !StringHelper.isEmpty(lineItemGroupName) && jobStatusType != JobStatusType.CANCELLED) {
			// The group name replaces whatever badge text was chosen above, including error texts.
			// This happens only when both the zone name and the group name are non-empty.
			config.text = lineItemGroupName;
		}

		return config;
	}

    /**
     * Builds at most maxCount rows. Markup rows come before discount rows, and each list is sorted
     * by descending amount. If both kinds exist and maxCount is 1, a single combined row is
     * returned.
     */
    public static DataList<TextPairWithIcon> getDiscountAndMarkupInfos(LineItemCDO item, int maxCount) {
		LineItem lineItem = item.getPdo();

		DiscountCDO manualDiscount = getManualDiscount(lineItem);
		DataList<DiscountCDO> currentDiscounts = item.getSelectedDiscounts();
        DataList<DiscountCDO> allDiscounts = new DataList<DiscountCDO>(currentDiscounts);

		List<DiscountCDO> manualMarkups = getManualMarkups(lineItem);
		// The selected markups are cloned before the manual markups are pushed onto the list.
		DataList<DiscountCDO> allMarkups = new DataList<DiscountCDO>((DataList) item.getSelectedMarkups().cloneObject());

        if (manualDiscount != null) {
        	allDiscounts.push(manualDiscount);
		}
        allMarkups.pushAll(manualMarkups);

        List<DiscountCDO> filteredDiscounts = filterAndSortDiscountCDOs(allDiscounts, lineItem);
        List<DiscountCDO> filteredMarkups = filterAndSortDiscountCDOs(allMarkups, lineItem);

        int numDiscounts = filteredDiscounts.size();
        int numMarkups = filteredMarkups.size();
        int numShownMarkups, numShownDiscounts;
        if (numDiscounts == 0) {
        	// No discounts, only path of interest is just show markups
			numShownDiscounts = 0;
			numShownMarkups = maxCount;
		} else if (numMarkups  == 0) {
        	// No markups, show only discount
			numShownDiscounts = maxCount;
			numShownMarkups = 0;
		} else {
			// Both are present but only one row is available, so show a single combined row
			if (maxCount == 1)
				return new DataList<TextPairWithIcon>(createCombinedDiscountAndMarkupInfo(filteredDiscounts,
						filteredMarkups));

            // Distribution should be proportional to numDiscounts and numMarkups
			// Heuristic, but should be good enough for what's needed currently.
			int sumNumAdjustments = numDiscounts + numMarkups;
			// Discounts get about their proportional share of maxCount - 2 rows, rounded half up,
			// plus one row. Example: maxCount 4, 2 discounts and 6 markups gives floor(2/8*2 +
			// 0.5) + 1 = 2, leaving 2 rows for markups.
			numShownDiscounts = (int) Math.floor((maxCount - 2.0) / sumNumAdjustments * numDiscounts + 0.5) + 1;
			numShownDiscounts = Math.min(numDiscounts, numShownDiscounts);
			// Discounts take any rows that the markups cannot fill. This keeps numShownMarkups at
			// or below numMarkups. numShownDiscounts may exceed numDiscounts; in that case all
			// discounts are simply listed.
			numShownDiscounts = Math.max(numShownDiscounts, maxCount - numMarkups);
			numShownMarkups = maxCount - numShownDiscounts;
		}

		DataList<TextPairWithIcon> result = new DataList<TextPairWithIcon>();

		// Show markup and discounts
		if (numShownMarkups > 0) {
			// Markups always use the "surcharge" icon, whatever promotion they come from.
			addDiscountOrMarkupInfos(result, filteredMarkups, numShownMarkups, false, ref -> "surcharge", cdo ->
                    getMarkupName(cdo), "surcharge");
		}

		if (numShownDiscounts > 0) {
			addDiscountOrMarkupInfos(result, filteredDiscounts, numShownDiscounts, true, ref ->
                    N4TemplateConversionHelper.getIconForDiscountFromPromotion(ref), cdo -> getDiscountName(cdo), "discount");
		}

		return result;
	}

	/**
	 * A single combined row: the discount amounts are added and the markup amounts subtracted. The
	 * net value is not negated. Example: discounts 10 and markup 3 show 7.
	 */
	private static TextPairWithIcon createCombinedDiscountAndMarkupInfo(List<DiscountCDO> filteredDiscounts, List<DiscountCDO> filteredMarkups) {
		// join discount and markup names, settling to a single value
		List<String> names = new ArrayList<String>();
		Money totalValue = null;
		for (DiscountCDO a : filteredDiscounts) {
			names.add(getDiscountName(a));
			totalValue = Money.addTo(a.getAmount(), totalValue);
		}
		for (DiscountCDO a : filteredMarkups) {
			names.add(getMarkupName(a));
			totalValue = Money.subtractFrom(a.getAmount(), totalValue);
		}
		String joinedNames = N4TemplateConversionHelper.joinedStringFor(names.iterator());
		String amountString = getDiscountOrMarkupAmountString(totalValue, false);
		return new TextPairWithIcon("discount", joinedNames, amountString);
	}

    /**
     * Shows maxCount - 1 single rows plus one summary row when the list is longer than maxCount;
     * otherwise it shows up to maxCount single rows. invertAmount negates the displayed values,
     * which is how discount rows are shown as negative amounts.
     */
    private static void addDiscountOrMarkupInfos(DataList<TextPairWithIcon> results, List<DiscountCDO> list, int maxCount, boolean invertAmount, Function<PDORef<?>, String> icon, Function<DiscountCDO, String> nameProvider, String fallbackIcon) {
		boolean hasMore = list.size() > maxCount;
		long maxDisplayCount = hasMore ? maxCount - 1: maxCount;
		// Display the first discounts or markups
		list.stream().limit(maxDisplayCount)
				.map(d -> {
					String iconName = icon.apply(d.getPromotion());
					String name = nameProvider.apply(d);
					String amountString = getDiscountOrMarkupAmountString(d.getAmount(), invertAmount);
					return new TextPairWithIcon(iconName, name, amountString); })
				.forEachOrdered(results::push);

		// If necessary, display a text for the rest
		if (hasMore) {
			List<String> names = new ArrayList<String>();
			Money total = null;
			for (int i = maxCount - 1; i < list.size(); ++i) {
				DiscountCDO d = list.get(i);
				Money amount = d.getAmount();
				names.add(nameProvider.apply(d));
				total = Money.addTo(amount, total);
			}

			String namesString = N4TemplateConversionHelper.joinedStringFor(names.iterator());
			String amountString = getDiscountOrMarkupAmountString(total, invertAmount);
			results.push(new TextPairWithIcon(fallbackIcon, namesString, amountString));
		}
	}

    /**
     * Null or zero amounts give an empty string, not null.
     */
    private static String getDiscountOrMarkupAmountString(Money amount, boolean invert) {
		String amountString;
		if (amount != null && Money.isNotZero(amount)) {
			Money valueToShow = invert ? amount.negate() : amount;
			amountString = FormatHelper.formatMoney(valueToShow); 
		} else {
			amountString = "";
		}
		return amountString;
	}

    private static String getDiscountName(DiscountCDO a) {
		String name = a.getName();
		if (StringHelper.isEmpty(name)) {
			name = I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.discount.nameFallback");
		}
		return name;
	}

    private static String getMarkupName(DiscountCDO a) {
		String name = a.getName();
		if (StringHelper.isEmpty(name)) {
			name = I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.markup.nameFallback");
		}
		return name;
	}

    /**
     * Drops entries with a null or zero amount, and drops non-custom entries that are not applied
     * to the line item. The rest are sorted by descending amount; equal amounts keep their input
     * order.
     */
    private static List<DiscountCDO> filterAndSortDiscountCDOs(DataList<DiscountCDO> list, LineItem li) {
    	List<DiscountCDO> ordered = new ArrayList<DiscountCDO>();
    	for (DiscountCDO a : list) {
    		Money amount = a.getAmount();
    		if (!Money.isNotZero(amount)) {
    			// Ignore items for which we cannot give value to show
    			continue;
			}
				
			// Manual discounts and manual markups are created with custom set to true, so they
			// skip the applied check.
			if (!Boolean.TRUE.equals(a.getCustom()))
				if (!ReceiptEDIConverter.isApplied(a, li)) {
					// Non-custom entries are only shown if they are actually applied
					continue;
				}
				
			// Find insert position or just append
			boolean addToEnd = true;
			int count = ordered.size();
			for (int pos = 0; pos < count; ++pos) {
                DiscountCDO otherA = ordered.get(pos);
				Money otherAmount = otherA.getAmount();
				if (otherAmount == null || amount.greaterThan(otherAmount)) {
					// This code means we should insert this element here
					addToEnd = false; // so we don't add it to the end again later
					ordered.add(pos, a);
					break;
				}
			}

			// When we make it here with addToEnd == true, then the element should be added to the end of the list
			// We now either do this here or in the loop
			if (addToEnd) {
				ordered.add(a);
			}
		}
    	return ordered;
	}

    /**
     * The manual discount exists only when a primary discount with a non-zero manual amount is
     * present.
     */
    private static DiscountCDO getManualDiscount(LineItem li) {
        ItemDiscount d = li.getPrimaryDiscount();
        if (d == null)
        	return null;
		return getDiscountCDOForManualPriceAdjustment(d.getManualValue(), "n4.ui.templates.helpers." +
                "n4_cdo_metacompany_jobs_LineItemCDO.discount.nameManual");
	}

    /**
     * Creates transient DiscountCDOs for the manual markups of the LineItem.
     * @param li The source LineItem
     * @return A transient structure containing at most two entries (one for the discountable
     * markup and one for the non-discountable markup).
     */
    private static List<DiscountCDO> getManualMarkups(LineItem li) {
		ItemMarkup m1 = li.getPrimaryDiscountableMarkup();
		ItemMarkup m2 = li.getPrimaryNonDiscountableMarkup();
		List<DiscountCDO> ret = new ArrayList<>(2);
		if (m1 != null) {
			DiscountCDO d = getDiscountCDOForManualPriceAdjustment(
					m1.getManualValue(), "n4.ui.templates.helpers." +
					"n4_cdo_metacompany_jobs_LineItemCDO.markup.nameManualDiscountable");
			if (d != null) {
				ret.add(d);
			}
		}

		if (m2 != null) {
			DiscountCDO d = getDiscountCDOForManualPriceAdjustment(
					m2.getManualValue(), "n4.ui.templates.helpers." +
                    "n4_cdo_metacompany_jobs_LineItemCDO.markup.nameManualNonDiscountable");
			if (d != null) {
				ret.add(d);
			}
		}

		return ret;
	}

    /**
     * Creates a transient data object for display purposes based on a ManualPriceAdjustment.
     * @param adj The source manual adjustment
     * @param resKeyLabel The resource key of the label
     * @return The DiscountCDO, or null if no value is present
     */
    private static DiscountCDO getDiscountCDOForManualPriceAdjustment(ManualPriceAdjustment adj, String resKeyLabel) {
    	// Returns null for a missing adjustment or a zero amount. Callers drop these entries, so
    	// no zero rows are shown.
    	if (adj == null)
    		return null;
    	
    	Money amount = adj.getAmount();
    	if (!Money.isNotZero(amount))
    		return null;

    	DiscountCDO a = new DiscountCDO();
    	a.setAmount(amount);
    	a.setName(I18N.translate(resKeyLabel));
    	a.setCustom(true);

    	return a;
	}
    
    /**
     * Ermittelt, ob ein Artikel Optionen hat. Dafür wird 'hasOptions' im DisplayInfo der Resource geprüft.
     * @param resource Die Resource des Artikels, von dem ermittelt werden soll, ob er Optionen hat.
     *
     * @return true, wenn der Artikel Optionen hat, sonst false
     */
    public static boolean salesItemHasOptions(PDORef<? extends Resource> resource){
        // A null reference, or a DisplayInfo of any other type, counts as having no options. So
        // does a hasOptions flag that is null.
        if(resource != null) {
            DisplayInfo displayInfo = resource.getDisplayInfo();
            
			if (displayInfo instanceof QuantityBasedResourceDisplayInfo) {
				return Boolean.TRUE.equals(((QuantityBasedResourceDisplayInfo) displayInfo).getHasOptions());
			} else if (displayInfo instanceof ServiceDisplayInfo) {
				return Boolean.TRUE.equals(((ServiceDisplayInfo) displayInfo).getHasOptions());
			}
        }
        return false;
    }
    
    public static String getIconForCondition(ItemCondition condition){
    	// Conditions that are not listed get the generic "condition" icon.
    	switch(condition){
    		case DAMAGED:
    			return "conditiondamaged";
    		case NEW:
    			return "conditionnew";
    		case REFURBISHED:
    			return "conditionrefurbished";
    		case USED_ACCEPTABLE:
    			return "conditionusedacceptable";
    		case USED_GOOD:
    			return "conditionusedgood";
    		case USED_LIKE_NEW:
    			return "conditionusedlikenew";
    		case USED_VERY_GOOD:
    			return "conditionusedverygood";
    	}
    	return "condition";
    }

    /**
     * Picks a template by return type and by whether a non-zero fee exists. Only REPLACEMENT also
     * lists the replacement items. Types that are not handled get the "unknown" template.
     */
    public static String getSalesReturnInfoText(LineItemType type, List<LineItemCDO> replacementItems, Money returnFee) {

		String translationKey;

        HashMap<String, Object> parameters = new HashMap<>();

        if (type == LineItemType.REFUND) {
			if (Money.isNotZero(returnFee)) {
				parameters.put("fees", FormatHelper.formatMoney(returnFee));
				translationKey = "n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.salesReturnType" +
                        ".refundWithFees";
			} else
                translationKey = "n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.salesReturnType" +
                        ".refund";
		} else if (type == LineItemType.RETURN) {
			if (Money.isNotZero(returnFee)) {
				parameters.put("fees", FormatHelper.formatMoney(returnFee));
				translationKey = "n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.salesReturnType" +
                        ".returnWithFees";
			} else
                translationKey = "n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.salesReturnType" +
                        ".return";
        } else if (type == LineItemType.REPAIR) {
			if (Money.isNotZero(returnFee)) {
				parameters.put("fees", FormatHelper.formatMoney(returnFee));
				translationKey = "n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.salesReturnType" +
                        ".repairWithFees";
			} else
                translationKey = "n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.salesReturnType" +
                        ".repair";
		} else if (type == LineItemType.REPLACEMENT) {
            if (replacementItems.isEmpty()) {
				if (Money.isNotZero(returnFee)) {
					parameters.put("fees", FormatHelper.formatMoney(returnFee));
					translationKey = "n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.salesReturnType" +
                            ".replacementNoItemsWithFees";
				} else {
					translationKey = "n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.salesReturnType" +
                            ".replacementNoItems";
				}
			} else {
				parameters.put("items", N4TemplateConversionHelper.joinedStringFor(replacementItems.stream().map(i ->
                        getTextForReplacementItem(i)).collect(Collectors.toList()).iterator()));

				if (Money.isNotZero(returnFee)) {
					parameters.put("fees", FormatHelper.formatMoney(returnFee));
					translationKey = "n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.salesReturnType" +
                            ".replacementWithFees";
				} else
                	translationKey = "n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.salesReturnType" +
                            ".replacement";
			}
		} else {
			translationKey = "n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.salesReturnType.unknown";
		}

		// Types without fees or items have no parameters, so the plain translation is used.
		if (parameters.isEmpty())
			return I18N.translate(translationKey);
		else
			return I18N.translateWithParams(translationKey, parameters);
	}

    private static String getTextForReplacementItem(LineItemCDO item) {
		String name = getSalesItemName(item);
		String amountString = N4TemplateConversionHelper.money2string(item.calculateAmount());
		Quantity qty = item.getQuantity();
		Map<String, Object> parameters = I18N.asParameterMap("name", name, "amount", amountString);

		// The quantity is added only when it is not exactly one piece. Its presence in the map
		// then selects the template that includes a quantity.
		if (qty != null && (qty.getUnit() != UnitOfQuantity.PIECES || qty.getValue().toBigDecimal().compareTo
				(BigDecimal.ONE) != 0)) {
			parameters.put("quantity", FormatHelper.formatQuantityWithXForPieces(qty));
		}

		String translationKey;
		// An empty name uses a template without the name, even when a quantity is present.
		if (StringHelper.isEmpty(name))
			translationKey = "n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.replacmentItemWithoutName";
		else {
			if (parameters.containsKey("quantity"))
				translationKey = "n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO" +
                        ".replacmentItemWithQuantity";
			else
				translationKey = "n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.replacmentItem";
		}

		return I18N.translateWithParams(translationKey, parameters);
	}

    /**
     * A null status and any unlisted status show the error badge. PENDING is shown like FAILED.
     */
    public static StatusBadgeConfig getCUWOStatusBadgeConfig(CustomWorkflowStatus cuwoStatus) {
		RibbonAndBadgeCellDisplayMode displayMode;
		StatusLevel statusLevel;
		String text;

		if (cuwoStatus == null) {
			text = I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.cuwoStatusBadge.text.error");
			statusLevel = StatusLevel.RED;
			displayMode = RibbonAndBadgeCellDisplayMode.EMPHASISED;
		} else {
			switch (cuwoStatus) {
				case PENDING:
				case FAILED:
					statusLevel = StatusLevel.RED;
					text = I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.cuwoStatusBadge.text.failed");
					displayMode = RibbonAndBadgeCellDisplayMode.EMPHASISED;
					break;
				case RUNNING:
					statusLevel = StatusLevel.BLUE;
					text = I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.cuwoStatusBadge.text.inPreparation");
					displayMode = RibbonAndBadgeCellDisplayMode.EMPHASISED;
					break;
				case SUCCEEDED:
					statusLevel = StatusLevel.GREEN;
					text = I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.cuwoStatusBadge.text.successful");
					displayMode = RibbonAndBadgeCellDisplayMode.DEEMPHASISED;
					break;
				default:
					text = I18N.translate("n4.ui.templates.helpers.n4_cdo_metacompany_jobs_LineItemCDO.cuwoStatusBadge.text.error");
					statusLevel = StatusLevel.RED;
					displayMode = RibbonAndBadgeCellDisplayMode.EMPHASISED;
			}
		}

		StatusBadgeConfig config = new StatusBadgeConfig();
		config.displayMode = displayMode;
		config.statusLevel = statusLevel;
		config.text = text;
		return config;
	}

    /**
     * Gets the price per unit of the line item.
     * @param item The source line item object
     * @return The price per unit of the line item.
     */
    private static Money getPricePerXUnit(LineItemCDO item) {
        Money pricePerXUnit = item.getPricePerUnit();
        return pricePerXUnit;
    }

    /**
     * Gets either the resource unit (X unit) or if not available the quantity of the item.
     * @param item The line item
     * @return The X unit, or if that is not available, the quantity.
     */
    private static Quantity<?> getXUnit(LineItemCDO item) {
        Quantity<? extends UnitOfMeasure> resourceUnit = item.getResourceUnit();
        if (resourceUnit == null) {
        	return item.getQuantity();
        }
        return resourceUnit;
    }

	/**
	 * In sales, the CDO computes the total itself. In purchasing, the total is the PDO net amount
	 * plus the net amounts of all options, not only the real options.
	 */
	public static Money getTotalAmount(LineItemCDO item, int context) {
		if (context == CONTEXT_SALES)
			return item.calculateTotalAmount();

		// Purchasing context
		Money amount = item.getPdo().getNetAmount();

		DataList<LineItemCDO> options = item.getOptions();
		amount = options.stream().map(o -> o.getPdo().getNetAmount()).reduce(amount, Money::addTo);

		return amount;
	}

	/**
	 * Calculates the total amount of the item's deposit items only
	 *
	 * @see #getTotalAmount(LineItemCDO, int)
	 * @param item		the item to process
	 * @param context 	CONTEXT_PURCHASING or CONTEXT_SALES
	 * @return the total amount
	 */
	public static Money getTotalDepositAmount(
			LineItemCDO item, int context
	) {
		DataList<LineItemCDO> options = item.getAllAutomaticDependencyItems();

		// With no deposit items, the result is the null identity of the reduce, not zero.
		return options.stream()
			.map(o -> {
				if(context == CONTEXT_SALES) {
					return o.calculateTotalAmount();
				} else {
					return o.getPdo().getNetAmount();
				}
			})
			.reduce(null, Money::addTo);
	}
    
    /**
     * Name fallback order: the line item name, then the loaded Resource's name, then the name of
     * the PDO's resource reference. The result may still be empty or null.
     */
    public static String getSalesItemName(LineItemCDO item){
    	LineItem li = item.getPdo();
    	Resource resource = item.getResource();
    	PDORef<?> resRef = li.getResource();
    	String salesItemName = li.getName();
    	if(StringHelper.isEmpty(salesItemName) && resource != null){
    		salesItemName = resource.getName();
    	}
    	if(StringHelper.isEmpty(salesItemName) && resRef != null){
    		salesItemName =   N4CoreHelper.nameFromDataObject(resRef);
    	}
    	return salesItemName;
    }

    /**
     * A credit request reports the type of its first REFUND or RETURN option. If there is no such
     * option, it keeps its own type.
     */
    public static LineItemType getReturnType(LineItemCDO item) {
    	LineItem li = item.getPdo();
    	if (li.getType() == LineItemType.CREDIT_REQUEST) {
    		// Try to find returned item
			LineItemCDO reference = getOriginalItemForReturn(item);
    		if (reference != null)
    			return reference.getPdo().getType();
		}

    	return li.getType();
	}

    public static LineItemCDO getOriginalItemForReturn(LineItemCDO item) {
		// The options are searched in list order, and the first REFUND or RETURN option wins.
		for (LineItemCDO o : item.getOptions()) {
			LineItemType type = o.getPdo().getType();
			if (type == LineItemType.REFUND || type == LineItemType.RETURN) {
				return o;
			}
		}

		return null;

	}
    
    
    public static List<LineItemCDO> getReplacementItems(LineItemCDO item) {
    	// Replacement items are the options of type RESOURCE.
    	return item.getOptions().stream()
				.filter(o -> o.getPdo().getType() == LineItemType.RESOURCE)
				.collect(Collectors.toList());
	}

	public static Money getFeeAmountForCreditMemoLineItem(LineItemCDO li) {
		LineItem item = li.getPdo();
		// Without a manual price, there is no fee and the method returns null.
		if (item.getPriceInfo() == null || item.getPriceInfo().getManualValue() == null)
			return null;

		Money pricePerUnit = item.getPriceInfo().getManualValue().getPricePerUnit();
		// The fee is the manual price per unit scaled to the line quantity, relative to the source
		// unit.
		return LineItemCDO.priceForQuantity(item.getQuantity(), pricePerUnit, item.getSourceUnit());
	}

	/**
	 * Only CREDIT_REQUEST, REPAIR and REPLACEMENT count as sales returns. REFUND and RETURN do not
	 * count by themselves.
	 */
	public static boolean isSalesReturnLineItem(LineItemCDO li) {
		LineItemType type = li.getPdo().getType();
		if (type == LineItemType.CREDIT_REQUEST)
			return true;
		if (type == LineItemType.REPAIR)
			return true;
		if (type == LineItemType.REPLACEMENT)
			return true;
		return false;
	}

	/**
	 * The same icon is returned for every type.
	 */
	public static String getIconForCreditMemoLineItemType(LineItemType type) {
		return "salesreturn";
	}

	public static String getIconForReason(ReturnReason reason) {
		return "reason";
	}

	/**
	 * Constant names matter: toGastroOrderLineItemTrackingMode looks them up with valueOf on the
	 * upper-cased input.
	 */
	public enum GastroOrderLineItemTrackingMode {
		NO_TRACKING,
		TRACK_ASSEMBLY,
		TRACK_ALL
	}
}
