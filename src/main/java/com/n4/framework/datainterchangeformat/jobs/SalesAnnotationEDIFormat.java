package com.n4.framework.datainterchangeformat.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Annotation sent as NFON. Both properties are optional and are omitted from the output when null.
 */
public class SalesAnnotationEDIFormat extends EDIFormat implements SupportsNFON {

  private static final long serialVersionUID = 20190611184920565L;

  /** 
   * The constant name of the property "annotationText".
   */
  protected static final String PROPERTY_ANNOTATIONTEXT = "annotationText";

  /** 
   * The constant name of the property "identifier".
   */
  protected static final String PROPERTY_IDENTIFIER = "identifier";

  /** 
   * The text for the annotation.
   */
  @NFON_READ
  private String m_annotationText;

  /** 
   * The identifier of the annotation
   */
  @NFON_READ
  private Long m_identifier;

  /** 
   * Initializes an empty instance of the annotation item EDI format.
   */
  public SalesAnnotationEDIFormat() {
  }

  /** 
   * This constructor initializes a {@link SalesAnnotationEDIFormat} with the given values.
   * @param m_annotationText The text for the annotation.
   * @param m_identifier The identifier of the annotation
   */
  public SalesAnnotationEDIFormat(String m_annotationText, Long m_identifier) {
    super();
    // A null argument leaves the field null.
    if (m_annotationText != null) {
      this.m_annotationText = m_annotationText;
    }
    if (m_identifier != null) {
      this.m_identifier = m_identifier;
    }
  }

  /** 
   * This constructor initialized an annotation item EDI format.
   * 
   * @param attributes The mapped attributes of the object.
   */
  public SalesAnnotationEDIFormat(Map<String, Object> attributes) {
    // Consumes its keys from the caller's map by removing them.
    super(attributes);
    if (!attributes.isEmpty()) {
      Object value = null;
      value = attributes.remove(PROPERTY_ANNOTATIONTEXT);
      if (value != null) {
        m_annotationText = ((String) value);
      }
      value = attributes.remove(PROPERTY_IDENTIFIER);
      if (value != null) {
        // The value must be a Long. An Integer in the map, for example 5 rather than 5L, throws
        // ClassCastException here.
        m_identifier = ((Long) value);
      }
    }
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public boolean strictEquals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || !(obj instanceof SalesAnnotationEDIFormat)) {
      return false;
    }
    return attributesEquals((SalesAnnotationEDIFormat) obj, true);
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public boolean looseEquals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || !(obj instanceof SalesAnnotationEDIFormat)) {
      return false;
    }
    return attributesEquals((SalesAnnotationEDIFormat) obj, false);
  }

  /** 
   * Compare the attributes of the given object with this one.
   * 
   * @param that The object to compare.
   * @param useStrictEquals If this method is for strict equality or loose equality
   * @return true if the value of the attributes are equal.
   */
  protected boolean attributesEquals(SalesAnnotationEDIFormat that, boolean useStrictEquals) {
    // The text is compared before the identifier, and the superclass's fields are compared only
    // when both match.
    if (!CompareHelper.strictOrLooseEquals(m_annotationText, that.m_annotationText, useStrictEquals)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_identifier, that.m_identifier, useStrictEquals)) {
      return false;
    }
    return super.attributesEquals(that, useStrictEquals);
  }

  /** 
   * Setter for the property "annotationText"
   * @see #m_annotationText
   */
  public void setAnnotationText(String annotationText) {
    m_annotationText = annotationText;
  }

  /** 
   * Getter for the property "annotationText"
   * @see #m_annotationText
   */
  public String getAnnotationText() {
    return m_annotationText;
  }

  /** 
   * Setter for the property "identifier"
   * @see #m_identifier
   */
  public void setIdentifier(Long identifier) {
    m_identifier = identifier;
  }

  /** 
   * Getter for the property "identifier"
   * @see #m_identifier
   */
  public Long getIdentifier() {
    return m_identifier;
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
    // Null fields are skipped, so a reader sees an absent key, never a null value. This class's
    // properties are written before the superclass's.
    if (m_annotationText != null) {
      api.serializeValue(PROPERTY_ANNOTATIONTEXT, m_annotationText);
    }
    if (m_identifier != null) {
      api.serializeValue(PROPERTY_IDENTIFIER, m_identifier);
    }
    super.serializeToNFON(api);
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public void toNFON(NFONSerializerAPI api) throws IOException {
    // The @type entry is written before any property.
    api.serializeValue("@type", "n4.datainterchangeformat.jobs.SalesAnnotationEDIFormat");
    serializeToNFON(api);
  }
}
