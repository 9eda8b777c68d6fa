/*
 * Typed persistable reference to an OrgObjectSettings; getDOReference and
 * getOrgObjectSettingsDOReference obtain one by passing this class to _getDOReference. The
 * constructors only forward to PDORef, and _createClone builds this subclass so that clones keep
 * the typed reference.
 */
package com.n4.framework.metacompany.settings;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class OrgObjectSettingsDORef extends PDORef<OrgObjectSettings> {

  private static final long serialVersionUID = 20170214175701479L;


  public OrgObjectSettingsDORef() {
    super();
  }


  public OrgObjectSettingsDORef(final OrgObjectSettings data, final DisplayInfo displayInfo, final N4URI targetURI) {
    super(data, displayInfo, targetURI);
  }


  /**
   * Cloning constructor.
   */
  protected OrgObjectSettingsDORef(final OrgObjectSettingsDORef cloneOrigin, final int cloneType) {
    super(cloneOrigin, cloneType);
  }


  @Override
  protected DORef<OrgObjectSettings> _createClone(final int cloneType) {
    return new OrgObjectSettingsDORef(this, cloneType);
  }

}
