/*
 * Maps a feature-value template display-info object to a two-line template value with an identity
 * icon, using its name as the primary text and an icon chosen from its scale type.
 */
package com.n4.framework.ui.templates.metacompany.resources.features;

import com.n4.framework.metacompany.resources.features.FeatureValueTemplateDisplayInfo;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.util.N4IconHelper;

public class FeatureValueTemplateDisplayInfoTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue {
    @Override
    public TemplateValue getTemplateValue(Object pDataObject) {
        // The cast throws ClassCastException for objects of any other type.
        return this.getTemplateValue((FeatureValueTemplateDisplayInfo) pDataObject);
    }

    private TemplateValue getTemplateValue(FeatureValueTemplateDisplayInfo info) {
        final DoubleLineWithIdentityImageTemplateValue value = new DoubleLineWithIdentityImageTemplateValue();
        value.setPrimaryInfo(info.getName());
        // Null is passed as the second icon argument, so only the scale type selects the icon, and
        // no secondary line is set.
        value.setIdentityIcon(N4IconHelper.getIconID(info.getScaleType(), null));
        return value;
    }
}
