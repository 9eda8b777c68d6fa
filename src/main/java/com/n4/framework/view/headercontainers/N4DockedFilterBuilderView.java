/*
 * A flow layout for a docked filter builder whose search and cancel-button children are supplied
 * from outside rather than built in the constructor. Each setter passes the old child, the new
 * child and a callback to setViewMemberHelper, and stores the view it returns; the callback picks
 * the child's sub-config out of the parent config. On a config update, only children that are
 * already set receive their sub-config, and then the layout applies the parent config.
 */
package com.n4.framework.view.headercontainers;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DockedFilterBuilderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewMemberHelperGetConfigCallback;

public class N4DockedFilterBuilderView extends N4FlowLayout {
  private N4DockedFilterBuilderSearchView m_searchView;
  private N4DockedFilterBuilderCancelButtonView m_cancelButtonView;

  public N4DockedFilterBuilderView(Context context) {
    super(context);
  }

  /**
   * The callback keeps no state, so one static instance serves every builder view. It assumes the
   * parent config is a docked filter builder config.
   */
  private static final N4ViewMemberHelperGetConfigCallback m_searchCB = new N4ViewMemberHelperGetConfigCallback() {
    @Override
    public N4BoxType getConfig(N4BoxType viewConfig) {
      return ((N4DockedFilterBuilderType) viewConfig).get_Search();
    }
  };

  public void setSearchView(N4DockedFilterBuilderSearchView view) {
    m_searchView = (N4DockedFilterBuilderSearchView) setViewMemberHelper(m_searchView, view, m_searchCB);
  }

  private static final N4ViewMemberHelperGetConfigCallback m_cancelButtonCB = new N4ViewMemberHelperGetConfigCallback() {
    @Override
    public N4BoxType getConfig(N4BoxType viewConfig) {
      return ((N4DockedFilterBuilderType) viewConfig).get_CancelButton();
    }
  };

  public void setCancelButtonView(N4DockedFilterBuilderCancelButtonView view) {
    m_cancelButtonView = (N4DockedFilterBuilderCancelButtonView) setViewMemberHelper(m_cancelButtonView, view, m_cancelButtonCB);
  }

  @Override
  protected void onUpdateConfig(N4BoxType config) {
    N4DockedFilterBuilderType dockedFilterBuilderConfig = (N4DockedFilterBuilderType) config;
    if (m_searchView != null) {
      m_searchView.updateConfig(dockedFilterBuilderConfig.get_Search());
    }
    if (m_cancelButtonView != null) {
      m_cancelButtonView.updateConfig(dockedFilterBuilderConfig.get_CancelButton());
    }
    super.onUpdateConfig(dockedFilterBuilderConfig);
  }
}
