/*
 * Turns a feature display-info object into a two-line template value, with the name on the primary
 * line and, when a group is present, the group's localized string on the secondary line.
 */
package com.n4.framework.ui.templates.metacompany.resources.features;

import com.n4.framework.metacompany.resources.features.FeatureDisplayInfo;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;

public class FeatureDisplayInfoTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue {
    @Override
    public TemplateValue getTemplateValue(Object pDataObject) {
        // The public entry casts its argument, so any object of another type throws
        // ClassCastException, and a null one fails on its first getter.
        return this.getTemplateValue((FeatureDisplayInfo)pDataObject);
    }

    private TemplateValue getTemplateValue(FeatureDisplayInfo info) {
        DoubleLineTemplateValue v = new DoubleLineTemplateValue();
        v.setPrimaryInfo(info.getName());
        // When there is no group, the secondary line is left unset.
        if(info.getGroup() != null) {
            v.setSecondaryInfo(info.getGroup().getLocalizedString());
        }
        return v;
    }
}
