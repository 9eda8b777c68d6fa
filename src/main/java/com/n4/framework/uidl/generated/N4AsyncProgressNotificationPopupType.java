/*
 * Describes the AsyncProgressNotificationPopup UIDL resource, a popup adding a progress state
 * indicator and an action container. It has no states and no factory override, so both children
 * are created by inherited code.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4AsyncProgressNotificationPopupType extends N4PopupType {
  
  /**
   * Keys 15 and 16 are names this class adds; other keys resolve through N4PopupType.
   */
  public static final int KEY_ProgressStateIndicator = 15;
  public static final int KEY_ActionContainer = 16;
  
  public N4ListStateIndicatorType get_ProgressStateIndicator() {
    return (N4ListStateIndicatorType)getResourceObject(KEY_ProgressStateIndicator);
  }
  
  public N4PopupActionContainerType get_ActionContainer() {
    return (N4PopupActionContainerType)getResourceObject(KEY_ActionContainer);
  }

  protected N4ResourceObjectBase createNewInstance() {
    try {
      return (N4ResourceObjectBase)getClass().getConstructor((Class[])null).newInstance(null);
    }
    catch (Exception exception) {
      throw new N4ResourceException(exception);
    }
  }

  public String getKeyName(int key) {
    switch (key) {
    case 15:       return "ProgressStateIndicator";
    case 16:       return "ActionContainer";
    }
    return super.getKeyName(key);
  }

  public String getUIDLName() {
    return "AsyncProgressNotificationPopup";
  }

}
