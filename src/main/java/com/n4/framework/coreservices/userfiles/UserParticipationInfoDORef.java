package com.n4.framework.coreservices.userfiles;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
<br>
<b>Class</b>: UserParticipationInfoDORef
<p>
<b>Basetype</b>: PersistableDataObject
<p>
<br>
@generated
*/
public class UserParticipationInfoDORef extends IDORef<PersistableDataObject, UserParticipationInfo>
{
	private static final long serialVersionUID = 20170214175651555L;

	
/**
	Creates an empty UserParticipationInfoDORef object.
	This constructor should not be used my the application itself, 
	it is usually needed by the deserializer (e.g. when calling <code>loadByID</code>).
*/
   
	public UserParticipationInfoDORef()
	{ 
		super();
	}
	
/**
	Creates a new UserParticipationInfoDORef object.
	
	@generated
*/
   
	public UserParticipationInfoDORef(UserParticipationInfo referencedObject, DisplayInfo displayInfo, DisplayInfo oldDisplayInfo, N4URI spaceURI)
	{ 
		super(referencedObject, displayInfo, oldDisplayInfo, spaceURI);
	}
   
/**
	Creates a deep clone from this UserParticipationInfoDORef object.
	
	@param original the original object
	@param depth the clone depth (0 == full clone, 1 == properties, 2 == properties of properties...)
	
	@generated
*/   
	protected UserParticipationInfoDORef(UserParticipationInfoDORef original, int depth)
	{ 
		super(original, depth);
	}
   
/**
	Internal override to create a clone
*/   
	@Override
	protected DORef<UserParticipationInfo> _createClone(int depth)
	{
		return(new UserParticipationInfoDORef(this, depth));
	}
	   
/**
	Returns the DisplayInfo of this UserParticipationInfoDORef object.
	
	@return the DisplayInfo

	@generated
*/   
	@Override
	public UserParticipationInfoDisplayInfo getDisplayInfo()
	{
		return((UserParticipationInfoDisplayInfo) super.getDisplayInfo());
	}
	
}
