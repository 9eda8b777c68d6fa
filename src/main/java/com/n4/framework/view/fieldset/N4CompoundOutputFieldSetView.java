/*
 * A field set view that lays out compound output fields in a content view wrapping a column-based
 * field container. setAPI checks the api type, copies its column count and size flag, and creates
 * one child view per field. Changing the column count or the large flag requests a state update.
 * onUpdateStates turns the column count into a state key allowed by the config, writes the
 * resulting column count back, and adds the states. onUpdateConfig hands the content part of the
 * config to the content view before the base class handles the rest.
 */
package com.n4.framework.view.fieldset;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.fields.output.CompoundOutputField;
import com.n4.framework.ui_api.ui.fields.output.OutputFieldSize;
import com.n4.framework.ui_api.ui.fieldsets.CompoundOutputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.FieldSet;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CompoundOutputFieldSetType;
import com.n4.framework.view.fields.output.N4CompoundOutputFieldView;

public class N4CompoundOutputFieldSetView extends N4FieldSetView {

    private N4CompoundOutputFieldSetContentView m_contentView;
    /**
     * Starts at 0, so the constructor's setColumns call reaches the content view for any nonzero
     * count.
     */
    private int m_columns;
    private boolean m_stateLarge;
    
    public N4CompoundOutputFieldSetView(Context context, int columns) {
        super(context);
        // Must be created before setColumns below, which dereferences it.
        m_contentView = new N4CompoundOutputFieldSetContentView(context);
        addView(m_contentView);
        setColumns(columns);
    }
    
    @Override
    public void setAPI(FieldSet api) {
        
        // Rejects any api that is not a compound output field set before the base class stores it.
        if(false == api instanceof CompoundOutputFieldSet) {
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
        }
        
        super.setAPI(api);
        
        CompoundOutputFieldSet compOut = (CompoundOutputFieldSet) api;
        
        setColumns(compOut.numberOfColumns);
        setStateLarge(OutputFieldSize.LARGE == compOut.fieldSize);
        
        Context context = getContext();
        for(CompoundOutputField field : compOut.getFields()) {
            addField(context, field, -1);
        }
    }

    public void addField(CompoundOutputField field, int index) {
        addField(getContext(), field, index);
    }

    public void addField(Context context, CompoundOutputField field, int index) {
        getFieldContainerView().addItem(field.impl_createView(context), index);
    }
    
    /**
     * The child is fetched before removal so its API can still be reset after it is detached; the
     * cast requires every child at this index to be a compound output field view.
     */
    public void removeField(int index) {
        N4CompoundOutputFieldSetFieldContainerView container = getFieldContainerView();
        View view = container.getChildAt(index);
        container.removeViewAt(index);
        ((N4CompoundOutputFieldView)view).resetAPI();
    }

    public N4CompoundOutputFieldSetContentView getContentView() {
        return m_contentView;
    }

    public N4CompoundOutputFieldSetFieldContainerView getFieldContainerView() {
        return m_contentView.getFieldContainerView();
    }

    public void setColumns(int columns) {
        // Setting the same count again neither touches the content view nor requests a state
        // update.
        if(m_columns != columns) {
            m_columns = columns;
            m_contentView.setColumns(m_columns);
            requestUpdateStates();
        }
    }

    public int getColumns() {
        return m_columns;
    }
    
    public void setStateLarge(boolean state) {
        if(m_stateLarge != state) {
            m_stateLarge = state;
            requestUpdateStates();
        }
    }

    public boolean getStateLarge() {
        return m_stateLarge;
    }
    
    /**
     * Counts 2, 3 and 4 map to fixed keys and any other count to -1. With no type that key is
     * returned as is. Otherwise it must appear in the type's supported list, else the first
     * supported entry is returned instead; e.g. 5 columns gives -1, which falls back to
     * supported[0]. The list needs at least one entry.
     */
    public static long columns2StateKey(int columns, N4CompoundOutputFieldSetType type) {
        
        long state;
        
        switch(columns) {
        case 2 : state = 2199023255552L; break;
        case 3 : state = 4398046511104L; break;
        case 4 : state = 6597069766656L; break;
        default: state = -1;
        }
        
        if(null == type) {
            return state;
        }

        long[] supported = type.getSupportedStatesForStateGroupCols();
        
        // fall back to the first supported state if the requested one is not supported
        for(long s : supported) {
            if(s == state) {
                return state;
            }
        }
        
        return supported[0];
        
    }

    /**
     * The inverse of the fixed mapping; any other key, including -1, yields 0.
     */
    public static int stateKey2columns(long state) {
        if(2199023255552L == state) {
            return 2;
        }
        if(4398046511104L == state) {
            return 3;
        }
        if(6597069766656L == state) {
            return 4;
        }
        return 0;
    }

    @Override
    public N4FieldSetContentView getFieldSetContentView() {
        return m_contentView;
    }
    
    @Override
    protected void onUpdateStates(N4BoxType config, N4States states) {
        
        // If m_columns is 5 and the first supported key is the three-column one, the key maps back
        // to 3, which is stored and sent to the content view without requesting another update.
        long columnsState = columns2StateKey(m_columns, (N4CompoundOutputFieldSetType)config);
        
        // feedback sanitized value to internal state
        
        int columns = stateKey2columns(columnsState);
        if(m_columns != columns){
            m_columns = columns;
            m_contentView.setColumns(m_columns);
        }

        states.addState(columnsState);
        
        // The extra state is added only when the large flag is set and the layout resolved to two
        // columns.
        if(m_stateLarge && 2199023255552L == columnsState) {
            states.addState(1099511627776L);
        }
        
        super.onUpdateStates(config, states);
    }
    
    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // The base class receives the same config after the content view has been updated.
        N4CompoundOutputFieldSetType cofsetCfg = (N4CompoundOutputFieldSetType)config;
        m_contentView.updateConfig(cofsetCfg.get_Content());
        super.onUpdateConfig(cofsetCfg);
    }

    
}
