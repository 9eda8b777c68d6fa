/*
 * Builds a top bar from three children in order: a left nav bar, a spacer and a right nav bar.
 * Each child gets its own part of the config. Either nav bar can be given a fixed width that
 * overrides the width the superclass would compute.
 */
package com.n4.framework.view.topbar;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TopBarSplitViewType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.widget.N4SpacerView;

/**
 * The Top Bar native control which is composed of two sections, each with its own nav bar.
 */
public class N4TopBarSplitView extends N4BaseTopBarView {

  private N4NavBarView m_leftNavBarView;
  private N4SpacerView m_spacerView;
  private N4NavBarView m_rightNavBarView;
  /**
   * -1 means no fixed width, and the width then comes from the superclass.
   */
  private int m_leftBarWidth = -1; // when a fixed width is defined for the left bar
  private int m_rightBarWidth = -1; // when a fixed width is defined for the right bar


  public N4TopBarSplitView(Context context) {
    super(context);

    m_leftNavBarView = new N4NavBarView(context);
    addView(m_leftNavBarView);

    m_spacerView = new N4SpacerView(context);
    addView(m_spacerView);

    m_rightNavBarView = new N4NavBarView(context);
    // Only the right nav bar is marked with setTargetNavBar.
    m_rightNavBarView.setTargetNavBar();
    addView(m_rightNavBarView);
  }

  public N4NavBarView getLeftNavBarView() {

    return m_leftNavBarView;
  }

  public N4NavBarView getRightNavBarView() {

    return m_rightNavBarView;
  }

  /**
   * Passing -1 for a side restores its default width. The values take effect the next time
   * getChildWidth is called, and no layout is requested here.
   */
  public void setLeftRightTopBarWidth(int leftBarWidth, int rightBarWidth) {
    m_leftBarWidth = leftBarWidth;
    m_rightBarWidth = rightBarWidth;
  }

  @Override
  public int getChildWidth(N4ViewHandler view, N4ViewOptions distance, N4BoxType viewConfig) {
    // Example: after setLeftRightTopBarWidth(300, -1), the left bar gets 300, while the right bar
    // fails its check and falls through to super.
    if (view == m_leftNavBarView && -1 != m_leftBarWidth)  {
      return m_leftBarWidth;
    }
    if (view == m_rightNavBarView && -1 != m_rightBarWidth)  {
      return m_rightBarWidth;
    }
    // The spacer always uses the superclass width.
    return super.getChildWidth(view, distance, viewConfig);
  }

  @Override
  protected void onUpdateConfig(N4BoxType rebExt) {

    N4TopBarSplitViewType propsExt = (N4TopBarSplitViewType)rebExt;

    // All three children are configured before the superclass handles the top bar's own config.
    m_leftNavBarView.updateConfig(propsExt.get_LeftNavBar());
    m_spacerView.updateConfig(propsExt.get_Spacer());
    m_rightNavBarView.updateConfig(propsExt.get_RightNavBar());

    super.onUpdateConfig(rebExt);
  }
}
