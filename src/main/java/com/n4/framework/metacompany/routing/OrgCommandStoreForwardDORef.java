/*
 * Typed reference to an OrgCommandStoreForward that adds no fields of its own: its constructors
 * forward either the record, display info and path, or a source reference and clone depth to
 * PDORef, and _createClone keeps clones of this exact type.
 */
package com.n4.framework.metacompany.routing;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class OrgCommandStoreForwardDORef extends PDORef<OrgCommandStoreForward> {
  private static final long serialVersionUID = 20170214175701121L;

  public OrgCommandStoreForwardDORef(OrgCommandStoreForward pdo,
                                     DisplayInfo displayInfo,
                                     N4URI path) {
    super(pdo, displayInfo, path);
  }

  protected OrgCommandStoreForwardDORef(OrgCommandStoreForwardDORef source, int maxDepth) {
    super(source, maxDepth);
  }

  @Override
  protected DORef<OrgCommandStoreForward> _createClone(int maxDepth) {
    return new OrgCommandStoreForwardDORef(this, maxDepth);
  }

  public OrgCommandStoreForwardDORef() {
  }
}
