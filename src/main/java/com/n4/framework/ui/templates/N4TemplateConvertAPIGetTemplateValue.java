package com.n4.framework.ui.templates;

import com.n4.framework.model.TemplateValue;

/**
 * Gives a TemplateValue describing the source object for display in a list.
 */
public interface N4TemplateConvertAPIGetTemplateValue {


	/* Return a {@link TemplateValue}, of the source object, which can be used to describe this object in a list.
	*
	* @param In_source       Describes the object the template view represents
	*
	* @return the TemplateValue
	*/
	TemplateValue getTemplateValue(Object In_source);

}
