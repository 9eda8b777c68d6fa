/*
 * Declares DesktopIdleScreen, an image box that carries the actionable trait and reports that it
 * has states. Reading state data goes straight to readStateMap, and applyStates narrows its result
 * to this type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4DesktopIdleScreenType extends N4ImageBoxType implements N4ActionableTrait {
  @Override
  protected N4ResourceObjectBase createNewInstance() {
    try {
      return getClass().getConstructor().newInstance();
    } catch (Exception e) {
      throw new N4ResourceException(e);
    }
  }
  
  @Override
  public void readStateMapData(BinaryReaderWriter p_in) throws N4ResourceException {
    this.readStateMap(p_in);
  }
  
  @Override
  public N4DesktopIdleScreenType applyStates(N4States p_states) throws N4ResourceStateException {
    // The cast succeeds only when the superclass returns an instance of this class; otherwise it
    // throws ClassCastException.
    return (N4DesktopIdleScreenType) super.applyStates(p_states);
  }
  
  @Override
  public String getUIDLName() {
    return "DesktopIdleScreen";
  }
  
  @Override
  public boolean hasStates() {
    return true;
  }
}
