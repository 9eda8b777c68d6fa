package com.n4.framework.coreservices.usersettings;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.settings.CommonObjectSettings;
import com.n4.framework.model.settings.SettingValues;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
<br>
<b>Class</b>: UserObjectSettings
<p>
<b>Basetype</b>: PersistableDataObject
<p>
<p>
<b>Property</b> <code>objectRef 	DORef</code><br>
Reference to the object on which the settings are stored.
<p>
<b>Property</b> <code>objectType 	Object Type</code><br>
Type of the object, e.g. directory or file.
<p>
<b>Property</b> <code>settings 	SettingsCollection</code><br>
Collection of all settings the user specified for the reference.
<p>
<br>
@generated
*/
public class UserObjectSettings extends PersistableDataObject implements CommonObjectSettings, SupportsNFON
{

   private static final long serialVersionUID = 201706221755226083L;

/**
	static property key: "objectRef"
*/
   protected static final String PROPERTY_OBJECTREF = "objectRef";

/**
	static property key: "objectType"
*/
   protected static final String PROPERTY_OBJECTTYPE = "objectType";

/**
	static property key: "settings"
*/
   protected static final String PROPERTY_SETTINGS = "settings";

/**
	objectRef data attribute
*/   
	@NFON_READ
   private DORef<? extends ReferenceableDataObject> m_objectRef;

/**
	objectType data attribute
*/   
	@NFON_READ
   private String m_objectType;

/**
	settings data attribute
*/   
	@NFON_READ
   private final ContentDataList<SettingValues> m_settings;

   
/**
	Creates an empty UserObjectSettings object.
	This constructor should not be used my the application itself, 
	it is usually needed by the deserializer (e.g. when calling <code>loadByID</code>).
*/
   
	public UserObjectSettings()
	{ 
		super();
		_setupPropertyDefaults();
		m_settings = new ContentDataList<SettingValues>(this);
	}
	
/**
	Creates a new UserObjectSettings object.
	
	@param objectRef 	reference to the object on which the settings are stored.
	@param objectType 	type of the object, e.g. directory or file.
	
	@generated
*/
   
	public UserObjectSettings(DORef<? extends ReferenceableDataObject> objectRef, String objectType)
	{ 
		super();
		_setupPropertyDefaults();
		m_settings = new ContentDataList<SettingValues>(this);
		if(objectRef!=null)
		{
			m_objectRef = checkProperty(PROPERTY_OBJECTREF, m_objectRef, objectRef);
		}
		if(objectType!=null)
		{
			m_objectType = checkProperty(PROPERTY_OBJECTTYPE, m_objectType, objectType);
		}
	}
	
/**
	Creates a deep clone from this UserObjectSettings object.
	
	@param original the original object
	@param depth the clone depth (0 == full clone, 1 == properties, 2 == properties of properties...)
	
	@generated
*/   
	protected UserObjectSettings(UserObjectSettings original, int depth)
	{ 
		super(original, depth);
		
		m_objectRef=original.m_objectRef; // attention: never clone lazy reference proxies!
		m_objectType=original.m_objectType;
		m_settings = checkProperty(PROPERTY_SETTINGS, null, N4Object.cloneCopy(original.m_settings, depth));
	}

	
/**
	Internal override to create a clone
*/   
	@Override
	protected N4Object _createClone(int depth)
	{
		return(new UserObjectSettings(this, depth));
	}
	
/**
	Creates a new UserObjectSettings object with values from a (JSON) Map. 
	The map is no longer valid after this operation.
	
	@param rawMap the Map
	
	@generated
*/   
	public UserObjectSettings(Map<String, Object> rawMap)
	{ 
		super(rawMap);

		if(rawMap.isEmpty()==true)
		{
			_setupPropertyDefaults();
			m_settings = new ContentDataList<SettingValues>(this);
			return;
		}
		Object rawValue = rawMap.remove("objectRef");
		if(rawValue!=null)
		{
			m_objectRef = checkProperty(PROPERTY_OBJECTREF, null, (DORef<? extends ReferenceableDataObject>)rawValue);
		}
		rawValue = rawMap.remove("objectType");
		if(rawValue!=null)
		{
			m_objectType = checkProperty(PROPERTY_OBJECTTYPE, null, (String)rawValue);
		}
		rawValue = rawMap.remove("settings");
		m_settings = (rawValue!=null) ? (ContentDataList<SettingValues>)checkProperty(PROPERTY_SETTINGS, null, (DataList<SettingValues>)rawValue) : new ContentDataList<SettingValues>(this);
	}
	
/**
	Compares this UserObjectSettings object to another UserObjectSettings object
	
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
		if( ( o == null ) || !( o instanceof UserObjectSettings ) )
		{
			return false;
		}
		return attributesEquals((UserObjectSettings) o, true);
   	}
   	
	/**
		Compares this values of this UserObjectSettings object to another UserObjectSettings object
		
		@param o the other object
		@param strict if <code>false</code>, the values for arithmetic type, Date, Timespan and String are compared
							less strict (to allow different type implementations of otherwise valuiable equal objects)
		@return true if objects appear to be identical, otherwise false
		
		@generated
	*/   
		protected boolean attributesEquals(UserObjectSettings other, boolean strict)
		{
			if(CompareHelper.strictOrLooseEquals(m_objectRef, other.m_objectRef, strict)==false)
			{
				return false;
			}
			if(CompareHelper.strictOrLooseEquals(m_objectType, other.m_objectType, strict)==false)
			{
				return false;
			}
			if(CompareHelper.strictOrLooseEquals(m_settings, other.m_settings, strict)==false)
			{
				return false;
			}
			return(super.attributesEquals(other, strict));
		}
   	
/**
	Sets the reference to the object on which the settings are stored.
	
	@param objectRef the objectRef value
	
	@generated
*/   
	@Override
	public void setObjectRef(DORef<? extends ReferenceableDataObject> objectRef)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_OBJECTREF, m_objectRef, objectRef,  m_objectRef -> { this.m_objectRef = m_objectRef;});
	}
  	
