/*
 * Content area of a compound input field set that holds one field container. It forwards column
 * changes to that container and passes the container its own sub-config during config updates,
 * before the base content view handles the rest.
 */
package com.n4.framework.view.fieldset;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CompoundInputFieldSetType;

@SuppressWarnings("FieldCanBeLocal")
public class N4CompoundInputFieldSetContentView extends N4FieldSetContentView {

    private N4CompoundInputFieldSetFieldContainerView m_fieldContainerView;

    public N4CompoundInputFieldSetContentView(Context context) {
        super(context);

        // The container is created once and added as a child, so later field insertions through
        // getFieldContainerView reach this instance.
        m_fieldContainerView = new N4CompoundInputFieldSetFieldContainerView(context);
        addView(m_fieldContainerView);
    }

    public N4CompoundInputFieldSetFieldContainerView getFieldContainerView() {
        return m_fieldContainerView;
    }

    void setColumns(int columns) {
        m_fieldContainerView.setColumnCount(columns);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        // The config must be the compound input field set's content config; the container receives
        // only its FieldContainer part.
        N4CompoundInputFieldSetType.N4ContentConfig typedConfig = (N4CompoundInputFieldSetType.N4ContentConfig)boxConfig;
        m_fieldContainerView.updateConfig(typedConfig.get_FieldContainer());
        super.onUpdateConfig(boxConfig);
    }

}
