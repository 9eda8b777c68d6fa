/*
 * Turns a value scale into a two-line template value: its name on top and all of its values,
 * joined by the shared conversion helper, underneath.
 */
package com.n4.framework.ui.templates.graph.features;

import com.n4.framework.graph.features.ValueScale;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;

public class ValueScaleTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue {

    @Override
    public TemplateValue getTemplateValue(Object object) {
        ValueScale valueScale = (ValueScale) object;
        DoubleLineTemplateValue templateValue = new DoubleLineTemplateValue();
        templateValue.setPrimaryInfo(valueScale.getName());
        // getValues() is iterated without a null check, so the scale must supply a collection
        // here.
        templateValue.setSecondaryInfo(N4TemplateConversionHelper.joinedStringFor(valueScale.getValues().iterator()));
        return templateValue;
    }

}
