/*
 * Adapts a none-option delegate written for selection input components to selection input fields.
 * Each method casts the field to N4SelectionInputComponentWrapperComponentAPI. It then asks the
 * wrapped delegate, passing the field's component and the none option unchanged.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.input.fields.SelectionInputComponent;

public class N4SelectionInputComponentNoneOptionDelegate2FieldWrapper<VALUE, OPTION> implements NoneOptionDelegate<SelectionInputField<VALUE, OPTION>, OPTION>
{
	/**
	 * Single wrapped delegate, fixed at construction.
	 */
	private final NoneOptionDelegate<SelectionInputComponent<VALUE, OPTION>, OPTION> m_api;

	public N4SelectionInputComponentNoneOptionDelegate2FieldWrapper(NoneOptionDelegate<SelectionInputComponent<VALUE, OPTION>, OPTION> api)
	{
		m_api = api;
	}

	@Override
	public OPTION getNoneOption(SelectionInputField<VALUE, OPTION> selectInputField)
	{
		// Whatever option the wrapped delegate returns, including null, is passed straight back to
		// the caller.
		return m_api.getNoneOption(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectInputField).getComponentAPI());
	}

	@Override
	public TemplateConfig<OPTION> getTemplateConfigForNoneOption(SelectionInputField<VALUE, OPTION> selectInputField, OPTION noneOption)
	{
		// The none option passed in is forwarded as given; the template, display mode, icon and
		// label all come from the wrapped delegate.
		return m_api.getTemplateConfigForNoneOption(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectInputField).getComponentAPI(), noneOption);
	}

	@Override
	public ObjectValueDisplayMode getObjectValueDisplayModeForNoneOption(SelectionInputField<VALUE, OPTION> selectInputField, OPTION noneOption)
	{
		return m_api.getObjectValueDisplayModeForNoneOption(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectInputField).getComponentAPI(), noneOption);
	}

	@Override
	public String getIconForNoneOption(SelectionInputField<VALUE, OPTION> selectInputField, OPTION noneOption)
	{
		return m_api.getIconForNoneOption(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectInputField).getComponentAPI(), noneOption);
	}

	@Override
	public String getLabelForNoneOption(SelectionInputField<VALUE, OPTION> selectInputField, OPTION noneOption)
	{
		return m_api.getLabelForNoneOption(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectInputField).getComponentAPI(), noneOption);
	}

}
