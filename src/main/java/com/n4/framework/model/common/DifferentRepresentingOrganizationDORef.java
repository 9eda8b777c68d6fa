/*
 * Typed reference to a DifferentRepresentingOrganization, built on IDORef with
 * PersistableDataObject as its first type argument. Each constructor hands its arguments straight
 * to IDORef, and the clone hook keeps the concrete class when a reference is copied.
 */
package com.n4.framework.model.common;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class DifferentRepresentingOrganizationDORef
    extends IDORef<PersistableDataObject , DifferentRepresentingOrganization>
{
    private static final long serialVersionUID = 20170214175702077L;
    
    public DifferentRepresentingOrganizationDORef()
    {
        super();
    }
    
    public DifferentRepresentingOrganizationDORef(DifferentRepresentingOrganization target , DisplayInfo referenceInfo , DisplayInfo attachmentInfo , N4URI n4uri)
    {
        // Target, both display infos and the URI are stored by the IDORef constructor; nothing is
        // added here.
        super(target , referenceInfo , attachmentInfo , n4uri);
    }
    
    protected DifferentRepresentingOrganizationDORef(DifferentRepresentingOrganizationDORef src014 , final int cloneLevel)
    {
        super(src014 , cloneLevel);
    }
    
    @Override
    protected DORef<DifferentRepresentingOrganization> _createClone(final int cloneLevel)
    {
        // Cloning goes through the copy constructor so the copy stays a
        // DifferentRepresentingOrganizationDORef rather than a plain DORef.
        return new DifferentRepresentingOrganizationDORef(this , cloneLevel);
    }
    
    
}
