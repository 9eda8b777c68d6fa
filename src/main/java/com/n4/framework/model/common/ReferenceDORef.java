/*
 * Typed reference to a Reference object whose constructors forward unchanged to IDORef. The
 * protected copy constructor backs _createClone.
 */
package com.n4.framework.model.common;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class ReferenceDORef extends IDORef<PersistableDataObject, Reference>
{
	private static final long serialVersionUID = 20170214175702406L;

	public ReferenceDORef() {
		super();
	}
	
	public ReferenceDORef(Reference object, DisplayInfo classNameAndDescription, DisplayInfo name, N4URI n4URI) {
		super(object, classNameAndDescription, name, n4URI);
	}
	
    protected ReferenceDORef(ReferenceDORef ref, int flags) {
        super(ref, flags);
    }

    @Override
    protected DORef<Reference> _createClone(final int cloneCopyMode) {
        // Cloning through this override keeps the copy a ReferenceDORef rather than a base
        // reference type.
        return new ReferenceDORef(this, cloneCopyMode);
    }

}
