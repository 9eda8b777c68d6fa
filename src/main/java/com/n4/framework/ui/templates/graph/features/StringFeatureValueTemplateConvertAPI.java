/*
 * Shows a StringFeatureValue as two lines. When a custom name is set, it goes on top and the value
 * goes below; otherwise the value alone fills the top line. The "WithEditAction" template reuses
 * this same value.
 */
package com.n4.framework.ui.templates.graph.features;

import com.n4.framework.graph.features.StringFeatureValue;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class StringFeatureValueTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate
{

    /**{@inheritDoc}**/
    public TemplateValue getTemplateValue(Object accessedFromInstance)
    {
        StringFeatureValue stringFeatureValue = (StringFeatureValue)accessedFromInstance;
        DoubleLineTemplateValue templateValue = new DoubleLineTemplateValue();
        // Only a non-null custom name moves the value to the secondary line.
        if (stringFeatureValue.getCustomName() != null)
        {
            templateValue.setPrimaryInfo(stringFeatureValue.getCustomName());
            templateValue.setSecondaryInfo(stringFeatureValue.getValue());
        }
        else
        {
            // The secondary line stays unset here.
            templateValue.setPrimaryInfo(stringFeatureValue.getValue());
        }
        return templateValue;
    }

    /**{@inheritDoc}**/
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object instance)
    {
        // This template shows exactly the default value. Every other template name returns null.
        if ("WithEditAction".equals(templateName))
        {
            return new N4TemplateValueWithTemplateID(getTemplateValue(instance), null);
        }
        return null;
    }

}
