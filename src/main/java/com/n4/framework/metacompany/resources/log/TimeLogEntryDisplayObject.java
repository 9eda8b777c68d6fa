package com.n4.framework.metacompany.resources.log;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.jobs.BillingStatus;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.TimeSpan;

import java.io.IOException;
import java.util.Map;

/**
 * Display data for a time log entry. It holds names, status, billing status, type, tracking type,
 * reason, duration and number on top of the DisplayObject fields.
 */
@SuppressWarnings("all")
public class TimeLogEntryDisplayObject extends DisplayObject
{
  private static final long serialVersionUID = 20190723194624460L;

  /**
   * The belongsToName field.
   */
  @NFON_READ
  private String m_belongsToName;

  /**
   * The recordedAt field.
   */
  @NFON_READ
  private String m_recordedAt;

  /**
   * The recordedFor field.
   */
  @NFON_READ
  private String m_recordedFor;

  /**
   * The status of the log entry.
   */
  @NFON_READ
  private LogEntryStatus m_status;

  /**
   * The billingStatus field.
   */
  @NFON_READ
  private BillingStatus m_billingStatus;

  /**
   * The type of this entry.
   */
  @NFON_READ
  private TimeLogEntryType m_type;

  /**
   * The tracking type of this entry.
   */
  @NFON_READ
  private TimeTrackingType m_trackingType;

  /**
   * The reason of this entry.
   */
  @NFON_READ
  private TimeLogEntryReason m_reason;

  /**
   * The customReason field.
   */
  @NFON_READ
  private String m_customReason;

  /**
   * The duration field.
   */
  @NFON_READ
  private TimeSpan m_duration;

  /**
   * The number field.
   */
  @NFON_READ
  private String m_number;


  /**
   * <p>A default constructor.</p>
   */
  public TimeLogEntryDisplayObject()
  {
  }

