/*
 * Renders an option group on a quantity-based resource for three templates, chosen by the short
 * name passed to convertInstanceForTemplate. Two search-result builders walk the group's options
 * and turn each one into a name and price pair with an image and a fallback icon. One of them
 * heads the list with a settings line, the other with the owning resource's details. The
 * SalesOptionsOptionGroup builder instead joins the options into one string and copies the group's
 * flags. All builders are static and read only their argument, and any other short name yields
 * null.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.ResourceOptionGroupInQuantityBasedResourceDisplayObject;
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

public class ResourceOptionGroupInQuantityBasedResourceDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultOptionGroupUsage(ResourceOptionGroupInQuantityBasedResourceDisplayObject resourceOptionGroupInQuantityBasedResourceDisplayObject) {
        SearchResultOptionGroupUsageTemplateValue rv = new SearchResultOptionGroupUsageTemplateValue();
        // The identity image is always the fixed "optiongroup" icon identifier, whatever the group
        // holds.
        rv.setIdentityImageIconIdentifier("optiongroup");
        rv.setOptionGroupName(resourceOptionGroupInQuantityBasedResourceDisplayObject.getName());
        // The settings line is built as two translated parts joined by the helper's separator:
        // built-in versus add-on, then multiple versus single choice. The 80 is only the builder's
        // starting capacity, and longer text still fits.
        StringBuilder settings = new StringBuilder(80);
        // Boolean.TRUE.equals treats null the same as false. For example, selectionRequired TRUE
        // with multiSelectionAllowed null gives the build-in-options text, the separator, then the
        // single-choice text.
        if (Boolean.TRUE.equals(resourceOptionGroupInQuantityBasedResourceDisplayObject.getSelectionRequired())) {
            settings.append(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.buildInOptions"));
        } else {
            settings.append(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.addOnOptions"));
        }
        settings.append(N4TemplateConversionHelper.separator());
        if (Boolean.TRUE.equals(resourceOptionGroupInQuantityBasedResourceDisplayObject.getMultiSelectionAllowed())) {
            settings.append(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.multipleChoice"));
        } else {
            settings.append(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionGroupTemplateValue.singleChoice"));
        }
        rv.setOptionGroupSettings(settings.toString());
        // Each option becomes one pair: its name on the left and its price per unit with unit on
        // the right. The image comes from the option's resource, with "option" as the fallback
        // icon. Pairs are pushed in the iteration order of getOptions.
        resourceOptionGroupInQuantityBasedResourceDisplayObject.getOptions().forEach((o) -> {
            TextPairWithImage optionTextPair = new TextPairWithImage();
            optionTextPair.setLeft(o.getName());
            optionTextPair.setRight(N4TemplateConversionHelper.getPricePerOptionUnit(o.getPricePerUnit(), o.getUnit()));
            optionTextPair.setImage(N4CoreHelper.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageForObject(o.getResource())));
            optionTextPair.setFallbackIcon("option");
            rv.getOptions().push(optionTextPair);
        });

        return new N4TemplateValueWithTemplateID(rv, null);

    }

    /**
     * Headed by the resource that owns the group rather than by group settings. The fallback icon
     * comes from the group's reference with false as the second argument.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultSalesItemOptionGroupUsage(ResourceOptionGroupInQuantityBasedResourceDisplayObject resourceOptionGroupInQuantityBasedResourceDisplayObject) {
        SearchResultSalesItemOptionUsageTemplateValue rv = new SearchResultSalesItemOptionUsageTemplateValue();
        rv.setIdentityImageFallbackIconIdentifier(N4IconHelper.getIconIDForObject(resourceOptionGroupInQuantityBasedResourceDisplayObject.getReference(), false));
        // When the reference is an IDORef, its base reference is used for the image; otherwise the
        // reference itself is passed on, which includes a null reference, since instanceof is
        // false for null.
        rv.setIdentityImageReference(N4CoreHelper.toIdentityImageRefHACK(resourceOptionGroupInQuantityBasedResourceDisplayObject.getReference() instanceof IDORef ? ((IDORef)resourceOptionGroupInQuantityBasedResourceDisplayObject.getReference()).getBaseReference() : resourceOptionGroupInQuantityBasedResourceDisplayObject.getReference()));
        rv.setSalesCategoryName(resourceOptionGroupInQuantityBasedResourceDisplayObject.getResourceCategoryName());
        rv.setSalesItemName(resourceOptionGroupInQuantityBasedResourceDisplayObject.getResourceName());
        rv.setPriceInfo(N4TemplateConversionHelper.getStringForPrice(resourceOptionGroupInQuantityBasedResourceDisplayObject.getResourcePricePerUnit(), resourceOptionGroupInQuantityBasedResourceDisplayObject.getResourceQuantityUnit()));
        // Builds the same per-option pairs as the option-group-usage template, so a change to how
        // options look should be made in both loops.
        resourceOptionGroupInQuantityBasedResourceDisplayObject.getOptions().forEach((o) -> {
            TextPairWithImage optionTextPair = new TextPairWithImage();
            optionTextPair.setLeft(o.getName());
            optionTextPair.setRight(N4TemplateConversionHelper.getPricePerOptionUnit(o.getPricePerUnit(), o.getUnit()));
            optionTextPair.setImage(N4CoreHelper.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageForObject(o.getResource())));
            optionTextPair.setFallbackIcon("option");

            rv.getOptions().push(optionTextPair);
        });

        return new N4TemplateValueWithTemplateID(rv, null);
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOptionsOptionGroup(ResourceOptionGroupInQuantityBasedResourceDisplayObject resourceOptionGroupInQuantityBasedResourceDisplayObject) {
        OptionGroupTemplateValue rv = new OptionGroupTemplateValue();
        // The identity image is set only when the group has a template; otherwise the field is
        // left as constructed, which avoids calling getBaseReference on null.
        if(resourceOptionGroupInQuantityBasedResourceDisplayObject.getTemplate() != null) {
            rv.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(resourceOptionGroupInQuantityBasedResourceDisplayObject.getTemplate().getBaseReference()));
        }
        rv.setOptionGroupName(resourceOptionGroupInQuantityBasedResourceDisplayObject.getName());
        // All option names are collapsed into one string by the helper from an iterator over the
        // options, rather than into one entry per option.
        rv.setListOfOptions(N4TemplateConversionHelper.joinedStringFor(resourceOptionGroupInQuantityBasedResourceDisplayObject.getOptions().iterator()));
        // Both flags are passed straight through, without the Boolean.TRUE.equals mapping the
        // usage template applies.
        rv.setMultiSelectionAllowed(resourceOptionGroupInQuantityBasedResourceDisplayObject.getMultiSelectionAllowed());
        rv.setSelectionRequired(resourceOptionGroupInQuantityBasedResourceDisplayObject.getSelectionRequired());
        // The variant ID is fixed to "Instance" for every group converted here.
        rv.setVariantID("Instance");
        return new N4TemplateValueWithTemplateID(rv, null);
    }

    /**
     * Matches the exact short name against three template names. A null or unknown name returns
     * null, and an object of another class under a matching name throws ClassCastException at the
     * cast.
     */
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateShortName, Object o) {
        if ("SearchResultOptionGroupUsage".equals(templateShortName)) {
            return convertInstanceForTemplateSearchResultOptionGroupUsage((ResourceOptionGroupInQuantityBasedResourceDisplayObject) o);
        } else if ("SearchResultSalesItemOptionGroupUsage".equals(templateShortName)) {
            return convertInstanceForTemplateSearchResultSalesItemOptionGroupUsage((ResourceOptionGroupInQuantityBasedResourceDisplayObject) o);
        } else if ("SalesOptionsOptionGroup".equals(templateShortName)) {
            return convertInstanceForTemplateSalesOptionsOptionGroup((ResourceOptionGroupInQuantityBasedResourceDisplayObject) o);
        } else {
            return null;
        }
    }
}
