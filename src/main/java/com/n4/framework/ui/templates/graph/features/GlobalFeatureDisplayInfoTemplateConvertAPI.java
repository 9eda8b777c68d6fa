/*
 * Shows a GlobalFeatureDisplayInfo as two lines: its name and its group's localized name.
 */
package com.n4.framework.ui.templates.graph.features;

import com.n4.framework.graph.features.GlobalFeatureDisplayInfo;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;

public class GlobalFeatureDisplayInfoTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue
{
    public TemplateValue getTemplateValue(Object accessedFromInstance)
    {
        GlobalFeatureDisplayInfo globalFeatureDisplayInfo = (GlobalFeatureDisplayInfo)accessedFromInstance;
        DoubleLineTemplateValue tv = new DoubleLineTemplateValue();
        tv.setPrimaryInfo(globalFeatureDisplayInfo.getName());
        // Without a group, the secondary line stays unset.
        if (globalFeatureDisplayInfo.getGroup() != null) tv.setSecondaryInfo(globalFeatureDisplayInfo.getGroup().getLocalizedString());
        return tv;
    }
}
