/*
 * Manages the right area of a top bar, which holds an optional primary action, an optional "other
 * actions" item, and a divider that exists only while both items are shown. Each item is either a
 * plain icon button or an actions-menu anchor. All public show and hide calls go through two
 * worker methods that create, replace or remove the views and keep the divider in step. Because
 * the other-actions item and its divider are inserted at index 0, the child order is always other,
 * divider, primary, whichever item appears first. onUpdateConfig passes each present child its
 * part of the area's config.
 */
package com.n4.framework.view.topbar;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RightActionAreaType;
import com.n4.framework.uidl.generated.N4anchoredSystemPopover;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4ActionsMenuAnchoredSystemPopoverPropertiesProvider;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4IconActionsMenuAnchorView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * Aggregate area within the right part of a top bar.
 */
public class N4RightActionAreaView extends N4FlowLayout {
  
  /**
   * Null while no primary action is shown, and the getter then returns null.
   */
  private N4IconBoxView m_primaryActionItemView; // optional 
  /**
   * Records which kind of view was built, so a request for the other kind can detect the mismatch
   * and rebuild it.
   */
  private boolean m_primaryActionAsMenu; // denotes if the primary action is a menu
  /**
   * Created only when an item is added while the other one is present, and removed as soon as
   * either item is hidden.
   */
  private N4DividerView m_dividerView; // optional, between primary and other
  private N4IconBoxView m_otherActionsItemView; // optional 
  /**
   * Also decides which sub-config the other-actions item receives in onUpdateConfig.
   */
  private boolean m_otherActionsAsMenu; // denotes if the other actions menu is a menu

  public N4RightActionAreaView(Context context) {
    super(context);

  }
  
  /**
   * Shows a primary action (action button).
   */
  public N4IconBoxView showPrimaryActionItemView() {
    return showPrimaryActionItemView(true, false);
  }

  /**
   * Shows a primary action menu.
   */
  public N4IconActionsMenuAnchorView showPrimaryActionMenuAnchorView() {
    // The cast holds because a true isMenu always leaves an N4IconActionsMenuAnchorView in the
    // field, rebuilding a plain button first if one was shown.
    return (N4IconActionsMenuAnchorView) showPrimaryActionItemView(true, true);
  }

  /**
   *  Hides the primary action. 
   */
  public void hidePrimaryActionItemView() {
    showPrimaryActionItemView(false, false);
  }
  
  /**
   * Returns the item now shown, or null after hiding; showing an item of the same kind again is a
   * no-op.
   */
  private N4IconBoxView showPrimaryActionItemView(boolean isVisible, boolean isMenu) {

    if (isVisible) {
      // Example: a plain button is shown and a menu is requested, so false != true, and the button
      // and divider are removed before the menu is built below.
      if (m_primaryActionItemView != null && m_primaryActionAsMenu != isMenu) {
        showPrimaryActionItemView(false, false);
      }
      if (m_primaryActionItemView == null) {
        // The divider is appended after the existing other-actions item, so it lands between that
        // item and the primary item appended next.
        if (m_otherActionsItemView != null) {
          m_dividerView = new N4DividerView(getContext()); // add the optional divider
          addView(m_dividerView);
        }
        if (isMenu) {
          // The provider casts the box config it receives to the primary item's config type to
          // read the popover properties.
          m_primaryActionItemView = new N4IconActionsMenuAnchorView(getContext(), new N4ActionsMenuAnchoredSystemPopoverPropertiesProvider() {
            @Override
            public N4anchoredSystemPopover getProperties(N4BoxType boxConfig) {
              return ((N4RightActionAreaType.N4PrimaryActionItemConfig)boxConfig).get_anchoredSystemPopover();
            }
          });
        }
        else {
          m_primaryActionItemView = new N4IconBoxView(getContext()); // add the primary action item
        }
        m_primaryActionAsMenu = isMenu;
        m_primaryActionItemView.m_autoActionLostFocus = true;
        addView(m_primaryActionItemView);
        // Only the show path requests a config update, so the newly added child gets configured;
        // removal needs none.
        requestUpdateConfig();
      }
    } else {
      if (m_primaryActionItemView != null) {
        removeView(m_primaryActionItemView);
        m_primaryActionItemView = null;
        // Only one item can remain, so the divider goes with it.
        if (m_dividerView != null) { // remove the optional divider if something was here
          removeView(m_dividerView);
          m_dividerView = null;
        }
      }
    }
    return m_primaryActionItemView;
  }

