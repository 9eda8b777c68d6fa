package com.n4.framework.ui_api.app.menu.itemgroups;

import com.n4.framework.async.Promise;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.ui_api.app.Workflow;
import com.n4.framework.ui_api.app.menu.MenuItemBase;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;

/**
 * Only the first two methods must be implemented; the add item methods have throwing or null
 * defaults.
 */
public interface DynamicMenuItemGroupDelegate<T extends ReferenceableDataObject> {
	/**
	 * Called for each object in the group's scope to build that object's menu item.
	 */
	MenuItemBase getMenuItemForObject(DynamicMenuItemGroup<T> group, T object);
	
	String getObjectIDForWorkflow(DynamicMenuItemGroup<T> group, Workflow workflow);
	
	/**
	 * <p>
	 * If getAddItemAction returns an instance of {@class AddItemWorkflowPickerEditor},
	 * this method will determine, whether you will receive an initial editor to be configured,
	 * or an already configured picker.
	 * </p>
	 * <p>
	 * The option is used to find out, if 'create' or 'pick' should be supported.
	 * If only 'pick' is allowed in ObjectTypesForAddItemAction, just pick is shown in the
	 * {@class AddItemAction} or vice versa.
	 * </p>
	 * 
	 * @param group
	 * 		DynamicMenuItemGroup
	 * @param option
	 * 		option to be picked
	 * @return picker for an item
	 */
	default ObjectPicker<T, ?> getPickerForAddItem(
			DynamicMenuItemGroup<T> group,
			AddItemOption option){
	    // Error rather than an exception, so catch (Exception) blocks do not hide a missing
	    // override for a PICK action.
	    throw new Error("Must override getPickerForAddItem when using PICK as 'add item' action type");
	}

	/**
	 * <p>
	 * If getAddItemAction returns an instance of {@class AddItemWorkflowPickerEditor},
	 * this method will determine, whether you will receive an initial editor to be configured,
	 * or an already configured picker.
	 * </p>
	 * <p>
	 * The option is used to find out, if 'create' or 'pick' should be supported.
	 * If only 'create' is allowed in ObjectTypesForAddItemAction, just create is shown in a
	 * {@class AddItemAction} or vice versa.
	 * </p>
	 * 
	 * @param group
	 * 		DynamicMenuItemGroup
	 * @param option
	 * 		option to be picked
	 * @return editor
	 */
	default ValueEditor<?, T> getEditorForAddItem(
			DynamicMenuItemGroup<T> group,
			AddItemOption option){
	    // Same rule for CREATE: an add item action that can create needs this override.
	    throw new Error("Must override getEditorForAddItem when using CREATE as 'add item' action type");
	};

	/**
	 * <p>
	 * Provides a custom item for the add item action. This is a good opportunity
	 * to e.g. show a dialog for the user to enter an address and pass this result
	 * back as newly created item. It is up to you to do, whatever you want in order
	 * to get a valid data object.
	 * </p>
	 * 
	 * @param group
	 * 			DynamicMenuItemGroup
	 * @param option
	 * 			customizable option
	 * @return promise
	 */
	default Promise<T, ?> getItemForAddItem(
			DynamicMenuItemGroup<T> group,
			AddItemOption option) {
	    // A CUSTOM action needs an override that returns the promise of the new item.
	    throw new Error("Must override getItemForAddItem when using CUSTOM as 'add item' action type");
	};
	
	/**
	 * Null by default; the three throwing methods above need overrides once this returns an action
	 * of their type.
	 */
	default AddItemAction getAddItemAction(DynamicMenuItemGroup<T> group) {
	    return null;
	};
}
