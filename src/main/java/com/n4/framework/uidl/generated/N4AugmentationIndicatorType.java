/*
 * Describes the AugmentationIndicator UIDL resource, an actionable icon box that adds states but
 * no keys or children of its own. Its overrides read the state map, narrow applyStates to this
 * type, and copy instances reflectively by runtime class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4AugmentationIndicatorType extends N4IconBoxType implements N4ActionableTrait {
  
  public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
    readStateMap(reader);
  }

  /**
   * The cast assumes the inherited applyStates returns an instance of this runtime class.
   */
  public N4AugmentationIndicatorType applyStates(N4States states) throws N4ResourceStateException {
    return (N4AugmentationIndicatorType)super.applyStates(states);
  }

  protected N4ResourceObjectBase createNewInstance() {
    try {
      return (N4ResourceObjectBase)getClass().getConstructor((Class[])null).newInstance(null);
    }
    catch (Exception exception) {
      throw new N4ResourceException(exception);
    }
  }

  public String getUIDLName() {
    return "AugmentationIndicator";
  }

  public boolean hasStates() {
    return true;
  }

}
