/*
 * Simple data object with one Boolean flag, trackRevenue, whose platform default is false. The
 * no-argument, Boolean and map constructors first take the flag from the static default table
 * through _getPlatformDefaultAndUpdateState, then replace it with any explicit value. The copy
 * constructor copies the source flag instead. Comparison, change-tracked updates and NFON output
 * all go through that single field.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PlaceholderCustomer
  extends SimpleDataObject
  implements SupportsNFON
{
  private static final long serialVersionUID = 20200317150123844L;
  protected static final String PROPERTY_TRACKREVENUE = "trackRevenue";

  /**
   * Defaults keyed by property name; the static block fills it before any instance can be built.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

  @NFON_READ
  private Boolean m_trackRevenue;

  // Platform default values per property
  static
  {
    s_platformDefaultValues.put("trackRevenue", Boolean.FALSE);
  }

  private final void _setupPropertyDefaults()
  {
    // The table holds Boolean.FALSE for this key, so the cast succeeds.
    m_trackRevenue = ((Boolean)_getPlatformDefaultAndUpdateState("trackRevenue"));
  }

  public PlaceholderCustomer()
  {
    _setupPropertyDefaults();
  }

  public PlaceholderCustomer(Boolean trackRevenue)
  {
    // The default is set first so checkProperty sees false as the previous value; a null argument
    // keeps false.
    _setupPropertyDefaults();
    if (trackRevenue != null)
      m_trackRevenue = checkProperty("trackRevenue", m_trackRevenue, trackRevenue);
  }

  protected PlaceholderCustomer(PlaceholderCustomer sourceO, int copyFlags)
  {
    super(sourceO, copyFlags);
    // The source flag is taken as is; no default is applied again.
    m_trackRevenue = sourceO.m_trackRevenue;
  }

  protected N4Object _createClone(int cloneFlags)
  {
    return new PlaceholderCustomer(this, cloneFlags);
  }

  public PlaceholderCustomer(Map<String, Object> map)
  {
    super(map);
    // An empty map, a missing key and a null value all end with the default, so only an explicit
    // Boolean in the map changes the flag from false.
    if (map.isEmpty()) {
      _setupPropertyDefaults();
      return;
    }
    Object value = map.remove("trackRevenue");
    if (value != null)
      m_trackRevenue = checkProperty("trackRevenue", null, (Boolean)value);
    else
      m_trackRevenue = ((Boolean)_getPlatformDefaultAndUpdateState("trackRevenue"));
  }

  public boolean strictEquals(Object other)
  {
    if (this == other) {
      return true;
    }

    return (other != null) && ((other instanceof PlaceholderCustomer)) ? attributesEquals((PlaceholderCustomer)other, true) : false;
  }

  public boolean looseEquals(Object other)
  {
    if (this == other) {
      return true;
    }

    // Loose and strict checks differ only in the flag passed down to attributesEquals and
    // CompareHelper.
    return (other != null) && ((other instanceof PlaceholderCustomer)) ? attributesEquals((PlaceholderCustomer)other, false) : false;
  }

  protected boolean attributesEquals(PlaceholderCustomer dO, boolean useStrictCompare)
  {
    if (!CompareHelper.strictOrLooseEquals(m_trackRevenue, dO.m_trackRevenue, useStrictCompare)) {
      return false;
    }

    return super.attributesEquals(dO, useStrictCompare);
  }

  public void setTrackRevenue(Boolean value)
  {
    checkImmutable();
    checkAndSetChangedValue("trackRevenue", m_trackRevenue, value, v -> m_trackRevenue = v);
  }

  public Boolean getTrackRevenue()
  {
    return m_trackRevenue;
  }

  protected void serializeToNFON(NFONSerializerAPI serializer)
    throws IOException
  {
    // A null flag is left out of the output, but false is still written.
    if (m_trackRevenue != null)
      serializer.serializeValue("trackRevenue", m_trackRevenue);
    super.serializeToNFON(serializer);
  }

  public void toNFON(NFONSerializerAPI serializer)
    throws IOException
  {
    serializer.serializeValue("@type", "n4.metacompany.contacts.PlaceholderCustomer");
    serializeToNFON(serializer);
  }
}
