package com.n4.framework.view.templatebasedlists;

import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

/***********************************************************************
 *
 *  N4TemplateBasedListDataProvider
 * 
 * <p>
 *  A developer needs to implement {@link #getTemplateConfigFor(Object)}
 *  throughout the use of an {@link N4TemplateBasedListView} to ultimately decide which elements of a list item
 *  will be displayed and what they will look like.
 * 
 ***********************************************************************/
public interface N4TemplateBasedListDataProvider<T>
{
	/**
	 * Provides the {@link TemplateConfig} used to render the supplied list item.
	 *
	 * @param item
	 *        The input object, representing a list item to be displayed in a list.
	 * @return The {@link TemplateConfig} used to display the given T.
	 */
	public TemplateConfig<T> getTemplateConfigFor( T item );
	
	/**
	 * 
	 * @param item
	 *        The input object, representing a list item to be displayed in a list.
	 * @return The object used as template value for the list item in case
	 * 		{@link #getTemplateValueFor(Object)} returns null.
	 */
	default Object getTemplateObjectFor( T item )
	{
		// The item itself is the template object by default, so a template that binds directly to
		// T needs no override. This is only used when getTemplateValueFor returns null. Null is
		// then passed on as the template value.
		return item;
	}

	/**
	 * @return the platform template value for the supplied item, or null to use
	 * 		{@link #getTemplateObjectFor(Object)} instead.
	 */
	default PlatformTemplateValue getTemplateValueFor( T item )
	{
		// Returning null is the normal case. N4TemplateBasedListItemMainElementView then falls
		// back to getTemplateObjectFor, so overriding only one of the two methods is enough.
		return null;
	}

	/**
	 * Allows to provide an {@link ActionItem} for a group of list items.
	 * 
	 * @return the represented ActionItem.
	 */
	default ActionItem getGlobalGroupAction()
	{
		// default: no group action available.
		return null;
	}

	/**
	 * Indicates secondary list support for the supplied item.
	 * 
	 * @param item
	 *        Item to determine whether a secondary list is supported or not.
	 * @return true if a secondary list is available otherwise false.
	 */
	default boolean hasSecondaryAction( T item )
	{
		// default: no secondary action used.
		return false;
	}

	/**
	 * Provides a secondary list to be shown for the supplied item. Returning
	 * null for a certain item is allowed, therefore not for each item a
	 * secondary list must be provided.
	 * 
	 * @param item
	 *        Item to find the secondary list for.
	 * @return The secondary {@linkplain N4TemplateBasedListView view}
	 *         representing the data for the supplied item.
	 */
	default N4TemplateBasedListView<?> getSecondaryActionTemplateBasedListViewFor( T item )
	{
		// Null is allowed for any item. If hasSecondaryAction is overridden without this method,
		// every item still reports null here. Callers must therefore handle a missing view even
		// when hasSecondaryAction returns true.
		return null;
	}

	/**
	 * Each {@link N4AddItemActionItem} describes a different entity which can be created.
	 * 
	 * @return AddItemActionItems describing the entities which can be created.
	 */
	default N4AddItemActionItem[] getAddItemActions()
	{
		// default: no entity creations available.
		return null;
	}

	/**
	 * Enable or disable the supplied item.
	 *
	 * @param item
	 *        Item, which may be disabled.
	 * @param objectFromProperty
	 *        Additional object supplied by the caller.
	 * @return true if the item is enabled otherwise false. The default is true.
	 */
	default boolean isEnabled( T item, Object objectFromProperty )
	{
		// default: every list item is enabled.
		return true;
	}

	/**
	 * Returns an array of items displayed in the context menu of the supplied item.
	 *
	 * @param item
	 *        Item, for which the context menu shall be retrieved.
	 * @return array of items displayed in the context menu.
	 */
	default ActionItem[] getContextMenu( T item )
	{
		// default: no options menu available.
		return null;
	}

	/**
	 * In case there must be an icon supplied for the displayed list, this one is retrieved here.
	 * @return id of the icon to be displayed.
	 */
	default String getGlobalListIcon()
	{
		// default: list has no icon.
		return null;
	}

	/**
	 * In case a label should be displayed for the supplied list, this one is
	 * retrieved here.
	 *
	 * @return label to be displayed for the list.
	 */
	default String getGlobalListLabel()
	{
		// default: list has no label.
		return null;
	}

	/**
	 * Item type which specifies whether the current item is part of selection.
	 * See {@link N4SelectionObjectType} for details.
	 *
	 * @return {@link N4SelectionObjectType}. The default is NONE.
	 */
	default N4SelectionObjectType getSelectionType( T item )
	{
		// default: list has no selection control.
		return N4SelectionObjectType.NONE;
	}

	/**
	 * This method allows you to specify that the size of the list is appended
	 * to the list label.
	 * 
	 * @return true, if the size of the list must be appended to the label.
	 *         Default is false.
	 */
	default boolean appendCountToListLabel()
	{
		// default: label text is not modified.
		return false;
	}

	/**
	 * This method allows you to specify the max. number of displayed items for
	 * this group.
	 * 
	 * @return max. number of displayed items for this group.
	 */
	default int getMaxItemsShownPerGroup()
	{
		// default: no limitation of items displayed inside a group.
		return -1;
	}
}
