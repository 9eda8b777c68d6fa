package com.n4.framework.datainterchangeformat.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.OptionGroupType;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Option group definition of a resource
 */
public class ResourceOptionGroupEDIFormat
	extends EDIFormat
	implements SupportsNFON
{
	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 20190611184920636L;
	
	/**
	 * Key names are shared by the property map constructor and NFON output, so renaming one
	 * changes the format in both directions.
	 */
	protected static final String PROPERTY_GROUPTYPE = "groupType";
	
	protected static final String PROPERTY_MULTISELECTIONALLOWED = "multiSelectionAllowed";
	
	protected static final String PROPERTY_NAME = "name";
	
	protected static final String PROPERTY_OPTIONS = "options";
	
	protected static final String PROPERTY_SELECTIONREQUIRED = "selectionRequired";
	
	/**
	 * Initializes all properties to their default values
	 */
	private final void _setupPropertyDefaults()
	{
		// Both flags default to false; groupType and name start as null.
		m_multiSelectionAllowed = Boolean.valueOf(false);
		m_selectionRequired = Boolean.valueOf(false);
	}
	
	/**
	 * Creates a new instance of the type and initializes it with default values
	 */
	public ResourceOptionGroupEDIFormat()
	{
		_setupPropertyDefaults();
		// m_options is final, so every constructor must assign it exactly once. Each path creates
		// an empty list when none is given, which keeps it non-null.
		m_options = new DataList<ResourceOptionEDIFormat>();
	}
	
	/**
	 * Creates a new instance of the type and initializes it with minimal required values
	 */
	public ResourceOptionGroupEDIFormat(String name)
	{
		_setupPropertyDefaults();
		m_options = new DataList<ResourceOptionEDIFormat>();
		if (name != null)
		{
			m_name = name;
		}
	}
	
	/**
	 * Creates a new instance based on given information
	 * @param property All properties to be set
	 */
	@SuppressWarnings("unchecked")
	public ResourceOptionGroupEDIFormat(Map<String, Object> property)
	{
		super(property);
		if (property.isEmpty())
		{
			_setupPropertyDefaults();
			// An empty map, as left after super(property), gets the defaults and an empty list,
			// the same as the no-argument constructor.
			m_options = new DataList<ResourceOptionEDIFormat>();
		}
		else
		{
			Object groupType = property.remove(PROPERTY_GROUPTYPE);
			if (groupType != null)
			{
				m_groupType = (OptionGroupType)groupType;
			}
			
			Object multiSelectionAllowed = property.remove(PROPERTY_MULTISELECTIONALLOWED);
			if (multiSelectionAllowed != null)
			{
				m_multiSelectionAllowed = (Boolean)multiSelectionAllowed;
			}
			else
			{
				m_multiSelectionAllowed = false;
			}
			
			Object name = property.remove(PROPERTY_NAME);
			if (name != null)
			{
				m_name = (String)name;
			}
			
			// remove() consumes the key from the caller's map. The given list is stored as is, so
			// the caller and this object share it. The cast checks only the DataList type; its
			// elements are not verified.
			Object options = property.remove(PROPERTY_OPTIONS);
			if (options != null)
			{
				m_options = (DataList<ResourceOptionEDIFormat>)options;
			}
			else
			{
				// An absent options entry still yields an empty list, so the final field is never
				// null.
				m_options = new DataList<ResourceOptionEDIFormat>();
			}
			
			Object selectionRequired = property.remove(PROPERTY_SELECTIONREQUIRED);
			if (selectionRequired != null)
			{
				m_selectionRequired = (Boolean)selectionRequired;
			}
			else
			{
				m_selectionRequired = false;
			}
			
		}
	}
	
	/**
	 * Performs a strict equals check (also verifying internal fields)
	 */
	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other) return true;
		if (other == null) return false;
		if (!(other instanceof ResourceOptionGroupEDIFormat)) return false;
		return attributesEquals((ResourceOptionGroupEDIFormat)other, true);
	}
	
	/**
	 * Performs a loose equals check (ignoring internal fields)
	 */
	@Override
	public boolean looseEquals(Object other)
	{
		if (this == other) return true;
		if (other == null) return false;
		if (!(other instanceof ResourceOptionGroupEDIFormat)) return false;
		return attributesEquals((ResourceOptionGroupEDIFormat)other, false);
	}
	
	/**
	 * Called internally to compare the attributes for equality. If strictFieldCheck is set the internal fields are also evaluated
	 * @param other The other business object to compare to
	 * @param strictFieldCheck Whether to evaluate internal fields or not
	 * @return True if all relevant data is identical otherwise false
	 */
	protected boolean attributesEquals(ResourceOptionGroupEDIFormat other, boolean strictFieldCheck)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_groupType, other.m_groupType, strictFieldCheck)) return false; 
		
		if (!CompareHelper.strictOrLooseEquals(this.m_multiSelectionAllowed, other.m_multiSelectionAllowed, strictFieldCheck)) return false; 
		
		if (!CompareHelper.strictOrLooseEquals(this.m_name, other.m_name, strictFieldCheck)) return false; 
		
		// The first differing field returns false; inherited attributes are compared last.
		if (!CompareHelper.strictOrLooseEquals(this.m_options, other.m_options, strictFieldCheck)) return false; 
		
		if (!CompareHelper.strictOrLooseEquals(this.m_selectionRequired, other.m_selectionRequired, strictFieldCheck)) return false; 

		return super.attributesEquals(other, strictFieldCheck);
	}
	
	/**
	 * The type of the group
	 */
	public void setGroupType(OptionGroupType groupType)
	{
		m_groupType = groupType;
	}
	
	/**
	 * The type of the group
	 */
	public OptionGroupType getGroupType()
	{
		return m_groupType;
	}
	
	/**
	 * Defines whether multiple options of this group can be desired or not
	 */
	public void setMultiSelectionAllowed(Boolean multiSelectionAllowed)
	{
		m_multiSelectionAllowed = multiSelectionAllowed;
	}
	
	/**
	 * Defines whether multiple options of this group can be desired or not
	 */
	public Boolean getMultiSelectionAllowed()
	{
		return m_multiSelectionAllowed;
	}
	
	/**
	 * The name of the group
	 */
	public void setName(String name)
	{
		m_name = name;
	}
	
	/**
	 * The name of the group
	 */
	public String getName()
	{
		return m_name;
	}
	
	/**
	 * The options part of this group
	 */
	public DataList<ResourceOptionEDIFormat> getOptions()
	{
		// There is no setter. The returned list is the field itself, so options are added or
		// removed through it.
		return m_options;
	}
	
	/**
	 * Defines whether this group must be selected on demand for resource booking
	 */
	public void setSelectionRequired(Boolean selectionRequired)
	{
		m_selectionRequired = selectionRequired;
	}
	
	/**
	 * Defines whether this group must be selected on demand for resource booking
	 */
	public Boolean getSelectionRequired()
	{
		return m_selectionRequired;
	}
	
	/**
	 * Serializes all properties of this type to the specified serializer API.
	 * @param api The NFON serializer API
	 * @throws IOException Thrown when serialization of a property fails
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI api)
		throws IOException
	{
		if (m_groupType != null)
		{
			api.serializeValue(PROPERTY_GROUPTYPE, m_groupType);
		}
		
		if (m_multiSelectionAllowed != null)
		{
			api.serializeValue(PROPERTY_MULTISELECTIONALLOWED, m_multiSelectionAllowed);
		}
		
		if (m_name != null)
		{
			api.serializeValue(PROPERTY_NAME, m_name);
		}
		
			// No null check is needed because every constructor leaves m_options non-null, so
			// options are always written, even when empty.
			api.serializeValue(PROPERTY_OPTIONS, m_options);
		
		if (m_selectionRequired != null)
		{
			api.serializeValue(PROPERTY_SELECTIONREQUIRED, m_selectionRequired);
		}
		
			super.serializeToNFON(api);
	}
	
	/**
	 * Serializes this instance to the specified serializer API.
	 * @param api The NFON serializer API
	 * @throws IOException Thrown when serialization of a property fails
	 */
	@Override
	public void toNFON(NFONSerializerAPI api)
		throws IOException
	{
		// The type tag is written first, then all properties.
		api.serializeValue("@type", "n4.datainterchangeformat.resources.ResourceOptionGroupEDIFormat");
		serializeToNFON(api);
	}
	
	/**
	 * The type of the group
	 */
	@NFON_READ
	private OptionGroupType m_groupType;
	
	/**
	 * Defines whether multiple options of this group can be desired or not
	 */
	@NFON_READ
	private Boolean m_multiSelectionAllowed;
	
	/**
	 * The name of the group
	 */
	@NFON_READ
	private String m_name;
	
	/**
	 * The options part of this group
	 */
	@NFON_READ
	private final DataList<ResourceOptionEDIFormat> m_options;
	
	/**
	 * Defines whether this group must be selected on demand for resource booking
	 */
	@NFON_READ
	private Boolean m_selectionRequired;
	
}
