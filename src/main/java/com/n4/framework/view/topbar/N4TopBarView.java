package com.n4.framework.view.topbar;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TopBarViewType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;

/**
 * The Top Bar native control which is composed of just one area, with a single nav bar.
 */
public class N4TopBarView extends N4BaseTopBarView {

  private N4NavBarView m_navBarView;
  /**
   * -1 means no fixed width, so getChildWidth falls back to the base class.
   */
  private int m_topBarWidth = -1; // when a fixed width is defined for the top bar


  public N4TopBarView(Context context) {
    super(context);

    m_navBarView = new N4NavBarView(context);
    addView(m_navBarView);
  }

  public N4NavBarView getNavBarView() {

    return m_navBarView;
  }

  /**
   * Passing -1 restores the default width. This method requests no layout itself.
   */
  public void setTopBarWidth(int topBarWidth) {
    m_topBarWidth = topBarWidth;
  }

  @Override
  public int getChildWidth(N4ViewHandler view, N4ViewOptions distance, N4BoxType viewConfig) {
    // Only the nav bar can get the fixed width; any other child uses the base class width.
    if (view == m_navBarView && -1 != m_topBarWidth)  {
      return m_topBarWidth;
    }
    return super.getChildWidth(view, distance, viewConfig);
  }

  @Override
  protected void onUpdateConfig(N4BoxType rebExt) {

    N4TopBarViewType propsExt = (N4TopBarViewType)rebExt;

    m_navBarView.updateConfig(propsExt.get_NavBar()); 

    super.onUpdateConfig(rebExt);
  }
}
