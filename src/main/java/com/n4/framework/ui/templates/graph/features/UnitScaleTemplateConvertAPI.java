/*
 * Turns a unit scale into a two-line template value: the scale's name goes on the first line, and
 * the second line shows either its allowed units as short symbols joined into one string or, when
 * it has no units, the localized text of its allowed unit group.
 */
package com.n4.framework.ui.templates.graph.features;

import com.n4.framework.graph.features.UnitScale;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.util.FormatHelper;

import java.util.stream.Collectors;

public class UnitScaleTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue {

    @Override
    public TemplateValue getTemplateValue(Object object) {
        UnitScale unitScale = (UnitScale) object;
        DoubleLineTemplateValue templateValue = new DoubleLineTemplateValue();
        templateValue.setPrimaryInfo(unitScale.getName());
        // The unit list takes precedence over the unit group; if the list is empty and the group
        // is null, the secondary line is never set.
        if (unitScale.getAllowedUnits().size() > 0) {
            templateValue.setSecondaryInfo(N4TemplateConversionHelper
                .joinedStringFor(unitScale.getAllowedUnits().stream().map((UnitOfMeasure u) -> FormatHelper.formatShortUnitSymbol(u)).collect(Collectors.toList()).iterator()));
        } else if (unitScale.getAllowedUnitGroup() != null){
            templateValue.setSecondaryInfo(unitScale.getAllowedUnitGroup().getLocalizedString());
        }
        return templateValue;
    }

}
