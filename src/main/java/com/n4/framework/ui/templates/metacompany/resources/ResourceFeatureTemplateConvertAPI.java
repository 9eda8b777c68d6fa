/*
 * Renders a resource feature either as a card or as a single selection line, chosen by the short
 * name passed to convertInstanceForTemplate. The card fills its name and value fields differently
 * depending on whether the feature has a value. Both builders take the icon from the scale type
 * alone, and any other short name yields null.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.metacompany.resources.ResourceFeature;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.sales.features.FeatureTemplateValue;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class ResourceFeatureTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {


    private static N4TemplateValueWithTemplateID convertInstanceForTemplateBasicResourceFeatureCard(ResourceFeature resourceFeature) {
        FeatureTemplateValue rv = new FeatureTemplateValue();
        String nameFromResourceFeature = N4TemplateConversionHelper.nameFromResourceFeature(resourceFeature);
        // Without a value, the feature's own name moves into the values field. The name field gets
        // translated label text only for LABEL features; otherwise it stays as constructed. For
        // example, a LABEL feature with no value shows the translated label as its name and the
        // feature name as its value, while a valueless feature of another scale type has no name
        // set at all.
        if (resourceFeature.getFeatureValue() == null) {
            // This is a very specific exception to LABEL features.

            if (ScaleType.LABEL == resourceFeature.getScaleType()) {
                rv.setName(I18N.translate("n4.ui.templates.templatevalues.ui.templates.resourcefeature.basicResourceFeatureCard.label"));
            }
            rv.setValues(nameFromResourceFeature);
        } else {
            rv.setName(nameFromResourceFeature);
            rv.setValues(N4TemplateConversionHelper.valueFromResourceFeature(resourceFeature));
        }
        // Passes null as the measure type, so only the scale type decides the icon.
        rv.setIconIdentifier(N4IconHelper.getIconID(resourceFeature.getScaleType(), null));
        return new N4TemplateValueWithTemplateID(rv, null);
    }

    /**
     * A selection entry shows just the feature's name, with the same scale-type icon as the card.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateBasicResourceFeatureSelection(ResourceFeature resourceFeature) {
        SingleLineTemplateValueWithIcon rv = new SingleLineTemplateValueWithIcon();
        rv.setPrimaryInfo(N4TemplateConversionHelper.nameFromResourceFeature(resourceFeature));
        rv.setIconIdentifier(N4IconHelper.getIconID(resourceFeature.getScaleType(), null));
        return new N4TemplateValueWithTemplateID(rv, null);
    }

    /**
     * Dispatches on the exact short name; a null or unknown name returns null, and a
     * non-ResourceFeature object under a matching name throws ClassCastException.
     */
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateShortName, Object o) {
        if ("BasicResourceFeatureCard".equals(templateShortName)) {
            return convertInstanceForTemplateBasicResourceFeatureCard((ResourceFeature) o);
        } else if ("BasicResourceFeatureSelection".equals(templateShortName)) {
            return convertInstanceForTemplateBasicResourceFeatureSelection((ResourceFeature) o);
        } else {
            return null;
        }
    }
}
