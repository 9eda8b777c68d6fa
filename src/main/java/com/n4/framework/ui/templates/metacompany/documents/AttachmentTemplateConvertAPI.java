/*
 * Converts an Attachment into the object a template shows by returning its document object
 * reference; any other source fails the cast.
 */
package com.n4.framework.ui.templates.metacompany.documents;

import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.ui.templates.N4TemplateConvertAPIToN4TemplateObject;

public class AttachmentTemplateConvertAPI implements N4TemplateConvertAPIToN4TemplateObject {

    @Override
    public Object getN4TemplateObject(Object source) {
        return ((Attachment)source).getDocumentObjRef();
    }

}
