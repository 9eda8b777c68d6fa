/*
 * Holds a set of display values made of free-text strings, an image given both as a string
 * identifier and as a PDORef to a Document, and three numbered groups that each pair label, value
 * and additional strings with a StatusLevel. Instances are built empty, from a property map whose
 * known keys are removed as they are read, or as a copy through _createClone. toNFON writes a type
 * tag and then serializeToNFON writes each non-null field before handing over to the superclass.
 * The three status levels start as StatusLevel.NONE on every construction path except cloning,
 * which copies them from the source.
 */
package com.n4.framework.ui.templates.marketing;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class EmailActionTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
  /**
   * These names are the same strings used as map keys in the map constructor and as output keys in
   * serializeToNFON, which spell them out as literals, so renaming a property means changing each
   * place.
   */
  protected static final String PROPERTY_ADDITIONALINFO = "additionalInfo";

  protected static final String PROPERTY_IDENTITYIMAGEIDENTIFIER = "identityImageIdentifier";

  protected static final String PROPERTY_IDENTITYIMAGEREFERENCE = "identityImageReference";

  protected static final String PROPERTY_KPI1ADDITIONAL = "kpi1Additional";

  protected static final String PROPERTY_KPI1LABEL = "kpi1Label";

  protected static final String PROPERTY_KPI1STATUSLEVEL = "kpi1StatusLevel";

  protected static final String PROPERTY_KPI1VALUE = "kpi1Value";

  protected static final String PROPERTY_KPI2ADDITIONAL = "kpi2Additional";

  protected static final String PROPERTY_KPI2LABEL = "kpi2Label";

  protected static final String PROPERTY_KPI2STATUSLEVEL = "kpi2StatusLevel";

  protected static final String PROPERTY_KPI2VALUE = "kpi2Value";

  protected static final String PROPERTY_KPI3ADDITIONAL = "kpi3Additional";

  protected static final String PROPERTY_KPI3LABEL = "kpi3Label";

  protected static final String PROPERTY_KPI3STATUSLEVEL = "kpi3StatusLevel";

  protected static final String PROPERTY_KPI3VALUE = "kpi3Value";

  protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";

  protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";

  private static final long serialVersionUID = 20200703173128970L;

  @NFON_READ
  private String m_additionalInfo;

  @NFON_READ
  private String m_identityImageIdentifier;

  /**
   * The reference is shared, not duplicated, by the cloning constructor, so a clone and its source
   * hold the same PDORef instance.
   */
  @NFON_READ
  private PDORef<Document> m_identityImageReference;

  @NFON_READ
  private String m_kpi1Additional;

  @NFON_READ
  private String m_kpi1Label;

  /**
   * The status levels are the only fields given a non-null starting value, so unlike the string
   * fields they are normally written out even on a freshly built instance.
   */
  @NFON_READ
  private StatusLevel m_kpi1StatusLevel;

  @NFON_READ
  private String m_kpi1Value;

  @NFON_READ
  private String m_kpi2Additional;

  @NFON_READ
  private String m_kpi2Label;

  @NFON_READ
  private StatusLevel m_kpi2StatusLevel;

  @NFON_READ
  private String m_kpi2Value;

  @NFON_READ
  private String m_kpi3Additional;

  @NFON_READ
  private String m_kpi3Label;

  @NFON_READ
  private StatusLevel m_kpi3StatusLevel;

  @NFON_READ
  private String m_kpi3Value;

  @NFON_READ
  private String m_primaryInfo;

  @NFON_READ
  private String m_secondaryInfo;

  /**
   * Private and final so that calling it from the constructors cannot be redirected by a subclass
   * override into code that runs before the subclass's own fields are set up.
   */
  private final void _setupPropertyDefaults() {
    this.m_kpi1StatusLevel = StatusLevel.NONE;
    this.m_kpi2StatusLevel = StatusLevel.NONE;
    this.m_kpi3StatusLevel = StatusLevel.NONE;
  }

  /**
   * Leaves every string field and the image reference null; only the three status levels get a
   * value.
   */
  public EmailActionTemplateValue() {
    _setupPropertyDefaults();
  }

  /**
   * Every field is copied by plain assignment from the source; cloneIndex is passed only to the
   * superclass constructor and is not used for any field here.
   */
  protected EmailActionTemplateValue(EmailActionTemplateValue source, int cloneIndex) {
    super(source, cloneIndex);
    this.m_additionalInfo = source.m_additionalInfo;
    this.m_identityImageIdentifier = source.m_identityImageIdentifier;
    this.m_identityImageReference = source.m_identityImageReference;
    this.m_kpi1Additional = source.m_kpi1Additional;
    this.m_kpi1Label = source.m_kpi1Label;
    this.m_kpi1StatusLevel = source.m_kpi1StatusLevel;
    this.m_kpi1Value = source.m_kpi1Value;
    this.m_kpi2Additional = source.m_kpi2Additional;
    this.m_kpi2Label = source.m_kpi2Label;
    this.m_kpi2StatusLevel = source.m_kpi2StatusLevel;
    this.m_kpi2Value = source.m_kpi2Value;
    this.m_kpi3Additional = source.m_kpi3Additional;
    this.m_kpi3Label = source.m_kpi3Label;
    this.m_kpi3StatusLevel = source.m_kpi3StatusLevel;
    this.m_kpi3Value = source.m_kpi3Value;
    this.m_primaryInfo = source.m_primaryInfo;
    this.m_secondaryInfo = source.m_secondaryInfo;
  }

  /**
   * Returns a new instance built through the copying constructor, so adding a field means also
   * copying it there or clones will silently drop it.
   */
  protected N4Object _createClone(int cloneIndex) {
    return new EmailActionTemplateValue(this, cloneIndex);
  }

  /**
   * Keys this class recognises are consumed with Map.remove, so the caller's map shrinks and any
   * keys left afterwards are ones this class did not take; a value of the wrong type makes its
   * cast throw ClassCastException.
   */
  public EmailActionTemplateValue(Map<String, Object> map) {
    super(map);
    // The empty test runs after super(map) has seen the map; an empty map gives the same state as
    // the no-argument constructor.
    if (map.isEmpty()) {
      _setupPropertyDefaults();
      return;
    }
    Object additionalInfo = map.remove("additionalInfo");
    if (additionalInfo != null) {
      this.m_additionalInfo = (String)additionalInfo;
    }
    Object identityImageIdentifier = map.remove("identityImageIdentifier");
    if (identityImageIdentifier != null) {
      this.m_identityImageIdentifier = (String)identityImageIdentifier;
    }
    Object identityImageReference = map.remove("identityImageReference");
    if (identityImageReference != null) {
      // Because of generic erasure, this cast checks only that the value is a PDORef, not that it
      // refers to a Document.
      this.m_identityImageReference = (PDORef<Document>)identityImageReference;
    }
    Object kpi1Additional = map.remove("kpi1Additional");
    if (kpi1Additional != null) {
      this.m_kpi1Additional = (String)kpi1Additional;
    }
    Object kpi1Label = map.remove("kpi1Label");
    if (kpi1Label != null) {
      this.m_kpi1Label = (String)kpi1Label;
    }
    // A missing key and a key mapped to null both end in StatusLevel.NONE, matching the defaults,
    // so a map without any status keys still yields NONE in all three slots.
    Object kpi1StatusLevel = map.remove("kpi1StatusLevel");
    if (kpi1StatusLevel != null) {
      this.m_kpi1StatusLevel = (StatusLevel)kpi1StatusLevel;
    } else {
      this.m_kpi1StatusLevel = StatusLevel.NONE;
    }
    Object kpi1Value = map.remove("kpi1Value");
    if (kpi1Value != null) {
      this.m_kpi1Value = (String)kpi1Value;
    }
    Object kpi2Additional = map.remove("kpi2Additional");
    if (kpi2Additional != null) {
      this.m_kpi2Additional = (String)kpi2Additional;
    }
    Object kpi2Label = map.remove("kpi2Label");
    if (kpi2Label != null) {
      this.m_kpi2Label = (String)kpi2Label;
    }
    Object kpi2StatusLevel = map.remove("kpi2StatusLevel");
    if (kpi2StatusLevel != null) {
      this.m_kpi2StatusLevel = (StatusLevel)kpi2StatusLevel;
    } else {
      this.m_kpi2StatusLevel = StatusLevel.NONE;
    }
    Object kpi2Value = map.remove("kpi2Value");
    if (kpi2Value != null) {
      this.m_kpi2Value = (String)kpi2Value;
    }
    Object kpi3Additional = map.remove("kpi3Additional");
    if (kpi3Additional != null) {
      this.m_kpi3Additional = (String)kpi3Additional;
    }
    Object kpi3Label = map.remove("kpi3Label");
    if (kpi3Label != null) {
      this.m_kpi3Label = (String)kpi3Label;
    }
    Object kpi3StatusLevel = map.remove("kpi3StatusLevel");
    if (kpi3StatusLevel != null) {
      this.m_kpi3StatusLevel = (StatusLevel)kpi3StatusLevel;
    } else {
      this.m_kpi3StatusLevel = StatusLevel.NONE;
    }
    Object kpi3Value = map.remove("kpi3Value");
    if (kpi3Value != null) {
      this.m_kpi3Value = (String)kpi3Value;
    }
    Object primaryInfo = map.remove("primaryInfo");
    if (primaryInfo != null) {
      this.m_primaryInfo = (String)primaryInfo;
    }
    Object secondaryInfo = map.remove("secondaryInfo");
    if (secondaryInfo != null) {
      this.m_secondaryInfo = (String)secondaryInfo;
    }
  }

  /**
   * Assigns only when the helper reports that the stored and new values differ; passing null is
   * accepted and clears the field, after which serializeToNFON leaves it out.
   */
  public void setAdditionalInfo(String value) {
    if (!CompareHelper.strictOrLooseEquals(this.m_additionalInfo, value, true))
      this.m_additionalInfo = value; 
  }

  public String getAdditionalInfo() {
    return this.m_additionalInfo;
  }

  public void setIdentityImageIdentifier(String value) {
    if (!CompareHelper.strictOrLooseEquals(this.m_identityImageIdentifier, value, true))
      this.m_identityImageIdentifier = value; 
  }

  public String getIdentityImageIdentifier() {
    return this.m_identityImageIdentifier;
  }

  public void setIdentityImageReference(PDORef<Document> value) {
    if (!CompareHelper.strictOrLooseEquals(this.m_identityImageReference, value, true))
      this.m_identityImageReference = value; 
  }

  public PDORef<Document> getIdentityImageReference() {
    return this.m_identityImageReference;
  }

  public void setKpi1Additional(String value) {
    if (!CompareHelper.strictOrLooseEquals(this.m_kpi1Additional, value, true))
      this.m_kpi1Additional = value; 
  }

  public String getKpi1Additional() {
    return this.m_kpi1Additional;
  }

  public void setKpi1Label(String value) {
    if (!CompareHelper.strictOrLooseEquals(this.m_kpi1Label, value, true))
      this.m_kpi1Label = value; 
  }

  public String getKpi1Label() {
    return this.m_kpi1Label;
  }

  /**
   * Null is accepted here even though the constructors never leave a status level null; for
   * example, after setKpi1StatusLevel(null) the key is not written, and building from that output
   * with the map constructor gives NONE rather than null.
   */
  public void setKpi1StatusLevel(StatusLevel value) {
    if (!CompareHelper.strictOrLooseEquals(this.m_kpi1StatusLevel, value, true))
      this.m_kpi1StatusLevel = value; 
  }

  public StatusLevel getKpi1StatusLevel() {
    return this.m_kpi1StatusLevel;
  }

  public void setKpi1Value(String value) {
    if (!CompareHelper.strictOrLooseEquals(this.m_kpi1Value, value, true))
      this.m_kpi1Value = value; 
  }

  public String getKpi1Value() {
    return this.m_kpi1Value;
  }

  public void setKpi2Additional(String value) {
    if (!CompareHelper.strictOrLooseEquals(this.m_kpi2Additional, value, true))
      this.m_kpi2Additional = value; 
  }

  public String getKpi2Additional() {
    return this.m_kpi2Additional;
  }

  public void setKpi2Label(String value) {
    if (!CompareHelper.strictOrLooseEquals(this.m_kpi2Label, value, true))
      this.m_kpi2Label = value; 
  }

  public String getKpi2Label() {
    return this.m_kpi2Label;
  }

  public void setKpi2StatusLevel(StatusLevel value) {
    if (!CompareHelper.strictOrLooseEquals(this.m_kpi2StatusLevel, value, true))
      this.m_kpi2StatusLevel = value; 
  }

  public StatusLevel getKpi2StatusLevel() {
    return this.m_kpi2StatusLevel;
  }

  public void setKpi2Value(String value) {
    if (!CompareHelper.strictOrLooseEquals(this.m_kpi2Value, value, true))
      this.m_kpi2Value = value; 
  }

  public String getKpi2Value() {
    return this.m_kpi2Value;
  }

  public void setKpi3Additional(String value) {
    if (!CompareHelper.strictOrLooseEquals(this.m_kpi3Additional, value, true))
      this.m_kpi3Additional = value; 
  }

  public String getKpi3Additional() {
    return this.m_kpi3Additional;
  }

  public void setKpi3Label(String value) {
    if (!CompareHelper.strictOrLooseEquals(this.m_kpi3Label, value, true))
      this.m_kpi3Label = value; 
  }

  public String getKpi3Label() {
    return this.m_kpi3Label;
  }

  public void setKpi3StatusLevel(StatusLevel value) {
    if (!CompareHelper.strictOrLooseEquals(this.m_kpi3StatusLevel, value, true))
      this.m_kpi3StatusLevel = value; 
  }

  public StatusLevel getKpi3StatusLevel() {
    return this.m_kpi3StatusLevel;
  }

  public void setKpi3Value(String value) {
    if (!CompareHelper.strictOrLooseEquals(this.m_kpi3Value, value, true))
      this.m_kpi3Value = value; 
  }

  public String getKpi3Value() {
    return this.m_kpi3Value;
  }

  public void setPrimaryInfo(String value) {
    if (!CompareHelper.strictOrLooseEquals(this.m_primaryInfo, value, true))
      this.m_primaryInfo = value; 
  }

  public String getPrimaryInfo() {
    return this.m_primaryInfo;
  }

  public void setSecondaryInfo(String value) {
    if (!CompareHelper.strictOrLooseEquals(this.m_secondaryInfo, value, true))
      this.m_secondaryInfo = value; 
  }

  public String getSecondaryInfo() {
    return this.m_secondaryInfo;
  }

  /**
   * Each field is read into a local once and written only when non-null, so absent keys on input
   * and null fields on output line up; the superclass's values are written after all of this
   * class's own fields.
   */
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    String additionalInfo = this.m_additionalInfo;
    if (additionalInfo != null)
      serializer.serializeValue("additionalInfo", additionalInfo); 
    String identityImageIdentifier = this.m_identityImageIdentifier;
    if (identityImageIdentifier != null)
      serializer.serializeValue("identityImageIdentifier", identityImageIdentifier); 
    PDORef<Document> identityImageReference = this.m_identityImageReference;
    if (identityImageReference != null)
      serializer.serializeValue("identityImageReference", identityImageReference); 
    String kpi1Additional = this.m_kpi1Additional;
    if (kpi1Additional != null)
      serializer.serializeValue("kpi1Additional", kpi1Additional); 
    String kpi1Label = this.m_kpi1Label;
    if (kpi1Label != null)
      serializer.serializeValue("kpi1Label", kpi1Label); 
    StatusLevel kpi1StatusLevel = this.m_kpi1StatusLevel;
    // Status levels are passed to the serializer as StatusLevel objects; the map constructor
    // likewise expects StatusLevel objects under these keys, not strings.
    if (kpi1StatusLevel != null)
      serializer.serializeValue("kpi1StatusLevel", kpi1StatusLevel); 
    String kpi1Value = this.m_kpi1Value;
    if (kpi1Value != null)
      serializer.serializeValue("kpi1Value", kpi1Value); 
    String kpi2Additional = this.m_kpi2Additional;
    if (kpi2Additional != null)
      serializer.serializeValue("kpi2Additional", kpi2Additional); 
    String kpi2Label = this.m_kpi2Label;
    if (kpi2Label != null)
      serializer.serializeValue("kpi2Label", kpi2Label); 
    StatusLevel kpi2StatusLevel = this.m_kpi2StatusLevel;
    if (kpi2StatusLevel != null)
      serializer.serializeValue("kpi2StatusLevel", kpi2StatusLevel); 
    String kpi2Value = this.m_kpi2Value;
    if (kpi2Value != null)
      serializer.serializeValue("kpi2Value", kpi2Value); 
    String kpi3Additional = this.m_kpi3Additional;
    if (kpi3Additional != null)
      serializer.serializeValue("kpi3Additional", kpi3Additional); 
    String kpi3Label = this.m_kpi3Label;
    if (kpi3Label != null)
      serializer.serializeValue("kpi3Label", kpi3Label); 
    StatusLevel kpi3StatusLevel = this.m_kpi3StatusLevel;
    if (kpi3StatusLevel != null)
      serializer.serializeValue("kpi3StatusLevel", kpi3StatusLevel); 
    String kpi3Value = this.m_kpi3Value;
    if (kpi3Value != null)
      serializer.serializeValue("kpi3Value", kpi3Value); 
    String primaryInfo = this.m_primaryInfo;
    if (primaryInfo != null)
      serializer.serializeValue("primaryInfo", primaryInfo); 
    String secondaryInfo = this.m_secondaryInfo;
    if (secondaryInfo != null)
      serializer.serializeValue("secondaryInfo", secondaryInfo); 
    super.serializeToNFON(serializer);
  }

  public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    // The type tag is written before any field, so it precedes all property keys in the output.
    serializer.serializeValue("@type", "n4.ui.templates.marketing.EmailActionTemplateValue");
    serializeToNFON(serializer);
  }
}
