/*
 * Adds a view switcher to a popup root view by wrapping it in a static component container. The
 * container's config is read from the design under a key given at construction.
 * setViewSwitcherView puts the wrapper in or takes it out. Measuring sizes the wrapper after the
 * other children, at the full measured width and up to the measured height. Config updates reach
 * the wrapper before the base class. Subclasses supply the content width the wrapper reports while
 * it is measured.
 */
package com.n4.framework.view.root;

import android.content.Context;

import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4StaticComponentContainerView;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.switcher.N4ViewSwitcherView;

/**
 * N4RootViewInPopupWithViewSwitcherView
 */
public abstract class N4RootViewInPopupWithViewSwitcherView extends N4RootViewInPopupView implements N4RootViewSwitcherHandler
{
  protected N4StaticComponentContainerView m_viewSwitcherCCView;

  private final int m_viewSwitcherCCConfigKey;
  private boolean   m_measureViewSwicher;

  protected N4RootViewInPopupWithViewSwitcherView(Context context, int defaultStyle, int viewSwitcherCCConfigKey, LayerSize layerSize, boolean dynamicHeight)
  {
    super(context, defaultStyle, layerSize, dynamicHeight);
    m_viewSwitcherCCConfigKey = viewSwitcherCCConfigKey;
  }

  @Override
  public void setViewSwitcherView(N4ViewSwitcherView view)
  {
    N4StaticComponentContainerView old = m_viewSwitcherCCView;
    // Each non-null view gets a new wrapper; the lambda tells the helper where that wrapper's
    // config sits in the design.
    m_viewSwitcherCCView = (N4StaticComponentContainerView)setViewMemberHelper(old,
                                                                               (null == view) ? null : new N4StaticComponentContainerView(getContext()),
                                                                               design -> (N4BoxType)design.opt(m_viewSwitcherCCConfigKey));
    if (null != m_viewSwitcherCCView)
      m_viewSwitcherCCView.setComponentViewAPI(view);
    else if (null != old)
      old.setComponentViewAPI(null);
  }

  @SuppressWarnings("unused")
  public N4ViewSwitcherView getViewSwitcherView()
  {
    return (N4ViewSwitcherView)m_viewSwitcherCCView.getComponentViewAPI();
  }

  @Override
  protected void onMeasureChildren(int measuredWidth, int measuredHeight)
  {
    super.onMeasureChildren(measuredWidth, measuredHeight);
    if (null != m_viewSwitcherCCView)
    {
      // Flag so that getDefaultChildWidth returns the content width while measuring
      m_measureViewSwicher = true;
      measureChild(getViewOptions(), m_viewSwitcherCCView,
            0, getMeasuredWidth(), MeasureSpec.EXACTLY,
            0, getMeasuredHeight(), MeasureSpec.AT_MOST);
      // Cleared right after, so outside this measurement the wrapper's default width is -1.
      m_measureViewSwicher = false;
    }
  }

  @Override
  public int getDefaultChildWidth(N4ViewHandler handler)
  {
    // Only the wrapper gets a special answer; any other child reports its own default width.
    if (handler == m_viewSwitcherCCView)
    {
      if (m_measureViewSwicher)
        return getContentContainerNetWidth();
      else
        return -1;
    }
    return handler.getDefaultWidth();
  }

  @Override
  protected void onUpdateConfig(N4BoxType design)
  {
    // The wrapper exists only while a switcher is set, hence the null check.
    if (null != m_viewSwitcherCCView)
      m_viewSwitcherCCView.updateConfig((N4BoxType)design.opt(m_viewSwitcherCCConfigKey));

    super.onUpdateConfig(design);
  }

  protected abstract int getContentContainerNetWidth();


}
