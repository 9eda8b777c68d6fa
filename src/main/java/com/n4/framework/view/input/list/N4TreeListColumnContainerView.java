/*
 * Holds the columns of a tree list input method, growing or shrinking them to a requested count.
 * Column sizes come from the owning input method view, which also becomes every band's selection
 * handler, each band's line being its column index. initializeColumnCount reports whether the
 * count changed so the owner can refresh its own states, and onUpdateConfig applies the shared
 * column config to each live column.
 */
package com.n4.framework.view.input.list;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.view.N4FlowLayout;

/**
 * Column container View for generic tree list selection
 */

public class N4TreeListColumnContainerView extends N4FlowLayout
{
  // the list of columns
  private N4VerticalSelectionColumnView[] m_cols = new N4VerticalSelectionColumnView[3];
  /**
   * Number of live columns; it must stay within 0..3 because m_cols has three slots.
   */
  private int m_columns = 0;
  
  /**
   * The owning input method, asked for column sizes and set as every band's handler.
   */
  private N4TreeListInputMethodView m_inputMethodView;
    
  public N4TreeListColumnContainerView(Context context, N4TreeListInputMethodView inputMethodView)
  {
    super(context);
    
    m_inputMethodView = inputMethodView;
  }
  
  public int getColumnCount()
  {
    return m_columns;
  }
  
  public final boolean initializeColumnCount(int columns)
  {
    boolean columnsChanged = false;
    if (m_columns != columns)
    {
      // columns changed
      columnsChanged = true;
      
      if (m_columns < columns)
      {
        // update existing columns
        for(int col = 0 ; col < m_columns ; col++)
        {
          // When the count grows, existing columns re-read their size as well; when it shrinks,
          // the remaining columns keep their current size.
          N4VerticalSelectionColumnView.ColumnSizeMode colSize = m_inputMethodView.getColumnSize(col);
          m_cols[col].setColumnSize(colSize);
        }
        
        // update the number of columns in the tree
        for(int col = m_columns ; col < columns ; col++)
        {
          // add the col to the container
          N4VerticalSelectionColumnView colView = new N4VerticalSelectionColumnView(getContext());
          
          N4VerticalSelectionColumnView.ColumnSizeMode colSize = m_inputMethodView.getColumnSize(col);
          colView.setColumnSize(colSize);
          
          N4VerticalSelectionBandView bandView = colView.getItemListView();
          // Tree columns always left-align their items.
          bandView.setLeftAlignment(true);
          bandView.setSelectionBandHandler(m_inputMethodView);
          // Line equals the column index, so handler callbacks name the column they come from.
          bandView.setLine(col);
          m_cols[col] = colView;
          addView(colView);
        }
      }
      else
      {
        for(int col = columns ; col < m_columns ; col++)
        {
          // Shrinking from 3 to 1 removes columns 2 and 1 and nulls their slots.
          removeView(m_cols[col]);
          m_cols[col] = null;
        }
      }
      
      m_columns = columns;
      requestUpdateStates();
    }
    
    // True only when the count differed, so a repeated call with the same count is free and
    // reports false.
    return columnsChanged;
  }
  
  public N4VerticalSelectionColumnView getColumnView(int col)
  {
    // Returns null for a slot at or above the current count.
    return m_cols[col];
  }

  
  //
  // Config update
  //
  
  @Override
  protected void onUpdateConfig(N4BoxType item)
  {
    N4InputMethodsType.N4InputMethodContainerConfig.N4TreeListConfig.N4ColumnContainerConfig config = (N4InputMethodsType.N4InputMethodContainerConfig.N4TreeListConfig.N4ColumnContainerConfig) item;
    for(int col = 0 ; col < m_columns ; col++)
    {
      // Every live column gets the same column config.
      m_cols[col].updateConfig(config.get_Column());
    }
    
    super.onUpdateConfig(config);
  }

  
}
