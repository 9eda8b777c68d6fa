/*
 * Shows a UnitScaleDisplayObject as two lines: its name and its scale type's localized name.
 */
package com.n4.framework.ui.templates.graph.features;

import com.n4.framework.graph.features.UnitScaleDisplayObject;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;

public class UnitScaleDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue
{

    /**{@inheritDoc}**/
    @Override
    public TemplateValue getTemplateValue(Object accessedFromInstance)
    {
        UnitScaleDisplayObject unitScaleDisplayObject = (UnitScaleDisplayObject)accessedFromInstance;
        DoubleLineTemplateValue dlt = new DoubleLineTemplateValue();
        dlt.setPrimaryInfo(unitScaleDisplayObject.getName());
        // Without a scale type, the secondary line stays unset.
        if (unitScaleDisplayObject.getScaleType() != null)
        {
            dlt.setSecondaryInfo(unitScaleDisplayObject.getScaleType().getLocalizedString());
        }
        return dlt;
    }

}
