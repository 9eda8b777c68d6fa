/*
 * Maps a Participant to the contact object its contact ref points to, or to null when it has no
 * contact ref; input of any other type throws ClassCastException.
 */
package com.n4.framework.ui.templates.model.common;

import com.n4.framework.model.common.AbstractContactRef;
import com.n4.framework.model.common.Participant;
import com.n4.framework.ui.templates.N4TemplateConvertAPIToN4TemplateObject;

public class ParticipantTemplateConvertAPI implements N4TemplateConvertAPIToN4TemplateObject {
	
    @Override
    public Object getN4TemplateObject(Object item){
        AbstractContactRef abstractContactRef = ((Participant) item).getContactRef();
        return (abstractContactRef != null) ? abstractContactRef.getContactObjRef() : null;
    }
}
