/*
 * Holds one version of an occurrence template: the template object, a version date and a version
 * number. An instance is built with defaults, from a template, by copy when cloned, or from a
 * value map whose keys it consumes; by default the date comes from a platform default and the
 * number is 1. Setters for the template and the date go through checkImmutable and
 * checkAndSetChangedValue, while the number has no setter. Display info comes from a named JSON
 * transformation, and references are made as OccurrenceTemplateVersionDORef.
 */
package com.n4.framework.metacompany.recurrences;

import com.n4.framework.NFON_READ;

public class OccurrenceTemplateVersion
    extends com.n4.framework.model.IdentifiableDataObject
  implements com.n4.framework.model.SupportsNFON
{
  protected static final String PROPERTY_OCCURRENCETEMPLATE = "occurrenceTemplate";
  protected static final String PROPERTY_VERSIONDATE = "versionDate";
  protected static final String PROPERTY_VERSIONNUMBER = "versionNumber";

  private static final long serialVersionUID = 201810251108497313L;

  /**
   * The default for versionDate is stored as a Supplier that creates a new DateTime on each get,
   * rather than as one shared DateTime instance.
   */
  private static final java.util.Map<String, Object> s_platformDefaultValues = new java.util.HashMap<String, Object>();
  static
  {
    s_platformDefaultValues.put(PROPERTY_VERSIONDATE, new java.util.function.Supplier<com.n4.framework.model.common.DateTime>()
    {
      @Override
      public com.n4.framework.model.common.DateTime get()
      {
        return new com.n4.framework.model.common.DateTime();
      }
    });
  }

  /**
   * The template gets no default and stays null; versionNumber starts at 1.
   */
  private void _setupPropertyDefaults()
  {
    m_versionDate = (com.n4.framework.model.common.DateTime)_getPlatformDefaultAndUpdateState(PROPERTY_VERSIONDATE);
    m_versionNumber = 1L;
  }

  public OccurrenceTemplateVersion()
  {
    super();
    _setupPropertyDefaults();
  }

  public OccurrenceTemplateVersion(final com.n4.framework.model.SimpleDataObject occurrenceTemplate)
  {
    super();
    _setupPropertyDefaults();
    if (occurrenceTemplate != null)
    {
      this.m_occurrenceTemplate = checkProperty(PROPERTY_OCCURRENCETEMPLATE, this.m_occurrenceTemplate, occurrenceTemplate);
    }
  }

  protected OccurrenceTemplateVersion(final OccurrenceTemplateVersion source, final int copyMode)
  {
    super(source, copyMode);
    // Unlike the reference fields of OccurrenceInfo, the template object itself goes through
    // cloneCopy with copyMode, as does the date; the Long number is assigned directly.
    this.m_occurrenceTemplate =
        checkProperty(PROPERTY_OCCURRENCETEMPLATE, null,
            com.n4.framework.model.N4Object.cloneCopy(source.m_occurrenceTemplate, copyMode));
    this.m_versionDate =
        checkProperty(PROPERTY_VERSIONDATE, null, com.n4.framework.model.N4Object.cloneCopy(
            source.m_versionDate, copyMode));
    this.m_versionNumber = source.m_versionNumber;
  }

  @Override
  protected com.n4.framework.model.N4Object _createClone(int copyMode)
  {
    return new OccurrenceTemplateVersion(this, copyMode);
  }

  public OccurrenceTemplateVersion(final java.util.Map<String, Object> values)
  {
    super(values);
    // The keys are consumed from the caller's map after super(values) has seen them. For example,
    // {versionNumber: 3L} gives number 3, the platform default date and a null template. An
    // Integer value for versionNumber fails the Long cast with ClassCastException.
    if (values.isEmpty())
    {
      _setupPropertyDefaults();
      return;
    }
    Object value;
    value = values.remove(PROPERTY_OCCURRENCETEMPLATE);
    if (value != null)
    {
      this.m_occurrenceTemplate =
          checkProperty(PROPERTY_OCCURRENCETEMPLATE, null, (com.n4.framework.model.SimpleDataObject)value);
    }
    value = values.remove(PROPERTY_VERSIONDATE);
    if (value != null)
    {
      this.m_versionDate = checkProperty(PROPERTY_VERSIONDATE, null, (com.n4.framework.model.common.DateTime)value);
    }
    else
    {
      this.m_versionDate = (com.n4.framework.model.common.DateTime)_getPlatformDefaultAndUpdateState(PROPERTY_VERSIONDATE);
    }
    value = values.remove(PROPERTY_VERSIONNUMBER);
    if (value != null)
    {
      this.m_versionNumber = checkProperty(PROPERTY_VERSIONNUMBER, null, (Long)value);
    }
    else
    {
      this.m_versionNumber = 1L;
    }
  }

  @Override
  public boolean strictEquals(final Object other)
  {
    if (this == other)
    {
      return true;
    }

    if (other == null || !(other instanceof OccurrenceTemplateVersion))
    {
      return false;
    }

    return this.attributesEquals((OccurrenceTemplateVersion)other, true);
  }

  /**
   * Fields are compared in order and the method stops at the first mismatch, then defers to the
   * superclass with the same strict flag.
   */
  protected boolean attributesEquals(final OccurrenceTemplateVersion other, final boolean strict)
  {
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_occurrenceTemplate, other.m_occurrenceTemplate, strict))
    {
      return false;
    }

    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_versionDate, other.m_versionDate, strict))
    {
      return false;
    }
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_versionNumber, other.m_versionNumber, strict))
    {
      return false;
    }

    return super.attributesEquals(other, strict);
  }

  @NFON_READ
  private com.n4.framework.model.SimpleDataObject m_occurrenceTemplate;

  public void setOccurrenceTemplate(final com.n4.framework.model.SimpleDataObject value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_OCCURRENCETEMPLATE, this.m_occurrenceTemplate, value,
        this::_setOccurrenceTemplate_setter_);
  }

  private void _setOccurrenceTemplate_setter_(final com.n4.framework.model.SimpleDataObject value)
  {
    this.m_occurrenceTemplate = value;
  }

  public com.n4.framework.model.SimpleDataObject getOccurrenceTemplate()
  {
    return this.m_occurrenceTemplate;
  }

  @NFON_READ
  private com.n4.framework.model.common.DateTime m_versionDate;

  public void setVersionDate(final com.n4.framework.model.common.DateTime value)
  {
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_VERSIONDATE, this.m_versionDate, value, this::_setVersionDate_setter_);
  }

  private void _setVersionDate_setter_(final com.n4.framework.model.common.DateTime value)
  {
    this.m_versionDate = value;
  }

  public com.n4.framework.model.common.DateTime getVersionDate()
  {
    return this.m_versionDate;
  }

  /**
   * There is no setter, so the constructors fix the number: 1 by default, the map's value, or the
   * source's value when copied.
   */
  @NFON_READ
  private Long m_versionNumber;

  public Long getVersionNumber()
  {
    return this.m_versionNumber;
  }

  /**
   * versionNumber is not passed to checkForObserving; only the template and the date are.
   */
  @Override
  protected void observingChanged(final boolean observing)
  {
    checkForObserving(observing, PROPERTY_OCCURRENCETEMPLATE, this.m_occurrenceTemplate);
    checkForObserving(observing, PROPERTY_VERSIONDATE, this.m_versionDate);
    super.observingChanged(observing);
  }

  /**
   * The transformation named for this class is applied to this object, and its result is cast to
   * DisplayInfo, so a result of any other type throws ClassCastException.
   * OccurrenceTemplateVersionDORef.getDisplayInfo narrows the stored value further, to
   * OccurrenceTemplateVersionDisplayInfo.
   */
  @Override
  protected com.n4.framework.model.DisplayInfo _createDisplayInfo()
  {
    return (com.n4.framework.model.DisplayInfo)com.n4.framework.util.JSONTransformator.transformWithName(
        "com.n4.framework.metacompany.recurrences.OccurrenceTemplateVersion##DisplayInfo", this, true, null);
  }

  @Override
  public com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject, com.n4.framework.metacompany.recurrences.OccurrenceTemplateVersion> getDOReference(
      boolean reduced)
  {
    return this._getDOReference(OccurrenceTemplateVersionDORef.class, reduced);
  }

  public OccurrenceTemplateVersionDORef getOccurrenceTemplateVersionDOReference(boolean reduced)
  {
    return (OccurrenceTemplateVersionDORef)this._getDOReference(OccurrenceTemplateVersionDORef.class, reduced);
  }

  /**
   * Null fields are skipped, and the superclass fields are written after this class's own.
   */
  @Override
  protected void serializeToNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializerAPI)
      throws java.io.IOException
  {
    if (this.m_occurrenceTemplate != null)
    {
      serializerAPI.serializeValue(PROPERTY_OCCURRENCETEMPLATE, this.m_occurrenceTemplate);
    }
    if (this.m_versionDate != null)
    {
      serializerAPI.serializeValue(PROPERTY_VERSIONDATE, this.m_versionDate);
    }
    if (this.m_versionNumber != null)
    {
      serializerAPI.serializeValue(PROPERTY_VERSIONNUMBER, this.m_versionNumber);
    }

    super.serializeToNFON(serializerAPI);
  }

  /**
   * The type tag goes first so that it comes before every property in the output.
   */
  @Override
  public void toNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializerAPI) throws java.io.IOException
  {
    serializerAPI.serializeValue("@type", "n4.metacompany.recurrences.OccurrenceTemplateVersion");

    serializeToNFON(serializerAPI);
  }

  @Override
  protected String getTypeShortName()
  {
    return "recurrences_occurrencetemplateversion";
  }

}
