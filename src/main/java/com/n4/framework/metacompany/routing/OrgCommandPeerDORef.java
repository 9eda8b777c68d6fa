/*
 * Typed reference to an OrgCommandPeer that holds no state of its own: its constructors pass the
 * peer, display info and path, or a source and clone depth, to PDORef, and _createClone keeps
 * clones of this type.
 */
package com.n4.framework.metacompany.routing;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class OrgCommandPeerDORef extends PDORef<OrgCommandPeer> {
  private static final long serialVersionUID = 20170214175701074L;

  public OrgCommandPeerDORef(OrgCommandPeer pdo, DisplayInfo displayInfo,
                             N4URI path) {
    super(pdo, displayInfo, path);
  }

  protected OrgCommandPeerDORef(OrgCommandPeerDORef source, int maxDepth) {
    super(source, maxDepth);
  }

  @Override
  protected DORef<OrgCommandPeer> _createClone(int maxDepth) {
    return new OrgCommandPeerDORef(this, maxDepth);
  }

  public OrgCommandPeerDORef() {
  }
}
