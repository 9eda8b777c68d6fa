package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * An organization or one of its departments.
 */
public class OrganizationalEntityRef extends EntityRef implements SupportsNFON
{
	/**
	 * Part of the Java serialization contract; changing it makes previously serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = 20170622175524281L;



	/**
	 * Property name cache for 'department' property.
	 */
	protected static final String PROPERTY_DEPARTMENT = "department";

	/**
	 * Property name cache for 'organizationContact' property.
	 */
	protected static final String PROPERTY_ORGANIZATIONCONTACT = "organizationContact";

	/**
	 * Property name cache for 'organizationName' property.
	 */
	protected static final String PROPERTY_ORGANIZATIONNAME = "organizationName";

	/**
	 * Property name cache for 'organizationRepresentatives' property.
	 */
	protected static final String PROPERTY_ORGANIZATIONREPRESENTATIVES = "organizationRepresentatives";
	

	/**
	 * Construct a new empty instance.
	 */
	public OrganizationalEntityRef()
	{
		// The representatives list is final, so every constructor path must assign it exactly
		// once. New instances start with an empty list instead of null.
		_setupPropertyDefaults();
		m_organizationRepresentatives = new ContentDataList<OrganizationRepresentative>(this);
	}


	/**
	 * Creates a new organizational entity reference with the provided organization name.
	 *
	 * @param organizationName The organization name.
	 */
	public OrganizationalEntityRef(OrganizationName organizationName)
	{
		// Same setup as the no-argument constructor, done before the name is applied.
		_setupPropertyDefaults();
		m_organizationRepresentatives = new ContentDataList<OrganizationRepresentative>(this);
		
		if(organizationName != null)
		{
			// m_organizationName is still null here, so null is passed as the previous value. A
			// null argument leaves the name unset.
			m_organizationName = checkProperty(PROPERTY_ORGANIZATIONNAME, m_organizationName, organizationName);			
		}
	}
		
	/**
	 * Copy constructor
	 * 
	 * @param source Source object from where the values will be copied into this object
	 * @param copyMode Copy mode indicator
	 */
	protected OrganizationalEntityRef(OrganizationalEntityRef source, int copyMode)
	{
		super(source, copyMode);
		m_department = checkProperty(PROPERTY_DEPARTMENT, null, cloneCopy(source.m_department, copyMode));
		// The organization contact reference is shared with the source. Department, organization
		// name and the representatives list are copied through cloneCopy using copyMode.
		m_organizationContact = source.m_organizationContact;
		m_organizationName = checkProperty(PROPERTY_ORGANIZATIONNAME, null, cloneCopy(source.m_organizationName, copyMode));
		// Unchecked cast: only the raw ContentDataList type is verified at runtime, not its
		// element type.
		m_organizationRepresentatives = checkProperty(PROPERTY_ORGANIZATIONREPRESENTATIVES, null, cloneCopy(source.m_organizationRepresentatives, copyMode));
	}
	
	/**
	 * Creates an object of the exact type of this object.
	 */
	@Override
	protected N4Object _createClone(int copyMode)
	{
		return new OrganizationalEntityRef(this, copyMode);
	}



	/**
	 * Construct a new instance from the passed map, represents children of an enclosing object.
	 * @param properties the passed map.
	 */
	public OrganizationalEntityRef(Map<String, Object> properties)
	{
		// The emptiness test runs after the superclass constructor, so it sees only what that
		// constructor left in the map.
		super(properties);

		if(properties.isEmpty())
		{
			// This early return must still assign the final list, or the constructor would not
			// compile.
			_setupPropertyDefaults();
			m_organizationRepresentatives = new ContentDataList<OrganizationRepresentative>(this);
			return;
		}

		// Each recognised key is removed from the caller's map. Missing or null entries leave the
		// field null, and a value of the wrong type throws ClassCastException.
		Object prop = properties.remove(PROPERTY_DEPARTMENT);
		if(prop != null)
		{
			m_department = checkProperty(PROPERTY_DEPARTMENT, null, (Department)prop);
		}
		
		prop = properties.remove(PROPERTY_ORGANIZATIONCONTACT);
		if(prop != null)
		{
			// Unchecked generic cast: the type argument of PDORef is not verified at runtime.
			m_organizationContact = checkProperty(PROPERTY_ORGANIZATIONCONTACT, null, (PDORef<OrganizationContact>)prop);
		}
		
		prop = properties.remove(PROPERTY_ORGANIZATIONNAME);
		if(prop != null)
		{
			m_organizationName = checkProperty(PROPERTY_ORGANIZATIONNAME, null, (OrganizationName)prop);
		}
		
		// A map without this key still gets an empty list, matching the other constructors.
		prop = properties.remove(PROPERTY_ORGANIZATIONREPRESENTATIVES);
		if(prop != null)
		{
			m_organizationRepresentatives = checkProperty(PROPERTY_ORGANIZATIONREPRESENTATIVES, null, new ContentDataList<OrganizationRepresentative>(this, (DataList<OrganizationRepresentative>)prop));
		}
		else
		{
			m_organizationRepresentatives = new ContentDataList<OrganizationRepresentative>(this);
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
		if(object == null || !(object instanceof OrganizationalEntityRef))
		{
			return false;
		}

		return attributesEquals((OrganizationalEntityRef)object, true);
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

		if(object == null || !(object instanceof OrganizationalEntityRef))
		{
			return false;
		}

		return attributesEquals((OrganizationalEntityRef)object, false);
	}
	
	/**
	 * Compares the four fields of this class first and stops at the first difference. The strict
	 * flag is passed unchanged to each comparison and to the superclass.
	 */
	protected boolean attributesEquals(OrganizationalEntityRef obj, boolean strict)
	{
		if(!CompareHelper.strictOrLooseEquals(m_department, obj.m_department, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_organizationContact, obj.m_organizationContact, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_organizationName, obj.m_organizationName, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_organizationRepresentatives, obj.m_organizationRepresentatives, strict)) return false;
		
		return super.attributesEquals(obj, strict);
	}




	/**
	 * Set the department.
	 *
	 * @param department the department.
	 */
	public void setDepartment(Department department)
	{
		// Every setter checks immutability first and writes its field only through the lambda
		// given to checkAndSetChangedValue.
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_DEPARTMENT, m_department, department,
			(value) -> m_department = value);
	}

