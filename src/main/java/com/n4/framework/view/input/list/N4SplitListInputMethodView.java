/*
 * Lays out up to three selection columns side by side, with a divider between each adjacent pair,
 * for a multi-line input method. onInitInput sizes the columns from getInputLineCount, fills their
 * headers and then initialises input; each column's band carries its column index as its line, so
 * the base class's per-line lookups map one-to-one to columns. m_columns is the shared count that
 * every loop here relies on, and changing it triggers a state update that adds one of two states
 * depending on whether exactly three columns exist.
 */
package com.n4.framework.view.input.list;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.view.input.N4BaseMultiLineInputMethodView;
import com.n4.framework.view.input.N4SelectionBandView;
import com.n4.framework.view.widget.N4DividerView;

/**
 * Input method using a vertical selection band
 */

public class N4SplitListInputMethodView extends N4BaseMultiLineInputMethodView
{
  // the split level container data
  private N4VerticalSelectionColumnView[] m_cols = new N4VerticalSelectionColumnView[3];
  /**
   * Dividers sit between columns, so a count of n columns owns n-1 dividers; m_columns must stay
   * within 0..3 because m_cols has three slots.
   */
  private N4DividerView[] m_dividers = new N4DividerView[2];
  private int m_columns = 0;

  
  public N4SplitListInputMethodView(Context context) 
  {
    super(context);    
  }

  //
  // UI update
  //

  @Override
  protected void updateContent()
  {
    updateColumns();
  }
  
  @Override
  public void onPreselectionChanged()
  {
    boolean preselection = isPreselected();
    for(int i = 0 ; i < m_columns ; i++)
    {
      // Only live columns are touched; slots at or above m_columns are null.
      m_cols[i].getItemListView().setPreselection(preselection);
    }
  }

  
  
  //
  // Layout
  //
  
  @Override
  public void setNeedInitActions() 
  {
    super.setNeedInitActions();
    for(int i=0 ; i < m_columns ; i++)
    {
      N4VerticalSelectionColumnView col = m_cols[i];
      // Hides the action area in every column header before the base class reinitialises actions
      // in onInitActions.
      if (col != null) col.getHeaderView().showActions(false);
    }
  }
  
  @Override
  public void onInitActions()
  {
    N4VerticalSelectionColumnView topCol = m_cols[0];
    // Actions span from the first column's header to the last; this reads m_cols[m_columns-1], so
    // at least one column must exist by then.
    N4VerticalSelectionColumnView bottomCol = m_cols[m_columns-1];
    initActionArea(topCol.getHeaderView(),  bottomCol.getHeaderView());
  }
  

  @Override
  public void onInitInput() 
  {
    // Columns are created first so the header update and initInput find their views.
    initializeColumnCount(getInputLineCount());
    updateColumnsHeader();
    initInput();
  }
  
  //
  // Data structure
  //
  
  private final void initializeColumnCount(int columns)
  {
    // A call with the current count does nothing, including no state request.
    if (m_columns != columns)
    {
      if (m_columns < columns)
      {
        for(int col = m_columns ; col < columns ; col++)
        {
          // one divider per col - excepted for the first col
          if (col > 0)
          {
            N4DividerView dividerView = new N4DividerView(getContext());
            // Growing from 0 to 3 creates column 0, then divider 0 and column 1, then divider 1
            // and column 2, so children alternate column, divider, column.
            m_dividers[col - 1] = dividerView;
            addView(dividerView);
          }
          
          // add the col to the container
          N4VerticalSelectionColumnView colView = new N4VerticalSelectionColumnView(getContext());
          // Every column here uses size mode A, unlike the tree list, which asks its handler per
          // column.
          colView.setColumnSize(N4VerticalSelectionColumnView.ColumnSizeMode.A);
          
          N4SelectionBandView bandView = colView.getItemListView();
          bandView.setSelectionBandHandler(this);
          // The band's line equals the column index, so getInputHeader(col) and the option lookups
          // address this column.
          bandView.setLine(col);
          m_cols[col] = colView;
          addView(colView);
        }
      }
      else
      {
        for(int col = columns ; col < m_columns ; col++)
        {
          // Shrinking from 3 to 2 removes column 2 and divider 1; column 0 never has a divider to
          // remove.
          removeView(m_cols[col]);
          m_cols[col] = null;
          
          if (col - 1 >= 0)
          {
            removeView(m_dividers[col - 1]);
            m_dividers[col - 1] = null;
          }
        }
      }
      
      m_columns = columns;
      // The states depend on m_columns, so they are recomputed after every count change.
      requestUpdateStates();
    }
  }
  
  private final void updateColumnsHeader()
  {
    for(int col = 0 ; col < m_columns ; col++)
    {
      updateColumnHeader(col);
    }
  }
  
  private final void updateColumnHeader(int col)
  {
    N4VerticalSelectionColumnView colView = m_cols[col];
    String header = getInputHeader(col);
    if (header == null) header = "";
    colView.getHeaderView().getPrimaryView().setText(header);
  }
  
  private final void updateColumns()
  {
    for(int col = 0 ; col < m_columns ; col++)
    {
      updateColumn(col);
    }
  }
  
  private final void updateColumn(int col)
  {
    N4VerticalSelectionColumnView colView = m_cols[col];
    colView.getItemListView().updateContent();
  }
  
  //
  // Config & states update
  //
  
  @Override
  protected void onUpdateStates(N4BoxType config, N4States states)
  {
    // update the states (three or two columns)
    if (m_columns == 3)
      states.addState(2199023255552L);
    else
      states.addState(1099511627776L);

    // The column state is added before the base states; exactly three columns selects the first
    // constant, and any other count, including zero or one, selects the second.
    super.onUpdateStates(config, states);
  }
   
  @Override
  protected void onUpdateConfig(N4BoxType item)
  {
    N4InputMethodsType.N4InputMethodContainerConfig.N4SplitListConfig config = (N4InputMethodsType.N4InputMethodContainerConfig.N4SplitListConfig) item;
    for(int col = 0 ; col < m_columns ; col++)
    {
      // All columns share the one column config from the split list config.
      m_cols[col].updateConfig(config.get_Column());
    }
    
    // Loops m_columns-1 times, matching the dividers created for columns 1 and up.
    for(int divider = 0 ; divider < m_columns - 1 ; divider++)
    {
      m_dividers[divider].updateConfig(config.get_Divider());
    }
    
    super.onUpdateConfig(config);
  }

}
