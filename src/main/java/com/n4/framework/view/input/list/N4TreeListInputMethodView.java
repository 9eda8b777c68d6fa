/*
 * Presents a tree of choices as a header above a row of columns, one column per tree level, backed
 * by a tree list input handler. The column container builds the columns and sets this view as
 * their band handler, so every option lookup, step and action arrives here with the column index
 * as its line and is forwarded to the handler. m_value holds the current value: each column finds
 * its option from it, and an action in one column updates it and refreshes every later column.
 * Without a tree list handler, lookups return null, two columns are assumed and every option
 * counts as selectable.
 */
package com.n4.framework.view.input.list;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.view.input.N4BaseLineInputMethodView;
import com.n4.framework.view.input.N4InputMethodHandler;
import com.n4.framework.view.input.N4InputMethodHeaderView;
import com.n4.framework.view.input.selection.N4InputOption;

/**
 * Input method using a tree selection 
 */

public class N4TreeListInputMethodView extends N4BaseLineInputMethodView 
{
  // header view
  private N4InputMethodHeaderView m_headerView;

  // column container
  private N4TreeListColumnContainerView m_columnContainerView;


  public N4TreeListInputMethodView(Context context)
  {
    super(context);
    
    // add the header view
    m_headerView = new N4InputMethodHeaderView(context);
    addView(m_headerView);

    // add the column container view
    m_columnContainerView = new N4TreeListColumnContainerView(context, this);
    addView(m_columnContainerView);
  }

  //
  // Input handler
  //
  
  public N4TreeListInputMethodHandler<Object> getTreeListInputHandler()
  {
    N4InputMethodHandler inputHandler = getInputHandler();
    // Unchecked cast that yields null for any other handler kind; each caller then uses its
    // fallback.
    return (inputHandler instanceof N4TreeListInputMethodHandler ? (N4TreeListInputMethodHandler<Object>)inputHandler : null);
  }
  
  @Override
  protected boolean isInputOptionSelectable(int line, N4InputOption<Object> option)
  {
    N4TreeListInputMethodHandler<Object> handler = getTreeListInputHandler();
    return (handler != null ? handler.isInputMethodValueSelectable(m_value) : true);
  }
  
  @Override
  protected void onInputAction(int line, N4InputOption<Object> option)
  {
    N4TreeListInputMethodHandler<Object> handler = getTreeListInputHandler();
    if (handler != null)
    {

      // The handler is told the column and option first, and the new value is read back from it
      // afterwards.
      handler.onTreeListInputAction(line, option);

      // update the value
      Object newValue = handler.getInputMethodValue();
      // A null value from the handler keeps the previous m_value.
      if (newValue != null) m_value = newValue;
      
      // update any column after the selected column
      int lineCount = m_columnContainerView.getColumnCount();
      // Later columns show options derived from m_value, so an action in column 0 of three
      // refreshes columns 1 and 2 while column 0 and earlier ones stay as they are.
      for(int col = line + 1 ; col < lineCount ; col++)
      {
        updateColumn(col);
      }
    }
  }
  
  @Override
  protected String getInputHeader(int line)
  {
    // Columns carry no per-line headers; the single header comes from the no-argument
    // getInputHeader.
    return null;
  }
  
  protected String getInputHeader()
  {
    N4TreeListInputMethodHandler<Object> handler = getTreeListInputHandler();
    return (handler != null ? handler.getTreeListInputHeader() : null);
  }

  
  @Override
  protected int getInputLineCount()
  {
    N4TreeListInputMethodHandler<Object> handler = getTreeListInputHandler();
    // Without a tree list handler, two columns are used.
    return (handler != null ? handler.getTreeListInputLineCount() : 2);
  }
  
  @Override
  protected N4InputOption<Object> getInputOption(int line)
  {
    N4TreeListInputMethodHandler<Object> handler = getTreeListInputHandler();
    // Each column finds its option from the same current value, using its column index.
    return (handler != null ? handler.getTreeListInputOption(line, m_value) : null);
  }

  @Override
  protected N4InputOption<Object> getPrevInputOption(int line, N4InputOption<Object> option)
  {
    N4TreeListInputMethodHandler<Object> handler = getTreeListInputHandler();
    return (handler != null ? handler.getTreeListPrevInputOption(line, option) : null);
  }

  @Override
  protected N4InputOption<Object> getNextInputOption(int line, N4InputOption<Object> option)
  {
    N4TreeListInputMethodHandler<Object> handler = getTreeListInputHandler();
    return (handler != null ? handler.getTreeListNextInputOption(line, option) : null);
  }

  protected N4VerticalSelectionColumnView.ColumnSizeMode getColumnSize(int line)
  {
    N4TreeListInputMethodHandler<Object> handler = getTreeListInputHandler();
    // Without a handler, every column falls back to size mode A.
    return (handler != null ? handler.getTreeListInputColumnSize(line) : N4VerticalSelectionColumnView.ColumnSizeMode.A);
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
    for(int i = 0 ; i < m_columnContainerView.getColumnCount() ; i++)
    {
      // Only columns up to the container's current count are touched, so no null slot is reached.
      m_columnContainerView.getColumnView(i).getItemListView().setPreselection(preselection);
    }
  }

  //
  // Layout
  //

  @Override
  public void onInitActions() 
  {
    // The single header view is both the first and the last end of the action area.
    initActionArea(m_headerView, m_headerView);
  }

  @Override
  public void onInitInput()
  {
    int columns = getInputLineCount();
    // This view's states depend on the container's column count, so they are only recomputed when
    // the count actually changed.
    if (m_columnContainerView.initializeColumnCount(columns)) requestUpdateStates();
    updateHeader();
    initInput();
  }

  private final void updateHeader()
  {
    String header = getInputHeader();
    // A missing header becomes an empty string, clearing any previous text.
    if (header == null) header = "";
    m_headerView.getPrimaryView().setText(header);
  }

  private final void updateColumns()
  {
    int count = m_columnContainerView.getColumnCount();
    for(int line = 0 ; line < count ; line++)
    {
      updateColumn(line);
    }
  }

  private final void updateColumn(int line)
  {
    m_columnContainerView.getColumnView(line).getItemListView().updateContent();
  }


  //
  // Config update
  //

  @Override
  protected void onUpdateStates(N4BoxType config, N4States states)
  {
    // set the tree class (two or more columns)
    if (m_columnContainerView.getColumnCount() == 2)
      states.addState(1099511627776L);
    else
      states.addState(2199023255552L);


    // Exactly two columns add the first constant; any other count, including three or zero, adds
    // the second.
    super.onUpdateStates(config, states);
  }

  @Override
  protected void onUpdateConfig(N4BoxType item)
  {
    // The cast throws ClassCastException for a config that is not a tree list config; header and
    // container are configured before the base class.
    N4InputMethodsType.N4InputMethodContainerConfig.N4TreeListConfig config = (N4InputMethodsType.N4InputMethodContainerConfig.N4TreeListConfig) item;
    m_headerView.updateConfig(config.get_Header());
    m_columnContainerView.updateConfig(config.get_ColumnContainer());

    super.onUpdateConfig(config);
  }
  

}
