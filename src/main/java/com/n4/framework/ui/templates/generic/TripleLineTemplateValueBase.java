/*
 * Holds the display properties of a three-line template value as seventeen String fields and three
 * StatusLevel fields, and moves them in and out of other forms. An instance is filled by one of
 * three constructors: a no-argument one that only sets defaults, a copy constructor that takes
 * every field from another instance, or a map constructor that removes each known key from the
 * caller's map and casts it. Setters assign only when CompareHelper reports a difference, and
 * getters return the field as stored. serializeToNFON writes each non-null field under its
 * property name and then passes the serializer to the superclass.
 */
package com.n4.framework.ui.templates.generic;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Abstract, so it is only instantiated through a subclass; it adds its twenty properties on top of
 * whatever TemplateValue keeps, and every constructor passes its arguments to the matching
 * TemplateValue constructor before touching its own fields.
 */
public abstract class TripleLineTemplateValueBase extends TemplateValue implements SupportsNFON, Serializable
{
  /**
   * Fixed version number for Java serialization; objects written under one value cannot be read
   * back by a class declaring a different one, so changing it breaks objects already stored.
   */
  private static final long serialVersionUID = 20191014182224785L;

  /**
   * Key names the map constructor uses to find each property; each string equals the name
   * serializeToNFON writes for the same field, so a map keyed by the written names lines up with
   * these keys. Protected so subclasses can refer to the same keys.
   */
  protected static final String PROPERTY_ADDITIONALINFO = "additionalInfo";

  protected static final String PROPERTY_ADDITIONALINFOLEADINGICON = "additionalInfoLeadingIcon";

  protected static final String PROPERTY_ADDITIONALINFOTRAILINGICON = "additionalInfoTrailingIcon";

  protected static final String PROPERTY_DERIVEDVALUE = "derivedValue";

  protected static final String PROPERTY_DERIVEDVALUELABEL = "derivedValueLabel";

  protected static final String PROPERTY_DERIVEDVALUESTATUSLEVEL = "derivedValueStatusLevel";

  protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";

  protected static final String PROPERTY_PRIMARYINFODEEMPHASISED = "primaryInfoDeemphasised";

  protected static final String PROPERTY_PRIMARYINFOLEADINGICON = "primaryInfoLeadingIcon";

  protected static final String PROPERTY_PRIMARYINFOTRAILINGICON = "primaryInfoTrailingIcon";

  protected static final String PROPERTY_PRIMARYVALUE = "primaryValue";

  protected static final String PROPERTY_PRIMARYVALUELABEL = "primaryValueLabel";

  protected static final String PROPERTY_PRIMARYVALUEPAST = "primaryValuePast";

  protected static final String PROPERTY_PRIMARYVALUESTATUSLEVEL = "primaryValueStatusLevel";

  protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";

  protected static final String PROPERTY_SECONDARYINFOLEADINGICON = "secondaryInfoLeadingIcon";

  protected static final String PROPERTY_SECONDARYINFOTRAILINGICON = "secondaryInfoTrailingIcon";

  protected static final String PROPERTY_SECONDARYVALUE = "secondaryValue";

  protected static final String PROPERTY_SECONDARYVALUELABEL = "secondaryValueLabel";

  protected static final String PROPERTY_SECONDARYVALUESTATUSLEVEL = "secondaryValueStatusLevel";

  /**
   * Every property field starts as null except the three StatusLevel ones, which each constructor
   * path sets to NONE unless a value is supplied or copied; serializeToNFON leaves out any field
   * that is null.
   */
  @NFON_READ
  private String m_additionalInfo;

  @NFON_READ
  private String m_additionalInfoLeadingIcon;

  @NFON_READ
  private String m_additionalInfoTrailingIcon;

  @NFON_READ
  private String m_derivedValue;

  @NFON_READ
  private String m_derivedValueLabel;

  /**
   * One of the three StatusLevel fields; the no-argument and map constructors never leave it null,
   * while the copy constructor takes whatever the source instance holds.
   */
  @NFON_READ
  private StatusLevel m_derivedValueStatusLevel;

  @NFON_READ
  private String m_primaryInfo;

  @NFON_READ
  private String m_primaryInfoDeemphasised;

  @NFON_READ
  private String m_primaryInfoLeadingIcon;

  @NFON_READ
  private String m_primaryInfoTrailingIcon;

  @NFON_READ
  private String m_primaryValue;

  @NFON_READ
  private String m_primaryValueLabel;

