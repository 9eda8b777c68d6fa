/*
 * Typed persistable reference to a NoShippingTimeConfig that passes its value, display info and
 * query URI to PDORef. _createClone returns this class, so cloned references keep their concrete
 * type.
 */
package com.n4.framework.metacompany.shipping.times;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class NoShippingTimeConfigDORef extends PDORef<NoShippingTimeConfig> {

  private static final long serialVersionUID = 20191210190125510L;

  public NoShippingTimeConfigDORef() {
  }

  public NoShippingTimeConfigDORef(
    NoShippingTimeConfig value,
    DisplayInfo displayInfo,
    N4URI queryURI
  ) {
    super(value, displayInfo, queryURI);
  }

  protected NoShippingTimeConfigDORef(
    NoShippingTimeConfigDORef other,
    int depth
  ) {
    super(other, depth);
  }

  @Override
  protected DORef<NoShippingTimeConfig> _createClone(int depth) {
    return new NoShippingTimeConfigDORef(this, depth);
  }
}
