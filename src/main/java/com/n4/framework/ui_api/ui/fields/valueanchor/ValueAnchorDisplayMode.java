/*
 * Ways a value anchor field can lay out its current value.
 */
package com.n4.framework.ui_api.ui.fields.valueanchor;

public enum ValueAnchorDisplayMode
{
	SINGLE_LINE,
	DOUBLE_LINE,
	STATUS_BADGE,
	TEMPLATE,
	IMAGE_LIST
}
