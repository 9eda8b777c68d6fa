/*
 * Turns a DORef into a one-line template value that holds the name from its display info, but only
 * for the SingleLineNoImage template ID. Any other ID gets null.
 */
package com.n4.framework.ui.templates.model;

import com.n4.framework.model.DORef;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class DORefTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object instance) {
        if ("SingleLineNoImage".equals(templateID)) {
            DORef doRef = (DORef) instance;
            // A DORef without display info yields a null name rather than a NullPointerException.
            String displayName = doRef.getDisplayInfo() != null ? doRef.getDisplayInfo().getName() : null;
            return new N4TemplateValueWithTemplateID(new SingleLineTemplateValue(displayName), null);
        }
        return null;
    }
}
