/*
 * Adapts a collection filter delegate written for selection input components to selection input
 * fields. It casts the field it is given to N4SelectionInputComponentWrapperComponentAPI and
 * filters through the wrapped delegate.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.CollectionFilterDelegate;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.toolbar.input.fields.SelectionInputComponent;

public class N4SelectionInputComponentCollectionFilterDelegate2FieldWrapper<VALUE, OPTION> implements CollectionFilterDelegate<SelectionInputField<VALUE, OPTION>, OPTION>
{
	private final CollectionFilterDelegate<SelectionInputComponent<VALUE, OPTION>, OPTION> m_api;

	public N4SelectionInputComponentCollectionFilterDelegate2FieldWrapper(CollectionFilterDelegate<SelectionInputComponent<VALUE, OPTION>, OPTION> api)
	{
		m_api = api;
	}

	@Override
	public Object getFilteredCollection(SelectionInputField<VALUE, OPTION> component, String filterPath, Object collection)
	{
		// The filter path and collection pass through unchanged. A field that does not implement
		// the wrapper interface throws ClassCastException here.
		return m_api.getFilteredCollection(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) component).getComponentAPI(), filterPath, collection);
	}

}
