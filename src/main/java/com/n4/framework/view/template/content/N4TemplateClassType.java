/*
 * Plain enumeration of template content class types, carrying no data.
 */
package com.n4.framework.view.template.content;

public enum N4TemplateClassType
{
	ACTION,
	PRIMARY,
	SECONDARY,
	ADDITIONAL,
	CONTEXT,
	VALUE,
	SECONDARY_VALUE,
	DERIVED_VALUE
}
