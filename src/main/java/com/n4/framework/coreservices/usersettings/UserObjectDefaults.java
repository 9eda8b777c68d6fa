package com.n4.framework.coreservices.usersettings;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.settings.CommonObjectDefaults;
import com.n4.framework.model.settings.SettingValues;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
<br>
<b>Class</b>: UserObjectDefaults
<p>
<b>Basetype</b>: PersistableDataObject
<p>
<p>
<b>Property</b> <code>defaults 	Defaults collection</code><br>
Collection of all settings the user specified as his default.
<p>
<b>Property</b> <code>objectType 	Object Type</code><br>
Type of the object, e.g. directory or file.
<p>
<br>
@generated
*/
public class UserObjectDefaults extends PersistableDataObject implements CommonObjectDefaults, SupportsNFON
{

   private static final long serialVersionUID = 201706221755226053L;

/**
	static property key: "defaults"
*/
   protected static final String PROPERTY_DEFAULTS = "defaults";

/**
	static property key: "objectType"
*/
   protected static final String PROPERTY_OBJECTTYPE = "objectType";

/**
	defaults data attribute
*/   
	@NFON_READ
   private final ContentDataList<SettingValues> m_defaults;

/**
	objectType data attribute
*/   
	@NFON_READ
   private String m_objectType;

   
/**
	Creates an empty UserObjectDefaults object.
	This constructor should not be used my the application itself, 
	it is usually needed by the deserializer (e.g. when calling <code>loadByID</code>).
*/
   
	public UserObjectDefaults()
	{ 
		super();
		_setupPropertyDefaults();
		m_defaults = new ContentDataList<SettingValues>(this);
	}
	
/**
	Creates a new UserObjectDefaults object.
	
	@param objectType 	type of the object, e.g. directory or file.
	
	@generated
*/
   
	public UserObjectDefaults(String objectType)
	{ 
		super();
		_setupPropertyDefaults();
		m_defaults = new ContentDataList<SettingValues>(this);
		if(objectType!=null)
		{
			m_objectType = checkProperty(PROPERTY_OBJECTTYPE, m_objectType, objectType);
		}
	}
	
/**
	Creates a deep clone from this UserObjectDefaults object.
	
	@param original the original object
	@param depth the clone depth (0 == full clone, 1 == properties, 2 == properties of properties...)
	
	@generated
*/   
	protected UserObjectDefaults(UserObjectDefaults original, int depth)
	{ 
		super(original, depth);
		
		m_defaults = checkProperty(PROPERTY_DEFAULTS, null, N4Object.cloneCopy(original.m_defaults, depth));
		m_objectType=original.m_objectType;
	}

	
/**
	Internal override to create a clone
*/   
	@Override
	protected N4Object _createClone(int depth)
	{
		return(new UserObjectDefaults(this, depth));
	}
	
/**
	Creates a new UserObjectDefaults object with values from a (JSON) Map. 
	The map is no longer valid after this operation.
	
	@param rawMap the Map
	
	@generated
*/   
	public UserObjectDefaults(Map<String, Object> rawMap)
	{ 
		super(rawMap);

		if(rawMap.isEmpty()==true)
		{
			_setupPropertyDefaults();
			m_defaults = new ContentDataList<SettingValues>(this);
			return;
		}
		Object rawValue = rawMap.remove("defaults");
		m_defaults = (rawValue!=null) ? (ContentDataList<SettingValues>)checkProperty(PROPERTY_DEFAULTS, null, (DataList<SettingValues>)rawValue) : new ContentDataList<SettingValues>(this);
		rawValue = rawMap.remove("objectType");
		if(rawValue!=null)
		{
			m_objectType = checkProperty(PROPERTY_OBJECTTYPE, null, (String)rawValue);
		}
	}
	
/**
	Compares this UserObjectDefaults object to another UserObjectDefaults object
	
	@param o the other object
	@return true if objects appear to be identical, otherwise false
	
	@generated
*/   
	@Override
	public  boolean strictEquals( Object o ) 
	{
		if( this == o )
		{
			return true;
		}
		if( ( o == null ) || !( o instanceof UserObjectDefaults ) )
		{
			return false;
		}
		return attributesEquals((UserObjectDefaults) o, true);
   	}
   	
