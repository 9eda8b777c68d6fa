/*
 * Text box whose template state can be extended by one extra state bit when single-digits-only is
 * switched on. The setter requests a state update only when the value really changes, and
 * onUpdateStates adds the bit before the base class computes the remaining states.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.text.N4TextBoxView;

public class N4RankIndicatorView extends N4TextBoxView {
  private boolean m_stateSingleDigitsOnly = false;

  public N4RankIndicatorView(Context context) {
    super(context);
  }

  public void setStateSingleDigitsOnly(boolean stateSingleDigitsOnly) {
    if (m_stateSingleDigitsOnly != stateSingleDigitsOnly) {
      m_stateSingleDigitsOnly = stateSingleDigitsOnly;
      requestUpdateStates();
    }
  }

  public boolean getStateSinglesDigitOnly() {
    return m_stateSingleDigitsOnly;
  }

  @Override
  protected void onUpdateStates(N4BoxType template, N4States states) {
    if (m_stateSingleDigitsOnly) {
      // state bit for "single digits only"
      states.addState(1099511627776L);
    }
    // The extra bit is added before the base states so that the base computation runs with it
    // already present.
    super.onUpdateStates(template, states);
  }
}
