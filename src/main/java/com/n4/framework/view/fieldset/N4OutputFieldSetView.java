/*
 * Builds an output field set: setAPI creates one field view per API field, keeps them in a pending
 * list and replaces the column views with a fresh set. The column count starts from the
 * constructor, but each state update can replace it with the count that matches the column state
 * the config supports. On the first config update that finds pending fields, the column views are
 * rebuilt if their number no longer matches, the fields are dealt out across the columns by column
 * span, and the list is dropped. addField and removeField only change that pending list, so after
 * the distribution they do nothing.
 */
package com.n4.framework.view.fieldset;

import android.content.Context;
import android.view.View;

import com.n4.framework.lang.IDataList;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.ui_api.ui.fields.output.OutputFieldSize;
import com.n4.framework.ui_api.ui.fieldsets.FieldSet;
import com.n4.framework.ui_api.ui.fieldsets.OutputFieldSet;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4OutputFieldSetType;
import com.n4.framework.view.fields.output.N4OutputFieldView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class N4OutputFieldSetView extends N4FieldSetView
{
    private N4OutputFieldSetContentView m_contentView;
    /**
     * Starts as the constructor argument; onUpdateStates replaces it with the count derived from
     * the chosen column state key, which is 0 when that key is neither the 1- nor the 2-column
     * key.
     */
    private int                         m_columns;
    /**
     * Field views from setAPI that are waiting to be placed in columns; null before setAPI and
     * after onUpdateConfig has distributed them.
     */
    private List<N4OutputFieldView>     m_fields;
    /**
     * Set from the API's field size: true only for OutputFieldSize.LARGE.
     */
    private boolean                     m_stateLarge;

    public N4OutputFieldSetView(Context context, int columns)
    {
        super(context);

        m_columns = columns;

        m_contentView = new N4OutputFieldSetContentView(context);
        addView(m_contentView);

        m_contentView.getColumnContainerView().setColumnCount(m_columns);
    }
    
    @Override
    public void setAPI(FieldSet api) {
    	if(!(api instanceof OutputFieldSet))
    	{
    		throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: "+api.getClass().getSimpleName());
    	}
    	
    	super.setAPI(api);

    	OutputFieldSet ofs = (OutputFieldSet)api;
    	
        setStateLarge(OutputFieldSize.LARGE == ofs.fieldSize);

        Context ctx = getContext();

        IDataList<OutputField> fields = ofs.getFields();
        m_fields = new ArrayList<N4OutputFieldView>(fields.size());
        
        for (OutputField field : fields)
        {
        	m_fields.add(field.impl_createView(ctx));
        }

		// Existing column views are removed from back to front, so a removal never shifts a child
		// that is still to be visited; children that are not column views stay.
		N4OutputFieldSetColumnContainerView columnContainerConfig = m_contentView.getColumnContainerView();
    	columnContainerConfig.setColumnCount(m_columns);

		for (int i = columnContainerConfig.getChildCount();i>0;)
		{
			View child = columnContainerConfig.getChildAt(--i);
			if (child instanceof N4OutputFieldSetColumnView)
			{
				columnContainerConfig.removeView(child);
			}
		}
		
		// One empty column view per column; the fields are placed in them later, in
		// onUpdateConfig.
		for (int i=0;i<m_columns;++i)
		{
			columnContainerConfig.addItem(new N4OutputFieldSetColumnView(ctx));
		}
    }
    
    @Override
    public N4FieldSetContentView getFieldSetContentView()
    {
    	return m_contentView;
    }

    public void addField(OutputField field, int index)
    {
        addField(getContext(), field, index);
    }

    public void addField(Context context, OutputField field, int index)
    {
        // Before setAPI and after the fields were distributed the list is null, so the call is
        // ignored; otherwise index follows List.add rules and throws when it is larger than the
        // size.
        if (m_fields != null)
        {
            N4OutputFieldView fieldView = field.impl_createView(context);
            m_fields.add(index, fieldView);
        }
    }

    public void removeField(int index)
    {
        // Ignored while no fields are pending; otherwise index follows List.remove(int) rules.
        if (m_fields != null)
        {
            m_fields.remove(index);
        }
    }

    public void setStateLarge(boolean stateLarge)
    {
        // Only a real change requests a state update.
        if (m_stateLarge != stateLarge)
        {
            m_stateLarge = stateLarge;
            requestUpdateStates();
        }
    }

    public N4OutputFieldSetContentView getContentView()
    {
        return m_contentView;
    }

    public boolean getStateLarge()
    {
        return m_stateLarge;
    }

    public int getColumns()
    {
        return m_columns;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onUpdateStates(N4BoxType config, N4States states)
    {
        if (m_stateLarge)
        {
            // large state
            states.addState(1099511627776L);
        }
        
        // The current count maps to its state key, limited to keys the config supports; e.g. 2
        // columns with the 2-column key supported give that key, otherwise the first supported key
        // is used.
        long stateForStateGroupCols = columns2StateKey(m_columns, (N4OutputFieldSetType)config);
        
        // recalc columns from the state of the column state group
        int stateGroupCols = stateKey2columns(stateForStateGroupCols);
        // The key maps back to 1 or 2 columns for the known keys and 0 for any other, so an
        // unsupported count is replaced by the supported one.
        if (m_columns != stateGroupCols)
        {
            m_columns = stateGroupCols;
        }

        // The grid follows the possibly changed count on every state update.
        m_contentView.getColumnContainerView().setColumnCount(m_columns);

        states.addState(stateForStateGroupCols);

        super.onUpdateStates(config, states);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        N4OutputFieldSetType configType = (N4OutputFieldSetType)config;
        // Content config is applied first, so the column container is configured before the base
        // update and before any fields are added to the columns.
        m_contentView.updateConfig(configType.get_Content());

        super.onUpdateConfig(config);

        if (m_fields != null)
        {
            // on initialize we see which columnView maps to which column index
            N4OutputFieldSetColumnContainerView columnContainer = m_contentView.getColumnContainerView();
            // the column count may have changed since setAPI; rebuild the column views to match it
            int columnViewCount = 0;
            for (int i = columnContainer.getChildCount();i>0;)
            {
                if (columnContainer.getChildAt(--i) instanceof N4OutputFieldSetColumnView)
                {
                    ++columnViewCount;
                }
            }
            // If a state update changed the column count after setAPI, the column views are
            // replaced so there is exactly one per column.
            if (columnViewCount != m_columns)
            {
                for (int i = columnContainer.getChildCount();i>0;)
                {
                    View child = columnContainer.getChildAt(--i);
                    if (child instanceof N4OutputFieldSetColumnView)
                    {
                        columnContainer.removeView(child);
                    }
                }
                for (int i=0;i<m_columns;++i)
                {
                    columnContainer.addItem(new N4OutputFieldSetColumnView(getContext()));
                }
            }
            // Column views are collected in child order, so column index 0 is the first column
            // view in the grid.
            N4OutputFieldSetColumnView[] columnViews = new N4OutputFieldSetColumnView[m_columns];
            final int columnContainerLen = columnContainer.getChildCount();
            for (int i=0, col=0;i<columnContainerLen;++i)
            {
                View viewChild = columnContainer.getChildAt(i);
                if (viewChild instanceof N4OutputFieldSetColumnView)
                {
                    columnViews[col] = (N4OutputFieldSetColumnView)viewChild;
                    ++col;
                }
            }
            
            // distribute the fields to the columns; start a new row once the columns are filled
            int col = 0;
            // Example with 2 columns and spans 1, 2, 1: the first field goes to column 0 (col 1),
            // the second to column 1 (col 3 ≥ 2, reset to 0), and the third to column 0.
            for (Iterator<N4OutputFieldView> iter=m_fields.iterator();iter.hasNext();)
            {
                N4OutputFieldView field = iter.next();
                columnViews[col].addItem(field);
                col += field.getColumnSpan();
                
                if (col >= m_columns)
                {
                    col = 0;
                }
            }

            // Clearing the list means the distribution runs once per setAPI.
            m_fields = null;
        }
    }

    // /////////////////////////////////////////////////////////////////////////////////////////
    // column state keys

    public static long columns2StateKey(int columns, N4OutputFieldSetType fieldSet)
    {
        // Maps 1 and 2 columns to their fixed state keys and any other count to -1.
        long optionalState;
        switch (columns)
        {
        case 1:
            optionalState = 2199023255552L;
            break;
        case 2:
            optionalState = 4398046511104L;
            break;
        default:
            optionalState = -1L;
        }
        
        // With a config the result is always one of its supported keys: the mapped key if it is
        // listed, else the first entry.
        if (fieldSet != null)
        {
            // check if optional state is supported
            long[] supportedStates = fieldSet.getSupportedStatesForStateGroupCols();
            for (long supported : supportedStates)
            {
                if (supported == optionalState)
                {
                    // return the option state
                    return optionalState;
                }
            }

            // option state is not supported; fall back to the first supported state
            return supportedStates[0];
        }
        else
        {
            // Without a config the plain mapping is returned, including -1 for counts other than 1
            // and 2.
            return optionalState;
        }
    }
    
    /**
     * Inverse of the mapping in columns2StateKey: the 1- and 2-column keys give 1 and 2, and every
     * other value gives 0.
     */
    public static int stateKey2columns(long optionalState)
    {
        if (optionalState == 2199023255552L)
        {
            return 1;
        }
        else if (optionalState == 4398046511104L)
        {
            return  2;
        }
        else
        {
            return 0;
        }
    }
}
