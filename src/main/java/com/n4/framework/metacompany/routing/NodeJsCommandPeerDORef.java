/*
 * Typed reference to a NodeJsCommandPeer that adds no state of its own: its constructors pass
 * either the peer, display info and path, or a source reference and clone depth straight to
 * PDORef, and _createClone keeps clones of this same type.
 */
package com.n4.framework.metacompany.routing;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class NodeJsCommandPeerDORef extends PDORef<NodeJsCommandPeer> {
  private static final long serialVersionUID = 20170214175701070L;

  public NodeJsCommandPeerDORef(NodeJsCommandPeer pdo, DisplayInfo displayInfo,
                                N4URI path) {
    super(pdo, displayInfo, path);
  }

  protected NodeJsCommandPeerDORef(NodeJsCommandPeerDORef source, int maxDepth) {
    super(source, maxDepth);
  }

  @Override
  protected DORef<NodeJsCommandPeer> _createClone(int maxDepth) {
    return new NodeJsCommandPeerDORef(this, maxDepth);
  }

  public NodeJsCommandPeerDORef() {
  }
}
