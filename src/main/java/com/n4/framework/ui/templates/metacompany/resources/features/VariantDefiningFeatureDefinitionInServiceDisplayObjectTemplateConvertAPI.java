/*
 * Converts a variant-defining feature definition attached to a service into search-result template
 * values. convertInstanceForTemplate picks a builder by exact template name and returns null for
 * any other name. The feature-usage builder gives the feature name, its values joined into one
 * string, and an icon from the scale type and measure type. The sales-item builder describes the
 * owning resource, adds a placeholder image chosen only by class type, and lists each feature
 * value as text with an icon.
 */
package com.n4.framework.ui.templates.metacompany.resources.features;

import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinitionInServiceDisplayObject;
import com.n4.framework.ui.resourcemodule.features.N4FeaturesHelper;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.search.sales.SearchResultFeatureTemplateValue;
import com.n4.framework.ui.templates.search.sales.SearchResultSalesItemFeatureUsageTemplateValue;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class VariantDefiningFeatureDefinitionInServiceDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String pTemplateName, Object pDataObject) {
        if("SearchResultFeatureUsage".equals(pTemplateName)) {
            // A data object of another type makes this cast throw ClassCastException.
            return convertInstanceForTemplateSearchResultFeatureUsage((VariantDefiningFeatureDefinitionInServiceDisplayObject) pDataObject);
        }
        else if("SearchResultSalesItemFeatureUsage".equals(pTemplateName)) {
            return convertInstanceForTemplateSearchResultSalesItemFeatureUsage((VariantDefiningFeatureDefinitionInServiceDisplayObject) pDataObject);
        }
        else {
            return null;
        }
    }

    /**
     * The name, the joined values and an icon from the scale type plus the measure type of the
     * same values are copied into the search-result feature value, which is wrapped with a null
     * template ID.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultFeatureUsage(VariantDefiningFeatureDefinitionInServiceDisplayObject instance) {
        SearchResultFeatureTemplateValue value = new SearchResultFeatureTemplateValue();
        value.setName(instance.getName());
        value.setValues(N4TemplateConversionHelper.joinedStringFor(instance.getFeatureValues().iterator()));
        value.setIconIdentifier(N4IconHelper.getIconID(instance.getScaleType(), N4FeaturesHelper.getMeasureType(instance.getFeatureValues())));
        return new N4TemplateValueWithTemplateID(value, null);
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultSalesItemFeatureUsage(VariantDefiningFeatureDefinitionInServiceDisplayObject instance) {
        SearchResultSalesItemFeatureUsageTemplateValue value = new SearchResultSalesItemFeatureUsageTemplateValue();
        value.setResourceName(instance.getResourceName());
        value.setSalesCategoryName(instance.getResourceCategoryName());
        // The helper turns price per unit and quantity unit into a single display string.
        value.setPriceInfo(N4TemplateConversionHelper.getStringForPrice(instance.getResourcePricePerUnit(), instance.getResourceQuantityUnit()));
        value.setIdentityImageReference(instance.getResourceIdentityImage());

        //choose the placeholder identity image by class type
        if(ResourceClassType.VARIANT_ROOT == instance.getResourceClassType()) {
            // There is no resource-type branch here, so a variant root always gets the inventory
            // "with variants" placeholder.
            value.setIdentityImageIdentifier("identityplaceholderresourcescommodityinventorywithvariants");
        }
        else {
            // Any non-variant-root class type, including null, gets the plain inventory
            // placeholder.
            value.setIdentityImageIdentifier("identityplaceholderresourcescommodityinventory");
        }

        // Each feature value is appended in iteration order as one text entry with the same fixed
        // icon.
        instance.getFeatureValues().forEach(f -> {
            TextWithIcon textWithIcon = new TextWithIcon();
            textWithIcon.setIcon("apptitledebug"); //TODO: the icon has to be generated for a feature value
            textWithIcon.setText(N4TemplateConversionHelper.stringFromFeatureValue(f));
            value.getFeatureValues().push(textWithIcon);
        });
        return new N4TemplateValueWithTemplateID(value, null);
    }
}
