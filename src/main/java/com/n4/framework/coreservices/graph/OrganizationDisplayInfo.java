/*
 * Carries an organization name as display data and converts it to and from NFON property maps. The
 * map constructor reads the name after the superclass has processed the map. On output, toNFON
 * writes a type tag, then serializeToNFON writes the name before the superclass fields.
 */
package com.n4.framework.coreservices.graph;

import com.n4.framework.NFON_READ;

import java.io.IOException;
import java.util.Map;

public class OrganizationDisplayInfo extends com.n4.framework.model.DisplayInfo {
  private static final long serialVersionUID = 201702231549523903L;

  @NFON_READ
  private com.n4.framework.model.common.OrganizationName m_organizationName;

  public OrganizationDisplayInfo() {
  }

  public OrganizationDisplayInfo(Map<String, Object> aNFONProperties) {
    super(aNFONProperties);
    if (aNFONProperties.isEmpty()) {
      return;
    }
    // Removing the key leaves it out of the caller's map, and a value that is not an
    // OrganizationName fails the cast with ClassCastException.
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
    // A null name writes no key, so reading the output back leaves the field null.
    if (m_organizationName != null) {
      aNFONSerializerAPI.serializeValue("organizationName", m_organizationName);
    }
    super.serializeToNFON(aNFONSerializerAPI);
  }

  @Override
  public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI aNFONSerializerAPI)
      throws java.io.IOException {
    aNFONSerializerAPI.serializeValue("@type","n4.coreservices.graph.OrganizationDisplayInfo");
    serializeToNFON(aNFONSerializerAPI);
  }
}
