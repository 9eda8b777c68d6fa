/*
 * Holds an organization name as display-object data and maps it to and from NFON. Reading happens
 * in the map constructor, after the superclass has seen the map. Writing starts at toNFON, which
 * emits the type tag and then calls serializeToNFON for this field and the inherited ones.
 */
package com.n4.framework.coreservices.graph;

import com.n4.framework.NFON_READ;

import java.io.IOException;
import java.util.Map;

public class OrganizationDisplayObject extends com.n4.framework.model.DisplayObject {
  private static final long serialVersionUID = 20170223154952391L;

  @NFON_READ
  private com.n4.framework.model.common.OrganizationName m_organizationName;

  public OrganizationDisplayObject() {
  }

  public OrganizationDisplayObject(Map<String, Object> aNFONProperties) {
    super(aNFONProperties);
    // This check runs after super has taken the map, so an empty map leaves the name null.
    if (aNFONProperties.isEmpty()) {
      return;
    }
    // The key is consumed from the map, and a value of another type throws ClassCastException at
    // the cast.
    Object _serializedValue_OrganizationName_ = aNFONProperties.remove("organizationName");
    if (_serializedValue_OrganizationName_ != null) {
      m_organizationName = (com.n4.framework.model.common.OrganizationName)_serializedValue_OrganizationName_;
    }
  }

  public void setOrganizationName(com.n4.framework.model.common.OrganizationName aValue) {
    m_organizationName = aValue;
  }

  public com.n4.framework.model.common.OrganizationName getOrganizationName() {
    return m_organizationName;
  }

  @Override
  protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI aNFONSerializerAPI)
      throws IOException {
    if (m_organizationName != null) {
      aNFONSerializerAPI.serializeValue("organizationName", m_organizationName);
    }
    super.serializeToNFON(aNFONSerializerAPI);
  }

  @Override
  public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI aNFONSerializerAPI)
      throws java.io.IOException {
    aNFONSerializerAPI.serializeValue("@type","n4.coreservices.graph.OrganizationDisplayObject");
    serializeToNFON(aNFONSerializerAPI);
  }
}