	/**
	 * Json path: department
	 * @return the department.
	 */
	public Department getDepartment()
	{
		return m_department;
	}


	/**
	 * A reference to the organization contact of the organization.
	 *
	 * @param organizationContact the organization contact.
	 */
	public void setOrganizationContact(PDORef<OrganizationContact> organizationContact)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_ORGANIZATIONCONTACT, m_organizationContact, organizationContact,
			(value) -> m_organizationContact = value);
	}

	/**
	 * Json path: organizationContact
	 * @return the organization contact.
	 */
	public PDORef<OrganizationContact> getOrganizationContact()
	{
		return m_organizationContact;
	}


	/**
	 * The name of the organization.
	 *
	 * @param organizationName the organization name.
	 */
	public void setOrganizationName(OrganizationName organizationName)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_ORGANIZATIONNAME, m_organizationName, organizationName,
			(value) -> m_organizationName = value);
	}

	/**
	 * Json path: organizationName
	 * @return the organization name.
	 */
	public OrganizationName getOrganizationName()
	{
		return m_organizationName;
	}

	
	/**
	 * Persons representing the organization as <em>OrganizationRepresentative</em>.
	 * 
	 * @return list of representatives.
	 */
	public DataList<OrganizationRepresentative> getOrganizationRepresentatives()
	{
		// Returns the stored list itself, not a copy. There is no setter, so callers change the
		// representatives only through this reference.
		return m_organizationRepresentatives;
	}
	
	
	@Override
	protected void observingChanged(boolean isObserved)
	{
		checkForObserving(isObserved, PROPERTY_DEPARTMENT, m_department);
		checkForObserving(isObserved, PROPERTY_ORGANIZATIONNAME, m_organizationName);
		// The organization contact is not registered for observation, unlike the other three
		// properties.
		checkForObserving(isObserved, PROPERTY_ORGANIZATIONREPRESENTATIVES, m_organizationRepresentatives);
		super.observingChanged(isObserved);
	}
	
	/**
	 * @see com.n4.framework.model.SupportsNFON#serializeToNFON(NFONSerializerAPI)
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		if(m_department != null)
		{
			serializer.serializeValue(PROPERTY_DEPARTMENT, m_department);
		}
		
		if(m_organizationContact != null)
		{
			serializer.serializeValue(PROPERTY_ORGANIZATIONCONTACT, m_organizationContact);
		}
		
		if(m_organizationName != null)
		{
			serializer.serializeValue(PROPERTY_ORGANIZATIONNAME, m_organizationName);
		}
		
		// Unlike the other properties, the list is written without a null check, so an empty list
		// is still serialized.
		serializer.serializeValue(PROPERTY_ORGANIZATIONREPRESENTATIVES, m_organizationRepresentatives);
		
		super.serializeToNFON(serializer);
	}

	/*
	 * @see com.n4.framework.model.SupportsNFON#toNFON(NFONSerializerAPI)
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		//first value is always its full qualified type string
		serializer.serializeValue("@type", "n4.model.common.OrganizationalEntityRef");
		// The type tag is written before any property value.
		serializeToNFON(serializer);
	}
	
	
	@NFON_READ
	private OrganizationName m_organizationName;

	@NFON_READ
	private Department m_department;

	@NFON_READ
	private PDORef<OrganizationContact> m_organizationContact;

	@NFON_READ
	private final ContentDataList<OrganizationRepresentative> m_organizationRepresentatives;


	/**
	 * No property of this class has a platform default, so there is nothing to set here.
	 */
	private final void _setupPropertyDefaults()
	{
	}
}
