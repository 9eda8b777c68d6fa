/*
 * Serves as the typed persistent reference to a Subscription; its constructors pass straight to
 * PDORef. Cloning builds this subclass, so a copied reference keeps its concrete type.
 */
package com.n4.framework.metacompany.nodepeer;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class SubscriptionDORef extends PDORef<Subscription> {
  private static final long serialVersionUID = 20170214175658772L;

  /** default constructor */
  public SubscriptionDORef() {
    super();
  }
  
  public SubscriptionDORef(Subscription referent, DisplayInfo info, N4URI targetURI) {
    super(referent, info, targetURI);
  }

  protected SubscriptionDORef(SubscriptionDORef original, int cloneMode) {
    super(original, cloneMode);
  }

  /**
   * Returns a SubscriptionDORef, not a plain DORef, so callers can cast a clone back to this type.
   */
  @Override
  protected DORef<Subscription> _createClone(int cloneMode) {
    return new SubscriptionDORef(this, cloneMode);
  }
}
