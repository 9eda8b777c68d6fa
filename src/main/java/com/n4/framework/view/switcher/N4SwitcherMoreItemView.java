package com.n4.framework.view.switcher;

import android.content.Context;
import android.view.Gravity;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SwitcherBaseType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * More item view
 */
public class N4SwitcherMoreItemView extends N4FlowLayout implements N4OnPopupDismissAfterListener
{
  /** Icon view */
  private N4IconBoxView m_iconView;
  
  /** Bottom bar segment view which is connected to this view */
  private N4SwitcherBottomBarSegmentView m_connectedSeqmentView;
  
  /** More pane popover anchored to this view */
  private N4SystemPopoverView m_anchoredSystemPopover;
  
  
  /**
   * Create instance
   * @param context , Context.
   */
  public N4SwitcherMoreItemView(Context context)
  {
    // The icon view is the only child. Its look comes from the Icon entry of the config in
    // onUpdateConfig.
    super(context);
    
    // create icon view
    m_iconView = new N4IconBoxView(context);
    addView(m_iconView);
    
    // set will not draw false
    setWillNotDraw(false);
  }

  /**
   * get icon view
   * @return N4IconBoxView , icon view
   */
  public N4IconBoxView getIconView()
  {
    return m_iconView;
  }
  
  /**
   * set connected segment view to this editor view
   * @param connectedSegmentView , N4SwitcherBottomBarSegmentView
   */
  public void setConnectedBottomBarSegmentView(N4SwitcherBottomBarSegmentView connectedSegmentView)
  {
    m_connectedSeqmentView = connectedSegmentView;
    // Copies this view's current selection to the segment right away, so a segment connected after
    // selection starts in step.
    m_connectedSeqmentView.setSelected(isSelected());
  }

  /*
   * (non-Javadoc)
   * @see com.n4.framework.view.N4View#onSelected(boolean)
   */
  @Override
  public void onSelected(boolean selected)
  {
    // The connected segment is optional. Until one is set, selection changes reach only this view.
    if (m_connectedSeqmentView!=null)
    {
      m_connectedSeqmentView.setSelected(selected);
    }
    
    super.onSelected(selected);
  }

  /**
   * Create anchored system popover view if not already created and return it.
   * After returning it, is can be modified by the caller e.g. the gravity setting.
   * 
   * @return N4SystemPopoverView , anchored system popover view
   */
  public N4SystemPopoverView createSystemPopoverView()
  {
    // The popover is built lazily and cached. Repeated calls return the same instance until it is
    // dismissed; onDismissPopup clears the field, so the next call builds a fresh popover.
    if (m_anchoredSystemPopover==null)
    {
      m_anchoredSystemPopover = new N4SystemPopoverView(getContext());
      m_anchoredSystemPopover.setStateModal(false);
      m_anchoredSystemPopover.setHorizontalGravity(Gravity.RIGHT);
      
      // set anchor and dismiss listener
      m_anchoredSystemPopover.setParentAnchorView(this);
      // This listener is what clears the cached popover on dismiss. Without it, a closed popover
      // would be returned again.
      m_anchoredSystemPopover.setOnPopupDismissListener(this);
      
      // update properties
      N4SwitcherBaseType.N4SwitcherBodyConfig.N4ElementContainerConfig.N4MoreConfig box_cfg =
          (N4SwitcherBaseType.N4SwitcherBodyConfig.N4ElementContainerConfig.N4MoreConfig) getBoxConfig();
      // Without a box config the popover keeps its defaults. Later config updates reach it only
      // while it exists.
      if (box_cfg!=null)
      {
        m_anchoredSystemPopover.applyAnchoredSystemPopoverProperties(box_cfg.get_anchoredSystemPopover());
      }
    }
    
    return m_anchoredSystemPopover;
  }
  
  /**
   * @return the system popover view
   */
  public N4SystemPopoverView getSystemPopoverView()
  {
    // Returns null before createSystemPopoverView has run and after the popover was dismissed.
    return m_anchoredSystemPopover;
  }
  
  /**
   * dismiss popup window
   */
  public void dissmissPopup()
  {
    // Does nothing when no popover is open.
    if (m_anchoredSystemPopover!=null)
    {
      m_anchoredSystemPopover.dismissPopup();
    }
  }
  
  /*
   * (non-Javadoc)
   * @see com.n4.framework.view.popup.N4OnPopupDismissAfterListener#onDismissPopup(com.n4.framework.view.popup.N4Popup)
   */
  @Override
  public void onDismissPopup(N4Popup popup)
  {
    // reset the popup view -> It was closed
    m_anchoredSystemPopover = null;
  }

  /*
   * (non-Javadoc)
   * @see com.n4.framework.view.N4FlowLayout#onUpdateConfig(com.n4.framework.uidl.generated.N4BoxType)
   */
  @Override
  protected void onUpdateConfig(N4BoxType config)
  {
    N4SwitcherBaseType.N4SwitcherBodyConfig.N4ElementContainerConfig.N4MoreConfig box_cfg =
        (N4SwitcherBaseType.N4SwitcherBodyConfig.N4ElementContainerConfig.N4MoreConfig) config;
    
    // update properties
    if (m_anchoredSystemPopover!=null)
    {
      m_anchoredSystemPopover.applyAnchoredSystemPopoverProperties(box_cfg.get_anchoredSystemPopover());
    }
    
    // update properties of the icon view
    m_iconView.updateConfig(box_cfg.get_Icon());
    
    super.onUpdateConfig(config);
  }
}
