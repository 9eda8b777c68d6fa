/*
 * Display object holding an organization name for organization identities, with NFON reading and
 * writing. Reading happens in the map constructor after the superclass constructor has run.
 * Writing begins at toNFON, which tags the output with this type and then lets serializeToNFON
 * emit the name and the inherited fields.
 */
package com.n4.framework.coreservices.graph;

import com.n4.framework.NFON_READ;

import java.io.IOException;
import java.util.Map;

public class OrganizationIdentityDisplayObject extends com.n4.framework.model.DisplayObject {
  private static final long serialVersionUID = 20170223154952399L;

  @NFON_READ
  private com.n4.framework.model.common.OrganizationName m_organizationName;

  public OrganizationIdentityDisplayObject() {
  }

  public OrganizationIdentityDisplayObject(Map<String, Object> aNFONProperties) {
    super(aNFONProperties);
    if (aNFONProperties.isEmpty()) {
      return;
    }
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
    // Skipped when null, so the output then has no organizationName key and reading it back leaves
    // the field null.
    if (m_organizationName != null) {
      aNFONSerializerAPI.serializeValue("organizationName", m_organizationName);
    }
    super.serializeToNFON(aNFONSerializerAPI);
  }

  @Override
  public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI aNFONSerializerAPI)
      throws java.io.IOException {
    // The type tag is written first, ahead of every field.
    aNFONSerializerAPI.serializeValue("@type","n4.coreservices.graph.OrganizationIdentityDisplayObject");
    serializeToNFON(aNFONSerializerAPI);
  }
}
