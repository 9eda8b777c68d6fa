/*
 * Typed reference to a ResourceAssemblyArea; its constructors and clone hook pass straight through
 * to IDORef, and it adds only the narrower display info type.
 */
package com.n4.framework.metacompany.resources;

public class ResourceAssemblyAreaDORef extends com.n4.framework.model.IDORef<com.n4.framework.model.PersistableDataObject,ResourceAssemblyArea> {

  private static final long serialVersionUID = 20170629184529153L;

  public ResourceAssemblyAreaDORef() {}

  public ResourceAssemblyAreaDORef(ResourceAssemblyArea pdo, com.n4.framework.model.DisplayInfo displayInfo, com.n4.framework.model.DisplayInfo referencedPDODisplayInfo, com.n4.framework.model.common.uri.N4URI n4URI) {
    super(pdo, displayInfo, referencedPDODisplayInfo, n4URI);
  }

  protected ResourceAssemblyAreaDORef(ResourceAssemblyAreaDORef source, int cloneSession) {
    super(source, cloneSession);
  }

  @Override
  public ResourceAssemblyAreaDisplayInfo getDisplayInfo() {
    // The cast succeeds only when the superclass holds a ResourceAssemblyAreaDisplayInfo; any
    // other kind fails with ClassCastException, while null is returned as null.
    return (ResourceAssemblyAreaDisplayInfo)super.getDisplayInfo();
  }

  @Override
  protected com.n4.framework.model.DORef<ResourceAssemblyArea> _createClone(int cloneSession) {
    return new ResourceAssemblyAreaDORef(this, cloneSession);
  }
}
