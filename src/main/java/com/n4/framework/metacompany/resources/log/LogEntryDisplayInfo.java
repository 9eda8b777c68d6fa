package com.n4.framework.metacompany.resources.log;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display data for a log entry. It adds only belongsToName to the fields DisplayInfo already
 * holds.
 */
@SuppressWarnings("all")
public class LogEntryDisplayInfo extends DisplayInfo
{
  private static final long serialVersionUID = 20170223154954134L;

  /**
   * The belongsToName field.
   */
  @NFON_READ
  private String m_belongsToName;


  /**
   * <p>A default constructor.</p>
   */
  public LogEntryDisplayInfo()
  {
  }

  /**
   * <p>A constructor for an instance from a <code>Map</code>.</p>
   * <p>If the given <code>Map</code> is not empty, it is not guaranteed that all values are set.
   * In case the given <code>Map</code> is empty, none of the values will be set.</p>
   * <p>Use this constructor with care!</p>
   * @param map a <code>Map</code> containing values for this <code>DisplayInfo</code>'s properties.
   */
  public LogEntryDisplayInfo(Map<String, Object> map)
  {
    // The base class reads its own keys first. An empty map returns here and leaves belongsToName
    // null.
    super(map);
    if (map.isEmpty())
      return;

    Object o;
    // remove() takes the key out of the caller's map. A null value leaves the field unset, and a
    // non-String value throws ClassCastException.
    o = map.remove("belongsToName");
    if (o != null)
      m_belongsToName = (String)o;
  }


  /**
   * Sets the belongsToName's value.
   * @param name The belongsToName.
   */
  public void setBelongsToName(String name)
  {
    m_belongsToName = name;
  }

  /**
   * Gets the belongsToName's value.
   * @return The belongsToName.
   */
  public String getBelongsToName()
  {
    return m_belongsToName;
  }


  /**
   * {@inheritDoc}
   */
  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
  {
    // A null name is left out of the output rather than written as null. The base fields follow
    // after it.
    if (m_belongsToName != null)
      serializer.serializeValue( "belongsToName", m_belongsToName );
    super.serializeToNFON( serializer );
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
  {
    // The type tag is always written before any field.
    serializer.serializeValue( "@type", "n4.metacompany.resources.log.LogEntryDisplayInfo" );
    serializeToNFON( serializer );
  }
}
