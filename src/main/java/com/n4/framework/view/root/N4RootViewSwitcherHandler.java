package com.n4.framework.view.root;

import com.n4.framework.view.switcher.N4ViewSwitcherView;

/** Specialized interface for root views that can handle the root
 * view switcher
 * */
public interface N4RootViewSwitcherHandler
{
  /**
   * Passing null removes the current switcher in the implementations here.
   */
  void setViewSwitcherView(N4ViewSwitcherView switcherView);
}
