/*
 * A bottom bar segment with drawing turned on, whose default width matches the measured width of a
 * connected view when one is set.
 */
package com.n4.framework.view.switcher;

import android.content.Context;
import android.view.View;

import com.n4.framework.view.N4FlowLayout;

public class N4SwitcherBottomBarSegmentView extends N4FlowLayout
{
  private View m_connectedView;

  public N4SwitcherBottomBarSegmentView(Context p_context) {
    super(p_context);

    setWillNotDraw(false);
  }


  public void setConnectedView(View p_view)
  {
    m_connectedView = p_view;
  }

  @Override
  public int getDefaultWidth() {
    // Size the segment like its connected view so both contents line up.
    if (m_connectedView != null) {
      // This reads the connected view's last measured width, so that view has to be measured
      // before this one for the widths to match.
      return m_connectedView.getMeasuredWidth();
    } else {
      return super.getDefaultWidth();
    }
  }
}
