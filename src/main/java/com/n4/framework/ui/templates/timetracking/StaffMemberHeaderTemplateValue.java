/*
 * Holds seven optional values, six strings and one document reference, and moves them between
 * three forms: a map of named properties, a clone and NFON output. The map constructor reads the
 * seven keys only after the superclass constructor has seen the same map. The clone constructor
 * copies every field by reference, and serializeToNFON writes each non-null field under the same
 * key names before handing over to the superclass. toNFON puts the type tag ahead of those
 * properties, and the key constants at the end tie reading and writing together.
 */
package com.n4.framework.ui.templates.timetracking;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Every field is optional: null means unset, and a null field is left out of NFON output.
 */
public class StaffMemberHeaderTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
  @NFON_READ
  private String m_currentDayBreakHours;
  @NFON_READ
  private String m_currentDayRevenue;
  @NFON_READ
  private String m_currentDayWorkHours;
  @NFON_READ
  private PDORef<Document> m_identityImage;
  @NFON_READ
  private String m_name;
  @NFON_READ
  private String m_secondaryInfo;
  @NFON_READ
  private String m_serviceLocation;

  public StaffMemberHeaderTemplateValue() {
    super();
  }

  /**
   * Used by _createClone. The superclass copies inherited state with the same cloneCount first,
   * then each field is assigned as a reference, so the clone shares the same PDORef object as its
   * source.
   */
  protected StaffMemberHeaderTemplateValue(StaffMemberHeaderTemplateValue copyFrom, int cloneCount) {
    super(copyFrom, cloneCount);

    this.m_currentDayBreakHours = copyFrom.m_currentDayBreakHours;
    this.m_currentDayRevenue = copyFrom.m_currentDayRevenue;
    this.m_currentDayWorkHours = copyFrom.m_currentDayWorkHours;
    this.m_identityImage = copyFrom.m_identityImage;
    this.m_name = copyFrom.m_name;
    this.m_secondaryInfo = copyFrom.m_secondaryInfo;
    this.m_serviceLocation = copyFrom.m_serviceLocation;
  }

  /**
   * Each known key is removed from the caller's map as it is read, so the map is changed and
   * afterwards holds only keys this class did not take. An absent key or a null value leaves the
   * field null. A value of the wrong type throws ClassCastException, but the PDORef cast is not
   * checked for its type argument.
   */
  @SuppressWarnings("unchecked")
  public StaffMemberHeaderTemplateValue(Map<String, Object> values) {
    super(values);

    // An empty map has nothing to read, so the seven lookups are skipped.
    if(values.isEmpty()) {
      return;
    }

    Object val = values.remove(PROPERTY_CURRENTDAYBREAKHOURS);
    if(val != null) {
      this.m_currentDayBreakHours = (String) val;
    }
    val = values.remove(PROPERTY_CURRENTDAYREVENUE);
    if(val != null) {
      this.m_currentDayRevenue = (String) val;
    }
    val = values.remove(PROPERTY_CURRENTDAYWORKHOURS);
    if(val != null) {
      this.m_currentDayWorkHours = (String) val;
    }
    val = values.remove(PROPERTY_IDENTITYIMAGE);
    if(val != null) {
      this.m_identityImage = (PDORef<Document>) val;
    }
    val = values.remove(PROPERTY_NAME);
    if(val != null) {
      this.m_name = (String) val;
    }
    val = values.remove(PROPERTY_SECONDARYINFO);
    if(val != null) {
      this.m_secondaryInfo = (String) val;
    }
    val = values.remove(PROPERTY_SERVICELOCATION);
    if(val != null) {
      this.m_serviceLocation = (String) val;
    }
  }

  public void setCurrentDayBreakHours(String currentDayBreakHours) {
    // The field is assigned only when the helper reports the stored and new values as different;
    // every setter below uses the same guard.
    if(!CompareHelper.strictOrLooseEquals(this.m_currentDayBreakHours, currentDayBreakHours, true)) {
      this.m_currentDayBreakHours = currentDayBreakHours;
    }
  }

  public String getCurrentDayBreakHours() {
    return this.m_currentDayBreakHours;
  }

  public void setCurrentDayRevenue(String currentDayRevenue) {
    if(!CompareHelper.strictOrLooseEquals(this.m_currentDayRevenue, currentDayRevenue, true)) {
      this.m_currentDayRevenue = currentDayRevenue;
    }
  }

  public String getCurrentDayRevenue() {
    return this.m_currentDayRevenue;
  }

  public void setCurrentDayWorkHours(String currentDayWorkHours) {
    if(!CompareHelper.strictOrLooseEquals(this.m_currentDayWorkHours, currentDayWorkHours, true)) {
      this.m_currentDayWorkHours = currentDayWorkHours;
    }
  }

  public String getCurrentDayWorkHours() {
    return this.m_currentDayWorkHours;
  }

  public void setIdentityImage(PDORef<Document> identityImage) {
    if(!CompareHelper.strictOrLooseEquals(this.m_identityImage, identityImage, true)) {
      this.m_identityImage = identityImage;
    }
  }

  public PDORef<Document> getIdentityImage() {
    return this.m_identityImage;
  }

  public void setName(String name) {
    if(!CompareHelper.strictOrLooseEquals(this.m_name, name, true)) {
      this.m_name = name;
    }
  }

  public String getName() {
    return this.m_name;
  }

  public void setSecondaryInfo(String secondaryInfo) {
    if(!CompareHelper.strictOrLooseEquals(this.m_secondaryInfo, secondaryInfo, true)) {
      this.m_secondaryInfo = secondaryInfo;
    }
  }

  public String getSecondaryInfo() {
    return this.m_secondaryInfo;
  }

  public void setServiceLocation(String serviceLocation) {
    if(!CompareHelper.strictOrLooseEquals(this.m_serviceLocation, serviceLocation, true)) {
      this.m_serviceLocation = serviceLocation;
    }
  }

  public String getServiceLocation() {
    return this.m_serviceLocation;
  }

  /**
   * Returns a new instance through the copy constructor, passing cloneCount through unchanged.
   */
  @Override
  protected N4Object _createClone(int cloneCount) {
    return new StaffMemberHeaderTemplateValue(this, cloneCount);
  }

  /**
   * This class's properties go out first, in declaration order, and then the superclass adds its
   * own. A null field produces no entry, so when the output is read back through the map
   * constructor that field stays null.
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
    String currentDayBreakHours = this.m_currentDayBreakHours;
    if(currentDayBreakHours != null) {
      api.serializeValue(PROPERTY_CURRENTDAYBREAKHOURS, currentDayBreakHours);
    }
    String currentDayRevenue = this.m_currentDayRevenue;
    if(currentDayRevenue != null) {
      api.serializeValue(PROPERTY_CURRENTDAYREVENUE, currentDayRevenue);
    }
    String currentDayWorkHours = this.m_currentDayWorkHours;
    if(currentDayWorkHours != null) {
      api.serializeValue(PROPERTY_CURRENTDAYWORKHOURS, currentDayWorkHours);
    }
    PDORef<Document> identityImage = this.m_identityImage;
    if(identityImage != null) {
      api.serializeValue(PROPERTY_IDENTITYIMAGE, identityImage);
    }
    String name = this.m_name;
    if(name != null) {
      api.serializeValue(PROPERTY_NAME, name);
    }
    String secondaryInfo = this.m_secondaryInfo;
    if(secondaryInfo != null) {
      api.serializeValue(PROPERTY_SECONDARYINFO, secondaryInfo);
    }
    String serviceLocation = this.m_serviceLocation;
    if(serviceLocation != null) {
      api.serializeValue(PROPERTY_SERVICELOCATION, serviceLocation);
    }
    super.serializeToNFON(api);
  }

  @Override
  public void toNFON(NFONSerializerAPI api) throws IOException {
    // The type tag is written before any property, so a reader meets it first.
    api.serializeValue("@type", "n4.ui.templates.timetracking.StaffMemberHeaderTemplateValue");
    serializeToNFON(api);
  }

  /**
   * These names are the keys shared by the map constructor and serializeToNFON; renaming one
   * changes both the accepted input and the written output.
   */
  protected static final String PROPERTY_CURRENTDAYBREAKHOURS = "currentDayBreakHours";
  protected static final String PROPERTY_CURRENTDAYREVENUE = "currentDayRevenue";
  protected static final String PROPERTY_CURRENTDAYWORKHOURS = "currentDayWorkHours";
  protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
  protected static final String PROPERTY_NAME = "name";
  protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
  protected static final String PROPERTY_SERVICELOCATION = "serviceLocation";
  private static final long serialVersionUID = 20190723140725790L;
}
