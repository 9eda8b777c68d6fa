/*
 * Shows a GenericScale as two lines: its name above a fixed translated label.
 */
package com.n4.framework.ui.templates.graph.features;

import com.n4.framework.graph.features.GenericScale;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.util.I18N;

public class GenericScaleTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue
{
    /**{@inheritDoc}**/
    @Override
    public TemplateValue getTemplateValue(Object accessedFromInstance)
    {
        GenericScale genericScale = (GenericScale)accessedFromInstance;
        DoubleLineTemplateValue dlt = new DoubleLineTemplateValue();
        dlt.setPrimaryInfo(genericScale.getName());
        // This label does not depend on the scale instance.
        dlt.setSecondaryInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.genericscale.secondaryInfo"));
        return dlt;
    }
}
