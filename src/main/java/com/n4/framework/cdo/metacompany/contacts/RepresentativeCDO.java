package com.n4.framework.cdo.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * CustomDataObject describing a representative.
 */
public class RepresentativeCDO extends CustomDataObject implements SupportsNFON
{
	/**
	 * Unlike RelationshipCDO, this class has no platform defaults, so all four properties start as
	 * null.
	 */
	private static final long serialVersionUID = 20181025110847446L;

	protected static final String PROPERTY_ACTIVATIONDATE = "activationDate";
	@NFON_READ
	private DateTime m_activationDate;

	protected static final String PROPERTY_CONTACTCDO = "contactCDO";
	@NFON_READ
	private IndividualContactCDO m_contactCDO;

	protected static final String PROPERTY_DEACTIVATIONDATE = "deactivationDate";
	@NFON_READ
	private DateTime m_deactivationDate;

	protected static final String PROPERTY_PROFESSIONALIDENTITY = "professionalIdentity";
	@NFON_READ
	private ProfessionalIdentity m_professionalIdentity;

	/**
	 * Creates an instance with default values.
	 */
	public RepresentativeCDO()
	{
		super();
	}

    /**
     * A protected constructor given an instance to copy and the mode level of the clone.
     *
     * @param source instance from which attributes are copied.
     * @param mode   mode of the clone.
     */
    protected RepresentativeCDO(RepresentativeCDO source, int mode)
    {
        super(source, mode);
        // Every field here is object-valued, so all of them go through cloneCopy with the given
        // mode.
        m_activationDate = N4Object.cloneCopy(source.m_activationDate, mode);
        m_contactCDO = N4Object.cloneCopy(source.m_contactCDO, mode);
        m_deactivationDate = N4Object.cloneCopy(source.m_deactivationDate, mode);
        m_professionalIdentity = N4Object.cloneCopy(source.m_professionalIdentity, mode);
        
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
        return new RepresentativeCDO(this, mode);
    }

	/**
	 * Create an instance based on a name value map.
	 */
	public RepresentativeCDO(Map<String,Object> nameValueMap)
	{
		super(nameValueMap);

		// An empty map leaves every property null. No defaults exist to apply.
		if (nameValueMap.isEmpty())
		{
			return;
		}

		// Each consumed entry is removed from the caller's map. A value of the wrong type throws
		// ClassCastException at the cast.
		Object activationDate = nameValueMap.remove(PROPERTY_ACTIVATIONDATE);
		if (null != activationDate)
		{
			m_activationDate = checkProperty(PROPERTY_ACTIVATIONDATE, null, (DateTime)activationDate);
		}

		Object contactCDO = nameValueMap.remove(PROPERTY_CONTACTCDO);
		if (null != contactCDO)
		{
			// This property holds an IndividualContactCDO, not the IndividualContact that
			// RelationshipCDO holds.
			m_contactCDO = checkProperty(PROPERTY_CONTACTCDO, null, (IndividualContactCDO)contactCDO);
		}

		Object deactivationDate = nameValueMap.remove(PROPERTY_DEACTIVATIONDATE);
		if (null != deactivationDate)
		{
			m_deactivationDate = checkProperty(PROPERTY_DEACTIVATIONDATE, null, (DateTime)deactivationDate);
		}

		Object professionalIdentity = nameValueMap.remove(PROPERTY_PROFESSIONALIDENTITY);
		if (null != professionalIdentity)
		{
			m_professionalIdentity = checkProperty(PROPERTY_PROFESSIONALIDENTITY, null, (ProfessionalIdentity)professionalIdentity);
		}

	}

  /**
   * Returns true if and only if the specified object is an instance of the same class as this object that contains
	 * identical attribute values.
   */
  @Override
  public boolean strictEquals(Object o)
  {
    return this == o || ((o != null) && (o instanceof RepresentativeCDO) && attributesEquals((RepresentativeCDO) o, true));
  }

