/*
 * Builds a top bar containing one dashboard nav bar and forwards that nav bar's part of the config
 * to it.
 */
package com.n4.framework.view.topbar;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TopBarDashboardType;

public class N4TopBarDashboardView extends N4BaseTopBarView {

  private N4NavBarDashboardView m_navBarView;


  public N4TopBarDashboardView(Context context) {
    super(context);

    // Created once in the constructor, so the getter never returns null.
    m_navBarView = new N4NavBarDashboardView(getContext());
    addView(m_navBarView);
  }

  /**
   * Returns the top bar's {@link N4NavBarDashboardView}.
   */
  public N4NavBarDashboardView getNavBarView() {

    return m_navBarView;
  }

  @Override
  protected void onUpdateConfig(N4BoxType rebExt) {

    N4TopBarDashboardType propsExt = (N4TopBarDashboardType)rebExt;

    // The nav bar is configured before the top bar's own config is handled by the superclass.
    m_navBarView.updateConfig(propsExt.get_NavBar());

    super.onUpdateConfig(rebExt);
  }
}
