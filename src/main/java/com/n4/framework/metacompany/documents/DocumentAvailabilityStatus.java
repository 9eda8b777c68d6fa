/*
 * Pairs a document availability Status with a DocumentAccessInfo for the change that set it, and
 * gives both fields platform defaults: a new DocumentAccessInfo and a Status of READ_WRITE. The
 * defaults come from suppliers in a static map and are fetched through
 * _getPlatformDefaultAndUpdateState. The no-arg and two-argument constructors use them, and the
 * map constructor uses them for each missing key. Both fields are nested objects, so cloning runs
 * each through cloneCopy and observingChanged passes both to checkForObserving.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class DocumentAvailabilityStatus extends SimpleDataObject implements SupportsNFON
{
  protected static final String PROPERTY_CHANGEDBY = "changedBy";
  protected static final String PROPERTY_STATUS = "status";
  private static final long serialVersionUID = 20170622175523164L;
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

  static
  {
    // Uses the no-arg DocumentAccessInfo constructor, which in turn gives this nested object its
    // own default date.
    s_platformDefaultValues.put(PROPERTY_CHANGEDBY, new Supplier<DocumentAccessInfo>()
    {
      @Override
      public DocumentAccessInfo get()
      {
        return new DocumentAccessInfo();
      }
    });
    // Each get() builds a separate Status set to READ_WRITE, so no two instances share one default
    // Status object.
    s_platformDefaultValues.put(PROPERTY_STATUS, new Supplier<Status<DocumentAvailabilityStatusType>>()
    {
      @Override
      public Status<DocumentAvailabilityStatusType> get()
      {
        return new Status<>(DocumentAvailabilityStatusType.READ_WRITE);
      }
    });
  }

  /**
   * Value: Date / time and user who set the actual status
   *
   * @see DocumentAvailabilityStatus#PROPERTY_STATUS
   */
  @NFON_READ
  private DocumentAccessInfo m_changedBy;

  /**
   * Defined values: BROKEN, CHECKED_OUT, LOCKED, PROCESSING, READ_ONLY, READ_WRITE, UPLOADING
   * <h3>Elementary Property Attribute</h3>
   * Init Value: READ_WRITE
   *
   * @see DocumentAvailabilityStatus#PROPERTY_CHANGEDBY
   */
  @NFON_READ
  private Status<DocumentAvailabilityStatusType> m_status;

  /**
   * Both defaults are fetched in field order, changedBy before status.
   */
  private final void _setupPropertyDefaults()
  {
    m_changedBy = (DocumentAccessInfo) _getPlatformDefaultAndUpdateState(PROPERTY_CHANGEDBY);
    m_status = (Status<DocumentAvailabilityStatusType>) _getPlatformDefaultAndUpdateState(PROPERTY_STATUS);
  }

  public DocumentAvailabilityStatus()
  {
    _setupPropertyDefaults();
  }

  /**
   * Both defaults are built before the arguments are looked at, and each non-null argument
   * replaces only its own default. Example: (null, s) keeps the default changedBy and uses s, and
   * (null, null) ends in the same state as the no-arg constructor.
   */
  public DocumentAvailabilityStatus(final DocumentAccessInfo p_changedBy,
                                    final Status<DocumentAvailabilityStatusType> p_status)
  {
    _setupPropertyDefaults();

    if (p_changedBy != null)
      m_changedBy = checkProperty(PROPERTY_CHANGEDBY, m_changedBy, p_changedBy);
    if (p_status != null)
      m_status = checkProperty(PROPERTY_STATUS, m_status, p_status);
  }

  /**
   * Both nested fields are copied with cloneCopy in the clone's mode and then checked with a null
   * old value, so the clone does not hold the source's instances as they are.
   */
  protected DocumentAvailabilityStatus(final DocumentAvailabilityStatus p_documentAvailabilityStatus,
                                       final int p_mode)
  {
    super(p_documentAvailabilityStatus, p_mode);

    m_changedBy = checkProperty(PROPERTY_CHANGEDBY,
                                null,
                                cloneCopy(p_documentAvailabilityStatus.m_changedBy, p_mode));

    m_status = checkProperty(PROPERTY_STATUS, null, cloneCopy(p_documentAvailabilityStatus.m_status, p_mode));
  }

  @SuppressWarnings({ "CloneDoesntCallSuperClone", "CloneDoesntDeclareCloneNotSupportedException" })
  @Override
  protected N4Object _createClone(final int p_mode)
  {
    return new DocumentAvailabilityStatus(this, p_mode);
  }

  /**
   * Each key falls back to its own default on its own. Example: a map holding only "status" gives
   * that status plus a default changedBy. Each consumed key is removed from the caller's map, and
   * an empty map goes to the defaults below.
   */
  public DocumentAvailabilityStatus(final Map<String, Object> p_attributes)
  {
    super(p_attributes);

    if (p_attributes.isEmpty() == false)
    {
      Object value;

      value = p_attributes.remove(PROPERTY_CHANGEDBY);
      if (value != null)
        m_changedBy = checkProperty(PROPERTY_CHANGEDBY, null, (DocumentAccessInfo) value);
      else
        m_changedBy = (DocumentAccessInfo) _getPlatformDefaultAndUpdateState(PROPERTY_CHANGEDBY);

      value = p_attributes.remove(PROPERTY_STATUS);
      if (value != null)
        m_status = checkProperty(PROPERTY_STATUS, null, (Status<DocumentAvailabilityStatusType>) value);
      else
        m_status = (Status<DocumentAvailabilityStatusType>) _getPlatformDefaultAndUpdateState(PROPERTY_STATUS);

      return;
    }

    _setupPropertyDefaults();
  }

  @Override
  public boolean strictEquals(final Object p_other)
  {
    if (this == p_other)
      return true;

    if (p_other != null && p_other instanceof DocumentAvailabilityStatus == true)
      return attributesEquals((DocumentAvailabilityStatus) p_other, true);

    return false;
  }

  @Override
  public boolean looseEquals(final Object p_other)
  {
    if (this == p_other)
      return true;

    if (p_other != null && p_other instanceof DocumentAvailabilityStatus == true)
      return attributesEquals((DocumentAvailabilityStatus) p_other, false);

    return false;
  }

  /**
   * changedBy is compared before status, and the superclass is consulted only when both match,
   * each check in the strict or loose mode passed in.
   */
  protected boolean attributesEquals(final DocumentAvailabilityStatus p_other, final boolean p_strict)
  {
    if (CompareHelper.strictOrLooseEquals(m_changedBy, p_other.m_changedBy, p_strict) == false)
      return false;

    if (CompareHelper.strictOrLooseEquals(m_status, p_other.m_status, p_strict) == false)
      return false;

    return super.attributesEquals(p_other, p_strict);
  }

  /**
   * Value: Date / time and user who set the actual status
   *
   * @see DocumentAvailabilityStatus#PROPERTY_STATUS
   */
  public void setChangedBy(final DocumentAccessInfo p_changedBy)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_CHANGEDBY, m_changedBy, p_changedBy, value -> m_changedBy = value);
  }

  /**
   * Value: Date / time and user who set the actual status
   *
   * @see DocumentAvailabilityStatus#PROPERTY_STATUS
   */
  public DocumentAccessInfo getChangedBy()
  {
    return m_changedBy;
  }

  /**
   * Defined values: BROKEN, CHECKED_OUT, LOCKED, PROCESSING, READ_ONLY, READ_WRITE, UPLOADING
   * <h3>Elementary Property Attribute</h3>
   * Init Value: READ_WRITE
   *
   * @see DocumentAvailabilityStatus#PROPERTY_CHANGEDBY
   */
  public void setStatus(final Status<DocumentAvailabilityStatusType> p_status)
  {
    // Writes only m_status; m_changedBy is not touched here, so a caller that wants both to match
    // the new status must also call setChangedBy.
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_STATUS, m_status, p_status, value -> m_status = value);
  }

  /**
   * Defined values: BROKEN, CHECKED_OUT, LOCKED, PROCESSING, READ_ONLY, READ_WRITE, UPLOADING
   * <h3>Elementary Property Attribute</h3>
   * Init Value: READ_WRITE
   *
   * @see DocumentAvailabilityStatus#PROPERTY_CHANGEDBY
   */
  public Status<DocumentAvailabilityStatusType> getStatus()
  {
    return m_status;
  }

  /**
   * Registers both nested fields, in declaration order, before the superclass handles its own.
   */
  @Override
  protected void observingChanged(final boolean p_newValue)
  {
    checkForObserving(p_newValue, PROPERTY_CHANGEDBY, m_changedBy);
    checkForObserving(p_newValue, PROPERTY_STATUS, m_status);

    super.observingChanged(p_newValue);
  }

  @Override
  protected void serializeToNFON(final NFONSerializerAPI p_serializer) throws IOException
  {
    // Each null field is skipped; otherwise the keys written match those the map constructor reads
    // back.
    if (m_changedBy != null)
      p_serializer.serializeValue(PROPERTY_CHANGEDBY, m_changedBy);

    if (m_status != null)
      p_serializer.serializeValue(PROPERTY_STATUS, m_status);

    super.serializeToNFON(p_serializer);
  }

  @Override
  public void toNFON(final NFONSerializerAPI p_serializer) throws IOException
  {
    // The type tag is written before the fields that serializeToNFON adds.
    p_serializer.serializeValue("@type", "n4.metacompany.documents.DocumentAvailabilityStatus");

    serializeToNFON(p_serializer);
  }
}
