package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A representative of an organization.
 */
public class OrganizationRepresentative extends SimpleDataObject implements SupportsNFON
{
	/**
	 * Part of the Java serialization contract; changing it makes previously serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = 20170622175524279L;



	/**
	 * Property name cache for 'jobFunction' property.
	 */
	protected static final String PROPERTY_JOBFUNCTION = "jobFunction";

	/**
	 * Property name cache for 'jobTitle' property.
	 */
	protected static final String PROPERTY_JOBTITLE = "jobTitle";

	/**
	 * Property name cache for 'name' property.
	 */
	protected static final String PROPERTY_NAME = "name";

	/**
	 * Property name cache for 'representative' property.
	 */
	protected static final String PROPERTY_REPRESENTATIVE = "representative";
	

	/**
	 * Construct a new empty instance.
	 */
	public OrganizationRepresentative()
	{
	}


	/**
	 * Creates an organization representative with the name.
	 *
	 * @param name The name.
	 */
	public OrganizationRepresentative(Name name)
	{
		// A null name leaves the field unset, so the instance then matches one built by the
		// no-argument constructor.
		if(name != null)
		{
			// m_name is still null at this point, so null is passed as the previous value.
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}
	}
		
	/**
	 * Copy constructor
	 * 
	 * @param source Source object from where the values will be copied into this object
	 * @param copyMode Copy mode indicator
	 */
	protected OrganizationRepresentative(OrganizationRepresentative source, int copyMode)
	{
		super(source, copyMode);
		// Job function and representative are assigned by reference and shared with the source.
		// Job title and name go through cloneCopy with the same copyMode.
		m_jobFunction = source.m_jobFunction;
		m_jobTitle = checkProperty(PROPERTY_JOBTITLE, null, cloneCopy(source.m_jobTitle, copyMode));
		m_name = checkProperty(PROPERTY_NAME, null, cloneCopy(source.m_name, copyMode));
		m_representative = source.m_representative;
	}
	
	/**
	 * Creates an object of the exact type of this object.
	 */
	@Override
	protected N4Object _createClone(int copyMode)
	{
		return new OrganizationRepresentative(this, copyMode);
	}



	/**
	 * Construct a new instance from the passed map, represents children of an enclosing object.
	 * @param properties the passed map.
	 */
	public OrganizationRepresentative(Map<String, Object> properties)
	{
		// The emptiness test below runs after the superclass constructor, so it sees only what
		// that constructor left in the map.
		super(properties);

		// An empty map leaves every field of this class null.
		if(properties.isEmpty())
		{
			return;
		}

		// Each recognised key is removed from the caller's map, so this constructor changes the
		// map it is given. A key that is missing or mapped to null leaves its field null. A value
		// of the wrong type throws ClassCastException.
		Object prop = properties.remove(PROPERTY_JOBFUNCTION);
		if(prop != null)
		{
			m_jobFunction = checkProperty(PROPERTY_JOBFUNCTION, null, (JobFunction)prop);
		}
		
		prop = properties.remove(PROPERTY_JOBTITLE);
		if(prop != null)
		{
			m_jobTitle = checkProperty(PROPERTY_JOBTITLE, null, (JobTitle)prop);
		}
		
		prop = properties.remove(PROPERTY_NAME);
		if(prop != null)
		{
			m_name = checkProperty(PROPERTY_NAME, null, (Name)prop);
		}
		
		prop = properties.remove(PROPERTY_REPRESENTATIVE);
		if(prop != null)
		{
			// The generic cast is unchecked: only the raw IDORef type is verified at runtime, not
			// its type arguments.
			m_representative = checkProperty(PROPERTY_REPRESENTATIVE, null, (IDORef<IndividualContact, ProfessionalIdentity>)prop);
		}
	}

	/**
	 * @see com.n4.framework.model.N4Object#strictEquals(Object)
	 */
	public boolean strictEquals(Object object)
	{
		if(this == object)
		{
			return true;
		}

		// Instances of subclasses also pass this test and are then compared on the fields below.
		if(object == null || !(object instanceof OrganizationRepresentative))
		{
			return false;
		}

		return attributesEquals((OrganizationRepresentative)object, true);
	}
	/**
	 * @see com.n4.framework.model.N4Object#looseEquals(Object)
	 */
	public boolean looseEquals(Object object)
	{
		if(this == object)
		{
			return true;
		}

		if(object == null || !(object instanceof OrganizationRepresentative))
		{
			return false;
		}

		return attributesEquals((OrganizationRepresentative)object, false);
	}
	
