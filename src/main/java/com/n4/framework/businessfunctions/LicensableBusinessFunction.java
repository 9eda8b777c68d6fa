package com.n4.framework.businessfunctions;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A business concept/area/object that can be licensed.
 **/
public class LicensableBusinessFunction extends IdentifiableDataObject implements SupportsNFON
{
	/**
	 * These names identify properties in checkProperty and checkAndSetChangedValue, and they equal
	 * the serialized keys.
	 */
	protected static final String PROPERTY_CLIPART = "clipart";
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_LICENSECUWOSTARTURL = "licenseCUWOStartURL";
	protected static final String PROPERTY_NAME = "name";
	private final static long serialVersionUID = 20200313171623721L;
	@NFON_READ private String m_clipart;
	@NFON_READ private String m_description;
	@NFON_READ private String m_licenseCUWOStartURL;
	@NFON_READ private String m_name;

	/**
	 * Constructor. 
	 * Initializes all properties/members to their default values.
	 */
	public LicensableBusinessFunction()
	{
	}

	/**
	 * Constructor.
	 * Initializes all properties/members explicitly if parameters not NULL.
	 * A NULL parameter will leave the corresponding property/member uninitialized, i.e. at its default value. 
	 * @param clipart property clipart. 
	 * Clipart of the business concept/area/object.
	 * @param description property description. 
	 * Description of the business concept/area/object.
	 * @param licenseCUWOStartURL property licenseCUWOStartURL. 
	 * URL of the CUWO to start for licensing.
	 * @param name property name. 
	 * Name of the business concept/area/object.
	 */
	public LicensableBusinessFunction(String clipart, String description, String licenseCUWOStartURL, String name)
	{
		// Each non-null argument goes through checkProperty with its property name and the current
		// field value, which is still null at this point.
		if(clipart != null) m_clipart = checkProperty(PROPERTY_CLIPART, m_clipart, clipart);
		if(description != null) m_description = checkProperty(PROPERTY_DESCRIPTION, m_description, description);
		if(licenseCUWOStartURL != null) m_licenseCUWOStartURL = checkProperty(PROPERTY_LICENSECUWOSTARTURL, m_licenseCUWOStartURL, licenseCUWOStartURL);
		if(name != null) m_name = checkProperty(PROPERTY_NAME, m_name, name);
	}

	/**
	 * Protected clone constructor.
	 * Copies all properties/members.
	 */
	protected LicensableBusinessFunction(LicensableBusinessFunction source, int cloneFlags)
	{
		// The base class copies its own state first. The four String fields are then shared, which
		// is enough because Strings are immutable.
		super(source, cloneFlags);
		m_clipart = source.m_clipart;
		m_description = source.m_description;
		m_licenseCUWOStartURL = source.m_licenseCUWOStartURL;
		m_name = source.m_name;
	}

	/**
	 * Overwrite this to be able to clone in subclasses. Otherwise a clone's technical type would be this type but what you want is the clone type to match your subclass type.
	 * @return A clone
	 */
	@Override
	protected N4Object _createClone(int cloneFlags)
	{
		return new LicensableBusinessFunction(this, cloneFlags);
	}

