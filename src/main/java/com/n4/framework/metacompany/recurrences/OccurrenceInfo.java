/*
 * Holds one occurrence record: a reference to the occurring object, the time it occurs, a
 * reference to the template version used, an active flag, and created and last-updated timestamps.
 * An instance is built with defaults, from an occurrence and a time, by copy when cloned, or from
 * a value map whose keys it consumes. Public setters run checkImmutable and then
 * checkAndSetChangedValue, which is handed a private setter that writes the field. Equality
 * compares every field and then defers to the superclass, and NFON output writes a type tag, then
 * each non-null field, then the superclass fields.
 */
package com.n4.framework.metacompany.recurrences;

import com.n4.framework.NFON_READ;

public class OccurrenceInfo
    extends com.n4.framework.model.IdentifiableDataObject
  implements com.n4.framework.model.SupportsNFON
{
  protected static final String PROPERTY_CREATEDON = "createdOn";
  protected static final String PROPERTY_ISACTIVEOCCURRENCE = "isActiveOccurrence";
  protected static final String PROPERTY_LASTUPDATEDON = "lastUpdatedOn";
  protected static final String PROPERTY_OCCURRENCE = "occurrence";
  protected static final String PROPERTY_OCCURRENCETEMPLATEVERSION = "occurrenceTemplateVersion";
  protected static final String PROPERTY_OCCURRINGON = "occurringOn";

  private static final long serialVersionUID = 201810251108497283L;

  /**
   * The only entry put here is isActiveOccurrence = TRUE, which both _setupPropertyDefaults and
   * the map constructor read through _getPlatformDefaultAndUpdateState.
   */
  private static final java.util.Map<String, Object> s_platformDefaultValues = new java.util.HashMap<String, Object>();
  static
  {
    s_platformDefaultValues.put(PROPERTY_ISACTIVEOCCURRENCE, Boolean.TRUE);
  }

  /**
   * createdOn and lastUpdatedOn each get their own new DateTime. occurrence,
   * occurrenceTemplateVersion and occurringOn get no default and stay null.
   */
  private void _setupPropertyDefaults()
  {
    m_createdOn = new com.n4.framework.model.common.DateTime();
    m_isActiveOccurrence = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ISACTIVEOCCURRENCE);
    m_lastUpdatedOn = new com.n4.framework.model.common.DateTime();
  }

  public OccurrenceInfo()
  {
    super();
    _setupPropertyDefaults();
  }

  public OccurrenceInfo(final com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject> occurrence,
      final com.n4.framework.model.common.DateTime occurringOn)
  {
    super();
    _setupPropertyDefaults();
    // A null argument is skipped, so that field keeps its null default; right after the defaults
    // are set, the current value passed to checkProperty is still null.
    if (occurrence != null)
    {
      this.m_occurrence = checkProperty(PROPERTY_OCCURRENCE, this.m_occurrence, occurrence);
    }
    if (occurringOn != null)
    {
      this.m_occurringOn = checkProperty(PROPERTY_OCCURRINGON, this.m_occurringOn, occurringOn);
    }
  }

  protected OccurrenceInfo(final OccurrenceInfo source, final int copyMode)
  {
    super(source, copyMode);
    // The DateTime fields pass through cloneCopy with the given copyMode, while the two reference
    // fields further down are assigned from the source as they are.
    this.m_createdOn =
        checkProperty(PROPERTY_CREATEDON, null, com.n4.framework.model.N4Object.cloneCopy(source.m_createdOn,
            copyMode));
    // Boolean is immutable, so sharing the source's instance cannot leak changes between the two
    // objects.
    this.m_isActiveOccurrence = source.m_isActiveOccurrence;
    this.m_lastUpdatedOn =
        checkProperty(PROPERTY_LASTUPDATEDON, null, com.n4.framework.model.N4Object.cloneCopy(source.m_lastUpdatedOn,
            copyMode));
    this.m_occurrence = source.m_occurrence;
    this.m_occurrenceTemplateVersion = source.m_occurrenceTemplateVersion;
    this.m_occurringOn =
        checkProperty(PROPERTY_OCCURRINGON, null, com.n4.framework.model.N4Object.cloneCopy(source.m_occurringOn,
            copyMode));
  }

  @Override
  protected com.n4.framework.model.N4Object _createClone(int copyMode)
  {
    return new OccurrenceInfo(this, copyMode);
  }

  public OccurrenceInfo(final java.util.Map<String, Object> values)
  {
    super(values);
    // super(values) sees the full map first; the keys are then removed from the caller's map one
    // at a time, so any keys not handled here are left in it. An empty map falls back to the
    // defaults, exactly as the no-arg constructor does.
    if (values.isEmpty())
    {
      _setupPropertyDefaults();
      return;
    }
    Object value;
    // A missing key or a null value gets a fresh DateTime. For example, the map {occurringOn: t}
    // gives new createdOn and lastUpdatedOn values, the platform default active flag, a null
    // occurrence and template version, and occurringOn t.
    value = values.remove(PROPERTY_CREATEDON);
    if (value != null)
    {
      // Each cast expects the declared type, so a value of any other type throws
      // ClassCastException.
      this.m_createdOn = checkProperty(PROPERTY_CREATEDON, null, (com.n4.framework.model.common.DateTime)value);
    }
    else
    {
      this.m_createdOn = new com.n4.framework.model.common.DateTime();
    }
    value = values.remove(PROPERTY_ISACTIVEOCCURRENCE);
    if (value != null)
    {
      this.m_isActiveOccurrence = checkProperty(PROPERTY_ISACTIVEOCCURRENCE, null, (Boolean)value);
    }
    else
    {
      this.m_isActiveOccurrence = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ISACTIVEOCCURRENCE);
    }
    value = values.remove(PROPERTY_LASTUPDATEDON);
    if (value != null)
    {
      this.m_lastUpdatedOn = checkProperty(PROPERTY_LASTUPDATEDON, null, (com.n4.framework.model.common.DateTime)value);
    }
    else
    {
      this.m_lastUpdatedOn = new com.n4.framework.model.common.DateTime();
    }
    // This key and the two after it have no else branch, so when absent or null they stay null
    // rather than taking a default.
    value = values.remove(PROPERTY_OCCURRENCE);
    if (value != null)
    {
      this.m_occurrence =
          checkProperty(PROPERTY_OCCURRENCE, null,
              (com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject>)value);
    }
    value = values.remove(PROPERTY_OCCURRENCETEMPLATEVERSION);
    if (value != null)
    {
      this.m_occurrenceTemplateVersion =
          checkProperty(
              PROPERTY_OCCURRENCETEMPLATEVERSION,
              null,
              (com.n4.framework.model.IDORef<com.n4.framework.metacompany.recurrences.RecurringObject, com.n4.framework.metacompany.recurrences.OccurrenceTemplateVersion>)value);
    }
    value = values.remove(PROPERTY_OCCURRINGON);
    if (value != null)
    {
      this.m_occurringOn = checkProperty(PROPERTY_OCCURRINGON, null, (com.n4.framework.model.common.DateTime)value);
    }
  }

  /**
   * A null or non-OccurrenceInfo argument gives false; subclass instances pass the instanceof test
   * and are compared field by field with strict set to true.
   */
  @Override
  public boolean strictEquals(final Object other)
  {
    if (this == other)
    {
      return true;
    }

    if (other == null || !(other instanceof OccurrenceInfo))
    {
      return false;
    }

    return this.attributesEquals((OccurrenceInfo)other, true);
  }

  /**
   * Fields are compared in declaration order and the method stops at the first mismatch; the
   * strict flag is passed through to CompareHelper and to the superclass check that runs last.
   */
  protected boolean attributesEquals(final OccurrenceInfo other, final boolean strict)
  {
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_createdOn, other.m_createdOn, strict))
    {
      return false;
    }
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_isActiveOccurrence, other.m_isActiveOccurrence, strict))
    {
      return false;
    }
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_lastUpdatedOn, other.m_lastUpdatedOn, strict))
    {
      return false;
    }
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_occurrence, other.m_occurrence, strict))
    {
      return false;
    }

    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_occurrenceTemplateVersion, other.m_occurrenceTemplateVersion,
        strict))
    {
      return false;
    }

    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_occurringOn, other.m_occurringOn, strict))
    {
      return false;
    }

    return super.attributesEquals(other, strict);
  }

  /**
   * Only a getter is exposed, so after construction only the constructors set this field.
   */
  @NFON_READ
  private com.n4.framework.model.common.DateTime m_createdOn;

  public com.n4.framework.model.common.DateTime getCreatedOn()
  {
    return this.m_createdOn;
  }

  @NFON_READ
  private Boolean m_isActiveOccurrence;

  /**
   * The immutability check runs first; the new value then goes through checkAndSetChangedValue,
   * which receives the old value, the new value and the private setter that does the write.
   */
  public void setIsActiveOccurrence(final Boolean value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_ISACTIVEOCCURRENCE, this.m_isActiveOccurrence, value,
        this::_setIsActiveOccurrence_setter_);
  }

  private void _setIsActiveOccurrence_setter_(final Boolean value)
  {
    this.m_isActiveOccurrence = value;
  }

  public Boolean getIsActiveOccurrence()
  {
    return this.m_isActiveOccurrence;
  }

  /**
   * Read-only as well, like createdOn.
   */
  @NFON_READ
  private com.n4.framework.model.common.DateTime m_lastUpdatedOn;

  public com.n4.framework.model.common.DateTime getLastUpdatedOn()
  {
    return this.m_lastUpdatedOn;
  }

  @NFON_READ
  private com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject> m_occurrence;

  public void setOccurrence(final com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject> value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_OCCURRENCE, this.m_occurrence, value, this::_setOccurrence_setter_);
  }

  private void _setOccurrence_setter_(
      final com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject> value)
  {
    this.m_occurrence = value;
  }

  public com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject> getOccurrence()
  {
    return this.m_occurrence;
  }

  @NFON_READ
  private com.n4.framework.model.IDORef<com.n4.framework.metacompany.recurrences.RecurringObject, com.n4.framework.metacompany.recurrences.OccurrenceTemplateVersion> m_occurrenceTemplateVersion;

  public void setOccurrenceTemplateVersion(
      final com.n4.framework.model.IDORef<com.n4.framework.metacompany.recurrences.RecurringObject, com.n4.framework.metacompany.recurrences.OccurrenceTemplateVersion> value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_OCCURRENCETEMPLATEVERSION, this.m_occurrenceTemplateVersion, value,
        this::_setOccurrenceTemplateVersion_setter_);
  }

  private void _setOccurrenceTemplateVersion_setter_(
      final com.n4.framework.model.IDORef<com.n4.framework.metacompany.recurrences.RecurringObject, com.n4.framework.metacompany.recurrences.OccurrenceTemplateVersion> value)
  {
    this.m_occurrenceTemplateVersion = value;
  }

  public com.n4.framework.model.IDORef<com.n4.framework.metacompany.recurrences.RecurringObject, com.n4.framework.metacompany.recurrences.OccurrenceTemplateVersion> getOccurrenceTemplateVersion()
  {
    return this.m_occurrenceTemplateVersion;
  }

  @NFON_READ
  private com.n4.framework.model.common.DateTime m_occurringOn;

  public void setOccurringOn(final com.n4.framework.model.common.DateTime value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_OCCURRINGON, this.m_occurringOn, value, this::_setOccurringOn_setter_);
  }

  private void _setOccurringOn_setter_(final com.n4.framework.model.common.DateTime value)
  {
    this.m_occurringOn = value;
  }

  public com.n4.framework.model.common.DateTime getOccurringOn()
  {
    return this.m_occurringOn;
  }

  /**
   * Only the three DateTime fields are passed to checkForObserving; the Boolean and the two
   * reference fields are not.
   */
  @Override
  protected void observingChanged(final boolean observing)
  {
    checkForObserving(observing, PROPERTY_CREATEDON, this.m_createdOn);
    checkForObserving(observing, PROPERTY_LASTUPDATEDON, this.m_lastUpdatedOn);
    checkForObserving(observing, PROPERTY_OCCURRINGON, this.m_occurringOn);
    super.observingChanged(observing);
  }

  /**
   * Both reference getters ask _getDOReference for OccurrenceInfoDORef; the typed variant below
   * casts the result to that class.
   */
  @Override
  public com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject, com.n4.framework.metacompany.recurrences.OccurrenceInfo> getDOReference(
      boolean reduced)
  {
    return this._getDOReference(OccurrenceInfoDORef.class, reduced);
  }

  public OccurrenceInfoDORef getOccurrenceInfoDOReference(boolean reduced)
  {
    return (OccurrenceInfoDORef)this._getDOReference(OccurrenceInfoDORef.class, reduced);
  }

  /**
   * Null fields are left out of the output entirely, and this class's properties are written
   * before the superclass's.
   */
  @Override
  protected void serializeToNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializerAPI)
      throws java.io.IOException
  {
    if (this.m_createdOn != null)
    {
      serializerAPI.serializeValue(PROPERTY_CREATEDON, this.m_createdOn);
    }
    if (this.m_isActiveOccurrence != null)
    {
      serializerAPI.serializeValue(PROPERTY_ISACTIVEOCCURRENCE, this.m_isActiveOccurrence);
    }
    if (this.m_lastUpdatedOn != null)
    {
      serializerAPI.serializeValue(PROPERTY_LASTUPDATEDON, this.m_lastUpdatedOn);
    }
    if (this.m_occurrence != null)
    {
      serializerAPI.serializeValue(PROPERTY_OCCURRENCE, this.m_occurrence);
    }
    if (this.m_occurrenceTemplateVersion != null)
    {
      serializerAPI.serializeValue(PROPERTY_OCCURRENCETEMPLATEVERSION, this.m_occurrenceTemplateVersion);
    }
    if (this.m_occurringOn != null)
    {
      serializerAPI.serializeValue(PROPERTY_OCCURRINGON, this.m_occurringOn);
    }

    super.serializeToNFON(serializerAPI);
  }

  @Override
  public void toNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializerAPI) throws java.io.IOException
  {
    serializerAPI.serializeValue("@type", "n4.metacompany.recurrences.OccurrenceInfo");

    serializeToNFON(serializerAPI);
  }

  @Override
  protected String getTypeShortName()
  {
    return "recurrences_occurrenceinfo";
  }

}
