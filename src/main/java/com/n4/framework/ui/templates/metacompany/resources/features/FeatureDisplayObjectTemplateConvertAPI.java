/*
 * Turns a feature display object into a two-line template value, with the name as the primary line
 * and, only when the object has a group, that group's localized string as the secondary line.
 */
package com.n4.framework.ui.templates.metacompany.resources.features;

import com.n4.framework.metacompany.resources.features.FeatureDisplayObject;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;

public class FeatureDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue {
    @Override
    public TemplateValue getTemplateValue(Object pDataObject) {
        // The cast throws ClassCastException for any other type, and a null argument fails in the
        // private overload at the first getter call.
        return this.getTemplateValue((FeatureDisplayObject)pDataObject);
    }

    private TemplateValue getTemplateValue(FeatureDisplayObject object) {
        DoubleLineTemplateValue v = new DoubleLineTemplateValue();
        v.setPrimaryInfo(object.getName());
        if(object.getGroup() != null) {
            v.setSecondaryInfo(object.getGroup().getLocalizedString());
        }
        return v;
    }
}
