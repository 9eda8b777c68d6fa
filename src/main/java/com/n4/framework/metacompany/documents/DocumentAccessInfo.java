/*
 * Records one access to a document as an application reference, a user reference and a DateTime.
 * Only the date has a platform default, which _getPlatformDefaultAndUpdateState supplies whenever
 * a constructor leaves the date unset. The date is also the only field that is cloned with
 * cloneCopy and passed to checkForObserving; the two references are shared between copies.
 * Serialization writes each non-null field under the keys the map constructor reads back.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.graph.deployment.Application;
import com.n4.framework.graph.Representation;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class DocumentAccessInfo extends SimpleDataObject implements SupportsNFON
{
  protected static final String PROPERTY_APPOBJREF = "appObjRef";
  protected static final String PROPERTY_DATE = "date";
  protected static final String PROPERTY_USEROBJREF = "userObjRef";
  private static final long serialVersionUID = 20181025110848630L;
  /**
   * Keyed by property name and filled once in the static block; only the date key is registered.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

  static
  {
    // Stored as a Supplier, so each get() builds a new DateTime instead of handing one shared
    // instance to every object.
    s_platformDefaultValues.put(PROPERTY_DATE, new Supplier<DateTime>()
    {
      @Override
      public DateTime get()
      {
        return new DateTime();
      }
    });
  }

  @NFON_READ
  private PDORef<Application> m_appObjRef;

  /**
   * <h3>Platform Default</h3>
   * Value: The date-time the document was accessed
   */
  @NFON_READ
  private DateTime m_date;

  @NFON_READ
  private PDORef<? extends Representation> m_userObjRef;

  private final void _setupPropertyDefaults()
  {
    m_date = (DateTime) _getPlatformDefaultAndUpdateState(PROPERTY_DATE);
  }

  public DocumentAccessInfo()
  {
    _setupPropertyDefaults();
  }

  /**
   * The default date is built first and replaced only when p_date is non-null, so passing null
   * keeps the default.
   */
  public DocumentAccessInfo(final DateTime p_date)
  {
    _setupPropertyDefaults();

    if (p_date != null)
      m_date = checkProperty(PROPERTY_DATE, m_date, p_date);
  }

  /**
   * The date is copied through cloneCopy with the same mode and checked with a null old value,
   * while both references are assigned as the same objects as in the source.
   */
  protected DocumentAccessInfo(final DocumentAccessInfo p_documentAccessInfo, final int p_mode)
  {
    super(p_documentAccessInfo, p_mode);

    m_appObjRef = p_documentAccessInfo.m_appObjRef;

    m_date = checkProperty(PROPERTY_DATE, null, cloneCopy(p_documentAccessInfo.m_date, p_mode));

    m_userObjRef = p_documentAccessInfo.m_userObjRef;
  }

  @SuppressWarnings({ "CloneDoesntCallSuperClone", "CloneDoesntDeclareCloneNotSupportedException" })
  @Override
  protected N4Object _createClone(final int p_mode)
  {
    return new DocumentAccessInfo(this, p_mode);
  }

  /**
   * A missing date key falls back to the platform default, while missing references stay null.
   * Example: a map holding only "appObjRef" gives that reference, a default date and a null
   * userObjRef. Each consumed key is removed from the caller's map.
   */
  public DocumentAccessInfo(final Map<String, Object> p_attributes)
  {
    super(p_attributes);

    if (p_attributes.isEmpty() == false)
    {
      Object value;

      value = p_attributes.remove(PROPERTY_APPOBJREF);
      if (value != null)
        m_appObjRef = checkProperty(PROPERTY_APPOBJREF, null, (PDORef<Application>) value);

      value = p_attributes.remove(PROPERTY_DATE);
      if (value != null)
        m_date = checkProperty(PROPERTY_DATE, null, (DateTime) value);
      else
        m_date = (DateTime) _getPlatformDefaultAndUpdateState(PROPERTY_DATE);

      value = p_attributes.remove(PROPERTY_USEROBJREF);
      if (value != null)
        m_userObjRef = checkProperty(PROPERTY_USEROBJREF, null, (PDORef<? extends Representation>) value);

      return;
    }

    _setupPropertyDefaults();
  }

  @Override
  public boolean strictEquals(final Object p_other)
  {
    if (this == p_other)
      return true;

    if (p_other != null && p_other instanceof DocumentAccessInfo == true)
      return attributesEquals((DocumentAccessInfo) p_other, true);

    return false;
  }

  @Override
  public boolean looseEquals(final Object p_other)
  {
    if (this == p_other)
      return true;

    if (p_other != null && p_other instanceof DocumentAccessInfo == true)
      return attributesEquals((DocumentAccessInfo) p_other, false);

    return false;
  }

  /**
   * Checks the app reference, then the date, then the user reference, and stops at the first
   * mismatch before the superclass is asked.
   */
  protected boolean attributesEquals(final DocumentAccessInfo p_other, final boolean p_strict)
  {
    if (CompareHelper.strictOrLooseEquals(m_appObjRef, p_other.m_appObjRef, p_strict) == false)
      return false;

    if (CompareHelper.strictOrLooseEquals(m_date, p_other.m_date, p_strict) == false)
      return false;

    if (CompareHelper.strictOrLooseEquals(m_userObjRef, p_other.m_userObjRef, p_strict) == false)
      return false;

    return super.attributesEquals(p_other, p_strict);
  }

  public void setAppObjRef(final PDORef<Application> p_appObjRef)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_APPOBJREF, m_appObjRef, p_appObjRef, value -> m_appObjRef = value);
  }

  public PDORef<Application> getAppObjRef()
  {
    return m_appObjRef;
  }

  /**
   * <h3>Platform Default</h3>
   * Value: The date-time the document was accessed
   */
  public void setDate(final DateTime p_date)
  {
    // checkImmutable runs first; the new date is written only through the lambda given to
    // checkAndSetChangedValue.
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_DATE, m_date, p_date, value -> m_date = value);
  }

  /**
   * <h3>Platform Default</h3>
   * Value: The date-time the document was accessed
   */
  public DateTime getDate()
  {
    return m_date;
  }

  public void setUserObjRef(final PDORef<? extends Representation> p_userObjRef)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_USEROBJREF, m_userObjRef, p_userObjRef, value -> m_userObjRef = value);
  }

  public PDORef<? extends Representation> getUserObjRef()
  {
    return m_userObjRef;
  }

  /**
   * Only m_date is registered; the two PDORef fields are not passed to checkForObserving.
   */
  @Override
  protected void observingChanged(final boolean p_newValue)
  {
    checkForObserving(p_newValue, PROPERTY_DATE, m_date);

    super.observingChanged(p_newValue);
  }

  @Override
  protected void serializeToNFON(final NFONSerializerAPI p_serializer) throws IOException
  {
    // Each null field is skipped, so its key is absent from the output.
    if (m_appObjRef != null)
      p_serializer.serializeValue(PROPERTY_APPOBJREF, m_appObjRef);

    if (m_date != null)
      p_serializer.serializeValue(PROPERTY_DATE, m_date);

    if (m_userObjRef != null)
      p_serializer.serializeValue(PROPERTY_USEROBJREF, m_userObjRef);

    super.serializeToNFON(p_serializer);
  }

  @Override
  public void toNFON(final NFONSerializerAPI p_serializer) throws IOException
  {
    p_serializer.serializeValue("@type", "n4.metacompany.documents.DocumentAccessInfo");

    serializeToNFON(p_serializer);
  }
}
