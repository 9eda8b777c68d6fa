/*
 * Holds the primary-info string of a one-line entry and writes it in NFON form. Instances come
 * from the no-arg, string, map or copy constructors, and _createClone goes through the copy
 * constructor. toNFON writes the @type marker first, then serializeToNFON writes the field if it
 * is non-null, followed by the TemplateValue fields.
 */
package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * One-line entry showing the primary information
 */
@Deprecated
public class SingleLineTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
  /**
   * serializeToNFON writes the field under this key, but the map constructor reads the literal
   * "primaryInfo", so the two must stay equal.
   */
  protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";

  private static final long serialVersionUID = 20191014182224673L;

  
  @NFON_READ
  private String   m_primaryInfo;

  public SingleLineTemplateValue()
  {
  }

  public SingleLineTemplateValue(String primaryInfo)
  {
    // A null argument skips checkProperty and leaves the field null, so serialization later leaves
    // it out.
    if (primaryInfo != null)
      m_primaryInfo = checkProperty(PROPERTY_PRIMARYINFO, m_primaryInfo, primaryInfo);
  }

  protected SingleLineTemplateValue(SingleLineTemplateValue clone, int recursionCount)
  {
    super(clone, recursionCount);

    m_primaryInfo = clone.m_primaryInfo;
  }

  public SingleLineTemplateValue(Map<String, Object> properties)
  {
    super(properties);

    if (properties.isEmpty())
      return;

    // The key is removed from the caller's map, not just read, so the map is changed. A value that
    // is not a String fails the cast with ClassCastException.
    Object primaryInfo = properties.remove("primaryInfo");
    if (primaryInfo != null)
      m_primaryInfo = (String) primaryInfo;
  }

  public void setPrimaryInfo(String value)
  {
    if (!CompareHelper.strictOrLooseEquals(m_primaryInfo, value, true))
    {
      m_primaryInfo = value;
    }
  }
  public String getPrimaryInfo()
  {
    return m_primaryInfo;
  }

  protected N4Object _createClone(int recursionCount)
  {
    return new SingleLineTemplateValue(this, recursionCount);
  }

  protected void serializeToNFON(NFONSerializerAPI aNsApi) throws IOException
  {
    if (m_primaryInfo != null)
      aNsApi.serializeValue(PROPERTY_PRIMARYINFO, m_primaryInfo);

    super.serializeToNFON(aNsApi);
  }

  public void toNFON(NFONSerializerAPI aNsApi) throws IOException
  {
    aNsApi.serializeValue("@type", "n4.ui.templates.SingleLineTemplateValue");

    serializeToNFON(aNsApi);
  }
}
