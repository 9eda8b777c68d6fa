/*
 * Adapts a ServiceDisplayObject into UI template values, either through a named template in
 * convertInstanceForTemplate or through the default ServiceTemplateValue in getTemplateValue.
 * Search-result templates start from a shared triple-line value and then add price or variant
 * text. Sales-item templates fill a SalesItemTemplateValueBase subclass through
 * fillSalesItemTemplateValueBase and pair it with a fixed template ID. A variant root always shows
 * its variant count, and its price comes from the helper called with null rather than from the
 * service's own price. A plain service shows its price per unit.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ServiceDisplayObject;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui.templates.resources.ServiceTemplateValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemReducedTemplateValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemTemplateValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemTemplateValueBase;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.ArrayList;
import java.util.List;

public class ServiceDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate, N4TemplateConvertAPIGetTemplateValue
{

	/**
	 * Builds the part shared by both search-result templates: image, placeholder icon, name,
	 * option summary and a joined additional-info line. Callers add the value columns afterwards.
	 */
	private static TripleLineWithIdentityImageTemplateValue createBaseSearchResultSalesItemTemplateValue(final ServiceDisplayObject service)
	{
		final TripleLineWithIdentityImageTemplateValue tripleLineTemplateValueWithIdentityImage = new TripleLineWithIdentityImageTemplateValue();
		tripleLineTemplateValueWithIdentityImage.setIdentityImageReference(service.getIdentityImage());
		tripleLineTemplateValueWithIdentityImage.setIdentityIcon("identityplaceholderresourcesserviceservice");
		tripleLineTemplateValueWithIdentityImage.setPrimaryInfo(service.getName());
		tripleLineTemplateValueWithIdentityImage
				.setSecondaryInfo(QuantityBasedResourceDisplayObjectTemplateConvertAPI.stringForOptions(service.getAvailableOptionNames(), service.getAvailableOptionGroupNames()));
		final String serviceID = service.getServiceID();
		final String categoryName = service.getCategoryName();
		final List<String> additionalInfoParts = new ArrayList<>();
		// The service ID part is always added, so the additional info is never empty; an empty or
		// null ID is replaced by the translated fallback text rather than being dropped.
		additionalInfoParts.add(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesItem.serviceID.format",
				StringHelper.isEmpty(serviceID) ? I18N.asParameterMap("id", I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesItem.serviceID.fallback"))
						: I18N.asParameterMap("id", serviceID)));
		// The category is optional. With ID "S1" and category "Spa", the line becomes the
		// formatted ID, then the translated dot separator, then "Spa"; with no category, only the
		// formatted ID is shown.
		if (categoryName != null)
		{
			additionalInfoParts.add(categoryName);
		}
		tripleLineTemplateValueWithIdentityImage
				.setAdditionalInfo(N4TemplateConversionHelper.joinedStringFor(additionalInfoParts.iterator(), I18N.translate("n4.ui.templates.content.join.dotSeparator"), null));
		return tripleLineTemplateValueWithIdentityImage;
	}

	/**
	 * Produces the priced search-result row. A variant root gets a "price from" label, a price
	 * built from null and a variant count as its secondary value; any other service gets one
	 * "price per unit" text.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultSalesItem(final ServiceDisplayObject serviceDisplayObject)
	{
		final TripleLineWithIdentityImageTemplateValue tripleLineTemplateValueWithIdentityImage = createBaseSearchResultSalesItemTemplateValue(serviceDisplayObject);
		if (serviceDisplayObject.getClassType() == ResourceClassType.VARIANT_ROOT)
		{
			// Null is passed on purpose here, so the displayed price comes from the helper's null
			// handling and not from this service.
			final String priceFormatted = N4TemplateConversionHelper.money2string(null);
			tripleLineTemplateValueWithIdentityImage
					.setPrimaryValueLabel(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesItem.priceFrom.label"));
			tripleLineTemplateValueWithIdentityImage.setPrimaryValue(priceFormatted);
			tripleLineTemplateValueWithIdentityImage.setSecondaryValue(I18N.translateWithParams(
					"n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesItem.variantCount", I18N.asParameterMap("count", serviceDisplayObject.getVariantsCount())));
		}
		else
		{
			// Each of price and unit that is null is replaced by its own translated default
			// string, so the per-unit text is always complete.
			final Money pricePerUnit = serviceDisplayObject.getPricePerUnit();
			final Quantity quantityUnit = serviceDisplayObject.getQuantityUnit();
			tripleLineTemplateValueWithIdentityImage.setPrimaryValue(I18N.translateWithParams(
					"n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesItem.pricePerUnit",
					I18N.asParameterMap("price",
							pricePerUnit == null ? I18N.translate("n4.stdlib.defaultstringrepresentations.nullMoney") : FormatHelper.formatMoney(pricePerUnit), "unit",
							quantityUnit == null ? I18N.translate("n4.stdlib.defaultstringrepresentations.nullQuantity") : FormatHelper.formatQuantity(quantityUnit))));
		}
		// A null template ID is passed, so the caller's requested template name decides the
		// layout.
		return new N4TemplateValueWithTemplateID(tripleLineTemplateValueWithIdentityImage, null);
	}

	/**
	 * Shows the same row without price. Only a variant root gets a primary value, its variant
	 * count; other services keep the base fields alone.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultSalesItemNoPrice(final ServiceDisplayObject serviceDisplayObject)
	{
		final TripleLineWithIdentityImageTemplateValue tripleLineTemplateValueWithIdentityImage = createBaseSearchResultSalesItemTemplateValue(serviceDisplayObject);
		if (serviceDisplayObject.getClassType() == ResourceClassType.VARIANT_ROOT)
		{
			tripleLineTemplateValueWithIdentityImage.setPrimaryValue(I18N.translateWithParams(
					"n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesItem.variantCount", I18N.asParameterMap("count", serviceDisplayObject.getVariantsCount())));
		}
		return new N4TemplateValueWithTemplateID(tripleLineTemplateValueWithIdentityImage, null);
	}

	/**
	 * Shared filler for all four sales-item templates. It works on the base type, so both full and
	 * reduced template values get the same fields.
	 */
	protected static void fillSalesItemTemplateValueBase(final SalesItemTemplateValueBase result, final ServiceDisplayObject serviceDisplayObject)
	{
		result.setIdentityImage(serviceDisplayObject.getIdentityImage());
		result.setItemName(serviceDisplayObject.getName());
		result.setSalesCategoryName(serviceDisplayObject.getCategoryName());
		result.setOptionInfo(QuantityBasedResourceDisplayObjectTemplateConvertAPI.stringForOptions(serviceDisplayObject.getAvailableOptionNames(), serviceDisplayObject
				.getAvailableOptionGroupNames()));
		// The variant ID starts as "Service" and becomes "ServiceVariantRoot" for a variant root,
		// because that branch appends to the current value.
		result.setVariantID("Service");
		final String serviceID = serviceDisplayObject.getServiceID();
		// The article ID is set only for a non-empty service ID; otherwise it keeps whatever the
		// new template value holds.
		if (!StringHelper.isEmpty(serviceID))
		{
			result.setArticleID(
					com.n4.framework.util.I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesItemTemplateValue.articleID.format", I18N.asParameterMap("id", serviceID)));
		}
		// A variant root shows its variant count and a price from the null-money helper; only the
		// other branch reads the unit price and unit.
		if (serviceDisplayObject.getClassType() == ResourceClassType.VARIANT_ROOT)
		{
			result.setVariantID(result.getVariantID() + "VariantRoot");
			result.setVariantCount(serviceDisplayObject.getVariantsCount());
			result.setPriceInfo(N4TemplateConversionHelper.money2string(null));
		}
		else
		{
			final Money pricePerUnit = serviceDisplayObject.getPricePerUnit();
			final Quantity quantityUnit = serviceDisplayObject.getQuantityUnit();
			result.setPriceInfo(com.n4.framework.util.I18N.translateWithParams(
					"n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesItemTemplateValue.pricePerUnit",
					I18N.asParameterMap("price",
							pricePerUnit == null ? I18N.translate("n4.stdlib.defaultstringrepresentations.nullMoney") : FormatHelper.formatMoney(pricePerUnit), "unit",
							quantityUnit == null ? I18N.translate("n4.stdlib.defaultstringrepresentations.nullQuantity") : FormatHelper.formatQuantity(quantityUnit))));
		}
	}

	/**
	 * The four sales-item converters differ only in the template value class (full or reduced) and
	 * the template ID they return; the fields are the same.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesItem(final ServiceDisplayObject serviceDisplayObject)
	{
		final SalesItemTemplateValue result = new SalesItemTemplateValue();
		fillSalesItemTemplateValueBase(result, serviceDisplayObject);
		return new N4TemplateValueWithTemplateID(result, "n4.ui.templates.sales.salesitem.SalesItemTemplateValue.SalesItem");
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesItemNoPrice(final ServiceDisplayObject serviceDisplayObject)
	{
		final SalesItemTemplateValue result = new SalesItemTemplateValue();
		fillSalesItemTemplateValueBase(result, serviceDisplayObject);
		return new N4TemplateValueWithTemplateID(result, "n4.ui.templates.sales.salesitem.SalesItemTemplateValue.SalesItemNoPrice");
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesItemReduced(final ServiceDisplayObject serviceDisplayObject)
	{
		final SalesItemReducedTemplateValue result = new SalesItemReducedTemplateValue();
		fillSalesItemTemplateValueBase(result, serviceDisplayObject);
		return new N4TemplateValueWithTemplateID(result, "n4.ui.templates.sales.salesitem.SalesItemReducedTemplateValue.SalesItemReduced");
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesItemReducedNoPrice(final ServiceDisplayObject serviceDisplayObject)
	{
		final SalesItemReducedTemplateValue result = new SalesItemReducedTemplateValue();
		fillSalesItemTemplateValueBase(result, serviceDisplayObject);
		return new N4TemplateValueWithTemplateID(result, "n4.ui.templates.sales.salesitem.SalesItemReducedTemplateValue.SalesItemReducedNoPrice");
	}

	/**
	 * Builds the single-line entry for an option selection filter. When the service has no
	 * identity image, it falls back to the image the core helper finds for the service's
	 * reference.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchOptionSelectionFilter(final ServiceDisplayObject serviceDisplayObject)
	{
		final SingleLineTemplateValueWithIdentityImageAndValueColumn result = new SingleLineTemplateValueWithIdentityImageAndValueColumn();
		result.setPrimaryInfo(serviceDisplayObject.getName());
		result.setIdentityImage(serviceDisplayObject.getIdentityImage() != null ?
			serviceDisplayObject.getIdentityImage() :
			N4CoreHelper.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageForObject(serviceDisplayObject.getReference())));
		return new N4TemplateValueWithTemplateID(result, null);
	}

	/**
	 * Dispatches on the template name and casts the data object to ServiceDisplayObject, so any
	 * other object type fails with ClassCastException. Unknown names and a null name return null.
	 */
	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, final Object dataObject)
	{
		if (templateName != null)
		{
			// Names with a "SalesItem_" or "SalesItemReduced_" prefix always map to the no-price
			// variants. "SalesItemReduced_x" does not match "SalesItem_", because its tenth
			// character is 'R', so each prefix reaches its own branch.
			if (templateName.startsWith("SalesItem_"))
			{
				return convertInstanceForTemplateSalesItemNoPrice((ServiceDisplayObject) dataObject);
			}
			else if (templateName.startsWith("SalesItemReduced_"))
			{
				return convertInstanceForTemplateSalesItemReducedNoPrice((ServiceDisplayObject) dataObject);
			}
		}
		// Exact names are checked only after the prefix checks. They cannot clash, because none of
		// them contains an underscore.
		if ("SearchResultSalesItem".equals(templateName))
		{
			return convertInstanceForTemplateSearchResultSalesItem((ServiceDisplayObject) dataObject);
		}
		if ("SearchResultSalesItemNoPrice".equals(templateName))
		{
			return convertInstanceForTemplateSearchResultSalesItemNoPrice((ServiceDisplayObject) dataObject);
		}
		if ("SalesItem".equals(templateName))
		{
			return convertInstanceForTemplateSalesItem((ServiceDisplayObject) dataObject);
		}
		if ("SalesItemNoPrice".equals(templateName))
		{
			return convertInstanceForTemplateSalesItemNoPrice((ServiceDisplayObject) dataObject);
		}
		if ("SalesItemReduced".equals(templateName))
		{
			return convertInstanceForTemplateSalesItemReduced((ServiceDisplayObject) dataObject);
		}
		if ("SalesItemReducedNoPrice".equals(templateName))
		{
			return convertInstanceForTemplateSalesItemReducedNoPrice((ServiceDisplayObject) dataObject);
		}
		if ("SearchOptionSelectionFilter".equals(templateName))
		{
			return convertInstanceForTemplateSearchOptionSelectionFilter((ServiceDisplayObject) dataObject);
		}
		return null;
	}

	/**
	 * Default template value used when no template name applies. The price is formatted directly
	 * from the price per unit, with no null default as in the template paths.
	 */
	@Override
	public TemplateValue getTemplateValue(final Object dataObject)
	{
		final ServiceDisplayObject service = (ServiceDisplayObject) dataObject;
		final ServiceTemplateValue templateValue = new ServiceTemplateValue();
		templateValue.setName(service.getName());
		templateValue.setServiceCategory(service.getCategoryName());
		templateValue.setIdentityImage(service.getIdentityImage());
		templateValue.setPrice(FormatHelper.formatMoney(service.getPricePerUnit()));
		// The variant text is set only for a variant root; for other services this field stays
		// unset.
		if (ResourceClassType.VARIANT_ROOT.equals(service.getClassType()))
		{
			templateValue.setVariants(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.service.templateValue.variants",
					I18N.asParameterMap("count", service.getVariantsCount())));
		}
		return templateValue;
	}
}
