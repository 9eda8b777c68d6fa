/*
 * Lets a related-items delegate written for a component type serve a field type. Each method drops
 * the field argument it receives. It calls getComponentAPI() on the stored delegator and passes
 * that object to the wrapped delegate in its place. All other arguments go through unchanged, and
 * the wrapped delegate's result comes back as is. Because the delegator is asked on every call,
 * the component it returns may change between calls. The constructor is package-private, so only
 * code in this package can build the wrapper.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.RelatedItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

public class N4RelatedItemsHandlingDelegate2FieldWrapper<FIELD_API, COMPONENT_API, ITEMS, TARGET> implements RelatedItemsHandlingDelegate<FIELD_API, ITEMS, TARGET>
{
	/**
	 * Wrapped delegate that does all the work; this class adds no logic of its own around it.
	 */
	private RelatedItemsHandlingDelegate<COMPONENT_API, ITEMS, TARGET> m_api;
	/**
	 * Source of the component object; it must be able to answer getComponentAPI() whenever any
	 * delegate method runs, not just at construction.
	 */
	private N4RelatedItemsHandlingDelegateWrapperComponentAPI<COMPONENT_API> m_componentDelegator;

	/**
	 * Neither argument is checked, so a null only shows up as a NullPointerException on the first
	 * delegated call.
	 */
	N4RelatedItemsHandlingDelegate2FieldWrapper(RelatedItemsHandlingDelegate<COMPONENT_API, ITEMS, TARGET> api, N4RelatedItemsHandlingDelegateWrapperComponentAPI<COMPONENT_API> componentDelegator)
	{
		m_api = api;
		m_componentDelegator = componentDelegator;
	}

	@Override
	public Object getRelatedItems(FIELD_API component, TARGET targetField)
	{
		// The result is typed Object and is returned without conversion, so callers get exactly
		// the shape the wrapped delegate produces.
		return m_api.getRelatedItems(m_componentDelegator.getComponentAPI(), targetField);
	}

	@Override
	public Promise<TARGET, ?> convertToTarget(FIELD_API component, ITEMS item)
	{
		// The Promise is handed back untouched; any asynchronous conversion and its failure stay
		// with the wrapped delegate.
		return m_api.convertToTarget(m_componentDelegator.getComponentAPI(), item);
	}

	@Override
	public TemplateConfig<ITEMS> getTemplateConfigForRelatedItem(FIELD_API component, ITEMS item)
	{
		return m_api.getTemplateConfigForRelatedItem(m_componentDelegator.getComponentAPI(), item);
	}

	@Override
	public String getRelatedItemsListLabel(FIELD_API component)
	{
		return m_api.getRelatedItemsListLabel(m_componentDelegator.getComponentAPI());
	}

	@Override
	public String getRelatedItemsListIcon(FIELD_API component)
	{
		return m_api.getRelatedItemsListIcon(m_componentDelegator.getComponentAPI());
	}

	@Override
	public ActionItem getRelatedItemsListAction(FIELD_API component)
	{
		return m_api.getRelatedItemsListAction(m_componentDelegator.getComponentAPI());
	}

	@Override
	public boolean shouldPerformCustomGrouping(FIELD_API component)
	{
		return m_api.shouldPerformCustomGrouping(m_componentDelegator.getComponentAPI());
	}

	@Override
	public String getGroupValueForItem(FIELD_API component, ITEMS item)
	{
		return m_api.getGroupValueForItem(m_componentDelegator.getComponentAPI(), item);
	}

	/**
	 * The group value is passed through as an opaque Object, matching what getGroupValueForItem
	 * returned for the same component.
	 */
	@Override
	public String getGroupLabel(FIELD_API component, Object groupValue)
	{
		return m_api.getGroupLabel(m_componentDelegator.getComponentAPI(), groupValue);
	}

	@Override
	public String getGroupIcon(FIELD_API component, Object groupValue)
	{
		return m_api.getGroupIcon(m_componentDelegator.getComponentAPI(), groupValue);
	}

	@Override
	public ActionItem getGroupAction(FIELD_API component, Object groupValue)
	{
		return m_api.getGroupAction(m_componentDelegator.getComponentAPI(), groupValue);
	}

	@Override
	public String getTextForEmptyGroup(FIELD_API component, Object groupValue)
	{
		return m_api.getTextForEmptyGroup(m_componentDelegator.getComponentAPI(), groupValue);
	}

}