  /**
   * <p>A constructor for an instance from a <code>Map</code>.</p>
   * <p>If the given <code>Map</code> is not empty, it is not guaranteed that all values are set.
   * In case the given <code>Map</code> is empty, none of the values will be set.</p>
   * <p>Use this constructor with care!</p>
   * @param map a <code>Map</code> containing values for this <code>DisplayObject</code>'s properties.
   */
  public TimeLogEntryDisplayObject(Map<String, Object> map)
  {
    // The base class reads its keys first. On an empty map every field here stays null.
    super(map);
    if (map.isEmpty())
      return;

    Object o;
    // Each present key is removed from the caller's map, so afterwards the map no longer holds any
    // of these eleven keys. A null value leaves its field null.
    o = map.remove("belongsToName");
    if (o != null)
      m_belongsToName = (String)o;
    // recordedAt and recordedFor are taken as plain strings and are not parsed.
    o = map.remove("recordedAt");
    if (o != null)
      m_recordedAt = (String)o;
    o = map.remove("recordedFor");
    if (o != null)
      m_recordedFor = (String)o;
    // Enum values are cast directly. The map must hold LogEntryStatus, BillingStatus,
    // TimeLogEntryType, TimeTrackingType and TimeLogEntryReason instances rather than their names
    // as strings, or a ClassCastException is thrown.
    o = map.remove("status");
    if (o != null)
      m_status = (LogEntryStatus)o;
    o = map.remove("billingStatus");
    if (o != null)
      m_billingStatus = (BillingStatus)o;
    o = map.remove("type");
    if (o != null)
      m_type = (TimeLogEntryType)o;
    o = map.remove("trackingType");
    if (o != null)
      m_trackingType = (TimeTrackingType)o;
    o = map.remove("reason");
    if (o != null)
      m_reason = (TimeLogEntryReason)o;
    // customReason is read whatever reason holds. Nothing here ties it to
    // TimeLogEntryReason.CUSTOM.
    o = map.remove("customReason");
    if (o != null)
      m_customReason = (String)o;
    // The duration here must be a TimeSpan. An AbstractTimeSpan that is not a TimeSpan fails the
    // cast.
    o = map.remove("duration");
    if (o != null)
      m_duration = (TimeSpan)o;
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
   * Sets the recordedAt's value.
   * @param recordedAt The recordedAt.
   */
  public void setRecordedAt(String recordedAt)
  {
    m_recordedAt = recordedAt;
  }

  /**
   * Gets the recordedAt's value.
   * @return The recordedAt.
   */
  public String getRecordedAt()
  {
    return m_recordedAt;
  }

  /**
   * Sets the recordedFor's value.
   * @param recordedFor The recordedFor.
   */
  public void setRecordedFor(String recordedFor)
  {
    m_recordedFor = recordedFor;
  }

  /**
   * Gets the recordedFor's value.
   * @return The recordedFor.
   */
  public String getRecordedFor()
  {
    return m_recordedFor;
  }

  /**
   * Sets the status's value.<br>
   * The status of the log entry.
   * @param status The status.
   */
  public void setStatus(LogEntryStatus status)
  {
    m_status = status;
  }

  /**
   * Gets the status's value.<br>
   * The status of the log entry.
   * @return The status.
   */
  public LogEntryStatus getStatus()
  {
    return m_status;
  }

  /**
   * Sets the billingStatus's value.
   * @param billingStatus The billingStatus.
   */
  public void setBillingStatus(BillingStatus billingStatus)
  {
    m_billingStatus = billingStatus;
  }

  /**
   * Gets the billingStatus's value.
   * @return The billingStatus.
   */
  public BillingStatus getBillingStatus()
  {
    return m_billingStatus;
  }

  /**
   * Sets the type's value.<br>
   * The type of this entry.
   * @param type The type.
   */
  public void setType(TimeLogEntryType type)
  {
    m_type = type;
  }

  /**
   * Gets the type's value.<br>
   * The type of this entry.
   * @return The type.
   */
  public TimeLogEntryType getType()
  {
    return m_type;
  }

  /**
   * Sets the trackingType's value.<br>
   * The tracking type of this entry.
   * @param trackingType The trackingType.
   */
  public void setTrackingType(TimeTrackingType trackingType)
  {
    m_trackingType = trackingType;
  }

  /**
   * Gets the trackingType's value.<br>
   * The tracking type of this entry.
   * @return The trackingType.
   */
  public TimeTrackingType getTrackingType()
  {
    return m_trackingType;
  }

  /**
   * Sets the reason's value.<br>
   * The reason of this entry.
   * @param reason The reason.
   */
  public void setReason(TimeLogEntryReason reason)
  {
    m_reason = reason;
  }

  /**
   * Gets the reason's value.<br>
   * The reason of this entry.
   * @return The reason.
   */
  public TimeLogEntryReason getReason()
  {
    return m_reason;
  }

  /**
   * Sets the customReason's value.
   * @param customReason The customReason.
   */
  public void setCustomReason(String customReason)
  {
    m_customReason = customReason;
  }

  /**
   * Gets the customReason's value.
   * @return The customReason.
   */
  public String getCustomReason()
  {
    return m_customReason;
  }

  /**
   * Sets the duration's value.
   * @param duration The duration.
   */
  public void setDuration(TimeSpan duration)
  {
    m_duration = duration;
  }

  /**
   * Gets the duration's value.
   * @return The duration.
   */
  public TimeSpan getDuration()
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
    // Fields are written in the same order the map constructor reads them, and each is skipped
    // when null. The base fields are written last.
    if (m_belongsToName != null)
      serializer.serializeValue( "belongsToName", m_belongsToName );
    if (m_recordedAt != null)
      serializer.serializeValue( "recordedAt", m_recordedAt );
    if (m_recordedFor != null)
      serializer.serializeValue( "recordedFor", m_recordedFor );
    if (m_status != null)
      serializer.serializeValue( "status", m_status );
    if (m_billingStatus != null)
      serializer.serializeValue( "billingStatus", m_billingStatus );
    if (m_type != null)
      serializer.serializeValue( "type", m_type );
    if (m_trackingType != null)
      serializer.serializeValue( "trackingType", m_trackingType );
    if (m_reason != null)
      serializer.serializeValue( "reason", m_reason );
    if (m_customReason != null)
      serializer.serializeValue( "customReason", m_customReason );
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
    // The type tag is always written before every field.
    serializer.serializeValue( "@type", "n4.metacompany.resources.log.TimeLogEntryDisplayObject" );
    serializeToNFON( serializer );
  }
}
