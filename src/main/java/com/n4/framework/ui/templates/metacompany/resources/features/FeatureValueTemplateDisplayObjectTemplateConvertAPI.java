/*
 * Converts a feature-value template display object for UI templates, either as a generic two-line
 * value with identity icon or as a value tied to a known template name. Both paths build the same
 * three pieces into different value classes: the name, all values joined into one string, and an
 * icon chosen from the scale type together with a measure type derived from those same values.
 */
package com.n4.framework.ui.templates.metacompany.resources.features;

import com.n4.framework.metacompany.resources.features.FeatureValueTemplateDisplayObject;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.resourcemodule.features.N4FeaturesHelper;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui.templates.sales.features.FeatureTemplateValue;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class FeatureValueTemplateDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate {
    @Override
    public TemplateValue getTemplateValue(Object pDataObject) {
        return this.getTemplateValue((FeatureValueTemplateDisplayObject) pDataObject);
    }

    private TemplateValue getTemplateValue(FeatureValueTemplateDisplayObject object) {
        final DoubleLineWithIdentityImageTemplateValue value = new DoubleLineWithIdentityImageTemplateValue();
        value.setPrimaryInfo(object.getName());
        // The values are handed to the join helper as an iterator, and the joined string fills the
        // secondary line.
        value.setSecondaryInfo(N4TemplateConversionHelper.joinedStringFor(object.getValues().iterator()));
        // The measure type is derived from the same values collection, so the icon depends on both
        // the scale type and the values.
        value.setIdentityIcon(N4IconHelper.getIconID(object.getScaleType(), N4FeaturesHelper.getMeasureType(object.getValues())));
        return value;
    }

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String pTemplateName, Object pDataObject) {
        // Template names are matched exactly and case-sensitively; "FeatureSelectionFilter" reuses
        // the generic two-line value wrapped with a null template ID.
        if("FeatureSelectionFilter".equals(pTemplateName)) {
            return new N4TemplateValueWithTemplateID(getTemplateValue(pDataObject), null);
        }

        else if("BasicResourceFeatureCard".equals(pTemplateName)) {
            return convertInstanceForTemplateBasicResourceFeatureCard((FeatureValueTemplateDisplayObject) pDataObject);
        }

        else {
            // Any other template name, null included, yields null instead of an exception, because
            // the literal's equals simply returns false.
            return null;
        }
    }

    /**
     * Builds a feature card holding the same name, joined values and icon as getTemplateValue, but
     * in FeatureTemplateValue fields.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateBasicResourceFeatureCard(FeatureValueTemplateDisplayObject object) {
        FeatureTemplateValue value = new FeatureTemplateValue();
        value.setName(object.getName());
        value.setValues(N4TemplateConversionHelper.joinedStringFor(object.getValues().iterator()));
        value.setIconIdentifier(N4IconHelper.getIconID(object.getScaleType(), N4FeaturesHelper.getMeasureType(object.getValues())));
        return new N4TemplateValueWithTemplateID(value, null);
    }
}
