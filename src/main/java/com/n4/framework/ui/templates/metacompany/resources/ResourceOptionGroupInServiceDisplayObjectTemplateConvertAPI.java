/*
 * Turns a resource option group, as shown inside a service, into display values for three named
 * templates. The public dispatcher picks a private builder by exact template name and casts the
 * instance for it. The two search-result builders fill in the group's name or owning resource and
 * add one text-and-image row per option. The sales-options builder instead joins all option names
 * into one string and passes the selection flags through unchanged. Each builder creates its own
 * template value, so calls share no state and may come in any order.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.ResourceOptionGroupInServiceDisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.sales.options.OptionGroupTemplateValue;
import com.n4.framework.ui.templates.search.sales.SearchResultOptionGroupUsageTemplateValue;
import com.n4.framework.ui.templates.search.sales.SearchResultSalesItemOptionUsageTemplateValue;
import com.n4.framework.ui.templates.util.TextPairWithImage;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class ResourceOptionGroupInServiceDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    /**
     * Converts an instance into a template value for the named template</p>
     * <p>
     * The named template is one of the following:</p>
     * <ul>
     * <li>SearchResultOptionGroupUsage
     * <li>SearchResultSalesItemOptionGroupUsage
     * <li>SalesOptionsOptionGroup
     * </ul>
     */
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object instance) {
        // Names are matched exactly and case-sensitively. The instance must be a
        // ResourceOptionGroupInServiceDisplayObject, or the cast throws ClassCastException. Any
        // other template name, null included, returns null without looking at the instance.
        if ("SearchResultOptionGroupUsage".equals(templateName)) {
            return convertInstanceForTemplateSearchResultOptionGroupUsage(
                    (ResourceOptionGroupInServiceDisplayObject) instance);
        }
        if ("SearchResultSalesItemOptionGroupUsage".equals(templateName)) {
            return convertInstanceForTemplateSearchResultSalesItemOptionGroupUsage((ResourceOptionGroupInServiceDisplayObject) instance);
        }
        if ("SalesOptionsOptionGroup".equals(templateName)) {
            return convertInstanceForTemplateSalesOptionsOptionGroup((ResourceOptionGroupInServiceDisplayObject) instance);
        }
        return null;
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultOptionGroupUsage(ResourceOptionGroupInServiceDisplayObject instance) {
        SearchResultOptionGroupUsageTemplateValue tv = new SearchResultOptionGroupUsageTemplateValue();

        // The group row always gets the fixed "optiongroup" identity icon, whatever the group's
        // content.
        tv.setIdentityImageIconIdentifier("optiongroup");

        tv.setOptionGroupName(instance.getName());

        // The settings line is two translated labels with the helper's separator between them. The
        // capacity of 80 is only a sizing hint and puts no limit on the length.
        StringBuilder settings = new StringBuilder(80);
        // Boolean.TRUE.equals treats a null flag as false. For example, selectionRequired TRUE
        // with multiSelectionAllowed null gives the build-in label, then the separator, then the
        // single-choice label.
        settings.append(I18N.translate(
                Boolean.TRUE.equals(instance.getSelectionRequired()) ? "n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.buildInOptions" : "n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.addOnOptions"));
        settings.append(N4TemplateConversionHelper.separator());
        settings.append(I18N.translate(
                Boolean.TRUE.equals(instance.getMultiSelectionAllowed()) ? "n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.multipleChoice" : "n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.singleChoice"));
        tv.setOptionGroupSettings(settings.toString());

        // Rows are pushed in the order getOptions iterates, so the display order follows the
        // source collection. An empty option collection leaves the row list empty but still
        // returns a value.
        instance.getOptions().forEach(option -> {
            TextPairWithImage ti = new TextPairWithImage();
            ti.setLeft(option.getName());
            // The right-hand text is the option's price formatted per its own unit, not the
            // group's.
            ti.setRight(N4TemplateConversionHelper.getPricePerOptionUnit(option.getPricePerUnit(), option.getUnit()));
            // The row image comes from the resource behind the option, looked up through the core
            // helper and then converted with toIdentityImageRefHACK.
            ti.setImage(N4CoreHelper
                    .toIdentityImageRefHACK(N4CoreHelper.getIdentityImageForObject(option.getResource())));
            ti.setFallbackIcon("option");
            tv.getOptions().push(ti);
        });

        return new N4TemplateValueWithTemplateID(tv, null);
    }

    /**
     * Shows the owning resource (category, name, price per its quantity unit) with the group's
     * options as rows beneath it. Unlike the group-usage builder, it adds no selection or
     * multiplicity text.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultSalesItemOptionGroupUsage(ResourceOptionGroupInServiceDisplayObject instance) {
        SearchResultSalesItemOptionUsageTemplateValue tv = new SearchResultSalesItemOptionUsageTemplateValue();

        tv.setIdentityImageFallbackIconIdentifier(N4IconHelper.getIconIDForObject(instance.getReference(), false));
        // An IDORef reference is unwrapped to its base reference before conversion, while the
        // fallback icon is still chosen from the unwrapped reference itself.
        tv.setIdentityImageReference(N4CoreHelper.toIdentityImageRefHACK(instance.getReference() instanceof IDORef ?
                ((IDORef) instance.getReference()).getBaseReference() : instance.getReference()));
        tv.setSalesCategoryName(instance.getResourceCategoryName());
        tv.setSalesItemName(instance.getResourceName());
        tv.setPriceInfo(N4TemplateConversionHelper.getStringForPrice(instance.getResourcePricePerUnit(), instance.getResourceQuantityUnit()));

        instance.getOptions().forEach(option -> {
            TextPairWithImage ti = new TextPairWithImage();
            ti.setLeft(option.getName());
            ti.setRight(N4TemplateConversionHelper.getPricePerOptionUnit(option.getPricePerUnit(), option.getUnit()));
            ti.setImage(N4CoreHelper
                    .toIdentityImageRefHACK(N4CoreHelper.getIdentityImageForObject(option.getResource())));
            ti.setFallbackIcon("option");
            tv.getOptions().push(ti);
        });

        return new N4TemplateValueWithTemplateID(tv, null);
    }

    /**
     * Builds the "Instance" variant. The two flags are copied as they are, so a null flag stays
     * null here, while the search-result builder turns it into a false label.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOptionsOptionGroup(ResourceOptionGroupInServiceDisplayObject instance) {
        OptionGroupTemplateValue tv = new OptionGroupTemplateValue();
        // With no template, no identity image is set and the rest of the value is still filled.
        if (instance.getTemplate() != null) {
            tv.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(instance.getTemplate().getBaseReference()));
        }
        tv.setOptionGroupName(instance.getName());
        // All options end up in one string joined by the conversion helper rather than as separate
        // rows.
        tv.setListOfOptions(
                N4TemplateConversionHelper.joinedStringFor(instance.getOptions().iterator()));
        tv.setMultiSelectionAllowed(instance.getMultiSelectionAllowed());
        tv.setSelectionRequired(instance.getSelectionRequired());
        tv.setVariantID("Instance");

        return new N4TemplateValueWithTemplateID(tv, null);
    }
}
