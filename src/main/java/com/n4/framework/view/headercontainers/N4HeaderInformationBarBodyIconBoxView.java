/*
 * An icon view that remembers a relative icon size, REGULAR by default, and adds a raw state bit
 * on each state update only while the size is LARGE. Changing the size requests a state update.
 * Setting the same size again does nothing.
 */
package com.n4.framework.view.headercontainers;

import android.content.Context;

import com.n4.framework.ui_api.ui.RelativeIconSize;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4HeaderInformationBarBodyIconBoxView extends N4IconBoxView {
  private RelativeIconSize m_iconSize = RelativeIconSize.REGULAR;

  public N4HeaderInformationBarBodyIconBoxView(Context context) {
    super(context);
  }

  public void setIconSize(RelativeIconSize iconSize) {
    if (m_iconSize != iconSize) {
      m_iconSize = iconSize;
      requestUpdateStates();
    }
  }

  public RelativeIconSize getIconSize() {
    return m_iconSize;
  }

  @Override
  protected void onUpdateStates(N4BoxType config, N4States states) {
    if (m_iconSize == RelativeIconSize.LARGE) {
      // Raw state bit for the large icon size
      states.addState(1099511627776L);
    }
    super.onUpdateStates(config, states);
  }
}
