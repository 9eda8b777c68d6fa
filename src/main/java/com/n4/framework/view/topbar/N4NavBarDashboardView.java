package com.n4.framework.view.topbar;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4NavBarDashboardType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.toolbar.N4ToolbarSearchComponentView;

/**
 * Aggregate view of the dashboard nav bar.
 */
public class N4NavBarDashboardView extends N4FlowLayout {

  private N4NavBarDashboardMainRowView m_mainRowView;
  private N4NavBarDashboardAuxSearchRowView m_auxSearchRowView; // optional -- used in mobile mode

  public N4NavBarDashboardView(Context context) {
    super(context);
    m_mainRowView = new N4NavBarDashboardMainRowView(context);
    addItem(m_mainRowView);
  }


  /**
   * Returns the main row view, which holds the search box in non-mobile mode.
   */
  public N4NavBarDashboardMainRowView getMainRowView() {

    return m_mainRowView;
  }

  /**
   * Shows or hides the auxiliary row in the dashboard showing the search control when the dashboard is rendered as mobile.
   */
  public N4NavBarDashboardAuxSearchRowView showAuxSearchRowView(boolean isVisible) {

    // Showing creates the aux row only once and appends it after the main row; repeated calls with
    // true keep the same instance. requestUpdateConfig lets onUpdateConfig configure the new row.
    if (isVisible) {
      if (m_auxSearchRowView == null) {
        m_auxSearchRowView = new N4NavBarDashboardAuxSearchRowView(getContext());
        addView(m_auxSearchRowView);
        requestUpdateConfig();
      }
    } else {
      if (m_auxSearchRowView != null) {
        removeView(m_auxSearchRowView);
        m_auxSearchRowView = null;
      }
    }
    // Returns null after the row has been hidden.
    return m_auxSearchRowView;
  }

  /**
   * Returns the aux search row view if rendered in mobile mode.
   */
  public N4NavBarDashboardAuxSearchRowView getSearchView() {

    return m_auxSearchRowView;
  }

  public N4ToolbarSearchComponentView getSearchComponentView() {
    if (m_auxSearchRowView != null) {   // if the aux search row view is shown, return its search view rather than the one of m_mainRowView
      return m_auxSearchRowView.getSearchView();
    } else {
      return m_mainRowView.getSearchView();
    }
  }

  /**
   * Shows or hides the search component.
   * In mobile mode, this call is forwarded to {@link #showAuxSearchRowView(boolean)}.
   */
  public N4ToolbarSearchComponentView showSearchView(boolean isVisible) {

    // In mobile mode the main row's search view is left untouched. The returned component is the
    // aux row's search view whenever that row exists.
    if (N4GlobalConfig.USE_MOBILE_MODE) {
      showAuxSearchRowView(isVisible);
    } else {
      getMainRowView().showSearchView(isVisible);
    }
    return getSearchComponentView();
  }

  @Override
  protected void onUpdateConfig(N4BoxType rebExt) {

    N4NavBarDashboardType propsExt = (N4NavBarDashboardType)rebExt;

    m_mainRowView.updateConfig(propsExt.get_MainRow());

    // The aux row is configured only while it exists, which is why its config is read through the
    // optional accessor.
    if (m_auxSearchRowView != null) {
      m_auxSearchRowView.updateConfig(propsExt.opt_AuxSearchRow());
    }

    super.onUpdateConfig(rebExt);
  }
}
