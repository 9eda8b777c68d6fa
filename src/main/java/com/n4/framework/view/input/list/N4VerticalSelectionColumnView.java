/*
 * Stacks a header view above a vertical selection band in a flow layout that clips its children.
 * The column's width mode is turned into a state: one flag for small and another for automatic.
 * Changing the mode asks for a state refresh. The column's configuration is split into a Header
 * part and an Items part, which go to the two children.
 */
package com.n4.framework.view.input.list;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodVerticalSelectionColumnType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.input.N4InputMethodHeaderView;

/**
 * Implementation of a single vertical selection-column with a header and a vertical-selection-band. <br/>
 * The column size (small or auto) is passed on as a state.
 *
 */
public class N4VerticalSelectionColumnView extends N4FlowLayout
{
    /**
     * StateGroup-values for Vertical Selection Columns widths.
     */
    public enum ColumnSizeMode
    {
        /**
         * small width
         */
        S,
        /**
         * automatic width
         */
        A
    }

    /**
     * Starts in automatic mode, so the automatic flag is added until setColumnSize(S) is called.
     */
    private ColumnSizeMode m_columnSize = ColumnSizeMode.A;

    private N4InputMethodHeaderView m_headerView;
    private N4VerticalSelectionBandView m_selectionBandView;

    public N4VerticalSelectionColumnView(Context context)
    {
        super(context);

        m_headerView = new N4InputMethodHeaderView(context);
        addView(m_headerView);

        m_selectionBandView = new N4VerticalSelectionBandView(context);
        addView(m_selectionBandView);

        setClipChildren(true);
    }

    /**
     * Gets the Header-View of the SelectionColumnView.
     */
    public N4InputMethodHeaderView getHeaderView()
    {
        return m_headerView;
    }

    /**
     * Gets the SelectionBand-View of the SelectionColumnView.
     */
    public N4VerticalSelectionBandView getItemListView()
    {
        return m_selectionBandView;
    }

    public void setColumnSize(ColumnSizeMode columnSize)
    {
        // A state refresh is asked for only when the mode actually changes; setting the same mode
        // again does nothing.
        if (m_columnSize != columnSize)
        {
            m_columnSize = columnSize;
            requestUpdateStates();
        }
    }

    public ColumnSizeMode getColumnSize()
    {
        return m_columnSize;
    }

    @Override
    protected void onUpdateStates(N4BoxType config, N4States states)
    {
        // Exactly one of the two width flags is added on each update, so the states always show
        // the current mode.
        if (m_columnSize == ColumnSizeMode.S)
        {
            states.addState(2199023255552L);
        }
        else
        {
            states.addState(1099511627776L);
        }
        super.onUpdateStates(config, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        N4InputMethodVerticalSelectionColumnType typedConfig = (N4InputMethodVerticalSelectionColumnType) config;
        // Both children are configured before the base class handles the column itself.
        m_headerView.updateConfig(typedConfig.get_Header());
        m_selectionBandView.updateConfig(typedConfig.get_Items());

        super.onUpdateConfig(typedConfig);
    }
}
