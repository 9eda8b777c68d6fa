package com.n4.framework.ui.templates;

import com.n4.framework.model.TemplateValue;

/**
 * Method to access a template value for an JTL value.
 */
public interface N4TemplateConvertAPIJTLToTemplateValue
{
	/* Return a {@link TemplateValue}, of the source object, which can be used to describe this object in a list.
	*
	* @param In_jtlValue Describes the JTL object the template view represents
	*
	* @return the TemplateValue
	*/
	TemplateValue getTemplateValueFromJTL(Object In_jtlValue);
}
