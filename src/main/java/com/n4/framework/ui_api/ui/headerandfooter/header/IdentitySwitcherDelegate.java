package com.n4.framework.ui_api.ui.headerandfooter.header;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

/**
 * Only getIdentities, getCurrentIdentity and handleSelectIdentity must be implemented. The
 * add-identity hooks throw unless overridden, so returning an action from getAddIdentityAction
 * also requires handleAddIdentity plus the hook for that action type. They throw Error rather than
 * an exception, so a catch of Exception does not stop them.
 */
public interface IdentitySwitcherDelegate<D, IDENTITY> {
    /**
     * Get all identities you can select from
     */
    Object getIdentities(D delegator);

    /** Get the current active identity */
    IDENTITY getCurrentIdentity(D delegator);

    /**
     * Specify if the option to add an identity should be available
     * (Default: null)
     */
    default AddItemAction getAddIdentityAction(D delegator) {return null;};

    /**
     * Describe the label used on "add identity" action item & switcher popover
     */
    default String getIdentitySelectionListLabel(D delegator) {return null;};

    /**
     * Handle identity switching by setting the new identity
     */
    boolean handleSelectIdentity(D delegator,IDENTITY identity);

    /**
     * Populate the picker dialog so users can select which `IDENTITY` they want to get
     * @return the picker to use
     */
    default ObjectPicker<IDENTITY, ?> getPickerForAddIdentity(D delegator, AddItemOption addItemOption) {throw new Error("Must override getPickerForAddIdentity when using PICK as 'add identity' action type");}

    /**
     * Start an editor for the given AddItemOption so users can create a new `IDENTITY`
     */
    default ValueEditor<?, IDENTITY> getEditorForAddIdentity(D delegator, AddItemOption addItemOption) {throw new Error("Must override getEditorForAddIdentity when using CREATE as 'add identity' action type");}

    /**
     * Get a new `IDENTITY` for the given AddItemOption
     */
    default Promise<IDENTITY, ?> getIdentityForAddIdentity(D delegator,AddItemOption addItemOption) {throw new Error("Must override getIdentityForAddIdentity when using CUSTOM as 'add identity' action type");}

    /**
     * Handler for adding the new identity to the list
     */
    default boolean handleAddIdentity(D delegator,IDENTITY newIdentity) {throw new Error("Must override handleAddIdentity when using 'add identity' action");}

    /**
     * Specifies a context menu for an identity
     */
    default ActionItem[] getContextMenu(D delegator,IDENTITY identity) {
        // Returns null unless overridden, so callers must handle an identity with no context menu.
        return null;
    };

    /**
     * Returns a custom template config for the passed in identity object
     */
    default TemplateConfig<IDENTITY> getTemplateConfigForIdentity(D delegator,IDENTITY identity) {
        // Returns null unless overridden, so callers must handle an identity without a custom
        // template config.
        return null;
    }

}
