/*
 * Adapts a CollectionInputComponentDelegate so it can serve where a CollectionInputFieldDelegate
 * is expected. Every method first casts the CollectionInputField it receives to
 * N4CollectionInputComponentWrapperComponentAPI. It then asks that field for the original
 * CollectionInputComponent via getComponentAPI. Finally it passes that component and the remaining
 * arguments to the wrapped delegate and returns the delegate's result unchanged. The field passed
 * in must therefore be one of the wrappers that implement that interface.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputField;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.input.fields.CollectionInputComponentDelegate;

// wrapper
public class N4CollectionInputComponentDelegate2FieldWrapper<T> implements
        CollectionInputFieldDelegate<T>
{
    /**
     * The delegate is stored once and never replaced. A null delegate is not checked here and only
     * fails, with NullPointerException, on the first forwarded call.
     */
    public N4CollectionInputComponentDelegate2FieldWrapper(
            CollectionInputComponentDelegate<T> api)
    {
        m_api = api;
    }

    @Override
    public TemplateConfig<T> getTemplateConfigForItem(
            CollectionInputField<T> component, T item)
    {
        // This cast throws ClassCastException when the field does not implement
        // N4CollectionInputComponentWrapperComponentAPI; the type argument T is erased and not
        // checked at runtime.
        return m_api.getTemplateConfigForItem(
                ((N4CollectionInputComponentWrapperComponentAPI<T>) component)
                        .getComponentAPI(), item);
    }

    public String getItemListLabel(CollectionInputField<T> component,
            Iterable<T> items)
    {
        return m_api.getItemListLabel(
                ((N4CollectionInputComponentWrapperComponentAPI<T>) component)
                        .getComponentAPI(), items);
    }

    public ActionItem getItemListAction(CollectionInputField<T> component,
            Iterable<T> items)
    {
        return m_api.getItemListAction(
                ((N4CollectionInputComponentWrapperComponentAPI<T>) component)
                        .getComponentAPI(), items);
    }

    public boolean canRemoveItem(CollectionInputField<T> component, T item)
    {
        return m_api.canRemoveItem(
                ((N4CollectionInputComponentWrapperComponentAPI<T>) component)
                        .getComponentAPI(), item);
    }

    public AddItemAction getAddItemAction(CollectionInputField<T> component)
    {
        return m_api.getAddItemAction(((N4CollectionInputComponentWrapperComponentAPI<T>) component)
                .getComponentAPI());
    }

    /**
     * The option is passed through untouched, so the delegate sees the same AddItemOption the
     * field was given.
     */
    public ObjectPicker<T, ?> getPickerForAddItem(
            CollectionInputField<T> component, AddItemOption option)
    {
        return m_api.getPickerForAddItem(
                ((N4CollectionInputComponentWrapperComponentAPI<T>) component)
                        .getComponentAPI(), option);
    }

    public ValueEditor<?, T> getEditorForAddItem(
            CollectionInputField<T> component, AddItemOption option)
    {
        return m_api.getEditorForAddItem(
                ((N4CollectionInputComponentWrapperComponentAPI<T>) component)
                        .getComponentAPI(), option);
    }

    /**
     * Returns nothing; whatever happens to the collection on add is decided by the wrapped
     * delegate's handleAddItem.
     */
    public void handleAddItem(CollectionInputField<T> component, T item)
    {
        m_api.handleAddItem(((N4CollectionInputComponentWrapperComponentAPI<T>) component)
                .getComponentAPI(), item);
    }

    /**
     * Same forwarding for removal; this wrapper keeps no item state of its own.
     */
    public void handleRemoveItem(CollectionInputField<T> component, T item)
    {
        m_api.handleRemoveItem(((N4CollectionInputComponentWrapperComponentAPI<T>) component)
                .getComponentAPI(), item);
    }

    private final CollectionInputComponentDelegate<T> m_api;
}
