/*
 * Adapts an ElementSplit2InputComponent to the ElementSplit2InputField type, keeping the same type
 * arguments for the element and its two sub-values. The constructor copies the shared members
 * through N4WrapperHelper and then each split-specific field by reference. getComponentAPI returns
 * the original component.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.ui_api.ui.fields.input.ElementSplit2InputField;
import com.n4.framework.ui_api.ui.toolbar.input.fields.ElementSplit2InputComponent;

public class N4ElementSplit2InputComponent2FieldWrapper<T, SUB1, SUB2>
        extends ElementSplit2InputField<T, SUB1, SUB2>
{
    public N4ElementSplit2InputComponent2FieldWrapper(
            ElementSplit2InputComponent<T, SUB1, SUB2> component)
    {
        m_api = component;
        N4WrapperHelper.setMembers(component, this);
        this.binding = component.binding;
        // Selectors and formats are copied pairwise by position; a reassignment on the component
        // after construction is not reflected here.
        this.firstPropertySelector = component.firstPropertySelector;
        this.secondPropertySelector = component.secondPropertySelector;
        this.firstPropertyFormat = component.firstPropertyFormat;
        this.secondPropertyFormat = component.secondPropertyFormat;
        this.inputConfiguration = component.inputConfiguration;
        this.separatorIconIdentifier = component.separatorIconIdentifier;
        this.valueLabelsShown = component.valueLabelsShown;
    }

    public ElementSplit2InputComponent<T, SUB1, SUB2> getComponentAPI()
    {
        return m_api;
    }

    private ElementSplit2InputComponent<T, SUB1, SUB2> m_api;
}
