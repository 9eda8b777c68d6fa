/*
 * Adapts an option customization delegate written for selection input components to selection
 * input fields. Both methods cast the field to N4SelectionInputComponentWrapperComponentAPI and
 * forward its component and the option to the wrapped delegate.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.toolbar.input.fields.SelectionInputComponent;

public class N4SelectionInputComponentOptionCustomizationDelegate2FieldWrapper<VALUE, OPTION> implements OptionCustomizationDelegate<SelectionInputField<VALUE, OPTION>, OPTION>
{
	/**
	 * Final reference to the delegate that decides customization state and editors.
	 */
	private final OptionCustomizationDelegate<SelectionInputComponent<VALUE, OPTION>, OPTION> m_api;

	public N4SelectionInputComponentOptionCustomizationDelegate2FieldWrapper(OptionCustomizationDelegate<SelectionInputComponent<VALUE, OPTION>, OPTION> api)
	{
		m_api = api;
	}

	@Override
	public OptionCustomizationState getCustomizationStateForOption(SelectionInputField<VALUE, OPTION> selectInputField, OPTION option)
	{
		// A field that is not a selection component wrapper throws ClassCastException here.
		return m_api.getCustomizationStateForOption(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectInputField).getComponentAPI(), option);
	}

	@Override
	public ValueEditor<?, OPTION> getCustomizationEditorForOption(SelectionInputField<VALUE, OPTION> selectInputField, OPTION listItem)
	{
		// The editor instance comes from the wrapped delegate and is returned without being
		// wrapped.
		return m_api.getCustomizationEditorForOption(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectInputField).getComponentAPI(), listItem);
	}

}
