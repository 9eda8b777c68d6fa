/*
 * Template-based list that can add an extra template state when it is used by a collection input
 * field. Setting the flag requests a state update only when the value changes, and onUpdateStates
 * adds the state bit before passing the states on to the base class.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;

public class N4RelevantItemsListView<T> extends N4TemplateBasedListView<T> {
  private boolean m_stateUsedByCollectionInputField;
  public N4RelevantItemsListView(Context context) {
    super(context);
  }

  public void setStateUsedByCollectionInputField(boolean stateUsedByCollectionInputField) {
    if (m_stateUsedByCollectionInputField != stateUsedByCollectionInputField) {
      m_stateUsedByCollectionInputField = stateUsedByCollectionInputField;
      requestUpdateStates();
    }
  }

  public boolean getStateUsedByCollectionInputField() {
    return m_stateUsedByCollectionInputField;
  }

  @Override
  protected void onUpdateStates(N4BoxType template, N4States states) {
    if (m_stateUsedByCollectionInputField) {
      // state bit for "used by collection input field"
      states.addState(2199023255552L);
    }
    // The base class receives the states with the extra bit already added.
    super.onUpdateStates(template, states);
  }
}
