/*
 * Stores seven optional settings (a DateIdentifier, a prefix string, three IdentifierSeparator
 * choices, and two Long values named minDigits and offset) in a mutable data object that can be
 * built from a property map, cloned, compared strictly or loosely, and written as NFON. Each field
 * stays null until set. The map constructor fills only keys that are present with a non-null
 * value, and serialization skips null fields. Setters call checkImmutable and then hand the new
 * value to checkAndSetChangedValue through a consumer. Equality compares the fields in declaration
 * order and then the superclass attributes.
 */
package com.n4.framework.model.common;

import java.io.IOException;
import java.util.Map;

public class IdentifierFormat extends com.n4.framework.model.SimpleDataObject implements com.n4.framework.model.SupportsNFON {
  /**
   * These keys are shared by the map constructor, the setters' change tracking and the NFON
   * output. Renaming one changes both the serialized key and the key a property map must use.
   */
  protected static final String PROPERTY_DATE = "date";
  protected static final String PROPERTY_DATESEPARATOR = "dateSeparator";
  protected static final String PROPERTY_MINDIGITS = "minDigits";
  protected static final String PROPERTY_OFFSET = "offset";
  protected static final String PROPERTY_PREFIX = "prefix";
  protected static final String PROPERTY_PREFIXSEPARATOR = "prefixSeparator";
  protected static final String PROPERTY_REGISTERNUMBERSEPARATOR = "registerNumberSeparator";
  private static final long serialVersionUID = 20200701155527691L;

  /**
   * Every field carries NFON_READ and defaults to null, and a null field produces no NFON entry.
   */
  @com.n4.framework.NFON_READ
  private DateIdentifier m_date;
  @com.n4.framework.NFON_READ
  private IdentifierSeparator m_dateSeparator;
  @com.n4.framework.NFON_READ
  private Long m_minDigits;
  @com.n4.framework.NFON_READ
  private Long m_offset;
  @com.n4.framework.NFON_READ
  private String m_prefix;
  @com.n4.framework.NFON_READ
  private IdentifierSeparator m_prefixSeparator;
  @com.n4.framework.NFON_READ
  private IdentifierSeparator m_registerNumberSeparator;

  public IdentifierFormat() {
    super();
  }
  
  /**
   * This copy constructor is reached through _createClone. The superclass copies its own state
   * with the same clone mode, then each field here is assigned by reference, so for any cloneMode
   * the clone shares the same DateIdentifier instance with the source.
   */
  protected IdentifierFormat(IdentifierFormat source, int cloneMode) {
    super(source, cloneMode);
    m_date = source.m_date;
    m_dateSeparator = source.m_dateSeparator;
    m_minDigits = source.m_minDigits;
    m_offset = source.m_offset;
    m_prefix = source.m_prefix;
    m_prefixSeparator = source.m_prefixSeparator;
    m_registerNumberSeparator = source.m_registerNumberSeparator;
  }
  
  @Override
  protected com.n4.framework.model.N4Object _createClone(int cloneMode) {
    // The clone is built by this class's copy constructor, so cloning an IdentifierFormat yields
    // an IdentifierFormat carrying the source's field values.
    return new IdentifierFormat(this, cloneMode);
  }
  
