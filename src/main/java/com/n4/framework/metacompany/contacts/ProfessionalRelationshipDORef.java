/*
 * Gives references to ProfessionalRelationship its own class, so that ProfessionalRelationship's
 * reference methods and this class's clone path produce this subtype rather than a plain IDORef.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class ProfessionalRelationshipDORef extends IDORef< PersistableDataObject , ProfessionalRelationship > {
    private static final long serialVersionUID = 20170214175654189L;

    public ProfessionalRelationshipDORef() {
    }

    public ProfessionalRelationshipDORef(ProfessionalRelationship obj, DisplayInfo objSummaryDisplayInfo, DisplayInfo objDisplayInfo, N4URI uri)
    {
        super(obj, objSummaryDisplayInfo, objDisplayInfo, uri);
    }

    protected ProfessionalRelationshipDORef(ProfessionalRelationshipDORef source, int options)
    {
        super(source, options);
    }

    /**
     * Cloning through the protected copy constructor keeps the ProfessionalRelationshipDORef type
     * on the copy.
     */
    protected DORef< ProfessionalRelationship > _createClone(int options)
    {
        return new ProfessionalRelationshipDORef(this, options);
    }

}
