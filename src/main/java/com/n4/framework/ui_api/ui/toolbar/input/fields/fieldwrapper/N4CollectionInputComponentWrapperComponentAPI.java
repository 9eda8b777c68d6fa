/*
 * Lets delegate wrappers get back from a CollectionInputField to the CollectionInputComponent it
 * was built for.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.toolbar.input.fields.CollectionInputComponent;

public interface N4CollectionInputComponentWrapperComponentAPI<T>
{
    public CollectionInputComponent<T> getComponentAPI();
}
