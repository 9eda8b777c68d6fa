/*
 * For an AbstractContactRef model, supplies the object returned by getContactObjRef as the
 * template object; any other instance fails the cast.
 */
package com.n4.framework.ui.templates.model.common;

import com.n4.framework.model.common.AbstractContactRef;
import com.n4.framework.ui.templates.N4TemplateConvertAPIToN4TemplateObject;

public class AbstractContactRefTemplateConvertAPI implements N4TemplateConvertAPIToN4TemplateObject {
   
    @Override
    public Object getN4TemplateObject(Object modelInstance) {
        AbstractContactRef abstractContactRef = (AbstractContactRef) modelInstance;
        return abstractContactRef.getContactObjRef();
    }
}
