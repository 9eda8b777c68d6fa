package com.n4.framework.coreservices.userfiles;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

/**
<br>
<b>Class</b>: UserParticipationInfo
<p>
<b>Basetype</b>: DataObject
<p>
<p>
<b>Property</b> <code>companionRef 	Content data object</code><br>
The resource to which the user has a certain participation containing rights on it or even being the resource.
<p>
<b>Property</b> <code>participationInfo 	Participation Information</code><br>
Information about the rights the user has on the content data object.
<p>
<br>
@generated
*/
public class UserParticipationInfo extends IdentifiableDataObject implements SupportsNFON
{

   private static final long serialVersionUID = 201706221755226023L;

/**
	static property key: "companionDO"
*/
   protected static final String PROPERTY_COMPANIONDO = "companionDO";

/**
	static property key: "companionRef"
*/
   protected static final String PROPERTY_COMPANIONREF = "companionRef";

/**
	static property key: "participationInfo"
*/
   protected static final String PROPERTY_PARTICIPATIONINFO = "participationInfo";

/**
	companionDO data attribute
*/   
	@NFON_READ
   private DisplayObject m_companionDO;

/**
	companionRef data attribute
*/   
	@NFON_READ
   private PDORef<? extends PersistableDataObject> m_companionRef;

/**
	participationInfo data attribute
*/   
	@NFON_READ
   private Participant m_participationInfo;

   
/**
	Creates an empty UserParticipationInfo object.
	This constructor should not be used my the application itself, 
	it is usually needed by the deserializer (e.g. when calling <code>loadByID</code>).
*/
   
	public UserParticipationInfo()
	{ 
	}
	
/**
	Creates a new UserParticipationInfo object.
	
	@param companionDOReference 	the resource to which the user has a certain participation containing rights on it or even being the resource.
	@param participationInfo 	information about the rights the user has on the content data object.
	
	@generated
*/
   
	public UserParticipationInfo(PDORef<? extends PersistableDataObject> companionDOReference, Participant participationInfo)
	{ 
		if(companionDOReference!=null)
		{
			m_companionRef = checkProperty(PROPERTY_COMPANIONREF, m_companionRef, companionDOReference);
			
			// register myself as companion object with changes to my children being sent to companionObject
			PersistenceCoordinator.registerCompanionOf(this, m_companionRef);
		}
		if(participationInfo!=null)
		{
			m_participationInfo = checkProperty(PROPERTY_PARTICIPATIONINFO, m_participationInfo, participationInfo);
		}
	}
	
/**
	Creates a deep clone from this UserParticipationInfo object.
	
	@param original the original object
	@param depth the clone depth (0 == full clone, 1 == properties, 2 == properties of properties...)
	
	@generated
*/   
	protected UserParticipationInfo(UserParticipationInfo original, int depth)
	{ 
		super(original, depth);
		
		m_companionDO = checkProperty(PROPERTY_COMPANIONDO, null, N4Object.cloneCopy(original.m_companionDO, depth));
		m_companionRef=original.m_companionRef; // attention: never clone lazy reference proxies!
		m_participationInfo = checkProperty(PROPERTY_PARTICIPATIONINFO, null, N4Object.cloneCopy(original.m_participationInfo, depth));
		
		// register myself as companion object with changes to my children being sent to companionObject
		PersistenceCoordinator.registerCompanionOf(this, m_companionRef);
	}

	
/**
	Internal override to create a clone
*/   
	@Override
	protected N4Object _createClone(int depth)
	{
		return(new UserParticipationInfo(this, depth));
	}
	
/**
	Creates a new UserParticipationInfo object with values from a (JSON) Map. 
	The map is no longer valid after this operation.
	
	@param rawMap the Map
	
	@generated
*/   
	public UserParticipationInfo(Map<String, Object> rawMap)
	{ 
		super(rawMap);

		if(rawMap.isEmpty()==true)
		{
			return;
		}
		Object rawValue = rawMap.remove("companionDO");
		if(rawValue!=null)
		{
			m_companionDO = checkProperty(PROPERTY_COMPANIONDO, null, (DisplayObject)rawValue);
		}
		rawValue = rawMap.remove("companionRef");
		if(rawValue!=null)
		{
			m_companionRef = checkProperty(PROPERTY_COMPANIONREF, null, (PDORef<? extends PersistableDataObject>)rawValue);
		}
		rawValue = rawMap.remove("participationInfo");
		if(rawValue!=null)
		{
			m_participationInfo = checkProperty(PROPERTY_PARTICIPATIONINFO, null, (Participant)rawValue);
		}
	}
	
/**
	Compares this UserParticipationInfo object to another UserParticipationInfo object
	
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
		if( ( o == null ) || !( o instanceof UserParticipationInfo ) )
		{
			return false;
		}
		return attributesEquals((UserParticipationInfo) o, true);
   	}
   	
	/**
		Compares this values of this UserParticipationInfo object to another UserParticipationInfo object
		
		@param o the other object
		@param strict if <code>false</code>, the values for arithmetic type, Date, Timespan and String are compared
							less strict (to allow different type implementations of otherwise valuiable equal objects)
		@return true if objects appear to be identical, otherwise false
		
		@generated
	*/   
		protected boolean attributesEquals(UserParticipationInfo other, boolean strict)
		{
			if(CompareHelper.strictOrLooseEquals(m_companionDO, other.m_companionDO, strict)==false)
			{
				return false;
			}
			if(CompareHelper.strictOrLooseEquals(m_companionRef, other.m_companionRef, strict)==false)
			{
				return false;
			}
			if(CompareHelper.strictOrLooseEquals(m_participationInfo, other.m_participationInfo, strict)==false)
			{
				return false;
			}
			return(super.attributesEquals(other, strict));
		}
   	
/**
	Sets the resource to which the user has a certain participation containing rights on it or even being the resource.
	
	@param companionDO the companionDO value
	
	@generated
*/   
	public void setCompanionDO(DisplayObject companionDO)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COMPANIONDO, m_companionDO, companionDO,  m_companionDO -> { this.m_companionDO = m_companionDO;});
	}
  	
