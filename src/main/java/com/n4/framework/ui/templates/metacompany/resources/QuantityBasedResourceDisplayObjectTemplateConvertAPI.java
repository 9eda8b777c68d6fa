/*
 * Turns a quantity-based resource display object into one of several UI template values, picked by
 * template name in convertInstanceForTemplate. Each name maps to a private converter that builds a
 * fresh value object from the display object's getters and wraps it with a template ID, or with
 * null. The search-result sales converters share createBaseSearchResultSalesItemTemplateValue for
 * the image, icon and three text lines. The sales-item converters share
 * fillSalesItemTemplateValueBase and differ only in value class and template key. The helpers
 * stringForOptions and getIdentityIconForQBRType build text and icon names used by both paths.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayObject;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui.templates.sales.options.OptionTemplateValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemReducedTemplateValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemTemplateValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemTemplateValueBase;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

/**
 * Stateless, so a single instance can serve any number of conversions; every helper is static and
 * works only on the object passed in.
 */
public class QuantityBasedResourceDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
{
	/**
	 * Builds the option text: a null list counts as empty; with one to five names in total, groups
	 * and options are merged into one sorted, de-duplicated set and joined; with zero or more than
	 * five, a translated count message is returned instead.
	 */
	static String stringForOptions(DataList<String> options, DataList<String> groups)
	{
		if (options == null)
		{
			options = new DataList<>();
		}
		if (groups == null)
		{
			groups = new DataList<>();
		}
		int countOptions = options.size();
		int countGroups = groups.size();

		int allCount = countOptions + countGroups;
		// The limit uses list sizes before de-duplication, so two options and four groups (6) give
		// the count message, e.g. optionCount=2, optionGroupCount=4, even if some names repeat.
		if (allCount > 0 && allCount <= 5)
		{
			// TreeSet sorts by natural String order and drops duplicates, so groups and options
			// end up interleaved alphabetically rather than groups first.
			Set<String> sortedOptions = new TreeSet<>();
			
			for (String group : groups)
			{
				sortedOptions.add(group);
			}
			for (String option : options)
			{
				sortedOptions.add(option);
			}
			return N4TemplateConversionHelper.joinedStringFor(sortedOptions.iterator());
		}

		// none or too many

		Map<String, Object> map = I18N.asParameterMap("optionCount", countOptions, "optionGroupCount", countGroups);

		return I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesItem.optionsAndOptionGroups", map);

	}

	private static String getIdentityIconForQBRType(QuantityBasedResourceType type)
	{
		// Any type not matched below, including null, keeps this placeholder icon; the three
		// voucher types share one icon.
		String result = "identityplaceholderresourcescommodityinventory";

		if (type == QuantityBasedResourceType.ESCROW)
		{
			result = "escrowin";
		}
		else if (type == QuantityBasedResourceType.ESCROW_OUT)
		{
			result = "escrowout";
		}
		else if (type == QuantityBasedResourceType.GIFT_CARD)
		{
			result = "salesvoucher";
		}
		else if (type == QuantityBasedResourceType.CATEGORY_VOUCHER)
		{
			result = "salesvoucher";
		}
		else if (type == QuantityBasedResourceType.PRODUCT_VOUCHER)
		{
			result = "salesvoucher";
		}

		return result;
	}

	// FOR UI TEMPLATE: TripleLineWithIdentityImageTemplateValue

