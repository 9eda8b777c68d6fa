/*
 * Typed reference to a CashRegisterCustomGridTab, built on IDORef with PersistableDataObject as
 * its first type argument. Each constructor passes its arguments unchanged to the IDORef
 * constructor of the same shape. Cloning is routed back through this class.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * A {@link IDORef} implementation for {@link CashRegisterCustomGridTab}
 */
public class CashRegisterCustomGridTabDORef extends IDORef<PersistableDataObject, CashRegisterCustomGridTab> {

  private static final long serialVersionUID = 20170303132531147L;

  public CashRegisterCustomGridTabDORef() {
    super();
  }

  public CashRegisterCustomGridTabDORef(CashRegisterCustomGridTab dataObject, DisplayInfo displayInfo, DisplayInfo altDisplayInfo, N4URI contextURI) {
    super(dataObject, displayInfo, altDisplayInfo, contextURI);
  }

  protected CashRegisterCustomGridTabDORef(CashRegisterCustomGridTabDORef other, int mode) {
    super(other, mode);
  }

  /**
   * Builds the copy with this class's own copy constructor, so a clone stays a
   * CashRegisterCustomGridTabDORef and the mode reaches the IDORef copy logic unchanged.
   */
  @Override
  protected DORef<CashRegisterCustomGridTab> _createClone(int mode) {
    return new CashRegisterCustomGridTabDORef(this, mode);
  }

}
