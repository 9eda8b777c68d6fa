/*
 * Shows a DateTime across two lines, using the framework's DateFormat for both.
 */
package com.n4.framework.ui.templates.model.common;

import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.PlatformTemplateValue;

public class DateTimeTemplateConvertAPI
    implements N4TemplateConvertAPIGetTemplateValue
{
    @Override
    public TemplateValue getTemplateValue(Object object)
    {
        final DateTime value = (DateTime) object;
        final PlatformTemplateValue result = new PlatformTemplateValue();
        // Date style SHORT with time style NONE fills the primary line with the date part.
        result.setPrimaryInfo(DateFormat.getDateTimeFormat(DateFormat.FORMAT.SHORT,
            DateFormat.FORMAT.NONE, null).format(value));
        // The styles are swapped here, NONE then SHORT, so the secondary line shows the time part
        // and one value becomes a date line above a time line.
        result.setSecondaryInfo(DateFormat.getDateTimeFormat(DateFormat.FORMAT.NONE,
            DateFormat.FORMAT.SHORT, null).format(value));
        return result;
    }
}