	private static TripleLineWithIdentityImageTemplateValue createBaseSearchResultSalesItemTemplateValue(QuantityBasedResourceDisplayObject object)
	{
		// Fills image, type icon, name, a second line and a third line that the search-result
		// sales converters then extend with price or variant values.
		TripleLineWithIdentityImageTemplateValue newValue = new TripleLineWithIdentityImageTemplateValue();

		newValue.setIdentityImageReference(object.getIdentityImage());
		newValue.setIdentityIcon(getIdentityIconForQBRType(object.getType()));

		newValue.setPrimaryInfo(object.getName());

		// second line

		if (object.getType() == QuantityBasedResourceType.BUILD_TO_ORDER)
		{
			newValue.setSecondaryInfo(stringForOptions(object.getAvailableOptionNames(), object.getAvailableOptionGroupNames()));
		}
		else
		{
			String brand = object.getBrand();
			String manufacturer = object.getManufacturer();

			if (brand != null && manufacturer != null)
			{
				Map<String, Object> map = I18N.asParameterMap("brand", brand, "manufacturer", manufacturer);

				newValue.setSecondaryInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesItem.brandAndManufacturer", map));
			}
			else if (brand != null)
			{
				newValue.setSecondaryInfo(brand);
			}
			else if (manufacturer != null)
			{
				newValue.setSecondaryInfo(manufacturer);
			}
		}

		// third line
		
		String articleID = object.getArticleID();
		String category = object.getCategoryName();
		DataEnumSet<SalesType> salesTypes = object.getSalesTypes();

		List<String> infos = new ArrayList<>();

		// The article ID part is always added, so the third line is never empty; an empty or null
		// ID is replaced by the translated fallback text.
		String translatedArticleID = StringHelper.isEmpty(articleID)
				? I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesItem.articleID.fallback")
				: articleID;
		Map<String, Object> translatedInfoID = I18N.asParameterMap("id", translatedArticleID);
		
		infos.add(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesItem.articleID.format", translatedInfoID));

		
		if (category != null)
		{
			infos.add(category);
		}

		// Sales types are shown by their localized names, joined into one entry of the third line.
		if (salesTypes != null && salesTypes.size() > 0)
		{
			infos.add(
					N4TemplateConversionHelper.joinedStringFor(salesTypes.stream().map(N4EnumObject::getLocalizedString).collect(Collectors.toList()).iterator()));
		}
		
		String separator = I18N.translate("n4.ui.templates.content.join.dotSeparator");
		
		// Joins article ID, category and sales types with the translated dot separator, e.g. three
		// entries give "ID · category · types".
		String thirdLine = N4TemplateConversionHelper.joinedStringFor(infos.iterator(), separator, null);
		
		
		
		newValue.setAdditionalInfo(thirdLine);
		
		return newValue;
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultSalesItem(QuantityBasedResourceDisplayObject object)
	{
		TripleLineWithIdentityImageTemplateValue newValue = createBaseSearchResultSalesItemTemplateValue(object);

		

		// Variant roots show a "from" label with a price string and the number of variants as
		// secondary value; all others show a single price-per-unit text.
		if (object.getClassType() == ResourceClassType.VARIANT_ROOT)
		{
			Money price = null;

			String priceString = N4TemplateConversionHelper.money2string(price);
			newValue.setPrimaryValueLabel(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesItem.priceFrom.label"));
			newValue.setPrimaryValue(priceString);
			
			Map<String, Object> map = I18N.asParameterMap("count", object.getVariantsCount());
			newValue.setSecondaryValue(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesItem.variantCount", map));
		}
		else
		{

			Money price = object.getPricePerUnit();
			Quantity unit = object.getQuantityUnit();
			// Null price or unit is replaced by the standard translated null placeholders, so the
			// price-per-unit text always receives both parameters.
			Map<String, Object> map = I18N.asParameterMap(
					"price",
					price == null ? I18N.translate("n4.stdlib.defaultstringrepresentations.nullMoney") 
							: FormatHelper.formatMoney(price),
					"unit", unit == null ? I18N.translate("n4.stdlib.defaultstringrepresentations.nullQuantity") 
							: FormatHelper.formatQuantity(unit));
			
			newValue.setPrimaryValue(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesItem.pricePerUnit", map));
		}
		

		return new N4TemplateValueWithTemplateID(newValue, null);
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultSalesItemNoPrice(QuantityBasedResourceDisplayObject object)
	{
		// Same three lines as the priced search result, but only variant roots get a primary value
		// (the variant count); other items get no value column.
		TripleLineWithIdentityImageTemplateValue newValue = createBaseSearchResultSalesItemTemplateValue(object);

		if (object.getClassType() == ResourceClassType.VARIANT_ROOT)
		{
			Map<String, Object> map = I18N.asParameterMap("count", object.getVariantsCount());
			newValue.setPrimaryValue(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesItem.variantCount", map));
		}
		

		return new N4TemplateValueWithTemplateID(newValue, null);
	}


	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultPurchaseItem(QuantityBasedResourceDisplayObject object)
	{
		// Builds its own value instead of using the sales base, because the purchasing view shows
		// brand or manufacturer alone and no sales types or category.
		TripleLineWithIdentityImageTemplateValue newValue = new TripleLineWithIdentityImageTemplateValue();

		newValue.setIdentityImageReference(object.getIdentityImage());
		newValue.setIdentityIcon(getIdentityIconForQBRType(object.getType()));

		newValue.setPrimaryInfo(object.getName());

		// second line
		String brand = object.getBrand();
		String manufacturer = object.getManufacturer();

		// Brand wins over manufacturer; if both are null the secondary info is set to null.
		if (brand != null)
		{
			newValue.setSecondaryInfo(brand);
		}
		else
		{
			newValue.setSecondaryInfo(manufacturer);
		}

		// third line contains ArticleID if present
		
		String articleID = object.getArticleID();

		// Only a null ID is skipped here; an empty ID is still formatted, unlike the sales path,
		// which substitutes a fallback.
		if (articleID != null)
		{
			Map<String, Object> map = I18N.asParameterMap("productID", articleID);
			newValue.setAdditionalInfo(
					I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_purchasing_PurchaseItemTemplateValue.productIDInfo.onlyProductID", map));
		}
		

		return new N4TemplateValueWithTemplateID(newValue, null);

	}

	// FOR UI TEMPLATE: SalesItemTemplateValue

	protected static void fillSalesItemTemplateValueBase(SalesItemTemplateValueBase item, QuantityBasedResourceDisplayObject object)
	{
		// Shared filler for all sales-item template values: copies display data, derives a variant
		// ID from the resource type, and chooses the option, sales type and price texts.
		item.setIdentityImage(object.getIdentityImage());
		
		item.setItemName(object.getName());
		
		item.setSalesCategoryName(object.getCategoryName());
		
		item.setOptionInfo(stringForOptions(object.getAvailableOptionNames(), object.getAvailableOptionGroupNames()));
		
		QuantityBasedResourceType type = object.getType();
	
		// The variant ID selects the visual variant; variant roots later get "VariantRoot"
		// appended, e.g. "BTO" becomes "BTOVariantRoot".
		if (type == QuantityBasedResourceType.ESCROW)
		{
			item.setVariantID("EscrowIn");
		}
		else if (type == QuantityBasedResourceType.ESCROW_OUT)
		{
			item.setVariantID("EscrowOut");
		}
		else if (type == QuantityBasedResourceType.GIFT_CARD)
		{
			item.setVariantID("Voucher");
		}
		else if (type == QuantityBasedResourceType.CATEGORY_VOUCHER)
		{
			item.setVariantID("Voucher");
		}
		else if (type == QuantityBasedResourceType.PRODUCT_VOUCHER)
		{
			item.setVariantID("Voucher");
		}
		else if (type == QuantityBasedResourceType.BUILD_TO_ORDER)
		{
			item.setVariantID("BTO");
		}
		else
		{
			item.setVariantID("Inventory");
		}
		
		// Brand and manufacturer are only set for non build-to-order items, matching the
		// search-result second line.
		if (object.getType() != QuantityBasedResourceType.BUILD_TO_ORDER)
		{
			item.setBrandName(N4CoreHelper.nameFromDataObject(object.getBrand()));
			item.setManufacturerName(object.getManufacturer());
		}

		String artID = object.getArticleID();
		
		if (!StringHelper.isEmpty(artID))
		{
			item.setArticleID(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesItemTemplateValue.articleID.format", 
					I18N.asParameterMap("id", artID)));
		}
		
			
		
		DataEnumSet<SalesType> salesTypes = object.getSalesTypes();
		int salesTypesCount = (salesTypes == null) ? 0 : salesTypes.size();
		
		// One to three sales types are joined by name; zero or more than three fall back to a
		// translated count text, e.g. count=0 or count=4.
		if  (salesTypesCount > 0 && salesTypesCount <= 3)
		{
			item.setSalesTypeInfo(N4TemplateConversionHelper.joinedStringFor(salesTypes.iterator()));
		}
		else
		{
			item.setSalesTypeInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesItemTemplateValue.salesTypes", 
					I18N.asParameterMap("count", salesTypesCount)));
		}
		

		

		// This branch must run after the variant ID is set above, since it extends that ID instead
		// of replacing it.
		if (object.getClassType() == ResourceClassType.VARIANT_ROOT)
		{
			item.setVariantID(item.getVariantID() + "VariantRoot");
			item.setVariantCount(object.getVariantsCount());

			Money price = null;

			item.setPriceInfo(N4TemplateConversionHelper.money2string(price));
		}
		else
		{
			Money price = object.getPricePerUnit();
			Quantity unit = object.getQuantityUnit();
			
			String priceString = price == null ? I18N.translate("n4.stdlib.defaultstringrepresentations.nullMoney") : FormatHelper.formatMoney(price);
			String unitString = unit == null ? I18N.translate("n4.stdlib.defaultstringrepresentations.nullQuantity") : FormatHelper.formatQuantity(unit);
			
			// a price for exactly one piece is shown without the unit
			boolean shouldShowUnit = unit != null && unit.getUnit() == UnitOfQuantity.PIECES && BigDecimal.ONE.compareTo(unit.getValue().toBigDecimal()) == 0  
					? false : true;
			
			

			if (shouldShowUnit)
			{
				Map<String, Object> map = I18N.asParameterMap("price", priceString, "unit", unitString);
				item.setPriceInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesItemTemplateValue.pricePerUnit", map));
			}
			else
			{
				item.setPriceInfo(priceString);
			}
			
		}

	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesItem(QuantityBasedResourceDisplayObject object)
	{
		SalesItemTemplateValue item = new SalesItemTemplateValue();
		fillSalesItemTemplateValueBase(item, object);
		
		// The same value class is rendered by different templates; the key passed with the value
		// picks the priced or the no-price layout.
		String key = "n4.ui.templates.sales.salesitem.SalesItemTemplateValue.SalesItem";
		
		return new N4TemplateValueWithTemplateID(item, key);
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesItemNoPrice(QuantityBasedResourceDisplayObject object)
	{
		SalesItemTemplateValue item = new SalesItemTemplateValue();
		fillSalesItemTemplateValueBase(item, object);
		
		String key = "n4.ui.templates.sales.salesitem.SalesItemTemplateValue.SalesItemNoPrice";
		
		return new N4TemplateValueWithTemplateID(item, key);
	}

	// FOR UI TEMPLATE: SalesItemReducedTemplateValue

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesItemReduced(QuantityBasedResourceDisplayObject object)
	{
		// The reduced value is filled by the same base method, so the reduced and full layouts
		// always receive identical data.
		SalesItemReducedTemplateValue item = new SalesItemReducedTemplateValue();
		fillSalesItemTemplateValueBase(item, object); 

		String key = "n4.ui.templates.sales.salesitem.SalesItemReducedTemplateValue.SalesItemReduced";
		
		return new N4TemplateValueWithTemplateID(item, key);
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesItemReducedNoPrice(QuantityBasedResourceDisplayObject object)
	{
		SalesItemReducedTemplateValue item = new SalesItemReducedTemplateValue();
		fillSalesItemTemplateValueBase(item, object); 

		String key = "n4.ui.templates.sales.salesitem.SalesItemReducedTemplateValue.SalesItemReducedNoPrice";
		
		return new N4TemplateValueWithTemplateID(item, key);
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchOptionSelectionFilter(QuantityBasedResourceDisplayObject object)
	{
		// Single-line value for option selection filters, carrying only name and identity image.
		SingleLineTemplateValueWithIdentityImageAndValueColumn value = new SingleLineTemplateValueWithIdentityImageAndValueColumn();
		
		value.setPrimaryInfo(object.getName());
		
		// without an own identity image the one of the referenced object is used
		value.setIdentityImage(object.getIdentityImage() != null ? object.getIdentityImage()
				: N4CoreHelper.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageForObject(object.getReference())));
		
		return new N4TemplateValueWithTemplateID(value, null);
	}
	

	/**
	 * Builds an option row: image, name, description, price per option unit and how many entries
	 * the option applies to.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOptionsOption(QuantityBasedResourceDisplayObject object)
	{
		OptionTemplateValue option = new OptionTemplateValue();
		
		option.setIdentityImage(object.getIdentityImage());
		
		option.setOptionName(object.getName());
		
		option.setDescription(object.getDescription());
		
		option.setPricePerOptionUnit(N4TemplateConversionHelper.getPricePerOptionUnit(object.getPricePerUnit(), object.getQuantityUnit()));

		// calculate the quantity in which the option is used
		
		long countUsedValues = 0;
		String optionFor = object.getOptionFor();
		// Counts comma-separated entries in optionFor: "a,b,c" finds commas at 1 and 3, then -1,
		// giving 3; "a," gives 2; "a,,b" gives 3; null or empty gives 0.
		if (!StringHelper.isEmpty(optionFor))
		{
			// one more value than separating commas
			int previousIndex = -1;
			do
			{
				countUsedValues++;

				int startIndex = previousIndex + 1;
				previousIndex = optionFor.indexOf(',', startIndex);
			}
			while (previousIndex != -1);
		}
		option.setUsageQuantity(countUsedValues);
		
		return new N4TemplateValueWithTemplateID(option, null);
	}

	/**
	 * Dispatches by template name; prefixed names are checked first and use the no-price variants,
	 * e.g. "SalesItem_Cart" gives the SalesItemNoPrice layout. An unknown or null name returns
	 * null, and an instance of another type fails the cast with ClassCastException.
	 */
	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object instance)
	{
		if (templateName != null)
		{
			// "SalesItemReduced_" does not start with "SalesItem_", so both prefix checks reach
			// their own converter whatever their order.
			if (templateName.startsWith("SalesItem_"))
			{
				return convertInstanceForTemplateSalesItemNoPrice((QuantityBasedResourceDisplayObject) instance);
			}

			if (templateName.startsWith("SalesItemReduced_"))
			{
				return convertInstanceForTemplateSalesItemReducedNoPrice((QuantityBasedResourceDisplayObject) instance);
			}
		}

		if ("SearchResultSalesItem".equals(templateName))
		{
			return convertInstanceForTemplateSearchResultSalesItem((QuantityBasedResourceDisplayObject) instance);
		}

		if ("SearchResultSalesItemNoPrice".equals(templateName))
		{
			return convertInstanceForTemplateSearchResultSalesItemNoPrice((QuantityBasedResourceDisplayObject) instance);
		}
		
		if ("SearchResultPurchaseItem".equals(templateName))
		{
			return convertInstanceForTemplateSearchResultPurchaseItem((QuantityBasedResourceDisplayObject) instance);
		}

		if ("SalesItem".equals(templateName))
		{
			return convertInstanceForTemplateSalesItem((QuantityBasedResourceDisplayObject) instance);
		}
		
		if ("SalesItemNoPrice".equals(templateName))
		{
			return convertInstanceForTemplateSalesItemNoPrice((QuantityBasedResourceDisplayObject) instance);
		}

		if ("SalesItemReduced".equals(templateName))
		{
			return convertInstanceForTemplateSalesItemReduced((QuantityBasedResourceDisplayObject) instance);
		}

		if ("SalesItemReducedNoPrice".equals(templateName))
		{
			return convertInstanceForTemplateSalesItemReducedNoPrice((QuantityBasedResourceDisplayObject) instance);
		}
		
		if ("SearchOptionSelectionFilter".equals(templateName))
		{
			return convertInstanceForTemplateSearchOptionSelectionFilter((QuantityBasedResourceDisplayObject) instance);
		}
		
		if ("SalesOptionsOption".equals(templateName))
		{
			return convertInstanceForTemplateSalesOptionsOption((QuantityBasedResourceDisplayObject) instance);
		}

		return null;
	}

}
