/*
 * Flow layout holding compound input field views that keeps each of them on the same column count.
 * The count is stored when it changes and pushed to the existing compound children, and child
 * views added later receive the stored count as they are attached. During config updates, compound
 * field children get the CompoundInputField part of the container config, and any other item falls
 * back to the base handling.
 */
package com.n4.framework.view.fieldset;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CompoundInputFieldSetType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.fields.input.N4CompoundInputFieldView;

@SuppressWarnings("FieldCanBeLocal")
public class N4CompoundInputFieldSetFieldContainerView extends N4FlowLayout {

    /**
     * Starts at 1, so fields added before any setColumnCount call are laid out with one column.
     */
    private int m_columns = 1;

    public N4CompoundInputFieldSetFieldContainerView(Context context) {
        super(context);
    }

    void setColumnCount(int columns) {
        m_columns = columns;
        int childViewCount = getChildCount();
        for (int i = 0; i < childViewCount; i++) {
            View child = getChildAt(i);
            if (child instanceof N4CompoundInputFieldView) {
                ((N4CompoundInputFieldView) child).setColumnCount(columns);
            }
        }
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // The parent check limits this to views added directly to this layout, not to views nested
        // deeper.
        if (this == parent && child instanceof N4CompoundInputFieldView) {
            ((N4CompoundInputFieldView)child).setColumnCount(m_columns);
        }
        super.onChildViewAdded(parent, child);
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType boxConfig, N4ViewHandler viewHandler) {
        // The container config is cast only for compound field views; other handlers never see
        // that cast.
        if (viewHandler instanceof N4CompoundInputFieldView) {
            N4CompoundInputFieldSetType.N4ContentConfig.N4FieldContainerConfig typedConfig = (N4CompoundInputFieldSetType.N4ContentConfig.N4FieldContainerConfig) boxConfig;
            viewHandler.updateConfig(typedConfig.get_CompoundInputField());
        } else {
            super.onUpdateItemConfig(boxConfig, viewHandler);
        }
    }

}
