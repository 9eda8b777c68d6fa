/*
 * Gives a sheet root view the same view switcher wrapper as the popup variant. The wrapper's
 * config comes from the design key given at construction. It is measured after the other children,
 * at the full measured width and up to the measured height. It receives config updates before the
 * base class does. Subclasses supply the width it reports during its own measurement.
 */
package com.n4.framework.view.root;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4StaticComponentContainerView;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.switcher.N4ViewSwitcherView;

/**
 * N4RootViewInSheetWithViewSwitcherView
 */
public abstract class N4RootViewInSheetWithViewSwitcherView extends N4RootViewInSheetView implements N4RootViewSwitcherHandler
{
  protected N4StaticComponentContainerView m_viewSwitcherCCView;

  private final int m_viewSwitcherCCConfigKey;
  private boolean   m_measureViewSwicher;

  protected N4RootViewInSheetWithViewSwitcherView(Context context, int defaultStyle, int viewSwitcherCConfigKey)
  {
    super(context, defaultStyle);
    m_viewSwitcherCCConfigKey = viewSwitcherCConfigKey;
  }

  @Override
  public void setViewSwitcherView(N4ViewSwitcherView view)
  {
    N4StaticComponentContainerView old = m_viewSwitcherCCView;

    // A new wrapper is made only for a non-null view; the lambda locates its config in the design.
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
      // Reset after measuring, so getDefaultChildWidth gives -1 for the wrapper at other times.
      m_measureViewSwicher = false;
    }
  }

  @Override
  public int getDefaultChildWidth(N4ViewHandler handler)
  {
    // Children other than the wrapper answer with their own default width.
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
    // Skipped while no switcher, and so no wrapper, has been set.
    if (null != m_viewSwitcherCCView)
      m_viewSwitcherCCView.updateConfig((N4BoxType)design.opt(m_viewSwitcherCCConfigKey));

    super.onUpdateConfig(design);
  }

  protected abstract int getContentContainerNetWidth();
}
