package com.n4.framework.ui_api.ui;

/**
 * Callback required to return the collection for the collection userinterface / binding,
 * at least the result of the filter applied on the currently bound collection.
 */
public interface CollectionFilterDelegate<D, T> {

    /**
     * The result is handed to the UI as its collection, so it must be a form
     * CollectionUI.setCollection accepts.
     */
    Object getFilteredCollection(D component, String filterExpression, Object currentCollection);

}