  @NFON_READ
  private String m_primaryValuePast;

  @NFON_READ
  private StatusLevel m_primaryValueStatusLevel;

  @NFON_READ
  private String m_secondaryInfo;

  @NFON_READ
  private String m_secondaryInfoLeadingIcon;

  @NFON_READ
  private String m_secondaryInfoTrailingIcon;

  @NFON_READ
  private String m_secondaryValue;

  @NFON_READ
  private String m_secondaryValueLabel;

  @NFON_READ
  private StatusLevel m_secondaryValueStatusLevel;

  /**
   * Puts the three status levels at NONE and leaves all String fields null. Being private, it
   * cannot be overridden, so the no-argument constructor and the empty-map path of the map
   * constructor run exactly this code.
   */
  private final void _setupPropertyDefaults()
  {
    m_derivedValueStatusLevel = StatusLevel.NONE;
    m_primaryValueStatusLevel = StatusLevel.NONE;
    m_secondaryValueStatusLevel = StatusLevel.NONE;

  }

  /**
   * Builds an instance holding only the defaults: every String property null and every status
   * level NONE.
   */
  public TripleLineTemplateValueBase()
  {
    super();
    _setupPropertyDefaults();
  }

  /**
   * Copy constructor that assigns each of the twenty fields from base by reference, so the new
   * object refers to the same String and StatusLevel objects as base. footerRowCount goes only to
   * the TemplateValue constructor. A null base fails with a NullPointerException, at the latest on
   * the first field read.
   */
  protected TripleLineTemplateValueBase (TripleLineTemplateValueBase base, int footerRowCount)
  {
    super(base, footerRowCount);
    // Fields are read directly rather than through getters, so a subclass overriding a getter does
    // not change what is copied.
    this.m_additionalInfo = base.m_additionalInfo;
    this.m_additionalInfoLeadingIcon = base.m_additionalInfoLeadingIcon;
    this.m_additionalInfoTrailingIcon = base.m_additionalInfoTrailingIcon;
    this.m_derivedValue = base.m_derivedValue;
    this.m_derivedValueLabel = base.m_derivedValueLabel;
    this.m_derivedValueStatusLevel = base.m_derivedValueStatusLevel;
    this.m_primaryInfo = base.m_primaryInfo;
    this.m_primaryInfoDeemphasised = base.m_primaryInfoDeemphasised;
    this.m_primaryInfoLeadingIcon = base.m_primaryInfoLeadingIcon;
    this.m_primaryInfoTrailingIcon = base.m_primaryInfoTrailingIcon;
    this.m_primaryValue = base.m_primaryValue;
    this.m_primaryValueLabel = base.m_primaryValueLabel;
    this.m_primaryValuePast = base.m_primaryValuePast;
    this.m_primaryValueStatusLevel = base.m_primaryValueStatusLevel;
    this.m_secondaryInfo = base.m_secondaryInfo;
    this.m_secondaryInfoLeadingIcon = base.m_secondaryInfoLeadingIcon;
    this.m_secondaryInfoTrailingIcon = base.m_secondaryInfoTrailingIcon;
    this.m_secondaryValue = base.m_secondaryValue;
    this.m_secondaryValueLabel = base.m_secondaryValueLabel;
    this.m_secondaryValueStatusLevel = base.m_secondaryValueStatusLevel;
  }

