/*
 * Typed persistent reference to an OrderSingleton. It narrows the display info type it returns and
 * keeps its concrete class when a versioned clone is made.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class OrderSingletonDORef extends PDORef<OrderSingleton> {

  private static final long serialVersionUID = 20171212194331269L;

  public OrderSingletonDORef() {}


  public OrderSingletonDORef(OrderSingleton target, DisplayInfo di, N4URI Uri) {
    super(target, di, Uri);
  }
  
  /**
   * Copies an existing reference under a new version number; only _createClone uses it.
   */
  protected OrderSingletonDORef(OrderSingletonDORef orig, int newVersion) {
    super(orig, newVersion);
  }

  /**
   * The downcast throws ClassCastException if the stored display info is not an
   * OrderSingletonDisplayInfo; a null value passes through unchanged.
   */
  @Override
  public OrderSingletonDisplayInfo getDisplayInfo() {
    return (OrderSingletonDisplayInfo) super.getDisplayInfo();
  }

  /**
   * Builds the clone through the copy constructor so the result stays an OrderSingletonDORef
   * instead of a plain PDORef.
   */
  @Override
  protected DORef<OrderSingleton> _createClone(final int v)
   {
     return (DORef<OrderSingleton>) new OrderSingletonDORef(this, v);
   }
}
