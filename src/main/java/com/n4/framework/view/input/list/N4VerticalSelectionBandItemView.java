/*
 * Displays one entry of a vertical selection band: a text value, plus an icon and an additional
 * info view that are created and removed on demand. The optional views are configured only while
 * they exist, so creating one requests a config update to style it. Alignment is kept as a flag
 * and turned into one of two states during the state update.
 */
package com.n4.framework.view.input.list;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodVerticalSelectionBandItemType;
import com.n4.framework.view.N4BoxView;
import com.n4.framework.view.input.N4InputMethodAdditionalInfoView;
import com.n4.framework.view.input.N4SelectionBandItemView;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * Item of a vertical selection band
 */

public class N4VerticalSelectionBandItemView extends N4SelectionBandItemView
{
  // left alignment
  private boolean m_leftAlignment;

  // default value view
  private N4TextBoxView m_valueView;
  
  // icon view
  private N4BoxView m_iconContainerView;
  /**
   * The icon view and its container are created and removed together, so both are null or both are
   * set.
   */
  private N4IconBoxView m_iconBoxView;
  
  // additional info view
  private N4InputMethodAdditionalInfoView m_additionalInfoView;


  public N4VerticalSelectionBandItemView(Context context)
  {
    super(context);

    // add the value view
    m_valueView = new N4TextBoxView(context);
    // The value view exists for the whole life of the item; only the icon and info views come and
    // go.
    addView(m_valueView);
  }
  
  public void setLeftAlignment(boolean value)
  {
    if (m_leftAlignment != value)
    {
      m_leftAlignment = value;
      // States are only recomputed when the alignment actually changes.
      requestUpdateStates();
    }
  }
  
  public boolean isLeftAlignment()
  {
    return m_leftAlignment;
  }

  public N4TextBoxView getValueView()
  {
    return m_valueView;
  }
  
  public N4IconBoxView showIconView(boolean show)
  {
    if (show)
    {
      if (m_iconBoxView == null)
      {
        m_iconBoxView = new N4IconBoxView(getContext());
        m_iconContainerView = new N4BoxView(getContext());
        m_iconContainerView.setContentView(m_iconBoxView);
        // Index 0 places the icon container before the value view.
        addView(m_iconContainerView, 0);
        // onUpdateConfig skips absent icon views, so a new one needs another config pass to be
        // styled.
        requestUpdateConfig();
      }
    }
    else 
    {
      if (m_iconBoxView != null)
      {
        // The icon is detached from its container before the container leaves the item, and then
        // both references are cleared.
        m_iconContainerView.removeView(m_iconBoxView);
        removeView(m_iconContainerView);
        m_iconBoxView = null;
        m_iconContainerView = null;
      }
    }
    // Returns the live icon view, or null after hiding.
    return m_iconBoxView;
  }
  
  public N4IconBoxView getIconView()
  {
    return m_iconBoxView;
  }
 
  public N4InputMethodAdditionalInfoView showAdditionalInfoView(boolean show)
  {
    if (show)
    {
      if (m_additionalInfoView == null) 
      {
        m_additionalInfoView = new N4InputMethodAdditionalInfoView(getContext());
        m_additionalInfoView.setLayerIdentifier(13);
        addView(m_additionalInfoView);
        // Like the icon, a newly created info view is only styled by the next config pass.
        requestUpdateConfig();
      }
    }
    else
    {
      if (m_additionalInfoView != null)
      {
        removeView(m_additionalInfoView);
        m_additionalInfoView = null;
      }
    }
    // Returns the live info view, or null after hiding.
    return m_additionalInfoView;
  }
  
  public N4TextBoxView getAdditionaInfoView()
  {
   // Returns null while the info view is hidden.
   return m_additionalInfoView; 
  }
    
  //
  // Config & state update
  //

  @Override
  protected void onUpdateStates(N4BoxType config, N4States states)
  {
    // alignment states (left or right)
    if (m_leftAlignment)
      states.addState(35184372088832L);
    else
      states.addState(70368744177664L);
      
    // Left alignment adds the first constant and right alignment the second, before the base
    // states.
    super.onUpdateStates(config, states);
  }
  
  @Override
  protected void onUpdateConfig(N4BoxType item)
  {
    N4InputMethodVerticalSelectionBandItemType config = (N4InputMethodVerticalSelectionBandItemType) item;
    
    // The icon container config is only read while the icon exists.
    if (m_iconBoxView != null)
    {
      m_iconContainerView.updateConfig(config.opt_IconContainer());
      m_iconBoxView.updateConfig(config.opt_IconContainer().get_Icon());
    }
    
    m_valueView.updateConfig(config.get_Value());
    
    // The info config is only applied while the info view exists.
    if (m_additionalInfoView != null)
    {
      m_additionalInfoView.updateConfig(config.get_additionalInfo_Info());
    }
    
    // The base class is configured after the child views.
    super.onUpdateConfig(config);
  }
  
}
