/*
 * Holds a one-line entry with a floating ribbon: a primary-info string, the ribbon text and the
 * ribbon's StatusLevel, and writes them in NFON form. Each public constructor leaves the status
 * level at StatusLevel.NONE unless a value for it is supplied, either through
 * _setupPropertyDefaults or through the map constructor's fallback. _createClone goes through the
 * copy constructor. toNFON writes the @type marker, then serializeToNFON writes each non-null
 * field before the TemplateValue fields.
 */
package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SingleLineTemplateValueWithFloatingRibbon extends TemplateValue implements SupportsNFON, Serializable
{
  /**
   * These keys name the fields in NFON output and must match the literal keys the map constructor
   * removes.
   */
  protected static final String PROPERTY_PRIMARYINFO       = "primaryInfo";
  protected static final String PROPERTY_RIBBONINFO        = "ribbonInfo";
  protected static final String PROPERTY_RIBBONSTATUSLEVEL = "ribbonStatusLevel";

  private static final long serialVersionUID = 20180810182227209L;

  /**
   * The primary information
   */
  @NFON_READ
  private String m_primaryInfo;
  
  /**
   *  The info to be displayed on the ribbon
   */
  @NFON_READ
  private String m_ribbonInfo;
  
  /**
   * The status level of the ribbon
   */
  @NFON_READ
  private StatusLevel m_ribbonStatusLevel;

  /**
   * The no-arg, two-string and empty-map constructors all call this. Without it the status level
   * would start as null, and serializeToNFON would leave it out.
   */
  private final void _setupPropertyDefaults() {
    m_ribbonStatusLevel = StatusLevel.NONE;
  }

  public SingleLineTemplateValueWithFloatingRibbon()
  {
    _setupPropertyDefaults();
  }

  public SingleLineTemplateValueWithFloatingRibbon(String primaryInfo, String ribbonInfo)
  {
    _setupPropertyDefaults();
    // Only non-null arguments go through checkProperty. The status level is not a parameter here,
    // so it stays NONE.
    if (primaryInfo != null)
      m_primaryInfo = checkProperty(PROPERTY_PRIMARYINFO, m_primaryInfo, primaryInfo);
    if (ribbonInfo != null)
      m_ribbonInfo = checkProperty(PROPERTY_RIBBONINFO, m_ribbonInfo, ribbonInfo);
  }

  protected SingleLineTemplateValueWithFloatingRibbon(SingleLineTemplateValueWithFloatingRibbon clone, int recursionCount)
  {
    super(clone, recursionCount);

    m_primaryInfo = clone.m_primaryInfo;
    m_ribbonInfo = clone.m_ribbonInfo;
    m_ribbonStatusLevel = clone.m_ribbonStatusLevel;
  }

  public SingleLineTemplateValueWithFloatingRibbon(Map<String, Object> properties)
  {
    super(properties);
    // An empty map takes the defaults and returns. A non-empty map without ribbonStatusLevel
    // reaches the else branch below, so both paths end at NONE. For example, {primaryInfo="A"}
    // yields primaryInfo "A", ribbonInfo null and status NONE.
    if (properties.isEmpty()) {
      _setupPropertyDefaults();
      return;
    }

    // Each key is removed from the caller's map as it is read. A value of the wrong type fails its
    // cast with ClassCastException.
    Object primaryInfo = properties.remove("primaryInfo");
    if (primaryInfo != null)
      m_primaryInfo = (String) primaryInfo;
    Object ribbonInfo = properties.remove("ribbonInfo");
    if (ribbonInfo != null)
      m_ribbonInfo = (String) ribbonInfo;
    Object ribbonStatusLevel = properties.remove("ribbonStatusLevel");
    if (ribbonStatusLevel != null)
      m_ribbonStatusLevel = (StatusLevel) ribbonStatusLevel;
    else
      m_ribbonStatusLevel = StatusLevel.NONE;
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

  public void setRibbonInfo(String value)
  {
    if (!CompareHelper.strictOrLooseEquals(m_ribbonInfo, value, true))
    {
      m_ribbonInfo = value;
    }
  }
  public String getRibbonInfo()
  {
    return m_ribbonInfo;
  }

  /**
   * Unlike the constructors, this setter can store null. When the status level is null,
   * serializeToNFON leaves it out.
   */
  public void setRibbonStatusLevel(StatusLevel value)
  {
    if (!CompareHelper.strictOrLooseEquals(m_ribbonStatusLevel, value, true))
    {
      m_ribbonStatusLevel = value;
    }
  }
  public StatusLevel getRibbonStatusLevel()
  {
    return m_ribbonStatusLevel;
  }

  protected N4Object _createClone(int recursionCount)
  {
    return new SingleLineTemplateValueWithFloatingRibbon(this, recursionCount);
  }

  protected void serializeToNFON(NFONSerializerAPI aNsApi) throws IOException
  {
    if (m_primaryInfo != null)
      aNsApi.serializeValue(PROPERTY_PRIMARYINFO, m_primaryInfo);
    if (m_ribbonInfo != null)
      aNsApi.serializeValue(PROPERTY_RIBBONINFO, m_ribbonInfo);
    if (null != m_ribbonStatusLevel)
      aNsApi.serializeValue(PROPERTY_RIBBONSTATUSLEVEL, m_ribbonStatusLevel);

    super.serializeToNFON(aNsApi);
  }

  public void toNFON(NFONSerializerAPI aNsApi) throws IOException
  {
    aNsApi.serializeValue("@type", "n4.ui.templates.SingleLineTemplateValueWithFloatingRibbon");

    serializeToNFON(aNsApi);
  }
}
