/*
 * Lets a SelectionInputComponentDelegate act as a SelectionInputFieldDelegate for selection input
 * fields. Each method casts the incoming field to N4SelectionInputComponentWrapperComponentAPI and
 * takes its getComponentAPI() result. It then calls the same-named method on the wrapped component
 * delegate with the other arguments unchanged. Grouping, option templates, context menus, value
 * matching, value conversion and option enabling all come from that one delegate. The wrapper
 * stores no state besides it, so one instance can serve any number of wrapped fields.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.input.fields.SelectionInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.SelectionInputComponentDelegate;

public class N4SelectionInputComponentDelegate2FieldWrapper<VALUE, OPTION> implements SelectionInputFieldDelegate<SelectionInputField<VALUE, OPTION>, VALUE, OPTION> 
{
	/**
	 * Final and set once. The wrapped delegate is typed on the component interface, not the field
	 * interface, which is the whole reason for the cast in each method.
	 */
	private final SelectionInputComponentDelegate<SelectionInputComponent<VALUE, OPTION>, VALUE, OPTION> m_api;

	/**
	 * No null check; a null delegate fails with NullPointerException on the first call.
	 */
	public N4SelectionInputComponentDelegate2FieldWrapper(SelectionInputComponentDelegate<SelectionInputComponent<VALUE, OPTION>, VALUE, OPTION> api)
	{
		m_api = api;
	}
	
	@Override
	public boolean shouldPerformCustomGrouping(SelectionInputField<VALUE, OPTION> selectionInputField)
	{
		// Fields not created as selection component wrappers cause a ClassCastException here and
		// in every other method of this class.
		return m_api.shouldPerformCustomGrouping(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectionInputField).getComponentAPI());
	}

	@Override
	public String getGroupValueForItem(SelectionInputField<VALUE, OPTION> selectionInputField, OPTION item)
	{
		return m_api.getGroupValueForItem(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectionInputField).getComponentAPI(), item);
	}

	@Override
	public String getGroupLabel(SelectionInputField<VALUE, OPTION> selectionInputField, Object groupValue)
	{
		return m_api.getGroupLabel(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectionInputField).getComponentAPI(), groupValue);
	}

	@Override
	public String getGroupIcon(SelectionInputField<VALUE, OPTION> selectionInputField, Object groupValue)
	{
		return m_api.getGroupIcon(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectionInputField).getComponentAPI(), groupValue);
	}

	@Override
	public ActionItem getGroupAction(SelectionInputField<VALUE, OPTION> selectionInputField, Object groupValue)
	{
		return m_api.getGroupAction(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectionInputField).getComponentAPI(), groupValue);
	}

	@Override
	public String getTextForEmptyGroup(SelectionInputField<VALUE, OPTION> selectionInputField, Object groupValue)
	{
		return m_api.getTextForEmptyGroup(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectionInputField).getComponentAPI(), groupValue);
	}

	@Override
	public TemplateConfig<OPTION> getTemplateConfigForOption(SelectionInputField<VALUE, OPTION> selectionInputField, OPTION item)
	{
		return m_api.getTemplateConfigForOption(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectionInputField).getComponentAPI(), item);
	}

	@Override
	public ActionItem[] getContextMenu(SelectionInputField<VALUE, OPTION> selectionInputField, OPTION listItem)
	{
		// The array comes straight from the wrapped delegate and is not copied, so changes to it
		// act on whatever that delegate returned.
		return m_api.getContextMenu(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectionInputField).getComponentAPI(), listItem);
	}

	@Override
	public boolean doesOptionMatchValue(SelectionInputField<VALUE, OPTION> selectionInputField, OPTION listItem, VALUE targetValue)
	{
		// Matching is decided only by the wrapped delegate; this method adds no equality check of
		// its own.
		return m_api.doesOptionMatchValue(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectionInputField).getComponentAPI(), listItem, targetValue);
	}

	@Override
	public Promise<VALUE, ?> convertToValue(SelectionInputField<VALUE, OPTION> selectionInputField, OPTION listItem)
	{
		// The Promise is forwarded as is, so any failure in converting the chosen option reaches
		// the caller through it.
		return m_api.convertToValue(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectionInputField).getComponentAPI(), listItem);
	}

	@Override
	public boolean isOptionEnabled(SelectionInputField<VALUE, OPTION> selectionInputField, OPTION option, Object groupValue)
	{
		// The group value is forwarded as the opaque Object produced by the grouping methods, so
		// enabling can depend on the group.
		return m_api.isOptionEnabled(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectionInputField).getComponentAPI(), option, groupValue);
	}

	@Override
	public String getOptionListLabel(SelectionInputField<VALUE, OPTION> selectionInputField)
	{
		return m_api.getOptionListLabel(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectionInputField).getComponentAPI());
	}

	@Override
	public ActionItem getOptionListAction(SelectionInputField<VALUE, OPTION> selectionInputField)
	{
		return m_api.getOptionListAction(((N4SelectionInputComponentWrapperComponentAPI<VALUE, OPTION>) selectionInputField).getComponentAPI());
	}

}
