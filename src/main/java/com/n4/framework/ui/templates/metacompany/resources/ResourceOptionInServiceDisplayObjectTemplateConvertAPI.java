/*
 * Turns one option, as used inside a service, into values for two search-result templates, with
 * logic matching the quantity-based option converter. The dispatcher casts and picks a builder by
 * exact template name. One builder shows the option with its price, multiplicity label and image.
 * The other shows the owning resource with this option as its only row. No state is shared between
 * calls.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.ResourceOptionInServiceDisplayObject;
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

public class ResourceOptionInServiceDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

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
        // The instance must be a ResourceOptionInServiceDisplayObject, or the cast throws
        // ClassCastException. Other names, null included, return null.
        if ("SearchResultOptionUsage".equals(templateName)) {
            return convertInstanceForTemplateSearchResultOptionUsage((ResourceOptionInServiceDisplayObject) instance);
        }
        if ("SearchResultSalesItemOptionUsage".equals(templateName)) {
            return convertInstanceForTemplateSearchResultSalesItemOptionUsage((ResourceOptionInServiceDisplayObject) instance);
        }
        return null;
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultOptionUsage(ResourceOptionInServiceDisplayObject instance) {
        SearchResultOptionUsageTemplateValue tv = new SearchResultOptionUsageTemplateValue();

        tv.setOptionName(instance.getName());
        // Formats the option's own price per its option quantity unit.
        tv.setPriceInfo(N4TemplateConversionHelper
                .getPricePerOptionUnit(instance.getOptionPricePerUnit(), instance.getOptionQuantityUnit()));
        // Boolean.TRUE.equals maps a null flag to the single-quantity label. Only an explicit TRUE
        // gives the multiple-quantity label.
        tv.setMultiplicityInfo(
                I18N.translate(Boolean.TRUE.equals(instance.getCanBeAddedMultipleTimes())
                        ? "n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultOptionUsageTemplateValue.multipleQuantity"
                        : "n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultOptionUsageTemplateValue.singleQuantity"));
        // The identity image is derived from the option object rather than from the owning
        // resource.
        tv.setIdentityImageReference(
                N4CoreHelper.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageForObject(instance.getOption())));

        return new N4TemplateValueWithTemplateID(tv, null);
    }

    /**
     * Exactly one option row is pushed, unlike the group builders, which push one row per option.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultSalesItemOptionUsage(ResourceOptionInServiceDisplayObject instance) {
        SearchResultSalesItemOptionUsageTemplateValue tv = new SearchResultSalesItemOptionUsageTemplateValue();

        tv.setIdentityImageFallbackIconIdentifier(N4IconHelper.getIconIDForObject(instance.getReference(), false));
        // An IDORef is replaced by its base reference before conversion, and any other reference
        // is converted as it is.
        tv.setIdentityImageReference(N4CoreHelper.toIdentityImageRefHACK(instance.getReference() instanceof IDORef ?
                ((IDORef) instance.getReference()).getBaseReference() : instance.getReference()));
        tv.setSalesCategoryName(instance.getResourceCategoryName());
        tv.setSalesItemName(instance.getResourceName());
        // This price is the resource's, formatted per the resource's quantity unit. The row below
        // carries the option's own price.
        tv.setPriceInfo(N4TemplateConversionHelper.getStringForPrice(instance.getResourcePricePerUnit(), instance.getResourceQuantityUnit()));

        TextPairWithImage ti = new TextPairWithImage();
        ti.setLeft(instance.getName());
        ti.setRight(N4TemplateConversionHelper.getPricePerOptionUnit(instance.getOptionPricePerUnit(), instance.getOptionQuantityUnit()));
        // The row image is taken from getResourceIdentityImage as it is, without conversion.
        ti.setImage(instance.getResourceIdentityImage());
        ti.setFallbackIcon("option");
        tv.getOptions().push(ti);

        return new N4TemplateValueWithTemplateID(tv, null);
    }

}
