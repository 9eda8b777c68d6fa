/*
 * Display summary of a template version that carries versionNumber and versionDate. A map
 * constructor consumes those two keys, the setters assign directly, and NFON output writes a type
 * tag, then the non-null fields, then the superclass fields.
 */
package com.n4.framework.metacompany.recurrences;

import com.n4.framework.NFON_READ;

public class OccurrenceTemplateVersionDisplayInfo
    extends com.n4.framework.model.DisplayInfo
{
  private static final long serialVersionUID = 20170223154953876L;

  public OccurrenceTemplateVersionDisplayInfo() {}

  public OccurrenceTemplateVersionDisplayInfo(final java.util.Map<String, Object> values)
  {
    super(values);
    // With an empty map both fields stay null; otherwise the two keys are removed from the
    // caller's map after super(values) has seen it. The literal keys match
    // OccurrenceTemplateVersion's property names.
    if (values.isEmpty())
    {
      return;
    }

    Object value;
    value = values.remove("versionNumber");
    if (value != null)
    {
      // A value that is not a Long throws ClassCastException here.
      this.m_versionNumber = (Long)value;
    }
    value = values.remove("versionDate");
    if (value != null)
    {
      this.m_versionDate = (com.n4.framework.model.common.DateTime)value;
    }
  }

  @NFON_READ
  private Long m_versionNumber;

  /**
   * A plain assignment with no immutability check and no change tracking, unlike the setters on
   * OccurrenceTemplateVersion.
   */
  public void setVersionNumber(final Long value)
  {
    this.m_versionNumber = value;
  }

  public Long getVersionNumber()
  {
    return m_versionNumber;
  }

  @NFON_READ
  private com.n4.framework.model.common.DateTime m_versionDate;

  public void setVersionDate(final com.n4.framework.model.common.DateTime value)
  {
    this.m_versionDate = value;
  }

  public com.n4.framework.model.common.DateTime getVersionDate()
  {
    return m_versionDate;
  }

  /**
   * Null fields are left out, and this class's fields are written before the superclass's.
   */
  @Override
  protected void serializeToNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializerAPI)
      throws java.io.IOException
  {
    if (this.m_versionNumber != null)
    {
      serializerAPI.serializeValue("versionNumber", this.m_versionNumber);
    }
    if (this.m_versionDate != null)
    {
      serializerAPI.serializeValue("versionDate", this.m_versionDate);
    }

    super.serializeToNFON(serializerAPI);
  }

  @Override
  public void toNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializerAPI) throws java.io.IOException
  {
    serializerAPI.serializeValue("@type", "n4.metacompany.recurrences.OccurrenceTemplateVersionDisplayInfo");

    serializeToNFON(serializerAPI);
  }
}
