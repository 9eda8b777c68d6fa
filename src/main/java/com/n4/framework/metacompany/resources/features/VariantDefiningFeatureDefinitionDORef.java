package com.n4.framework.metacompany.resources.features;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * A typed reference to a VariantDefiningFeatureDefinition, the type that
 * getVariantDefiningFeatureDefinitionDOReference returns.
 */
public class VariantDefiningFeatureDefinitionDORef extends IDORef<PersistableDataObject, VariantDefiningFeatureDefinition>
{

	private static final long serialVersionUID = 20190117141629451L;

	/**
	 * default constructor
	 */
	public VariantDefiningFeatureDefinitionDORef() 
	{
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param ref the referenced object
	 * @param displayInfo the display info of the reference
	 * @param parentDisplayInfo a further display info passed to the base reference
	 * @param viewId the view id of the DOReference
	 */
	public VariantDefiningFeatureDefinitionDORef(VariantDefiningFeatureDefinition ref, DisplayInfo displayInfo, DisplayInfo parentDisplayInfo, N4URI viewId)
    {
    	super(ref, displayInfo, parentDisplayInfo, viewId);
	}
	
	/**
	* constructor for cloning
	* @param orig The object to clone from. Must not be null.
	* @param mode The cloning mode to use.
	*/
    protected VariantDefiningFeatureDefinitionDORef(VariantDefiningFeatureDefinitionDORef orig, int mode)
    {
    	// The class has no fields of its own, so all cloning is left to the base class.
    	super(orig, mode);
    }
    
    /**
    * create a (shallow or deep) copy of this object
    * @param mode The cloning mode to use.
    */
    @Override
    protected DORef<VariantDefiningFeatureDefinition> _createClone(int mode)
    {
    	return new VariantDefiningFeatureDefinitionDORef(this, mode);
    }
    
	/**
	 * Retrieves the displayinfo of the referenced pdo. 
	 * 
	 * @return the displayinfo of the referenced pdo.  
	 */
    @Override
	public VariantDefiningFeatureDefinitionDisplayInfo getDisplayInfo()
	{
		// The cast assumes the base class holds a VariantDefiningFeatureDefinitionDisplayInfo. Any
		// other display info type makes this throw ClassCastException.
		return (VariantDefiningFeatureDefinitionDisplayInfo)super.getDisplayInfo();
	}
}
