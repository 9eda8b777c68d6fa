/*
 * Per-item search-text callback for ObjectInputComponent; its default method returns an empty
 * string unless overridden.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields;

public interface ObjectInputComponentDelegate<T>
{
    default public String getSearchStringForItem(ObjectInputComponent<T> component, T item){
        return "";
    }
}