	/**
		Compares this values of this UserObjectDefaults object to another UserObjectDefaults object
		
		@param o the other object
		@param strict if <code>false</code>, the values for arithmetic type, Date, Timespan and String are compared
							less strict (to allow different type implementations of otherwise valuiable equal objects)
		@return true if objects appear to be identical, otherwise false
		
		@generated
	*/   
		protected boolean attributesEquals(UserObjectDefaults other, boolean strict)
		{
			if(CompareHelper.strictOrLooseEquals(m_defaults, other.m_defaults, strict)==false)
			{
				return false;
			}
			if(CompareHelper.strictOrLooseEquals(m_objectType, other.m_objectType, strict)==false)
			{
				return false;
			}
			return(super.attributesEquals(other, strict));
		}
   	
/**
	Collection of all settings the user specified as his default.
	
	@return the defaults values.
	
	@generated
*/   
	@Override
	public DataList<SettingValues> getDefaults()
	{
		return(m_defaults);
	}
  	
/**
	Sets the type of the object, e.g. directory or file.
	
	@param objectType the objectType value
	
	@generated
*/   
	@Override
	public void setObjectType(String objectType)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_OBJECTTYPE, m_objectType, objectType,  m_objectType -> { this.m_objectType = m_objectType;});
	}
  	
/**
	Gets the type of the object, e.g. directory or file.
	
	@return the objectType value
	
	@generated
*/   
	@Override
	public String getObjectType()
	{
		return(m_objectType);
	}
  	
/*
	Override to register/deregister with child objects
	
	@param register 	true, to register as observer; false, to deregister
	
	@generated
*/   
	@Override
	protected void observingChanged(boolean register)
	{
		checkForObserving(register, PROPERTY_DEFAULTS, m_defaults);
		super.observingChanged(register);
	}
   	
   	
/**
	Creates a reference to this object. If the object could be located in the DataCache, a displayObject for the referencedObject is created as well.
	
	@param copyDisplayInfo true to pass the current display info as is, false to create a new one
	@return a new reference of type PDORef to this object
	
	@generated
*/
	@Override
	public PDORef<UserObjectDefaults> getDOReference(boolean copyDisplayInfo)
   {
      return _getDOReference(UserObjectDefaultsDORef.class, copyDisplayInfo);
   }

/**
	Creates a reference to this object. If the object could be located in the DataCache, a displayObject for the referencedObject is created as well.
	
	@param copyDisplayInfo true to pass the current display info as is, false to create a new one
	@return a new reference of type UserObjectDefaultsDORef to this object
	
	@generated
*/
   public UserObjectDefaultsDORef getUserObjectDefaultsDOReference(boolean copyDisplayInfo)
   {
      return (UserObjectDefaultsDORef) _getDOReference(UserObjectDefaultsDORef.class, copyDisplayInfo);
   }

   
/**
	Returns the URI of the valid target space for this object
	
	@return the URI of the valid target space
	
	@generated
*/
	@Override
	public N4URI getTargetURI()
	{
		return new N4URI(SpaceType.USER, getSpaceUser(), "settings_userdefaults", this.getID());
	}

/**
	Returns the URI of the valid target space for this class
	
	@return the URI of the valid target space
	
	@generated
*/
	public static String getN4URI()
	{
		return "n4://user:"+N4Environment.getCurrentUserContext()+"/"+"settings_userdefaults";
	}


/**
	Returns the first UserObjectDefaults for the specified ID or a Promise with an error object, if no such UserObjectDefaults exists.
	
	@param domainID 	ID of the domain in which the UserObjectDefaults instances will be searched
	@return the requested UserObjectDefaults or an error

	@generated
*/
	public static Promise<UserObjectDefaults, ?> loadByID(String domainID)
	{
		return(PersistableDataObject._loadByID(getN4URI(), domainID));
	}
	
/**
	Setup default values for not initialized properties.
	
	@generated
*/
	private final void _setupPropertyDefaults()
	{
	}
	
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		ContentDataList<SettingValues> val1 = m_defaults;
		serializer.serializeValue(PROPERTY_DEFAULTS, val1);
		String val2 = m_objectType;
		if(val2!=null)
		{
			serializer.serializeValue(PROPERTY_OBJECTTYPE, val2);
		}
		super.serializeToNFON(serializer);
	}
	
   @Override
	public void toNFON( SupportsNFON.NFONSerializerAPI serializer ) throws IOException
	{
		serializer.serializeValue("@type", "n4.coreservices.usersettings.UserObjectDefaults");
		serializeToNFON(serializer);
	}

   @Override
   protected String getTypeShortName()
   {
      return "settings_userdefaults";
   }

}
