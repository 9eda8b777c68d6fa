/*
 * Adapts an option set modification delegate written for selection input components to selection
 * input fields. Each method casts the field to N4SelectionInputComponentWrapperComponentAPI and
 * calls the wrapped delegate with the field's component. The add flow spans several methods: the
 * action, then a picker, editor or option for a chosen AddItemOption, then handleAddOption. All of
 * them reach the same delegate, so state that delegate keeps between those calls carries over.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.toolbar.input.fields.SelectionInputComponent;

public class N4SelectionInputComponentOptionSetModificationDelegate2FieldWrapper<VALUE, OPTION> implements OptionSetModificationDelegate<SelectionInputField<VALUE, OPTION>, OPTION>
{
	/**
	 * Final and never replaced; every add and remove request ends in this delegate.
	 */
	private final OptionSetModificationDelegate<SelectionInputComponent<VALUE, OPTION>, OPTION> m_api;

	public N4SelectionInputComponentOptionSetModificationDelegate2FieldWrapper(OptionSetModificationDelegate<SelectionInputComponent<VALUE, OPTION>, OPTION> api)
	{
		m_api = api;
	}

	@Override
	public boolean canRemoveOption(SelectionInputField<VALUE, OPTION> selectInputField, OPTION selectedOption)
	{
		// Permission to remove comes only from the wrapped delegate; this wrapper does not check
		// it again.
		return m_api.canRemoveOption(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectInputField).getComponentAPI(), selectedOption);
	}

	@Override
	public AddItemAction getAddOptionAction(SelectionInputField<VALUE, OPTION> selectInputField)
	{
		return m_api.getAddOptionAction(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectInputField).getComponentAPI());
	}

	@Override
	public ObjectPicker<OPTION, ?> getPickerForAddOption(SelectionInputField<VALUE, OPTION> selectInputField, AddItemOption addItemOption)
	{
		// The AddItemOption is passed unchanged, so the picker here, the editor and the option
		// below are all chosen by the same key.
		return m_api.getPickerForAddOption(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectInputField).getComponentAPI(), addItemOption);
	}

	@Override
	public ValueEditor<?, OPTION> getEditorForAddOption(SelectionInputField<VALUE, OPTION> selectInputField, AddItemOption addItemOption)
	{
		return m_api.getEditorForAddOption(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectInputField).getComponentAPI(), addItemOption);
	}

	@Override
	public Promise<OPTION, ?> getOptionForAddOption(SelectionInputField<VALUE, OPTION> selectInputField, AddItemOption addItemOption)
	{
		return m_api.getOptionForAddOption(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectInputField).getComponentAPI(), addItemOption);
	}

	@Override
	public Promise<Void, ?> handleAddOption(SelectionInputField<VALUE, OPTION> selectInputField, OPTION option)
	{
		// The returned Promise is the wrapped delegate's own, so completion and failure of the add
		// are reported unchanged.
		return m_api.handleAddOption(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectInputField).getComponentAPI(), option);
	}

	@Override
	public Promise<Void, ?> handleRemoveOption(SelectionInputField<VALUE, OPTION> selectInputField, OPTION option)
	{
		// Removal is not preceded by a canRemoveOption check here; callers must decide whether to
		// ask first.
		return m_api.handleRemoveOption(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectInputField).getComponentAPI(), option);
	}

}
