/*
 * Holds seven optional properties of a template value and moves them between three forms: a
 * property map read by one constructor, a clone built by the copy constructor through
 * _createClone, and NFON output written by toNFON and serializeToNFON. The no-argument,
 * identity-image and empty-map paths start the provided-services list as an empty DataList, while
 * the scalar fields start as null. Setters replace a field only when
 * CompareHelper.strictOrLooseEquals reports a difference. Serialization skips null fields, so an
 * unset property is absent from the output.
 */
package com.n4.framework.ui.templates.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class AbstractTimeBasedResourceTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{

  /**
   * Only the list property gets a default. The copy constructor and the non-empty map path set the
   * list themselves and do not call this.
   */
  private final void _setupPropertyDefaults()
  {
  	m_providedServices = new DataList<PDORef<Service>>();
  }

  public AbstractTimeBasedResourceTemplateValue()
  {
    _setupPropertyDefaults();
  }

  public AbstractTimeBasedResourceTemplateValue(
    PDORef<Document> identityImage)
  {
    _setupPropertyDefaults();

    // A null image is skipped, so the field keeps its null default and checkProperty is never
    // called with it.
    if (identityImage != null)
    	m_identityImage = checkProperty(PROPERTY_IDENTITYIMAGE, m_identityImage, identityImage);
  }

  /**
   * Used by _createClone. The base class copies its own state first. Scalar fields and the image
   * reference are then shared by plain assignment, while the services list goes through
   * N4Object.cloneCopy with the same templateMode. A field added to this class must be copied
   * here, or clones will lose it.
   */
  protected AbstractTimeBasedResourceTemplateValue(
    AbstractTimeBasedResourceTemplateValue template,
    int templateMode)
  {
    super(
      template,
      templateMode);

  	m_features = template.m_features;
  	m_identityImage = template.m_identityImage;
  	m_primaryInfo = template.m_primaryInfo;
  	m_providedServices = N4Object.cloneCopy(template.m_providedServices,
  	  templateMode);
  	m_providesAllServices = template.m_providesAllServices;
  	m_serviceAreas = template.m_serviceAreas;
  	m_serviceLocation = template.m_serviceLocation;
  }

  /**
   * Each key read here is removed from the caller's map, so afterwards the map no longer holds
   * this class's keys. A String or Boolean value of another type fails its cast with
   * ClassCastException.
   */
  public AbstractTimeBasedResourceTemplateValue(
      Map<String, Object> properties)
  {
    super(properties);

    // An empty map gives the same state as the no-argument constructor, and the per-key reads are
    // skipped.
    if (properties.isEmpty())
    {
      _setupPropertyDefaults();
      return;
    }
    
    Object value;
    
    value = properties.remove(PROPERTY_FEATURES);
    if (value != null)
    	m_features = (String)value;

    value = properties.remove(PROPERTY_IDENTITYIMAGE);
    if (value != null)
    	m_identityImage = (PDORef<Document>)value;

    value = properties.remove(PROPERTY_PRIMARYINFO);
    if (value != null)
    	m_primaryInfo = (String)value;

    value = properties.remove(PROPERTY_PROVIDEDSERVICES);
		// A missing services key still yields a new empty DataList, so this path does not rely on
		// _setupPropertyDefaults. A present value goes through checkProperty with null as the
		// current value.
		m_providedServices =
  	  value != null ?
  	  	checkProperty(PROPERTY_PROVIDEDSERVICES, null,
  	  		(DataList<PDORef<Service>>)value) :
  	  		new DataList<PDORef<Service>>();

    value = properties.remove(PROPERTY_PROVIDESALLSERVICES);
    if (value != null)
    	m_providesAllServices = (Boolean)value;

    value = properties.remove(PROPERTY_SERVICEAREAS);
    if (value != null)
    	m_serviceAreas = (String)value;

    value = properties.remove(PROPERTY_SERVICELOCATION);
    if (value != null)
    	m_serviceLocation = (String)value;

  }

  // Property: features
  protected static final String PROPERTY_FEATURES = "features";

  @NFON_READ
  private String m_features;

  /**
   * Every setter here follows the same rule: the field is replaced only when strictOrLooseEquals
   * treats the old and new values as different. A value it counts as equal leaves the existing
   * instance in place.
   */
  public void setFeatures(
    String features)
  {
    if (!CompareHelper.strictOrLooseEquals(m_features, features, true))
    	m_features = features;
  }

  public String getFeatures()
  {
    return m_features;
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

  // Property: providedServices
  protected static final String PROPERTY_PROVIDEDSERVICES = "providedServices";

  @NFON_READ
  private DataList<PDORef<Service>> m_providedServices;

  /**
   * The given list is stored by reference, so later changes the caller makes to it show up in this
   * object.
   */
  public void setProvidedServices(
    DataList<PDORef<Service>> providedServices)
  {
    if (!CompareHelper.strictOrLooseEquals(m_providedServices, providedServices, true))
    	m_providedServices = providedServices;
  }

  /**
   * Returns the stored list itself, so a caller editing it changes this object's state.
   */
  public DataList<PDORef<Service>> getProvidedServices()
  {
    return m_providedServices;
  }

  // Property: providesAllServices
  protected static final String PROPERTY_PROVIDESALLSERVICES = "providesAllServices";

  @NFON_READ
  private Boolean m_providesAllServices;

  public void setProvidesAllServices(
    Boolean providesAllServices)
  {
    if (!CompareHelper.strictOrLooseEquals(m_providesAllServices, providesAllServices, true))
    	m_providesAllServices = providesAllServices;
  }

  public Boolean getProvidesAllServices()
  {
    return m_providesAllServices;
  }

  // Property: serviceAreas
  protected static final String PROPERTY_SERVICEAREAS = "serviceAreas";

  @NFON_READ
  private String m_serviceAreas;

  public void setServiceAreas(
    String serviceAreas)
  {
    if (!CompareHelper.strictOrLooseEquals(m_serviceAreas, serviceAreas, true))
    	m_serviceAreas = serviceAreas;
  }

  public String getServiceAreas()
  {
    return m_serviceAreas;
  }

  // Property: serviceLocation
  protected static final String PROPERTY_SERVICELOCATION = "serviceLocation";

  @NFON_READ
  private String m_serviceLocation;

  public void setServiceLocation(
    String serviceLocation)
  {
    if (!CompareHelper.strictOrLooseEquals(m_serviceLocation, serviceLocation, true))
    	m_serviceLocation = serviceLocation;
  }

  public String getServiceLocation()
  {
    return m_serviceLocation;
  }


  /**
   * Version for Java serialization. Changing it makes streams written with the old value fail to
   * deserialize into this class.
   */
  private static final long serialVersionUID = 20190826141041016L;


  protected N4Object _createClone(
    int templateMode)
  {
    return new AbstractTimeBasedResourceTemplateValue(
      this,
      templateMode);
  }

//- SupportsNFON implementation ----------------------------------------------------------------------------------------

	protected void serializeToNFON(NFONSerializerAPI nfonSerializerAPI)
	  throws IOException
	{
	  // Each field is read once into a local, checked for null and written under its PROPERTY_
	  // key. This class's values are written before the base class's values.
	  String features = m_features;
		if (features != null)
	    nfonSerializerAPI.serializeValue(PROPERTY_FEATURES, features);

	  PDORef<Document> identityImage = m_identityImage;
		if (identityImage != null)
	    nfonSerializerAPI.serializeValue(PROPERTY_IDENTITYIMAGE, identityImage);

	  String primaryInfo = m_primaryInfo;
		if (primaryInfo != null)
	    nfonSerializerAPI.serializeValue(PROPERTY_PRIMARYINFO, primaryInfo);

	  DataList<PDORef<Service>> providedServices = m_providedServices;
		if (providedServices != null)
	    nfonSerializerAPI.serializeValue(PROPERTY_PROVIDEDSERVICES, providedServices);

	  Boolean providesAllServices = m_providesAllServices;
		if (providesAllServices != null)
	    nfonSerializerAPI.serializeValue(PROPERTY_PROVIDESALLSERVICES, providesAllServices);

	  String serviceAreas = m_serviceAreas;
		if (serviceAreas != null)
	    nfonSerializerAPI.serializeValue(PROPERTY_SERVICEAREAS, serviceAreas);

	  String serviceLocation = m_serviceLocation;
		if (serviceLocation != null)
	    nfonSerializerAPI.serializeValue(PROPERTY_SERVICELOCATION, serviceLocation);

	  super.serializeToNFON(nfonSerializerAPI);
	}

	public void toNFON(NFONSerializerAPI nfonSerializerAPI)
	  throws IOException
	{
		// The type tag is written before serializeToNFON adds any property, so it comes first in
		// the output.
		nfonSerializerAPI.serializeValue("@type", "n4.ui.templates.resources.AbstractTimeBasedResourceTemplateValue");
	  serializeToNFON(nfonSerializerAPI);
	}


}
