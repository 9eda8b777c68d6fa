/*
 * Root view for a window. It reads the default window state and the scrolling-expand settings from
 * its N4RootViewInWindowType config and reports them through getters and the
 * N4ScrollingExpandHandler methods. It adds a state flag while the sidebar is embedded or pinned.
 * Subclasses supply the net content height.
 */
package com.n4.framework.view.root;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4RootViewInWindowType;
import com.n4.framework.view.N4ScrollingExpandHandler;
import com.n4.framework.view.N4ViewGroup;

/**
 * N4RootViewInWindowView
 */
public abstract class N4RootViewInWindowView extends N4RootViewsBaseView implements N4ScrollingExpandHandler
{
  private boolean m_stateWindowSidebarEmbeddedOrPinned;

  private int     m_defaultWindowState;
  private int     m_expansionSnapThreshold;
  private boolean m_expansionEnabled;


  public N4RootViewInWindowView(Context context, int defaultStyle)
  {
    super(context, defaultStyle);
  }

  public int getDefaultWindowState()
  {
    return m_defaultWindowState;
  }

  /**
   * True for every window root view unless a subclass overrides it.
   */
  public boolean isSideBarPossible()
  {
    return true;
  }

  public void setStateWindowSidebarEmbeddedOrPinned(boolean state)
  {
    // Only a real change triggers requestUpdateStates, so setting the same value again does
    // nothing.
    if (m_stateWindowSidebarEmbeddedOrPinned != state)
    {
      m_stateWindowSidebarEmbeddedOrPinned  = state;
      requestUpdateStates();
    }
  }

  public boolean getStateWindowSidebarEmbeddedOrPinned()
  {
    return m_stateWindowSidebarEmbeddedOrPinned;
  }

  public abstract int getNetContentHeight();

  @Override
  public boolean isScrollingExpandSupported()
  {
    return m_expansionEnabled;
  }

  @Override
  public int getScrollingExpandSnapThreshold()
  {
    return m_expansionSnapThreshold;
  }

  public void expandScrollingContentContainerView(N4ViewGroup viewHandler, int marginTop, int marginBottom)
  {
    if (null != viewHandler)
    {
      if ((0 >= marginTop) && (0 >= marginBottom))
        viewHandler.setPaintLevel(0);
      else
        viewHandler.setPaintLevel(10);
      // For margins 20 and 30 the adjustment passed is (0, -20, 0, 50), and the paint level
      // becomes 10.
      viewHandler.setAdjustLayout(0, - marginTop, 0, marginTop + marginBottom);
    }
  }

  @Override
  protected void onUpdateStates(N4BoxType config, N4States states)
  {
    // State flag for an embedded or pinned sidebar
    if (m_stateWindowSidebarEmbeddedOrPinned)
      states.addState(1099511627776L);

    super.onUpdateStates(config, states);
  }

  @Override
  protected void onUpdateConfig(N4BoxType config)
  {
    // The cast requires the config to be an N4RootViewInWindowType; the fields are filled before
    // the base class handles the config.
    N4RootViewInWindowType windowConfig   = (N4RootViewInWindowType)config;
    m_defaultWindowState                  = windowConfig.get_defaultWindowState();
    m_expansionEnabled                    = windowConfig.get_expansionEnabled();
    m_expansionSnapThreshold              = windowConfig.get_expansionSnapThreshold();

    super.onUpdateConfig(config);
  }

}
