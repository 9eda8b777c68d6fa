package com.n4.framework.businessfunctions;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Configuration of one custom action.
 **/
public class CustomAction implements N4Cloneable, SupportsNFON, Serializable
{
	protected static final String PROPERTY_CUWOSTARTURL = "cuwoStartURL";
	protected static final String PROPERTY_ICON = "icon";
	protected static final String PROPERTY_LABEL = "label";
	/**
	 * Changing this value makes instances written by Java serialization with the old value
	 * unreadable.
	 */
	private final static long serialVersionUID = 20200313171623692L;
	@NFON_READ private String m_cuwoStartURL;
	@NFON_READ private String m_icon;
	@NFON_READ private String m_label;

	/**
	 * Constructor. 
	 * Initializes all properties/members to their default values.
	 */
	public CustomAction()
	{
	}

	/**
	 * Constructor.
	 * Initializes all properties/members explicitly if parameters not NULL.
	 * A NULL parameter will leave the corresponding property/member uninitialized, i.e. at its default value. 
	 * @param cuwoStartUrl property cuwoStartUrl. 
	 * Contains the url of the class that represents the handler of the action.
	 * @param icon property icon. 
	 * Name of the icon to display
	 * @param label property label. 
	 * Label to display
	 */
	public CustomAction(String cuwoStartUrl, String icon, String label)
	{
		// The parameter is spelled cuwoStartUrl, but it fills m_cuwoStartURL, whose serialized key
		// is "cuwoStartURL".
		if(cuwoStartUrl != null) m_cuwoStartURL = cuwoStartUrl;
		if(icon != null) m_icon = icon;
		if(label != null) m_label = label;
	}

	/**
	 * Protected clone constructor.
	 * Copies all properties/members.
	 */
	protected CustomAction(CustomAction source, int cloneFlags)
	{
		// All three fields are immutable Strings, so a plain assignment is a full copy for every
		// cloneFlags value.
		m_cuwoStartURL = source.m_cuwoStartURL;
		m_icon = source.m_icon;
		m_label = source.m_label;
	}

	/* CTOR for NFON-based serialization */
	public CustomAction(Map<String, Object> initProperties)
	{
		// An empty map leaves all three fields null.
		if(initProperties.isEmpty()) return;

		// These keys must stay identical to the ones written in serializeToNFON; if one side
		// changes, that property comes back null after a round trip. A non-String value fails the
		// cast.
		Object property = initProperties.remove("cuwoStartURL");
		if(property != null) m_cuwoStartURL = (String)property;
		property = initProperties.remove("icon");
		if(property != null) m_icon = (String)property;
		property = initProperties.remove("label");
		if(property != null) m_label = (String)property;
	}

	/**
	 * @param cuwoStartURL property cuwoStartURL. 
	 * Contains the url of the class that represents the handler of the action.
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
	 * @param icon property icon. 
	 * Name of the icon to display
	 */
	public void setIcon(String icon)
	{
		m_icon = icon;
	}

	public String getIcon()
	{
		return m_icon;
	}

	/**
	 * @param label property label. 
	 * Label to display
	 */
	public void setLabel(String label)
	{
		m_label = label;
	}

	public String getLabel()
	{
		return m_label;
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
		return new CustomAction(this, cloneFlags);
	}

	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI writer) throws IOException
	{
		// Null fields are left out rather than written as null, so a round trip keeps them null.
		if(m_cuwoStartURL != null)
		{
			writer.serializeValue("cuwoStartURL", m_cuwoStartURL);
		}
		if(m_icon != null)
		{
			writer.serializeValue("icon", m_icon);
		}
		if(m_label != null)
		{
			writer.serializeValue("label", m_label);
		}
	}

	@Override
	public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI writer) throws IOException
	{
		// The type tag is written before any property.
		writer.serializeValue("@type", "n4.businessfunctions.CustomAction");
		serializeToNFON(writer);
	}
}
