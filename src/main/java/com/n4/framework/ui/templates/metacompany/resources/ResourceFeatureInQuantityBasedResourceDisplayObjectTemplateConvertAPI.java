/*
 * Turns a feature shown on a quantity-based resource into one of two search-result template
 * values, chosen by the short name passed to convertInstanceForTemplate. The
 * SearchResultFeatureUsage path builds a name, value and icon card from the feature itself. The
 * SearchResultSalesItemFeatureUsage path instead describes the resource that carries the feature,
 * picks a placeholder identity image from the resource's type and class, and adds the feature's
 * name as one icon-and-text entry. Both builders are static and read only the display object they
 * are given, so calls need no order; any other short name yields null.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceFeatureInQuantityBasedResourceDisplayObject;
import com.n4.framework.ui.resourcemodule.features.N4FeaturesHelper;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.search.sales.SearchResultFeatureTemplateValue;
import com.n4.framework.ui.templates.search.sales.SearchResultSalesItemFeatureUsageTemplateValue;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class ResourceFeatureInQuantityBasedResourceDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    /**
     * Builds a feature card from the feature: its name, its value rendered as a string, and an
     * icon chosen from both the scale type and the measure type that N4FeaturesHelper reads from
     * the same feature value.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultFeatureUsage(ResourceFeatureInQuantityBasedResourceDisplayObject resourceFeatureInQuantityBasedResourceDisplayObject) {
        SearchResultFeatureTemplateValue rv = new SearchResultFeatureTemplateValue();
        rv.setName(resourceFeatureInQuantityBasedResourceDisplayObject.getName());
        rv.setValues(N4TemplateConversionHelper.stringFromFeatureValue(resourceFeatureInQuantityBasedResourceDisplayObject.getFeatureValue()));
        rv.setIconIdentifier(N4IconHelper.getIconID(resourceFeatureInQuantityBasedResourceDisplayObject.getScaleType(), N4FeaturesHelper.getMeasureType(resourceFeatureInQuantityBasedResourceDisplayObject.getFeatureValue())));
        // The built value is wrapped with null as the second constructor argument, the same way
        // every builder here returns.
        return new N4TemplateValueWithTemplateID(rv, null);

    }

    /**
     * Describes the resource that uses the feature rather than the feature: resource name,
     * category name, a price string from price per unit plus quantity unit, and the resource's
     * identity image reference.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultSalesItemFeatureUsage(ResourceFeatureInQuantityBasedResourceDisplayObject resourceFeatureInQuantityBasedResourceDisplayObject) {
        SearchResultSalesItemFeatureUsageTemplateValue rv = new SearchResultSalesItemFeatureUsageTemplateValue();
        rv.setResourceName(resourceFeatureInQuantityBasedResourceDisplayObject.getResourceName());
        rv.setSalesCategoryName(resourceFeatureInQuantityBasedResourceDisplayObject.getResourceCategoryName());
        rv.setPriceInfo(N4TemplateConversionHelper.getStringForPrice(resourceFeatureInQuantityBasedResourceDisplayObject.getResourcePricePerUnit(), resourceFeatureInQuantityBasedResourceDisplayObject.getResourceQuantityUnit()));
        rv.setIdentityImageReference(resourceFeatureInQuantityBasedResourceDisplayObject.getResourceIdentityImage());

        // Besides the image reference, a placeholder identifier is always set, picked from four
        // cases: BUILD_TO_ORDER or not, crossed with VARIANT_ROOT or not. For example, a
        // build-to-order variant root gets the build-to-order "withvariants" identifier, while an
        // inventory resource of any other class gets the plain inventory one. Because == is used
        // on the enum constants, a null type or class simply falls into the else branch.
        if (QuantityBasedResourceType.BUILD_TO_ORDER == resourceFeatureInQuantityBasedResourceDisplayObject.getResourceType()) {
            if (ResourceClassType.VARIANT_ROOT == resourceFeatureInQuantityBasedResourceDisplayObject.getResourceClassType()) {
                rv.setIdentityImageIdentifier("identityplaceholderresourcescommoditybuildtoorderwithvariants");
            } else {
                rv.setIdentityImageIdentifier("identityplaceholderresourcescommoditybuildtoorder");
            }
        } else {
            if (ResourceClassType.VARIANT_ROOT == resourceFeatureInQuantityBasedResourceDisplayObject.getResourceClassType()) {
                rv.setIdentityImageIdentifier("identityplaceholderresourcescommodityinventorywithvariants");
            } else {
                rv.setIdentityImageIdentifier("identityplaceholderresourcescommodityinventory");
            }
        }

        // Pushes exactly one entry onto the feature values: the feature value's name from
        // N4CoreHelper, paired with the fixed icon identifier "apptitledebug".
        TextWithIcon textWithIconHACK = new TextWithIcon();
        textWithIconHACK.setIcon("apptitledebug");
        textWithIconHACK.setText(N4CoreHelper.nameFromDataObject(resourceFeatureInQuantityBasedResourceDisplayObject.getFeatureValue()));
        rv.getFeatureValues().push(textWithIconHACK);

        return new N4TemplateValueWithTemplateID(rv, null);

    }

    /**
     * Dispatches on the exact, case-sensitive short name. Because the literal's equals is the one
     * called, a null name never throws and just returns null. A matching name with an object of
     * another class throws ClassCastException at the cast.
     */
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateShortName, Object o) {
        if ("SearchResultFeatureUsage".equals(templateShortName)) {
            return convertInstanceForTemplateSearchResultFeatureUsage((ResourceFeatureInQuantityBasedResourceDisplayObject) o);
        } else if ("SearchResultSalesItemFeatureUsage".equals(templateShortName)) {
            return convertInstanceForTemplateSearchResultSalesItemFeatureUsage((ResourceFeatureInQuantityBasedResourceDisplayObject) o);
        } else {
            return null;
        }
    }
}