	/**
	 * Compares the four fields of this class first and returns false on the first difference. The
	 * strict flag is passed unchanged to each comparison and to the superclass.
	 */
	protected boolean attributesEquals(OrganizationRepresentative obj, boolean strict)
	{
		if(!CompareHelper.strictOrLooseEquals(m_jobFunction, obj.m_jobFunction, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_jobTitle, obj.m_jobTitle, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_name, obj.m_name, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_representative, obj.m_representative, strict)) return false;
		
		return super.attributesEquals(obj, strict);
	}




	/**
	 * The classification of the job function.
	 *
	 * @param jobFunction the job function.
	 */
	public void setJobFunction(JobFunction jobFunction)
	{
		// Every setter checks immutability first. It then hands the assignment to
		// checkAndSetChangedValue as a lambda, so the field is written only through that call.
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_JOBFUNCTION, m_jobFunction, jobFunction,
			(value) -> m_jobFunction = value);
	}

	/**
	 * Json path: jobFunction
	 * @return the job function.
	 */
	public JobFunction getJobFunction()
	{
		return m_jobFunction;
	}


	/**
	 * The title of the job function.
	 *
	 * @param jobTitle the job title.
	 */
	public void setJobTitle(JobTitle jobTitle)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_JOBTITLE, m_jobTitle, jobTitle,
			(value) -> m_jobTitle = value);
	}

	/**
	 * Json path: jobTitle
	 * @return the job title.
	 */
	public JobTitle getJobTitle()
	{
		return m_jobTitle;
	}


	/**
	 * The name of the representative.
	 *
	 * @param name the name.
	 */
	public void setName(Name name)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_NAME, m_name, name,
			(value) -> m_name = value);
	}

	/**
	 * Json path: name
	 * @return the name.
	 */
	public Name getName()
	{
		return m_name;
	}


	/**
	 * The reference to the contact that represents this representative.
	 *
	 * @param representative the representative.
	 */
	public void setRepresentative(IDORef<IndividualContact, ProfessionalIdentity> representative)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_REPRESENTATIVE, m_representative, representative,
			(value) -> m_representative = value);
	}

	/**
	 * Json path: representative
	 * @return the representative.
	 */
	public IDORef<IndividualContact, ProfessionalIdentity> getRepresentative()
	{
		return m_representative;
	}

	
	@Override
	protected void observingChanged(boolean isObserved)
	{
		// Only job title and name are passed to the observation check; job function and
		// representative are not.
		checkForObserving(isObserved, PROPERTY_JOBTITLE, m_jobTitle);
		checkForObserving(isObserved, PROPERTY_NAME, m_name);
		super.observingChanged(isObserved);
	}
	
	/**
	* @see com.n4.framework.model.SupportsNFON#serializeToNFON(NFONSerializerAPI)
	*/
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		// Null fields are skipped, so after a round trip through the map constructor they come
		// back as null again.
		if(m_jobFunction != null)
		{
			serializer.serializeValue(PROPERTY_JOBFUNCTION, m_jobFunction);
		}
		
		if(m_jobTitle != null)
		{
			serializer.serializeValue(PROPERTY_JOBTITLE, m_jobTitle);
		}
		
		if(m_name != null)
		{
			serializer.serializeValue(PROPERTY_NAME, m_name);
		}
		
		if(m_representative != null)
		{
			serializer.serializeValue(PROPERTY_REPRESENTATIVE, m_representative);
		}
		
		// Fields of this class are written before those of the superclass.
		super.serializeToNFON(serializer);
	}

	/*
	 * @see com.n4.framework.model.SupportsNFON#toNFON(NFONSerializerAPI)
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		//first value is always its full qualified type string
		serializer.serializeValue("@type", "n4.model.common.OrganizationRepresentative");
		// The type tag is written before any property value.
		serializeToNFON(serializer);
	}
	
	
	@NFON_READ
	private Name m_name;

	@NFON_READ
	private JobFunction m_jobFunction;

	@NFON_READ
	private JobTitle m_jobTitle;

	@NFON_READ
	private IDORef<IndividualContact, ProfessionalIdentity> m_representative;
}
