/*
 * Keeps an icon identifier and a primary info text for a payment option template. The fields come
 * from a one-argument constructor, from a property map whose entries are removed as they are read,
 * from setters, or from a clone. The setters assign directly when the value differs, with no
 * immutability check or change notification in this class. toNFON writes the type tag, then the
 * non-null fields, then the parent's fields.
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

public class PaymentOptionTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
  protected static final String PROPERTY_ICONIDENTIFIER = "iconIdentifier";
  protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
  private static final long serialVersionUID = 20170405132224743L;
  
  /**
   * iconIdentifier property
   */
  @NFON_READ private String m_iconIdentifier;
  /**
   * primaryInfo property
   */
  @NFON_READ private String m_primaryInfo;
  
  public PaymentOptionTemplateValue()
  {
  }
  
  /**
   * A null argument leaves primaryInfo null without calling checkProperty. Otherwise the
   * still-null current field is passed as the prior value.
   */
  public PaymentOptionTemplateValue(String anPrimaryInfo)
  {
    if (anPrimaryInfo != null) {
      m_primaryInfo = checkProperty(PROPERTY_PRIMARYINFO, m_primaryInfo, anPrimaryInfo);
    }
  }
  
  /**
   * Both fields are Strings, so copying the references gives the clone the same values whatever
   * the clone mode. Only the parent receives the mode.
   */
  protected PaymentOptionTemplateValue(PaymentOptionTemplateValue toClone, int cloneMode)
  {
    super(toClone, cloneMode);
    m_iconIdentifier = toClone.m_iconIdentifier;
    m_primaryInfo = toClone.m_primaryInfo;
  }
  
  public PaymentOptionTemplateValue(Map<String, Object> props)
  {
    super(props);
    if (props.isEmpty()) {
      return;
    }
    Object o;
    // Unlike the one-argument constructor, this path does not call checkProperty. A non-String
    // entry fails the cast with ClassCastException.
    if ((o = props.remove(PROPERTY_ICONIDENTIFIER)) != null) {
      m_iconIdentifier = ((String)o);
    }
    if ((o = props.remove(PROPERTY_PRIMARYINFO)) != null) {
      m_primaryInfo = ((String)o);
    }
  }
  
  /**
   * sets the iconIdentifier attribute
   */
  public void setIconIdentifier(String anValue)
  {
    // Skips the write when the values are strictly equal, so setting an equal value keeps the
    // existing reference.
    if (!CompareHelper.strictOrLooseEquals(m_iconIdentifier, anValue, true)) {
      m_iconIdentifier = anValue;
    }
  }
  
  /**
   * gets the iconIdentifier attribute
   */
  public String getIconIdentifier()
  {
    return m_iconIdentifier;
  }
  
  /**
   * sets the primaryInfo attribute
   */
  public void setPrimaryInfo(String anValue)
  {
    // Same rule as setIconIdentifier: the write happens only when the new value is not strictly
    // equal to the current one.
    if (!CompareHelper.strictOrLooseEquals(m_primaryInfo, anValue, true)) {
      m_primaryInfo = anValue;
    }
  }
  
  /**
   * gets the primaryInfo attribute
   */
  public String getPrimaryInfo()
  {
    return m_primaryInfo;
  }
  
  /**
   * creates a new copy of this PaymentOptionTemplateValue
   */
  protected N4Object _createClone(int cloneMode)
  {
    return new PaymentOptionTemplateValue(this, cloneMode);
  }
  
  /**
   * writes this object to the specified serializer
   */
  protected void serializeToNFON(NFONSerializerAPI aoSerializer)
    throws IOException
  {
    // Null fields are omitted. primaryInfo is written after iconIdentifier, and the parent writes
    // last.
    String value;
    if ((value = m_iconIdentifier) != null) {
      aoSerializer.serializeValue(PROPERTY_ICONIDENTIFIER, value);
    }
    if ((value = m_primaryInfo) != null) {
      aoSerializer.serializeValue(PROPERTY_PRIMARYINFO, value);
    }
    super.serializeToNFON(aoSerializer);
  }
  
  /**
   * writes this object to the specified serializer
   */
  public void toNFON(NFONSerializerAPI aoSerializer)
    throws IOException
  {
    aoSerializer.serializeValue("@type", "n4.ui.templates.PaymentOptionTemplateValue");
    serializeToNFON(aoSerializer);
  }
}
