/*
 * Maps an incoming SentItem to its companion reference for template use; any other type fails the
 * cast with ClassCastException.
 */
package com.n4.framework.ui.templates.coreservices.inbox;

import com.n4.framework.coreservices.inbox.SentItem;
import com.n4.framework.ui.templates.N4TemplateConvertAPIToN4TemplateObject;

public class SentItemTemplateConvertAPI implements N4TemplateConvertAPIToN4TemplateObject {

	@Override
	public Object getN4TemplateObject(Object incoming)
	{
		return ((SentItem)incoming).getCompanionRef();
	}
}
