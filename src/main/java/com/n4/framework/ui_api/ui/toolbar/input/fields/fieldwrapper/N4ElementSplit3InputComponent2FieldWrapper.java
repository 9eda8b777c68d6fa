/*
 * Adapts an ElementSplit3InputComponent to the ElementSplit3InputField type, keeping the same type
 * arguments for the element and its three sub-values. The constructor copies the shared members
 * through N4WrapperHelper and then each split-specific field by reference. getComponentAPI returns
 * the original component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.ElementSplit3InputField;
import com.n4.framework.ui_api.ui.toolbar.input.fields.ElementSplit3InputComponent;

public class N4ElementSplit3InputComponent2FieldWrapper<T, SUB1, SUB2, SUB3>
        extends ElementSplit3InputField<T, SUB1, SUB2, SUB3>
{
    public N4ElementSplit3InputComponent2FieldWrapper(
            ElementSplit3InputComponent<T, SUB1, SUB2, SUB3> component)
    {
        m_api = component;
        N4WrapperHelper.setMembers(component, this);
        this.binding = component.binding;
        // All three selectors and then all three formats are copied by reference, so the field
        // shares the very objects the component holds; reassigning a component field afterwards is
        // not reflected here.
        this.firstPropertySelector = component.firstPropertySelector;
        this.secondPropertySelector = component.secondPropertySelector;
        this.thirdPropertySelector = component.thirdPropertySelector;
        this.firstPropertyFormat = component.firstPropertyFormat;
        this.secondPropertyFormat = component.secondPropertyFormat;
        this.thirdPropertyFormat = component.thirdPropertyFormat;
        this.inputConfiguration = component.inputConfiguration;
        this.separatorIconIdentifier = component.separatorIconIdentifier;
        this.valueLabelsShown = component.valueLabelsShown;
    }

    public ElementSplit3InputComponent<T, SUB1, SUB2, SUB3> getComponentAPI()
    {
        return m_api;
    }

    private ElementSplit3InputComponent<T, SUB1, SUB2, SUB3> m_api;
}
