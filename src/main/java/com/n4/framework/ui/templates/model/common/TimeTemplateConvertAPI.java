/*
 * Formats a Time as a short time string, asking DateFormat for a new formatter on each call, and
 * puts it into the primary info of a PlatformTemplateValue, leaving the other fields unset.
 */
package com.n4.framework.ui.templates.model.common;

import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Time;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.PlatformTemplateValue;

public class TimeTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue {
	
    @Override
	public TemplateValue getTemplateValue(Object obj) {
		Time tm = (Time)obj;
		
		PlatformTemplateValue ptv = new PlatformTemplateValue();
		DateFormat format = DateFormat.getTimeFormat(DateFormat.FORMAT.SHORT, null);
    	ptv.setPrimaryInfo(format.format(tm));
		return ptv;
	}
}
