/*
 * Turns a display object describing a resource feature used in a human resource into one of two
 * search-result template values, chosen by template name. The feature-usage value shows feature
 * name, formatted value and an icon derived from scale and measure type. The sales-item
 * feature-usage value shows the owning resource's name, category, price and image, plus one
 * text-with-icon entry for the feature value. Unknown template names give null.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.ResourceFeatureInHumanResourceDisplayObject;
import com.n4.framework.ui.resourcemodule.features.N4FeaturesHelper;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.search.sales.SearchResultFeatureTemplateValue;
import com.n4.framework.ui.templates.search.sales.SearchResultSalesItemFeatureUsageTemplateValue;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class ResourceFeatureInHumanResourceDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
{

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultFeatureUsage(ResourceFeatureInHumanResourceDisplayObject instance)
	{
		SearchResultFeatureTemplateValue newValue =  new SearchResultFeatureTemplateValue();
		
		newValue.setName(instance.getName());
		newValue.setValues(N4TemplateConversionHelper.stringFromFeatureValue(instance.getFeatureValue()));
		// The icon depends on both the scale type and the measure type read from the feature
		// value.
		newValue.setIconIdentifier(N4IconHelper.getIconID(instance.getScaleType(), N4FeaturesHelper.getMeasureType(instance.getFeatureValue())));
		
		return new N4TemplateValueWithTemplateID(newValue, null);
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultSalesItemFeatureUsage(ResourceFeatureInHumanResourceDisplayObject instance)
	{
		SearchResultSalesItemFeatureUsageTemplateValue newValue =  new SearchResultSalesItemFeatureUsageTemplateValue();
		
		newValue.setResourceName(instance.getResourceName());
		newValue.setSalesCategoryName(instance.getResourceCategoryName());

		// Price and quantity unit are combined into one price string by the shared helper.
		newValue.setPriceInfo(N4TemplateConversionHelper.getStringForPrice(instance.getResourcePricePerUnit(), instance.getResourceQuantityUnit()));
		newValue.setIdentityImageReference(instance.getResourceIdentityImage());
		
		// Exactly one feature entry is added per conversion, holding the feature value's name and
		// a fixed icon.
		TextWithIcon tWI = new TextWithIcon();
		tWI.setIcon("apptitledebug");
		tWI.setText(N4CoreHelper.nameFromDataObject(instance.getFeatureValue()));
		
		newValue.getFeatureValues().push(tWI);
		
		return new N4TemplateValueWithTemplateID(newValue, null);
	}

	/**
	 * A null or unmatched template name returns null; a non-matching instance type fails the cast
	 * with ClassCastException.
	 */
	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object instance)
	{
		if ("SearchResultFeatureUsage".equals(templateName))
		{
			return convertInstanceForTemplateSearchResultFeatureUsage((ResourceFeatureInHumanResourceDisplayObject) instance);
		}
		
		if ("SearchResultSalesItemFeatureUsage".equals(templateName))
		{
			return convertInstanceForTemplateSearchResultSalesItemFeatureUsage((ResourceFeatureInHumanResourceDisplayObject) instance);
		}

		return null;
	}
	
}
