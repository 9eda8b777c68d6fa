/*
 * Hands the template layer the companion object of a share object, obtained through
 * getCompanionOf, in place of the share object itself.
 */
package com.n4.framework.ui.templates.sharing;

import com.n4.framework.sharing.AbstractShareObject;
import com.n4.framework.ui.templates.N4TemplateConvertAPIToN4TemplateObject;

public class AbstractShareObjectTemplateConvertAPI implements N4TemplateConvertAPIToN4TemplateObject {

    @Override
    public Object getN4TemplateObject(Object object) {
        // An argument of any other type throws ClassCastException; null passes the cast and then
        // fails on the call.
        AbstractShareObject abstractShareObject = (AbstractShareObject) object;
        return abstractShareObject.getCompanionOf();
    }
}
