/*
 * Typed reference to a Department, built from the target, two DisplayInfo values and an N4URI, all
 * passed straight to IDORef.
 */
package com.n4.framework.model.common;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Typed reference to a Department. All behaviour comes from IDORef.
 */
public class DepartmentDORef
    extends IDORef<PersistableDataObject , Department>
{
    private static final long serialVersionUID = 20170214175702083L;
    
    public DepartmentDORef()
    {
        super();
    }
    
    public DepartmentDORef(Department target , DisplayInfo referenceInfo , DisplayInfo attachmentInfo , N4URI n4uri)
    {
        super(target , referenceInfo , attachmentInfo , n4uri);
    }
    
    protected DepartmentDORef(DepartmentDORef src014 , final int cloneLevel)
    {
        super(src014 , cloneLevel);
    }
    
    /**
     * Returning this subclass keeps the reference typed as DepartmentDORef after cloning; the
     * clone constructor adds nothing beyond IDORef.
     */
    @Override
    protected DORef<Department> _createClone(final int cloneLevel)
    {
        return new DepartmentDORef(this , cloneLevel);
    }
    
    
}
