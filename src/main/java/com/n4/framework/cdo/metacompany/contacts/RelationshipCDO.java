package com.n4.framework.cdo.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Date;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * CustomDataObject describing a relationship to an individual contact.
 */
public class RelationshipCDO extends CustomDataObject implements SupportsNFON
{
	
	/**
	 * Only the values in this map get a default. Every other property starts as null.
	 */
	private static final long serialVersionUID = 20181025110847442L;

	private static final Map<String,Object> s_platformDefaultValues = new HashMap<String,Object>();
	
	protected static final String PROPERTY_CONTACT = "contact";
	@NFON_READ
	private IndividualContact m_contact;

	protected static final String PROPERTY_ESTABLISHED = "established";
	@NFON_READ
	private Date m_established;

	protected static final String PROPERTY_PROFESSIONALIDENTITY = "professionalIdentity";
	@NFON_READ
	private ProfessionalIdentity m_professionalIdentity;

	protected static final String PROPERTY_SERVESASSUBSTITUTE = "servesAsSubstitute";
	@NFON_READ
	private Boolean m_servesAsSubstitute;

	protected static final String PROPERTY_TYPE = "type";
	@NFON_READ
	private Long m_type;

	static
	{
		// servesAsSubstitute is the one property with a platform default. A new instance reads
		// false, not null.
		s_platformDefaultValues.put(PROPERTY_SERVESASSUBSTITUTE, Boolean.FALSE);
	
	}

