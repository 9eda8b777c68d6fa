/*
 * Adapts a SetInputComponentWithRelevantItems so it can be shown as a
 * SetInputFieldWithRelevantItems. The steps match the plain set wrapper: copy the common members,
 * collapse soft-wrapped display modes to single-line ones, wrap the value and display-mode
 * delegates and share the binding. It then also wraps the relevant-items delegate when there is
 * one. getComponentAPI returns the original component, typed as the plain SetInputComponent.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

import com.n4.framework.lang.Identifiable;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.SetInputFieldWithRelevantItems;
import com.n4.framework.ui_api.ui.toolbar.input.fields.SetInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.SetInputComponentWithRelevantItems;

public class N4SetInputComponentWithRelevantItems2FieldWrapper<T extends Identifiable, RELEVANTITEMS> extends SetInputFieldWithRelevantItems<T, RELEVANTITEMS> implements N4CollectionInputComponentWrapperComponentAPI<T> {

    private SetInputComponentWithRelevantItems<T, RELEVANTITEMS> m_api;

    /**
     * A null api.displayMode matches neither constant comparison, so it falls through to the last
     * branch and is copied unchanged.
     */
    public N4SetInputComponentWithRelevantItems2FieldWrapper(SetInputComponentWithRelevantItems<T, RELEVANTITEMS> api) {
        m_api = api;
        N4WrapperHelper.setMembers(api, this);
        // soft-wrapped enumerations are shown on a single line
        if (CollectionValueDisplayMode.SOFT_WRAPPED_OBJECT_ENUMERATION.equals(api.displayMode)) {
            displayMode = CollectionValueDisplayMode.SINGLE_LINE_OBJECT_ENUMERATION;
        } else if (CollectionValueDisplayMode.SOFT_WRAPPED_TEXT_ENUMERATION.equals(api.displayMode))
            displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
        else {
            displayMode = api.displayMode;
        }
        delegate = new N4CollectionInputComponentDelegate2FieldWrapper<T>(api.delegate);
        displayModeDelegate = new N4CollectionValueDisplayDelegate2FieldWrapper<>(api.displayModeDelegate);
        binding = api.binding;

        // The relevant-items delegate is optional. When the component has none, the field's own
        // relevantItemsDelegate is left as it is, not replaced by a wrapper around null.
        if (api.relevantItemsDelegate != null) {
            relevantItemsDelegate = new N4RelevantItemsHandlingDelegate2FieldWrapper<>(api.relevantItemsDelegate);
        }
    }

    /**
     * The returned reference is the same component object passed in, widened to SetInputComponent
     * so it fits the collection wrapper interface.
     */
    @Override
    public SetInputComponent<T> getComponentAPI() {
        return m_api;
    }

}