	/* CTOR for NFON-based serialization */
	public LicensableBusinessFunction(Map<String, Object> initProperties)
	{
		// The base constructor gets the map before the emptiness check, so base properties are
		// read from it even when this constructor then returns early.
		super(initProperties);
		if(initProperties.isEmpty()) return;

		Object property = initProperties.remove("clipart");
		// The old value passed is null because nothing has been set yet.
		if(property != null) m_clipart = checkProperty(PROPERTY_CLIPART, null, (String)property);
		property = initProperties.remove("description");
		if(property != null) m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String)property);
		property = initProperties.remove("licenseCUWOStartURL");
		if(property != null) m_licenseCUWOStartURL = checkProperty(PROPERTY_LICENSECUWOSTARTURL, null, (String)property);
		property = initProperties.remove("name");
		if(property != null) m_name = checkProperty(PROPERTY_NAME, null, (String)property);
	}

	@Override
	public boolean strictEquals(Object cmp)
	{
		if(this == cmp) return true;
		if(cmp == null || !(cmp instanceof LicensableBusinessFunction)) return false;
		// Comparison is strict here. Any subclass instance passes the instanceof test and is
		// compared by attributes.
		return attributesEquals((LicensableBusinessFunction)cmp, true);
	}

	/**
	 * Own fields are compared first, stopping at the first mismatch, and the base attributes last.
	 * strict chooses between strict and loose comparison for every field.
	 */
	protected boolean attributesEquals(LicensableBusinessFunction other, boolean strict)
	{
		if(!CompareHelper.strictOrLooseEquals(m_clipart, other.m_clipart, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_description, other.m_description, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_licenseCUWOStartURL, other.m_licenseCUWOStartURL, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict)) return false;
		return super.attributesEquals(other, strict);
	}

	/**
	 * @param clipart property clipart. 
	 * Clipart of the business concept/area/object.
	 */
	public void setClipart(String clipart)
	{
		// checkImmutable runs before the value is touched.
		checkImmutable();
		// The field is assigned only through the lambda. checkAndSetChangedValue receives the old
		// and new values together with the property name.
		checkAndSetChangedValue(PROPERTY_CLIPART, m_clipart, clipart, (v) -> m_clipart = v);
	}

	public String getClipart()
	{
		return m_clipart;
	}

	/**
	 * @param description property description. 
	 * Description of the business concept/area/object.
	 */
	public void setDescription(String description)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, description, (v) -> m_description = v);
	}

	/**
	 * @return Description of the business concept/area/object.
	 */
	public String getDescription()
	{
		return m_description;
	}

	/**
	 * @param licenseCUWOStartURL property licenseCUWOStartURL. 
	 * URL of the CUWO to start for licensing.
	 */
	public void setLicenseCUWOStartURL(String licenseCUWOStartURL)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_LICENSECUWOSTARTURL, m_licenseCUWOStartURL, licenseCUWOStartURL, (v) -> m_licenseCUWOStartURL = v);
	}

	/**
	 * @return URL of the CUWO to start for licensing.
	 */
	public String getLicenseCUWOStartURL()
	{
		return m_licenseCUWOStartURL;
	}

	/**
	 * @param name property name. 
	 * Name of the business concept/area/object.
	 */
	public void setName(String name)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, name, (v) -> m_name = v);
	}

	public String getName()
	{
		return m_name;
	}

	/**
	 * Creates a DO reference to this DO, but only using the GUID properties.
	 * Subclasses that use other GUIDs must overwrite this method returning a different type.
	 * @return A reference to this DO.
	 */
	@Override
	public IDORef<? extends PersistableDataObject, LicensableBusinessFunction> getDOReference(boolean initDisplayFields)
	{
		// The result is typed as LicensableBusinessFunctionDORef.class, so callers that need the
		// concrete type can use getLicensableBusinessFunctionDOReference.
		return _getDOReference(LicensableBusinessFunctionDORef.class, initDisplayFields);
	}

	/**
	 * Creates a DO reference to this DO, but only using the GUID properties.
	 * Subclasses that use other GUIDs must overwrite this method returning a different type.
	 * @return A reference to this DO.
	 */
	public LicensableBusinessFunctionDORef getLicensableBusinessFunctionDOReference(boolean initDisplayFields)
	{
		// The cast relies on _getDOReference creating an instance of the class passed to it.
		return (LicensableBusinessFunctionDORef)_getDOReference(LicensableBusinessFunctionDORef.class, initDisplayFields);
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI writer) throws IOException
	{
		// Own non-null fields are written before the base properties, and null fields are left
		// out.
		if(m_clipart != null)
		{
			writer.serializeValue("clipart", m_clipart);
		}
		if(m_description != null)
		{
			writer.serializeValue("description", m_description);
		}
		if(m_licenseCUWOStartURL != null)
		{
			writer.serializeValue("licenseCUWOStartURL", m_licenseCUWOStartURL);
		}
		if(m_name != null)
		{
			writer.serializeValue("name", m_name);
		}
		super.serializeToNFON(writer);
	}

	@Override
	public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI writer) throws IOException
	{
		// The type tag is written before any property, including the base ones.
		writer.serializeValue("@type", "n4.businessfunctions.LicensableBusinessFunction");
		serializeToNFON(writer);
	}

	@Override
	protected String getTypeShortName()
	{
		// The result is "businessfunctions_licensablebusinessfunction".
		return "businessfunctions_" + "licensablebusinessfunction";
	}
}
