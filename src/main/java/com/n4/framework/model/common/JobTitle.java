/*
 * Pairs a free-text description with an optional JobFunction and JobLevel in a mutable data object
 * that can be built from a property map, cloned, compared strictly or loosely, and written as
 * NFON. A clone shares all three field values with its source. The enums are constants and the
 * description is an immutable String, so sharing them is enough. Setters call checkImmutable and
 * pass each change to checkAndSetChangedValue with the matching property key.
 */
package com.n4.framework.model.common;

import java.io.IOException;
import java.util.Map;

public class JobTitle extends com.n4.framework.model.SimpleDataObject implements com.n4.framework.model.SupportsNFON {
  /**
   * These keys are used both for reading the property map and for the NFON entries, so they must
   * stay in step with serialized data.
   */
  protected static final String PROPERTY_DESCRIPTION = "description";
  protected static final String PROPERTY_JOBFUNCTION = "jobFunction";
  protected static final String PROPERTY_LEVEL = "level";
  private static final long serialVersionUID = 20170622175524267L;

  @com.n4.framework.NFON_READ
  private String m_description;
  @com.n4.framework.NFON_READ
  private JobFunction m_jobFunction;
  @com.n4.framework.NFON_READ
  private JobLevel m_level;

  public JobTitle() {
    super();
  }
  
  /**
   * Fields are copied by reference after the superclass copies its state with the same clone mode.
   */
  protected JobTitle(JobTitle source, int cloneMode) {
    super(source, cloneMode);
    m_description = source.m_description;
    m_jobFunction = source.m_jobFunction;
    m_level = source.m_level;
  }
  
  @Override
  protected com.n4.framework.model.N4Object _createClone(int cloneMode) {
    return new JobTitle(this, cloneMode);
  }
  
  /**
   * The superclass sees the full map first. Each key below is then removed from the caller's map,
   * and a null value counts as absent.
   */
  public JobTitle(Map<String,Object> properties) {
    super(properties);
    if(properties.isEmpty()) return;
    Object m_descriptionProperty = properties.remove(PROPERTY_DESCRIPTION);
    if(m_descriptionProperty != null) {
      m_description = checkProperty(PROPERTY_DESCRIPTION, null , (String)m_descriptionProperty);
    }
    Object m_jobFunctionProperty = properties.remove(PROPERTY_JOBFUNCTION);
    // The map must already hold JobFunction and JobLevel constants. A constant's name given as a
    // String fails the cast with ClassCastException.
    if(m_jobFunctionProperty != null) {
      m_jobFunction = checkProperty(PROPERTY_JOBFUNCTION, null , (JobFunction)m_jobFunctionProperty);
    }
    Object m_levelProperty = properties.remove(PROPERTY_LEVEL);
    if(m_levelProperty != null) {
      m_level = checkProperty(PROPERTY_LEVEL, null , (JobLevel)m_levelProperty);
    }
  }
  
  @Override
  public boolean strictEquals(Object object) {
    // The same instance is equal at once. Null or a non-JobTitle is unequal. Otherwise the three
    // fields and the superclass attributes are compared in strict mode.
    if(this == object) return true;
    if(object == null || !(object instanceof JobTitle)) return false;
    return attributesEquals((JobTitle)object, true);
  }
  
  @Override
  public boolean looseEquals(Object object) {
    if(this == object) return true;
    if(object == null || !(object instanceof JobTitle)) return false;
    return attributesEquals((JobTitle)object, false);
  }
  
  /**
   * The fields are checked in the order description, job function, level, stopping at the first
   * mismatch before the superclass is consulted.
   */
  protected boolean attributesEquals(JobTitle other, boolean strictEquals) {
    if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_description, other.m_description, strictEquals)) return false;
    if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_jobFunction, other.m_jobFunction, strictEquals)) return false;
    if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_level, other.m_level, strictEquals)) return false;
    return super.attributesEquals(other, strictEquals);
  }
  
  /**
   * The description is not validated here. Any string, or null, is handed to
   * checkAndSetChangedValue after checkImmutable.
   */
  public void setDescription(String description) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, description, new com.n4.framework.algorithm.Consumer<String>(){
      @Override
      public void accept(String description) {
        m_description = description;
      }
    });
  }
  
  public String getDescription() {
    return m_description;
  }
  
  public void setJobFunction(JobFunction jobFunction) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_JOBFUNCTION, m_jobFunction, jobFunction, new com.n4.framework.algorithm.Consumer<JobFunction>(){
      @Override
      public void accept(JobFunction jobFunction) {
        m_jobFunction = jobFunction;
      }
    });
  }
  
  public JobFunction getJobFunction() {
    return m_jobFunction;
  }
  
  public void setLevel(JobLevel level) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_LEVEL, m_level, level, new com.n4.framework.algorithm.Consumer<JobLevel>(){
      @Override
      public void accept(JobLevel level) {
        m_level = level;
      }
    });
  }
  
  public JobLevel getLevel() {
    return m_level;
  }
  
  @Override
  protected void serializeToNFON(NFONSerializerAPI output) throws IOException {
    // Only non-null fields are written. For example, a title with only level SENIOR set writes
    // just the level entry and then the superclass's entries.
    if(m_description != null) output.serializeValue(PROPERTY_DESCRIPTION, m_description);
    if(m_jobFunction != null) output.serializeValue(PROPERTY_JOBFUNCTION, m_jobFunction);
    if(m_level != null) output.serializeValue(PROPERTY_LEVEL, m_level);
    super.serializeToNFON(output);
  }
  
  @Override
  public void toNFON(NFONSerializerAPI output) throws IOException {
    // The type tag precedes all field entries.
    output.serializeValue("@type", "n4.model.common.JobTitle");
    serializeToNFON(output);
  }

}
