/*
 * Lays out compound input fields in a grid whose column count is tied to a state key from the view
 * config. setAPI takes the count from the API and adds one view per field through the nested
 * content and container views. onUpdateStates snaps the count to a key the config supports, pushes
 * any change down to the container, and adds that key to the state set.
 */
package com.n4.framework.view.fieldset;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.FieldSet;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CompoundInputFieldSetType;
import com.n4.framework.view.fields.input.N4CompoundInputFieldView;

@SuppressWarnings("FieldCanBeLocal")
public class N4CompoundInputFieldSetView extends N4FieldSetView {

    private N4CompoundInputFieldSetContentView m_contentView;
    /**
     * Starts at 0, so the constructor's setColumns call propagates any non-zero count, while a
     * count of 0 leaves the container's default in place.
     */
    private int m_columns;

    public N4CompoundInputFieldSetView(Context context, int columns) {
        super(context);
        m_contentView = new N4CompoundInputFieldSetContentView(context);
        addView(m_contentView);
        setColumns(columns);
    }

    @Override
    public void setAPI(FieldSet api) {
        if (!(api instanceof CompoundInputFieldSet)) {
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
        }
        super.setAPI(api);
        CompoundInputFieldSet fieldSet = (CompoundInputFieldSet)api;

        setColumns(fieldSet.numberOfColumns);

        Context context = getContext();
        for (CompoundInputField field : fieldSet.getFields()) {
            addField(context, field, -1);
        }
    }

    public void addField(CompoundInputField api, int index) {
        addField(getContext(), api, index);
    }

    public void addField(Context context, CompoundInputField api, int index) {
        N4CompoundInputFieldSetFieldContainerView container = getFieldContainerView();
        // The field view is created with the current column count, and the container also
        // reapplies its own stored count when the view is added.
        N4CompoundInputFieldView view = api.impl_createView(context, m_columns);
        container.addItem(view, index);
    }

    public void removeField(int index) {
        N4CompoundInputFieldSetFieldContainerView container = getFieldContainerView();
        // The child at the index is assumed to be a compound field view, because the cast has no
        // check; it is removed before its API is reset.
        View view = container.getChildAt(index);
        container.removeViewAt(index);
        ((N4CompoundInputFieldView)view).resetAPI();
    }

    public N4CompoundInputFieldSetContentView getContentView() {
        return m_contentView;
    }

    public N4CompoundInputFieldSetFieldContainerView getFieldContainerView() {
        return m_contentView.getFieldContainerView();
    }

    @SuppressWarnings("WeakerAccess")
    public void setColumns(int columnCount) {
        // Only a real change triggers propagation and a state update request, so setting the same
        // count again does nothing.
        if (m_columns != columnCount) {
            m_columns = columnCount;
            m_contentView.setColumns(m_columns);
            requestUpdateStates();
        }
    }
    public int getColumns() {
        return m_columns;
    }

    // Maps a column count to its grid split state key, falling back to the first supported key
    public static long columns2StateKey(int columns, N4CompoundInputFieldSetType viewConfig) {
        // Counts 0, 1 and anything above 4 keep -1. With a config present, -1 or any key the
        // config does not list is replaced by its first supported key, so the config must list at
        // least one. For example, 3 columns against a config that supports only the 2-column key
        // returns that 2-column key.
        long stateKey = -1;
        switch(columns) {
            case 2:
                stateKey = 1099511627776L;
                break;
            case 3:
                stateKey = 2199023255552L;
                break;
            case 4:
                stateKey = 3298534883328L;
                break;
        }

        if (viewConfig != null) {
            long[] supportedStateKeys = viewConfig.getSupportedStatesForStateGroupCols();
            boolean found = false;
            for (long supportedStateKey : supportedStateKeys) {
                if (supportedStateKey == stateKey) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                stateKey = supportedStateKeys[0];
            }
        }

        return stateKey;
    }

    /**
     * Inverse of the switch in columns2StateKey for the three known keys; any other key, including
     * -1, maps to 0 columns.
     */
    public static int stateKey2columns(long stateKey) {
        if (stateKey == 1099511627776L) {
            return 2;
        } else if (stateKey == 2199023255552L) {
            return 3;
        } else if (stateKey == 3298534883328L) {
            return 4;
        }
        return 0;
    }

    @Override
    public N4FieldSetContentView getFieldSetContentView() {
        return m_contentView;
    }

    @Override
    protected void onUpdateStates(N4BoxType boxConfig, N4States states) {
        // The requested count is round-tripped through the supported keys, so the count actually
        // used can differ from what setColumns stored. It is written back here without requesting
        // another state update.
        long columnsStateKey = columns2StateKey(m_columns, (N4CompoundInputFieldSetType) boxConfig);
        int columns = stateKey2columns(columnsStateKey);
        if (m_columns != columns) {
            m_columns = columns;
            m_contentView.setColumns(m_columns);
        }
        states.addState(columnsStateKey);
        super.onUpdateStates(boxConfig, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        N4CompoundInputFieldSetType typedConfig = (N4CompoundInputFieldSetType)boxConfig;
        m_contentView.updateConfig(typedConfig.get_Content());
        super.onUpdateConfig(typedConfig);
    }

}
