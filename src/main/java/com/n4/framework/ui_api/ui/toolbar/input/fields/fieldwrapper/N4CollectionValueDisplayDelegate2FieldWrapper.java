/*
 * Adapts a CollectionValueDisplayDelegate written against CollectionInputComponent so it can serve
 * a CollectionInputField. Every method casts the incoming field to
 * N4CollectionInputComponentWrapperComponentAPI and takes the original component from
 * getComponentAPI. It then forwards that component and the remaining arguments to the wrapped
 * delegate and returns the result unchanged. The wrapper holds no state besides that delegate, so
 * text, icons, images and templates all come from it.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectEnumerationConfig;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.input.fields.CollectionInputComponent;

// wrappers
public class N4CollectionValueDisplayDelegate2FieldWrapper<T> implements
        CollectionValueDisplayDelegate<CollectionInputField<T>, T>
{
    /**
     * The delegate is not null-checked here; a null one fails with NullPointerException on the
     * first forwarded call.
     */
    public N4CollectionValueDisplayDelegate2FieldWrapper(
            CollectionValueDisplayDelegate<CollectionInputComponent<T>, T> api)
    {
        this.m_api = api;
    }

    public String getCountPattern(CollectionInputField<T> component)
    {
        // Throws ClassCastException when the field is not one of the wrappers implementing
        // N4CollectionInputComponentWrapperComponentAPI; the type argument T is not checked at
        // runtime.
        return m_api.getCountPattern(((N4CollectionInputComponentWrapperComponentAPI<T>) component)
                .getComponentAPI());
    }

    public String getTextForValue(CollectionInputField<T> component, T value)
    {
        return m_api.getTextForValue(((N4CollectionInputComponentWrapperComponentAPI<T>) component)
                .getComponentAPI(), value);
    }

    public String getIconForValue(CollectionInputField<T> component, T value)
    {
        return m_api.getIconForValue(((N4CollectionInputComponentWrapperComponentAPI<T>) component)
                .getComponentAPI(), value);
    }

    @SuppressWarnings("unchecked")
    public Object getImageForValue(CollectionInputField<T> component, T value)
    {
        return m_api.getImageForValue(((N4CollectionInputComponentWrapperComponentAPI<T>) component)
                .getComponentAPI(), value);
    }

    public Object getTemplateValueForCollection(
            CollectionInputField<T> component, Iterable<T> value)
    {
        // The Iterable is passed on exactly as received; this method neither copies nor iterates
        // it.
        return m_api.getTemplateValueForCollection(
                ((N4CollectionInputComponentWrapperComponentAPI<T>) component)
                        .getComponentAPI(), value);
    }

    public TemplateConfig<T> getTemplateConfigForCollection(
            CollectionInputField<T> component, Iterable<T> values)
    {
        return m_api.getTemplateConfigForCollection(
                ((N4CollectionInputComponentWrapperComponentAPI<T>) component)
                        .getComponentAPI(), values);
    }

    public ObjectEnumerationConfig getObjectEnumerationConfig(
            CollectionInputField<T> component)
    {
        return m_api.getObjectEnumerationConfig(
                ((N4CollectionInputComponentWrapperComponentAPI<T>) component)
                        .getComponentAPI());
    }

    public String getSecondaryTextForValue(CollectionInputField<T> component,
            T value)
    {
        return m_api.getSecondaryTextForValue(
                ((N4CollectionInputComponentWrapperComponentAPI<T>) component)
                        .getComponentAPI(), value);
    }

    public void handleItemActivation(CollectionInputField<T> component, T value)
    {
        // Returns nothing; any reaction to activating the item is left to the wrapped delegate.
        m_api.handleItemActivation(
                ((N4CollectionInputComponentWrapperComponentAPI<T>) component)
                        .getComponentAPI(), value);
    }

    /**
     * Final, so a wrapper forwards to the same delegate for its whole life.
     */
    private final CollectionValueDisplayDelegate<CollectionInputComponent<T>, T> m_api;
}
