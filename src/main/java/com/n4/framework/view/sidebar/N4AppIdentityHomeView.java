/*
 * Combines the home action and the toggle anchor, passing label and icon choice through to the
 * action view. The toggle's visibility follows the config: when has(14) is true it is shown and
 * configured, otherwise it is set to GONE. Both children are created once, and the toggle is only
 * hidden, never removed.
 */
package com.n4.framework.view.sidebar;

import android.content.Context;
import android.view.View;

import com.n4.framework.text.StructuredText;
import com.n4.framework.uidl.generated.N4AppIdentityType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;

@SuppressWarnings("all")
public class N4AppIdentityHomeView extends N4FlowLayout {
  private N4AppIdentityHomeActionView m_actionView;

  private N4AppIdentityHomeToggleView m_toggleView;

  public N4AppIdentityHomeView(final Context context) {
    super(context);
    this.m_actionView = new N4AppIdentityHomeActionView(context);
    this.addView(this.m_actionView);
    this.m_toggleView = new N4AppIdentityHomeToggleView(context);
    this.addView(this.m_toggleView);
  }

  public N4AppIdentityHomeActionView getHomeActionView() {
    return this.m_actionView;
  }

  /**
   * Returns the toggle anchor so the caller can inject its suppliers and consumers.
   */
  public N4AppIdentityHomeToggleView getToogleView() {
    return this.m_toggleView;
  }

  public void showHomeIcon(final boolean value) {
    this.m_actionView.showHomeIcon(value);
  }

  public void setLabel(final StructuredText value) {
    this.m_actionView.setLabel(value);
  }

  @Override
  protected void onUpdateConfig(final N4BoxType c) {
    N4AppIdentityType.N4HomeConfig config = ((N4AppIdentityType.N4HomeConfig) c);
    this.m_actionView.updateConfig(config.get_HomeAction());
    if (config.has(14)) {
      // Set back to VISIBLE on every such config, because an earlier config may have hidden it.
      this.m_toggleView.setViewVisibility(View.VISIBLE);
      this.m_toggleView.updateConfig(config.opt_Toggle());
    } else {
      N4AppIdentityHomeToggleView _m_toggleView = this.m_toggleView;
      if (_m_toggleView!=null) {
        _m_toggleView.setViewVisibility(View.GONE);
      }
    }
    super.onUpdateConfig(c);
  }
}
