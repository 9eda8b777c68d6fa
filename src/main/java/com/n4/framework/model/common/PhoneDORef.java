package com.n4.framework.model.common;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Typed reference to a Phone. getDOReference and getPhoneDOReference request this class, and the
 * latter casts the result to it.
 */
public class PhoneDORef extends IDORef<PersistableDataObject, Phone> {

  private static final long serialVersionUID = 20170214175702348L;

  public PhoneDORef() {
    super();
  }

  public PhoneDORef(Phone dataObject, DisplayInfo cbInfo, DisplayInfo detailDisplayInfo,
      N4URI resourceUri) {
    super(dataObject, cbInfo, detailDisplayInfo, resourceUri);
  }

  /**
   * Copy constructor
   * @param copyFrom the Object to copy from
   * @param mode the copy mode
   */
  protected PhoneDORef(PhoneDORef copyFrom, int mode) {
    super(copyFrom, mode);
  }

  /**
   * Creates a copy of this DORef.
   * @param mode the copy mode
   * @return the copy according to mode
   */
  @Override
  protected DORef<Phone> _createClone(int mode) {
    // Returns this exact type, so a cloned reference is still a PhoneDORef.
    return new PhoneDORef(this, mode);
  }
}
