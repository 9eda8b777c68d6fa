package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * A typed reference to a ResourceRef, returned by ResourceRef.getDOReference.
 */
public class ResourceRefDORef extends IDORef<PersistableDataObject,ResourceRef>
{
    private static final long serialVersionUID = 20170214175700086L;
    
    /**
     * Constructor
     */
    public ResourceRefDORef()
    {
    }
    
    /**
     * Constructor
     */
    public ResourceRefDORef( ResourceRef dataObject, DisplayInfo passiveDisplayInfo, DisplayInfo activeDisplayInfo, N4URI dataObjectId )
    {
        super( dataObject, passiveDisplayInfo, activeDisplayInfo, dataObjectId );
    }
    
    /**
     * Clone constructor
     * 
     * @param other the other object
     * @param copyLevel the copy level
     * @see #_createClone(int)
     */
    protected ResourceRefDORef( final ResourceRefDORef other, int copyLevel )
    {
        super( other, copyLevel );
    }
    
    /**
     * Gets the DisplayInfo
     * @return the DisplayInfo
     */
    @Override
    public ResourceRefDisplayInfo getDisplayInfo()
    {
        // This throws ClassCastException if the stored display info is not a
        // ResourceRefDisplayInfo.
        return (ResourceRefDisplayInfo)super.getDisplayInfo();
    }
    
    /**
     * Method used for Object.clone().
     *
     * @param copyLevel the copy level
     * @return a clone copy
     */
    @Override
    protected DORef<ResourceRef> _createClone( final int copyLevel )
    {
        // Subclasses must override this method to keep their own type on cloning.
        return new ResourceRefDORef( this, copyLevel );
    }
    
}
