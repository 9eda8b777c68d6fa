/*
 * Builds the basic resource feature card for a variant-defining feature definition, and returns
 * null for any other template name. The card's name comes from the referenced feature's display
 * info when that is available. Its values text is either the definition's feature values rendered
 * by the helper or a translated "no values" text, and its icon comes from the scale type alone.
 */
package com.n4.framework.ui.templates.metacompany.resources.features;

import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.sales.features.FeatureTemplateValue;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class VariantDefiningFeatureDefinitionTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String pTemplateName, Object pDataObject) {
        // Only this exact template name is handled; everything else returns null.
        if("BasicResourceFeatureCard".equals(pTemplateName)) {
            return convertInstanceForTemplateBasicResourceFeatureCard((VariantDefiningFeatureDefinition) pDataObject);
        }
        else {
            return null;
        }
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateBasicResourceFeatureCard(VariantDefiningFeatureDefinition variantDefiningFeatureDefinition) {
        FeatureTemplateValue templateValue = new FeatureTemplateValue();
        PDORef feature = variantDefiningFeatureDefinition.getFeature();
        // The name is set only when the feature reference and its display info both exist;
        // otherwise the card has no name.
        if(feature != null && feature.getDisplayInfo() != null) {
            templateValue.setName(feature.getDisplayInfo().getName());
        }
        if(variantDefiningFeatureDefinition.getFeatureValues().size() > 0) {
            // Non-empty values go through stringFromObjects on the collection itself, not the
            // iterator join used by the other converters.
            templateValue.setValues(N4TemplateConversionHelper.stringFromObjects(variantDefiningFeatureDefinition.getFeatureValues()));
        }
        else {
            // With zero feature values the card shows the translated text for this key instead of
            // an empty string.
            templateValue.setValues(I18N.translate("n4.ui.templates.templatevalues.ui.templates.variantdefiningfeaturedefinition.basicResourceFeatureCard.noValues"));
        }
        // Null as the second argument means no measure type affects the icon.
        templateValue.setIconIdentifier(N4IconHelper.getIconID(variantDefiningFeatureDefinition.getScaleType(), null));
        return new N4TemplateValueWithTemplateID(templateValue, null);
    }
}
