/*
 * Display info holding an organization name for organization identities, read from and written to
 * NFON. The map constructor hands the map to the superclass first, then takes the name key. toNFON
 * writes its own type tag and then calls serializeToNFON, which emits the name before the
 * inherited fields.
 */
package com.n4.framework.coreservices.graph;

import com.n4.framework.NFON_READ;

import java.io.IOException;
import java.util.Map;

public class OrganizationIdentityDisplayInfo extends com.n4.framework.model.DisplayInfo {
  private static final long serialVersionUID = 201702231549523983L;

  @NFON_READ
  private com.n4.framework.model.common.OrganizationName m_organizationName;

  public OrganizationIdentityDisplayInfo() {
  }

  public OrganizationIdentityDisplayInfo(Map<String, Object> aNFONProperties) {
    super(aNFONProperties);
    // An empty map is detected after super has run and returns with the name left null.
    if (aNFONProperties.isEmpty()) {
      return;
    }
    // Removing the key consumes it from the passed map, and any other value type fails the cast.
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
    aNFONSerializerAPI.serializeValue("@type","n4.coreservices.graph.OrganizationIdentityDisplayInfo");
    serializeToNFON(aNFONSerializerAPI);
  }
}