/**
	Gets the resource to which the user has a certain participation containing rights on it or even being the resource.
	
	@return the companionDO value
	
	@generated
*/   
	public DisplayObject getCompanionDO()
	{
		return(m_companionDO);
	}
  	
/**
	Sets the resource to which the user has a certain participation containing rights on it or even being the resource.
	
	@param companionRef the companionRef value
	
	@generated
*/   
	public void setCompanionRef(PDORef<? extends PersistableDataObject> companionRef)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COMPANIONREF, m_companionRef, companionRef,  m_companionRef -> { this.m_companionRef = m_companionRef;});
	}
  	
/**
	Gets the resource to which the user has a certain participation containing rights on it or even being the resource.
	
	@return the companionRef value
	
	@generated
*/   
	public PDORef<? extends PersistableDataObject> getCompanionRef()
	{
		return(m_companionRef);
	}
  	
/**
	Sets the information about the rights the user has on the content data object.
	
	@param participationInfo the participationInfo value
	
	@generated
*/   
	public void setParticipationInfo(Participant participationInfo)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PARTICIPATIONINFO, m_participationInfo, participationInfo,  m_participationInfo -> { this.m_participationInfo = m_participationInfo;});
	}
  	
/**
	Gets the information about the rights the user has on the content data object.
	
	@return the participationInfo value
	
	@generated
*/   
	public Participant getParticipationInfo()
	{
		return(m_participationInfo);
	}
  	
/*
	Override to register/deregister with child objects
	
	@param register 	true, to register as observer; false, to deregister
	
	@generated
*/   
	@Override
	protected void observingChanged(boolean register)
	{
		checkForObserving(register, PROPERTY_COMPANIONDO, m_companionDO);
		checkForObserving(register, PROPERTY_PARTICIPATIONINFO, m_participationInfo);
		super.observingChanged(register);
	}
   	
   	
/**
	Creates the display info object for this object, either by extracting 
	from an annotation if specified in the DataObject or else by simply copying all properties.
*/
	
	@Override
	protected DisplayInfo _createDisplayInfo() 
	{
		return((DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.coreservices.userfiles.UserParticipationInfo##DisplayInfo", this, true, null));
	} 
   
/**
	Creates the references DisplayObject for this object 
	(PDs only). Either extracted from an annotation if specified in the DataObject or else by
	simply copying all properties.
*/
	@Override
	public DisplayObject _createDisplayObject() 
	{
		return((DisplayObject)JSONTransformator.transformWithName("com.n4.framework.coreservices.userfiles.UserParticipationInfo##DisplayObject", this, true, null));
	}
   

/**
	Creates a reference to this object. If the object could be located in the DataCache, a displayObject for the referencedObject is created as well.
	
	@param reduced true to create the reference without display infos
	@return a new reference of type IDORef to this object
	
	@generated
*/
	@Override
	public IDORef<? extends PersistableDataObject, UserParticipationInfo> getDOReference(boolean reduced)
   {
      return _getDOReference(UserParticipationInfoDORef.class, reduced);
   }

/**
	Creates a reference to this object. If the object could be located in the DataCache, a displayObject for the referencedObject is created as well.
	
	@param reduced true to create the reference without display infos
	@return a new reference of type UserParticipationInfoDORef to this object
	
	@generated
*/
   public UserParticipationInfoDORef getUserParticipationInfoDOReference(boolean reduced)
   {
      return (UserParticipationInfoDORef) _getDOReference(UserParticipationInfoDORef.class, reduced);
   }

   
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		DisplayObject val1 = m_companionDO;
		if(val1!=null)
		{
			serializer.serializeValue(PROPERTY_COMPANIONDO, val1);
		}
		PDORef<? extends PersistableDataObject> val2 = m_companionRef;
		if(val2!=null)
		{
			serializer.serializeValue(PROPERTY_COMPANIONREF, val2);
		}
		Participant val3 = m_participationInfo;
		if(val3!=null)
		{
			serializer.serializeValue(PROPERTY_PARTICIPATIONINFO, val3);
		}
		super.serializeToNFON(serializer);
	}
	
   @Override
	public void toNFON( SupportsNFON.NFONSerializerAPI serializer ) throws IOException
	{
		serializer.serializeValue("@type", "n4.coreservices.userfiles.UserParticipationInfo");
		serializeToNFON(serializer);
	}

   @Override
   protected String getTypeShortName()
   {
      return "userparticipationinfo";
   }

}
