package com.n4.framework.coreservices.usersettings;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
<br>
<b>Class</b>: UserObjectDefaultsDORef
<p>
<b>Basetype</b>: PersistableDataObject
<p>
<br>
@generated
*/
public class UserObjectDefaultsDORef extends PDORef<UserObjectDefaults>
{
	private static final long serialVersionUID = 20170214175651562L;

	
/**
	Creates an empty UserObjectDefaultsDORef object.
	This constructor should not be used my the application itself, 
	it is usually needed by the deserializer (e.g. when calling <code>loadByID</code>).
*/
   
	public UserObjectDefaultsDORef()
	{ 
		super();
	}
	
/**
	Creates a new UserObjectDefaultsDORef object.
	
	@generated
*/
   
	public UserObjectDefaultsDORef(UserObjectDefaults referencedObject, DisplayInfo displayInfo, N4URI spaceURI)
	{ 
		super(referencedObject, displayInfo, spaceURI);
	}
   
/**
	Creates a deep clone from this UserObjectDefaultsDORef object.
	
	@param original the original object
	@param depth the clone depth (0 == full clone, 1 == properties, 2 == properties of properties...)
	
	@generated
*/   
	protected UserObjectDefaultsDORef(UserObjectDefaultsDORef original, int depth)
	{ 
		super(original, depth);
	}
   
/**
	Internal override to create a clone
*/   
	@Override
	protected DORef<UserObjectDefaults> _createClone(int depth)
	{
		return(new UserObjectDefaultsDORef(this, depth));
	}
	   
}
