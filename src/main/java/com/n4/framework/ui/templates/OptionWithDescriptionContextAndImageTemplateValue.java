/*
 * Holds the title, description and image identifier of one option shown in a template, as an
 * observable data object. Values arrive from the setters, from a property map whose entries are
 * removed as they are read, or from a clone of another instance. Each setter calls checkImmutable
 * first. It then passes the key, the old value and the new value to checkAndSetChangedValue, along
 * with a lambda that performs the actual assignment. Strict and loose equality share
 * attributesEquals, which compares description, image identifier and title in that order before
 * the parent's attributes. NFON output writes the type tag, then the non-null fields, then the
 * parent's fields.
 */
package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class OptionWithDescriptionContextAndImageTemplateValue extends SimpleDataObject implements SupportsNFON
{
  protected static final String PROPERTY_DESCRIPTION = "description";
  protected static final String PROPERTY_IMAGEIDENTIFIER = "imageIdentifier";
  protected static final String PROPERTY_TITLE = "title";
  private static final long serialVersionUID = 20171018092230971L;
  
  /**
   * description property
   */
  @NFON_READ private String m_description;
  /**
   * imageIdentifier property
   */
  @NFON_READ private String m_imageIdentifier;
  /**
   * title property
   */
  @NFON_READ private String m_title;
  
  public OptionWithDescriptionContextAndImageTemplateValue()
  {
  }
  
  /**
   * The three fields are Strings, which are immutable in Java, so the clone shares them with the
   * source under every clone mode. Only the parent receives the mode.
   */
  protected OptionWithDescriptionContextAndImageTemplateValue(OptionWithDescriptionContextAndImageTemplateValue target, int cloneMode)
  {
    super(target, cloneMode);
    this.m_description = target.m_description;
    this.m_imageIdentifier = target.m_imageIdentifier;
    this.m_title = target.m_title;
  }
  
  protected N4Object _createClone(int cloneMode)
  {
    return new OptionWithDescriptionContextAndImageTemplateValue(this, cloneMode);
  }
  
  public OptionWithDescriptionContextAndImageTemplateValue(Map<String, Object> props)
  {
    super(props);
    // Checked after super(props). When nothing is left, the three fields stay null.
    if (props.isEmpty()) {
      return;
    }
    Object o;
    // Each entry is removed from the caller's map, cast to String and passed through checkProperty
    // with null as the prior value. A non-String entry throws ClassCastException at the cast.
    if ((o = props.remove(PROPERTY_DESCRIPTION)) != null) {
      m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String)o);
    }
    if ((o = props.remove(PROPERTY_IMAGEIDENTIFIER)) != null) {
      m_imageIdentifier = checkProperty(PROPERTY_IMAGEIDENTIFIER, null, (String)o);
    }
    if ((o = props.remove(PROPERTY_TITLE)) != null) {
      m_title = checkProperty(PROPERTY_TITLE, null, (String)o);
    }
  }
  
  /**
   * strict compares this object against the specified object. The objects are 
   * considered equal if the object is also of this type and all attributes are 
   * equal.
   *
   */
  @Override
  public boolean strictEquals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if ((o == null) || (!(o instanceof OptionWithDescriptionContextAndImageTemplateValue)))
    {
      return false;
    }
    return attributesEquals((OptionWithDescriptionContextAndImageTemplateValue)o, true);
  }
  
  /**
   * loosely compares this object against the specified object. The objects are 
   * considered equal if the object is also of this type and all attributes are 
   * equal.
   *
   */
  @Override
  public boolean looseEquals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if ((o == null) || (!(o instanceof OptionWithDescriptionContextAndImageTemplateValue)))
    {
      return false;
    }
    return attributesEquals((OptionWithDescriptionContextAndImageTemplateValue)o, false);
  }
  
  /**
   * The flag selects strict or loose comparison for each field and is passed on unchanged to the
   * parent.
   */
  protected boolean attributesEquals(OptionWithDescriptionContextAndImageTemplateValue the, boolean strictEquals)
  {
    if (!CompareHelper.strictOrLooseEquals(this.m_description, the.m_description, strictEquals))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_imageIdentifier, the.m_imageIdentifier, strictEquals))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_title, the.m_title, strictEquals))
    {
      return false;
    }
    return super.attributesEquals(the, strictEquals);
  }
  
  /**
   * sets the description attribute
   */
  public void setDescription(String anValue)
  {
    // checkImmutable is called before any comparison or write, so it runs even when the new value
    // equals the current one.
    checkImmutable();
    // The current value is passed alongside the new one, and the field is assigned only inside the
    // lambda.
    checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, anValue, aValue -> {
      m_description = aValue;
    });
  }
  
  /**
   * gets the description attribute
   */
  public String getDescription()
  {
    return m_description;
  }
  
  /**
   * sets the imageIdentifier attribute
   */
  public void setImageIdentifier(String anValue)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_IMAGEIDENTIFIER, m_imageIdentifier, anValue, aValue -> {
      m_imageIdentifier = aValue;
    });
  }
  
  /**
   * gets the imageIdentifier attribute
   */
  public String getImageIdentifier()
  {
    return m_imageIdentifier;
  }
  
  /**
   * sets the title attribute
   */
  public void setTitle(String anValue)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TITLE, m_title, anValue, aValue -> {
      m_title = aValue;
    });
  }
  
  /**
   * gets the title attribute
   */
  public String getTitle()
  {
    return m_title;
  }
  
  /**
   * writes this object to the specified serializer
   */
  protected void serializeToNFON(NFONSerializerAPI aoSerializer)
    throws IOException
  {
    // One local is reused for all three fields. Each null field is left out, and the parent writes
    // its fields after these.
    String value;
    if ((value = m_description) != null) {
      aoSerializer.serializeValue(PROPERTY_DESCRIPTION, value);
    }
    if ((value = m_imageIdentifier) != null) {
      aoSerializer.serializeValue(PROPERTY_IMAGEIDENTIFIER, value);
    }
    if ((value = m_title) != null) {
      aoSerializer.serializeValue(PROPERTY_TITLE, value);
    }
    super.serializeToNFON(aoSerializer);
  }
  
  /**
   * writes this object to the specified serializer
   */
  public void toNFON(NFONSerializerAPI aoSerializer)
    throws IOException
  {
    // The type tag is written before serializeToNFON, so it comes ahead of every field.
    aoSerializer.serializeValue("@type", "n4.ui.templates.OptionWithDescriptionContextAndImageTemplateValue");
    serializeToNFON(aoSerializer);
  }
}
