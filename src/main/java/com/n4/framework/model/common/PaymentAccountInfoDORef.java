package com.n4.framework.model.common;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Typed reference to a PaymentAccountInfo, returned by getDOReference and
 * getPaymentAccountInfoDOReference of that class. The cast in the latter depends on this exact
 * class being passed.
 */
public class PaymentAccountInfoDORef extends IDORef<PersistableDataObject, PaymentAccountInfo> {

  private static final long serialVersionUID = 20170214175702345L;

  public PaymentAccountInfoDORef() {
    super();
  }

  public PaymentAccountInfoDORef(PaymentAccountInfo dataObject, DisplayInfo cbInfo, DisplayInfo detailDisplayInfo, N4URI resourceUri) {
    super(dataObject, cbInfo, detailDisplayInfo, resourceUri);
  }

  /**
   * Copy constructor
   * @param copyFrom the object to copy from
   * @param mode the copy mode
   */
  protected PaymentAccountInfoDORef(PaymentAccountInfoDORef copyFrom, int mode) {
    super(copyFrom, mode);
  }

  /**
   * Creates a copy of this DORef.
   * @param mode the copy mode
   * @return the copy according to mode
   */
  @Override
  protected DORef<PaymentAccountInfo> _createClone(int mode) {
    // Returns this exact type, so a cloned reference is still a PaymentAccountInfoDORef.
    return new PaymentAccountInfoDORef(this, mode);
  }
}
