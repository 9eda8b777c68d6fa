/*
 * Gives IDORef a concrete reference type for WebAddress targets: the constructors only forward to
 * IDORef, and cloning goes through _createClone and the protected copy constructor, so a copy
 * stays a WebAddressDORef.
 */
package com.n4.framework.model.common;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Typed reference to a WebAddress. All behaviour comes from IDORef.
 */
public class WebAddressDORef
    extends IDORef<PersistableDataObject , WebAddress>
{
    private static final long serialVersionUID = 20170214175702082L;
    
    public WebAddressDORef()
    {
        super();
    }
    
    public WebAddressDORef(WebAddress target , DisplayInfo referenceInfo , DisplayInfo attachmentInfo , N4URI n4uri)
    {
        super(target , referenceInfo , attachmentInfo , n4uri);
    }
    
    protected WebAddressDORef(WebAddressDORef src014 , final int cloneLevel)
    {
        super(src014 , cloneLevel);
    }
    
    @Override
    protected DORef<WebAddress> _createClone(final int cloneLevel)
    {
        // Builds a WebAddressDORef so the clone keeps this subclass type, passing the clone level
        // on unchanged.
        return new WebAddressDORef(this , cloneLevel);
    }
    
    
}
