/*
 * A flow layout holding compound output field views that keeps each child's column count matched
 * to its own. setColumnCount stores the count and pushes it to the children already present.
 * onChildViewAdded gives the stored count to each child added later, so children get the current
 * count whether they are added before or after it is set. onUpdateItemConfig gives compound output
 * field children their own part of the item config.
 */
package com.n4.framework.view.fieldset;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CompoundOutputFieldSetType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.fields.output.N4CompoundOutputFieldView;

public class N4CompoundOutputFieldSetFieldContainerView extends N4FlowLayout {
    /**
     * Starts at 1, so children added before any setColumnCount call still get a valid count.
     */
    private int m_columns = 1;
    
    public N4CompoundOutputFieldSetFieldContainerView(Context context) {
        super(context);
    }

    void setColumnCount(int columns) {
        m_columns = columns;
        for(int i = 0, childCount = getChildCount() ; i < childCount ; ++i) {
            View child = getChildAt(i);
            if(child instanceof N4CompoundOutputFieldView) {
                ((N4CompoundOutputFieldView) child).setColumnCount(columns);
            }
        }
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Additions reported for any parent other than this container are ignored.
        if(this == parent) {
            if(child instanceof N4CompoundOutputFieldView) {
                ((N4CompoundOutputFieldView) child).setColumnCount(m_columns);
            }
        }
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler viewHandler) {
        if(viewHandler instanceof N4CompoundOutputFieldView) {
            // This cast assumes the item config is a field container config; any other type throws
            // ClassCastException here.
            viewHandler.updateConfig(((N4CompoundOutputFieldSetType.N4ContentConfig.N4FieldContainerConfig)config).get_CompoundOutputField());
        } else {
            super.onUpdateItemConfig(config, viewHandler);
        }
    }

}
