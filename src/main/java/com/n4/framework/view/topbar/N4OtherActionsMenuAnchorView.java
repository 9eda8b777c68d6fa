package com.n4.framework.view.topbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RightActionAreaType;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * The "other actions menu anchor" at the right of a top bar.
 */
public class N4OtherActionsMenuAnchorView extends N4IconBoxView implements N4OnActionClickListener, N4OnPopupDismissAfterListener {

  /**
   * Created lazily by createSystemPopoverView; null until then.
   */
  private N4SystemPopoverView m_anchoredSystemPopover; 

  public N4OtherActionsMenuAnchorView(Context context) {
    super(context);

    setOnActionClickInternalListener(this);
  }

  /**
   * Creates the popover once and returns the same instance on later calls. It opens to the right
   * of this anchor and reports dismissal back here. Initial properties come from the current box
   * config if one is set; later changes arrive through onUpdateConfig.
   */
  public N4SystemPopoverView createSystemPopoverView() {

    if (m_anchoredSystemPopover == null) {
      m_anchoredSystemPopover = new N4SystemPopoverView(getContext());
      m_anchoredSystemPopover.setHorizontalGravity(Gravity.RIGHT);
      m_anchoredSystemPopover.setParentAnchorView(this);
      m_anchoredSystemPopover.setOnPopupDismissListener(this);

      N4RightActionAreaType.N4OtherActionsMenuAnchorConfig boxConfig = (N4RightActionAreaType.N4OtherActionsMenuAnchorConfig)getBoxConfig();
      if (boxConfig != null) {
        m_anchoredSystemPopover.applyAnchoredSystemPopoverProperties(boxConfig.get_anchoredSystemPopover());
      }
    }

    return m_anchoredSystemPopover;
  }
  
  public N4SystemPopoverView getSystemPopoverView() {
    return m_anchoredSystemPopover;
  }
  
  /**
   * The selected flag mirrors popover visibility, and the popover is touched only when that flag
   * changes. As a result, the onDismissPopup callback after a click-driven dismiss does nothing.
   * Requires createSystemPopoverView to have run first.
   */
  public void showPopover(boolean isVisible) {
    if (isSelected() != isVisible) {
      setSelected(isVisible);
      if (isVisible) {
        m_anchoredSystemPopover.showPopover();
      }
      else {
        m_anchoredSystemPopover.dismissPopup();
      }
    }
  }
  
  public boolean isPopoverVisible() {
    return isSelected();
  }

  @Override
  public void onActionClick(View clickedView) {

    // there are two ways popups can be dismissed:
    // - by a click on the icon: in this case this is where we sync the "selected" state
    // - by the popup itself: in this case, {@link #onDismissPopup(N4Popup)} is called by the popup, and we have to sync the "selected" state
    showPopover(! m_anchoredSystemPopover.isPopupVisible());
  }

  @Override
  public void onDismissPopup(N4Popup popup) {

    showPopover(false); // make sure the "selected" flag is cleared when the popup is dismissed
  }

  @Override
  protected void onUpdateConfig(N4BoxType rebExt) {

    N4RightActionAreaType.N4OtherActionsMenuAnchorConfig propsExt = (N4RightActionAreaType.N4OtherActionsMenuAnchorConfig)rebExt;
    if (m_anchoredSystemPopover != null) {
      m_anchoredSystemPopover.applyAnchoredSystemPopoverProperties(propsExt.get_anchoredSystemPopover());
    }

    // on first time config, show the popover if the anchor is already selected
    if (getBoxConfig() == null) {
      // The popover is shown directly because showPopover(true) would do nothing while selected is
      // already true.
      if (m_anchoredSystemPopover != null && isSelected()) {
        m_anchoredSystemPopover.showPopover();
      }
    }

    super.onUpdateConfig(rebExt);
  }
}
