/*
 * Turns a value scale display object into a two-line template value, with the name as primary text
 * and the localized scale type as secondary text.
 */
package com.n4.framework.ui.templates.graph.features;

import com.n4.framework.graph.features.ValueScaleDisplayObject;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;

public class ValueScaleDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue {

    @Override
    public TemplateValue getTemplateValue(Object object) {
        ValueScaleDisplayObject valueScale = (ValueScaleDisplayObject) object;
        DoubleLineTemplateValue templateValue = new DoubleLineTemplateValue();
        templateValue.setPrimaryInfo(valueScale.getName());

        // Without a scale type the secondary line stays unset; no placeholder is written.
        if (valueScale.getScaleType() != null) {
            templateValue.setSecondaryInfo(valueScale.getScaleType().getLocalizedString());
        }
        return templateValue;
    }

}
