/*
 * Typed persistable reference to an OrgObjectDefaults; getDOReference and
 * getOrgObjectDefaultsDOReference obtain one by passing this class to _getDOReference. The
 * constructors only forward to PDORef, and _createClone builds this subclass so that clones keep
 * the typed reference.
 */
package com.n4.framework.metacompany.settings;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class OrgObjectDefaultsDORef extends PDORef<OrgObjectDefaults> {

  private static final long serialVersionUID = 20170214175701476L;


  public OrgObjectDefaultsDORef() {
    super();
  }


  public OrgObjectDefaultsDORef(final OrgObjectDefaults data, final DisplayInfo displayInfo, final N4URI targetURI) {
    super(data, displayInfo, targetURI);
  }


  /**
   * Cloning constructor.
   */
  protected OrgObjectDefaultsDORef(final OrgObjectDefaultsDORef cloneOrigin, final int cloneType) {
    super(cloneOrigin, cloneType);
  }


  @Override
  protected DORef<OrgObjectDefaults> _createClone(final int cloneType) {
    return new OrgObjectDefaultsDORef(this, cloneType);
  }

}
