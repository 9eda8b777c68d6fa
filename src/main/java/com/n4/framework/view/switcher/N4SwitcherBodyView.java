/*
 * A flow layout that holds the switcher's element container and an optional bottom bar created on
 * demand. Unless the switcher sizes items to their content, it lets the container prepare item
 * sizes. After the normal pass it re-measures the bottom bar at its own measured size. It sends
 * each part of the body config to the container and to the bottom bar.
 */
package com.n4.framework.view.switcher;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SwitcherBaseType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewOptions;

public class N4SwitcherBodyView<T> extends N4FlowLayout
{
  private N4SwitcherBaseView<T> m_switcherView;

  private N4SwitcherBottomBarView m_bottomBarView;

  private N4SwitcherElementContainerView<T> m_elementContainerView;

  public N4SwitcherBodyView(Context p_context, N4SwitcherBaseView<T> p_switcherView)
  {
    super(p_context);
    m_switcherView = p_switcherView;
    m_elementContainerView = new N4SwitcherElementContainerView<>(p_context, p_switcherView);
    addView(m_elementContainerView);
  }

  public N4SwitcherElementContainerView<T> getContainerView()
  {
    return m_elementContainerView;
  }

  /**
   * Showing adds the bar after the container and requests a config update so the bar gets its
   * config. Hiding removes the bar and drops it. Returns the current bar, or null.
   */
  public N4SwitcherBottomBarView showBottomBarView(boolean p_visible) {
    if (p_visible) {
      if (m_bottomBarView == null) {
        m_bottomBarView = new N4SwitcherBottomBarView(getContext());
        addView(m_bottomBarView);
        requestUpdateConfig();
      }
    } else if (m_bottomBarView != null) {
      removeView(m_bottomBarView);
      m_bottomBarView = null;
    }
    return m_bottomBarView;
  }

  public N4SwitcherBottomBarView getBottomBarView() {
    return m_bottomBarView;
  }

  @Override
  protected void onPrepareMeasureFlowDirection(N4ViewOptions p_viewOptions, int p_flowFrameX, int p_flowFrameY, int p_flowFrameMaxX, int p_flowFrameMaxY, int p_interChildSpacing, boolean p_isHorizontalFlow)
  {
    // Unless items are sized to their content, the container computes item sizes from the frame's
    // maximum x and y in place of the default flow preparation.
    if (m_switcherView.isItemContentWidth()) {
      super.onPrepareMeasureFlowDirection(p_viewOptions, p_flowFrameX, p_flowFrameY, p_flowFrameMaxX, p_flowFrameMaxY, p_interChildSpacing, p_isHorizontalFlow);
    } else {
      m_elementContainerView.preapreItems(p_viewOptions, p_flowFrameMaxX, p_flowFrameMaxY);
    }
  }

  @Override
  protected void onMeasureChildren(int p_widthMeasureSpec, int p_heightMeasureSpec) {
    super.onMeasureChildren(p_widthMeasureSpec, p_heightMeasureSpec);

    if (m_bottomBarView != null) {
      // EXACTLY specs built from the bar's own measured size fix it at the size found in the first
      // pass.
      m_bottomBarView.measure(View.MeasureSpec.makeMeasureSpec(m_bottomBarView.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(m_bottomBarView.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
    }
  }

  @Override
  protected void onUpdateConfig(N4BoxType p_config) {
    N4SwitcherBaseType.N4SwitcherBodyConfig bodyConfig = (N4SwitcherBaseType.N4SwitcherBodyConfig)p_config;
    m_elementContainerView.updateConfig(bodyConfig.get_ElementContainer());
    // The bottom bar config is optional and is applied only while a bar exists; a bar added later
    // receives its config through requestUpdateConfig.
    if (m_bottomBarView != null) {
      m_bottomBarView.updateConfig(bodyConfig.opt_BottomBar());
    }
    super.onUpdateConfig(p_config);
  }
}