  /**
   * Builds an instance from named parameters and changes the caller's map: each recognised key is
   * removed as it is read, so when the constructor returns the map holds only keys this class did
   * not consume. A null map fails, at the latest at the isEmpty call.
   */
  public TripleLineTemplateValueBase (Map<String, Object> initParams)
  {
    super(initParams);

    // Checked after the superclass constructor has run, so an empty map here means nothing is left
    // for this class; the defaults are set and the removals skipped. A non-empty map holding none
    // of these keys reaches the same defaults through the else branches below.
    if (initParams.isEmpty())
    {
      _setupPropertyDefaults();
      return;
    }

    // remove returns null both when a key is absent and when it maps to null, so the two cases
    // cannot be told apart and either way a String field stays null. A value of the wrong type
    // throws ClassCastException at its cast, after the earlier keys have already been removed from
    // the map.
    Object tmp;


    tmp = initParams.remove(PROPERTY_ADDITIONALINFO);
    if (tmp != null)
    {
        m_additionalInfo = (String) tmp;
    }

    tmp = initParams.remove(PROPERTY_ADDITIONALINFOLEADINGICON);
    if (tmp != null)
    {
        m_additionalInfoLeadingIcon = (String) tmp;
    }

    tmp = initParams.remove(PROPERTY_ADDITIONALINFOTRAILINGICON);
    if (tmp != null)
    {
        m_additionalInfoTrailingIcon = (String) tmp;
    }

    tmp = initParams.remove(PROPERTY_DERIVEDVALUE);
    if (tmp != null)
    {
        m_derivedValue = (String) tmp;
    }

    tmp = initParams.remove(PROPERTY_DERIVEDVALUELABEL);
    if (tmp != null)
    {
        m_derivedValueLabel = (String) tmp;
    }

    // Status levels differ from the String properties: a missing or null entry explicitly sets
    // NONE. For example, a map holding only primaryValue leaves all three status levels at NONE
    // and the other sixteen String fields null.
    tmp = initParams.remove(PROPERTY_DERIVEDVALUESTATUSLEVEL);
    if (tmp != null)
    {
        m_derivedValueStatusLevel = (StatusLevel) tmp;
    }
    else
    {
        m_derivedValueStatusLevel = StatusLevel.NONE;
    }

    tmp = initParams.remove(PROPERTY_PRIMARYINFO);
    if (tmp != null)
    {
        m_primaryInfo = (String) tmp;
    }

    tmp = initParams.remove(PROPERTY_PRIMARYINFODEEMPHASISED);
    if (tmp != null)
    {
        m_primaryInfoDeemphasised = (String) tmp;
    }

    tmp = initParams.remove(PROPERTY_PRIMARYINFOLEADINGICON);
    if (tmp != null)
    {
        m_primaryInfoLeadingIcon = (String) tmp;
    }

    tmp = initParams.remove(PROPERTY_PRIMARYINFOTRAILINGICON);
    if (tmp != null)
    {
        m_primaryInfoTrailingIcon = (String) tmp;
    }

    tmp = initParams.remove(PROPERTY_PRIMARYVALUE);
    if (tmp != null)
    {
        m_primaryValue = (String) tmp;
    }

    tmp = initParams.remove(PROPERTY_PRIMARYVALUELABEL);
    if (tmp != null)
    {
        m_primaryValueLabel = (String) tmp;
    }

    tmp = initParams.remove(PROPERTY_PRIMARYVALUEPAST);
    if (tmp != null)
    {
        m_primaryValuePast = (String) tmp;
    }

    tmp = initParams.remove(PROPERTY_PRIMARYVALUESTATUSLEVEL);
    // Same rule as for the derived level: a StatusLevel under this key is taken as is, any other
    // non-null object fails the cast, and absence gives NONE.
    if (tmp != null)
    {
        m_primaryValueStatusLevel = (StatusLevel) tmp;
    }
    else
    {
        m_primaryValueStatusLevel = StatusLevel.NONE;
    }

    tmp = initParams.remove(PROPERTY_SECONDARYINFO);
    if (tmp != null)
    {
        m_secondaryInfo = (String) tmp;
    }

    tmp = initParams.remove(PROPERTY_SECONDARYINFOLEADINGICON);
    if (tmp != null)
    {
        m_secondaryInfoLeadingIcon = (String) tmp;
    }

    tmp = initParams.remove(PROPERTY_SECONDARYINFOTRAILINGICON);
    if (tmp != null)
    {
        m_secondaryInfoTrailingIcon = (String) tmp;
    }

    tmp = initParams.remove(PROPERTY_SECONDARYVALUE);
    if (tmp != null)
    {
        m_secondaryValue = (String) tmp;
    }

    tmp = initParams.remove(PROPERTY_SECONDARYVALUELABEL);
    if (tmp != null)
    {
        m_secondaryValueLabel = (String) tmp;
    }

    tmp = initParams.remove(PROPERTY_SECONDARYVALUESTATUSLEVEL);
    if (tmp != null)
    {
        m_secondaryValueStatusLevel = (StatusLevel) tmp;
    }
    else
    {
        m_secondaryValueStatusLevel = StatusLevel.NONE;
    }

  }
     /**
      * Assigns only when CompareHelper.strictOrLooseEquals, called with true as its third
      * argument, reports the current and new values as different; otherwise the field keeps its
      * existing object. Every setter in this class follows this pattern and does nothing beyond
      * the possible assignment.
      */
     public void setAdditionalInfo(String additionalInfo)
     {
        if (!CompareHelper.strictOrLooseEquals(m_additionalInfo, additionalInfo, true))
        {
            m_additionalInfo = additionalInfo;
        }
     }
     
  
     /**
      * Returns the stored reference as is, which is null when the property was never supplied.
      */
     public String getAdditionalInfo()
     {
        return m_additionalInfo;
     }
  
