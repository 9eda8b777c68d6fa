package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display info type for DebtorAccountMapping. It adds no properties of its own, so serialization
 * is the type tag plus the base fields.
 */
public class DebtorAccountMappingDisplayInfo extends DisplayInfo
{
  // Version UID for serialization
  private static final long serialVersionUID = 201912061831205283L;

  /**
   * Constructs a new {@link DebtorAccountMappingDisplayInfo}.
   */
  public DebtorAccountMappingDisplayInfo ()
  {
  }

  /**
   * Constructs a new {@link DebtorAccountMappingDisplayInfo}.
   *
   * @param p_map MAP representation of the display info
   */
  public DebtorAccountMappingDisplayInfo (final Map<String, Object> p_map)
  {
    super(p_map);
  }

  @Override
  protected void serializeToNFON (final SupportsNFON.NFONSerializerAPI p_serializer) throws IOException
  {
    super.serializeToNFON(p_serializer);
  }

  @Override
  public void toNFON (final SupportsNFON.NFONSerializerAPI p_serializer) throws IOException
  {
    // The type tag must precede the base fields so the matching class is chosen on read.
    p_serializer.serializeValue("@type", "n4.metacompany.ledger.DebtorAccountMappingDisplayInfo");
    serializeToNFON(p_serializer);
  }

}
