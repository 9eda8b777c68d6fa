/*
 * Content area of a compound output field set that owns one output field container. It forwards
 * column changes to that container and passes it the FieldContainer part of the content config
 * before the base content view applies the rest.
 */
package com.n4.framework.view.fieldset;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CompoundOutputFieldSetType;

@SuppressWarnings("FieldCanBeLocal")
public class N4CompoundOutputFieldSetContentView extends N4FieldSetContentView {

    private N4CompoundOutputFieldSetFieldContainerView m_fieldContainerView;

    public N4CompoundOutputFieldSetContentView(Context context) {
        super(context);

        // Built once in the constructor and added as a child, so getFieldContainerView always
        // returns this same container.
        m_fieldContainerView = new N4CompoundOutputFieldSetFieldContainerView(context);
        addView(m_fieldContainerView);
    }

    public N4CompoundOutputFieldSetFieldContainerView getFieldContainerView() {
        return m_fieldContainerView;
    }

    void setColumns(int columns) {
        m_fieldContainerView.setColumnCount(columns);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        // The config must be the compound output field set's content config, otherwise the cast
        // fails.
        N4CompoundOutputFieldSetType.N4ContentConfig typedConfig = (N4CompoundOutputFieldSetType.N4ContentConfig)boxConfig;
        m_fieldContainerView.updateConfig(typedConfig.get_FieldContainer());
        super.onUpdateConfig(boxConfig);
    }

}