     public void setAdditionalInfoLeadingIcon(String additionalInfoLeadingIcon)
     {
        if (!CompareHelper.strictOrLooseEquals(m_additionalInfoLeadingIcon, additionalInfoLeadingIcon, true))
        {
            m_additionalInfoLeadingIcon = additionalInfoLeadingIcon;
        }
     }
     
  
     public String getAdditionalInfoLeadingIcon()
     {
        return m_additionalInfoLeadingIcon;
     }
  
     public void setAdditionalInfoTrailingIcon(String additionalInfoTrailingIcon)
     {
        if (!CompareHelper.strictOrLooseEquals(m_additionalInfoTrailingIcon, additionalInfoTrailingIcon, true))
        {
            m_additionalInfoTrailingIcon = additionalInfoTrailingIcon;
        }
     }
     
  
     public String getAdditionalInfoTrailingIcon()
     {
        return m_additionalInfoTrailingIcon;
     }
  
     public void setDerivedValue(String derivedValue)
     {
        if (!CompareHelper.strictOrLooseEquals(m_derivedValue, derivedValue, true))
        {
            m_derivedValue = derivedValue;
        }
     }
     
  
     public String getDerivedValue()
     {
        return m_derivedValue;
     }
  
     public void setDerivedValueLabel(String derivedValueLabel)
     {
        if (!CompareHelper.strictOrLooseEquals(m_derivedValueLabel, derivedValueLabel, true))
        {
            m_derivedValueLabel = derivedValueLabel;
        }
     }
     
  
     public String getDerivedValueLabel()
     {
        return m_derivedValueLabel;
     }
  
     /**
      * Unlike the constructors, this setter does not replace a null argument with NONE; the
      * argument goes through the same CompareHelper check as the String setters.
      */
     public void setDerivedValueStatusLevel(StatusLevel derivedValueStatusLevel)
     {
        if (!CompareHelper.strictOrLooseEquals(m_derivedValueStatusLevel, derivedValueStatusLevel, true))
        {
            m_derivedValueStatusLevel = derivedValueStatusLevel;
        }
     }
     
  
     public StatusLevel getDerivedValueStatusLevel()
     {
        return m_derivedValueStatusLevel;
     }
  
     public void setPrimaryInfo(String primaryInfo)
     {
        if (!CompareHelper.strictOrLooseEquals(m_primaryInfo, primaryInfo, true))
        {
            m_primaryInfo = primaryInfo;
        }
     }
     
  
     public String getPrimaryInfo()
     {
        return m_primaryInfo;
     }
  
     public void setPrimaryInfoDeemphasised(String primaryInfoDeemphasised)
     {
        if (!CompareHelper.strictOrLooseEquals(m_primaryInfoDeemphasised, primaryInfoDeemphasised, true))
        {
            m_primaryInfoDeemphasised = primaryInfoDeemphasised;
        }
     }
     
  
     public String getPrimaryInfoDeemphasised()
     {
        return m_primaryInfoDeemphasised;
     }
  
     public void setPrimaryInfoLeadingIcon(String primaryInfoLeadingIcon)
     {
        if (!CompareHelper.strictOrLooseEquals(m_primaryInfoLeadingIcon, primaryInfoLeadingIcon, true))
        {
            m_primaryInfoLeadingIcon = primaryInfoLeadingIcon;
        }
     }
     
  
     public String getPrimaryInfoLeadingIcon()
     {
        return m_primaryInfoLeadingIcon;
     }
  
     public void setPrimaryInfoTrailingIcon(String primaryInfoTrailingIcon)
     {
        if (!CompareHelper.strictOrLooseEquals(m_primaryInfoTrailingIcon, primaryInfoTrailingIcon, true))
        {
            m_primaryInfoTrailingIcon = primaryInfoTrailingIcon;
        }
     }
     
  
     public String getPrimaryInfoTrailingIcon()
     {
        return m_primaryInfoTrailingIcon;
     }
  
     public void setPrimaryValue(String primaryValue)
     {
        if (!CompareHelper.strictOrLooseEquals(m_primaryValue, primaryValue, true))
        {
            m_primaryValue = primaryValue;
        }
     }
     
  
     public String getPrimaryValue()
     {
        return m_primaryValue;
     }
  
