/*
 * Lets a selection add and remove options for given data. Only getAddOptionAction and
 * canRemoveOption have no default. Every other method throws an Error unless overridden, so an
 * implementer must override the add and remove handlers for each feature it enables. It must also
 * override whichever add-option method matches the action type in use, which the error messages
 * name as CUSTOM, PICK or CREATE.
 */
package com.n4.framework.ui_api.ui.selections;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;

public interface OptionSetModificationDelegate<D, OPTION> {
    AddItemAction getAddOptionAction(D data);

    default Promise<Void, ?> handleAddOption(D data, OPTION option) {
        // The default throws Error rather than an Exception, so a catch (Exception) block will not
        // hide a missing override.
        throw new Error("Must override handleAddOption when enabling adding options");
    }

    default Promise<OPTION, ?> getOptionForAddOption(D data, AddItemOption action) {
        throw new Error("Must override getOptionForAddOption when using CUSTOM as 'add option' action type");
    }

    default ObjectPicker<OPTION, ?> getPickerForAddOption(D data, AddItemOption action) {
        throw new Error("Must override getPickerForAddOption when using PICK as 'add option' action type");
    }

    default ValueEditor<?, OPTION> getEditorForAddOption(D data, AddItemOption action) {
        throw new Error("Must override getEditorForAddOption when using CREATE as 'add option' action type");
    }

    boolean canRemoveOption(D data, OPTION option);

    default Promise<Void, ?> handleRemoveOption(D data, OPTION option) {
        throw new Error("Must override handleRemoveOption when enabling removing options");
    }
}
