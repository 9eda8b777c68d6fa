/*
 * Thumbnail image that adds one of two sender-type states to the state set it builds, chosen by a
 * boolean flag. The setter requests a state rebuild only when the flag actually changes, and
 * onUpdateStates reads the flag during that rebuild.
 */
package com.n4.framework.view.content.chat;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.widget.N4ThumbnailImageBoxView;

public class N4CCFloatingIdentityView extends N4ThumbnailImageBoxView {
  // ==================================================
  // Private Field Block
  // ==================================================
  private boolean m_stateSenderTypeOther;

  // ==================================================
  // Constructor Block
  // ==================================================
  public N4CCFloatingIdentityView(Context context) {
    super(context);

  }
  // ==================================================
  // Public Accessor Block
  // ==================================================
  public void setStateSenderTypeOther(boolean stateSenderTypeOther) {
    // Skipping unchanged values avoids a needless state rebuild.
    if (m_stateSenderTypeOther != stateSenderTypeOther) {
      m_stateSenderTypeOther = stateSenderTypeOther;
      requestUpdateStates();
    }
  }

  public boolean getStateSenderTypeOther(){
    return  m_stateSenderTypeOther;
  }

  // ==================================================
  // Override Block
  // ==================================================
  @Override
  protected void onUpdateStates(N4BoxType boxType, N4States states) {
    // sender type state flag: "other" sender or default sender
    states.addState(m_stateSenderTypeOther ? 137438953472L : 68719476736L);
    super.onUpdateStates(boxType, states);
  }
}
