package com.n4.framework.model.common;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Typed reference to a PayPalAccountInfo. getDOReference and getPayPalAccountInfoDOReference both
 * request this class by its Class object and cast the result to it.
 */
public class PayPalAccountInfoDORef extends IDORef<PersistableDataObject, PayPalAccountInfo> {

  private static final long serialVersionUID = 20170214175702343L;

  public PayPalAccountInfoDORef() {
    super();
  }

  public PayPalAccountInfoDORef(PayPalAccountInfo dataObject, DisplayInfo cbInfo, DisplayInfo detailDisplayInfo, N4URI resourceUri) {
    super(dataObject, cbInfo, detailDisplayInfo, resourceUri);
  }

  /**
   * Copy constructor
   * @param copyFrom the object to copy from
   * @param mode the copy mode
   */
  protected PayPalAccountInfoDORef(PayPalAccountInfoDORef copyFrom, int mode) {
    super(copyFrom, mode);
  }

  /**
   * Creates a copy of this DORef.
   * @param mode the copy mode
   * @return the copy according to mode
   */
  @Override
  protected DORef<PayPalAccountInfo> _createClone(int mode) {
    // Returns this exact type, so a cloned reference is still a PayPalAccountInfoDORef.
    return new PayPalAccountInfoDORef(this, mode);
  }
}
