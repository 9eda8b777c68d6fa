package com.n4.framework.ui.templates;

/**
 * Converts a source object into a template value that describes it in a list.
 */
public interface N4TemplateConvertAPIConvertToTemplateValue {

	/* Return a template value of the source object, which can be used to describe this object in a list.
	*
	* @param In_source       Describes the object the template view represents
	*
	* @return the template value
	*/
	public Object convertToTemplateValue(Object In_source);

}
