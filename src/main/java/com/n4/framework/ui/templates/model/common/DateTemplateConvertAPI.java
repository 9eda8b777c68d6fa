/*
 * Shows a Date as one primary line in the SHORT date format.
 */
package com.n4.framework.ui.templates.model.common;

import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Date;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.PlatformTemplateValue;

public class DateTemplateConvertAPI
    implements N4TemplateConvertAPIGetTemplateValue
{
    @Override
    public TemplateValue getTemplateValue(Object object)
    {
        final Date value = (Date) object;
        final PlatformTemplateValue result = new PlatformTemplateValue();
        // The formatter is fetched on each call with SHORT style and null as the second argument.
        // No secondary line is set.
        result.setPrimaryInfo(
            DateFormat.getDateFormat(DateFormat.FORMAT.SHORT, null).format(
                value));

        return result;
    }
}
