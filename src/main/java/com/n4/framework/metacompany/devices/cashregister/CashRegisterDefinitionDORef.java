/*
 * Typed reference to a CashRegisterDefinition, built on IDORef with PersistableDataObject as its
 * first type argument. Each constructor passes its arguments straight to the matching IDORef
 * constructor.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * A {@link IDORef} implementation for {@link CashRegisterDefinition}
 */
public class CashRegisterDefinitionDORef extends IDORef<PersistableDataObject, CashRegisterDefinition> {

  private static final long serialVersionUID = 20170303124923661L;

  public CashRegisterDefinitionDORef() {
    super();
  }

  public CashRegisterDefinitionDORef(CashRegisterDefinition dataObject, DisplayInfo displayInfo, DisplayInfo altDisplayInfo, N4URI contextURI) {
    super(dataObject, displayInfo, altDisplayInfo, contextURI);
  }

  protected CashRegisterDefinitionDORef(CashRegisterDefinitionDORef other, int mode) {
    super(other, mode);
  }

  /**
   * Clones go through this class's copy constructor, so a copied reference keeps the
   * CashRegisterDefinitionDORef type instead of a plain DORef.
   */
  @Override
  protected DORef<CashRegisterDefinition> _createClone(int mode) {
    return new CashRegisterDefinitionDORef(this, mode);
  }

}