  /**
   * Returns the primary action or menu.
   */
  public N4IconBoxView getPrimaryActionItemView() {

    return m_primaryActionItemView;
  }
  
  /**
   * Shows an "other actions" action (button).
   */
  public N4IconBoxView showOtherActionsItemView() {
    return showOtherActionsItemView(true, false);
  }

  /**
   * Shows an "other actions" menu.
   */
  public N4IconActionsMenuAnchorView showOtherActionsMenuAnchorView() {
    return (N4IconActionsMenuAnchorView) showOtherActionsItemView(true, true);
  }

  /**
   *  Hides the "other actions" icon.
   */
  public void hideOtherActionsItemView() {
    showOtherActionsItemView(false, false);
  }

  /**
   * Mirrors the primary worker, except that views are inserted at the front of the area instead of
   * appended.
   */
  public N4IconBoxView showOtherActionsItemView(boolean isVisible, boolean isMenu) {

    if (isVisible) {
      if (m_otherActionsItemView != null && m_otherActionsAsMenu != isMenu) {
        showOtherActionsItemView(false, false);
      }
      if (m_otherActionsItemView == null) {
        if (m_primaryActionItemView != null) {
          m_dividerView = new N4DividerView(getContext()); // add the optional divider
          // The item is then inserted at index 0 too, which pushes the divider to index 1, between
          // the two items.
          addView(m_dividerView, 0);
        }
        if (isMenu) {
          m_otherActionsItemView = new N4IconActionsMenuAnchorView(getContext(), new N4ActionsMenuAnchoredSystemPopoverPropertiesProvider() {
            @Override
            public N4anchoredSystemPopover getProperties(N4BoxType boxConfig) {
              return ((N4RightActionAreaType.N4OtherActionsMenuAnchorConfig)boxConfig).get_anchoredSystemPopover();
            }
          });
        }
        else {
          m_otherActionsItemView = new N4IconBoxView(getContext()); // add the "other actions" action
        }
        m_otherActionsAsMenu = isMenu;
        m_otherActionsItemView.m_autoActionLostFocus = true;
        addView(m_otherActionsItemView, 0);
        requestUpdateConfig();
      }
    } else {
      if (m_otherActionsItemView != null) {
        removeView(m_otherActionsItemView);
        m_otherActionsItemView = null;
        if (m_dividerView != null) { // remove the optional divider if something was here
          removeView(m_dividerView);
          m_dividerView = null;
        }
      }
    }
    return m_otherActionsItemView;
  }

  /**
   * Returns the "other actions" action or menu.
   */
  public N4IconBoxView getOtherActionsItemView() {

    return m_otherActionsItemView;
  }

  @Override
  protected void onUpdateConfig(N4BoxType rebExt) {

    // Assumes the config passed in is always an N4RightActionAreaType.
    N4RightActionAreaType propsExt = (N4RightActionAreaType)rebExt;
    
    if (m_primaryActionItemView != null) {
      // The primary item gets the same sub-config whether it is a button or a menu; only the
      // other-actions item switches.
      m_primaryActionItemView.updateConfig(propsExt.opt_PrimaryActionItem());
    }

    if (m_dividerView != null) {
      m_dividerView.updateConfig(propsExt.opt_Divider());
    }

    if (m_otherActionsItemView != null) {
      if (m_otherActionsAsMenu) {
        m_otherActionsItemView.updateConfig(propsExt.opt_OtherActionsMenuAnchor());
      }
      else {
        m_otherActionsItemView.updateConfig(propsExt.opt_OtherActionItem());
      }
    }

    // Children are configured before the superclass handles the area's own config.
    super.onUpdateConfig(rebExt);
  }
}
