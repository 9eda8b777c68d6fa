/*
 * Shows a GlobalFeatureDisplayObject as two lines: its name and its group's localized name.
 */
package com.n4.framework.ui.templates.graph.features;

import com.n4.framework.graph.features.GlobalFeatureDisplayObject;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;

public class GlobalFeatureDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue
{

    public TemplateValue getTemplateValue(Object accessedFromInstance)
    {
        GlobalFeatureDisplayObject globalFeatureDisplayObject = (GlobalFeatureDisplayObject)accessedFromInstance;
        DoubleLineTemplateValue tv = new DoubleLineTemplateValue();
        tv.setPrimaryInfo(globalFeatureDisplayObject.getName());
        // Without a group, the value has only the primary line.
        if (globalFeatureDisplayObject.getGroup() != null) tv.setSecondaryInfo(globalFeatureDisplayObject.getGroup().getLocalizedString());
        return tv;
    }

}