  /**
   * Returns true if and only if the specified object is an instance of the same class as this object that contains
	 * attribute values that are loosely equal.
   */
  @Override
  public boolean looseEquals(Object o)
  {
    return this == o || ((o != null) && (o instanceof RepresentativeCDO) && attributesEquals((RepresentativeCDO) o, false));
  }

  /**
   * Compares the attribute values of this object to those of the specified object.
   *
   * @param subject       The object with which to compare.
   * @param strictEquals  If true, attributes are compared strictly, otherwise loosely.
   *
   * @return true if attributes are equal, otherwise false.
   */
  protected boolean attributesEquals(RepresentativeCDO subject, boolean strictEquals)
  {
    // Fields are compared in declaration order, and the first mismatch returns false. Superclass
    // attributes are compared last.
    if (!CompareHelper.strictOrLooseEquals(m_activationDate, subject.m_activationDate, strictEquals))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_contactCDO, subject.m_contactCDO, strictEquals))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_deactivationDate, subject.m_deactivationDate, strictEquals))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_professionalIdentity, subject.m_professionalIdentity, strictEquals))
    {
      return false;
    }
    
    return super.attributesEquals(subject, strictEquals);
  }

	public void setActivationDate(DateTime activationDate)
	{
		// The field changes only through the callback, so checkAndSetChangedValue controls whether
		// the new value is stored.
		checkAndSetChangedValue(PROPERTY_ACTIVATIONDATE, m_activationDate, activationDate,
				newValue -> m_activationDate = newValue);
	}

	public DateTime getActivationDate()
	{
		return m_activationDate;
	}

	public void setContactCDO(IndividualContactCDO contactCDO)
	{
		checkAndSetChangedValue(PROPERTY_CONTACTCDO, m_contactCDO, contactCDO, newValue -> m_contactCDO = newValue);
	}

	public IndividualContactCDO getContactCDO()
	{
		return m_contactCDO;
	}

	public void setDeactivationDate(DateTime deactivationDate)
	{
		checkAndSetChangedValue(PROPERTY_DEACTIVATIONDATE, m_deactivationDate, deactivationDate,
				newValue -> m_deactivationDate = newValue);
	}

	public DateTime getDeactivationDate()
	{
		return m_deactivationDate;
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

	@Override
	protected void observingChanged(boolean isObserving)
	{
		// All four properties are object-valued, so each is passed on for observing. A property
		// added later needs its own line here.
		checkForObserving(isObserving, PROPERTY_ACTIVATIONDATE, m_activationDate);
		checkForObserving(isObserving, PROPERTY_CONTACTCDO, m_contactCDO);
		checkForObserving(isObserving, PROPERTY_DEACTIVATIONDATE, m_deactivationDate);
		checkForObserving(isObserving, PROPERTY_PROFESSIONALIDENTITY, m_professionalIdentity);

		super.observingChanged(isObserving);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException
	{

		// Null properties are omitted, and the map constructor leaves a missing entry null, so
		// nulls round-trip as nulls.
		if (null != m_activationDate)
		{
			nfonSerializer.serializeValue(PROPERTY_ACTIVATIONDATE, m_activationDate);
		}

		if (null != m_contactCDO)
		{
			nfonSerializer.serializeValue(PROPERTY_CONTACTCDO, m_contactCDO);
		}

		if (null != m_deactivationDate)
		{
			nfonSerializer.serializeValue(PROPERTY_DEACTIVATIONDATE, m_deactivationDate);
		}

		if (null != m_professionalIdentity)
		{
			nfonSerializer.serializeValue(PROPERTY_PROFESSIONALIDENTITY, m_professionalIdentity);
		}

		// Own properties come first, then the superclass's.
		super.serializeToNFON(nfonSerializer);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI nfon) throws IOException
	{
		// The type tag is a fixed string, independent of the Java class name, and is written
		// before any property.
		nfon.serializeValue("@type", "n4.cdo.metacompany.contacts.RepresentativeCDO");
		serializeToNFON(nfon);
	}
}
