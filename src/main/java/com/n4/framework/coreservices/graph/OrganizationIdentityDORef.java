/*
 * Typed reference to an OrganizationIdentity that narrows the display info type and clones through
 * its own copy constructor. Its fetch never loads the entity and returns a failed promise instead.
 */
package com.n4.framework.coreservices.graph;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;

public class OrganizationIdentityDORef extends PDORef<com.n4.framework.coreservices.graph.OrganizationIdentity> {

  private static final long serialVersionUID = 20170214175650728L;

  public OrganizationIdentityDORef() {
  }

  public OrganizationIdentityDORef(com.n4.framework.coreservices.graph.OrganizationIdentity aOrganizationIdentity, com.n4.framework.model.DisplayInfo aDisplayInfo, com.n4.framework.model.common.uri.N4URI aN4URI) {
    super(aOrganizationIdentity, aDisplayInfo, aN4URI);
  }

  /**
   * Copy constructor that deep clones an instance of PDORef
   */
  protected OrganizationIdentityDORef(OrganizationIdentityDORef aOrganizationIdentityDORef, int aDepth) {
    super(aOrganizationIdentityDORef, aDepth);
  }

  /**
   * Always fails, this reference has no read access.
   * @return {@link com.n4.framework.async.Promise<OrganizationIdentity, ?>}
   */
  @Override
  public Promise<com.n4.framework.coreservices.graph.OrganizationIdentity, ?> fetch() {
    // Every call returns a failed promise with this message, whatever state the reference holds.
    return Promise.failure("PDO has no read access");
  }

  @Override
  public com.n4.framework.coreservices.graph.OrganizationIdentityDisplayInfo getDisplayInfo() {
    // Throws ClassCastException if the stored display info is of another DisplayInfo subclass.
    return (com.n4.framework.coreservices.graph.OrganizationIdentityDisplayInfo)super.getDisplayInfo();
  }

  @Override
  protected DORef<com.n4.framework.coreservices.graph.OrganizationIdentity> _createClone(int aDepth) {
    // Keeps the concrete type when cloning, passing the depth on to the copy constructor.
    return new OrganizationIdentityDORef(this, aDepth);
  }
}
