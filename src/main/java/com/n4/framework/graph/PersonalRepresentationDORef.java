/*
 * Typed reference to a PersonalRepresentation. It narrows getDisplayInfo to
 * PersonalRepresentationDisplayInfo, clones through its copy constructor, and fetch always returns
 * a failed promise with "PDO has no read access", so holders must work from the reference and its
 * display info.
 */
package com.n4.framework.graph;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class PersonalRepresentationDORef extends PDORef<PersonalRepresentation> 
{
	private static final long serialVersionUID = 20170214175652629L;

	public PersonalRepresentationDORef()
	{
	}
	
	public PersonalRepresentationDORef(PersonalRepresentation pdo, DisplayInfo initialDisplayInfo, N4URI dynamicURI)
	{
		super(pdo,initialDisplayInfo,dynamicURI);
	}
	
	protected PersonalRepresentationDORef(PersonalRepresentationDORef src, int cloneMode)
	{
		super(src,cloneMode);
	}
	
	public PersonalRepresentationDisplayInfo getDisplayInfo()
	{
		// A display info of another non-null type makes this cast throw ClassCastException.
		return (PersonalRepresentationDisplayInfo)super.getDisplayInfo();
	}

	@Override
	protected DORef<PersonalRepresentation> _createClone(int cloneMode) 
	{
		return new PersonalRepresentationDORef(this,cloneMode);
	}

	@Override
	public Promise<PersonalRepresentation,?> fetch() 
	{
		return Promise.failure("PDO has no read access");
	}
	
}