     public void setPrimaryValueLabel(String primaryValueLabel)
     {
        if (!CompareHelper.strictOrLooseEquals(m_primaryValueLabel, primaryValueLabel, true))
        {
            m_primaryValueLabel = primaryValueLabel;
        }
     }
     
  
     public String getPrimaryValueLabel()
     {
        return m_primaryValueLabel;
     }
  
     public void setPrimaryValuePast(String primaryValuePast)
     {
        if (!CompareHelper.strictOrLooseEquals(m_primaryValuePast, primaryValuePast, true))
        {
            m_primaryValuePast = primaryValuePast;
        }
     }
     
  
     public String getPrimaryValuePast()
     {
        return m_primaryValuePast;
     }
  
     public void setPrimaryValueStatusLevel(StatusLevel primaryValueStatusLevel)
     {
        if (!CompareHelper.strictOrLooseEquals(m_primaryValueStatusLevel, primaryValueStatusLevel, true))
        {
            m_primaryValueStatusLevel = primaryValueStatusLevel;
        }
     }
     
  
     public StatusLevel getPrimaryValueStatusLevel()
     {
        return m_primaryValueStatusLevel;
     }
  
     public void setSecondaryInfo(String secondaryInfo)
     {
        if (!CompareHelper.strictOrLooseEquals(m_secondaryInfo, secondaryInfo, true))
        {
            m_secondaryInfo = secondaryInfo;
        }
     }
     
  
     public String getSecondaryInfo()
     {
        return m_secondaryInfo;
     }
  
     public void setSecondaryInfoLeadingIcon(String secondaryInfoLeadingIcon)
     {
        if (!CompareHelper.strictOrLooseEquals(m_secondaryInfoLeadingIcon, secondaryInfoLeadingIcon, true))
        {
            m_secondaryInfoLeadingIcon = secondaryInfoLeadingIcon;
        }
     }
     
  
     public String getSecondaryInfoLeadingIcon()
     {
        return m_secondaryInfoLeadingIcon;
     }
  
     public void setSecondaryInfoTrailingIcon(String secondaryInfoTrailingIcon)
     {
        if (!CompareHelper.strictOrLooseEquals(m_secondaryInfoTrailingIcon, secondaryInfoTrailingIcon, true))
        {
            m_secondaryInfoTrailingIcon = secondaryInfoTrailingIcon;
        }
     }
     
  
     public String getSecondaryInfoTrailingIcon()
     {
        return m_secondaryInfoTrailingIcon;
     }
  
     public void setSecondaryValue(String secondaryValue)
     {
        if (!CompareHelper.strictOrLooseEquals(m_secondaryValue, secondaryValue, true))
        {
            m_secondaryValue = secondaryValue;
        }
     }
     
  
     public String getSecondaryValue()
     {
        return m_secondaryValue;
     }
  
     public void setSecondaryValueLabel(String secondaryValueLabel)
     {
        if (!CompareHelper.strictOrLooseEquals(m_secondaryValueLabel, secondaryValueLabel, true))
        {
            m_secondaryValueLabel = secondaryValueLabel;
        }
     }
     
  
     public String getSecondaryValueLabel()
     {
        return m_secondaryValueLabel;
     }
  
     public void setSecondaryValueStatusLevel(StatusLevel secondaryValueStatusLevel)
     {
        if (!CompareHelper.strictOrLooseEquals(m_secondaryValueStatusLevel, secondaryValueStatusLevel, true))
        {
            m_secondaryValueStatusLevel = secondaryValueStatusLevel;
        }
     }
     
  
     public StatusLevel getSecondaryValueStatusLevel()
     {
        return m_secondaryValueStatusLevel;
     }
     
