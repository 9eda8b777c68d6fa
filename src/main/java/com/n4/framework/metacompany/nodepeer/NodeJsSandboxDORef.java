/*
 * Serves as the typed persistent reference to a NodeJsSandbox; its constructors pass straight to
 * PDORef. Cloning builds this subclass, so a copied reference keeps its concrete type.
 */
package com.n4.framework.metacompany.nodepeer;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class NodeJsSandboxDORef extends PDORef<NodeJsSandbox> {
  private static final long serialVersionUID = 20170214175658767L;

  /** default constructor */
  public NodeJsSandboxDORef() {
    super();
  }
  
  public NodeJsSandboxDORef(NodeJsSandbox referent, DisplayInfo info, N4URI targetURI) {
    super(referent, info, targetURI);
  }

  protected NodeJsSandboxDORef(NodeJsSandboxDORef original, int cloneMode) {
    super(original, cloneMode);
  }

  /**
   * Returns a NodeJsSandboxDORef, not a plain DORef, so callers can cast a clone back to this
   * type.
   */
  @Override
  protected DORef<NodeJsSandbox> _createClone(int cloneMode) {
    return new NodeJsSandboxDORef(this, cloneMode);
  }
}
