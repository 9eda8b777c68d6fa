package com.n4.framework.coreservices.userfiles;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ParticipantRole;
import com.n4.framework.model.common.ParticipationStatusType;
import com.n4.framework.model.common.Status;

import java.io.IOException;
import java.util.Map;

/**
<br>
<b>Class</b>: UserParticipationInfoDisplayObject
<p>
<b>Basetype</b>: DisplayObject
<p>
<p>
<b>Property</b> <code>role 	ParticipantRole</code><br>
Role of the user or the group (if displayType is set) on the resource.
<p>
<b>Property</b> <code>status 	Status</code><br>
Status of the Participant.
<p>
<br>
@generated
*/
public class UserParticipationInfoDisplayObject extends DisplayObject
{

   private static final long serialVersionUID = 20170223154952577L;

/**
	role data attribute
*/   
	@NFON_READ
   private ParticipantRole m_role;

/**
	status data attribute
*/   
	@NFON_READ
   private Status<ParticipationStatusType> m_status;

   
/**
	Creates an empty UserParticipationInfoDisplayObject object.
	This constructor should not be used my the application itself, 
	it is usually needed by the deserializer (e.g. when calling <code>loadByID</code>).
*/
   
	public UserParticipationInfoDisplayObject()
	{ 
	}
	
/**
	Creates a new UserParticipationInfoDisplayObject object with values from a (JSON) Map. 
	The map is no longer valid after this operation.
	
	@param rawMap the Map
	
	@generated
*/   
	public UserParticipationInfoDisplayObject(Map<String, Object> rawMap)
	{ 
		super(rawMap);

		if(rawMap.isEmpty()==true)
		{
			return;
		}
		Object rawValue = rawMap.remove("role");
		if(rawValue!=null)
		{
			m_role = (ParticipantRole)rawValue;
		}
		rawValue = rawMap.remove("status");
		if(rawValue!=null)
		{
			m_status = (Status<ParticipationStatusType>)rawValue;
		}
	}
	
/**
	Sets the ParticipantRole.
	
	@param role the role value
	
	@generated
*/   
	public void setRole(ParticipantRole role)
	{
		m_role = role;
	}
  	
/**
	Gets the ParticipantRole.
	
	@return the role value
	
	@generated
*/   
	public ParticipantRole getRole()
	{
		return(m_role);
	}
  	
/**
	Sets the Status of the Participant.
	
	@param status the status value
	
	@generated
*/   
	public void setStatus(Status<ParticipationStatusType> status)
	{
		m_status = status;
	}
  	
/**
	Gets the Status of the Participant.
	
	@return the status value
	
	@generated
*/   
	public Status<ParticipationStatusType> getStatus()
	{
		return(m_status);
	}
  	
	
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		ParticipantRole val1 = m_role;
		if(val1!=null)
		{
			serializer.serializeValue("role", val1);
		}
		Status<ParticipationStatusType> val2 = m_status;
		if(val2!=null)
		{
			serializer.serializeValue("status", val2);
		}
		super.serializeToNFON(serializer);
	}
	
   @Override
	public void toNFON( SupportsNFON.NFONSerializerAPI serializer ) throws IOException
	{
		serializer.serializeValue("@type", "n4.coreservices.userfiles.UserParticipationInfoDisplayObject");
		serializeToNFON(serializer);
	}


}
