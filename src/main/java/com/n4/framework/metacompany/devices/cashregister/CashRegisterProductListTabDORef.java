/*
 * Typed reference to a CashRegisterProductListTab, built on IDORef with PersistableDataObject as
 * its first type argument. Each constructor passes its arguments straight to the matching IDORef
 * constructor.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * A {@link IDORef} implementation for {@link CashRegisterProductListTab}
 */
public class CashRegisterProductListTabDORef extends IDORef<PersistableDataObject, CashRegisterProductListTab> {

  private static final long serialVersionUID = 20200629170123322L;

  public CashRegisterProductListTabDORef() {
    super();
  }

  public CashRegisterProductListTabDORef(CashRegisterProductListTab dataObject, DisplayInfo displayInfo, DisplayInfo altDisplayInfo, N4URI contextURI) {
    super(dataObject, displayInfo, altDisplayInfo, contextURI);
  }

  protected CashRegisterProductListTabDORef(CashRegisterProductListTabDORef other, int mode) {
    super(other, mode);
  }

  /**
   * Uses this class's copy constructor so that a clone made with any mode is still a
   * CashRegisterProductListTabDORef.
   */
  @Override
  protected DORef<CashRegisterProductListTab> _createClone(int mode) {
    return new CashRegisterProductListTabDORef(this, mode);
  }

}