/**
	Gets the reference to the object on which the settings are stored.
	
	@return the objectRef value
	
	@generated
*/   
	@Override
	public DORef<? extends ReferenceableDataObject> getObjectRef()
	{
		return(m_objectRef);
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
  	
/**
	Collection of all settings the user specified for the reference.
	
	@return the settings values.
	
	@generated
*/   
	@Override
	public DataList<SettingValues> getSettings()
	{
		return(m_settings);
	}
  	
/*
	Override to register/deregister with child objects
	
	@param register 	true, to register as observer; false, to deregister
	
	@generated
*/   
	@Override
	protected void observingChanged(boolean register)
	{
		checkForObserving(register, PROPERTY_SETTINGS, m_settings);
		super.observingChanged(register);
	}
   	
   	
/**
	Creates a reference to this object. If the object could be located in the DataCache, a displayObject for the referencedObject is created as well.
	
	@param copyDisplayInfo true to pass the current display info as is, false to create a new one
	@return a new reference of type PDORef to this object
	
	@generated
*/
	@Override
	public PDORef<UserObjectSettings> getDOReference(boolean copyDisplayInfo)
   {
      return _getDOReference(UserObjectSettingsDORef.class, copyDisplayInfo);
   }

/**
	Creates a reference to this object. If the object could be located in the DataCache, a displayObject for the referencedObject is created as well.
	
	@param copyDisplayInfo true to pass the current display info as is, false to create a new one
	@return a new reference of type UserObjectSettingsDORef to this object
	
	@generated
*/
   public UserObjectSettingsDORef getUserObjectSettingsDOReference(boolean copyDisplayInfo)
   {
      return (UserObjectSettingsDORef) _getDOReference(UserObjectSettingsDORef.class, copyDisplayInfo);
   }

   
/**
	Returns the URI of the valid target space for this object
	
	@return the URI of the valid target space
	
	@generated
*/
	@Override
	public N4URI getTargetURI()
	{
		return new N4URI(SpaceType.USER, getSpaceUser(), "settings_usersettings", this.getID());
	}

/**
	Returns the URI of the valid target space for this class
	
	@return the URI of the valid target space
	
	@generated
*/
	public static String getN4URI()
	{
		return "n4://user:"+N4Environment.getCurrentUserContext()+"/"+"settings_usersettings";
	}


/**
	Returns the first UserObjectSettings for the specified ID or a Promise with an error object, if no such UserObjectSettings exists.
	
	@param domainID 	ID of the domain in which the UserObjectSettings instances will be searched
	@return the requested UserObjectSettings or an error

	@generated
*/
	public static Promise<UserObjectSettings, ?> loadByID(String domainID)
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
		DORef<? extends ReferenceableDataObject> val1 = m_objectRef;
		if(val1!=null)
		{
			serializer.serializeValue(PROPERTY_OBJECTREF, val1);
		}
		String val2 = m_objectType;
		if(val2!=null)
		{
			serializer.serializeValue(PROPERTY_OBJECTTYPE, val2);
		}
		ContentDataList<SettingValues> val3 = m_settings;
		serializer.serializeValue(PROPERTY_SETTINGS, val3);
		super.serializeToNFON(serializer);
	}
	
   @Override
	public void toNFON( SupportsNFON.NFONSerializerAPI serializer ) throws IOException
	{
		serializer.serializeValue("@type", "n4.coreservices.usersettings.UserObjectSettings");
		serializeToNFON(serializer);
	}

   @Override
   protected String getTypeShortName()
   {
      return "settings_usersettings";
   }

}
