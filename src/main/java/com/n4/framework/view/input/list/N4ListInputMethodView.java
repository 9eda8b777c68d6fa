/*
 * Shows a single-column selection list under a header, driven by a flat input handler. The
 * selection band calls back into this view, which forwards each request to the handler's data
 * source; without a flat handler every lookup yields null and every option counts as selectable.
 * The current value lives in m_value: options are located relative to it, and it is replaced after
 * each action the handler accepts. onInitInput fills the header and the band once input is
 * initialised, and onUpdateConfig passes header and item configuration to the two child views.
 */
package com.n4.framework.view.input.list;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.view.input.N4BaseLineInputMethodView;
import com.n4.framework.view.input.N4InputMethodHandler;
import com.n4.framework.view.input.N4InputMethodHeaderView;
import com.n4.framework.view.input.N4SelectionBandView;
import com.n4.framework.view.input.selection.N4FlatInputMethodDataSource;
import com.n4.framework.view.input.selection.N4FlatInputMethodHandler;
import com.n4.framework.view.input.selection.N4InputOption;

/**
 * Input method using a single line vertical selection band
 */

public class N4ListInputMethodView extends N4BaseLineInputMethodView 
{
  // the list view
  private N4VerticalSelectionBandView m_listView;
  
  // the header view
  private N4InputMethodHeaderView m_headerView;
  
  /**
   * Set once in the constructor and only reported to the band through isSelectionBandWithIcons.
   */
  private boolean  m_withIcon;
  
  
  public N4ListInputMethodView(Context context, boolean withIcon) 
  {
    super(context);
    
    // add the header view
    m_headerView = new N4InputMethodHeaderView(context);
    addView(m_headerView);
    
    // add the selection band view
    m_listView = new N4VerticalSelectionBandView(context);
    m_listView.setSelectionBandHandler(this);
    m_listView.setLine(0);
    addView(m_listView);
    
    // with icon ?
    m_withIcon = withIcon;
  }
  
  //
  // Input handler
  //
  
  protected N4FlatInputMethodHandler<Object> getFlatInputHandler()
  {
    N4InputMethodHandler inputHandler = getInputHandler();
    // Unchecked cast that yields null for any other handler kind; every caller then falls back
    // (selectable true, header and options null, action ignored).
    return (inputHandler instanceof N4FlatInputMethodHandler ? (N4FlatInputMethodHandler<Object>)inputHandler : null);
  }
  

  @Override
  protected boolean isInputOptionSelectable(int line, N4InputOption<Object> option)
  {
    N4FlatInputMethodHandler<Object> handler = getFlatInputHandler();
    // Selectability is judged on the option's own value, not on the current m_value.
    return (handler != null ? handler.isInputMethodValueSelectable(option.inputOption.value) : true);
  }
  
  
  @Override
  protected void onInputAction(int line, N4InputOption<Object> option) 
  {
    N4FlatInputMethodHandler<Object> handler = getFlatInputHandler();
    if (handler != null)
    {
      handler.onInputMethodAction(option.inputOption.value);

      // update value
      Object newValue = handler.getInputMethodValue();
      // A null value from the handler keeps the previous m_value, so the band still has a value to
      // search from.
      if (newValue != null) m_value = newValue;
    }
  }
  
  @Override
  protected String getInputHeader(int line)
  {
    N4FlatInputMethodHandler<Object> handler = getFlatInputHandler();
    return (handler != null ? handler.getFlatInputHeader() : null);
  }
  
  protected N4FlatInputMethodDataSource<Object> getInputDataSource()
  {
    N4FlatInputMethodHandler<Object> handler = getFlatInputHandler();
    return (handler != null ? handler.getFlatInputDataSource() : null);
  }

  
  @Override
  protected N4InputOption<Object> getInputOption(int line)
  {
    N4FlatInputMethodDataSource<Object> dataSource = getInputDataSource();
    // The line argument is ignored; the band is positioned on the option nearest to m_value, so a
    // value that is not in the list still lands on a neighbour.
    return (dataSource != null ? dataSource.getFlatInputNearestOption(m_value) : null);
  }

  @Override
  protected N4InputOption<Object> getPrevInputOption(int line, N4InputOption<Object> option)
  {
    N4FlatInputMethodDataSource<Object> dataSource = getInputDataSource();
    return (dataSource != null ? dataSource.getFlatInputPrevOption(option) : null);
  }

  @Override
  protected N4InputOption<Object> getNextInputOption(int line, N4InputOption<Object> option) 
  {
    N4FlatInputMethodDataSource<Object> dataSource = getInputDataSource();
    return (dataSource != null ? dataSource.getFlatInputNextOption(option) : null);
  }

  
  @Override
  protected int getInputLineCount() 
  {
    return 1;
  }

  
  @Override
  public boolean isSelectionBandWithIcons(N4SelectionBandView view)
  {
    return m_withIcon;
  }
  
  //
  // UI update
  //
  
  @Override
  protected void updateContent()
  {
    m_listView.updateContent();
  }
  
  @Override
  public void onPreselectionChanged()
  {
    boolean preselection = isPreselected();
    // Pushes the current preselection flag down to the band before the base class handles the
    // change.
    m_listView.setPreselection(preselection);
    super.onPreselectionChanged();
  }


  //
  // Layout
  //
  
  @Override
  public void onInitActions()
  {
    // The header view is both the first and the last end of the action area, since it is the only
    // header.
    initActionArea(m_headerView, m_headerView);
  }
  
  @Override
  public void onInitInput() 
  {
    initInput();
    updateHeader();
    updateContent();
  }
  
  public void updateHeader()
  {
    String header = getInputHeader(0);
    // A missing header becomes an empty string, so a previous header text is cleared rather than
    // left showing.
    if (header == null) header = "";
    m_headerView.getPrimaryView().setText(header);
  }

  
  //
  // Config update
  //
  
  @Override
  protected void onUpdateConfig(N4BoxType item)
  {
    // The cast throws ClassCastException for any config that is not a list config; the children
    // are configured before the base class.
    N4InputMethodsType.N4InputMethodContainerConfig.N4ListConfig config = (N4InputMethodsType.N4InputMethodContainerConfig.N4ListConfig) item;
    m_headerView.updateConfig(config.get_Header());
    m_listView.updateConfig(config.get_Items());
      
    super.onUpdateConfig(config);
  }
  
  
}
