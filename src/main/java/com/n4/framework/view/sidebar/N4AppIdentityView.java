/*
 * Holds the active perspective view, which is always present, and a home view that is added or
 * removed on demand through showHomeView. A config update configures the home view only if it
 * already exists, and it removes the home view when has(14) is false.
 */
package com.n4.framework.view.sidebar;

import android.content.Context;

import com.n4.framework.uidl.generated.N4AppIdentityType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;

@SuppressWarnings("all")
public class N4AppIdentityView extends N4FlowLayout {
  private N4ActivePerspectiveView m_activePerspectiveView;

  /**
   * Holds whatever the last showHomeView call returned, and it is unset until the first such call.
   */
  private N4AppIdentityHomeView m_homeView;

  public N4AppIdentityView(final Context context) {
    super(context);
    this.m_activePerspectiveView = new N4ActivePerspectiveView(context);
    this.addView(this.m_activePerspectiveView);
  }

  public N4ActivePerspectiveView getActivePerspectiveView() {
    return this.m_activePerspectiveView;
  }

  public N4AppIdentityHomeView showHomeView(final boolean value) {
    // The field takes the result of _addN4View or _removeN4View and returns it, so
    // showHomeView(true) hands the caller the view to fill.
    this.m_homeView = (value ? this._addN4View(this.m_homeView, N4AppIdentityHomeView.class, 14, -1) : this._removeN4View(this.m_homeView));
    return this.m_homeView;
  }

  public N4AppIdentityHomeView getHomeView() {
    return this.m_homeView;
  }

  @Override
  protected void onUpdateConfig(final N4BoxType c) {
    N4AppIdentityType config = ((N4AppIdentityType) c);
    this.m_activePerspectiveView.updateConfig(config.get_ActivePerspective());
    if (config.has(14)) {
      N4AppIdentityHomeView _m_homeView = this.m_homeView;
      if (_m_homeView!=null) {
        // Configures an existing home view but never creates one; creation happens only through
        // showHomeView(true).
        _m_homeView.updateConfig(config.opt_Home());
      }
    } else {
      N4AppIdentityHomeView _m_homeView = this.m_homeView;
      if (_m_homeView!=null) {
        // Goes through showHomeView so the field is updated from the result of _removeN4View.
        this.showHomeView(false);
      }
    }
    super.onUpdateConfig(c);
  }
}
