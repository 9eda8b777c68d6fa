package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * This element represents a general page header area.
 */
public class N4HeaderAreaType extends N4FlowBoxType {
  public static final int KEY_forAxis=13;

  /**
   * set to true if this HeaderContainer should forward action events to the
   * active axis
   */
  public int get_forAxis() {
    // This key must match KEY_forAxis and the name check in getKeyName. The value is read as an
    // int, not as a boolean.
    return getInt(13);
  }

  /**
   * The copy is built reflectively from getClass(), so subclasses get their own type. Each
   * subclass therefore needs a public no-argument constructor. Any reflection failure is wrapped
   * in N4ResourceException.
   */
  protected N4ResourceObjectBase createNewInstance() {
    try {
      return getClass().getConstructor().newInstance();
    } catch (Exception e) {
      throw new N4ResourceException(e);
    }
  }

  @Override
  public String getKeyName(int key) {
    if (key==13) {
      return "forAxis";
    }
    // Keys this type does not declare go to the parent type, so inherited keys keep their names.
    return super.getKeyName(key);
  }

  @Override
  public String getUIDLName() {
    return "HeaderArea";
  }
}
