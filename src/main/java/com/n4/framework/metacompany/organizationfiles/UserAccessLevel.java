/*
 * Identifiable data object with a single optional name, set through a constructor, the map
 * constructor or setName. Its display info is produced by a named JSON transformation applied to
 * the object, and its references are UserAccessLevelDORef instances. Equality compares the name
 * before the superclass attributes. Serialization writes the name only when set, after the type
 * tag that toNFON writes.
 */
package com.n4.framework.metacompany.organizationfiles;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * The type of the access of an agent to an entity.
 * 
 *
 */
public class UserAccessLevel extends com.n4.framework.model.IdentifiableDataObject implements com.n4.framework.model.SupportsNFON
{

	protected static final String PROPERTY_NAME = "name";
	private static final long serialVersionUID = 20190625155524275L;

	@NFON_READ
	private String m_name;

	public UserAccessLevel()
	{
		super();
	}

	public UserAccessLevel(String name)
	{
		super();

		if (name != null)
		{
			// The old value handed to checkProperty is the still-null field.
			this.m_name = checkProperty(PROPERTY_NAME, this.m_name, name);
		}
	}

	protected UserAccessLevel(UserAccessLevel source, int copyMode)
	{
		super(source, copyMode);
		// The source's String is shared whatever copyMode is; strings are immutable, so this
		// matches a copy.
		this.m_name = source.m_name;

	}

	@Override
	protected N4Object _createClone(int copyMode)
	{
		return new UserAccessLevel(this, copyMode);
	}

	@SuppressWarnings("unchecked")
	public UserAccessLevel(Map<String, Object> map)
	{
		super(map);

		if (map.isEmpty())
		{
			// An empty map leaves the name null.
			return;
		}

		// name
		Object name = map.remove(PROPERTY_NAME);
		if (name != null)
		{
			// The key was removed from the caller's map. A non-String value throws
			// ClassCastException.
			this.m_name = checkProperty(PROPERTY_NAME, null, (String)name);
		}

	}

	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (other == null || !(other instanceof UserAccessLevel))
		{
			return false;
		}
		return attributesEquals((UserAccessLevel)other, true);
	}

	protected boolean attributesEquals(UserAccessLevel other, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_name, other.m_name, strict))
		{
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	/**
	 * sets the property 'name'.
	 *
	 * @param name
	 *           the value to set.
	 */
	public void setName(String name)
	{
		// The immutability check runs before checkAndSetChangedValue writes through the lambda.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, this.m_name, name, newValue -> this.m_name = newValue);
	}

	/**
	 * @return the value of the property 'name'.
	 */
	public String getName()
	{
		return m_name;
	}

	@Override
	protected com.n4.framework.model.DisplayInfo _createDisplayInfo()
	{
		// The display info is whatever the named transformation returns for this object. Any
		// result that is not a DisplayInfo throws ClassCastException.
		return (com.n4.framework.model.DisplayInfo)com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.organizationfiles.UserAccessLevel##DisplayInfo", this, true, null);
	}

	@Override
	@SuppressWarnings("unchecked")
	public IDORef<? extends com.n4.framework.model.PersistableDataObject, UserAccessLevel> getDOReference(boolean reduced)
	{
		return (IDORef<? extends com.n4.framework.model.PersistableDataObject, UserAccessLevel>)_getDOReference(UserAccessLevelDORef.class,
				reduced);
	}

	public UserAccessLevelDORef getUserAccessLevelDOReference(boolean reduced)
	{
		// Same lookup as getDOReference, typed as the concrete reference class.
		return (UserAccessLevelDORef)_getDOReference(UserAccessLevelDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException
	{

		if (this.m_name != null)
		{
			// The name is omitted when null.
			nfonSerializer.serializeValue(PROPERTY_NAME, this.m_name);
		}
		super.serializeToNFON(nfonSerializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfonSerializer) throws IOException
	{
		nfonSerializer.serializeValue("@type", "n4.metacompany.organizationfiles.UserAccessLevel");
		this.serializeToNFON(nfonSerializer);
	}

	@Override
	protected String getTypeShortName()
	{
		return "organizationfiles_useraccesslevel";
	}

}
