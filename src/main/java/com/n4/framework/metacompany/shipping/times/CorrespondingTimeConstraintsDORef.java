/*
 * Typed reference to a CorrespondingTimeConstraints, built from the object, a display info, an
 * extra info and a query URI, all passed straight to IDORef. _createClone returns a new instance
 * of this class, so a cloned reference keeps its concrete type.
 */
package com.n4.framework.metacompany.shipping.times;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class CorrespondingTimeConstraintsDORef extends IDORef<PersistableDataObject, CorrespondingTimeConstraints> {

  private static final long serialVersionUID = 20190129124625554L;

  public CorrespondingTimeConstraintsDORef() {
  }

  public CorrespondingTimeConstraintsDORef(
    CorrespondingTimeConstraints value,
    DisplayInfo displayInfo,
    DisplayInfo extraInfo,
    N4URI queryURI
  ) {
    super(value, displayInfo, extraInfo, queryURI);
  }

  protected CorrespondingTimeConstraintsDORef(
    CorrespondingTimeConstraintsDORef other,
    int depth
  ) {
    super(other, depth);
  }

  @Override
  protected DORef<CorrespondingTimeConstraints> _createClone(int depth) {
    return new CorrespondingTimeConstraintsDORef(this, depth);
  }
}
