/*
 * Holds three optional string properties and two StatusLevel properties of a template value, and
 * converts them between a property map, a clone and NFON output. Both status levels fall back to
 * StatusLevel.NONE on the no-argument path and in the map constructor, whether the map is empty or
 * simply lacks the key. The string fields stay null unless set. Setters replace a field only when
 * CompareHelper.strictOrLooseEquals sees a difference, and serializeToNFON omits null fields.
 */
package com.n4.framework.ui.templates.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class AssignmentTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{

  /**
   * The status levels start at StatusLevel.NONE rather than null, and the string fields get no
   * default.
   */
  private final void _setupPropertyDefaults()
  {
  	m_serviceProviderStatusLevel = StatusLevel.NONE;
  	m_statusLevel = StatusLevel.NONE;
  }

  public AssignmentTemplateValue()
  {
    _setupPropertyDefaults();
  }


  /**
   * After the base class copies its state, every field is copied by plain assignment. This class
   * has no list property, so templateMode is used only by the base constructor.
   */
  protected AssignmentTemplateValue(
    AssignmentTemplateValue template,
    int templateMode)
  {
    super(
      template,
      templateMode);

  	m_assignedStaffs = template.m_assignedStaffs;
  	m_capacity = template.m_capacity;
  	m_serviceProviderShortname = template.m_serviceProviderShortname;
  	m_serviceProviderStatusLevel = template.m_serviceProviderStatusLevel;
  	m_statusLevel = template.m_statusLevel;
  }

  /**
   * Consumes its keys from the caller's map with remove. An empty map gives the no-argument state
   * through _setupPropertyDefaults and returns early.
   */
  public AssignmentTemplateValue(
      Map<String, Object> properties)
  {
    super(properties);

    if (properties.isEmpty())
    {
      _setupPropertyDefaults();
      return;
    }
    
    Object value;
    
    value = properties.remove(PROPERTY_ASSIGNEDSTAFFS);
    if (value != null)
    	m_assignedStaffs = (String)value;

    value = properties.remove(PROPERTY_CAPACITY);
    if (value != null)
    	m_capacity = (String)value;

    value = properties.remove(PROPERTY_SERVICEPROVIDERSHORTNAME);
    if (value != null)
    	m_serviceProviderShortname = (String)value;

    // A missing status level falls back to StatusLevel.NONE, matching _setupPropertyDefaults,
    // whereas a missing string key leaves its field null. For example, a map holding only capacity
    // gives both status levels NONE and assignedStaffs null.
    value = properties.remove(PROPERTY_SERVICEPROVIDERSTATUSLEVEL);
    if (value != null)
    	m_serviceProviderStatusLevel = (StatusLevel)value;
    else
    	m_serviceProviderStatusLevel = StatusLevel.NONE;

    value = properties.remove(PROPERTY_STATUSLEVEL);
    if (value != null)
    	m_statusLevel = (StatusLevel)value;
    else
    	m_statusLevel = StatusLevel.NONE;

  }

  // Property: assignedStaffs
  protected static final String PROPERTY_ASSIGNEDSTAFFS = "assignedStaffs";

  @NFON_READ
  private String m_assignedStaffs;

  /**
   * The field is replaced only when strictOrLooseEquals treats the two values as different. The
   * same rule applies to each setter in this class.
   */
  public void setAssignedStaffs(
    String assignedStaffs)
  {
    if (!CompareHelper.strictOrLooseEquals(m_assignedStaffs, assignedStaffs, true))
    	m_assignedStaffs = assignedStaffs;
  }

  public String getAssignedStaffs()
  {
    return m_assignedStaffs;
  }

  // Property: capacity
  protected static final String PROPERTY_CAPACITY = "capacity";

  @NFON_READ
  private String m_capacity;

  public void setCapacity(
    String capacity)
  {
    if (!CompareHelper.strictOrLooseEquals(m_capacity, capacity, true))
    	m_capacity = capacity;
  }

  public String getCapacity()
  {
    return m_capacity;
  }

  // Property: serviceProviderShortname
  protected static final String PROPERTY_SERVICEPROVIDERSHORTNAME = "serviceProviderShortname";

  @NFON_READ
  private String m_serviceProviderShortname;

  public void setServiceProviderShortname(
    String serviceProviderShortname)
  {
    if (!CompareHelper.strictOrLooseEquals(m_serviceProviderShortname, serviceProviderShortname, true))
    	m_serviceProviderShortname = serviceProviderShortname;
  }

  public String getServiceProviderShortname()
  {
    return m_serviceProviderShortname;
  }

  // Property: serviceProviderStatusLevel
  protected static final String PROPERTY_SERVICEPROVIDERSTATUSLEVEL = "serviceProviderStatusLevel";

  @NFON_READ
  private StatusLevel m_serviceProviderStatusLevel;

  public void setServiceProviderStatusLevel(
    StatusLevel serviceProviderStatusLevel)
  {
    if (!CompareHelper.strictOrLooseEquals(m_serviceProviderStatusLevel, serviceProviderStatusLevel, true))
    	m_serviceProviderStatusLevel = serviceProviderStatusLevel;
  }

  public StatusLevel getServiceProviderStatusLevel()
  {
    return m_serviceProviderStatusLevel;
  }

  // Property: statusLevel
  protected static final String PROPERTY_STATUSLEVEL = "statusLevel";

  @NFON_READ
  private StatusLevel m_statusLevel;

  public void setStatusLevel(
    StatusLevel statusLevel)
  {
    if (!CompareHelper.strictOrLooseEquals(m_statusLevel, statusLevel, true))
    	m_statusLevel = statusLevel;
  }

  public StatusLevel getStatusLevel()
  {
    return m_statusLevel;
  }


  /**
   * Version for Java serialization. Changing it breaks reading of streams written with the old
   * value.
   */
  private static final long serialVersionUID = 20180810182227316L;


  /**
   * Cloning hook that delegates to the copy constructor and passes templateMode through unchanged.
   */
  protected N4Object _createClone(
    int templateMode)
  {
    return new AssignmentTemplateValue(
      this,
      templateMode);
  }

//- SupportsNFON implementation ----------------------------------------------------------------------------------------

	protected void serializeToNFON(NFONSerializerAPI nfonSerializerAPI)
	  throws IOException
	{
	  // Only null fields are skipped, so a status level at NONE is still written. A status level
	  // can be null here only through a setter or a copied template. The base class's values are
	  // written after these.
	  String assignedStaffs = m_assignedStaffs;
		if (assignedStaffs != null)
	    nfonSerializerAPI.serializeValue(PROPERTY_ASSIGNEDSTAFFS, assignedStaffs);

	  String capacity = m_capacity;
		if (capacity != null)
	    nfonSerializerAPI.serializeValue(PROPERTY_CAPACITY, capacity);

	  String serviceProviderShortname = m_serviceProviderShortname;
		if (serviceProviderShortname != null)
	    nfonSerializerAPI.serializeValue(PROPERTY_SERVICEPROVIDERSHORTNAME, serviceProviderShortname);

	  StatusLevel serviceProviderStatusLevel = m_serviceProviderStatusLevel;
		if (serviceProviderStatusLevel != null)
	    nfonSerializerAPI.serializeValue(PROPERTY_SERVICEPROVIDERSTATUSLEVEL, serviceProviderStatusLevel);

	  StatusLevel statusLevel = m_statusLevel;
		if (statusLevel != null)
	    nfonSerializerAPI.serializeValue(PROPERTY_STATUSLEVEL, statusLevel);

	  super.serializeToNFON(nfonSerializerAPI);
	}

	public void toNFON(NFONSerializerAPI nfonSerializerAPI)
	  throws IOException
	{
		// The type tag is written before any property.
		nfonSerializerAPI.serializeValue("@type", "n4.ui.templates.resources.AssignmentTemplateValue");
	  serializeToNFON(nfonSerializerAPI);
	}


}
