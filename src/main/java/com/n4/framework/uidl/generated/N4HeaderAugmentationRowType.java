/*
 * Declares the header form of an augmentation row, named "HeaderAugmentationRow" in UIDL. Its
 * state check adds the strength field before the inherited checks, and its copies are built by
 * reflection.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;

public class N4HeaderAugmentationRowType extends N4AugmentationRowType implements N4HasHeaderStrengthTrait {
  @Override
  public void checkStates(long states) throws N4ResourceStateException {
    // 60129542144 is 7 << 33, the three bits 33 to 35 that hold the strength value.
    checkRequiredState("strength",states,60129542144L);
    // Runs after the strength check, so strength is checked before any inherited field.
    super.checkStates(states);
  }

  protected N4ResourceObjectBase createNewInstance() {
    try {
      // Calls the public no-argument constructor of the runtime class, so the new object has the
      // caller's exact type. Any reflection failure is rethrown as N4ResourceException.
      return getClass().getConstructor().newInstance();
    } catch (Exception e) {
      throw new N4ResourceException(e);
    }
  }

  @Override
  public String getUIDLName() {
    return "HeaderAugmentationRow";
  }
}
