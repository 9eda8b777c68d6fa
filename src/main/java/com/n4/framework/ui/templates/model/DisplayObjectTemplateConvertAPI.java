/*
 * Converts a DisplayObject into a one-line template value carrying its name when the
 * SingleLineNoImage template is requested, and returns null for every other template ID.
 */
package com.n4.framework.ui.templates.model;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class DisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object instance) {
        if ("SingleLineNoImage".equals(templateID)) {
            // The cast throws ClassCastException if the instance is not a DisplayObject.
            DisplayObject displayObject = (DisplayObject) instance;
            return new N4TemplateValueWithTemplateID( new SingleLineTemplateValue(displayObject.getName()),null);
        }
        return null;
    }
}
