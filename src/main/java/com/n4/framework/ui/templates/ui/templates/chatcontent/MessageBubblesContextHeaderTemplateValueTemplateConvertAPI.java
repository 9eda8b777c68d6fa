/*
 * Converts an arbitrary data object into a MessageBubblesContextHeaderTemplateValue by reflection.
 * The object's name becomes the primary info; a DORef is then swapped for its display info before
 * the look-ups. If getOriginator and getSendDate exist and return usable values, the originator's
 * name and the formatted date are pushed onto the secondary infos, in that order. A missing method
 * or a null result adds nothing.
 */
package com.n4.framework.ui.templates.ui.templates.chatcontent;

import com.n4.framework.model.DORef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertToTemplateValue;
import com.n4.framework.ui.templates.chatcontent.MessageBubblesContextHeaderTemplateValue;
import com.n4.framework.util.N4CoreHelper;

import java.lang.reflect.Method;

public class MessageBubblesContextHeaderTemplateValueTemplateConvertAPI implements N4TemplateConvertAPIConvertToTemplateValue {
    @Override
    public Object convertToTemplateValue(Object aObject) {
        MessageBubblesContextHeaderTemplateValue modelValue = new MessageBubblesContextHeaderTemplateValue();
        // The name is taken before a DORef is unwrapped, so a reference is named by the reference
        // itself, not by its display info.
        modelValue.setPrimaryInfo(N4CoreHelper.nameFromDataObject(aObject));
        modelValue.setContextInfo("TBD");

        if(aObject instanceof DORef)
            aObject = ((DORef)aObject).getDisplayInfo();

        // objectRespondToMethod yields null when the object has no getOriginator, and that case is
        // skipped.
        Method originatorGetter = N4CoreHelper.objectRespondToMethod(aObject, "getOriginator", null);
        if (originatorGetter != null){
            Object originator = N4CoreHelper.objectInvokeMethod(originatorGetter, aObject);
            if(originator != null){
                String originatorName = N4CoreHelper.nameFromDataObject(originator);
                // The originator is pushed before the send date, which fixes their order in the
                // joined secondary line.
                modelValue.getSecondaryInfos().push(originatorName);
            }
        }

        Method sendDateGetter = N4CoreHelper.objectRespondToMethod(aObject, "getSendDate", null);
        if (sendDateGetter != null) {
            Object sendDate = N4CoreHelper.objectInvokeMethod(sendDateGetter, aObject);
            // A DateTime gets short date and short time; a Date gets a short date only; any other
            // result, including null, adds nothing.
            if (sendDate instanceof DateTime)
                modelValue.getSecondaryInfos().push(DateFormat.getDateTimeFormat(DateFormat.FORMAT.SHORT, DateFormat.FORMAT.SHORT, null).format(sendDate));
            else if(sendDate instanceof Date)
                modelValue.getSecondaryInfos().push(DateFormat.getDateFormat(DateFormat.FORMAT.SHORT, null).format(sendDate));
        }

        return modelValue;
    }
}
