/*
 * Builds display values for a resource option group itself, through two entry points.
 * getTemplateValue delegates to the public static templateValueForResourceOptionGroup, which
 * collects option names and two translated configuration labels. convertInstanceForTemplate
 * dispatches by exact template name to two builders of the same option-group value type. These
 * differ only in where the identity image comes from and in the variant ID, "Instance" or
 * "Generic". No state is kept between calls.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.resources.ResourceOptionGroupTemplateValue;
import com.n4.framework.ui.templates.sales.options.OptionGroupTemplateValue;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class ResourceOptionGroupTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate {

    /**
     * Creates a TemplateValue for a given ResourceOptionGroup.
     */
    @Override
    public TemplateValue getTemplateValue(Object dataObject) {
        // The data object must be a ResourceOptionGroup, or the cast throws ClassCastException.
        return templateValueForResourceOptionGroup((ResourceOptionGroup) dataObject);
    }

    /**
     * Static and public, so other code can build this value without an instance of the converter.
     */
    public static ResourceOptionGroupTemplateValue templateValueForResourceOptionGroup(ResourceOptionGroup optionGroup) {
        ResourceOptionGroupTemplateValue target = new ResourceOptionGroupTemplateValue();

        target.setName(optionGroup.getName());

        // Options whose derived name is null are skipped. The name list can therefore be shorter
        // than the option collection, and is empty when no option yields a name.
        optionGroup.getOptions().forEach(option -> {
            String name = N4CoreHelper.nameFromDataObject(option);
            if (name != null)
                target.getOptions().push(name);
        });

        // The config list always gets exactly two entries in fixed order: the selection label,
        // then the multiplicity label. A null flag counts as false, so it gives the add-on or
        // single-selection label.
        target.getConfig().push(
                I18N.translate(Boolean.TRUE.equals(optionGroup.getSelectionRequired())
                        ? "n4.ui.templates.templatevalues.ui.templates.resourceoptiongroup.templateValue.buildIn"
                        : "n4.ui.templates.templatevalues.ui.templates.resourceoptiongroup.templateValue.addOn"));
        target.getConfig().push(
                I18N.translate(Boolean.TRUE.equals(optionGroup.getMultiSelectionAllowed())
                        ? "n4.ui.templates.templatevalues.ui.templates.resourceoptiongroup.templateValue.multiSelection"
                        : "n4.ui.templates.templatevalues.ui.templates.resourceoptiongroup.templateValue.singleSelection"));

        return target;
    }

    /**
     * Converts an instance into a template value for the named template</p>
     * <p>
     * The named template is one of the following:</p>
     * <ul>
     * <li>SalesOptionsOptionGroup
     * <li>SalesOptionsOptionGroupHeader
     * </ul>
     */
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object instance) {
        // Only these two names are handled. Any other name returns null.
        if ("SalesOptionsOptionGroup".equals(templateName)) {
            return convertInstanceForTemplateSalesOptionsOptionGroup((ResourceOptionGroup) instance);
        }
        if ("SalesOptionsOptionGroupHeader".equals(templateName)) {
            return convertInstanceForTemplateSalesOptionsOptionGroupHeader((ResourceOptionGroup) instance);
        }
        return null;
    }

    /**
     * Image taken only from the group's template base reference, and only when a template is set.
     * Variant "Instance".
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOptionsOptionGroup(ResourceOptionGroup instance) {
        OptionGroupTemplateValue tv = new OptionGroupTemplateValue();
        if (instance.getTemplate() != null) {
            tv.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(instance.getTemplate().getBaseReference()));
        }
        tv.setOptionGroupName(instance.getName());
        tv.setListOfOptions(
                N4TemplateConversionHelper.joinedStringFor(instance.getOptions().iterator()));
        tv.setMultiSelectionAllowed(instance.getMultiSelectionAllowed());
        tv.setSelectionRequired(instance.getSelectionRequired());
        tv.setVariantID("Instance");

        return new N4TemplateValueWithTemplateID(tv, null);
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOptionsOptionGroupHeader(ResourceOptionGroup instance) {
        OptionGroupTemplateValue tv = new OptionGroupTemplateValue();

        // Only a parent resource that is an option template supplies the image
        Resource imageGroup = null;
        // The parent is cast to Resource, so a parent of another type throws ClassCastException. A
        // null parent is allowed and falls through to the template image.
        Resource sr = (Resource)instance.getParentPDO();
        if (sr != null && ResourceClassType.OPTION_TEMPLATE == sr.getClassType()) {
            imageGroup = sr;
        }

        // An option-template parent takes precedence over the group's template even when it has no
        // identity images. For example, such a parent with an empty image list leaves the image
        // unset, although the group has a template.
        if (imageGroup != null) {
            if (imageGroup.getIdentityImages().size() > 0) {
                // Only the first identity image is used, cast to PDORef.
                tv.setIdentityImage((PDORef) imageGroup.getIdentityImages().get(0));
            }
        } else if (instance.getTemplate() != null) {
            tv.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(instance.getTemplate().getBaseReference()));
        }
        tv.setOptionGroupName(instance.getName());
        tv.setListOfOptions(
                N4TemplateConversionHelper.joinedStringFor(instance.getOptions().iterator()));
        tv.setMultiSelectionAllowed(instance.getMultiSelectionAllowed());
        tv.setSelectionRequired(instance.getSelectionRequired());
        // "Generic" marks this header form, unlike the "Instance" variant above.
        tv.setVariantID("Generic");

        return new N4TemplateValueWithTemplateID(tv, null);
    }
}
