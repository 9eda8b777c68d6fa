/*
 * Lets selection field wrappers expose their wrapped selection component to delegates expecting
 * the component type.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.toolbar.input.fields.SelectionInputComponent;

public interface N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>
{
	public SelectionInputComponent<VALUE, OPTION> getComponentAPI();
}
