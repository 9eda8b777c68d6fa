/*
 * Callbacks a collection input uses to add and remove items. Each callback receives the component
 * itself, so one delegate can serve several inputs. Five methods must be implemented, while the
 * add-item editor, template, label and action hooks have defaults.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

import com.n4.framework.N4MustOverrideMethodException;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

public interface CollectionInputComponentDelegate<T> {



    AddItemAction getAddItemAction(CollectionInputComponent<T> cic);

    /**
     * By default this throws N4MustOverrideMethodException; per its message, implementations that
     * use CREATE as the add-item action type must override it.
     */
    default ValueEditor<?,T> getEditorForAddItem(CollectionInputComponent<T> cic, AddItemOption option)
    {
        throw new N4MustOverrideMethodException("Must override getEditorForAddItem when using CREATE as 'add item' action type");
    }

    ObjectPicker<T,?> getPickerForAddItem(CollectionInputComponent<T> cic, AddItemOption option);


    boolean canRemoveItem(CollectionInputComponent<T> cic, T item);

    /**
     * This hook and the next two return null by default.
     */
    default TemplateConfig<T> getTemplateConfigForItem(CollectionInputComponent<T> cic, T item)
    {
        return null;
    }

    default String getItemListLabel(CollectionInputComponent<T> cic, Iterable<T> items)
    {
        return null;
    }

    default ActionItem getItemListAction(CollectionInputComponent<T> cic, Iterable<T> items)
    {
        return null;
    }

    void handleAddItem(CollectionInputComponent<T> cic, T item);

    void handleRemoveItem(CollectionInputComponent<T> cic, T item);

}
