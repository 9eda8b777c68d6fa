package com.n4.framework.ui.templates;

/**
 * Gives the object used to describe the source object in a list.
 */
public interface N4TemplateConvertAPIToN4TemplateObject {

	/* Return the object, of the source object, which can be used to describe this object in a list.
	*
	* @param In_source       Describes the object the template view represents
	*
	* @return the template object
	*/
	public Object getN4TemplateObject(Object In_source);

}
