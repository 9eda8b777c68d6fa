/*
 * Turns a feature shown on a service into one of two search-result template values, chosen by the
 * short name passed to convertInstanceForTemplate. One builder renders the feature itself as a
 * name, value and icon card. The other describes the service resource that carries the feature,
 * with a placeholder image identifier chosen only by whether the resource is a variant root. Both
 * builders are static and read only their argument, and an unknown short name yields null.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceFeatureInServiceDisplayObject;
import com.n4.framework.ui.resourcemodule.features.N4FeaturesHelper;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.search.sales.SearchResultFeatureTemplateValue;
import com.n4.framework.ui.templates.search.sales.SearchResultSalesItemFeatureUsageTemplateValue;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class ResourceFeatureInServiceDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    /**
     * Builds a feature card: the name, the feature value as a string, and an icon from the scale
     * type combined with the measure type taken from the same feature value.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultFeatureUsage(ResourceFeatureInServiceDisplayObject resourceFeatureInServiceDisplayObject) {
        SearchResultFeatureTemplateValue rv = new SearchResultFeatureTemplateValue();
        rv.setName(resourceFeatureInServiceDisplayObject.getName());
        rv.setValues(N4TemplateConversionHelper.stringFromFeatureValue(resourceFeatureInServiceDisplayObject.getFeatureValue()));
        rv.setIconIdentifier(N4IconHelper.getIconID(resourceFeatureInServiceDisplayObject.getScaleType(), N4FeaturesHelper.getMeasureType(resourceFeatureInServiceDisplayObject.getFeatureValue())));
        return new N4TemplateValueWithTemplateID(rv, null);

    }

    /**
     * Describes the service that uses the feature: resource name, category name, a price string
     * from price per unit and quantity unit, and the resource's identity image reference.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultSalesItemFeatureUsage(ResourceFeatureInServiceDisplayObject resourceFeatureInServiceDisplayObject) {
        SearchResultSalesItemFeatureUsageTemplateValue rv = new SearchResultSalesItemFeatureUsageTemplateValue();
        rv.setResourceName(resourceFeatureInServiceDisplayObject.getResourceName());
        rv.setSalesCategoryName(resourceFeatureInServiceDisplayObject.getResourceCategoryName());
        rv.setPriceInfo(N4TemplateConversionHelper.getStringForPrice(resourceFeatureInServiceDisplayObject.getResourcePricePerUnit(), resourceFeatureInServiceDisplayObject.getResourceQuantityUnit()));
        rv.setIdentityImageReference(resourceFeatureInServiceDisplayObject.getResourceIdentityImage());

        // There is no resource-type check here, so services only ever get one of the two inventory
        // placeholder identifiers. A VARIANT_ROOT class gets the "withvariants" one; any other
        // class, including null, gets the plain one.
        if (ResourceClassType.VARIANT_ROOT == resourceFeatureInServiceDisplayObject.getResourceClassType()) {
            rv.setIdentityImageIdentifier("identityplaceholderresourcescommodityinventorywithvariants");
        } else {
            rv.setIdentityImageIdentifier("identityplaceholderresourcescommodityinventory");
        }

        // Adds a single entry holding the feature value's name with the fixed icon identifier
        // "apptitledebug".
        TextWithIcon textWithIconHACK = new TextWithIcon();
        textWithIconHACK.setIcon("apptitledebug");
        textWithIconHACK.setText(N4CoreHelper.nameFromDataObject(resourceFeatureInServiceDisplayObject.getFeatureValue()));
        rv.getFeatureValues().push(textWithIconHACK);

        return new N4TemplateValueWithTemplateID(rv, null);
    }

    /**
     * Matches the short name exactly. A null or unknown name returns null, and an object that is
     * not a ResourceFeatureInServiceDisplayObject under a matching name throws ClassCastException.
     */
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateShortName, Object o) {
        if ("SearchResultFeatureUsage".equals(templateShortName)) {
            return convertInstanceForTemplateSearchResultFeatureUsage((ResourceFeatureInServiceDisplayObject) o);
        } else if ("SearchResultSalesItemFeatureUsage".equals(templateShortName)) {
            return convertInstanceForTemplateSearchResultSalesItemFeatureUsage((ResourceFeatureInServiceDisplayObject) o);
        } else {
            return null;
        }
    }


}