  public IdentifierFormat(Map<String,Object> properties) {
    // The superclass constructor receives the map before any key below is removed.
    super(properties);
    // An empty map leaves every field null, whether it started empty or the superclass emptied it.
    if(properties.isEmpty()) return;
    // Keys are removed, not just read, so the caller's map loses each entry this class consumes. A
    // null value is treated like a missing key. A value of the wrong type throws
    // ClassCastException at the cast, before checkProperty is reached.
    Object m_dateProperty = properties.remove(PROPERTY_DATE);
    if(m_dateProperty != null) {
      // The old value passed to checkProperty is null because the object is still being
      // constructed.
      m_date = checkProperty(PROPERTY_DATE, null , (DateIdentifier)m_dateProperty);
    }
    Object m_dateSeparatorProperty = properties.remove(PROPERTY_DATESEPARATOR);
    if(m_dateSeparatorProperty != null) {
      m_dateSeparator = checkProperty(PROPERTY_DATESEPARATOR, null , (IdentifierSeparator)m_dateSeparatorProperty);
    }
    Object m_minDigitsProperty = properties.remove(PROPERTY_MINDIGITS);
    if(m_minDigitsProperty != null) {
      m_minDigits = checkProperty(PROPERTY_MINDIGITS, null , (Long)m_minDigitsProperty);
    }
    Object m_offsetProperty = properties.remove(PROPERTY_OFFSET);
    if(m_offsetProperty != null) {
      m_offset = checkProperty(PROPERTY_OFFSET, null , (Long)m_offsetProperty);
    }
    Object m_prefixProperty = properties.remove(PROPERTY_PREFIX);
    if(m_prefixProperty != null) {
      m_prefix = checkProperty(PROPERTY_PREFIX, null , (String)m_prefixProperty);
    }
    Object m_prefixSeparatorProperty = properties.remove(PROPERTY_PREFIXSEPARATOR);
    if(m_prefixSeparatorProperty != null) {
      m_prefixSeparator = checkProperty(PROPERTY_PREFIXSEPARATOR, null , (IdentifierSeparator)m_prefixSeparatorProperty);
    }
    Object m_registerNumberSeparatorProperty = properties.remove(PROPERTY_REGISTERNUMBERSEPARATOR);
    if(m_registerNumberSeparatorProperty != null) {
      m_registerNumberSeparator = checkProperty(PROPERTY_REGISTERNUMBERSEPARATOR, null , (IdentifierSeparator)m_registerNumberSeparatorProperty);
    }
  }
  
  @Override
  public boolean strictEquals(Object object) {
    // The same instance is equal at once. Null, or any object that is not an IdentifierFormat
    // (subclasses pass), is unequal. Otherwise the fields are compared in strict mode.
    if(this == object) return true;
    if(object == null || !(object instanceof IdentifierFormat)) return false;
    return attributesEquals((IdentifierFormat)object, true);
  }
  
  @Override
  public boolean looseEquals(Object object) {
    if(this == object) return true;
    if(object == null || !(object instanceof IdentifierFormat)) return false;
    return attributesEquals((IdentifierFormat)object, false);
  }
  
