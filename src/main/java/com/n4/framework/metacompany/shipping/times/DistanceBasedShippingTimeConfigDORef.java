/*
 * Typed persistable reference to a DistanceBasedShippingTimeConfig that passes its value, one
 * display info and a query URI to PDORef. _createClone returns a new instance of this class, so
 * cloned references keep their concrete type.
 */
package com.n4.framework.metacompany.shipping.times;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class DistanceBasedShippingTimeConfigDORef extends PDORef<DistanceBasedShippingTimeConfig> {

  private static final long serialVersionUID = 20190129124625558L;

  public DistanceBasedShippingTimeConfigDORef() {
  }

  public DistanceBasedShippingTimeConfigDORef(
    DistanceBasedShippingTimeConfig value,
    DisplayInfo displayInfo,
    N4URI queryURI
  ) {
    super(value, displayInfo, queryURI);
  }

  protected DistanceBasedShippingTimeConfigDORef(
    DistanceBasedShippingTimeConfigDORef other,
    int depth
  ) {
    super(other, depth);
  }

  @Override
  protected DORef<DistanceBasedShippingTimeConfig> _createClone(int depth) {
    return new DistanceBasedShippingTimeConfigDORef(this, depth);
  }
}
