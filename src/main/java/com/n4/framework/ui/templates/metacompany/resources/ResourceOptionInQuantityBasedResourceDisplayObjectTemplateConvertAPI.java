/*
 * Turns one option, as used inside a quantity-based resource, into values for two search-result
 * templates. The dispatcher casts the instance and picks a builder by exact template name. One
 * builder shows the option alone, with its price and whether it can be added more than once. The
 * other shows the owning resource with this option as its single row. Each call builds a fresh
 * value and keeps no state.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.ResourceOptionInQuantityBasedResourceDisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.search.sales.SearchResultOptionUsageTemplateValue;
import com.n4.framework.ui.templates.search.sales.SearchResultSalesItemOptionUsageTemplateValue;
import com.n4.framework.ui.templates.util.TextPairWithImage;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class ResourceOptionInQuantityBasedResourceDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    /**
     * Converts an instance into a template value for the named template</p>
     * <p>
     * The named template is one of the following:</p>
     * <ul>
     * <li>SearchResultOptionUsage
     * <li>SearchResultSalesItemOptionUsage
     * </ul>
     */
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object instance) {
        // The instance must be a ResourceOptionInQuantityBasedResourceDisplayObject, or the cast
        // throws. Unmatched names return null.
        if ("SearchResultOptionUsage".equals(templateName)) {
            return convertInstanceForTemplateSearchResultOptionUsage((ResourceOptionInQuantityBasedResourceDisplayObject) instance);
        }
        if ("SearchResultSalesItemOptionUsage".equals(templateName)) {
            return convertInstanceForTemplateSearchResultSalesItemOptionUsage((ResourceOptionInQuantityBasedResourceDisplayObject) instance);
        }
        return null;
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultOptionUsage(ResourceOptionInQuantityBasedResourceDisplayObject instance) {
        SearchResultOptionUsageTemplateValue tv = new SearchResultOptionUsageTemplateValue();

        tv.setOptionName(instance.getName());
        // The price comes from the option's own price and unit, not from the resource's.
        tv.setPriceInfo(N4TemplateConversionHelper
                .getPricePerOptionUnit(instance.getOptionPricePerUnit(), instance.getOptionQuantityUnit()));
        // A null canBeAddedMultipleTimes counts as false and gives the single-quantity label.
        tv.setMultiplicityInfo(
                I18N.translate(Boolean.TRUE.equals(instance.getCanBeAddedMultipleTimes())
                        ? "n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultOptionUsageTemplateValue.multipleQuantity"
                        : "n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultOptionUsageTemplateValue.singleQuantity"));
        // The image is looked up from the option object, then converted.
        tv.setIdentityImageReference(
                N4CoreHelper.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageForObject(instance.getOption())));

        return new N4TemplateValueWithTemplateID(tv, null);
    }

    /**
     * Always exactly one row, built from this single option, under the resource's category, name
     * and price.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultSalesItemOptionUsage(ResourceOptionInQuantityBasedResourceDisplayObject instance) {
        SearchResultSalesItemOptionUsageTemplateValue tv = new SearchResultSalesItemOptionUsageTemplateValue();

        tv.setIdentityImageFallbackIconIdentifier(N4IconHelper.getIconIDForObject(instance.getReference(), false));
        // An IDORef reference is unwrapped to its base reference for the image. The fallback icon
        // is chosen from the reference itself.
        tv.setIdentityImageReference(N4CoreHelper.toIdentityImageRefHACK(instance.getReference() instanceof IDORef ?
                ((IDORef) instance.getReference()).getBaseReference() : instance.getReference()));
        tv.setSalesCategoryName(instance.getResourceCategoryName());
        tv.setSalesItemName(instance.getResourceName());
        tv.setPriceInfo(N4TemplateConversionHelper.getStringForPrice(instance.getResourcePricePerUnit(), instance.getResourceQuantityUnit()));

        TextPairWithImage ti = new TextPairWithImage();
        ti.setLeft(instance.getName());
        ti.setRight(N4TemplateConversionHelper.getPricePerOptionUnit(instance.getOptionPricePerUnit(), instance.getOptionQuantityUnit()));
        // The row image is the value from getResourceIdentityImage, set directly with no lookup or
        // conversion step.
        ti.setImage(instance.getResourceIdentityImage());
        ti.setFallbackIcon("option");
        tv.getOptions().push(ti);

        return new N4TemplateValueWithTemplateID(tv, null);
    }

}
