/*
 * An information bar view that adds one of three raw state bits for its alert severity to the
 * states gathered on each state update, then lets the parent bar add its own states. Changing the
 * severity requests a fresh state update. Both constructors start from INFO when no severity is
 * given.
 */
package com.n4.framework.view.headercontainers;

import android.content.Context;

import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;

/**
 * An information bar whose styling states follow an {@link AlertSeverity}.
 */
public class N4AlertBarView extends N4HeaderInformationBarView {

  // Instance members
  private AlertSeverity m_alertSeverity;

  public N4AlertBarView(Context context) {
    super(context);
    m_alertSeverity = AlertSeverity.INFO;
  }

  public N4AlertBarView(Context context, AlertSeverity alertSeverity) {
    super(context);
    m_alertSeverity = alertSeverity == null ? AlertSeverity.INFO : alertSeverity;
  }

  /**
   * Compares by identity, so setting the current severity again does not request a state update.
   */
  public void setAlertSeverity(AlertSeverity m_alertSeverity) {
    if (this.m_alertSeverity != m_alertSeverity) {
      this.m_alertSeverity = m_alertSeverity;
      requestUpdateStates();
    }
  }

  public AlertSeverity getAlertSeverity() {
    return m_alertSeverity;
  }

  @Override
  protected void onUpdateStates(final N4BoxType config, N4States states) {
    // Raw state bits for each severity
    switch (m_alertSeverity) {
      case ERROR:
        states.addState(3298534883328L);
        break;
      case INFO:
        states.addState(1099511627776L);
        break;
      case WARN:
        states.addState(2199023255552L);
        break;
      default:
        break;
    }
    super.onUpdateStates(config, states);
  }
}
