package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display object type for DebtorAccountMapping. It adds no properties, so only the type tag
 * differs from the base serialization.
 */
public class DebtorAccountMappingDisplayObject extends DisplayObject
{
  // Version UID for serialization
  private static final long serialVersionUID = 20191206183120528L;

  /**
   * Constructs a new {@link DebtorAccountMappingDisplayObject}.
   */
  public DebtorAccountMappingDisplayObject ()
  {
  }

  /**
   * Constructs a new {@link DebtorAccountMappingDisplayObject}.
   *
   * @param p_map MAP representation of the display object
   */
  public DebtorAccountMappingDisplayObject (final Map<String, Object> p_map)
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
    // The type tag is written first, ahead of the base fields, so readers can select this class.
    p_serializer.serializeValue("@type", "n4.metacompany.ledger.DebtorAccountMappingDisplayObject");
    serializeToNFON(p_serializer);
  }

}
