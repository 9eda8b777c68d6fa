/*
 * Adapts an ElementInputComponent to the ElementInputField type with the same element type T. The
 * constructor copies the shared members through N4WrapperHelper, then the binding, format, input
 * configuration, display mode and both providers by reference, so a later reassignment on the
 * component is not seen. getComponentAPI returns the original component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.toolbar.input.fields.ElementInputComponent;

public class N4ElementInputComponent2FieldWrapper<T> extends
        ElementInputField<T>
{
    public N4ElementInputComponent2FieldWrapper(ElementInputComponent<T> api)
    {
        m_api = api;
        N4WrapperHelper.setMembers(api, this);
        this.binding = api.binding;
        this.format = api.format;
        this.inputConfiguration = api.inputConfiguration;
        this.displayMode = api.displayMode;
        this.statusLevelProvider = api.statusLevelProvider;
        this.iconIDProvider = api.iconIDProvider;
    }

    public ElementInputComponent<T> getComponentAPI()
    {
        return m_api;
    }

    private ElementInputComponent<T> m_api;
}
