/*
 * Typed reference to a ServiceArea. It adds constructors that pass straight to IDORef, a
 * getDisplayInfo narrowed by a cast, and a clone hook that keeps the subclass type.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * References the ServiceArea data object
 * 
 */
public class ServiceAreaDORef extends IDORef<PersistableDataObject, ServiceArea> {

  private static final long serialVersionUID = 20170629125224805L;

  public ServiceAreaDORef() {
    super();
  }

  public ServiceAreaDORef(ServiceArea value, DisplayInfo idui, DisplayInfo ddi, N4URI uri) {
    super(value, idui, ddi, uri);
  }

  protected ServiceAreaDORef(final ServiceAreaDORef orig, int cloneDepth) {
    super(orig, cloneDepth);
  }

  @Override
  public ServiceAreaDisplayInfo getDisplayInfo() {
    // The cast assumes the stored display info is a ServiceAreaDisplayInfo; any other DisplayInfo
    // throws ClassCastException here.
    return (ServiceAreaDisplayInfo) super.getDisplayInfo();
  }

  @Override
  protected DORef<ServiceArea> _createClone(int cloneDepth) {
    // Building a ServiceAreaDORef keeps clones of this specific type, so the narrowed
    // getDisplayInfo still applies to them.
    return new ServiceAreaDORef(this, cloneDepth);
  }

}
