/*
 * Holds an icon identifier and a primary-info string for a one-line entry with an icon, and writes
 * them in NFON form. Values arrive through the two-string, map or copy constructors or through the
 * setters, and _createClone goes through the copy constructor. toNFON writes the @type marker,
 * then serializeToNFON writes the non-null fields, icon first, followed by the TemplateValue
 * fields.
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
 * One-line entry with icon avatar on the left, primary information on the right
 */
public class SingleLineTemplateValueWithIcon extends TemplateValue implements SupportsNFON, Serializable
{
  /**
   * These are the output keys for the two fields. They must match the literal keys the map
   * constructor removes.
   */
  protected static final String PROPERTY_ICONIDENTIFIER = "iconIdentifier";
  protected static final String PROPERTY_PRIMARYINFO    = "primaryInfo";

  private static final long serialVersionUID = 20170405132224753L;

  @NFON_READ
  private String   m_iconIdentifier;
  @NFON_READ
  private String   m_primaryInfo;

  public SingleLineTemplateValueWithIcon()
  {
  }

  public SingleLineTemplateValueWithIcon(String iconIdentifier, String primaryInfo)
  {
    // A null argument skips checkProperty and leaves that field null.
    if (iconIdentifier != null)
      m_iconIdentifier = checkProperty(PROPERTY_ICONIDENTIFIER, m_iconIdentifier, iconIdentifier);
    if (primaryInfo != null)
      m_primaryInfo = checkProperty(PROPERTY_PRIMARYINFO, m_primaryInfo, primaryInfo);
  }

  protected SingleLineTemplateValueWithIcon(SingleLineTemplateValueWithIcon clone, int recursionCount)
  {
    super(clone, recursionCount);

    m_iconIdentifier = clone.m_iconIdentifier;
    m_primaryInfo = clone.m_primaryInfo;
  }

  public SingleLineTemplateValueWithIcon(Map<String, Object> properties)
  {
    super(properties);

    // An empty map leaves both fields null once the TemplateValue constructor has run.
    if (properties.isEmpty())
      return;

    // Removing the key takes it out of the caller's map. A value that is not a String fails the
    // cast with ClassCastException.
    Object iconIdentifier = properties.remove("iconIdentifier");
    if (iconIdentifier != null)
      m_iconIdentifier = (String) iconIdentifier;

    Object primaryInfo = properties.remove("primaryInfo");
    if (primaryInfo != null)
      m_primaryInfo = (String) primaryInfo;
  }

  public void setIconIdentifier(String value)
  {
    // The field is reassigned only when CompareHelper reports that the stored value and the new
    // value differ.
    if (!CompareHelper.strictOrLooseEquals(m_iconIdentifier, value, true))
    {
      m_iconIdentifier = value;
    }
  }
  public String getIconIdentifier()
  {
    return m_iconIdentifier;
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
    return new SingleLineTemplateValueWithIcon(this, recursionCount);
  }

  protected void serializeToNFON(NFONSerializerAPI aNsApi) throws IOException
  {
    if (m_iconIdentifier != null)
      aNsApi.serializeValue(PROPERTY_ICONIDENTIFIER, m_iconIdentifier);

    if (m_primaryInfo != null)
      aNsApi.serializeValue(PROPERTY_PRIMARYINFO, m_primaryInfo);

    super.serializeToNFON(aNsApi);
  }

  public void toNFON(NFONSerializerAPI aNsApi) throws IOException
  {
    aNsApi.serializeValue("@type", "n4.ui.templates.SingleLineTemplateValueWithIcon");

    serializeToNFON(aNsApi);
  }
}