  /**
   * Writes this class's properties to the serializer, then delegates to TemplateValue, so these
   * entries come before the superclass's. Each field is copied into a local first and written only
   * if that local is non-null, so an unset property produces no entry at all rather than a null
   * entry. An IOException from the serializer propagates, and entries written before it are not
   * undone here.
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
  {
    // The names passed to serializeValue are literals equal to the PROPERTY_ constants; renaming
    // one without the other would make written names and map keys differ.
    String __additionalInfo = m_additionalInfo;
    if (__additionalInfo != null)
    {
      serializer.serializeValue("additionalInfo", __additionalInfo);
    }
    String __additionalInfoLeadingIcon = m_additionalInfoLeadingIcon;
    if (__additionalInfoLeadingIcon != null)
    {
      serializer.serializeValue("additionalInfoLeadingIcon", __additionalInfoLeadingIcon);
    }
    String __additionalInfoTrailingIcon = m_additionalInfoTrailingIcon;
    if (__additionalInfoTrailingIcon != null)
    {
      serializer.serializeValue("additionalInfoTrailingIcon", __additionalInfoTrailingIcon);
    }
    String __derivedValue = m_derivedValue;
    if (__derivedValue != null)
    {
      serializer.serializeValue("derivedValue", __derivedValue);
    }
    String __derivedValueLabel = m_derivedValueLabel;
    if (__derivedValueLabel != null)
    {
      serializer.serializeValue("derivedValueLabel", __derivedValueLabel);
    }
    // Status levels are normally NONE rather than null, so they are usually written; one is
    // skipped only if a null was copied in or accepted by its setter.
    StatusLevel __derivedValueStatusLevel = m_derivedValueStatusLevel;
    if (__derivedValueStatusLevel != null)
    {
      serializer.serializeValue("derivedValueStatusLevel", __derivedValueStatusLevel);
    }
    String __primaryInfo = m_primaryInfo;
    if (__primaryInfo != null)
    {
      serializer.serializeValue("primaryInfo", __primaryInfo);
    }
    String __primaryInfoDeemphasised = m_primaryInfoDeemphasised;
    if (__primaryInfoDeemphasised != null)
    {
      serializer.serializeValue("primaryInfoDeemphasised", __primaryInfoDeemphasised);
    }
    String __primaryInfoLeadingIcon = m_primaryInfoLeadingIcon;
    if (__primaryInfoLeadingIcon != null)
    {
      serializer.serializeValue("primaryInfoLeadingIcon", __primaryInfoLeadingIcon);
    }
    String __primaryInfoTrailingIcon = m_primaryInfoTrailingIcon;
    if (__primaryInfoTrailingIcon != null)
    {
      serializer.serializeValue("primaryInfoTrailingIcon", __primaryInfoTrailingIcon);
    }
    String __primaryValue = m_primaryValue;
    if (__primaryValue != null)
    {
      serializer.serializeValue("primaryValue", __primaryValue);
    }
    String __primaryValueLabel = m_primaryValueLabel;
    if (__primaryValueLabel != null)
    {
      serializer.serializeValue("primaryValueLabel", __primaryValueLabel);
    }
    String __primaryValuePast = m_primaryValuePast;
    if (__primaryValuePast != null)
    {
      serializer.serializeValue("primaryValuePast", __primaryValuePast);
    }
    StatusLevel __primaryValueStatusLevel = m_primaryValueStatusLevel;
    if (__primaryValueStatusLevel != null)
    {
      serializer.serializeValue("primaryValueStatusLevel", __primaryValueStatusLevel);
    }
    String __secondaryInfo = m_secondaryInfo;
    if (__secondaryInfo != null)
    {
      serializer.serializeValue("secondaryInfo", __secondaryInfo);
    }
    String __secondaryInfoLeadingIcon = m_secondaryInfoLeadingIcon;
    if (__secondaryInfoLeadingIcon != null)
    {
      serializer.serializeValue("secondaryInfoLeadingIcon", __secondaryInfoLeadingIcon);
    }
    String __secondaryInfoTrailingIcon = m_secondaryInfoTrailingIcon;
    if (__secondaryInfoTrailingIcon != null)
    {
      serializer.serializeValue("secondaryInfoTrailingIcon", __secondaryInfoTrailingIcon);
    }
    String __secondaryValue = m_secondaryValue;
    if (__secondaryValue != null)
    {
      serializer.serializeValue("secondaryValue", __secondaryValue);
    }
    String __secondaryValueLabel = m_secondaryValueLabel;
    if (__secondaryValueLabel != null)
    {
      serializer.serializeValue("secondaryValueLabel", __secondaryValueLabel);
    }
    StatusLevel __secondaryValueStatusLevel = m_secondaryValueStatusLevel;
    if (__secondaryValueStatusLevel != null)
    {
      serializer.serializeValue("secondaryValueStatusLevel", __secondaryValueStatusLevel);
    }
    // Called last, after all twenty optional fields, so the superclass writes its own values after
    // this class's entries.
    super.serializeToNFON(serializer);
  }
}
