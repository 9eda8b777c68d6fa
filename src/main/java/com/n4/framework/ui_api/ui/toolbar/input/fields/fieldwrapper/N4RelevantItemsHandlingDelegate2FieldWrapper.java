/*
 * Adapts a relevant-items delegate written for collection input components so it can be used where
 * collection input fields are expected. No component object is stored here. Each call instead
 * casts the incoming field to N4CollectionInputComponentWrapperComponentAPI and passes that
 * field's getComponentAPI() result to the wrapped delegate, together with the remaining arguments.
 * The wrapper works only with fields that implement that interface; any other CollectionInputField
 * makes every method throw ClassCastException. Results and promises come back from the wrapped
 * delegate unchanged.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.input.fields.CollectionInputComponent;

public class N4RelevantItemsHandlingDelegate2FieldWrapper<T, RELEVANTITEMS> implements RelevantItemsHandlingDelegate<CollectionInputField<T>, RELEVANTITEMS, T>
{
	/**
	 * The single delegate all calls are routed to; it is assigned once in the constructor and
	 * never replaced.
	 */
	private RelevantItemsHandlingDelegate<CollectionInputComponent<T>, RELEVANTITEMS, T> m_api;

	/**
	 * The delegate is not checked for null, so a missing one fails only when the first method is
	 * called.
	 */
	public N4RelevantItemsHandlingDelegate2FieldWrapper(RelevantItemsHandlingDelegate<CollectionInputComponent<T>, RELEVANTITEMS, T> api)
	{
		m_api = api;
	}

	@Override
	public boolean shouldPerformCustomGrouping(CollectionInputField<T> component)
	{
		// The cast to the wrapper interface is unchecked for T. The field must be such a wrapper,
		// and its component must use the same item type, or a mismatch surfaces only later, when
		// items are used.
		return m_api.shouldPerformCustomGrouping(((N4CollectionInputComponentWrapperComponentAPI<T>) component).getComponentAPI());
	}

	@Override
	public String getGroupValueForItem(CollectionInputField<T> component, RELEVANTITEMS item)
	{
		return m_api.getGroupValueForItem(((N4CollectionInputComponentWrapperComponentAPI<T>) component).getComponentAPI(), item);
	}

	@Override
	public String getGroupLabel(CollectionInputField<T> component, Object groupValue)
	{
		return m_api.getGroupLabel(((N4CollectionInputComponentWrapperComponentAPI<T>) component).getComponentAPI(), groupValue);
	}

	@Override
	public String getGroupIcon(CollectionInputField<T> component, Object groupValue)
	{
		return m_api.getGroupIcon(((N4CollectionInputComponentWrapperComponentAPI<T>) component).getComponentAPI(), groupValue);
	}

	@Override
	public ActionItem getGroupAction(CollectionInputField<T> component, Object groupValue)
	{
		return m_api.getGroupAction(((N4CollectionInputComponentWrapperComponentAPI<T>) component).getComponentAPI(), groupValue);
	}

	@Override
	public String getTextForEmptyGroup(CollectionInputField<T> component, Object groupValue)
	{
		return m_api.getTextForEmptyGroup(((N4CollectionInputComponentWrapperComponentAPI<T>) component).getComponentAPI(), groupValue);
	}

	@Override
	public Object getRelevantItems(CollectionInputField<T> component)
	{
		// The collection comes back typed Object, exactly as the wrapped delegate built it, with
		// no copying or filtering here.
		return m_api.getRelevantItems(((N4CollectionInputComponentWrapperComponentAPI<T>) component).getComponentAPI());
	}

	@Override
	public TemplateConfig<RELEVANTITEMS> getTemplateConfigForRelevantItem(CollectionInputField<T> component, RELEVANTITEMS item)
	{
		return m_api.getTemplateConfigForRelevantItem(((N4CollectionInputComponentWrapperComponentAPI<T>) component).getComponentAPI(), item);
	}

	@Override
	public String getRelevantItemsActionLabel(CollectionInputField<T> component)
	{
		return m_api.getRelevantItemsActionLabel(((N4CollectionInputComponentWrapperComponentAPI<T>) component).getComponentAPI());
	}

	@Override
	public String getRelevantItemsListLabel(CollectionInputField<T> component)
	{
		return m_api.getRelevantItemsListLabel(((N4CollectionInputComponentWrapperComponentAPI<T>) component).getComponentAPI());
	}

	@Override
	public Promise<T, ?> convertToTarget(CollectionInputField<T> component, RELEVANTITEMS item)
	{
		// The conversion Promise is returned as is, so completion and errors are decided entirely
		// by the wrapped delegate.
		return m_api.convertToTarget(((N4CollectionInputComponentWrapperComponentAPI<T>) component).getComponentAPI(), item);
	}

	@Override
	public Iterable<T> getMatchingValues(CollectionInputField<T> component, RELEVANTITEMS item, Iterable<T> existingValues)
	{
		// The existing values are forwarded as the same Iterable instance, and the matching result
		// is not checked or copied.
		return m_api.getMatchingValues(((N4CollectionInputComponentWrapperComponentAPI<T>) component).getComponentAPI(), item, existingValues);
	}

	@Override
	public String getRelevantItemsListIcon(CollectionInputField<T> component)
	{
		return m_api.getRelevantItemsListIcon(((N4CollectionInputComponentWrapperComponentAPI<T>) component).getComponentAPI());
	}

	@Override
	public ActionItem getRelevantItemsListAction(CollectionInputField<T> component)
	{
		return m_api.getRelevantItemsListAction(((N4CollectionInputComponentWrapperComponentAPI<T>) component).getComponentAPI());
	}

}