  /**
   * The comparison stops at the first field that differs, so the superclass comparison runs only
   * when all seven fields match. The strictEquals flag is passed unchanged to CompareHelper and to
   * super, which decide what strict and loose mean.
   */
  protected boolean attributesEquals(IdentifierFormat other, boolean strictEquals) {
    if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_date, other.m_date, strictEquals)) return false;
    if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_dateSeparator, other.m_dateSeparator, strictEquals)) return false;
    if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_minDigits, other.m_minDigits, strictEquals)) return false;
    if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_offset, other.m_offset, strictEquals)) return false;
    if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_prefix, other.m_prefix, strictEquals)) return false;
    if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_prefixSeparator, other.m_prefixSeparator, strictEquals)) return false;
    if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_registerNumberSeparator, other.m_registerNumberSeparator, strictEquals)) return false;
    return super.attributesEquals(other, strictEquals);
  }
  
  /**
   * checkImmutable runs before anything changes. The new value reaches m_date only if
   * checkAndSetChangedValue, given the key and old value, invokes the consumer. Assigning the
   * field directly would bypass that helper.
   */
  public void setDate(DateIdentifier date) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DATE, m_date, date, new com.n4.framework.algorithm.Consumer<DateIdentifier>(){
      @Override
      public void accept(DateIdentifier date) {
        m_date = date;
      }
    });
  }
  
  public DateIdentifier getDate() {
    return m_date;
  }
  
  public void setDateSeparator(IdentifierSeparator dateSeparator) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DATESEPARATOR, m_dateSeparator, dateSeparator, new com.n4.framework.algorithm.Consumer<IdentifierSeparator>(){
      @Override
      public void accept(IdentifierSeparator dateSeparator) {
        m_dateSeparator = dateSeparator;
      }
    });
  }
  
  public IdentifierSeparator getDateSeparator() {
    return m_dateSeparator;
  }
  
  /**
   * The argument is a boxed Long, so null can be passed, and no range or sign is checked at this
   * level.
   */
  public void setMinDigits(Long minDigits) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_MINDIGITS, m_minDigits, minDigits, new com.n4.framework.algorithm.Consumer<Long>(){
      @Override
      public void accept(Long minDigits) {
        m_minDigits = minDigits;
      }
    });
  }
  
  public Long getMinDigits() {
    return m_minDigits;
  }
  
  /**
   * Like minDigits, offset is a nullable Long with no bounds checked here.
   */
  public void setOffset(Long offset) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_OFFSET, m_offset, offset, new com.n4.framework.algorithm.Consumer<Long>(){
      @Override
      public void accept(Long offset) {
        m_offset = offset;
      }
    });
  }
  
  public Long getOffset() {
    return m_offset;
  }
  
  /**
   * The prefix is stored as given; no length or character rule is applied in this class.
   */
  public void setPrefix(String prefix) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PREFIX, m_prefix, prefix, new com.n4.framework.algorithm.Consumer<String>(){
      @Override
      public void accept(String prefix) {
        m_prefix = prefix;
      }
    });
  }
  
  public String getPrefix() {
    return m_prefix;
  }
  
  public void setPrefixSeparator(IdentifierSeparator prefixSeparator) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PREFIXSEPARATOR, m_prefixSeparator, prefixSeparator, new com.n4.framework.algorithm.Consumer<IdentifierSeparator>(){
      @Override
      public void accept(IdentifierSeparator prefixSeparator) {
        m_prefixSeparator = prefixSeparator;
      }
    });
  }
  
  public IdentifierSeparator getPrefixSeparator() {
    return m_prefixSeparator;
  }
  
  public void setRegisterNumberSeparator(IdentifierSeparator registerNumberSeparator) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_REGISTERNUMBERSEPARATOR, m_registerNumberSeparator, registerNumberSeparator, new com.n4.framework.algorithm.Consumer<IdentifierSeparator>(){
      @Override
      public void accept(IdentifierSeparator registerNumberSeparator) {
        m_registerNumberSeparator = registerNumberSeparator;
      }
    });
  }
  
  public IdentifierSeparator getRegisterNumberSeparator() {
    return m_registerNumberSeparator;
  }
  
  @Override
  protected void serializeToNFON(NFONSerializerAPI output) throws IOException {
    if(m_date != null) output.serializeValue(PROPERTY_DATE, m_date);
    if(m_dateSeparator != null) output.serializeValue(PROPERTY_DATESEPARATOR, m_dateSeparator);
    if(m_minDigits != null) output.serializeValue(PROPERTY_MINDIGITS, m_minDigits);
    if(m_offset != null) output.serializeValue(PROPERTY_OFFSET, m_offset);
    if(m_prefix != null) output.serializeValue(PROPERTY_PREFIX, m_prefix);
    if(m_prefixSeparator != null) output.serializeValue(PROPERTY_PREFIXSEPARATOR, m_prefixSeparator);
    if(m_registerNumberSeparator != null) output.serializeValue(PROPERTY_REGISTERNUMBERSEPARATOR, m_registerNumberSeparator);
    super.serializeToNFON(output);
  }
  
  @Override
  public void toNFON(NFONSerializerAPI output) throws IOException {
    // The "@type" entry is written before any field, so it precedes them in the output.
    output.serializeValue("@type", "n4.model.common.IdentifierFormat");
    serializeToNFON(output);
  }

}
