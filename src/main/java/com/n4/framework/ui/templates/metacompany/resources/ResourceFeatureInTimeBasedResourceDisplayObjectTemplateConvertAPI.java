/*
 * Turns a feature shown on a time-based resource into one of two search-result template values,
 * chosen by the short name passed to convertInstanceForTemplate. The feature-usage builder renders
 * the feature's name, value and icon. The sales-item builder describes the owning resource and
 * adds the feature's name as an icon-and-text entry. Both builders are static and stateless, and
 * an unknown short name yields null.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.ResourceFeatureInTimeBasedResourceDisplayObject;
import com.n4.framework.ui.resourcemodule.features.N4FeaturesHelper;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.search.sales.SearchResultFeatureTemplateValue;
import com.n4.framework.ui.templates.search.sales.SearchResultSalesItemFeatureUsageTemplateValue;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class ResourceFeatureInTimeBasedResourceDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    /**
     * The icon depends on two inputs: the feature's scale type and the measure type derived from
     * its feature value. The value text is produced by the shared string conversion helper.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultFeatureUsage(ResourceFeatureInTimeBasedResourceDisplayObject resourceFeatureInTimeBasedResourceDisplayObject) {
        SearchResultFeatureTemplateValue rv = new SearchResultFeatureTemplateValue();
        rv.setName(resourceFeatureInTimeBasedResourceDisplayObject.getName());
        rv.setValues(N4TemplateConversionHelper.stringFromFeatureValue(resourceFeatureInTimeBasedResourceDisplayObject.getFeatureValue()));
        rv.setIconIdentifier(N4IconHelper.getIconID(resourceFeatureInTimeBasedResourceDisplayObject.getScaleType(), N4FeaturesHelper.getMeasureType(resourceFeatureInTimeBasedResourceDisplayObject.getFeatureValue())));
        return new N4TemplateValueWithTemplateID(rv, null);

    }

    /**
     * Fills resource name, category, price string and identity image reference. Unlike the
     * quantity-based and service variants, no placeholder image identifier is set, so that field
     * keeps whatever the new template value starts with.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultSalesItemFeatureUsage(ResourceFeatureInTimeBasedResourceDisplayObject resourceFeatureInTimeBasedResourceDisplayObject) {
        SearchResultSalesItemFeatureUsageTemplateValue rv = new SearchResultSalesItemFeatureUsageTemplateValue();
        rv.setResourceName(resourceFeatureInTimeBasedResourceDisplayObject.getResourceName());
        rv.setSalesCategoryName(resourceFeatureInTimeBasedResourceDisplayObject.getResourceCategoryName());
        rv.setPriceInfo(N4TemplateConversionHelper.getStringForPrice(resourceFeatureInTimeBasedResourceDisplayObject.getResourcePricePerUnit(), resourceFeatureInTimeBasedResourceDisplayObject.getResourceQuantityUnit()));
        rv.setIdentityImageReference(resourceFeatureInTimeBasedResourceDisplayObject.getResourceIdentityImage());
        // Appends exactly one feature entry: the feature value's name paired with the fixed icon
        // identifier "apptitledebug".
        TextWithIcon textWithIconHACK = new TextWithIcon();
        textWithIconHACK.setIcon("apptitledebug");
        textWithIconHACK.setText(N4CoreHelper.nameFromDataObject(resourceFeatureInTimeBasedResourceDisplayObject.getFeatureValue()));
        rv.getFeatureValues().push(textWithIconHACK);

        return new N4TemplateValueWithTemplateID(rv, null);

    }

    /**
     * Dispatches on the exact short name. A null or unmatched name returns null, and a wrongly
     * typed object under a matching name fails at the cast with ClassCastException.
     */
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateShortName, Object o) {
        if ("SearchResultFeatureUsage".equals(templateShortName)) {
            return convertInstanceForTemplateSearchResultFeatureUsage((ResourceFeatureInTimeBasedResourceDisplayObject) o);
        } else if ("SearchResultSalesItemFeatureUsage".equals(templateShortName)) {
            return convertInstanceForTemplateSearchResultSalesItemFeatureUsage((ResourceFeatureInTimeBasedResourceDisplayObject) o);
        } else {
            return null;
        }
    }
}
