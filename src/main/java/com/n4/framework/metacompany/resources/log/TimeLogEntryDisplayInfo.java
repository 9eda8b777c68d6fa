package com.n4.framework.metacompany.resources.log;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.AbstractTimeSpan;

import java.io.IOException;
import java.util.Map;

/**
 * Display data for a time log entry. It adds belongsToName, duration and number to DisplayInfo's
 * fields.
 */
@SuppressWarnings("all")
public class TimeLogEntryDisplayInfo extends DisplayInfo
{
  private static final long serialVersionUID = 20190723194624452L;

  /**
   * The belongsToName field.
   */
  @NFON_READ
  private String m_belongsToName;

  /**
   * The duration field.
   */
  @NFON_READ
  private AbstractTimeSpan m_duration;

  /**
   * The number field.
   */
  @NFON_READ
  private String m_number;


  /**
   * <p>A default constructor.</p>
   */
  public TimeLogEntryDisplayInfo()
  {
  }

  /**
   * <p>A constructor for an instance from a <code>Map</code>.</p>
   * <p>If the given <code>Map</code> is not empty, it is not guaranteed that all values are set.
   * In case the given <code>Map</code> is empty, none of the values will be set.</p>
   * <p>Use this constructor with care!</p>
   * @param map a <code>Map</code> containing values for this <code>DisplayInfo</code>'s properties.
   */
  public TimeLogEntryDisplayInfo(Map<String, Object> map)
  {
    // The base class reads its keys first. An empty map returns here with all three fields null.
    super(map);
    if (map.isEmpty())
      return;

    Object o;
    // Each key is removed from the caller's map. A null or absent value leaves the field null, and
    // a value of the wrong type throws ClassCastException.
    o = map.remove("belongsToName");
    if (o != null)
      m_belongsToName = (String)o;
    // The duration here must be an AbstractTimeSpan, whereas TimeLogEntryDisplayObject holds a
    // TimeSpan.
    o = map.remove("duration");
    if (o != null)
      m_duration = (AbstractTimeSpan)o;
    o = map.remove("number");
    if (o != null)
      m_number = (String)o;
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
   * Sets the duration's value.
   * @param duration The duration.
   */
  public void setDuration(AbstractTimeSpan duration)
  {
    m_duration = duration;
  }

  /**
   * Gets the duration's value.
   * @return The duration.
   */
  public AbstractTimeSpan getDuration()
  {
    return m_duration;
  }

  /**
   * Sets the number's value.
   * @param number The number.
   */
  public void setNumber(String number)
  {
    m_number = number;
  }

  /**
   * Gets the number's value.
   * @return The number.
   */
  public String getNumber()
  {
    return m_number;
  }


  /**
   * {@inheritDoc}
   */
  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
  {
    // Null fields are left out of the output. This class's fields are written before the base
    // fields.
    if (m_belongsToName != null)
      serializer.serializeValue( "belongsToName", m_belongsToName );
    if (m_duration != null)
      serializer.serializeValue( "duration", m_duration );
    if (m_number != null)
      serializer.serializeValue( "number", m_number );
    super.serializeToNFON( serializer );
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
  {
    // The type tag is always written first and uses the n4.metacompany name, not the Java package
    // name.
    serializer.serializeValue( "@type", "n4.metacompany.resources.log.TimeLogEntryDisplayInfo" );
    serializeToNFON( serializer );
  }
}
