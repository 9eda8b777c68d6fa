package com.n4.framework.ui_api.ui.fields.input;

public interface ObjectInputFieldDelegate<T> {
    /**
     * @return the string to be used when searching for the given item
     */
    default String getSearchStringForItem(ObjectInputField<T> field, T item) {
        // Without an override, every item yields an empty search string.
        return "";
    }
}
