package com.n4.framework.ui_api.app.menu.sections;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.Workflow;
import com.n4.framework.ui_api.app.menu.itemgroups.MenuItemGroup;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.GroupHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

/**
 * Abstract methods must be implemented; the defaults either return null or throw Error for add
 * option types without an override.
 */
public interface SwitchableMenuSectionDelegate<T> extends GroupHandlingDelegate<SwitchableMenuSection<T>,T> {
	/**
	 * <p>
	 * Should return an iterable object defining the options to display.
	 * This could be a static array {@code T[]},
	 * an anychronous AsyncDataSource or a NotifyingArray from the data model.
	 * </p>
	 * 
	 * @param section
	 * @return
	 */
	Object getOptions(SwitchableMenuSection<T> section);
	/**
	 * <p>
	 * If {@class SwitchableMenuSectionDisplayMode.TEXT} or {@class SwitchableMenuSectionDisplayMode.TEXT_WITH_ICON}
	 * determines the text which is displayed in the UI.
	 * </p>
	 * 
	 * @param section
	 * @param option
	 * @return
	 */
	String getLabelForOption(SwitchableMenuSection<T> section, T option);
	/**
	 * <p>
	 * Determines the icon which is displayed in the UI
	 * </p>
	 * 
	 * @param section
	 * @param option
	 * @return
	 */
	String getIconForOption(SwitchableMenuSection<T> section, T option);
	/**
	 * <p>
	 * Determines how the selected option is displayed in the UI
	 * </p>
	 * 
	 * @param section
	 * @param option
	 * @return
	 */
	String getSectionTitleForOption(SwitchableMenuSection<T> section, T option);
	/**
	 * <p>
	 * Provide a TemplateConfig to use for displaying the options
	 * </p>
	 * 
	 * @param section
	 * @param option
	 * @return
	 */
	default TemplateConfig<T> getTemplateConfigForOption(SwitchableMenuSection<T> section, T option){
	    // Null by default, so no template is supplied for the option unless this is overridden.
	    return null;
	};
	/**
	 * <p>
	 * Determines the iterator for menu item groups which are displayed below the selected option
	 * </p>
	 * 
	 * @param section
	 * @param option
	 * @return
	 */
	Iterable<MenuItemGroup> getItemsForOption(SwitchableMenuSection<T> section, T option);
	/**
	 * <p>
	 * Provides the context menu items for an option.
	 * </p>
	 * 
	 * @param section
	 * @param option
	 * @return context menu items, or null for no context menu
	 */
	default ActionItem[] getContextMenuForOption(SwitchableMenuSection<T> section, T option){
	    return null;
	}
	
	/**
	 * <p>
	 * If getAddOptionAction returns an instance of {@class AddItemWorkflowPickerEditor},
	 * this method will determine, whether you will receive an initial editor to be configured,
	 * or an already configured picker.
	 * </p>
	 * <p>
	 * The option is used to find out, if 'create' or 'pick' should be supported.
	 * If only 'pick' is allowed in ObjectTypesForAddItemAction, just pick is shown in the
	 * {@class AddItemAction} or vice versa.
	 * </p>
	 * 
	 * @param data
	 * 		SwitchableMenuSection
	 * @param option
	 * 		AddItemOption
	 * @return
	 * 		picker
	 */
	default ObjectPicker<T, ?> getPickerForAddOption(SwitchableMenuSection<T> data, AddItemOption option){
        // Error rather than an exception, so catch (Exception) blocks do not hide a missing
        // override when the add option action uses PICK.
        throw new Error("Must override getPickerForAddOption when using PICK as 'add option' action type");
	};
	
	/**
	 * <p>
	 * If getAddOptionAction returns an instance of {@class AddItemWorkflowPickerEditor},
	 * this method will determine, whether you will receive an initial editor to be configured,
	 * or an already configured picker.
	 * </p>
	 * <p>
	 * The option is used to find out, if 'create' or 'pick' should be supported.
	 * If only 'create' is allowed in ObjectTypesForAddItemAction, just create is shown in a
	 * {@class AddItemAction} or vice versa.
	 * </p>
	 * 
	 * @param data
	 * 		SwitchableMenuSection
	 * @param option
	 * 		AddItemOption
	 * @return
	 * 		editor
	 */
	default ValueEditor<?, T> getEditorForAddOption(SwitchableMenuSection<T> data, AddItemOption option){
	    // Same rule for CREATE: an add option action that can create needs this override.
	    throw new Error("Must override getEditorForAddOption when using CREATE as 'add option' action type");
	}
	/**
	 * <p>
	 * Provides a custom item for the add item action. This is a good opportunity
	 * to e.g. show a dialog for the user to enter an address and pass this result
	 * back as newly created item. It is up to you to do, whatever you want in order
	 * to get a valid data object.
	 * </p>
	 * 
	 * @param section
	 * 			SwitchableMenuSection
	 * @param option
	 * 			customizable option
	 * @return promise
	 */
	default Promise<T, ?> getOptionForAddOption(
			SwitchableMenuSection<T> section,
			AddItemOption option) {
	    // A CUSTOM add option action needs an override whose promise yields the new option.
	    throw new Error("Must override getOptionForAddOption when using CUSTOM as 'add option' action type");
	};
	
	/**
	 * Null by default; the three throwing methods above need overrides once this returns an action
	 * of their type.
	 */
	default AddItemAction getAddOptionAction(SwitchableMenuSection<T> section) {
	    return null;
	};
	
	/**
	 * <p>
	 * Determines which option should be preselected when the Workflow from the data model changes.
	 * This needs to return the ID of an option provided in getOptions(section).
	 * </p>
	 * @param section
	 * @param workflow
	 * @return
	 */
	String getOptionIDForWorkflow(SwitchableMenuSection<T> section, Workflow workflow);
	
	/**
	 * <p>
	 * Provide a ActionItem to be displayed in the menu for to show and hide the options list
	 * </p>
	 * 
	 * @param section
	 * @return null to disable the switching entirely
	 */
	default ActionItem getOptionListAction(SwitchableMenuSection<T> section) {
	    return null;
	}
	
	/**
	 * Null by default, so the option list gets no label unless this is overridden.
	 */
	default String getOptionListLabel(SwitchableMenuSection<T> section) {
	    return null;
	}
	
}
