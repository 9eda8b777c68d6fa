package com.n4.framework.businessfunctions;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Result data of the canHaveActiveRegisterAtPOSLocation service.
 */
public class CanHaveActiveRegisterAtPOSLocationResult implements com.n4.framework.lang.N4Cloneable, SupportsNFON, Serializable
{
	protected static final String PROPERTY_CUWOSTARTURL = "cuwoStartURL";
	protected static final String PROPERTY_ISALLOWED = "isAllowed";
	/**
	 * Changing this value makes instances written by Java serialization with the old value
	 * unreadable.
	 */
	private final static long serialVersionUID = 20200313171623685L;
	@NFON_READ private String m_cuwoStartURL;
	@NFON_READ private Boolean m_isAllowed;

	/**
	 * Constructor. 
	 * Initializes all properties/members to their default values.
	 */
	public CanHaveActiveRegisterAtPOSLocationResult()
	{
	}

	/**
	 * Constructor.
	 * Initializes all properties/members explicitly if parameters not NULL.
	 * A NULL parameter will leave the corresponding property/member uninitialized, i.e. at its default value. 
	 * @param isAllowed property isAllowed. {@code true} if active register is possible, {@code false} otherwise.
	 */
	public CanHaveActiveRegisterAtPOSLocationResult(Boolean isAllowed)
	{
		// A null argument leaves m_isAllowed null, not false, so getIsAllowed can return null.
		if(isAllowed != null) m_isAllowed = isAllowed;
	}

	/**
	 * Protected clone constructor.
	 * Copies all properties/members.
	 */
	protected CanHaveActiveRegisterAtPOSLocationResult(CanHaveActiveRegisterAtPOSLocationResult source, int cloneFlags)
	{
		// Both fields hold immutable String and Boolean values, so sharing them is enough and
		// cloneFlags does not change the copy.
		m_cuwoStartURL = source.m_cuwoStartURL;
		m_isAllowed = source.m_isAllowed;
	}

	/* CTOR for NFON-based serialization */
	public CanHaveActiveRegisterAtPOSLocationResult(Map<String, Object> initProperties)
	{
		// An empty map leaves both fields null.
		if(initProperties.isEmpty()) return;

		// remove consumes each known entry, so only unknown keys stay in the map afterwards. A
		// value of another type fails the cast with ClassCastException.
		Object property = initProperties.remove("cuwoStartURL");
		if(property != null) m_cuwoStartURL = (String)property;
		property = initProperties.remove("isAllowed");
		if(property != null) m_isAllowed = (Boolean)property;
	}

	/**
	 * @param cuwoStartURL property cuwoStartURL. 
	 * URI of the cuwo that has to be started.
	 */
	public void setCuwoStartURL(String cuwoStartURL)
	{
		m_cuwoStartURL = cuwoStartURL;
	}

	public String getCuwoStartURL()
	{
		return m_cuwoStartURL;
	}

	/**
	 * @param isAllowed property isAllowed. 
	 * {@code true} if active register is possible, {@code false} otherwise.
	 */
	public void setIsAllowed(Boolean isAllowed)
	{
		m_isAllowed = isAllowed;
	}

	public Boolean getIsAllowed()
	{
		return m_isAllowed;
	}

	@Override
	public <CLONE_T> CLONE_T createMutableClone()
	{
		// The clone-mode flags select the kind of clone; this class copies the same way for
		// each.
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}

	@Override
	public <CLONE_T> CLONE_T copyObject()
	{
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
	}

	@Override
	public <CLONE_T> CLONE_T cloneObject()
	{
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
	}

	/**
	 * Overwrite this to be able to clone in subclasses. Otherwise a clone's technical type would be this type but what you want is the clone type to match your subclass type.
	 * @return A clone
	 */
	protected Object _createClone(int cloneFlags)
	{
		return new CanHaveActiveRegisterAtPOSLocationResult(this, cloneFlags);
	}

	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI writer) throws IOException
	{
		// Null fields are left out rather than written as null; reading the output back through
		// the Map constructor restores them as null.
		if(m_cuwoStartURL != null)
		{
			writer.serializeValue("cuwoStartURL", m_cuwoStartURL);
		}
		if(m_isAllowed != null)
		{
			writer.serializeValue("isAllowed", m_isAllowed);
		}
	}

	@Override
	public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI writer) throws IOException
	{
		// The type tag is written before any property.
		writer.serializeValue("@type", "n4.businessfunctions.CanHaveActiveRegisterAtPOSLocationResult");
		serializeToNFON(writer);
	}
}
