/*
 * Display information for department profiles. It adds no fields of its own and passes the
 * property map and serialization straight to DisplayInfo.
 */
package com.n4.framework.metacompany.organizationprofiles;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display-Information für die DepartmentProfile-Klasse
 * 
 * @hint Department Profile Display-Information
 */
public class DepartmentProfileDisplayInfo extends DisplayInfo
{
  private static final long serialVersionUID = 201702231549538183L;

  public DepartmentProfileDisplayInfo()
  {
  }

  public DepartmentProfileDisplayInfo(Map<String, Object> properties)
  {
    super(properties);
  }

  /**
   * There are no fields of its own, so only the base fields are written.
   */
  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serAPI) throws IOException
  {
    super.serializeToNFON(serAPI);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI serAPI) throws IOException
  {
    serAPI.serializeValue("@type", "n4.metacompany.organizationprofiles.DepartmentProfileDisplayInfo");
    serializeToNFON(serAPI);
  }

}
