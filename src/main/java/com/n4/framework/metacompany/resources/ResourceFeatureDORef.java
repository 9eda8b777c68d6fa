/*
 * Typed reference to a ResourceFeature, the class that ResourceFeature's reference getters request
 * from _getDOReference. Cloning goes through its copy constructor.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

@SuppressWarnings("unused")
public class ResourceFeatureDORef extends IDORef<PersistableDataObject, ResourceFeature>
{
	private static final long serialVersionUID = 20170214175700076L;
	

	public ResourceFeatureDORef()
	{
		super();
	}
	
	public ResourceFeatureDORef(ResourceFeature aObject, DisplayInfo aDisplayInfo, DisplayInfo aTopLevelDisplayInfo, N4URI aURI)
	{
		super(aObject, aDisplayInfo, aTopLevelDisplayInfo, aURI);
	}
	
	protected ResourceFeatureDORef(ResourceFeatureDORef aResourceFeatureDORef, int depth)
	{
		super(aResourceFeatureDORef, depth);
	}

	
	
	/**
	 * Narrows the inherited display info; if the stored one is another DisplayInfo type, the cast
	 * throws ClassCastException.
	 */
	@Override
	public ResourceFeatureDisplayInfo getDisplayInfo()
	{
		return (ResourceFeatureDisplayInfo)super.getDisplayInfo();
	}
	
	@Override
	protected DORef<ResourceFeature> _createClone(int depth)
	{
		return new ResourceFeatureDORef(this, depth);
	}
	

}
