package com.n4.framework.businessfunctions;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Configuration of a primary custom action and further custom actions.
 **/
public class CustomActions implements N4Cloneable, SupportsNFON, Serializable
{
	protected static final String PROPERTY_OTHER = "other";
	protected static final String PROPERTY_PRIMARY = "primary";
	private final static long serialVersionUID = 20200313171623698L;
	@NFON_READ private DataList<CustomAction> m_other;
	@NFON_READ private CustomAction m_primary;

	/**
	 * initializes all collection properties/members
	 */
	private final void _setupPropertyDefaults()
	{
		// After either public non-map constructor, m_other is a non-null list. Only setOther can
		// later make it null.
		m_other = new DataList<CustomAction>();
	}

	/**
	 * Constructor. 
	 * Initializes all properties/members to their default values.
	 */
	public CustomActions()
	{
		_setupPropertyDefaults();
	}

	/**
	 * Constructor.
	 * Initializes the property other explicitly if the parameter is not NULL.
	 * @param other property other. 
	 * List of all custom actions that are not used as the primary function
	 */
	public CustomActions(DataList<CustomAction> other)
	{
		_setupPropertyDefaults();
		// The caller's list object is not kept. Its elements are added to the list created above,
		// and the elements themselves are shared, not cloned.
		if(other != null) m_other.pushAll(other);
	}

	/**
	 * Protected clone constructor.
	 * Copies all properties/members.
	 */
	protected CustomActions(CustomActions source, int cloneFlags)
	{
		// Unlike the leaf classes, the list and the primary action are copied through cloneCopy
		// with the same flags, so nested objects follow the requested kind of clone.
		m_other = N4Object.cloneCopy(source.m_other, cloneFlags);
		m_primary = N4Object.cloneCopy(source.m_primary, cloneFlags);
	}

	/* CTOR for NFON-based serialization */
	public CustomActions(Map<String, Object> initProperties)
	{
		// An empty map still yields an empty list rather than a null m_other.
		if(initProperties.isEmpty()) {_setupPropertyDefaults(); return; }

		Object property = initProperties.remove("other");
		// A missing "other" entry also yields an empty list. The raw cast does not check the
		// element types.
		m_other = property != null ? (DataList)property : new DataList();
		property = initProperties.remove("primary");
		if(property != null) m_primary = (CustomAction)property;
	}

	/**
	 * @param other property other. 
	 * List of all custom actions that are not used as the primary function
	 */
	public void setOther(DataList<CustomAction> other)
	{
		// The reference is stored as given and may be null; serializeToNFON skips a null list.
		m_other = other;
	}

	public DataList<CustomAction> getOther()
	{
		return m_other;
	}

	/**
	 * @param primary property primary. 
	 * The action that is used as the primary function
	 */
	public void setPrimary(CustomAction primary)
	{
		m_primary = primary;
	}

	public CustomAction getPrimary()
	{
		return m_primary;
	}

	@Override
	public <CLONE_T> CLONE_T createMutableClone()
	{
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
		return new CustomActions(this, cloneFlags);
	}

	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI writer) throws IOException
	{
		// A list that is present but empty is still written; only null is left out.
		if(m_other != null)
		{
			writer.serializeValue("other", m_other);
		}
		if(m_primary != null)
		{
			writer.serializeValue("primary", m_primary);
		}
	}

	@Override
	public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI writer) throws IOException
	{
		writer.serializeValue("@type", "n4.businessfunctions.CustomActions");
		serializeToNFON(writer);
	}
}
