/*
 * Holds six optional properties of a template value: a list of additional info strings plus string
 * and image-reference fields. It converts them between a property map, a clone and NFON output.
 * The no-argument, three-string and empty-map paths start the list as an empty DataList, and the
 * map path also supplies one when the key is absent. Setters replace a value only when
 * CompareHelper.strictOrLooseEquals reports a difference, and serializeToNFON writes only non-null
 * fields before the base class's fields.
 */
package com.n4.framework.ui.templates.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class CategoryTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{

  /**
   * Only the list gets a default; scalar fields start as null.
   */
  private final void _setupPropertyDefaults()
  {
  	m_additionalInfos = new DataList<String>();
  }

  public CategoryTemplateValue()
  {
    _setupPropertyDefaults();
  }

  public CategoryTemplateValue(
    String primaryInfo,
    String secondaryInfo,
    String variantID)
  {
    _setupPropertyDefaults();

    // Null arguments are skipped. For example, new CategoryTemplateValue("A", null, null) passes
    // only primaryInfo through checkProperty and leaves secondaryInfo and variantID null.
    if (primaryInfo != null)
    	m_primaryInfo = checkProperty(PROPERTY_PRIMARYINFO, m_primaryInfo, primaryInfo);

    if (secondaryInfo != null)
    	m_secondaryInfo = checkProperty(PROPERTY_SECONDARYINFO, m_secondaryInfo, secondaryInfo);

    if (variantID != null)
    	m_variantID = checkProperty(PROPERTY_VARIANTID, m_variantID, variantID);
  }

  /**
   * Used by _createClone. The additional-infos list goes through N4Object.cloneCopy with the same
   * templateMode, while the other fields are assigned from the template. Any new field must be
   * copied here too.
   */
  protected CategoryTemplateValue(
    CategoryTemplateValue template,
    int templateMode)
  {
    super(
      template,
      templateMode);

  	m_additionalInfos = N4Object.cloneCopy(template.m_additionalInfos,
  	  templateMode);
  	m_identityIcon = template.m_identityIcon;
  	m_identityImage = template.m_identityImage;
  	m_primaryInfo = template.m_primaryInfo;
  	m_secondaryInfo = template.m_secondaryInfo;
  	m_variantID = template.m_variantID;
  }

  /**
   * Removes each key it reads from the caller's map. A String value of another type fails its cast
   * with ClassCastException.
   */
  public CategoryTemplateValue(
      Map<String, Object> properties)
  {
    super(properties);

    // Checked after the base constructor has run; an empty map gets the no-argument defaults and
    // skips the per-key reads.
    if (properties.isEmpty())
    {
      _setupPropertyDefaults();
      return;
    }
    
    Object value;
    
    value = properties.remove(PROPERTY_ADDITIONALINFOS);
		// A missing key still yields a new empty list, so this path stays non-null for the list
		// without calling _setupPropertyDefaults. A present value goes through checkProperty with
		// null as the current value.
		m_additionalInfos =
  	  value != null ?
  	  	checkProperty(PROPERTY_ADDITIONALINFOS, null,
  	  		(DataList<String>)value) :
  	  		new DataList<String>();

    value = properties.remove(PROPERTY_IDENTITYICON);
    if (value != null)
    	m_identityIcon = (String)value;

    value = properties.remove(PROPERTY_IDENTITYIMAGE);
    if (value != null)
    	m_identityImage = (PDORef<Document>)value;

    value = properties.remove(PROPERTY_PRIMARYINFO);
    if (value != null)
    	m_primaryInfo = (String)value;

    value = properties.remove(PROPERTY_SECONDARYINFO);
    if (value != null)
    	m_secondaryInfo = (String)value;

    value = properties.remove(PROPERTY_VARIANTID);
    if (value != null)
    	m_variantID = (String)value;

  }

  // Property: additionalInfos
  protected static final String PROPERTY_ADDITIONALINFOS = "additionalInfos";

  @NFON_READ
  private DataList<String> m_additionalInfos;

  /**
   * The given list is stored by reference rather than copied, and only when strictOrLooseEquals
   * treats it as different from the current one.
   */
  public void setAdditionalInfos(
    DataList<String> additionalInfos)
  {
    if (!CompareHelper.strictOrLooseEquals(m_additionalInfos, additionalInfos, true))
    	m_additionalInfos = additionalInfos;
  }

  /**
   * Returns the stored list itself, so a caller editing it changes this object.
   */
  public DataList<String> getAdditionalInfos()
  {
    return m_additionalInfos;
  }

  // Property: identityIcon
  protected static final String PROPERTY_IDENTITYICON = "identityIcon";

  @NFON_READ
  private String m_identityIcon;

  public void setIdentityIcon(
    String identityIcon)
  {
    if (!CompareHelper.strictOrLooseEquals(m_identityIcon, identityIcon, true))
    	m_identityIcon = identityIcon;
  }

  public String getIdentityIcon()
  {
    return m_identityIcon;
  }

  // Property: identityImage
  protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";

  @NFON_READ
  private PDORef<Document> m_identityImage;

  public void setIdentityImage(
    PDORef<Document> identityImage)
  {
    if (!CompareHelper.strictOrLooseEquals(m_identityImage, identityImage, true))
    	m_identityImage = identityImage;
  }

  public PDORef<Document> getIdentityImage()
  {
    return m_identityImage;
  }

  // Property: primaryInfo
  protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";

  @NFON_READ
  private String m_primaryInfo;

  public void setPrimaryInfo(
    String primaryInfo)
  {
    if (!CompareHelper.strictOrLooseEquals(m_primaryInfo, primaryInfo, true))
    	m_primaryInfo = primaryInfo;
  }

  public String getPrimaryInfo()
  {
    return m_primaryInfo;
  }

  // Property: secondaryInfo
  protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";

  @NFON_READ
  private String m_secondaryInfo;

  public void setSecondaryInfo(
    String secondaryInfo)
  {
    if (!CompareHelper.strictOrLooseEquals(m_secondaryInfo, secondaryInfo, true))
    	m_secondaryInfo = secondaryInfo;
  }

  public String getSecondaryInfo()
  {
    return m_secondaryInfo;
  }

  // Property: variantID
  protected static final String PROPERTY_VARIANTID = "variantID";

  @NFON_READ
  private String m_variantID;

  public void setVariantID(
    String variantID)
  {
    if (!CompareHelper.strictOrLooseEquals(m_variantID, variantID, true))
    	m_variantID = variantID;
  }

  public String getVariantID()
  {
    return m_variantID;
  }


  /**
   * Version for Java serialization. Changing it makes streams written with the old value fail to
   * deserialize into this class.
   */
  private static final long serialVersionUID = 20190718185525779L;


  /**
   * Builds the clone through the copy constructor with templateMode unchanged.
   */
  protected N4Object _createClone(
    int templateMode)
  {
    return new CategoryTemplateValue(
      this,
      templateMode);
  }

//- SupportsNFON implementation ----------------------------------------------------------------------------------------

	protected void serializeToNFON(NFONSerializerAPI nfonSerializerAPI)
	  throws IOException
	{
	  // An empty additionalInfos list is still written, because only null is skipped. Each field
	  // is read once into a local before its check.
	  DataList<String> additionalInfos = m_additionalInfos;
		if (additionalInfos != null)
	    nfonSerializerAPI.serializeValue(PROPERTY_ADDITIONALINFOS, additionalInfos);

	  String identityIcon = m_identityIcon;
		if (identityIcon != null)
	    nfonSerializerAPI.serializeValue(PROPERTY_IDENTITYICON, identityIcon);

	  PDORef<Document> identityImage = m_identityImage;
		if (identityImage != null)
	    nfonSerializerAPI.serializeValue(PROPERTY_IDENTITYIMAGE, identityImage);

	  String primaryInfo = m_primaryInfo;
		if (primaryInfo != null)
	    nfonSerializerAPI.serializeValue(PROPERTY_PRIMARYINFO, primaryInfo);

	  String secondaryInfo = m_secondaryInfo;
		if (secondaryInfo != null)
	    nfonSerializerAPI.serializeValue(PROPERTY_SECONDARYINFO, secondaryInfo);

	  String variantID = m_variantID;
		if (variantID != null)
	    nfonSerializerAPI.serializeValue(PROPERTY_VARIANTID, variantID);

	  super.serializeToNFON(nfonSerializerAPI);
	}

	public void toNFON(NFONSerializerAPI nfonSerializerAPI)
	  throws IOException
	{
		// Writes the type tag before the properties, so it leads the output.
		nfonSerializerAPI.serializeValue("@type", "n4.ui.templates.resources.CategoryTemplateValue");
	  serializeToNFON(nfonSerializerAPI);
	}


}
