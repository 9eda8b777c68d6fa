package com.n4.framework.ui_api.app.menu.itemgroups;

import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.query.Scope;

/**
 * <p>
 * <code>DynamicMenuItemGroup</code> represents a group of database items.
 * For every database item in {@code scope} a menu item is added.
 * </p>
 *
 */
public class DynamicMenuItemGroup<T extends ReferenceableDataObject> implements MenuItemGroup  {

	/**
	 * <p>
	 * identifier for workflow model
	 * </p>
	 */
	public String identifier;
	
	/**
	 * <p>
	 * determines which objects are observed and displayed in this item group
	 * </p>
	 */
	public Scope<T> scope;

	/**
	 * <p>
	 * provides callbacks, which will be called to provide menu item representation
	 * for an object.
	 * </p>
	 */
	public DynamicMenuItemGroupDelegate<T> delegate;
}
