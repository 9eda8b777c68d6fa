/*
 * Holds the display data for one print job cell: badge display mode, badge status level, badge
 * text, document name, document context, identity icon and a creation date kept as a String.
 * Instances are built empty, from argument lists, from a property map, or by copy through
 * _createClone. toNFON writes a type tag and then calls serializeToNFON, which writes every
 * non-null field under its PROPERTY_ key before the superclass properties. The map constructor
 * reads those same keys, except that a missing badge mode or level comes back as NORMAL and NONE
 * rather than null.
 */
package com.n4.framework.ui.templates.devicemanagement.printing;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class GenericPrintJobTemplateValue
    extends
    TemplateValue
    implements
    SupportsNFON,
    Serializable
{
  /**
   * These keys are used both by the map constructor when reading and by serializeToNFON when
   * writing, and are also passed to checkProperty, so renaming one changes both directions.
   */
  protected final static String PROPERTY_BADGEDISPLAYMODE = "badgeDisplayMode";

  protected final static String PROPERTY_BADGESTATUSLEVEL = "badgeStatusLevel";

  protected final static String PROPERTY_BADGETEXT = "badgeText";

  protected final static String PROPERTY_DOCUMENTCONTEXT = "documentContext";

  protected final static String PROPERTY_DOCUMENTNAME = "documentName";

  protected final static String PROPERTY_IDENTITYICON = "identityIcon";

  protected final static String PROPERTY_PRINTJOBCREATIONDATE = "printJobCreationDate";

  private static final long serialVersionUID = 20180726111625230L;

  @NFON_READ
  private RibbonAndBadgeCellDisplayMode m_badgeDisplayMode;

  @NFON_READ
  private StatusLevel m_badgeStatusLevel;

  @NFON_READ
  private String m_badgeText;

  @NFON_READ
  private String m_documentName;

  @NFON_READ
  private String m_identityIcon;

  @NFON_READ
  private String m_printJobCreationDate;

  @NFON_READ
  private String m_documentContext;

  /**
   * Set property defaults
   */
  private final void _setupPropertyDefaults()
  {
    // Only the two enum fields get defaults; the five String fields stay null until set. The map
    // constructor repeats these same two values inline for absent keys, so changing a default here
    // means changing it there too.
    this.m_badgeDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
    this.m_badgeStatusLevel = StatusLevel.NONE;
  }

  /**
   * Create an empty (mutable) {@link GenericPrintJobTemplateValue}
   */
  public GenericPrintJobTemplateValue()
  {
    super();
    this._setupPropertyDefaults();
  }

  /**
   * Create a pre-initialized (mutable) {@link GenericPrintJobTemplateValue}
   */
  public GenericPrintJobTemplateValue(RibbonAndBadgeCellDisplayMode badgeDisplayMode, StatusLevel badgeStatusLevel, String badgeText,
      String documentName, String identityIcon, String printJobCreationDate)
  {
    super();
    this._setupPropertyDefaults();
    // A null argument is skipped, so the enum keeps its default (a null badgeDisplayMode leaves
    // NORMAL) and a String field stays null. checkProperty receives the key, the current value and
    // the new value, and its result is what gets stored.
    if (badgeDisplayMode != null) {
      this.m_badgeDisplayMode = this.checkProperty(PROPERTY_BADGEDISPLAYMODE, this.m_badgeDisplayMode, badgeDisplayMode);
    }
    if (badgeStatusLevel != null) {
      this.m_badgeStatusLevel = this.checkProperty(PROPERTY_BADGESTATUSLEVEL, this.m_badgeStatusLevel, badgeStatusLevel);
    }
    if (badgeText != null) {
      this.m_badgeText = this.checkProperty(PROPERTY_BADGETEXT, this.m_badgeText, badgeText);
    }
    if (documentName != null) {
      this.m_documentName = this.checkProperty(PROPERTY_DOCUMENTNAME, this.m_documentName, documentName);
    }
    if (identityIcon != null) {
      this.m_identityIcon = this.checkProperty(PROPERTY_IDENTITYICON, this.m_identityIcon, identityIcon);
    }
    if (printJobCreationDate != null) {
      this.m_printJobCreationDate = this.checkProperty(PROPERTY_PRINTJOBCREATIONDATE, this.m_printJobCreationDate, printJobCreationDate);
    }
  }

  /**
   * Create a pre-initialized (mutable) {@link GenericPrintJobTemplateValue}
   */
  public GenericPrintJobTemplateValue(String badgeText, String documentName, String identityIcon, String printJobCreationDate)
  {
    // Badge display mode and status level are not parameters here and keep NORMAL and NONE;
    // document context stays null.
    super();
    this._setupPropertyDefaults();
    if (badgeText != null) {
      this.m_badgeText = this.checkProperty(PROPERTY_BADGETEXT, this.m_badgeText, badgeText);
    }
    if (documentName != null) {
      this.m_documentName = this.checkProperty(PROPERTY_DOCUMENTNAME, this.m_documentName, documentName);
    }
    if (identityIcon != null) {
      this.m_identityIcon = this.checkProperty(PROPERTY_IDENTITYICON, this.m_identityIcon, identityIcon);
    }
    if (printJobCreationDate != null) {
      this.m_printJobCreationDate = this.checkProperty(PROPERTY_PRINTJOBCREATIONDATE, this.m_printJobCreationDate, printJobCreationDate);
    }
  }

  /**
   * Copy constructor
   */
  protected GenericPrintJobTemplateValue(GenericPrintJobTemplateValue value, int depth)
  {
    // Fields are copied by reference and _setupPropertyDefaults is not called, so the source's
    // values, nulls included, carry over; depth reaches only the superclass constructor.
    super(value, depth);
    this.m_badgeDisplayMode = value.m_badgeDisplayMode;
    this.m_badgeStatusLevel = value.m_badgeStatusLevel;
    this.m_badgeText = value.m_badgeText;
    this.m_documentContext = value.m_documentContext;
    this.m_documentName = value.m_documentName;
    this.m_identityIcon = value.m_identityIcon;
    this.m_printJobCreationDate = value.m_printJobCreationDate;
  }

  /**
   * Initialize {@link GenericPrintJobTemplateValue} from {@link Map} containing properties. Choose default values where properties
   * have not been assigned.
   */
  public GenericPrintJobTemplateValue(Map<String, Object> map)
  {
    super(map);
    // super(map) has already run with the same map, so this check sees what the superclass left.
    // An empty map and a map lacking the badge keys give the same NORMAL and NONE for the two enum
    // fields.
    if (map.isEmpty()) {
      this._setupPropertyDefaults();
    } else {
      // remove consumes each recognised entry, so the caller's map loses these keys. A value of
      // the wrong type makes its cast throw ClassCastException. Example: {badgeText="A"} yields
      // badgeText "A", mode NORMAL, level NONE and the other Strings null.
      Object badgeDisplayModeValue = map.remove(PROPERTY_BADGEDISPLAYMODE);
      if (badgeDisplayModeValue != null) {
        this.m_badgeDisplayMode = (RibbonAndBadgeCellDisplayMode) badgeDisplayModeValue;
      } else {
        this.m_badgeDisplayMode = RibbonAndBadgeCellDisplayMode.NORMAL;
      }
      Object badgeStatusLevelValue = map.remove(PROPERTY_BADGESTATUSLEVEL);
      if (badgeStatusLevelValue != null) {
        this.m_badgeStatusLevel = (StatusLevel) badgeStatusLevelValue;
      } else {
        this.m_badgeStatusLevel = StatusLevel.NONE;
      }
      Object badgeTextValue = map.remove(PROPERTY_BADGETEXT);
      if (badgeTextValue != null) {
        this.m_badgeText = (String) badgeTextValue;
      }
      Object documentContextValue = map.remove(PROPERTY_DOCUMENTCONTEXT);
      if (documentContextValue != null) {
        this.m_documentContext = (String) documentContextValue;
      }
      Object documentNameValue = map.remove(PROPERTY_DOCUMENTNAME);
      if (documentNameValue != null) {
        this.m_documentName = (String) documentNameValue;
      }
      Object identityIconValue = map.remove(PROPERTY_IDENTITYICON);
      if (identityIconValue != null) {
        this.m_identityIcon = (String) identityIconValue;
      }
      Object printJobCreationDateValue = map.remove(PROPERTY_PRINTJOBCREATIONDATE);
      if (printJobCreationDateValue != null) {
        this.m_printJobCreationDate = (String) printJobCreationDateValue;
      }
    }
  }

  public void setBadgeDisplayMode(RibbonAndBadgeCellDisplayMode m_badgeDisplayMode)
  {
    // The field is replaced only when CompareHelper.strictOrLooseEquals reports that the current
    // and new values differ; every setter in this class follows this pattern.
    if (!CompareHelper.strictOrLooseEquals(this.m_badgeDisplayMode, m_badgeDisplayMode, true)) {
      this.m_badgeDisplayMode = m_badgeDisplayMode;
    }
  }

  public RibbonAndBadgeCellDisplayMode getBadgeDisplayMode()
  {
    return this.m_badgeDisplayMode;
  }

  public void setBadgeStatusLevel(StatusLevel m_badgeStatusLevel)
  {
    if (!CompareHelper.strictOrLooseEquals(this.m_badgeStatusLevel, m_badgeStatusLevel, true)) {
      this.m_badgeStatusLevel = m_badgeStatusLevel;
    }
  }

  public StatusLevel getBadgeStatusLevel()
  {
    return this.m_badgeStatusLevel;
  }

  public void setBadgeText(String m_badgeText)
  {
    if (!CompareHelper.strictOrLooseEquals(this.m_badgeText, m_badgeText, true)) {
      this.m_badgeText = m_badgeText;
    }
  }

  public String getBadgeText()
  {
    return this.m_badgeText;
  }

  public void setDocumentContext(String m_documentContext)
  {
    if (!CompareHelper.strictOrLooseEquals(this.m_documentContext, m_documentContext, true)) {
      this.m_documentContext = m_documentContext;
    }
  }

  public String getDocumentContext()
  {
    return this.m_documentContext;
  }

  public void setDocumentName(String m_documentName)
  {
    if (!CompareHelper.strictOrLooseEquals(this.m_documentName, m_documentName, true)) {
      this.m_documentName = m_documentName;
    }
  }

  public String getDocumentName()
  {
    return this.m_documentName;
  }

  public void setIdentityIcon(String m_identityIcon)
  {
    if (!CompareHelper.strictOrLooseEquals(this.m_identityIcon, m_identityIcon, true)) {
      this.m_identityIcon = m_identityIcon;
    }
  }

  public String getIdentityIcon()
  {
    return this.m_identityIcon;
  }

  public void setPrintJobCreationDate(String m_printJobCreationDate)
  {
    if (!CompareHelper.strictOrLooseEquals(this.m_printJobCreationDate, m_printJobCreationDate, true)) {
      this.m_printJobCreationDate = m_printJobCreationDate;
    }
  }

  public String getPrintJobCreationDate()
  {
    return this.m_printJobCreationDate;
  }

  @Override
  protected N4Object _createClone(int depth)
  {
    // Cloning goes through the copy constructor with depth passed on unchanged.
    return new GenericPrintJobTemplateValue(this, depth);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI api) throws IOException
  {
    // Each field is read into a local once, null-checked and written under its key; a null field
    // produces no entry, so output cannot distinguish null from absent. Entries follow this order,
    // ending with the superclass properties.
    RibbonAndBadgeCellDisplayMode m_badgeDisplayMode = this.m_badgeDisplayMode;
    if (m_badgeDisplayMode != null) {
      api.serializeValue(PROPERTY_BADGEDISPLAYMODE, m_badgeDisplayMode);
    }
    StatusLevel m_badgeStatusLevel = this.m_badgeStatusLevel;
    if (m_badgeStatusLevel != null) {
      api.serializeValue(PROPERTY_BADGESTATUSLEVEL, m_badgeStatusLevel);
    }
    String m_badgeText = this.m_badgeText;
    if (m_badgeText != null) {
      api.serializeValue(PROPERTY_BADGETEXT, m_badgeText);
    }
    String m_documentContext = this.m_documentContext;
    if (m_documentContext != null) {
      api.serializeValue(PROPERTY_DOCUMENTCONTEXT, m_documentContext);
    }
    String m_documentName = this.m_documentName;
    if (m_documentName != null) {
      api.serializeValue(PROPERTY_DOCUMENTNAME, m_documentName);
    }
    String m_identityIcon = this.m_identityIcon;
    if (m_identityIcon != null) {
      api.serializeValue(PROPERTY_IDENTITYICON, m_identityIcon);
    }
    String m_printJobCreationDate = this.m_printJobCreationDate;
    if (m_printJobCreationDate != null) {
      api.serializeValue(PROPERTY_PRINTJOBCREATIONDATE, m_printJobCreationDate);
    }
    super.serializeToNFON(api);
  }

  @Override
  public void toNFON(NFONSerializerAPI api) throws IOException
  {
    // The type tag is written before any property entry; it is a literal, so moving or renaming
    // the Java class does not change it.
    api.serializeValue("@type", "n4.ui.templates.devicemanagement.printing.GenericPrintJobTemplateValue");
    this.serializeToNFON(api);
  }
}