	/**
	 * Must run in every constructor except the copy constructor, which takes the value from the
	 * source instead.
	 */
	private final void _setupPropertyDefaults()
	{
		m_servesAsSubstitute = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_SERVESASSUBSTITUTE);
	}

	/**
	 * Creates an instance with default values.
	 */
	public RelationshipCDO()
	{
		super();
		_setupPropertyDefaults();
	}

	/**
	 * Creates an instance with default values and the given type.
	 */
	public RelationshipCDO(Long type)
	{
		// Defaults are applied before the type, so a given type never competes with a default.
		_setupPropertyDefaults();
		// A null type leaves m_type null rather than passing null to checkProperty.
		if (type != null)
		{
			m_type = checkProperty(PROPERTY_TYPE, m_type, type);
		}
		
	}

    /**
     * A protected constructor given an instance to copy and the mode level of the clone.
     *
     * @param source instance from which attributes are copied.
     * @param mode   mode of the clone.
     */
    protected RelationshipCDO(RelationshipCDO source, int mode)
    {
        super(source, mode);
        // Object-valued fields are copied through cloneCopy so the clone mode decides how deep the
        // copy goes.
        m_contact = N4Object.cloneCopy(source.m_contact, mode);
        m_established = N4Object.cloneCopy(source.m_established, mode);
        m_professionalIdentity = N4Object.cloneCopy(source.m_professionalIdentity, mode);
        // Boolean and Long are immutable, so sharing the reference is enough.
        m_servesAsSubstitute = source.m_servesAsSubstitute;
        m_type = source.m_type;
        
    }

    /**
     * Creates an instance of this class.
     *
     * @param mode An integer value which indicates mode of the clone.
     *
     * @return N4Object a clone of this N4Object.
     */
    @Override
    protected N4Object _createClone(int mode)
    {
        return new RelationshipCDO(this, mode);
    }

	/**
	 * Create an instance based on a name value map.
	 */
	public RelationshipCDO(Map<String,Object> nameValueMap)
	{
		super(nameValueMap);

		// An empty map gets the same defaults as the no-argument constructor, then stops.
		if (nameValueMap.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}

		// Each consumed entry is removed from the caller's map. An entry of the wrong type throws
		// ClassCastException at the cast.
		Object contact = nameValueMap.remove(PROPERTY_CONTACT);
		if (null != contact)
		{
			m_contact = checkProperty(PROPERTY_CONTACT, null, (IndividualContact)contact);
		}

		Object established = nameValueMap.remove(PROPERTY_ESTABLISHED);
		if (null != established)
		{
			m_established = checkProperty(PROPERTY_ESTABLISHED, null, (Date)established);
		}

		Object professionalIdentity = nameValueMap.remove(PROPERTY_PROFESSIONALIDENTITY);
		if (null != professionalIdentity)
		{
			m_professionalIdentity = checkProperty(PROPERTY_PROFESSIONALIDENTITY, null, (ProfessionalIdentity)professionalIdentity);
		}

		// A missing or null entry falls back to the platform default. For every other property a
		// missing entry leaves the field null.
		Object servesAsSubstitute = nameValueMap.remove(PROPERTY_SERVESASSUBSTITUTE);
		if (null != servesAsSubstitute)
		{
			m_servesAsSubstitute = checkProperty(PROPERTY_SERVESASSUBSTITUTE, null, (Boolean)servesAsSubstitute);
		}
		else
			m_servesAsSubstitute = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_SERVESASSUBSTITUTE);

		Object type = nameValueMap.remove(PROPERTY_TYPE);
		if (null != type)
		{
			m_type = checkProperty(PROPERTY_TYPE, null, (Long)type);
		}

	}

  /**
   * Returns true if and only if the specified object is an instance of the same class as this object that contains
	 * identical attribute values.
   */
  @Override
  public boolean strictEquals(Object o)
  {
    return this == o || ((o != null) && (o instanceof RelationshipCDO) && attributesEquals((RelationshipCDO) o, true));
  }

  /**
   * Returns true if and only if the specified object is an instance of the same class as this object that contains
	 * attribute values that are loosely equal.
   */
  @Override
  public boolean looseEquals(Object o)
  {
    return this == o || ((o != null) && (o instanceof RelationshipCDO) && attributesEquals((RelationshipCDO) o, false));
  }

  /**
   * Compares the attribute values of this object to those of the specified object.
   *
   * @param subject       The object with which to compare.
   * @param strictEquals  If true, attributes are compared strictly, otherwise loosely.
   *
   * @return true if attributes are equal, otherwise false.
   */
  protected boolean attributesEquals(RelationshipCDO subject, boolean strictEquals)
  {
    // Fields are compared in declaration order, and the first mismatch ends the comparison.
    // Superclass attributes are checked last.
    if (!CompareHelper.strictOrLooseEquals(m_contact, subject.m_contact, strictEquals))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_established, subject.m_established, strictEquals))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_professionalIdentity, subject.m_professionalIdentity, strictEquals))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_servesAsSubstitute, subject.m_servesAsSubstitute, strictEquals))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_type, subject.m_type, strictEquals))
    {
      return false;
    }
    
    return super.attributesEquals(subject, strictEquals);
  }

	public void setContact(IndividualContact contact)
	{
		// The field is written only inside the callback, so checkAndSetChangedValue decides
		// whether the assignment happens.
		checkAndSetChangedValue(PROPERTY_CONTACT, m_contact, contact, newValue -> m_contact = newValue);
	}

	public IndividualContact getContact()
	{
		return m_contact;
	}

	public void setEstablished(Date established)
	{
		checkAndSetChangedValue(PROPERTY_ESTABLISHED, m_established, established, newValue -> m_established = newValue);
	}

	public Date getEstablished()
	{
		return m_established;
	}

	public void setProfessionalIdentity(ProfessionalIdentity professionalIdentity)
	{
		checkAndSetChangedValue(PROPERTY_PROFESSIONALIDENTITY, m_professionalIdentity, professionalIdentity,
				newValue -> m_professionalIdentity = newValue);
	}

	public ProfessionalIdentity getProfessionalIdentity()
	{
		return m_professionalIdentity;
	}

	public void setServesAsSubstitute(Boolean servesAsSubstitute)
	{
		checkAndSetChangedValue(PROPERTY_SERVESASSUBSTITUTE, m_servesAsSubstitute, servesAsSubstitute,
				newValue -> m_servesAsSubstitute = newValue);
	}

	public Boolean getServesAsSubstitute()
	{
		return m_servesAsSubstitute;
	}

	public void setType(Long type)
	{
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, newValue -> m_type = newValue);
	}

	public Long getType()
	{
		return m_type;
	}

	@Override
	protected void observingChanged(boolean isObserving)
	{
		// Only the object-valued properties are passed here. The Boolean and Long fields are not.
		checkForObserving(isObserving, PROPERTY_CONTACT, m_contact);
		checkForObserving(isObserving, PROPERTY_ESTABLISHED, m_established);
		checkForObserving(isObserving, PROPERTY_PROFESSIONALIDENTITY, m_professionalIdentity);

		super.observingChanged(isObserving);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException
	{

		// Null properties are left out of the output. An omitted servesAsSubstitute reads back
		// through the map constructor as the default, false, not as null.
		if (null != m_contact)
		{
			nfonSerializer.serializeValue(PROPERTY_CONTACT, m_contact);
		}

		if (null != m_established)
		{
			nfonSerializer.serializeValue(PROPERTY_ESTABLISHED, m_established);
		}

		if (null != m_professionalIdentity)
		{
			nfonSerializer.serializeValue(PROPERTY_PROFESSIONALIDENTITY, m_professionalIdentity);
		}

		if (null != m_servesAsSubstitute)
		{
			nfonSerializer.serializeValue(PROPERTY_SERVESASSUBSTITUTE, m_servesAsSubstitute);
		}

		if (null != m_type)
		{
			nfonSerializer.serializeValue(PROPERTY_TYPE, m_type);
		}

		// This class's properties are written before the superclass's.
		super.serializeToNFON(nfonSerializer);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI nfon) throws IOException
	{
		// The type tag is a fixed string written ahead of all properties. Renaming or moving the
		// class does not change it.
		nfon.serializeValue("@type", "n4.cdo.metacompany.contacts.RelationshipCDO");
		serializeToNFON(nfon);
	}
}
