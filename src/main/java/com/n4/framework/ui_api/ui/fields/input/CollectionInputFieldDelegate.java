package com.n4.framework.ui_api.ui.fields.input;

import com.n4.framework.N4MustOverrideMethodException;
import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

/**
 * Callbacks for a CollectionInputField; only getAddItemAction, canRemoveItem, handleAddItem and
 * handleRemoveItem have no default.
 */
public interface CollectionInputFieldDelegate<T>
{
	/**
	 * Returns additional action items to be displayed within a guided selection input field for a collection.
	 * Return null if no additional action items are to be added.
	 *
	 * @param items      the current menu item array as sent by the controller
	 */
	default ActionItem getItemListAction(CollectionInputField<T> inputField, Iterable<T> items) { return null; }

	/**
	 * Returns the actiontype set for the addItem action.
	 */
	AddItemAction getAddItemAction(CollectionInputField<T> inputField);

	/**
	 * Returns a picker.
	 * Must be implemented by fields using PICK as 'add item' action type.
	 */
	default ObjectPicker<T, ?> getPickerForAddItem(CollectionInputField<T> inputField, AddItemOption option)
	{
		// The default throws when called rather than failing at compile time, so a PICK field
		// without an override fails only once this is invoked.
		throw new N4MustOverrideMethodException("Must override getPickerForAddItem when using PICK as 'add item' action type");
	}

	/**
	 * Returns an editor for creating a new item.
	 * Must be implemented by fields using CREATE as 'add item' action type.
	 */
	default ValueEditor<?, T> getEditorForAddItem(CollectionInputField<T> inputField, AddItemOption option)
	{
		// Same rule for CREATE: without an override this throws on first use.
		throw new N4MustOverrideMethodException("Must override getEditorForAddItem when using CREATE as 'add item' action type");
	}

	/**
	 * Returns a promise for selecting a new item.
	 * Must be implemented by fields using CUSTOM as 'add item' action type.
	 */
	default Promise<T, ?> getItemForAddItem(CollectionInputField<T> inputField, AddItemOption option)
	{
		// Same rule for CUSTOM; without an override this throws on first use.
		throw new Error("Must override getItemForAddItem when using CUSTOM as 'add item' action type");
	}

	/**
	 * Returns whether the given item may be removed from this collection input field.
	 */
	boolean canRemoveItem(CollectionInputField<T> inputField, T item);

	/**
	 * Handles addItem action of a collection: Is called when the user picked a new item for this collection input field.
	 */
	void handleAddItem(CollectionInputField<T> inputField, T item);

	/**
	 * Handles removeItem action of a collection: Is called when the user removes an item from this collection input field.
	 *
	 * @param value  the item to remove
	 */
	void handleRemoveItem(CollectionInputField<T> inputField, T value);

	/**
	 * Returns the per item TemplateConfig for this collection's guided selection input field.
	 * When null is returned for an item, it will be shown as a simple value.
	 */
	default TemplateConfig<T> getTemplateConfigForItem(CollectionInputField<T> inputField, T item) { return null; }

	/**
	 * Returns the default label text to be used when the collection has TEMPLATE display
	 * and the ActionItems are all added to just one list without a specific section.
	 * Note that this label will only be displayed before the first ActionItem and while all ActionItems
	 * have the default section (null).
	 * It is recommended to add collapsed=true to the ActionItems when they are all added together
	 * with just one label.
	 * Return null when no label is needed.
	 *
	 * @param items      the current menu item array as sent by the controller
	 */
	default String getItemListLabel(CollectionInputField<T> inputField, Iterable<T> items) { return null; }
}
